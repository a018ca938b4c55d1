/*
 * Presenter contract for one scanning screen. It takes raw String input for quantities, masses and
 * packages, moves between item positions, saves or deletes scannings, and exposes the limits used
 * to filter quantity input. It is neither generic nor bound to IfcView, so its lifecycle rests on
 * startObservingEvents and dispose.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;
import hr.obnorix.barapp.model.events.commission.CommissionEvent;

public interface IfcCommissionDocumentScanningPresenter {

    void addCommentClicked();

    void addOne();

    void checkCurrentQuantity();

    void checkIfSameScanningExistsInListForItem(String lot);

    void checkIfSizeChangedAndReloadList();

    /**
     * Same two-String signature as the quick search presenter's method; keep eanCode before
     * appVersion.
     */
    void checkUpThenLoadArticleData(String eanCode, String appVersion);

    void deleteScanning();

    void dispose();

    String getCurrentComment();

    GrossTareNetLayoutType getGrossTareNetLayoutType();

    /**
     * getMaxAllowedQuantity, getMaxDigitsAfterDot and getWarningRunnableInvalidQuantity return the
     * double, int and Runnable types that the view's setQuantityInputFilters takes.
     */
    double getMaxAllowedQuantity();

    int getMaxDigitsAfterDot();

    ScanningSaveType getSaveType();

    Runnable getWarningRunnableInvalidQuantity();

    /**
     * Three String arguments of one type; keep sku first, then stringData and
     * appVersion.
     */
    void handleLotQrCodScanned(String sku, String stringData, String appVersion);

    boolean isInvalidMass();

    boolean isInvalidPakQuantity();

    boolean isInvalidTare();

    boolean isQrCodeScanned(String qrCode);

    boolean isScanningInputAllowed();

    void itemPositionFirst();

    /**
     * Only the last and next moves take a save flag; the first and previous moves do not.
     */
    void itemPositionLast(boolean save);

    void itemPositionNext(boolean save);

    void itemPositionPrevious();

    void loadPreferences(boolean showConfirmationOnSuccessfulSave);

    void loadScannedArticles();

    void openScanningDetails();

    void performDeleteAction();

    void saveScanning();

    /**
     * Both callbacks are Runnables, actionAfterSave before runOnDecline; swapping them still compiles,
     * so keep this order.
     */
    void saveScanningOnChange(Runnable actionAfterSave, Runnable runOnDecline, CommissionEvent event, ScanningSaveType saveType);

    void setBarcodeInputMethod(String barcodeName);

    void setCurrentComment(String comment);

    /**
     * Unlike the other String setters, this one carries a byTextWatcher flag in addition to the
     * value.
     */
    void setFinalQuantity(String finalQuantity, boolean byTextWatcher);

    void setGrossQuantity(String grossQuantity);

    void setMaximumAllowedQuantity();

    void setMeasuredMass(String measuredMass);

    void setNumberOfPackages(String numberOfPackages);

    void setPosition();

    /**
     * These setters take Strings, so parsing the numbers is left to the implementation.
     */
    void setQuantity(String quantity);

    void setTareQuantity(String tareQuantity);

    /**
     * transportItemId and transportItemMass are boxed and may be null.
     */
    void setTransportItemData(Integer transportItemId, String transportItemName, Double transportItemMass, boolean isTransportItemPalletDelivery);

    void startObservingEvents();

    void subtractOne();

    void toggleCheckUp(boolean checkUp);

    void toggleGrossTareNet(boolean showMassFields);

    void toggleShortArticleName(boolean showShortArticle);

    void toggleShowLot(boolean showLot);

    void toggleShowNavigationKeys(boolean showNavigationKeys);
}
