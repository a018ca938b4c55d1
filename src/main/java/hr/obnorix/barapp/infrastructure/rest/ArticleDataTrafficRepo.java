/*
 * Fetches an article's traffic data from the ERP REST service and turns its two raw tables into
 * DataTable objects for display. getArticleDataTraffic makes one request through RestRepo. It then
 * passes each table, with its reported row count, to getDataTable, which reads a width row, a
 * header row and data rows of five label columns. The result map holds the first table under key 1
 * and the second under key 2.
 */
package hr.obnorix.barapp.infrastructure.rest;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleDataTrafficResource;
import hr.obnorix.barapp.infrastructure.rest.resources.TableDataResource;
import hr.obnorix.barapp.model.entites.Cell;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.interfaces.IfcArticleDataTrafficRepo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDataTrafficRepo implements IfcArticleDataTrafficRepo {

    /**
     * Created once per repository and reused for every request.
     */
    private final RestRepo restRepo;

    public ArticleDataTrafficRepo() {
        restRepo = new RestRepo();
    }

    @Override
    public Map<Integer, DataTable> getArticleDataTraffic(String selectedPs, String selectedMt, String identSifra, String idServis, String appVersion) throws IOException, SQLException, BarAppException {
        ArticleDataTrafficResource articleDataTrafficResource = restRepo.performArticleTrafficDataSearch(selectedPs, selectedMt, identSifra, idServis, appVersion);
        Map<Integer, DataTable> dataTables = new HashMap<>();

        DataTable dataTable;

        dataTable = getDataTable(articleDataTrafficResource.getFirstTable(), articleDataTrafficResource.getFirstTableRowNumber());
        // Keys are fixed at 1 and 2 regardless of content. getDataTable never returns null, so an
        // empty second table is still stored under 2.
        dataTables.put(1, dataTable);

        dataTable = getDataTable(articleDataTrafficResource.getSecondTable(), articleDataTrafficResource.getSecondTableRowNumber());
        dataTables.put(2, dataTable);

        return dataTables;
    }

    /**
     * Rows are told apart by rbr: -1 holds the column weights, 0 the header labels, and any other
     * value is a data row. A row count of "0" skips parsing and yields a null head, no rows, zero
     * total rows and zero width. The count must not be null, because equals is called on it.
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
                    // Widths are looked up by column as later rows are read, so the weight row
                    // must come before the others; rows read before it get null widths. Example:
                    // weights 2, 1, 1, 1, 1 give a totalWidth of 6.
                    columnWidths = row.getWeightMap();
                    for (float cell : columnWidths.values()) {
                        totalWidth += cell;
                    }
                } else if (row.getRbr() == 0) {
                    Map<Integer, String> rowMap = row.getLabelMap();
                    int index = 1;
                    while (index < 6) {
                        dataTableRowCellList.add(new Cell(rowMap.get(index), columnWidths.get(index)));
                        // The head is rebuilt on each pass over the same growing cell list, so
                        // after the loop it holds all five cells.
                        dataTableRowDataHead = new DataTable.TableRowData(dataTableRowCellList, row.getFontFormat(), row.isWarning());
                        index++;
                    }
                } else {
                    List<Cell> str = new ArrayList<>();
                    Map<Integer, String> rowMap = row.getLabelMap();
                    int index = 1;
                    // Only columns 1 to 5 are read; a label missing from the map becomes a cell
                    // with null text.
                    while (index < 6) {
                        str.add(new Cell(rowMap.get(index), columnWidths.get(index)));
                        index++;
                    }
                    // Counts data rows only: rows with rbr -1, 0, 1, 2 and 3 give a total of 3.
                    totalRows++;
                    DataTable.TableRowData obj = new DataTable.TableRowData(str, row.getFontFormat(), row.isWarning());
                    dataTableRowDataList.add(obj);
                }
            }
        }
        dataTable = new DataTable(dataTableRowDataHead, dataTableRowDataList, totalRows, totalWidth);
        return dataTable;
    }
}
