/*
 * Declares access to the items of stored documents, looked up by document id and, for a single
 * item, by item id as well. Item lists come as a direct return, a Single or a Maybe; getItem and
 * the quantity read arrive as Singles.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.DocumentItemDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface DocumentItemDao {
    void insert(DocumentItemDb... documentItems);

    List<DocumentItemDb> getAllForDocumentWithId(int documentId);

    Single<List<DocumentItemDb>> getAllForDocumentWithIdSingle(int documentId);

    Maybe<List<DocumentItemDb>> getAllDocumentItemsByDocumentIdMaybe(int documentId);

    void deleteAll();

    Single<DocumentItemDb> getItem(int documentId, int itemId);

    Single<Double> getDocumentItemQuantity(int documentId, int itemId);
}
