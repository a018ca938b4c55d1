/*
 * A distinct checked type under BarAppException that callers can catch apart from its siblings;
 * its four constructors pass message and cause straight to the superclass.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppArticleNotFoundException extends BarAppException {
    public BarAppArticleNotFoundException() {
    }

    public BarAppArticleNotFoundException(String message) {
        super(message);
    }

    public BarAppArticleNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppArticleNotFoundException(Throwable cause) {
        super(cause);
    }
}
