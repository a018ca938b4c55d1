package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcManageDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    void fetchPrintableDocuments(String selectedCostCenterCodeString, boolean appendData);

    void fetchDocumentItemsThenShow(int localId, int serverId, int documentStatus, String costCenterCodeString);

    /**
     * Sets all selection fields in one call. Nine values, most of them Strings, so swapped
     * arguments still compile; keep call sites in order.
     */
    void setSelectedDocumentData(int selectedDocumentLocalId, int richTextStringSelectedDocumentServerId,
                                 int selectedDocumentStatus, String selectedDocumentMt, String selectedDocumentPs,
                                 String selectedDocumentErpDocumentType, String selectedDocumentPartnerName,
                                 String selectedDocumentLocationName, String selectedDocumentEmail);

    String getSelectedDocumentEmail();

    String getSelectedDocumentEmailCC();

    int getSelectedDocumentPosition();

    /**
     * Returns a boolean, and takes the CC address with the main email.
     */
    boolean changeEmail(String email, int localId, String emailCc);

    /**
     * Shares its three leading int arguments with fetchDocumentItemsThenShow.
     */
    void fetchDocumentItemsToInsertIntoDocument(int selectedDocumentLocalId, int selectedDocumentServerId,
                                                int selectedDocumentStatus, String selectedDocumentMt);

    void showCancelDocumentDialog();

    void cancelDocument(int selectedDocumentServerId, String reason);

    void deleteCreatedFiles();

    void showChangeEmailDialog();

    int getSelectedDocumentLocalId();

    int getSelectedDocumentServerId();

    String getSelectedDocumentMt();

    String getSelectedDocumentPartnerCode();

    String getSelectedDocumentLocationCode();

    boolean getIsDownloadDocumentItems();

    String getSelectedDocumentPs();

    /**
     * Eight String arguments in a row; a swapped pair compiles, so keep call sites in order.
     */
    void setIsDownloadDocumentItems(String downloadUserEmail, String downloadUserCcEmail,
                                     String saveAs, String downloadLocale, String partnerCodeFilter, String partnerNameFilter, String locationCodeFilter,
                                     String locationNameFilter);
}
