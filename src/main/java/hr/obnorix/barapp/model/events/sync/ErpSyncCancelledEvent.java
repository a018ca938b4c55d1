/*
 * Field-less ErpSyncEvent subtype whose type alone is the whole message.
 */
package hr.obnorix.barapp.model.events.sync;

/**
 * Uspješno otkazana sinkronizacija
 */
public class ErpSyncCancelledEvent extends ErpSyncEvent {

    public ErpSyncCancelledEvent() {
    }

}
