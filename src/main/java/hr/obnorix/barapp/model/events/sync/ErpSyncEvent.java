package hr.obnorix.barapp.model.events.sync;

/**
 * Osnovna klasa za sve sync evente
 */
public abstract class ErpSyncEvent {

    /**
     * Cancel and background events do not extend this base class.
     */
    public ErpSyncEvent() {
    }

}
