/*
 * Started service that reads a username, a new password and an app version from its start intent
 * and hands them to a ChangePasswordRepo built from a UsersRepo and a RestRepo. Its own stopSelf
 * is passed along as the completion callback, so the service keeps running until the repo calls
 * it.
 */
package hr.obnorix.barapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.upload.ChangePasswordRepo;
import hr.obnorix.barapp.model.database.repositories.UsersRepo;

public class ChangePasswordService extends Service {

    private static final String TAG = ChangePasswordService.class.getName();

    public static final String USERNAME_TAG = "username tag";
    public static final String NEW_PASSWORD_TAG = "new password tag";
    public static final String APP_VERSION_TAG = "app version tag";


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG,"onStartCommand");
        // Called directly from onStartCommand on the main thread, so any long work has to be done
        // asynchronously by the repo.
        onHandleIntent(intent);
        // Not sticky: if the process is killed, the system does not restart the service to redo
        // this request.
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String username = intent.getStringExtra(USERNAME_TAG);
            String new_password = intent.getStringExtra(NEW_PASSWORD_TAG);
            String appVersion = intent.getStringExtra(APP_VERSION_TAG);

            UsersRepo userRepo = new UsersRepo(getApplicationContext());
            RestRepo restRepo = new RestRepo();
            ChangePasswordRepo changePasswordRepo = new ChangePasswordRepo(userRepo,restRepo);

            // Missing string extras arrive as null and are forwarded unchecked.
            changePasswordRepo.startChangePassword(username, new_password, appVersion, this::stopSelf);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG,"destroyed");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
