/*
 * Declares the callbacks a new-document screen offers its presenter: it fills and selects three
 * spinners, shows or hides the partner-and-location field and its message, toggles a loading bar,
 * shows stock-list bitmaps and tables in dialogs, and opens the next activity. The spinners are
 * filled from CostCenter, BusinessOperator and DocumentTypeDb lists. They are then set either by a
 * code string or by position, so selecting by position depends on the order of the list passed in.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.DataTableType;

import java.util.List;

public interface IfcNewDocumentView extends IfcView {
    void setDefaultMtSpinnerPosition(String mtCode);
    void setDefaultPsSpinnerPosition(String psCode);
    void setDefaultVdSpinnerPosition(String defaultVd);
    void fillMtSpinner(List<CostCenter> costCenters);
    void fillPsSpinner(List<BusinessOperator> businessOperatorList);
    void fillVdSpinner(List<DocumentTypeDb> documentTypes);
    void selectMtBySpinnerPosition(int position);
    void selectPsBySpinnerPosition(int position);
    void selectVdBySpinnerPosition(int position);
    void toggleHidePartnerAndLocation(boolean hide);
    /**
     * The message and selectedPartnerAndLocationCodes are passed together with the showIncompatible flag in one call.
     */
    void toggleShowPartnerAndLocationMessage(boolean showIncompatible,String selectedPartnerAndLocationCodes, String message);
    void closeActivity();
    /**
     * Receives the same List<Bitmap> type that the presenter's printStockList takes.
     */
    void openStockListDialog(List<Bitmap> bitmapArray);
    void setLoadingBarVisible(boolean visible);
    /**
     * dataTableType is passed with the DataTable, and title is the text shown on the alert dialog.
     */
    void setUpTableOnAlertDialog(DataTable dataTable, DataTableType dataTableType, String title);
    void setPartnerAndLocation(String partnerLocationName);
    void setPartnerAndLocationAutocompleteAdapter(List<String> partnerAndLocationStrings);

    void openScanningActivity(int id);
    /**
     * Eight String parameters in a row, so swapping mt and sifVrste, or obavezanPotpis, obavezanMail and
     * partnerCode, still compiles.
     */
    void openDownloadDocumentItemsActivity(String listHeadName, String ps, String mt, String sifVrste, String obavezanPotpis, String obavezanMail, String partnerCode, String locationCode);
}
