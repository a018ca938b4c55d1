package hr.obnorix.barapp.adapters.presenters.interfaces;

import hr.obnorix.barapp.model.database.entities.DocumentItemDb;

/**
 * Presenter side of the commission document items list. Ids and quantities are boxed, so
 * implementations must allow null values.
 */
public interface IfcCommissionDocumentItemsAdapterPresenter {

    void dispose();

    Integer getSelectedItemId();

    boolean selectItem(Integer documentId, String documentLabel, Double totalQuantity, boolean isItemSelected,
                       Double quantity, Double receivedQuantity);

    void openComment(String text);

    void openInfo(DocumentItemDb documentItem);

    void itemLongClicked(Integer id, String value, Double totalQuantity, String unitId, String articleDesc);

    /**
     * Takes the current position together with the next item's data, so the selection can move
     * forward in one call.
     */
    void selectNextItem(int selectedPosition, Integer idNext, String codeNext, Double totalQuantityNext, boolean getIsItemSelected, Double quantity, Double receivedQuantity);

    boolean selectItemBakmaz(Integer documentId, String documentLabel, String originId, String articleDesc,
                             Double totalQuantity, Double quantity, Double reservedQuantity);
}
