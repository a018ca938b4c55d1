/*
 * Process-wide holder for one IfcUserLoggedIn listener, created lazily in getInstance and read by
 * the auth classes to announce login and logout. setListener replaces any earlier listener, and
 * getListener returns null until one is set.
 */
package hr.obnorix.barapp.model.auth.presenters;

public final class UserLoggedInPresenter {
    private static UserLoggedInPresenter instance;
    private IfcUserLoggedIn listener;

    private UserLoggedInPresenter(){}

    public static UserLoggedInPresenter getInstance(){
        if(instance == null) instance = new UserLoggedInPresenter();
        return instance;
    }

    public IfcUserLoggedIn getListener() {
        return listener;
    }

    public void setListener(IfcUserLoggedIn listener) {
        this.listener = listener;
    }

    public interface IfcUserLoggedIn{
        void userIsLoggedIn();
        void userIsLoggedOut();
    }
}
