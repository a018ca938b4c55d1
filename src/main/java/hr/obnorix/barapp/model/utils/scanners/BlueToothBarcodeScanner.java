/*
 * Hands Bluetooth scans to one listener. Scans arrive as BlueToothScannerEvent objects on the
 * shared RxEventBus. Setting a listener subscribes to the bus on the main thread and asks
 * BluetoothConnection to connect. Setting null disposes the subscription.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.view.KeyEvent;

import hr.obnorix.barapp.model.events.BlueToothScannerEvent;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BlueToothBarcodeScanner implements IfcBarcodeScanner {
    private BarcodeScannerListener listener;
    private Disposable dataDisposable;

    private void start() {
        dataDisposable = RxEventBus.getDefault().observeEvents(BlueToothScannerEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    // Events that arrive while no listener is set are dropped.
                    if (listener == null) {
                        return;
                    }
                    if (!e.hasError()) {
                        listener.onScanningDone(e.getText());
                    } else {
                        // The event's exception type is passed on, so the listener can tell
                        // warnings from errors.
                        listener.onError(AppDictionary.ERROR_FROM_BLUETOOTH_SCANNER, e.getThrowable(), e.getExceptionType());
                    }
                });
        BluetoothConnection.startConnection();
    }

    private void stop() {
        if (dataDisposable != null && !dataDisposable.isDisposed()) {
            dataDisposable.dispose();
            dataDisposable = null;
        }
    }

    @Override
    public void setBarcodeScannerListener(BarcodeScannerListener listener) {
        if (listener == null) {
            stop();
            this.listener = null;
        } else {
            this.listener = listener;
            // Stopping before starting keeps a second call with a new listener from leaving two
            // bus subscriptions active.
            stop();
            start();
        }
    }

    @Override
    public boolean sendEvent(KeyEvent e, int... keyCodesToIgnore) {
        // Returns false because scans come only from the bus, so no key event is consumed here.
        return false;
    }

}
