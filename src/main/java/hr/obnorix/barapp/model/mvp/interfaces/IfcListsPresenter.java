package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.UploadedListDetails;
import hr.obnorix.barapp.model.enums.DocumentDatePickerType;
import hr.obnorix.barapp.model.enums.SortType;

import java.util.Date;
import java.util.List;

/**
 * Presenter for the lists screen.
 */
public interface IfcListsPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadListsData();

    void setSearchListName(String listName);

    void createList();

    void sortBy(SortType sortType, boolean ascending);

    void deleteList(String searchListName);

    void setUp(String message, boolean appendData, int selectedSearchDocumentType);

    void setSelectedListId(int selectedListId);

    void openEditList();

    void openDownloadListActivity();

    void setListComment(int selectedScanListHeadId, String comment);

    void openManageDocumentActivity();

    void openSignListActivity();

    void getScanListDataThenCheckDocument(String message);

    /**
     * The futureActionsOffline flag here matches the one stored by saveFutureActionsDialogChanges.
     */
    void checkSignaturesAndStartUpload(boolean futureActionsOffline);

    /**
     * listIds and listItemIdsToUpdateQty are separate lists with different element types.
     */
    void updateQuantitiesThenStartPrintService(List<Integer> listIds, List<UploadedListDetails> listItemIdsToUpdateQty, String selectedCostCenterCodeString);

    String getSearchListName();

    void openFutureActionsSelectDialog();

    void saveFutureActionsDialogChanges(boolean futureActionsOffline, String selectedPreference);

    int getSelectedListId();

    void startCommentActivity();

    SortType getSortBy();

    void checkListEmailIfDocumentList();

    void openScannedItemsList();

    void openScanningActivity();

    /**
     * Returns a boolean, so the caller can act on the outcome; both the list id and the
     * ScanListHeadDb are passed.
     */
    boolean changeEmail(String email, int listId, String message, ScanListHeadDb list);

    void openChangeDateDialog();

    /**
     * dateType selects which date is saved; the same enum is passed to the view's
     * showChangeDateDialog.
     */
    void saveDate(Date dayFromPicker, DocumentDatePickerType dateType);

    void openChangeDeliveryDateDialog();

    void uploadAllLists();
}
