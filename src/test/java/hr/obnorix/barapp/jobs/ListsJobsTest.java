package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.CommentActivity;
import hr.obnorix.barapp.activities.DownloadListActivity;
import hr.obnorix.barapp.activities.EditListActivity;
import hr.obnorix.barapp.activities.ListsActivity;
import hr.obnorix.barapp.activities.ScanningActivity;
import hr.obnorix.barapp.activities.ScanningListActivity;
import hr.obnorix.barapp.activities.SignListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Jobs 14, 15, 18, 19, 20 and 21: the scan lists screen and what its toolbar and list popup lead to,
 * walked as a warehouse worker does, against the ERP stand-in.
 */
public class ListsJobsTest extends JobTestBase {

    private ListsActivity lists;
    /** Lists this test made: the phone's database outlives a test, so only these are looked at. */
    private final List<String> made = new ArrayList<>();

    @Test
    public void browseSearchAndSortLists() {
        openLists();
        createList("Mlijeko", "");
        createList("Kruh", "", "3850104000035");
        createList("Sok", "");
        // Oldest first by default; the name header sorts ascending, a second tap descending.
        assertEquals(Arrays.asList("Mlijeko", "Kruh", "Sok"), rows());
        tap(lists.findViewById(R.id.headerName));
        assertEquals(Arrays.asList("Kruh", "Mlijeko", "Sok"), rows());
        tap(lists.findViewById(R.id.headerName));
        assertEquals(Arrays.asList("Sok", "Mlijeko", "Kruh"), rows());
        tap(lists.findViewById(R.id.headerTimeCreated));
        assertEquals(Arrays.asList("Mlijeko", "Kruh", "Sok"), rows());
        // Each row shows when the list was made and, once something is scanned, the last scan.
        String stamp = "\\d\\d\\.\\d\\d\\.\\d{4}\\.\\n\\d\\d:\\d\\d";
        assertTrue(cell("Kruh", R.id.colDateFirst).matches(stamp));
        assertTrue(cell("Kruh", R.id.colDateLast).matches(stamp));
        assertEquals("", cell("Sok", R.id.colDateLast));

        // Search by name from the toolbar; the filter button clears it.
        menu(R.id.actionSearchListByName);
        type(phone.topWindow().findViewById(R.id.searchDialogUserInput), "li");
        tap(phone.topWindow().findViewById(R.id.searchDialogSearchButton));
        assertEquals(Arrays.asList("Mlijeko"), rows());
        tap(lists.findViewById(R.id.removeFilterButton));
        assertEquals(3, rows().size());
        // The scanner (camera, volume up) filters by what it reads.
        camera("Kruh");
        assertEquals(Arrays.asList("Kruh"), rows());
        tap(lists.findViewById(R.id.removeFilterButton));

        // A new list under an existing name opens that list instead of making another.
        Activity again = createList("Kruh", "");
        assertEquals("2/2 (1 artikl)", text(again, R.id.positionText));
        assertEquals(Arrays.asList("Mlijeko", "Kruh", "Sok"), rows());

        // By last scan: lists never scanned into come first, the other way round last.
        tap(lists.findViewById(R.id.headerTimeLastAdded));
        assertEquals("Kruh", rows().get(2));
        tap(lists.findViewById(R.id.headerTimeLastAdded));
        assertEquals("Kruh", rows().get(0));

        // The first tap selects a list, the second opens it for scanning.
        tap(row("Sok"));
        assertTrue(lists.findViewById(R.id.listActionBar).isShown());
        assertEquals("Sok", text(lists, R.id.actionBarListName));
        tap(row("Sok"));
        Activity scanning = phone.top();
        assertEquals(ScanningActivity.class, scanning.getClass());
        assertTrue(phone.waitIdle(10_000));
        assertTrue(text(scanning, R.id.listNameTextView), text(scanning, R.id.listNameTextView).endsWith("Sok"));
    }

    @Test
    public void createAndEditListHeader() {
        openLists();
        // Shelf R1 of 01/100 is taken by a list in the ERP: the list is refused and not kept.
        Activity create = createList("Polica", "R1");
        String refused = windowText();
        assertTrue(refused, refused.contains(lists.getString(R.string.warning_list_creation_forbidden)) && refused.contains("Inventura R1"));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertSame(create);
        back();
        assertSame(lists);
        assertEquals(0, rows().size());

        // Another shelf is free: scanning opens on the new list.
        Activity scanning = createList("Polica", "R5");
        assertTrue(text(scanning, R.id.regalTextView).endsWith("R5"));
        assertEquals(Arrays.asList("Polica"), rows());

        // Edit: the header comes back filled; a new name, cost centre and shelf are saved.
        tap(row("Polica"));
        listAction(R.id.editListAction);
        EditListActivity edit = (EditListActivity) phone.top();
        assertEquals("Polica", text(edit, R.id.listNameEditText));
        assertEquals("R5", text(edit, R.id.regalEditText));
        assertTrue(((Spinner) edit.findViewById(R.id.mtSpinner)).getSelectedItem().toString().startsWith("100 - "));
        type(edit.findViewById(R.id.listNameEditText), "Polica Split");
        made.add("Polica Split");
        // Another business unit offers only its own cost centres.
        select(edit.findViewById(R.id.psSpinner), "02 - ");
        Spinner mt = edit.findViewById(R.id.mtSpinner);
        assertEquals(1, mt.getCount());
        assertTrue(mt.getSelectedItem().toString().startsWith("300 - "));
        select(edit.findViewById(R.id.psSpinner), "01 - ");
        select(edit.findViewById(R.id.mtSpinner), "200 - ");
        type(edit.findViewById(R.id.regalEditText), "R1");
        tap(edit.findViewById(R.id.updateListButton));
        assertTrue(phone.waitIdle(20_000));
        assertSame(lists);
        assertEquals(Arrays.asList("Polica Split"), rows());
        open("Polica Split");
        scanning = phone.top();
        assertTrue(text(scanning, R.id.mtTextView).endsWith("200"));
        assertTrue(text(scanning, R.id.regalTextView).endsWith("R1"));
        back();

        // Its edit screen shows the second cost centre, and saving it untouched keeps it.
        listAction(R.id.editListAction);
        edit = (EditListActivity) phone.top();
        assertTrue(((Spinner) edit.findViewById(R.id.mtSpinner)).getSelectedItem().toString().startsWith("200 - "));
        tap(edit.findViewById(R.id.updateListButton));
        assertTrue(phone.waitIdle(20_000));
        open("Polica Split");
        assertTrue(text(phone.top(), R.id.mtTextView).endsWith("200"));
        back();

        // Moving it onto the taken shelf is refused and changes nothing.
        listAction(R.id.editListAction);
        edit = (EditListActivity) phone.top();
        select(edit.findViewById(R.id.mtSpinner), "100 - ");
        tap(edit.findViewById(R.id.updateListButton));
        assertTrue(phone.waitIdle(20_000));
        assertTrue(windowText().contains(lists.getString(R.string.warning_list_creation_forbidden)));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertSame(edit);
        back();
        open("Polica Split");
        assertTrue(text(phone.top(), R.id.mtTextView).endsWith("200"));
    }

    @Test
    public void downloadPreparedList() {
        openLists();
        menu(R.id.actionDownloadList);
        DownloadListActivity download = (DownloadListActivity) phone.top();
        assertTrue(phone.waitIdle(20_000));
        made.add("Inventura R1");
        View card = phone.findByText("Inventura R1");
        assertTrue(card != null);
        // The ERP's comment on the list opens from its card.
        tap(phone.findById("downloadListCommentButton"));
        assertTrue(windowText().contains("Pripremljeno u ERP-u"));
        okDialog();
        // A search that matches nothing empties the list; the filter button brings it back.
        menu(R.id.actionSearchAll);
        type(phone.topWindow().findViewById(R.id.searchDialogUserInput), "R9");
        tap(phone.topWindow().findViewById(R.id.searchDialogSearchButton));
        assertEquals(null, phone.findByText("Inventura R1"));
        tap(download.findViewById(R.id.downloadListRemoveFilterButton));
        // The search dialog also takes the camera (volume up): a code naming the list's user.
        menu(R.id.actionSearchAll);
        camera("ana");
        assertEquals("ana", text(download, R.id.downloadListRemoveFilterButton));
        assertTrue(phone.findByText("Inventura R1") != null);
        // First tap selects the list, the second downloads it.
        tap(phone.findByText("Inventura R1"));
        tap(phone.findByText("Inventura R1"));
        assertTrue(phone.waitIdle(20_000));
        assertMessage(lists.getString(R.string.info_download_list_completed));
        assertSame(lists);
        assertEquals(Arrays.asList("Inventura R1"), rows());

        // Its items came with it.
        tap(row("Inventura R1"));
        tap(lists.findViewById(R.id.openScannedItemsListButton));
        Activity items = phone.top();
        assertEquals(ScanningListActivity.class, items.getClass());
        assertTrue(phone.waitIdle(10_000));
        assertTrue(text(items, R.id.numberOfItems).endsWith(" 2"));
        assertTrue(phone.findByText("Kruh bijeli 500 g") != null);
        back();
        // The ERP's comment came along as the list's comment.
        listAction(R.id.commentListAction);
        assertEquals("Pripremljeno u ERP-u", text(phone.top(), R.id.commentText));
        back();

        // The same list again is refused: it already exists on the phone.
        menu(R.id.actionDownloadList);
        assertTrue(phone.waitIdle(20_000));
        tap(phone.findByText("Inventura R1"));
        tap(phone.findByText("Inventura R1"));
        assertTrue(phone.waitIdle(20_000));
        assertTrue(windowText().contains(lists.getString(R.string.warning_list_already_exists)));
        assertEquals(DownloadListActivity.class, phone.top().getClass());
    }

    @Test
    public void deleteListAfterConfirmation() {
        openLists();
        createList("Prva", "");
        createList("Druga", "");
        tap(row("Prva"));
        // A finger on another list behind the dialog touches the dialog's window (outside it,
        // which closes it), not the list.
        listAction(R.id.deleteListAction);
        View dialog = phone.topWindow();
        assertFalse(phone.tap(row("Druga")));
        phone.settle();
        assertNotSame(dialog, phone.topWindow());
        assertEquals("Prva", text(lists, R.id.actionBarListName));
        // "No" keeps it.
        listAction(R.id.deleteListAction);
        tap(phone.topWindow().findViewById(android.R.id.button2));
        assertEquals(Arrays.asList("Prva", "Druga"), rows());
        // "Yes" tells the ERP, then removes it from the phone.
        listAction(R.id.deleteListAction);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(Arrays.asList("Druga"), rows());
        assertFalse(lists.findViewById(R.id.listActionBar).isShown());
    }

    @Test
    public void commentOnList() {
        openLists();
        createList("Komentar", "");
        tap(row("Komentar"));
        listAction(R.id.commentListAction);
        CommentActivity comment = (CommentActivity) phone.top();
        assertEquals("", text(comment, R.id.commentText));
        type(comment.findViewById(R.id.commentText), "  Provjeriti policu  ");
        tap(comment.findViewById(R.id.saveCommentButton));
        assertTrue(phone.waitIdle(10_000));
        assertSame(lists);
        assertMessage(lists.getString(R.string.info_lists_comment_saved));
        // Opening it again shows the saved comment; going back keeps it.
        listAction(R.id.commentListAction);
        comment = (CommentActivity) phone.top();
        assertEquals("Provjeriti policu", text(comment, R.id.commentText));
        type(comment.findViewById(R.id.commentText), "drugo");
        back();
        assertSame(lists);
        listAction(R.id.commentListAction);
        assertEquals("Provjeriti policu", text(phone.top(), R.id.commentText));
    }

    @Test
    public void signListFromListsAndItems() {
        openLists();
        createList("Potpis", "R3");
        tap(row("Potpis"));
        listAction(R.id.signListAction);
        SignListActivity sign = (SignListActivity) phone.top();
        assertTrue(phone.waitIdle(10_000));
        assertTrue(text(sign, R.id.listNameTextView).endsWith("Potpis"));
        assertTrue(text(sign, R.id.regalTextView).endsWith("R3"));
        assertTrue(sign.findViewById(R.id.signatureView) != null);
        // Back asks whether to save; "No" leaves without a signature.
        back();
        tap(phone.topWindow().findViewById(android.R.id.button2));
        assertTrue(phone.waitIdle(10_000));
        assertSame(lists);

        // From the scanned items of the list, too (the list is still selected).
        assertEquals("Potpis", text(lists, R.id.actionBarListName));
        tap(lists.findViewById(R.id.openScannedItemsListButton));
        tap(phone.top().findViewById(R.id.openSignListActivityButton));
        assertEquals(SignListActivity.class, phone.top().getClass());
        assertTrue(phone.waitIdle(10_000));
        assertTrue(text(phone.top(), R.id.listNameTextView).endsWith("Potpis"));
        // Saving goes back to the lists with this list selected.
        tap(phone.top().findViewById(R.id.saveAllSignature));
        assertTrue(phone.waitIdle(10_000));
        assertMessage(lists.getString(R.string.info_sign_list_signature_saved));
        lists = (ListsActivity) phone.top();
        assertTrue(lists.findViewById(R.id.listActionBar).isShown());
        assertEquals("Potpis", text(lists, R.id.actionBarListName));
    }

    // ------------------------------------------------------------------ steps

    private void openLists() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        while (phone.top() != main) {
            back();
        }
        tap(main.findViewById(R.id.listsButton));
        lists = (ListsActivity) phone.top();
    }

    /** The new-list screen from the lists' add button (then scanning the codes); returns the screen the app goes to. */
    private Activity createList(String name, String shelf, String... codes) {
        tap(lists.findViewById(R.id.fabAddList));
        Activity create = phone.top();
        assertTrue(phone.waitIdle(10_000));
        type(create.findViewById(R.id.listNameEditText), name);
        made.add(name);
        type(create.findViewById(R.id.regalEditText), shelf);
        tap(create.findViewById(R.id.createListButton));
        assertTrue(phone.waitIdle(20_000));
        Activity now = phone.top();
        if (now instanceof ScanningActivity) {
            assertTrue(text(now, R.id.listNameTextView).endsWith(name));
            for (String code : codes) {
                camera(code);
                tap(now.findViewById(R.id.saveScanButton));
                assertTrue(phone.waitIdle(10_000));
            }
            back();
            assertSame(lists);
            return now;
        }
        return now;
    }

    private void listAction(int item) {
        assertTrue(phone.waitIdle(10_000));
        tap(lists.findViewById(R.id.moreListActionsButton));
        assertTrue(phone.choosePopupItem(mi -> mi.getItemId() == item));
        assertTrue(phone.waitIdle(10_000));
    }

    private void camera(String code) {
        phone.key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        phone.settle();
        assertTrue("camera not open", phone.cameraOpen());
        phone.answerCamera(code);
        assertTrue(phone.waitIdle(10_000));
    }

    private void select(Spinner spinner, String prefix) {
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

    /** Names of this test's lists in the lists table, top to bottom. */
    private List<String> rows() {
        assertTrue(phone.waitIdle(10_000));
        ViewGroup table = lists.findViewById(R.id.listsTable);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            String name = ((TextView) table.getChildAt(i).findViewById(R.id.colName)).getText().toString();
            if (made.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** Opens a list for scanning: a tap selects it, a tap on the selected one opens it. */
    private void open(String name) {
        assertTrue(phone.waitIdle(10_000));
        if (!lists.findViewById(R.id.listActionBar).isShown() || !name.equals(text(lists, R.id.actionBarListName))) {
            tap(row(name));
        }
        tap(row(name));
        assertEquals(ScanningActivity.class, phone.top().getClass());
        assertTrue(phone.waitIdle(10_000));
    }

    /** Closes the message in front with its OK button. */
    private void okDialog() {
        View w = phone.topWindow();
        View ok = w.findViewById(android.R.id.button3);
        tap(ok != null && ok.isShown() ? ok : w.findViewById(android.R.id.button1));
    }

    private String cell(String list, int column) {
        return ((TextView) row(list).findViewById(column)).getText().toString();
    }

    private View row(String name) {
        assertTrue(phone.waitIdle(10_000));
        ViewGroup table = lists.findViewById(R.id.listsTable);
        for (int i = 0; i < table.getChildCount(); i++) {
            if (name.equals(((TextView) table.getChildAt(i).findViewById(R.id.colName)).getText().toString())) {
                return table.getChildAt(i);
            }
        }
        throw new AssertionError("no list " + name + " among " + rows());
    }

    private void assertSame(Activity a) {
        assertEquals(a, phone.top());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text on the window in front (a dialog's title and message, say). */
    private String windowText() {
        StringBuilder b = new StringBuilder();
        Phone.visit(phone.topWindow(), v -> {
            if (v instanceof TextView) {
                b.append(((TextView) v).getText()).append('\n');
            }
        });
        return b.toString();
    }
}
