package hr.obnorix.barapp.model.events.sync;

/**
 * Otkaži trenutno izvođenje sinkronizacije
 */
public class ErpSyncCancelEvent {

    /**
     * Unlike the other sync events, this one does not extend ErpSyncEvent.
     */
    public ErpSyncCancelEvent() {
    }
}
