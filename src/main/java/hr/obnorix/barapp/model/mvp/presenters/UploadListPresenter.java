/*
 * Drives an upload screen for a scan list or a document list: it reads the list header from the
 * local database, obtains the allowed upload actions from the REST service or builds one locally,
 * and turns the user's choices into signing, a document pick, a comparison screen or an upload
 * service start. Header fields set in getListPsMt feed both REST calls, and selectedActionId set
 * in selectAction is read by fetchUploadDocuments and selectDocument, so calls must follow the
 * order initialize, selectAction, selectDocument. Every subscription passes through addDisposable
 * so dispose can cancel pending work.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcUploadListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcUploadListView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadListPresenter implements IfcUploadListPresenter {

    private final int listId;
    private final String request;
    private final IfcUploadListView view;
    private final Scheduler dbScheduler;
    private final Scheduler httpScheduler;
    private final ScanListsRepo scanListsRepo;
    private final RestRepo restRepo;
    private final List<Disposable> disposables;

    /**
     * Chooses between a locally built single action and the REST lookup in fetchUploadActions, and
     * when true disables the signing check in selectAction.
     */
    private final boolean isDocumentList;

    private String mtCode;
    private String psCode;
    private String listName;
    private String appVersion;
    private Integer selectedActionId;
    /**
     * Set while a document fetch is pending and cleared by each of its three terminal callbacks,
     * so repeated taps do not start parallel requests.
     */
    private boolean fetchingDocumentsInProgress = false;

    private int actionCodeForDocument = -1;

    /**
     * Only the exact value "NE" sends the user to signing; null or any other value lets the action
     * proceed.
     */
    private final String listHasSignatures;

    public UploadListPresenter(int listId,
                               String request,
                               boolean isDocumentList,
                               int actionCodeForDocument,
                               String listHasSignatures,
                               IfcUploadListView view) {

        this.listId = listId;
        this.request = request;
        this.view = view;
        // Database reads and HTTP calls each get their own scheduler built from an executor
        // supplied by SingleTaskExecutor, which keeps both off the main thread.
        dbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
        httpScheduler = Schedulers.from(SingleTaskExecutor.getForHttpExecutorService());
        scanListsRepo = new ScanListsRepo(view.getContext());
        restRepo = new RestRepo();
        disposables = new ArrayList<>();
        this.isDocumentList = isDocumentList;
        this.actionCodeForDocument = actionCodeForDocument;
        this.listHasSignatures = listHasSignatures;
    }

    /**
     * First step in scenario: stores the app version and loads the list data.
     */
    @Override
    public void initialize(String appVersion) {
        this.appVersion = appVersion;
        getListPsMt();
    }

    /**
     * Second step in scenario, loads ps, mt and name of the list and then fetches upload actions.
     */
    private void getListPsMt() {
        addDisposable(scanListsRepo
                .getListByIdSingle(listId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dbScheduler)
                .subscribe(
                        scanListHeadDb -> {
                            psCode = scanListHeadDb.getPs();
                            mtCode = scanListHeadDb.getMt();
                            listName = scanListHeadDb.getNaziv();
                            // Started only after the header fields are assigned, because the REST
                            // call reads psCode and mtCode; calling it earlier would send null
                            // codes.
                            fetchUploadActions();
                        },
                        e -> {
                            Log.d(getClass().getName(), "error getting list data: " + e.toString());
                            view.showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_LIST_GETTING_PS_MT, ExceptionType.ERROR);
                        }));
    }

    /**
     * Third step in scenario, fetches the upload actions and shows them.
     */
    private void fetchUploadActions() {
        addDisposable(
                Single.fromCallable(() -> {
                    List<UploadAction> uploadActions = new ArrayList<>();
                    // StringUtils.isEmpty treats null and "" alike, so a document list with either
                    // request gets one locally built action based on actionCodeForDocument,
                    // without any network call.
                    if (isDocumentList && StringUtils.isEmpty(request)) {
                        // document list without request gets only the regular upload action
                        uploadActions.add(new UploadAction(
                                AppDictionary.UPLOAD_ACTION_REGULAR_UPLOAD_DOCUMENT,
                                actionCodeForDocument,
                                "NE",
                                null));
                    } else try {
                        uploadActions = restRepo.fetchUploadListActions(psCode, mtCode, appVersion, request);
                    } catch (InterruptedIOException e) {
                        Log.d(getClass().getName(), "Error getting upload actions fetchUploadListActions, interruptedIOException " + e.toString());
                        // Rethrown after logging so the Single fails and the error callback below
                        // reports it.
                        throw e;
                    }
                    return uploadActions;
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(httpScheduler)
                        .subscribe(uploadActions -> {
                                    view.setLoadingBarVisible(false);
                                    view.showActions(uploadActions);
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error getting upload actions: " + e.toString());
                                    view.setLoadingBarVisible(false);
                                    // How the error is shown depends on its type:
                                    // BarAppHtmlException shows its message in a web view,
                                    // BarAppWebServerException offers a send option, and any other
                                    // failure gets the expandable dialog; the loading bar is
                                    // hidden in every case.
                                    if (e instanceof BarAppHtmlException)
                                        view.showWebViewDialog(AppDictionary.ERROR_LIST_GETTING_UPLOAD_ACTIONS, e.getMessage());
                                    else if (e instanceof BarAppWebServerException)
                                        view.showDialogWithSendOption(AppDictionary.ERROR_LIST_GETTING_UPLOAD_ACTIONS, e.getMessage());
                                    else
                                        view.showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_GETTING_UPLOAD_ACTIONS, ExceptionType.ERROR);
                                }
                        ));
    }

    /**
     * Fourth step in scenario, handles the selected upload action.
     */
    @Override
    public void selectAction(UploadAction uploadAction) {

        // Kept for the later document fetch and for selectDocument, which reuse this code instead
        // of receiving the action again.
        selectedActionId = uploadAction.getCode();

        // A list without signatures is signed first when the action requires a signature.
        if (!isDocumentList && request == null && uploadAction.getSignatureRequired() != null
                && uploadAction.getSignatureRequired().equals("DA")) {
            if (listHasSignatures != null && listHasSignatures.equals("NE")) {
                view.openSignListActivity(listId);
                return;
            }
        }

        // For actions that need a document the upload is not started here; it starts from
        // selectDocument once the user picks one from the fetched list.
        if (uploadAction.isDocumentRequired()) {
            fetchUploadDocuments(uploadAction.getName());
            return;
        }

        // Passing null in the document slot distinguishes this upload from the one in
        // selectDocument, which passes the chosen document's id.
        view.startUploadService(listId, uploadAction.getCode(), null);
    }

    private void fetchUploadDocuments(String actionName) {

        // A second call while a fetch is pending is ignored rather than queued.
        if (fetchingDocumentsInProgress) return;
        fetchingDocumentsInProgress = true;
        view.setLoadingBarVisible(true);

        addDisposable(
                Maybe.fromCallable(() -> {
                            List<UploadDocument> uploadDocuments = new ArrayList<>();
                            try {
                                // The action id is sent as its decimal string, so 12 becomes "12",
                                // alongside the list name read from the header.
                                uploadDocuments = restRepo.fetchUploadListDocuments(psCode, mtCode, String.valueOf(selectedActionId), listName, appVersion);
                            } catch (InterruptedIOException e) {
                                Log.d(getClass().getName(), "Error getting upload documents fetchUploadListDocuments, interruptedIOException " + e.toString());
                                throw e;
                            }
                            return uploadDocuments;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(httpScheduler)
                        .subscribe(
                                uploadDocuments -> {
                                    view.setLoadingBarVisible(false);
                                    view.showDocuments(actionName, uploadDocuments);
                                    fetchingDocumentsInProgress = false;
                                },
                                e -> {
                                    Log.d(getClass().getName(), "error getting upload documents: " + e.toString());
                                    view.setLoadingBarVisible(false);
                                    if (e instanceof BarAppHtmlException)
                                        view.showWebViewDialog(AppDictionary.ERROR_LIST_GETTING_UPLOAD_DOCUMENTS, e.getMessage());
                                    else if (e instanceof BarAppWebServerException)
                                        view.showDialogWithSendOption(AppDictionary.ERROR_LIST_GETTING_UPLOAD_DOCUMENTS, e.getMessage());
                                    else
                                        view.showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_GETTING_UPLOAD_DOCUMENTS, ExceptionType.ERROR);
                                    fetchingDocumentsInProgress = false;
                                },
                                () -> {
                                    view.setLoadingBarVisible(false);
                                    view.showDocuments(actionName, null); // completes empty when no document list was returned
                                    fetchingDocumentsInProgress = false;
                                }
                        ));
    }

    @Override
    public void selectDocument(UploadDocument uploadDocument) {

        // Only the exact request "CHECK_ONLY" opens the comparison screen with the document's
        // fields, the list id and the action; a null or any other request starts the upload with
        // the chosen document's id.
        if (request != null && request.equals("CHECK_ONLY"))
            view.openCompareDocumentsActivity(uploadDocument.getId(),
                    uploadDocument.getNum(),
                    uploadDocument.getPartner(),
                    uploadDocument.getReceivingMt(),
                    listId,
                    selectedActionId);
        else
            view.startUploadService(listId, selectedActionId, uploadDocument.getId());
    }

    /**
     * Disposed entries are collected first and removed afterwards, since removing from the list
     * while iterating it would throw ConcurrentModificationException; pruning keeps the list from
     * growing with finished subscriptions.
     */
    private void addDisposable(Disposable d) {
        List<Disposable> disposablesToRemove = new ArrayList<>();
        for(Disposable disposable: disposables)
            if (disposable.isDisposed()) disposablesToRemove.add(disposable);
        disposables.removeAll(disposablesToRemove);
        disposables.add(d);
    }

    @Override
    public void dispose() {
        // Cancels only subscriptions still active; the list is not cleared, and disposed entries
        // are pruned on the next addDisposable call.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) disposable.dispose();
        }
    }
}
