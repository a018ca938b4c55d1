package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.AboutActivity;
import hr.obnorix.barapp.activities.MainActivity;
import hr.obnorix.barapp.activities.UserSettingsActivity;
import hr.obnorix.barapp.settings.LocalSettings;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

/**
 * Group A, settings side: APK update source (5), SMTP settings (6), app preferences (7),
 * peripherals (8) and About (10), each walked through the app's own screens.
 */
public class SettingsJobsTest extends JobTestBase {

    /** Job 5: the update source set in admin settings is where "Download APK" downloads from, with its Basic auth. */
    @Test
    public void apkUpdateSourceIsWhatTheUpdateDownloads() {
        openAdminSettings();
        pref(main.getString(R.string.admin_settings_update_apk_title));
        edit("Download Path", "https://updates.example/barapp/");
        edit("Apk", "BarApp-59.apk");
        edit("Http Autentikacija Korisnicko Ime", "upd");
        edit(main.getString(R.string.admin_settings_update_apk_basic_http_authentication_password_key), "tajna");
        assertEquals("https://updates.example/barapp/", String.valueOf(phone.findPreference("Download Path").getSummary()));
        assertNotEquals("tajna", String.valueOf(phone.findPreference(
                main.getString(R.string.admin_settings_update_apk_basic_http_authentication_password_key)).getSummary()));
        back();
        back();

        settingsMenu(R.id.actionDownloadApk);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), phone.permissionsAsked());
        phone.answerPermissions(true);
        phone.settle();
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        DownloadManager.Request r = lastDownload();
        assertEquals("https://updates.example/barapp/BarApp-59.apk", shadowOf(r).getUri().toString());
        String auth = null;
        for (Pair<String, String> h : shadowOf(r).getRequestHeaders()) {
            if (h.first.equals("Authorization")) {
                auth = h.second.trim(); // the app's Base64 flags leave a line break at the end
            }
        }
        assertEquals("Basic " + java.util.Base64.getEncoder().encodeToString("upd:tajna".getBytes(StandardCharsets.UTF_8)), auth);
    }

    /** Job 6: the SMTP settings are kept, and go to the server with the settings dump at a new user's login (no other code reads them). */
    @Test
    public void smtpSettingsAreKeptAndReported() {
        openAdminSettings();
        pref(main.getString(R.string.admin_settings_smtp_title));
        edit("SMTP Host", "smtp.primjer.hr");
        edit("SMTP Port", "465");
        edit("SMTP Lozinka", "smtp-tajna");
        edit("Email Lozinka", "mail-tajna");
        assertEquals("smtp.primjer.hr", LocalSettings.getInstance().getSmtpHost());
        assertEquals("465", LocalSettings.getInstance().getSmtpPort());
        back();
        back();
        syncUsersAndLogin("marko", "marko123");
        String dump = SyncJobsTest.lastLog("POSTAVKE_APLIKACIJE");
        assertTrue(dump, dump.contains("sMTPHost='smtp.primjer.hr', sMTPPort='465'"));
        assertTrue(dump, dump.contains("sMTPPassword='smtp-tajna', emailPassword='mail-tajna', "));
    }

    /** Job 7: a theme chosen in Settings asks for a restart and the next screen opens in it. */
    @Test
    public void chosenThemeAppliesToNextScreen() {
        settingsMenu(R.id.actionOpenSettings);
        assertEquals(UserSettingsActivity.class, phone.top().getClass());
        pref(main.getString(R.string.settings_themes_key));
        String dark = main.getResources().getStringArray(R.array.settings_themes_array)[4];
        choose(dark);
        assertMessage(main.getString(R.string.settings_restart_needed));
        assertEquals(dark, String.valueOf(phone.findPreference(main.getString(R.string.settings_themes_key)).getSummary()));
        back();
        settingsMenu(R.id.actionOpenAbout);
        int theme = ReflectionHelpers.callInstanceMethod(phone.top(), "getThemeResId");
        assertTrue(theme == R.style.AppThemeDark_SilverBlue || theme == R.style.AppThemeWithActionBarDark_SilverBlue);
    }

    /**
     * Job 7: the language chosen in Settings (after a theme) and Restart: the app's process ends, and
     * started again its screens are in that language, in the theme chosen before.
     */
    @Test
    public void chosenLanguageAndThemeApplyAfterRestart() {
        settingsMenu(R.id.actionOpenSettings);
        pref(main.getString(R.string.settings_themes_key));
        choose(main.getResources().getStringArray(R.array.settings_themes_array)[4]);
        String restartNeeded = main.getString(R.string.settings_restart_needed);
        pref(main.getString(R.string.settings_application_language_key));
        choose(main.getString(R.string.settings_application_language_slo_key));
        assertMessage(restartNeeded);
        tap(phone.findById("snackbar_action"));
        assertNull(phone.top());

        main = (MainActivity) phone.launch();
        Resources sl = resources("sl");
        Resources hr = resources("hr");
        for (int[] t : new int[][]{{R.id.syncButton, R.string.lbl_sync}, {R.id.partial_user_info_username_text_view, R.string.info_user_not_logged_in}}) {
            assertNotEquals(hr.getString(t[1]), sl.getString(t[1]));
            assertEquals(sl.getString(t[1]), text(main, t[0]));
        }
        int theme = ReflectionHelpers.callInstanceMethod(main, "getThemeResId");
        assertTrue(theme == R.style.AppThemeDark_SilverBlue || theme == R.style.AppThemeWithActionBarDark_SilverBlue);
        settingsMenu(R.id.actionOpenSettings);
        assertEquals(sl.getStringArray(R.array.settings_themes_array)[4],
                String.valueOf(phone.findPreference(main.getString(R.string.settings_themes_key)).getSummary()));
    }

    /** Job 8: scanner, scale and printer set to Bluetooth, each paired device picked from the phone's bonded devices. */
    @Test
    public void peripheralsArePickedFromPairedDevices() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        shadowOf(bt).setBondedDevices(new LinkedHashSet<>(Arrays.asList(
                device("00:11:22:33:44:01", "Scanner-A"), device("00:11:22:33:44:02", "Vaga-B"), device("00:11:22:33:44:03", "SPP-R310"))));
        settingsMenu(R.id.actionOpenSettings);
        pref(main.getString(R.string.admin_settings_device_settings_title));

        pref(main.getString(R.string.admin_settings_scanner_settings_title));
        pref(main.getString(R.string.admin_settings_scanner_type_key));
        choose(main.getString(R.string.scanner_type_bluetooth));
        choose("Scanner-A");
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertEquals("Bluetooth", LocalSettings.getInstance().getTypeOfScanner());
        assertEquals("Scanner-A", LocalSettings.getInstance().getBluetoothScannerName());
        Preference picker = phone.findPreference(main.getString(R.string.admin_settings_select_bluetooth_scanner_button_key));
        assertTrue(picker.isEnabled());
        assertEquals("Scanner-A", String.valueOf(picker.getSummary()));
        back();

        pref(main.getString(R.string.admin_settings_scale_settings_title));
        pref(main.getString(R.string.admin_settings_scale_type_key));
        choose(main.getString(R.string.scale_type_bluetooth));
        choose("Vaga-B");
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertEquals("Vaga-B", LocalSettings.getInstance().getBluetoothScaleName());
        back();

        // with Bluetooth off, the app asks the phone to turn it on first; once allowed, the picker opens
        shadowOf(bt).setEnabled(false);
        pref(main.getString(R.string.admin_settings_printer_settings_title));
        pref(main.getString(R.string.admin_settings_printer_type_key));
        choose(main.getString(R.string.printer_type_bluetooth));
        assertTrue(phone.bluetoothDialogOpen());
        phone.answerBluetooth(true);
        assertTrue(bt.isEnabled());
        choose("SPP-R310");
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertEquals("SPP-R310", LocalSettings.getInstance().getBluetoothPrinterName());
        // the picker opened again from its button preselects the stored device
        pref(main.getString(R.string.admin_settings_select_bluetooth_printer_button_key));
        ListView rows = phone.topWindow().findViewById(R.id.select_dialog_listview);
        assertEquals("SPP-R310", String.valueOf(rows.getItemAtPosition(rows.getCheckedItemPosition())));
    }

    /** Job 10: About shows the version, the ERP device the users sync registered, and the web service. */
    @Test
    public void aboutShowsVersionDeviceAndService() {
        settingsMenu(R.id.actionStartUsersSync);
        assertTrue(phone.waitIdle(60_000));
        settingsMenu(R.id.actionOpenAbout);
        Activity about = phone.top();
        assertEquals(AboutActivity.class, about.getClass());
        int erpId = LocalSettings.getInstance().getErpId();
        assertNotEquals(-1, erpId);
        assertEquals(main.getString(R.string.about_version_text) + " 3.8.7.2.9", text(about, R.id.aboutAppVersionTextView));
        assertEquals(main.getString(R.string.about_device_id) + " " + erpId, text(about, R.id.aboutDeviceIdTextView));
        assertTrue(text(about, R.id.aboutDeviceTextView).startsWith(main.getString(R.string.about_device) + " Uređaj " + erpId));
        assertEquals(main.getString(R.string.about_web_service_host) + " localhost", text(about, R.id.aboutWebServiceHostTextView));
    }

    // ------------------------------------------------------------------ helpers

    private void openAdminSettings() {
        settingsMenu(R.id.actionOpenAdminSettings);
        View dialog = phone.topWindow();
        type(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text), "admin");
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
    }

    /** Taps a preference row (by key or title). */
    private void pref(String keyOrTitle) {
        Preference p = phone.findPreference(keyOrTitle);
        assertNotNull("preference not shown: " + keyOrTitle, p);
        assertTrue(phone.tapPreference(p));
        phone.settle();
    }

    /** A text preference: tap it, type into its dialog, OK. */
    private void edit(String keyOrTitle, String text) {
        pref(keyOrTitle);
        View dialog = phone.topWindow();
        type(dialog.findViewById(android.R.id.edit), text);
        tap(dialog.findViewById(android.R.id.button1));
    }

    /** A row of the list dialog in front (list preference or device picker). */
    private void choose(String entry) {
        View row = phone.findByText(entry);
        assertNotNull("no entry " + entry, row);
        phone.guard(() -> phone.tap(row));
        phone.settle();
    }

    /** The app's texts in a language, as the phone's resources give them. */
    private Resources resources(String language) {
        Configuration c = new Configuration();
        c.setLocale(new Locale(language));
        return phone.app().createConfigurationContext(c).getResources();
    }

    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(address);
        shadowOf(d).setName(name);
        return d;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.isShown());
        return String.valueOf(((TextView) v).getText());
    }

    private DownloadManager.Request lastDownload() {
        DownloadManager dm = (DownloadManager) phone.app().getSystemService(Context.DOWNLOAD_SERVICE);
        int n = shadowOf(dm).getRequestCount();
        assertTrue("nothing was downloaded", n > 0);
        DownloadManager.Request r = null;
        for (long id = 0; id <= n; id++) {
            r = shadowOf(dm).getRequest(id) != null ? shadowOf(dm).getRequest(id) : r;
        }
        return r;
    }
}
