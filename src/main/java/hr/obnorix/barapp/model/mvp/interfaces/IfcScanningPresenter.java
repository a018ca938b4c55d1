package hr.obnorix.barapp.model.mvp.interfaces;

import android.text.InputFilter;

import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;

import java.math.BigDecimal;

/**
 * Builds on IfcBaseScalePresenter, so scale handling comes from there, and toggleScanWithScale is
 * redeclared below.
 */
public interface IfcScanningPresenter<V extends IfcView> extends IfcBaseScalePresenter<V> {
    /**
     * existingCompareScanListId is used together with openExistingCompareDocumentActivity.
     */
    void setUpAndStart(int scanListId, int scanListItemId, int existingCompareScanListId);
    boolean getListChanged();
    InputFilter[] getInputFilters();
    GrossTareNetLayoutType getGrossTareNetLayoutType();
    boolean isConnectingWithScale();
    void toggleShowNavigationKeys(boolean showNavigationKeys);
    boolean isQrCodeScanned(String scannedValue);
    void loadArticleBySifArtSast(String sifArtSast);
    void setBarcodeInputMethod(String  barcodeInputMethod);
    void setQuantityInputMethod(String quantityInputMethod);
    void setArticleAlertSoundEnabled(boolean areArticleSoundAlertsEnabled);
    void toggleCheckUp(boolean checkUp);
    void toggleShowLot(boolean showLot);
    void toggleShortArticleName(boolean showShortName);
    void addCommentClicked();
    void setListChanged(boolean listChanged);
    void itemPositionFirst();
    void itemPositionLast(boolean firsScan);
    void itemPositionPrevious();
    void itemPositionNext(boolean showAlert);
    /**
     * The Runnable and the isBackButtonClicked flag let the back button and other exits share one
     * entry point.
     */
    void onBackPressed(Runnable runnable, boolean isBackButtonClicked);
    /**
     * Returns nothing, so callers continue in successRunnable or errorRunnable rather than
     * checking a result.
     */
    void saveScanning(boolean sendCommand, boolean isFinalQuantityEntered, ScanningSaveType saveType, Runnable successRunnable, Runnable errorRunnable);
    int getListId();
    /**
     * Quantities come in as text. The inputByUser flag tells user edits apart from values set by
     * code.
     */
    void setFinalQuantity(String finalQuantity, boolean inputByUser);
    /**
     * Gross, tare, measured mass and package count are Strings, so parsing is left to the
     * implementation.
     */
    void setGrossQuantity(String grossQuantity);
    void setTareQuantity(String tareQuantity);
    void setMeasuredMass(String scaleQuantity);
    void setNumberOfPackages(String numberOfPackages);
    void setCurrentComment(String currentComment);
    void setQuantity(String quantity, boolean inputByUser);
    void subtractOne();
    void addOne();
    void deleteScanning();
    void setAreListenersActive(boolean active);
    void openExistingCompareDocumentActivity();
    void checkCurrentQuantity();
    ScanningSaveType getSaveType();
    void performDeleteAction();
    void setPosition();
    void getScanListDataThenCheckDocument(String documentNumber);
    void loadRegalVisibility();
    @Override
    void toggleScanWithScale(boolean scanWithScale);
    void loadPreferences(boolean areListenersSet);
    boolean isWaitingForScaleResponse();
    /**
     * The length is a BigDecimal, while the item is identified by its int listItemId.
     */
    void calculateVolume(BigDecimal length, int listItemId);
    void openScanningsListActivity();
    boolean isScanWithScale();
    void checkUpThenLoadArticleData(String scannedValue, String scannedLot);
    boolean isTareValid();
    void setConnectingWithScale(boolean connectWithScale);
    void toggleGrossTareNet(boolean grossTareNet);
    void handleLotQrCodScanned(String sifArtSast, String lot, String barcode);
    int getCurrentPosition();
    void setCurrentItemPosition(int currentItemPosition);
    String getCurrentComment();
}
