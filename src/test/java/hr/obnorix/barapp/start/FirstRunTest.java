package hr.obnorix.barapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.preference.EditTextPreference;

import erpstub.ErpServer;
import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.AdminSettingsActivity;
import hr.obnorix.barapp.activities.LoginActivity;
import hr.obnorix.barapp.activities.MainActivity;
import hr.obnorix.barapp.application.BarApp;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first run, through the app's own screens: logged out, admin settings behind the admin
 * password, web service settings and their connection check against the ERP stand-in, the users
 * sync (device registration), login (wrong and right), logout. host.Phone stands for the phone
 * (it starts the activities and services the app asks for and lets background work run).
 */
@RunWith(RobolectricTestRunner.class)
// A first run is a fresh process: the extra instrumented package only gives this class a sandbox
// (class loader) of its own, so no app statics (logged-in user, database) come from other tests.
@Config(application = FirstRunTest.App.class, instrumentedPackages = "hr.obnorix.barapp.start", qualifiers = "w360dp-h640dp-xxhdpi")
public class FirstRunTest {

    private static ErpServer erp;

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

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone(true);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void firstRun() {
        MainActivity main = (MainActivity) phone.launch();
        assertLoggedIn(main, false);

        // Admin settings: the wrong password gets the app's message, the right one the screen.
        settingsMenu(main, R.id.actionOpenAdminSettings);
        adminPassword("wrong");
        assertMessage(main.getString(R.string.wrong_password));
        adminPassword("admin");
        Activity admin = phone.top();
        assertEquals(AdminSettingsActivity.class, admin.getClass());

        // Web service settings point at the stand-in; "check connection" answers.
        assertTrue(phone.tapPreference(phone.findPreference(admin.getString(R.string.admin_settings_web_service_key))));
        phone.settle();
        assertEquals("localhost", ((EditTextPreference) phone.findPreference("Web Service Host")).getText());
        assertEquals(String.valueOf(erp.port()), ((EditTextPreference) phone.findPreference("Web Service Port")).getText());
        phone.takeMessages();
        assertTrue(phone.tapPreference(phone.findPreference(admin.getString(R.string.admin_settings_check_connection_button_key))));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(admin.getString(R.string.info_ping_ok));
        back();
        back();
        assertSame(main, phone.top());

        // Users sync registers the device and loads the users.
        settingsMenu(main, R.id.actionStartUsersSync);
        assertTrue(phone.waitIdle(60_000));
        assertSame(main, phone.top());
        assertNotEquals(-1, LocalSettings.getInstance().getErpId());

        // Login: empty fields and a wrong password get the app's messages; the right one logs in.
        tap(main.findViewById(R.id.loginLogoutButton));
        LoginActivity login = (LoginActivity) phone.top();
        login(login, "", "");
        assertMessage(login.getString(R.string.login_non_existing_user));
        login(login, "marko", "wrong");
        assertMessage(login.getString(R.string.login_wrong_password));
        login(login, "marko", "marko123");
        assertTrue(phone.waitIdle(60_000));
        assertSame(main, phone.top());
        assertLoggedIn(main, true);

        // Logout, after the app's confirmation.
        tap(main.findViewById(R.id.loginLogoutButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        phone.waitIdle(10_000);
        assertLoggedIn(main, false);
    }

    private void assertLoggedIn(MainActivity main, boolean in) {
        assertEquals(in, main.findViewById(R.id.syncButton).isEnabled());
        assertEquals(in, main.findViewById(R.id.listsButton).isEnabled());
        assertEquals(in, main.findViewById(R.id.additionalFeaturesButton).isEnabled());
        assertEquals(main.getString(in ? R.string.logout_button : R.string.login_button),
                ((TextView) main.findViewById(R.id.loginLogoutButton)).getText().toString());
    }

    private void settingsMenu(MainActivity main, int item) {
        tap(main.findViewById(R.id.settingsDropDownMenu));
        assertTrue(phone.choosePopupItem(mi -> mi.getItemId() == item));
    }

    private void adminPassword(String password) {
        View dialog = phone.topWindow();
        ((TextView) dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text)).setText(password);
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
    }

    private void login(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.loginUsername)).setText(user);
        ((TextView) login.findViewById(R.id.loginPassword)).setText(password);
        tap(login.findViewById(R.id.loginConfirmButton));
        phone.waitIdle(30_000);
    }

    private void tap(View v) {
        assertTrue(v.isShown() && v.isEnabled() && phone.tap(v));
        phone.settle();
    }

    private void back() {
        phone.guard(() -> phone.top().onBackPressed());
        phone.settle();
    }

    private void assertMessage(String text) {
        String all = String.join("\n", phone.takeMessages());
        assertTrue("expected \"" + text + "\" among: " + all, all.contains(text));
    }
}
