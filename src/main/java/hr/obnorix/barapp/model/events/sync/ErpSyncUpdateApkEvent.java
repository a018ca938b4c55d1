/*
 * Same shape as ErpSyncCompletedEvent: an ErpSyncEvent subtype holding one long total time, set
 * only at construction.
 */
package hr.obnorix.barapp.model.events.sync;

/**
 * Uspješno završena sinkronizacija
 */
public class ErpSyncUpdateApkEvent extends ErpSyncEvent {

    private long syncTotalTime;

    public ErpSyncUpdateApkEvent(long syncTotalTime) {
        this.syncTotalTime = syncTotalTime;
    }

    public long getSyncTotalTime() {
        return syncTotalTime;
    }
}
