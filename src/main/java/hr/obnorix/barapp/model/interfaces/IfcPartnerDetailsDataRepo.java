package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.DataTable;

import java.io.IOException;
import java.sql.SQLException;

public interface IfcPartnerDetailsDataRepo {

    /**
     * The document type is passed as a database entity, not an id.
     */
    DataTable getPartnerDetailsData(String ps, String mt, DocumentTypeDb documentType,
                                    String partnerAndLocationCode, int actionCode, String appVersion)
            throws BarAppException, SQLException, IOException;

}
