/*
 * Declares access to stored document types: insert and delete by entity, clear-all, a count, a
 * lookup by code returned directly, and Single reads of all types and of the default type.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;

import io.reactivex.Single;

import java.util.List;

public interface DocumentTypesDao {

    void insert(DocumentTypeDb... documentTypeDbs);

    void delete(DocumentTypeDb... documentTypeDb);

    DocumentTypeDb getDocumentTypeByCode(String documentNtid);

    int getSize();

    Single<List<DocumentTypeDb>> getAllSingle();

    void deleteAll();

    Single<DocumentTypeDb> getDefaultDocumentType();
}
