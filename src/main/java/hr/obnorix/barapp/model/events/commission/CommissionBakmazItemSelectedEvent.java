/*
 * Bundles the state of one selected commission item into a mutable event object: the user's typed
 * EAN input, itemIdentSifra, a quantity, two document prices and two flags. All eight values come
 * from the constructor, and every field has a getter and setter; nothing is validated or derived
 * here.
 */
package hr.obnorix.barapp.model.events.commission;

public class CommissionBakmazItemSelectedEvent extends CommissionEvent {
    private Integer selectedItemId;
    private String eanCodeUserInput;
    private String itemIdentSifra;
    private boolean hasLot;
    private boolean itemChanged;
    /**
     * Quantity and both prices are boxed Doubles, so a receiver must check them for null before
     * doing arithmetic, because unboxing a null throws NullPointerException.
     */
    private Double quantity;
    private Double documentItemPurchasePrice;
    private Double documentItemInvoicePrice;

    /**
     * Parameter order differs from field order: quantity comes fourth, before hasLot and
     * itemChanged, so callers must follow this signature rather than the field list.
     */
    public CommissionBakmazItemSelectedEvent(
            Integer selectedItemId,
            String eanCodeUserInput,
            String itemIdentSifra,
            Double quantity,
            boolean hasLot,
            boolean itemChanged,
            Double documentItemPurchasePrice,
            Double documentItemInvoicePrice) {
        this.selectedItemId = selectedItemId;
        this.eanCodeUserInput = eanCodeUserInput;
        this.itemIdentSifra = itemIdentSifra;
        this.hasLot = hasLot;
        this.itemChanged = itemChanged;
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

    public String getEanCodeUserInput() {
        return eanCodeUserInput;
    }

    public void setEanCodeUserInput(String eanCodeUserInput) {
        this.eanCodeUserInput = eanCodeUserInput;
    }

    public String getItemIdentSifra() {
        return itemIdentSifra;
    }

    public void setItemIdentSifra(String itemIdentSifra) {
        this.itemIdentSifra = itemIdentSifra;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * The getter is named hasLot rather than isHasLot or getHasLot, so JavaBeans-style property
     * lookup will not treat it as the getter for hasLot.
     */
    public boolean hasLot() {
        return hasLot;
    }

    public void setHasLot(boolean hasLot) {
        this.hasLot = hasLot;
    }

    public boolean isItemChanged() {
        return itemChanged;
    }

    public void setItemChanged(boolean itemChanged) {
        this.itemChanged = itemChanged;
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
