package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import erpstub.ErpServer;
import host.PairedDevices;
import host.Phone;
import host.PhoneApps;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.LoginActivity;
import hr.obnorix.barapp.activities.MainActivity;
import hr.obnorix.barapp.application.BarApp;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the job tests share: the ERP stand-in on a free port (with its seed), the app pointed at it,
 * host.Phone for the phone, and the steps a person takes to get to a job (users sync, login,
 * master-data sync), all through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestBase.App.class, qualifiers = "w360dp-h640dp-xxhdpi") // the screen of host.PhoneHost
public abstract class JobTestBase {

    protected static ErpServer erp;

    /** BarApp, with the web service port set in its preferences before BarApp loads its settings. */
    public static class App extends BarApp {
        @Override
        protected void attachBaseContext(Context base) {
            PreferenceManager.getDefaultSharedPreferences(base).edit()
                    .putString("Web Service Port", String.valueOf(erp.port())).commit();
            super.attachBaseContext(base);
        }
    }

    @BeforeClass
    public static void startErp() throws IOException {
        erp = ErpServer.start(0, "barapp/", "barapp", "barapp", Paths.get("stubs/erp/seed.json"));
    }

    @AfterClass
    public static void stopErp() {
        erp.stop();
    }

    protected Phone phone;
    protected MainActivity main;

    @Before
    public void startPhone() {
        // Each test is a fresh install: the app's database and logged-in user are process-wide
        // singletons that would otherwise carry over from the test before (Robolectric keeps statics).
        BarAppRoomDatabase db = ReflectionHelpers.getStaticField(BarAppRoomDatabase.class, "instance");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(BarAppRoomDatabase.class, "instance", null);
        }
        Object auth = ReflectionHelpers.getStaticField(AuthManager.class, "instance");
        if (auth != null) {
            ReflectionHelpers.setField(auth, "authUserDb", null);
        }
        phone = new Phone(true);
        main = (MainActivity) phone.launch();
    }

    @After
    public void closePhone() {
        phone.close();
    }

    /** Users sync from the settings menu, then login as the given user on the login screen. */
    protected void syncUsersAndLogin(String user, String password) {
        settingsMenu(R.id.actionStartUsersSync);
        assertTrue(phone.waitIdle(60_000));
        tap(main.findViewById(R.id.loginLogoutButton));
        LoginActivity login = (LoginActivity) phone.top();
        type(login.findViewById(R.id.loginUsername), user);
        type(login.findViewById(R.id.loginPassword), password);
        tap(login.findViewById(R.id.loginConfirmButton));
        assertTrue(phone.waitIdle(60_000));
    }

    /** Main's Sync button, then the delta sync of the sync menu, choosing all cost centres in its dialog if asked. */
    protected void syncMasterData() {
        tap(main.findViewById(R.id.syncButton));
        tap(phone.top().findViewById(R.id.activity_sync_menu_delta_sync_button));
        assertTrue(phone.waitIdle(120_000));
        View all = phone.topWindow().findViewById(R.id.dialog_cost_centers_selector_locations_select_all_check_box);
        if (all != null && all.isShown()) {
            tap(all);
            tap(phone.topWindow().findViewById(R.id.dialog_cost_center_selector_start_sync_button));
        }
        assertTrue(phone.waitIdle(120_000));
    }

    /** Admin settings -> update settings: the stand-in's update path and the given Basic credentials, as a person sets them. */
    protected void setUpdateSource(String user, String password) {
        openAdminSettings();
        pref(main.getString(R.string.admin_settings_update_apk_title));
        edit("Download Path", "http://localhost:" + erp.port() + "/barapp/apk/");
        edit("Http Autentikacija Korisnicko Ime", user);
        edit(main.getString(R.string.admin_settings_update_apk_basic_http_authentication_password_key), password);
        back();
        back();
    }

    protected void openAdminSettings() {
        settingsMenu(R.id.actionOpenAdminSettings);
        View dialog = phone.topWindow();
        type(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text), "admin");
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
    }

    /** Taps a preference row (by key or title). */
    protected void pref(String keyOrTitle) {
        Preference p = phone.findPreference(keyOrTitle);
        assertNotNull("preference not shown: " + keyOrTitle, p);
        assertTrue(phone.tapPreference(p));
        phone.settle();
    }

    /** A text preference: tap it, type into its dialog, OK. */
    protected void edit(String keyOrTitle, String text) {
        pref(keyOrTitle);
        View dialog = phone.topWindow();
        type(dialog.findViewById(android.R.id.edit), text);
        tap(dialog.findViewById(android.R.id.button1));
    }

    /** The device settings: the scale type Bluetooth and the phone's paired scale chosen (job 8). */
    protected void chooseBluetoothScale() {
        Context c = phone.app();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.admin_settings_scale_type_key), c.getString(R.string.scale_type_bluetooth)).commit();
        LocalSettings.getInstance().setBluetoothScaleName(PairedDevices.SCALE, c);
        LocalSettings.getInstance().loadSettings(c);
    }

    /** The device settings: the scanner type Bluetooth and the phone's paired scanner chosen (job 8). */
    protected void chooseBluetoothScanner() {
        Context c = phone.app();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.admin_settings_scanner_type_key), c.getString(R.string.scanner_type_bluetooth)).commit();
        LocalSettings.getInstance().setBluetoothScannerName(PairedDevices.SCANNER, c);
        LocalSettings.getInstance().loadSettings(c);
    }

    protected void settingsMenu(int item) {
        tap(main.findViewById(R.id.settingsDropDownMenu));
        assertTrue(phone.choosePopupItem(mi -> mi.getItemId() == item));
        phone.settle();
    }

    /** An item of the current screen's options menu, as a tap on it in the toolbar or its overflow. */
    protected void menu(int item) {
        Activity a = phone.top();
        MenuItem mi = phone.toolbar() != null ? phone.toolbar().getMenu().findItem(item) : null;
        assertTrue("menu item not shown", mi != null && mi.isVisible() && mi.isEnabled());
        phone.guard(() -> a.onOptionsItemSelected(mi));
        phone.settle();
    }

    protected void type(View v, String text) {
        phone.guard(() -> ((TextView) v).setText(text));
        phone.settle();
    }

    protected void tap(View v) {
        assertTrue("not shown and enabled: " + Phone.idName(v), v.isShown() && v.isEnabled());
        if (underSnackbar(v)) {
            awaitSnackbarGone();
        }
        assertTrue("under a window in front: " + Phone.idName(v), phone.tap(v));
        phone.settle();
    }

    /** The first tap on the microphone asks for it (allowed), the next listens, and the phone's recognizer hears the phrase. */
    protected void speak(View mic, String phrase) {
        tap(mic);
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), phone.permissionsAsked());
        phone.answerPermissions(true);
        phone.settle();
        tap(mic);
        assertNull(PhoneApps.say(phone, phrase));
    }

    /** True if the message at the bottom of the screen lies over the middle of v. */
    private boolean underSnackbar(View v) {
        View text = phone.findById("snackbar_text");
        android.graphics.Rect bar = new android.graphics.Rect();
        android.graphics.Rect at = new android.graphics.Rect();
        return text != null && text.getRootView() == v.getRootView() && ((View) text.getParent()).getGlobalVisibleRect(bar)
                && v.getGlobalVisibleRect(at) && bar.contains(at.centerX(), at.centerY());
    }

    /** A person waits for the message at the bottom of the screen to go, which covers what is under it. */
    private void awaitSnackbarGone() {
        for (int i = 0; i < 100 && phone.findById("snackbar_text") != null; i++) {
            phone.advance(100);
        }
    }

    protected void back() {
        phone.guard(() -> phone.top().onBackPressed());
        phone.settle();
    }

    /** True if the picture has a drawn (opaque, dark) pixel, as a signature stroke leaves. */
    protected static boolean hasInk(byte[] picture) {
        android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeByteArray(picture, 0, picture.length);
        for (int y = 0; b != null && y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if (android.graphics.Color.alpha(c) > 128 && android.graphics.Color.red(c) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void assertMessage(String text) {
        String all = String.join("\n", phone.takeMessages());
        assertTrue("expected \"" + text + "\" among: " + all, all.contains(text));
    }
}
