package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.DataTable;

import java.io.IOException;
import java.sql.SQLException;

public interface IfcPartnerDetailsDataRepo {

    /**
     * The date range is two strings, and the document type is passed as a database entity, not an
     * id.
     */
    DataTable getPartnerDetailsData(String dateFrom, String dateTo, DocumentTypeDb type,
                                    String partnerCode, int categoryId, String userName)
            throws BarAppException, SQLException, IOException;

}
