/*
 * ErpSyncEvent subtype holding one long total time, set only by the constructor and exposed
 * read-only.
 */
package hr.obnorix.barapp.model.events.sync;

/**
 * Uspješno završena sinkronizacija
 */
public class ErpSyncCompletedEvent extends ErpSyncEvent {

    private long syncTotalTime;

    public ErpSyncCompletedEvent(long syncTotalTime) {
        this.syncTotalTime = syncTotalTime;
    }

    public long getSyncTotalTime() {
        return syncTotalTime;
    }
}
