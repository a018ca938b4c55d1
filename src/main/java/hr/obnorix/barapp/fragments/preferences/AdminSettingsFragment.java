/*
 * Acts as the admin settings menu. Three of its preferences open the email, update and web service
 * settings screens. The preferences are looked up once in onCreatePreferences, and their click
 * listeners are attached in onResume and removed in onPause. Each click creates a new child screen
 * through its factory method and hands it to openFragment, which swaps it into the activity's
 * content area on the back stack.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;

public class AdminSettingsFragment extends PreferencesFragment {

    private Preference mEmailSettings;

    private Preference mWebServiceSettings;

    private Preference mUpdateSetting;

    public static AdminSettingsFragment newAdminSettingsFragmentInstance() {
        // The arguments bundle is empty, so the fragment has arguments attached but carries no
        // values in them.
        AdminSettingsFragment fragment = new AdminSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preference_admin_settings, rootKey);
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preference_admin_settings, false);
        initSummary(getPreferenceScreen());

        // The email and update preferences are found by their title strings and the web service
        // one by a key string. In each case the preference key in preference_admin_settings must
        // equal that string value.
        mEmailSettings = findPreference(getResources().getString(R.string.admin_settings_smtp_title));
        mUpdateSetting = findPreference(getResources().getString(R.string.admin_settings_update_apk_title));
        mWebServiceSettings = findPreference(getResources().getString(R.string.admin_settings_web_service_key));
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getResources().getString(R.string.activity_admin_settings));

        // Each click returns true to mark the click as handled. It builds a new fragment instance
        // every time.
        mEmailSettings.setOnPreferenceClickListener(preference -> {
            openFragment(AdminEmailSettingsFragment.newAdminEmailSettingsFragmentInstance());
            return true;
        });

        mUpdateSetting.setOnPreferenceClickListener(preference -> {
            openFragment(AdminUpdateSettingFragment.newAdminUpdateSettingFragmentInstance());
            return true;
        });

        mWebServiceSettings.setOnPreferenceClickListener(preference -> {
            openFragment(AdminWebServiceSettingsFragment.newAdminWebServiceSettingsFragmentInstance());
            return true;
        });
    }

    /**
     * The target replaces whatever fills the activity's android.R.id.content view, and it uses the
     * parent fragment manager, the one that added this screen. The four animations are enter,
     * exit, pop enter and pop exit, so going forward slides in from the right and Back slides the
     * other way. addToBackStack(null) lets Back pop the transaction and return to this menu.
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

    @Override
    public void onPause() {
        super.onPause();

        // All three listeners are cleared so that none can open a screen while this fragment is
        // paused.
        mEmailSettings.setOnPreferenceClickListener(null);

        mUpdateSetting.setOnPreferenceClickListener(null);

        mWebServiceSettings.setOnPreferenceClickListener(null);
    }
}
