/*
 * Forwards barcodes from a scan-service broadcast to the listener. The broadcast receiver is
 * created once with the context. It is registered when a listener is first set and unregistered
 * when the listener is cleared. Replacing one listener with another leaves the registration
 * unchanged.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;

public class UnitechBarcodeScanner implements IfcBarcodeScanner {

	static final String ACTION_RECEIVE_DATA = "unitech.scanservice.data";

	private final Context context;
	private BarcodeScannerListener listener;
	private final BroadcastReceiver unitechScannerBroadcastReceiver;

	public UnitechBarcodeScanner(Context context) {
		this.context = context;
		this.unitechScannerBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(ACTION_RECEIVE_DATA)) {
					Bundle bundle = intent.getExtras();
					// Intents without extras are ignored; otherwise the barcode is read from the
					// bundle's "data" key.
					if (bundle != null) {
						String barcode = bundle.getString("data");
						listener.onScanningDone(barcode);
					}
				}
			}
		};
	}

	@Override
	public void setBarcodeScannerListener(BarcodeScannerListener listener) {
		// Registration tracks the listener: a non-null old listener means the receiver is already
		// registered.
		boolean registered = this.listener != null;
		this.listener = listener;
		if (this.listener != null && !registered) {
			IntentFilter myFilter = new IntentFilter();
			myFilter.addAction(ACTION_RECEIVE_DATA);
			context.registerReceiver(unitechScannerBroadcastReceiver, myFilter);
		} else if (this.listener == null) {
			context.unregisterReceiver(unitechScannerBroadcastReceiver);
		}
	}

	@Override
	public boolean sendEvent(KeyEvent keyEvent, int... ints) {
		// Scans arrive only through the broadcast receiver, so key events are never consumed.
		return false;
	}

}
