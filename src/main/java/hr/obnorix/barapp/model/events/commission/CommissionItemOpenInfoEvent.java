/*
 * Wraps a single DocumentItemDb entity so a commission receiver can open its details. The event
 * holds the reference it is given, which the setter can replace.
 */
package hr.obnorix.barapp.model.events.commission;

import hr.obnorix.barapp.model.database.entities.DocumentItemDb;

public class CommissionItemOpenInfoEvent extends CommissionEvent {
    private DocumentItemDb documentItem;

    public CommissionItemOpenInfoEvent(DocumentItemDb documentItem) {

        this.documentItem = documentItem;
    }

    public DocumentItemDb getDocumentItem() {
        return documentItem;
    }

    public void setDocumentItem(DocumentItemDb documentItem) {
        this.documentItem = documentItem;
    }
}
