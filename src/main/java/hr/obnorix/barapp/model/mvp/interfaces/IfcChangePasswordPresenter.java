package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcChangePasswordPresenter<V extends IfcView> extends IfcPresenter<V> {

    void checkIfCorrectPassword(String username, String password);

    /**
     * Unlike checkIfCorrectPassword, this variant also takes a newPassword.
     */
    void checkIfCorrectPasswordAndSendChangeRequest(String username, String oldPassword, String newPassword);
}
