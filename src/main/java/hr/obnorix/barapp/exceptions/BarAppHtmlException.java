/*
 * Checked BarAppException that can carry an integer status code along with its message; only the
 * two-argument message-and-code constructor sets that code.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppHtmlException extends BarAppException {
    /**
     * Stays 0 unless the (message, statusCode) constructor was used, so getStatusCode cannot tell
     * a missing code from a real 0.
     */
    private int statusCode;

    public BarAppHtmlException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public BarAppHtmlException() {
    }

    public BarAppHtmlException(String message) {
        super(message);
    }

    public BarAppHtmlException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppHtmlException(Throwable cause) {
        super(cause);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
