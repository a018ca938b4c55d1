/*
 * Checked BarAppException subtype that can be caught on its own; its four constructors forward
 * message and cause unchanged to BarAppException.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppWebServerException extends BarAppException {

    public BarAppWebServerException() {
    }

    public BarAppWebServerException(String message) {
        super(message);
    }

    public BarAppWebServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppWebServerException(Throwable cause) {
        super(cause);
    }
}
