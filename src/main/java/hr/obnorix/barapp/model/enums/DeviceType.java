/*
 * Kinds of device the code handles: scanner, scale or printer.
 */
package hr.obnorix.barapp.model.enums;

public enum DeviceType {
    SCANNER,
    SCALE,
    PRINTER
}
