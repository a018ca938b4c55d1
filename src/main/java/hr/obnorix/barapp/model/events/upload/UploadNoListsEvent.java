/*
 * UploadEvent subtype with no state, so receivers react to its type alone.
 */
package hr.obnorix.barapp.model.events.upload;

public class UploadNoListsEvent extends UploadEvent {

    public UploadNoListsEvent() {
    }
}
