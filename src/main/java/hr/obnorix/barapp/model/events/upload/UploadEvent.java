package hr.obnorix.barapp.model.events.upload;

/**
 * Osnovna klasa za sve upload evente
 */
public class UploadEvent {

    /**
     * Unlike ErpSyncEvent, this base is concrete and can be instantiated directly.
     */
    public UploadEvent() {
    }

}
