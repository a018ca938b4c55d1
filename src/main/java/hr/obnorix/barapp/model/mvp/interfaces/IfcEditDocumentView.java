/*
 * View callbacks for the document editor: it fills the vd, mt and ps spinners, maps codes to
 * spinner positions and selects by position, shows or hides the partner-and-location field and its
 * message, and opens stock list and data table dialogs.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.DataTableType;

import java.util.List;

public interface IfcEditDocumentView extends IfcView {

    void setListName(String listName);

    void closeActivity();

    void fillVdSpinner(List<DocumentTypeDb> namedVrDokList);

    void fillMtSpinner(List<CostCenter> mtList);

    void fillPsSpinner(List<BusinessOperator> psList);

    /**
     * Returns an int position for a code, which can then be passed to the matching
     * selectBy...SpinnerPosition call.
     */
    int getVdSpinnerPositionByCode(String vd);

    int getMtSpinnerPositionByCode(String mt);

    int getPsSpinnerPositionByCode(String ps);

    void selectVdBySpinnerPosition(int position);

    void selectMtBySpinnerPosition(int position);

    void selectPsBySpinnerPosition(int position);

    void toggleHidePartnerAndLocation(boolean hide);

    void setPartnerAndLocationAutocompleteAdapter(List<String> partnerAndLocationList);

    void toggleShowPartnerAndLocationMessage(boolean show, String partnerLocation, String errorMessage);

    void setLoadingBarVisible(boolean loadingBarVisible);

    void openStockListDialog(List<Bitmap> bitmapList);

    void setPartnerAndLocation(String partnerAndLocation);

    void setUpTableOnAlertDialog(DataTable dataTable, DataTableType dataTableType, String title);
}
