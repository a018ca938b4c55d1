/*
 * UploadEvent subtype holding the Throwable passed to its constructor, with no setter.
 */
package hr.obnorix.barapp.model.events.upload;

public class UploadErrorEvent extends UploadEvent {

    private Throwable error;
    public UploadErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
