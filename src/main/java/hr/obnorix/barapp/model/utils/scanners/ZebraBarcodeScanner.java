/*
 * Delivers barcodes that a device scanner broadcasts under an app-specific intent action. A
 * receiver created in the constructor reads the barcode extra and calls the listener. Setting the
 * first listener registers the receiver, clearing it unregisters, and a listener swap keeps the
 * existing registration.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;

import org.apache.commons.lang3.StringUtils;

public class ZebraBarcodeScanner implements IfcBarcodeScanner {

    private Context context;
    private BarcodeScannerListener listener;
    private BroadcastReceiver zebraScannerBroadcastReceiver;
    ZebraBarcodeScanner(Context context){
        this.context = context;
        this.zebraScannerBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String SCAN_ACTION = "hr.obnorix.barapp.intent.zebra.barcode.ACTION";
                // Only broadcasts with this app-specific action are handled, and
                // StringUtils.equals also copes with a null action; the barcode is taken from the
                // data-string extra.
                if (StringUtils.equals(intent.getAction(), SCAN_ACTION)) {
                    String barcode = intent.getStringExtra("com.symbol.datawedge.data_string");
                    listener.onScanningDone(barcode);
                }
            }
        };
    }

    @Override
    public void setBarcodeScannerListener(BarcodeScannerListener listener) {
        // The receiver is registered exactly while a listener is set, so the old listener tells
        // whether to register again.
        boolean registered = this.listener != null;
        this.listener = listener;
        if(this.listener!=null && !registered) {
            IntentFilter myFilter = new IntentFilter();
            myFilter.addAction("hr.obnorix.barapp.intent.zebra.barcode.ACTION");
            context.registerReceiver(zebraScannerBroadcastReceiver, myFilter);
        }else if(this.listener==null){
            context.unregisterReceiver(zebraScannerBroadcastReceiver);
        }
    }

    @Override
    public boolean sendEvent(KeyEvent keyEvent, int... ints) {
        // Returns false because input comes by broadcast rather than key events.
        return false;
    }

}
