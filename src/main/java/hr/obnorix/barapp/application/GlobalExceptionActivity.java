/*
 * Shows the stack trace passed in by the crash notification and lets the user share it. The theme
 * comes from the saved theme position before the view is inflated, the extras are read once in
 * onCreate, and the share button is wired only while the activity is resumed.
 */
package hr.obnorix.barapp.application;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityGlobalExceptionBinding;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.ViewUtils;

public class GlobalExceptionActivity extends AppCompatActivity {

    public static final String EXTRA_MY_EXCEPTION_MESSAGE = "EXTRA_MY_EXCEPTION_MESSAGE";
    public static final String EXTRA_MY_EXCEPTION_USER = "EXTRA_MY_EXCEPTION_USER";
    private ActivityGlobalExceptionBinding binding;
    private String message;
    private String user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and inflation to take effect; positions 0 to 4
        // pick a theme, and any other value keeps the activity's default theme.
        switch (LocalSettings.getInstance().getThemeSelectedArrayPosition()) {
            case 0:
                setTheme(R.style.AppThemeWithActionBar_SilverBlue);
                break;
            case 1:
                setTheme(R.style.AppThemeWithActionBar_Blue);
                break;
            case 2:
                setTheme(R.style.AppThemeWithActionBar_SilverGreen);
                break;
            case 3:
                setTheme(R.style.AppThemeWithActionBar_SilverOrange);
                break;
            case 4:
                setTheme(R.style.AppThemeWithActionBarDark_SilverBlue);
                break;
        }

        super.onCreate(savedInstanceState);

        binding = ActivityGlobalExceptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both fields are set only when a message extra exists; otherwise the text view is left
        // unchanged and user stays null.
        if (getIntent().getStringExtra(EXTRA_MY_EXCEPTION_MESSAGE) != null) {
            message = getIntent().getStringExtra(EXTRA_MY_EXCEPTION_MESSAGE);
            user = getIntent().getStringExtra(EXTRA_MY_EXCEPTION_USER);
            Log.e(getClass().getName(), message);
            binding.exceptionText.setText(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set in onResume and removed in onPause, so the click listener exists only while the
        // activity is in the foreground; sharing sends the stored trace along with the user.
        binding.shareButton.setOnClickListener(view -> {
            ViewUtils.shareMessage("Global error", "\nStack trace: \n" + message, user, this );
        });
    }

    @Override
    protected void onPause() {
        binding.shareButton.setOnClickListener(null);
        super.onPause();
    }
}
