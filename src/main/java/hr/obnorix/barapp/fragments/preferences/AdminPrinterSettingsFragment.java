/*
 * Shows the admin printer settings screen and controls one button that opens the base class's
 * Bluetooth printer selection dialog. The screen, its defaults and the button's enabled state and
 * summary are set up once in onCreatePreferences. The button's click listener is attached in
 * onResume and removed in onPause, so clicks are only handled while the fragment is resumed.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.settings.LocalSettings;

public class AdminPrinterSettingsFragment extends PreferencesFragment {

    private Preference selectBluetoothPrinterButton;

    public static AdminPrinterSettingsFragment newAdminPrinterSettingsFragmentInstance() {
        return new AdminPrinterSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.admin_printer_settings, rootKey);
        // Defaults are written only for keys that have no stored value, so earlier choices are
        // kept.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.admin_printer_settings, false);
        initSummary(getPreferenceScreen());

        // The button is found by the string value of this resource, so the key in
        // admin_printer_settings must equal it. The enabled check below runs only when the
        // preferences are created, not on resume.
        selectBluetoothPrinterButton = findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_printer_button_key));
        //enable selectBluetoothPrinterButton only if system is used with printer connected over bluetooth
        selectBluetoothPrinterButton.setEnabled(LocalSettings.getInstance().getTypeOfPrinter().equals(getResources().getString(R.string.printer_type_bluetooth)));
        // The stored Bluetooth printer name is shown as the summary whether or not the button is
        // enabled.
        selectBluetoothPrinterButton.setSummary(LocalSettings.getInstance().getBluetoothPrinterName());
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.admin_settings_printer_settings_title));
        // Calling super inside the lambda reaches PreferencesFragment's dialog method. The lambda
        // holds this fragment and is dropped again in onPause.
        selectBluetoothPrinterButton.setOnPreferenceClickListener(preference -> {
            //display bluetooth printer selection dialog
            super.displayBluetoothPrinterSelectionDialog();
            return true;
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        selectBluetoothPrinterButton.setOnPreferenceClickListener(null);
    }
}
