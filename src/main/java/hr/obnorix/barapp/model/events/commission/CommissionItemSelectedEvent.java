/*
 * Holds the selected commission item's id, lot flag, quantity and two document prices as a mutable
 * value object. It carries the same five values as CommissionNextItemSelectedEvent without the
 * position. It also matches CommissionBakmazItemSelectedEvent without eanCodeUserInput,
 * itemIdentSifra and itemChanged, so receivers of these events can share handling of the common
 * fields.
 */
package hr.obnorix.barapp.model.events.commission;

/**
 * An event that indicates that an item was selected.
 *
 */

public class CommissionItemSelectedEvent extends CommissionEvent {
    private Integer selectedItemId;
    private boolean hasLot;
    /**
     * Quantity and both prices are boxed Doubles; a null passed to the constructor stays null, and
     * unboxing it throws NullPointerException.
     */
    private Double quantity;
    private Double documentItemPurchasePrice;
    private Double documentItemInvoicePrice;

    /**
     * Argument order is id, lot flag, quantity, then the purchase price before the invoice price.
     * Both prices share the Double type, so swapping them compiles without complaint.
     */
    public CommissionItemSelectedEvent(Integer selectedItemId,
                                       boolean hasLot,
                                       Double quantity,
                                       Double documentItemPurchasePrice,
                                       Double documentItemInvoicePrice) {
        this.selectedItemId = selectedItemId;
        this.hasLot = hasLot;
        this.quantity = quantity;
        this.documentItemPurchasePrice = documentItemPurchasePrice;
        this.documentItemInvoicePrice = documentItemInvoicePrice;
    }

    public Integer getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(Integer selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    public boolean hasLot() {
        return hasLot;
    }

    public void setHasLot(boolean hasLot) {
        this.hasLot = hasLot;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getDocumentItemPurchasePrice() {
        return documentItemPurchasePrice;
    }

    public void setDocumentItemPurchasePrice(Double documentItemPurchasePrice) {
        this.documentItemPurchasePrice = documentItemPurchasePrice;
    }

    public Double getDocumentItemInvoicePrice() {
        return documentItemInvoicePrice;
    }

    public void setDocumentItemInvoicePrice(Double documentItemInvoicePrice) {
        this.documentItemInvoicePrice = documentItemInvoicePrice;
    }
}
