package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Environment;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import host.PairedDevices;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.AboutActivity;
import hr.obnorix.barapp.activities.MainActivity;
import hr.obnorix.barapp.activities.UserSettingsActivity;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Group A, settings side: APK update source (5), SMTP settings (6), app preferences (7),
 * peripherals (8) and About (10), each walked through the app's own screens.
 */
public class SettingsJobsTest extends JobTestBase {

    /**
     * Jobs 5 and 11: the update source set in admin settings is where "Update application"
     * downloads from, with its Basic auth: a wrong password ends in a failed download, the right
     * one brings the stand-in's package into public Downloads; each time the app opens the
     * phone's downloads screen.
     */
    @Test
    public void apkUpdateSourceIsWhatTheUpdateDownloads() {
        String source = "http://localhost:" + erp.port() + "/barapp/apk/";
        String passwordKey = main.getString(R.string.admin_settings_update_apk_basic_http_authentication_password_key);
        openAdminSettings();
        pref(main.getString(R.string.admin_settings_update_apk_title));
        edit("Download Path", source);
        edit("Http Autentikacija Korisnicko Ime", "azuriranje");
        edit(passwordKey, "krivo");
        assertEquals(source, String.valueOf(phone.findPreference("Download Path").getSummary()));
        assertNotEquals("krivo", String.valueOf(phone.findPreference(passwordKey).getSummary()));
        back();
        back();

        settingsMenu(R.id.actionDownloadApk);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), phone.permissionsAsked());
        phone.answerPermissions(true);
        phone.settle();
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertMessage("phone: downloads screen: BarApp.apk, failed (HTTP 401)");

        setUpdateSource("azuriranje", "azuriranje123");
        settingsMenu(R.id.actionDownloadApk);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BarApp.apk");
        assertMessage("phone: downloads screen: BarApp.apk, " + apk.length() + " bytes");
        assertTrue(apk.length() > 0);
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

    /** Job 8: scanner, scale and printer set to Bluetooth, each picked from the devices paired with the phone. */
    @Test
    public void peripheralsArePickedFromPairedDevices() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        settingsMenu(R.id.actionOpenSettings);
        pref(main.getString(R.string.admin_settings_device_settings_title));

        pref(main.getString(R.string.admin_settings_scanner_settings_title));
        pref(main.getString(R.string.admin_settings_scanner_type_key));
        choose(main.getString(R.string.scanner_type_bluetooth));
        choose(PairedDevices.SCANNER);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertEquals("Bluetooth", LocalSettings.getInstance().getTypeOfScanner());
        assertEquals(PairedDevices.SCANNER, LocalSettings.getInstance().getBluetoothScannerName());
        Preference picker = phone.findPreference(main.getString(R.string.admin_settings_select_bluetooth_scanner_button_key));
        assertTrue(picker.isEnabled());
        assertEquals(PairedDevices.SCANNER, String.valueOf(picker.getSummary()));
        back();

        pref(main.getString(R.string.admin_settings_scale_settings_title));
        pref(main.getString(R.string.admin_settings_scale_type_key));
        choose(main.getString(R.string.scale_type_bluetooth));
        choose(PairedDevices.SCALE);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertEquals(PairedDevices.SCALE, LocalSettings.getInstance().getBluetoothScaleName());
        back();

        // with Bluetooth off, the app asks the phone to turn it on first; once allowed, the picker opens
        shadowOf(bt).setEnabled(false);
        pref(main.getString(R.string.admin_settings_printer_settings_title));
        pref(main.getString(R.string.admin_settings_printer_type_key));
        choose(main.getString(R.string.printer_type_bluetooth));
        assertTrue(phone.bluetoothDialogOpen());
        phone.answerBluetooth(true);
        assertTrue(bt.isEnabled());
        choose(PairedDevices.PRINTER);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertEquals(PairedDevices.PRINTER, LocalSettings.getInstance().getBluetoothPrinterName());
        // the picker opened again from its button preselects the stored device
        pref(main.getString(R.string.admin_settings_select_bluetooth_printer_button_key));
        ListView rows = phone.topWindow().findViewById(R.id.select_dialog_listview);
        assertEquals(PairedDevices.PRINTER, String.valueOf(rows.getItemAtPosition(rows.getCheckedItemPosition())));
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

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.isShown());
        return String.valueOf(((TextView) v).getText());
    }
}
