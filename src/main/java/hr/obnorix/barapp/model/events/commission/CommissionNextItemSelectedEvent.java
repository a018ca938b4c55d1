/*
 * Signals a move to the next commission item, pairing that item's position with its id, lot flag,
 * quantity and two document prices. All six values are set in the constructor and stay mutable
 * through setters, with no checks on any of them.
 */
package hr.obnorix.barapp.model.events.commission;

/**
 * An event that indicates that the next item was selected.
 *
 */

public class CommissionNextItemSelectedEvent extends CommissionEvent {
    /**
     * A primitive int, so it defaults to 0 and cannot be null; it is separate from selectedItemId,
     * which is a boxed Integer and may be null.
     */
    private int nextItemPosition;
    private Integer selectedItemId;
    private boolean hasLot;
    /**
     * Quantity and both prices are boxed Doubles and may arrive as null; unboxing a null one
     * throws NullPointerException.
     */
    private Double quantity;
    private Double documentItemPurchasePrice;
    private Double documentItemInvoicePrice;

    /**
     * Position comes first, followed by the same id, lot flag, quantity, purchase price and
     * invoice price order as CommissionItemSelectedEvent's constructor, so callers can build
     * either event from the same values.
     */
    public CommissionNextItemSelectedEvent(
            int nextItemPosition,
            Integer selectedItemId,
            boolean hasLot,
            Double quantity,
            Double documentItemPurchasePrice,
            Double documentItemInvoicePrice) {
        this.nextItemPosition = nextItemPosition;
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

    public int getNextItemPosition() {
        return nextItemPosition;
    }

    public void setNextItemPosition(int nextItemPosition) {
        this.nextItemPosition = nextItemPosition;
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
