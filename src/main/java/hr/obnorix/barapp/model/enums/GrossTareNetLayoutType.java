/*
 * Layout modes for weight entry: disabled, gross/tare/net, or measured mass with quantity.
 */
package hr.obnorix.barapp.model.enums;

public enum GrossTareNetLayoutType {
    DISABLED,
    GROSS_TARE_NET,
    MEASURED_MASS_QUANTITY
}
