package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.TransportItemType;

import java.util.List;

/**
 * View side of the commission screen; every call here is made on an IfcView.
 */
public interface IfcCommissionView extends IfcView {

    void startCommentActivity(String comment, int listId);

    void checkShowLotMenuItem();

    void checkGrossTareNetMenuItem();

    void setListChanged(boolean isChanged);

    void openScanningListFragmentIfNull();

    /**
     * position and listId are boxed Integers, so a caller can pass null and implementations must
     * handle it.
     */
    void openScanningFragmentOnPosition(Integer position, Integer listId, boolean isNewDocument);

    void openScanningFragmentOnPositionIfNull(Integer position, Integer listId, boolean isNewDocument);

    void hideSoftKeyboard();

    void openStartTransportItemScanningDialog(List<TransportItemType> transportItemTypes, int listId, double listItemId, double transportPalletLabelCount, Runnable openCommissionScanningFragmentOnPositionIfNull);

    /**
     * The argument order differs from the start dialog: here transportPalletLabelCount comes
     * before listItemId, and both are doubles, so a swap still compiles.
     */
    void openFinishTransportItemScanningDialog(int listId, double transportPalletLabelCount, double listItemId, Runnable action, Double tare, String mt, boolean showLot);

    void toggleTransportItemScanning(Integer itemId, String mt, Double tare, boolean isNewDocument, boolean showLot);

    void startTransportItemScanningOnNewInstance();

    void openNewCompareDocumentActivity(int documentId, Integer listId, int actionId, int currentTransportItemId);

    void openExistingCompareDocumentActivity(int documentId, int listId);

    void closeTransportItemPalletDelivery();
}
