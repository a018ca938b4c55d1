/*
 * Presents one commission document's items: loadDocumentInfo reads the document header on
 * mDbScheduler, then its items, then (when checkmarks are on) their scanned state, then the prices
 * rounding parameter, with each result handled on the main thread. Events from the bus open
 * dialogs, move the selection, locate an item by scanned code (directly or through substitute
 * articles) and refresh single items. The full item list is kept in mDocumentItems, and the list
 * currently shown, which a search may narrow, is kept in mVisibleDocumentItems. Every subscription
 * goes through addDisposable so that dispose() can stop the bus listener and any pending queries.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.database.repositories.CommissioningRepo;
import hr.obnorix.barapp.model.database.repositories.ParameterRepo;
import hr.obnorix.barapp.model.enums.CommissionDocumentTotalAmountType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.PricesRoundingMethodType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.commission.CommissionBakmazCodeConfirmedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemGoToNextItemEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemOpenCommentEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemOpenInfoEvent;
import hr.obnorix.barapp.model.events.commission.CommissionNextItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionReloadItemEvent;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentItemsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentItemsView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppNumberConversionUtils;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommissionDocumentItemsPresenter implements IfcCommissionDocumentItemsPresenter {

    private final IfcCommissionDocumentItemsView mView;
    private final List<Disposable> mDisposables;
    private final int mDocumentId;
    /**
     * Every repository query subscribes on this scheduler, built from the shared SQL executor, and
     * observes its result on the Android main thread.
     */
    private final Scheduler mDbScheduler;
    private final CommissioningRepo mCommissioningRepo;
    private final ParameterRepo mParameterRepo;

    /**
     * Null means no item is selected. It is resolved to a position together with
     * mPositionInRecyclerView when items load, and a search resets both.
     */
    private Integer mSelectedItemId;
    /**
     * -1 means no position is known yet. loadDocumentItems then derives one from mSelectedItemId
     * or picks the last item.
     */
    private int mPositionInRecyclerView;
    private boolean mSendFirstEvent;
    /**
     * Holds every loaded item, plus the trailing free scanning item when that is allowed. The
     * field is final and refilled in place, so a search cleared with null can show this very list
     * again.
     */
    private final List<DocumentItemDb> mDocumentItems;
    /**
     * Null until the first load. After that it holds the loaded list, mDocumentItems itself, or a
     * filtered copy. reloadItem resolves ids and positions against this list.
     */
    private List<DocumentItemDb> mVisibleDocumentItems;
    /**
     * Null means no search is active.
     */
    private String mSearchString;
    /**
     * Null until loadDocumentInfo succeeds. openDocumentInfoDialog shows an error while it is
     * still null.
     */
    private CommissionDocumentDb mCommissionDocument;
    /**
     * Stays true until the document loads, and only then takes the document's flags.
     */
    private boolean mIsFreeScanningAllowed = true;
    /**
     * While false, CommissionReloadItemEvent is ignored and reloadAllItems does nothing.
     */
    private boolean mShowCheckmarks = false;
    private PricesRoundingMethodType mPricesRoundingMethodType = PricesRoundingMethodType.DEFAULT;
    private CommissionDocumentTotalAmountType mCommissionDocumentTotalAmountType = CommissionDocumentTotalAmountType.DEFAULT;

    /**
     * Listens on the event bus at once, before any data is loaded. A code lookup at that point
     * finds nothing and hands -1 to the view, and reloadItem returns early.
     */
    public CommissionDocumentItemsPresenter(int documentId, IfcCommissionDocumentItemsView view, Integer selectedItemId, int positionInRecyclerView, boolean sendFirstEvent) {
        mDocumentId = documentId;
        mView = view;
        mDisposables = new ArrayList<>();
        mDbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
        mCommissioningRepo = new CommissioningRepo(view.getContext());
        mParameterRepo = new ParameterRepo(view.getContext());
        mSelectedItemId = selectedItemId;
        mPositionInRecyclerView = positionInRecyclerView;
        mSendFirstEvent = sendFirstEvent;
        mDocumentItems = new ArrayList<>();
        observeCommissionEvents();
    }

    private void observeCommissionEvents() {
        // Each CommissionEvent is dispatched on the main thread by its concrete type. The first
        // matching branch wins, and any other event type is ignored.
        addDisposable(RxEventBus.getDefault().observeEvents(CommissionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof CommissionItemOpenCommentEvent) {
                        mView.showCommentDialog(((CommissionItemOpenCommentEvent)event).getComment());
                    } else if (event instanceof CommissionItemOpenInfoEvent) {
                        mView.showItemInfoDialog(((CommissionItemOpenInfoEvent)event).getDocumentItem());
                    } else if (event instanceof CommissionBakmazCodeConfirmedEvent) {
                        // An active search is cleared through the view before the lookup. The
                        // lookup itself always scans mDocumentItems, the full list, so the
                        // position it finds indexes that list.
                        if (mSearchString != null) {
                            mView.setSearchStringThenRefresh(null, false, false);
                        }
                        CommissionBakmazCodeConfirmedEvent bakmazCodeConfirmedEvent = (CommissionBakmazCodeConfirmedEvent)event;
                        // A substitution scan first tries a direct code match and then checks each
                        // item's substitute articles in order.
                        if (bakmazCodeConfirmedEvent.isSubstitution()) {
                            findDocumentItemWithCodeOrSubstitute(bakmazCodeConfirmedEvent.getIdentSifra(), bakmazCodeConfirmedEvent.getInputCode(), true);
                        } else {
                            findDocumentItemWithCode(bakmazCodeConfirmedEvent.getIdentSifra(), bakmazCodeConfirmedEvent.getInputCode(), true);
                        }

                    } else if (event instanceof CommissionItemGoToNextItemEvent) {
                        // With a search active, the view is asked to clear it instead of
                        // advancing. Otherwise it advances and is told whether free scanning is
                        // allowed.
                        if (mSearchString != null) {
                            mView.setSearchStringThenRefresh(null, true, true);
                        } else {
                            mView.goToNext(mIsFreeScanningAllowed);
                        }

                    } else if (event instanceof CommissionNextItemSelectedEvent) {
                        mView.scrollToNextPosition(((CommissionNextItemSelectedEvent)event).getNextItemPosition(), ((CommissionNextItemSelectedEvent)event).getSelectedItemId());
                    } else if (mShowCheckmarks && event instanceof CommissionReloadItemEvent) {
                        reloadItem(((CommissionReloadItemEvent)event).getDocumentItemId());
                    }
                }));
    }

    private void findDocumentItemWithCode(String identSifra, String inputCode, boolean isBakmazMode) {
        // The first match wins, so duplicate codes resolve to the lowest index. An empty
        // mDocumentItems has no free scanning item to fall back to.
        int itemPositionInList = getPositionOfItemWithCode(identSifra);
        // unknown code falls back to the free scanning item (last item without id), if present
        if (itemPositionInList == -1 && !mDocumentItems.isEmpty() && mDocumentItems.get(mDocumentItems.size() - 1).getId() == null) {
            itemPositionInList = mDocumentItems.size() - 1;
        }
        // The view receives -1 when nothing matched and no trailing item without an id exists.
        mView.setAndSelectPosition(itemPositionInList, isBakmazMode, inputCode);
    }

    /**
     * Linear scan that compares codes with StringUtils.equals, so a null code matches a null code.
     * For codes ["A","B","A"], looking up "A" returns 0 and looking up "C" returns -1.
     */
    private int getPositionOfItemWithCode(String identSifra) {
        for (int i = 0; i < mDocumentItems.size(); i++) {
            if (StringUtils.equals(mDocumentItems.get(i).getIdentSifra(), identSifra)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A direct code match is selected without any database work. The asynchronous substitute scan
     * starts at index 0 only on a miss.
     */
    private void findDocumentItemWithCodeOrSubstitute(String identSifra, String inputCode, boolean isBakmazMode) {
        int itemPositionInList = getPositionOfItemWithCode(identSifra);
        if (itemPositionInList == -1) {
            findDocumentItemWithSubstitute(0, identSifra, inputCode, isBakmazMode);
        } else {
            mView.setAndSelectPosition(itemPositionInList, isBakmazMode, inputCode);
        }
    }

    /**
     * Each step issues one query for the substitute list of the item at positionInListToCheck and
     * starts the next step only from that query's callback, so items are checked strictly in order
     * and the first hit wins. For example, with three items and the code found among item 1's
     * substitutes: query item 0 (miss), query item 1 (hit), select position 1.
     */
    private void findDocumentItemWithSubstitute(int positionInListToCheck, String identSifra, String inputCode, boolean isBakmazMode) {
        // All items have been checked. Fall back to the trailing item without an id if there is
        // one, otherwise pass -1 to the view. An empty list has no such item.
        if (positionInListToCheck == mDocumentItems.size()) {
            int itemPositionInList = -1;
            if (!mDocumentItems.isEmpty() && mDocumentItems.get(mDocumentItems.size() - 1).getId() == null) {
                itemPositionInList = mDocumentItems.size() - 1;
            }
            mView.setAndSelectPosition(itemPositionInList, isBakmazMode, inputCode);
            // A position above 0 means at least one query ran and raised the loading bar. Reaching
            // this point at 0, as with an empty list, raised nothing, so there is nothing to hide.
            if (positionInListToCheck > 0) {
                mView.setLoadingBarVisible(false);
            }
            return;
        }
        // Raised for every step and hidden only on a hit, on an error or after the last item.
        mView.setLoadingBarVisible(true);
        addDisposable(mCommissioningRepo.getSubstituteArticlesListForArticle(mDocumentItems.get(positionInListToCheck).getIdentSifra())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(mDbScheduler)
            .subscribe(substituteArticles -> {
                if (substituteArticles.contains(identSifra)) {
                    mView.setAndSelectPosition(positionInListToCheck, isBakmazMode, inputCode);
                    mView.setLoadingBarVisible(false);
                } else {
                    findDocumentItemWithSubstitute(positionInListToCheck + 1, identSifra, inputCode, isBakmazMode);
                }
            }, error -> {
                Log.d(getClass().getName(), "error getting substitute articles: " + error.toString());
                mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_SUBSTITUTE_ARTICLES, ExceptionType.ERROR);
                mView.setLoadingBarVisible(false);
            }));
    }

    @Override
    public void loadDocumentInfo() {
        mView.setLoadingBarVisible(true);
        addDisposable(mCommissioningRepo.getDocumentForIdSingle(mDocumentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(mDbScheduler)
                .subscribe(commissionDocumentDb -> {
                    mCommissionDocument = commissionDocumentDb;
                    mView.setDocumentInfo(commissionDocumentDb.getId(), commissionDocumentDb.getDatum());
                    // Free scanning is on when either flag equals "DA". Any other value, null
                    // included, leaves it off; for example "NE" together with a substitution flag
                    // of "DA" still turns it on.
                    mIsFreeScanningAllowed = StringUtils.equals(commissionDocumentDb.getAllowFreeScanning(), "DA");
                    if (!mIsFreeScanningAllowed) {
                        mIsFreeScanningAllowed = StringUtils.equals(commissionDocumentDb.getDopustZamjenaIdent(), "DA");
                    }
                    mShowCheckmarks = StringUtils.equals(commissionDocumentDb.getShowCheckmark(), "DA");
                    // A null total amount type keeps DEFAULT, so the info dialog opens without a
                    // total.
                    if (commissionDocumentDb.getTotalAmountType() != null) {
                        mCommissionDocumentTotalAmountType = CommissionDocumentTotalAmountType.setByValue(commissionDocumentDb.getTotalAmountType());
                    }
                    // Items are loaded only after the document, because its free scanning and
                    // checkmark flags decide what is appended and which path the items take.
                    loadDocumentItems();
                }, error -> {
                    Log.d(getClass().getName(), "error getting document data: " + error.toString());
                    mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_DATA, ExceptionType.ERROR);
                    mView.setLoadingBarVisible(false);
                }));
    }

    private void loadDocumentItems() {
        addDisposable(mCommissioningRepo.getDocumentItemsForDocument(mDocumentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(mDbScheduler)
                .subscribe(documentItems -> {
                    if (mIsFreeScanningAllowed) {
                        // extra item without id used for free scanning
                        documentItems.add(new DocumentItemDb(null, mDocumentId, documentItems.size() + 1, "-1", null, AppDictionary.COMMISSION_ITEM_FREE_SCANNING_LABEL, AppDictionary.COMMISSION_ITEM_FREE_SCANNING_LABEL));
                    }
                    // A given position is kept as it is. Otherwise the selected id is searched
                    // among items with a non-null id, and the position stays -1 if the id is not
                    // found. With no selected id, the last item is chosen. For example, four items
                    // plus the free scanning item give position 4.
                    if (mPositionInRecyclerView == -1) {
                        if (mSelectedItemId != null) {
                            for (int i = 0; i < documentItems.size(); i++) {
                                if (documentItems.get(i).getId() != null && documentItems.get(i).getId().equals(mSelectedItemId)) {
                                    mPositionInRecyclerView = i;
                                    break;
                                }
                            }
                        } else {
                            mPositionInRecyclerView = documentItems.size() - 1;
                        }
                    }
                    mDocumentItems.clear();
                    mDocumentItems.addAll(documentItems);
                    // The visible list is the list object the repository returned, distinct from
                    // mDocumentItems but holding the same items.
                    mVisibleDocumentItems = documentItems;
                    // With checkmarks on, the view gets the items only after their scanned state
                    // has been queried. Otherwise it gets them immediately.
                    if (mShowCheckmarks) {
                        checkIfItemsHaveScannedArticles();
                    } else {
                        mView.setDocumentItems(documentItems, mSelectedItemId, mPositionInRecyclerView, mSendFirstEvent, mSearchString);
                    }
                    // Runs on both branches. Both this step and the checkmark query hide the
                    // loading bar when they finish, so it can go down before the other one
                    // completes.
                    loadPricesRoundingMethod();
                }, error -> {
                    Log.d(getClass().getName(), "error getting document items: " + error.toString());
                    mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEMS, ExceptionType.ERROR);
                    mView.setLoadingBarVisible(false);
                }));
    }

    private void loadPricesRoundingMethod() {
        // If the Maybe completes empty, DEFAULT stays in effect and only the loading bar is hidden.
        addDisposable(mParameterRepo.getPricesRoundingMethodMaybe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(mDbScheduler)
                .subscribe(parameterDb -> {
                    // Until this succeeds, roundBySelectedRoundingMethod uses its default branch.
                    mPricesRoundingMethodType = PricesRoundingMethodType.setByValue(parameterDb.getVrijednost());
                    mView.setLoadingBarVisible(false);
                }, error -> {
                    Log.d(getClass().getName(), "Error on loading prices rounding method " + error.toString());
                    mView.showExpandableErrorDialog(error, AppDictionary.ERROR_GETTING_PRICES_ROUNDING_METHOD_PARAMETER, ExceptionType.ERROR);
                    mView.setLoadingBarVisible(false);
                }, () -> mView.setLoadingBarVisible(false)));
    }

    @Override
    public String roundBySelectedRoundingMethod(Double number) {
        switch (mPricesRoundingMethodType) {
            default:
                return BarAppNumberConversionUtils.getStringFromDoubleWithTwoDecimalZeros(number);
            case THREE:
                return BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(number);
            case THREE_TWO:
                return BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalIfNoZeros(number);
            case FOUR:
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalZeros(number);
            case FOUR_TWO:
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalIfNoZeros(number, PricesRoundingMethodType.FOUR_TWO.scale);
            case FOUR_THREE:
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalIfNoZeros(number, PricesRoundingMethodType.FOUR_THREE.scale);
        }
    }

    private void checkIfItemsHaveScannedArticles() {
        // Queries scanned state for the whole mDocumentItems list, even when a search narrowed the
        // view. The view receives the repository's returned list, while the presenter's lists keep
        // the items that were passed in.
        addDisposable(mCommissioningRepo.checkIfItemsHaveScannedArticle(mDocumentItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(mDbScheduler)
                .subscribe(documentItems -> {
                    mView.setDocumentItems(documentItems, mSelectedItemId, mPositionInRecyclerView, mSendFirstEvent, mSearchString);
                    mView.setLoadingBarVisible(false);
                }, error -> {
                    Log.d(getClass().getName(), "error getting document items: " + error.toString());
                    mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEMS, ExceptionType.ERROR);
                    mView.setLoadingBarVisible(false);
                }));
    }

    @Override
    public void reloadAllItems() {
        if (mShowCheckmarks) {
            for (DocumentItemDb item : mVisibleDocumentItems) {
               reloadItem(item.getId());
            }
        }
    }

    /**
     * Looks the id up in the visible list. A null id, or an id that is not found, selects the last
     * visible item. The item's two scanned flags are captured before the query, and the view is
     * updated only if either flag changed. For example, with id 17 at visible index 2,
     * hasArticlesScanned going from false to true calls updateItem(item, 2).
     */
    private void reloadItem(Integer documentItemId) {
        if (mVisibleDocumentItems == null || mVisibleDocumentItems.isEmpty()) {
            return;
        }
        int index = mVisibleDocumentItems.size() - 1;
        DocumentItemDb documentItemToReload = mVisibleDocumentItems.get(index);
        if (documentItemId != null) {
            for (int i = 0; i < mVisibleDocumentItems.size(); i++) {
                if (documentItemId.equals(mVisibleDocumentItems.get(i).getId())) {
                    documentItemToReload = mVisibleDocumentItems.get(i);
                    index = i;
                    break;
                }
            }
        }

        boolean documentItemScanned = documentItemToReload.hasArticlesScanned();
        boolean originalCodeAndQuantityScanned = documentItemToReload.isOriginalCodeAndQuantityScanned();
        // A separate final copy is needed because index is reassigned in the loop and so cannot be
        // captured by the lambda.
        int newItemPositionInRecyclerView = index;
        mView.setLoadingBarVisible(true);
        addDisposable(mCommissioningRepo.checkIfItemHasScannedArticle(documentItemToReload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(mDbScheduler)
                .subscribe(documentItem -> {
                    if (documentItemScanned != documentItem.hasArticlesScanned() || originalCodeAndQuantityScanned != documentItem.isOriginalCodeAndQuantityScanned()) {
                        mView.updateItem(documentItem, newItemPositionInRecyclerView);
                    }
                    mView.setLoadingBarVisible(false);
                }, error -> {
                    Log.d(getClass().getName(), "error getting document items: " + error.toString());
                    mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEMS, ExceptionType.ERROR);
                    mView.setLoadingBarVisible(false);
                }));
    }

    @Override
    public void setSearchStringThenRefresh(String searchString, boolean showShortName, boolean sendFirstEvent, boolean resetPosition) {
        // A null search string shows mDocumentItems unfiltered. Otherwise a filtered copy is
        // built, which relies on mSearchString having just been set to the non-null value.
        mSearchString = searchString;
        if (searchString != null) {
            mVisibleDocumentItems = filterByNameOrCode(showShortName);
        } else {
            mVisibleDocumentItems = mDocumentItems;
        }
        // The first visible item is selected only when a reset is requested and the result is not
        // empty. Every other case clears the selection to -1 and null, so an empty result never
        // keeps an old selection.
        if (!mVisibleDocumentItems.isEmpty() && resetPosition) {
            mPositionInRecyclerView = 0;
            mSelectedItemId = mVisibleDocumentItems.get(0).getId();
        } else {
            mPositionInRecyclerView = -1;
            mSelectedItemId = null;
        }
        mView.setDocumentItems(mVisibleDocumentItems, mSelectedItemId, mPositionInRecyclerView, sendFirstEvent, searchString);
    }

    /**
     * Case-insensitive substring match on either the short or the full name, or on the code,
     * preserving list order. For example, the search "cola" matches a description "Coca Cola".
     */
    private List<DocumentItemDb> filterByNameOrCode(boolean showShortName) {
        List<DocumentItemDb> searchResultItems = new ArrayList<>();
        for (DocumentItemDb item : mDocumentItems) {
            String name = showShortName ? item.getKratkiOpis() : item.getOpis();
            if (name.toUpperCase().contains(mSearchString.toUpperCase()) || item.getIdentSifra().toUpperCase().contains(mSearchString.toUpperCase())) {
                searchResultItems.add(item);
            }
        }
        return searchResultItems;
    }

    @Override
    public void loadDocumentTotalAmountThenOpenDocumentInfoDialog() {
        // DEFAULT opens the dialog right away without a total. The two price types query first,
        // and a query that completes without a value also opens the dialog with a null total. On
        // an error no dialog opens.
        switch (mCommissionDocumentTotalAmountType) {
            case DEFAULT:
                openDocumentInfoDialog(null);
                break;
            case INVOICE_PRICE:
                addDisposable(mCommissioningRepo.getDocumentTotalInvoicePrice(mDocumentId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(invoicePrice -> openDocumentInfoDialog(invoicePrice), error -> {
                            Log.d(getClass().getName(), "error on getting document total amount: " + error.toString());
                            mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_TOTAL_AMOUNT, ExceptionType.ERROR);
                        }, () -> openDocumentInfoDialog(null)));
                break;
            case PURCHASE_PRICE:
                addDisposable(mCommissioningRepo.getDocumentTotalPurchasePrice(mDocumentId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(mDbScheduler)
                        .subscribe(purchasePrice -> openDocumentInfoDialog(purchasePrice), error -> {
                            Log.d(getClass().getName(), "error on getting document total amount: " + error.toString());
                            mView.showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_TOTAL_AMOUNT, ExceptionType.ERROR);
                        }, () -> openDocumentInfoDialog(null)));
        }
    }

    private void openDocumentInfoDialog(Double totalAmount) {
        // The dialog depends on loadDocumentInfo having succeeded. Before that, an error dialog
        // with no throwable is shown instead.
        if (mCommissionDocument != null) {
            mView.showDocumentInfoDialog(mCommissionDocument, totalAmount);
        } else {
            mView.showExpandableErrorDialog(null, AppDictionary.ERROR_COMMISSION_DOCUMENT_OPENING_DOCUMENT_INFO, ExceptionType.ERROR);
        }
    }

    /**
     * Subscriptions that already report isDisposed are pruned before the new one is added, which
     * keeps the list from growing with every finished query.
     */
    private void addDisposable(Disposable disposable) {
        List<Disposable> disposed = new ArrayList<>();
        for (Disposable item : mDisposables) {
            if (item.isDisposed()) {
                disposed.add(item);
            }
        }
        mDisposables.removeAll(disposed);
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
}
