/*
 * Checks under Robolectric, with native graphics, that a stroke on the signature pad of
 * SignListActivity is stored as a list's signature. A user is logged in through the login event
 * and a list head is inserted through Room on an io thread, and the activity is started with that
 * list's id. Touch events go to the pad, the surrounding RecyclerView's scrolling is checked, the
 * list is saved, and the stored bytes are decoded to test width and ink. Every wait goes through
 * waitFor.
 */
package hr.obnorix.barapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.SignListActivity;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.auth.presenters.UserLoggedInPresenter;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.database.repositories.ScanListInsetRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.views.SignatureView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 21: a list is signed on the signature pad of SignListActivity and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiSignListSignatureTest {

    @Test
    public void strokeOnThePadIsSavedAsTheListSignature() {
        Context context = ApplicationProvider.getApplicationContext();
        UserLoggedInPresenter.getInstance().setListener(new UserLoggedInPresenter.IfcUserLoggedIn() {
            @Override public void userIsLoggedIn() { }
            @Override public void userIsLoggedOut() { }
        });
        AuthManager.initialize();
        // AuthManager subscribes on another thread, so the login is posted until it is heard.
        UserDb user = new UserDb("marko", "x", "Marko", "Horvat", null, null, null, null, "DA", "DA", "MD5");
        waitFor(() -> {
            new LoginEventPublisher().postLoginEvent(user, LoginEvent.Type.LOGIN);
            // The event is posted again on each poll, so it may arrive more than once; the loop
            // ends at the first check that finds a user.
            return AuthManager.getUser() != null;
        });

        // Room refuses the main thread.
        int listId = Single.fromCallable(() -> {
            new ScanListsRepo(context).insert(new ScanListHeadDb("Lista 1", "01", "100", null, null, null, null, null, "marko",
                new Date(), null, null, null, null, null, null, null, null, null, null, null, 0));
            // The new head is taken to be the row with the highest id, which holds only while no
            // row with a larger id exists.
            return BarAppRoomDatabase.getDatabase(context).scanListsDao().getHighestId();
        }).subscribeOn(Schedulers.io()).blockingGet();

        ActivityController<SignListActivity> controller = Robolectric.buildActivity(SignListActivity.class,
                new Intent(context, SignListActivity.class).putExtra(SignListActivity.LIST_ID, listId)).setup();
        SignListActivity activity = controller.get();
        RecyclerView recyclerView = activity.findViewById(R.id.signatureRecyclerView);
        waitFor(() -> recyclerView.findViewById(R.id.signatureView) != null);
        SignatureView pad = recyclerView.findViewById(R.id.signatureView);
        // Both sides must exceed 40 pixels so the stroke from x 10 to width minus 10 has length
        // and the probe at row 2 lies well above the middle; with a height of 100 the stroke runs
        // at y 50.
        assertTrue(pad.getWidth() > 40 && pad.getHeight() > 40);

        // A horizontal stroke across the middle of the pad; while the finger is down the list must not scroll.
        float y = pad.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, pad.getWidth() / 2f, y, 0));
        // After down and move the pad must have made the layout manager refuse vertical scrolling;
        // after up it must allow it again.
        waitFor(() -> !recyclerView.getLayoutManager().canScrollVertically());
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, pad.getWidth() - 10, y, 0));
        waitFor(() -> recyclerView.getLayoutManager().canScrollVertically());

        activity.findViewById(R.id.saveAllSignature).performClick();
        waitFor(activity::isFinishing);

        List<ScanListInsetDb> saved = new ScanListInsetRepo(context).getAllSignaturesForList(listId).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, saved.size());
        Bitmap signature = BitmapFactory.decodeByteArray(saved.get(0).getPrilog(), 0, saved.get(0).getPrilog().length);
        assertNotNull(signature);
        assertEquals(pad.getWidth(), signature.getWidth());
        // Ink on the stroke, nothing far away from it.
        assertNotEquals(0, signature.getPixel(signature.getWidth() / 2, (int) y) >>> 24);
        assertEquals(0, signature.getPixel(signature.getWidth() / 2, 2) >>> 24);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Main-looper work runs once before the first check and again after each 10 ms sleep; the
        // sleep gives background threads time, and idle runs what they posted. After 10 seconds
        // the assertion fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
