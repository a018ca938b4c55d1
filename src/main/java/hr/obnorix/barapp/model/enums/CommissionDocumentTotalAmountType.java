/*
 * Pairs each total-amount type with a text code and parses codes back into constants with
 * setByValue.
 */
package hr.obnorix.barapp.model.enums;

public enum CommissionDocumentTotalAmountType {
    DEFAULT,
    INVOICE_PRICE,
    PURCHASE_PRICE;

    static {
        DEFAULT.value = "NE";
        INVOICE_PRICE.value = "FAKT_IZNOS";
        PURCHASE_PRICE.value = "NAB_IZNOS";
    }

    /**
     * "FAKT_IZNOS" and "NAB_IZNOS" map to their constants, and any other text, including "NE",
     * returns DEFAULT. The value must be non-null, because switching on a null String throws.
     */
    public static CommissionDocumentTotalAmountType setByValue(String value) {
        switch (value) {
            case "FAKT_IZNOS":
                return INVOICE_PRICE;
            case "NAB_IZNOS":
                return PURCHASE_PRICE;
            default:
                return DEFAULT;
        }
    }

    public String value;
}
