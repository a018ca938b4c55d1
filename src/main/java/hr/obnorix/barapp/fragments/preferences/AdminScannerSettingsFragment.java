/*
 * Shows the admin scanner settings screen, where the stored scanner type decides which of two
 * preferences the user can change. One button opens the base class's Bluetooth scanner selection
 * dialog, and a second preference holds the camera rotation lock. Both are looked up and enabled
 * or disabled once in onCreatePreferences. Only the Bluetooth button gets a click listener, and it
 * lives between onResume and onPause.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.settings.LocalSettings;

public class AdminScannerSettingsFragment extends PreferencesFragment {

    private Preference selectBluetoothScannerButton;
    private Preference cameraRotationLockedButton;

    public static AdminScannerSettingsFragment newAdminScannerSettingsFragmentInstance() {
        return new AdminScannerSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.admin_scanner_settings, rootKey);
        PreferenceManager.setDefaultValues(getActivity(), R.xml.admin_scanner_settings, false);
        initSummary(getPreferenceScreen());

        // Both lookups treat the string values of these resources as preference keys, so the keys
        // in admin_scanner_settings must match them.
        selectBluetoothScannerButton = findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_scanner_button_key));
        cameraRotationLockedButton = findPreference(getResources().getString(R.string.admin_settings_camera_rotation_locked_key));

        // The summary is set before the type check, so the stored scanner name shows even when the
        // button ends up disabled.
        selectBluetoothScannerButton.setSummary(LocalSettings.getInstance().getBluetoothScannerName());

        // The type is read again for each comparison. For example, a stored value equal to
        // scanner_type_camera skips the first branch, matches the second, and enables only the
        // rotation lock. A value matching neither string reaches the else branch and disables both
        // preferences.
        if(LocalSettings.getInstance().getTypeOfScanner().equals(getResources().getString(R.string.scanner_type_bluetooth))) {
            //enable selectBluetoothScannerButton only if system is used with bluetooth scanner
            selectBluetoothScannerButton.setEnabled(true);
            cameraRotationLockedButton.setEnabled(false);
        } else if(LocalSettings.getInstance().getTypeOfScanner().equals(getResources().getString(R.string.scanner_type_camera))) {
            //enable cameraRotationLockedButton only if system is used with camera scanner
            selectBluetoothScannerButton.setEnabled(false);
            cameraRotationLockedButton.setEnabled(true);
        } else {
            selectBluetoothScannerButton.setEnabled(false);
            cameraRotationLockedButton.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.admin_settings_scanner_settings_title));

        // The selection dialog is reachable only while the fragment is resumed. The listener is
        // set to null again in onPause.
        selectBluetoothScannerButton.setOnPreferenceClickListener(preference -> {
            // display bluetooth scanner selection dialog
            super.displayBluetoothScannerSelectionDialog();
            return true;
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        selectBluetoothScannerButton.setOnPreferenceClickListener(null);
        cameraRotationLockedButton.setOnPreferenceClickListener(null);
    }
}
