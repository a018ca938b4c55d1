/*
 * Builds barcodes from key events sent by a scanner that types like a keyboard. A one-character
 * prefix from local settings starts a barcode, and the characters after it are collected. A
 * one-character postfix then hands the collected text to the listener. sendEvent returns true for
 * keys it consumes and false for all others.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.view.KeyEvent;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;

@SuppressWarnings("SpellCheckingInspection")
public class KeyboardBufferBarcodeScanner implements IfcBarcodeScanner {

    /**
     * Holds the barcode being read and is reset to empty at each prefix.
     */
    private String BC;
    private char barcodePrefix;
    private char barcodePostfix;
    private boolean scanningBarcode = false;
    private BarcodeScannerListener listener = null;

    KeyboardBufferBarcodeScanner(){}

    @Override
    public void setBarcodeScannerListener(BarcodeScannerListener listener){
        this.listener = listener;
        if(this.listener!=null) {
            String barcodePrefixString;
            String barcodePostfixString;
            barcodePrefixString = LocalSettings.getInstance().getBarcodePrefix();
            barcodePostfixString = LocalSettings.getInstance().getBarcodePostfix();
            // A setting that is not exactly one character triggers a warning and leaves the
            // earlier prefix and postfix in place.
            if (barcodePrefixString.length() != 1 || barcodePostfixString.length() != 1) {
                listener.onError(AppDictionary.ERROR_SCANNING_BARCODE_PREFIX_POSTFIX_NOT_SET,null, ExceptionType.WARNING);
            } else {
                barcodePrefix = barcodePrefixString.charAt(0);
                barcodePostfix = barcodePostfixString.charAt(0);
            }
        }
    }

    @Override
    public boolean sendEvent(KeyEvent event, int... keyCodesToIgnore) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char key = (char) event.getUnicodeChar();
            // Keys with no Unicode character (getUnicodeChar returns 0) are consumed here, unless
            // their key code is listed in keyCodesToIgnore; listed keys go on to the logic below.
            boolean ignore = key == 0;
            if(key == 0) {
                for (int keyCod : keyCodesToIgnore) {
                    if (event.getKeyCode() == keyCod) {
                        ignore = false;
                    }
                }
            }
            if (ignore) {
                return true;
            } else {
                // end of barcode
                if (key == barcodePostfix && scanningBarcode) {
                    listener.onScanningDone(BC);
                    scanningBarcode = false;
                    return true;
                // already started barcode
                } else if(scanningBarcode) {
                        // While scanning, every other key is appended, a repeated prefix included;
                        // with prefix '[' and postfix ']', the keys [ 1 2 3 ] deliver "123".
                        BC += key;
                    return true;
                // start of barcode
                }else if (key == barcodePrefix) {
                    scanningBarcode = true;
                    BC = "";
                    return true;
                }
            }
        }
        // Key-up events, and keys that arrive outside a barcode and are not the prefix, are not
        // consumed.
        return false;
    }

}
