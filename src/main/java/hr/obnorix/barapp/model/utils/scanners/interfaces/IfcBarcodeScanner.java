/*
 * Contract for a barcode scanner fed key events through sendEvent, which reports to the listener
 * it was given either a barcode string or an error with an ExceptionType.
 */
package hr.obnorix.barapp.model.utils.scanners.interfaces;

import android.view.KeyEvent;

import hr.obnorix.barapp.model.enums.ExceptionType;

public interface IfcBarcodeScanner {

    void setBarcodeScannerListener(BarcodeScannerListener listener);
    boolean sendEvent(KeyEvent event, int ... keyCodesForDetectionSuccess);

    interface BarcodeScannerListener {
        void onScanningDone(String barcode);
        void onError(String message, Throwable e, ExceptionType exceptionType);
    }

}
