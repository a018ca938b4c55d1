package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.EditDocumentActivity;
import hr.obnorix.barapp.activities.NewDocumentActivity;
import hr.obnorix.barapp.activities.ScanningActivity;
import hr.obnorix.barapp.activities.ScanningListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Jobs 24 to 28: documents made on the phone (AF "Izrada dokumenta"), their header, the look-ups
 * of the header screen, checking a document, its dates and future actions (the print option the
 * ERP follows after upload), and the partner e-mail asked for before upload, against the ERP stand-in.
 */
public class DocumentJobsTest extends DocumentSteps {

    @Test
    public void createAndEditDocumentHeader() {
        openDocuments();
        // P001 typed without a location: the ERP's head check refuses it, no document is made.
        NewDocumentActivity refused = newDocument();
        type(refused.findViewById(R.id.partnerLocationTextView), "Trgovina Luka d.o.o. (P001#)");
        tap(refused.findViewById(R.id.createDocumentButton));
        assertTrue(phone.waitIdle(20_000));
        assertTrue(windowText(), windowText().contains("Partner P001 traži lokaciju"));
        ok();
        assertEquals(refused, phone.top());
        back();

        // A new OTP for a location of P001: the ERP's head check answers with the open balance,
        // the document opens for scanning, named after partner and location.
        NewDocumentActivity create = newDocument();
        pickPartner(create, "Poslovnica Centar");
        tap(create.findViewById(R.id.createDocumentButton));
        assertTrue(phone.waitIdle(20_000));
        assertMessage("Otvoreni saldo partnera");
        Activity scanning = phone.top();
        assertEquals(windowText() + phone.takeMessages(), ScanningActivity.class, scanning.getClass());
        assertEquals(scanning.getString(R.string.scanning_list_name_laber, "1d-P001-L1"), text(scanning, R.id.listNameTextView));
        back();
        assertEquals(documents, phone.top());
        assertEquals("Trgovina Luka d.o.o.", text(row("1d-P001-L1"), R.id.colPartnerName));

        // Edit: the header comes back as saved; another location is checked and saved.
        tap(row("1d-P001-L1"));
        listAction(R.id.editListAction);
        EditDocumentActivity edit = (EditDocumentActivity) phone.top();
        assertEquals("Trgovina Luka d.o.o. Poslovnica Centar(P001#L1)", text(edit, R.id.partnerLocationTextView));
        assertTrue(selected(edit, R.id.vdSpinner).startsWith("OTP"));
        type(edit.findViewById(R.id.listNameEditText), "Otpremnica Dubrava");
        pickPartner(edit, "Poslovnica Dubrava");
        tap(edit.findViewById(R.id.updateDocumentButton));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(documents, phone.top());
        assertEquals("Otpremnica Dubrava", text(documents, R.id.actionBarListName));
        listAction(R.id.editListAction);
        assertEquals("Trgovina Luka d.o.o. Poslovnica Dubrava(P001#L2)", text(phone.top(), R.id.partnerLocationTextView));
    }

    @Test
    public void editDocumentWithoutPartner() {
        openDocuments();
        // An MSK on 01/200 needs no partner: its field is hidden, the document is made without one.
        NewDocumentActivity create = newDocument();
        select(create.findViewById(R.id.mtSpinner), "200");
        select(create.findViewById(R.id.vdSpinner), "MSK");
        type(create.findViewById(R.id.listNameEditText), "Međuskladišnica");
        tap(create.findViewById(R.id.createDocumentButton));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(windowText() + phone.takeMessages(), ScanningActivity.class, phone.top().getClass());
        backToDocuments("Međuskladišnica");

        // Renamed on its edit screen: saved, the list keeps the new name.
        listAction(R.id.editListAction);
        EditDocumentActivity edit = (EditDocumentActivity) phone.top();
        type(edit.findViewById(R.id.listNameEditText), "Međuskladišnica Split");
        tap(edit.findViewById(R.id.updateDocumentButton));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(windowText() + phone.takeMessages(), documents, phone.top());
        assertEquals("Međuskladišnica Split", text(row("Međuskladišnica Split"), R.id.colName));
    }

    @Test
    public void documentLookupsAndStockListPrint() {
        openDocuments();
        // Today's traffic: a receipt uploaded from this cost centre.
        createDocument("PRI", "Pogon Varaždin", "Primka kruha");
        scan("3850104000035", "12");
        backToDocuments("Primka kruha");
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        pairPrinter();

        NewDocumentActivity create = newDocument();
        pickPartner(create, "Poslovnica Centar");

        menu(R.id.actionNewDocumentGetBalance);
        assertTrue(phone.waitIdle(20_000));
        assertTrue(windowText(), windowText().contains("Saldo partnera P001 Trgovina Luka d.o.o.: 1.250,40 EUR"));
        ok();

        menu(R.id.actionNewDocumentGetPartnerDetails);
        assertTrue(phone.waitIdle(20_000));
        String details = windowText();
        assertTrue(details, details.contains("nabava@luka.hr") && details.contains("Ilica 10"));
        ok();

        menu(R.id.actionNewDocumentDailyTraffic);
        assertTrue(phone.waitIdle(20_000));
        String traffic = windowText();
        assertTrue(traffic, traffic.contains(create.getString(R.string.dialog_daily_traffic_title)) && traffic.contains("Primka kruha"));
        ok();

        // The stock list of 01/100 comes as a PDF, is shown page by page and printed.
        menu(R.id.actionNewDocumentGetStockList);
        assertTrue(phone.waitIdle(30_000));
        View preview = phone.topWindow();
        assertEquals(1, count(preview.findViewById(R.id.imagePreviewDialogRecyclerView)));
        tap(preview.findViewById(R.id.imagePreviewDialogPositiveButton));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(create.getString(R.string.print_completed));
        assertEquals(1, printed().size());
    }

    @Test
    public void checkDocumentAgainstErp() {
        openDocuments();
        // No items yet: the ERP has nothing to check and says so.
        createDocument(null, "Poslovnica Centar", "Provjera");
        backToDocuments("Provjera");
        listAction(R.id.checkDocumentAction);
        assertTrue(windowText(), windowText().contains("Dokument nema stavki"));
        ok();
        tap(row("Provjera"));
        assertEquals(ScanningActivity.class, phone.top().getClass());
        assertTrue(phone.waitIdle(20_000));
        // 300 of A001 for an issue from 01/100, where 220 are free: the ERP says so.
        scan("3850104000011", "300");
        backToDocuments("Provjera");
        listAction(R.id.checkDocumentAction);
        String answer = windowText();
        assertTrue(answer, answer.contains("Nedovoljna zaliha A001: traženo 300,00, slobodno 220,00"));
        ok();
        // The scanned items of a document are checked as soon as they open.
        tap(documents.findViewById(R.id.openScannedItemsListButton));
        assertTrue(phone.waitIdle(20_000));
        assertEquals(ScanningListActivity.class, phone.top().getClass());
        assertTrue(windowText(), windowText().contains("Nedovoljna zaliha A001"));
    }

    @Test
    public void documentDatesAndFutureActions() {
        openDocuments();
        createDocument(null, "Poslovnica Centar", "Datumi");
        scan("3850104000035", "2");
        backToDocuments("Datumi");

        listAction(R.id.changeDateListsAction);
        pickDate(2025, 0, 15);
        assertMessage(documents.getString(R.string.info_document_date_saved));
        listAction(R.id.changeDeliveryDateListsAction);
        pickDate(2025, 0, 20);
        listAction(R.id.changeDateListsAction);
        assertEquals("15.01.2025", text(phone.topWindow(), R.id.dialog_basic_input_text_input_edit_text));
        tap(phone.topWindow().findViewById(R.id.dialog_basic_input_negative_button));
        listAction(R.id.changeDeliveryDateListsAction);
        assertEquals("20.01.2025", text(phone.topWindow(), R.id.dialog_basic_input_text_input_edit_text));
        tap(phone.topWindow().findViewById(R.id.dialog_basic_input_negative_button));

        // Future actions: final processing on, "Bez ispisa"; kept when opened again.
        List<String> abbreviations = Arrays.asList(documents.getResources().getStringArray(R.array.commission_list_print_options_abbreviations));
        int none = abbreviations.indexOf("N");
        listAction(R.id.uploadOptionsListsAction);
        View dialog = phone.topWindow();
        tap(dialog.findViewById(R.id.dialog_future_actions_final_processing_check_box));
        Spinner options = dialog.findViewById(R.id.dialog_future_actions_printing_options_spinner);
        phone.guard(() -> options.setSelection(none));
        phone.settle();
        tap(dialog.findViewById(android.R.id.button3));
        assertTrue(phone.waitIdle(10_000));
        listAction(R.id.uploadOptionsListsAction);
        dialog = phone.topWindow();
        assertTrue(((CheckBox) dialog.findViewById(R.id.dialog_future_actions_final_processing_check_box)).isChecked());
        assertEquals(documents.getResources().getStringArray(R.array.commission_list_print_options_text)[none], String.valueOf(((Spinner) dialog.findViewById(R.id.dialog_future_actions_printing_options_spinner)).getSelectedItem()));
        tap(dialog.findViewById(android.R.id.button3));
        assertTrue(phone.waitIdle(10_000));

        // Uploaded with a printer paired: the ERP gives no page for "Bez ispisa", one for "Ispis".
        pairPrinter();
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessage(documents.getString(R.string.lists_upload_completed));
        assertEquals(0, printed().size());
        createDocument(null, "Poslovnica Centar", "Ispis");
        scan("3850104000035", "2");
        backToDocuments("Ispis");
        listAction(R.id.uploadOptionsListsAction);
        Spinner print = phone.topWindow().findViewById(R.id.dialog_future_actions_printing_options_spinner);
        phone.guard(() -> print.setSelection(abbreviations.indexOf("P")));
        phone.settle();
        tap(phone.topWindow().findViewById(android.R.id.button3));
        assertTrue(phone.waitIdle(10_000));
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessage(documents.getString(R.string.print_completed));
        assertEquals(1, printed().size());
    }

    @Test
    public void freshDocumentUploadedWithoutPage() {
        openDocuments();
        // The future-actions dialog shows a new document as "Bez ispisa": uploaded untouched, the ERP gives no page.
        createDocument(null, "Poslovnica Centar", "Bez opcije");
        scan("3850104000035", "2");
        backToDocuments("Bez opcije");
        pairPrinter();
        upload(documents.getString(R.string.upload_action_regular_upload_document));
        assertMessage(documents.getString(R.string.lists_upload_completed));
        assertEquals(0, printed().size());
    }

    @Test
    public void partnerEmailAskedBeforeUpload() {
        openDocuments();
        // Kafić More has no e-mail and an OTP needs one: after the signature the app asks for it.
        createDocument(null, "Kafić More", "Kafić");
        scan("3850104000035", "2");
        backToDocuments("Kafić");
        tap(documents.findViewById(R.id.uploadListButton));
        assertTrue(phone.waitIdle(20_000));
        sign();
        View dialog = phone.topWindow();
        type(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text), "kafic.more");
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
        assertEquals(dialog, phone.topWindow());
        type(dialog.findViewById(R.id.dialog_basic_input_text_input_edit_text), "racuni@kaficmore.hr");
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
        assertTrue(phone.waitIdle(20_000));
        assertMessage(documents.getString(R.string.info_partner_email_changed));
        assertEquals("racuni@kaficmore.hr", erpPartner("P003").get("e_mail").getAsString());
        assertTrue(phone.topWindow().findViewById(R.id.uploadFragmentTitleText) != null);
        tap(phone.topWindow().findViewById(R.id.uploadFragmentCancelButton));
        // Asked once: the next upload goes straight to the upload dialog.
        tap(documents.findViewById(R.id.uploadListButton));
        assertTrue(phone.waitIdle(20_000));
        assertTrue(phone.topWindow().findViewById(R.id.uploadFragmentTitleText) != null);
    }

    /** The partner as the ERP now holds it. */
    private static JsonObject erpPartner(String code) {
        for (JsonElement p : erpGet("partneri", "od=1&do=100").getAsJsonArray("partneri")) {
            if (code.equals(p.getAsJsonObject().get("sif_partnera").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        throw new AssertionError("the ERP has no partner " + code);
    }
}
