package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.model.enums.CommissionType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public interface IfcComparedDocumentRepo {

    /**
     * Compares the document items with a passed warehouse/commission.
     *
     * @param documentId          id of the document we need to compare
     * @param scanListId          id the documentItem needs to be compared with
     * @param appAction
     * @param commissionType      type of the commission
     * @param idServis            method of the request
     * @param appVersion
     */
    List<ComparedDocumentItem> getComparedDocumentItems(int documentId, int scanListId, int appAction,
                                                        CommissionType commissionType,
                                                        RequestType idServis, String appVersion)
            throws IOException, SQLException, BarAppException;


    enum RequestType {
        REQUEST_CHECK_ONLY, REQUEST_CHECK_ONLY_PRINT;

        private String requestString;

        static {
            // Enum constants are created before this static block runs, so requestString stays
            // null until then. Every new constant needs its own line here.
            REQUEST_CHECK_ONLY.requestString = "CHECK_ONLY";
            REQUEST_CHECK_ONLY_PRINT.requestString = "CHECK_ONLY_PRINT";
        }

        /**
         * Returns the string sent with the request, e.g. CHECK_ONLY_PRINT for
         * REQUEST_CHECK_ONLY_PRINT.
         */
        public String getRequestString() {
            return requestString;
        }
    }

}
