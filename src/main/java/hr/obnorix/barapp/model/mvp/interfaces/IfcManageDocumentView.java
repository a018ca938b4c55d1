/*
 * View callbacks for document management: it fills the document list and item details, updates a
 * row's e-mail by position, toggles the change-email, cancel, local print and send-email buttons,
 * and starts sharing, print and scanning.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.ManageableDocument;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;

import java.io.File;
import java.util.List;

public interface IfcManageDocumentView extends IfcView {
    /**
     * listRefreshed matches the flag passed to the presenter's fetchPrintableDocuments.
     */
    void populateList(List<ManageableDocument> manageableDocuments, boolean listRefreshed);

    void setLoadingBarVisible(boolean loadingBarVisible);

    /**
     * The PDFs are passed as Files together with the main and CC e-mail addresses.
     */
    void openSharePdfsActivity(String email, String emailCC, List<File> listOfPdfAttachments);

    void setChangeEmailButtonVisibility(boolean visible);

    void showEnterEmailDialog(String email);

    void closeEnterEmailDialog();

    void setEmailOfListInAdapter(String email, int selectedItemPosition);

    /**
     * documentPosition is the list position of the document the items were fetched for.
     */
    void showDocumentsItems(List<ManageableDocumentItem> manageableDocumentItems, int documentPosition);

    void openScanningActivity(int selectedDocumentLocalId);

    void setCancelDocumentButtonVisibility(boolean visible);

    void showCancelDocumentDialog();

    void setLocalPrintButtonVisibility(boolean visible);

    void setSendEmailButtonVisibility(boolean visible);

    /**
     * docId is a List of Integer ids, sent with a request string and the selected e-mail
     * addresses.
     */
    void startPrintService(List<Integer> docId, String request, String selectedMail, String selectedMailCC);
}
