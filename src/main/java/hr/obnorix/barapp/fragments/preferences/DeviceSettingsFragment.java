/*
 * Acts as the device settings menu, whose scanner, scale and printer entries each open their own
 * settings screen. The three preferences are looked up once in onCreatePreferences. Their click
 * listeners are attached in onResume, and each builds a new child fragment and passes it to
 * openFragment. That method replaces the activity's content area with a slide animation and puts
 * the transaction on the back stack so that Back returns here.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;

public class DeviceSettingsFragment extends PreferencesFragment {

    private Preference scannerSettings;
    private Preference scaleSettings;
    private Preference printerSetting;

    public static DeviceSettingsFragment newDeviceSettingsFragmentInstance() {
        return new DeviceSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.device_settings, rootKey);
        // Defaults from device_settings are stored only for keys that do not have a value yet.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.device_settings, false);
        initSummary(getPreferenceScreen());

        // These lookups use the title strings as preference keys, so each key in device_settings
        // must equal the matching title string.
        scannerSettings = findPreference(getResources().getString(R.string.admin_settings_scanner_settings_title));
        scaleSettings = findPreference(getResources().getString(R.string.admin_settings_scale_settings_title));
        printerSetting = findPreference(getResources().getString(R.string.admin_settings_printer_settings_title));
    }


    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.admin_settings_device_settings_title));

        // Each tap creates a new fragment instance and returns true so the click counts as
        // handled.
        scannerSettings.setOnPreferenceClickListener(preference -> {
            openFragment(AdminScannerSettingsFragment.newAdminScannerSettingsFragmentInstance());
            return true;
        });

        scaleSettings.setOnPreferenceClickListener(preference -> {
            openFragment(AdminScaleSettingsFragment.newAdminScaleSettingsFragmentInstance());
            return true;
        });

        printerSetting.setOnPreferenceClickListener(preference -> {
            openFragment(AdminPrinterSettingsFragment.newAdminPrinterSettingsFragmentInstance());
            return true;
        });
    }

    /**
     * Uses the parent fragment manager and android.R.id.content, the same container this screen
     * sits in, so the child screen covers it. The animation order is enter, exit, pop enter, pop
     * exit. Because of addToBackStack(null), Back undoes the replace and this screen comes back
     * with the reverse slide.
     */
    private void openFragment(Fragment fragmentToOpen) {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, fragmentToOpen)
                .addToBackStack(null)
                .commit();
    }

}
