package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.AdditionalFeaturesActivity;
import hr.obnorix.barapp.activities.ChangePasswordActivity;
import hr.obnorix.barapp.activities.LoginActivity;
import hr.obnorix.barapp.activities.MainActivity;
import hr.obnorix.barapp.application.GlobalExceptionActivity;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Group A, account and ERP side: change password (9), app update (11), master-data sync (12),
 * additional-features hub (13), error reports (40) and the server activity log (41).
 */
public class SyncJobsTest extends JobTestBase {

    /** Job 9: a wrong old password is refused on the screen; the right one changes it in the ERP and locally. */
    @Test
    public void changeOwnPassword() {
        syncUsersAndLogin("marko", "marko123");
        settingsMenu(R.id.actionChangePassword);
        ChangePasswordActivity a = (ChangePasswordActivity) phone.top();
        type(a.findViewById(R.id.changePassOld), "wrong");
        type(a.findViewById(R.id.changePassNew1), "novo123");
        type(a.findViewById(R.id.changePassNew2), "novo123");
        tap(a.findViewById(R.id.changePassConfirmButton));
        assertTrue(phone.waitIdle(10_000));
        assertEquals(main.getString(R.string.warning_change_pass_wrong_old_pass),
                String.valueOf(((TextInputLayout) a.findViewById(R.id.changePassOldLayout)).getError()));
        assertSame(a, phone.top());

        type(a.findViewById(R.id.changePassOld), "marko123");
        tap(a.findViewById(R.id.changePassConfirmButton));
        try {
            assertTrue(phone.waitIdle(30_000));
            assertMessage(main.getString(R.string.info_change_pass_completed));
            assertSame(main, phone.top());
            assertEquals(md5("novo123"), user("marko").get("lozinka").getAsString());

            // the new password is the one that logs in now
            tap(main.findViewById(R.id.loginLogoutButton));
            tap(phone.topWindow().findViewById(android.R.id.button1));
            tap(main.findViewById(R.id.loginLogoutButton));
            LoginActivity login = (LoginActivity) phone.top();
            type(login.findViewById(R.id.loginUsername), "marko");
            type(login.findViewById(R.id.loginPassword), "novo123");
            tap(login.findViewById(R.id.loginConfirmButton));
            assertTrue(phone.waitIdle(30_000));
            assertSame(main, phone.top());
            assertEquals(main.getString(R.string.logout_button), String.valueOf(((TextView) main.findViewById(R.id.loginLogoutButton)).getText()));
        } finally {
            user("marko").addProperty("lozinka", md5("marko123"));
        }
    }

    /** Job 12: a full sync for one chosen cost centre of another business unit, then a delta sync for all of them. */
    @Test
    public void masterDataSyncFullThenDelta() {
        syncUsersAndLogin("marko", "marko123");
        tap(main.findViewById(R.id.syncButton));
        menu(R.id.actionFullSync);
        assertTrue(phone.waitIdle(10_000));
        phone.takeMessages();
        // A business unit's cost centres show when its row is touched.
        tap(phone.findByText("02 - Podružnica"));
        tap(phone.findByText("300 - Veleprodaja Rijeka"));
        tap(phone.topWindow().findViewById(R.id.dialog_cost_center_selector_start_sync_button));
        assertTrue(phone.waitIdle(120_000));
        assertMessage(main.getString(R.string.sync_finished));
        assertSame(main, phone.top());
        assertEquals("02-300,", LocalSettings.getInstance().getLastPsMtSync());
        assertEquals("[02-300]", query("SELECT DISTINCT ps || '-' || mt FROM articles_stock_quantities"));
        assertEquals(String.valueOf(table("artikli").size()), query("SELECT count(*) FROM articles"));
        assertEquals(String.valueOf(table("partneri").size()), query("SELECT count(*) FROM partners"));
        assertTrue(lastLog("SINKRONIZACIJA").startsWith("POTPUNA:"));

        // a delta for other cost centres than last time brings everything for them
        syncMasterData();
        assertMessage(main.getString(R.string.sync_finished));
        assertEquals("[01-100, 01-200, 02-300]", query("SELECT DISTINCT ps || '-' || mt FROM articles_stock_quantities ORDER BY 1"));
        assertTrue(lastLog("SINKRONIZACIJA").startsWith("DELTA:"));
        // a delta for the same ones brings only what changed since and deletes nothing, so an
        // article gone from the ERP meanwhile stays
        int articles = table("artikli").size();
        JsonElement gone = table("artikli").remove(articles - 1);
        try {
            syncMasterData();
        } finally {
            table("artikli").add(gone);
        }
        assertMessage(main.getString(R.string.sync_finished));
        assertEquals(String.valueOf(articles), query("SELECT count(*) FROM articles"));
        assertEquals("[01-100, 01-200, 02-300]", query("SELECT DISTINCT ps || '-' || mt FROM articles_stock_quantities ORDER BY 1"));
    }

    /**
     * Job 13: online, the hub syncs the parameters and shows one button per feature parameter
     * (refresh rebuilds them); offline, it offers the article quick search and the last used feature.
     */
    @Test
    public void additionalFeaturesHubShowsParameterButtons() {
        syncUsersAndLogin("marko", "marko123");
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(30_000));
        Activity af = phone.top();
        assertEquals(AdditionalFeaturesActivity.class, af.getClass());
        List<String> all = Arrays.asList("Provjera artikla", "Prijem robe", "Izdavanje robe",
                "Izrada dokumenta", "Ankete", "Ažuriranje artikala");
        assertEquals(all, buttons(af));
        menu(R.id.actionRefreshAdditionalFeatures);
        assertTrue(phone.waitIdle(30_000));
        assertEquals(all, buttons(af));
        tap(phone.findByText("Ankete"));
        assertTrue(phone.waitIdle(30_000));
        while (phone.top() != main) {
            back();
        }
        assertTrue(phone.waitIdle(30_000));

        ConnectivityManager cm = (ConnectivityManager) phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(Arrays.asList("Provjera artikla", "Ankete"), buttons(phone.top()));
    }

    /** Job 11: a sync that brings a newer latest-APK parameter asks to update; yes downloads the stand-in's APK and opens the downloads for the install. */
    @Test
    public void newerApkAfterSyncIsDownloadedAndOffered() {
        setUpdateSource("azuriranje", "azuriranje123");
        syncUsersAndLogin("marko", "marko123");
        param("DOSTUPNA_VERZIJA_APK").addProperty("vrijednost", "59");
        try {
            syncMasterData();
            // the app needs storage for the APK: the phone asks the person, who allows it
            assertEquals(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE), phone.permissionsAsked());
            phone.answerPermissions(true);
            phone.settle();
            View prompt = phone.topWindow();
            assertEquals(main.getString(R.string.dialog_question_new_update_apk_available),
                    String.valueOf(((TextView) prompt.findViewById(R.id.alertTitle)).getText()));
            tap(prompt.findViewById(android.R.id.button1));
            assertTrue(phone.waitIdle(30_000));
            assertSame(main, phone.top());
            assertTrue(lastLog("AZURIRANJE_APK").startsWith("url: http://localhost:" + erp.port() + "/barapp/apk/BarApp.apk"));
            // the phone's download manager fetched it: the app opened the downloads to install from
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BarApp.apk");
            assertTrue(apk.length() > 0);
            assertMessage("phone: downloads screen: BarApp.apk, " + apk.length() + " bytes");
        } finally {
            param("DOSTUPNA_VERZIJA_APK").addProperty("vrijednost", "1");
        }
    }

    /** Job 9's error path with job 40's report: a new password the ERP refuses gets its message in a dialog whose report button shares it. */
    @Test
    public void refusedPasswordChangeIsReportedByShare() {
        syncUsersAndLogin("marko", "marko123");
        settingsMenu(R.id.actionChangePassword);
        View dialog = refusedPasswordChange();
        assertEquals(ChangePasswordActivity.class, phone.top().getClass());
        assertEquals(md5("marko123"), user("marko").get("lozinka").getAsString());
        assertEquals(main.getString(R.string.error_change_pass_web_servise_request),
                String.valueOf(((TextView) dialog.findViewById(R.id.alertTitle)).getText()));
        assertTrue(String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()).contains("barem 4 znaka"));

        Intent send = share(dialog.findViewById(android.R.id.button1));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("support@localhost", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("barem 4 znaka") && body.contains("User: marko"));
    }

    /** Job 40: a crash restarts Main and leaves a notification whose screen shares the stack trace. */
    @Test
    public void crashRestartsMainAndNotificationSharesTrace() throws Exception {
        // the phone as a person has it: an app crash goes to the app's own handler
        phone.close();
        phone = new Phone(false);
        main = (MainActivity) phone.launch();
        Thread t = new Thread(() -> {
            throw new IllegalStateException("pokus pada");
        }, "BarApp-worker");
        t.start();
        t.join();
        phone.settle();
        assertTrue(phone.top() instanceof MainActivity);
        assertNotSame(main, phone.top());
        assertEquals(1, phone.stack().size());

        NotificationManager nm = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(main.getString(R.string.general_error), String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        phone.guard(() -> n.contentIntent.send());
        phone.settle();
        Activity g = phone.top();
        assertEquals(GlobalExceptionActivity.class, g.getClass());
        assertTrue(String.valueOf(((TextView) g.findViewById(R.id.exceptionText)).getText()).contains("pokus pada"));

        Intent send = share(g.findViewById(R.id.shareButton));
        assertEquals("support@localhost", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Stack trace:") && body.contains("IllegalStateException: pokus pada"));
    }

    /**
     * Job 40's rule with job 7's setting: the app picked in the share chooser is remembered for the
     * next report, until "remember the chosen share app" is unticked.
     */
    @Test
    public void chosenShareAppIsRememberedUntilForgotten() throws Exception {
        syncUsersAndLogin("marko", "marko123");
        settingsMenu(R.id.actionChangePassword);
        Intent first = shareChooser(refusedPasswordChange().findViewById(android.R.id.button1));
        assertNull(first.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getComponent());
        // the person picks a mail app in the phone's chooser, which tells the app what was picked
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentSender picked = first.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        picked.sendIntent(phone.app(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, mail), null, null);
        phone.settle();

        Intent second = shareChooser(refusedPasswordChange().findViewById(android.R.id.button1));
        assertEquals(mail, second.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getComponent());
        back();

        settingsMenu(R.id.actionOpenSettings);
        assertTrue(phone.tapPreference(phone.findPreference(main.getString(R.string.settings_remember_selected_share_option_key))));
        phone.settle();
        assertMessage(main.getString(R.string.settings_selected_share_option_forgotten));
        assertEquals("", LocalSettings.getInstance().getSelectedShareToPackageName());
    }

    /** Job 41: a sync the ERP refuses, and one the person cancels, are logged on the server with the step they reached. */
    @Test
    public void failedAndCancelledSyncsAreLoggedOnServer() {
        syncUsersAndLogin("marko", "marko123");
        JsonObject marko = user("marko");
        table("korisnici").remove(marko);
        try {
            syncMasterData();
        } finally {
            table("korisnici").add(marko);
        }
        JsonObject row = lastLogRow("GRESKA_SINKRONIZACIJE");
        String log = row.get("poruka").getAsString();
        assertTrue(log, log.contains("Nepoznat korisnik marko"));
        assertTrue(log, log.contains("Zadnja poruka: " + main.getString(R.string.sync_fetch_row_count)));
        assertEquals("marko", row.get("korisnik").getAsString());
        assertEquals(String.valueOf(LocalSettings.getInstance().getErpId()), row.get("id_uredjaja").getAsString());
        while (phone.top() != main) {
            back();
        }

        tap(main.findViewById(R.id.syncButton));
        tap(phone.top().findViewById(R.id.activity_sync_menu_delta_sync_button));
        assertTrue(phone.waitIdle(10_000));
        tap(phone.topWindow().findViewById(R.id.dialog_cost_centers_selector_locations_select_all_check_box));
        // the ERP answers slowly (the stand-in serves one request at a time): the person cancels meanwhile
        synchronized (ReflectionHelpers.getField(erp, "erp")) {
            tap(phone.topWindow().findViewById(R.id.dialog_cost_center_selector_start_sync_button));
            awaitErpRequest();
            tap(phone.top().findViewById(R.id.cancelSyncButton));
        }
        assertTrue(phone.waitIdle(30_000));
        assertTrue(lastLog("PREKID_SINKRONIZACIJE").startsWith("Sinkronizacija prekinuta, zadnja poruka: "));
    }

    // ------------------------------------------------------------------ helpers

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject param(String name) {
        for (JsonElement e : table("parametri")) {
            if (name.equals(e.getAsJsonObject().get("parametar").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no ERP parameter " + name);
    }

    /** The texts of the shown feature buttons of the hub, in screen order. */
    private static List<String> buttons(Activity af) {
        List<String> out = new ArrayList<>();
        Phone.visit(af.findViewById(R.id.additionalFeaturesButtonsTable), v -> {
            String id = Phone.idName(v);
            if (("additionalFeaturesFirstButton".equals(id) || "additionalFeaturesSecondButton".equals(id))) {
                out.add(String.valueOf(((TextView) v).getText()));
            }
        });
        return out;
    }

    private static JsonObject user(String name) {
        for (JsonElement e : table("korisnici")) {
            if (name.equals(e.getAsJsonObject().get("korisnik").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no ERP user " + name);
    }

    /** The rows of a query on the app's local database, one column, as a list string. */
    private String query(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = BarAppRoomDatabase.getDatabase(phone.app()).getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out.size() == 1 && sql.contains("count(") ? out.get(0) : out.toString();
    }

    // ------------------------------------------------------------------ helpers

    /** A table of the ERP stand-in's store (what the app sent it), read as the ERP's own staff would. */
    static JsonArray table(String name) {
        Object store = ReflectionHelpers.getField(erp, "erp");
        JsonObject db = ReflectionHelpers.getField(store, "db");
        return db.getAsJsonArray(name);
    }

    /** The message of the newest apk_log row with that activity, or fails. */
    static String lastLog(String activity) {
        JsonObject row = lastLogRow(activity);
        return row.has("poruka") ? row.get("poruka").getAsString() : "";
    }

    static JsonObject lastLogRow(String activity) {
        JsonObject found = null;
        for (JsonElement e : table("log")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("aktivnost") && activity.equals(row.get("aktivnost").getAsString())) {
                found = row;
            }
        }
        assertNotNull("no " + activity + " in the server log: " + table("log"), found);
        return found;
    }

    /** Waits until a request of the app waits at the ERP stand-in (which the caller holds busy). */
    private static void awaitErpRequest() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey().getState() == Thread.State.BLOCKED) {
                    for (StackTraceElement e : t.getValue()) {
                        if (e.getClassName().equals("erpstub.Erp") && e.getMethodName().equals("call")) {
                            return;
                        }
                    }
                }
            }
            Thread.yield();
        }
        throw new AssertionError("the app asked the ERP nothing");
    }

    /** On the change-password screen: a new password the ERP refuses (too short); returns the error dialog. */
    private View refusedPasswordChange() {
        Activity a = phone.top();
        type(a.findViewById(R.id.changePassOld), "marko123");
        type(a.findViewById(R.id.changePassNew1), "abc");
        type(a.findViewById(R.id.changePassNew2), "abc");
        tap(a.findViewById(R.id.changePassConfirmButton));
        assertTrue(phone.waitIdle(30_000));
        return phone.topWindow();
    }

    /** Taps a share button and returns what the app shares (the intent inside its chooser), before the phone answers it. */
    private Intent share(View button) {
        return shareChooser(button).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Taps a share button and returns the chooser the app starts, before the phone answers it. */
    private Intent shareChooser(View button) {
        assertTrue(button.isShown() && button.isEnabled());
        phone.guard(() -> {
            phone.tap(button);
            shadowOf(Looper.getMainLooper()).idle();
        });
        Intent chooser = shadowOf(phone.app()).peekNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        phone.settle();
        return chooser;
    }
}
