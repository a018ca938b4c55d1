/*
 * Shows the admin SMTP settings screen from its XML resource and writes that resource's defaults
 * into shared preferences before the base class's initSummary runs on the screen. The activity
 * title is set again on every resume, so it comes back after returning from another screen.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;

import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;

public class AdminEmailSettingsFragment extends PreferencesFragment {

    public static AdminEmailSettingsFragment newAdminEmailSettingsFragmentInstance() {
        return new AdminEmailSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.admin_email_settings, rootKey);
        PreferenceManager.setDefaultValues(getActivity(), R.xml.admin_email_settings, false);
        initSummary(getPreferenceScreen());
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.admin_settings_smtp_title));
    }
}
