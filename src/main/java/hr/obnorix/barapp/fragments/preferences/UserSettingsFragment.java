/*
 * Shows the user's preference screen from R.xml.preferences and adds behaviour to some of its
 * entries. onCreatePreferences inflates the screen, applies defaults, stores the Preference
 * objects in fields and hides entries that do not apply. That step must come before onResume,
 * which dereferences those fields. onResume attaches change and click listeners and onPause
 * removes them again, so they exist only while the fragment is resumed. Theme and language changes
 * prompt a restart through a snackbar, the device and sound entries open sub-screens on the back
 * stack, and unticking the share or preview remember option clears choices stored in
 * LocalSettings.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.ViewUtils;

import org.apache.commons.lang3.StringUtils;

public class UserSettingsFragment extends PreferencesFragment {

    /**
     * Computed once in onCreatePreferences and read on each onResume to hide the gross/tare/net
     * entry; a source change while this fragment lives is not picked up.
     */
    private boolean isMatSourceOfData = false;

    private Preference themePreference;
    private Preference showConfirmationOnSuccessfulSave;
    private Preference languagePreferences;
    private Preference deviceSettings;
    private Preference grossTareNet;
    private Preference rememberSelectedShareOption;
    private Preference rememberSelectedPreviewMediaOption;
    private Preference rememberSelectedGoogleMailAccount;
    private Preference soundSettings;

    public static UserSettingsFragment newUserSettingsFragmentInstance() {
        return new UserSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // With readAgain false, the XML defaults are applied only once and never overwrite values
        // already stored.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
        initSummary(getPreferenceScreen());

        // Exact, case-sensitive comparison: any other source, even "mat", leaves the
        // gross/tare/net entry visible.
        isMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT");

        themePreference = findPreference(getResources().getString(R.string.settings_themes_key));
        languagePreferences = findPreference(getResources().getString(R.string.settings_application_language_key));
        soundSettings = findPreference(getResources().getString(R.string.settings_sound_settings_key));
        showConfirmationOnSuccessfulSave = findPreference(getResources().getString(R.string.settings_show_confimation_on_successful_save_key));
        grossTareNet = findPreference(getResources().getString(R.string.settings_toggle_gross_tare_net_key));
        rememberSelectedShareOption = findPreference(getResources().getString(R.string.settings_remember_selected_share_option_key));
        rememberSelectedPreviewMediaOption = findPreference(getResources().getString(R.string.settings_remember_selected_preview_media_option_key));
        rememberSelectedGoogleMailAccount = findPreference(getResources().getString(R.string.settings_remember_selected_google_mail_account_key));

        // This lookup uses the text of the admin_settings_device_settings_title resource as the
        // key, so the XML entry's key must equal that text.
        deviceSettings = findPreference(getResources().getString(R.string.admin_settings_device_settings_title));

        // Below API level 22 the share and preview remember options are hidden; their stored
        // values are left untouched.
        if (Build.VERSION.SDK_INT < 22) {
            rememberSelectedShareOption.setVisible(false);
            rememberSelectedPreviewMediaOption.setVisible(false);

        }

    }

    @Override
    public void onResume() {

        // Set on every resume, so the title comes back when a sub-screen opened by openFragment is
        // popped.
        getActivity().setTitle(getResources().getString(R.string.activity_settings));

        // Returning true lets the new theme be saved; the running UI is not changed here, only the
        // restart prompt is shown.
        themePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            showRestartSnackbar();
            return true;
        });

        // Posted: the language change shows its own message (a snackbar from Android 11 on) after
        // this listener, which would otherwise replace the restart snackbar.
        languagePreferences.setOnPreferenceChangeListener((preference, newValue) -> {
            getView().post(this::showRestartSnackbar);
            return true;
        });

        deviceSettings.setOnPreferenceClickListener(preference -> {
            openFragment(DeviceSettingsFragment.newDeviceSettingsFragmentInstance());
            return true;
        });

        soundSettings.setOnPreferenceClickListener(preference -> {
            openFragment(SoundSettingsFragment.newSoundSettingsFragmentInstance());
            return true;
        });

        rememberSelectedShareOption.setOnPreferenceChangeListener((preference, newValue) -> {
            // The new value is cast to boolean, so this preference must be a two-state type such
            // as a checkbox or switch.
            boolean isTicked = (boolean) newValue;
            String selectedShareOptionPackageName = LocalSettings.getInstance().getSelectedShareToPackageName();
            String selectedShareOptionClassName = LocalSettings.getInstance().getSelectedShareToClassName();

            // Nothing is cleared when the box is ticked or when the stored pair is incomplete. For
            // example, unticked with package "com.x" and class "" returns at once; only unticked
            // with both names set falls through.
            if (isTicked || StringUtils.isEmpty(selectedShareOptionPackageName) || StringUtils.isEmpty(selectedShareOptionClassName))
                return true;

            // User removed the "remember selected share option" preference. Lets remove old selected share option, so sharing starts from 0 again.
            LocalSettings.getInstance().setSelectedSendTo("", "", getContext());
            ViewUtils.showCustomToast(getResources().getString(R.string.settings_selected_share_option_forgotten),
                                      ViewUtils.CustomToastColor.DEFAULT, 0,
                                      getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                                      getActivity().getApplicationContext());

            // True on this path as on the early return, so the unticked state is saved after the
            // stored choice is cleared.
            return true;
        });

        rememberSelectedPreviewMediaOption.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean isTicked = (boolean) newValue;
            String selectedPreviewMediaImagePackageName = LocalSettings.getInstance().getSelectedPreviewImagePackageName();
            String selectedPreviewMediaImageClassName = LocalSettings.getInstance().getSelectedPreviewImageClassName();
            String selectedPreviewMediaVideoPackageName = LocalSettings.getInstance().getSelectedPreviewVideoPackageName();
            String selectedPreviewMediaVideoClassName = LocalSettings.getInstance().getSelectedPreviewVideoClassName();

            // Each pair is tested on its own, and both are cleared only when the box is unticked
            // and at least one pair has both names set. For example, unticked with an empty image
            // pair and a stored video pair: the first clause is true, the second false, so both
            // pairs are cleared and the toast shows.
            if ((isTicked || StringUtils.isEmpty(selectedPreviewMediaImagePackageName) || StringUtils.isEmpty(selectedPreviewMediaImageClassName)) &&
                    (isTicked || StringUtils.isEmpty(selectedPreviewMediaVideoPackageName) || StringUtils.isEmpty(selectedPreviewMediaVideoClassName)))
                return true;

            // User removed the "remember selected preview image option" preference. Lets remove old selected preview option, so preview starts from 0 again.
            LocalSettings.getInstance().setSelectedPreviewImage("", "", getContext());
            LocalSettings.getInstance().setSelectedPreviewVideo("", "", getContext());
            ViewUtils.showCustomToast(getResources().getString(R.string.settings_selected_preview_media_option_forgotten),
                                      ViewUtils.CustomToastColor.DEFAULT ,0,
                                      getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                                      getActivity().getApplicationContext());
            return true;
        });

        // Lets these long titles wrap onto several lines instead of being cut off.
        showConfirmationOnSuccessfulSave.setSingleLineTitle(false);
        rememberSelectedPreviewMediaOption.setSingleLineTitle(false);
        rememberSelectedGoogleMailAccount.setSingleLineTitle(false);

        // Only ever hides; when the source is not MAT, visibility stays as the XML sets it.
        if (isMatSourceOfData) {
            grossTareNet.setVisible(false);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Clears every listener set in onResume so no callback reaches a paused fragment; the next
        // onResume sets them again.
        themePreference.setOnPreferenceChangeListener(null);
        languagePreferences.setOnPreferenceChangeListener(null);
        deviceSettings.setOnPreferenceClickListener(null);
        soundSettings.setOnPreferenceClickListener(null);
        rememberSelectedShareOption.setOnPreferenceChangeListener(null);
        rememberSelectedPreviewMediaOption.setOnPreferenceChangeListener(null);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        ViewUtils.onDestroy();
        super.onDestroy();
    }

    /**
     * Replaces whatever fills android.R.id.content with the given fragment. The four animations
     * are enter, exit and the reverse pair played when Back pops the transaction, which
     * addToBackStack makes possible.
     */
    private void openFragment(Fragment fragmentToOpen) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, fragmentToOpen)
                .addToBackStack(null)
                .commit();
    }

    private void showRestartSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt until it is dismissed or used; its action ends this
        // app's own process through killProcess(myPid()).
        Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.settings_restart_needed), Snackbar.LENGTH_INDEFINITE)
                                    .setAction(getResources().getString(R.string.setting_restart_button), v -> android.os.Process.killProcess(android.os.Process.myPid()))
                                    .setActionTextColor(ContextCompat.getColor(getActivity(), R.color.whiteIconColor));

        View snackBarView = snackbar.getView();
        TextView snackbarTextView = snackBarView.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteIconColor));
        // The cast needs the action view to be a MaterialButton; the button then gets a 4-pixel
        // gray outline.
        MaterialButton snackbarButton = snackBarView.findViewById(R.id.snackbar_action);
        snackbarButton.setStrokeWidth(4);
        snackbarButton.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.grayColor)));

        snackbar.show();
    }

}
