/*
 * Extends IfcView with setters for refresh, login and logout, where only logout takes no UserDb,
 * and adds a login error display that takes a message and a toast colour.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.utils.ViewUtils;

public interface AuthInfoDataView extends IfcView {

    void setAuthInfoDataOnRefresh(UserDb user);

    void setAuthInfoDataOnLogin(UserDb user);

    void setAuthInfoDataOnLogout();

    void showLoginEventError(String message, ViewUtils.CustomToastColor toastColor);
}
