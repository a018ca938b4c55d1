/*
 * Keeps the currently authenticated user for the whole app by listening for login events on the
 * event bus, and passes logged-in or logged-out state to the single listener held by
 * UserLoggedInPresenter. initialize creates the only instance and subscribes once. Until then
 * getUser returns null. LOGIN and LOGIN_REFRESH store the event's user when it has one, and LOGOUT
 * clears it. Listener calls run on the Android main thread.
 */
package hr.obnorix.barapp.model.auth;

import android.util.Log;

import hr.obnorix.barapp.model.auth.presenters.UserLoggedInPresenter;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.RxEventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AuthManager {
    private static AuthManager instance;
    private UserDb authUserDb;

    private AuthManager(){

    }

    /**
     * Later calls do nothing once the instance exists, so the bus subscription is made only once.
     */
    public static void initialize(){
        if(instance == null){
            instance = new AuthManager();
            instance.initializeAuthSubscription();
        }
    }
    public static UserDb getUser(){
        // Returns null both before initialize and when no user is stored.
        return instance != null ? instance.getAuthUserDb() : null;
    }

    private void initializeAuthSubscription(){
        RxEventBus.getDefault()
                .observeEvents(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginEvent -> {
                    switch (loginEvent.getType()){
                        case LOGIN:
                            onLoginEvent(loginEvent);
                            // A listener must already be set on UserLoggedInPresenter, because
                            // getListener is used without a null check.
                            UserLoggedInPresenter.getInstance().getListener().userIsLoggedIn();
                            break;
                        case LOGIN_REFRESH:
                            onLoginEvent(loginEvent);
                            // The event may carry no user, so this checks the stored user instead.
                            // It reports logged-out only if no user was ever stored or a LOGOUT
                            // came after the last one.
                            if(getUser() == null) UserLoggedInPresenter.getInstance().getListener().userIsLoggedOut();
                            else UserLoggedInPresenter.getInstance().getListener().userIsLoggedIn();
                            Log.d("Authmanager", "login refresh user is null: " + (getUser() == null));
                            break;
                        case LOGIN_LAST_USER:
                            Log.d("Authmanager", "login last user");
                            break;
                        case LOGOUT:
                            Log.d("Authmanager", "logout");
                            resetAuthUser();
                            UserLoggedInPresenter.getInstance().getListener().userIsLoggedOut();
                            break;
                        default:
                            break;
                    }
                }, error -> Log.d("Authmanager Error:", error.toString()));
    }

    private void onLoginEvent(LoginEvent event){
        // A null user leaves the stored user unchanged rather than clearing it.
        if(event.getUserDb() != null) setAuthUserDb(event.getUserDb());
    }

    private void resetAuthUser(){
        authUserDb = null;
    }

    public UserDb getAuthUserDb() {
        return authUserDb;
    }

    private void setAuthUserDb(UserDb authUserDb) {
        this.authUserDb = authUserDb;
    }
}
