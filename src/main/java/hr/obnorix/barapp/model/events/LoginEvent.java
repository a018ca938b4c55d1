package hr.obnorix.barapp.model.events;

import hr.obnorix.barapp.model.database.entities.UserDb;

/**
 * Login state change. The user may be null for types that carry no user.
 */
public class LoginEvent {
    public enum Type {
        LOGIN,
        LOGIN_REFRESH,
        LOGIN_LAST_USER,
        LOGOUT,
        INCORRECT_PASSWORD,
        INCORRECT_USERNAME,
        UNREGISTERED_DEVICE
    }

    private final UserDb userDb;
    private final Type type;

    public LoginEvent(UserDb userDb, Type type) {
        this.userDb = userDb;
        this.type = type;
    }

    public UserDb getUserDb() {
        return userDb;
    }

    public Type getType() {
        return type;
    }
}
