package hr.obnorix.barapp.model.mvp.interfaces;

import androidx.preference.Preference;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.utils.ViewUtils;

public interface IfcAdminSettingsView {

    void enableTestConnectionButton(Preference testConnectionButton, boolean enabled);

    /**
     * Takes a title plus a message, while showExpandableErrorDialog takes the Throwable
     * and an ExceptionType.
     */
    void showDialogWithSendOption(String title, String message);

    void showExpandableErrorDialog(Throwable throwable, String title, ExceptionType exceptionType);

    void showToast(String msg, ViewUtils.CustomToastColor toastErrorColor);

    void showWebViewDialog(String title, String html);
}
