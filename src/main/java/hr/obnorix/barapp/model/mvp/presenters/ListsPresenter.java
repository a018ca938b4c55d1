/*
 * Drives the screen that lists scan lists, or documents when isDocumentsList is set, and carries
 * out actions on the selected list through the view. Almost every action reads or writes through a
 * repository on the sql or http scheduler, hands the result back on the observe scheduler,
 * registers the subscription with addDisposable and shows the loading bar while it waits. The
 * methods share the selected list id (-1 for no selection), the search text, the sort order and
 * cached future-action values. Uploading runs as a chain of checks: signatures first, then partner
 * emails, then the upload dialog. Upload and print outcomes come back later as bus events.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppPrintBluetoothException;
import hr.obnorix.barapp.exceptions.BarAppPrintEmptyBlobException;
import hr.obnorix.barapp.exceptions.BarAppPrintGetBlobException;
import hr.obnorix.barapp.exceptions.BarAppUploadException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.entites.ScanListHeadDetails;
import hr.obnorix.barapp.model.entites.UploadedListDetails;
import hr.obnorix.barapp.model.enums.CheckDocumentRequestType;
import hr.obnorix.barapp.model.enums.CheckUpType;
import hr.obnorix.barapp.model.enums.DocumentDatePickerType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.print.PrintCompletedEvent;
import hr.obnorix.barapp.model.events.print.PrintErrorEvent;
import hr.obnorix.barapp.model.events.print.PrintEvent;
import hr.obnorix.barapp.model.events.print.PrintStartEvent;
import hr.obnorix.barapp.model.events.upload.UploadCompletedEvent;
import hr.obnorix.barapp.model.events.upload.UploadDeletingListErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEmptyListEvent;
import hr.obnorix.barapp.model.events.upload.UploadErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEvent;
import hr.obnorix.barapp.model.events.upload.UploadNoListsEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcListsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcListsView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * addDisposable, actOnView, getView and the factory fields all come from RxPresenterBase. Every
 * subscription here is handed to addDisposable, so it is released together with the base class's
 * other subscriptions.
 */
public class ListsPresenter extends RxPresenterBase<IfcListsView> implements IfcListsPresenter<IfcListsView> {
    /**
     * Stays null until setUp runs, so setUp must come before loading, deleting or any of the date
     * and send-option checks that call through this field.
     */
    private ScanListsRepo scanListsRepo;
    private String searchListName;
    /**
     * Null until loadListsData assigns the default. sortBy() dereferences this field when a parent
     * sort is chosen, so it must already be set by then.
     */
    private SortType sortBy;
    /**
     * -1 means no list is selected. Every path that refreshes the table after a delete, an upload
     * or a new search resets it to -1.
     */
    private int selectedListId = -1;
    /**
     * Passed to REST calls as text (actionCode + "") and to the upload service.
     */
    private int actionCode;

    /**
     * Guards changeEmail against starting a second request while one is in flight. Every terminal
     * path of that request clears it: the refusal branch, the network error, and the local
     * update's success or failure.
     */
    private boolean changingEmailInProgress = false;

    /**
     * Filled in by setUp with document or regular-list behaviour, so createList and openEditList
     * need no branch of their own.
     */
    private Runnable openEditListActivity;
    private Runnable openCreateListActivity;

    private boolean isDocumentsList;

    /**
     * Holds the final-processing and printing values last shown or saved.
     * saveFutureActionsDialogChanges compares against them and writes only when something changed.
     */
    private String selectedFinalProcessing;
    private String selectedPrintingOption;

    public ListsPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory,
                          IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
        // Starts empty so getSearchListName never returns null before setUp assigns the caller's
        // value.
        searchListName = "";
    }

    /**
     * Each bus event is delivered on the observe scheduler and handed to actOnView, which passes
     * the view to postUploadInfo or postPrintInfo. Upload and print work started elsewhere reports
     * back through these two subscriptions.
     */
    @Override
    public void initSubscriptions() {
        // region UploadEvents
        addDisposable(RxEventBus.getDefault().observeEvents(UploadEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(uploadEvent -> actOnView(view -> postUploadInfo(view, uploadEvent))));
        // endregion

        // region PrintEvents
        addDisposable(RxEventBus.getDefault().observeEvents(PrintEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(printEvent -> actOnView(view -> postPrintInfo(view, printEvent))));
        // endregion
    }

    @Override
    public void setUp(String searchListName, boolean isDocumentsList, int actionCode) {
        this.searchListName = searchListName;
        this.isDocumentsList = isDocumentsList;
        this.actionCode = actionCode;

        // Must run before the filter button update and any later repository call, because the
        // repository is otherwise still null.
        scanListsRepo = appRepoFactory.getScanListsRepo();

        // The second argument marks the filter as active. For example, "" gives false and "abc"
        // gives true.
        getView().setFilterButton(searchListName, !searchListName.equals(""));

        // For documents, creating or editing first runs checkIfPartnerAndDocumentTypeIsSynced, and
        // the activity opens only if the sync check returns true. The lambdas read selectedListId
        // when they run, not when setUp runs, so editing targets whatever row is selected at that
        // moment.
        if (isDocumentsList) {
            openCreateListActivity = () -> checkIfPartnerAndDocumentTypeIsSynced(() -> getView().openNewDocumentActivity());
            openEditListActivity = () -> checkIfPartnerAndDocumentTypeIsSynced(() -> getView().openEditDocumentActivity(selectedListId));
        } else {
            openCreateListActivity = () -> getView().openNewListActivity();
            openEditListActivity = () -> getView().openEditListActivity(selectedListId);
        }
    }

    // region Table
    @Override
    public void sortBy(SortType sortBy, boolean forceTableRefresh) {
        // Sorting reorders the rows, so any previous selection is dropped.
        selectedListId = -1;

        // A parent sort type works as a toggle. If the current sort already belongs to that
        // parent, the order flips through getOpposite. Otherwise the parent's ascending variant is
        // chosen. For example, tapping the same column header twice goes from ascending to
        // descending, and tapping another header starts that column ascending. A non-parent type
        // is stored as given.
        if (sortBy.isSortParent()) {
            if (this.sortBy.getSortParent() == sortBy) {
                this.sortBy = this.sortBy.getOpposite();
            } else {
                this.sortBy = sortBy.getSortAsc();
            }
        } else {
            this.sortBy = sortBy;
        }

        // Only a forced refresh reloads the table and closes the action bar. The highlighted sort
        // row is updated either way.
        if (forceTableRefresh) {
            getView().refreshTable();
            getView().closeListActionBar();
        }
        getView().selectSortingRow(this.sortBy);
    }

    @Override
    public void loadListsData() {
        // Filled inside the success handler and then handed to the view in one call, so the table
        // receives the complete list at once.
        List<ScanListHeadDetails> scanListHeads = new ArrayList<>();

        getView().setLoadingBarVisible(true);

        // The first load with no sort chosen falls back to the list default. Later calls keep
        // whatever sortBy has set.
        if (sortBy == null) {
            sortBy = SortType.getDefaultForLists();
        }

        // subscribeOn makes the query run on the sql scheduler wherever it appears in the chain,
        // while observeOn brings the result back on the observe scheduler before the view is
        // touched.
        addDisposable(getAllScanListHeadsDetailsSingle()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanLists -> {
                    // Builds new ScanListHeadDetails objects that carry only the id, name, created
                    // date, last update and partner name of each row.
                    for (ScanListHeadDetails scanList : scanLists) {
                        scanListHeads.add(new ScanListHeadDetails(
                                scanList.getListId(),
                                scanList.getListName(),
                                scanList.getCreated(),
                                scanList.getLastUpdate(),
                                scanList.getPartnerName()
                        ));
                    }
                    getView().setUpTable(scanListHeads);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    // On failure the view gets an expandable error dialog and the loading bar is
                    // hidden, so the screen is never left spinning.
                    Log.d(this.getClass().getName(), "error getting scanlists: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LISTS_GETTING_LIST, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Uses the current search text and sort order, so a call after setSearchListName or sortBy
     * reflects those values.
     */
    private Single<List<ScanListHeadDetails>> getAllScanListHeadsDetailsSingle() {
        if (isDocumentsList) {
            return scanListsRepo.getDocumentsWithLastScanDate(searchListName, sortBy);
        } else {
            return scanListsRepo.getRegularListsWithLastScanDate(searchListName, sortBy);
        }
    }

    /**
     * Returns unfiltered heads of the current kind. The signature checks use it to decide which
     * lists need signing.
     */
    private Single<List<ScanListHeadDb>> getAllScanListHeadsSingle() {
        if (isDocumentsList) {
            return scanListsRepo.getAllDocumentLists();
        } else {
            return scanListsRepo.getAllRegularLists();
        }
    }
    // endregion

    // region DeleteList
    @Override
    public void deleteList(String appVersion) {
        // Document lists are deleted only from the local database. Regular lists are first deleted
        // on the server and removed locally only after that request succeeds.
        getView().setLoadingBarVisible(true);
        if (isDocumentsList) {
            deleteListFromLocalDb();
        } else {
            RestRepo restRepo = new RestRepo();
            // Captured so the completion handler can be the method reference
            // presenter::deleteListFromLocalDb.
            ListsPresenter presenter = this;

            addDisposable(Completable.fromAction(() -> {
                try {
                    ScanListHeadDb scanListHead = appRepoFactory.getScanListsRepo().getListById(selectedListId);

                    // getPs and getMt of the stored head are sent with the id. The local row is
                    // looked up on the http scheduler right before the request.
                    restRepo.sendDeleteListRequest(selectedListId, scanListHead.getPs(), scanListHead.getMt(), appVersion);
                } catch (java.io.InterruptedIOException e) {
                    Log.d(this.getClass().getName(), "Error deleting list sendDeleteListRequest, interruptedIOException " + e.toString());
                    // The interrupt is logged and then rethrown. Because fromAction accepts
                    // checked exceptions, it reaches the error handler below.
                    throw e;
                }
            })
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.httpScheduler())
                    .subscribe(presenter::deleteListFromLocalDb, e -> {
                        Log.d(this.getClass().getName(), "error deleteList: " + e.toString());
                        // Same error routing used throughout the file: a BarAppHtmlException goes
                        // to a web view dialog, a BarAppWebServerException to a dialog with a send
                        // option, and anything else to the expandable error dialog.
                        if (e instanceof BarAppHtmlException) {
                            getView().showWebViewDialog(AppDictionary.ERROR_LISTS_DELETING_LIST, e.getMessage());
                        } else if (e instanceof BarAppWebServerException) {
                            getView().showDialogWithSendOption(AppDictionary.ERROR_LISTS_DELETING_LIST, e.getMessage());
                        } else {
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LISTS_DELETING_LIST, ExceptionType.ERROR);
                        }
                        getView().setLoadingBarVisible(false);
                    }));
        }
    }

    private void deleteListFromLocalDb() {
        // Runs for both list kinds, directly for documents and after the server delete for regular
        // lists. It deletes the row held in selectedListId.
        addDisposable(scanListsRepo.deleteById(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    // The deleted row is gone, so the table is reloaded, the action bar for the
                    // selected row is closed and the selection is cleared.
                    getView().refreshTable();
                    getView().closeListActionBar();
                    selectedListId = -1;
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "error deleting scanlist deleteListFromLocalDb: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LISTS_DELETING_LIST, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }
    // endregion

    // region UploadListOrDocuments
    @Override
    public void checkSignaturesAndStartUpload(boolean isUploadAll) {
        // Documents check the signature requirement of each head. Regular lists only look up
        // whether a signature exists and then open the upload dialogs.
        getView().setLoadingBarVisible(true);
        if (isDocumentsList) {
            checkIfDocumentsNeedsSignature(isUploadAll);
        } else {
            checkIfListHasSignature(isUploadAll);
        }
    }

    private void checkIfDocumentsNeedsSignature(boolean isUploadAll) {
        // Loads every head of the current kind and collects into a map, keyed by id with the name
        // as value, the lists whose getObavezanPotpis equals "DA".
        addDisposable(getAllScanListHeadsSingle()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanLists -> {
                    Map<Integer, String> scanListsWithSignatureRequired = new HashMap<>();
                    for (ScanListHeadDb scanList : scanLists) {
                        // Upload-all gathers every list that meets the condition. A single upload
                        // stops at the selected row, so the map holds at most that one entry.
                        if (isUploadAll) {
                            if (StringUtils.equals(scanList.getObavezanPotpis(), "DA")) {
                                scanListsWithSignatureRequired.put(scanList.getId(), scanList.getNaziv());
                            }
                        } else {
                            if (scanList.getId() == selectedListId) {
                                if (StringUtils.equals(scanList.getObavezanPotpis(), "DA")) {
                                    scanListsWithSignatureRequired.put(scanList.getId(), scanList.getNaziv());
                                }
                                break;
                            }
                        }
                    }

                    // An empty map means no signature is required, and the flow skips straight to
                    // the email checks.
                    if (scanListsWithSignatureRequired.size() != 0) {
                        // The full list of heads is passed on so the email check can cover every
                        // list when the signature check passes.
                        checkIfDocumentsHaveSignatures(scanListsWithSignatureRequired, isUploadAll, scanLists);
                    } else {
                        if (isUploadAll) {
                            checkIfListsHaveEmail(scanLists);
                        } else {
                            checkIfListHasEmail(selectedListId);
                        }
                        // Hidden here because the email checks show and hide the bar themselves.
                        getView().setLoadingBarVisible(false);
                    }
                }, e -> {
                    Log.d(this.getClass().getName(), "error getting scanlists: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LISTS_GETTING_LIST, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Loads every signature row and matches its getIdListe against the ids that need a signature.
     */
    private void checkIfDocumentsHaveSignatures(Map<Integer, String> scanListsWithSignatureRequired, boolean isUploadAll,
                                                List<ScanListHeadDb> selectedScanLists) {
        addDisposable(appRepoFactory.getScanListInsetRepo().getAllSignatures()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(signatures -> {
                    // Upload-all removes each signed id from the map. Whatever remains has no
                    // signature. For example, if ids 3 and 7 need signing and only list 3 has a
                    // signature row, the map ends as {7}.
                    if (isUploadAll) {
                        for (ScanListInsetDb signature : signatures) {
                            if (scanListsWithSignatureRequired.size() == 0) {
                                // Ends the scan early once every required list has been matched.
                                break;
                            }
                            scanListsWithSignatureRequired.remove(signature.getIdListe());
                        }

                        // Only when no required list is left unsigned does the flow continue to
                        // the email check for all lists. Otherwise it stops after the toast and no
                        // upload dialog is shown.
                        if (scanListsWithSignatureRequired.size() == 0) {
                            checkIfListsHaveEmail(selectedScanLists);
                        } else {
                            // Joins the remaining names with ", ". For example, names A and B give
                            // "A, B", followed by the singular or plural message.
                            String listsNames = "";
                            for (String name : scanListsWithSignatureRequired.values()) {
                                if (!StringUtils.isEmpty(listsNames)) {
                                    listsNames += ", ";
                                }
                                listsNames += name;
                            }

                            if (scanListsWithSignatureRequired.size() == 1) {
                                getView().showToast(listsNames + " " + AppDictionary.LISTS_LIST_NEEDS_SIGNATURE, ViewUtils.CustomToastColor.RED);
                            } else {
                                getView().showToast(listsNames + " " + AppDictionary.LISTS_LISTS_NEED_SIGNATURE, ViewUtils.CustomToastColor.RED);
                            }
                        }

                    } else {
                        // For a single list, the map holds only the selected id, so any signature
                        // row carrying that id counts as signed.
                        boolean selectedListHasSignature = false;
                        for (ScanListInsetDb signature : signatures) {
                            if (scanListsWithSignatureRequired.containsKey(signature.getIdListe())) {
                                selectedListHasSignature = true;
                                break;
                            }
                        }

                        // An unsigned document shows a toast and opens the signing activity for a
                        // result. The email check runs only when a signature exists.
                        if (!selectedListHasSignature) {
                            getView().showToast(scanListsWithSignatureRequired.get(selectedListId) + " " + AppDictionary.LISTS_LIST_NEEDS_SIGNATURE, ViewUtils.CustomToastColor.RED);
                            getView().openSignListActivityForResult(selectedListId);
                        } else {
                            checkIfListHasEmail(selectedListId);
                        }
                    }
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "error getting document signatures: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_GETTING_DOCUMENT_SIGNATURES, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Regular lists are not blocked by signatures. The lookup only tells the single-upload dialog
     * whether the selected list already has one.
     */
    private void checkIfListHasSignature(boolean isUploadAll) {
        addDisposable(appRepoFactory.getScanListInsetRepo().getAllSignatures()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(signatures -> {
                    // Upload-all opens its dialog right away and ignores the signatures it loaded.
                    if (isUploadAll) {
                        getView().showUploadAllDialog();
                    } else {
                        boolean listHasAlreadySignature = false;

                        for (ScanListInsetDb signature : signatures) {
                            if (signature.getIdListe() == selectedListId) {
                                listHasAlreadySignature = true;
                                break;
                            }
                        }
                        // Passes "DA" when a signature row for selectedListId exists and "NE"
                        // otherwise.
                        getView().showUploadDialog(listHasAlreadySignature ? "DA" : "NE");
                    }
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "error getting list signatures: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_GETTING_LIST_SIGNATURES, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    // region UploadEmail
    @Override
    public void checkListEmailIfDocumentList() {
        // Documents need a partner email before upload, so they go through checkIfListHasEmail.
        // Regular lists open the plain upload dialog directly.
        if (isDocumentsList) {
            checkIfListHasEmail(selectedListId);
        } else {
            getView().showUploadDialog();
        }
    }

    /**
     * Asks the partner repository which of the given heads have partners with no email.
     */
    private void checkIfListsHaveEmail(List<ScanListHeadDb> selectedScanLists) {
        getView().setLoadingBarVisible(true);

        addDisposable(appRepoFactory.getPartnerAndLocationRepo().getScanListHeadsWithoutEmails(selectedScanLists)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListHeads -> {
                    StringBuilder sb = new StringBuilder();
                    // Each name is appended followed by ", ". For example, heads A and B give "A,
                    // B, ".
                    for (ScanListHeadDb scanListHead : scanListHeads) {
                        sb.append(scanListHead.getNaziv());
                        sb.append(", ");
                    }

                    // The toast only warns. Zero heads shows no toast, one uses the singular
                    // message, more use the plural one, and the upload-all dialog opens in every
                    // case.
                    if (scanListHeads.size() == 1) {
                        getView().showToast(sb + " " + AppDictionary.LISTS_LIST_NEEDS_EMAIL, ViewUtils.CustomToastColor.RED);
                    } else if (scanListHeads.size() > 1) {
                        getView().showToast(sb + " " + AppDictionary.LISTS_LISTS_NEED_EMAIL, ViewUtils.CustomToastColor.RED);
                    }

                    getView().showUploadAllDialog();
                    getView().setLoadingBarVisible(false);

                }, e -> {
                    Log.d(this.getClass().getName(), "error checkIfListsHaveEmail: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHECKING_PARTNER_EMAIL, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * The parameter shadows the field. Callers pass selectedListId, so the lookup targets the row
     * selected at call time.
     */
    private void checkIfListHasEmail(int selectedListId) {
        getView().setLoadingBarVisible(true);

        addDisposable(appRepoFactory.getPartnerAndLocationRepo().getSelectedListHeadIfPartnerHasNoEmail(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListHeads -> {
                    // A non-empty result means the selected list's partner has no email. The first
                    // head is handed to the enter-email dialog so changeEmail can later read its
                    // partner and location codes. An empty result goes straight to the upload
                    // dialog.
                    if (!scanListHeads.isEmpty()) {
                        getView().showEnterEmailDialog(null, scanListHeads.get(0));
                    } else {
                        getView().showUploadDialog();
                    }
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "error checkIfListsHaveEmail: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHECKING_PARTNER_EMAIL, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public boolean changeEmail(String partnerEmail, int actionCode, String appVersion, ScanListHeadDb selectedListHead) {
        // Returns false without any side effect when the address fails validation. Returns true
        // when a request was started or one is already running.
        if (isValidEmail(partnerEmail)) {
            // A repeat call while a change is in flight reports success and starts nothing, so
            // double taps send one request.
            if (changingEmailInProgress) {
                return true;
            }

            getView().setLoadingBarVisible(true);

            changingEmailInProgress = true;

            RestRepo restRepo = new RestRepo();

            // The REST call runs on the http scheduler. The first two arguments are passed as
            // null, followed by getPs and getMt of the head, its partner and location codes, the
            // new address, the action code as text and the app version.
            addDisposable(Maybe.fromCallable(() -> {
                MultiResponseRestResource multiResponse = null;

                try {
                    multiResponse = restRepo.changePartnerEmailForDocument(
                            null,
                            null,
                            selectedListHead.getPs(),
                            selectedListHead.getMt(),
                            selectedListHead.getSifPartnera(),
                            selectedListHead.getSifLokacije(),
                            partnerEmail,
                            actionCode + "",
                            appVersion
                    );
                } catch (java.io.InterruptedIOException e) {
                    Log.d(this.getClass().getName(), "Error on changing partner e-mail changeEmail, interruptedIOException " + e.toString());
                    throw e;
                }
                return multiResponse;
            })
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.httpScheduler())
                    .subscribe(multiResponseRestResource -> {
                        // Combines all server responses. Every non-empty message is collected on
                        // its own line, and continuing is allowed only if each response's
                        // getAllowedToContinue equals "DA".
                        boolean allowContinue = true;
                        StringBuilder messages = new StringBuilder();

                        for (SingleResponseRestResource singleResponseRestResource : multiResponseRestResource.getResult()) {
                            if (!StringUtils.isEmpty(singleResponseRestResource.getMessage())) {
                                messages.append(singleResponseRestResource.getMessage());
                                messages.append("\n");
                            }

                            if (allowContinue) {
                                // Once one response refuses, the flag stays false for the rest of
                                // the loop. For example, responses "DA" then "NE" give false,
                                // while "DA" then "DA" give true.
                                allowContinue = StringUtils.equals(singleResponseRestResource.getAllowedToContinue(), "DA");
                            }
                        }

                        // If continuing is allowed with no messages, the local email is updated at
                        // once. If there are messages, the user first sees them and the update
                        // runs from the dialog's callback.
                        if (allowContinue) {
                            if (StringUtils.isEmpty(messages.toString())) {
                                updatePartnerEmail(selectedListHead.getSifPartnera(), partnerEmail);
                            } else {
                                getView().showDialog(null, messages.toString(), () -> updatePartnerEmail(selectedListHead.getSifPartnera(), partnerEmail));
                            }
                        } else {
                            // On refusal the messages appear under a warning title, and the guard
                            // is cleared so the user can try again.
                            getView().showDialog(AppDictionary.WARNING_STRING, messages.toString());
                            getView().setLoadingBarVisible(false);
                            changingEmailInProgress = false;
                        }
                    }, e -> {
                        Log.d(this.getClass().getName(), "error changingPartnerEmail: " + e.toString());
                        if (e instanceof BarAppHtmlException) {
                            getView().showWebViewDialog(AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, e.getMessage());
                        } else if (e instanceof BarAppWebServerException) {
                            getView().showDialogWithSendOption(AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, e.getMessage());
                        } else {
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, ExceptionType.ERROR);
                        }
                        getView().setLoadingBarVisible(false);
                        changingEmailInProgress = false;
                    }));
            return true;
        } else {
            return false;
        }
    }

    private static boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the Android email pattern is applied, so the
        // matcher never receives null.
        return !StringUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void updatePartnerEmail(String partnerCode, String partnerEmail) {
        // Saves the new email on the local partner record after the server has accepted it.
        addDisposable(appRepoFactory.getPartnerAndLocationRepo().updatePartnerEmail(partnerCode, partnerEmail)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    // On success the email dialog closes, the guard clears, and the upload dialog
                    // opens so the upload can continue.
                    getView().closeEnterEmailDialog();
                    getView().setLoadingBarVisible(false);
                    changingEmailInProgress = false;
                    getView().showToast(AppDictionary.INFO_PARTNER_EMAIL_CHANGED, ViewUtils.CustomToastColor.DEFAULT);
                    getView().showUploadDialog();
                }, e -> {
                    Log.d(this.getClass().getName(), "error updatePartnerEmail in local db: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                    changingEmailInProgress = false;

                }));
    }
    // endregion
    // endregion

    // region UploadPostEvents
    @SuppressWarnings("ThrowableNotThrown")
    private void postUploadInfo(IfcListsView view, UploadEvent uploadEvent) {
        // The empty-list and no-lists checks are independent ifs. The chain below handles
        // completion and errors separately.
        if (uploadEvent instanceof UploadEmptyListEvent) {
            view.showToast(AppDictionary.INFO_UPLOAD_EMPTY_LIST_NOT_SENT, ViewUtils.CustomToastColor.RED);
        }

        if (uploadEvent instanceof UploadNoListsEvent) {
            view.showToast(AppDictionary.INFO_UPLOAD_NO_LISTS_TO_UPLOAD, ViewUtils.CustomToastColor.DEFAULT);
        }

        // A completed upload changes which lists exist, so the table is reloaded and the selection
        // cleared.
        if (uploadEvent instanceof UploadCompletedEvent) {
            view.showToast(AppDictionary.LISTS_UPLOAD_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
            view.refreshTable();
            view.closeListActionBar();
            selectedListId = -1;
        } else if (uploadEvent instanceof UploadErrorEvent) {
            UploadErrorEvent uploadErrorEvent = (UploadErrorEvent) uploadEvent;
            if (uploadErrorEvent.getError() instanceof BarAppUploadException) {
                BarAppUploadException uploadException = (BarAppUploadException) uploadErrorEvent.getError();
                // Even when the upload failed overall, any lists that did succeed trigger a table
                // reload and a cleared selection.
                if (!uploadException.getSuccessfulUploadListIds().isEmpty()) {
                    view.refreshTable();
                    view.closeListActionBar();
                    selectedListId = -1;
                }

                // The dialog depends on the exception's own flags: isHtml gives a web view,
                // shouldShowSendErrorButton gives a dialog with a send option, and otherwise a
                // plain dialog shows its title and message.
                if (uploadException.isHtml()) {
                    getView().showWebViewDialog(AppDictionary.ERROR_LISTS_UPLOADING_LIST, uploadException.getMessage());
                } else if (uploadException.shouldShowSendErrorButton()) {
                    getView().showDialogWithSendOption(uploadException.getTitle(), uploadException.getMessage());
                } else {
                    getView().showDialog(uploadException.getTitle(), uploadException.getMessage());
                }

            } else if (uploadErrorEvent.getError() instanceof BarAppHtmlException) {
                getView().showWebViewDialog(AppDictionary.ERROR_LISTS_UPLOADING_LIST, uploadErrorEvent.getError().getMessage());
            } else if (uploadErrorEvent.getError() instanceof BarAppWebServerException) {
                getView().showDialogWithSendOption(AppDictionary.ERROR_LISTS_UPLOADING_LIST, uploadErrorEvent.getError().getMessage());
            } else {
                getView().showExpandableErrorDialog(uploadErrorEvent.getError(), AppDictionary.ERROR_LISTS_UPLOADING_LIST, ExceptionType.ERROR);
            }
        } else if (uploadEvent instanceof UploadDeletingListErrorEvent) {
            UploadDeletingListErrorEvent deletingListErrorEvent = (UploadDeletingListErrorEvent) uploadEvent;
            getView().showExpandableErrorDialog(deletingListErrorEvent.getError(), AppDictionary.ERROR_LISTS_DELETING_LIST_ON_UPLOAD_INFO, ExceptionType.ERROR);
        }

        // Runs for every upload event type, including ones no branch above matched.
        getView().setLoadingBarVisible(false);
    }

    private void postPrintInfo(IfcListsView view, PrintEvent printEvent) {
        // A print start does not print directly. It first updates article quantities, and that
        // method then starts the print service.
        if (printEvent instanceof PrintStartEvent) {
            PrintStartEvent printStartEvent = (PrintStartEvent) printEvent;
            updateQuantitiesThenStartPrintService(
                    printStartEvent.getListsIds(),
                    printStartEvent.getUploadedLists(),
                    printStartEvent.getAppVersion()
            );
        } else if (printEvent instanceof PrintCompletedEvent) {
            view.showToast(AppDictionary.PRINT_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
        } else if (printEvent instanceof PrintErrorEvent) {
            PrintErrorEvent printErrorEvent = (PrintErrorEvent) printEvent;
            if (printErrorEvent.getError() instanceof BarAppPrintBluetoothException) {
                getView().showToast(printErrorEvent.getError().getMessage(), ViewUtils.CustomToastColor.RED);
            } else if (printErrorEvent.getError() instanceof BarAppPrintEmptyBlobException) {
                String errorMessage = printErrorEvent.getError().getMessage();
                // An empty-blob error shows a toast only when its message is non-empty. Otherwise
                // nothing is shown.
                if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
                    getView().showToast(errorMessage, ViewUtils.CustomToastColor.RED);
                }
            } else if (printErrorEvent.getError() instanceof BarAppPrintGetBlobException) {
                // For a blob fetch failure, the dialog shows the wrapped cause rather than the
                // outer exception.
                Throwable throwable = printErrorEvent.getError().getCause();
                getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_PRINT_GETTING_BLOB, ExceptionType.ERROR);
            } else if (printErrorEvent.getError() instanceof BarAppWebServerException) {
                getView().showDialogWithSendOption(AppDictionary.ERROR_PRINT_GETTING_BLOB, printErrorEvent.getError().getMessage());
            } else {
                getView().showExpandableErrorDialog(printErrorEvent.getError(), AppDictionary.ERROR_FROM_BLUETOOTH_PRINTER, ExceptionType.ERROR);
            }
        }
    }

    // endregion
    // region Print
    @Override
    public void updateQuantitiesThenStartPrintService(List<Integer> selectedListsIds, List<UploadedListDetails> uploadedListDetails, String appVersion) {
        // Sends the quantities of the uploaded lists with CheckUpType.INSERT_UPDATE on the
        // httpSqlScheduler, then starts printing the given list ids.
        getView().setLoadingBarVisible(true);

        addDisposable(Completable.fromAction(() -> {
            try {
                restRepoFactory.getSingleArticleRepo().updateListsArticlesQuantities(uploadedListDetails, appVersion, CheckUpType.INSERT_UPDATE);
            } catch (java.io.InterruptedIOException e) {
                Log.d(this.getClass().getName(), "Error on updating quantities updateListsArticlesQuantities, interruptedIOException " + e.toString());
                throw e;
            }
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpSqlScheduler())
                .subscribe(() -> {
                    // Printing starts after a successful update.
                    getView().startPrintService(selectedListsIds);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "Error on updating updateListsArticlesQuantities " + e.toString());
                    // Network-side failures (HTML, ping, unknown host, web server) get a dialog
                    // with a send option. Other errors get the expandable dialog.
                    if (e instanceof BarAppHtmlException
                            || e instanceof BarAppPingException
                            || e instanceof UnknownHostException || e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_LISTS_UPDATING_QUANTITIES, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LISTS_UPDATING_QUANTITIES, ExceptionType.ERROR);
                    }
                    // Printing still starts after a failed update, so a quantity error never
                    // blocks the print.
                    getView().startPrintService(selectedListsIds);
                    getView().setLoadingBarVisible(false);
                }));
    }
    // endregion

    // region Delivery sheet
    @Override
    public void getScanListDataThenCheckDocument(String appVersion) {
        getView().setLoadingBarVisible(true);
        // Loads the scan data rows of the selected list to build a document check request.
        addDisposable(appRepoFactory.getScanningRepo().getSingleScanListDataResourceByListId(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListData -> {
                    // The server check runs only when exactly one row comes back. Any other count
                    // just hides the loading bar and shows nothing.
                    if (scanListData.size() == 1) {
                        SingleScanListDataResource singleScanListData = scanListData.get(0);
                        // The first row supplies getPs, getMt, the type, partner and location
                        // codes and the document date, while the whole list becomes the request
                        // body.
                        checkDocument(
                                scanListData,
                                singleScanListData.getPs(),
                                singleScanListData.getMt(),
                                singleScanListData.getSifVrste(),
                                singleScanListData.getSifPartnera(),
                                singleScanListData.getSifLokacije(),
                                singleScanListData.getDocumentDate() != null ? singleScanListData.getDocumentDate() : null,
                                appVersion
                        );
                    } else {
                        getView().setLoadingBarVisible(false);
                    }
                }, e -> {
                    Log.d(this.getClass().getName(), "error getting list scanListData by id " + selectedListId + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LISTS_GETTING_LIST, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    private void checkDocument(List<SingleScanListDataResource> singleScanListData, String ps, String mt, String sifVrste,
                               String partnerCode, String locationCode, Date documentDate, String appVersion) {
        getView().setLoadingBarVisible(true);

        // Wraps the rows into the request resource sent by restRepo.checkDocument as a
        // FINAL_DOCUMENT_REQUEST.
        ScanListDataResource scanListData = new ScanListDataResource(singleScanListData);
        RestRepo restRepo = new RestRepo();

        // Maybe.fromCallable completes empty when the callable returns null. A null message
        // therefore skips the info dialog, and the third handler hides the loading bar.
        addDisposable(Maybe.fromCallable(() -> {
            String message = null;

            try {
                message = restRepo.checkDocument(
                        scanListData,
                        ps,
                        mt,
                        sifVrste,
                        partnerCode,
                        locationCode,
                        actionCode + "",
                        documentDate,
                        appVersion,
                        null,
                        CheckDocumentRequestType.FINAL_DOCUMENT_REQUEST.value
                );
            } catch (java.io.InterruptedIOException e) {
                Log.d(this.getClass().getName(), "Error on checkDocument, interruptedIOException " + e.toString());
                throw e;
            }

            return message;
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(message -> {
                    // A non-null server message is shown to the user as the result of the check.
                    getView().showInfoDialog(message);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "error on checking document" + e);
                    if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_LIST_CHECK_DOCUMENT, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_CHECK_DOCUMENT, ExceptionType.ERROR);
                    }
                    getView().setLoadingBarVisible(false);
                }, () -> getView().setLoadingBarVisible(false)));
    }
    // endregion

    @Override
    public void uploadAllLists() {
        // Starts the upload service with -1 and null instead of a list id. The outcome arrives
        // later as an UploadEvent handled by postUploadInfo.
        getView().startUploadService(-1, actionCode, null);
    }

    private void checkIfSendOptionsChangeIsAllowed() {
        // First of three chained checks that set which buttons are visible for the selected
        // document. The order is send options, then the document date, then the delivery date.
        addDisposable(scanListsRepo.checkIfSendOptionsChangeIsAllowed(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(isSendOptionsChangeAllowed -> {
                    // Each step starts the next whether it succeeds or fails, so one failed lookup
                    // does not leave the later buttons unset.
                    getView().setSendOptionsButtonVisibility(isSendOptionsChangeAllowed);
                    checkIfSetDateIsAllowed();
                }, e -> {
                    Log.d(this.getClass().getName(), "error checkIfSendOptionsChangeIsAllowed: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHECKING_SEND_OPTIONS_ALLOWED, ExceptionType.ERROR);
                    checkIfSetDateIsAllowed();
                }));
    }

    private void checkIfSetDateIsAllowed() {
        addDisposable(scanListsRepo.checkIfSetDateIsAllowed(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(isSetDateAllowed -> {
                    getView().setChangeDateButtonVisibility(isSetDateAllowed);
                    checkIfSetDeliveryDateIsAllowed();
                }, e -> {
                    Log.d(this.getClass().getName(), "error checkIfSetDateIsAllowed: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHECKING_SET_DATE_ALLOWED, ExceptionType.ERROR);
                    checkIfSetDeliveryDateIsAllowed();
                }));
    }

    private void checkIfSetDeliveryDateIsAllowed() {
        // Last step in the chain, so neither of its handlers calls anything further.
        addDisposable(scanListsRepo.checkIfSetDeliveryDateIsAllowed(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(isSetDeliveryDateAllowed -> {
                    getView().setChangeDeliveryDateButtonVisibility(isSetDeliveryDateAllowed);
                }, e -> {
                    Log.d(this.getClass().getName(), "error checkIfSetDeliveryDateIsAllowed: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHECKING_SET_DELIVERY_DATE_ALLOWED, ExceptionType.ERROR);
                })
        );
    }

    // region ChangeDateDialog
    @Override
    public void openChangeDateDialog() {
        getView().setLoadingBarVisible(true);
        // Reads the selected head so the date picker opens with its current document date.
        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListHeadDb -> {
                    getView().showChangeDateDialog(scanListHeadDb.getDocumentDate(), DocumentDatePickerType.DOCUMENT_DATE);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(this.getClass().getName(), "error openChangeDateDialog: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_GETTING_DOCUMENT_DATE, ExceptionType.ERROR);
                }));
    }

    @Override
    public void openChangeDeliveryDateDialog() {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListHeadDb -> {
                    // Uses the same head lookup as openChangeDateDialog but shows the delivery
                    // date. The picker type tells saveDate which field to write.
                    getView().showChangeDateDialog(scanListHeadDb.getDocumentDeliveryDate(), DocumentDatePickerType.DOCUMENT_DELIVERY_DATE);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(this.getClass().getName(), "error openChangeDeliveryDateDialog: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_GETTING_DOCUMENT_DELIVERY_DATE, ExceptionType.ERROR);
                }));
    }

    @Override
    public void saveDate(Date selectedDate, DocumentDatePickerType documentDatePickerType) {
        getView().setLoadingBarVisible(true);
        // The picker type is passed through, so one method saves either the document date or the
        // delivery date of the selected list.
        addDisposable(appRepoFactory.getScanListsRepo().updateDocumentDate(selectedListId, selectedDate, documentDatePickerType)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    getView().showToast(AppDictionary.INFO_DOCUMENT_DATE_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                    getView().setLoadingBarVisible(false);
                    getView().closeChangeDateDialog();
                }, e -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(this.getClass().getName(), "error saveDate: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_SAVING_DOCUMENT_DATE, ExceptionType.ERROR);
                }));
    }
    // endregion

    // region Get
    @Override
    public void setSearchListName(String searchListName) {
        // A new search changes the rows, so the selection is cleared, the action bar closed and
        // the table reloaded with the new filter.
        this.searchListName = searchListName;
        selectedListId = -1;
        getView().closeListActionBar();
        getView().refreshTable();
        getView().setFilterButton(searchListName, !searchListName.equals(""));
    }

    @Override
    public SortType getSortBy() {
        return sortBy;
    }

    @Override
    public String getSearchListName() {
        return searchListName;
    }

    @Override
    public void setSelectedListId(int selectedListId) {
        this.selectedListId = selectedListId;
        // The button-visibility chain runs only for documents with a real selection. Clearing the
        // selection to -1 triggers no lookup.
        if (isDocumentsList && selectedListId != -1) {
            checkIfSendOptionsChangeIsAllowed();
        }
    }

    @Override
    public int getSelectedListId() {
        return selectedListId;
    }
    // endregion

    // region Button actions
    @Override
    public void createList() {
        // Runs the runnable chosen by setUp, so setUp must have been called first.
        openCreateListActivity.run();
    }

    @Override
    public void openScanningActivity() {
        getView().openScanningActivity(selectedListId);
    }

    @Override
    public void openEditList() {
        // Opens the edit screen for selectedListId at the moment of the call. For documents this
        // happens only after the partner sync check passes.
        openEditListActivity.run();
    }

    @Override
    public void openSignListActivity() {
        getView().openSignListActivity(selectedListId);
    }

    @Override
    public void openScannedItemsList() {
        getView().openScannedItemsList(selectedListId);
    }

    @Override
    public void openManageDocumentActivity() {
        getView().openManageDocumentActivity();
    }

    @Override
    public void openFutureActionsSelectDialog() {
        // Loads the selected head to fill the dialog and stores its current values as the baseline
        // for saveFutureActionsDialogChanges.
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHead -> {
                    selectedFinalProcessing = listHead.getZavrsnaObrada();
                    selectedPrintingOption = listHead.getTiskanje();
                    getView().showFutureActionsSelectDialog(listHead.getZavrsnaObrada(), listHead.getTiskanje());
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "Error getting list comment: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_GETTING_COMMENT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void startCommentActivity() {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(selectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHead -> {
                    getView().startCommentActivity(listHead.getKomentar());
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(this.getClass().getName(), "Error getting list comment: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_GETTING_COMMENT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void saveFutureActionsDialogChanges(boolean finalProcessing, String printingOption) {
        // The checkbox is mapped to the stored text: true gives "DA" and false gives "NE".
        String finalProcessingValue = "NE";
        if (finalProcessing) {
            finalProcessingValue = "DA";
        }

        // Writes only when either value differs from the cached one. For example, cached "DA" with
        // an unchanged printing option and an unchecked box gives "NE", so a save runs. The cache
        // is updated before the write, so an identical second call does nothing.
        if (!finalProcessingValue.equals(selectedFinalProcessing) || !printingOption.equals(selectedPrintingOption)) {
            selectedFinalProcessing = finalProcessingValue;
            selectedPrintingOption = printingOption;

            addDisposable(appRepoFactory.getScanListsRepo().setFutureActionsForListByListIdCompletable(finalProcessingValue, printingOption, selectedListId)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(() -> {
                                // The view is checked before the toast because this save can
                                // finish after the dialog has closed.
                                if (getView() != null) {
                                    getView().showToast(AppDictionary.COMMISSION_LIST_CHANGE_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                                }
                            }, e -> {
                                Log.d(this.getClass().getName(), "Error saving futureActions: " + e);
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_COMMISSIONING_LIST_UPDATING, ExceptionType.ERROR);
                            }
                    ));
        }
    }

    @Override
    public void setListComment(int listId, String comment) {
        getView().setLoadingBarVisible(true);

        // Uses the listId argument rather than selectedListId, so the caller decides which list
        // gets the comment.
        addDisposable(appRepoFactory.getScanListsRepo().saveComment(listId, comment)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    getView().setLoadingBarVisible(false);
                    getView().showToast(AppDictionary.COMMENT_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                }, e -> {
                    Log.d(this.getClass().getName(), "error saving comment: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_SAVING_COMMENT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    private void checkIfPartnerAndDocumentTypeIsSynced(Runnable runIfPartnerAndDocumentTypeIsSynced) {
        getView().setLoadingBarVisible(true);

        // Used only by the document create and edit runnables.
        addDisposable(appRepoFactory.getPartnerAndLocationRepo().getArePartnersAndDocumentTypeSynced()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(isSynced -> {
                    getView().setLoadingBarVisible(false);
                    // Boolean.TRUE.equals treats a null result as not synced. Only an explicit
                    // true runs the action, and anything else shows the not-synced warning.
                    if (Boolean.TRUE.equals(isSynced)) {
                        runIfPartnerAndDocumentTypeIsSynced.run();
                    } else {
                        getView().showDialog(AppDictionary.WARNING_PARTNERS_NOT_SYNCED_TITLE, AppDictionary.WARNING_PARTNERS_NOT_SYNCED_MESSAGE);
                    }
                }, e -> {
                    Log.d(this.getClass().getName(), "error checking if partner and document type is synced: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_CHECKING_IF_PARTNER_AND_DOCUMENT_TYPE_IS_SYNCED, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void openDownloadListActivity() {
        getView().openDownloadListActivity();
    }
    // endregion
}
