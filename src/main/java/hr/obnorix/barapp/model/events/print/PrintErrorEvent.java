package hr.obnorix.barapp.model.events.print;

/**
 * An event that to signal an error has occured during printing process
 *
 */
public class PrintErrorEvent extends PrintEvent {
    /**
     * Final and set once. The constructor accepts null, so getError may return null.
     */
    private final Throwable error;

    public PrintErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
