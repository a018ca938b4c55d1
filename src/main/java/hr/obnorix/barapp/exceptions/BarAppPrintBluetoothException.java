/*
 * Checked BarAppException subtype that can only be built from a message string.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppPrintBluetoothException extends BarAppException {
    public BarAppPrintBluetoothException(String message) {
        super(message);
    }
}
