package hr.obnorix.barapp.model.mvp.interfaces;

import java.util.List;

public interface IfcLoginView extends IfcView {
    void setEnableLoginButton(boolean isEnabled);

    void setLoadingBarVisible(boolean loadingBarVisible);

    void finishActivity();

    /**
     * doOnPermitted is the action tied to the permission check succeeding.
     */
    void checkPermissionThenOpenUpdateDialog(Runnable doOnPermitted);

    void setUsernameAutocompleteAdapter(List<String> usernames);

    void startSyncServiceIfNotLastUser(String currentLoginUsername);

    boolean isServiceRunning();
}
