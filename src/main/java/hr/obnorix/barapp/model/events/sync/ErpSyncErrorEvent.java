/*
 * ErpSyncEvent subtype wrapping a Throwable given at construction. It has no setter, so the error
 * stays fixed.
 */
package hr.obnorix.barapp.model.events.sync;

/**
 * Greška prilikom sinkronizacije
 */
public class ErpSyncErrorEvent extends ErpSyncEvent {

    private Throwable error;


    public ErpSyncErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
