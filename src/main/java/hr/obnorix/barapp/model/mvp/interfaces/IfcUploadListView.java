/*
 * Declares what a screen listing upload actions and their documents must offer its presenter. The
 * contract covers toggling a loading bar, showing actions and documents, starting an upload
 * service, opening the compare or sign screens, and showing error, send-option and web-view
 * dialogs.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.ExceptionType;

import java.util.List;

public interface IfcUploadListView {
    void setLoadingBarVisible(boolean visible);

    Context getContext();

    void showDocuments(String actionName, List<UploadDocument> uploadDocuments);

    void showActions(List<UploadAction> actions);

    /**
     * The action code and document id are boxed Integers, so callers may pass null for them, while
     * the list id is a primitive and must always be supplied.
     */
    void startUploadService(int listId, Integer actionCode, Integer documentId);

    void showExpandableErrorDialog(Throwable e, String message, ExceptionType exceptionType);

    void openCompareDocumentsActivity(int documentId, long documentNumber, String partnerCode, String documentTypeMt, int uploadListId, int actionCode);

    void openSignListActivity(int uploadId);

    void showDialogWithSendOption(String title, String message);

    void showWebViewDialog(String title, String message);
}
