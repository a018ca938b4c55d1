/*
 * Input kinds for an edit text, each with a one-letter code returned by getValue.
 */
package hr.obnorix.barapp.model.enums;

public enum EditTextInputType {
    DATE,
    NUMBER,
    CHARACTER;

    static {
        DATE.value = "D";
        NUMBER.value = "N";
        CHARACTER.value = "C";
    }

    private String value;

    public String getValue() {
        return value;
    }
}
