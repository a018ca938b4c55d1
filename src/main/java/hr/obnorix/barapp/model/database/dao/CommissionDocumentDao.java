/*
 * Declares the storage operations on commission documents: batch insert, deleting all or one by
 * id, reads by id, a listing sorted by five caller-given keys, two quantity lookups, a flag lookup
 * and two field updates. Lookups by id come in three forms: a Single emits one value or an error,
 * a Maybe may also complete empty, and the plain form returns directly on the calling thread.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface CommissionDocumentDao {
    //region ---INSERT---
    void insert(CommissionDocumentDb... documents);
    //endregion

    //region ---DELETE---
    void deleteAll();

    void deleteById(int id);
    //endregion

    //region ---SELECT---
    Single<CommissionDocumentDb> getByIdSingle(int ntid);

    Maybe<CommissionDocumentDb> getByIdMaybe(int ntid);

    CommissionDocumentDb getById(int documentId);

    Single<List<CommissionDocumentDb>> getAllDocumentsSortBy(String orderBy1, String orderBy2,
                                                             String orderBy3, String orderBy4,
                                                             String orderBy5);

    String getMaxQuantityByDocumentId(int documentId);

    Single<String> getMaxQuantityByDocumentIdSingle(int documentId);

    Single<Boolean> getIsAllowedDifferentItemScanned(int documentId);


    //endregion

    //region ---UPDATE---
    void setOrigNum(int documentId, String s);

    void setFutureActionsForDocument(String actionsProdOrder, String actionsCollectingDevOfMat, int docId);
    //endregion
}
