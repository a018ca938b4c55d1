/*
 * Runs the login screen. doLogin checks the credentials through the given AuthUserRepo and, on
 * success, shows the loading bar and asks the view to start the sync service. Sync progress comes
 * back as ErpSyncEvent objects on the shared RxEventBus, which initSubscriptions listens to, and
 * postProgress then closes the screen, opens the update dialog, or logs out and shows an error.
 * The syncInProgress flag links these steps, and the subscription must be in place before sync
 * starts or its results are not seen. Every Rx subscription is registered through addDisposable.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppLoginException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.application.AuthUserRepo;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.model.events.sync.ErpSyncCompletedEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncErrorEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncUpdateApkEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcLoginPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcLoginView;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoginPresenter extends RxPresenterBase<IfcLoginView> implements IfcLoginPresenter<IfcLoginView> {

    /**
     * Set to true only through setSyncInProgress. It is cleared on completion, in the error branch
     * of postProgress and in the stale-service check of initSubscriptions.
     */
    private boolean syncInProgress = false;
    /**
     * One completion action serves two paths: a finished sync runs it directly, and an APK update
     * event passes it to the view as the callback for after the update dialog. Both paths hide the
     * loading bar, close the activity and clear the flag.
     */
    private final Runnable runOnSyncCompleted = () -> {
        getView().setLoadingBarVisible(false);
        getView().finishActivity();
        syncInProgress = false;
    };

    public LoginPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * Chooses the reaction by event subtype. Any other ErpSyncEvent subtype does nothing here.
     */
    private void postProgress(IfcLoginView view, ErpSyncEvent event) {
        if (event instanceof ErpSyncCompletedEvent) {
            runOnSyncCompleted.run();
        } else if (event instanceof ErpSyncUpdateApkEvent) {
            view.checkPermissionThenOpenUpdateDialog(runOnSyncCompleted);
        } else if (event instanceof ErpSyncErrorEvent) {
            // On a sync error, posts LOGOUT for the user AuthManager currently holds, which undoes
            // the login from doLogin. It then re-enables the login button so the user can try
            // again.
            new LoginEventPublisher().postLoginEvent(AuthManager.getUser(), LoginEvent.Type.LOGOUT);
            getView().setLoadingBarVisible(false);
            getView().setEnableLoginButton(true);
            ErpSyncErrorEvent errEvent = (ErpSyncErrorEvent) event;
            // Chooses the dialog by error type: HTML errors open a web view, web server errors
            // open a dialog with a send option, and any other error opens the expandable dialog
            // with the throwable itself.
            if (errEvent.getError() instanceof BarAppHtmlException) {
                view.showWebViewDialog(AppDictionary.ERROR_SYNC_GETTING_DATA, errEvent.getError().getMessage());
            } else if (errEvent.getError() instanceof BarAppWebServerException) {
                view.showDialogWithSendOption(AppDictionary.ERROR_SYNC_GETTING_DATA, errEvent.getError().getMessage());
            } else {
                view.showExpandableErrorDialog(errEvent.getError(), AppDictionary.ERROR_SYNC_GETTING_DATA, ExceptionType.ERROR);
            }
            syncInProgress = false;
        }
    }

    @Override
    public void doLogin(String username, String password, AuthUserRepo authUserRepo) {
        // The login check runs on the SQL scheduler and its result is delivered on the observe
        // scheduler. A false result changes nothing on screen and shows no dialog.
        addDisposable(authUserRepo.login(username, password)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        successful -> {
                            if (successful) {
                                getView().setLoadingBarVisible(true);
                                // The view decides from the username whether to start sync. Its
                                // outcome returns only as ErpSyncEvent through the
                                // initSubscriptions subscription.
                                getView().startSyncServiceIfNotLastUser(username);
                            }
                        },
                        e -> {
                            // Login failures with a BarAppLoginException show their message with a
                            // send option; other errors show the full throwable. In both cases the
                            // error is also logged.
                            if (e instanceof BarAppLoginException) {
                                getView().showDialogWithSendOption(AppDictionary.ERROR_LOGIN_LOGIN_ATTEMPT, e.getMessage());
                            } else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOGIN_LOGIN_ATTEMPT, ExceptionType.ERROR);
                            }
                            Log.d(getClass().getName(), "error attempting to log in: " + e.toString());
                        }
                )
        );
    }

    @Override
    public void initSubscriptions() {
        // actOnView hands the current view to postProgress for each sync event.
        addDisposable(RxEventBus.getDefault().observeEvents(ErpSyncEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(event -> actOnView(view -> postProgress(view, event)))
        );
        loadIsAutocompleteEnabled();

        // sync was marked as running but the service is gone: reset the login screen
        if (syncInProgress && !getView().isServiceRunning()) {
            syncInProgress = false;
            new LoginEventPublisher().postLoginEvent(AuthManager.getUser(), LoginEvent.Type.LOGOUT);
            getView().setLoadingBarVisible(false);
            getView().setEnableLoginButton(true);
        }
    }

    @Override
    public void setSyncInProgress(boolean syncInProgress) {
        // If no caller sets this to true when sync starts, the reset in initSubscriptions never
        // fires.
        this.syncInProgress = syncInProgress;
    }

    private void loadIsAutocompleteEnabled() {
        addDisposable(appRepoFactory.getParametersRepo().getUsernamesAutocompleteParameter()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        pair -> {
                            // Only the exact value "DA" loads usernames. StringUtils.equals treats
                            // a null value as unequal, so null or any other value leaves the
                            // autocomplete adapter unset.
                            if (StringUtils.equals(pair.getVrijednost(), "DA")) {
                                loadUsernames();
                            }
                        },
                        e -> {
                            Log.d(getClass().getName(), "error getting autocomplete parameter data: " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOGIN_GETTING_AUTOCOMPLETE_PARAMETER, ExceptionType.ERROR);
                        }
                )
        );
    }

    private void loadUsernames() {
        addDisposable(appRepoFactory.getUsersRepo().getAllUsers()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        usersDb -> {
                            // Keeps the repository's order and any duplicate names. An empty user
                            // list still sets an empty adapter.
                            List<String> usernames = new ArrayList<>();
                            for (UserDb user : usersDb) {
                                usernames.add(user.getUsername());
                            }
                            getView().setUsernameAutocompleteAdapter(usernames);
                        },
                        e -> {
                            Log.d(getClass().getName(), "error getting users data: " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOGIN_GETTING_USERS, ExceptionType.ERROR);
                        }
                )
        );
    }

    @Override
    public void sendLocalSettingsData(String versionNumber, String toSend) {
        // A RestRepo is created directly here instead of through restRepoFactory.
        RestRepo repo = new RestRepo();
        // only the first 4000 characters are sent
        String curtailedBody = toSend;
        // For example, a 5000-character string keeps characters 0 to 3999, while a string of 4000
        // characters or fewer is sent as is.
        if (toSend.length() > 4000) {
            curtailedBody = toSend.substring(0, 4000);
        }
        final String finalCurtailedBody = curtailedBody;
        // The server call runs on the HTTP/SQL scheduler and has no callbacks, so the view is told
        // neither success nor failure.
        addDisposable(Completable.fromAction(() -> repo.serverLog(versionNumber, "POSTAVKE_APLIKACIJE", finalCurtailedBody))
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpSqlScheduler())
                .subscribe());
    }
}
