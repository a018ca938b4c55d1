/*
 * Checks that SyncPresenter, once its subscriptions are set up, passes a progress event posted to
 * RxEventBus from another thread on to its view. A dynamic proxy stands in for the view and
 * records each call as a method name with its arguments. The test also checks that the cancel
 * event posted first leads to no view call. The presenter's subscriptions are released before the
 * assertion.
 */
package hr.obnorix.barapp.model.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.model.events.sync.ErpSyncCancelEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncProgressEvent;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncView;
import hr.obnorix.barapp.model.mvp.presenters.SyncPresenter;

@RunWith(RobolectricTestRunner.class)
public class RxEventBusSyncTest {

    @Test
    public void syncScreenReceivesProgressPostedFromAnotherThread() throws Exception {
        List<String> calls = new ArrayList<>();
        IfcSyncView view = (IfcSyncView) Proxy.newProxyInstance(IfcSyncView.class.getClassLoader(),
                new Class<?>[]{IfcSyncView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        // The first two constructor arguments are null; only the schedulers are used here.
        SyncPresenter presenter = new SyncPresenter(null, null, new SchedulersFactory());
        presenter.attachView(view);
        presenter.initSubscriptions();

        Thread syncThread = new Thread(() -> {
            RxEventBus.getDefault().post(new ErpSyncCancelEvent());
            RxEventBus.getDefault().post(new ErpSyncProgressEvent("Artikli", 40));
        });
        syncThread.start();
        syncThread.join();
        // Delivery to the view is queued on the main looper; without idling it the recorded list
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        presenter.releaseDisposables();

        // Only the progress call is recorded: the cancel event posted before it produced no view
        // call.
        assertEquals(Arrays.asList("updateSyncProgress[Artikli, 40]"), calls);
    }
}
