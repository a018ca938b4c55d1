/*
 * Contract for fetching an article's traffic data for the given selection codes, identifier,
 * service id and app version. The data is returned directly, and failures surface as IOException,
 * SQLException or BarAppException.
 */
package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.entites.DataTable;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public interface IfcArticleDataTrafficRepo {

    /**
     * Returns several tables keyed by integer.
     */
    Map<Integer, DataTable> getArticleDataTraffic(String selectedPs, String selectedMt, String identSifra, String idServis, String appVersion) throws IOException, SQLException, BarAppException;
}
