/*
 * Checks two defaults from res/values. One is what the REST connection settings become after the
 * default shared preferences are cleared and LocalSettings reloads them. The other is that
 * AdminSettingsLoginPresenter, given the stored password hash string, accepts one password and
 * rejects the same word with different case.
 */
package hr.obnorix.barapp.resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.infrastructure.rest.RestServerInfo;
import hr.obnorix.barapp.model.mvp.presenters.AdminSettingsLoginPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.settings.LoginListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The default values in res/values: a fresh install talks to the ERP stand-in on this machine,
 * and the admin settings open with the password "admin".
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesSettingsDefaultsTest {

    @Test
    public void freshInstallPointsAtTheLocalStandIn() {
        Context context = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, so loadSettings below sees an empty store and must fall
        // back on the resource defaults.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();

        LocalSettings.getInstance().loadSettings(context);

        // Built only after loadSettings, the order these assertions depend on.
        RestServerInfo info = RestServerInfo.newRestServerInfo();
        assertEquals("http://localhost:8095/barapp/", info.getUrl());
        assertEquals("barapp", info.getApiUsername());
        assertEquals("barapp", info.getApiPassword());
        assertEquals(10, info.getConnectTimeout());
        assertEquals(30, info.getReadTimeout());
        assertEquals(10, info.getWriteTimeout());
    }

    @Test
    public void adminPasswordIsAdmin() {
        Context context = ApplicationProvider.getApplicationContext();
        List<String> results = new ArrayList<>();
        AdminSettingsLoginPresenter presenter = new AdminSettingsLoginPresenter(new LoginListener() {
            @Override public void onPasswordCorrect() { results.add("correct"); }
            @Override public void onPasswordIncorrect() { results.add("incorrect"); }
        }, context.getString(R.string.admin_settings_password_hash));

        presenter.doLogin("admin");
        // Differs from the first only in case, so the second outcome shows the comparison is
        // case-sensitive; the list keeps the order of the two calls.
        presenter.doLogin("Admin");

        assertEquals(List.of("correct", "incorrect"), results);
    }
}
