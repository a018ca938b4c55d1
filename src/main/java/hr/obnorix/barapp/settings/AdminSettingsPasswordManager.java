/*
 * Holds a password fixed at construction and returns it unchanged through the interface's only
 * getter.
 */
package hr.obnorix.barapp.settings;

public class AdminSettingsPasswordManager implements IfcAdminSettingsLoginDataManager {

    private final String mPassword;

    public AdminSettingsPasswordManager(String password) {
        mPassword = password;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

}
