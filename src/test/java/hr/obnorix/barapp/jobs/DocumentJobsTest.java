package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.*;

import org.junit.Test;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DocumentJobsTest extends JobTestBase {

    private void dump(String label) {
        System.out.println("=== " + label + " top=" + (phone.top() == null ? null : phone.top().getClass().getSimpleName()));
        System.out.println("messages: " + phone.takeMessages());
        for (View w : phone.windows()) {
            System.out.println(" window " + Phone.windowKind(w, phone.top()));
            Phone.visit(w, v -> {
                String id = Phone.idName(v);
                if (id != null || (v instanceof TextView && ((TextView) v).getText().length() > 0)) {
                    System.out.println("   " + v.getClass().getSimpleName() + " id=" + id
                            + (v instanceof TextView ? " text=" + ((TextView) v).getText() : "") + (v.isEnabled() ? "" : " DISABLED"));
                }
            });
        }
        for (Throwable t : phone.takeCrashes()) {
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        dump("after sync");
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(30_000));
        dump("AF");
        android.widget.TableLayout t = phone.top().findViewById(R.id.additionalFeaturesButtonsTable);
        for (int r = 0; r < t.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) t.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View card = row.getChildAt(c);
                System.out.println("row " + r + " col " + c + " " + Phone.idName(card) + " vis=" + card.getVisibility() + " shown=" + card.isShown() + " parentShown=" + row.isShown() + " rowParent=" + row.getParent().getClass().getSimpleName() + " btnShown=" + ((ViewGroup) ((ViewGroup) card).getChildAt(0)).getChildAt(1).isShown() + " w=" + card.getWidth() + " text=" + ((TextView) ((ViewGroup) ((ViewGroup) card).getChildAt(0)).getChildAt(1)).getText());
            }
        }
        System.out.println("find: " + phone.findByText("Izrada dokumenta") + " / " + phone.findById("additionalFeaturesFirstButton"));
        dump("AF2");
        tap(phone.findByText("Izrada dokumenta"));
        assertTrue(phone.waitIdle(30_000));
        dump("docs");
        tap(phone.top().findViewById(R.id.fabAddList));
        assertTrue(phone.waitIdle(30_000));
        dump("new doc");
        tap(phone.top().findViewById(R.id.searchPartnerLocationButton));
        assertTrue(phone.waitIdle(30_000));
        dump("search");
        tap(phone.findByText("Poslovnica Centar"));
        tap(phone.findByText("Poslovnica Centar"));
        assertTrue(phone.waitIdle(30_000));
        dump("new doc 2");
        tap(phone.top().findViewById(R.id.createDocumentButton));
        assertTrue(phone.waitIdle(30_000));
        dump("created");
        Activity sc = phone.top();
        type(sc.findViewById(R.id.rtCodeEditText), "3850104000011");
        tap(sc.findViewById(R.id.confirmCodeButton));
        assertTrue(phone.waitIdle(30_000));
        type(sc.findViewById(R.id.rtQuantityEditText), "5");
        tap(sc.findViewById(R.id.saveScanButton));
        assertTrue(phone.waitIdle(30_000));
        dump("saved");
        back();
        assertTrue(phone.waitIdle(30_000));
        dump("back in docs");
        ViewGroup table = phone.top().findViewById(R.id.listsTable);
        tap(table.getChildAt(0));
        tap(phone.top().findViewById(R.id.uploadListButton));
        assertTrue(phone.waitIdle(30_000));
        dump("upload");
        sign();
        dump("signed");
        tap(phone.topWindow().findViewById(R.id.customTextButton));
        assertTrue(phone.waitIdle(30_000));
        dump("uploaded");
        phone.waitIdle(10_000);
        dump("uploaded2");
        System.out.println("services " + phone.runningServices());
    }

    private void sign() {
        org.robolectric.Shadows.shadowOf(phone.top()).setCallingActivity(new android.content.ComponentName(phone.app(), ListsActivity.class));
        View pad = phone.top().findViewById(R.id.signatureView);
        float y = pad.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        phone.guard(() -> {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, pad.getWidth() / 2f, y, 0));
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, pad.getWidth() - 10, y, 0));
        });
        phone.settle();
        Activity signAct = phone.top();
        System.out.println("calling=" + signAct.getCallingActivity());
        tap(phone.top().findViewById(R.id.saveAllSignature));
        System.out.println("result=" + org.robolectric.Shadows.shadowOf(signAct).getResultCode() + " finishing=" + signAct.isFinishing());
        assertTrue(phone.waitIdle(30_000));
    }
}
