package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.CommissionActivity;
import hr.obnorix.barapp.activities.CommissioningListsActivity;
import hr.obnorix.barapp.activities.SignListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs 32 (commissioning documents: fetch, list all, merge, original number, confirm quantities,
 * upload, delete) and 33 (commission scanning against a document: rules, transport units, lot QR),
 * reached from the additional-features buttons C-DOC, against the ERP stand-in's documents.
 * Each test uses its own documents, as the stand-in keeps its state for the whole class.
 */
@Config(qualifiers = "w480dp-h1400dp")
public class CommissioningJobsTest extends JobTestBase {

    @Test
    public void fetchMergeConfirmAndUploadDocuments() {
        CommissioningListsActivity lists = openCommissioning("Prijem robe", null);
        TableLayout table = lists.findViewById(R.id.commissionsListsTable);

        // The document id must be a number and must exist at the ERP.
        fetch(lists, "10O1");
        assertMessage(lists.getString(R.string.info_commissioning_list_id_needs_to_be_numeric));
        fetch(lists, "9999");
        assertMessage(lists.getString(R.string.info_commissioning_list_non_existing_document));

        // One document by its id, one from the list of all open documents.
        fetch(lists, "1001");
        assertEquals(List.of("1001"), ids(table));
        tap(lists.findViewById(R.id.showAllDocumentsButton));
        assertTrue(phone.waitIdle(30_000));
        tap(documentCard("1002"));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(List.of("1001", "1002"), ids(table));

        // Both are merged into one document at the ERP; it replaces them here.
        menu(R.id.actionMergeDocuments);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(1, table.getChildCount());
        String merged = ids(table).get(0);
        assertFalse(List.of("1001", "1002").contains(merged));

        // Original number, checked and set at the ERP.
        tap(table.getChildAt(0));
        assertTrue(phone.waitIdle(10_000));
        listAction(lists, R.id.origNumCommissionListAction);
        type(phone.topWindow().findViewById(R.id.fragment_commission_orig_number_input_edit_text), "OTP-4711");
        tap(phone.topWindow().findViewById(R.id.fragment_dialog_commission_documents_confirm_changes_button));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(lists.getString(R.string.info_commissioning_list_orig_num_changed));

        // Confirming the quantities fills the document's list with its items: 48+24 milk, 24 juice.
        listAction(lists, R.id.confirmQuantitiesListAction);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(lists.getString(R.string.info_commissioning_list_quantities_confirmed));
        tap(lists.findViewById(R.id.openDocumentItemsButton));
        assertTrue(phone.waitIdle(30_000));
        CommissionActivity commission = (CommissionActivity) phone.top();
        showAllScannings();
        assertEquals(List.of("72", "24"), column(commission, R.id.commissionScanningsRecyclerView, R.id.scanningViewQuantity));
        back();
        assertTrue(phone.waitIdle(10_000));
        assertSame(lists, phone.top());

        // Upload (the document is still selected): it leaves the device, and the ERP offers no open document any more.
        tap(lists.findViewById(R.id.uploadListButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(60_000));
        assertMessage(lists.getString(R.string.lists_upload_completed));
        assertEquals(0, table.getChildCount());
        tap(lists.findViewById(R.id.showAllDocumentsButton));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(lists.getString(R.string.info_commissioning_list_no_documents));
    }

    @Test
    public void signatureGatesUploadAndDeleteReleasesTheDocument() {
        CommissioningListsActivity lists = openCommissioning("Izdavanje robe", null);
        TableLayout table = lists.findViewById(R.id.commissionsListsTable);
        fetch(lists, "2001");
        assertEquals(List.of("2001"), ids(table));

        // The document requires a signature: upload opens signing instead of sending it.
        tap(table.getChildAt(0));
        assertTrue(phone.waitIdle(10_000));
        tap(lists.findViewById(R.id.uploadListButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertTrue(phone.top() instanceof SignListActivity);
        back();
        tap(phone.topWindow().findViewById(android.R.id.button2));
        assertTrue(phone.waitIdle(10_000));
        assertSame(lists, phone.top());
        assertEquals(List.of("2001"), ids(table));

        // Deleting it (still selected) gives it back to the ERP, which offers it again.
        listAction(lists, R.id.deleteCommissionListAction);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(0, table.getChildCount());
        tap(lists.findViewById(R.id.showAllDocumentsButton));
        assertTrue(phone.waitIdle(30_000));
        tap(documentCard("2001"));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(List.of("2001"), ids(table));
    }

    @Test
    public void scanAgainstDocumentWithRulesAndTransportUnit() {
        CommissionActivity c = openDocument("Izdavanje robe", null, "2001");
        RecyclerView items = c.findViewById(R.id.commission_document_items_recycler_view);
        assertEquals(List.of("80.0 KOM", "150.5 KG"), column(c, R.id.commission_document_items_recycler_view, R.id.commissionDocumentItemStockQuantityText));

        // A transport unit (a box, 0.4 kg empty) holds what is scanned next.
        menu(R.id.commissionScanningActionCommissionTransportItem);
        assertTrue(phone.waitIdle(10_000));
        View start = phone.topWindow();
        Spinner types = start.findViewById(R.id.dialog_advanced_input_spinner);
        phone.guard(() -> types.setSelection(1));
        phone.settle();
        assertEquals("0.4", text(start, R.id.dialog_basic_input_text_input_edit_text));
        tap(start.findViewById(R.id.dialog_basic_input_positive_button));
        assertTrue(phone.waitIdle(10_000));
        assertEquals("1 Kutija", text(c, R.id.commissionTransportItemLabel));

        // The bread of the first item, all 20 of it.
        scan("3850104000035");
        assertEquals("Kruh bijeli 500 g", text(c, R.id.commissionArticleNameTextView));
        type(c.findViewById(R.id.commissionRtQuantityEditText), "20");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        assertTrue(phone.waitIdle(30_000));

        // An article that is not on the document is refused.
        scan("3850104000011");
        assertMessage(c.getString(R.string.warning_commission_scanning_different_item_not_allowed));
        tap(c.findViewById(R.id.commissionDeleteScanButton));
        assertTrue(phone.waitIdle(10_000));

        // The apples: more than the document's 12.5 kg is refused, as the document allows no other quantity.
        scan("2100003");
        assertEquals("Jabuke Idared", text(c, R.id.commissionArticleNameTextView));
        type(c.findViewById(R.id.commissionRtQuantityEditText), "13");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(c.getString(R.string.warning_commission_scanning_quantity_out_of_bounds));
        type(c.findViewById(R.id.commissionRtQuantityEditText), "12.5");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        assertTrue(phone.waitIdle(30_000));

        // Closing the transport unit proposes its gross mass: the goods plus the empty box.
        menu(R.id.commissionScanningActionCommissionTransportItem);
        assertTrue(phone.waitIdle(10_000));
        View finish = phone.topWindow();
        assertEquals("32.9", text(finish, R.id.dialog_basic_input_text_input_edit_text));
        tap(finish.findViewById(R.id.dialog_basic_input_positive_button));
        assertTrue(phone.waitIdle(10_000));
        assertEquals(c.getString(R.string.scanning_menu_action_start_transport_item_scanning),
                String.valueOf(phone.toolbar().getMenu().findItem(R.id.commissionScanningActionCommissionTransportItem).getTitle()));

        // Both items are complete, and both scannings sit in the transport unit.
        assertEquals(2, items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            assertTrue(items.getChildAt(i).findViewById(R.id.commissionDocumentItemCheckmark).isShown());
        }
        menu(R.id.commissionScanningActionOpenScanningList);
        assertTrue(phone.waitIdle(10_000));
        showAllScannings();
        assertEquals(List.of("20", "12,5"), column(c, R.id.commissionScanningsRecyclerView, R.id.scanningViewQuantity));
        assertEquals(List.of("1 Kutija", "1 Kutija"), column(c, R.id.commissionScanningsRecyclerView, R.id.scanningTransportItemName));
    }

    @Test
    public void netQuantityTypedWithDecimalCommaIsSaved() {
        CommissionActivity c = openDocument("Izdavanje robe", null, "2001");

        // Gross, tare and net for the apples (kg); the net is typed comma first, as a Croatian keyboard gives it.
        menu(R.id.commissionScanningToggleGrossTareNet);
        RecyclerView items = c.findViewById(R.id.commission_document_items_recycler_view);
        tap(items.getChildAt(1));
        assertTrue(phone.waitIdle(10_000));
        scan("2100003");
        assertEquals("Jabuke Idared", text(c, R.id.commissionArticleNameTextView));
        type(c.findViewById(R.id.gross_tare_net_net_quantity_edit_text), ",");
        type(c.findViewById(R.id.gross_tare_net_net_quantity_edit_text), "12,5");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        assertTrue(phone.waitIdle(30_000));
        menu(R.id.commissionScanningActionOpenScanningList);
        assertTrue(phone.waitIdle(10_000));
        assertEquals(List.of("12,5-0 = 12,5"), column(c, R.id.commissionScanningsRecyclerView, R.id.scanningViewQuantity));
    }

    @Test
    public void scanningDeletedWhileSearchFindsNoItem() {
        CommissionActivity c = openDocument("Izdavanje robe", null, "2001");
        scan("3850104000035");
        type(c.findViewById(R.id.commissionRtQuantityEditText), "20");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        assertTrue(phone.waitIdle(30_000));

        // The items are searched for a word that none has; the scanning is then deleted from the list of all scannings.
        menu(R.id.commissionScanningActionOpenScanningList);
        assertTrue(phone.waitIdle(10_000));
        showAllScannings();
        menu(R.id.commissionScanningActionSearchListByName);
        View search = phone.topWindow();
        type(search.findViewById(R.id.searchDialogUserInput), "Sir");
        tap(search.findViewById(R.id.searchDialogSearchButton));
        assertTrue(phone.waitIdle(10_000));
        assertEquals(0, ((RecyclerView) c.findViewById(R.id.commission_document_items_recycler_view)).getChildCount());
        phone.takeMessages();
        tap(c.findViewById(R.id.scanningViewDeleteButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(10_000));
        assertEquals("the app crashed", List.of(), phone.takeCrashes());
        assertMessage(c.getString(R.string.scannings_list_scanning_deleted));
        assertEquals(0, ((RecyclerView) c.findViewById(R.id.commissionScanningsRecyclerView)).getChildCount());
    }

    @Test
    public void lotQrCodeFillsArticleAndLot() {
        // Business unit 02, cost centre 300 chosen on the selection screen.
        CommissionActivity c = openDocument("Prijem robe", "02", "3001");
        if (!phone.toolbar().getMenu().findItem(R.id.toolbar_commission_scanning_toggle_lot).isChecked()) {
            menu(R.id.toolbar_commission_scanning_toggle_lot);
        }

        // The document's QR template: the code names the article's code and carries its lot.
        scan("[Šifra:3850104000073][Lot:L-15][Rok:31.12.2025.]");
        assertEquals("Majica pamučna", text(c, R.id.commissionArticleNameTextView));
        assertEquals("L-15", text(c, R.id.commissionLotEditText));
        type(c.findViewById(R.id.commissionRtQuantityEditText), "10");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        assertTrue(phone.waitIdle(30_000));
        menu(R.id.commissionScanningActionOpenScanningList);
        assertTrue(phone.waitIdle(10_000));
        assertEquals(List.of("10"), column(c, R.id.commissionScanningsRecyclerView, R.id.scanningViewQuantity));
        assertEquals(List.of("L-15"), column(c, R.id.commissionScanningsRecyclerView, R.id.scanningViewLot));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logged in, master data synced, the C-DOC button with this name tapped, and on the
     * business-unit screen the given business unit (null: the preset one) and its cost centre.
     */
    private CommissioningListsActivity openCommissioning(String button, String ps) {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(60_000));
        tap(phone.findByText(button));
        assertTrue(phone.waitIdle(60_000));
        Activity select = phone.top();
        if (ps != null) {
            Spinner operators = select.findViewById(R.id.businessOperatorSpinner);
            for (int i = 0; i < operators.getCount(); i++) {
                if (operators.getItemAtPosition(i).toString().startsWith(ps + " ")) {
                    int position = i;
                    phone.guard(() -> operators.setSelection(position));
                }
            }
            assertTrue(phone.waitIdle(10_000));
        }
        tap(select.findViewById(R.id.selectBusinessOperatorNextButton));
        assertTrue(phone.waitIdle(60_000));
        phone.takeMessages();
        return (CommissioningListsActivity) phone.top();
    }

    /** The document fetched by its id and opened for scanning (its row tapped twice). */
    private CommissionActivity openDocument(String button, String ps, String id) {
        CommissioningListsActivity lists = openCommissioning(button, ps);
        TableLayout table = lists.findViewById(R.id.commissionsListsTable);
        fetch(lists, id);
        tap(table.getChildAt(0));
        tap(table.getChildAt(0));
        assertTrue(phone.waitIdle(30_000));
        return (CommissionActivity) phone.top();
    }

    private void fetch(CommissioningListsActivity lists, String id) {
        type(lists.findViewById(R.id.documentIdText), id);
        tap(lists.findViewById(R.id.documentIdConfirmButton));
        assertTrue(phone.waitIdle(30_000));
    }

    /** An item of the selected document's actions popup. */
    private void listAction(CommissioningListsActivity lists, int item) {
        tap(lists.findViewById(R.id.moreListActionsButton));
        assertTrue("popup item", phone.choosePopupItem(mi -> mi.getItemId() == item));
        assertTrue(phone.waitIdle(10_000));
    }

    /** The phone's camera reads a code: volume-up opens the camera scanner (the default scanner type). */
    private void scan(String code) {
        phone.key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        phone.settle();
        assertTrue("camera not opened", phone.cameraOpen());
        phone.answerCamera(code);
        assertTrue(phone.waitIdle(30_000));
    }

    /** The scannings list shows the scannings of all the document's items. */
    private void showAllScannings() {
        if (!phone.toolbar().getMenu().findItem(R.id.commissionScanningListShowAllScanListItems).isChecked()) {
            menu(R.id.commissionScanningListShowAllScanListItems);
        }
        assertTrue(phone.waitIdle(10_000));
    }

    /** The card of that document in the shown documents dialog. */
    private View documentCard(String id) {
        RecyclerView cards = phone.topWindow().findViewById(R.id.fragment_dialog_commission_documents_recycler_view);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (id.equals(text(cards.getChildAt(i), R.id.documentID))) {
                return cards.getChildAt(i).findViewById(R.id.uploadDocumentCardView);
            }
        }
        throw new AssertionError("no document " + id + " offered");
    }

    private static List<String> ids(TableLayout table) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            out.add(text(table.getChildAt(i), R.id.colId));
        }
        return out;
    }

    /** One text view's text in each shown row of a list. */
    private static List<String> column(Activity a, int listId, int cellId) {
        RecyclerView rv = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), cellId));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static String text(View parent, int id) {
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }
}
