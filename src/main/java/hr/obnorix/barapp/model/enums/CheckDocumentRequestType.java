/*
 * Gives each document-check request type a text code, held in the public value field.
 */
package hr.obnorix.barapp.model.enums;

public enum CheckDocumentRequestType {
    NEW_DOCUMENT_REQUEST,
    EDIT_DOCUMENT_REQUEST,
    SCANNING_DOCUMENT_REQUEST,
    FINAL_DOCUMENT_REQUEST,
    CHECK_FREE_SCANNING_SUPPLIER_PRICE;

    static {
        NEW_DOCUMENT_REQUEST.value = "NOVI_DOKUMENT";
        EDIT_DOCUMENT_REQUEST.value = "UREDI_DOKUMENT";
        SCANNING_DOCUMENT_REQUEST.value = "SKENIRANJE";
        FINAL_DOCUMENT_REQUEST.value = "GOTOV_DOKUMENT";
        CHECK_FREE_SCANNING_SUPPLIER_PRICE.value = "CIJENA_DOB";
    }

    /**
     * Public and read directly; for example, SCANNING_DOCUMENT_REQUEST.value is "SKENIRANJE".
     */
    public String value;
}
