package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.Map;

/**
 * Extends IfcBaseScanningView and redeclares showLongToast from it.
 */
public interface IfcScanningView extends IfcBaseScanningView {
    void setNavigationKeysVisibility(boolean isVisible);
    void setRegalVisibility(boolean isVisible);
    void setHighlightScaleScanning(boolean highlight);
    void startCommentActivity();
    void setHighlightCommentButton(boolean highlight);
    void setHighlightArticleAlreadyScannedText(boolean highlightAlreadyScannedText);
    void setHighlightArticleNotFoundText(boolean highlight);
    void checkInsertedMass(int questionIndex);

    void fillArticleDetails(String sifArtSast, String articleSlo, String unit, String lot, String price);

    void fillItemAttributes(Map<String, String> additionalAttributesText);

    void fillBasicArticleData(String articleCode, String articleName, String articleIndicator, String articleBarcodeCode, String unit);

    void fillListData(String scanListId, String partner, String listName, String scanningDate);
    void fillInfoArtSast(String infoArtSast);

    void initListeners();
    void emptyFields(boolean emptyListItemId, boolean emptyMassQuantity);

    /**
     * Pairs with the inputByUser flag that setQuantity and setFinalQuantity carry.
     */
    void setIsNotUserInput();

    void showScannedPackageCodeWarning(String packageCode);

    void openDeleteScanningDialog();

    void openScanningListActivity(int listId);

    /**
     * getLot and getCode are the only getters this view declares for reading entered values.
     */
    String getLot();

    String getCode();

    void setQuantity(String quantity, boolean inputByUser);

    void setTotalQuantityScanned(String totalQuantityScannedText);

    /**
     * Takes the decimal digit count and both the rounded and absolute scale values. Listener setup
     * is passed in as a Runnable.
     */
    void setQuantityInputFilters(int decimalDigits, double roundedScaleQuantity, double absScaleQuantity, Runnable initListenersRunnable);

    void setPositionAndDistinctNumberOfEntries(String position, boolean isCountVisible, boolean isCheckUp);

    void setLotVisibilityByScanListItem(boolean isVisible);

    void setGrossTareNetVisibilityByScanListItem(boolean areFieldsVisible);

    void openExistingCompareDocumentActivity();

    void setUnit(String articleIndicator);

    void showScannedWeightEanCodeWarning(String barcodeValue, String barCode);

    void setCode(String value);

    void setLot(String value);

    void setFinalQuantity(String value);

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
     * The three flags travel with each scale reading rather than being set separately.
     */
    void setScaleQuantity(String scaleQuantity, boolean isStable, boolean showButton, boolean scanWithScaleDisabled);

    void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType);

    void setMeasuredMassQuantityQuantities(String measuredMass, String secondValue, String thirdValue);

    /**
     * Four quantity strings plus showFields are set in one call.
     */
    void setGrossTareNetQuantities(String grossQuantity, String tareQuantity, String finalQuantity, String packageQuantity, boolean showFields);

    /**
     * One Runnable saves, the other finishes the activity.
     */
    void showSaveScanningAlertDialog(Runnable saveScanningRunnable, Runnable finishScanningActivityRunnable);

    void showHasCommentImageVisibility(boolean isVisible);

    void setLoadingBarVisible(boolean visible);

    @Override
    void showLongToast(String text, ViewUtils.CustomToastColor toastColor);
}
