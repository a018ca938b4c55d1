/*
 * Starts a password change and takes an onFinished callback for completion.
 */
package hr.obnorix.barapp.model.interfaces;

public interface IfcChangePasswordRepo {

    void startChangePassword(String username, String password, String version, Runnable onFinished);

}
