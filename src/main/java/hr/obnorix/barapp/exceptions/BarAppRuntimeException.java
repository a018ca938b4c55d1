/*
 * Unchecked exception extending RuntimeException, so it needs no throws clause, and a catch block
 * for BarAppException does not catch it.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppRuntimeException extends RuntimeException {
    public BarAppRuntimeException() {
    }

    public BarAppRuntimeException(String message) {
        super(message);
    }

    public BarAppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppRuntimeException(Throwable cause) {
        super(cause);
    }
}
