/*
 * Exposes only delete-all and insert on the document types table, using the DocumentTypesDao
 * obtained from BarAppRoomDatabase; DatabaseRepo uses it during sync.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.DocumentTypesDao;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;

public class DocumentTypesRepo {
    private final DocumentTypesDao documentTypesDAO;

    public DocumentTypesRepo(Context context) {
        documentTypesDAO = BarAppRoomDatabase.getDatabase(context).documentTypesDao();
    }

    public void deleteAll() {
        documentTypesDAO.deleteAll();
    }

    public void insert(DocumentTypeDb... documentTypeDb) {
        documentTypesDAO.insert(documentTypeDb);
    }
}
