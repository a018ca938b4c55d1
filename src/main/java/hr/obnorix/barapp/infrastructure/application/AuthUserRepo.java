/*
 * Decides the outcome of a login attempt against locally stored users and announces it through
 * LoginEventPublisher. login checks device registration, then the username, then the password via
 * DbUserRepo, and posts one event for each attempt that ends without an exception. logout only
 * posts an event.
 */
package hr.obnorix.barapp.infrastructure.application;

import android.content.Context;
import android.util.Log;

import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.settings.LocalSettings;

import io.reactivex.Single;

public class AuthUserRepo {

    private final DbUserRepo dbUserRepo;
    private final LoginEventPublisher loginEventPublisher;

    public AuthUserRepo(Context context) {
        dbUserRepo = new DbUserRepo(context);
        loginEventPublisher = new LoginEventPublisher();
    }

    /**
     * Nothing is checked until the Single is subscribed, and the work runs on whatever scheduler
     * the subscriber chooses. Only the LOGIN branch emits true; every other branch posts its event
     * and falls through to false. A BarAppException from userIsValid ends the Single with an
     * error, and no event is posted.
     */
    public Single<Boolean> login(String username, String password) {
        return Single.fromCallable(() -> {
            // An ErpId of -1 posts UNREGISTERED_DEVICE without touching the user tables.
            if (LocalSettings.getInstance().getErpId() == -1) {
                loginEventPublisher.postLoginEvent(null, LoginEvent.Type.UNREGISTERED_DEVICE);
            } else {
                if (dbUserRepo.userExists(username)) {
                    if (dbUserRepo.userIsValid(username, password)) {
                        Log.d(this.getClass().getName(), "login");
                        loginEventPublisher.postLoginEvent(dbUserRepo.getUser(username), LoginEvent.Type.LOGIN);
                        return true;
                    } else {
                        loginEventPublisher.postLoginEvent(null, LoginEvent.Type.INCORRECT_PASSWORD);
                    }
                } else {
                    loginEventPublisher.postLoginEvent(null, LoginEvent.Type.INCORRECT_USERNAME);
                }
            }
            return false;
        });
    }


    public void logout(UserDb userDb) {
        loginEventPublisher.postLoginEvent(userDb, LoginEvent.Type.LOGOUT);
    }

}
