/*
 * Declares the callbacks a commissioning presenter uses to drive its screen: opening comments,
 * scanning fragments, comparison activities and transport-item dialogs, refreshing menu items and
 * marking the list as changed. It extends IfcView, so implementers also supply that base contract.
 * Several ids are boxed Integers, so callers may pass null for them.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.TransportItemType;

import java.util.List;

public interface IfcCommissionView extends IfcView {

    void startCommentActivity(String comment, int commentRequestCode);

    void checkShowLotMenuItem();

    void checkGrossTareNetMenuItem();

    void setListChanged(boolean isChanged);

    void openScanningListFragmentIfNull();

    /**
     * scanningRbr and documentItemId are boxed Integers, so a caller can pass null and implementations must
     * handle it.
     */
    void openScanningFragmentOnPosition(Integer scanningRbr, Integer documentItemId, boolean sendFirstEvent);

    void openScanningFragmentOnPositionIfNull(Integer scanningRbr, Integer documentItemId, boolean sendFirstEvent);

    void hideSoftKeyboard();

    /**
     * Takes the selectable transport item types, a minimum and maximum amount, and the number of
     * digits allowed after the decimal point; onWarningMesage is handed over as a Runnable.
     */
    void openStartTransportItemScanningDialog(List<TransportItemType> availableTransportItemTypes, int maxDigitsAfterDot, double minAvailableAmount, double maxAvailableAmount, Runnable onWarningMesage);

    void openFinishTransportItemScanningDialog(int maxDigitsAfterDot, double minAvailableAmount, double maxAvailableAmount, Runnable onWarningMesage, Double currentTransportItemMass, String totalSumOfWeight, boolean isWeightInputNeeded);

    /**
     * The transport item id and empty mass are boxed and may be null; clearScanList is a separate
     * flag from the pallet-delivery flag.
     */
    void toggleTransportItemScanning(Integer currentTransportItemId, String currentTransportItemLabel, Double currentTransportItemEmptyMass, boolean isCurrentTransportItemPalletDelivery, boolean clearScanList);

    void startTransportItemScanningOnNewInstance();

    void openNewCompareDocumentActivity(int commissionDocumentId, Integer currentTransportItemId, int actionId, int compareDocumentSelectedItemPosition);

    void openExistingCompareDocumentActivity(int commissionDocumentId, int actionId);

    void closeTransportItemPalletDelivery();
}
