/*
 * Carries the rbr and the document item id of an entry chosen from a commission scanning list, as
 * a mutable event with a getter and setter for each field.
 */
package hr.obnorix.barapp.model.events.commission;

public class CommissionDocumentScanningListItemSelectedEvent extends CommissionEvent {
    /**
     * A primitive int, so it defaults to 0 and cannot be null, whereas documentItemId is boxed and
     * may be.
     */
    private int rbr;
    private Integer documentItemId;

    public CommissionDocumentScanningListItemSelectedEvent(int rbr, Integer documentItemId) {

        this.rbr = rbr;
        this.documentItemId = documentItemId;
    }

    public int getRbr() {
        return rbr;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public Integer getDocumentItemId() {
        return documentItemId;
    }

    public void setDocumentItemId(Integer documentItemId) {
        this.documentItemId = documentItemId;
    }
}
