package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.PairedDevices;
import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.ListsActivity;
import hr.obnorix.barapp.activities.NewDocumentActivity;
import hr.obnorix.barapp.activities.ScanningActivity;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The steps a person takes around documents made on the phone (AF "Izrada dokumenta"), shared by
 * DocumentJobsTest and UploadJobsTest. Native graphics, so that signatures have ink and PDFs render
 * (the PDF renderer is the host's stand-in).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class DocumentSteps extends JobTestBase {

    protected ListsActivity documents;

    protected void openDocuments() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        while (phone.top() != main) {
            back();
        }
        // Main shows its feature button again once it has loaded what it offers.
        assertTrue(phone.waitIdle(30_000));
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(30_000));
        tap(phone.findByText("Izrada dokumenta"));
        assertTrue(phone.waitIdle(20_000));
        documents = (ListsActivity) phone.top();
    }

    protected NewDocumentActivity newDocument() {
        tap(documents.findViewById(R.id.fabAddList));
        assertTrue(phone.waitIdle(20_000));
        return (NewDocumentActivity) phone.top();
    }

    /** The partner search screen of a header screen; a double tap on the row with that text picks it. */
    protected void pickPartner(Activity header, String rowText) {
        tap(header.findViewById(R.id.searchPartnerLocationButton));
        assertTrue(phone.waitIdle(20_000));
        tap(phone.findByText(rowText));
        tap(phone.findByText(rowText));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(header, phone.top());
    }

    /**
     * A new document of the type whose spinner text starts so (null: the default type), for the
     * partner row with that text, under that name (null: the name the app makes); the scanning
     * screen it opens. (The phone keeps its documents from one test of a class to the next, as the
     * ERP stand-in does, so tests name theirs.)
     */
    protected Activity createDocument(String type, String partnerRow, String name) {
        NewDocumentActivity create = newDocument();
        if (type != null) {
            select(create.findViewById(R.id.vdSpinner), type);
        }
        if (name != null) {
            type(create.findViewById(R.id.listNameEditText), name);
        }
        if (!partnerRow.contains("Poslovnica")) {
            pickPartnerBySearch(create, partnerRow);
        } else {
            pickPartner(create, partnerRow);
        }
        tap(create.findViewById(R.id.createDocumentButton));
        assertTrue(phone.waitIdle(20_000));
        Activity scanning = phone.top();
        assertEquals(windowText() + phone.takeMessages(), ScanningActivity.class, scanning.getClass());
        return scanning;
    }

    /** Back from scanning to the documents, with the new document selected. */
    protected void backToDocuments(String name) {
        back();
        assertTrue(phone.waitIdle(20_000));
        assertEquals(documents, phone.top());
        View bar = documents.findViewById(R.id.listActionBar);
        if (!bar.isShown() || !name.equals(text(documents, R.id.actionBarListName))) {
            tap(row(name));
        }
    }

    protected void pickPartnerBySearch(Activity header, String name) {
        tap(header.findViewById(R.id.searchPartnerLocationButton));
        assertTrue(phone.waitIdle(20_000));
        type(phone.top().findViewById(R.id.searchEditText), name.substring(0, 4));
        assertTrue(phone.waitIdle(20_000));
        tap(phone.findByText(name));
        tap(phone.findByText(name));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(header, phone.top());
    }

    protected void scan(String code, String quantity) {
        Activity scanning = phone.top();
        type(scanning.findViewById(R.id.rtCodeEditText), code);
        tap(scanning.findViewById(R.id.confirmCodeButton));
        assertTrue(phone.waitIdle(20_000));
        TextView field = scanning.findViewById(R.id.rtQuantityEditText);
        phone.guard(() -> {
            field.requestFocus();
            ((EditText) field).selectAll();
        });
        phone.key(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(quantity.toCharArray()));
        assertTrue(phone.waitIdle(20_000));
        tap(scanning.findViewById(R.id.saveScanButton));
        assertTrue(phone.waitIdle(20_000));
    }

    /** The signature screen: one stroke, saved. */
    protected void sign() {
        Activity sign = phone.top();
        assertTrue(phone.draw(sign.findViewById(R.id.signatureView)));
        phone.settle();
        tap(sign.findViewById(R.id.saveAllSignature));
        assertTrue(phone.waitIdle(20_000));
    }

    /** The date dialog in front: its field opens the date picker; the chosen day is confirmed. */
    protected void pickDate(int year, int month, int day) {
        View dialog = phone.topWindow();
        tap(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        phone.guard(() -> picker.updateDate(year, month, day));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
        assertTrue(phone.waitIdle(10_000));
    }

    protected void select(Spinner spinner, String prefix) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(prefix)) {
                int pos = i;
                phone.guard(() -> spinner.setSelection(pos));
                assertTrue(phone.waitIdle(10_000));
                return;
            }
        }
        throw new AssertionError("no " + prefix + " in the spinner");
    }

    /**
     * The upload button of the selected document or list, through the signature and e-mail the app
     * asks for, to the upload dialog; its button with that text is tapped.
     */
    protected void upload(String actionButton) {
        tap(documents.findViewById(R.id.uploadListButton));
        assertTrue(phone.waitIdle(20_000));
        if (phone.top() != documents) {
            sign();
        }
        tap(phone.findByText(actionButton));
        assertTrue(phone.waitIdle(30_000));
    }

    /** A GET on the ERP stand-in, as this phone (device 1, user marko), for what the ERP now holds. */
    protected static JsonObject erpGet(String path, String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + erp.port()
                    + "/barapp/" + path + "?id_uredjaja=1&korisnik=marko&" + query).openConnection();
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("barapp:barapp".getBytes(StandardCharsets.UTF_8)));
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The OK button of the message or error dialog in front (not its "report the error"). */
    protected void ok() {
        View dialog = phone.topWindow();
        View[] button = {null};
        Phone.visit(dialog, v -> {
            if (v instanceof Button && phone.app().getString(R.string.info_ok_button).contentEquals(((Button) v).getText())) {
                button[0] = v;
            }
        });
        assertTrue("no OK button in front: " + windowText(), button[0] != null);
        tap(button[0]);
    }

    /** Messages (toasts, snackbars) since the last look: each of these among them. */
    protected void assertMessages(String... texts) {
        String all = String.join("\n", phone.takeMessages());
        for (String t : texts) {
            assertTrue("expected \"" + t + "\" among: " + all, all.contains(t));
        }
    }

    /** A finger on a row that reads its own gestures: a tap, a double tap, or a long press. */
    protected void gesture(View v, boolean longPress, boolean doubleTap) {
        assertTrue(longPress ? phone.longTap(v) : doubleTap ? phone.doubleTap(v) : phone.tap(v));
        assertTrue(phone.waitIdle(20_000));
    }

    protected void listAction(int item) {
        assertTrue(phone.waitIdle(20_000));
        tap(documents.findViewById(R.id.moreListActionsButton));
        assertTrue(phone.choosePopupItem(mi -> mi.getItemId() == item));
        assertTrue(phone.waitIdle(20_000));
    }

    protected View row(String name) {
        assertTrue(phone.waitIdle(10_000));
        ViewGroup table = documents.findViewById(R.id.listsTable);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            names.add(text(table.getChildAt(i), R.id.colName));
            if (name.equals(names.get(i))) {
                return table.getChildAt(i);
            }
        }
        throw new AssertionError("no document " + name + " among " + names);
    }

    protected void pairPrinter() {
        Context c = phone.app();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString("Tip printera", c.getString(R.string.printer_type_bluetooth))
                .putString("Model printera", PairedDevices.PRINTER)
                .putString("Vrste printera", "POSPrinter")
                .putString("Paired bluetooth printer", PairedDevices.PRINTER)
                .commit();
        LocalSettings.getInstance().loadSettings(c);
    }

    protected List<File> printed() {
        File[] f = new File(phone.app().getExternalFilesDir(null), "printer-out").listFiles();
        return f == null ? Collections.emptyList() : Arrays.asList(f);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String selected(Activity a, int spinner) {
        return String.valueOf(((Spinner) a.findViewById(spinner)).getSelectedItem());
    }

    /** Every text on the window in front. */
    protected String windowText() {
        StringBuilder b = new StringBuilder();
        Phone.visit(phone.topWindow(), v -> {
            if (v instanceof TextView) {
                b.append(((TextView) v).getText()).append('\n');
            }
        });
        return b.toString();
    }

    /** The first row of a list on screen that passes the test, scrolled into view. */
    protected View rowOf(RecyclerView list, Predicate<View> test) {
        for (int i = 0; i < count(list); i++) {
            int pos = i;
            phone.guard(() -> {
                list.scrollToPosition(pos);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            });
            View row = list.findViewHolderForAdapterPosition(pos).itemView;
            if (test.test(row)) {
                return row;
            }
        }
        throw new AssertionError("no such row among " + count(list));
    }

    /** Rows of a list on screen (its adapter's count). */
    protected static int count(View recyclerView) {
        RecyclerView.Adapter<?> a = ((RecyclerView) recyclerView).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }
}
