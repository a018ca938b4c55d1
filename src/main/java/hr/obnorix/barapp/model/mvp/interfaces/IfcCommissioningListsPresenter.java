/*
 * Presenter contract for the commissioning lists screen, generic over its view type V. It takes a
 * selected document id and the action code, ps and mt through setters, declares getters for the
 * selected document's number, vd, original number and partner, and exposes operations to sort,
 * fetch, merge, confirm, upload, sign, delete and comment on documents.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SortType;

import java.util.List;

public interface IfcCommissioningListsPresenter<V extends IfcView> extends IfcPresenter<V> {

    /**
     * refreshTable is a separate flag, so a sort order and a table refresh are requested
     * independently.
     */
    void sortBy(SortType sortType, boolean refreshTable);

    boolean isConfirmQuantitiesButtonVisible();

    boolean isChangeOrigNumAllowed();

    void setSelectedDocumentId(int id);

    /**
     * The three codes are always set together, in the order actionCode, ps, mt.
     */
    void setCommissionInfo(String actionCode, String ps, String mt);

    void loadOpenDocuments();

    String getActionCode();

    /**
     * Takes a raw Class, so the caller chooses which scanning fragment is opened.
     */
    void openCommissionScanningActivity(Class fragmentToOpen);

    SortType getSortBy();

    String getMt();

    String getPs();

    String getSelectedDocumentVd();

    int getSelectedDocumentId();

    Long getSelectedDocumentNumber();

    void openCompareDocumentActivity();

    String getSelectedDocumentOrigNum();

    void uploadList();

    void checkSignatureAndUploadDocument();

    void confirmQuantities();

    void fetchDocuments(String appVersion, String documentFilter);

    void loadCommissionDocumentIdInputType();

    void openFutureActionsSelectDialog();

    void saveFutureActionsDialogChanges(boolean finalProcessingEnabled, String selectedTiskanjeOption);

    void openSignListActivity();

    void deleteDocument(String appVersion);

    /**
     * Document ids are Strings here although setSelectedDocumentId takes an int;
     * fetchDocumentDetails adds openDocument and mergeDocument flags that the merged variant does
     * not take.
     */
    void fetchMergedDocumentsDetails(List<String> selectedDocumentIds, String appVersion);

    void fetchDocumentDetails(List<String> documentIds, boolean openDocument, String appVersion, boolean mergeDocument);

    void startCommentActivity();

    void setListComment(int listId, String comment);

    String getSelectedDocumentPartner();

}
