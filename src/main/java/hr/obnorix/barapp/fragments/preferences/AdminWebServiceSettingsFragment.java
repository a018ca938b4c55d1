/*
 * Shows the admin web service settings screen and serves as the view side of an
 * AdminSettingsPresenter. The presenter is built with this fragment in onCreatePreferences and
 * disposed in onDestroy. Tapping the test-connection button disables it and passes it to
 * presenter.pingServer. The presenter reports back through the view methods here: toasts, web
 * view, error and send dialogs, and enableTestConnectionButton. The click listener and the
 * password field's masking hook are both attached in onResume and removed in onPause.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.os.Bundle;
import android.text.InputType;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdminSettingsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdminSettingsView;
import hr.obnorix.barapp.model.mvp.presenters.AdminSettingsPresenter;
import hr.obnorix.barapp.utils.ViewUtils;

public class AdminWebServiceSettingsFragment extends PreferencesFragment implements IfcAdminSettingsView {
    private Preference testConnectionButton;
    private EditTextPreference passwordPreference;
    private IfcAdminSettingsPresenter presenter;

    public static AdminWebServiceSettingsFragment newAdminWebServiceSettingsFragmentInstance() {
        return new AdminWebServiceSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.admin_web_service_settings, rootKey);
        // requireActivity throws IllegalStateException if the fragment is not attached, instead of
        // passing null to setDefaultValues.
        PreferenceManager.setDefaultValues(requireActivity(), R.xml.admin_web_service_settings, false);
        initSummary(getPreferenceScreen());

        testConnectionButton = findPreference(getResources().getString(R.string.admin_settings_check_connection_button_key));
        passwordPreference = findPreference(getResources().getString(R.string.admin_settings_web_service_password_key));

        // The presenter is created once per fragment instance, after the preferences it works with
        // have been looked up.
        presenter = new AdminSettingsPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        requireActivity().setTitle(getResources().getString(R.string.admin_settings_web_service_title));
        // The field is passed in so the presenter works with the same Preference object that this
        // screen shows.
        testConnectionButton.setOnPreferenceClickListener(preference -> {
            pingServer(testConnectionButton);
            return true;
        });

        // Masks typed characters in the password dialog, as on the update settings screen.
        passwordPreference.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
    }

    @Override
    public void onPause() {
        super.onPause();

        testConnectionButton.setOnPreferenceClickListener(null);
        passwordPreference.setOnBindEditTextListener(null);
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before super.onDestroy, so its work is torn down while the
        // fragment is still being destroyed. The static ViewUtils cleanup follows.
        presenter.dispose();
        ViewUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg, ViewUtils.CustomToastColor toastColor) {
        // The toast is anchored to the activity's root content view and uses the application
        // context.
        ViewUtils.showCustomToast(
                msg,
                toastColor,
                0,
                requireActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                requireActivity().getApplicationContext()
        );
    }

    @Override
    public void showWebViewDialog(String title, String html) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        ViewUtils.showWebViewDialog(
                title,
                html,
                (BaseActivity) getActivity(),
                null
        );
    }

    @Override
    public void showExpandableErrorDialog(Throwable throwable, String title, ExceptionType exceptionType) {
        ViewUtils.showExpandableErrorDialog(
                throwable,
                title,
                exceptionType,
                (BaseActivity) getActivity(),
                null
        );
    }

    @Override
    public void showDialogWithSendOption(String title, String message) {
        ViewUtils.showDialogWithSendOption(
                title,
                message,
                (BaseActivity) requireActivity(),
                true,
                null
        );
    }

    @Override
    public void enableTestConnectionButton(Preference testConnectionButton, boolean enable) {
        testConnectionButton.setEnabled(enable);
    }

    public void pingServer(Preference testConnectionButton) {
        // Disabling the button before the call stops repeated taps from starting overlapping pings
        // while it stays disabled.
        testConnectionButton.setEnabled(false);
        presenter.pingServer(testConnectionButton);
    }
}
