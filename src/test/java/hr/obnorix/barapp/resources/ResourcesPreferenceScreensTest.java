package hr.obnorix.barapp.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.AdminSettingsActivity;
import hr.obnorix.barapp.activities.UserSettingsActivity;
import hr.obnorix.barapp.fragments.preferences.AdminEmailSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.AdminPrinterSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.AdminScaleSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.AdminScannerSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.AdminSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.AdminUpdateSettingFragment;
import hr.obnorix.barapp.fragments.preferences.AdminWebServiceSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.DeviceSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.SoundSettingsFragment;
import hr.obnorix.barapp.fragments.preferences.UserSettingsFragment;
import hr.obnorix.barapp.infrastructure.rest.RestServerInfo;
import hr.obnorix.barapp.settings.LocalSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every preference screen inflates in its fragment, reached the way a user reaches it: the
 * settings activity shows its top screen and each sub-screen opens by tapping its entry. A screen
 * that lacks a preference its fragment looks up, or holds one of another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesPreferenceScreensTest {

    @Test
    public void adminScreens() {
        FragmentActivity activity = Robolectric.buildActivity(AdminSettingsActivity.class).setup().get();
        Fragment top = shown(activity, AdminSettingsFragment.class);

        open(activity, top, R.string.admin_settings_web_service_key, AdminWebServiceSettingsFragment.class);
        open(activity, top, R.string.admin_settings_smtp_title, AdminEmailSettingsFragment.class);
        open(activity, top, R.string.admin_settings_update_apk_title, AdminUpdateSettingFragment.class);

        // The defaults these screens stored are read back by LocalSettings unchanged.
        LocalSettings.getInstance().loadSettings(activity);
        assertEquals("http://localhost:8095/barapp/", RestServerInfo.newRestServerInfo().getUrl());
    }

    @Test
    public void userScreens() {
        FragmentActivity activity = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        Fragment top = shown(activity, UserSettingsFragment.class);

        open(activity, top, R.string.settings_sound_settings_key, SoundSettingsFragment.class);
        Fragment devices = open(activity, top, R.string.admin_settings_device_settings_title, DeviceSettingsFragment.class);
        open(activity, devices, R.string.admin_settings_scanner_settings_title, AdminScannerSettingsFragment.class);
        open(activity, devices, R.string.admin_settings_scale_settings_title, AdminScaleSettingsFragment.class);
        open(activity, devices, R.string.admin_settings_printer_settings_title, AdminPrinterSettingsFragment.class);
    }

    /**
     * Taps the entry with the given key on the shown screen, checks the screen it opens and goes
     * back, leaving that screen open when it is the last one asked for from a parent.
     */
    private static Fragment open(FragmentActivity activity, Fragment from, int keyRes, Class<? extends Fragment> expected) {
        if (activity.getSupportFragmentManager().findFragmentById(android.R.id.content) != from) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        Preference entry = ((PreferenceFragmentCompat) from).findPreference(activity.getString(keyRes));
        assertNotNull(activity.getString(keyRes), entry);
        entry.performClick();
        return shown(activity, expected);
    }

    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> expected) {
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(fragment), expected.isInstance(fragment));
        assertTrue(expected.getSimpleName(), fragment.isResumed());
        assertTrue(expected.getSimpleName(),
                ((PreferenceFragmentCompat) fragment).getPreferenceScreen().getPreferenceCount() > 0);
        return fragment;
    }
}
