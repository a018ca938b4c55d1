/*
 * Drives a list screen of scannings recorded against a commission document, showing either one
 * document item's scannings or the whole document's. Queries run on a scheduler built from the
 * shared SQL executor service, and their results reach the view on the Android main thread. Two
 * event-bus subscriptions feed it: an item selection reloads the list for that item, and adapter
 * events select, open or mark a scanning for deletion. startObservingEvents must be called first,
 * because it opens both subscriptions and performs the first load, and dispose ends every
 * subscription still live.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.database.repositories.CommissioningRepo;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.ScanningListAdapterEvent;
import hr.obnorix.barapp.model.events.commission.CommissionDocumentScanningListItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionReloadItemEvent;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningsListView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.SingleTaskExecutor;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommissionDocumentScanningListPresenter implements IfcCommissionDocumentScanningListPresenter {
    private final int documentId;
    /**
     * Current document item, replaced whenever a CommissionItemSelectedEvent arrives; a value of
     * -1 stops the initial load in setUpScanningList.
     */
    private Integer documentItemId;
    /**
     * Compared with a scanning's own transport item before deleteScanning lets it be removed.
     */
    private Integer transportItemId;
    private final IfcCommissionDocumentScanningsListView view;
    /**
     * Active sort order, resolved by sortBy and passed to every list query.
     */
    private SortType sortBy;
    private final List<Disposable> disposables;
    private final CommissioningRepo commissioningRepo;
    private final Scheduler dbScheduler;
    /**
     * When true the list holds every scanning of the document instead of only those of
     * documentItemId.
     */
    private boolean showAllScanListItems;
    /**
     * Row count of the last loaded list, compared by checkIfSizeChangedAndReloadList to notice
     * changes made elsewhere.
     */
    private int listSize;
    /**
     * Id of the row tapped once; -1 means nothing is selected, and a second tap on the same id
     * opens that scanning.
     */
    private int selectedScanningId = -1;

    /**
     * Pending deletion, captured when the adapter asks to delete a row and read by deleteScanning
     * once the user confirms the dialog.
     */
    private int scanningToDeleteId;
    private int scanningToDeleteRbr;
    private Integer scanningToDeleteTransferItemId;

    public CommissionDocumentScanningListPresenter(int documentId, Integer documentItemId, Integer transportItemId, IfcCommissionDocumentScanningsListView view) {

        this.documentId = documentId;
        this.documentItemId = documentItemId;
        this.transportItemId = transportItemId;
        this.view = view;
        disposables = new ArrayList<>();
        // Queries from this presenter are scheduled onto the shared SQL executor service rather
        // than a general Rx pool.
        dbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
        commissioningRepo = new CommissioningRepo(this.view.getContext());
        sortBy = SortType.getDefaultForScanningsList();
    }

    @Override
    public void startObservingEvents() {
        observeCommissionEvents();
        observeScanningsListEvents();
        setUpScanningList();
    }

    @Override
    public void setTransportItemId(Integer transportItemId) {
        this.transportItemId = transportItemId;
    }

    @Override
    public void setShowAllScanListItems(boolean state) {
        // The list reloads at once; the current selection is kept because commissionItemChanged is
        // not called on this path.
        this.showAllScanListItems = state;
        loadScanningList();
    }


    private void setUpScanningList() {
        // The null check must come first because the comparison with -1 unboxes the Integer; a
        // null id passes and is handed on to the query unchanged, and only -1 skips the load.
        if (documentItemId == null || documentItemId != -1)
            commissionItemChanged(documentItemId);
    }

    private void observeCommissionEvents() {
        addDisposable(RxEventBus.getDefault().observeEvents(CommissionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Other CommissionEvent subtypes are ignored.
                    if (event instanceof CommissionItemSelectedEvent) {
                        commissionItemChanged(((CommissionItemSelectedEvent) event).getSelectedItemId());
                    }
                }));
    }

    private void observeScanningsListEvents() {
        addDisposable(RxEventBus.getDefault().observeEvents(ScanningListAdapterEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A delete request stores the target and asks for confirmation, a tap on the
                    // already selected row opens it, and any other tap only records the selection;
                    // e.g. with nothing selected, tapping id 7 sets selectedScanningId to 7, and
                    // tapping 7 again opens that row's rbr.
                    if (event.isToDelete()) {
                        setScanningToDelete(event.getSelectedScanningId(), event.getTransportItemId(), event.getRbr());
                        view.showDeleteDialog(event.getRbr());
                    } else if (selectedScanningId == event.getSelectedScanningId()) {
                        openScanningFragment(event.getRbr(), event.getDocumentItemId());
                    } else {
                        selectedScanningId = event.getSelectedScanningId();
                    }
                }));
    }

    @Override
    public void checkIfSizeChangedAndReloadList() {
        // Fetches only what the comparison needs: the whole document's list when showing all,
        // otherwise the per-item size query, and reloads when the count differs from listSize.
        if (showAllScanListItems) {
            addDisposable(commissioningRepo.getScanListItemsForDocumentSortedBy(documentId, sortBy)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(dbScheduler)
                    .subscribe(scannings -> {
                        // The reload goes through setUpScanningList, so it does not happen while
                        // documentItemId is -1.
                        if (scannings.size() != listSize)
                            setUpScanningList();
                    }, error -> {
                        Log.d(getClass().getName(), "Error getting list size" + error.toString());
                        view.showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNING_GETTING_LIST_SIZE, ExceptionType.ERROR);
                    }));
            return;
        }
        addDisposable(commissioningRepo.getListSize(documentId, documentItemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dbScheduler)
                .subscribe(size -> {
                    if(size != listSize)
                        setUpScanningList();
                }, error -> {
                    Log.d(getClass().getName(), "Error getting list size" + error.toString());
                    view.showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNING_GETTING_LIST_SIZE, ExceptionType.ERROR);
                }));
    }


    private void commissionItemChanged(Integer selectedItemId) {
        this.documentItemId = selectedItemId;

        // The selection is cleared so the first tap in the new list only selects.
        this.selectedScanningId = -1;

        loadScanningList();
    }

    private void loadScanningList() {
        // The view is cleared before querying so rows from the previous load are not shown while
        // the new query runs.
        view.setLoadingBarVisible(true);
        view.clearScanningList();
        if(showAllScanListItems)
            loadAllScanListItems();
        else loadScanListItemsByDocumentItem();
    }

    private void loadScanListItemsByDocumentItem() {
        // Although observeOn is written before subscribeOn, the query still runs on dbScheduler
        // and its result is delivered on the main thread.
        addDisposable(commissioningRepo.getScanListItemsForDocumentItemSortBy(documentId, documentItemId, sortBy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dbScheduler)
                .subscribe(scannings -> {
                    view.setLoadingBarVisible(false);
                    // listSize is updated for an empty result too, so a later size check compares
                    // against zero.
                    listSize = scannings.size();
                    if (scannings.size() == 0) {
                        view.showToast(AppDictionary.SCANNINGS_LIST_EMPTY, ViewUtils.CustomToastColor.DEFAULT);
                    } else {
                        view.populateScanningList(scannings);
                    }
                }, error -> {
                    view.setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "Error getting scannings for commission item" + error.toString());
                    view.showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNING_GETTING_SCANNINGS_FOR_ITEM, ExceptionType.ERROR);
                }));
    }

    private void loadAllScanListItems() {
        addDisposable(commissioningRepo.getScanListItemsForDocumentSortedBy(documentId, sortBy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dbScheduler)
                .subscribe(scannings -> {
                    view.setLoadingBarVisible(false);
                    listSize = scannings.size();
                    if (scannings.size() == 0) {
                        view.showToast(AppDictionary.SCANNINGS_LIST_EMPTY, ViewUtils.CustomToastColor.DEFAULT);
                    } else {
                        view.populateScanningList(scannings);
                    }
                }, error -> {
                    view.setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "Error getting all scannings for commission document" + error.toString());
                    view.showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_GETTING_LIST_SCANNINGS, ExceptionType.ERROR);
                }));
    }



    @Override
    public void sortBy(SortType sortBy) {
        // Re-sorting clears the selection, so the first tap afterwards only selects.
        selectedScanningId = -1;
        // A parent type toggles: if the active order already belongs to that parent, its opposite
        // is taken, otherwise the parent's ascending child; any other type is used as is. E.g.
        // with P's ascending child active, choosing P again yields its opposite, while choosing
        // parent Q yields Q's ascending child.
        if (sortBy.isSortParent())
            if (this.sortBy.getSortParent() == sortBy)
                this.sortBy = this.sortBy.getOpposite();
            else {
                this.sortBy = sortBy.getSortAsc();
            }
        else {
            this.sortBy = sortBy;
        }

        loadScanningList();
        // The view is given the resolved order, not the argument.
        view.selectSortingRow(this.sortBy);
    }

    private void setScanningToDelete(int scanningId, Integer scanningTransportItemId, int rbr) {
        this.scanningToDeleteId = scanningId;
        this.scanningToDeleteTransferItemId = scanningTransportItemId;
        this.scanningToDeleteRbr = rbr;
    }

    @Override
    public void deleteScanning() {
        // A scanning bound to a different transport item cannot be deleted from here; one with a
        // null transport item always passes.
        if (scanningToDeleteTransferItemId != null && !scanningToDeleteTransferItemId.equals(transportItemId)) {
            view.showToast(AppDictionary.WARNING_COMMISSION_DOCUMENT_UNABLE_TO_CHANGE_SCANNING_FROM_COMMISSIONED_TRANSPORT_ITEM, ViewUtils.CustomToastColor.RED);
            return;
        }
        // One completable removes the scanning and renumbers the remaining rbr values.
        addDisposable(commissioningRepo.getDeleteScanningAndUpdateRbrCompletable(documentId, scanningToDeleteId, scanningToDeleteRbr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dbScheduler)
                .subscribe(() -> {
                    // Listeners are told to reload the current item before the view is marked
                    // changed and the list reloaded.
                    RxEventBus.getDefault().post(new CommissionReloadItemEvent(documentItemId));

                    view.showToast(AppDictionary.SCANNINGS_LIST_SCANNING_DELETED, ViewUtils.CustomToastColor.DEFAULT);
                    view.setListChanged(true);
                    loadScanningList();
                }, error -> {
                    Log.d(getClass().getName(), "Error deleting scanned item: " + error);
                    view.showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNING_DELETING, ExceptionType.ERROR);
                }));
    }

    @Override
    public void openScanningFragment(int rbr, Integer documentItemId) {
        RxEventBus.getDefault().post(new CommissionDocumentScanningListItemSelectedEvent(rbr, documentItemId));
    }

    private void addDisposable(Disposable disposable) {
        // Finished subscriptions are dropped first, so the list grows only with live ones.
        List<Disposable> disposablesToRemove = new ArrayList<>();
        for (Disposable loopDisposable : disposables) {
            if (loopDisposable.isDisposed()) {
                disposablesToRemove.add(loopDisposable);
            }
        }
        disposables.removeAll(disposablesToRemove);
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Subscriptions are disposed but kept in the list.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) disposable.dispose();
        }
    }
}
