package hr.obnorix.barapp.exceptions;

/**
 * Checked subtype of BarAppException for a login that cannot go on; LoginPresenter shows its
 * message.
 */
public class BarAppLoginException extends BarAppException {
    public BarAppLoginException() {
    }

    public BarAppLoginException(String message) {
        super(message);
    }

    public BarAppLoginException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppLoginException(Throwable cause) {
        super(cause);
    }
}
