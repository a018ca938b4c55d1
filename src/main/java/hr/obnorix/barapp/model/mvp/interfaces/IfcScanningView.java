/*
 * Declares what a scanning screen shows and reports back to its presenter, extending
 * IfcBaseScanningView. It covers article and list details, quantity fields for plain,
 * measured-mass and gross-tare-net entry, lot and code fields, highlight flags, scale status,
 * navigation state, dialogs and warnings. Most calls push Strings ready for display, and getLot
 * and getCode read current field values back. Several setters take override flags. Two methods
 * take Runnables: one is passed with the input filters, and the others belong to the save dialog's
 * accept and decline.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.Map;

public interface IfcScanningView extends IfcBaseScanningView {
    void setNavigationKeysVisibility(boolean isVisible);
    void setRegalVisibility(boolean isVisible);
    void setHighlightScaleScanning(boolean highlight);
    void startCommentActivity();
    void setHighlightCommentButton(boolean highlight);
    void setHighlightArticleAlreadyScannedText(boolean highlightAlreadyScannedText);
    void setHighlightArticleNotFoundText(boolean highlight);
    void checkInsertedMass(int scalePrecision);

    void fillArticleDetails(String price, String stockQuantity, String warehouseLocation, String freeQuantity, String wholesalePrice);

    void fillItemAttributes(Map<String, String> additionalAttributesText);

    void fillBasicArticleData(String articleName, String category, String identificationCode, String eanQuantity, String packaging);

    void fillListData(String listName, String ps, String mt, String regal);
    void fillInfoArtSast(String infoArtSast);

    void initListeners();
    void emptyFields(boolean emptyListItemId, boolean emptyMassQuantity);

    void setIsNotUserInput();

    void showScannedPackageCodeWarning(String amount);

    void openDeleteScanningDialog();

    void openScanningListActivity(int listId);

    String getLot();

    String getCode();

    void setQuantity(String quantity, boolean overrideEditText);

    void setTotalQuantityScanned(String totalQuantityScannedText);

    /**
     * Besides the decimal digit count and two scale quantities, it takes initListenersRunnable, a
     * second path to listener setup beside initListeners.
     */
    void setQuantityInputFilters(int decimalDigits, double roundedScaleQuantity, double absScaleQuantity, Runnable initListenersRunnable);

    /**
     * positionText is shown as given, and the two booleans disable the first/previous and
     * last/next navigation pairs independently.
     */
    void setPositionAndDistinctNumberOfEntries(String positionText, boolean disableGoFirstPrevious, boolean disableGoLastNext);

    void setLotVisibilityByScanListItem(boolean isVisible);

    void setGrossTareNetVisibilityByScanListItem(boolean areFieldsVisible);

    void openExistingCompareDocumentActivity();

    void setUnit(String measureUnit);

    void showScannedWeightEanCodeWarning(String amount, String unit);

    void setCode(String code);

    void setLot(String lot);

    void setFinalQuantity(String finalQuantity);

    void setFocusOnEanCode();

    void setSaveButtonEnabled(boolean isSaveButtonEnabled);

    void runWarning(String message);

    void setLotVisibility(boolean isVisible);

    void getScaleResponse();

    void setConnectionWithScale(boolean connectWithScale);

    void setScaleIcon(BluetoothScaleStatus scaleIconStatus);

    void setFocusOnTare();

    void setScanWithScale(boolean scanWithScale);

    /**
     * Unlike setQuantity, which has one override flag, this also marks whether the value came from
     * the scale or from a dialog.
     */
    void setScaleQuantity(String quantityString, boolean overrideEditText, boolean quantityChangedFromScale, boolean quantityChangedFromDialog);

    void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType);

    void setMeasuredMassQuantityQuantities(String numberOfPackages, String weightedMass, String quantity);

    /**
     * Four quantity strings plus overrideNumberOfPackageEditText are set in one call.
     */
    void setGrossTareNetQuantities(String numberOfPackages, String grossQuantity, String tareQuantity, String netQuantity, boolean overrideNumberOfPackageEditText);

    void showSaveScanningAlertDialog(Runnable runOnAccept, Runnable runOnDecline);

    void showHasCommentImageVisibility(boolean isVisible);

    void setLoadingBarVisible(boolean visible);

    @Override
    void showLongToast(String text, ViewUtils.CustomToastColor toastColor);
}
