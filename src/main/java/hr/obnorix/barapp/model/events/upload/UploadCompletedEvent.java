/*
 * UploadEvent subtype with no state, so receivers react to its type alone.
 */
package hr.obnorix.barapp.model.events.upload;

/**
 * Uspješno završen upload
 */
public class UploadCompletedEvent extends UploadEvent {

    public UploadCompletedEvent() {
    }
}
