/*
 * Checked subtype of BarAppException that takes only a message and has no cause constructor.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppPrintEmptyBlobException extends BarAppException {
    public BarAppPrintEmptyBlobException(String message) {
        super(message);
    }
}
