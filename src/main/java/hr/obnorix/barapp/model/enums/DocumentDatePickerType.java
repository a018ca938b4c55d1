/*
 * Tells which date a document date picker sets: the document date or the delivery date.
 */
package hr.obnorix.barapp.model.enums;

public enum DocumentDatePickerType {
    DOCUMENT_DATE,
    DOCUMENT_DELIVERY_DATE
}
