package hr.obnorix.barapp.activities;

import android.os.Bundle;

import hr.obnorix.barapp.fragments.preferences.UserSettingsFragment;

public class UserSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses replace, not add, so a recreated activity does not stack a second fragment over the
        // restored one.
        UserSettingsFragment myPreferenceFragment = UserSettingsFragment.newUserSettingsFragmentInstance();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, myPreferenceFragment).commit();
    }

}
