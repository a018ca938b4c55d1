package hr.obnorix.barapp.model.interfaces;

public interface IfcChangePasswordRepo {

    /**
     * Both passwords are passed, so any match check belongs to the implementation.
     */
    void startChangePassword(String username, String password, String version, Runnable onFinished);

}
