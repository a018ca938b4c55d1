/*
 * Declares one password getter, implemented by returning a value fixed at construction.
 */
package hr.obnorix.barapp.settings;

public interface IfcAdminSettingsLoginDataManager {

    String getPassword();

}
