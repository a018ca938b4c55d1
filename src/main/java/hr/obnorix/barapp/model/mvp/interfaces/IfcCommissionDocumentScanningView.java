package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningTransportItemStatus;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.Map;

public interface IfcCommissionDocumentScanningView {

    void closeTransportItemPalletDelivery();

    void disableManualInput();

    /**
     * enableFocusHandling and isEmptyingAfterScanning are independent flags for how fields get
     * cleared.
     */
    void emptyFields(boolean enableFocusHandling, boolean isEmptyingAfterScanning);

    String getCode();

    Context getContext();

    String getLot();

    void hideSoftKeyboard();

    void openDeleteScanningDialog();

    void openScanningDetails(String articleName, Map<String, String> articleData, Map<String, String> docItemScanList);

    void playArticleFoundSound();

    void playErrorSound();

    void runWarning(String description);

    void setArticleName(String articleName);

    void setCode(String code);

    void setFocusOnEanCode();

    void setFocusOnMass();

    void setFocusOnQuantity();

    void setFocusOnTare();

    void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType);

    /**
     * Five arguments, four of them String; keep gross, tare, bg quantity and bg unit in this
     * order.
     */
    void setGrossTareNetQuantities(String grossQuantity, String tareQuantity, String bgQuantity, String bgUnit, boolean grossTareScanningSelected);

    void setGrossTareNetVisibilityByScanListItem(boolean showGrossTareNetQuantities);

    void setHighlightArticleAlreadyScannedText(boolean highlight);

    void setHighlightArticleNotFoundText(boolean highlight);

    void setHighlightCommentButton(boolean highlight);

    void setHighlightIsTransportItemScanning(ScanningTransportItemStatus status, String classifiedItem, String classifiedDescription);

    void setListChanged(boolean listChanged);

    void setLoadingBarVisible(boolean visible);

    void setLot(String lot);

    void setLotVisibility(boolean visible);

    void setLotVisibilityByScanListItem(boolean showLot);

    /**
     * All three values arrive as Strings, not numbers.
     */
    void setMeasuredMassQuantityQuantities(String currentMeasuredMass, String measureUnit, String boxTareMassValue);

    void setNavigationKeysVisibility(boolean visible);

    /**
     * The two flags ask the view to show the position and the entry count each reduced by one.
     */
    void setPositionAndDistinctNumberOfEntries(String itemPosition, boolean subtractPositionByOne, boolean subtractEntriesByOne);

    void setQuantity(String quantity, boolean focusOnSameField);

    /**
     * The decimal limit and both double caps, for quantity and count, are passed together with the
     * invalid-quantity Runnable.
     */
    void setQuantityInputFilters(int maxDigitsAfterDot, double maxAllowedQuantity, double maxAllowedCount, Runnable runnableInvalidQuantity);

    void setSaveButtonEnabled(boolean enabled);

    void setTotalQuantityScanned(String totalQuantityScanned);

    void showDialogWithSendOption(String detailedInfo, String loggingData);

    void showExpandableErrorDialog(Throwable error, String detailedInfo, ExceptionType exceptionType);

    void showHasCommentImageVisibility(boolean hasComment);

    void showLongToast(String message, ViewUtils.CustomToastColor toastColor);

    /**
     * Two Runnables, the first for saving and the second for not saving; swapping them inverts the
     * dialog.
     */
    void showSaveScanningAlertDialog(Runnable ifSaveScanning, Runnable ifDoNotSaveScanning);

    void showScannedPackageCodeWarning(String description);

    void showScannedWeightEanCodeWarning(String currentEan, String weightArtEan);

    void showToast(String message, ViewUtils.CustomToastColor toastColor);

    void startCommentActivity();

    void triggerConfirmButton();
}
