/*
 * Turns login events from the event bus into view updates. It shows user data on login or when the
 * last user is restored, clears the data on logout, and shows red toast errors for a wrong
 * password, an unknown username or an unregistered device. The constructor subscribes at once and
 * registers the disposable through addDisposable. Events are observed on the factory's observe-on
 * scheduler, and every handler reaches the view only through actOnView. On LOGIN it also notifies
 * the UserLoggedInPresenter listener, which AuthManager notifies as well, so one LOGIN event can
 * reach that listener twice.
 */
package hr.obnorix.barapp.model.auth.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.AuthInfoDataView;
import hr.obnorix.barapp.model.mvp.presenters.RxPresenterBase;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

public class AuthInfoDataPresenter extends RxPresenterBase<AuthInfoDataView> {

    public AuthInfoDataPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
        // Subscribing from the constructor means the presenter receives events as soon as it is
        // built. This relies on schedulersFactory having been assigned by the super constructor.
        initSubscriptions();
    }

    private void processLoginEvent(LoginEvent event){
        switch (event.getType()){
            case LOGIN:
                // LOGIN requires the event to carry a user, since getUsername is called on it
                // directly.
                Log.d(getClass().getName(), "Login, user name: " + event.getUserDb().getUsername());
                UserLoggedInPresenter.getInstance().getListener().userIsLoggedIn();
                getView().setAuthInfoDataOnLogin(event.getUserDb());
                break;
            case LOGIN_REFRESH:
                // LOGIN_REFRESH is only logged here. The stored user and the listener are updated
                // by AuthManager.
                Log.d(getClass().getName(), "login refresh");
                break;
            case LOGIN_LAST_USER:
                Log.d(getClass().getName(), "login last user");
                getView().setAuthInfoDataOnLogin(event.getUserDb());
                break;
            case LOGOUT:
                Log.d(getClass().getName(), "logout");
                getView().setAuthInfoDataOnLogout();
                break;
            case INCORRECT_PASSWORD:
                Log.d(getClass().getName(), "login incorrect password");
                getView().showLoginEventError(AppDictionary.LOGIN_WRONG_PASSWORD, ViewUtils.CustomToastColor.RED);
                break;
            case INCORRECT_USERNAME:
                Log.d(getClass().getName(), "login incorrect username");
                getView().showLoginEventError(AppDictionary.LOGIN_NON_EXISTING_USER, ViewUtils.CustomToastColor.RED);
                break;
            case UNREGISTERED_DEVICE:
                Log.d(getClass().getName(), "login attempt from unregistered device");
                getView().showLoginEventError(AppDictionary.INFO_UNREGISTERED_DEVICE, ViewUtils.CustomToastColor.RED);
                break;
            default:
                break;
        }
    }

    @Override
    public void initSubscriptions() {
        addDisposable(RxEventBus.getDefault()
                .observeEvents(LoginEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(loginEvent -> actOnView(() -> processLoginEvent(loginEvent)),
                        error -> {
                            actOnView(() -> getView().showLoginEventError(AppDictionary.ERROR_AUTH_INFO_LOGIN_EVENT, ViewUtils.CustomToastColor.RED));
                            Log.d(getClass().getName(), "error in login event: " + error);
                        }));
    }
}
