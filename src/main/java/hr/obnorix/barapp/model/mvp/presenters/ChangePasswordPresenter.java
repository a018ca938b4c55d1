/*
 * Checks a user's old password against the local user repository and, when it matches, asks the
 * view to start a service that performs the change. The outcome returns asynchronously as
 * ChangePassEvent objects on RxEventBus, which initSubscriptions routes to postChangePassInfo to
 * show success or the matching error dialog. The loading bar is shown when a request starts. It is
 * hidden only on a wrong password, on a lookup error, or when any change-password event arrives.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.passchange.ChangePassEvent;
import hr.obnorix.barapp.model.events.passchange.ChangePasswordCompletedEvent;
import hr.obnorix.barapp.model.events.passchange.ChangePasswordErrorEvent;
import hr.obnorix.barapp.model.events.passchange.SaveNewPasswordErrorEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcChangePasswordPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcChangePasswordView;
import hr.obnorix.barapp.utils.AppDictionary;

import org.apache.commons.lang3.StringUtils;

public class ChangePasswordPresenter extends RxPresenterBase<IfcChangePasswordView>
        implements IfcChangePasswordPresenter<IfcChangePasswordView> {
    // constructor
    ///////////////////////////////////////////////////////////////////////////
    public ChangePasswordPresenter(IfcAppRepoFactory appRepoFactory,
                                   IfcRestRepoFactory restRepoFactory,
                                   IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // If the service is already running when subscriptions are set up, the bar is shown again
        // so that a request started earlier still appears in progress. The next event handled by
        // postChangePassInfo hides it.
        if (getView().isServiceRunning()) {
            getView().setLoadingBarVisible(true);
        }

        // Events are handled on the observe-on scheduler and passed through actOnView before
        // postChangePassInfo runs.
        addDisposable(RxEventBus.getDefault().observeEvents(ChangePassEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(event -> actOnView(view -> postChangePassInfo(event))));
    }

    /**
     * Maps each event type to the view. Change errors from HTML go to a web view, web server
     * errors go to a dialog with a send option, and other throwables and new-password save errors
     * go to the expandable dialog. An event of any other subtype only hides the bar.
     */
    private void postChangePassInfo(ChangePassEvent event) {
        if (event instanceof ChangePasswordCompletedEvent) {
            getView().passwordChanged();
        } else if (event instanceof ChangePasswordErrorEvent) {
            Throwable throwable = ((ChangePasswordErrorEvent) event).getThrowable();
            if (throwable instanceof BarAppHtmlException) {
                getView().showWebViewDialog(AppDictionary.ERROR_CHANGE_PASS_WEB_SERVICE_REQUEST, throwable.getMessage());
            } else if (throwable instanceof BarAppWebServerException) {
                getView().showDialogWithSendOption(AppDictionary.ERROR_CHANGE_PASS_WEB_SERVICE_REQUEST, throwable.getMessage());
            } else {
                getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_CHANGE_PASS_WEB_SERVICE_REQUEST,
                        ExceptionType.ERROR);
            }
        } else if (event instanceof SaveNewPasswordErrorEvent) {
            getView().showExpandableErrorDialog(((SaveNewPasswordErrorEvent) event).getThrowable(),
                    AppDictionary.ERROR_CHANGE_PASS_SAVING_NEW_PASS, ExceptionType.ERROR);
        }

        // Runs for every event, ending the loading state started by
        // checkIfCorrectPasswordAndSendChangeRequest or initSubscriptions.
        getView().setLoadingBarVisible(false);
    }

    @Override
    public void checkIfCorrectPassword(final String username, final String password) {
        // isEmpty is true for both null and "", so no lookup is made, and the empty message clears
        // any earlier warning.
        if (StringUtils.isEmpty(password)) {
            getView().showOldPasswordErrorMsgTextView("");
        } else {
            addDisposable(appRepoFactory.getDbUserRepo().isUserValidSingle(username, password)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(isValid -> {
                        // A valid password clears the warning; an invalid one shows it. This check
                        // never starts the change.
                        if (!isValid) {
                            getView().showOldPasswordErrorMsgTextView(AppDictionary.WARNING_CHANGE_PASS_WRONG_OLD_PASS);
                        } else {
                            getView().showOldPasswordErrorMsgTextView("");
                        }
                    }, e -> {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_CHANGE_PASS_CHECKING_OLD_PASS,
                                ExceptionType.ERROR);
                        Log.d(this.getClass().getName(), "Greška pri provjeri lozinke" + e.toString());
                    }));
        }
    }

    @Override
    public void checkIfCorrectPasswordAndSendChangeRequest(final String username, final String oldPassword,
                                                           final String newPassword) {
        // On a valid password the bar stays visible until the service reports back through an
        // event.
        getView().setLoadingBarVisible(true);
        // Unlike checkIfCorrectPassword, this always queries the repository, even for an empty old
        // password.
        addDisposable(appRepoFactory.getDbUserRepo().isUserValidSingle(username, oldPassword)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(isValid -> {
                    if (!isValid) {
                        getView().showOldPasswordErrorMsgTextView(AppDictionary.WARNING_CHANGE_PASS_WRONG_OLD_PASS);
                        getView().setLoadingBarVisible(false);
                    } else {
                        getView().showOldPasswordErrorMsgTextView("");
                        // Only the new password and username go to the service; the old one was
                        // checked locally just above.
                        getView().startChangePasswordService(username, newPassword);
                    }
                }, e -> {
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_CHANGE_PASS_CHECKING_OLD_PASS,
                            ExceptionType.ERROR);
                    Log.d(this.getClass().getName(), "Greška pri provjeri lozinke" + e.toString());
                    getView().setLoadingBarVisible(false);
                }));
    }
}
