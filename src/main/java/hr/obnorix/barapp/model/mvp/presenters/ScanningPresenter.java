/*
 * Runs a scanning screen that walks a stored scan list one position at a time. It looks up each
 * scanned code in the local database and works out quantities in one of three ways: a plain count,
 * a gross/tare/net split, or a measured mass from a connected scale. It then saves, updates or
 * deletes list rows. Startup chains asynchronous reads of the save type, price rounding and tare
 * type, then loads the list head, the list size and the distinct article count, and only then
 * positions on an item. Positions run from 1 to list size + 1, and the extra last slot is a blank
 * entry for a new scan. Navigation and leaving the screen go through saveScanning, which saves or
 * updates the row according to the save type before running the move.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.text.InputFilter;
import android.util.Log;
import android.util.Pair;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppResultTotalCountException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.ScannedItem;
import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.CheckDocumentRequestType;
import hr.obnorix.barapp.model.enums.CheckUpType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.PricesRoundingMethodType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;
import hr.obnorix.barapp.model.enums.TareType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcScanningPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcScanningView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppNumberConversionUtils;
import hr.obnorix.barapp.utils.DecimalDigitsInputFilter;
import hr.obnorix.barapp.utils.ViewUtils;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCode;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCodeEntity;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCodeParser;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;

/**
 * Presenter whose state lives in mutable fields shared between view callbacks and Rx subscribers.
 * Every subscription in the class is registered through addDisposable and observes on
 * schedulersFactory.observeOnScheduler(). Database work runs on the sql scheduler and the remote
 * document check runs on the http scheduler.
 */
public class ScanningPresenter extends RxPresenterBase<IfcScanningView> implements IfcScanningPresenter<IfcScanningView> {

    /**
     * Unit compared case-insensitively in isUnitOfMeasureForMass. A match selects the
     * GROSS_TARE_NET layout, and any other unit selects MEASURED_MASS_QUANTITY.
     */
    private static final String UM_MASS = "kg";

    /**
     * Precision used when no stable scale reading has set mScalePrecision (it is still 0) and when
     * manageScaleNotSelectedResponse asks the view to check a typed mass.
     */
    private static final int DEFAULT_SCALE_PRECISION = 3;
    /**
     * Scale used for every BigDecimal division and for every gross/tare/net result, and the digit
     * limit handed to the quantity input filters. For example, 10 divided by 3 is stored as
     * 3.3333.
     */
    private static final int MAX_DIGITS_AFTER_DOT = 4;

    /**
     * Holds the article, code, stock and scale entities for the current position. isEmpty()
     * separates a found article from a free entry. The object is created in setUpAndStart, so
     * scanning calls depend on that method having run first.
     */
    private ScannedItem mCurrentScannedItem;

    private int mListId;
    /**
     * True while no article is attached. saveScanning then opens the comment activity instead of
     * saving while the comment is empty, and setCurrentComment turns a non-empty comment into a
     * free entry.
     */
    private boolean mCommentRequired;
    private String mCurrentComment;
    /**
     * Entry code stored with the row. setPosition and performDeleteAction reset it to "R", and a
     * loaded row overwrites it. When it equals "Q", setCurrentScannedItemData keeps the QR
     * attributes instead of clearing them.
     */
    private String mBarcodeInputMethod;
    private boolean mShowShortName;
    /**
     * PS and MT from the list head. Both are passed to the remote article comparison in
     * checkUpThenLoadArticleData.
     */
    private String mSelectedPs;
    private String mSelectedMt;
    private ScanListHeadDb mCurrentList;
    /**
     * Number of saved rows. Valid positions are 1..mListSize+1, and the +1 slot is the blank
     * new-entry slot tested by isOnLastPosition.
     */
    private int mListSize;
    private int mCurrentItemPosition;
    /**
     * Database id of the row at the current position. updateScanning and deleteScanning use it and
     * loadArticleByCurrentPosition sets it.
     */
    private int mCurrentScanListItemId;
    /**
     * The mLoaded* fields are a snapshot of the row as read from the database. isUpdateRequired
     * compares the live values against them to decide whether an update is needed.
     */
    private String mLoadedScanningCode;
    /**
     * Code scanned in scale mode. It is saved with the row only when mIsScanWithScale is set, and
     * it is cleared when a lookup takes the non-scale path.
     */
    private String mScaleArticleCode;
    /**
     * Precision reported with the last stable scale reading. While it is 0, setMeasuredMass falls
     * back to DEFAULT_SCALE_PRECISION.
     */
    private int mScalePrecision;
    /**
     * getSifArtNorm of the loaded row. A non-null value marks an existing row as a scale scan, so
     * reloading it goes through the scale branch of loadArticleData.
     */
    private String mLoadedScaleArticleCode;
    private String mLoadedScanningComment;
    private String mLoadedLot;
    /**
     * Suffix such as "(4 artikla)" appended to the position text in setPosition.
     */
    private String mDistinctNumberOfEntries;
    /**
     * When true, each scanned code is first compared against the remote source before the local
     * lookup.
     */
    private boolean mEnableCheckUp;
    private boolean mIsScanWithScale;
    private boolean mListChanged;
    private boolean mAreListenersActive;
    /**
     * Together with mIsWaitingForScaleResponse, this blocks new scans, deletes and status-checked
     * saves through isWaitingForScale. The scale response handlers clear both flags.
     */
    private boolean mIsConnectingWithScale;
    private boolean mIsWaitingForScaleResponse;
    private boolean mShowConfirmationOnSuccessfulSave;
    private boolean mArticleAlertSoundEnabled;
    /**
     * Exclusive bound on the quantity in both directions. A loaded parameter replaces the default,
     * and the input filters use the same value.
     */
    private double mMaxAllowedQuantity = 100000000;
    /**
     * Action code passed from setUpAndStart and sent as text with the document check.
     */
    private int mActionCode;

    /**
     * mQuantity is the count in units of the scanned code, and mFinalQuantity is that count times
     * getKolicinaJedinica. For example, 3 × 6 = 18. In the gross/tare/net layout, mQuantity holds
     * the gross value instead.
     */
    private BigDecimal mQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedQuantity = BigDecimal.ZERO;
    private BigDecimal mFinalQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedFinalQuantity = BigDecimal.ZERO;
    /**
     * Can be null. loadArticleForScaleData sets it to null for a new scale scan until a reading
     * arrives, and isUpdateRequired counts null as a change.
     */
    private BigDecimal mMeasuredMass = BigDecimal.ZERO;

    /**
     * Package count, gross and tare feed the net value. The total tare equals the package tare
     * times the package count, and net equals gross minus total tare.
     */
    private BigDecimal mNumberOfPackages = BigDecimal.ZERO;
    private BigDecimal mGrossQuantity = BigDecimal.ZERO;
    private BigDecimal mTotalTareQuantity = BigDecimal.ZERO;
    private BigDecimal mPackageTareQuantity = BigDecimal.ZERO;

    /**
     * Snapshot of the package, gross, tare and mass values of the loaded row, kept for change
     * detection and for restoring the fields.
     */
    private BigDecimal mLoadedNumberOfPackages = BigDecimal.ZERO;
    private BigDecimal mLoadedGrossQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedTotalTareQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedMeasuredMass = BigDecimal.ZERO;

    /**
     * Chosen from parameter values "1", "2" or "3" in loadScanningSaveType. Unknown values keep
     * DEFAULT, and DEFAULT makes saveScanning skip persisting.
     */
    private ScanningSaveType mSaveType = ScanningSaveType.DEFAULT;
    private PricesRoundingMethodType mPricesRoundingMethodType = PricesRoundingMethodType.DEFAULT;
    /**
     * Selects whether the tare field shows and edits the per-package tare or the total tare.
     */
    private TareType mTareType = TareType.TOTAL;
    /**
     * Starts DISABLED. toggleGrossTareNet and isUnitOfMeasureForMass change it, and each change is
     * pushed to the view through setGrossTareNetLayoutType.
     */
    private GrossTareNetLayoutType mGrossTareNetLayoutType = GrossTareNetLayoutType.DISABLED;

    /**
     * Quantity entry code saved with the row. A value of "L" skips the scale mass limit checks in
     * saveScanning, and "V" and "L" set the flags passed to setScaleQuantity on load.
     */
    private String mQuantityInputMethod;

    /**
     * Warning actions built in setUpAndStart. They call getView() when run, so they show the
     * warning on whichever view is attached at that moment.
     */
    private Runnable mWarningRunnableInvalidTare;
    private Runnable mWarningRunnableInvalidQuantity;
    private Runnable mWarningRunnableNoItemScanned;
    private Runnable mWarningRunnableMissingEan;

    public ScanningPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
        mCurrentComment = "";
        mBarcodeInputMethod = "R";
        mQuantityInputMethod = "R";
        mCommentRequired = true;
        mShowShortName = false;
        mEnableCheckUp = false;
        mListChanged = false;
        mAreListenersActive = false;
        mIsScanWithScale = false;
        mIsConnectingWithScale = false;
        mIsWaitingForScaleResponse = false;
        mShowConfirmationOnSuccessfulSave = true;
        // The QR template load starts at construction, separately from the startup chain in
        // setUpAndStart. Its parser singleton is read later for lot QR scans and attribute labels.
        loadListContentQrCode();
    }

    @Override
    public void initSubscriptions() {
    }

    @Override
    public void setUpAndStart(int listId, int savedPosition, int actionCode) {
        // Must run before any scanning call, because it creates mCurrentScannedItem and the
        // warning actions. A savedPosition of -1 means "start on the blank last slot".
        mListId = listId;
        mActionCode = actionCode;
        mCurrentScannedItem = new ScannedItem();
        mWarningRunnableInvalidQuantity = () -> getView().runWarning(AppDictionary.SCANNING_QUANTITY_OUT_OF_BOUNDS);
        mWarningRunnableInvalidTare = () -> getView().runWarning(AppDictionary.WARNING_COMMISSION_SCANNING_TARE_BIGGER_THEN_GROSS_QUANTITY);
        mWarningRunnableNoItemScanned = () -> getView().runWarning(AppDictionary.WARNING_SCANNING_NO_ITEM_SCANNED);
        mWarningRunnableMissingEan = () -> getView().runWarning(AppDictionary.WARNING_SCANNING_MISSING_EAN);
        // Starts the chain save type → rounding method → tare type → list head → list size →
        // distinct count → position and maximum quantity.
        loadScanningSaveType(savedPosition);
    }

    @Override
    public void loadPreferences(boolean showConfirmationOnSuccessfulSave) {
        mShowConfirmationOnSuccessfulSave = showConfirmationOnSuccessfulSave;
    }

    @Override
    public void setAreListenersActive(boolean areListenersActive) {
        mAreListenersActive = areListenersActive;
    }

    @Override
    public void setCurrentItemPosition(int currentItemPosition) {
        mCurrentItemPosition = currentItemPosition;
    }

    @Override
    public void setListChanged(boolean listChanged) {
        mListChanged = listChanged;
    }

    @Override
    public boolean getListChanged() {
        return mListChanged;
    }

    @Override
    public boolean isScanWithScale() {
        return mIsScanWithScale;
    }

    @Override
    public boolean isConnectingWithScale() {
        return mIsConnectingWithScale;
    }

    @Override
    public void setConnectingWithScale(boolean connectingWithScale) {
        mIsConnectingWithScale = connectingWithScale;
    }

    @Override
    public boolean isWaitingForScaleResponse() {
        return mIsWaitingForScaleResponse;
    }

    @Override
    public ScanningSaveType getSaveType() {
        return mSaveType;
    }

    @Override
    public void setArticleAlertSoundEnabled(boolean articleAlertSoundEnabled) {
        mArticleAlertSoundEnabled = articleAlertSoundEnabled;
    }

    /**
     * Each of the three outcomes (value, error, empty Maybe) continues to
     * loadPricesRoundingMethod, so a missing or failing parameter still lets the screen load.
     */
    private void loadScanningSaveType(int startingPosition) {
        addDisposable(appRepoFactory.getParametersRepo().getScanningSaveTypeMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameterDb -> {
                            // A null value, or one other than "1"/"2"/"3", leaves mSaveType at its
                            // current value, which is DEFAULT from the field initialiser.
                            if (parameterDb.getVrijednost() != null) {
                                switch (parameterDb.getVrijednost()) {
                                    case "1":
                                        mSaveType = ScanningSaveType.DEFAULT;
                                        break;
                                    case "2":
                                        mSaveType = ScanningSaveType.ALERT_ON_SAVE;
                                        break;
                                    case "3":
                                        mSaveType = ScanningSaveType.AUTO_SAVE;
                                        break;
                                }
                            }
                            loadPricesRoundingMethod(startingPosition);
                        },
                        throwable -> {
                            Log.d(getClass().getName(), "Error on loading save type: " + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_LOADING_SAVE_TYPE, ExceptionType.ERROR);
                            loadPricesRoundingMethod(startingPosition);
                        }, () -> loadPricesRoundingMethod(startingPosition)));
    }

    /**
     * The value is mapped by PricesRoundingMethodType.setByValue. As in the previous step, error
     * and empty results still continue to loadTareType.
     */
    private void loadPricesRoundingMethod(int startingPosition) {
        addDisposable(appRepoFactory.getParametersRepo().getPricesRoundingMethodMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(pricesRoundingMethod -> {
                            mPricesRoundingMethodType = PricesRoundingMethodType.setByValue(pricesRoundingMethod.getVrijednost());
                            loadTareType(startingPosition);
                        },
                        throwable -> {
                            Log.d(getClass().getName(), "Error on loading prices rounding method " + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_GETTING_PRICES_ROUNDING_METHOD_PARAMETER, ExceptionType.ERROR);
                            loadTareType(startingPosition);
                        }, () -> loadTareType(startingPosition)));
    }

    /**
     * A value matching neither TOTAL nor PACKAGE keeps the initial TOTAL. All three outcomes
     * continue to loadList.
     */
    private void loadTareType(int startingPosition) {
        addDisposable(appRepoFactory.getParametersRepo().getTareTypeMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(tareTypeDb -> {
                            if (tareTypeDb.getVrijednost().equals(TareType.TOTAL.getValue())) {
                                mTareType = TareType.TOTAL;
                            } else if (tareTypeDb.getVrijednost().equals(TareType.PACKAGE.getValue())) {
                                mTareType = TareType.PACKAGE;
                            }
                            loadList(startingPosition);
                        },
                        throwable -> {
                            Log.d(getClass().getName(), "Error on loading tare type " + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_GETTING_TARE_TYPE_PARAMETER, ExceptionType.ERROR);
                            loadList(startingPosition);
                        }, () -> loadList(startingPosition)));
    }

    /**
     * Loads the list head and shows its name, PS, MT and regal. Unlike the parameter steps, an
     * error here ends the chain after the dialog, so the list size and position are not loaded.
     */
    private void loadList(int startingPosition) {
        addDisposable(appRepoFactory.getScanningRepo().getScanListHead(mListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHeadDb -> {
                    mCurrentList = listHeadDb;
                    mSelectedPs = listHeadDb.getPs();
                    mSelectedMt = listHeadDb.getMt();
                    getView().fillListData(listHeadDb.getNaziv(), mSelectedPs, mSelectedMt, listHeadDb.getRegal());
                    // -1 requests the blank last slot through loadListSize(true). Any other value
                    // is set as the position first, and loadListSize(false) then shows that row
                    // through setPosition.
                    if (startingPosition != -1) {
                        mCurrentItemPosition = startingPosition;
                        loadListSize(false);
                    } else {
                        loadListSize(true);
                    }
                }, throwable -> {
                    Log.d(getClass().getName(), "Error getting list: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_LIST, ExceptionType.ERROR);
                }));
    }

    /**
     * Loads the QR template into the shared parser. handleLotQrCodScanned, isQrCodeScanned and the
     * attribute labels in loadArticleByCurrentPosition all read from it.
     */
    private void loadListContentQrCode() {
        addDisposable(appRepoFactory.getParametersRepo().getListContentQrCode()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameterDb -> BarAppQrCodeParser.getInstance().loadTemplate(parameterDb.getVrijednost()),
                        throwable -> {
                            Log.d(getClass().getName(), "Error on loading tare type " + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_CONTENT_QR_CODE, ExceptionType.ERROR);
                        }));
    }

    /**
     * Re-runs the lookup, with check-up, for the stored getSifArtSast code, and puts that code
     * into the code field first. It does nothing when the code is null.
     */
    @Override
    public void loadArticleBySifArtSast(String appVersion) {
        if (mCurrentScannedItem.getSifArtSast() != null) {
            getView().setCode(mCurrentScannedItem.getSifArtSast());
            checkUpThenLoadArticleData(mCurrentScannedItem.getSifArtSast(), appVersion);
        }
    }

    @Override
    public void checkUpThenLoadArticleData(String eanCode, String appVersion) {
        checkUpThenLoadArticleData(eanCode, appVersion, false);
    }

    /**
     * fromQrCodeScan is true only from handleLotQrCodScanned. That call has just filled the
     * attributes, lot and QR tare, so they must survive. A plain scan clears them before the
     * lookup.
     */
    private void checkUpThenLoadArticleData(String scannedCode, String appVersion, boolean fromQrCodeScan) {
        // isWaitingForScale shows its own toast. A scan made during a scale connection or pending
        // reading is dropped.
        if (isWaitingForScale()) {
            return;
        }

        if (!fromQrCodeScan) {
            mCurrentScannedItem.setAttribute01(null);
            mCurrentScannedItem.setAttribute02(null);
            mCurrentScannedItem.setAttribute03(null);
            mCurrentScannedItem.setAttribute04(null);
            mCurrentScannedItem.setAttribute05(null);
            mCurrentScannedItem.setQrCodeTare(null);
            getView().fillItemAttributes(mCurrentScannedItem.getScanListItemAttributes());
            getView().setLot(null);
        }

        getView().setLoadingBarVisible(true);

        // Set here and cleared by the error paths of loadArticleData and loadArticleForScaleData,
        // or by the scale response handlers after the reading requested by getScaleResponse.
        if (mIsScanWithScale) {
            mIsWaitingForScaleResponse = true;
        }
        // Every outcome of the remote comparison ends in loadArticleData, so the local lookup
        // happens whether the comparison succeeded, was unreachable, or failed. Only the dialogs
        // differ.
        if (mEnableCheckUp) {
            getView().emptyFields(false, false);
            getView().setLoadingBarVisible(true);
            addDisposable(Completable.fromAction(() -> {
                        try {
                            restRepoFactory.getSingleArticleRepo().compareArticleToLocalDbs(mSelectedPs, mSelectedMt, scannedCode, appVersion, CheckUpType.INSERT);
                        } catch (InterruptedIOException e) {
                            Log.d(getClass().getName(), "Error checking article from database checkUpFromDatabase, interruptedIOException " + e);
                            schedulersFactory.observeOnScheduler().scheduleDirect(() -> getView().setLoadingBarVisible(false));
                        }
                    }).observeOn(schedulersFactory.observeOnScheduler())
                            .subscribeOn(schedulersFactory.sqlScheduler())
                            .subscribe(() -> loadArticleData(scannedCode, false, false),
                                    throwable -> {
                                        Log.d(getClass().getName(), "Error getting article checkUpFromDatabase " + throwable);
                                        // A ping failure shows no dialog; the lookup simply
                                        // continues with local data.
                                        if (throwable instanceof BarAppPingException) {
                                            loadArticleData(scannedCode, false, false);
                                        } else if (throwable instanceof BarAppResultTotalCountException) {
                                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_TOTAL_RESULT_COUNT, ExceptionType.ERROR);
                                            loadArticleData(scannedCode, false, false);
                                        } else if (throwable instanceof BarAppWebServerException) {
                                            getView().showDialogWithSendOption(AppDictionary.ERROR_SCANNING_CHECK_UP_FROM_DATABASE, throwable.getMessage());
                                            loadArticleData(scannedCode, false, false);
                                        } else {
                                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_CHECK_UP_FROM_DATABASE, ExceptionType.ERROR);
                                            loadArticleData(scannedCode, false, false);
                                        }
                                    }));
        } else {
            loadArticleData(scannedCode, false, false);
        }
    }

    /**
     * existingScan is true when reloading a saved row, which suppresses sounds, warnings and
     * quantity defaults. isArticleForScaleLoaded is true on the second pass, after the scale
     * article has been found and its getSifArtSast code is being looked up.
     */
    private void loadArticleData(String scannedCode, boolean existingScan, boolean isArticleForScaleLoaded) {
        addDisposable(appRepoFactory.getScanningRepo().getFullArticleDataSingle(scannedCode, mCurrentList.getPs(), mCurrentList.getMt()).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(fullArticle -> {
                            // Sounds play only for new scans. The success or error sound is
                            // skipped when the article has an alert message and alert sounds are
                            // enabled, because setCurrentScannedItemData plays the alert sound in
                            // that case.
                            if (!existingScan &&
                                    (StringUtils.isEmpty(fullArticle.getArticleDb().getAlertMessage()) || !mArticleAlertSoundEnabled)) {
                                // A package code with getKolicinaJedinica above 1, for example 6,
                                // warns with "6" so the user knows one scan counts as six units. A
                                // weight EAN warns with the embedded quantity and the base unit.
                                if (fullArticle.getArticleCodeDb() != null && fullArticle.getArticleCodeDb().getKolicinaJedinica() > 1) {
                                    getView().playErrorSound();
                                    getView().showScannedPackageCodeWarning(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleCodeDb().getKolicinaJedinica()));
                                } else if (fullArticle.getWeightEanQuantity() != null) {
                                    getView().playErrorSound();
                                    getView().showScannedWeightEanCodeWarning(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(fullArticle.getWeightEanQuantity()), fullArticle.getArticleDb().getOsnovnaJMJ());
                                } else {
                                    getView().playSuccessSound();
                                }
                            }

                            // The scale branch applies to new scans in scale mode and to saved
                            // rows that carry a scale code. On the first pass it stores the
                            // scanned code and resolves the scale article, which calls back here
                            // with isArticleForScaleLoaded true.
                            if ((!existingScan && mIsScanWithScale) || (existingScan && mLoadedScaleArticleCode != null)) {
                                if (!isArticleForScaleLoaded) {
                                    mScaleArticleCode = scannedCode;
                                    loadArticleForScaleData(fullArticle, existingScan);
                                } else {
                                    // Second pass: the item is filled from the scale article's
                                    // code. For a new scan, a reading is requested from the scale,
                                    // and the waiting flag stays set until that response.
                                    setCurrentScannedItemData(fullArticle, existingScan, fullArticle.getWeightEanQuantity());
                                    loadTotalQuantityScanned(fullArticle.getArticleCodeDb().getArtiklRtKod(), existingScan);
                                    if (!existingScan) {
                                        getView().getScaleResponse();
                                    } else {
                                        getView().setLoadingBarVisible(false);
                                    }
                                }
                            } else {
                                // Non-scale lookups clear the scale code, so updateScanning and
                                // saveNewScanning send null for it.
                                mScaleArticleCode = null;
                                setCurrentScannedItemData(fullArticle, existingScan, fullArticle.getWeightEanQuantity());
                                loadTotalQuantityScanned(fullArticle.getArticleCodeDb().getArtiklRtKod(), existingScan);
                                getView().setLoadingBarVisible(false);
                            }
                        }
                        , throwable -> {
                            if (!existingScan) {
                                getView().playErrorSound();
                            }
                            // An unknown code becomes a free entry. setAllToEmptyObjects keeps the
                            // scanned code, the article fields are blanked and a comment is
                            // required before saving.
                            if (throwable instanceof BarAppArticleNotFoundException) {
                                mCurrentScannedItem.setAllToEmptyObjects(scannedCode);
                                getView().fillBasicArticleData(AppDictionary.SCANNING_ARTICLE_NOT_FOUND, "", "", "", "");
                                getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity));
                                getView().fillArticleDetails("", "", "", "", "");
                                getView().fillItemAttributes(mCurrentScannedItem.getScanListItemAttributes());
                                loadTotalQuantityScanned(scannedCode, existingScan);
                                getView().setHighlightArticleNotFoundText(true);
                                mCommentRequired = true;

                                // On a first-pass miss in scale mode, the scanned code is still
                                // kept as the scale code that gets saved with the row.
                                if (mIsScanWithScale && !isArticleForScaleLoaded) {
                                    mScaleArticleCode = scannedCode;
                                }

                                if (!existingScan) {
                                    if (StringUtils.isEmpty(mCurrentComment)) {
                                        getView().setHighlightCommentButton(true);
                                    }
                                    // With no quantity entered yet, the view is prefilled with 1.
                                    // The GROSS_TARE_NET layout gets packages 1, gross 1, tare 0
                                    // and net 1, and the mass layout gets packages 1, mass 0 and
                                    // quantity 1.
                                    if (mQuantity.compareTo(BigDecimal.ZERO) == 0) {
                                        switch (mGrossTareNetLayoutType) {
                                            case GROSS_TARE_NET:
                                                getView().setGrossTareNetQuantities(
                                                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                        true);
                                                break;
                                            case MEASURED_MASS_QUANTITY:
                                                getView().setMeasuredMassQuantityQuantities(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0));
                                                break;
                                            default:
                                                getView().setQuantity("1", true);
                                                getView().setFinalQuantity("1");
                                                break;
                                        }
                                    }
                                    // In scale mode an unknown code clears the comment and zeroes
                                    // the fields, then asks the scale for a reading.
                                    if (mIsScanWithScale) {
                                        setCurrentComment("");
                                        setQuantitiesToZero();
                                        getView().getScaleResponse();
                                    }
                                } else if (mMeasuredMass != null) {
                                    getView().setScaleQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mMeasuredMass), false, false, false);
                                }
                            } else {
                                Log.d(getClass().getName(), "Error getting article getFullArticleData" + throwable.toString());
                                getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_ARTICLE, ExceptionType.ERROR);
                            }
                            // In scale mode the waiting flag is released on every error path here,
                            // because no scale reading will follow.
                            if (mIsScanWithScale) {
                                mIsWaitingForScaleResponse = false;
                            }
                            getView().setLoadingBarVisible(false);
                        }));
    }

    /**
     * Looks up the scale data by the article's getIdentSifra. When found, it repeats
     * loadArticleData with the scale article's getSifArtSast and isArticleForScaleLoaded true.
     */
    private void loadArticleForScaleData(FullArticle fullArticle, boolean existingScan) {
        addDisposable(appRepoFactory.getScanningRepo().getArticleForScaleByCodeSingle(fullArticle.getArticleDb().getIdentSifra()).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(articleForScaleDb -> {
                            if (!existingScan) {
                                // Clearing the mass for a new scan makes isUpdateRequired and the
                                // save mass checks treat it as not yet measured until the scale
                                // reports.
                                mMeasuredMass = null;
                            }
                            mCurrentScannedItem.setArticleForScaleDb(articleForScaleDb);
                            // mCommentRequired must be false before setCurrentComment. Otherwise
                            // the non-empty label comment would turn the item into a free entry
                            // through setAllToEmptyObjects.
                            mCommentRequired = false;
                            // The comment becomes "identSifra - naziv - osnovnaJMJ" of the scanned
                            // article, which labels the row with the article behind the scale
                            // code.
                            setCurrentComment(fullArticle.getArticleDb().getIdentSifra() + " - " + fullArticle.getArticleDb().getNaziv() + " - " + fullArticle.getArticleDb().getOsnovnaJMJ());
                            loadArticleData(articleForScaleDb.getSifArtSast(), existingScan, true);

                        }
                        , throwable -> {
                            if (!existingScan) {
                                getView().playErrorSound();
                            }
                            // An article without scale data is still filled as a normal item. For
                            // new scans a red toast and comment flag it, the fields are zeroed and
                            // a reading is requested.
                            if (throwable instanceof BarAppArticleNotFoundException) {
                                mCurrentScannedItem.setArticleForScaleDb(null);
                                setCurrentScannedItemData(fullArticle, existingScan, fullArticle.getWeightEanQuantity());
                                loadTotalQuantityScanned(fullArticle.getArticleCodeDb().getArtiklRtKod(), existingScan);
                                mCommentRequired = false;
                                if (!existingScan) {
                                    getView().showToast(AppDictionary.WARNING_SCANNING_NOT_SCALE_ARTICLE, ViewUtils.CustomToastColor.RED);
                                    setCurrentComment(AppDictionary.WARNING_SCANNING_NOT_SCALE_ARTICLE);
                                    setQuantitiesToZero();
                                    getView().getScaleResponse();
                                }
                            } else {
                                Log.d(getClass().getName(), "Error getting article getArticleForScaleByCodeSingle" + throwable.toString());
                                getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_ARTICLE_FOR_SCALE, ExceptionType.ERROR);
                            }
                            getView().setLoadingBarVisible(false);
                            // Cleared on both error branches. On success the flag stays set
                            // through the second loadArticleData pass until a scale handler clears
                            // it.
                            mIsWaitingForScaleResponse = false;
                        }));
    }

    /**
     * Quantity = (mass − empty mass) / (full mass − empty mass) × getPretvornik, rounded HALF_UP
     * to scalePrecision. For example, empty 0.5, full 1.5, mass 1.0 and getPretvornik 0.7 give 0.5
     * / 1.0 × 0.7 = 0.350. The final quantity is that value times getKolicinaJedinica, or 0 when
     * there is no code entity.
     */
    @Override
    public void calculateVolume(BigDecimal measuredMass, int scalePrecision) {
        mMeasuredMass = measuredMass;

        try {
            if (!mCurrentScannedItem.isEmpty() && mCurrentScannedItem.getArticleForScaleDb() != null) {
                // Quantity is the share of content between empty and full bottle mass, scaled by the converter
                Integer brDecZaKolicinu = mCurrentScannedItem.getArticleForScaleDb().getBrDecZaKolicinu();
                // Both bottle masses pass through getDoubleFromBigDecimal with scalePrecision
                // before subtracting, so the difference is taken at scale precision.
                double weightWithoutEmptyFlask = measuredMass.doubleValue() - BarAppNumberConversionUtils.getDoubleFromBigDecimal(BigDecimal.valueOf(mCurrentScannedItem.getArticleForScaleDb().getMasaPrazneBoce().doubleValue()), scalePrecision);
                double weightWithoutEmptyAndFullFlask = BarAppNumberConversionUtils.getDoubleFromBigDecimal(BigDecimal.valueOf(mCurrentScannedItem.getArticleForScaleDb().getMasaPuneBoce().doubleValue()), scalePrecision) - BarAppNumberConversionUtils.getDoubleFromBigDecimal(BigDecimal.valueOf(mCurrentScannedItem.getArticleForScaleDb().getMasaPrazneBoce().doubleValue()), scalePrecision);
                // Equal full and empty masses would divide by zero. When both are zero, the
                // article has no bottle data and the raw mass is the quantity; otherwise the
                // quantity is set to zero.
                if (weightWithoutEmptyAndFullFlask == 0) {
                    if (mCurrentScannedItem.getArticleForScaleDb().getMasaPuneBoce().doubleValue() == 0 && mCurrentScannedItem.getArticleForScaleDb().getMasaPrazneBoce().doubleValue() == 0) {
                        mQuantity = measuredMass;
                        mFinalQuantity = measuredMass;
                    } else {
                        mQuantity = BigDecimal.ZERO;
                        mFinalQuantity = BigDecimal.ZERO;
                    }
                } else if (mCurrentScannedItem.getArticleForScaleDb().getPretvornik() != null) {
                    mQuantity = BigDecimal.valueOf((weightWithoutEmptyFlask / weightWithoutEmptyAndFullFlask) * mCurrentScannedItem.getArticleForScaleDb().getPretvornik().doubleValue()).setScale(scalePrecision, RoundingMode.HALF_UP);
                    mFinalQuantity = mQuantity.multiply(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb() != null ? mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica() : 0.0));
                } else {
                    mQuantity = BigDecimal.ZERO;
                    mFinalQuantity = BigDecimal.ZERO;
                }
                // getBrDecZaKolicinu, when present, sets the displayed decimals instead of the
                // scale precision.
                if (brDecZaKolicinu != null) {
                    getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimal(mQuantity, brDecZaKolicinu), false);
                    getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimal(mFinalQuantity, brDecZaKolicinu));
                } else {
                    getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimal(mQuantity, scalePrecision), false);
                    getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimal(mFinalQuantity, scalePrecision));
                }
            } else if (mCurrentScannedItem.isEmpty() || mCurrentScannedItem.getArticleForScaleDb() == null) {
                mQuantity = measuredMass;
                mFinalQuantity = measuredMass;
                getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimal(mQuantity, scalePrecision), false);
                getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimal(mFinalQuantity, scalePrecision));
            }
        } catch (Exception e) {
            Log.d(getClass().getName(), "Error on calculateVolume" + e);
            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SCANNING_ON_CALCULATE_VOLUME, ExceptionType.ERROR);
        }
        getView().setLoadingBarVisible(false);
    }

    /**
     * Copies the looked-up entities into the current item and fills the article views. For new
     * scans it also sets tare, package and quantity defaults, and it ends by attaching the field
     * listeners if they are not active yet.
     */
    private void setCurrentScannedItemData(FullArticle fullArticle, boolean existingScan, BigDecimal weightEanQuantity) {
        mCurrentScannedItem.setArticleDb(fullArticle.getArticleDb());
        mCurrentScannedItem.setArticleCodeDb(fullArticle.getArticleCodeDb());
        mCurrentScannedItem.setArticleStockQuantityDb(fullArticle.getArticleStockQuantityDb());
        // A weight EAN overwrites getKolicinaJedinica on the code entity with the embedded weight,
        // and the EAN with the text in the code field. With weight 1.25, a quantity of 2 then
        // gives a final quantity of 2.5.
        if (weightEanQuantity != null) {
            mCurrentScannedItem.getArticleCodeDb().setKolicinaJedinica(weightEanQuantity.doubleValue());
            mCurrentScannedItem.getArticleCodeDb().setEanKod(getView().getCode());
        }
        // Scale data is dropped when the item is not part of a scale flow, so a stale scale entity
        // from an earlier scan does not affect calculateVolume.
        if ((!existingScan && !mIsScanWithScale) || (existingScan && mLoadedScaleArticleCode == null)) {
            mCurrentScannedItem.setArticleForScaleDb(null);
        }
        mCurrentScannedItem.setSifArtSast(fullArticle.getSifArtSast());
        mCurrentScannedItem.setInfoArtSast(fullArticle.getInfoArtSast());

        getView().setHighlightCommentButton(false);
        getView().setHighlightArticleNotFoundText(false);
        getView().setHighlightScaleScanning(existingScan && mLoadedScaleArticleCode != null);
        getView().fillInfoArtSast(fullArticle.getInfoArtSast());
        mCommentRequired = false;
        String articleName;
        if (mShowShortName) {
            articleName = fullArticle.getArticleDb().getKratkiNaziv();
        } else {
            articleName = fullArticle.getArticleDb().getNaziv();
        }
        getView().fillBasicArticleData(articleName,
                fullArticle.getArticleDb().getKategorija(),
                fullArticle.getArticleDb().getIdentSifra(),
                BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleCodeDb().getKolicinaJedinica()),
                BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleDb().getKolArtUJmjReg()));

        // With entry code "Q", the QR attributes set before the lookup are shown. Any other code
        // clears the lot dates, the five attributes and the QR tare.
        if (mBarcodeInputMethod.equals("Q")) {
            getView().fillItemAttributes(mCurrentScannedItem.getScanListItemAttributes());
        } else {
            mCurrentScannedItem.setLotProductionDate(null);
            mCurrentScannedItem.setLotExpireDate(null);
            mCurrentScannedItem.setAttribute01(null);
            mCurrentScannedItem.setAttribute02(null);
            mCurrentScannedItem.setAttribute03(null);
            mCurrentScannedItem.setAttribute04(null);
            mCurrentScannedItem.setAttribute05(null);
            mCurrentScannedItem.setQrCodeTare(null);
        }

        // A saved row shows its stored final quantity. New scans instead start from the item's
        // tare and one package.
        if (existingScan) {
            getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity));
        } else {
            mTotalTareQuantity = mPackageTareQuantity = mCurrentScannedItem.getTare();
            mNumberOfPackages = BigDecimal.ONE;
            // isUnitOfMeasureForMass also switches the layout type. A "kg" article recalculates
            // gross/tare/net, and other units show the mass layout with quantity 1.
            if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
                if (isUnitOfMeasureForMass(fullArticle.getArticleDb().getOsnovnaJMJ())) {
                    updateOnGrossTareChange();
                } else {
                    getView().setMeasuredMassQuantityQuantities(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mMeasuredMass),
                            BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0));
                }
            } else if (mQuantity.compareTo(BigDecimal.ZERO) == 0) {
                getView().setQuantity("1", true);
            }
            // Shows mQuantity times getKolicinaJedinica as the final quantity. For example, 2 × 12
            // shows 24.
            getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity.multiply(BigDecimal.valueOf(fullArticle.getArticleCodeDb().getKolicinaJedinica()))));

            // An article alert message shows as a long red toast, with the alert sound when
            // enabled. This is the case in which loadArticleData held back its own sound.
            if (!StringUtils.isEmpty(fullArticle.getArticleDb().getAlertMessage())) {
                getView().showLongToast(fullArticle.getArticleDb().getAlertMessage(), ViewUtils.CustomToastColor.RED);
                if (mArticleAlertSoundEnabled) {
                    getView().playAlertMessageSound();
                }
            }
        }
        // Stock fields default to "". Prices are formatted by the configured rounding method and
        // quantities drop trailing decimal zeros.
        if (fullArticle.getArticleStockQuantityDb() != null) {
            String qry = "";
            if (fullArticle.getArticleStockQuantityDb().getKolicina() != null) {
                qry = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleStockQuantityDb().getKolicina().doubleValue());
            }

            String cijena = "";
            if (fullArticle.getArticleStockQuantityDb().getCijena() != null) {
                cijena = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getCijena());
            }

            String vpCijena = "";
            if (fullArticle.getArticleStockQuantityDb().getVpCijena() != null) {
                vpCijena = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getVpCijena());
            }

            String freeQty = "";
            if (fullArticle.getArticleStockQuantityDb().getKolSlobodna() != null) {
                freeQty = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleStockQuantityDb().getKolSlobodna().doubleValue());
            }
            getView().fillArticleDetails(cijena,
                    qry,
                    fullArticle.getArticleStockQuantityDb().getSkladisneLokacije(),
                    freeQty,
                    vpCijena);
        } else {
            getView().fillArticleDetails("", "", "", "", "");
        }
        initListeners();
    }

    /**
     * A value builds the total with the base unit and hands it to loadAllQuantitiesScanned for the
     * per-row breakdown. An empty result shows "0". The duplicate-lot check runs only after a
     * value and only for new scans.
     */
    private void loadTotalQuantityScanned(String articleCode, boolean existingScan) {
        addDisposable(appRepoFactory.getScanningRepo().getTotalQuantityForScanning(mListId, articleCode).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(totalQuantityScanned -> {
                            if (mCurrentScannedItem.getArticleDb() != null && mCurrentScannedItem.getArticleDb().getOsnovnaJMJ() != null) {
                                String measure = mCurrentScannedItem.getArticleDb().getOsnovnaJMJ();
                                loadAllQuantitiesScanned(articleCode,
                                        new StringBuilder(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(totalQuantityScanned.doubleValue()))
                                                .append(" ").append(measure)
                                );
                                getView().setUnit(" [" + measure + "]");
                            } else {
                                loadAllQuantitiesScanned(articleCode,
                                        new StringBuilder(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(totalQuantityScanned.doubleValue())));
                                getView().setUnit("");
                            }
                            if (!existingScan) {
                                checkIfSameArticleWithSameLotAlreadyExistsInList(getView().getLot());
                            }
                        }
                        , throwable -> {
                            Log.d(getClass().getName(), "Error getting total mQuantity scanned" + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_TOTAL_QUANTITY_SCANNED, ExceptionType.ERROR);
                        }, () -> {
                            if (mCurrentScannedItem.getArticleDb() != null && mCurrentScannedItem.getArticleDb().getOsnovnaJMJ() != null) {
                                String measure = mCurrentScannedItem.getArticleDb().getOsnovnaJMJ();
                                getView().setTotalQuantityScanned("0 " + measure);
                                getView().setUnit(" [" + measure + "]");
                            } else {
                                getView().setTotalQuantityScanned("0");
                                getView().setUnit("");
                            }
                        }));
    }

    /**
     * With more than one row value, the values are appended in parentheses. For example, a total
     * of "5 kg" with rows 2 and 3 becomes "5 kg (2|3)". With a single value, the total is shown
     * unchanged.
     */
    private void loadAllQuantitiesScanned(String articleCode, StringBuilder totalQuantityString) {
        addDisposable(appRepoFactory.getScanningRepo().getQuantitiesForScanningInString(mListId, articleCode).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(quantityStrings -> {
                            if (quantityStrings.size() > 1) {
                                totalQuantityString.append(" (");
                                for (int i = 0; i < quantityStrings.size(); i++) {
                                    if (i != 0) {
                                        totalQuantityString.append("|");
                                    }
                                    totalQuantityString.append(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(quantityStrings.get(i).doubleValue()));
                                }
                                totalQuantityString.append(")");
                            }
                            getView().setTotalQuantityScanned(totalQuantityString.toString());
                        }
                        , throwable -> {
                            Log.d(getClass().getName(), "Error getting quantities scanned" + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_TOTAL_QUANTITY_SCANNED, ExceptionType.ERROR);
                        }, () -> getView().setTotalQuantityScanned(totalQuantityString.toString())));
    }

    /**
     * Looks for a row with the same getIdentSifra and lot in this list, passing the current
     * position to the repository. Found rows highlight the text, an empty result clears the
     * highlight, and an error shows a warning and clears it.
     */
    private void checkIfSameArticleWithSameLotAlreadyExistsInList(String lot) {
        if (!mCurrentScannedItem.isEmpty()) {
            String identSifra = mCurrentScannedItem.getArticleDb().getIdentSifra();
            addDisposable(appRepoFactory.getScanningRepo().getSameArticleWithSameLotInList(mListId, identSifra, lot, mCurrentItemPosition).observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(scanListItemDb ->
                                    getView().setHighlightArticleAlreadyScannedText(true)
                            , throwable -> {
                                getView().showExpandableErrorDialog(throwable, AppDictionary.WARNING_CHECKING_IF_SAME_ARTICLE_EXISTS_IN_LIST, ExceptionType.WARNING);
                                getView().setHighlightArticleAlreadyScannedText(false);
                            }, () -> getView().setHighlightArticleAlreadyScannedText(false)));
        }
    }

    /**
     * Checks run in a fixed order: scale gate, DEFAULT save type, blank last slot, code, comment,
     * quantity bounds, tare, scale mass limits, then save or update. A failed check runs neither
     * callback, so any navigation waiting on actionAfterSave stays put.
     */
    @Override
    public void saveScanning(boolean goToNext, boolean checkScaleStatus, ScanningSaveType saveType, Runnable actionAfterSave, Runnable runOnDecline) {
        if (checkScaleStatus) {
            if (isWaitingForScale()) {
                return;
            }
        }

        // DEFAULT persists nothing and just runs the follow-up action.
        if (saveType.equals(ScanningSaveType.DEFAULT)) {
            if (actionAfterSave != null) {
                actionAfterSave.run();
            }
            return;
        }

        // The untouched blank slot has nothing to save, so the follow-up action runs directly.
        if (isOnLastPosition() && StringUtils.isEmpty(mCurrentComment)
                && mQuantity.compareTo(BigDecimal.ZERO) == 0
                && mCurrentScannedItem.isEmpty()) {
            if (actionAfterSave != null) {
                actionAfterSave.run();
            }
            return;
        }

        if (invalidScannedItemCode()) {
            getView().setFocusOnEanCode();
        } else if (mCommentRequired && StringUtils.isEmpty(mCurrentComment)) {
            getView().startCommentActivity();
        } else if (mQuantity.doubleValue() <= (-mMaxAllowedQuantity) || mQuantity.doubleValue() >= mMaxAllowedQuantity) {
            mWarningRunnableInvalidQuantity.run();
        } else if (!mIsScanWithScale && !isTareValid()) {
            getView().setFocusOnTare();
        } else {
            // With scale data that has a positive empty mass, a reading below the empty bottle
            // mass or above the full bottle mass blocks the save with a warning. Entry code "L"
            // skips both limits.
            if (mIsScanWithScale
                    && !mQuantityInputMethod.equals("L")
                    && mCurrentScannedItem.getArticleForScaleDb() != null
                    && mCurrentScannedItem.getArticleForScaleDb().getMasaPrazneBoce() > 0
                    && mMeasuredMass != null
                    && mMeasuredMass.doubleValue() < mCurrentScannedItem.getArticleForScaleDb().getMasaPrazneBoce()) {
                getView().runWarning(AppDictionary.WARNING_SCANNING_WITH_SCALE_MASS_UNDER_LIMIT);
            } else if (mIsScanWithScale
                    && !mQuantityInputMethod.equals("L")
                    && mCurrentScannedItem.getArticleForScaleDb() != null
                    && mCurrentScannedItem.getArticleForScaleDb().getMasaPrazneBoce() > 0
                    && mMeasuredMass != null
                    && mMeasuredMass.doubleValue() > mCurrentScannedItem.getArticleForScaleDb().getMasaPuneBoce()) {
                getView().runWarning(AppDictionary.WARNING_SCANNING_WITH_SCALE_MASS_OVER_LIMIT);
            } else {
                // The blank last slot is saved as a new row, and a loaded row is updated only if
                // isUpdateRequired reports a change. ALERT_ON_SAVE asks first and runs
                // runOnDecline on refusal, while AUTO_SAVE writes at once.
                if (saveType.equals(ScanningSaveType.ALERT_ON_SAVE)) {
                    if (isOnLastPosition()) {
                        getView().showSaveScanningAlertDialog(() -> saveNewScanning(goToNext, actionAfterSave), runOnDecline);
                    } else if (isUpdateRequired()) {
                        getView().showSaveScanningAlertDialog(() -> updateScanning(goToNext, actionAfterSave), runOnDecline);
                    } else if (actionAfterSave != null) {
                        actionAfterSave.run();
                    }
                } else if (saveType.equals(ScanningSaveType.AUTO_SAVE)) {
                    if (isOnLastPosition()) {
                        saveNewScanning(goToNext, actionAfterSave);
                    } else if (isUpdateRequired()) {
                        updateScanning(goToNext, actionAfterSave);
                    } else if (actionAfterSave != null) {
                        actionAfterSave.run();
                    }
                }
            }
        }
    }

    /**
     * Has a side effect: outside the gross/tare/net layouts it first recomputes mQuantity from
     * mFinalQuantity. For example, final 10 with getKolicinaJedinica 3 gives 3.3333. Any differing
     * field, or a null measured mass, counts as a change.
     */
    private boolean isUpdateRequired() {
        if (mCurrentScannedItem.isEmpty()) {
            mQuantity = mFinalQuantity;
        } else if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
            mQuantity = mFinalQuantity.divide(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()), MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
        }

        return mLoadedQuantity.compareTo(mQuantity) != 0
                || !mLoadedScanningCode.equals(mCurrentScannedItem.getArticleCodeDb().getEanKod())
                || !mLoadedScanningComment.equals(mCurrentComment)
                || mLoadedFinalQuantity.compareTo(mFinalQuantity) != 0
                || !StringUtils.equals(mLoadedLot, getView().getLot())
                || mLoadedNumberOfPackages.compareTo(mNumberOfPackages) != 0
                || mMeasuredMass == null || mLoadedMeasuredMass.compareTo(mMeasuredMass) != 0;
    }

    /**
     * The save button is disabled during the write. Package, gross, tare and mass are sent only
     * for the layouts that use them, and the scale code only in scale mode.
     */
    private void updateScanning(boolean goToNext, Runnable onSaveRunnable) {
        getView().setSaveButtonEnabled(false);
        addDisposable(appRepoFactory.getScanningRepo().getUpdateScannedListCompletable(mListId, mCurrentScannedItem, mCurrentScanListItemId, mQuantity, mFinalQuantity, mCurrentItemPosition, mCurrentComment, mBarcodeInputMethod, mQuantityInputMethod, getView().getLot(),
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0 ? mNumberOfPackages : null,
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mGrossQuantity : null,
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mTotalTareQuantity : null,
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0 || mIsScanWithScale ? mMeasuredMass : null,
                mIsScanWithScale ? mScaleArticleCode : null
        ).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    // On success the list is marked changed and the callback runs after the
                    // optional move to the next position. On error the button is re-enabled and
                    // the callback is not run.
                    if (mShowConfirmationOnSuccessfulSave) {
                        getView().showToast(AppDictionary.SCANNING_UPDATED, ViewUtils.CustomToastColor.DEFAULT);
                    }
                    if (goToNext) {
                        itemPositionNext(false);
                    }
                    getView().setSaveButtonEnabled(true);
                    mListChanged = true;
                    if (onSaveRunnable != null) {
                        onSaveRunnable.run();
                    }
                }, throwable -> {
                    Log.d(getClass().getName(), "error updating scanning: " + throwable);
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_UPDATING, ExceptionType.ERROR);
                    getView().setSaveButtonEnabled(true);
                }));
    }

    /**
     * Applies the same quantity normalisation as isUpdateRequired, because new rows reach the save
     * without that call.
     */
    private void saveNewScanning(boolean goToNext, Runnable onSaveRunnable) {
        if (mCurrentScannedItem.isEmpty()) {
            mQuantity = mFinalQuantity;
        } else if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
            mQuantity = mFinalQuantity.divide(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()), MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
        }

        getView().setSaveButtonEnabled(false);
        addDisposable(appRepoFactory.getScanningRepo().getSaveScanningCompletable(mListId, mCurrentScannedItem, mQuantity, mFinalQuantity, mCurrentItemPosition, mCurrentComment, mBarcodeInputMethod, mQuantityInputMethod, getView().getLot(),
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0 ? mNumberOfPackages : null,
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mGrossQuantity : null,
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mTotalTareQuantity : null,
                mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0 || mIsScanWithScale ? mMeasuredMass : null,
                mIsScanWithScale ? mScaleArticleCode : null
        ).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    if (mShowConfirmationOnSuccessfulSave) {
                        getView().showToast(AppDictionary.SCANNING_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                    }
                    // Reloading the size moves on after the save. With goToNext true it goes to
                    // the new blank slot. With false, setPosition runs at the same position, which
                    // now holds the saved row because the size has grown by one.
                    loadListSize(goToNext);
                    getView().setSaveButtonEnabled(true);
                    mListChanged = true;
                    if (onSaveRunnable != null) {
                        onSaveRunnable.run();
                    }
                }, throwable -> {
                    Log.d(getClass().getName(), "error saving scanned item: " + throwable);
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_SAVING, ExceptionType.ERROR);
                    getView().setSaveButtonEnabled(true);
                }));
    }

    /**
     * On the blank slot, delete only clears the entry. A saved row opens a confirmation dialog
     * instead of deleting directly.
     */
    @Override
    public void performDeleteAction() {
        if (isWaitingForScale()) {
            return;
        }

        mBarcodeInputMethod = "R";
        if (isOnLastPosition()) {
            emptyCurrentScanningData();
        } else {
            getView().openDeleteScanningDialog();
        }
    }

    @Override
    public void deleteScanning() {
        // Passes the row id, its position and the current list size to the repository's
        // delete-and-renumber completable.
        addDisposable(appRepoFactory.getScanningRepo().getDeleteScanningAndUpdateRbrCompletable(mListId, mCurrentScanListItemId, mCurrentItemPosition, mListSize)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    // After deleting, the list size is reloaded and setPosition shows whatever now
                    // occupies the same position. If the deleted row was the last one, that is the
                    // blank slot, since the position then equals the new size + 1.
                    mCurrentScannedItem.empty();
                    loadListSize(false);
                    getView().showToast(AppDictionary.SCANNING_DELETED, ViewUtils.CustomToastColor.DEFAULT);
                    mListChanged = true;
                }, throwable -> {
                    Log.d(getClass().getName(), "Error deleting scanned item: " + throwable);
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_DELETING, ExceptionType.ERROR);
                }));
    }

    /**
     * Does nothing on the blank last slot. With updateScanning true the move goes through
     * saveScanning, and both the success and decline callbacks advance, so only a failed
     * validation keeps the position.
     */
    @Override
    public void itemPositionNext(boolean updateScanning) {
        if (mCurrentItemPosition != mListSize + 1) {
            if (!updateScanning) {
                mCurrentItemPosition++;
                setPosition();
            } else {
                saveScanning(false, true, mSaveType, () -> {
                    mCurrentItemPosition++;
                    setPosition();
                }, () -> {
                    mCurrentItemPosition++;
                    setPosition();
                });
            }
        }
    }

    /**
     * Jumps to size + 1. Listeners are initialised even when already on that slot.
     */
    @Override
    public void itemPositionLast(boolean updateScanning) {
        if (mCurrentItemPosition != mListSize + 1) {
            if (!updateScanning) {
                mCurrentItemPosition = mListSize + 1;
                setPosition();
            } else {
                saveScanning(false, true, mSaveType, () -> {
                    mCurrentItemPosition = mListSize + 1;
                    setPosition();
                }, () -> {
                    mCurrentItemPosition = mListSize + 1;
                    setPosition();
                });
            }
        }
        initListeners();
    }

    /**
     * Moving back always goes through saveScanning with the scale gate, so changes on the current
     * row are saved or declined before leaving. Position 1 is the lower limit.
     */
    @Override
    public void itemPositionPrevious() {
        if (mCurrentItemPosition != 1) {
            saveScanning(false, true, mSaveType, () -> {
                mCurrentItemPosition--;
                setPosition();
            }, () -> {
                mCurrentItemPosition--;
                setPosition();
            });

        }
    }

    /**
     * Same save-then-move flow as itemPositionPrevious, but jumping to position 1.
     */
    @Override
    public void itemPositionFirst() {
        if (mCurrentItemPosition != 1) {
            saveScanning(false, true, mSaveType, () -> {
                mCurrentItemPosition = 1;
                setPosition();
            }, () -> {
                mCurrentItemPosition = 1;
                setPosition();
            });
        }
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentItemPosition;
    }

    @Override
    public void setPosition() {
        // Resets the entry code to "R". On a saved row, loadArticleByCurrentPosition later
        // overwrites it with the stored getTipUpisa.
        getView().setHighlightCommentButton(false);
        mBarcodeInputMethod = "R";
        if (isOnLastPosition()) {
            emptyCurrentScanningData();
        } else {
            loadArticleByCurrentPosition();
        }

        // For example, position 3 with list size 5 and 4 distinct articles shows "3/6 (4
        // artikla)". The two flags tell the view whether it is on the first or the last slot.
        String positionTxt = mCurrentItemPosition + "/" + (mListSize + 1) + " " + mDistinctNumberOfEntries;
        getView().setPositionAndDistinctNumberOfEntries(positionTxt, mCurrentItemPosition == 1, isOnLastPosition());
        getView().setFocusOnEanCode();
    }

    /**
     * Returns to the blank new-entry state, with no article, all fields cleared and a comment
     * required again.
     */
    private void emptyCurrentScanningData() {
        initListeners();
        mCurrentScannedItem.empty();
        getView().emptyFields(true, true);
        mCurrentComment = "";
        mCommentRequired = true;
        getView().setHighlightCommentButton(false);
        getView().setHighlightArticleNotFoundText(false);
        getView().showHasCommentImageVisibility(false);
        getView().fillItemAttributes(mCurrentScannedItem.getScanListItemAttributes());
    }

    /**
     * Loads the row at the current position. A stored getSifArtNorm is assigned to
     * mLoadedScaleArticleCode in the condition and reloads the article as a scale scan; otherwise
     * the row's own code is used.
     */
    private void loadArticleByCurrentPosition() {
        addDisposable(appRepoFactory.getScanningRepo().getScannedItemByRbr(mListId, mCurrentItemPosition)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler()).subscribe(scannedItem -> {
                            mCurrentScanListItemId = scannedItem.getId();
                            getView().setLoadingBarVisible(true);
                            getView().setGrossTareNetVisibilityByScanListItem(scannedItem.hasGrossTareNet());
                            mLoadedScanningCode = scannedItem.getKod();
                            if ((mLoadedScaleArticleCode = scannedItem.getSifArtNorm()) != null) {
                                loadArticleData(mLoadedScaleArticleCode, true, false);
                            } else {
                                loadArticleData(mLoadedScanningCode, true, false);
                            }

                            if (mCurrentScannedItem.getArticleCodeDb() != null) {
                                mCurrentScannedItem.getArticleCodeDb().setEanKod(mLoadedScanningCode);
                            }
                            getView().setCode(mLoadedScanningCode);
                            mLoadedLot = scannedItem.getLot();
                            getView().setLot(mLoadedLot == null ? "" : mLoadedLot);
                            String comment = scannedItem.getKomentar() != null ? scannedItem.getKomentar() : "";
                            mCurrentComment = comment;
                            setCommentImageVisibility(comment);

                            mCurrentScannedItem.setLotProductionDate(scannedItem.getDatumProizvodnje());
                            mCurrentScannedItem.setLotExpireDate(scannedItem.getDatumIsteka());

                            mCurrentScannedItem.setAttribute01(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_01"), scannedItem.getAttribute01()));
                            mCurrentScannedItem.setAttribute02(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_02"), scannedItem.getAttribute02()));
                            mCurrentScannedItem.setAttribute03(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_03"), scannedItem.getAttribute03()));
                            mCurrentScannedItem.setAttribute04(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_04"), scannedItem.getAttribute04()));
                            mCurrentScannedItem.setAttribute05(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_05"), scannedItem.getAttribute05()));

                            getView().fillItemAttributes(mCurrentScannedItem.getScanListItemAttributes());

                            // The snapshot and the live value start equal, so isUpdateRequired
                            // stays false until the user edits. While listeners are active,
                            // setIsNotUserInput is called before each programmatic field update.
                            mLoadedQuantity = BigDecimal.valueOf(scannedItem.getKolicina().doubleValue());
                            mQuantity = mLoadedQuantity;
                            if (mAreListenersActive) {
                                getView().setIsNotUserInput();
                            }
                            // The plain quantity field is filled only in the DISABLED layout. The
                            // other layouts show their values through the calls at the end of this
                            // handler.
                            if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
                                getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mLoadedQuantity), false);
                            }
                            mLoadedFinalQuantity = BigDecimal.valueOf(scannedItem.getIdentKolicina().doubleValue());
                            mFinalQuantity = mLoadedFinalQuantity;
                            if (mAreListenersActive) {
                                getView().setIsNotUserInput();
                            }
                            getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mLoadedFinalQuantity));
                            // The comment snapshot is taken after mCurrentComment is set, so it
                            // matches the loaded comment.
                            mLoadedScanningComment = mCurrentComment;

                            mBarcodeInputMethod = scannedItem.getTipUpisa();

                            mLoadedMeasuredMass = scannedItem.getIzvaganaMasa() != null ? BigDecimal.valueOf(scannedItem.getIzvaganaMasa().doubleValue()) : BigDecimal.ZERO;
                            mMeasuredMass = mLoadedMeasuredMass;
                            // A missing quantity entry code defaults to "R". Codes "V" and "L" set
                            // the two flags passed with the stored mass.
                            mQuantityInputMethod = scannedItem.getTipUpisaKolicine() == null ? "R" : scannedItem.getTipUpisaKolicine();
                            getView().setScaleQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mLoadedMeasuredMass), false, mQuantityInputMethod.equals("V"), mQuantityInputMethod.equals("L"));

                            // A missing package count defaults to 1, so the package tare can be
                            // derived below.
                            mLoadedNumberOfPackages = scannedItem.getBrojPaketa() != null ? BigDecimal.valueOf(scannedItem.getBrojPaketa().doubleValue()) : BigDecimal.ONE;
                            mNumberOfPackages = mLoadedNumberOfPackages;

                            // Gross falls back in order: the stored gross, then mQuantity when no
                            // tare was stored, then zero.
                            mLoadedGrossQuantity = scannedItem.getKolicinaBruto() != null ? BigDecimal.valueOf(scannedItem.getKolicinaBruto().doubleValue()) : scannedItem.getKolicinaTara() == null && mFinalQuantity != null ? mQuantity : BigDecimal.ZERO;
                            mGrossQuantity = mLoadedGrossQuantity;
                            mLoadedTotalTareQuantity = scannedItem.getKolicinaTara() != null ? BigDecimal.valueOf(scannedItem.getKolicinaTara().doubleValue()) : BigDecimal.ZERO;
                            mTotalTareQuantity = mLoadedTotalTareQuantity;
                            // For example, a total tare of 1 over 3 packages gives a package tare
                            // of 0.3333. Zero packages give zero instead of dividing.
                            mPackageTareQuantity = mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : mTotalTareQuantity.divide(mNumberOfPackages, MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);

                            // Outside DISABLED, a "kg" base unit fills the gross/tare/net fields,
                            // with the tare shown per package or in total according to mTareType.
                            // Other units fill the mass layout.
                            if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
                                if (isUnitOfMeasureForMass(scannedItem.getOsnovnaJMJ())) {
                                    getView().setGrossTareNetQuantities(
                                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                                            mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                                            false);
                                } else {
                                    getView().setMeasuredMassQuantityQuantities(
                                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mMeasuredMass),
                                            BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity));
                                }
                            }
                        },
                        throwable -> {
                            Log.d(getClass().getName(), "Error getting article at position " + mCurrentItemPosition + " :" + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_ARTICLE_AT_POSITION + " " + mCurrentItemPosition, ExceptionType.ERROR);
                        }));
    }


    /**
     * Stores the saved row count and continues with the distinct count, which then positions the
     * screen.
     */
    private void loadListSize(boolean loadLastItem) {
        addDisposable(appRepoFactory.getScanningRepo().getListSizeSingle(mListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listSize -> {
                    mListSize = listSize;
                    loadDistinctNumberOfEntries(loadLastItem);
                }, throwable -> {
                    Log.d(getClass().getName(), "Error getting list size" + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_LIST_SIZE, ExceptionType.ERROR);
                }));
    }

    /**
     * True on the blank slot after the last saved row.
     */
    private boolean isOnLastPosition() {
        return mCurrentItemPosition == mListSize + 1;
    }


    @Override
    public void setBarcodeInputMethod(String barcodeInputMethod) {
        mBarcodeInputMethod = barcodeInputMethod;
    }

    @Override
    public void setQuantityInputMethod(String quantityInputMethod) {
        mQuantityInputMethod = quantityInputMethod;
    }

    /**
     * A comma decimal separator is accepted. For example, "2,5" with getKolicinaJedinica 4 gives a
     * final quantity of 10.0. A zero quantity forces the final quantity to zero, and non-numeric
     * text resets both to zero.
     */
    @Override
    public void setQuantity(String qty, boolean updateFinalQty) {
        try {
            String qryWithDot = qty.replace(',', '.');
            mQuantity = new BigDecimal(qryWithDot);
            if (updateFinalQty) {
                if (mCurrentScannedItem.isEmpty()) {
                    mFinalQuantity = mQuantity;
                } else {
                    mFinalQuantity = mQuantity.multiply(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()));
                }
                if (mQuantity.compareTo(BigDecimal.ZERO) == 0) {
                    mFinalQuantity = BigDecimal.ZERO;
                }
                getView().setFinalQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity));
            }
        } catch (NumberFormatException ex) {
            Log.d(getClass().getName(), "Not a number: " + ex);
            mQuantity = BigDecimal.ZERO;
            getView().setFinalQuantity("0");
        }
    }

    /**
     * Partial input such as "", "-" or "." is ignored. An unchanged value returns early, so
     * writing the same number back into the field does not recalculate the quantity.
     */
    @Override
    public void setFinalQuantity(String finalQty, boolean updateQty) {
        try {
            if (!finalQty.equals("") && !finalQty.equals("-") && !finalQty.equals(".")) {
                String finalQtyWithDot = finalQty.replace(',', '.');
                final BigDecimal parsedFinalQty = new BigDecimal(finalQtyWithDot);
                if (mFinalQuantity.compareTo(parsedFinalQty) != 0) {
                    mFinalQuantity = parsedFinalQty;
                    if (updateQty) {
                        // In GROSS_TARE_NET the gross is rebuilt from net + tare. For an article,
                        // the quantity is final ÷ getKolicinaJedinica at four digits; for example,
                        // 7 ÷ 2 = 3.5000.
                        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
                            updateOnFinalQuantityChange();
                        } else if (mCurrentScannedItem.isEmpty()) {
                            mQuantity = mFinalQuantity;
                            getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
                        } else {
                            mQuantity = mFinalQuantity.divide(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()), MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
                            getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
                        }
                    }
                }
            }
        } catch (NumberFormatException ex) {
            Log.d(getClass().getName(), "Not a number: " + ex);
            mFinalQuantity = BigDecimal.ZERO;
            getView().setQuantity("0", false);
        }
    }

    /**
     * Ignores unchanged or non-numeric values. In GROSS_TARE_NET a new count rescales the total
     * tare from the package tare.
     */
    @Override
    public void setNumberOfPackages(String numberOfPackages) {
        try {
            String numberOfPackagesWithDot = numberOfPackages.replace(',', '.');
            BigDecimal parsedNumberOfPackages = new BigDecimal(numberOfPackagesWithDot);
            if (mNumberOfPackages == null || mNumberOfPackages.compareTo(parsedNumberOfPackages) != 0) {
                mNumberOfPackages = parsedNumberOfPackages;
                if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
                    updateOnPackageNumberChange();
                }
            }
        } catch (NumberFormatException ex) {
            Log.d(getClass().getName(), "Not a number: " + ex);
        }
    }

    /**
     * A new gross is combined with the current total tare to recompute net. Unchanged or
     * non-numeric input is ignored.
     */
    @Override
    public void setGrossQuantity(String grossQuantity) {
        try {
            String grossQuantityWithDot = grossQuantity.replace(',', '.');
            BigDecimal parsedGrossQuantity = new BigDecimal(grossQuantityWithDot);
            if (mGrossQuantity == null || mGrossQuantity.compareTo(parsedGrossQuantity) != 0) {
                mGrossQuantity = parsedGrossQuantity;
                updateOnGrossTareChange();
            }
        } catch (NumberFormatException ex) {
            Log.d(getClass().getName(), "Not a number: " + ex);
        }
    }

    /**
     * With TOTAL tare, the entry is the total and the package tare is total ÷ packages. With
     * PACKAGE tare, the entry is per package: zero or missing packages become 1, otherwise the
     * total is packages × entry. For example, 0.2 × 5 = 1.0.
     */
    @Override
    public void setTareQuantity(String tareQuantity) {
        try {
            String tareQuantityWithDot = tareQuantity.replace(',', '.');
            BigDecimal parsedTareQuantity = new BigDecimal(tareQuantityWithDot);
            if ((mTareType.equals(TareType.TOTAL) && (mTotalTareQuantity == null || mTotalTareQuantity.compareTo(parsedTareQuantity) != 0))) {
                mTotalTareQuantity = parsedTareQuantity;
                mPackageTareQuantity = mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : parsedTareQuantity.divide(mNumberOfPackages, MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
                updateOnGrossTareChange();
            } else if ((mTareType.equals(TareType.PACKAGE) && (mPackageTareQuantity == null || mPackageTareQuantity.compareTo(parsedTareQuantity) != 0))) {
                mPackageTareQuantity = parsedTareQuantity;
                if (mNumberOfPackages == null || mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0) {
                    mNumberOfPackages = BigDecimal.ONE;
                    updateOnPackageNumberChange();
                } else {
                    mTotalTareQuantity = mNumberOfPackages.multiply(mPackageTareQuantity);
                    updateOnGrossTareChange();
                }
            }
        } catch (NumberFormatException ex) {
            Log.d(getClass().getName(), "Not a number: " + ex);
        }
    }

    /**
     * An unchanged mass returns early. In scale mode, a new mass recalculates the quantity with
     * the last scale precision, or 3 when no precision is known yet.
     */
    @Override
    public void setMeasuredMass(String measuredMass) {
        try {
            String measuredMassWithDot = measuredMass.replace(',', '.');
            BigDecimal parsedMeasuredMass = new BigDecimal(measuredMassWithDot);
            if (mMeasuredMass == null || mMeasuredMass.compareTo(parsedMeasuredMass) != 0) {
                mMeasuredMass = parsedMeasuredMass;
            } else {
                return;
            }
            if (isScanWithScale()) {
                calculateVolume(mMeasuredMass, mScalePrecision == 0 ? DEFAULT_SCALE_PRECISION : mScalePrecision);
            }
        } catch (NumberFormatException ex) {
            Log.d(getClass().getName(), "Not a number: " + ex);
            getView().setScaleQuantity("0", false, false, false);
        }
    }

    /**
     * Has a side effect: besides answering the question, it switches the layout to GROSS_TARE_NET
     * for "kg" and to MEASURED_MASS_QUANTITY for anything else, including an empty unit.
     */
    private boolean isUnitOfMeasureForMass(String unitOfMeasure) {
        if (!StringUtils.isEmpty(unitOfMeasure) && unitOfMeasure.equalsIgnoreCase(UM_MASS)) {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.GROSS_TARE_NET);
            return true;
        } else {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY);
            return false;
        }
    }

    private void setGrossTareNetLayoutType(GrossTareNetLayoutType type) {
        mGrossTareNetLayoutType = type;
        getView().setGrossTareNetLayoutType(mGrossTareNetLayoutType);
    }

    @Override
    public GrossTareNetLayoutType getGrossTareNetLayoutType() {
        return mGrossTareNetLayoutType;
    }

    /**
     * A count of 1 uses the singular suffix text. After the count, the screen is positioned and
     * the maximum quantity loaded; an error stops both.
     */
    private void loadDistinctNumberOfEntries(boolean loadLastPosition) {
        addDisposable(appRepoFactory.getScanningRepo().getDistinctArticleCountForListSingle(mListId).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(distinctCount -> {
                            if (distinctCount.intValue() == 1) {
                                mDistinctNumberOfEntries = "(" + distinctCount + " artikl)";
                            } else {
                                mDistinctNumberOfEntries = "(" + distinctCount + " artikla)";
                            }
                            setToPosition(loadLastPosition);
                            loadMaximumAllowedQuantity();
                        }
                        , throwable -> {
                            Log.d(getClass().getName(), "Error getting list distinct count: " + throwable);
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_LIST_DISTINCT_COUNT, ExceptionType.ERROR);
                        }));
    }

    /**
     * true goes to the blank last slot, and false reloads the current position.
     */
    private void setToPosition(boolean loadLastPosition) {
        if (loadLastPosition) {
            itemPositionLast(false);
        } else {
            setPosition();
        }
    }

    /**
     * The parameter is a number string. An empty or missing value keeps the current limit,
     * and both the success and completion paths apply the input filters.
     */
    private void loadMaximumAllowedQuantity() {
        // The input filters are symmetric, from -max to +max, and use the same runnable that
        // saveScanning runs for out-of-range values.
        addDisposable(appRepoFactory.getParametersRepo().getMaximumAllowedQuantity().observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(maximumAllowedQuantity -> {
                            if (maximumAllowedQuantity.getVrijednost() != null && !maximumAllowedQuantity.getVrijednost().isEmpty()) {
                                mMaxAllowedQuantity = Double.parseDouble(maximumAllowedQuantity.getVrijednost());
                            }
                            getView().setQuantityInputFilters(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity);
                        }
                        , throwable -> {
                            Log.d(getClass().getName(), "Error getting maximum allowed mQuantity" + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_SCANNING_GETTING_MAX_QUANTITY_ALLOWED, ExceptionType.ERROR);
                        }, () -> getView().setQuantityInputFilters(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity)));
    }

    /**
     * Uses the same exclusive bound. With a maximum of 100, stepping 99 up to 100 is refused with
     * a warning. Only the quantity field is updated here, not the final quantity.
     */
    @Override
    public void addOne() {
        if (mQuantity.add(BigDecimal.ONE).doubleValue() < mMaxAllowedQuantity) {
            mQuantity = mQuantity.add(BigDecimal.ONE);
            getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
        } else {
            mWarningRunnableInvalidQuantity.run();
        }
    }

    @Override
    public void subtractOne() {
        if (mQuantity.subtract(BigDecimal.ONE).doubleValue() > (-mMaxAllowedQuantity)) {
            mQuantity = mQuantity.subtract(BigDecimal.ONE);
            getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
        } else {
            mWarningRunnableInvalidQuantity.run();
        }
    }

    /**
     * Leaving skips the scale gate, so back works while the scale is busy. On decline, setPosition
     * reloads the stored row before leaving. From a comparison, the compare screen is reopened
     * before the back action.
     */
    @Override
    public void onBackPressed(Runnable backPressedRunnable, boolean isFromComparison) {
        if (isFromComparison) {
            saveScanning(false, false, mSaveType, () -> {
                openExistingCompareDocumentActivity();
                backPressedRunnable.run();
            }, () -> {
                setPosition();
                openExistingCompareDocumentActivity();
                backPressedRunnable.run();
            });
        } else {
            saveScanning(false, false, mSaveType, backPressedRunnable, () -> {
                setPosition();
                backPressedRunnable.run();
            });
        }
    }

    /**
     * Formats a price by the configured method. The FOUR_TWO and FOUR_THREE cases pass their
     * enum's scale, and DEFAULT or any unmatched value formats with two decimals.
     */
    private String roundBySelectedRoundingMethod(Double price) {
        switch (mPricesRoundingMethodType) {
            case THREE:
                return BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(price);
            case THREE_TWO:
                return BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalIfNoZeros(price);
            case FOUR:
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalZeros(price);
            case FOUR_TWO:
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalIfNoZeros(price, PricesRoundingMethodType.FOUR_TWO.scale);
            case FOUR_THREE:
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalIfNoZeros(price, PricesRoundingMethodType.FOUR_THREE.scale);
            case DEFAULT:
            default:
                return BarAppNumberConversionUtils.getStringFromDoubleWithTwoDecimalZeros(price);
        }
    }

    /**
     * A non-empty comment while a comment is required turns the item into a free entry keyed by
     * the code field, or by "" when no article is attached. An empty comment on an empty item
     * marks the comment required and highlights the button.
     */
    @Override
    public void setCurrentComment(String comment) {
        if (!StringUtils.isEmpty(comment) && mCommentRequired) {
            if (mCurrentScannedItem.getArticleDb() == null) {
                mCurrentScannedItem.setAllToEmptyObjects("");
            } else {
                mCurrentScannedItem.setAllToEmptyObjects(getView().getCode());
            }
            getView().setHighlightCommentButton(false);
        } else if (mCurrentScannedItem.isEmpty()) {
            mCommentRequired = true;
            getView().setHighlightCommentButton(true);
        }
        setCommentImageVisibility(comment);
        mCurrentComment = comment;
    }

    @Override
    public void openExistingCompareDocumentActivity() {
        getView().openExistingCompareDocumentActivity();
    }

    private void setCommentImageVisibility(String comment) {
        getView().showHasCommentImageVisibility(!StringUtils.isEmpty(comment));
    }

    /**
     * Redraws the article name in the chosen form. In scale mode the name is written as the
     * comment instead, replacing the label set by loadArticleForScaleData.
     */
    @Override
    public void toggleShortArticleName(boolean showShortName) {
        mShowShortName = showShortName;
        if (!mCurrentScannedItem.isEmpty()) {
            String shortName = mShowShortName ? mCurrentScannedItem.getArticleDb().getKratkiNaziv() : mCurrentScannedItem.getArticleDb().getNaziv();
            if (!mIsScanWithScale) {
                getView().fillBasicArticleData(shortName,
                        mCurrentScannedItem.getArticleDb().getKategorija(),
                        mCurrentScannedItem.getArticleDb().getIdentSifra(),
                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()),
                        BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mCurrentScannedItem.getArticleDb().getKolArtUJmjReg()));
            } else {
                setCurrentComment(shortName);
            }
        }
    }

    @Override
    public void toggleCheckUp(boolean enableCheckUp) {
        mEnableCheckUp = enableCheckUp;
    }

    @Override
    public void toggleShowNavigationKeys(boolean showNavigationKeys) {
        getView().setNavigationKeysVisibility(showNavigationKeys);
    }


    @Override
    public void toggleShowLot(boolean showLot) {
        getView().setLotVisibility(showLot);
    }

    /**
     * Turning it on selects GROSS_TARE_NET. A later scan can still switch to the mass layout
     * through isUnitOfMeasureForMass when the base unit is not "kg".
     */
    @Override
    public void toggleGrossTareNet(boolean grossTareNet) {
        if (grossTareNet) {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.GROSS_TARE_NET);
        } else {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.DISABLED);
        }
    }

    @Override
    public void toggleScanWithScale(boolean useScale) {
        mIsScanWithScale = useScale;
        getView().setScanWithScale(useScale);
        getView().setConnectionWithScale(useScale);
    }

    /**
     * Sets the scale icon for the reported action and releases both scale flags before running the
     * follow-up. On CLOSE the icon depends on whether scale mode is still on.
     */
    @Override
    public void manageScaleConnectionStatusResponse(BluetoothScaleActionType scaleActionType, boolean isScaleResponseSuccessful, String userMessage, Runnable onResponseComplete) {
        switch (scaleActionType) {
            case CHECK:
                getView().setScaleIcon(BluetoothScaleStatus.DISCONNECTED);
                getView().showToast(userMessage, ViewUtils.CustomToastColor.RED);
                getView().setLoadingBarVisible(false);
                break;
            case OPEN:
                getView().setScaleIcon(BluetoothScaleStatus.CONNECTED);
                getView().showToast(userMessage, ViewUtils.CustomToastColor.DEFAULT);
                getView().setLoadingBarVisible(false);
                break;
            case CLOSE:
                if (mIsScanWithScale) {
                    getView().setScaleIcon(BluetoothScaleStatus.DISCONNECTED);
                } else {
                    getView().setScaleIcon(BluetoothScaleStatus.DISABLED);
                }
                getView().setLoadingBarVisible(false);
                getView().showToast(userMessage, ViewUtils.CustomToastColor.DEFAULT);
                break;
        }

        mIsWaitingForScaleResponse = false;
        mIsConnectingWithScale = false;

        if (onResponseComplete != null) {
            onResponseComplete.run();
        }
    }

    /**
     * A stable reading is written to the scale field and its precision is kept for
     * setMeasuredMass. An unstable reading zeroes the fields with a warning. A failed or missing
     * response asks the view to check the typed mass.
     */
    @Override
    public void manageScaleMassResponse(boolean isScaleResponseSuccessful, IfcDigitalScaleResponseData scaleResponse, int scalePrecision) {
        if (isScaleResponseSuccessful && scaleResponse != null) {
            getView().setScaleIcon(BluetoothScaleStatus.CONNECTED);
            if (Boolean.TRUE.equals(scaleResponse.isWeightStatusOk())) {
                getView().setScaleQuantity(scaleResponse.getMeasuredWeight().toString(), true, true, false);
                mScalePrecision = scalePrecision;
            } else {
                setQuantitiesToZero();
                getView().setLoadingBarVisible(false);
                getView().showToast(AppDictionary.INFO_SCANNING_WITH_SCALE_UNSTABLE_MASS, ViewUtils.CustomToastColor.RED);
            }
        } else {
            getView().checkInsertedMass(scalePrecision);
            getView().setLoadingBarVisible(false);
        }

        mIsWaitingForScaleResponse = false;
    }

    /**
     * In scale mode without a selected scale, the typed mass is checked at the default precision
     * or the follow-up runs; with no follow-up a warning toast shows instead.
     */
    @Override
    public void manageScaleNotSelectedResponse(boolean checkInsertedMass, Runnable onResponseComplete) {
        if (mIsScanWithScale) {
            getView().setScaleIcon(BluetoothScaleStatus.DISCONNECTED);
            if (checkInsertedMass) {
                getView().checkInsertedMass(DEFAULT_SCALE_PRECISION);
            } else {
                if (onResponseComplete == null) {
                    getView().showToast(AppDictionary.WARNING_SCANNING_WITH_SCALE_NOT_SELECTED, ViewUtils.CustomToastColor.RED);
                } else {
                    onResponseComplete.run();
                }

                getView().setLoadingBarVisible(false);
            }
        } else {
            getView().setScaleIcon(BluetoothScaleStatus.DISABLED);
            getView().setLoadingBarVisible(false);
        }
        mIsConnectingWithScale = false;
        mIsWaitingForScaleResponse = false;
    }

    /**
     * A timeout is reported as a short toast. Other errors open the error dialog. Both flags are
     * released either way so scanning can continue.
     */
    @Override
    public void manageScaleOnErrorResponse(String errorTitle, Throwable throwable, ExceptionType exceptionType) {
        if (throwable instanceof TimeoutException) {
            getView().showToast(errorTitle, ViewUtils.CustomToastColor.RED);
        } else {
            getView().showExpandableErrorDialog(throwable, errorTitle, exceptionType);
        }

        getView().setScaleIcon(BluetoothScaleStatus.DISCONNECTED);
        getView().setLoadingBarVisible(false);
        mIsConnectingWithScale = false;
        mIsWaitingForScaleResponse = false;
    }

    /**
     * Writes "0" only to the three view fields. The presenter's BigDecimal fields are not assigned
     * here.
     */
    private void setQuantitiesToZero() {
        getView().setQuantity("0", false);
        getView().setFinalQuantity("0");
        getView().setScaleQuantity("0", true, false, false);
    }

    /**
     * The connecting state is checked before the waiting state, so only one toast shows.
     */
    private boolean isWaitingForScale() {

        if (mIsConnectingWithScale) {
            getView().showToast(AppDictionary.INFO_SCANNING_WITH_SCALE_CONNECTING, ViewUtils.CustomToastColor.DEFAULT);
            return true;
        }
        if (mIsWaitingForScaleResponse) {
            getView().showToast(AppDictionary.INFO_SCANNING_WITH_SCALE_WAITING_FOR_RESPONSE, ViewUtils.CustomToastColor.DEFAULT);
            return true;
        }
        return false;
    }

    /**
     * In GROSS_TARE_NET the current quantity is taken as gross, and an article with zero packages
     * is set to one package. DISABLED only redisplays the quantity, and the mass layout does
     * nothing.
     */
    @Override
    public void checkCurrentQuantity() {
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
            if (!mCurrentScannedItem.isEmpty()) {
                if (mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0) {
                    mNumberOfPackages = BigDecimal.ONE;
                }
            }
            mGrossQuantity = mQuantity;
            updateOnGrossTareChange();
        } else if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
            getView().setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
        }
    }

    /**
     * Compares magnitudes, so a gross of -5 with tare 2 is valid and a tare of 6 is not. The check
     * applies only in the GROSS_TARE_NET layout.
     */
    @Override
    public boolean isTareValid() {
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0
                && Math.abs(mTotalTareQuantity.doubleValue()) > Math.abs(mGrossQuantity.doubleValue())) {
            mWarningRunnableInvalidTare.run();
            return false;
        }
        return true;
    }

    /**
     * A null item, code entity or EAN warns that nothing was scanned. An empty EAN gets its own
     * warning.
     */
    private boolean invalidScannedItemCode() {
        if (mCurrentScannedItem == null || mCurrentScannedItem.getArticleCodeDb() == null || mCurrentScannedItem.getArticleCodeDb().getEanKod() == null) {
            mWarningRunnableNoItemScanned.run();
            return true;
        } else if (mCurrentScannedItem.getArticleCodeDb().getEanKod().isEmpty()) {
            mWarningRunnableMissingEan.run();
            return true;
        }
        return false;
    }

    /**
     * Total tare = package tare × packages, and net = gross − total tare, both at four digits. For
     * example, 0.25 × 3 = 0.75, so a gross of 10 gives 9.25. The quantity follows the gross.
     */
    private void updateOnPackageNumberChange() {
        if (mGrossQuantity != null) {
            mQuantity = mGrossQuantity;
            if (mNumberOfPackages != null && mPackageTareQuantity != null) {
                mTotalTareQuantity = mPackageTareQuantity.multiply(mNumberOfPackages).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else {
                mTotalTareQuantity = BigDecimal.ZERO;
                mPackageTareQuantity = BigDecimal.ZERO;
            }
            mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue()).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
        }
        getView().setGrossTareNetQuantities(
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                true);
    }


    /**
     * Keeps the current total tare. For example, a gross of 12.5 with tare 0.5 gives a net of
     * 12.0000.
     */
    private void updateOnGrossTareChange() {
        if (mGrossQuantity != null) {
            mQuantity = mGrossQuantity;
            mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue()).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
        }
        getView().setGrossTareNetQuantities(
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                true);
    }

    /**
     * Runs the other way: gross = net + total tare. For example, 9 + 1.5 = 10.5. The quantity
     * follows the new gross.
     */
    private void updateOnFinalQuantityChange() {
        if (mGrossQuantity != null) {
            mGrossQuantity = BigDecimal.valueOf(mFinalQuantity.doubleValue() + mTotalTareQuantity.doubleValue()).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            mQuantity = mGrossQuantity;
        }
        getView().setGrossTareNetQuantities(
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                true);
    }

    @Override
    public void addCommentClicked() {
        getView().startCommentActivity();
    }

    @Override
    public String getCurrentComment() {
        return mCurrentComment;
    }

    /**
     * An untouched blank slot opens the list directly. Otherwise the row is saved first, moving on
     * only from the blank slot. The snapshot is then refreshed from the live values, so returning
     * to this row does not ask to save again.
     */
    @Override
    public void openScanningsListActivity() {
        if (isOnLastPosition() && StringUtils.isEmpty(mCurrentComment)
                && mQuantity.compareTo(BigDecimal.ZERO) == 0
                && mCurrentScannedItem.isEmpty()) {
            getView().openScanningListActivity(mListId);
        } else {
            saveScanning(isOnLastPosition(), false, mSaveType, () -> {
                if (!mCurrentScannedItem.isEmpty()) {
                    mLoadedScanningCode = mCurrentScannedItem.getArticleCodeDb().getEanKod();
                    mLoadedScanningComment = mCurrentComment;
                    mLoadedFinalQuantity = mFinalQuantity;
                    mLoadedQuantity = mQuantity;
                    mLoadedLot = getView().getLot();
                }
                getView().openScanningListActivity(mListId);
            }, () -> {
                setPosition();
                if (!mCurrentScannedItem.isEmpty()) {
                    mLoadedScanningCode = mCurrentScannedItem.getArticleCodeDb().getEanKod();
                    mLoadedScanningComment = mCurrentComment;
                    mLoadedFinalQuantity = mFinalQuantity;
                    mLoadedQuantity = mQuantity;
                    mLoadedLot = getView().getLot();
                }
                getView().openScanningListActivity(mListId);
            });
        }
    }


    /**
     * The check proceeds only when exactly one resource comes back for the list. Any other count
     * just hides the loading bar.
     */
    @Override
    public void getScanListDataThenCheckDocument(String appVersion) {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanningRepo().getSingleScanListDataResourceByListId(mListId).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListDataResource -> {
                            if (scanListDataResource.size() == 1) {
                                SingleScanListDataResource singleScanListDataResource = scanListDataResource.get(0);
                                checkDocument(scanListDataResource,
                                        singleScanListDataResource.getPs(),
                                        singleScanListDataResource.getMt(),
                                        singleScanListDataResource.getSifVrste(),
                                        singleScanListDataResource.getSifPartnera(),
                                        singleScanListDataResource.getSifLokacije(),
                                        singleScanListDataResource.getDocumentDate() != null ? singleScanListDataResource.getDocumentDate() : null,
                                        appVersion);
                            } else {
                                getView().setLoadingBarVisible(false);
                            }
                        }
                        , throwable -> {
                            Log.d(getClass().getName(), "error getting list scanListData by id " + mListId + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_LISTS_GETTING_LIST, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));
    }

    /**
     * The action code is sent as text.
     */
    private void checkDocument(List<SingleScanListDataResource> localScanList,
                               String ps,
                               String mt,
                               String sifVrste,
                               String sifPartnera,
                               String sifLokacije,
                               Date dokDatum,
                               String appVersion) {
        // Runs on the http scheduler with a new RestRepo. An InterruptedIOException is logged and
        // rethrown to reach the error handler, and a web server error offers the send option.
        getView().setLoadingBarVisible(true);
        ScanListDataResource scanListDataResourceUpload = new ScanListDataResource(localScanList);
        RestRepo restRepo = new RestRepo();
        addDisposable(Maybe.fromCallable(() -> {
                            try {
                                return restRepo.checkDocument(scanListDataResourceUpload, ps, mt, sifVrste, sifPartnera, sifLokacije, mActionCode + "", dokDatum, appVersion, null, CheckDocumentRequestType.SCANNING_DOCUMENT_REQUEST.value);
                            } catch (InterruptedIOException e) {
                                Log.d(getClass().getName(), "Error on checkDocument, interruptedIOException " + e);
                                throw e;
                            }
                        }
                ).observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.httpScheduler())
                        .subscribe(message -> {
                                    getView().showInfoDialog(message);
                                    getView().setLoadingBarVisible(false);
                                }
                                , throwable -> {
                                    Log.d(getClass().getName(), "error on checking document" + throwable);
                                    if (throwable instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(AppDictionary.ERROR_LIST_CHECK_DOCUMENT, throwable.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_LIST_CHECK_DOCUMENT, ExceptionType.ERROR);
                                    }
                                    getView().setLoadingBarVisible(false);
                                }, () -> getView().setLoadingBarVisible(false)));
    }

    /**
     * The regal is hidden only when the parameter equals "NE". A missing parameter shows it.
     */
    @Override
    public void loadRegalVisibility() {
        addDisposable(appRepoFactory.getParametersRepo().getRegalVisibilityParameterMaybe().observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(regalParam -> {
                            getView().setRegalVisibility(!StringUtils.equals(regalParam.getVrijednost(), "NE"));
                        }
                        , throwable -> {
                            Log.d(getClass().getName(), "error on getting regal visivility " + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_GETTING_REGAL_PARAMETER, ExceptionType.ERROR);
                        }, () -> getView().setRegalVisibility(true)));
    }

    /**
     * Guards against attaching the field listeners twice. The view reports activation back through
     * setAreListenersActive.
     */
    private void initListeners() {
        if (!mAreListenersActive) {
            getView().initListeners();
        }
    }

    /**
     * Builds a new filter from the current maximum, so filters requested after the parameter loads
     * use the loaded limit.
     */
    @Override
    public InputFilter[] getInputFilters() {
        return new InputFilter[]{new DecimalDigitsInputFilter(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity)};
    }

    @Override
    public int getListId() {
        return mListId;
    }

    /**
     * A code the template cannot parse is ignored. Otherwise the item is cleared, the five known
     * attribute keys, dates, QR tare and lot are copied, and a SKU replaces the scanned barcode.
     * The lookup then runs with fromQrCodeScan true so these values are kept.
     */
    @Override
    public void handleLotQrCodScanned(String barcode, String scan, String appVersion) {
        BarAppQrCode barAppQrCode = BarAppQrCodeParser.getInstance().build(scan);
        if (barAppQrCode != null) {
            mCurrentScannedItem.empty();
            for (Map.Entry<String, BarAppQrCodeEntity> entry : barAppQrCode.getCustomAttributes().entrySet()) {
                switch (entry.getKey()) {
                    case "VR_ATRIBUTA_01":
                        mCurrentScannedItem.setAttribute01(new Pair<>(entry.getValue().getLabel(), entry.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_02":
                        mCurrentScannedItem.setAttribute02(new Pair<>(entry.getValue().getLabel(), entry.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_03":
                        mCurrentScannedItem.setAttribute03(new Pair<>(entry.getValue().getLabel(), entry.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_04":
                        mCurrentScannedItem.setAttribute04(new Pair<>(entry.getValue().getLabel(), entry.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_05":
                        mCurrentScannedItem.setAttribute05(new Pair<>(entry.getValue().getLabel(), entry.getValue().getValue()));
                        break;
                }
            }

            getView().fillItemAttributes(mCurrentScannedItem.getScanListItemAttributes());

            mCurrentScannedItem.setLotProductionDate(barAppQrCode.getProductionDate());
            mCurrentScannedItem.setLotExpireDate(barAppQrCode.getExpireDate());
            mCurrentScannedItem.setQrCodeTare(barAppQrCode.getTareAsBigDecimal());

            getView().setLot(barAppQrCode.getLot());

            if (!StringUtils.isEmpty(barAppQrCode.getSku())) {
                barcode = barAppQrCode.getSku();
            }

            if (StringUtils.isEmpty(barcode)) {
                getView().showToast(AppDictionary.ERROR_SCANNING_DATA_FROM_QR_CODE, ViewUtils.CustomToastColor.RED);
            } else {
                getView().setCode(barcode);
                checkUpThenLoadArticleData(barcode, appVersion, true);
            }
        }
    }

    @Override
    public boolean isQrCodeScanned(String barcode) {
        // Delegates to the parser singleton, whose template is loaded by loadListContentQrCode.
        return BarAppQrCodeParser.getInstance().validate(barcode);
    }
}
