/*
 * Checked BarAppException subtype that can be caught on its own; its four constructors forward
 * message and cause unchanged to BarAppException.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppPingException extends BarAppException {
    public BarAppPingException() {
    }

    public BarAppPingException(String message) {
        super(message);
    }

    public BarAppPingException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppPingException(Throwable cause) {
        super(cause);
    }
}
