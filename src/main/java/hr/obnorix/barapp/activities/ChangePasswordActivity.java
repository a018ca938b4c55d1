/*
 * Lets the logged-in user change their password using three fields: the old password and the new
 * one entered twice. The fields are validated on focus changes and on confirm, and the old
 * password is checked through ChangePasswordPresenter. The presenter is attached and its
 * subscriptions started in onStart, then released in onStop; UI listeners exist only between
 * onResume and onPause. The presenter calls back into the view methods to show the old password
 * error, toggle the loading bar and start ChangePasswordService. It also calls passwordChanged,
 * which closes the screen after a successful change.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityChangePasswordBinding;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.mvp.interfaces.IfcChangePasswordView;
import hr.obnorix.barapp.model.mvp.presenters.ChangePasswordPresenter;
import hr.obnorix.barapp.services.ChangePasswordService;
import hr.obnorix.barapp.utils.AndroidUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ChangePasswordActivity extends BaseActivity implements IfcChangePasswordView {

    private ActivityChangePasswordBinding binding;
    private String username;
    /**
     * Maps each input layout to its text field so validation can put the error on the layout of an
     * empty field; HashMap order is unspecified, but every entry is visited.
     */
    private Map<TextInputLayout, TextInputEditText> passInputTexts;
    private ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = presenterManager.presenterInstance(
                savedInstanceState, this, ChangePasswordPresenter.class, 1);
        passInputTexts = new HashMap<>();
        passInputTexts.put(binding.changePassOldLayout, binding.changePassOld);
        passInputTexts.put(binding.changePassNew1Layout, binding.changePassNew1);
        passInputTexts.put(binding.changePassNew2Layout, binding.changePassNew2);
        // Throws NullPointerException when AuthManager returns no user.
        this.username = Objects.requireNonNull(AuthManager.getUser()).getUsername();
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        binding.changePassUsername.setText(this.username);
        // Focusing the old password clears its error; leaving the field asks the presenter to
        // verify the typed password for this username.
        binding.changePassOld.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.changePassOldLayout.setError("");
            } else {
                presenter.checkIfCorrectPassword(username, binding.changePassOld.getText().toString());
            }
        });
        // Any focus change on the first new password clears its error, whether focus is gained or
        // lost.
        binding.changePassNew1.setOnFocusChangeListener((v, hasFocus) -> binding.changePassNew1Layout.setError(""));
        // Leaving the repeat field compares both new passwords; entering it clears its error.
        binding.changePassNew2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                this.checkIfNewPasswordsMatch();
            } else {
                binding.changePassNew2Layout.setError("");
            }
        });
        binding.changePassBackButton.setOnClickListener(v -> finish());
        // Checks run in order: the old password is checked again, then every field must be
        // non-empty, then both new passwords must match. Only then does the presenter get the
        // combined check and change request. Because the checks are nested, a mismatch is not
        // reported while any field is empty.
        binding.changePassConfirmButton.setOnClickListener(v -> {
            presenter.checkIfCorrectPassword(username, binding.changePassOld.getText().toString());
            if (this.checkIfAllFieldsAreFilled()) {
                if (this.checkIfNewPasswordsMatch()) {
                    presenter.checkIfCorrectPasswordAndSendChangeRequest(username, binding.changePassOld.getText().toString(),
                            binding.changePassNew1.getText().toString());
                }
            }
        });
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pairs with the setup in onResume, so no focus or click handler runs while the screen is
        // paused.
        binding.changePassOld.setOnFocusChangeListener(null);
        binding.changePassNew1.setOnFocusChangeListener(null);
        binding.changePassNew2.setOnFocusChangeListener(null);
        binding.changePassBackButton.setOnClickListener(null);
        binding.changePassConfirmButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        releasePresenters(presenter);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while ChangePasswordService is running, so the screen cannot be left
        // during that time.
        if (!this.isServiceRunning()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showOldPasswordErrorMsgTextView(String errorMsg) {
        // The error is replaced only when it differs from the current text. For example, a current
        // "Wrong password" with the same message again leaves the layout untouched, while a null
        // current error is always replaced.
        if (binding.changePassOldLayout.getError() != null) {
            if (!StringUtils.equals(binding.changePassOldLayout.getError().toString(),
                    errorMsg)) {
                binding.changePassOldLayout.setError(errorMsg);
            }
        } else {
            binding.changePassOldLayout.setError(errorMsg);
        }
    }

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        binding.changePassLoadingBar.setVisibility(isVisible
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void startChangePasswordService(String usernameTag, String newPassword) {
        // At most one change service is started. A request made while the service is already
        // running is dropped.
        if (!this.isServiceRunning()) {
            Intent changePassIntent = new Intent(this,
                    ChangePasswordService.class);
            changePassIntent.putExtra("username tag", usernameTag);
            changePassIntent.putExtra("new password tag", newPassword);
            changePassIntent.putExtra("app version tag", super.getAppVersion());
            startService(changePassIntent);
        }
    }

    @Override
    public boolean isServiceRunning() {
        return AndroidUtils.isAndroidServiceRunning(getApplicationContext(), ChangePasswordService.class);
    }

    @Override
    public void passwordChanged() {
        ViewUtils.showCustomToast(getResources().getString(R.string.info_change_pass_completed),
                ViewUtils.CustomToastColor.DEFAULT,
                Toast.LENGTH_SHORT,
                getWindow().getDecorView().findViewById(android.R.id.content),
                getApplicationContext());
        // Closes the screen right after the success toast is shown.
        finish();
    }

    private boolean checkIfAllFieldsAreFilled() {
        boolean isAllFieldFilled = true;
        for (Map.Entry<TextInputLayout, TextInputEditText> entry : this.passInputTexts.entrySet()) {
            // Only an exactly empty string counts as missing, so whitespace is accepted. For
            // example, old "abc" with both new fields empty marks two layouts and returns false.
            // Filled fields have their errors cleared to an empty string.
            if (StringUtils.equals(entry.getValue().getText().toString(), "")) {
                entry.getKey().setError(getResources().getString(R.string.warning_change_pass_field_required));
                isAllFieldFilled = false;
            } else {
                entry.getKey().setError("");
            }
        }
        return isAllFieldFilled;
    }

    private boolean checkIfNewPasswordsMatch() {
        String pass1 = binding.changePassNew1.getText().toString();
        String pass2 = binding.changePassNew2.getText().toString();
        // Comparison is exact and case-sensitive; e.g. "abc" against "abd" puts the not-matching
        // warning on the repeat field and returns false.
        if (!StringUtils.equals(pass1, pass2)) {
            binding.changePassNew2Layout.setError(getResources().getString(R.string.warning_change_pass_repeat_not_matching));
        }
        return StringUtils.equals(pass1, pass2);
    }

}
