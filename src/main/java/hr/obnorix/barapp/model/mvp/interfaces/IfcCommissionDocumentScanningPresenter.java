package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;
import hr.obnorix.barapp.model.events.commission.CommissionEvent;

public interface IfcCommissionDocumentScanningPresenter {

    void addCommentClicked();

    void addOne();

    void checkCurrentQuantity();

    void checkIfSameScanningExistsInListForItem(String ean);

    void checkIfSizeChangedAndReloadList();

    void checkUpThenLoadArticleData(String barcodeEan, String currentTransportItemLabel);

    void deleteScanning();

    void dispose();

    String getCurrentComment();

    GrossTareNetLayoutType getGrossTareNetLayoutType();

    /**
     * getMaxAllowedQuantity, getMaxDigitsAfterDot and getWarningRunnableInvalidQuantity match in
     * type the arguments of the view's setQuantityInputFilters.
     */
    double getMaxAllowedQuantity();

    int getMaxDigitsAfterDot();

    ScanningSaveType getSaveType();

    Runnable getWarningRunnableInvalidQuantity();

    /**
     * Three String arguments of one type; keep fullOriginalQrCode first, then mjbarCodArt and
     * mjbarSifArt.
     */
    void handleLotQrCodScanned(String fullOriginalQrCode, String mjbarCodArt, String mjbarSifArt);

    boolean isInvalidMass();

    boolean isInvalidPakQuantity();

    boolean isInvalidTare();

    boolean isQrCodeScanned(String qrCode);

    boolean isScanningInputAllowed();

    void itemPositionFirst();

    /**
     * The flag marks a move caused by managing the last scanned item.
     */
    void itemPositionLast(boolean managingLastScannedItem);

    void itemPositionNext(boolean isUserClickingOnList);

    void itemPositionPrevious();

    void loadPreferences(boolean userPreferencesDefined);

    void loadScannedArticles();

    void openScanningDetails();

    void performDeleteAction();

    void saveScanning();

    /**
     * Both callbacks are Runnables, executeNext before emptyFields; swapping them still compiles,
     * so keep this order.
     */
    void saveScanningOnChange(Runnable executeNext, Runnable emptyFields, CommissionEvent event, ScanningSaveType scanningSaveType);

    void setBarcodeInputMethod(String barcodeName);

    void setCurrentComment(String comment);

    void setFinalQuantity(String finalQuantity, boolean isScanningProduct);

    void setGrossQuantity(String grossQuantity);

    void setMaximumAllowedQuantity();

    void setMeasuredMass(String measuredMass);

    void setNumberOfPackages(String numberOfPackages);

    void setPosition();

    void setQuantity(String quantity);

    void setTareQuantity(String tareQuantity);

    /**
     * scannedTransportItem and selectedLotMass are boxed and may be null.
     */
    void setTransportItemData(Integer scannedTransportItem, String documentType, Double selectedLotMass, boolean principleDifference);

    void startObservingEvents();

    void subtractOne();

    void toggleCheckUp(boolean checkUp);

    void toggleGrossTareNet(boolean showMassFields);

    void toggleShortArticleName(boolean showShortArticle);

    void toggleShowLot(boolean showLot);

    void toggleShowNavigationKeys(boolean showNavigationKeys);
}
