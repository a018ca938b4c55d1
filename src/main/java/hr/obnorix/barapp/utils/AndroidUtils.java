package hr.obnorix.barapp.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Android system helpers.
 */
public class AndroidUtils {

    /**
     * True when a service of the given class is running. getRunningServices still reports the
     * caller's own services, which is all this app asks about.
     */
    public static boolean isAndroidServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
