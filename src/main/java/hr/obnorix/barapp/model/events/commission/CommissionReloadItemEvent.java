/*
 * Carries the boxed id of the document item to reload. Nothing checks the id, so a null passed in
 * is handed on unchanged.
 */
package hr.obnorix.barapp.model.events.commission;

/**
 * An event that requests reloading of a document item.
 *
 */
public class CommissionReloadItemEvent extends CommissionEvent {
    private Integer documentItemId;

    public CommissionReloadItemEvent(Integer documentItemId) {
        this.documentItemId = documentItemId;
    }

    public Integer getDocumentItemId() {
        return documentItemId;
    }

    public void setDocumentItemId(Integer documentItemId) {
        this.documentItemId = documentItemId;
    }
}
