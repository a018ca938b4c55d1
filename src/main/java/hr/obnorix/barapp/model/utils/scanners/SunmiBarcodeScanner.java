/*
 * Receives barcodes from a scanner service that broadcasts each scan as an intent, and passes the
 * intent's "data" extra to the listener. The receiver is built once with the given context. The
 * first listener registers it for the scan action, and setting null unregisters it, so swapping
 * one listener for another keeps a single registration.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;

import org.apache.commons.lang3.StringUtils;

class SunmiBarcodeScanner implements IfcBarcodeScanner {

    private Context context;
    private BarcodeScannerListener listener;
    private BroadcastReceiver sumniScannerBroadcastReceiver;
    SunmiBarcodeScanner(Context context){
        this.context = context;
        this.sumniScannerBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String SCAN_ACTION = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
                // StringUtils.equals returns false, without throwing, when the intent has no
                // action.
                if (StringUtils.equals(intent.getAction(), SCAN_ACTION)) {
                    String barcode = intent.getStringExtra("data");
                    listener.onScanningDone(barcode);
                }
            }
        };
    }

    @Override
    public void setBarcodeScannerListener(BarcodeScannerListener listener) {
        // A listener is present exactly while the receiver is registered, so the old listener
        // shows whether registration has already happened.
        boolean registered = this.listener != null;
        this.listener = listener;
        if(this.listener!=null && !registered) {
            IntentFilter myFilter = new IntentFilter();
            myFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
            context.registerReceiver(sumniScannerBroadcastReceiver, myFilter);
        }else if(this.listener==null){
            context.unregisterReceiver(sumniScannerBroadcastReceiver);
        }
    }

    @Override
    public boolean sendEvent(KeyEvent keyEvent, int... ints) {
        // Scans come only by broadcast, so no key event is consumed.
        return false;
    }

}
