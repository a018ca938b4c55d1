package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.DataTableType;

import java.util.List;

/**
 * View for editing a document.
 */
public interface IfcEditDocumentView extends IfcView {

    void setListName(String listName);

    void closeActivity();

    void fillVdSpinner(List<DocumentTypeDb> documentTypes);

    void fillMtSpinner(List<CostCenter> costCenters);

    void fillPsSpinner(List<BusinessOperator> businessPartners);

    /**
     * The lookup methods map a code to a spinner position; the select methods take that position.
     */
    int getVdSpinnerPositionByCode(String vd);

    int getMtSpinnerPositionByCode(String mt);

    int getPsSpinnerPositionByCode(String ps);

    void selectVdBySpinnerPosition(int position);

    void selectMtBySpinnerPosition(int position);

    void selectPsBySpinnerPosition(int position);

    void toggleHidePartnerAndLocation(boolean documentTypeRequiresPartnerAndLocation);

    void setPartnerAndLocationAutocompleteAdapter(List<String> businessOperators);

    void toggleShowPartnerAndLocationMessage(boolean show, String title, String message);

    void setLoadingBarVisible(boolean loadingBarVisible);

    void openStockListDialog(List<Bitmap> bitmaps);

    void setPartnerAndLocation(String partnerAndLocation);

    /**
     * The DataTableType is passed separately from the DataTable itself.
     */
    void setUpTableOnAlertDialog(DataTable dataTable, DataTableType dataTableType, String title);
}
