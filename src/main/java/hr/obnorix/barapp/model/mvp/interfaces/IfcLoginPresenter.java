/*
 * Login presenter: doLogin takes credentials and an AuthUserRepo; it also sends local settings
 * data and sets a sync flag.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.infrastructure.application.AuthUserRepo;

public interface IfcLoginPresenter<V extends IfcView> extends IfcPresenter<V> {
    void doLogin(String userName, String password, AuthUserRepo authUserRepo);
    void sendLocalSettingsData(String versionNumber, String toSend);

    void setSyncInProgress(boolean syncInProgress);
}
