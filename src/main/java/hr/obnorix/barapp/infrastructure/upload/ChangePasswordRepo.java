/*
 * Changes a user's password on the server, then stores the returned hash locally and reports the
 * outcome on RxEventBus. startChangePassword makes the REST call and hands the response to
 * saveChangedPasswordData, which updates the local user record. Every outcome posts one event and
 * then runs the runOnEnd callback, which is kept in a field, so a new call replaces the callback
 * of an earlier one.
 */
package hr.obnorix.barapp.infrastructure.upload;

import android.util.Log;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.UserChangePasswordResponse;
import hr.obnorix.barapp.model.database.repositories.UsersRepo;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.passchange.ChangePasswordCompletedEvent;
import hr.obnorix.barapp.model.events.passchange.ChangePasswordErrorEvent;
import hr.obnorix.barapp.model.events.passchange.SaveNewPasswordErrorEvent;
import hr.obnorix.barapp.model.interfaces.IfcChangePasswordRepo;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;

public class ChangePasswordRepo implements IfcChangePasswordRepo {

    private static final String TAG = UploadRepo.class.getName();

    private UsersRepo usersRepo;
    private RestRepo restRepo;
    /**
     * Both the network call and the local update are subscribed and observed on this scheduler, so
     * neither runs on the caller's thread.
     */
    private Scheduler dbScheduler;
    private Disposable changePasswordDisposable, saveNewPasswordDisposable;
    private Runnable runOnEnd;

    public ChangePasswordRepo(UsersRepo usersRepo, RestRepo restRepo) {
        this.usersRepo = usersRepo;
        this.restRepo = restRepo;
        dbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
    }

    @Override
    public void startChangePassword(String username, String password, String version, Runnable runOnEnd) {
        // Kept in a field because both the error handler below and saveChangedPasswordData run it
        // when the chain ends.
        this.runOnEnd = runOnEnd;

        // RxJava 2 rejects a null returned from fromCallable, so a null response ends in the error
        // handler below rather than in saveChangedPasswordData.
        changePasswordDisposable = Single.<UserChangePasswordResponse>fromCallable(() -> {

            UserChangePasswordResponse userChangePasswordResponse = null;
            try {
                userChangePasswordResponse = restRepo.performChangePassword(username, password, version);
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(), "Error changing password performChangePassword, interruptedIOException " + e.toString());
                // Rethrown after logging so the interruption still reaches the error handler,
                // which posts ChangePasswordErrorEvent.
                throw e;
            }
            return userChangePasswordResponse;

        })
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(this::saveChangedPasswordData, error -> {

                    RxEventBus.getDefault().post(new ChangePasswordErrorEvent(error));
                    Log.d(TAG, "error changing password - " + error);
                    dispose(changePasswordDisposable);
                    runOnEnd.run();
                });

    }

    /**
     * Username and hash come from the server response, not from the caller's input, so the stored
     * hash is the one the server returned.
     */
    private void saveChangedPasswordData(UserChangePasswordResponse userChangePasswordResponse) {

        saveNewPasswordDisposable = usersRepo.updateUserPassword(userChangePasswordResponse.getUsername(), userChangePasswordResponse.getHashPass())
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(() -> {

                    RxEventBus.getDefault().post(new ChangePasswordCompletedEvent());
                    dispose(saveNewPasswordDisposable);
                    runOnEnd.run();
                }, error -> {

                    RxEventBus.getDefault().post(new SaveNewPasswordErrorEvent(error));
                    Log.d(TAG, "error saving password - " + error);
                    dispose(saveNewPasswordDisposable);
                    runOnEnd.run();
                });

    }

    /**
     * Null entries are skipped, so a field that was never assigned can be passed.
     */
    private void dispose(Disposable... disposables) {
        for (Disposable disposable : disposables)
            if (disposable != null)
                disposable.dispose();
    }
}
