/*
 * Shows the scannings of one list and keeps the view's list, counts, sorting and filter state in
 * step with the local scanning repository. loadListData starts the chain: it sets a default sort,
 * counts all items in parallel, then reads the list head, optionally the partner name, and finally
 * the sorted and filtered items and their total quantity. Each query runs on the SQL scheduler and
 * its result reaches the view on the observe scheduler. The fields listId, sortBy and the filters
 * are read by every query, so they must be set before a load. Adapter events on the event bus
 * drive selection, delete confirmation and opening a scanning screen.
 * getScanListDataThenCheckDocument sends the list's data to the REST check and shows the reply.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.enums.CheckDocumentRequestType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.ScanningListAdapterEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcScanningsListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcScanningsListView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Maybe;

import java.io.InterruptedIOException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class ScanningsListPresenter extends RxPresenterBase<IfcScanningsListView> implements IfcScanningsListPresenter<IfcScanningsListView> {

    /**
     * Id of the list whose head, items and totals are queried; it must be set before loadListData
     * or any other query is started.
     */
    private int listId;
    /**
     * Count of all items in the list with no filter applied, filled in asynchronously by
     * loadFullListSize; until that query succeeds it keeps its previous value, 0 at first. It is
     * only read by deleteScanning.
     */
    private int fullListSize;
    /**
     * Sent to the document check as a string, so 3 becomes "3".
     */
    private int actionCode;
    /**
     * Uses -1 for no selection; it is reset whenever sorting or filtering changes the rows.
     */
    private int selectedScanningId = -1;
    /**
     * Set together with scanningToDeleteRbr by setScanningToDelete, and used later by
     * deleteScanning once the user confirms.
     */
    private int scanningToDeleteId;
    private int scanningToDeleteRbr;
    /**
     * Stays null until loadListData sets the default. sortBy(...) dereferences this field when
     * given a parent sort, so loadListData must run first.
     */
    private SortType sortBy;
    private boolean onlyScanningsWithArticleNotFound;
    /**
     * Set to true after a successful delete and exposed through getListChanged.
     */
    private boolean listChanged = false;
    /**
     * Chooses which screen a second selection of the same row opens: the existing-scanning screen
     * when true, the plain scanning screen otherwise.
     */
    private boolean staredFromScanningActivity = false;
    /**
     * An empty string means no name filter; the repository receives these values as they are.
     */
    private String nameFilter = "";
    private String codeFilter = "";
    private TypeOfSearch typeOfSearch = TypeOfSearch.FULL;

    public ScanningsListPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // Every adapter event is handled on the observe scheduler inside actOnView, and the
        // subscription is registered with addDisposable.
        addDisposable(
                RxEventBus.getDefault()
                        .observeEvents(ScanningListAdapterEvent.class)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribe(e -> actOnView(view -> {
                            // A delete event only stores the target and asks the view to confirm;
                            // the actual delete happens later in deleteScanning.
                            if (e.isToDelete()) {
                                setScanningToDelete(e.getSelectedScanningId(), e.getRbr());
                                getView().showDeleteDialog(e.getRbr());
                            } else if (selectedScanningId == e.getSelectedScanningId()) {
                                if (staredFromScanningActivity) {
                                    openExistingScanningActivity(e.getRbr());
                                } else {
                                    openScanningActivity(e.getRbr());
                                }
                            } else {
                                selectedScanningId = e.getSelectedScanningId();
                            }
                        }))
        );
    }

    @Override
    public boolean isStaredFromScanningActivity() {
        return staredFromScanningActivity;
    }

    @Override
    public void setStaredFromScanningActivity(boolean staredFromScanningActivity) {
        this.staredFromScanningActivity = staredFromScanningActivity;
    }

    @Override
    public void setListId(int listId) {
        this.listId = listId;
    }

    @Override
    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    @Override
    public int getListId() {
        return listId;
    }

    @Override
    public void setOnlyScanningsWithArticleNotFound(boolean onlyScanningsWithArticleNotFound) {
        this.onlyScanningsWithArticleNotFound = onlyScanningsWithArticleNotFound;
        // Only turning the flag on changes the filter button; turning it off leaves the button as
        // it is.
        if (onlyScanningsWithArticleNotFound) {
            getView().setFilterButton(AppDictionary.SCANNINGS_LIST_UNRECOGNISED_SCANNINGS_LABEL, true);
        }
    }

    @Override
    public boolean getOnlyScanningsWithArticleNotFound() {
        return onlyScanningsWithArticleNotFound;
    }

    @Override
    public void getScanListDataThenCheckDocument(String appVersion) {
        getView().setLoadingBarVisible(true);
        addDisposable(
                appRepoFactory.getScanningRepo()
                        .getSingleScanListDataResourceByListId(listId)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onSuccess
                                scanListData -> {
                                    if (scanListData.size() == 1) {
                                        SingleScanListDataResource resource = scanListData.get(0);
                                        checkDocument(
                                                scanListData,
                                                resource.getPs(),
                                                resource.getMt(),
                                                resource.getSifVrste(),
                                                resource.getSifPartnera(),
                                                resource.getSifLokacije(),
                                                resource.getDocumentDate() != null ? resource.getDocumentDate() : null,
                                                appVersion);
                                    } else {
                                        getView().setLoadingBarVisible(false);
                                    }
                                },

                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "error getting list scanListData by id " + listId + error.toString());
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_LISTS_GETTING_LIST, ExceptionType.ERROR);
                                    getView().setLoadingBarVisible(false);
                                }
                        )
        );
    }

    /**
     * Wraps the rows in a ScanListDataResource and calls RestRepo.checkDocument on the HTTP
     * scheduler. If the callable returns null, the Maybe completes empty, and onComplete only
     * hides the loading bar without showing a dialog.
     */
    private void checkDocument(List<SingleScanListDataResource> scanListData, String ps, String mt, String documentType, String partnerCode, String locationCode, Date documentDate, String appVersion) {
        getView().setLoadingBarVisible(true);
        ScanListDataResource resource = new ScanListDataResource(scanListData);
        RestRepo repo = new RestRepo();
        addDisposable(
                Maybe
                        .fromCallable(() -> {
                            try {
                                return repo.checkDocument(
                                        resource,
                                        ps,
                                        mt,
                                        documentType,
                                        partnerCode,
                                        locationCode,
                                        actionCode + "",
                                        documentDate,
                                        appVersion,
                                        null,
                                        CheckDocumentRequestType.SCANNING_DOCUMENT_REQUEST.value
                                );
                            } catch (InterruptedIOException e) {
                                Log.d(this.getClass().getName(), "Error on checkDocument, interruptedIOException " + e.toString());
                                // An InterruptedIOException is passed on, so it reaches onError
                                // like other exceptions and an error dialog is shown.
                                throw e;
                            }
                        })
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.httpScheduler())
                        .subscribe(
                                //onSuccess
                                message -> {
                                    getView().showInfoDialog(message);
                                    getView().setLoadingBarVisible(false);
                                },

                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "error on checking document" + error);
                                    // A web server error shows the server's message in a dialog
                                    // with a send option; any other error shows the expandable
                                    // error dialog.
                                    if (error instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(AppDictionary.ERROR_LIST_CHECK_DOCUMENT, error.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(error, AppDictionary.ERROR_LIST_CHECK_DOCUMENT, ExceptionType.ERROR);
                                    }
                                    getView().setLoadingBarVisible(false);
                                },
                                //onComplete
                                () -> getView().setLoadingBarVisible(false)
                        )
        );
    }

    /**
     * A parent sort toggles the direction. If the current sort's getSortParent() equals the given
     * parent, the current sort is replaced by its getOpposite(); otherwise the given parent's
     * ascending variant is used. A non-parent value is taken as it is. The selection is cleared
     * because row order changes. The view highlights the sort row even when refreshTable is false.
     */
    @Override
    public void sortBy(SortType sortBy, boolean refreshTable) {
        selectedScanningId = -1;
        if (sortBy.isSortParent()) {
            if (this.sortBy.getSortParent() == sortBy) {
                this.sortBy = this.sortBy.getOpposite();
            } else {
                this.sortBy = sortBy.getSortAsc();
            }
        } else {
            this.sortBy = sortBy;
        }
        if (refreshTable) {
            loadScanningData();
        }
        getView().selectSortingRow(this.sortBy);
    }

    @Override
    public void setFilter(String filter, TypeOfSearch typeOfSearch) {
        this.typeOfSearch = typeOfSearch;
        onlyScanningsWithArticleNotFound = false;
        selectedScanningId = -1;
        switch (typeOfSearch) {
            case FULL:
                this.codeFilter = filter;
                this.nameFilter = filter;
                break;
            case BY_CODE:
                this.nameFilter = "";
                this.codeFilter = filter;
                break;
            case BY_NAME:
                this.codeFilter = "";
                this.nameFilter = filter;
                break;
        }
        getView().setFilterButton(filter, !codeFilter.equals("") || !nameFilter.equals(""));
    }

    @Override
    public TypeOfSearch getTypeOfSearch() {
        return typeOfSearch;
    }

    @Override
    public void loadListData() {
        getView().setLoadingBarVisible(true);
        if (sortBy == null) {
            sortBy = SortType.getDefaultForScanningsList();
        }
        loadFullListSize();
        addDisposable(
                appRepoFactory.getScanningRepo().getScanListHead(listId)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onSuccess
                                listHead -> {
                                    getView().setListName(listHead.getNaziv());
                                    // The partner name is looked up only when the head has a
                                    // partner code; either branch ends in loadScanningData.
                                    if (listHead.getSifPartnera() != null) {
                                        loadPartnerName(listHead.getSifPartnera());
                                    } else {
                                        loadScanningData();
                                    }
                                },

                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "Error getting list: " + error);
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_GETTING_LIST, ExceptionType.ERROR);
                                    getView().setLoadingBarVisible(false);
                                }
                        )
        );
    }

    /**
     * Success and an empty result both continue to loadScanningData, and an empty result clears
     * the partner name with null. An error stops the chain, so no scannings are loaded.
     */
    private void loadPartnerName(String partnerCode) {
        addDisposable(
                appRepoFactory.getPartnersRepo().getPartnerNameByCodeSingle(partnerCode)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onSuccess
                                partner -> {
                                    getView().setPartnerName(partner);
                                    loadScanningData();
                                },

                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "Error getting partner name: " + error);
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_GETTING_PARTNER_NAME, ExceptionType.ERROR);
                                    getView().setLoadingBarVisible(false);
                                },

                                //onComplete
                                () -> {
                                    getView().setPartnerName(null);
                                    loadScanningData();
                                    Log.d(this.getClass().getName(), "Warning, getting partner name returned empty");
                                }
                        )
        );
    }

    /**
     * Queries with no filters (false, "", "") so the count covers every item in the list. Errors
     * show a dialog but leave the loading bar alone.
     */
    private void loadFullListSize() {
        addDisposable(
                appRepoFactory.getScanningRepo().getAllScanListItemsForListSortBy(listId, sortBy, false, "", "")
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onSuccess
                                scanListItems -> fullListSize = scanListItems.size(),

                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "Error getting list full size: " + error);
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_GETTING_LIST_SIZE, ExceptionType.ERROR);
                                }
                        )
        );
    }

    @Override
    public void loadScanningData() {
        getView().setLoadingBarVisible(true);
        addDisposable(
                appRepoFactory.getScanningRepo().getAllScanListItemsForListSortBy(listId, sortBy, onlyScanningsWithArticleNotFound, nameFilter, codeFilter)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onSuccess
                                scanListItems -> {
                                    if (scanListItems.isEmpty()) {
                                        getView().showToast(AppDictionary.SCANNINGS_LIST_EMPTY, ViewUtils.CustomToastColor.DEFAULT);
                                        getView().setTotalQuantity("0");
                                        getView().setNumberOfEntries("0");
                                        getView().clearScanningList();
                                    } else {
                                        getView().populateScanningList(scanListItems);
                                        getView().setNumberOfEntries("" + scanListItems.size());
                                        loadTotalQuantity();
                                    }
                                    getView().setLoadingBarVisible(false);
                                },

                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "Error getting list scannings: " + error);
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_GETTING_LIST_SCANNINGS, ExceptionType.ERROR);
                                    getView().setLoadingBarVisible(false);
                                }
                        )
        );
    }

    private void loadTotalQuantity() {
        // Passes the same flag and filters as loadScanningData, so the total matches the rows
        // shown.
        addDisposable(
                appRepoFactory.getScanningRepo().getTotalQuantityInList(listId, onlyScanningsWithArticleNotFound, nameFilter, codeFilter)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onSuccess
                                quantity -> getView().setTotalQuantity(getStringFromDoubleWithoutDecimalZeros(quantity)),
                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "Error getting list total quantity: " + error);
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_GETTING_LIST_TOTAL_QUANTITY, ExceptionType.ERROR);
                                }
                        )
        );
    }

    @Override
    public void setSelectedScanningId(int scanningId) {
        selectedScanningId = scanningId;
    }

    @Override
    public int getSelectedScanningId() {
        return selectedScanningId;
    }

    @Override
    public void setScanningToDelete(int id, int rbr) {
        scanningToDeleteId = id;
        this.scanningToDeleteRbr = rbr;
    }

    @Override
    public void deleteScanning() {
        addDisposable(
                appRepoFactory.getScanningRepo().getDeleteScanningAndUpdateRbrCompletable(listId, scanningToDeleteId, scanningToDeleteRbr, fullListSize)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                //onComplete
                                () -> {
                                    loadListData();
                                    this.listChanged = true;
                                    getView().showToast(AppDictionary.SCANNINGS_LIST_SCANNING_DELETED, ViewUtils.CustomToastColor.DEFAULT);
                                },
                                //onError
                                error -> {
                                    Log.d(this.getClass().getName(), "Error deleting scanning: " + error);
                                    getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SCANNINGS_LIST_DELETING_SCANNING, ExceptionType.ERROR);
                                }
                        )
        );
    }

    @Override
    public SortType getSortBy() {
        return sortBy;
    }

    @Override
    public String getFilter() {
        // The name filter takes precedence. Under FULL both filters hold the same text, and the
        // method returns "" when neither is set.
        if (!nameFilter.equals("")) {
            return nameFilter;
        }
        return codeFilter;
    }

    @Override
    public void setListChanged(boolean listChanged) {
        this.listChanged = listChanged;
    }

    @Override
    public boolean getListChanged() {
        return listChanged;
    }

    @Override
    public void openScanningActivity(int rbr) {
        getView().openScanningActivity(rbr, listId);
    }

    @Override
    public void openExistingScanningActivity(int rbr) {
        getView().openExistingScanningActivity(rbr, listId);
    }

    @Override
    public void openSignListActivity() {
        getView().openSignListActivity(listId);
    }

    /**
     * The pattern keeps at most four fraction digits, drops trailing zeros and uses no grouping.
     * For example, 12.50 gives "12.5", 3.0 gives "3" and 1.23456 gives "1.2346". The decimal
     * separator follows the default locale.
     */
    private String getStringFromDoubleWithoutDecimalZeros(double number) {
        return new DecimalFormat("########.####").format(number);
    }
}
