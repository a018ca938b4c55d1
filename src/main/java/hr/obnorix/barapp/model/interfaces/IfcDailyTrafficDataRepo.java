/*
 * Contract returning one DataTable of daily traffic for the selected codes and app version. It
 * throws BarAppException, SQLException or IOException on failure.
 */
package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.entites.DataTable;

import java.io.IOException;
import java.sql.SQLException;

public interface IfcDailyTrafficDataRepo {

    DataTable getDailyTrafficData(String selectedPs, String selectedMt, String appVersion) throws BarAppException, SQLException, IOException;
}
