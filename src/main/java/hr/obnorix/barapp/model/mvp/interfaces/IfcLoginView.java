/*
 * View callbacks for login: button state, loading bar, username suggestions, starting and checking
 * the sync service, and an update dialog that runs a Runnable when sync completes.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import java.util.List;

public interface IfcLoginView extends IfcView {
    void setEnableLoginButton(boolean isEnabled);

    void setLoadingBarVisible(boolean loadingBarVisible);

    void finishActivity();

    void checkPermissionThenOpenUpdateDialog(Runnable runOnSyncCompleted);

    void setUsernameAutocompleteAdapter(List<String> usernames);

    void startSyncServiceIfNotLastUser(String currentLoginUsername);

    boolean isServiceRunning();
}
