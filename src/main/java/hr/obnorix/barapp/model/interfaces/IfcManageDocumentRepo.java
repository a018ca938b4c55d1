/*
 * Contract for reading manageable documents and their items, with checked IO, SQL and
 * BarAppException failures. Items are selected by a document id, a start and end document id, and
 * a main document string.
 */
package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListItemResource;
import hr.obnorix.barapp.model.entites.ManageableDocument;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public interface IfcManageDocumentRepo {

    List<ManageableDocument> fetchManageableDocuments(String appVersion) throws BarAppException, SQLException, IOException;

    List<ManageableDocumentItem> fetchManageableDocumentItems(int documentId, int startDocumentId, int endDocumentId, String mainDocument, String appVersion)
            throws BarAppException, SQLException, IOException;

    /**
     * Takes the same arguments as fetchManageableDocumentItems but returns ScanListItemResource
     * objects instead of ManageableDocumentItem entities.
     */
    List<ScanListItemResource> fetchDocumentItems(int documentId, int startDocumentId, int endDocumentId, String mainDocument, String appVersion)
            throws BarAppException, SQLException, IOException;
}
