package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.ArticleQuickSearchActivity;
import hr.obnorix.barapp.activities.SearchArticlesActivity;
import hr.obnorix.barapp.activities.UpdateArticleActivity;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs 34 (article quick search: stock, daily and weekly traffic, attributes) and 35 (update
 * article master data: packaging masses, codes, attributes), reached from the additional-features
 * screen, against the ERP stand-in.
 */
@Config(qualifiers = "w480dp-h1400dp")
public class ArticleJobsTest extends JobTestBase {

    /** Logged in, master data synced, the additional-features button with this name tapped. */
    private Activity openFeature(String buttonName) {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(60_000));
        tap(phone.findByText(buttonName));
        assertTrue(phone.waitIdle(60_000));
        return phone.top();
    }

    @Test
    public void quickSearchShowsStockTrafficAndAttributes() {
        // More than one cost centre: the business unit / cost centre screen comes first (01/100 preset).
        Activity select = openFeature("Provjera artikla");
        tap(select.findViewById(R.id.selectBusinessOperatorNextButton));
        assertTrue(phone.waitIdle(30_000));
        ArticleQuickSearchActivity qs = (ArticleQuickSearchActivity) phone.top();
        assertEquals(qs.getString(R.string.article_quick_search_mt_label, "100"), text(qs, R.id.articleQuickSearchMtTextView));
        assertTrue(!qs.findViewById(R.id.articleQuickSearchDailyHistoryButton).isEnabled());

        // A scanned code shows the article, its stock and price at 01/100 and its other codes.
        scan("3850104000011");
        assertEquals("A001", text(qs, R.id.articleQuickSearchSifraArtiklaText));
        assertEquals("Mlijeko svježe 2,8% 1 L", text(qs, R.id.articleQuickSearchKratkiOpisArtiklaTextView));
        assertEquals("240 [KOM]", text(qs, R.id.articleQuickSearchKolNaStanjuText));
        assertEquals("220 [KOM]", text(qs, R.id.articleQuickSearchKolSlobodnaText));
        assertEquals("1.19", text(qs, R.id.articleQuickSearchMpCijenaText));
        assertEquals("3850104000028 [12]", text(qs, R.id.articleQuickSearchArticleCodesText));

        // Daily traffic: stock per cost centre from the ERP.
        tap(qs.findViewById(R.id.articleQuickSearchDailyHistoryButton));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(List.of("PS", "MT", "Zaliha", "Slobodno", "MPC"), cells(qs, R.id.articleQuickSearchFirstTableHeader, 0));
        assertEquals(2, rows(qs, R.id.articleQuickSearchFirstTableBody));
        assertEquals(List.of("01", "100", "240,00", "220,00", "1,19"), cells(qs, R.id.articleQuickSearchFirstTableBody, 0));

        // Weekly traffic: one row per day of the last week.
        tap(qs.findViewById(R.id.articleQuickSearchWeeklyHistoryButton));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(List.of("Datum", "Ulaz", "Izlaz", "Promet", ""), cells(qs, R.id.articleQuickSearchSecondTableHeader, 0));
        assertEquals(7, rows(qs, R.id.articleQuickSearchSecondTableBody));

        // Another article by typed code and the confirm button; its attributes from the ERP.
        type(qs.findViewById(R.id.articleQuickSearchRtCodeEditText), "3850104000073");
        tap(qs.findViewById(R.id.articleQuickSearchConfirmCodeButton));
        assertTrue(phone.waitIdle(30_000));
        assertEquals("A006", text(qs, R.id.articleQuickSearchSifraArtiklaText));
        assertEquals(0, rows(qs, R.id.articleQuickSearchFirstTableBody));
        tap(qs.findViewById(R.id.articleQuickSearchAttributesButton));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(List.of("Boja", "Plava", ""), cells(qs, R.id.articleQuickSearchFirstTableBody, 0));
        assertEquals(List.of("Veličina", "M", ""), cells(qs, R.id.articleQuickSearchFirstTableBody, 1));

        // An unknown code: "not found" in place of the name, the traffic buttons off again.
        scan("3850104999999");
        assertEquals(qs.getString(R.string.article_quick_search_article_not_found), text(qs, R.id.articleQuickSearchKratkiOpisArtiklaTextView));
        assertEquals("", text(qs, R.id.articleQuickSearchSifraArtiklaText));
        assertTrue(!qs.findViewById(R.id.articleQuickSearchAttributesButton).isEnabled());

        // The check-up takes the article from the ERP into the phone: the juice's offer price,
        // which the stock row synced earlier did not have yet, is shown.
        BarAppRoomDatabase.getDatabase(qs).getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE articles_stock_quantities SET customCijenaLabel = NULL, customCijena = NULL WHERE rtKod = ?", new Object[]{"A004"});
        menu(R.id.articleQuickSearchToggleCheckUp);
        scan("3850104000042");
        assertEquals("Akcija", text(qs, R.id.articleQuickSearchCustomPriceLabelTextView));
        assertEquals("1.59", text(qs, R.id.articleQuickSearchCustomPriceTextView));
    }

    @Test
    public void updateArticleMassCodesAndAttributes() {
        // A single task: the tabs come from the parameter FUNKCIJE[UPD-DATA] = AMB,EAN,ATR.
        chooseBluetoothScale();
        UpdateArticleActivity ua = (UpdateArticleActivity) openFeature("Ažuriranje artikala");

        // Packaging and gross mass of a scale article; the ERP refuses nothing, the screen clears.
        loadArticle(ua, "3850104000066");
        assertEquals("Rakija loza 0,7 L", text(ua, R.id.update_article_article_name_text_view));
        assertEquals("0.650", text(ua, R.id.fragment_update_article_mass_packaging_mass_text_view));
        assertEquals("1.350", text(ua, R.id.fragment_update_article_gross_article_mass_text_view));
        type(ua.findViewById(R.id.fragment_update_article_new_packaging_mass_edit_text), "1.5");
        type(ua.findViewById(R.id.fragment_update_article_new_gross_article_mass_edit_text), "1.4");
        tap(ua.findViewById(R.id.update_article_confirm_changes_button));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(ua.getString(R.string.error_update_article_mass_values));
        // The packaging mass weighed on the phone's Bluetooth scale.
        phone.devices().scale().weigh("0.7");
        tap(ua.findViewById(R.id.fragment_update_article_get_packaging_mass_from_scale_image_view));
        assertTrue(phone.waitIdle(30_000));
        assertEquals("0.700", text(ua, R.id.fragment_update_article_new_packaging_mass_edit_text));
        tap(ua.findViewById(R.id.update_article_confirm_changes_button));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(ua.getString(R.string.info_update_article_successful));
        // Loading again takes the article from the ERP: the new masses are there.
        loadArticle(ua, "3850104000066");
        assertEquals("0.700", text(ua, R.id.fragment_update_article_mass_packaging_mass_text_view));
        assertEquals("1.400", text(ua, R.id.fragment_update_article_gross_article_mass_text_view));

        // A new main code for the article.
        tap(phone.findByText(ua.getString(R.string.update_article_codes_tab_title)));
        type(ua.findViewById(R.id.fragment_update_article_codes_new_code_text_input_edit_text), "3850104000097");
        tap(ua.findViewById(R.id.fragment_update_article_codes_main_type_radio_button));
        tap(ua.findViewById(R.id.update_article_confirm_changes_button));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(ua.getString(R.string.info_update_article_successful));
        // The name search offers the article under its main code, which is now the new one.
        menu(R.id.updateArticleActionSearchByName);
        SearchArticlesActivity search = (SearchArticlesActivity) phone.top();
        type(search.findViewById(R.id.searchEditText), "rakija");
        assertTrue(phone.waitIdle(30_000));
        RecyclerView found = search.findViewById(R.id.searchResultRecyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        tap(found.getChildAt(0));
        tap(found.getChildAt(0));
        assertTrue(phone.waitIdle(30_000));
        assertTrue(phone.top() == ua);
        assertEquals("3850104000097", text(ua, R.id.update_article_ean_code_edit_text));
        assertEquals("Rakija loza 0,7 L", text(ua, R.id.update_article_article_name_text_view));

        // An attribute value chosen from its list, sent to the ERP and read back.
        loadArticle(ua, "3850104000073");
        tap(phone.findByText(ua.getString(R.string.update_article_attributes_tab_title)));
        RecyclerView attributes = ua.findViewById(R.id.fragment_update_article_attributes_recycler_view);
        assertEquals("Plava", text(attributes.getChildAt(0), R.id.list_item_name_value_value_text_view));
        tap(attributes.getChildAt(0));
        View dialog = phone.topWindow();
        Spinner values = dialog.findViewById(R.id.dialog_advanced_input_spinner);
        phone.guard(() -> values.setSelection(2));
        phone.settle();
        tap(dialog.findViewById(R.id.dialog_basic_input_positive_button));
        tap(ua.findViewById(R.id.update_article_confirm_changes_button));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(ua.getString(R.string.info_update_article_successful));
        loadArticle(ua, "3850104000073");
        assertEquals("Crvena", text(attributes.getChildAt(0), R.id.list_item_name_value_value_text_view));
    }

    @Test
    public void updateArticleCodesRefusesAQuantityThatIsOnlyADecimalPoint() {
        UpdateArticleActivity ua = (UpdateArticleActivity) openFeature("Ažuriranje artikala");
        loadArticle(ua, "3850104000011");
        // A substitution code whose quantity was left at a lone decimal point: refused with a
        // message, and the screen takes the next entry.
        tap(phone.findByText(ua.getString(R.string.update_article_codes_tab_title)));
        type(ua.findViewById(R.id.fragment_update_article_codes_new_code_text_input_edit_text), "3850104000103");
        tap(ua.findViewById(R.id.fragment_update_article_codes_substitution_type_radio_button));
        type(ua.findViewById(R.id.fragment_update_article_codes_mass_text_input_edit_text), ".");
        tap(ua.findViewById(R.id.update_article_confirm_changes_button));
        assertTrue(phone.waitIdle(30_000));
        assertMessage(ua.getString(R.string.scanning_quantity_out_of_bounds));
        assertTrue(ua.findViewById(R.id.update_article_confirm_changes_button).isEnabled());
    }

    /** Job 35: an attribute's edit dialog confirmed without choosing from the list keeps the value. */
    @Test
    public void attributeConfirmedUnchangedKeepsItsValue() {
        UpdateArticleActivity ua = (UpdateArticleActivity) openFeature("Ažuriranje artikala");
        loadArticle(ua, "3850104000073");
        tap(phone.findByText(ua.getString(R.string.update_article_attributes_tab_title)));
        RecyclerView attributes = ua.findViewById(R.id.fragment_update_article_attributes_recycler_view);
        String value = text(attributes.getChildAt(0), R.id.list_item_name_value_value_text_view);
        tap(attributes.getChildAt(0));
        tap(phone.topWindow().findViewById(R.id.dialog_basic_input_positive_button));
        assertEquals(value, text(attributes.getChildAt(0), R.id.list_item_name_value_value_text_view));
    }

    // ---------------------------------------------------------------- helpers

    /** The phone's camera reads a code: volume-up opens the camera scanner (the default scanner type). */
    private void scan(String code) {
        phone.key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        phone.settle();
        assertTrue("camera not opened", phone.cameraOpen());
        phone.answerCamera(code);
        assertTrue(phone.waitIdle(30_000));
    }

    private void loadArticle(UpdateArticleActivity ua, String code) {
        type(ua.findViewById(R.id.update_article_ean_code_edit_text), code);
        tap(ua.findViewById(R.id.update_article_confirm_ean_code_image_button));
        assertTrue(phone.waitIdle(30_000));
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static String text(View parent, int id) {
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }

    private static int rows(Activity a, int tableId) {
        RecyclerView rv = a.findViewById(tableId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The texts of one row of a data table (a RecyclerView of rows of TextView cells). */
    private static List<String> cells(Activity a, int tableId, int row) {
        RecyclerView rv = a.findViewById(tableId);
        List<String> out = new ArrayList<>();
        collect(rv.getChildAt(row), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
