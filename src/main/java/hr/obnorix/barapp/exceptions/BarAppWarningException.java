/*
 * Checked BarAppException subtype that can be caught on its own; its constructors forward message
 * and cause unchanged, and the no-argument one leaves both null.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppWarningException extends BarAppException {

    public BarAppWarningException() {
    }

    public BarAppWarningException(String message) {
        super(message);
    }

    public BarAppWarningException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppWarningException(Throwable cause) {
        super(cause);
    }
}
