/*
 * Serves as the base settings screen that keeps preference summaries in step with stored values,
 * copies each change into LocalSettings, and walks the user through picking a paired Bluetooth
 * scanner, scale or printer. onResume registers this fragment as the shared-preference listener
 * and onPause removes it, so onSharedPreferenceChanged runs only while the screen is resumed. When
 * a scanner, scale or printer type is changed to Bluetooth, the matching device dialog opens at
 * once if Bluetooth is on. If Bluetooth is off, the system enable request is launched first.
 * typeOfDevice holds the device kind across that round trip, and across recreation through the
 * saved state, so activityResultHandler can open the right dialog. onCreatePreferences loads
 * nothing here, and subclasses such as SoundSettingsFragment inflate their own screen.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.model.enums.DeviceType;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.ML;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.Set;

public class PreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Filled lazily by getSharedPreferences; the listener registration uses the
     * PreferenceManager's instance instead.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Row index in the last device dialog of each kind. Each dialog preselects the paired device
     * whose name matches the stored name, or else the first row.
     */
    private int checkedBluetoothScannerIndex = 0;
    private int checkedBluetoothScaleIndex = 0;
    private int checkedBluetoothPrinterIndex = 0;
    /**
     * Registered in onAttach, before the fragment starts, which the Activity Result API requires;
     * it carries the Bluetooth enable request and passes only the result code on to
     * activityResultHandler.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * The device kind that asked for Bluetooth to be enabled; set by enableBluetoothActivity,
     * written by onSaveInstanceState and read back in onCreate, so the result can still be routed
     * after the activity is recreated.
     */
    private DeviceType typeOfDevice;

    /**
     * Fetches the host activity's default preferences once and reuses them; requireActivity throws
     * if the fragment is not attached.
     */
    private SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        }
        return mSharedPreferences;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    /**
     * Walks the preference tree depth first: groups, including the screen itself, are recursed
     * into and only leaf preferences get a summary, so preferences inside nested categories are
     * covered as well.
     */
    void initSummary(Preference p) {
        if (p instanceof PreferenceGroup) {
            PreferenceGroup pGrp = (PreferenceGroup) p;
            for (int i = 0; i < pGrp.getPreferenceCount(); i++) {
                initSummary(pGrp.getPreference(i));
            }
        } else {
            updatePrefSummary(p);
        }
    }

    /**
     * Sets a leaf's summary from its current value: a list shows its chosen entry label, a text
     * field shows its text, a multi-select shows its first entry label, and any other type is left
     * unchanged.
     */
    void updatePrefSummary(Preference p) {
        if (p instanceof ListPreference) {
            ListPreference listPref = (ListPreference) p;
            p.setSummary(listPref.getEntry());
        } else if (p instanceof EditTextPreference) {
            EditTextPreference editTextPref = (EditTextPreference) p;
            String text = editTextPref.getText();
            if (text != null) {
                // The web service password and the update download HTTP password keep their XML
                // summary, so the stored password text is not shown as a summary.
                if (!p.getKey().equals(getResources().getString(R.string.admin_settings_web_service_password_key)) && !p.getKey().equals(getResources().getString(R.string.admin_settings_update_apk_basic_http_authentication_password_key))) {
                    p.setSummary(text);
                }
            } else {
                // When the preference holds no text yet, the summary falls back to the stored
                // string, or to an empty string when the key is absent.
                p.setSummary(getSharedPreferences().getString(p.getKey(), ""));
            }
        } else if (p instanceof MultiSelectListPreference) {
            CharSequence[] entries = ((MultiSelectListPreference) p).getEntries();
            if (entries != null) {
                // With zero or one entry the summary is left as it was; with two or more,
                // entries[0] is shown whatever is selected.
                if (entries.length > 1) {
                    p.setSummary(entries[0]);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> activityResultHandler(result.getResultCode()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the device kind written by onSaveInstanceState, so a Bluetooth enable result
        // that arrives after recreation still opens the right dialog.
        if (savedInstanceState != null && savedInstanceState.getString("typeOfDevice") != null) {
            typeOfDevice = DeviceType.valueOf(savedInstanceState.getString("typeOfDevice"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when no enable request was made, and onCreate detects this through
        // the missing key.
        if (typeOfDevice != null) {
            outState.putString("typeOfDevice", typeOfDevice.name());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Regular preference changes
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregister preference change listener
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /**
     * Handles each changed key while the fragment is resumed. It refreshes the summary, then
     * copies the value into LocalSettings by kind: booleans for checkboxes, dedicated setters for
     * language, theme and bar code position, and plain strings for other lists. It finishes by
     * reloading LocalSettings.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        FragmentActivity activity = getActivity();
        Preference pref = findPreference(key);
        // Keys that are not on this screen, or a detached fragment, are ignored, and nothing is
        // saved for them.
        if (pref == null || activity == null) {
            return;
        }
        updatePrefSummary(pref);
        if (pref instanceof CheckBoxPreference) {
            LocalSettings.getInstance().saveBooleanValue(key, ((CheckBoxPreference) pref).isChecked(), activity);
        } else if (pref instanceof ListPreference) {
            if (key.equals(getResources().getString(R.string.settings_application_language_key))) {
                ListPreference listPreference = (ListPreference) pref;
                // The language is matched by its displayed entry label, not by its stored value;
                // an entry matching neither label saves no locale, but ML is still reinitialised
                // below.
                if (listPreference.getEntry().equals(getString(R.string.settings_application_language_hrv_key))) {
                    LocalSettings.getInstance().setApplicationLanguage(getString(R.string.settings_application_locale_language_hr_value), getString(R.string.settings_application_locale_country_hr_value), activity);
                    showToast(getResources().getString(R.string.warning_application_language_changed) + ": " + getString(R.string.settings_application_language_hrv_key), ViewUtils.CustomToastColor.YELLOW);
                    // After the locale is saved the screen is cleared and rebuilt from
                    // R.xml.preferences, and the new tree's summaries are refilled.
                    getPreferenceScreen().removeAll();
                    addPreferencesFromResource(R.xml.preferences);
                    initSummary(getPreferenceScreen());
                } else if (listPreference.getEntry().equals(getString(R.string.settings_application_language_slo_key))) {
                    LocalSettings.getInstance().setApplicationLanguage(getString(R.string.settings_application_locale_language_slo_value), getString(R.string.settings_application_locale_country_slo_value), activity);
                    showToast(getResources().getString(R.string.warning_application_language_changed) + ": " + getString(R.string.settings_application_language_slo_key), ViewUtils.CustomToastColor.YELLOW);
                    getPreferenceScreen().removeAll();
                    addPreferencesFromResource(R.xml.preferences);
                    initSummary(getPreferenceScreen());
                }
                ML.initialize(getResources());
            } else if (key.equals(getResources().getString(R.string.settings_themes_key))) {
                LocalSettings.getInstance().setTheme(sharedPreferences.getString(key, ""), activity);
            } else if (key.equals(getResources().getString(R.string.settings_bar_code_position_key))) {
                LocalSettings.getInstance().setRtCodeLayout(sharedPreferences.getString(key, ""), activity);
            } else {
                // Every other list value is stored as a string first; the three device-type keys
                // then also toggle their dependent controls and may start a Bluetooth device
                // selection.
                LocalSettings.getInstance().saveValue(key, sharedPreferences.getString(key, ""), activity);
                if (key.equals(getResources().getString(R.string.admin_settings_scanner_type_key))) {
                    scannerTypePreferenceChanged(sharedPreferences, key);
                } else if (key.equals(getResources().getString(R.string.admin_settings_scale_type_key))) {
                    scaleTypePreferenceChanged(sharedPreferences, key);
                } else if (key.equals(getResources().getString(R.string.admin_settings_printer_type_key))) {
                    printerTypePreferenceChanged(sharedPreferences, key);
                }
            }
        }
        // Reached for every preference found on this screen, after its value has been saved above.
        LocalSettings.getInstance().loadSettings(activity);
    }

    /**
     * Enables only the controls that fit the new scanner type: the Bluetooth select button for
     * Bluetooth on a device with an adapter, and the camera rotation checkbox for camera. Keyboard
     * buffer shows an info dialog and disables both, as does any other value.
     */
    private void scannerTypePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean enableSelectScannerButton = false;
        boolean enableCameraRotationCheckbox = false;
        if (sharedPreferences.getString(key, "").equals(getResources().getString(R.string.scanner_type_bluetooth))) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                showToast(getResources().getString(R.string.warning_device_has_no_bluetooth), ViewUtils.CustomToastColor.RED);
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    enableBluetoothActivity(DeviceType.SCANNER);
                } else {
                    displayBluetoothScannerSelectionDialog();
                }
                // The button is enabled even while the enable request is pending or has been
                // declined, so a device can still be picked later.
                enableSelectScannerButton = true;
            }
        } else if (sharedPreferences.getString(key, "").equals(getResources().getString(R.string.scanner_type_camera))) {
            enableCameraRotationCheckbox = true;
            if (getActivity() != null) {
                // The camera type is still accepted on a device without a camera; the user only
                // gets a warning.
                if (!getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    showToast(getResources().getString(R.string.warning_device_has_no_camera), ViewUtils.CustomToastColor.RED);
                }
            }
        } else if (sharedPreferences.getString(key, "").equals(getResources().getString(R.string.scanner_type_keyboard_buffer))) {
            ViewUtils.showInfoDialog(getResources().getString(R.string.warning_scanner_type_keyboard_buffer_scanner), (BaseActivity) requireActivity());
        }
        // Both keys must exist on the current screen, because the result of findPreference is used
        // without a null check.
        findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_scanner_button_key)).setEnabled(enableSelectScannerButton);
        findPreference(getResources().getString(R.string.admin_settings_camera_rotation_locked_key)).setEnabled(enableCameraRotationCheckbox);
    }

    /**
     * Follows the same pattern as the scanner handler: the scale select button is enabled only for
     * the Bluetooth type on a device with an adapter.
     */
    private void scaleTypePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean enableSelectScaleButton = false;
        if (sharedPreferences.getString(key, "").equals(getResources().getString(R.string.scale_type_bluetooth))) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                showToast(getResources().getString(R.string.warning_device_has_no_bluetooth), ViewUtils.CustomToastColor.RED);
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    enableBluetoothActivity(DeviceType.SCALE);
                } else {
                    displayBluetoothScaleSelectionDialog();
                }
                enableSelectScaleButton = true;
            }
        }
        findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_scale_button_key)).setEnabled(enableSelectScaleButton);
    }

    /**
     * Printer counterpart of scaleTypePreferenceChanged; it drives the printer select button in
     * the same way.
     */
    private void printerTypePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean enableSBluetoothPrinterButton = false;
        if (sharedPreferences.getString(key, "").equals(getResources().getString(R.string.printer_type_bluetooth))) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                showToast(getResources().getString(R.string.warning_device_has_no_bluetooth), ViewUtils.CustomToastColor.RED);
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    enableBluetoothActivity(DeviceType.PRINTER);
                } else {
                    displayBluetoothPrinterSelectionDialog();
                }
                enableSBluetoothPrinterButton = true;
            }
        }
        findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_printer_button_key)).setEnabled(enableSBluetoothPrinterButton);
    }

    /**
     * Lists bonded devices by name, or by address when the name is null, in the set's iteration
     * order, and preselects the row matching the stored scanner name. Example: rows A, B, C with
     * stored name B give checkedBluetoothScannerIndex 1; with no match the index stays 0.
     */
    @SuppressLint("MissingPermission")
    protected void displayBluetoothScannerSelectionDialog() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            showToast(getResources().getString(R.string.warning_device_has_no_bluetooth), ViewUtils.CustomToastColor.RED);
            return;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        String bluetoothScannerName = LocalSettings.getInstance().getBluetoothScannerName();
        // Reset before the scan, so an index left from an earlier dialog cannot point past a
        // shorter list.
        checkedBluetoothScannerIndex = 0;
        int index = 0;
        String[] devices = new String[pairedDevices.size()];
        for (BluetoothDevice b : pairedDevices) {
            devices[index] = b.getName() != null ? b.getName() : b.getAddress();
            if (devices[index].equals(bluetoothScannerName)) {
                checkedBluetoothScannerIndex = index;
            }
            index++;
        }

        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle(getResources().getString(R.string.admin_settings_select_paired_bluetooth_scanner));
        // Tapping a row only records its index; nothing is saved until the positive button is
        // pressed.
        adb.setSingleChoiceItems(devices, checkedBluetoothScannerIndex, (dialog, which) -> checkedBluetoothScannerIndex = which);

        // The lambda captures this call's array, so the selection reads the same labels the dialog
        // showed.
        adb.setPositiveButton(getResources().getString(R.string.input_dialog_select), (dialog, which) -> selectBluetoothScannerDevice(devices));
        adb.setNeutralButton(getResources().getString(R.string.admin_settings_open_bluetooth_options), (dialog, which) -> openBluetoothOptions());

        final AlertDialog dialog = adb.create();
        dialog.show();
        // The button exists only after show(). With no bonded devices the list is empty, and index
        // 0 would have no entry to select.
        if (pairedDevices.isEmpty()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    /**
     * Scale version of the scanner dialog, with the same labelling and preselection, using the
     * stored scale name and checkedBluetoothScaleIndex.
     */
    @SuppressLint("MissingPermission")
    protected void displayBluetoothScaleSelectionDialog() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            showToast(getResources().getString(R.string.warning_device_has_no_bluetooth), ViewUtils.CustomToastColor.RED);
            return;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        String bluetoothScaleName = LocalSettings.getInstance().getBluetoothScaleName();
        checkedBluetoothScaleIndex = 0;
        int index = 0;
        String[] devices = new String[pairedDevices.size()];
        for (BluetoothDevice b : pairedDevices) {
            devices[index] = b.getName() != null ? b.getName() : b.getAddress();
            if (devices[index].equals(bluetoothScaleName)) {
                checkedBluetoothScaleIndex = index;
            }
            index++;
        }

        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle(getResources().getString(R.string.admin_settings_select_paired_bluetooth_scale));
        adb.setSingleChoiceItems(devices, checkedBluetoothScaleIndex, (dialog, which) -> checkedBluetoothScaleIndex = which);
        adb.setPositiveButton(getResources().getString(R.string.input_dialog_select), (dialog, which) -> selectBluetoothScaleDevice(devices));
        adb.setNeutralButton(getResources().getString(R.string.admin_settings_open_bluetooth_options), (dialog, which) -> openBluetoothOptions());

        final AlertDialog dialog = adb.create();
        dialog.show();
        if (pairedDevices.isEmpty()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    /**
     * Printer version of the same dialog, matched against the stored printer name and tracked in
     * checkedBluetoothPrinterIndex.
     */
    @SuppressLint("MissingPermission")
    protected void displayBluetoothPrinterSelectionDialog() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            showToast(getResources().getString(R.string.warning_device_has_no_bluetooth), ViewUtils.CustomToastColor.RED);
            return;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        String bluetoothPrinterName = LocalSettings.getInstance().getBluetoothPrinterName();
        checkedBluetoothPrinterIndex = 0;
        int index = 0;
        String[] devices = new String[pairedDevices.size()];
        for (BluetoothDevice b : pairedDevices) {
            devices[index] = b.getName() != null ? b.getName() : b.getAddress();
            if (devices[index].equals(bluetoothPrinterName)) {
                checkedBluetoothPrinterIndex = index;
            }
            index++;
        }

        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle(getResources().getString(R.string.admin_settings_select_paired_bluetooth_printer));
        adb.setSingleChoiceItems(devices, checkedBluetoothPrinterIndex, (dialog, which) -> checkedBluetoothPrinterIndex = which);
        adb.setPositiveButton(getResources().getString(R.string.input_dialog_select), (dialog, which) -> selectBluetoothPrinterDevice(devices));
        adb.setNeutralButton(getResources().getString(R.string.admin_settings_open_bluetooth_options), (dialog, which) -> openBluetoothOptions());

        final AlertDialog dialog = adb.create();
        dialog.show();
        if (pairedDevices.isEmpty()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    /**
     * Saves the chosen label, which is a name or an address, through LocalSettings and shows it as
     * the select button's summary; the positive button is disabled for an empty list, so the index
     * points into devices.
     */
    private void selectBluetoothScannerDevice(String[] devices) {
        LocalSettings.getInstance().setBluetoothScannerName(devices[checkedBluetoothScannerIndex], getActivity());
        findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_scanner_button_key)).setSummary(devices[checkedBluetoothScannerIndex]);
    }

    /**
     * Same as the scanner case, for the scale's stored name and button summary.
     */
    private void selectBluetoothScaleDevice(String[] devices) {
        LocalSettings.getInstance().setBluetoothScaleName(devices[checkedBluetoothScaleIndex], getActivity());
        findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_scale_button_key)).setSummary(devices[checkedBluetoothScaleIndex]);
    }

    /**
     * Same as the scanner case, for the printer's stored name and button summary.
     */
    private void selectBluetoothPrinterDevice(String[] devices) {
        LocalSettings.getInstance().setBluetoothPrinterName(devices[checkedBluetoothPrinterIndex], getActivity());
        findPreference(getResources().getString(R.string.admin_settings_select_bluetooth_printer_button_key)).setSummary(devices[checkedBluetoothPrinterIndex]);
    }

    /**
     * Opens the system Bluetooth settings for pairing; a newly paired device appears only when a
     * dialog is opened again, because each list is built once.
     */
    private void openBluetoothOptions() {
        Intent bluetoothIntent = new Intent();
        bluetoothIntent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(bluetoothIntent);
    }

    /**
     * Needs an attached activity, because the toast is anchored to that activity's content view.
     */
    private void showToast(String message, ViewUtils.CustomToastColor customToastColor) {
        ViewUtils.showCustomToast(message, customToastColor, 0, getActivity().getWindow().getDecorView().findViewById(android.R.id.content), getActivity().getApplicationContext());
    }

    /**
     * Stores the device kind before launching the request, because the result callback receives
     * only a result code.
     */
    private void enableBluetoothActivity(DeviceType typeOfDevice) {
        this.typeOfDevice = typeOfDevice;
        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        launcher.launch(enableBluetoothIntent);
    }

    /**
     * A result other than RESULT_OK, such as the user declining, opens no dialog.
     */
    private void activityResultHandler(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            switch (typeOfDevice) {
                case SCANNER:
                    displayBluetoothScannerSelectionDialog();
                    break;
                case SCALE:
                    displayBluetoothScaleSelectionDialog();
                    break;
                case PRINTER:
                    displayBluetoothPrinterSelectionDialog();
                    break;
            }
        }
    }
}
