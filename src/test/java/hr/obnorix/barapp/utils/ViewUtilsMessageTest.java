package hr.obnorix.barapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Toast;

import java.util.Arrays;

import org.junit.Test;

import hr.obnorix.barapp.jobs.JobTestBase;

/** The app's coloured messages at the bottom of the screen (ViewUtils.showCustomToast). */
public class ViewUtilsMessageTest extends JobTestBase {

    /**
     * A message given while another is still on the screen waits for it to go, then shows, even
     * if the memory is collected meanwhile (the scanning screens' warnings come one after another).
     */
    @Test
    public void messageGivenWhileAnotherShowsFollowsIt() {
        View content = main.findViewById(android.R.id.content);
        phone.guard(() -> ViewUtils.showCustomToast("Druga stavka", ViewUtils.CustomToastColor.RED, Toast.LENGTH_LONG, content, main));
        phone.settle();
        phone.guard(() -> ViewUtils.showCustomToast("Izvan raspona", ViewUtils.CustomToastColor.RED, Toast.LENGTH_LONG, content, main));
        System.gc();
        assertTrue(phone.waitIdle(10_000));
        assertEquals(Arrays.asList("snackbar: Druga stavka", "snackbar: Izvan raspona"), phone.takeMessages());
    }
}
