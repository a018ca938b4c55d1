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

    void sortBy(SortType sortBy, boolean forceTableRefresh);

    void deleteList(String appVersion);

    void setUp(String searchListName, boolean isDocumentsList, int actionCode);

    void setSelectedListId(int selectedListId);

    void openEditList();

    void openDownloadListActivity();

    void setListComment(int selectedScanListHeadId, String comment);

    void openManageDocumentActivity();

    void openSignListActivity();

    void getScanListDataThenCheckDocument(String appVersion);

    void checkSignaturesAndStartUpload(boolean isUploadAll);

    /**
     * selectedListsIds and uploadedListDetails are separate lists with different element types.
     */
    void updateQuantitiesThenStartPrintService(List<Integer> selectedListsIds, List<UploadedListDetails> uploadedListDetails, String appVersion);

    String getSearchListName();

    void openFutureActionsSelectDialog();

    void saveFutureActionsDialogChanges(boolean finalProcessing, String printingOption);

    int getSelectedListId();

    void startCommentActivity();

    SortType getSortBy();

    void checkListEmailIfDocumentList();

    void openScannedItemsList();

    void openScanningActivity();

    /**
     * Returns a boolean, so the caller can act on the outcome; both the action code and the
     * ScanListHeadDb are passed.
     */
    boolean changeEmail(String partnerEmail, int actionCode, String appVersion, ScanListHeadDb selectedListHead);

    void openChangeDateDialog();

    /**
     * documentDatePickerType selects which date is saved; the same enum is passed to the view's
     * showChangeDateDialog.
     */
    void saveDate(Date selectedDate, DocumentDatePickerType documentDatePickerType);

    void openChangeDeliveryDateDialog();

    void uploadAllLists();
}
