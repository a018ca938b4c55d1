/*
 * Declares one callback, doLogin, which receives the entered password as a String.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface AdminSettingsLoginAuth {
    void doLogin(String password);
}
