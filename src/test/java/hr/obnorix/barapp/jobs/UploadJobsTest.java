package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.PhoneApps;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.CompareDocumentActivity;
import hr.obnorix.barapp.activities.ListsActivity;
import hr.obnorix.barapp.activities.NewDocumentActivity;
import hr.obnorix.barapp.activities.ScanningActivity;
import hr.obnorix.barapp.activities.SignListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 22, 23, 29, 30 and 31: uploading lists and documents to the ERP, printing documents after
 * upload, comparing a list with an ERP document, managing uploaded documents and copying one's
 * items into a new document. The ERP stand-in lives as long as the class: what one test uploads
 * the next one finds there.
 */
public class UploadJobsTest extends DocumentSteps {

    private static final String MILK = "3850104000011";
    private static final String BREAD = "3850104000035";
    private static final String JUICE = "3850104000042";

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
        // A code the ERP does not know (kept with a comment, as the app asks).
        Activity scanning = phone.top();
        type(scanning.findViewById(R.id.rtCodeEditText), "3859999999999");
        tap(scanning.findViewById(R.id.confirmCodeButton));
        assertTrue(phone.waitIdle(20_000));
        tap(scanning.findViewById(R.id.saveScanButton));
        type(phone.top().findViewById(R.id.commentText), "Nepoznata etiketa");
        tap(phone.top().findViewById(R.id.saveCommentButton));
        assertTrue(phone.waitIdle(10_000));
        tap(scanning.findViewById(R.id.saveScanButton));
        assertTrue(phone.waitIdle(10_000));
        back();

        // One list: the ERP's actions are offered; a return to stock raises the ERP's stock.
        tap(row("Povrat"));
        upload("Povrat na skladište");
        assertMessage(documents.getString(R.string.lists_upload_completed));
        assertEquals(before + 4, stock("A001"), 0.001);

        // All: the list with items goes (the ERP takes it, warning of the unknown code), the empty
        // one stays.
        menu(R.id.actionUploadAll);
        assertTrue(phone.waitIdle(10_000));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        String warning = windowText();
        assertTrue(warning, warning.contains("kodovi nisu u šifrarniku: 3859999999999"));
        ok();
        assertEquals(1, ((ViewGroup) documents.findViewById(R.id.listsTable)).getChildCount());
        row("Prazna");
    }

    @Test
    public void documentPrintedAfterUpload() {
        openDocuments();
        // A delivery note for Trgovina Luka whose print option is "Ispis": uploaded, then printed
        // from the ERP's PDF on the paired printer.
        createDocument(null, "Poslovnica Centar", "Isporuka 1");
        scan(MILK, "12");
        backToDocuments("Isporuka 1");
        printOption("P");
        // No printer chosen in the settings yet: the upload goes through, the app says what is missing.
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessages(documents.getString(R.string.lists_upload_completed), documents.getString(R.string.warning_printer_is_not_paired));
        assertEquals(0, printed().size());

        // Before printing, the phone's stock of the uploaded articles was refreshed from the ERP.
        String erpStock = String.valueOf((long) stock("A001"));
        pairPrinter();
        Activity scanning = createDocument(null, "Poslovnica Centar", "Isporuka 2");
        type(scanning.findViewById(R.id.rtCodeEditText), MILK);
        tap(scanning.findViewById(R.id.confirmCodeButton));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(erpStock, text(scanning, R.id.scanning_info_layout_type_1_stock_quantity_text_view));
        scan(BREAD, "3");
        backToDocuments("Isporuka 2");
        printOption("P");
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessage(documents.getString(R.string.print_completed));
        assertEquals(1, printed().size());
    }

    @Test
    public void manageUploadedDocument() {
        openDocuments();
        createDocument(null, "Poslovnica Centar", "Otprema");
        scan(MILK, "6");
        backToDocuments("Otprema");
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        pairPrinter();
        phone.takeMessages();

        menu(R.id.actionManageDocument);
        assertTrue(phone.waitIdle(20_000));
        Activity manage = phone.top();
        RecyclerView cards = manage.findViewById(R.id.manageDocumentPrintableDocumentsRecyclerView);
        View card = card(cards, "Otprema");

        // A long press shows the document's items as the ERP holds them.
        gesture(card, true, false);
        card = card(cards, "Otprema");
        assertEquals(1, count(card.findViewById(R.id.manage_document_document_items_recycler_view)));

        // Selected: printed again from the ERP's PDF.
        gesture(card, false, false);
        menu(R.id.manageDocumentActionLocalPrint);
        assertTrue(phone.waitIdle(30_000));
        assertEquals(1, printed().size());

        // E-mail: the ERP's PDF goes to the phone's e-mail app, addressed to the partner.
        menu(R.id.manageDocumentActionSendEmail);
        Intent mail = PhoneApps.await(phone, Intent.ACTION_CHOOSER, 30_000).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("nabava@luka.hr", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        List<Uri> pdfs = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, pdfs.size());
        assertEquals("%PDF", head(pdfs.get(0)));
        assertTrue(phone.waitIdle(30_000));

        // Another partner address for this document, in the ERP too.
        menu(R.id.manageDocumentActionEnterEmail);
        View dialog = phone.topWindow();
        assertEquals("nabava@luka.hr", text(dialog, R.id.dialog_basic_input_text_input_edit_text));
        type(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text), "otprema@luka.hr");
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
        assertTrue(phone.waitIdle(20_000));
        assertMessages(manage.getString(R.string.info_partner_email_changed));
        assertEquals("otprema@luka.hr", erpDocument("Otprema").get("partner_email").getAsString());

        // Cancelled: the ERP reverses the document and the list shows it cancelled.
        double before = stock("A001");
        menu(R.id.manageDocumentActionCancelDocument);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(before + 6, stock("A001"), 0.001);
        assertTrue(text(card(cards, "Otprema"), R.id.manage_document_app_final_document_text_view).endsWith("(STORNO)"));
        // Once only: the ERP refuses a second cancel and the app says why.
        gesture(card(cards, "Otprema"), false, false);
        menu(R.id.manageDocumentActionCancelDocument);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(20_000));
        assertTrue(windowText(), windowText().contains("je već storniran"));
        assertEquals(before + 6, stock("A001"), 0.001);
    }

    @Test
    public void compareListWithErpDocumentAndPrint() {
        openLists();
        // A receipt list for order N-17 (1001: 48 milk, 24 juice): 48 milk, 20 juice and bread.
        newList("N-17", "");
        scan(MILK, "48");
        scan(JUICE, "20");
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
        // Juice: 24 on the document, 20 scanned; bread: scanned, not on the document.
        View juice = compared(items, "A004");
        assertEquals(compare.getString(R.string.lbl_document_quantity), text(juice, R.id.compare_document_quantity_label_text_view));
        assertEquals("24 [KOM]", text(juice, R.id.compare_document_quantity_text_view));
        assertEquals(compare.getString(R.string.lbl_scanned_quantity), text(juice, R.id.compare_document_list_quantity_label_text_view));
        assertEquals("20 [KOM]", text(juice, R.id.compare_document_list_quantity_text_view));
        assertEquals("3 [KOM]", text(compared(items, "A002"), R.id.compare_document_list_quantity_text_view));
        assertEquals(compare.getString(R.string.compared_documents_unpaired_items, "2", "3"),
                text(compare, R.id.activity_compare_document_unpaired_items));

        // The comparison printed on the ERP's side.
        tap(compare.findViewById(R.id.activity_compare_document_print_button));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(20_000));
        assertMessage(compare.getString(R.string.info_compare_document_printing_successful));

        // Uploaded from here, tied to the document: the ERP closes the order, the list is gone.
        menu(R.id.compareDocumentsMenuActionUploadOne);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(compare.getString(R.string.lists_upload_completed));
        assertEquals(documents, phone.top());
        assertEquals(0, ((ViewGroup) documents.findViewById(R.id.listsTable)).getChildCount());
        assertEquals(0, erpGet("upload_dokumenti", "ps=01&mt=100&sifra_akcije=301&dodatni_uvjet=%7B%22lista%22%3A%22N-17%22%7D").get("dokumenti_count").getAsInt());
    }

    /** The row of the compared list for that article, scrolled into view. */
    private View compared(RecyclerView items, String article) {
        return rowOf(items, row -> article.equals(text(row, R.id.compare_document_identification_code_text_view)));
    }


    @Test
    public void copyErpDocumentItemsIntoNewDocument() {
        openDocuments();
        createDocument(null, "Poslovnica Dubrava", "Izvor");
        scan(MILK, "12");
        scan(JUICE, "5");
        backToDocuments("Izvor");
        upload(documents.getString(R.string.upload_action_regular_upload_document));

        // A new delivery note takes its items from the uploaded one (a double tap on it among the
        // ERP's documents): the header from this screen, the items from the ERP.
        NewDocumentActivity create = newDocument();
        type(create.findViewById(R.id.listNameEditText), "Kopija");
        pickPartner(create, "Poslovnica Dubrava");
        menu(R.id.actionNewDocumentDownloadItems);
        assertTrue(phone.waitIdle(20_000));
        gesture(card(phone.top().findViewById(R.id.manageDocumentPrintableDocumentsRecyclerView), "Izvor"), false, true);
        Activity scanning = phone.top();
        assertEquals(ScanningActivity.class, scanning.getClass());
        assertEquals(scanning.getString(R.string.scanning_list_name_laber, "Kopija"), text(scanning, R.id.listNameTextView));
        assertTrue(text(scanning, R.id.positionText), text(scanning, R.id.positionText).startsWith("3/3 (2 "));
        tap(scanning.findViewById(R.id.gotoFirstButton));
        assertTrue(phone.waitIdle(10_000));
        assertEquals(MILK, text(scanning, R.id.rtCodeEditText));
        assertEquals("12", text(scanning, R.id.rtQuantityEditText));
        back();
        assertEquals(documents, phone.top());
        row("Kopija");
    }

    @Test
    public void copiedItemsIntoUnnamedDocumentWhoseMadeNameIsTaken() {
        openDocuments();
        createDocument(null, "Poslovnica Dubrava", "Izvor kopije");
        scan(MILK, "4");
        backToDocuments("Izvor kopije");
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        // The name the app makes for this partner and location is already taken on the phone.
        createDocument(null, "Poslovnica Dubrava", null);
        backToDocuments("1d-P001-L2");

        // Another unnamed document, its items from the ERP: the made name gets the time after it.
        NewDocumentActivity create = newDocument();
        pickPartner(create, "Poslovnica Dubrava");
        menu(R.id.actionNewDocumentDownloadItems);
        assertTrue(phone.waitIdle(20_000));
        gesture(card(phone.top().findViewById(R.id.manageDocumentPrintableDocumentsRecyclerView), "Izvor kopije"), false, true);
        Activity scanning = phone.top();
        assertEquals(ScanningActivity.class, scanning.getClass());
        String name = text(scanning, R.id.listNameTextView);
        assertTrue(name, name.startsWith(scanning.getString(R.string.scanning_list_name_laber, "1d-P001-L2-")));
    }

    /** Jobs 21 and 23: an action that requires a signature has the list signed first; the ERP gets the signature with it. */
    @Test
    public void signedListUploadedWithActionThatRequiresIt() {
        openLists();
        newList("RN-55", "R5");
        scan(MILK, "3");
        back();
        tap(row("RN-55"));
        tap(documents.findViewById(R.id.uploadListButton));
        assertTrue(phone.waitIdle(20_000));
        tap(phone.findByText("Izdavanje po nalogu"));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(SignListActivity.class, phone.top().getClass());
        sign();
        // Signed: the same action again, then the ERP's order the list's name finds.
        tap(phone.findByText("Izdavanje po nalogu"));
        assertTrue(phone.waitIdle(20_000));
        tap(phone.findByText("2001"));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(documents.getString(R.string.lists_upload_completed));
        JsonObject signature = erpList("RN-55").getAsJsonArray("rt_prilozi").get(0).getAsJsonObject();
        assertEquals("POTPIS", signature.get("tip_priloga").getAsString());
        assertTrue(hasInk(Base64.getDecoder().decode(signature.get("prilog").getAsString())));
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

    private String head(Uri uri) {
        try (InputStream in = phone.app().getContentResolver().openInputStream(uri)) {
            return new String(in.readNBytes(4), StandardCharsets.US_ASCII);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** This phone's uploaded document of that name, as the ERP lists it. */
    private static JsonObject erpDocument(String name) {
        for (JsonElement e : erpGet("dohvat_listi_za_tiskanje", "").getAsJsonArray("result")) {
            if (name.equals(e.getAsJsonObject().get("lista").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("the ERP has no document " + name);
    }

    /** The card of the ERP's document with that name, scrolled into view. */
    private View card(RecyclerView cards, String name) {
        return rowOf(cards, row -> name.equals(text(row, R.id.manage_document_name_text_view)));
    }

    /** The list of that name as the ERP stand-in stored it. */
    private static JsonObject erpList(String name) {
        JsonObject db = ReflectionHelpers.getField(ReflectionHelpers.getField(erp, "erp"), "db");
        for (JsonElement e : db.getAsJsonArray("liste")) {
            if (name.equals(e.getAsJsonObject().get("lista").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("the ERP has no list " + name);
    }

    /** The selected document's future actions: the print option with that abbreviation, saved. */
    private void printOption(String abbreviation) {
        listAction(R.id.uploadOptionsListsAction);
        Spinner options = phone.topWindow().findViewById(R.id.dialog_future_actions_printing_options_spinner);
        int index = Arrays.asList(documents.getResources().getStringArray(R.array.commission_list_print_options_abbreviations)).indexOf(abbreviation);
        phone.guard(() -> options.setSelection(index));
        phone.settle();
        tap(phone.topWindow().findViewById(android.R.id.button3));
        assertTrue(phone.waitIdle(10_000));
    }

    /** The ERP's stock of an article at 01/100. */
    private static double stock(String article) {
        return erpGet("jedan_artikl", "ps=01&mt=100&ean=" + article).getAsJsonArray("result").get(0).getAsJsonObject().get("kolicina").getAsDouble();
    }
}
