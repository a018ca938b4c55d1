/*
 * Answers document-type questions from the Room database through DocumentTypesDao: reactive
 * lookups for all types and the default type, plus synchronous yes/no checks for a given type
 * code.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.DocumentTypesDao;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;

import io.reactivex.Single;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DocumentTypeRepo {

    private final DocumentTypesDao documentTypeDao;

    public DocumentTypeRepo(Context context) {
        documentTypeDao = BarAppRoomDatabase.getDatabase(context).documentTypesDao();
    }

    public void insert(DocumentTypeDb... documentTypes) {
        documentTypeDao.insert(documentTypes);
    }

    public void deleteAll() {
        documentTypeDao.deleteAll();
    }

    public Single<List<DocumentTypeDb>> getAllSingle() {
        return documentTypeDao.getAllSingle();
    }

    public int getSize() {
        return documentTypeDao.getSize();
    }

    public Single<DocumentTypeDb> getDefaultDocumentType() {
        return documentTypeDao.getDefaultDocumentType();
    }

    /**
     * Each boolean check loads the type by code and tests one text flag for exactly "DA".
     * StringUtils.equals is null-safe, so a null flag, "da" or "NE" all yield false. The loaded
     * row is dereferenced directly, so the code must exist in the table.
     */
    public boolean getIsChangeSendOptionsAllowed(String documentTypeCode) {
        DocumentTypeDb documentTypeDb = documentTypeDao.getDocumentTypeByCode(documentTypeCode);
            return StringUtils.equals(documentTypeDb.getUploadOptions(), "DA");
    }

    public boolean getIsSetDateAllowed(String documentTypeCode) {
        DocumentTypeDb documentTypeDb = documentTypeDao.getDocumentTypeByCode(documentTypeCode);
            return StringUtils.equals(documentTypeDb.getDopustUpisDatDok(), "DA");
    }

    public boolean getIsSetDeliveryDateAllowed(String documentTypeCode) {
        DocumentTypeDb documentTypeDb = documentTypeDao.getDocumentTypeByCode(documentTypeCode);
            return StringUtils.equals(documentTypeDb.getDopustUpisDatOtpr(), "DA");
    }

    public boolean getIsPartnerMandatory(String documentTypeCode) {
        DocumentTypeDb documentTypeDb = documentTypeDao.getDocumentTypeByCode(documentTypeCode);
            return StringUtils.equals(documentTypeDb.getDokVdObavezanPartner(), "DA");
    }
}
