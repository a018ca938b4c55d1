package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.entites.DataTable;

import java.io.IOException;
import java.sql.SQLException;

public interface IfcDailyTrafficDataRepo {

    /**
     * Returns one table for a single date, passed as a string.
     */
    DataTable getDailyTrafficData(String date, String warehouseCode, String userName) throws BarAppException, SQLException, IOException;
}
