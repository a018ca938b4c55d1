/*
 * Declares the common feedback surface a presenter can use on any screen. It covers the app
 * version, short and long coloured toasts, info and comment dialogs, plain and send-option
 * dialogs, web-view dialogs and expandable error dialogs.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.utils.ViewUtils;

public interface IfcView {

    String getAppVersion();

    void showLongToast(String text, ViewUtils.CustomToastColor color);

    void showToast(String text, ViewUtils.CustomToastColor color);

    void showInfoDialog(String message);

    void showCommentDialog(String message);

    void showDialog(String title, String message);

    /**
     * Each dialog kind comes in two overloads, one with a Runnable callback handed to the
     * implementation and one without, so callers choose whether to react to the dialog.
     */
    void showDialog(String title, String message, Runnable onClick);

    void showDialogWithSendOption(String title, String message);

    void showDialogWithoutSendOption(String title, String message);

    void showDialogWithSendOption(String title, String message, Runnable onClick);

    void showDialogWithoutSendOption(String title, String message, Runnable onClick);

    void showWebViewDialog(String title, String html, Runnable onClick);

    /**
     * The exception, a headline message and an ExceptionType travel together, so the
     * implementation can show the message and keep the throwable available.
     */
    void showExpandableErrorDialog(Throwable exception, String mainMessage, ExceptionType exceptionType, Runnable onClick);

    void showExpandableErrorDialog(Throwable exception, String mainMessage, ExceptionType exceptionType);

    void showWebViewDialog(String title, String html);
}
