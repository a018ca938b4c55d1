package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.DataTableType;

import java.util.List;

/**
 * A spinner can be selected by code through the setDefault methods or by index through the select
 * methods.
 */
public interface IfcNewDocumentView extends IfcView {
    void setDefaultMtSpinnerPosition(String mtCode);
    void setDefaultPsSpinnerPosition(String psCode);
    void setDefaultVdSpinnerPosition(String localTaskType);
    void fillMtSpinner(List<CostCenter> costCenters);
    void fillPsSpinner(List<BusinessOperator> operators);
    void fillVdSpinner(List<DocumentTypeDb> documentTypes);
    void selectMtBySpinnerPosition(int position);
    void selectPsBySpinnerPosition(int position);
    void selectVdBySpinnerPosition(int position);
    void toggleHidePartnerAndLocation(boolean show);
    /**
     * The message and locationCode are passed together with the show flag in one call.
     */
    void toggleShowPartnerAndLocationMessage(boolean show,String message, String locationCode);
    void closeActivity();
    void openStockListDialog(List<Bitmap> bitmaps);
    void setLoadingBarVisible(boolean visible);
    void setUpTableOnAlertDialog(DataTable dataTable, DataTableType dataTableType, String title);
    void setPartnerAndLocation(String text);
    void setPartnerAndLocationAutocompleteAdapter(List<String> partnerAndLocationStrings);

    void openScanningActivity(int id);
    /**
     * Eight String parameters in a row, so swapping partnerId and locationId, or number, year and
     * date, still compiles.
     */
    void openDownloadDocumentItemsActivity(String documentTypeAbbreviation, String sifArtSast, String partnerId, String locationId, String documentNumber, String documentYear, String documentDate, String mtCode);
}
