/*
 * Base checked exception that every other exception here extends, except BarAppPrintException and
 * BarAppRuntimeException; each constructor forwards to Exception unchanged.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppException extends Exception {
    public BarAppException() {
    }

    public BarAppException(String message) {
        super(message);
    }

    public BarAppException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppException(Throwable cause) {
        super(cause);
    }
}
