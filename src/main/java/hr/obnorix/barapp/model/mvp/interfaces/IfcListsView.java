package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.ScanListHeadDetails;
import hr.obnorix.barapp.model.enums.DocumentDatePickerType;
import hr.obnorix.barapp.model.enums.SortType;

import java.util.Date;
import java.util.List;

/**
 * View for the lists screen.
 */
public interface IfcListsView extends IfcView {
    void setLoadingBarVisible(boolean loadingBarVisible);

    void selectSortingRow(SortType sortType);

    void refreshTable();

    void closeListActionBar();

    void openNewDocumentActivity();

    void openScanningActivity(int mRecordId);

    void openEditDocumentActivity(int localId);

    void openNewListActivity();

    /**
     * Overloaded below by a variant that takes signaturesPresent.
     */
    void showUploadDialog();

    void openEditListActivity(int selectedRecordId);

    void showEnterEmailDialog(String email, ScanListHeadDb listHead);

    /**
     * listId is a plain int; the document number, partner name and cost-center code
     * are passed with it, not looked up.
     */
    void openCompareDocumentsActivity(int documentId, long documentNumber, String
            partnerName, String receivingMt,
                                      int listId, int selectedActionId);

    void closeEnterEmailDialog();

    /**
     * Takes the same local id as openSignListActivity; callers pick one of the two.
     */
    void openSignListActivityForResult(int localId);

    void openSignListActivity(int localId);

    void openDownloadListActivity();

    void openManageDocumentActivity();

    void startCommentActivity(String comment);

    /**
     * These three take boxed Booleans, so null can be passed and each implementation must decide
     * how to treat it.
     */
    void setSendOptionsButtonVisibility(Boolean isVisible);
    void setChangeDateButtonVisibility(Boolean isVisible);
    void setChangeDeliveryDateButtonVisibility(Boolean isVisible);

    /**
     * actionCode and documentId are boxed and may be null; only listId is a primitive.
     */
    void startUploadService(int listId, Integer actionCode, Integer documentId);

    /**
     * Takes ids only; IfcManageDocumentView's startPrintService also takes the request and the
     * e-mail addresses.
     */
    void startPrintService(List<Integer> summedScanListHeadIds);

    void setUpTable(List<ScanListHeadDetails> lists);

    void setFilterButton(String msg, boolean isVisible);

    void showUploadAllDialog();

    void showFutureActionsSelectDialog(String finalProcessing, String printOption);

    void showUploadDialog(String signaturesPresent);

    void openScannedItemsList(int selectedListId);

    void showChangeDateDialog(Date date, DocumentDatePickerType documentDatePickerType);

    void closeChangeDateDialog();
}
