/*
 * Status of a scanned transport item: disabled, unfinished or finished.
 */
package hr.obnorix.barapp.model.enums;

public enum ScanningTransportItemStatus {
    DISABLED,
    UNFINISHED,
    FINISHED
}
