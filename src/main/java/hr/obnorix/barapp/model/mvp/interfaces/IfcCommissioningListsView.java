/*
 * Screen callbacks for the commissioning lists: table refresh and sorting row selection, loading
 * bar and button visibility, dialogs for original numbers and future actions, and the activities
 * and upload service it starts. It extends IfcView.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.SortType;

import java.util.List;

public interface IfcCommissioningListsView extends IfcView {

    void startCommentActivity(String comment, int listId);

    void refreshTable();

    void setLoadingBarVisible(boolean loadingBarVisible);

    void setMergeButtonVisibility(boolean show);

    void setConfirmQuantitiesButtonVisibility(boolean show);

    /**
     * className is passed as a String, whereas the presenter's openCommissionScanningActivity
     * takes a Class.
     */
    void openCommissionActivity(int documentId, String actionCode, String className);

    void selectSortingRow(SortType sortType);

    void closeDocumentActionBar();

    void openCommissionScanningActivity(int documentId, String actionCode);

    void openCompareDocumentActivity(int documentId, int actionId);

    void changeToAlphanumericInputType();

    /**
     * actionCode and documentCode are boxed and may be null; only listId is a primitive.
     */
    void startUploadService(int listId, Integer actionCode, Integer documentCode);

    void openSignListActivity(int localId);

    void openSignListActivityForResult(int localId);

    void emptyDocumentIdTextView();

    void showEnterOrigNumDialog(List<DocumentOriginalNumber> documents);

    void setUpOpenedDocumentsTable(List<CommissionDocumentDb> documents);

    void showDocuments(List<UploadDocument> documents);

    /**
     * Each default comes with its own allowed flag, so the final processing and print option
     * choices are passed independently.
     */
    void showFutureActionsSelectDialog(boolean finalProcessingChangeAllowed, String defaultFinalProcessing,
                                       boolean printOptionChangeAllowed, String defaultPrintOption);
}
