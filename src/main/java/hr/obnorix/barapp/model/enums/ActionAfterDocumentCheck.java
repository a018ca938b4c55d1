/*
 * Names the step that follows a document check: creating a document or opening downloaded document
 * items.
 */
package hr.obnorix.barapp.model.enums;

public enum ActionAfterDocumentCheck {
    CREATE_DOCUMENT,
    OPEN_DOWNLOAD_DOCUMENT_ITEMS
}
