/*
 * Picks the barcode scanner implementation by comparing the scanner type stored in local settings
 * with each scanner-type string resource in turn: keyboard buffer, then three broadcast-based
 * device scanners, then Bluetooth.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.content.Context;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;
import hr.obnorix.barapp.settings.LocalSettings;

public abstract class BarcodeScannerFactory {

    public static IfcBarcodeScanner getBarcodeScanner(Context context){
        // The setting is read again for every comparison, and String.equals makes the match exact
        // and case-sensitive.
        if (LocalSettings.getInstance().getTypeOfScanner().equals(context.getResources().getString(R.string.scanner_type_keyboard_buffer))) {
            return new KeyboardBufferBarcodeScanner();
        } else if (LocalSettings.getInstance().getTypeOfScanner().equals(context.getResources().getString(R.string.scanner_type_zebra))) {
            return new ZebraBarcodeScanner(context);
        } else if (LocalSettings.getInstance().getTypeOfScanner().equals(context.getResources().getString(R.string.scanner_type_sunmi))) {
            return new SunmiBarcodeScanner(context);
        } else if (LocalSettings.getInstance().getTypeOfScanner().equals(context.getResources().getString(R.string.scanner_type_unitech))) {
			return new UnitechBarcodeScanner(context);
        } else if (LocalSettings.getInstance().getTypeOfScanner().equals(context.getResources().getString(R.string.scanner_type_bluetooth))) {
            return new BlueToothBarcodeScanner();
        } else {
            // A stored type that matches no resource yields null, so callers must check the result
            // before setting a listener.
            return null;
        }
    }

}
