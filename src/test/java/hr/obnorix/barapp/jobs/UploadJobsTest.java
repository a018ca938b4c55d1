package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.CompareDocumentActivity;
import hr.obnorix.barapp.activities.ListsActivity;
import hr.obnorix.barapp.activities.ScanningActivity;

import org.junit.Test;

/**
 * Jobs 22, 23, 29 and 30: uploading lists and documents to the ERP, printing documents after
 * upload, comparing a list with an ERP document, and managing uploaded documents.
 */
public class UploadJobsTest extends DocumentSteps {

    private static final String MILK = "3850104000011";
    private static final String BREAD = "3850104000035";

    @Test
    public void uploadListsOneWithActionThenAll() {
        openLists();
        double before = stock("A001");
        newList("Povrat", "R7");
        scan(MILK, "4");
        back();
        newList("Prazna", "R8");
        back();
        newList("Kruh", "R9");
        scan(BREAD, "2");
        back();

        // One list: the ERP's actions are offered; a return to stock raises the ERP's stock.
        tap(row("Povrat"));
        upload("Povrat na skladište");
        assertMessage(documents.getString(R.string.lists_upload_completed));
        assertEquals(before + 4, stock("A001"), 0.001);

        // All: the list with items goes, the empty one stays.
        menu(R.id.actionUploadAll);
        assertTrue(phone.waitIdle(10_000));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(1, ((ViewGroup) documents.findViewById(R.id.listsTable)).getChildCount());
        row("Prazna");
    }

    @Test
    public void documentPrintedAfterUpload() {
        openDocuments();
        // A receipt (no signature, no e-mail) for Mljekara Sjever: uploaded, then printed from the
        // ERP's PDF on the paired printer.
        createDocument("PRI", "Pogon Varaždin");
        scan(MILK, "12");
        backToDocuments("1d-P002-S1");
        // No printer paired yet: the upload goes through, the app says what is missing.
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessages(documents.getString(R.string.lists_upload_completed), documents.getString(R.string.warning_bluetooth_disabled));
        assertEquals(0, printed().size());

        pairPrinter();
        createDocument("PRI", "Pogon Varaždin");
        scan(BREAD, "3");
        backToDocuments("1d-P002-S1");
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessage(documents.getString(R.string.print_completed));
        assertEquals(1, printed().size());
    }

    @Test
    public void manageUploadedDocument() {
        openDocuments();
        createDocument("Poslovnica Centar");
        scan(MILK, "6");
        backToDocuments("1d-P001-L1");
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        pairPrinter();
        phone.takeMessages();

        menu(R.id.actionManageDocument);
        assertTrue(phone.waitIdle(20_000));
        Activity manage = phone.top();
        RecyclerView cards = manage.findViewById(R.id.manageDocumentPrintableDocumentsRecyclerView);
        assertEquals(1, count(cards));
        View card = cards.getChildAt(0);
        assertEquals("1d-P001-L1", text(card, R.id.manage_document_name_text_view));

        // A long press shows the document's items as the ERP holds them.
        gesture(card, true, false);
        assertEquals(1, count(card.findViewById(R.id.manage_document_document_items_recycler_view)));

        // Selected: printed again from the ERP's PDF.
        gesture(card, false, false);
        menu(R.id.manageDocumentActionLocalPrint);
        assertTrue(phone.waitIdle(30_000));
        assertEquals(1, printed().size());

        // E-mail: the PDFs go to the phone's e-mail app.
        menu(R.id.manageDocumentActionSendEmail);
        assertTrue(phone.waitIdle(30_000));
        assertMessages("android.intent.action.CHOOSER");

        // Another partner address for this document, in the ERP too.
        menu(R.id.manageDocumentActionEnterEmail);
        View dialog = phone.topWindow();
        assertEquals("nabava@luka.hr", text(dialog, R.id.dialog_basic_input_text_input_edit_text));
        type(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text), "otprema@luka.hr");
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
        assertTrue(phone.waitIdle(20_000));
        assertMessages(manage.getString(R.string.info_partner_email_changed));
        assertEquals("otprema@luka.hr", erpDocument().get("partner_email").getAsString());

        // Cancelled: the ERP reverses the document and the list shows it cancelled.
        double before = stock("A001");
        menu(R.id.manageDocumentActionCancelDocument);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(before + 6, stock("A001"), 0.001);
        assertTrue(text(cards.getChildAt(0), R.id.manage_document_app_final_document_text_view).endsWith("(STORNO)"));
    }

    @Test
    public void compareListWithErpDocumentAndPrint() {
        openLists();
        // A receipt list for order N-17 (1001: 48 milk, 24 juice): 48 milk, 20 juice and bread.
        newList("N-17", "");
        scan(MILK, "48");
        scan("3850104000042", "20");
        scan(BREAD, "3");
        back();
        tap(row("N-17"));
        listAction(R.id.compareListAction);
        // Only actions tied to a document; then the ERP's open documents for it.
        tap(phone.findByText("Prijem po narudžbi"));
        assertTrue(phone.waitIdle(20_000));
        tap(phone.findByText("1001"));
        assertTrue(phone.waitIdle(20_000));
        Activity compare = phone.top();
        assertEquals(CompareDocumentActivity.class, compare.getClass());
        RecyclerView items = compare.findViewById(R.id.activity_compare_document_compared_documents_recycler_view);
        assertEquals(3, count(items));
        dump(compare);

        tap(compare.findViewById(R.id.activity_compare_document_print_button));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(20_000));
        dump(compare);
    }

    private void dump(Activity a) {
        System.out.println("DUMP " + windowText() + phone.takeMessages());
    }

    // ------------------------------------------------------------------ steps

    private void openLists() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        while (phone.top() != main) {
            back();
        }
        tap(main.findViewById(R.id.listsButton));
        documents = (ListsActivity) phone.top();
    }

    private void newList(String name, String shelf) {
        tap(documents.findViewById(R.id.fabAddList));
        Activity create = phone.top();
        assertTrue(phone.waitIdle(10_000));
        type(create.findViewById(R.id.listNameEditText), name);
        type(create.findViewById(R.id.regalEditText), shelf);
        tap(create.findViewById(R.id.createListButton));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(ScanningActivity.class, phone.top().getClass());
    }

    private static com.google.gson.JsonObject erpDocument() {
        return erpGet("dohvat_listi_za_tiskanje", "").getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /** The ERP's stock of an article at 01/100. */
    private static double stock(String article) {
        return erpGet("jedan_artikl", "ps=01&mt=100&ean=" + article).getAsJsonArray("result").get(0).getAsJsonObject().get("kolicina").getAsDouble();
    }
}
