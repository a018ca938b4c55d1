package hr.obnorix.barapp.model.events.sync;

/**
 * Event koji informira da će se radnja od koje je pozvan izvršiti u pozadini.
 */
public class ErpSyncInBackgroundEvent {

    /**
     * This event does not extend ErpSyncEvent. The action can be replaced through the setter, and
     * nothing here checks it for null.
     */
    private Runnable runOnBackToForeground;


    /**
     * @param runOnBackToForeground Akcija koja će se izvršiti po povratku u prvi plan
     */
    public ErpSyncInBackgroundEvent(Runnable runOnBackToForeground) {
        this.runOnBackToForeground = runOnBackToForeground;
    }

    public Runnable getRunOnBackToForeground() {
        return runOnBackToForeground;
    }

    public void setRunOnBackToForeground(Runnable runOnBackToForeground) {
        this.runOnBackToForeground = runOnBackToForeground;
    }

}
