/*
 * Started service that reads download parameters from its intent, including basic-auth
 * credentials, a download URL and version values. It passes them to a DownloadApkRepo built on the
 * application context, together with stopSelf as the callback. The service therefore runs until
 * that repo invokes stopSelf.
 */
package hr.obnorix.barapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.download.DownloadApkRepo;

public class DownloadApkService extends Service {

    public static final String ANDROID_VERSION = "android version";
    public static final String APP_VERSION = "app version";
    public static final String DOWNLOAD_URL = "download URL";
    public static final String UPDATE_APK = "update apk";
    public static final String HTTP_BASIC_AUTHENTICATION_USERNAME = "basic http auth username";
    public static final String HTTP_BASIC_AUTHENTICATION_PASSWORD = "basic http auth password";
    private static final String TAG = DownloadApkService.class.getName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        onHandleIntent(intent);
        // START_NOT_STICKY means a killed process is not restarted to repeat the download.
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String httpBasicAuthUsername = intent.getStringExtra(HTTP_BASIC_AUTHENTICATION_USERNAME);
            String httpBasicAuthPassword = intent.getStringExtra(HTTP_BASIC_AUTHENTICATION_PASSWORD);
            String downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
            String update_apk = intent.getStringExtra(UPDATE_APK);
            // An absent Android version extra arrives as -1, and absent string extras arrive as
            // null.
            int android_version = intent.getIntExtra(ANDROID_VERSION, -1);
            String app_version = intent.getStringExtra(APP_VERSION);

            DownloadApkRepo remoteSyncRepo = new DownloadApkRepo(getApplicationContext());

            // The no-argument stopSelf stops the service even if another start request arrived in
            // the meantime.
            remoteSyncRepo.startDownloadApk(httpBasicAuthUsername, httpBasicAuthPassword, downloadUrl, update_apk, android_version, app_version, this::stopSelf);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "destroyed");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
