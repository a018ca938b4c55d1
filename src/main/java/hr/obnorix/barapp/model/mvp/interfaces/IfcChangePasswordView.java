/*
 * Extends IfcView with loading and error display, a completion callback, and a service start that
 * takes the username first and then the new password.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcChangePasswordView extends IfcView {

    boolean isServiceRunning();

    void passwordChanged();

    void setLoadingBarVisible(boolean visible);

    void showOldPasswordErrorMsgTextView(String errorText);

    void startChangePasswordService(String username, String newPassword);
}
