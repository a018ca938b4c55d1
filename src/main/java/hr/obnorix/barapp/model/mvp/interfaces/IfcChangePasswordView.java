package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcChangePasswordView extends IfcView {

    boolean isServiceRunning();

    void passwordChanged();

    void setLoadingBarVisible(boolean visible);

    void showOldPasswordErrorMsgTextView(String errorText);

    /**
     * Both passwords go to the service as plain Strings.
     */
    void startChangePasswordService(String oldPassword, String newPassword);
}
