package hr.obnorix.barapp.exceptions;

/**
 * Checked exception that extends Exception directly and takes only a message, so a handler for
 * BarAppException does not catch it.
 */
public class BarAppPrintException extends Exception {
    public BarAppPrintException(String message) {
        super(message);
    }
}
