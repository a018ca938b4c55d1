package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import host.Phone;
import hr.obnorix.barapp.R;

import org.junit.Test;

public class CommissioningJobsTest extends JobTestBase {

    Activity openCommissioning(String button) {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(60_000));
        tap(phone.findByText(button));
        assertTrue(phone.waitIdle(60_000));
        tap(phone.top().findViewById(R.id.selectBusinessOperatorNextButton));
        assertTrue(phone.waitIdle(60_000));
        return phone.top();
    }

    void step(String what) {
        assertTrue(phone.waitIdle(60_000));
        System.out.println("== " + what + " TOP " + phone.top().getClass().getSimpleName() + " MSG " + phone.takeMessages() + " CRASH " + phone.takeCrashes());
    }

    @Test
    public void explore() {
        Activity a = openCommissioning("Prijem robe");
        type(a.findViewById(R.id.documentIdText), "1001");
        tap(a.findViewById(R.id.documentIdConfirmButton));
        step("fetch 1001");
        TableLayout t = a.findViewById(R.id.commissionsListsTable);
        tap(t.getChildAt(0));
        tap(t.getChildAt(0));
        step("open");
        Activity c = phone.top();
        menu(R.id.commissionScanningActionCommissionTransportItem);
        step("tu start");
        dump(phone.topWindow(), "");
        tap(phone.topWindow().findViewById(R.id.dialog_basic_input_positive_button));
        step("tu started");
        dumpIds(c, "commissionTransportItemLabel", "commissionPositionText");
        type(c.findViewById(R.id.commissionRtCodeEditText), "3850104000011");
        tap(c.findViewById(R.id.commissionConfirmCodeButton));
        step("code");
        type(c.findViewById(R.id.commissionRtQuantityEditText), "10");
        tap(c.findViewById(R.id.commissionSaveScanButton));
        step("save");
        dumpIds(c, "commissionTransportItemLabel", "commissionPositionText");
        menu(R.id.commissionScanningActionCommissionTransportItem);
        step("tu end");
        dump(phone.topWindow(), "");
        tap(phone.topWindow().findViewById(R.id.dialog_basic_input_positive_button));
        step("tu ended");
        dumpIds(c, "commissionTransportItemLabel", "commissionPositionText");
        menu(R.id.commissionScanningActionOpenScanningList);
        step("list");
        dump(phone.topWindow(), "");
    }

    void dumpIds(Activity c, String... ids) {
        StringBuilder b = new StringBuilder("   ");
        for (String id : ids) {
            View v = phone.findById(id);
            b.append(id).append("=").append(v instanceof android.widget.TextView ? "'" + ((android.widget.TextView) v).getText() + "'" : String.valueOf(v)).append(" ");
        }
        System.out.println(b);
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
