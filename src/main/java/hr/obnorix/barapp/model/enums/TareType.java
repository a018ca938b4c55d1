/*
 * Maps total and per-package tare to the text codes getValue returns.
 */
package hr.obnorix.barapp.model.enums;

public enum TareType {
    TOTAL,
    PACKAGE;

    private String value;

    static {
        TOTAL.value = "UKUPNA";
        PACKAGE.value = "JEDINICNA";
    }

    public String getValue() { return value; }
}
