/*
 * Logs a user in through the login event path, inserts a scan list on an IO thread, opens
 * ScanningActivity on it and opens the calculator from its menu. The keys for 2 + 3 x 4 and then
 * the confirm key are found in the dialog's view tree and clicked. The toolbar confirm button
 * closes the dialog, and the quantity field must then hold 14. waitFor drives the main looper
 * throughout, since clicks and dialog changes only take effect when posted work runs.
 */
package hr.obnorix.barapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.ScanningActivity;
import hr.obnorix.barapp.fragments.dialogs.calculator.CalculatorDialogFragment;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.auth.presenters.UserLoggedInPresenter;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.views.CalculatorButton;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 16: the calculator opened from the scanning screen computes what is typed on its keys and
 * puts the result into the quantity.
 */
@RunWith(RobolectricTestRunner.class)
public class UiScanningCalculatorTest {

    @Test
    public void expressionTypedOnTheKeysBecomesTheQuantity() {
        Context context = ApplicationProvider.getApplicationContext();
        // The presenter is given a listener whose callbacks do nothing, so login and logout
        // reports are received and ignored.
        UserLoggedInPresenter.getInstance().setListener(new UserLoggedInPresenter.IfcUserLoggedIn() {
            @Override public void userIsLoggedIn() { }
            @Override public void userIsLoggedOut() { }
        });
        AuthManager.initialize();
        // AuthManager subscribes on another thread, so the login is posted until it is heard.
        UserDb user = new UserDb("marko", "x", "Marko", "Horvat", null, null, null, null, "DA", "DA", "MD5");
        waitFor(() -> {
            new LoginEventPublisher().postLoginEvent(user, LoginEvent.Type.LOGIN);
            return AuthManager.getUser() != null;
        });
        // Room refuses the main thread.
        int listId = Single.fromCallable(() -> {
            new ScanListsRepo(context).insert(new ScanListHeadDb("Lista 1", "01", "100", null, null, null, null, null, "marko",
                new Date(), null, null, null, null, null, null, null, null, null, null, null, 0));
            // The highest id is read in the same callable, after the insert, and becomes the list
            // the activity opens.
            return BarAppRoomDatabase.getDatabase(context).scanListsDao().getHighestId();
        }).subscribeOn(Schedulers.io()).blockingGet();

        // The host's media player needs to know the error sound the scanning screen loads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.wrong_buzzer_sound),
                new ShadowMediaPlayer.MediaInfo());
        ScanningActivity activity = Robolectric.buildActivity(ScanningActivity.class,
                new Intent(context, ScanningActivity.class).putExtra(ScanningActivity.LIST_ID, listId)).setup().get();
        // Triggers the calculator menu item through the activity's shadow rather than a tap on a
        // view.
        shadowOf(activity).clickMenuItem(R.id.scanningActionOpenCalculator);
        // The fragment is added only once posted work runs, and its view exists only after it is
        // created, so both are checked before it is used.
        waitFor(() -> findCalculator(activity) != null && findCalculator(activity).getView() != null);
        View calculator = findCalculator(activity).getView();

        // With multiplication done before addition, 2 + 3 x 4 gives 2 + 12 = 14; working left to
        // right would give 20, which the final check rejects.
        for (String sign : new String[]{"2", "+", "3", "x", "4"}) {
            findButton(calculator, sign).performClick();
        }
        // null selects the confirm key rather than a sign.
        findButton(calculator, null).performClick();
        calculator.findViewById(R.id.fragment_dialog_calculator_toolbar_confirm_image_button).performClick();
        // The dialog counts as closed once no CalculatorDialogFragment is left in the fragment
        // manager.
        waitFor(() -> findCalculator(activity) == null);

        String quantity = ((EditText) activity.findViewById(R.id.rtQuantityEditText)).getText().toString();
        // compareTo ignores scale, so a quantity written as 14, 14.0 or 14.000 passes.
        assertEquals(0, new BigDecimal("14").compareTo(new BigDecimal(quantity)));
    }

    private static Fragment findCalculator(ScanningActivity activity) {
        // Returns the first calculator fragment found, or null when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalculatorDialogFragment) {
                return f;
            }
        }
        return null;
    }

    /**
     * @param sign the key's sign, or null for the confirm (=) key
     */
    private static CalculatorButton findButton(View view, String sign) {
        // A button matches by its confirm flag when sign is null, otherwise by equal sign text; a
        // button that does not match ends that branch with null.
        if (view instanceof CalculatorButton) {
            CalculatorButton button = (CalculatorButton) view;
            return (sign == null ? button.isConfirm() : sign.equals(button.getSign())) ? button : null;
        }
        // Searches depth-first in child order and returns the first match, so a later button with
        // the same sign is never reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalculatorButton found = findButton(((ViewGroup) view).getChildAt(i), sign);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check, so a condition already met once pending posts run
        // returns at once.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            // Fails after 10 seconds; each retry sleeps 10 ms and idles the main looper again, so
            // results posted to it from other threads get run.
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
