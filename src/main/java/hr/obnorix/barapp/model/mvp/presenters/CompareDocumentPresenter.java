/*
 * Presenter for a screen that compares a document's items with what was scanned for it. It fetches
 * the compared items over HTTP, keeps the full list, and builds a filtered and sorted visible copy
 * that it pushes to the view together with positions and totals. It also handles the header,
 * deleting a scanning, long presses, the list comment, printing and uploading, and it reacts to
 * upload results published on the event bus. Each operation reads the shared documentId, listId,
 * actionId and commissionType fields, so the setters must run before fillHeader,
 * loadComparedDocumentItems or uploadDocument. Database work runs on the SQL scheduler, HTTP work
 * on the HTTP scheduler, and view updates on the observe scheduler.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.content.Context;
import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppUploadException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.upload.UploadCompletedEvent;
import hr.obnorix.barapp.model.events.upload.UploadDeletingListErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEmptyListEvent;
import hr.obnorix.barapp.model.events.upload.UploadErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEvent;
import hr.obnorix.barapp.model.events.upload.UploadNoListsEvent;
import hr.obnorix.barapp.model.interfaces.IfcComparedDocumentRepo;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCompareDocumentPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCompareDocumentView;
import hr.obnorix.barapp.utils.ViewUtils.CustomToastColor;

import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static hr.obnorix.barapp.utils.AppDictionary.*;

/**
 * Keeps screen state such as search text, sort order and selected, open and first-visible
 * positions, so that sortBy can keep or reset them when the list is rebuilt.
 */
public class CompareDocumentPresenter
        extends RxPresenterBase<IfcCompareDocumentView>
        implements IfcCompareDocumentPresenter<IfcCompareDocumentView> {
    /**
     * Document whose items are compared; passed to every repository call and to the activities
     * opened from this screen.
     */
    private int documentId;
    private String searchString;
    private String partner;
    private String receivingMt;
    private long documentNumber;
    /**
     * Scan list id; a value of -1 makes setListId look the real id up from documentId.
     */
    private int listId;
    private String ps;
    private String mt;
    private int actionId;
    private CommissionType commissionType;
    /**
     * Highlighted transport item passed to the view; it stays null until setCurrentTransportItemId
     * receives a value other than -1.
     */
    private Integer currentTransportItemId;
    /**
     * -1 means no row is selected; sortBy resets it or clamps it to the last index of the full
     * list.
     */
    private int selectedItemPosition = -1;
    /**
     * -1 means no item has its details expanded.
     */
    private int openItemDetailsPosition = -1;
    private int firstVisiblePosition = 0;
    /**
     * Current order used by refreshList; it starts at ascending by ordinal number and only holds
     * the values that sortBy or setSortBy store.
     */
    private SortType sortBy = SortType.BY_RBR_ASC;
    /**
     * Full list from the server; the totals in refreshList are always computed from this list,
     * even while a search filter is active.
     */
    private List<ComparedDocumentItem> comparedDocumentsItems = new ArrayList<>();
    /**
     * List handed to the view and indexed by onComparedDocumentItemLogPress. With no search it is
     * the same instance as comparedDocumentsItems, so sorting it also reorders the full list.
     */
    private List<ComparedDocumentItem> visibleComparedDocumentsItems = new ArrayList<>();

    /**
     * The three factories are handed to the base class, and their fields provide the database,
     * REST and scheduler objects used below.
     */
    public CompareDocumentPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void setDocumentId(int id) {
        documentId = id;
    }

    @Override
    public int getDocumentId() {
        return documentId;
    }

    @Override
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Override
    public void setSearchStringThenRefresh(String searchString) {
        // Row indexes from the old visible list do not apply to the filtered one, so selection and
        // open details are cleared before rebuilding.
        setSearchString(searchString);

        selectedItemPosition = -1;
        openItemDetailsPosition = -1;

        refreshList();
    }

    @Override
    public String getSearchString() {
        return searchString;
    }

    @Override
    public void setDocumentHeaderData(long documentNumber, String partner, String receivingMt) {
        this.documentNumber = documentNumber;
        this.partner = partner;
        this.receivingMt = receivingMt;
    }

    @Override
    public void setListId(int listId) {
        this.listId = listId;

        // The field holds -1 until the lookup emits, so any call that reads listId in the meantime
        // still sees -1.
        if (listId == -1) {
            // The query runs on the SQL scheduler and its result is delivered on the observe
            // scheduler; a failure only shows an error dialog and leaves listId at -1.
            addDisposable(appRepoFactory.getCommissioningRepo().getListIdByDocumentIdSingle(documentId)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(
                            loadedListId -> this.listId = loadedListId,
                            err -> {
                                Log.d(this.getClass().getName(), "Error on getting listId: " + err);

                                getView().showExpandableErrorDialog(err,
                                        ERROR_COMPARE_DOCUMENT_GETTING_LIST_ID,
                                        ExceptionType.ERROR);
                            }
                    )
            );
        }
    }

    @Override
    public int getListId() {
        return listId;
    }

    @Override
    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public void setComparedDocumentsItems(List<ComparedDocumentItem> comparedDocumentsItems) {
        this.comparedDocumentsItems = comparedDocumentsItems;
    }

    @Override
    public List<ComparedDocumentItem> getComparedDocumentsItems() {
        return comparedDocumentsItems;
    }

    @Override
    public void setSortBy(SortType sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public SortType getSortBy() {
        return sortBy;
    }

    @Override
    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public int getOpenItemDetailsPosition() {
        return openItemDetailsPosition;
    }

    @Override
    public void setOpenItemDetailsPosition(int openItemDetailsPosition) {
        this.openItemDetailsPosition = openItemDetailsPosition;
    }

    @Override
    public void setFirstVisiblePosition(int firstVisibleItemPosition) {
        this.firstVisiblePosition = firstVisibleItemPosition;
    }

    @Override
    public String getPs() {
        return ps;
    }

    @Override
    public void setPs(String ps) {
        this.ps = ps;
    }

    @Override
    public String getMt() {
        return mt;
    }

    @Override
    public void setMt(String mt) {
        this.mt = mt;
    }

    @Override
    public CommissionType getCommissionType() {
        return commissionType;
    }

    @Override
    public void setCommissionType(CommissionType commissionType) {
        this.commissionType = commissionType;
    }

    @Override
    public Integer getCurrentTransportItemId() {
        return currentTransportItemId;
    }

    @Override
    public void setCurrentTransportItemId(Integer currentTransportItemId) {
        // -1 is ignored, so the previously stored transport item id stays in place.
        if (currentTransportItemId != -1 )
            this.currentTransportItemId = currentTransportItemId;
    }

    @Override
    public void fillHeader() {
        // A NEW commission reads the header from the local document record, and an OLD one uses
        // the values stored by setDocumentHeaderData; for any other constant nothing is filled.
        switch (commissionType) {
            case NEW:
                addDisposable(appRepoFactory.getCommissioningRepo().getDocumentForIdSingle(documentId)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                commissionDocument -> getView().fillHeader(commissionDocument.getBroj(),
                                        commissionDocument.getPartner(),
                                        commissionDocument.getPrijemnoMt()),
                                err -> {
                                    Log.d(this.getClass().getName(),
                                            "error getting document data:" + err.toString());

                                    getView().showExpandableErrorDialog(err, ERROR_COMPARE_DOCUMENT_GETTING_DOCUMENT_DATA,
                                            ExceptionType.ERROR);
                                }
                        )
                );
                break;
            case OLD:
                getView().fillHeader(documentNumber, partner, receivingMt);
                break;
        }
    }

    @Override
    public void loadComparedDocumentItems(String appVersion, boolean resetSelectedPosition) {
        // The loading bar is hidden again in both the success and the error callback.
        getView().setLoadingBarVisible(true);

        // The callable runs on the HTTP scheduler and stores the response in the field as a side
        // effect. The success callback ignores its parameter and works from that field through
        // sortBy.
        addDisposable(Single.fromCallable(() -> {
            try {
                // The request uses documentId, listId, actionId and commissionType as they are at
                // this moment, with a check-only request type.
                comparedDocumentsItems = restRepoFactory.getComparedDocumentRepo().getComparedDocumentItems(
                        documentId,
                        listId,
                        actionId,
                        commissionType,
                        IfcComparedDocumentRepo.RequestType.REQUEST_CHECK_ONLY,
                        appVersion);
            } catch (InterruptedIOException e) {
                // The interrupted-I/O case is only logged here and rethrown, so it still reaches
                // the generic error branch below.
                Log.d(this.getClass().getName(),
                        "Error getting comparedDocuments compareDocuments, interruptedIOException "
                        + e.toString());
                throw e;
            }

            return comparedDocumentsItems;
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(
                        comparedDocumentsItems -> {
                            // Passes the stored sort type so that the table is rebuilt in the
                            // current order. resetSelectedPosition decides whether the positions
                            // are cleared or only clamped to the new list size.
                            sortBy(sortBy, true, false, resetSelectedPosition);

                            getView().setLoadingBarVisible(false);
                        },
                        err -> {
                            getView().setLoadingBarVisible(false);

                            Log.d(this.getClass().getName(), "Error getting comparedDocuments compareDocuments " + err.toString());

                            // HTML error bodies open a web view dialog, web-server errors offer to
                            // send the error, and everything else opens the expandable error
                            // dialog.
                            if (err instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(ERROR_COMPARE_DOCUMENT_GETTING_ITEMS_DATA, err.getMessage());
                            } else if (err instanceof BarAppWebServerException) {
                                getView().showDialogWithSendOption(ERROR_COMPARE_DOCUMENT_GETTING_ITEMS_DATA, err.getMessage());
                            } else {
                                getView().showExpandableErrorDialog(err, ERROR_COMPARE_DOCUMENT_GETTING_ITEMS_DATA,
                                        ExceptionType.ERROR);
                            }
                        }
                )
        );
    }

    @Override
    public void sortBy(SortType sortBy, boolean refreshTable, boolean isFromRotate, boolean resetSelectedPosition) {
        // A rebuild after rotation keeps all positions exactly as the view reported them.
        if (!isFromRotate) {
            if (resetSelectedPosition) {
                selectedItemPosition = -1;
                openItemDetailsPosition = -1;
                firstVisiblePosition = 0;
            } else {
                // The clamp uses the full list size, not the visible list. For example, with 10
                // items and selectedItemPosition 12, both selection and first visible become 9;
                // with an empty list both become -1.
                if (selectedItemPosition >= comparedDocumentsItems.size()) {
                    selectedItemPosition = comparedDocumentsItems.size() - 1;
                    firstVisiblePosition = comparedDocumentsItems.size() - 1;
                }
            }
        }

        // A parent type stands for a column rather than a direction. Passing the parent of the
        // current order again switches to this.sortBy.getOpposite(), while a different parent
        // starts at that column's getSortAsc(). A non-parent value is stored unchanged.
        if (sortBy.isSortParent()) {
            if (this.sortBy.getSortParent() == sortBy) {
                this.sortBy = this.sortBy.getOpposite();
            } else {
                this.sortBy = sortBy.getSortAsc();
            }
        } else {
            this.sortBy = sortBy;
        }

        // When refreshTable is false only the highlighted sort row in the view changes, and the
        // list keeps its current order.
        if (refreshTable) {
            getView().clearComparedDocumentsList();
            refreshList();
        }

        getView().selectSortingRow(this.sortBy);
    }

    private void refreshList() {
        // A null search shows every item. An empty string still goes through the filter, where
        // contains("") matches every item that has a non-null name.
        if (searchString == null) {
            visibleComparedDocumentsItems = comparedDocumentsItems;
        } else {
            visibleComparedDocumentsItems = filterByNameOrCode();
        }

        // Sorting is in place on the visible list; a sort type without a case here leaves the
        // order as it is.
        switch (sortBy) {
            case BY_RBR_ASC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.rbrComparatorAsc);
                break;
            case BY_RBR_DESC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.rbrComparatorDesc);
                break;
            case BY_NAME_ASC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.nameComparatorAsc);
                break;
            case BY_NAME_DESC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.nameComparatorDesc);
                break;
            case BY_CODE_ASC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.eanComparatorAsc);
                break;
            case BY_CODE_DESC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.eanComparatorDesc);
                break;
            case BY_QUANTITY_ASC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.quantityComparatorAsc);
                break;
            case BY_QUANTITY_DESC:
                Collections.sort(visibleComparedDocumentsItems, ComparedDocumentItem.quantityComparatorDesc);
                break;
        }

        // Positions and the search text go to the view with the list so that it can restore
        // selection, scroll and highlighting after repopulating.
        getView().populateComparedDocumentsList(visibleComparedDocumentsItems,
                selectedItemPosition,
                firstVisiblePosition,
                openItemDetailsPosition,
                searchString,
                currentTransportItemId);

        // Totals cover the whole list: scanned counts all scannings of all items, quantity adds up
        // the list quantities with null counted as 0, and planned counts items whose compliance
        // level is below 30.
        int scanned = 0;
        double quantity = 0.0;
        int planned = 0;

        for (ComparedDocumentItem comparedDocumentItem : comparedDocumentsItems) {
            if (comparedDocumentItem.getComplianceLevel() < 30) {
                planned++;
            }
            scanned += comparedDocumentItem.getScannedItems().size();

            quantity += comparedDocumentItem.getListQuantity() == null ? 0.0 : comparedDocumentItem.getListQuantity().doubleValue();
        }

        // For example, list quantities 1.5 and 2.25 sum to 3.75, which is formatted with at most
        // four decimals as "3.75"; a total of 20 is shown as "20".
        getView().setScannedItemsInfo(scanned,
                getStringFromBigDecimal(BigDecimal.valueOf(quantity), 4),
                comparedDocumentsItems.size(),
                planned);
    }

    private List<ComparedDocumentItem> filterByNameOrCode() {
        List<ComparedDocumentItem> filteredComparedDocumentsItems = new ArrayList<>();

        for (ComparedDocumentItem comparedDocumentItem : comparedDocumentsItems) {
            // Matching is a case-insensitive substring test, so "ab" matches the name "Cabbage".
            // An item with a null name is excluded even when its identification code would match,
            // and the code is only tested when the name does not match.
            if (comparedDocumentItem.getName() != null &&
                    (comparedDocumentItem.getName().toUpperCase().contains(searchString.toUpperCase()) ||
                            comparedDocumentItem.getIdentificationCode().toUpperCase().contains(searchString.toUpperCase()))) {
                filteredComparedDocumentsItems.add(comparedDocumentItem);
            }
        }
        return filteredComparedDocumentsItems;
    }

    @Override
    public void reloadList(String appVersion, Context context) {
        // The view is cleared and the search is dropped before the reload, and the reload resets
        // selection, open details and scroll.
        getView().clearData();

        setSearchString(null);

        loadComparedDocumentItems(appVersion, true);
    }

    @Override
    public void deleteScanListItem(int listId, int scanListItemId, int scanListItemRbr, int scanListSize,
                                   String appVersion, Context context) {
        // Deletes the scanning and renumbers the remaining ordinal numbers in the local database,
        // then reloads the comparison from the server.
        addDisposable(appRepoFactory.getScanningRepo().getDeleteScanningAndUpdateRbrCompletable(listId, scanListItemId, scanListItemRbr, scanListSize)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        () -> {
                            getView().clearData();

                            getView().showToast(SCANNINGS_LIST_SCANNING_DELETED,
                                    CustomToastColor.DEFAULT);

                            // The list is emptied first, so if the reload fails the presenter
                            // holds no items from before the deletion.
                            comparedDocumentsItems = new ArrayList<>();

                            loadComparedDocumentItems(appVersion, true);
                        },
                        err -> {
                            Log.d(this.getClass().getName(), "Error deleting scanning: " + err);

                            getView().showExpandableErrorDialog(err,
                                    ERROR_COMPARE_DOCUMENT_DELETING_SCANNING,
                                    ExceptionType.ERROR);
                        }
                )
        );
    }

    @Override
    public void onScannedListItemLongPress(int rbr, int id, Integer documentItemId, String fragmentTag) {
        // NEW opens the commission screen at the pressed scanning's ordinal number and document
        // item; OLD opens the scanning screen with the ordinal number and id.
        switch (commissionType) {
            case NEW:
                getView().openCommissionActivity(documentId, Integer.toString(actionId), fragmentTag, rbr, documentItemId);
                break;
            case OLD:
                getView().openScanningActivity(rbr, id);
                break;
        }
    }

    @Override
    public void onComparedDocumentItemLogPress(int position, String fragmentTag) {
        // position indexes the visible (filtered and sorted) list. The press only acts on items
        // that have no list quantity and whose compliance level is not 40.
        if (visibleComparedDocumentsItems.get(position).getListQuantity() == null &&
                visibleComparedDocumentsItems.get(position).getComplianceLevel() != 40) {
            switch (commissionType) {
                case NEW:
                    // -1 is passed as the ordinal number because the item has no scanning to open;
                    // OLD opens the scanning screen for the whole list.
                    getView().openCommissionActivity(documentId, Integer.toString(actionId), fragmentTag, -1, visibleComparedDocumentsItems.get(position).getItemId());
                    break;
                case OLD:
                    getView().openScanningActivity(-1, listId);
                    break;
            }
        }
    }

    @Override
    public void uploadDocument() {
        checkListTransportItems();
    }

    /**
     * The Maybe decides the upload. An emitted unfinished transport item blocks it with a warning,
     * an error shows a dialog, and completion without an item starts the upload service.
     */
    private void checkListTransportItems() {
        getView().setLoadingBarVisible(true);

        addDisposable(appRepoFactory.getTransportItemRepo().getUnfinishedTransportItemByListIdMaybe(listId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        unFinishedTransportItem -> {
                            // The warning text is a format string that receives the document id.
                            getView().showToast(
                                    String.format(WARNING_COMMISSION_DOCUMENT_UPLOAD_UNFINISHED_TRANSPORT_ITEM, "" + documentId),
                                    CustomToastColor.RED);

                            getView().setLoadingBarVisible(false);
                        },
                        err -> {
                            Log.d(this.getClass().getName(), "error for unfinished transport items: " + err.toString());

                            getView().showExpandableErrorDialog(err,
                                    ERROR_COMMISSION_DOCUMENT_GETTING_UNFINISHED_TRANSPORT_ITEMS,
                                    ExceptionType.ERROR);

                            getView().setLoadingBarVisible(false);
                        },
                        () -> getView().startUploadService(listId, actionId, documentId)
                )
        );
    }

    @Override
    public void startCommentActivity() {
        getView().setLoadingBarVisible(true);

        // The comment is read from the list head and passed to the comment screen.
        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(listId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        listHead -> {
                            getView().startCommentActivity(listHead.getKomentar());

                            getView().setLoadingBarVisible(false);
                        },
                        err -> {
                            Log.d(this.getClass().getName(), "Error getting list comment: " + err);

                            getView().showExpandableErrorDialog(err,
                                    ERROR_LIST_GETTING_COMMENT,
                                    ExceptionType.ERROR);

                            getView().setLoadingBarVisible(false);
                        }
                ));
    }

    @Override
    public void setListComment(String comment) {
        getView().setLoadingBarVisible(true);

        // Stores the comment for the current listId in the local database and confirms it with a
        // toast.
        addDisposable(appRepoFactory.getScanListsRepo().saveComment(listId, comment)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        () -> {
                            getView().setLoadingBarVisible(false);

                            getView().showToast(COMMENT_SAVED, CustomToastColor.DEFAULT);
                        },
                        err -> {
                            Log.d(this.getClass().getName(), "error saving comment: " + err.toString());

                            getView().showExpandableErrorDialog(err,
                                    ERROR_LIST_SAVING_COMMENT,
                                    ExceptionType.ERROR);

                            getView().setLoadingBarVisible(false);
                        }
                ));
    }

    @Override
    public void printComparison(String appVersion) {
        getView().setLoadingBarVisible(true);

        // Sends the same request as loadComparedDocumentItems, but with the print request type.
        // The response also replaces comparedDocumentsItems, while the success path only shows a
        // toast and does not repopulate the list.
        addDisposable(Single.fromCallable(() -> {
            try {
                comparedDocumentsItems = restRepoFactory.getComparedDocumentRepo().getComparedDocumentItems(
                        documentId,
                        listId,
                        actionId,
                        commissionType,
                        IfcComparedDocumentRepo.RequestType.REQUEST_CHECK_ONLY_PRINT,
                        appVersion);
            } catch (InterruptedIOException e) {
                Log.d(this.getClass().getName(),
                        "Error getting comparedDocuments compareDocuments, interruptedIOException "
                        + e.toString());
                throw e;
            }

            return comparedDocumentsItems;
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(
                        comparedDocumentsItems -> {
                            getView().showToast(INFO_COMPARE_DOCUMENT_PRINTING_SUCCESSFUL, CustomToastColor.DEFAULT);

                            getView().setLoadingBarVisible(false);
                        },
                        err -> {
                            getView().setLoadingBarVisible(false);

                            Log.d(this.getClass().getName(), "Error getting comparedDocuments compareDocuments " + err.toString());

                            // Errors are dispatched the same way as when loading, but with the
                            // printing error title.
                            if (err instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(ERROR_COMPARE_DOCUMENT_PRINTING_DATA, err.getMessage());
                            } else if (err instanceof BarAppWebServerException) {
                                getView().showDialogWithSendOption(ERROR_COMPARE_DOCUMENT_PRINTING_DATA, err.getMessage());
                            } else {
                                getView().showExpandableErrorDialog(err, ERROR_COMPARE_DOCUMENT_PRINTING_DATA,
                                        ExceptionType.ERROR);
                            }
                        }
                )
        );
    }

    @Override
    public void initSubscriptions() {
        // Every UploadEvent on the bus is delivered on the observe scheduler and handed to
        // postUploadInfo together with the view through actOnView.
        addDisposable(RxEventBus.getDefault().observeEvents(UploadEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(uploadEvent -> actOnView(view -> postUploadInfo(view, uploadEvent))));
    }

    private void postUploadInfo(IfcCompareDocumentView view, UploadEvent event) {
        // The empty-list and no-lists checks are separate if statements, so each can show its
        // toast in addition to the chain below.
        if (event instanceof UploadEmptyListEvent) {
            view.showToast(INFO_UPLOAD_EMPTY_LIST_NOT_SENT,
                    CustomToastColor.RED);
        }

        if (event instanceof UploadNoListsEvent) {
            view.showToast(INFO_UPLOAD_NO_LISTS_TO_UPLOAD,
                    CustomToastColor.DEFAULT);
        }

        if (event instanceof UploadCompletedEvent) {
            view.showToast(LISTS_UPLOAD_COMPLETED, CustomToastColor.DEFAULT);

            // The completion handler receives ps, mt, actionId as a string and commissionType, so
            // these must be set before uploading.
            getView().onUploadCompleted(ps, mt, String.valueOf(actionId), commissionType);
        } else if (event instanceof UploadErrorEvent) {
            UploadErrorEvent uploadErrorEvent = (UploadErrorEvent) event;
            if (uploadErrorEvent.getError() instanceof BarAppUploadException) {
                BarAppUploadException uploadException = (BarAppUploadException) uploadErrorEvent.getError();

                // The runnable is non-null only when the exception reports at least one
                // successfully uploaded list id, so the dialog can still trigger completion
                // handling after a partial failure.
                Runnable successfulPostRunnable = null;

                if (uploadException.getSuccessfulUploadListIds().size() != 0) {
                    successfulPostRunnable = () -> getView().onUploadCompleted(ps, mt, String.valueOf(actionId), commissionType);
                }

                // HTML errors use a fixed title in a web view, errors that request a send button
                // use the exception's own title with a send option, and the rest get a plain
                // dialog.
                if (uploadException.isHtml()) {
                    getView().showWebViewDialog(ERROR_LISTS_UPLOADING_LIST,
                            uploadException.getMessage(),
                            successfulPostRunnable);
                } else if (uploadException.shouldShowSendErrorButton()) {
                    getView().showDialogWithSendOption(uploadException.getTitle(),
                            uploadException.getMessage(),
                            successfulPostRunnable);
                } else {
                    getView().showDialog(uploadException.getTitle(),
                            uploadException.getMessage(),
                            successfulPostRunnable);

                }
            } else if (uploadErrorEvent.getError() instanceof BarAppHtmlException) {
                getView().showWebViewDialog(ERROR_LISTS_UPLOADING_LIST,
                        uploadErrorEvent.getError().getMessage());
            } else if (uploadErrorEvent.getError() instanceof BarAppWebServerException) {
                getView().showDialogWithSendOption(ERROR_LISTS_UPLOADING_LIST,
                        uploadErrorEvent.getError().getMessage());
            } else {
                getView().showExpandableErrorDialog(uploadErrorEvent.getError(),
                        ERROR_LISTS_UPLOADING_LIST,
                        ExceptionType.ERROR);
            }
        } else if (event instanceof UploadDeletingListErrorEvent) {
            UploadDeletingListErrorEvent deletingListErrorEvent = (UploadDeletingListErrorEvent) event;

            getView().showExpandableErrorDialog(deletingListErrorEvent.getError(),
                    ERROR_LISTS_DELETING_LIST_ON_UPLOAD_INFO,
                    ExceptionType.ERROR);
        }

        // The loading bar left on by checkListTransportItems is hidden for every upload event
        // type.
        getView().setLoadingBarVisible(false);
    }

    private String getStringFromBigDecimal(BigDecimal number, int round) {
        // Zero returns "0" directly instead of going through scaling and stripping.
        if (number.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        // Rounds half up to the given number of decimals, then removes trailing zeros. For
        // example, 1.23456 gives "1.2346" and 2.50000 gives "2.5". toPlainString keeps 20 as "20"
        // instead of "2E+1".
        return number.setScale(round, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
