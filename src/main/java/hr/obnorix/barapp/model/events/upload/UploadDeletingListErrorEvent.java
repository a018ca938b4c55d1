/*
 * UploadEvent subtype wrapping a Throwable. It is shaped like UploadErrorEvent but is a separate
 * type.
 */
package hr.obnorix.barapp.model.events.upload;

public class UploadDeletingListErrorEvent extends UploadEvent {

    private Throwable error;
    public UploadDeletingListErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
