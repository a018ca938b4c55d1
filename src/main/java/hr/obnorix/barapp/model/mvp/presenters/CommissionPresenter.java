/*
 * Coordinates the commission document screen. The presenter runs repository queries on the SQL
 * scheduler, hands results to the view on the observe-on scheduler, and registers each
 * subscription with addDisposable. setUpAndStart starts a fixed chain: load the maximum allowed
 * quantity, then look for an unfinished transport item, then check the list items only when none
 * is found. The current transport item fields are shared state across these steps. Opening an
 * item, from an unfinished one or a newly saved one, fills them; deleting or closing it, or a
 * failed load, clears them through resetCurrentTransportItem. Every change to them is pushed to
 * the view through toggleTransportItemScanning. The queries read mDocumentId, which keeps its
 * default of 0 until setDocumentId is called.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.entites.TransportItemType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.commission.CommissionDocumentScanningListItemSelectedEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppNumberConversionUtils;
import hr.obnorix.barapp.utils.ViewUtils;

/**
 * Keeps the document id, action code, quantity limit and the open transport item between view
 * calls, so later actions such as finishing or deleting an item act on what the earlier queries
 * stored.
 */
public class CommissionPresenter extends RxPresenterBase<IfcCommissionView> implements IfcCommissionPresenter<IfcCommissionView> {

    /**
     * Passed to both the start and finish transport item dialogs as the number of digits allowed
     * after the decimal point.
     */
    private static final int MAX_DIGITS_AFTER_DOT = 4;

    private int mDocumentId;
    private int mActionCode;
    /**
     * Stays -1 until setCompareDocumentSelectedItemPosition is called, and is forwarded unchanged
     * when a new compare document activity is opened.
     */
    private int mCompareDocumentSelectedItemPosition = -1;
    /**
     * Default bound used until the parameter loads. The dialogs get the range from minus this
     * value to this value, so the default gives -100000000 to 100000000.
     */
    private double mMaxAllowedQuantity = 100000000;
    /**
     * Only stored and returned here; nothing in this class reads it for its own logic.
     */
    private boolean mListChanged = false;

    /**
     * These four fields describe the open transport item. All are null, and the pallet flag false,
     * when none is open. They are always set together and cleared together.
     */
    private Integer mCurrentTransportItemId;
    private String mCurrentTransportItemLabel;
    private Double mCurrentTransportItemEmptyMass;
    private boolean mIsCurrentTransportItemPalletDelivery = false;

    /**
     * Created once in setUpAndStart and handed to the dialogs; each shows a red toast with its own
     * warning text when run.
     */
    private Runnable mWarningRunnableInvalidEmptyTransportItemMass;
    private Runnable mWarningRunnableInvalidFinalTransportItemMass;


    public CommissionPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // For every list item selection event, the view opens the scanning fragment at the event's
        // rbr and document item id, always with false as the third argument.
        addDisposable(RxEventBus.getDefault()
                .observeEvents(CommissionDocumentScanningListItemSelectedEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(e -> {
                    if (e instanceof CommissionDocumentScanningListItemSelectedEvent) {
                        getView().openScanningFragmentOnPositionIfNull(e.getRbr(), e.getDocumentItemId(), false);
                    }
                }));
    }

    @Override
    public void setUpAndStart() {
        // The null checks keep existing instances when setUpAndStart runs again, so dialogs that
        // are already open still hold the same runnables.
        if (mWarningRunnableInvalidEmptyTransportItemMass == null) {
            mWarningRunnableInvalidEmptyTransportItemMass = () -> getView().showToast(AppDictionary.WARNING_COMMISSION_DOCUMENT_UNAUTHORIZED_EMPTY_TRANSPORT_ITEM_MASS, ViewUtils.CustomToastColor.RED);
        }
        if (mWarningRunnableInvalidFinalTransportItemMass == null) {
            mWarningRunnableInvalidFinalTransportItemMass = () -> getView().showToast(AppDictionary.WARNING_COMMISSION_DOCUMENT_UNAUTHORIZED_FINAL_TRANSPORT_ITEM_MASS, ViewUtils.CustomToastColor.RED);
        }
        // Starts the startup chain; the unfinished transport item check and the list item check
        // run only from its callbacks.
        loadMaximumAllowedQuantity();
    }


    @Override
    public int getDocumentId() {
        return mDocumentId;
    }

    @Override
    public void setDocumentId(int id) {
        mDocumentId = id;
    }

    @Override
    public void setListChanged(boolean value) {
        mListChanged = value;
    }

    @Override
    public boolean getListChanged() {
        return mListChanged;
    }

    @Override
    public void setActionCode(String actionCode) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric code, and the
        // previous action code is then kept.
        mActionCode = Integer.parseInt(actionCode);
    }

    @Override
    public int getActionCode() {
        return mActionCode;
    }

    @Override
    public Integer getCurrentTransportItemId() {
        return mCurrentTransportItemId;
    }

    @Override
    public Double getCurrentTransportItemEmptyMass() {
        return mCurrentTransportItemEmptyMass;
    }

    @Override
    public String getCurrentTransportItemLabel() {
        return mCurrentTransportItemLabel;
    }

    @Override
    public boolean isCurrentTransportItemPalletDelivery() {
        return mIsCurrentTransportItemPalletDelivery;
    }

    @Override
    public void setCompareDocumentSelectedItemPosition(int position) {
        mCompareDocumentSelectedItemPosition = position;
    }

    @Override
    public void openNewCompareDocumentActivity() {
        // The transport item id may be null here when no transport item is open.
        getView().openNewCompareDocumentActivity(mDocumentId, mCurrentTransportItemId, mActionCode, mCompareDocumentSelectedItemPosition);
    }

    @Override
    public void openExistingCompareDocumentActivity() {
        getView().openExistingCompareDocumentActivity(mDocumentId, mActionCode);
    }

    @Override
    public void checkIfDocumentItem(Integer selectedDocumentItemId, Integer selectedScanningSn) {
        // Loads the document's items and decides where the scanning fragment opens. If a document
        // item id is given but not found, or both arguments are null, it falls back to the first
        // item's id (or -1 for an empty list) with rbr -1. For example, items [7, 9] with selected
        // id 5 and scan 3 open at rbr -1, item 7, with flag true. A null item id with a non-null
        // scan number keeps both values as given.
        addDisposable(appRepoFactory.getCommissioningRepo()
                .getAllDocumentItemsByDocumentIdMaybe(mDocumentId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(documentItems -> {
                    Integer scannedDocumentItemId = selectedDocumentItemId;
                    Integer rbr = selectedScanningSn;
                    // -1 marks an empty item list; an empty Maybe is handled separately by the
                    // completion callback.
                    Integer firstDocumentItemId = !documentItems.isEmpty() ? documentItems.get(0).getId() : -1;
                    Integer noneTransportItemOrNoneDocSn = -1;

                    // Only a scanning without a document item is kept as it is; otherwise the item must exist
                    if (scannedDocumentItemId != null || rbr == null) {
                        boolean documentItemExists = false;
                        for (DocumentItemDb documentItemDb : documentItems) {
                            if (documentItemDb.getId().equals(scannedDocumentItemId)) {
                                documentItemExists = true;
                                break;
                            }
                        }
                        if (!documentItemExists) {
                            scannedDocumentItemId = firstDocumentItemId;
                            rbr = noneTransportItemOrNoneDocSn;
                        }
                    }
                    // The flag is true only for rbr -1. The null check comes first because a null
                    // rbr would otherwise fail when unboxed for the comparison.
                    getView().openScanningFragmentOnPosition(rbr, scannedDocumentItemId, rbr != null && rbr == -1);
                }, error -> {
                    Log.d(getClass().getName(), "error check if document item: " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNING_CHECKING_IF_DOCUMENT_ITEM, ExceptionType.ERROR);
                }, () -> {
                    // An empty result opens the fragment with no document item and no scan
                    // position.
                    getView().openScanningFragmentOnPosition(-1, -1, true);
                }));
    }

    private void loadMaximumAllowedQuantity() {
        addDisposable(appRepoFactory.getParametersRepo()
                .getMaximumAllowedQuantity()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameterDb -> {
                    // A null or blank parameter value keeps the current maximum, so the default of
                    // 100000000 stays in force.
                    if (parameterDb.getVrijednost() != null && !parameterDb.getVrijednost().isEmpty()) {
                        mMaxAllowedQuantity = Double.parseDouble(parameterDb.getVrijednost());
                    }
                    // This runs when the parameter emitted. On an error the unfinished transport
                    // item check never starts; an empty result keeps the default and goes on.
                    checkForUnfinishedTransportItems();
                }, error -> {
                    Log.d(getClass().getName(), "Error getting maximum allowed quantity" + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNING_GETTING_MAX_QUANTITY_ALLOWED, ExceptionType.ERROR);
                }, () -> checkForUnfinishedTransportItems()));
    }

    /**
     * Restores an unfinished transport item of the document, if one exists. Success fills the
     * current item fields. Error and empty both clear them. Only the empty case goes on to
     * checkListItems. All three paths tell the view with false as the last argument.
     */
    private void checkForUnfinishedTransportItems() {
        addDisposable(appRepoFactory.getCommissioningRepo()
                .getUnfinishedTransportItemByDocumentIdMaybe(mDocumentId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(unfinishedDocumentItem -> {
                    mCurrentTransportItemId = unfinishedDocumentItem.getId();
                    // The label is built from the item's sn and name, in that order, through the
                    // shared format string.
                    mCurrentTransportItemLabel = String.format(AppDictionary.TRANSPORT_ITEM_LABEL, unfinishedDocumentItem.getSn(), unfinishedDocumentItem.getName());
                    mCurrentTransportItemEmptyMass = unfinishedDocumentItem.getEmptyMass();
                    mIsCurrentTransportItemPalletDelivery = unfinishedDocumentItem.isPalletDelivery();
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, false);
                }, error -> {
                    resetCurrentTransportItem();
                    Log.d(getClass().getName(), "Error on checking for unfinished transport items " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_UNFINISHED_TRANSPORT_ITEMS, ExceptionType.ERROR);
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, false);
                }, () -> {
                    resetCurrentTransportItem();
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, false);
                    // Runs only when no unfinished transport item exists, so an open item is never
                    // replaced by the prompt to start a new one.
                    checkListItems();
                }));
    }

    /**
     * Asks the repository for the document header. When a document is emitted and requires a
     * transport item, the view starts transport item scanning on a new instance. An empty result
     * means nothing needs to be done.
     */
    private void checkListItems() {
        addDisposable(appRepoFactory.getCommissioningRepo()
                .checkListItemsThenReturnDocumentIf(mDocumentId)
                .subscribeOn(schedulersFactory.sqlScheduler())
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(commissionDocumentDb -> {
                    if (commissionDocumentDb.isTransportItemMandatory()) {
                        getView().startTransportItemScanningOnNewInstance();
                    }
                }, throwable -> {
                    Log.d(getClass().getName(), "Error on getting document header");
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_DATA, ExceptionType.ERROR);
                }, () -> {
                    // All list items belong to a transport item so nothing to do here.
                    Log.d(getClass().getName(), "Do nothing.. all list items belongs to a transport item");
                }));
    }

    @Override
    public void getTransportItemTypes() {
        // Loads the transport item types for the start dialog. An empty result shows a yellow
        // warning toast instead of opening the dialog.
        addDisposable(appRepoFactory.getTransportItemRepo()
                .getAllTransportItemTypesMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(transportItemTypes -> {
                    // The empty mass range is symmetric around zero, and the runnable shows the
                    // invalid empty mass warning.
                    getView().openStartTransportItemScanningDialog(transportItemTypes, MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidEmptyTransportItemMass);
                }, error -> {
                    Log.d(getClass().getName(), "Error on getting transport item types " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_TRANSPORT_ITEM_TYPES, ExceptionType.ERROR);
                }, () -> {
                    getView().showToast(AppDictionary.WARNING_COMMISSION_DOCUMENT_NO_TRANSPORT_ITEM_TYPE_FOUND, ViewUtils.CustomToastColor.YELLOW);
                }));
    }

    @Override
    public void saveNewTransportItem(TransportItemType selectedTransportItemType, Double emptyTransportItemMass, boolean updateAllNonTransportItemScanning) {
        // Saves a new transport item for the current document and makes it the open item. Success
        // toggles the view with true. Error or an empty result clears the fields and toggles with
        // false. The flag updateAllNonTransportItemScanning is passed to the repository unchanged.
        addDisposable(appRepoFactory.getCommissioningRepo()
                .saveNewTransportItemMaybe(selectedTransportItemType, emptyTransportItemMass, mDocumentId, updateAllNonTransportItemScanning)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(newTransportItem -> {
                    mCurrentTransportItemId = newTransportItem.getId();
                    mCurrentTransportItemLabel = String.format(AppDictionary.TRANSPORT_ITEM_LABEL, newTransportItem.getSn(), newTransportItem.getName());
                    mCurrentTransportItemEmptyMass = newTransportItem.getEmptyMass();
                    mIsCurrentTransportItemPalletDelivery = newTransportItem.isPalletDelivery();
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, true);
                }, error -> {
                    resetCurrentTransportItem();
                    Log.d(getClass().getName(), "Error on saving new transport item " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_SAVING_TRANSPORT_ITEM, ExceptionType.ERROR);
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, false);
                }, () -> {
                    resetCurrentTransportItem();
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, false);
                }));
    }

    @Override
    public void checkTransportItemCount() {
        // Reads mCurrentTransportItemId, so it relies on a transport item being open. An item with
        // scannings goes to the finish dialog; an item with none is deleted instead of being
        // finished.
        addDisposable(appRepoFactory.getCommissioningRepo()
                .getCountByTransportItemIdSingle(mCurrentTransportItemId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(count -> {
                    if (count > 0) {
                        getSumThenOpenFinishTransportItemScanningDialog();
                    } else {
                        deleteCurrentTransportItem();
                    }
                }, error -> {
                    Log.d(getClass().getName(), "Error on getting scan list item count by transport item id " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_SCAN_LIST_ITEM_COUNT_BY_TRANSPORT_ITEM_ID, ExceptionType.ERROR);
                }));
    }

    /**
     * Builds the proposed final mass from the item's scanning sum plus its empty mass. The last
     * dialog argument is true when a sum was emitted and false when the sum query came back empty.
     */
    private void getSumThenOpenFinishTransportItemScanningDialog() {
        addDisposable(appRepoFactory.getCommissioningRepo()
                .getTransportItemScanningSumMaybe(mCurrentTransportItemId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(sum -> {
                    // For example, a scanning sum of 12.5 with an empty mass of 3.0 gives a
                    // proposed total of 15.5.
                    String transportItemTotal = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(sum + mCurrentTransportItemEmptyMass);
                    getView().openFinishTransportItemScanningDialog(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidFinalTransportItemMass, mCurrentTransportItemEmptyMass, transportItemTotal, true);
                }, error -> {
                    Log.d(getClass().getName(), "Error on getting scan list item quantity sum by transport item id " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_SCAN_LIST_ITEM_QUANTITY_SUM_BY_TRANSPORT_ITEM_ID, ExceptionType.ERROR);
                }, () -> {
                    // With no sum, the proposed total is just the empty mass.
                    getView().openFinishTransportItemScanningDialog(MAX_DIGITS_AFTER_DOT, -mMaxAllowedQuantity, mMaxAllowedQuantity, mWarningRunnableInvalidFinalTransportItemMass, mCurrentTransportItemEmptyMass, BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(mCurrentTransportItemEmptyMass), false);
                }));
    }

    @Override
    public void getCurrentPalletDeliveryFinalMass() {
        // Closes a pallet delivery item using the sum of its pallet delivery scannings as the
        // final mass, and passes a message naming that total. An empty result is shown as an error
        // dialog and the item stays open.
        addDisposable(appRepoFactory.getCommissioningRepo()
                .getTransportItemPalletDeliveryScanningSumMaybe(mCurrentTransportItemId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(sum -> {
                    String transportItemTotal = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(sum);
                    String message = String.format(AppDictionary.WARNING_COMMISSION_DOCUMENT_TRANSPORT_ITEM_PALLET_DELIVERY_CLOSED, transportItemTotal);
                    // The final mass is parsed back from the formatted text, so the stored value
                    // comes from the same string that is shown in the message.
                    updateCurrentTransportItem(Double.parseDouble(transportItemTotal), message);
                }, error -> {
                    Log.d(getClass().getName(), "Error on getting scan list item quantity sum by transport item id " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_SCAN_LIST_ITEM_QUANTITY_SUM_BY_TRANSPORT_ITEM_ID, ExceptionType.ERROR);
                }, () -> {
                    Log.d(getClass().getName(), "Null result on getting scan list item quantity sum by transport item id ");
                    getView().showExpandableErrorDialog(new BarAppArticleNotFoundException("Empty result"), AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_SCAN_LIST_ITEM_QUANTITY_SUM_BY_TRANSPORT_ITEM_ID, ExceptionType.ERROR);
                }));
    }

    /**
     * Reached only from checkTransportItemCount when the item has no scannings. The Single emits
     * the deleted item's name, which fills the yellow toast after the fields are cleared.
     */
    private void deleteCurrentTransportItem() {
        addDisposable(appRepoFactory.getTransportItemRepo()
                .deleteTransportItemByIdSingle(mCurrentTransportItemId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(deletedTransportItemName -> {
                    resetCurrentTransportItem();
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, true);
                    getView().showToast(String.format(AppDictionary.WARNING_COMMISSION_DOCUMENT_TRANSPORT_ITEM_DELETED, deletedTransportItemName), ViewUtils.CustomToastColor.YELLOW);
                }, error -> {
                    Log.d(getClass().getName(), "Error on deleting current transport item " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_DELETING_TRANSPORT_ITEM, ExceptionType.ERROR);
                }));
    }

    @Override
    public void updateCurrentTransportItem(Double finalTransportItemMass, String messageOnComplete) {
        // Writes the final mass of the open item. On completion the fields are cleared, the view
        // is toggled with true, and a toast is shown only when a message was given; the pallet
        // delivery path always passes one. On error the fields stay unchanged, so the same item is
        // still open.
        addDisposable(appRepoFactory.getTransportItemRepo()
                .updateTransportItemCompletable(mCurrentTransportItemId, finalTransportItemMass)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    resetCurrentTransportItem();
                    getView().toggleTransportItemScanning(mCurrentTransportItemId, mCurrentTransportItemLabel, mCurrentTransportItemEmptyMass, mIsCurrentTransportItemPalletDelivery, true);
                    if (messageOnComplete != null) {
                        getView().showToast(messageOnComplete, ViewUtils.CustomToastColor.YELLOW);
                    }
                }, error -> {
                    Log.d(getClass().getName(), "Error on updating transport item " + error.toString());
                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_UPDATING_TRANSPORT_ITEM, ExceptionType.ERROR);
                }));
    }

    /**
     * After this the view is always told there is no transport item: null id, label and mass, and
     * a false pallet flag.
     */
    private void resetCurrentTransportItem() {
        mCurrentTransportItemId = null;
        mCurrentTransportItemLabel = null;
        mCurrentTransportItemEmptyMass = null;
        mIsCurrentTransportItemPalletDelivery = false;
    }
}
