/*
 * Application class that applies the stored settings and locale before any component runs, keeps a
 * persistent device id, and turns any uncaught exception into a relaunch of MainActivity plus a
 * high-importance notification that opens GlobalExceptionActivity with the stack trace. It also
 * watches the process lifecycle: while the app is in the background, the runnable carried by an
 * ErpSyncInBackgroundEvent is parked in a static field, and the next ON_START runs it once and
 * clears it. The lifecycle callbacks and the event subscriber both run on the main thread, so the
 * two static fields are touched only there.
 */
package hr.obnorix.barapp.application;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.MainActivity;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.sync.ErpSyncInBackgroundEvent;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.ML;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class BarApp extends Application implements LifecycleObserver {

    /**
     * The channel created on Android O and later and the notification builder use this same id; on
     * those versions a notification posted to a channel that does not exist is not shown.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "channel_id";
    private static final String CHANNEL_NAME = "Exception Notification";
    private static final String NOT_AVAILABLE = "N/A";

    /**
     * Holds at most one pending action; a later background event overwrites an earlier one before
     * the app returns.
     */
    private static Runnable backToForegroundRunnable;
    /**
     * Starts false, so events arriving before the first process ON_START are parked rather than
     * ignored.
     */
    private static boolean appInForeground;

    @Override
    protected void attachBaseContext(Context base) {
        // Settings are read through the raw base context because this Application has no base
        // context of its own until super.attachBaseContext returns; the locale-adjusted context is
        // the one attached.
        LocalSettings.getInstance().loadSettings(base);
        super.attachBaseContext(LocalSettings.updateContextConfigurationLocale(base));
        // getResources works only once the base context is attached, so ML is initialized last,
        // from the locale-adjusted resources.
        ML.initialize(getResources());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The id is recomputed on every start and written back only when it differs from the
        // stored value (a stored null also differs).
        String deviceId_3 = getDeviceId_2();
        String deviceId_4 = LocalSettings.getInstance().getAndroidDeviceId();
        if(!deviceId_3.equals(deviceId_4)){
            LocalSettings.getInstance().setAndroidDeviceId(deviceId_3, getApplicationContext());
        }

        // Setup handler for uncaught exceptions.
        final Thread.UncaughtExceptionHandler defaultErrorHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is captured first so it can still be called at the end of
        // this one.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.d("MainError", throwable.toString());
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TASK drops the existing back stack so MainActivity is alone in the task.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            showExceptionNotification(ExceptionUtils.getStackTrace(throwable));

            // The relaunch and notification are issued before handing over, because the platform's
            // default handler normally ends the process; with no previous handler the process is
            // killed directly.
            if (defaultErrorHandler != null) {
                defaultErrorHandler.uncaughtException(thread, throwable);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        // Registers the annotated methods below for process-wide start and stop, not for a single
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Observing on the main thread keeps writes to backToForegroundRunnable on the same thread
        // that onAppForegrounded reads it from.
        RxEventBus.getDefault()
                .observeEvents(ErpSyncInBackgroundEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(event -> {
                    // In the foreground the runnable is ignored here; it is stored only while
                    // backgrounded.
                    if (!appInForeground) {
                        backToForegroundRunnable = event.getRunOnBackToForeground();
                    }
                });


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocalSettings.updateContextConfigurationLocale(getApplicationContext());
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP only after the last activity stops, with a short delay,
     * so moving between activities does not count as backgrounding.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        appInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        appInForeground = true;
        // Cleared after running so the same action is not repeated on a later return.
        if (backToForegroundRunnable != null) {
            backToForegroundRunnable.run();
            backToForegroundRunnable = null;
        }
    }

    private void showExceptionNotification(String message) {
        //Prepare Notification Channel:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; the channel is created on each call with the
            // same id, and high importance lets the notification appear as a heads-up alert.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }

        //Prepare Notification:
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationCompatBuilder.setContentTitle(getResources().getString(R.string.general_error));
        notificationCompatBuilder.setContentText(message);
        notificationCompatBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notificationCompatBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
        notificationCompatBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_round_big));

        // Tapping opens GlobalExceptionActivity with the trace and the username, or a
        // not-logged-in text when AuthManager has no user.
        Intent intent = new Intent(this, GlobalExceptionActivity.class);
        intent.putExtra(GlobalExceptionActivity.EXTRA_MY_EXCEPTION_MESSAGE, message);
        intent.putExtra(GlobalExceptionActivity.EXTRA_MY_EXCEPTION_USER, AuthManager.getUser() != null ?
                AuthManager.getUser().getUsername() : getResources().getString(R.string.info_user_not_logged_in));
        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with request code 1001, so the
        // extras carry the latest trace.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1001, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        notificationCompatBuilder.setContentIntent(pendingIntent);

        Notification notification = notificationCompatBuilder.build();
        // The fixed notification id 1 makes each new crash replace the previous crash
        // notification.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(1, notification);
    }


    // Device ID generated from device info and ANDROID_ID
    private String getDeviceId_2() {
        // Joins model, hardware, build id and serial, then a dash and ANDROID_ID, and hashes the
        // text into a name-based UUID, so the same inputs always give the same id.
        String deviceId;

        //Prepare 2 different things from which deviceID will be generated with:
        // 1. Build.SERIAL;
        if (Build.SERIAL != null) {
            deviceId = Build.MODEL + Build.HARDWARE + Build.ID + Build.SERIAL;
        } else {
            // With no serial the text is just the dash followed by ANDROID_ID.
            deviceId = "";
        }

        //2. Get local services - ANDROID_ID
        deviceId += "-" +
                (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) != null ?
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) :
                        "");

        // Create UUID from the deviceId. If it is empty, return NOT_AVAILABLE
        if (deviceId == null || deviceId.isEmpty()) {
            return NOT_AVAILABLE;
        }

        // nameUUIDFromBytes gives an MD5-based version 3 UUID in the standard 36-character form,
        // whatever the input length.
        return UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
    }
}
