package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SortType;

import java.util.List;

/**
 * Presenter for the commissioning lists screen, typed by the view it is attached to.
 */
public interface IfcCommissioningListsPresenter<V extends IfcView> extends IfcPresenter<V> {

    void sortBy(SortType sortType, boolean sortDesc);

    boolean isConfirmQuantitiesButtonVisible();

    boolean isChangeOrigNumAllowed();

    void setSelectedDocumentId(int id);

    /**
     * The three codes are always set together, in the order mt, ps, vd.
     */
    void setCommissionInfo(String mt, String ps, String vd);

    void loadOpenDocuments();

    String getActionCode();

    /**
     * Takes a raw Class, so the caller chooses which scanning activity is opened.
     */
    void openCommissionScanningActivity(Class commissionScanningActivityClass);

    SortType getSortBy();

    String getMt();

    String getPs();

    String getSelectedDocumentVd();

    int getSelectedDocumentId();

    /**
     * Returns a boxed Long, so the number may be null, while getSelectedDocumentId returns a
     * primitive int.
     */
    Long getSelectedDocumentNumber();

    void openCompareDocumentActivity();

    String getSelectedDocumentOrigNum();

    void uploadList();

    void checkSignatureAndUploadDocument();

    void confirmQuantities();

    void fetchDocuments(String snackbarCallingTag, String searchText);

    void loadCommissionDocumentIdInputType();

    void openFutureActionsSelectDialog();

    /**
     * The same setting pair is handed to the view's showFutureActionsSelectDialog.
     */
    void saveFutureActionsDialogChanges(boolean updateFutureActionsSetting, String futureActionsSettingValue);

    void openSignListActivity();

    void deleteDocument(String mt);

    void fetchMergedDocumentsDetails(List<String> documentIds, String searchText);

    void fetchDocumentDetails(List<String> documentIds, boolean showDetails, String documentId, boolean keyboardDone);

    void startCommentActivity();

    void setListComment(int listId, String comment);

    String getSelectedDocumentPartner();

}
