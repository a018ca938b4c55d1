package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import host.Phone;
import hr.obnorix.barapp.R;

import org.junit.Test;

public class ArticleJobsTest extends JobTestBase {

    void step(String what) {
        assertTrue(phone.waitIdle(60_000));
        System.out.println("== " + what + " TOP " + phone.top().getClass().getSimpleName() + " MSG " + phone.takeMessages() + " CRASH " + phone.takeCrashes());
    }

    @Test
    public void exploreQuick() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        tap(main.findViewById(R.id.additionalFeaturesButton));
        step("af");
        tap(phone.findByText("Provjera artikla"));
        step("sel");
        tap(phone.top().findViewById(R.id.selectBusinessOperatorNextButton));
        step("qs");
        Activity a = phone.top();
        type(a.findViewById(R.id.articleQuickSearchRtCodeEditText), "3850104000011");
        tap(a.findViewById(R.id.articleQuickSearchConfirmCodeButton));
        step("code");
        dump(phone.topWindow(), "");
        tap(a.findViewById(R.id.articleQuickSearchDailyHistoryButton));
        step("daily");
        dump(phone.topWindow(), "");
        tap(a.findViewById(R.id.articleQuickSearchWeeklyHistoryButton));
        step("weekly");
        dump(phone.topWindow(), "");
        tap(a.findViewById(R.id.articleQuickSearchAttributesButton));
        step("attr");
        dump(phone.topWindow(), "");
    }

    @Test
    public void exploreUpdate() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        tap(main.findViewById(R.id.additionalFeaturesButton));
        step("af");
        tap(phone.findByText("Ažuriranje artikala"));
        step("upd");
        Activity a = phone.top();
        dump(phone.topWindow(), "");
        type(a.findViewById(R.id.update_article_ean_code_edit_text), "3850104000066");
        tap(a.findViewById(R.id.update_article_confirm_ean_code_image_button));
        step("code");
        type(phone.findById("fragment_update_article_new_packaging_mass_edit_text"), "0.7");
        type(phone.findById("fragment_update_article_new_gross_article_mass_edit_text"), "1.4");
        tap(phone.findById("update_article_confirm_changes_button"));
        step("mass confirm");
        type(a.findViewById(R.id.update_article_ean_code_edit_text), "3850104000066");
        tap(a.findViewById(R.id.update_article_confirm_ean_code_image_button));
        step("reload");
        System.out.println("masses " + ((android.widget.TextView) phone.findById("fragment_update_article_mass_packaging_mass_text_view")).getText() + " " + ((android.widget.TextView) phone.findById("fragment_update_article_gross_article_mass_text_view")).getText());
        tap(phone.findByText("Codes"));
        step("codes tab");
        type(phone.findById("fragment_update_article_codes_new_code_text_input_edit_text"), "3850104000097");
        tap(phone.findById("fragment_update_article_codes_main_type_radio_button"));
        tap(phone.findById("update_article_confirm_changes_button"));
        step("code confirm");
        type(a.findViewById(R.id.update_article_ean_code_edit_text), "3850104000097");
        tap(a.findViewById(R.id.update_article_confirm_ean_code_image_button));
        step("reload2");
        System.out.println("name " + ((android.widget.TextView) phone.findById("update_article_article_name_text_view")).getText());
        tap(phone.findByText("Attributes"));
        step("attr tab");
        dump(phone.topWindow(), "");
        touch(phone.findById("list_item_name_value_root_constraint_layout"));
        step("attr dialog");
        dump(phone.topWindow(), "");
        tap(phone.topWindow().findViewById(R.id.dialog_basic_input_positive_button));
        step("attr set");
        dumpT("list_item_name_value_value_text_view");
        tap(phone.findById("update_article_confirm_changes_button"));
        step("attr confirm");
        type(a.findViewById(R.id.update_article_ean_code_edit_text), "3850104000066");
        tap(a.findViewById(R.id.update_article_confirm_ean_code_image_button));
        step("reload3");
        dumpT("list_item_name_value_value_text_view");
    }

    void dumpT(String id) {
        View v = phone.findById(id);
        System.out.println("   " + id + "=" + (v instanceof android.widget.TextView ? "'" + ((android.widget.TextView) v).getText() + "'" : String.valueOf(v)));
    }

    void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 2, 2, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 2, 2, 0);
        phone.guard(() -> { v.dispatchTouchEvent(down); v.dispatchTouchEvent(up); });
        phone.settle();
    }

    static void dump(View v, String ind) {
        if (!v.isShown()) return;
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + Phone.idName(v) + t + (v.isEnabled() ? "" : " [disabled]"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
