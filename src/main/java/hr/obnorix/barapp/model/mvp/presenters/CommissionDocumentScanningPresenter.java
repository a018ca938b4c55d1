/*
 * Presenter for a scanning screen that records, for one document, entries (scan list items) under
 * a selected document item or with no item. The constructor starts a chain that reads the document
 * row and then the save-type, rounding and tare parameters; startObservingEvents subscribes to
 * commission events from RxEventBus and chooses the first item. Each scanned code is resolved
 * against the local database into mCurrentScannedItem, and the quantity, final quantity, package,
 * gross, tare and measured-mass fields are kept in step with the view. Entries are addressed by a
 * 1-based position, where position mListSize + 1 is the empty slot for a new entry; moving away
 * from an entry may validate and save it first. Repository work runs on the database or HTTP
 * scheduler and results are observed on the Android main thread, with every subscription kept in
 * mDisposables until dispose().
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;
import android.util.Pair;

import androidx.room.EmptyResultSetException;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppResultTotalCountException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.SingleArticleRepo;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.repositories.CommissioningRepo;
import hr.obnorix.barapp.model.database.repositories.ParameterRepo;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.ScannedItem;
import hr.obnorix.barapp.model.enums.AllowDifferentItemScanned;
import hr.obnorix.barapp.model.enums.CheckDocumentRequestType;
import hr.obnorix.barapp.model.enums.CheckUpType;
import hr.obnorix.barapp.model.enums.CommissionDocumentTotalAmountType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.PricesRoundingMethodType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;
import hr.obnorix.barapp.model.enums.ScanningTransportItemStatus;
import hr.obnorix.barapp.model.enums.TareType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.commission.CommissionBakmazCodeConfirmedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionBakmazItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemCancelSelectEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemGoToNextItemEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemLongClickedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionNextItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionReloadItemEvent;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningView;
import hr.obnorix.barapp.utils.BarAppNumberConversionUtils;
import hr.obnorix.barapp.utils.SingleTaskExecutor;
import hr.obnorix.barapp.utils.ViewUtils;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCode;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCodeEntity;
import hr.obnorix.barapp.utils.barappqrcode.BarAppQrCodeParser;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import static hr.obnorix.barapp.utils.AppDictionary.*;

/**
 * The view must be non-null when the constructor runs, because it takes the context for all three
 * repositories from it.
 */
public class CommissionDocumentScanningPresenter implements IfcCommissionDocumentScanningPresenter {

    /**
     * This is stored as the quantity input method on every saved or updated entry.
     * loadDocumentData also looks for it, ignoring case, in the document's allowed input methods
     * and disables manual input when it is absent.
     */
    private static final String QUANTITY_INPUT_METHOD = "R";
    /**
     * Compared with an article's unit of measure, ignoring case, to choose the GROSS_TARE_NET
     * layout rather than MEASURED_MASS_QUANTITY.
     */
    private static final String UM_MASS = "kg";
    /**
     * Scale used for every BigDecimal divide and setScale here, all with HALF_UP, and passed to
     * the view's quantity input filters. For example, a tare of 1 over 3 packages gives 0.3333.
     */
    private static final int MAX_DIGITS_AFTER_DOT = 4;
    /**
     * Open bound on both sides: a quantity q is rejected when q >= max or q <= -max.
     * setMaximumAllowedQuantity replaces the default when the document supplies a value.
     */
    private double mMaxAllowedQuantity = 100000000;

    private boolean mShowShortName = false;
    private boolean mEnableCheckUp = false;
    private boolean mCommentRequired = true;
    /**
     * Set when the screen opens with document item id -1. The first CommissionItemSelectedEvent
     * then runs its item change without any save check, and the flag is cleared.
     */
    private boolean mIsFirstDocumentItemChange = false;
    private boolean mAllowDifferentQuantityScanned = true;
    /**
     * setFinalQuantity clears this when it writes a quantity back to the view with no article
     * scanned. The next setQuantity call then leaves mFinalQuantity as it is, sets the flag back
     * to true, and so skips exactly one recalculation.
     */
    private boolean mUpdateFinalQuantity = true;
    /**
     * True when the document's commissioning type is "TIP2". In this mode a fresh scan only posts
     * CommissionBakmazCodeConfirmedEvent, and the full lookup waits for the answering
     * CommissionBakmazItemSelectedEvent.
     */
    private boolean mIsBakmazScanningMode = true;
    /**
     * Set by the CommissionBakmazItemSelectedEvent handler so that its own loadArticleData call
     * does the full lookup instead of posting another confirm event. The full lookup clears it
     * again.
     */
    private boolean mBakmazModeArticleReceived = false;
    /**
     * Set after a successful save or update on a document item when no follow-up action was given,
     * outside Bakmaz mode or with input method "C". The next setToPosition then checks whether the
     * item's total is reached.
     */
    private boolean mCheckUpQuantity = false;
    /**
     * Set when a save or update is refused on its quantity while an event was passed in. The
     * item-selected handler reads it to keep the previous item's quantity and prices, then clears
     * it.
     */
    private boolean mIsSaveCanceled = false;
    /**
     * Set by the navigation methods. It suppresses the item-total check in
     * checkTotalQuantityForDocumentItem and allows the saved toast in saveNewScanning.
     */
    private boolean mSavedTroughNavigationButtons = false;
    private boolean mShowConfirmationOnSuccessfulSave = true;
    private boolean mIsFreeScanningAllowed = false;
    private boolean mIsTransportItemPalletDelivery = false;
    private boolean mCurrentScanListItemIsTransportItemPalletDelivery = false;
    private boolean mIsMeasuredMassMandatory = false;

    /**
     * Id of the entry shown at the current position. Updates and deletes use it, together with
     * that entry's rbr.
     */
    private int mCurrentScanListItemId;
    /**
     * 1-based position. The value mListSize + 1 is the empty slot for a new entry, and
     * isOnLastPosition tests for exactly that value.
     */
    private int mCurrentItemPosition;
    /**
     * Number of stored entries for the current item, as last read from the repository.
     */
    private int mListSize;

    /**
     * The mCurrentScanListItem transport fields describe the transport item stored with the entry
     * at the current position. emptyCurrentScanningData clears them when the new slot is shown.
     */
    private Double mCurrentScanListItemTransportItemEmptyMass;
    /**
     * The mTransportItem fields describe the screen's transport item, set in the constructor or
     * through setTransportItemData. They are written into every entry that is saved or updated.
     */
    private Double mTransportItemEmptyMass;
    private Double mDocumentItemInvoicePrice;
    private Double mDocumentItemPurchasePrice;
    /**
     * Quantity of the selected document item. Its sign chooses which bounds apply in the save
     * checks and in checkTotalQuantityForDocumentItem, and null skips those checks.
     */
    private Double mDocumentItemQuantity;
    /**
     * Sum already stored for the current code under the current item, loaded by
     * loadTotalQuantityScanned. The save bounds add the new final quantity to it.
     */
    private Double mTotalQuantityScannedForCurrentItem = 0.0;

    private String mTransportItemLabel;
    private String mCurrentComment = "";
    /**
     * Letters checked case-insensitively: "R" allows manual quantity input, "C" enables the
     * long-click fill and "S" is reported by isScanningInputAllowed. While it is null, none of
     * them match.
     */
    private String mAllowedInputMethod;
    /**
     * Input method stored with the entry. It is "R" after setPosition or a delete action, "C"
     * after a long-click fill, or the value loaded from a stored entry; "C" skips the default
     * quantity prefill.
     */
    private String mBarcodeInputMethod = "R"; // default
    /**
     * Ident code of the selected document item. Null means no item, and
     * isOnFreeScanningAndIsAllowed treats "-1" the same way.
     */
    private String mSelectedDocumentItemIdentSifra = null;
    /**
     * Suffix such as "(3 artikla)" that is appended to the position label when different
     * quantities are allowed.
     */
    private String mDistinctNumberOfEntries;
    private String mDocumentType;
    /**
     * mLoadedScanningCode and the other mLoaded fields are snapshots taken in
     * getArticleByCurrentPosition. isUpdateRequired compares the live values with them to decide
     * whether an update is needed.
     */
    private String mLoadedScanningCode;
    private String mLoadedScanningComment;
    /**
     * The part of the document's location value before the first "-", sent with the free-scanning
     * supplier price request.
     */
    private String mLocationCode;
    private String mPartnerCode;
    private String mLoadedLot;
    private String mCurrentScanListItemTransportItemLabel;

    /**
     * Live values of the entry being edited. In the GROSS_TARE_NET layout mQuantity mirrors the
     * gross quantity; in the other layouts mFinalQuantity is mQuantity times the article code's
     * getKolicinaJedinica.
     */
    private BigDecimal mQuantity = BigDecimal.ZERO;
    private BigDecimal mFinalQuantity = BigDecimal.ZERO;
    private BigDecimal mNumberOfPackages = BigDecimal.ZERO;
    private BigDecimal mGrossQuantity = BigDecimal.ZERO;
    private BigDecimal mTotalTareQuantity = BigDecimal.ZERO;
    private BigDecimal mPackageTareQuantity = BigDecimal.ZERO;
    private BigDecimal mMeasuredMass = BigDecimal.ZERO;
    private BigDecimal mLoadedScanningQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedScanningFinalQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedNumberOfPackages = BigDecimal.ZERO;
    private BigDecimal mLoadedGrossQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedTotalTareQuantity = BigDecimal.ZERO;
    private BigDecimal mLoadedMeasuredMass = BigDecimal.ZERO;

    /**
     * These settings keep the defaults below until the load chain replaces them from the document
     * and the parameter table.
     */
    private ScanningSaveType mSaveType = ScanningSaveType.DEFAULT;
    private PricesRoundingMethodType mPricesRoundingMethodType = PricesRoundingMethodType.DEFAULT;
    private AllowDifferentItemScanned mAllowDifferentItemScanned = AllowDifferentItemScanned.YES;
    private CommissionDocumentTotalAmountType mCommissionDocumentTotalAmountType = CommissionDocumentTotalAmountType.DEFAULT;
    private TareType mTareType = TareType.TOTAL;
    private GrossTareNetLayoutType mGrossTareNetLayoutType = GrossTareNetLayoutType.DISABLED;

    private final CommissioningRepo mCommissioningRepo;
    private final ParameterRepo mParameterRepo;
    /**
     * Schedulers.from wraps the executor services from SingleTaskExecutor, so database and HTTP
     * work run on separate executors.
     */
    private final Scheduler mDbScheduler;
    private final Scheduler mHttpScheduler;
    private final IfcCommissionDocumentScanningView mView;
    /**
     * Every subscription goes in here through addDisposable, which first drops the ones already
     * disposed, so dispose() can cancel all pending work.
     */
    private final List<Disposable> mDisposables;
    private final SingleArticleRepo mSingleArticleRepo;

    /**
     * Ident codes of the selected item's substitute articles. The list is refilled asynchronously
     * each time the item code loads, and substitute checks see it empty until the query returns.
     */
    private final List<String> mSubstituteArticlesCodeList;

    private final int mDocumentId;
    private final String mPs;
    private final String mMt;

    /**
     * Rbr of the entry to open first. loadScannedArticles applies it once through
     * setStartPosition, after which it is null; while it is set, commissionItemChanged does not
     * jump to the new slot.
     */
    private Integer mStartRbr;
    private Integer mDocumentItemId;
    private Integer mCurrentScanListItemTransportItemId;
    private Integer mTransportItemId;

    private final String mAppVersion;
    private final int mActionCode;
    /**
     * Each of these runnables wraps a fixed view warning, so the same action can be run here or
     * handed to the view's input filters.
     */
    private final Runnable mWarningRunnableInvalidQuantity;
    private final Runnable mWarningRunnableInvalidTare;
    private final Runnable mWarningInvalidPalletDeliveryMass;
    private final Runnable mWarningInvalidPalletDeliveryScanning;
    private final Runnable mWarningRunnableNoItemScanned;
    private final Runnable mWarningRunnableMissingEan;
    private final Runnable mWarningRunnableMandatoryMass;

    private final ScannedItem mCurrentScannedItem;
    /**
     * Non-null when the entry at the current position must not be changed under the current
     * transport item. A long click then runs this warning instead of filling the fields.
     */
    private Runnable mWarningRunnableTransportItem;
    /**
     * Entries of the current item in the order the repository returns them. The entry at position
     * p is at index p - 1.
     */
    private List<ScanListItemDb> mScannedItems;


    /**
     * Stores the document, item and transport settings and builds the repositories and schedulers.
     * It then starts the settings load chain, while event handling waits for startObservingEvents.
     */
    public CommissionDocumentScanningPresenter(int documentId, Integer documentItemId, String ps, String mt,
                                               Integer startRbr, Integer transportItemId, String transportItemName, Double transportItemMass, boolean isTransportItemPalletDelivery,
                                               IfcCommissionDocumentScanningView view, String appVersion, int actionCode) {
        mDocumentId = documentId;
        mPs = ps;
        mMt = mt;
        mView = view;
        mDisposables = new ArrayList<>();
        mDbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
        mHttpScheduler = Schedulers.from(SingleTaskExecutor.getForHttpExecutorService());
        mCurrentScannedItem = new ScannedItem();

        mCommissioningRepo = new CommissioningRepo(view.getContext());
        mSingleArticleRepo = new SingleArticleRepo(view.getContext());
        mParameterRepo = new ParameterRepo(view.getContext());
        mScannedItems = new ArrayList<>();
        mSubstituteArticlesCodeList = new ArrayList<>();

        mStartRbr = startRbr;
        mDocumentItemId = documentItemId;
        mTransportItemId = transportItemId;
        mTransportItemEmptyMass = transportItemMass;
        mTransportItemLabel = transportItemName;
        mIsTransportItemPalletDelivery = isTransportItemPalletDelivery;
        mAppVersion = appVersion;
        mActionCode = actionCode;
        mWarningRunnableInvalidQuantity = () -> view.runWarning(SCANNING_QUANTITY_OUT_OF_BOUNDS);
        mWarningRunnableInvalidTare = () -> view.runWarning(WARNING_COMMISSION_SCANNING_TARE_BIGGER_THEN_GROSS_QUANTITY);
        mWarningInvalidPalletDeliveryMass = () -> view.runWarning(WARNING_COMMISSION_SCANNING_INVALID_PALLET_DELIVERY_MASS);
        mWarningInvalidPalletDeliveryScanning = () -> view.runWarning(WARNING_COMMISSION_SCANNING_INVALID_PALLET_DELIVERY_SCANNING);
        mWarningRunnableNoItemScanned = () -> view.runWarning(WARNING_SCANNING_NO_ITEM_SCANNED);
        mWarningRunnableMissingEan = () -> view.runWarning(WARNING_SCANNING_MISSING_EAN);
        mWarningRunnableMandatoryMass = () -> view.runWarning(WARNING_COMMISSION_SCANNING_MANDATORY_MEASURED_MASS);

        mWarningRunnableTransportItem = null;

        // Starts the chain document, then save type, then rounding method, then tare type. Each
        // step starts the next even after an error, so later parameters still load.
        loadDocumentData();
    }

    @Override
    public void loadPreferences(boolean showConfirmationOnSuccessfulSave) {
        mShowConfirmationOnSuccessfulSave = showConfirmationOnSuccessfulSave;
    }

    /**
     * Each call adds another event-bus subscription, so this is meant to run once. Events are
     * subscribed before setUpScanning starts loading the first item.
     */
    @Override
    public void startObservingEvents() {
        observeCommissionEvents();
        setUpScanning();
    }

    @Override
    public ScanningSaveType getSaveType() {
        return mSaveType;
    }

    @Override
    public void setTransportItemData(Integer transportItemId, String transportItemName, Double transportItemMass, boolean isTransportItemPalletDelivery) {
        mTransportItemId = transportItemId;
        mTransportItemLabel = transportItemName;
        mIsTransportItemPalletDelivery = isTransportItemPalletDelivery;
        mTransportItemEmptyMass = transportItemMass;
    }

    /**
     * Reads the document row and derives the input methods, item rules, free scanning, mode,
     * quantity rule, amount type, partner and location codes, QR template and mass requirement
     * from it.
     */
    private void loadDocumentData() {
        addDisposable(
                mCommissioningRepo.getDocumentForIdSingle(mDocumentId)
                        .subscribeOn(mDbScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                commissionDocumentDb -> {
                                    mAllowedInputMethod = commissionDocumentDb.getDopustTipoviUpisa();
                                    // containsIgnoreCase returns false for a null string, so a
                                    // document without allowed input methods also disables manual
                                    // input.
                                    if (!StringUtils.containsIgnoreCase(mAllowedInputMethod, QUANTITY_INPUT_METHOD)) {
                                        mView.disableManualInput();
                                    }
                                    mAllowDifferentItemScanned = AllowDifferentItemScanned.getValueFromString(commissionDocumentDb.getDopustZamjenaIdent());
                                    // These flags are true only for an exact match of the stored
                                    // string; a null column gives false.
                                    mIsFreeScanningAllowed = StringUtils.equals(commissionDocumentDb.getAllowFreeScanning(), "DA");
                                    mIsBakmazScanningMode = StringUtils.equals(commissionDocumentDb.getCommissioningType(), "TIP2");
                                    mAllowDifferentQuantityScanned = StringUtils.equals(commissionDocumentDb.getDopustRazlicitaKol(), "DA");
                                    // When the column is null, the amount type stays DEFAULT,
                                    // which sends fresh scans down the plain totals path in
                                    // loadArticleData.
                                    if (commissionDocumentDb.getTotalAmountType() != null) {
                                        mCommissionDocumentTotalAmountType = CommissionDocumentTotalAmountType.setByValue(commissionDocumentDb.getTotalAmountType());
                                    }
                                    mDocumentType = commissionDocumentDb.getVd();
                                    if (commissionDocumentDb.getPartner() != null) {
                                        // Keeps the text before the first "-": "123-Name" gives
                                        // "123", and a value without "-" is kept whole.
                                        mPartnerCode = StringUtils.substringBefore(commissionDocumentDb.getPartner(), "-");
                                    }
                                    if (commissionDocumentDb.getSjediste() != null) {
                                        mLocationCode = StringUtils.substringBefore(commissionDocumentDb.getSjediste(), "-");
                                    }
                                    if (commissionDocumentDb.getContentQrCode() != null) {
                                        // Loads the template into the shared parser singleton.
                                        // handleLotQrCodScanned and the attribute labels in
                                        // getArticleByCurrentPosition both read from it.
                                        BarAppQrCodeParser.getInstance().loadTemplate(commissionDocumentDb.getContentQrCode());
                                    }
                                    mIsMeasuredMassMandatory = commissionDocumentDb.areGrossQuantityAndMassMandatory();
                                    loadScanningSaveType();
                                },
                                throwable -> {
                                    Log.d(getClass().getName(), "Error getting document to check allowed input method");
                                    mView.showExpandableErrorDialog(throwable, ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_DATA, ExceptionType.ERROR);
                                    loadScanningSaveType();
                                }
                        )
        );
    }

    /**
     * The Maybe can succeed, fail or complete empty when no parameter row exists, and all three
     * continue to loadPricesRoundingMethod.
     */
    private void loadScanningSaveType() {
        addDisposable(
                mParameterRepo.getScanningSaveTypeMaybe()
                        .subscribeOn(mDbScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                saveType -> {
                                    if (saveType.getVrijednost() != null) {
                                        // Only "1", "2" and "3" are mapped. Any other value, or
                                        // null, keeps the current save type.
                                        switch (saveType.getVrijednost()) {
                                            case "1": {
                                                mSaveType = ScanningSaveType.DEFAULT;
                                                break;
                                            }
                                            case "2": {
                                                mSaveType = ScanningSaveType.ALERT_ON_SAVE;
                                                break;
                                            }
                                            case "3": {
                                                mSaveType = ScanningSaveType.AUTO_SAVE;
                                                break;
                                            }
                                        }
                                    }
                                    loadPricesRoundingMethod();
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error on loading save type: " + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_LOADING_SAVE_TYPE, ExceptionType.ERROR);
                                    loadPricesRoundingMethod();
                                },
                                this::loadPricesRoundingMethod
                        )
        );
    }

    /**
     * Chooses the rounding used for the price in openScanningDetails. Success, error and empty
     * completion all continue to loadTareType.
     */
    private void loadPricesRoundingMethod() {
        addDisposable(
                mParameterRepo.getPricesRoundingMethodMaybe()
                        .subscribeOn(mDbScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                parameterDb -> {
                                    mPricesRoundingMethodType = PricesRoundingMethodType.setByValue(parameterDb.getVrijednost());
                                    loadTareType();
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error on loading prices rounding method " + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_GETTING_PRICES_ROUNDING_METHOD_PARAMETER, ExceptionType.ERROR);
                                    loadTareType();
                                },
                                this::loadTareType
                        )
        );
    }


    /**
     * Last step of the chain, so an empty result just keeps TOTAL and nothing follows.
     */
    private void loadTareType() {
        addDisposable(
                mParameterRepo.getTareTypeMaybe()
                        .subscribeOn(mDbScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(parameterDb -> {
                            // The value is compared with each enum's own value. A value matching
                            // neither keeps the current tare type.
                            if (parameterDb.getVrijednost().equals(TareType.TOTAL.getValue())) {
                                mTareType = TareType.TOTAL;
                            } else if (parameterDb.getVrijednost().equals(TareType.PACKAGE.getValue())) {
                                mTareType = TareType.PACKAGE;
                            }
                        }, e -> {
                            Log.d(getClass().getName(), "Error on loading tare type " + e.toString());
                            mView.showExpandableErrorDialog(e, ERROR_GETTING_TARE_TYPE_PARAMETER, ExceptionType.ERROR);
                        })
        );
    }

    /**
     * Chooses the first item. A null id means scanning with no item; -1 waits for the first
     * selection event; any other id is read to learn whether it has a lot.
     * checkIfSizeChangedAndReloadList also runs this again.
     */
    private void setUpScanning() {
        if (mDocumentItemId == null) {
            commissionItemChanged(mDocumentItemId, false);
        } else if (mDocumentItemId == -1) {
            // Nothing is loaded here. The flag lets the first CommissionItemSelectedEvent switch
            // items without a save check.
            mIsFirstDocumentItemChange = true;
        } else {
            addDisposable(
                    mCommissioningRepo.getDocumentItemWithId(mDocumentId, mDocumentItemId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    documentItemDb -> {
                                        commissionItemChanged(mDocumentItemId, !StringUtils.isEmpty(documentItemDb.getLot()));
                                    },
                                    e -> {
                                        Log.d(getClass().getName(), "error getting document item: " + e.toString());
                                        mView.showExpandableErrorDialog(e, ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEM, ExceptionType.ERROR);
                                    }
                            )
            );
        }
    }

    /**
     * Handles four event types on the main thread: an item selected in the list, a long click on
     * an item, a Bakmaz item selection and a jump to the next item.
     */
    private void observeCommissionEvents() {
        addDisposable(RxEventBus.getDefault().observeEvents(CommissionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        event -> {
                            if (event instanceof CommissionItemSelectedEvent) {
                                CommissionItemSelectedEvent commissionEvent = (CommissionItemSelectedEvent) event;
                                Integer selectedItemId = commissionEvent.getSelectedItemId();
                                boolean hasLot = commissionEvent.hasLot();
                                // The same change runs on save and on decline, so the item
                                // switches once the user has answered. The cancel event is posted
                                // back when validation or a bound check keeps the user on the
                                // entry.
                                saveScanningOnChange(
                                        () -> commissionItemChanged(selectedItemId, hasLot),
                                        () -> commissionItemChanged(selectedItemId, hasLot),
                                        new CommissionItemCancelSelectEvent(),
                                        mSaveType);
                                // The event's quantity and prices are taken unless the call above
                                // refused the save and set the flag. Clearing the flag here makes
                                // it apply to this one event.
                                if (!mIsSaveCanceled) {
                                    mDocumentItemQuantity = commissionEvent.getQuantity();
                                    mDocumentItemPurchasePrice = commissionEvent.getDocumentItemPurchasePrice();
                                    mDocumentItemInvoicePrice = commissionEvent.getDocumentItemInvoicePrice();
                                } else {
                                    mIsSaveCanceled = false;
                                }
                                mView.hideSoftKeyboard();
                            } else if (event instanceof CommissionItemLongClickedEvent && StringUtils.containsIgnoreCase(mAllowedInputMethod, "C")) {
                                CommissionItemLongClickedEvent eventLongTapped = (CommissionItemLongClickedEvent) event;
                                String um = eventLongTapped.getUm();

                                // When the entry shown belongs to another transport item, or
                                // cannot be updated under the current one, only that warning runs.
                                if (mWarningRunnableTransportItem != null) {
                                    mWarningRunnableTransportItem.run();
                                } else {
                                    mView.setCode(eventLongTapped.getEanCode());
                                    if (!StringUtils.isEmpty(eventLongTapped.getLot())) {
                                        mView.setLot(eventLongTapped.getLot());
                                    }
                                    // Marks the entry as filled by long click before the view's
                                    // confirm action runs, so setCurrentScannedItemData skips the
                                    // default quantity prefill.
                                    setBarcodeInputMethod("C");
                                    mView.triggerConfirmButton();

                                    // An event quantity outside the allowed range is replaced by
                                    // 1. With the default maximum of 100000000, a quantity of
                                    // 100000000 is shown as 1.
                                    if (eventLongTapped.getQuantity() >= mMaxAllowedQuantity || eventLongTapped.getQuantity() <= -mMaxAllowedQuantity) {
                                        // compareTo on an enum compares declaration order, so 0
                                        // means the layout is exactly DISABLED.
                                        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
                                            mView.setQuantity(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0), false);
                                        } else if (isUnitOfMeasureForMass(um)) {
                                            mView.setGrossTareNetQuantities(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                    false);
                                        } else {
                                            mView.setMeasuredMassQuantityQuantities(
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mIsTransportItemPalletDelivery ? -mTransportItemEmptyMass : 0.0),
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0));
                                        }
                                    } else {
                                        // The decimal comma is turned into a dot so that the later
                                        // BigDecimal parsing accepts the text.
                                        String quantityText = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(eventLongTapped.getQuantity()).replace(',', '.');
                                        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
                                            mView.setQuantity(quantityText, false);
                                        } else if (isUnitOfMeasureForMass(um)) {
                                            // For a mass unit only mFinalQuantity is set, and
                                            // nothing is written to the view here. In a pallet
                                            // delivery the empty mass is subtracted: 250 with an
                                            // empty mass of 20 gives 230.
                                            mFinalQuantity = mIsTransportItemPalletDelivery ? BigDecimal.valueOf(eventLongTapped.getQuantity() - mTransportItemEmptyMass) : BigDecimal.valueOf(eventLongTapped.getQuantity());
                                        } else {
                                            mView.setMeasuredMassQuantityQuantities(
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                    quantityText);
                                        }
                                    }
                                    mView.setFocusOnQuantity();
                                }

                            } else if (event instanceof CommissionBakmazItemSelectedEvent) {
                                // When the selected item changed, its id, code, quantity and
                                // prices are taken over and its substitutes and entries reloaded.
                                // The received flag then makes loadArticleData do the full lookup
                                // of the code the user entered.
                                CommissionBakmazItemSelectedEvent kEvent = (CommissionBakmazItemSelectedEvent) event;
                                if (kEvent.isItemChanged()) {
                                    mDocumentItemId = kEvent.getSelectedItemId();
                                    mSelectedDocumentItemIdentSifra = kEvent.getItemIdentSifra();
                                    mDocumentItemQuantity = kEvent.getQuantity();
                                    mDocumentItemPurchasePrice = kEvent.getDocumentItemPurchasePrice();
                                    mDocumentItemInvoicePrice = kEvent.getDocumentItemInvoicePrice();
                                    loadSubstituteArticlesList();
                                    loadListBakmazMode();
                                }
                                mBakmazModeArticleReceived = true;

                                loadArticleData(kEvent.getEanCodeUserInput(), false);
                            } else if (event instanceof CommissionNextItemSelectedEvent) {
                                // Unlike the item-selected event, this switch runs without any
                                // save check.
                                CommissionNextItemSelectedEvent kEvent = (CommissionNextItemSelectedEvent) event;
                                commissionItemChanged(kEvent.getSelectedItemId(), kEvent.hasLot());

                                mDocumentItemQuantity = kEvent.getQuantity();
                                mDocumentItemPurchasePrice = kEvent.getDocumentItemPurchasePrice();
                                mDocumentItemInvoicePrice = kEvent.getDocumentItemInvoicePrice();
                                mView.hideSoftKeyboard();
                            }
                        }
                )
        );
    }

    /**
     * Resets the current entry and reloads the item's code, substitutes and entries. Unless a
     * start rbr is pending, the list size is read with a jump to the new slot.
     */
    private void commissionItemChanged(Integer selectedItemId, boolean hasLot) {
        mDocumentItemId = selectedItemId;
        // With no item there is no code to compare, so the selected code and the substitute list
        // are cleared right away instead of being queried.
        if (selectedItemId == null) {
            mSelectedDocumentItemIdentSifra = null;
            mSubstituteArticlesCodeList.clear();
        } else {
            loadDocumentItemCode();
        }

        emptyCurrentScanningData();
        if (mStartRbr == null) {
            loadListSize(true);
        }
        // loadScannedArticles also calls loadListSize(false) once its list arrives, so the list
        // size is read twice when no start rbr is pending.
        loadScannedArticles();
    }

    /**
     * The list is cleared at once and filled when the query returns, so until then substitute
     * checks find nothing.
     */
    private void loadSubstituteArticlesList() {
        mSubstituteArticlesCodeList.clear();

        addDisposable(
                mCommissioningRepo.getSubstituteArticlesListForArticle(mSelectedDocumentItemIdentSifra)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                (List<String> list) -> {
                                    mSubstituteArticlesCodeList.addAll(list);
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error getting substitute articles: " + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_COMMISSION_DOCUMENT_GETTING_SUBSTITUTE_ARTICLES, ExceptionType.ERROR);
                                }
                        )
        );
    }

    /**
     * Reads the item's ident code, then reloads the substitute list for that code. The substitutes
     * can only be queried once the code is known.
     */
    private void loadDocumentItemCode() {
        addDisposable(
                mCommissioningRepo.getDocumentItemWithId(mDocumentId, mDocumentItemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(documentItemDb -> {
                                    mSelectedDocumentItemIdentSifra = documentItemDb.getIdentSifra();

                                    loadSubstituteArticlesList();

                                },
                                e -> {
                                    Log.d(getClass().getName(), "error getting document item code: " + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEM, ExceptionType.ERROR);
                                }
                        )
        );
    }


    /**
     * Skipped while mListSize is 0. When the stored size differs from the cached one, the current
     * item is set up again.
     */
    @Override
    public void checkIfSizeChangedAndReloadList() {
        if (mListSize != 0) {
            addDisposable(
                    mCommissioningRepo.getListSize(mDocumentId, mDocumentItemId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    size -> {
                                        if (size != mListSize) {
                                            setUpScanning();
                                        }
                                    },
                                    e -> {
                                        Log.d(getClass().getName(), "Error getting list size" + e.toString());
                                        mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_LIST_SIZE, ExceptionType.ERROR);
                                    }
                            )
            );
        }
    }

    @Override
    public void checkUpThenLoadArticleData(String eanCode, String appVersion) {
        checkUpThenLoadArticleData(eanCode, appVersion, false);
    }

    /**
     * isQrCodeScan true keeps the lot and the attributes that handleLotQrCodScanned has just put
     * on the current item.
     */
    private void checkUpThenLoadArticleData(String eanCode, String appVersion, boolean isQrCodeScan) {
        mView.setLoadingBarVisible(true);
        if (!isQrCodeScan) {
            mCurrentScannedItem.empty();
            mView.setLot(null);
        }

        // With check-up enabled, compareArticleToLocalDbs runs on the database scheduler before
        // the lookup. Every outcome still leads to loadArticleData; only the message shown
        // differs.
        if (mEnableCheckUp) {
            mView.emptyFields(false, false);
            addDisposable(
                    Completable.fromAction(
                            () -> {
                                try {
                                    mSingleArticleRepo.compareArticleToLocalDbs(mPs, mMt, eanCode, appVersion, CheckUpType.INSERT);
                                } catch (InterruptedIOException e) {
                                    Log.d(getClass().getName(), "Error checking article from database checkUpFromDatabase, interruptedIOException " + e);
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> mView.setLoadingBarVisible(false));
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    () -> loadArticleData(eanCode, false), // on complete
                                    e -> {
                                        Log.d(getClass().getName(), "Error getting article checkUpFromDatabase " + e.toString());
                                        // A BarAppPingException is logged but shows no dialog
                                        // before the lookup goes on.
                                        if (e instanceof BarAppPingException) {
                                            loadArticleData(eanCode, false);
                                        } else if (e instanceof BarAppResultTotalCountException) {
                                            mView.showExpandableErrorDialog(e, ERROR_SCANNING_TOTAL_RESULT_COUNT, ExceptionType.ERROR);
                                            loadArticleData(eanCode, false);
                                        } else if (e instanceof BarAppWebServerException) {
                                            mView.showDialogWithSendOption(ERROR_SCANNING_CHECK_UP_FROM_DATABASE, e.getMessage());
                                            loadArticleData(eanCode, false);
                                        } else {
                                            mView.showExpandableErrorDialog(e, ERROR_SCANNING_CHECK_UP_FROM_DATABASE, ExceptionType.ERROR);
                                            loadArticleData(eanCode, false);
                                        }
                                    }
                            )
            );
        } else {
            loadArticleData(eanCode, false);
        }
    }

    /**
     * Looks up a code and applies it to the current entry. existingScanning is true when a stored
     * entry is shown again; it suppresses sounds, quantity prefills and the duplicate check, and
     * evaluates the transport status instead.
     */
    private void loadArticleData(String eanCode, boolean existingScanning) {

        // Bakmaz mode with a fresh scan only resolves the ident code (empty when unknown) and
        // posts CommissionBakmazCodeConfirmedEvent. The loading bar is hidden before the query
        // returns.
        if (mIsBakmazScanningMode && !existingScanning && !mBakmazModeArticleReceived) {
            addDisposable(
                    mCommissioningRepo.getFullArticleDataSingle(eanCode, mPs, mMt)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    fullArticleDb -> {
                                        String identSifra = "";
                                        if (fullArticleDb != null && fullArticleDb.getArticleDb() != null) {
                                            identSifra = fullArticleDb.getArticleDb().getIdentSifra();
                                        }

                                        RxEventBus.getDefault().post(new CommissionBakmazCodeConfirmedEvent(identSifra, eanCode, mAllowDifferentItemScanned.isSubstitute()));
                                    },
                                    e -> {
                                        RxEventBus.getDefault().post(new CommissionBakmazCodeConfirmedEvent("", eanCode, mAllowDifferentItemScanned.isSubstitute()));
                                    }
                            )
            );
            mView.setLoadingBarVisible(false);
            return;
        }


        // Clearing the flag means the next fresh scan in Bakmaz mode goes through the confirm
        // event again.
        mBakmazModeArticleReceived = false;
        addDisposable(
                mCommissioningRepo.getFullArticleDataSingle(eanCode, mPs, mMt)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                fullArticleDb -> {
                                    // A scan is refused only when different items are not always
                                    // allowed, the code differs from the selected item's, it is
                                    // not an allowed substitute and free scanning does not apply.
                                    // For example, in NO mode with item "A" selected, scanning "B"
                                    // is refused.
                                    if (!mAllowDifferentItemScanned.isYes()) {
                                        if (mSelectedDocumentItemIdentSifra == null || !mSelectedDocumentItemIdentSifra.equals(fullArticleDb.getArticleDb().getIdentSifra())) {
                                            if (!(mAllowDifferentItemScanned.isSubstitute() && mSelectedDocumentItemIdentSifra != null && mSubstituteArticlesCodeList.contains(fullArticleDb.getArticleDb().getIdentSifra()))) {
                                                if (!isOnFreeScanningAndIsAllowed()) {
                                                    if (!existingScanning) {
                                                        mView.playErrorSound();
                                                    }
                                                    mView.setArticleName("");
                                                    mView.setHighlightArticleNotFoundText(false);
                                                    mView.showToast(WARNING_COMMISSION_SCANNING_DIFFERENT_ITEM_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                                                    mView.setLoadingBarVisible(false);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    if (!existingScanning) {
                                        // A package code whose getKolicinaJedinica is above 1, or
                                        // a weight EAN, gets a warning and the error sound. Any
                                        // other code plays the found sound.
                                        if (fullArticleDb.getArticleCodeDb() != null && fullArticleDb.getArticleCodeDb().getKolicinaJedinica() > 1) {
                                            mView.showScannedPackageCodeWarning(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticleDb.getArticleCodeDb().getKolicinaJedinica()));
                                            mView.playErrorSound();
                                        } else if (fullArticleDb.getWeightEanQuantity() != null) {
                                            mView.showScannedWeightEanCodeWarning(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(fullArticleDb.getWeightEanQuantity()), fullArticleDb.getArticleDb().getOsnovnaJMJ());
                                            mView.playErrorSound();
                                        } else {
                                            mView.playArticleFoundSound();
                                        }
                                    }

                                    setCurrentScannedItemData(fullArticleDb, fullArticleDb.getWeightEanQuantity(), existingScanning);

                                    // Fresh scans with no item under a non-DEFAULT amount type
                                    // first fetch the supplier price, and that call then loads the
                                    // totals. All other cases load the totals directly.
                                    if (mDocumentItemId != null || mCommissionDocumentTotalAmountType.equals(CommissionDocumentTotalAmountType.DEFAULT) || existingScanning) {
                                        loadTotalQuantityScanned(fullArticleDb.getArticleCodeDb().getArtiklRtKod(), existingScanning);
                                    } else {
                                        getFreeScanningSupplierPrice(fullArticleDb.getArticleCodeDb().getArtiklRtKod());
                                    }

                                    mView.setLoadingBarVisible(false);
                                },
                                e -> {
                                    // A failed lookup clears the lot and every QR-derived field,
                                    // so no data from an earlier scan is saved with this code.
                                    mView.setLoadingBarVisible(false);
                                    if (!existingScanning) {
                                        mView.playErrorSound();
                                    }

                                    mView.setLot(null);
                                    mCurrentScannedItem.setLotExpireDate(null);
                                    mCurrentScannedItem.setLotProductionDate(null);
                                    mCurrentScannedItem.setAttribute01(null);
                                    mCurrentScannedItem.setAttribute02(null);
                                    mCurrentScannedItem.setAttribute03(null);
                                    mCurrentScannedItem.setAttribute04(null);
                                    mCurrentScannedItem.setAttribute05(null);
                                    mCurrentScannedItem.setQrCodeTare(null);

                                    if (e instanceof BarAppArticleNotFoundException) {
                                        // When items are restricted and free scanning does not
                                        // apply, the code is only reported: as a different item
                                        // when it differs from the selected item's code, otherwise
                                        // as not found.
                                        if (!mAllowDifferentItemScanned.isYes() && !isOnFreeScanningAndIsAllowed()) {
                                            if (mSelectedDocumentItemIdentSifra != null && !mSelectedDocumentItemIdentSifra.equals(eanCode)) {
                                                mView.setArticleName("");
                                                mView.setHighlightArticleNotFoundText(false);
                                                mView.showToast(WARNING_COMMISSION_SCANNING_DIFFERENT_ITEM_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                                            } else {
                                                mView.setArticleName(SCANNING_ARTICLE_NOT_FOUND);
                                                mView.setHighlightArticleNotFoundText(true);
                                            }
                                        } else {
                                            // Otherwise the code is accepted as an unknown article
                                            // with placeholder objects. A comment then becomes
                                            // required, and the comment button is highlighted
                                            // while none is entered.
                                            mCurrentScannedItem.setAllToEmptyObjects(eanCode);

                                            mView.setArticleName(SCANNING_ARTICLE_NOT_FOUND);
                                            loadTotalQuantityScanned(eanCode, existingScanning);
                                            mView.setHighlightArticleNotFoundText(true);
                                            mCommentRequired = true;

                                            if (!existingScanning) {
                                                if (StringUtils.isEmpty(mCurrentComment)) {
                                                    mView.setHighlightCommentButton(true);
                                                }
                                                // A quantity is prefilled only when none was
                                                // entered, in the shape of the current layout, with
                                                // 1 as the count.
                                                if (mQuantity.compareTo(BigDecimal.ZERO) == 0) {
                                                    switch (mGrossTareNetLayoutType) {
                                                        case GROSS_TARE_NET:
                                                            mView.setGrossTareNetQuantities(
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                                    true);
                                                            break;
                                                        case MEASURED_MASS_QUANTITY:
                                                            mView.setMeasuredMassQuantityQuantities(
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0),
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(0.0),
                                                                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0));
                                                            break;
                                                        default:
                                                            mView.setQuantity("1", true);
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                        // Stored entries still get their transport status here,
                                        // because setCurrentScannedItemData, which normally does
                                        // this, is not reached on the error path.
                                        if (existingScanning) {
                                            checkTransportItemStatus();
                                        }
                                    } else {
                                        Log.d(getClass().getName(), "Error getting article getFullArticleData" + e.toString());
                                        mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_ARTICLE, ExceptionType.ERROR);
                                    }
                                }
                        )
        );
    }

    /**
     * Refreshes the item's ordered quantity and, when asked, checks the total afterwards. Without
     * an item the quantity is 0.0 at once.
     */
    private void loadItemDocumentQuantity(boolean checkTotalQuantity) {
        if (mDocumentItemId != null) {
            addDisposable(
                    mCommissioningRepo.getDocumentItemQuantity(mDocumentId, mDocumentItemId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    quantity -> {
                                        mDocumentItemQuantity = quantity;
                                        if (checkTotalQuantity) {
                                            checkTotalQuantityForDocumentItem();
                                        }
                                    },
                                    e -> {
                                        Log.d(getClass().getName(), "Error getting document item mQuantity" + e.toString());
                                        mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_DOCUMENT_ITEM_QUANTITY, ExceptionType.ERROR);
                                    }
                            )
            );
        } else {
            mDocumentItemQuantity = 0.0;
        }
    }

    /**
     * Posts CommissionItemGoToNextItemEvent when the item's stored total has reached its quantity.
     * Both flags are reset at once, whether or not the query runs.
     */
    private void checkTotalQuantityForDocumentItem() {
        if (!mSavedTroughNavigationButtons) {
            addDisposable(
                    mCommissioningRepo.getTotalQuantityForDocumentItem(mDocumentId, mDocumentItemId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    total -> {
                                        if (mDocumentItemQuantity != null) {
                                            // Positive quantity: the total must reach it, so 10
                                            // ordered and 10 stored moves on. Negative quantity:
                                            // the total must go at least as low, so -5 ordered and
                                            // -6 stored moves on.
                                            if (mDocumentItemQuantity > 0) {
                                                if (total >= mDocumentItemQuantity) {
                                                    RxEventBus.getDefault().post(new CommissionItemGoToNextItemEvent());
                                                }
                                            } else if (mDocumentItemQuantity < 0) {
                                                if (total <= mDocumentItemQuantity) {
                                                    RxEventBus.getDefault().post(new CommissionItemGoToNextItemEvent());
                                                }
                                            } else {
                                                // Zero quantity moves on when different quantities
                                                // are allowed, or when the boxed total equals 0.0.
                                                if (mAllowDifferentQuantityScanned || total.equals(mDocumentItemQuantity)) {
                                                    RxEventBus.getDefault().post(new CommissionItemGoToNextItemEvent());
                                                }
                                            }
                                        }
                                    },
                                    e -> {
                                        Log.d(getClass().getName(), "Error getting total mQuantity scanned for current document item" + e.toString());
                                        mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_TOTAL_QUANTITY_FOR_DOCUMENT_ITEM, ExceptionType.ERROR);
                                    },
                                    () -> {
                                        Log.d(getClass().getName(), "OnCompleted getting total mQuantity scanned for current document item, returned a null mValue");
                                    }
                            )
            );
        }

        mSavedTroughNavigationButtons = false;
        mCheckUpQuantity = false;
    }


    /**
     * Shows the sum stored for this code under the current item, followed by the per-entry
     * quantities. Fresh scans are also checked for a duplicate entry with the same lot.
     */
    private void loadTotalQuantityScanned(String code, boolean existingScanning) {
        addDisposable(
                mCommissioningRepo.getTotalQuantityForScanning(mDocumentId, mDocumentItemId, code)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                total -> {
                                    mTotalQuantityScannedForCurrentItem = total;
                                    if (mCurrentScannedItem.getArticleDb() != null && mCurrentScannedItem.getArticleDb().getOsnovnaJMJ() != null) {
                                        String umJ = mCurrentScannedItem.getArticleDb().getOsnovnaJMJ();
                                        // The label is built as the total plus the article's unit,
                                        // for example "5 kg"; loadAllQuantitiesScanned appends to
                                        // the same builder.
                                        loadAllQuantitiesScanned(code, new StringBuilder().append(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mTotalQuantityScannedForCurrentItem)).append(" ").append(umJ));
                                    } else {
                                        loadAllQuantitiesScanned(code, new StringBuilder().append(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mTotalQuantityScannedForCurrentItem)));
                                    }
                                    if (!existingScanning) {
                                        checkIfSameScanningExistsInListForItem(mView.getLot());
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error getting total mQuantity scanned" + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_TOTAL_QUANTITY_SCANNED, ExceptionType.ERROR);
                                },
                                () -> {
                                    // An empty result means nothing is stored yet, so the total is
                                    // reset and "0" is shown, with the unit when known.
                                    mTotalQuantityScannedForCurrentItem = 0.0;
                                    if (mCurrentScannedItem.getArticleDb() != null && mCurrentScannedItem.getArticleDb().getOsnovnaJMJ() != null) {
                                        String umJ = mCurrentScannedItem.getArticleDb().getOsnovnaJMJ();
                                        mView.setTotalQuantityScanned("0 " + umJ);
                                    } else {
                                        mView.setTotalQuantityScanned("0");
                                    }
                                }
                        )
        );
    }

    /**
     * Appends the single quantities when there are several: a total of 5 from entries 2 and 3
     * becomes "5 kg (2|3)". With one entry or none, the total text is shown as it is.
     */
    private void loadAllQuantitiesScanned(String code, StringBuilder quantityTextToDisplay) {

        addDisposable(
                mCommissioningRepo.getQuantitiesForScanningInString(mDocumentId, mDocumentItemId, code)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                quantities -> {
                                    if (quantities.size() > 1) {
                                        quantityTextToDisplay.append(" (");
                                        for (int i = 0; i < quantities.size(); i++) {
                                            if (i != 0) {
                                                quantityTextToDisplay.append(("|"));
                                            }
                                            quantityTextToDisplay.append(BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(quantities.get(i)));
                                        }
                                        quantityTextToDisplay.append(")");
                                    }
                                    mView.setTotalQuantityScanned(quantityTextToDisplay.toString());
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error getting quantities scanned" + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_TOTAL_QUANTITY_SCANNED, ExceptionType.ERROR);
                                },
                                () -> {
                                    mView.setTotalQuantityScanned(quantityTextToDisplay.toString());
                                }
                        )
        );
    }

    /**
     * Asks the server for the supplier price of the scanned article, then loads the totals on
     * success, error or empty result.
     */
    private void getFreeScanningSupplierPrice(String code) {
        mView.setLoadingBarVisible(true);
        final RestRepo repo = new RestRepo();
        addDisposable(
                Maybe.fromCallable(() -> {
                            // The request id joins the article's ident code and the document id,
                            // for example "123-45".
                            String uniqueRequestId = mCurrentScannedItem.getArticleDb().getIdentSifra() + "-" + mDocumentId;
                            try {
                                return repo.checkDocumentHead(mPs, mMt, mDocumentType, mPartnerCode, mLocationCode,
                                        "" + mActionCode, null, mAppVersion, uniqueRequestId, CheckDocumentRequestType.CHECK_FREE_SCANNING_SUPPLIER_PRICE.value);
                            } catch (InterruptedIOException e) {
                                Log.d(getClass().getName(), "Error on checkDocument, interruptedIOException " + e);
                            }
                            // After an interruption the callable returns null, which makes
                            // RxJava's Maybe.fromCallable complete empty, so the onComplete branch
                            // runs.
                            return null;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mHttpScheduler)
                        .subscribe(
                                message -> {
                                    // The reply is parsed as a double and kept only for the
                                    // PURCHASE_PRICE or INVOICE_PRICE amount types.
                                    switch (mCommissionDocumentTotalAmountType) {
                                        case PURCHASE_PRICE: {
                                            mDocumentItemPurchasePrice = Double.valueOf(message);
                                            break;
                                        }
                                        case INVOICE_PRICE: {
                                            mDocumentItemInvoicePrice = Double.valueOf(message);
                                            break;
                                        }
                                        default:
                                            break;

                                    }
                                    loadTotalQuantityScanned(code, false);
                                    mView.setLoadingBarVisible(false);
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error on checking document" + e);
                                    if (e instanceof BarAppWebServerException) {
                                        mView.showDialogWithSendOption(ERROR_COMMISSION_DOCUMENT_CHECKING_ARTICLE_SUPPLIER_PRICE, e.getMessage());
                                    } else {
                                        mView.showExpandableErrorDialog(e, ERROR_COMMISSION_DOCUMENT_CHECKING_ARTICLE_SUPPLIER_PRICE, ExceptionType.ERROR);
                                    }
                                    loadTotalQuantityScanned(code, false);
                                    mView.setLoadingBarVisible(false);
                                },
                                () -> {
                                    loadTotalQuantityScanned(code, false);
                                    mView.setLoadingBarVisible(false);
                                }
                        )
        );
    }

    /**
     * Copies the article, code and stock parts onto the current item, shows the name and, for
     * fresh scans, resets the package fields and prefills the quantity by layout.
     */
    private void setCurrentScannedItemData(FullArticle fullArticleDb, BigDecimal weightEanQuantity, boolean existingScanning) {
        mCurrentScannedItem.setArticleDb(fullArticleDb.getArticleDb());
        mCurrentScannedItem.setArticleCodeDb(fullArticleDb.getArticleCodeDb());
        mCurrentScannedItem.setArticleStockQuantityDb(fullArticleDb.getArticleStockQuantityDb());

        // For a weight EAN, the code's getKolicinaJedinica becomes the weight decoded from the
        // barcode, and its EAN becomes the code in the view. Final quantities are then computed
        // from that weight.
        if (weightEanQuantity != null) {
            mCurrentScannedItem.getArticleCodeDb().setKolicinaJedinica(weightEanQuantity.doubleValue());
            mCurrentScannedItem.getArticleCodeDb().setEanKod(mView.getCode());
        }

        mView.setHighlightCommentButton(false);
        mView.setHighlightArticleNotFoundText(false);
        // A found article needs no comment, unlike the placeholder made for an unknown code.
        mCommentRequired = false;

        String articleName = mShowShortName ? fullArticleDb.getArticleDb().getKratkiNaziv() : fullArticleDb.getArticleDb().getNaziv();
        mView.setArticleName(articleName);

        if (!existingScanning) {
            // Both tare fields start from the current item's getTare value, with one package and
            // no measured mass.
            mTotalTareQuantity = mPackageTareQuantity = mCurrentScannedItem.getTare();
            mNumberOfPackages = BigDecimal.ONE;
            mMeasuredMass = BigDecimal.ZERO;

            // Outside a long click, a mass unit triggers the gross/tare/net recalculation, and
            // other units get one package, no mass and a quantity of 1. In the DISABLED layout, 1
            // is set only when no quantity was entered.
            if (!mBarcodeInputMethod.equals("C")) {
                if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
                    if (isUnitOfMeasureForMass(fullArticleDb.getArticleDb().getOsnovnaJMJ())) {
                        updateOnGrossTareChange();
                    } else {
                        mView.setMeasuredMassQuantityQuantities(
                                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mMeasuredMass),
                                BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(1.0));
                    }
                } else if (mQuantity.compareTo(BigDecimal.ZERO) == 0) {
                    mView.setQuantity("1", true);
                }
            } else {
                // After a long click in the GROSS_TARE_NET layout, the final quantity set by the
                // click handler is used to work out the gross quantity.
                if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
                    updateOnFinalQuantityChange();
                }
            }
        } else {
            checkTransportItemStatus();
        }
    }

    /**
     * Compares the entry's transport item with the screen's. No transport item on the entry gives
     * DISABLED, with a warning only when the screen has one; the same id gives UNFINISHED, which
     * is editable; a different id gives FINISHED and blocks long-click fills.
     */
    private void checkTransportItemStatus() {
        if (mCurrentScanListItemTransportItemId == null) {
            mView.setHighlightIsTransportItemScanning(ScanningTransportItemStatus.DISABLED, mCurrentScanListItemTransportItemLabel, mTransportItemId != null ? WARNING_COMMISSION_DOCUMENT_UNABLE_TO_UPDATE_PRE_EXISTING_SCANNING_ON_CURRENT_TRANSPORT_ITEM : null);
            mWarningRunnableTransportItem = mTransportItemId != null ? () -> mView.runWarning(WARNING_COMMISSION_DOCUMENT_UNABLE_TO_UPDATE_PRE_EXISTING_SCANNING_ON_CURRENT_TRANSPORT_ITEM) : null;
        } else if (mCurrentScanListItemTransportItemId.equals(mTransportItemId)) {
            mView.setHighlightIsTransportItemScanning(ScanningTransportItemStatus.UNFINISHED, mCurrentScanListItemTransportItemLabel, null);
            mWarningRunnableTransportItem = null;
        } else {
            mView.setHighlightIsTransportItemScanning(ScanningTransportItemStatus.FINISHED, mCurrentScanListItemTransportItemLabel, WARNING_COMMISSION_DOCUMENT_UNABLE_TO_CHANGE_SCANNING_FROM_COMMISSIONED_TRANSPORT_ITEM);
            mWarningRunnableTransportItem = () -> mView.runWarning(WARNING_COMMISSION_DOCUMENT_UNABLE_TO_CHANGE_SCANNING_FROM_COMMISSIONED_TRANSPORT_ITEM);
        }
    }

    @Override
    public void loadScannedArticles() {
        addDisposable(
                mCommissioningRepo.getScanListItemsForDocumentItem(mDocumentId, mDocumentItemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                scanListItemDbs -> {
                                    mScannedItems = scanListItemDbs;
                                    if (mStartRbr != null) {
                                        setStartPosition();
                                    }
                                    loadItemDocumentQuantity(false);
                                    loadListSize(false);
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error getting scannings for commission item" + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_SCANNINGS_FOR_ITEM, ExceptionType.ERROR);
                                }
                        )
        );
    }

    /**
     * Moves to the entry whose rbr matches, at index + 1. When none matches, the position stays as
     * it was, and the start rbr is dropped either way.
     */
    private void setStartPosition() {
        for (int i = 0; i < mScannedItems.size(); i++) {
            if (mScannedItems.get(i).getRbr().equals(mStartRbr)) {
                mCurrentItemPosition = i + 1;
                setPosition();
                break;
            }
        }
        mStartRbr = null;
    }

    @Override
    public void checkIfSameScanningExistsInListForItem(String lot) {
        if (!mCurrentScannedItem.isEmpty()) {
            String identSif = mCurrentScannedItem.getArticleDb().getIdentSifra();
            // The current entry's rbr is excluded so that it does not match itself. On the new
            // slot, index mListSize is out of range, so -1 is sent.
            int currentScanIdLocal = mScannedItems.size() > mCurrentItemPosition - 1 ? mScannedItems.get(mCurrentItemPosition - 1).getRbr() : -1;
            addDisposable(
                    mCommissioningRepo.getSameScanningInList(mDocumentId, mDocumentItemId, identSif, lot, currentScanIdLocal)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(mDbScheduler)
                            .subscribe(
                                    scanListItemDb -> {
                                        mView.setHighlightArticleAlreadyScannedText(true);
                                    },
                                    throwable -> {
                                        mView.showExpandableErrorDialog(throwable, WARNING_CHECKING_IF_SAME_ARTICLE_EXISTS_IN_LIST, ExceptionType.WARNING);
                                        mView.setHighlightArticleAlreadyScannedText(false);
                                    },
                                    () -> {
                                        mView.setHighlightArticleAlreadyScannedText(false);
                                    }
                            )
            );
        }
    }

    @Override
    public void saveScanningOnChange(Runnable actionAfterSave, Runnable runOnDecline, CommissionEvent event, ScanningSaveType saveType) {
        mSavedTroughNavigationButtons = false;
        if (mIsFirstDocumentItemChange) {
            mIsFirstDocumentItemChange = false;
            actionAfterSave.run();
        } else if (saveType.equals(ScanningSaveType.DEFAULT)) {
            actionAfterSave.run();
        } else {
            // Nothing entered means: on the new slot, with no comment, zero quantity and no
            // article. In that case there is nothing to save.
            if (!(isOnLastPosition() && StringUtils.isEmpty(mCurrentComment) && mQuantity.compareTo(BigDecimal.ZERO) == 0 && mCurrentScannedItem.isEmpty())) {
                // An entry that is not allowed for the selected item is left without saving, and
                // actionAfterSave runs at once, unless free scanning applies.
                if (mAllowDifferentItemScanned.isNo() && (isDifferentScannedItem() || mCurrentScannedItem.isEmpty())) {
                    if (!isOnFreeScanningAndIsAllowed()) {
                        actionAfterSave.run();
                        return;
                    }
                } else if (mAllowDifferentItemScanned.isSubstitute() && isDifferentScannedItem() && !mSubstituteArticlesCodeList.contains(mCurrentScannedItem.getArticleDb().getIdentSifra())) {
                    if (!isOnFreeScanningAndIsAllowed()) {
                        actionAfterSave.run();
                        return;
                    }
                }
                // Checks run in this order: code, comment, quantity range, tare, mandatory mass,
                // then package quantity. The first one that fails stops the save.
                if (invalidScannedItemCode()) {
                    mView.setFocusOnEanCode();
                } else if (mCommentRequired && StringUtils.isEmpty(mCurrentComment)) {
                    mView.startCommentActivity();
                    if (event != null) {
                        RxEventBus.getDefault().post(event);
                    }
                } else if (mQuantity.doubleValue() <= -mMaxAllowedQuantity || mQuantity.doubleValue() >= mMaxAllowedQuantity) {
                    mWarningRunnableInvalidQuantity.run();
                    if (event != null) {
                        RxEventBus.getDefault().post(event);
                    }
                } else if (isInvalidTare()) {
                    if (event != null) {
                        RxEventBus.getDefault().post(event);
                    }
                    mView.setFocusOnTare();
                } else if (mIsMeasuredMassMandatory && isInvalidMass()) {
                    if (event != null) {
                        RxEventBus.getDefault().post(event);
                    }
                    mView.setFocusOnMass();
                } else if (isInvalidPakQuantity()) {
                    if (event != null) {
                        RxEventBus.getDefault().post(event);
                    }
                    mView.setFocusOnQuantity();
                } else if (saveType.equals(ScanningSaveType.ALERT_ON_SAVE)) {
                    // The new slot is saved as a new entry. A stored entry is updated only when
                    // isUpdateRequired finds a change; otherwise the action runs without writing.
                    if (isOnLastPosition()) {
                        if (isValidPalletDelivery()) {
                            mView.showSaveScanningAlertDialog(() -> saveNewScanning(-1, actionAfterSave, event), runOnDecline);
                        } else {
                            if (event != null) {
                                RxEventBus.getDefault().post(event);
                            }
                            mView.setFocusOnQuantity();
                        }
                    } else if (isUpdateRequired()) {
                        if (isValidPalletDelivery()) {
                            mView.showSaveScanningAlertDialog(() -> updateScanning(-1, actionAfterSave, event), runOnDecline);
                        } else {
                            if (event != null) {
                                RxEventBus.getDefault().post(event);
                            }
                            mView.setFocusOnQuantity();
                        }
                    } else if (actionAfterSave != null) {
                        actionAfterSave.run();
                    }
                } else if (saveType.equals(ScanningSaveType.AUTO_SAVE)) {
                    if (isOnLastPosition()) {
                        if (isValidPalletDelivery()) {
                            saveNewScanning(-1, actionAfterSave, event);
                        } else {
                            if (event != null) {
                                RxEventBus.getDefault().post(event);
                            }
                            mView.setFocusOnQuantity();
                        }
                    } else if (isUpdateRequired()) {
                        if (isValidPalletDelivery()) {
                            updateScanning(-1, actionAfterSave, event);
                        } else {
                            if (event != null) {
                                RxEventBus.getDefault().post(event);
                            }
                            mView.setFocusOnQuantity();
                        }
                    } else if (actionAfterSave != null) {
                        actionAfterSave.run();
                    }
                }
            } else {
                actionAfterSave.run();
            }
        }
    }

    @Override
    public void saveScanning() {
        if (!mAllowDifferentItemScanned.isYes() && mSelectedDocumentItemIdentSifra != null) {
            // In SUBSTITUTE mode an article passes when it is the selected one or is in the
            // substitute list; in NO mode only the selected one passes.
            if (mCurrentScannedItem.getArticleDb() == null ||
                    (mAllowDifferentItemScanned.isNo() && !mSelectedDocumentItemIdentSifra.equals(mCurrentScannedItem.getArticleDb().getIdentSifra())) ||
                    (mAllowDifferentItemScanned.isSubstitute() && !mSubstituteArticlesCodeList.contains(mCurrentScannedItem.getArticleDb().getIdentSifra()) && !mSelectedDocumentItemIdentSifra.equals(mCurrentScannedItem.getArticleDb().getIdentSifra()))) {
                mView.setArticleName("");
                mView.setHighlightArticleNotFoundText(false);
                mView.showToast(WARNING_COMMISSION_SCANNING_DIFFERENT_ITEM_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                return;
            } else if (mCurrentScannedItem.isEmpty()) {
                mView.showToast(SCANNING_ARTICLE_NOT_FOUND, ViewUtils.CustomToastColor.RED);
                return;
            }
        }
        if (!(isOnLastPosition() && StringUtils.isEmpty(mCurrentComment) && mQuantity.compareTo(BigDecimal.ZERO) == 0 && mCurrentScannedItem.isEmpty())) {
            mSavedTroughNavigationButtons = false;
            saveScanning(mCurrentItemPosition + 1, ScanningSaveType.AUTO_SAVE);
        }
    }

    /**
     * Navigation version of saving: position is where to go afterwards. DEFAULT moves without
     * saving; a validation failure stays on the entry; declining the dialog moves without saving.
     */
    private void saveScanning(int position, ScanningSaveType saveType) {
        if (saveType.equals(ScanningSaveType.DEFAULT) && position != -1) {
            mCurrentItemPosition = position;
            setPosition();
        } else if (!(isOnLastPosition() && StringUtils.isEmpty(mCurrentComment) && mQuantity.compareTo(BigDecimal.ZERO) == 0 && mCurrentScannedItem.isEmpty())) {
            if (mAllowDifferentItemScanned.isNo() && (isDifferentScannedItem() || mCurrentScannedItem.isEmpty())) {
                if (!isOnFreeScanningAndIsAllowed()) {
                    // An entry that is not allowed for the item is left unsaved, and the position
                    // moves on.
                    mCurrentItemPosition = position;
                    setPosition();
                    return;
                }
            } else if (mAllowDifferentItemScanned.isSubstitute() && isDifferentScannedItem() && !mSubstituteArticlesCodeList.contains(mCurrentScannedItem.getArticleDb().getIdentSifra())) {
                if (!isOnFreeScanningAndIsAllowed()) {
                    mCurrentItemPosition = position;
                    setPosition();
                    return;
                }
            }
            if (invalidScannedItemCode()) {
                mView.setFocusOnEanCode();
            } else if (mCommentRequired && StringUtils.isEmpty(mCurrentComment)) {
                mView.startCommentActivity();
            } else if (mQuantity.doubleValue() <= -mMaxAllowedQuantity || mQuantity.doubleValue() >= mMaxAllowedQuantity) {
                mWarningRunnableInvalidQuantity.run();
            } else if (isInvalidTare()) {
                mView.setFocusOnTare();
            } else if (mIsMeasuredMassMandatory && isInvalidMass()) {
                mView.setFocusOnMass();
            } else if (isInvalidPakQuantity()) {
                mView.setFocusOnQuantity();
            } else if (saveType.equals(ScanningSaveType.ALERT_ON_SAVE)) {
                if (isOnLastPosition()) {
                    if (isValidPalletDelivery()) {
                        mView.showSaveScanningAlertDialog(() -> saveNewScanning(position, null, null),
                                () -> {
                                    mCurrentItemPosition = position;
                                    setPosition();
                                });
                    } else {
                        mView.setFocusOnQuantity();
                    }
                } else if (isUpdateRequired()) {
                    if (isValidPalletDelivery()) {
                        mView.showSaveScanningAlertDialog(() -> updateScanning(position, null, null),
                                () -> {
                                    mCurrentItemPosition = position;
                                    setPosition();
                                });
                    } else {
                        mView.setFocusOnQuantity();
                    }
                } else {
                    mCurrentItemPosition = position;
                    setPosition();
                }
            } else if (saveType.equals(ScanningSaveType.AUTO_SAVE)) {
                if (isOnLastPosition()) {
                    if (isValidPalletDelivery()) {
                        saveNewScanning(position, null, null);
                    } else {
                        mView.setFocusOnQuantity();
                    }
                } else if (isUpdateRequired()) {
                    if (isValidPalletDelivery()) {
                        updateScanning(position, null, null);
                    } else {
                        mView.setFocusOnQuantity();
                    }
                } else {
                    mCurrentItemPosition = position;
                    setPosition();
                }
            }
        }
    }

    /**
     * For the DISABLED and MEASURED_MASS_QUANTITY layouts this first sets mFinalQuantity to
     * quantity times getKolicinaJedinica, for example 3 times 6 gives 18, which updateScanning
     * then relies on. BigDecimal compareTo treats 2.0 and 2.00 as equal, and the lot is compared
     * null-safely with the view's.
     */
    private boolean isUpdateRequired() {
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0 || mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0) {
            mFinalQuantity = mQuantity.multiply(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()));
        }

        return mLoadedScanningQuantity.compareTo(mQuantity) != 0
                || !mLoadedScanningCode.equals(mCurrentScannedItem.getArticleCodeDb().getEanKod())
                || !mLoadedScanningComment.equals(mCurrentComment)
                || (mLoadedScanningFinalQuantity.compareTo(mFinalQuantity) != 0)
                || !StringUtils.equals(mLoadedLot, mView.getLot())
                || (mLoadedNumberOfPackages.compareTo(mNumberOfPackages) != 0)
                || (mLoadedGrossQuantity.compareTo(mGrossQuantity) != 0)
                || (mLoadedTotalTareQuantity.compareTo(mTotalTareQuantity) != 0)
                || (mLoadedMeasuredMass.compareTo(mMeasuredMass) != 0);
    }

    /**
     * When different quantities are not allowed, the change in the item total must stay within its
     * quantity: total + new final - loaded final. With 10 ordered, 8 stored including this entry's
     * 3, a new 5 gives 10 and passes, while 6 gives 11 and is refused.
     */
    private void updateScanning(int position, Runnable actionAfterSave, CommissionEvent event) {
        if (!mAllowDifferentQuantityScanned) {
            if (mDocumentItemQuantity != null) {
                if (mDocumentItemQuantity > 0) {
                    if (mFinalQuantity.doubleValue() < 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_NEGATIVE_QUANTITY_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    } else if (mDocumentItemQuantity.compareTo(mTotalQuantityScannedForCurrentItem + mFinalQuantity.doubleValue() - mLoadedScanningFinalQuantity.doubleValue()) < 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    }
                } else if (mDocumentItemQuantity < 0) {
                    if (mFinalQuantity.doubleValue() > 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_POSITIVE_QUANTITY_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    } else if (mDocumentItemQuantity.compareTo(mTotalQuantityScannedForCurrentItem + mFinalQuantity.doubleValue() - mLoadedScanningFinalQuantity.doubleValue()) > 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    }
                } else {
                    // A zero item quantity allows only a zero final quantity, and only when an
                    // item is selected.
                    if ((mFinalQuantity.doubleValue() != 0) && mDocumentItemId != null) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    }
                }
            }
        }

        // The save button stays disabled while the write runs, and both outcomes enable it again.
        mView.setSaveButtonEnabled(false);
        // Fields that the current layout does not use are written as null: packages outside
        // DISABLED, gross and tare only for GROSS_TARE_NET, measured mass only for
        // MEASURED_MASS_QUANTITY.
        addDisposable(
                mCommissioningRepo.getUpdateCommissionScanningCompletable(mDocumentId, mDocumentItemId, mCurrentScannedItem, mCurrentScanListItemId, mQuantity, mFinalQuantity, mScannedItems.get(mCurrentItemPosition - 1).getRbr(), mCurrentComment, mBarcodeInputMethod, QUANTITY_INPUT_METHOD,
                        mView.getLot(),
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0 ? mNumberOfPackages : null,
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mGrossQuantity : null,
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mTotalTareQuantity : null,
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0 ? mMeasuredMass : null,
                        mDocumentItemPurchasePrice,
                        mDocumentItemInvoicePrice,
                        mTransportItemId, mTransportItemLabel, mIsTransportItemPalletDelivery, mTransportItemEmptyMass
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                () -> {
                                    RxEventBus.getDefault().post(new CommissionReloadItemEvent(mDocumentItemId));
                                    if (mShowConfirmationOnSuccessfulSave) {
                                        mView.showToast(SCANNING_UPDATED, ViewUtils.CustomToastColor.DEFAULT);
                                    }
                                    // Position is set before the list reload, so the reload lands
                                    // on the target entry; -1 keeps the current position.
                                    if (position != -1) {
                                        mCurrentItemPosition = position;
                                    }
                                    mView.setSaveButtonEnabled(true);

                                    mView.setListChanged(true);
                                    // A pallet delivery closes its screen through the view instead
                                    // of reloading the list.
                                    if (mIsTransportItemPalletDelivery) {
                                        mView.closeTransportItemPalletDelivery();
                                    } else {
                                        loadScannedArticles();
                                    }
                                    // A follow-up action, such as an item switch, runs instead of
                                    // arming the item-total check.
                                    if (actionAfterSave != null) {
                                        actionAfterSave.run();
                                    } else if (!mIsBakmazScanningMode || mBarcodeInputMethod.equals("C")) {
                                        if (mDocumentItemId != null) {
                                            mCheckUpQuantity = true;
                                        }
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error updating scanning: " + e);
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_UPDATING, ExceptionType.ERROR);
                                    mView.setSaveButtonEnabled(true);
                                    // The event is posted back on failure so that the sender can
                                    // undo its selection.
                                    if (event != null) {
                                        RxEventBus.getDefault().post(event);
                                    }
                                }
                        )
        );

    }

    /**
     * Saves the entry from the new slot. The final quantity is recomputed first for the non-GTN
     * layouts, and the bounds add the new final quantity to the stored total, for example 8 stored
     * plus 3 is 11, above 10 ordered, so it is refused.
     */
    private void saveNewScanning(int position, Runnable actionAfterSave, CommissionEvent event) {
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0 || mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0) {
            mFinalQuantity = mQuantity.multiply(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()));
        }

        if (!mAllowDifferentQuantityScanned) {
            if (mDocumentItemQuantity != null) {
                if (mDocumentItemQuantity > 0) {
                    if (mFinalQuantity.doubleValue() < 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_NEGATIVE_QUANTITY_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    } else if (mDocumentItemQuantity.compareTo(mTotalQuantityScannedForCurrentItem + mFinalQuantity.doubleValue()) < 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    }
                } else if (mDocumentItemQuantity < 0) {
                    if (mFinalQuantity.doubleValue() > 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_POSITIVE_QUANTITY_NOT_ALLOWED, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    } else if (mDocumentItemQuantity.compareTo(mTotalQuantityScannedForCurrentItem + mFinalQuantity.doubleValue()) > 0) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    }
                } else {
                    if ((mFinalQuantity.doubleValue() != 0) && mDocumentItemId != null) {
                        mView.showToast(WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
                        if (event != null) {
                            RxEventBus.getDefault().post(event);
                            mIsSaveCanceled = true;
                        }
                        return;
                    }
                }
            }
        }

        mView.setSaveButtonEnabled(false);
        addDisposable(
                mCommissioningRepo.getSaveCommissionScanningCompletable(mDocumentId, mDocumentItemId, mCurrentScannedItem, mQuantity, mFinalQuantity, mCurrentComment, mBarcodeInputMethod, QUANTITY_INPUT_METHOD,
                        mView.getLot(),
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0 ? mNumberOfPackages : null,
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mGrossQuantity : null,
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 ? mTotalTareQuantity : null,
                        mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0 ? mMeasuredMass : null,
                        mDocumentItemPurchasePrice,
                        mDocumentItemInvoicePrice,
                        mTransportItemId, mTransportItemLabel, mIsTransportItemPalletDelivery, mTransportItemEmptyMass
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                () -> {
                                    RxEventBus.getDefault().post(new CommissionReloadItemEvent(mDocumentItemId));
                                    if (position != -1) {
                                        mCurrentItemPosition = position;
                                    }
                                    mView.setSaveButtonEnabled(true);
                                    mView.setListChanged(true);
                                    // The saved toast appears only for saves started by an item
                                    // change or by navigation, and only when confirmations are
                                    // enabled.
                                    if (actionAfterSave != null || mSavedTroughNavigationButtons) {
                                        if (mShowConfirmationOnSuccessfulSave) {
                                            mView.showToast(SCANNING_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                                        }
                                    }
                                    if (mIsTransportItemPalletDelivery) {
                                        mView.closeTransportItemPalletDelivery();
                                    } else {
                                        loadScannedArticles();
                                    }
                                    if (actionAfterSave != null) {
                                        actionAfterSave.run();
                                    } else if (!mIsBakmazScanningMode || mBarcodeInputMethod.equals("C")) {
                                        if (mDocumentItemId != null) {
                                            mCheckUpQuantity = true;
                                        }
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error saving scanned item: " + e);
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_SAVING, ExceptionType.ERROR);
                                    mView.setSaveButtonEnabled(true);
                                    if (event != null) {
                                        RxEventBus.getDefault().post(event);
                                    }
                                }
                        )
        );
    }

    /**
     * Perform delete action from delete button
     * Method can screen the scenario before actually deleting scanning the db
     * Scanning can be deleted if the repo performs the delete operation successfully
     */
    @Override
    public void performDeleteAction() {
        // The new slot is only cleared. An entry stored on another transport item cannot be
        // deleted; any other entry opens the delete dialog.
        mBarcodeInputMethod = "R";
        if (isOnLastPosition()) {
            emptyCurrentScanningData();
        } else {
            if (mCurrentScanListItemTransportItemId != null && !mCurrentScanListItemTransportItemId.equals(mTransportItemId)) {
                mView.showLongToast(WARNING_COMMISSION_DOCUMENT_UNABLE_TO_CHANGE_SCANNING_FROM_COMMISSIONED_TRANSPORT_ITEM, ViewUtils.CustomToastColor.RED);
            } else {
                mView.openDeleteScanningDialog();
            }
        }
    }

    /**
     * Delete scanning previously checked by performDeleteAction
     */
    @Override
    public void deleteScanning() {

        // Deletes the entry at the current position by id and passes its rbr. Afterwards the
        // position is kept, so it shows the entry that moved into it, or the new slot when the
        // last entry was deleted.
        addDisposable(
                mCommissioningRepo.getDeleteScanningAndUpdateRbrCompletable(mDocumentId, mCurrentScanListItemId, mScannedItems.get(mCurrentItemPosition - 1).getRbr())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                () -> {
                                    RxEventBus.getDefault().post(new CommissionReloadItemEvent(mDocumentItemId));
                                    mCurrentScannedItem.empty();
                                    loadListSize(false);
                                    loadScannedArticles();
                                    mView.showToast(SCANNING_DELETED, ViewUtils.CustomToastColor.DEFAULT);
                                    mView.setListChanged(true);
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error deleting scanned item: " + e);
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_DELETING, ExceptionType.ERROR);
                                }
                        )
        );
    }


    /**
     * Bakmaz version of the list load. It always goes to the new slot and writes the label without
     * setPosition, so for 4 entries it shows "5/5".
     */
    private void loadListBakmazMode() {
        addDisposable(
                mCommissioningRepo.getScanListItemsForDocumentItem(mDocumentId, mDocumentItemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                scanListItemDbs -> {
                                    mScannedItems = scanListItemDbs;
                                    mListSize = scanListItemDbs.size();
                                    mCurrentItemPosition = mListSize + 1;
                                    String positionText = mCurrentItemPosition + "/" + (mListSize + 1);
                                    if (mAllowDifferentQuantityScanned) {
                                        // With different quantities allowed, the distinct count
                                        // only updates the label, so the position set here is
                                        // kept.
                                        loadDistinctNumberOfEntries(false, false);
                                    } else {
                                        mView.setPositionAndDistinctNumberOfEntries(positionText, mCurrentItemPosition == 1, isOnLastPosition());
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error getting scannings for commission item" + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_SCANNINGS_FOR_ITEM, ExceptionType.ERROR);
                                }
                        )
        );

    }

    /**
     * itemChanged true jumps to the new slot through itemPositionLast(false), which does nothing
     * when the position already equals mListSize + 1. With different quantities allowed, the
     * distinct article count is read first.
     */
    private void loadListSize(boolean itemChanged) {
        addDisposable(
                mCommissioningRepo.getListSize(mDocumentId, mDocumentItemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                size -> {
                                    mListSize = size;
                                    if (mAllowDifferentQuantityScanned) {
                                        loadDistinctNumberOfEntries(true, itemChanged);
                                    } else {
                                        setToPosition(itemChanged);
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error getting list size" + e.toString());
                                    mView.showExpandableErrorDialog(e, ERROR_SCANNING_GETTING_LIST_SIZE, ExceptionType.ERROR);
                                }
                        )
        );
    }

    @Override
    public void itemPositionNext(boolean save) {
        if (mCurrentItemPosition != mListSize + 1) {
            if (save) {
                mSavedTroughNavigationButtons = true;
                saveScanning(mCurrentItemPosition + 1, mSaveType);
            } else {
                mCurrentItemPosition++;
                setPosition();
            }
        }
    }

    @Override
    public void itemPositionLast(boolean save) {
        if (mCurrentItemPosition != mListSize + 1) {
            if (save) {
                mSavedTroughNavigationButtons = true;
                saveScanning(mListSize + 1, mSaveType);
            } else {
                mCurrentItemPosition = mListSize + 1;
                setPosition();
            }
        }
    }

    @Override
    public void itemPositionPrevious() {
        if (mCurrentItemPosition != 1) {
            mSavedTroughNavigationButtons = true;
            saveScanning(mCurrentItemPosition - 1, mSaveType);
        }
    }


    @Override
    public void itemPositionFirst() {
        if (mCurrentItemPosition != 1) {
            mSavedTroughNavigationButtons = true;
            saveScanning(1, mSaveType);
        }
    }

    @Override
    public void openScanningDetails() {
        if (mCurrentScannedItem != null && !mCurrentScannedItem.isEmpty()) {

            // The unit is appended to the stock text and to the quantity key, for example " [kg]".
            String um = (mCurrentScannedItem.getArticleDb() != null && mCurrentScannedItem.getArticleDb().getOsnovnaJMJ() != null) ? " [" + mCurrentScannedItem.getArticleDb().getOsnovnaJMJ() + "]" : "";
            String stockData = "";
            String priceData = "";
            String warehouseLocations = "";

            if (mCurrentScannedItem.getArticleStockQuantityDb() != null) {
                if (mCurrentScannedItem.getArticleStockQuantityDb().getKolicina() != null) {
                    stockData = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mCurrentScannedItem.getArticleStockQuantityDb().getKolicina()) + um;
                }

                if (mCurrentScannedItem.getArticleStockQuantityDb().getCijena() != null) {
                    // The stock price is formatted by the rounding type loaded from the
                    // parameters.
                    priceData = roundBySelectedRoundingMethod(mCurrentScannedItem.getArticleStockQuantityDb().getCijena());
                }
                warehouseLocations = mCurrentScannedItem.getArticleStockQuantityDb().getSkladisneLokacije();
            }

            String packNumberUm = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mCurrentScannedItem.getArticleDb().getKolArtUJmjReg());
            String eanQuantity = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica());
            Map<String, String> mapAlwaysShown = new LinkedHashMap<>();
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_CODE, mCurrentScannedItem.getArticleDb().getIdentSifra());
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_STOCK, stockData);
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_PRICE, priceData);
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_PACK, packNumberUm);
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_EAN_QUANTITY, eanQuantity);

            // The quantity shown is mFinalQuantity, which is the count times getKolicinaJedinica
            // outside the GROSS_TARE_NET layout.
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_QUANTITY + um, BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity));

            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_CATEGORY, mCurrentScannedItem.getArticleDb().getKategorija());
            mapAlwaysShown.put(DIALOG_INFO_COMMISSION_SCANNING_DETAILS_WAREHOUSE_LOCATION, warehouseLocations);

            mapAlwaysShown.putAll(mCurrentScannedItem.getScanListItemAttributes());

            Map<String, String> mapShownOnRequest = new LinkedHashMap<>();

            mView.openScanningDetails(mCurrentScannedItem.getArticleDb().getNaziv(), mapAlwaysShown, mapShownOnRequest);

        }
    }

    @Override
    public void setPosition() {
        mView.setHighlightCommentButton(false);
        // The input method falls back to "R", and getArticleByCurrentPosition then replaces it
        // with the stored one.
        mBarcodeInputMethod = "R";

        if (isOnLastPosition()) {
            emptyCurrentScanningData();
        } else {
            getArticleByCurrentPosition();
        }
        String distinctEntriesText = mDistinctNumberOfEntries != null ? " " + mDistinctNumberOfEntries : "";
        String positionText = mCurrentItemPosition + "/" + (mListSize + 1) + distinctEntriesText;
        mView.setPositionAndDistinctNumberOfEntries(positionText, mCurrentItemPosition == 1, isOnLastPosition());
        mView.setFocusOnEanCode();
    }

    /**
     * Loads the stored entry into every live field and its snapshot. loadArticleData delivers its
     * result on the main thread later, so the fields set below are already in place when
     * setCurrentScannedItemData runs.
     */
    private void getArticleByCurrentPosition() {
        ScanListItemDb currentScannedItem = mScannedItems.get(mCurrentItemPosition - 1);
        mView.setGrossTareNetVisibilityByScanListItem(currentScannedItem.hasGrossTareNet());

        mCurrentScanListItemId = currentScannedItem.getId();
        mCurrentScanListItemTransportItemId = currentScannedItem.getTransportItemId();
        mCurrentScanListItemTransportItemLabel = currentScannedItem.getTransportItemLabel();
        mCurrentScanListItemTransportItemEmptyMass = currentScannedItem.getTransportItemEmptyMass();
        mCurrentScanListItemIsTransportItemPalletDelivery = currentScannedItem.isTransportItemPalletDelivery();
        mView.setLoadingBarVisible(true);
        loadArticleData(currentScannedItem.getKod(), true);

        mCurrentScannedItem.setLotProductionDate(currentScannedItem.getDatumProizvodnje());
        mCurrentScannedItem.setLotExpireDate(currentScannedItem.getDatumIsteka());
        // Attribute labels come from the QR template loaded with the document.
        mCurrentScannedItem.setAttribute01(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_01"), currentScannedItem.getAttribute01()));
        mCurrentScannedItem.setAttribute02(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_02"), currentScannedItem.getAttribute02()));
        mCurrentScannedItem.setAttribute03(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_03"), currentScannedItem.getAttribute03()));
        mCurrentScannedItem.setAttribute04(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_04"), currentScannedItem.getAttribute04()));
        mCurrentScannedItem.setAttribute05(new Pair<>(BarAppQrCodeParser.getInstance().getLabelByKey("VR_ATRIBUTA_05"), currentScannedItem.getAttribute05()));
        if (mCurrentScannedItem.getArticleCodeDb() != null) {
            mCurrentScannedItem.getArticleCodeDb().setEanKod(currentScannedItem.getKod());
        }

        mView.setCode(currentScannedItem.getKod());
        mLoadedLot = currentScannedItem.getLot();
        mView.setLot(mLoadedLot != null ? mLoadedLot : "");
        mCurrentComment = currentScannedItem.getKomentar() != null ? currentScannedItem.getKomentar() : "";
        setCommentImageVisibility(mCurrentComment);

        mLoadedScanningCode = currentScannedItem.getKod();
        mQuantity = BigDecimal.valueOf(currentScannedItem.getKolicina().doubleValue());
        mLoadedScanningQuantity = mQuantity;

        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
            mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mLoadedScanningQuantity), false);
        }

        mFinalQuantity = BigDecimal.valueOf(currentScannedItem.getIdentKolicina().doubleValue());
        mLoadedScanningFinalQuantity = mFinalQuantity;

        mLoadedScanningComment = mCurrentComment;
        mBarcodeInputMethod = currentScannedItem.getTipUpisa();

        if (currentScannedItem.getBrojPaketa() != null) {
            mNumberOfPackages = BigDecimal.valueOf(currentScannedItem.getBrojPaketa().doubleValue());
            mLoadedNumberOfPackages = mNumberOfPackages;
        } else {
            mNumberOfPackages = BigDecimal.ONE;
            mLoadedNumberOfPackages = mNumberOfPackages;
        }
        // Gross is the stored gross. Without it, gross is zero when a tare is stored, and
        // otherwise equal to the quantity.
        if (currentScannedItem.getKolicinaBruto() != null) {
            mGrossQuantity = BigDecimal.valueOf(currentScannedItem.getKolicinaBruto().doubleValue());
            mLoadedGrossQuantity = mGrossQuantity;
        } else if (currentScannedItem.getKolicinaTara() != null || mFinalQuantity == null) {
            mGrossQuantity = BigDecimal.ZERO;
            mLoadedGrossQuantity = mGrossQuantity;
        } else {
            mGrossQuantity = mQuantity;
            mLoadedGrossQuantity = mGrossQuantity;
        }

        if (currentScannedItem.getKolicinaTara() != null) {
            mTotalTareQuantity = BigDecimal.valueOf(currentScannedItem.getKolicinaTara().doubleValue());
            mLoadedTotalTareQuantity = mTotalTareQuantity;
        } else {
            mTotalTareQuantity = BigDecimal.ZERO;
            mLoadedTotalTareQuantity = mTotalTareQuantity;
        }
        // Per-package tare is total tare over packages at 4 places, so 1 over 3 gives 0.3333; zero
        // packages gives 0 instead of dividing.
        mPackageTareQuantity = mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : mTotalTareQuantity.divide(mNumberOfPackages, MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);


        if (currentScannedItem.getIzvaganaMasa() != null) {
            mMeasuredMass = BigDecimal.valueOf(currentScannedItem.getIzvaganaMasa().doubleValue());
            mLoadedMeasuredMass = mMeasuredMass;
        } else {
            mMeasuredMass = BigDecimal.ZERO;
            mLoadedMeasuredMass = mMeasuredMass;
        }

        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
            // isUnitOfMeasureForMass also sets the layout from the entry's stored unit.
            if (isUnitOfMeasureForMass(currentScannedItem.getOsnovnaJMJ())) {
                mView.setGrossTareNetQuantities(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                        BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                        mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) :
                                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                        BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                        false);
            } else {
                mView.setMeasuredMassQuantityQuantities(
                        BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                        BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mMeasuredMass),
                        BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity));
            }
        }
        // The entry's own prices are kept, so an update writes them back unchanged.
        mDocumentItemPurchasePrice = currentScannedItem.getNabCijenaStavkeDok();
        mDocumentItemInvoicePrice = currentScannedItem.getFaktCijenaStavkeDok();
    }


    /**
     * Clears the fields for the new slot, requires a comment until an article is found, and shows
     * the screen's transport status as editable.
     */
    private void emptyCurrentScanningData() {
        mCurrentScanListItemTransportItemId = null;
        mCurrentScanListItemTransportItemLabel = null;
        mCurrentScanListItemTransportItemEmptyMass = null;
        mCurrentScanListItemIsTransportItemPalletDelivery = false;

        mView.emptyFields(true, true);
        mCurrentComment = "";
        mCurrentScannedItem.empty();
        mCommentRequired = true;
        mView.setHighlightCommentButton(false);
        mView.setHighlightArticleNotFoundText(false);
        mView.showHasCommentImageVisibility(false);

        mView.setHighlightIsTransportItemScanning(mTransportItemId != null ? ScanningTransportItemStatus.UNFINISHED : ScanningTransportItemStatus.DISABLED, mTransportItemLabel, null);
        mWarningRunnableTransportItem = null;
    }

    /**
     * True on the empty slot after the last stored entry.
     */
    private boolean isOnLastPosition() {
        return mCurrentItemPosition == mListSize + 1;
    }

    /**
     * Free scanning applies only when the document allows it and no real item is selected, that is
     * a null code or "-1".
     */
    private boolean isOnFreeScanningAndIsAllowed() {
        return mIsFreeScanningAllowed &&
                (mSelectedDocumentItemIdentSifra == null || StringUtils.equals(mSelectedDocumentItemIdentSifra, "-1"));
    }

    @Override
    public void setQuantity(String quantity) {
        try {
            quantity = quantity.replace(',', '.');
            BigDecimal newQuantity = new BigDecimal(quantity);
            if (mQuantity == null || mQuantity.compareTo(newQuantity) != 0) {
                mQuantity = newQuantity;
            }
            if (mUpdateFinalQuantity) {
                if (mCurrentScannedItem == null || mCurrentScannedItem.isEmpty()) {
                    mFinalQuantity = mQuantity;
                } else {
                    mFinalQuantity = this.mQuantity.multiply(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()));
                }
            } else {
                mUpdateFinalQuantity = true;
            }
        } catch (final NumberFormatException e) {
            Log.d(getClass().getName(), "Not a number: " + e);
            mQuantity = BigDecimal.ZERO;
        }
    }

    @Override
    public void setFinalQuantity(String finalQuantity, boolean byTextWatcher) {
        // "", "-", "." and "-." are partial input while typing, so they are not parsed.
        finalQuantity = finalQuantity.replace(',', '.');
        if (!finalQuantity.equals("") && !finalQuantity.equals("-") && !finalQuantity.equals(".") && !finalQuantity.equals("-.")) {
            BigDecimal newFinalQuantity = new BigDecimal(finalQuantity);

            if (mFinalQuantity.compareTo(newFinalQuantity) != 0) {
                mFinalQuantity = newFinalQuantity;
                if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
                    updateOnFinalQuantityChange();
                } else {
                    if (mCurrentScannedItem.isEmpty()) {
                        mQuantity = mFinalQuantity;
                        mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
                        mUpdateFinalQuantity = false;
                    } else {
                        mQuantity = mFinalQuantity.divide(BigDecimal.valueOf(mCurrentScannedItem.getArticleCodeDb().getKolicinaJedinica()), MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
                        mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
                    }
                }
            }
        } else {
            // Only an explicit empty value, not one from the text watcher, resets the quantities
            // to zero.
            if (!byTextWatcher) {
                if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
                    mFinalQuantity = BigDecimal.ZERO;
                    updateOnFinalQuantityChange();
                } else {
                    mFinalQuantity = BigDecimal.ZERO;
                    mQuantity = BigDecimal.ZERO;
                    mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
                }
            }
        }
    }

    @Override
    public void setNumberOfPackages(String numberOfPackagesString) {
        try {
            numberOfPackagesString = numberOfPackagesString.replace(',', '.');
            BigDecimal newNumberOfPackages = new BigDecimal(numberOfPackagesString);
            if (mNumberOfPackages == null || mNumberOfPackages.compareTo(newNumberOfPackages) != 0) {
                mNumberOfPackages = newNumberOfPackages;
                if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
                    updateOnPackageNumberChange();
                }
            }
        } catch (final NumberFormatException e) {
            Log.d(getClass().getName(), "Not a number: " + e);
        }
    }

    @Override
    public void setGrossQuantity(String grossQuantity) {
        try {
            grossQuantity = grossQuantity.replace(',', '.');
            BigDecimal newGrossQuantity = new BigDecimal(grossQuantity);
            if (mGrossQuantity == null || mGrossQuantity.compareTo(newGrossQuantity) != 0) {
                mGrossQuantity = newGrossQuantity;
                updateOnGrossTareChange();
            }
        } catch (final NumberFormatException e) {
            Log.d(getClass().getName(), "Not a number: " + e);
        }
    }

    @Override
    public void setTareQuantity(String tareQuantity) {
        try {
            tareQuantity = tareQuantity.replace(',', '.');
            BigDecimal newTareQuantity = new BigDecimal(tareQuantity);

            if (mTareType.equals(TareType.TOTAL)) {
                if (mTotalTareQuantity == null || mTotalTareQuantity.compareTo(newTareQuantity) != 0) {
                    mTotalTareQuantity = newTareQuantity;
                    mPackageTareQuantity = mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : newTareQuantity.divide(mNumberOfPackages, MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
                    updateOnGrossTareChange();
                    return;
                }
            }
            if (mTareType.equals(TareType.PACKAGE)) {
                if (mPackageTareQuantity == null || mPackageTareQuantity.compareTo(newTareQuantity) != 0) {
                    mPackageTareQuantity = newTareQuantity;
                    if (mNumberOfPackages == null || mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0) {
                        mNumberOfPackages = BigDecimal.ONE;
                        updateOnPackageNumberChange();
                    } else {
                        mTotalTareQuantity = mNumberOfPackages.multiply(mPackageTareQuantity);
                        updateOnGrossTareChange();
                    }
                }
            }
        } catch (final NumberFormatException e) {
            Log.d(getClass().getName(), "Not a number: " + e);
        }
    }

    @Override
    public void setMeasuredMass(String measuredMass) {
        try {
            measuredMass = measuredMass.replace(',', '.');
            BigDecimal newMeasuredMassQuantity = new BigDecimal(measuredMass);

            if (mMeasuredMass == null || mMeasuredMass.compareTo(newMeasuredMassQuantity) != 0) {
                mMeasuredMass = newMeasuredMassQuantity;
            }
        } catch (final NumberFormatException e) {
            Log.d(getClass().getName(), "Not a number: " + e);
        }
    }

    /**
     * Besides answering, this switches the layout, so calling it changes what the view shows.
     */
    private boolean isUnitOfMeasureForMass(String unitOfMeasure) {
        if (unitOfMeasure.equalsIgnoreCase(UM_MASS)) {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.GROSS_TARE_NET);
            return true;
        } else {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY);
            return false;
        }

    }

    private void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType) {
        mGrossTareNetLayoutType = grossTareNetLayoutType;
        mView.setGrossTareNetLayoutType(grossTareNetLayoutType);
    }

    @Override
    public GrossTareNetLayoutType getGrossTareNetLayoutType() {
        return mGrossTareNetLayoutType;
    }

    /**
     * Builds the distinct article suffix: one article gives "(1 artikl)", any other count "(n
     * artikla)". It then either repositions or only refreshes the label.
     */
    private void loadDistinctNumberOfEntries(boolean updateScannedArticlesList, boolean itemChanged) {
        addDisposable(
                mCommissioningRepo.getDistinctArticleCount(mDocumentId, mDocumentItemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                distinctCount -> {
                                    if (distinctCount == 1) {
                                        mDistinctNumberOfEntries = "(" + distinctCount + " artikl)";
                                    } else {
                                        mDistinctNumberOfEntries = "(" + distinctCount + " artikla)";
                                    }
                                    if (updateScannedArticlesList) {
                                        setToPosition(itemChanged);
                                    } else {
                                        String positionText = mCurrentItemPosition + "/" + (mListSize + 1) + " " + mDistinctNumberOfEntries;
                                        mView.setPositionAndDistinctNumberOfEntries(positionText, mCurrentItemPosition == 1, isOnLastPosition());
                                    }
                                },
                                e -> {
                                    Log.d(getClass().getName(), "Error getting list distinct count: " + e);
                                    mView.showExpandableErrorDialog(e, ERROR_COMMISSION_DOCUMENT_GETTING_SCANNED_ITEMS_DISTINCT_COUNT, ExceptionType.ERROR);
                                }
                        )
        );
    }

    /**
     * The flag passed in is the item-changed flag: true goes to the new slot. A pending item-total
     * check then runs, reading the item quantity first when it is unknown.
     */
    private void setToPosition(boolean lastPosition) {
        if (lastPosition) {
            itemPositionLast(false);
        } else {
            setPosition();
        }
        if (mCheckUpQuantity) {
            if (mDocumentItemQuantity != null) {
                checkTotalQuantityForDocumentItem();
            } else {
                loadItemDocumentQuantity(true);
            }
        }
    }

    @Override
    public void setMaximumAllowedQuantity() {
        addDisposable(
                mCommissioningRepo.getMaxQuantityByDocumentIdSingle(mDocumentId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(
                                maxQuantity -> {
                                    if (maxQuantity != null && !maxQuantity.isEmpty()) {
                                        // The stored text is parsed with Integer.parseInt, so it
                                        // replaces the default only as a whole number.
                                        mMaxAllowedQuantity = Integer.parseInt(maxQuantity);
                                    }
                                    mView.setQuantityInputFilters(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity);
                                },
                                e -> {
                                    // Room raises EmptyResultSetException when no row exists; the
                                    // default bound is then passed to the filters without an error
                                    // dialog.
                                    if (e instanceof EmptyResultSetException) {
                                        mView.setQuantityInputFilters(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity);
                                    } else {
                                        Log.d(getClass().getName(), "Error getting maximum allowed mQuantity" + e.toString());
                                        mView.showExpandableErrorDialog(e, ERROR_COMMISSION_DOCUMENT_GETTING_MAX_QUANTITY_ALLOWED, ExceptionType.ERROR);
                                    }
                                }
                        )
        );
    }

    @Override
    public double getMaxAllowedQuantity() {
        return mMaxAllowedQuantity;
    }

    @Override
    public void addOne() {
        if (mQuantity.add(BigDecimal.ONE).doubleValue() < mMaxAllowedQuantity) {
            mQuantity = mQuantity.add(BigDecimal.ONE);
            mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
        } else {
            mWarningRunnableInvalidQuantity.run();
        }
    }

    @Override
    public void subtractOne() {
        if (mQuantity.subtract(BigDecimal.ONE).doubleValue() > -mMaxAllowedQuantity) {
            mQuantity = mQuantity.subtract(BigDecimal.ONE);
            mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
        } else {
            mWarningRunnableInvalidQuantity.run();
        }
    }

    @Override
    public void addCommentClicked() {
        mView.startCommentActivity();
    }

    @Override
    public String getCurrentComment() {
        return mCurrentComment;
    }

    @Override
    public void setCurrentComment(String currentComment) {
        if (!StringUtils.isEmpty(currentComment) && mCommentRequired) {
            if (mCurrentScannedItem.getArticleDb() == null) {
                mCurrentScannedItem.setAllToEmptyObjects("");
            } else {
                mCurrentScannedItem.setAllToEmptyObjects(mView.getCode());
            }
            mView.setHighlightCommentButton(false);
        } else if (mCurrentScannedItem.isEmpty()) {
            mCommentRequired = true;
            mView.setHighlightCommentButton(true);
        }
        setCommentImageVisibility(currentComment);
        mCurrentComment = currentComment;
    }

    @Override
    public void setBarcodeInputMethod(String barcodeInputMethod) {
        mBarcodeInputMethod = barcodeInputMethod;
    }

    @Override
    public boolean isScanningInputAllowed() {
        return StringUtils.containsIgnoreCase(mAllowedInputMethod, "S");

    }

    private void setCommentImageVisibility(String currentComment) {
        mView.showHasCommentImageVisibility(!StringUtils.isEmpty(currentComment));
    }

    /**
     * Formats a price by the loaded rounding type. Any type not listed here, DEFAULT included,
     * uses two decimals.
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
            default:
                return BarAppNumberConversionUtils.getStringFromDoubleWithTwoDecimalZeros(price);
        }
    }

    @Override
    public void toggleShortArticleName(boolean toggle) {
        mShowShortName = toggle;
        if (!mCurrentScannedItem.isEmpty()) {
            String articleName = mShowShortName ? mCurrentScannedItem.getArticleDb().getKratkiNaziv() : mCurrentScannedItem.getArticleDb().getNaziv();
            mView.setArticleName(articleName);
        }
    }

    @Override
    public void toggleCheckUp(boolean toggle) {
        mEnableCheckUp = toggle;
    }

    @Override
    public void toggleGrossTareNet(boolean toggle) {
        if (toggle) {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.GROSS_TARE_NET);
        } else {
            setGrossTareNetLayoutType(GrossTareNetLayoutType.DISABLED);
        }
    }

    @Override
    public void toggleShowLot(boolean toggle) {
        mView.setLotVisibility(toggle);
    }

    @Override
    public void toggleShowNavigationKeys(boolean toggle) {
        mView.setNavigationKeysVisibility(toggle);
    }

    /**
     * Before each add, subscriptions that report isDisposed are removed, so the list holds only
     * live work.
     */
    private void addDisposable(Disposable disposable) {
        List<Disposable> removableDisposables = new ArrayList<>();
        for (Disposable oldDisposable : mDisposables) {
            if (oldDisposable.isDisposed()) {
                removableDisposables.add(oldDisposable);
            }
        }
        mDisposables.removeAll(removableDisposables);

        mDisposables.add(disposable);
    }

    @Override
    public void dispose() {
        for (Disposable disposable : mDisposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public Runnable getWarningRunnableInvalidQuantity() {
        return mWarningRunnableInvalidQuantity;
    }

    /**
     * False when no item is selected or nothing is scanned. Otherwise it compares the article's
     * ident code with the selected one.
     */
    private boolean isDifferentScannedItem() {
        return mSelectedDocumentItemIdentSifra != null && !mCurrentScannedItem.isEmpty() &&
                !mSelectedDocumentItemIdentSifra.equals(mCurrentScannedItem.getArticleDb().getIdentSifra());
    }

    @Override
    public void checkCurrentQuantity() {
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
            if (!mCurrentScannedItem.isEmpty() && mNumberOfPackages.compareTo(BigDecimal.ZERO) == 0) {
                mNumberOfPackages = BigDecimal.ONE;
            }
            mGrossQuantity = mQuantity;
            updateOnGrossTareChange();
        } else if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
            mView.setQuantity(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mQuantity), false);
        }
    }

    @Override
    public boolean isInvalidTare() {
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0) {
            if (Math.abs(mTotalTareQuantity.doubleValue()) > Math.abs(mGrossQuantity.doubleValue())) {
                mWarningRunnableInvalidTare.run();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isInvalidMass() {
        if ((mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 && mGrossQuantity.doubleValue() <= 0.d) ||
                (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0 && mMeasuredMass.doubleValue() <= 0.d)) {
            mWarningRunnableMandatoryMass.run();
            return true;
        }
        return false;
    }

    @Override
    public boolean isInvalidPakQuantity() {
        // number of packages entered but final quantity is zero
        if (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
            if (mNumberOfPackages.doubleValue() > 0 && mFinalQuantity.compareTo(BigDecimal.ZERO) == 0) {
                mWarningRunnableInvalidQuantity.run();
                return true;
            }
        }
        return false;
    }

    /**
     * Checks that the scanned item has an article code with a non-empty Ean-code.
     *
     * @return true if no item is scanned or its Ean-code is empty.
     */
    private boolean invalidScannedItemCode() {

        // A missing article code or a null EAN counts as no item scanned; an empty EAN gives its
        // own warning.
        if (mCurrentScannedItem != null && mCurrentScannedItem.getArticleCodeDb() != null && mCurrentScannedItem.getArticleCodeDb().getEanKod() != null) {
            if (mCurrentScannedItem.getArticleCodeDb().getEanKod().isEmpty()) {
                mWarningRunnableMissingEan.run();
                return true;
            }
        } else {
            mWarningRunnableNoItemScanned.run();
            return true;
        }
        return false;
    }

    /**
     * A pallet delivery cannot be saved in the DISABLED layout. In GROSS_TARE_NET the net must not
     * be negative; in MEASURED_MASS_QUANTITY the measured mass must reach the empty mass, so an
     * empty mass of 20 with 15 measured is refused.
     */
    private boolean isValidPalletDelivery() {
        if (mTransportItemId != null && mIsTransportItemPalletDelivery && mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.DISABLED) == 0) {
            mWarningInvalidPalletDeliveryScanning.run();
            return false;
        } else if (mTransportItemId != null && mIsTransportItemPalletDelivery &&
                ((mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.GROSS_TARE_NET) == 0 && mFinalQuantity.doubleValue() < 0)
                        || (mGrossTareNetLayoutType.compareTo(GrossTareNetLayoutType.MEASURED_MASS_QUANTITY) == 0 && mTransportItemEmptyMass > mMeasuredMass.doubleValue()))) {
            mWarningInvalidPalletDeliveryMass.run();
            return false;
        }
        return true;
    }

    @Override
    public void handleLotQrCodScanned(String sku, String stringData, String appVersion) {
        final BarAppQrCode qrCodeData = BarAppQrCodeParser.getInstance().build(stringData);
        if (qrCodeData != null) {
            mCurrentScannedItem.empty();
            for (Map.Entry<String, BarAppQrCodeEntity> customAttribute : qrCodeData.getCustomAttributes().entrySet()) {
                switch (customAttribute.getKey()) {
                    case "VR_ATRIBUTA_01":
                        mCurrentScannedItem.setAttribute01(new Pair<>(customAttribute.getValue().getLabel(), customAttribute.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_02":
                        mCurrentScannedItem.setAttribute02(new Pair<>(customAttribute.getValue().getLabel(), customAttribute.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_03":
                        mCurrentScannedItem.setAttribute03(new Pair<>(customAttribute.getValue().getLabel(), customAttribute.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_04":
                        mCurrentScannedItem.setAttribute04(new Pair<>(customAttribute.getValue().getLabel(), customAttribute.getValue().getValue()));
                        break;
                    case "VR_ATRIBUTA_05":
                        mCurrentScannedItem.setAttribute05(new Pair<>(customAttribute.getValue().getLabel(), customAttribute.getValue().getValue()));
                        break;
                }
            }
            mCurrentScannedItem.setLotProductionDate(qrCodeData.getProductionDate());
            mCurrentScannedItem.setLotExpireDate(qrCodeData.getExpireDate());
            mCurrentScannedItem.setQrCodeTare(qrCodeData.getTareAsBigDecimal());
            mView.setLot(qrCodeData.getLot());

            // The SKU in the QR wins over the code passed in. The lookup then runs as a QR scan,
            // so the data set above is kept.
            final String codeValue = !StringUtils.isEmpty(qrCodeData.getSku()) ? qrCodeData.getSku() : sku;
            if (StringUtils.isEmpty(codeValue)) {
                mView.showToast(ERROR_SCANNING_DATA_FROM_QR_CODE, ViewUtils.CustomToastColor.RED);
            } else {
                mView.setCode(codeValue);
                checkUpThenLoadArticleData(codeValue, appVersion, true);
            }
        }
    }

    @Override
    public boolean isQrCodeScanned(String qrCode) {
        return BarAppQrCodeParser.getInstance().validate(qrCode);
    }

    /**
     * Total tare becomes per-package tare times packages. The net is then gross minus tare, minus
     * the screen's empty mass on a new pallet delivery or the entry's stored empty mass: gross 50,
     * 4 times 0.5 tare and empty mass 20 give 28.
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
            if (isOnLastPosition() && mIsTransportItemPalletDelivery) {
                mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue() - mTransportItemEmptyMass).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else if (mCurrentScanListItemTransportItemEmptyMass != null && mCurrentScanListItemIsTransportItemPalletDelivery) {
                mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue() - mCurrentScanListItemTransportItemEmptyMass).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else {
                mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue()).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            }
        }

        mView.setGrossTareNetQuantities(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                true
        );
    }

    /**
     * Recomputes the net from gross and total tare with the same pallet rules as above, then
     * writes all four fields to the view.
     */
    private void updateOnGrossTareChange() {
        if (mGrossQuantity != null) {
            mQuantity = mGrossQuantity;
            if (isOnLastPosition() && mIsTransportItemPalletDelivery) {
                mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue() - mTransportItemEmptyMass).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else if (mCurrentScanListItemTransportItemEmptyMass != null && mCurrentScanListItemIsTransportItemPalletDelivery) {
                mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue() - mCurrentScanListItemTransportItemEmptyMass).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else {
                mFinalQuantity = BigDecimal.valueOf(mGrossQuantity.doubleValue() - mTotalTareQuantity.doubleValue()).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            }
        }

        mView.setGrossTareNetQuantities(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                true
        );
    }

    /**
     * Inverse of the gross update: gross is net plus tare plus any empty mass, so 28 + 2 + 20
     * gives 50. The count field then mirrors the new gross.
     */
    private void updateOnFinalQuantityChange() {
        if (mGrossQuantity != null) {
            if (isOnLastPosition() && mIsTransportItemPalletDelivery) {
                mGrossQuantity = BigDecimal.valueOf(mFinalQuantity.doubleValue() + mTotalTareQuantity.doubleValue() + mTransportItemEmptyMass).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else if (mCurrentScanListItemTransportItemEmptyMass != null && mCurrentScanListItemIsTransportItemPalletDelivery) {
                mGrossQuantity = BigDecimal.valueOf(mFinalQuantity.doubleValue() + mTotalTareQuantity.doubleValue() + mCurrentScanListItemTransportItemEmptyMass).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            } else {
                mGrossQuantity = BigDecimal.valueOf(mFinalQuantity.doubleValue() + mTotalTareQuantity.doubleValue()).setScale(MAX_DIGITS_AFTER_DOT, RoundingMode.HALF_UP);
            }
            mQuantity = mGrossQuantity;
        }

        mView.setGrossTareNetQuantities(BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mNumberOfPackages),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mGrossQuantity),
                mTareType.equals(TareType.PACKAGE) ? BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mPackageTareQuantity) : BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mTotalTareQuantity),
                BarAppNumberConversionUtils.getStringFromBigDecimalWithoutDecimalZeros(mFinalQuantity),
                true
        );
    }

    @Override
    public int getMaxDigitsAfterDot() {
        return MAX_DIGITS_AFTER_DOT;
    }
}
