/*
 * Opens the admin settings by placing a new AdminSettingsFragment in the window's content area,
 * with no layout of its own.
 */
package hr.obnorix.barapp.activities;

import android.os.Bundle;

import hr.obnorix.barapp.fragments.preferences.AdminSettingsFragment;

public class AdminSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdminSettingsFragment myPreferenceFragment = AdminSettingsFragment.newAdminSettingsFragmentInstance();
        // replace swaps out whatever fragment is already there instead of stacking another.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, myPreferenceFragment).commit();
    }

}
