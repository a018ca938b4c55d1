/*
 * Declares dispose plus pingServer, which receives the same Preference type that the view's
 * enableTestConnectionButton takes.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import androidx.preference.Preference;

public interface IfcAdminSettingsPresenter {

    void dispose();

    void pingServer(Preference testConnectionButton);
}
