package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcChangePasswordPresenter<V extends IfcView> extends IfcPresenter<V> {

    void checkIfCorrectPassword(String oldPassword, String newPassword);

    /**
     * Unlike checkIfCorrectPassword, this variant also takes an erpCode.
     */
    void checkIfCorrectPasswordAndSendChangeRequest(String oldPassword, String newPassword, String erpCode);
}
