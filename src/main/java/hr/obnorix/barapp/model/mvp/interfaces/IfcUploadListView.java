package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.ExceptionType;

import java.util.List;

public interface IfcUploadListView {
    void setLoadingBarVisible(boolean flag);

    Context getContext();

    void showDocuments(String title, List<UploadDocument> list);

    void showActions(List<UploadAction> list);

    void startUploadService(int state, Integer docId, Integer actionId);

    void showExpandableErrorDialog(Throwable e, String message, ExceptionType exceptionType);

    void openCompareDocumentsActivity(int docId, long finalActionId, String jobCodeNo, String deviceCode, int selectedOptionIndex, int state);

    void openSignListActivity(int uploadId);

    void showDialogWithSendOption(String title, String content);

    void showWebViewDialog(String title, String content);
}
