/*
 * HOST STAND-IN: the app's process as the phone starts it anew. On a phone, an app that ends its
 * own process (Process.killProcess) loses every static of its classes; the next launch starts a new
 * process: the Application is attached to its context and created again, with the app's settings
 * (SharedPreferences) and database files kept. Under Robolectric the JVM and the app's classes stay,
 * so this class gives them back the statics a new process starts with and runs the Application's
 * start again. The two classes whose statics are final (texts read once, the event bus) are
 * instrumented by Robolectric (src/test/resources/robolectric.properties) so their static
 * initializers can run again. Used by host.Phone.
 */
package host;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import hr.obnorix.barapp.application.BarApp;
import hr.obnorix.barapp.infrastructure.rest.RetrofitInstance;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.auth.presenters.UserLoggedInPresenter;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.utils.scales.BluetoothScale;
import hr.obnorix.barapp.model.utils.scanners.BluetoothConnection;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.AudioUtils;
import hr.obnorix.barapp.utils.ViewUtils;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCodeParser;

import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

final class AppProcess {

    private AppProcess() {
    }

    /** The app's process ended: its open database file is closed, as the kernel closes a dead process's files. */
    static void ended() {
        BarAppRoomDatabase db = ReflectionHelpers.getStaticField(BarAppRoomDatabase.class, "instance");
        if (db != null) {
            db.close();
        }
    }

    /** A new process for the app: fresh statics, then the Application attached and created. */
    static void start(Application app) throws ReflectiveOperationException {
        Object[][] statics = {
                {BarAppRoomDatabase.class, "instance", null},
                {AuthManager.class, "instance", null},
                {UserLoggedInPresenter.class, "instance", null},
                {LocalSettings.class, "sInstance", null},
                {LocalSettings.class, "localeSelectedLanguage", null},
                {LocalSettings.class, "localeSelectedCountry", null},
                {BarApp.class, "backToForegroundRunnable", null},
                {BarApp.class, "appInForeground", false},
                {RetrofitInstance.class, "retrofit", null},
                {RetrofitInstance.class, "baseUrl", null},
                {RetrofitInstance.class, "restServerInfo", null},
                {BarAppQrCodeParser.class, "instance", null},
                {ViewUtils.class, "toast", null},
                {AudioUtils.class, "toneGen", null},
                {BluetoothConnection.class, "socket", null},
                {BluetoothScale.class, "outputStream", null},
                {BluetoothScale.class, "inputStream", null},
                {BluetoothScale.class, "btSocket", null},
                {BluetoothScale.class, "btAdapter", null},
                {BluetoothScale.class, "btDevice", null},
                {BluetoothScale.class, "isBluetoothEnabled", false},
        };
        for (Object[] s : statics) {
            ReflectionHelpers.setStaticField((Class<?>) s[0], (String) s[1], s[2]);
        }
        RobolectricInternals.performStaticInitialization(RxEventBus.class);
        // As the phone starts a process: the Application gets its context (BarApp loads its
        // settings and applies their locale there), then onCreate.
        Context base = app.getBaseContext();
        ReflectionHelpers.setField(ContextWrapper.class, app, "mBase", null);
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach", ClassParameter.from(Context.class, base));
        // The texts AppDictionary reads once, read as a new process reads them (in its language).
        RobolectricInternals.performStaticInitialization(AppDictionary.class);
        app.onCreate();
    }
}
