package hr.obnorix.barapp.model.events.sync;

/**
 * Napredak tijekom sinkronizacije
 * Atributi:
 * - message label poruke kojom se opisuje trenutni status
 * - percentage vrijednost u postotcima dana kao integer
 */
public class ErpSyncProgressEvent extends ErpSyncEvent {

    private String message;
    /**
     * A whole-number percent, e.g. 42 for 42%. The constructor does not clamp it to 0–100.
     */
    private int percentage;


    public ErpSyncProgressEvent(String message, int percentage) {
        this.message = message;
        this.percentage = percentage;
    }

    public String getMessage() {
        return message;
    }

    public int getPercentage() {
        return percentage;
    }
}
