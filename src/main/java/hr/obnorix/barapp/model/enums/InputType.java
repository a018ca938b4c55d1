/*
 * Two input kinds, numeric and alphanumeric, each with a text code in the public value field.
 */
package hr.obnorix.barapp.model.enums;

public enum InputType {
    NUMERIC,
    ALPHANUMERIC;

    static {
        NUMERIC.value = "NUM";
        ALPHANUMERIC.value = "ALFANUM";
    }

    public String value;
}
