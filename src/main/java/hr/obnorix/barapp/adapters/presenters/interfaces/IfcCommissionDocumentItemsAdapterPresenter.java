/*
 * Contract between a commission document item list and its presenter: the adapter reports
 * selections, long clicks and requests to show comments or item info, and reads back the selected
 * item id.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

import hr.obnorix.barapp.model.database.entities.DocumentItemDb;

public interface IfcCommissionDocumentItemsAdapterPresenter {

    void dispose();

    Integer getSelectedItemId();

    boolean selectItem(Integer itemId, String lotMatSarza, Double remQuantity, boolean postUpdates,
                       Double purchasePrice, Double invoicePrice);

    void openComment(String text);

    void openInfo(DocumentItemDb documentItem);

    void itemLongClicked(Integer itemId, String ean, Double remQuantity, String lotMatSarza, String um);

    /**
     * Takes nextItemPosition together with the next item's data, so the selection can move
     * forward in one call.
     */
    void selectNextItem(int nextItemPosition, Integer itemId, String lotMatSarza, Double remQuantity, boolean postUpdates, Double purchasePrice, Double invoicePrice);

    /**
     * Selection variant that also passes the entered code and the item's ident code, but has no
     * postUpdates flag.
     */
    boolean selectItemBakmaz(Integer itemId, String codeInput, String itemIdentSifra, String lotMatSarza,
                             Double remQuantity, Double purchasePrice, Double invoicePrice);
}
