/*
 * Wraps a user record and a login event type in a LoginEvent and posts it on the default
 * RxEventBus instance.
 */
package hr.obnorix.barapp.model.events.publishers;

import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.RxEventBus;

public class LoginEventPublisher {

    public void postLoginEvent(UserDb userDb, LoginEvent.Type eventType) {
        LoginEvent event = new LoginEvent(userDb, eventType);
        RxEventBus.getDefault().post(event);
    }
}
