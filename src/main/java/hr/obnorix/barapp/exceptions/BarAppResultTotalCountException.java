/*
 * Checked BarAppException subtype with the four standard constructors; the no-argument form leaves
 * both message and cause null, and the others forward unchanged.
 */
package hr.obnorix.barapp.exceptions;

public class BarAppResultTotalCountException extends BarAppException {
    public BarAppResultTotalCountException() {
    }

    public BarAppResultTotalCountException(String message) {
        super(message);
    }

    public BarAppResultTotalCountException(String message, Throwable cause) {
        super(message, cause);
    }

    public BarAppResultTotalCountException(Throwable cause) {
        super(cause);
    }
}
