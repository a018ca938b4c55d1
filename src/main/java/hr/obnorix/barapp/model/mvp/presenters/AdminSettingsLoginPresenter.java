/*
 * Checks the admin settings password by MD5-hashing the typed text through HashAlgorithmUtils and
 * comparing it with the value held by an AdminSettingsPasswordManager built from the current
 * password. The outcome goes to a LoginListener as either correct or incorrect.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.mvp.interfaces.AdminSettingsLoginAuth;
import hr.obnorix.barapp.settings.AdminSettingsPasswordManager;
import hr.obnorix.barapp.settings.LoginListener;
import hr.obnorix.barapp.utils.HashAlgorithmUtils;

public class AdminSettingsLoginPresenter implements AdminSettingsLoginAuth {

    private final AdminSettingsPasswordManager mManager;
    private final LoginListener mLoginListener;

    public AdminSettingsLoginPresenter(LoginListener loginListener, String currentPassword) {
        mManager = new AdminSettingsPasswordManager(currentPassword);
        mLoginListener = loginListener;
    }

    @Override
    public void doLogin(String password) {
        try {
            // A match needs the manager's value to be in the same form that toMD5 produces. A
            // mismatch in case or encoding counts as incorrect.
            if (HashAlgorithmUtils.toMD5(password).equals(mManager.getPassword())) {
                mLoginListener.onPasswordCorrect();
            } else {
                mLoginListener.onPasswordIncorrect();
            }
        } catch (BarAppException e) {
            // A hashing failure is reported as an incorrect password, so the listener always gets
            // exactly one callback.
            mLoginListener.onPasswordIncorrect();
        }
    }
}
