package hr.obnorix.barapp.model.events.commission;

/**
 * A long click on the selected document item: its code, lot, remaining quantity and unit of
 * measure are copied into the scanning fields.
 */
public class CommissionItemLongClickedEvent extends CommissionEvent {
    private final Integer itemId;
    private final String eanCode;
    private final Double quantity;
    private final String lot;
    private final String um;

    public CommissionItemLongClickedEvent(Integer itemId, String eanCode, Double quantity, String lot, String um) {
        this.itemId = itemId;
        this.eanCode = eanCode;
        this.quantity = quantity;
        this.lot = lot;
        this.um = um;
    }

    public String getEanCode() {
        return eanCode;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getLot() {
        return lot;
    }

    public String getUm() {
        return um;
    }
}
