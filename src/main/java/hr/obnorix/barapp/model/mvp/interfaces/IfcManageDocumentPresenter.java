/*
 * Presenter contract for managing printable documents. setSelectedDocumentData stores the selected
 * document's local and server ids, list position, ps, mt, partner and location codes and e-mail
 * addresses, and a matching getter is declared for each. It also fetches documents and their
 * items, changes the e-mail, cancels documents and deletes created files.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcManageDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    void fetchPrintableDocuments(String appVersion, boolean listRefreshed);

    /**
     * Takes a document id, a start and end document id and a mainDocument string;
     * fetchDocumentItemsToInsertIntoDocument takes the same four arguments.
     */
    void fetchDocumentItemsThenShow(int documentId, int startDocumentId, int endDocumentId, String mainDocument);

    void setSelectedDocumentData(int selectedDocumentLocalId, int selectedDocumentServerId,
                                 int selectedDocumentPosition, String selectedDocumentPs, String selectedDocumentMt,
                                 String selectedDocumentPartnerCode, String selectedDocumentLocationCode,
                                 String selectedDocumentEmail, String selectedDocumentEmailCC);

    String getSelectedDocumentEmail();

    String getSelectedDocumentEmailCC();

    int getSelectedDocumentPosition();

    /**
     * Returns a boolean.
     */
    boolean changeEmail(String email, int actionCode, String appVersion);

    void fetchDocumentItemsToInsertIntoDocument(int documentId, int startDocumentId,
                                                int endDocumentId, String mainDocument);

    void showCancelDocumentDialog();

    void cancelDocument(int actionCode, String appVersion);

    void deleteCreatedFiles();

    void showChangeEmailDialog();

    int getSelectedDocumentLocalId();

    int getSelectedDocumentServerId();

    String getSelectedDocumentMt();

    String getSelectedDocumentPartnerCode();

    String getSelectedDocumentLocationCode();

    /**
     * Returns a boolean, while its setter takes eight string fields instead of a flag.
     */
    boolean getIsDownloadDocumentItems();

    String getSelectedDocumentPs();

    void setIsDownloadDocumentItems(String listHeadName, String ps,
                                     String mt, String sifVrste, String obavezanPotpis, String obavezanMail, String partnerCode,
                                     String locationCode);
}
