/*
 * Fetches the daily traffic table for selectedPs and selectedMt from the ERP query endpoint and
 * converts it into one DataTable. getDailyTrafficData issues the request through RestRepo. It
 * hands the raw rows and their reported count to getDataTable, which parses them as
 * ArticleDataTrafficRepo does: a weight row, a header row and five-column data rows.
 */
package hr.obnorix.barapp.infrastructure.rest;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.RequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.TableDataResource;
import hr.obnorix.barapp.model.entites.Cell;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.interfaces.IfcDailyTrafficDataRepo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyTrafficDataRepo implements IfcDailyTrafficDataRepo {

    public DailyTrafficDataRepo() {

    }

    @Override
    public DataTable getDailyTrafficData(String selectedPs, String selectedMt, String appVersion) throws BarAppException, SQLException, IOException {
        // A new RestRepo is made on each call; nothing is kept between calls.
        RestRepo restRepo = new RestRepo();
        // Only the final fixed string selects this query; the five middle arguments are left null.
        RequestRestResource requestRestResource = restRepo.getRequest(selectedPs, selectedMt, appVersion,
                null, null,
                null, null, null, "DNEVNI_PROMET");
        DataTable dataTable = getDataTable(requestRestResource.getTable(), requestRestResource.getTableCount());
        return dataTable;
    }

    /**
     * An rbr of -1 gives the column weights, summed into totalWidth; 0 gives the header; any other
     * value is a data row. A count of "0" returns an empty table with a null head.
     */
    private DataTable getDataTable(List<TableDataResource> tableDataResource, String tableRowCount) {
        DataTable dataTable;
        DataTable.TableRowData dataTableRowDataHead = null;
        List<Cell> dataTableRowCellList = new ArrayList<>();
        List<DataTable.TableRowData> dataTableRowDataList = new ArrayList<>();
        Map<Integer, Float> columnWidths = new HashMap<>();
        int totalRows = 0;
        float totalWidth = 0f;
        if (!tableRowCount.equals("0")) {
            for (TableDataResource row : tableDataResource) {
                if (row.getRbr() == -1) {
                    // Later rows read their widths from this map, so rows that come before the
                    // weight row get null widths.
                    columnWidths = row.getWeightMap();
                    for (float cell : columnWidths.values()) {
                        totalWidth += cell;
                    }
                } else if (row.getRbr() == 0) {
                    Map<Integer, String> rowMap = row.getLabelMap();
                    int index = 1;
                    while (index < 6) {
                        dataTableRowCellList.add(new Cell(rowMap.get(index), columnWidths.get(index)));
                        // Reuses the one cell list, so the final head holds columns 1 to 5.
                        dataTableRowDataHead = new DataTable.TableRowData(dataTableRowCellList, row.getFontFormat(), row.isWarning());
                        index++;
                    }
                } else {
                    List<Cell> str = new ArrayList<>();
                    Map<Integer, String> rowMap = row.getLabelMap();
                    int index = 1;
                    while (index < 6) {
                        str.add(new Cell(rowMap.get(index), columnWidths.get(index)));
                        index++;
                    }
                    // Only data rows are counted; for example, rows with rbr -1, 0, 1 and 2 give
                    // 2.
                    totalRows += 1;
                    DataTable.TableRowData obj = new DataTable.TableRowData(str, row.getFontFormat(), row.isWarning());
                    dataTableRowDataList.add(obj);
                }
            }
        }
        dataTable = new DataTable(dataTableRowDataHead, dataTableRowDataList, totalRows, totalWidth);
        return dataTable;
    }
}
