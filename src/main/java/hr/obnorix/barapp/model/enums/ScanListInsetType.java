/*
 * The single inset type a scan list has, POTPIS.
 */
package hr.obnorix.barapp.model.enums;

public enum ScanListInsetType {
    POTPIS
}
