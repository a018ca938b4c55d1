package hr.obnorix.barapp.adapters.presenters.interfaces;

/**
 * Lets the presenter mark a list row as selected by its id.
 */
public interface IfcCommissionDocumentItemsAdapterView {
    void setItemSelected(Integer selectedItemId);
}
