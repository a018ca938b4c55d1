package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.CommentActivity;
import hr.obnorix.barapp.activities.ListsActivity;
import hr.obnorix.barapp.activities.ScanningActivity;
import hr.obnorix.barapp.activities.ScanningListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Jobs 16 and 17 (and the item comment of job 20): scanning articles into a list with the scanner
 * the phone is set up with, and reviewing what was scanned, against the ERP stand-in's articles.
 */
public class ScanningJobsTest extends JobTestBase {

    private static final String MILK = "3850104000011";
    private static final String MILK_12 = "3850104000028";
    private static final String BREAD = "3850104000035";
    private static final String JUICE = "3850104000042";

    private ListsActivity lists;
    private ScanningActivity scanning;

    @Test
    public void scanQuantitiesNavigateUpdateAndDelete() {
        newList("Skeniranje");
        camera(MILK);
        assertEquals("Mlijeko svježe 2,8% 1 L", text(R.id.articleNameTextView));
        assertEquals("1", text(R.id.rtQuantityEditText));
        tap(scanning.findViewById(R.id.incrementQuantityByOneButton));
        assertEquals("2", text(R.id.rtQuantityEditText));
        assertEquals("2", finalQuantity());
        save();
        message(scanning.getString(R.string.scanning_saved));
        assertEquals("2/2 (1 artikl)", text(R.id.positionText));

        // A package code counts its units: 3 packs of 12.
        camera(MILK_12);
        message(scanning.getString(R.string.warning_scanned_package_code, "12"));
        typeQuantity("3");
        assertEquals("36", finalQuantity());
        assertEquals(total("2 KOM"), text(R.id.totalTextView));
        save();
        camera(BREAD);
        save();
        assertEquals("4/4 (2 artikla)", text(R.id.positionText));

        // Back through the saved scans and forward again.
        nav(R.id.goToPreviousButton);
        assertPosition("3/4", BREAD, "1");
        nav(R.id.goToPreviousButton);
        assertPosition("2/4", MILK_12, "3");
        assertEquals("36", finalQuantity());
        assertEquals(total("38 KOM (2|36)"), text(R.id.totalTextView));
        nav(R.id.gotoFirstButton);
        assertPosition("1/4", MILK, "2");
        assertFalse(scanning.findViewById(R.id.goToPreviousButton).isEnabled());
        nav(R.id.goToNextButton);
        assertPosition("2/4", MILK_12, "3");
        nav(R.id.goToLastButton);
        assertPosition("4/4", "", "0");

        // A changed quantity on a saved scan is updated in place.
        nav(R.id.gotoFirstButton);
        typeQuantity("5");
        save();
        message(scanning.getString(R.string.scanning_updated));
        nav(R.id.gotoFirstButton);
        assertPosition("1/4", MILK, "5");

        // Deleting the first scan moves the others up.
        tap(scanning.findViewById(R.id.deleteScanButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(10_000));
        message(scanning.getString(R.string.scanning_deleted));
        assertPosition("1/3", MILK_12, "3");
        nav(R.id.goToNextButton);
        assertPosition("2/3", BREAD, "1");
    }

    @Test
    public void weightQrUnknownAndRefusedCodes() {
        newList("Pravila");
        // A scale label (prefix 21): article code 2100003 and 1.250 kg.
        camera("2100003012500");
        assertEquals("Jabuke Idared", text(R.id.articleNameTextView));
        assertEquals("1.25", finalQuantity());
        message("Provjeriti rok trajanja");
        save();

        // A QR code after the list's template: the article, its lot and an attribute.
        camera("[Šifra:" + JUICE + "][Lot:L-7][Boja:crvena]");
        assertEquals("Sok naranča 1 L", text(R.id.articleNameTextView));
        assertEquals(JUICE, text(R.id.rtCodeEditText));
        assertEquals("L-7", text(R.id.lotEditText));
        assertTrue(phone.findByText("crvena") != null);
        assertEquals(color(R.attr.barAppTextColor), nameColor());
        save();
        // The same article with the same lot again is marked as already in the list; another lot is not.
        camera("[Šifra:" + JUICE + "][Lot:L-7]");
        assertEquals(color(R.attr.barAppOrangeWarningColor), nameColor());
        tap(scanning.findViewById(R.id.deleteScanButton));
        camera("[Šifra:" + JUICE + "][Lot:L-8]");
        assertEquals(color(R.attr.barAppTextColor), nameColor());
        tap(scanning.findViewById(R.id.deleteScanButton));

        // Text that is neither a number nor a QR code is refused.
        camera("ABC-1");
        assertEquals("", text(R.id.rtCodeEditText));
        assertEquals("", text(R.id.articleNameTextView));
        // A quantity above the MAX_KOLICINA parameter (100000) is refused: the last digit does not go in.
        camera(BREAD);
        typeQuantity("200000");
        assertEquals("20000", text(R.id.rtQuantityEditText));
        assertEquals("20000", finalQuantity());
        save();

        // An unknown code can be saved only with a comment, which the app asks for.
        camera("3859999999999");
        assertEquals(scanning.getString(R.string.scanning_article_not_found), text(R.id.articleNameTextView));
        save();
        CommentActivity comment = (CommentActivity) phone.top();
        type(comment.findViewById(R.id.commentText), "Nepoznata etiketa");
        tap(comment.findViewById(R.id.saveCommentButton));
        assertTrue(phone.waitIdle(10_000));
        save();
        message(scanning.getString(R.string.scanning_saved));
        assertEquals("5/5 (3 artikla)", text(R.id.positionText));
        nav(R.id.goToPreviousButton);
        assertPosition("4/5", "3859999999999", "1");
        // The saved item keeps its comment.
        tap(scanning.findViewById(R.id.addCommentButton));
        assertEquals("Nepoznata etiketa", ((TextView) phone.top().findViewById(R.id.commentText)).getText().toString());
        back();
    }

    @Test
    public void grossTareNetForWeighedArticles() {
        newList("Bruto");
        menu(R.id.scanningToggleGrossTareNet);
        // An article in kg is entered as gross, tare and packages; net is what counts.
        camera("2100003");
        typeInto(R.id.gross_tare_net_gross_quantity_edit_text, "10");
        typeInto(R.id.gross_tare_net_tare_edit_text, "0.5");
        assertEquals("9.5", text(R.id.gross_tare_net_net_quantity_edit_text));
        typeInto(R.id.gross_tare_net_number_of_package_edit_text, "2");
        assertEquals("1", text(R.id.gross_tare_net_tare_edit_text));
        assertEquals("9", finalQuantity());
        // A tare above the gross is refused.
        typeInto(R.id.gross_tare_net_tare_edit_text, "12");
        save();
        assertEquals("1/1", text(R.id.positionText).split(" ")[0]);
        typeInto(R.id.gross_tare_net_tare_edit_text, "1");
        save();
        message(scanning.getString(R.string.scanning_saved));
        // Other units take packages and a quantity.
        camera(JUICE);
        assertTrue(scanning.findViewById(R.id.mass_quantity_quantity_edit_text).isShown());
        typeInto(R.id.mass_quantity_quantity_edit_text, "3");
        assertEquals("3", finalQuantity());
        save();
        nav(R.id.gotoFirstButton);
        assertTrue(phone.waitIdle(10_000));
        assertEquals("10", text(R.id.gross_tare_net_gross_quantity_edit_text));
        assertEquals("9", finalQuantity());
        assertEquals(total("9 KG"), text(R.id.totalTextView));
        back();
        tap(listRow("Bruto"));
        tap(lists.findViewById(R.id.openScannedItemsListButton));
        assertTrue(phone.waitIdle(10_000));
        assertTrue(phone.findByText("10-1 = 9") != null);
    }

    @Test
    public void keyboardScannerWithPrefixAndPostfix() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        home();
        // Scanner settings: the keyboard-buffer scanner, with the default prefix [ and postfix ].
        settingsMenu(R.id.actionOpenSettings);
        Activity settings = phone.top();
        assertTrue(phone.tapPreference(phone.findPreference(settings.getString(R.string.admin_settings_device_settings_title))));
        phone.settle();
        assertTrue(phone.tapPreference(phone.findPreference(settings.getString(R.string.admin_settings_scanner_settings_title))));
        phone.settle();
        assertTrue(phone.tapPreference(phone.findPreference(settings.getString(R.string.admin_settings_scanner_type_key))));
        phone.settle();
        phone.tap(phone.findByText(settings.getString(R.string.scanner_type_keyboard_buffer)));
        phone.settle();
        home();
        tap(main.findViewById(R.id.listsButton));
        lists = (ListsActivity) phone.top();
        // On the new-list screen a scan fills the shelf field when it has the focus.
        tap(lists.findViewById(R.id.fabAddList));
        Activity create = phone.top();
        assertTrue(phone.waitIdle(10_000));
        type(create.findViewById(R.id.listNameEditText), "Tipkovnica");
        phone.guard(() -> create.findViewById(R.id.regalEditText).requestFocus());
        keys("[R4]");
        assertEquals("R4", text(create, R.id.regalEditText));
        tap(create.findViewById(R.id.createListButton));
        assertTrue(phone.waitIdle(20_000));
        scanning = (ScanningActivity) phone.top();
        assertTrue(text(R.id.regalTextView).endsWith("R4"));

        keys("[" + JUICE + "]");
        assertEquals(JUICE, text(R.id.rtCodeEditText));
        assertEquals("Sok naranča 1 L", text(R.id.articleNameTextView));
        // An item comment, typed on its own screen.
        tap(scanning.findViewById(R.id.addCommentButton));
        CommentActivity comment = (CommentActivity) phone.top();
        type(comment.findViewById(R.id.commentText), "Oštećena ambalaža");
        tap(comment.findViewById(R.id.saveCommentButton));
        assertTrue(phone.waitIdle(10_000));
        save();
        keys("[" + BREAD + "]");
        assertEquals("Kruh bijeli 500 g", text(R.id.articleNameTextView));
        // A second scan into a filled code field is refused.
        keys("[" + MILK + "]");
        message(scanning.getString(R.string.info_scanning_code_edittext_is_filled));
        assertEquals(BREAD, text(R.id.rtCodeEditText));
        save();
        nav(R.id.gotoFirstButton);
        assertPosition("1/3", JUICE, "1");
        tap(scanning.findViewById(R.id.addCommentButton));
        assertEquals("Oštećena ambalaža", ((TextView) phone.top().findViewById(R.id.commentText)).getText().toString());
        back();
        // On the lists screen a scan filters the lists by name.
        back();
        assertTrue(phone.waitIdle(10_000));
        keys("[Tipkovnica]");
        assertTrue(lists.findViewById(R.id.removeFilterButtonLayout).isShown());
        assertEquals("Tipkovnica", text(lists, R.id.removeFilterButton));
        assertEquals(1, ((android.view.ViewGroup) lists.findViewById(R.id.listsTable)).getChildCount());
    }

    @Test
    public void reviewScannedItems() {
        newList("Pregled");
        camera(MILK);
        typeQuantity("4");
        save();
        camera(JUICE);
        typeQuantity("2");
        save();
        camera("3859999999999");
        save();
        type(phone.top().findViewById(R.id.commentText), "Bez etikete");
        tap(phone.top().findViewById(R.id.saveCommentButton));
        assertTrue(phone.waitIdle(10_000));
        save();
        camera(BREAD);
        typeQuantity("7");
        save();
        back();
        tap(listRow("Pregled"));
        tap(lists.findViewById(R.id.openScannedItemsListButton));
        ScanningListActivity items = (ScanningListActivity) phone.top();
        assertTrue(phone.waitIdle(10_000));
        assertEquals(Arrays.asList(MILK, JUICE, "3859999999999", BREAD), codes());
        assertTrue(text(items, R.id.numberOfItems).endsWith(" 4"));
        assertTrue(text(items, R.id.totalQuantity).endsWith(" 14"));
        // The scanner on this screen filters the rows by what it reads.
        camera(MILK);
        assertEquals(Arrays.asList(MILK), codes());
        tap(items.findViewById(R.id.removeFilterButton));

        // Sorting by quantity, then the other way.
        tap(items.findViewById(R.id.headerQuantity));
        assertEquals(Arrays.asList("3859999999999", JUICE, MILK, BREAD), codes());
        tap(items.findViewById(R.id.headerQuantity));
        assertEquals(Arrays.asList(BREAD, MILK, JUICE, "3859999999999"), codes());
        tap(items.findViewById(R.id.headerName));
        assertEquals(Arrays.asList("3859999999999", BREAD, MILK, JUICE), codes());
        tap(items.findViewById(R.id.headerRbr));

        // Searching by name and by code, and only the unknown articles.
        menu(R.id.actionSearchByName);
        type(phone.topWindow().findViewById(R.id.searchDialogUserInput), "kruh");
        tap(phone.topWindow().findViewById(R.id.searchDialogSearchButton));
        assertEquals(Arrays.asList(BREAD), codes());
        assertTrue(text(items, R.id.totalQuantity).endsWith(" 7"));
        menu(R.id.actionSearchByCode);
        type(phone.topWindow().findViewById(R.id.searchDialogUserInput), "0042");
        tap(phone.topWindow().findViewById(R.id.searchDialogSearchButton));
        assertEquals(Arrays.asList(JUICE), codes());
        menu(R.id.actionFilterArticleNotFound);
        assertEquals(Arrays.asList("3859999999999"), codes());
        assertTrue(phone.findByText(items.getString(R.string.scannings_list_comment_label) + " Bez etikete") != null);
        tap(items.findViewById(R.id.removeFilterButton));
        assertEquals(4, codes().size());

        // Deleting a row renumbers the rest.
        tap(row(JUICE).findViewById(R.id.scanningViewDeleteButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(10_000));
        message(items.getString(R.string.scannings_list_scanning_deleted));
        assertEquals(Arrays.asList(MILK, "3859999999999", BREAD), codes());
        assertEquals("3", ((TextView) row(BREAD).findViewById(R.id.scanningViewRbr)).getText().toString());

        // A tap selects a row, a second one opens it on the scanning screen.
        tap(row(BREAD));
        tap(row(BREAD));
        scanning = (ScanningActivity) phone.top();
        assertTrue(phone.waitIdle(10_000));
        assertPosition("3/4", BREAD, "7");
        back();

        // Back on the scanned items, add opens the scanning screen on a new scan.
        tap(phone.top().findViewById(R.id.addScanningButton));
        scanning = (ScanningActivity) phone.top();
        assertTrue(phone.waitIdle(10_000));
        assertPosition("4/4", "", "0");
    }

    /** Job 16 with the phone's Bluetooth scale: in scale mode each scanned article takes what lies on the scale. */
    @Test
    public void scaleWeighsTheScannedArticles() {
        chooseBluetoothScale();
        newList("Vaga");
        menu(R.id.scanningActionScanWithScale);
        assertTrue(phone.waitIdle(30_000));
        phone.devices().scale().weigh("1.250");
        camera("2100003");
        assertEquals("1.25", text(R.id.rtQuantityEditText));
        save();
        phone.devices().scale().weigh("0.4");
        camera("2100003");
        save();
        back(); // scale mode: the scale is let go first
        assertTrue(phone.waitIdle(10_000));
        tap(listRow("Vaga"));
        tap(lists.findViewById(R.id.openScannedItemsListButton));
        assertEquals(Arrays.asList("2100003", "2100003"), codes());
        assertTrue(text(phone.top(), R.id.totalQuantity).endsWith(" 1,65"));
    }

    /** Job 16 with the phone's Bluetooth barcode scanner: the codes it reads land in the list. */
    @Test
    public void bluetoothScannerCodesLandInTheList() throws Exception {
        chooseBluetoothScanner();
        newList("Bluetooth");
        for (String code : Arrays.asList(MILK, BREAD)) {
            assertTrue("the scanner is not connected", phone.devices().scanner().read(code));
            assertTrue(phone.waitIdle(10_000));
            assertEquals(code, text(R.id.rtCodeEditText));
            save();
        }
        back();
        tap(listRow("Bluetooth"));
        tap(lists.findViewById(R.id.openScannedItemsListButton));
        assertEquals(Arrays.asList(MILK, BREAD), codes());
    }

    private void typeInto(int id, String value) {
        TextView field = scanning.findViewById(id);
        phone.guard(() -> {
            field.requestFocus();
            ((android.widget.EditText) field).selectAll();
        });
        keys(value);
    }

    // ------------------------------------------------------------------ steps

    private void newList(String name) {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        home();
        tap(main.findViewById(R.id.listsButton));
        lists = (ListsActivity) phone.top();
        createList(name);
    }

    private void home() {
        while (phone.top() != main) {
            back();
        }
    }

    private void createList(String name) {
        tap(lists.findViewById(R.id.fabAddList));
        Activity create = phone.top();
        assertTrue(phone.waitIdle(10_000));
        type(create.findViewById(R.id.listNameEditText), name);
        tap(create.findViewById(R.id.createListButton));
        assertTrue(phone.waitIdle(20_000));
        scanning = (ScanningActivity) phone.top();
        assertEquals("1/1 (0 artikla)", text(R.id.positionText));
        phone.takeMessages();
    }

    /** The camera scanner: volume up opens it, the phone's camera reads the code. */
    private void camera(String code) {
        phone.key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        phone.settle();
        assertTrue("camera not open", phone.cameraOpen());
        phone.answerCamera(code);
        assertTrue(phone.waitIdle(10_000));
    }

    /** A keyboard-buffer scanner types its prefix, the code and its postfix as key presses. */
    private void keys(String typed) {
        phone.key(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(typed.toCharArray()));
        assertTrue(phone.waitIdle(10_000));
    }

    /** The person taps the quantity field, selects what is there and types a new quantity over it. */
    private void typeQuantity(String quantity) {
        TextView field = scanning.findViewById(R.id.rtQuantityEditText);
        phone.guard(() -> {
            field.requestFocus();
            ((android.widget.EditText) field).selectAll();
        });
        keys(quantity);
    }

    /** A navigation button; the scan at the new position loads before the person goes on. */
    private void nav(int button) {
        tap(scanning.findViewById(button));
        assertTrue(phone.waitIdle(10_000));
    }

    private void save() {
        tap(scanning.findViewById(R.id.saveScanButton));
        assertTrue(phone.waitIdle(10_000));
    }

    private void assertPosition(String position, String code, String quantity) {
        assertTrue(phone.waitIdle(10_000));
        assertEquals(position, text(R.id.positionText).split(" ")[0]);
        assertEquals(code, text(R.id.rtCodeEditText));
        assertEquals(quantity, text(R.id.rtQuantityEditText));
    }

    /** A toast or snackbar with that text shows up (a snackbar waits for the one before it to go). */
    private void message(String text) {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            seen.addAll(phone.takeMessages());
            if (String.join("\n", seen).contains(text)) {
                return;
            }
            phone.advance(250);
        }
        throw new AssertionError("expected \"" + text + "\" among: " + seen);
    }

    private int nameColor() {
        return ((TextView) scanning.findViewById(R.id.articleNameTextView)).getCurrentTextColor();
    }

    private int color(int attr) {
        return hr.obnorix.barapp.utils.AttributeUtils.getAttributeTypedValueData(scanning, attr);
    }

    private String finalQuantity() {
        return text(R.id.scanning_info_layout_type_1_uom_quantity_text_view);
    }

    private String total(String value) {
        return scanning.getString(R.string.scanning_ukupno_prazno, value);
    }

    private String text(int id) {
        return ((TextView) scanning.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Codes of the scanned-items rows, top to bottom (scrolling down the list as a person would). */
    private List<String> codes() {
        assertTrue(phone.waitIdle(10_000));
        RecyclerView rv = phone.top().findViewById(R.id.scanningListRecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) holder(rv, i).findViewById(R.id.scanningViewCode)).getText().toString());
        }
        return out;
    }

    private View holder(RecyclerView rv, int position) {
        phone.guard(() -> rv.scrollToPosition(position));
        phone.settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", h != null);
        return h.itemView;
    }

    private View listRow(String name) {
        assertTrue(phone.waitIdle(10_000));
        android.view.ViewGroup table = lists.findViewById(R.id.listsTable);
        for (int i = 0; i < table.getChildCount(); i++) {
            if (name.equals(((TextView) table.getChildAt(i).findViewById(R.id.colName)).getText().toString())) {
                return table.getChildAt(i);
            }
        }
        throw new AssertionError("no list " + name);
    }

    private View row(String code) {
        assertTrue(phone.waitIdle(10_000));
        RecyclerView rv = phone.top().findViewById(R.id.scanningListRecyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = holder(rv, i);
            if (code.equals(((TextView) v.findViewById(R.id.scanningViewCode)).getText().toString())) {
                return v.findViewById(R.id.scanningsListCardView);
            }
        }
        throw new AssertionError("no row " + code + " among " + codes());
    }
}
