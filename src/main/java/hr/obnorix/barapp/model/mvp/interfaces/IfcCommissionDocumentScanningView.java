/*
 * View contract for the scanning screen. It covers field setters and focus moves, highlights for
 * article lookup and transport item state, sounds, toasts and dialogs, and hooks such as save
 * confirmation and comment entry. It is not bound to IfcView and exposes getContext directly.
 * Quantities, labels and positions arrive as Strings.
 */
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
     * isEanCodeAndLotFocused and alsoEmptyQuantity are independent flags for how fields get
     * cleared.
     */
    void emptyFields(boolean isEanCodeAndLotFocused, boolean alsoEmptyQuantity);

    /**
     * getCode and getLot read the current field contents back; apart from getContext, they are the
     * only getters.
     */
    String getCode();

    Context getContext();

    String getLot();

    void hideSoftKeyboard();

    void openDeleteScanningDialog();

    void openScanningDetails(String articleName, Map<String, String> mainArticleAttributes, Map<String, String> customArticleAttributes);

    void playArticleFoundSound();

    void playErrorSound();

    void runWarning(String warning);

    void setArticleName(String articleName);

    void setCode(String code);

    void setFocusOnEanCode();

    void setFocusOnMass();

    void setFocusOnQuantity();

    void setFocusOnTare();

    void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType);

    /**
     * Five arguments, four of them String; keep number of packages, gross, tare and quantity in this
     * order.
     */
    void setGrossTareNetQuantities(String numberOfPackages, String grossQuantity, String tareQuantity, String quantity, boolean quantityWasZero);

    void setGrossTareNetVisibilityByScanListItem(boolean showGrossTareNetQuantities);

    void setHighlightArticleAlreadyScannedText(boolean highlight);

    void setHighlightArticleNotFoundText(boolean highlight);

    void setHighlightCommentButton(boolean highlight);

    /**
     * Takes the ScanningTransportItemStatus plus a label and a warning string; keep the label
     * before the warning.
     */
    void setHighlightIsTransportItemScanning(ScanningTransportItemStatus scanningTransportItemStatus, String scanningTransportItemLabel, String onClickListenersWarningString);

    void setListChanged(boolean listChanged);

    void setLoadingBarVisible(boolean visible);

    void setLot(String lot);

    void setLotVisibility(boolean visible);

    void setLotVisibilityByScanListItem(boolean showLot);

    /**
     * All three arguments are Strings; keep number of packages, measured mass and quantity in this
     * order.
     */
    void setMeasuredMassQuantityQuantities(String numberOfPackages, String measuredMassQuantity, String quantity);

    void setNavigationKeysVisibility(boolean visible);

    /**
     * The position text arrives already built, and the two booleans mark the first and the last
     * entry.
     */
    void setPositionAndDistinctNumberOfEntries(String positionAndDistinctNumberOfEntries, boolean isFirstEntry, boolean isLastEntry);

    /**
     * quantityWasZero is the same flag that setGrossTareNetQuantities takes as its last argument.
     */
    void setQuantity(String quantity, boolean quantityWasZero);

    /**
     * The decimal limit and both double caps, minValue and maxValue, are passed together with the
     * invalid-quantity Runnable.
     */
    void setQuantityInputFilters(int maxDecimals, double minValue, double maxValue, Runnable onFilterFailedRunnable);

    void setSaveButtonEnabled(boolean enabled);

    void setTotalQuantityScanned(String totalQuantityScanned);

    /**
     * There are two ways to report errors: this one takes two strings, while
     * showExpandableErrorDialog takes the Throwable and an ExceptionType.
     */
    void showDialogWithSendOption(String errorString, String errorDetail);

    void showExpandableErrorDialog(Throwable error, String operationDetails, ExceptionType exceptionType);

    void showHasCommentImageVisibility(boolean hasComment);

    void showLongToast(String message, ViewUtils.CustomToastColor toastColor);

    /**
     * Both callbacks are Runnables, with save first and do-not-save second; swapping them still
     * compiles.
     */
    void showSaveScanningAlertDialog(Runnable ifSaveScanning, Runnable ifDoNotSaveScanning);

    void showScannedPackageCodeWarning(String quantityOnPackage);

    /**
     * Both arguments are Strings; keep the quantity-and-mass text before um.
     */
    void showScannedWeightEanCodeWarning(String quantityAndMassMeasure, String um);

    void showToast(String message, ViewUtils.CustomToastColor toastColor);

    void startCommentActivity();

    void triggerConfirmButton();
}
