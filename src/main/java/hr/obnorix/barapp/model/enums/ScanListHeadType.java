/*
 * Header kinds of a scan list, each with the integer value 0, 1 or 2 returned by getValue.
 */
package hr.obnorix.barapp.model.enums;

public enum ScanListHeadType {

    REGULAR,
    DOCUMENT,
    COMMISSION_DOCUMENT;

    static {
        REGULAR.value = 0;
        DOCUMENT.value = 1;
        COMMISSION_DOCUMENT.value = 2;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
