/*
 * Shows the admin scale settings screen and controls one button that opens the base class's
 * Bluetooth scale selection dialog. Inflation, defaults, summaries and the button's enabled state
 * and summary are handled once in onCreatePreferences. The click listener exists only between
 * onResume and onPause, so a paused fragment does not react to taps.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.settings.LocalSettings;

public class AdminScaleSettingsFragment extends PreferencesFragment {

    private Preference selectBluetoothScaleButton;

    public static AdminScaleSettingsFragment newAdminScaleSettingsFragmentInstance() {
        return new AdminScaleSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.admin_scale_settings, rootKey);
        // Stored values are not replaced; defaults fill only keys that are still unset.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.admin_scale_settings, false);
        initSummary(getPreferenceScreen());

        // The lookup uses the string value of this resource as the preference key. The stored
        // scale type is compared with the scale_type_bluetooth string by exact equality, so any
        // other value leaves the button disabled.
        selectBluetoothScaleButton = findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_scale_button_key));
        //enable selectBluetoothScaleButton only if system is used with scale connected over bluetooth
        selectBluetoothScaleButton.setEnabled(LocalSettings.getInstance().getTypeOfScale().equals(getResources().getString(R.string.scale_type_bluetooth)));
        // The summary shows the stored Bluetooth scale name even while the button is disabled.
        selectBluetoothScaleButton.setSummary(LocalSettings.getInstance().getBluetoothScaleName());
    }


    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.admin_settings_scale_settings_title));
        // The listener is re-registered on every resume because onPause sets it to null. Here
        // super refers to PreferencesFragment, not to an override.
        selectBluetoothScaleButton.setOnPreferenceClickListener(preference -> {
            //display bluetooth scale selection dialog
            super.displayBluetoothScaleSelectionDialog();
            return true;
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        selectBluetoothScaleButton.setOnPreferenceClickListener(null);
    }
}
