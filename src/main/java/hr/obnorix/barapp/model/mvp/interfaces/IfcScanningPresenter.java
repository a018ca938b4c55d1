/*
 * Declares the presenter for a scanning screen that records quantities against a list identified
 * by listId, and extends the scale presenter contract. setUpAndStart receives the list id, a saved
 * position and an action code. Navigation methods move the current item position, and setters take
 * quantity fields as Strings. saveScanning and onBackPressed report their outcome through
 * Runnables. Several flags are exposed as getter and setter pairs, such as list changed, scan with
 * scale and connecting with scale, so state written from the view can be read back later.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.text.InputFilter;

import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;

import java.math.BigDecimal;

public interface IfcScanningPresenter<V extends IfcView> extends IfcBaseScalePresenter<V> {
    void setUpAndStart(int listId, int savedPosition, int actionCode);
    boolean getListChanged();
    InputFilter[] getInputFilters();
    GrossTareNetLayoutType getGrossTareNetLayoutType();
    boolean isConnectingWithScale();
    void toggleShowNavigationKeys(boolean showNavigationKeys);
    boolean isQrCodeScanned(String scannedValue);
    void loadArticleBySifArtSast(String appVersion);
    void setBarcodeInputMethod(String  barcodeInputMethod);
    void setQuantityInputMethod(String quantityInputMethod);
    void setArticleAlertSoundEnabled(boolean areArticleSoundAlertsEnabled);
    void toggleCheckUp(boolean checkUp);
    void toggleShowLot(boolean showLot);
    void toggleShortArticleName(boolean showShortName);
    void addCommentClicked();
    void setListChanged(boolean listChanged);
    void itemPositionFirst();
    /**
     * itemPositionLast and itemPositionNext take an updateScanning flag, and itemPositionFirst and
     * itemPositionPrevious do not.
     */
    void itemPositionLast(boolean updateScanning);
    void itemPositionPrevious();
    void itemPositionNext(boolean updateScanning);
    /**
     * The Runnable and the isFromComparison flag let the back button and other exits share one
     * entry point.
     */
    void onBackPressed(Runnable backPressedRunnable, boolean isFromComparison);
    /**
     * Returns nothing, so callers continue in actionAfterSave or runOnDecline rather than
     * checking a result.
     */
    void saveScanning(boolean goToNext, boolean checkScaleStatus, ScanningSaveType saveType, Runnable actionAfterSave, Runnable runOnDecline);
    int getListId();
    /**
     * setFinalQuantity and setQuantity carry an inputByUser flag, and the gross, tare,
     * measured-mass and package setters do not.
     */
    void setFinalQuantity(String finalQuantity, boolean inputByUser);
    void setGrossQuantity(String grossQuantity);
    void setTareQuantity(String tareQuantity);
    void setMeasuredMass(String measuredMass);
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
    void getScanListDataThenCheckDocument(String appVersion);
    void loadRegalVisibility();
    @Override
    void toggleScanWithScale(boolean scanWithScale);
    void loadPreferences(boolean showConfirmationOnSuccessfulSave);
    boolean isWaitingForScaleResponse();
    /**
     * measuredMass arrives as a BigDecimal, unlike the String setters above, with the scale
     * precision as an int.
     */
    void calculateVolume(BigDecimal measuredMass, int scalePrecision);
    void openScanningsListActivity();
    boolean isScanWithScale();
    void checkUpThenLoadArticleData(String eanCode, String appVersion);
    boolean isTareValid();
    void setConnectingWithScale(boolean connectWithScale);
    void toggleGrossTareNet(boolean grossTareNet);
    void handleLotQrCodScanned(String barcode, String scan, String appVersion);
    int getCurrentPosition();
    void setCurrentItemPosition(int currentItemPosition);
    String getCurrentComment();
}
