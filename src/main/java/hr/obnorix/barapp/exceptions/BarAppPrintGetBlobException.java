/*
 * Checked BarAppException that wraps a cause; its message is the cause's toString, or null when
 * the cause is null.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppPrintGetBlobException extends BarAppException {
    public BarAppPrintGetBlobException(Throwable cause) {
        super(cause);
    }
}
