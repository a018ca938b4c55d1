/*
 * Fetches partner detail rows from the server for one partner and location and arranges them into
 * a DataTable with a header row and data rows. The combined partner-and-location code is split
 * into its two parts and sent with the request name "DETALJI_PARTNERA". The returned rows are then
 * sorted by their row number into column weights, header labels and data.
 */
package hr.obnorix.barapp.infrastructure.rest;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.RequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.TableDataResource;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.Cell;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.entites.PartnerAndLocation;
import hr.obnorix.barapp.model.interfaces.IfcPartnerDetailsDataRepo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerDetailsDataRepo implements IfcPartnerDetailsDataRepo {


    @Override
    public DataTable getPartnerDetailsData(String ps, String mt, DocumentTypeDb documentType,
                                           String partnerAndLocationCode,
                                           int actionCode, String appVersion) throws BarAppException, SQLException, IOException {
        RestRepo repo = new RestRepo();
        String partnerCode = PartnerAndLocation.getPartnerCodeFromFullName(partnerAndLocationCode);
        String locationCode = PartnerAndLocation.getLocationCodeFromFullName(partnerAndLocationCode);

        RequestRestResource request = repo.getRequest(ps,
                mt,
                appVersion,
                actionCode,
                partnerCode,
                locationCode,
                documentType.getSifVrste(),
                null,
                "DETALJI_PARTNERA");

        // The table count is passed as a string, and getDataTable calls equals on it, so it must
        // be non-null; a count of "0" yields an empty table whatever rows are sent.
        return getDataTable(request.getTable(), request.getTableCount());

    }

    private DataTable getDataTable(List<TableDataResource> dataTableResource, String tableCount) {

        // Row -1 holds column weights, row 0 the header labels, the rest are data rows
        Map<Integer, Float> weightMap = new HashMap<>();
        List<Cell> cells = new ArrayList<>();
        // Counts data rows only; the weight row and the header row are not included.
        int rowNumber = 0;
        // This is the sum of every weight in the weight row, for example weights 2, 1, 1, 1 and 1
        // sum to 6; it is passed to DataTable alongside the rows.
        float sumAllWeightsInt = 0;
        DataTable.TableRowData headerRow = null;
        List<DataTable.TableRowData> dataRows = new ArrayList<>();

        boolean noData = tableCount.equals("0");

        if (!noData) {
            for (TableDataResource item : dataTableResource) {
                if(item.getRbr() == -1){
                    // The weight row must come before the header and data rows in the list,
                    // because rows read earlier look up their weights in the empty starting map
                    // and get null.
                    weightMap = item.getWeightMap();
                    for (Float weight : weightMap.values()) {
                        sumAllWeightsInt = sumAllWeightsInt + weight;
                    }
                }else if (item.getRbr() == 0) {
                    Map<Integer, String> labelMap = item.getLabelMap();
                    // Columns are numbered 1 to 5, so each row gets exactly five cells; a key
                    // missing from a map gives a null label or weight for that cell.
                    for (int x = 1; x < 6; x++) {
                        cells.add(new Cell(labelMap.get(x), weightMap.get(x)));
                        headerRow = new DataTable.TableRowData(cells, item.getFontFormat(), item.isWarning());
                    }
                } else {
                    List<Cell> cells1 = new ArrayList<>();
                    Map<Integer, String> labelMap = item.getLabelMap();
                    for (int x = 1; x < 6; x++) {
                        cells1.add(new Cell(labelMap.get(x), weightMap.get(x)));
                    }
                    rowNumber++;
                    dataRows.add(new DataTable.TableRowData(cells1, item.getFontFormat(), item.isWarning()));
                }
            }
        }
        return new DataTable(headerRow, dataRows,rowNumber,sumAllWeightsInt);
    }
}
