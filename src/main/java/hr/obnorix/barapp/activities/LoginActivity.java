/*
 * Shows the login form, passes the trimmed username, the untrimmed password and an AuthUserRepo to
 * LoginPresenter, and reacts to the presenter's result. After a successful login, a user who
 * differs from the last logged-in user starts SyncService to sync locations. A repeat user closes
 * the screen at once. While that service runs, the login button is disabled, the loading bar is
 * shown and Back is ignored; onCreate checks this again after recreation. The logged-in username
 * is kept in the saved state across recreation.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityLoginBinding;
import hr.obnorix.barapp.infrastructure.application.AuthUserRepo;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcLoginView;
import hr.obnorix.barapp.model.mvp.presenters.LoginPresenter;
import hr.obnorix.barapp.services.SyncService;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AndroidUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity implements IfcLoginView {

    private static final String USERNAME_KEY = "username";

    private LoginPresenter loginPresenter;
    private AuthUserRepo authUserRepo;
    private ActivityLoginBinding binding;
    /**
     * Set only by startSyncServiceIfNotLastUser; null until a login has reached that point.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loginPresenter = presenterManager.presenterInstance(
                savedInstanceState, this, LoginPresenter.class, 1);
        authUserRepo = new AuthUserRepo(getApplicationContext());

        // Restores the username saved by onSaveInstanceState, so it survives recreation during a
        // sync.
        if(savedInstanceState != null) {
            username = savedInstanceState.getString(USERNAME_KEY);
        }

        // A sync started before recreation may still be running, so the busy state is shown again.
        if(isServiceRunning()) {
            setLoadingBarVisible(true);
            setEnableLoginButton(false);
        }
    }

    @Override
    protected void onResume() {
        binding.loginConfirmButton.setOnClickListener(view -> {
            loginPresenter.doLogin(StringUtils.trim(binding.loginUsername.getText().toString()),
                    binding.loginPassword.getText().toString(), authUserRepo);

            hideSoftKeyboard(this);
        });

        binding.loginCancelButton.setOnClickListener((View view) -> onBackPressed());

        // Enter on the username field only moves focus to the password field; it does not submit.
        binding.loginUsername.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                binding.loginPassword.requestFocus();

                return true;
            }

            return false;
        });

        // Enter on the password field submits exactly as the confirm button does.
        binding.loginPassword.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                loginPresenter.doLogin(StringUtils.trim(binding.loginUsername.getText().toString()),
                        binding.loginPassword.getText().toString(), authUserRepo);
                hideSoftKeyboard(this);

                return true;
            }
            return false;
        });

        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.loginConfirmButton.setOnClickListener(null);
        binding.loginCancelButton.setOnClickListener(null);
        binding.loginUsername.setOnKeyListener(null);
        binding.loginPassword.setOnKeyListener(null);

        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, loginPresenter);
        loginPresenter.initSubscriptions();
    }

    @Override
    public void onStop() {
        releasePresenters(loginPresenter);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Nothing is stored before a login has set the username, so a restore then reads null.
        if(username != null) {
            savedInstanceState.putString(USERNAME_KEY, username);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while SyncService runs, so the screen cannot be left mid-sync.
        if (!isServiceRunning()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setUsernameAutocompleteAdapter(List<String> usernames) {
        final ArrayAdapter<String> adapter
                = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, usernames);
        // Suggestions appear only after two characters have been typed.
        binding.loginUsername.setThreshold(2);
        binding.loginUsername.setAdapter(adapter);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void checkPermissionThenOpenUpdateDialog(Runnable runOnSyncCompleted) {
        super.checkPermissionThenOpenUpdateDialog(runOnSyncCompleted,
                getResources().getString(R.string.dialog_question_new_update_apk_available));
    }

    @Override
    public void startSyncServiceIfNotLastUser(String currentLoginUsername) {
        username = currentLoginUsername;
        // A user other than the last one logged in triggers a sync. If a sync is already running,
        // nothing further happens here.
        if (!currentLoginUsername.equals(LocalSettings.getInstance().getLastLoggedUser(getApplicationContext()))) {
            if (!isServiceRunning()) {
                loginPresenter.setSyncInProgress(true);
                setEnableLoginButton(false);
                // Clears the stored last-used additional button value before the sync for the new
                // user starts.
                LocalSettings.getInstance().setLastAdditionalButtonUsedValue(null, LoginActivity.this);
                Intent intent = new Intent(LoginActivity.this, SyncService.class);
                intent.putExtra("SYNC_TYPE", SyncType.LOCATIONS);
                startService(intent);
                // The report starts with e.g. "APIVersion:30, " and is followed by LocalSettings'
                // string form, sent together with the app version.
                String apiVersionInfo = "APIVersion:" + Build.VERSION.SDK_INT + ", ";
                loginPresenter.sendLocalSettingsData(getAppVersion(), apiVersionInfo + LocalSettings.getInstance().toString());
            }
        } else {
            // The same user as last time needs no sync, so the screen closes directly.
            setLoadingBarVisible(false);
            finishActivity();
        }
    }

    @Override
    public boolean isServiceRunning() {
        return AndroidUtils.isAndroidServiceRunning(getApplicationContext(), SyncService.class);
    }

    @Override
    public void setEnableLoginButton(boolean isEnabled) {
        binding.loginConfirmButton.setEnabled(isEnabled);
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        if (visible) {
            binding.loginLoadingBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's layout space, so the form does not shift when it toggles.
            binding.loginLoadingBar.setVisibility(View.INVISIBLE);
        }
    }
}
