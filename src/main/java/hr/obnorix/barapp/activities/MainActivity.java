/*
 * Runs the app's main menu screen: buttons and a settings popup call MainPresenter, which calls
 * back through the IfcMainView methods to open activities, show or hide optional buttons and
 * install an APK. Login state comes from a singleton UserLoggedInPresenter listener and from
 * AuthManager.getUser() on each resume, and it switches the screen between a logged-in and a
 * logged-out look. Admin settings sit behind a password dialog whose input goes to
 * AdminSettingsLoginPresenter, which answers through a LoginListener. Click listeners are set in
 * onResume and cleared in onPause, the presenter is attached in onStart and released in onStop,
 * and the singleton listener is set in onCreate and cleared in onDestroy.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityMainBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.auth.presenters.UserLoggedInPresenter;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.model.mvp.interfaces.IfcMainView;
import hr.obnorix.barapp.model.mvp.presenters.AdminSettingsLoginPresenter;
import hr.obnorix.barapp.model.mvp.presenters.MainPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.settings.LoginListener;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.io.File;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends BaseActivity implements IfcMainView {

    /**
     * Fragment tag for the admin password dialog; showAdminSettingsLoginDialog shows the dialog
     * under this tag and onPasswordCorrect looks it up by the same tag to close it.
     */
    private static final String ADMIN_SETTINGS_LOGIN_DIALOG = "ADMIN_SETTINGS_LOGIN_DIALOG";
    private ActivityMainBinding binding;

    private MainPresenter presenter;
    private AdminSettingsLoginPresenter adminSettingsLoginPresenter;
    private PopupMenu settingsPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The presenter comes from the base class's presenter manager, which is given the saved
        // state, so it can be reused after a configuration change instead of always being built
        // fresh.
        presenter = presenterManager.presenterInstance(savedInstanceState, this, MainPresenter.class, 1);

        // The popup is anchored to the settings drop-down view, so it opens next to that button
        // when shown in onResume's click handler.
        settingsPopup = new PopupMenu(this, binding.settingsDropDownMenu);
        MenuInflater inflater = settingsPopup.getMenuInflater();
        inflater.inflate(R.menu.settings_dropdown_menu, settingsPopup.getMenu());
        // The presenter is given the expected password hash from resources and reports each login
        // attempt made through callDoLogin to one of the two listener methods below.
        adminSettingsLoginPresenter = new AdminSettingsLoginPresenter(new LoginListener() {
            @Override
            public void onPasswordCorrect() {
                //ako je dijalog za prijavu otvoren u activityju, gasi ga
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainActivity.ADMIN_SETTINGS_LOGIN_DIALOG);
                if (fragment instanceof DialogFragment) {
                    DialogFragment dialogfragment = (DialogFragment) fragment;
                    dialogfragment.dismiss();
                }
                // The password dialog is closed before the admin settings activity opens, so it is
                // not still showing when the user comes back.
                presenter.openActivity(AdminSettingsActivity.class);
            }

            @Override
            public void onPasswordIncorrect() {
                showToast(getResources().getString(R.string.wrong_password), ViewUtils.CustomToastColor.RED);
            }
        }, getResources().getString(R.string.admin_settings_password_hash));

        // The listener captures this activity, so it must be cleared in onDestroy or the singleton
        // keeps the destroyed activity and its views alive.
        UserLoggedInPresenter.getInstance().setListener(new UserLoggedInPresenter.IfcUserLoggedIn() {
            @Override
            public void userIsLoggedIn() {
                userLoggedIn();
            }

            @Override
            public void userIsLoggedOut() {
                userLoggedOut();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The lists button label depends on the data source setting, and it is read again on every
        // start so a change made in settings shows when the user returns.
        if (LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT")) {
            binding.listsButton.setText(getResources().getString(R.string.list_button_mat));
        } else {
            binding.listsButton.setText(getResources().getString(R.string.list_button));
        }
        // The view is attached before initSubscriptions so that events from the subscriptions have
        // a view to call back into.
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // Click listeners are set here and removed in onPause, so clicks only reach the presenter
        // while the activity is in the foreground.
        presenter.loadButtons();
        binding.syncButton.setOnClickListener(v -> presenter.openActivity(SyncMenuActivity.class));
        binding.listsButton.setOnClickListener(v -> presenter.openActivity(ListsActivity.class));
        binding.settingsDropDownMenu.setOnClickListener(v -> settingsPopup.show());
        binding.listsButton.setOnClickListener(v -> presenter.openActivity(ListsActivity.class));
        binding.loginLogoutButton.setOnClickListener(v -> {
            // The user is checked at click time, not when the listener is set, so the button acts
            // on the current login state.
            if (AuthManager.getUser() != null) {
                new BarAppDialogFragment.Builder()
                        .setTitle(getResources().getString(R.string.logout_question))
                        .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppLogoutDialogIcon))
                        .confirmDialogTemplate(this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                            @Override
                            public void onPositiveButtonClickListener() {
                                LoginEventPublisher publisher = new LoginEventPublisher();
                                // Logout goes out as a LoginEvent, and the screen is updated when
                                // UserLoggedInPresenter reports userIsLoggedOut, not directly
                                // here.
                                publisher.postLoginEvent(AuthManager.getUser(), LoginEvent.Type.LOGOUT);
                            }

                            @Override
                            public void onNegativeButtonClickListener() {
                            }
                        })
                        .build()
                        .showSingleInstanceInActivity(getSupportFragmentManager());
            } else {
                presenter.openActivity(LoginActivity.class);
            }

        });

        settingsPopup.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.actionOpenAdminSettings:
                    showAdminSettingsLoginDialog();
                    break;
                case R.id.actionOpenSettings:
                    presenter.openActivity(UserSettingsActivity.class);
                    break;
                case R.id.actionStartUsersSync:
                    presenter.openSyncActivity(SyncType.USERS);
                    break;
                case R.id.actionDownloadApk:
                    // A null first argument and the update question text are handed to the base
                    // class, which checks permission before offering the APK download.
                    super.checkPermissionThenOpenUpdateDialog(null, getResources().getString(R.string.dialog_question_update_apk));
                    break;
                case R.id.actionChangePassword:
                    presenter.openActivity(ChangePasswordActivity.class);
                    break;
                case R.id.actionOpenAbout:
                    presenter.openActivity(AboutActivity.class);
                    break;
            }
            // Returning true marks every menu click as handled, including item ids that no case
            // matches.
            return true;
        });
        // The screen is refreshed from AuthManager on each resume, because login state may have
        // changed while another activity, such as LoginActivity, was in front.
        if (AuthManager.getUser() != null) {
            userLoggedIn();
        } else {
            userLoggedOut();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.loginLogoutButton.setOnClickListener(null);
        binding.syncButton.setOnClickListener(null);
        binding.listsButton.setOnClickListener(null);
        binding.settingsDropDownMenu.setOnClickListener(null);
        binding.listsButton.setOnClickListener(null);
        // The additional features listener is set only by showAdditionalFeatures, so it is also
        // cleared here with the others.
        binding.additionalFeaturesButton.setOnClickListener(null);
        settingsPopup.setOnMenuItemClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        releasePresenters(presenter);
        // The popup is closed when the activity stops so it does not stay attached to a window
        // that is no longer showing.
        settingsPopup.dismiss();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        UserLoggedInPresenter.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void openActivity(Class classToOpen) {
        Intent intent = new Intent(this, classToOpen);
        startActivity(intent);
    }

    @Override
    public void openSyncActivity(SyncType syncType) {
        Intent intent = new Intent(this, SyncActivity.class);
        // SyncActivity has to read the SyncType under this same extra key; the settings menu
        // passes SyncType.USERS here.
        intent.putExtra("sinkronizacija", syncType);
        startActivity(intent);
    }

    @Override
    public void showAdditionalFeatures(boolean isVisible) {
        if (isVisible) {
            binding.additionalFeaturesFrameLayout.setVisibility(View.VISIBLE);
            binding.additionalFeaturesButton.setOnClickListener(v -> presenter.openActivity(AdditionalFeaturesActivity.class));
        } else {
            // INVISIBLE rather than GONE keeps the frame's space in the layout, so the other
            // buttons do not move when the feature is hidden.
            binding.additionalFeaturesFrameLayout.setVisibility(View.INVISIBLE);
            binding.additionalFeaturesButton.setOnClickListener(null);
        }
    }

    @Override
    public void showListsButton(boolean showButton) {
        // Exactly one of the two frames takes up space: with showButton true the lists frame is
        // VISIBLE and the empty placeholder is GONE; with false the lists frame is GONE and the
        // placeholder is INVISIBLE, so it holds the empty spot in the second row.
        binding.listsButtonFrameLayout.setVisibility(showButton ? View.VISIBLE : View.GONE);
        binding.secondRowEmptyFrameLayout.setVisibility(!showButton ? View.INVISIBLE : View.GONE);
    }

    @Override
    public void installApk(Uri apkLocalPath) {
        // The installer receives the APK as a content URI, so it needs the read-permission grant;
        // NEW_TASK starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setData(apkLocalPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    //otvara sistemski popis preuzimanja
    @Override
    public void installApkWithApiOverPie(File apkLocalPath) {
        Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
        startActivity(intent);
    }

    private void userLoggedIn() {
        binding.loginLogoutButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppLogoutIcon));
        // A color filter of 0 (fully transparent) leaves the icon in its own colors, clearing the
        // grey tint that userLoggedOut sets.
        binding.loginLogoutButtonImage.setColorFilter(0);
        binding.loginLogoutButton.setText(getResources().getString(R.string.logout_button));

        binding.syncButton.setEnabled(true);
        binding.syncButtonImage.setColorFilter(0);
        binding.listsButton.setEnabled(true);
        binding.listsButtonImage.setColorFilter(0);
        binding.additionalFeaturesButton.setEnabled(true);
        binding.additionalFeaturesButtonImage.setColorFilter(0);

        // The user is checked again because this method is also called from the
        // UserLoggedInPresenter listener, not only after the null check in onResume.
        if (AuthManager.getUser() != null) {
            settingsPopup.getMenu().findItem(R.id.actionChangePassword)
                    .setVisible((StringUtils.equals(AuthManager.getUser().getChangePasswordAllowed(), "DA")));
        }

    }

    private void userLoggedOut() {
        binding.loginLogoutButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppLoginIcon));
        binding.loginLogoutButtonImage.setColorFilter(0);
        binding.loginLogoutButton.setText(getResources().getString(R.string.login_button));

        binding.syncButton.setEnabled(false);
        // Disabled buttons are tinted with the theme's secondary text color so they look greyed
        // out.
        binding.syncButtonImage.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor));
        binding.listsButton.setEnabled(false);
        binding.listsButtonImage.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor));
        binding.additionalFeaturesButton.setEnabled(false);
        binding.additionalFeaturesButtonImage.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor));
        // Change password is hidden for logged-out users, matching the check in userLoggedIn.
        settingsPopup.getMenu().findItem(R.id.actionChangePassword).setVisible(false);

    }

    private void callDoLogin(String secretMessage) {
        // StringUtils.isEmpty is true for both null and "", so an empty field only shows a hint
        // toast and never reaches the presenter.
        if (StringUtils.isEmpty(secretMessage)) {
            showToast(getResources().getString(R.string.admin_login_dialog_enter_password), ViewUtils.CustomToastColor.DEFAULT);
        } else {
            adminSettingsLoginPresenter.doLogin(secretMessage);
        }
    }

    private void showAdminSettingsLoginDialog() {
        final View dialogView = View.inflate(this, R.layout.dialog_basic_input, null);
        final TextInputEditText textInputEditText =  dialogView.findViewById(R.id.dialog_basic_input_text_input_edit_text);
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        textInputEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // Only the key-up event submits, so one press of Enter makes one login attempt instead
            // of two (one for down, one for up); returning true consumes it.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                callDoLogin(Objects.requireNonNull(((TextInputEditText) v).getText()).toString());
                return true;
            }
            return false;
        }
        );

        BarAppDialogFragment dialog = new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.admin_settings))
                .setMessage(getResources().getString(R.string.admin_login_dialog_text))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppSettingsIcon))
                .setCustomView(dialogView)
                .build();

        // The buttons belong to the custom view, not to the dialog fragment, so their text and
        // clicks are set here.
        Button positiveButton = dialogView.findViewById(R.id.dialog_basic_input_positive_button);
        Button negativeButton = dialogView.findViewById(R.id.dialog_basic_input_negative_button);

        positiveButton.setText(getResources().getString(R.string.admin_login_dialog_positive_button));
        negativeButton.setText(getResources().getString(R.string.admin_login_dialog_negative_button));

        negativeButton.setOnClickListener(v -> dialog.dismiss());

        positiveButton.setOnClickListener(v ->
                callDoLogin(Objects.requireNonNull(textInputEditText.getText()).toString())
        );
        // showNow adds the fragment at once, so requireDialog() below already has a dialog, and
        // the tag lets onPasswordCorrect find it later.
        dialog.showNow(getSupportFragmentManager(), ADMIN_SETTINGS_LOGIN_DIALOG);
        textInputEditText.requestFocus();
        //postavljam opciju da se tipkovnica uvijek prikaze
        dialog.requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


}
