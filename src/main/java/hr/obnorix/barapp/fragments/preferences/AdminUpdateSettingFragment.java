/*
 * Shows the admin app update settings screen and masks the password entry for basic HTTP
 * authentication. The preference is looked up once in onCreatePreferences, and its edit-text
 * binding hook is set in onResume and cleared in onPause.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;
import android.text.InputType;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;

public class AdminUpdateSettingFragment extends PreferencesFragment {
    private EditTextPreference passwordPreference;

    public static AdminUpdateSettingFragment newAdminUpdateSettingFragmentInstance() {
        return new AdminUpdateSettingFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.admin_update_settings, rootKey);
        PreferenceManager.setDefaultValues(getActivity(), R.xml.admin_update_settings, false);
        initSummary(getPreferenceScreen());

        // The key must equal this string value, and the preference must be an EditTextPreference
        // because the result is assigned to that type.
        passwordPreference = findPreference(getResources().getString(R.string.admin_settings_update_apk_basic_http_authentication_password_key));
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.admin_settings_update_apk_title));

        // The hook runs when the edit dialog binds its EditText. Combining TYPE_CLASS_TEXT with
        // TYPE_TEXT_VARIATION_PASSWORD makes the typed characters appear masked.
        passwordPreference.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
    }

    @Override
    public void onPause() {
        super.onPause();

        passwordPreference.setOnBindEditTextListener(null);
    }
}
