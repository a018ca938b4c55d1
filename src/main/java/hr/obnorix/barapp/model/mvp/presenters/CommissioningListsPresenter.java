/*
 * Presents the commissioning lists screen. It loads the locally stored open documents for the
 * current mPs, mMt and action code, fetches document headers and details from the REST repo, and
 * saves them as lists. It also drives delete, comment, future-action, quantity-confirmation and
 * upload steps for one selected document. Every repository call runs on the sql or http scheduler,
 * hands its result back on the observe-on scheduler, and is registered through addDisposable. The
 * selected document id, its list id and flags read from that document are shared state:
 * setSelectedDocumentId fills or clears them, and the upload chain reads them in order: original
 * number, signature, unfinished transport items, missing transport items, then the upload service.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppUploadException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.InputType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.upload.UploadCompletedEvent;
import hr.obnorix.barapp.model.events.upload.UploadDeletingListErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEmptyListEvent;
import hr.obnorix.barapp.model.events.upload.UploadErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEvent;
import hr.obnorix.barapp.model.events.upload.UploadNoListsEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissioningListsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissioningListsView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the screen's state between calls: the commission keys, the sort order, the selection, the
 * flags read from the selected document and the ids offered for merging. The view is reached
 * through getView(), or through actOnView for bus events.
 */
public class CommissioningListsPresenter extends RxPresenterBase<IfcCommissioningListsView> implements IfcCommissioningListsPresenter<IfcCommissioningListsView>{

    /**
     * Ids, as strings, of the loaded open documents whose merge flag equals "DA". The list is
     * rebuilt on each successful loadOpenDocuments and used by fetchMergedDocumentsDetails when it
     * gets a null selection.
     */
    private final List<String> mDocumentsToMergeIds = new ArrayList<>();

    /**
     * Keys passed to the repository queries and REST requests. Only setCommissionInfo sets them,
     * so it must run before any load or fetch.
     */
    private String mActionCode;
    private String mPs;
    private String mMt;
    /**
     * Null until the first loadOpenDocuments, which falls back to the default commission sort.
     * sortBy reads its sort parent, so a load must have set it first.
     */
    private SortType mSortBy;
    /**
     * -1 means no list is known. It is set from the list holding the selected document once
     * getListIdForDocumentId resolves, so it lags a new selection until that query returns.
     */
    private int mSelectedListId = -1;
    /**
     * -1 means nothing is selected. setSelectedDocumentId is the entry point that keeps the list
     * id and document flags in step with it.
     */
    private int mSelectedDocumentId = -1;
    /**
     * Guards fetchDocuments against overlapping requests. It is cleared on success, on error and
     * on an empty result.
     */
    private boolean mFetchingDocumentsInProgress = false;
    /**
     * These flags are copied from the selected document in loadDocumentAttributes, each true only
     * when its column equals "DA". checkSignatureAndUploadDocument reads them to choose the upload
     * path.
     */
    private boolean mChangeOrigNumAllowed = false;
    private boolean mSetOrigNumRequired = false;
    private boolean mSignatureRequired = false;
    private boolean mConfirmQuantitiesButtonVisible = false;
    /**
     * Header values of the selected document, kept so the original-number dialog can be built
     * without another query.
     */
    private String mSelectedDocumentOrigNum;
    private String mSelectedDocumentVd;
    private Long mSelectedDocumentNumber;
    private String mSelectedDocumentPartner;
    /**
     * Values the future-actions dialog opened with. saveFutureActionsDialogChanges compares
     * against them to skip the write when nothing changed.
     */
    private String mSelectedFinalProcessing;
    private String mSelectedPrintingOption;
    /**
     * Copied from the selected document. When true, the upload chain also requires every list item
     * to belong to a transport item.
     */
    private boolean mIsTransportItemMandatory = false;


    /**
     * Hands the repository and scheduler factories to the base presenter; the methods below reach
     * them through its appRepoFactory and schedulersFactory.
     */
    public CommissioningListsPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory){
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * Listens to every UploadEvent on the default bus and handles it on the observe-on scheduler.
     * actOnView supplies the view that postUploadInfo writes to.
     */
    @Override
    public void initSubscriptions() {
        addDisposable(RxEventBus.getDefault().observeEvents(UploadEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(e -> actOnView(view -> postUploadInfo(view, e))));
    }

    /**
     * Turns an upload event into feedback. The empty-list and no-lists toasts are tested
     * separately from the completed, error and deleting-error chain. A completed upload, or a
     * failed one where at least one list still went through, refreshes the table and clears the
     * selection. For errors, HTML content goes to a web view, server errors get a dialog with a
     * send option, and anything else gets the expandable error dialog.
     */
    private void postUploadInfo(IfcCommissioningListsView view, UploadEvent e){
        if(e instanceof UploadEmptyListEvent){
            view.showToast(AppDictionary.INFO_UPLOAD_EMPTY_LIST_NOT_SENT, ViewUtils.CustomToastColor.RED);
        }
        if(e instanceof UploadNoListsEvent){
            view.showToast(AppDictionary.INFO_UPLOAD_NO_LISTS_TO_UPLOAD, ViewUtils.CustomToastColor.DEFAULT);
        }
        if (e instanceof UploadCompletedEvent) {
            view.showToast(AppDictionary.LISTS_UPLOAD_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
            view.refreshTable();
            view.closeDocumentActionBar();
            // The list id is reset here and again inside setSelectedDocumentId(-1), which also
            // clears the cached document flags and hides the confirm button.
            mSelectedListId = -1;
            setSelectedDocumentId(-1);
        } else if (e instanceof UploadErrorEvent) {
            UploadErrorEvent event = (UploadErrorEvent) e;
            if (event.getError() instanceof BarAppUploadException) {
                BarAppUploadException error = (BarAppUploadException) event.getError();
                // A partial upload still changed some lists, so the table is refreshed even though
                // an error dialog follows.
                if (!error.getSuccessfulUploadListIds().isEmpty()) {
                    view.refreshTable();
                    view.closeDocumentActionBar();
                    mSelectedListId = -1;
                    setSelectedDocumentId(-1);
                }
                // The upload exception may carry an HTML body, shown in a web view. Otherwise it
                // carries its own title, and shouldShowSendErrorButton decides whether the dialog
                // offers sending the error.
                if(error.isHtml()){
                    getView().showWebViewDialog(AppDictionary.ERROR_LISTS_UPLOADING_LIST, error.getMessage());
                }else{
                    if(error.shouldShowSendErrorButton()) {
                        getView().showDialogWithSendOption(error.getTitle(), error.getMessage());
                    } else {
                        getView().showDialog(error.getTitle(), error.getMessage());
                    }
                }
            }else if(event.getError() instanceof BarAppHtmlException){
                getView().showWebViewDialog(AppDictionary.ERROR_LISTS_UPLOADING_LIST, event.getError().getMessage());

            }else if(event.getError() instanceof BarAppWebServerException){
                getView().showDialogWithSendOption(AppDictionary.ERROR_LISTS_UPLOADING_LIST, event.getError().getMessage());
            }   else{
                getView().showExpandableErrorDialog(event.getError(), AppDictionary.ERROR_LISTS_UPLOADING_LIST, ExceptionType.ERROR);
            }
        } else if (e instanceof UploadDeletingListErrorEvent) {
            getView().showExpandableErrorDialog(((UploadDeletingListErrorEvent) e).getError(),
                    AppDictionary.ERROR_LISTS_DELETING_LIST_ON_UPLOAD_INFO, ExceptionType.ERROR);
        }
        // Reached for every event type, including the toast-only ones, so a visible loading bar is
        // hidden after any upload event.
        getView().setLoadingBarVisible(false);
    }

    /**
     * Stores the keys that loadOpenDocuments, fetchDocuments and the detail, delete and confirm
     * calls pass to the repositories.
     */
    @Override
    public void setCommissionInfo(String actionCode, String ps, String mt) {
        mActionCode = actionCode;
        mPs = ps;
        mMt = mt;
    }

    /**
     * A real id starts an async lookup of its list and then of the document's flags, so
     * mSelectedListId and the flags keep their previous values until those queries finish. Passing
     * -1 clears the list id and the flags at once.
     */
    @Override
    public void setSelectedDocumentId(int documentId) {
        mSelectedDocumentId = documentId;
        if(documentId != -1) {
            getListIdForDocumentId();
        }else{
            mSelectedListId = -1;
            emptyDocumentAttributes();
        }
    }

    /**
     * Hides the confirm button and resets the upload-gating flags to false. Until new flags load,
     * checkSignatureAndUploadDocument falls through to a plain upload.
     */
    private void emptyDocumentAttributes(){
        getView().setConfirmQuantitiesButtonVisibility(false);
        mConfirmQuantitiesButtonVisible = false;
        mSelectedDocumentOrigNum = null;
        mChangeOrigNumAllowed = false;
        mSetOrigNumRequired = false;
        mSignatureRequired = false;
    }

    /**
     * Reads the selected document on the sql scheduler and caches the values later decisions need.
     * Only success and error are handled, so an empty Maybe leaves the cached values as they were.
     */
    private void loadDocumentAttributes(){
        addDisposable(appRepoFactory.getCommissioningRepo().getDocumentForIdMaybe(mSelectedDocumentId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(selectedDocument -> {
                            // The null check makes a missing column count as not allowed instead
                            // of throwing; StringUtils.equals gives the other flags the same
                            // behaviour. For example, "DA" gives true, and null or any other text
                            // gives false.
                            boolean confirmQuantitiesEnabled = selectedDocument.getDopustPotvrdiDokument() != null &&

                                    selectedDocument.getDopustPotvrdiDokument().equals("DA");

                            // The view may be gone by the time the query returns, so it is checked
                            // before use.
                            if (getView() != null) {
                                getView().setConfirmQuantitiesButtonVisibility(confirmQuantitiesEnabled);
                            }
                            mConfirmQuantitiesButtonVisible = confirmQuantitiesEnabled;

                            mSelectedDocumentOrigNum = selectedDocument.getOrigBr();
                            mSelectedDocumentVd = selectedDocument.getVd();
                            mSelectedDocumentNumber = selectedDocument.getBroj();
                            mSelectedDocumentPartner = selectedDocument.getPartner();
                            mChangeOrigNumAllowed = StringUtils.equals(selectedDocument.getDopustUpisOrigDok(), "DA");
                            mSetOrigNumRequired = StringUtils.equals(selectedDocument.getObavezanUpisOrigDok(), "DA");
                            mSignatureRequired = StringUtils.equals(selectedDocument.getSignatureRequired(), "DA");
                            mIsTransportItemMandatory = selectedDocument.isTransportItemMandatory();
                        }, throwable -> {
                            Log.d(getClass().getName(), "error getting document: " + throwable.toString());
                            if (getView() != null) {
                                getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENTS_FROM_LOCAL_DB, ExceptionType.ERROR);
                            }
                        }
                ));
    }

    /**
     * Resolves the list that holds the selected document, then loads the document's flags. The
     * completion branch covers a document with no list: the flags still load, and mSelectedListId
     * keeps whatever it held.
     */
    private void getListIdForDocumentId(){
        addDisposable(appRepoFactory.getCommissioningRepo().getListForDocumentIdMaybe(mSelectedDocumentId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHeadDb -> {
                            mSelectedListId = listHeadDb.getId();
                            loadDocumentAttributes();
                        }, throwable -> {
                            Log.d(getClass().getName(), "error getting list id: " + throwable.toString());
                            getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_LIST, ExceptionType.ERROR);
                        },
                        () -> this.loadDocumentAttributes()
                ));
    }

    /**
     * Switches the document id input to alphanumeric only when the stored parameter equals
     * InputType.ALPHANUMERIC's value; any other value leaves the view's input type untouched.
     */
    @Override
    public void loadCommissionDocumentIdInputType() {
        addDisposable(appRepoFactory.getParametersRepo().getCommissionDocumentInputType()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameterDb -> {
                    if (parameterDb.getVrijednost().equals(InputType.ALPHANUMERIC.value)) {
                        getView().changeToAlphanumericInputType();
                    }
                }, throwable -> {
                    Log.d(getClass().getName(), "error on retrieving input type: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_GETTING_COMMISSION_DOCUMENT_INPUT_TYPE_PARAMETER, ExceptionType.ERROR);
                })
        );
    }

    @Override
    public int getSelectedDocumentId() {
        return mSelectedDocumentId;
    }

    @Override
    public boolean isChangeOrigNumAllowed() {
        return mChangeOrigNumAllowed;
    }

    /**
     * These getters return values from the last document whose attributes loaded; each is null
     * before any has loaded.
     */
    @Override
    public String getSelectedDocumentOrigNum() {
        return mSelectedDocumentOrigNum;
    }

    @Override
    public String getSelectedDocumentVd() {
        return mSelectedDocumentVd;
    }

    @Override
    public Long getSelectedDocumentNumber() {
        return mSelectedDocumentNumber;
    }

    @Override
    public String getSelectedDocumentPartner() {
        return mSelectedDocumentPartner;
    }

    /**
     * Opens the scanning activity for the selected document with the current action code, passing
     * the fragment class by its name.
     */
    @Override
    public void openCommissionScanningActivity(Class fragmentToOpen) {
        getView().openCommissionActivity(mSelectedDocumentId, mActionCode, fragmentToOpen.getName());
    }

    /**
     * Reloads the locally stored documents for the current keys and sort, shows them, and rebuilds
     * the merge candidate ids. Date sorts are then applied here on the parsed dates of the
     * returned rows.
     */
    @Override
    public void loadOpenDocuments() {
        getView().setLoadingBarVisible(true);

        // After the first load a sort is always set, so getSortBy and sortBy see a value.
        if(mSortBy == null){
            mSortBy = SortType.getDefaultForCommissions();
        }

        addDisposable(appRepoFactory.getCommissioningRepo().getAllDocuments(mPs, mMt, mActionCode, mSortBy)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(documents -> {
                    // One formatter per result, used only inside this synchronous sort on the
                    // observe-on thread, since SimpleDateFormat keeps parse state.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                    // Applies to every date sort. The comparison is reversed unless the sort is
                    // exactly BY_DATE_ASC, so a pair that compares as -1 becomes 1 under any other
                    // date variant.
                    if(mSortBy.getSortParent() == SortType.BY_DATE) {
                        Collections.sort(documents, (o1, o2) -> {
                            try {
                                Date date1 = sdf.parse(o1.getDatum());
                                Date date2 = sdf.parse(o2.getDatum());
                                int compare = date1.compareTo(date2);
                                return (mSortBy != SortType.BY_DATE_ASC) ? (compare * -1) : compare;
                            }catch (ParseException e){
                                Log.d(getClass().getName(), "error sorting documents by date: " + e);
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_COMMISSIONING_LIST_SORTING_DOCUMENTS_BY_DATE, ExceptionType.WARNING);
                                return 0;
                            }
                        });
                    }

                    // The table gets the rows before the merge ids are rebuilt. The merge button
                    // shows whenever two or more rows are loaded.
                    getView().setUpOpenedDocumentsTable(documents);
                    mDocumentsToMergeIds.clear();
                    boolean mergeButtonVisibility = documents.size() >= 2;
                    for(CommissionDocumentDb document : documents){
                        // Only rows whose merge flag equals "DA" become merge candidates. They are
                        // stored as string ids because that is the form the REST detail request
                        // takes.
                        if(StringUtils.equals(document.getDopustSpojDok(), "DA")){
                            mDocumentsToMergeIds.add(String.valueOf(document.getId()));
                        }
                    }
                    getView().setMergeButtonVisibility(mergeButtonVisibility);
                    getView().setLoadingBarVisible(false);
                }, throwable -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "error getting open documents: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_OPENED_DOCUMENTS, ExceptionType.ERROR);
                }));
    }

    /**
     * Asks the server for the document headers available under the current keys and hands them to
     * the view. The in-progress flag drops repeated calls until the request ends in success, error
     * or an empty result.
     */
    @Override
    public void fetchDocuments(final String appVersion, final String documentFilter){
        if(mFetchingDocumentsInProgress){
            return;
        }
        mFetchingDocumentsInProgress = true;
        getView().setLoadingBarVisible(true);
        // A fresh RestRepo is built for each call rather than taken from restRepoFactory; the
        // request itself runs on the http scheduler.
        RestRepo repo = new RestRepo();

        addDisposable(Maybe.fromCallable(() -> {
            List<UploadDocument> documents = new ArrayList<>();
            try {
                // A null or empty filter is passed on as null.
                String df = (documentFilter != null && !documentFilter.equals("")) ? documentFilter : null;
                documents = repo.fetchUploadListDocuments(mPs, mMt, mActionCode, df, appVersion);
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(), "Error getting upload documents fetchUploadListDocuments, interruptedIOException " + e);
                mFetchingDocumentsInProgress = false;
                throw e;
            }
            // If the repository returns null, the Maybe completes empty and the view receives
            // showDocuments(null).
            return documents;
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(documents -> {
                    getView().showDocuments(documents);
                    getView().setLoadingBarVisible(false);
                    mFetchingDocumentsInProgress = false;
                }, throwable -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "error getting documents: " + throwable.toString());
                    // The exception type picks the dialog: HTML body, server error with a send
                    // option, or the expandable error dialog. The same split recurs in the detail
                    // and delete handlers.
                    if(throwable instanceof BarAppHtmlException){
                        getView().showWebViewDialog(AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENTS, throwable.getMessage());
                    }else if(throwable instanceof BarAppWebServerException){
                        getView().showDialogWithSendOption(AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENTS, throwable.getMessage());
                    }	else {
                        getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENTS, ExceptionType.ERROR);
                    }
                    mFetchingDocumentsInProgress = false;
                }, () -> {
                    getView().showDocuments(null);
                    getView().setLoadingBarVisible(false);
                    mFetchingDocumentsInProgress = false;
                }));
    }

    /**
     * Fetches full details for the given ids and saves them as local lists. An empty id list
     * returns before the loading bar is shown, so no request is made. openDocument asks for the
     * scanning screen when exactly one newly added document arrives.
     */
    @Override
    public void fetchDocumentDetails(List<String> documentIds, final boolean openDocument, final String appVersion, boolean mergeDocument) {
        if(documentIds.isEmpty()){
            return;
        }
        getView().setLoadingBarVisible(true);
        addDisposable(documentDetailsDisposable(documentIds, openDocument, appVersion, mergeDocument));
    }

    /**
     * Requests one merged result for several documents. A null selection uses the merge candidates
     * gathered by the last loadOpenDocuments.
     */
    @Override
    public void fetchMergedDocumentsDetails(List<String> selectedDocumentIds, String appVersion) {
        getView().setLoadingBarVisible(true);
        if(selectedDocumentIds == null){
            addDisposable(documentDetailsDisposable(mDocumentsToMergeIds, false, appVersion, true));
        }else{
            addDisposable(documentDetailsDisposable(selectedDocumentIds, false, appVersion, true));
        }
    }

    /**
     * Shared by the plain and merged detail fetches. It picks the merged or plain REST call, then
     * saves the result. The selected ids go on to the save step only for a merge; a plain fetch
     * passes null there.
     */
    private Disposable documentDetailsDisposable(List<String> selectedDocumentIds, final boolean openDocument, final String appVersion, final boolean mergeDocuments) {
        RestRepo repo = new RestRepo();

        return Maybe.fromCallable(() -> {
            // Returning null from the callable makes the Maybe complete empty, so a null result
            // ends in the "non existing document" toast. An interruption is passed on to the error
            // handler.
            List<CommissionDocumentDb> documents = null;
            try {
                if (mergeDocuments) {
                    documents = repo.fetchMergedCommissionDocument(mPs, mMt, mActionCode, selectedDocumentIds, appVersion);
                } else {
                    documents = repo.fetchCommissionDocument(mPs, mMt, mActionCode, selectedDocumentIds, appVersion);
                }
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(), "Error getting upload documents fetchUploadListDocuments, interruptedIOException " + e);
                throw e;
            }
            return documents;
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(documents -> this.saveDocumentsAndCreateLists(documents, (mergeDocuments) ? selectedDocumentIds : null, openDocument),
                        e -> {
                            getView().setLoadingBarVisible(false);
                            Log.d(getClass().getName(), "error getting document detail: " + e.toString());
                            if (e instanceof BarAppHtmlException) {
                                getView().showWebViewDialog(AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENT_DETAILS, e.getMessage());
                            } else if (e instanceof BarAppWebServerException) {
                                getView().showDialogWithSendOption(AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENT_DETAILS, e.getMessage());
                            } else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_COMMISSIONING_LIST_GETTING_DOCUMENT_DETAILS, ExceptionType.ERROR);
                            }
                        },
                        () -> {
                            getView().showToast(AppDictionary.INFO_COMMISSIONING_LIST_NON_EXISTING_DOCUMENT, ViewUtils.CustomToastColor.RED);
                            getView().setLoadingBarVisible(false);
                        }
                );
    }

    /**
     * Stores the fetched documents and creates their lists in one repository call, which returns a
     * map from document id to whether it was added. A single added document with openDocument set
     * goes straight to scanning. Otherwise, ids not added are reported and added ones are checked
     * for a required original number. Example: added {5=true, 7=false} lists "7" in the exists
     * toast and checks only document 5.
     */
    private void saveDocumentsAndCreateLists(List<CommissionDocumentDb> documents, List<String> selectedDocumentIds, boolean openDocument){
        addDisposable(appRepoFactory.getCommissioningRepo().insertDocumentAndCreateListSingle(documents, mPs, mMt, mActionCode, selectedDocumentIds)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(added -> {
                    // Boolean.TRUE.equals tolerates an id missing from the map and treats it as
                    // not added.
                    if(openDocument && (documents.size() == 1) && Boolean.TRUE.equals(added.get(documents.get(0).getId()))){
                        getView().openCommissionScanningActivity(documents.get(0).getId(), mActionCode);
                    }else{
                        List<Integer> list = new ArrayList<>();
                        for (Map.Entry<Integer, Boolean> entry : added.entrySet()) {
                            if(Boolean.FALSE.equals(entry.getValue())){
                                list.add(entry.getKey());
                            }
                        }
                        if(!list.isEmpty()){
                            // String.format fills the dictionary message with the ids joined by ",
                            // ".
                            getView().showToast(String.format(AppDictionary.INFO_COMMISSIONING_LIST_DOCUMENT_EXISTS, StringUtils.join(list.toArray(), ", ")), ViewUtils.CustomToastColor.DEFAULT);
                        }
                        checkIfDocumentsNeedOriginalNumber(documents, added);
                    }
                    // Runs on both branches, so the table and the id input are refreshed even
                    // while the scanning screen opens.
                    getView().refreshTable();
                    getView().emptyDocumentIdTextView();
                    getView().setLoadingBarVisible(false);
                }, throwable -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "error saving document: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_SAVING_DOCUMENT, ExceptionType.ERROR);
                }));
    }

    /**
     * Clears the selection, then picks the new sort. Choosing the parent of the active sort
     * toggles to its opposite, and choosing another parent starts at that parent's ascending sort;
     * a concrete sort is used as is. Example: with BY_DATE_ASC active, choosing BY_DATE gives
     * BY_DATE_ASC.getOpposite(). The table reloads only when refreshTable is true, but the
     * highlighted sorting row always updates.
     */
    @Override
    public void sortBy(SortType sortBy, boolean refreshTable) {
        setSelectedDocumentId(-1);
        mSelectedListId = -1;

        if(sortBy.isSortParent()){
            // Requires mSortBy to be set already, which the first loadOpenDocuments does.
            if(mSortBy.getSortParent() == sortBy){
                mSortBy = mSortBy.getOpposite();
            }else{
                mSortBy = sortBy.getSortAsc();
            }
        }else{
            mSortBy = sortBy;
        }

        if(refreshTable) {
            getView().refreshTable();
        }

        getView().selectSortingRow(mSortBy);
    }

    /**
     * The selected document, list and keys are read when the request runs on the http scheduler,
     * so the selection should stay fixed while the delete is in flight.
     */
    @Override
    public void deleteDocument(final String appVersion){
        getView().setLoadingBarVisible(true);
        RestRepo repo = new RestRepo();

        // The server delete comes first, and the local row is removed only after it completes. An
        // interruption is logged and passed on as an error, so the local delete does not run.
        addDisposable(Completable.fromAction(() -> {
            try {
                repo.sendDeleteDocumentRequest(mSelectedDocumentId, mPs, mMt, mActionCode, mSelectedListId, appVersion);
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(), "Error deleting document sendDeleteDocumentRequest, interruptedIOException " + e);
                throw e;
            }
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(this::deleteDocumentFromLocalDb, error -> {
                    Log.d(getClass().getName(), "error deleteDocument: " + error.toString());
                    if (error instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_COMMISSIONING_LIST_DELETING_DOCUMENT, error.getMessage());
                    } else if (error instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_COMMISSIONING_LIST_DELETING_DOCUMENT, error.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(error, AppDictionary.ERROR_COMMISSIONING_LIST_DELETING_DOCUMENT, ExceptionType.ERROR);
                    }
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Collects added documents that have no original number but whose flags both allow and require
     * one, and opens a single dialog for all of them. Example: an added document with an empty
     * original number and both flags "DA" is listed; the same document with added false is not.
     */
    private void checkIfDocumentsNeedOriginalNumber(List<CommissionDocumentDb> documents, Map<Integer, Boolean> added) {
        List<DocumentOriginalNumber> list = new ArrayList<>();
        for (CommissionDocumentDb document : documents) {
            if(StringUtils.isEmpty(document.getOrigBr())
                    && StringUtils.equals(document.getDopustUpisOrigDok(), "DA")
                    && StringUtils.equals(document.getObavezanUpisOrigDok(), "DA")
                    && Boolean.TRUE.equals(added.get(document.getId()))){
                // getOrigBr is null or empty here, so each dialog entry starts with no value.
                list.add(new DocumentOriginalNumber(document.getId(), document.getOrigBr(),  document.getVd(), document.getBroj(), document.getPartner()));
            }
        }
        if(!list.isEmpty()){
            getView().showEnterOrigNumDialog(list);
        }
    }

    /**
     * Runs only after the server delete completed. mSelectedDocumentId is read again here, so the
     * local delete uses whatever is selected at that moment.
     */
    private void deleteDocumentFromLocalDb() {
        addDisposable(appRepoFactory.getCommissioningRepo().deleteDocument(mSelectedDocumentId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    getView().setLoadingBarVisible(false);
                    getView().refreshTable();
                }, throwable -> {
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "error deleting document: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_DELETING_DOCUMENT, ExceptionType.ERROR);
                }));
    }

    /**
     * Passes the list id, which is -1 while no list has been resolved.
     */
    @Override
    public void openSignListActivity() {
        getView().openSignListActivity(mSelectedListId);
    }

    /**
     * mActionCode must hold an integer string, or Integer.parseInt throws NumberFormatException;
     * the upload service calls below parse it the same way.
     */
    @Override
    public void openCompareDocumentActivity() {
        getView().openCompareDocumentActivity(mSelectedDocumentId, Integer.parseInt(mActionCode));
    }

    /**
     * Reads the selected document and opens the future-actions dialog with its permissions and
     * defaults. The defaults are remembered so a later save can tell whether anything changed.
     */
    @Override
    public void openFutureActionsSelectDialog(){
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getCommissioningRepo().getDocumentForIdSingle(mSelectedDocumentId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(commissionDocumentDb -> {
                    boolean finalProcessingEnabled = commissionDocumentDb.getDopustZavrsnaObrada().equals("DA");
                    boolean printingOptionEnabled = commissionDocumentDb.getDopustTiskanje().equals("DA");
                    mSelectedFinalProcessing = commissionDocumentDb.getDefaultZavrsnaObrada();
                    mSelectedPrintingOption = commissionDocumentDb.getDefaultTiskanje();

                    getView().showFutureActionsSelectDialog(finalProcessingEnabled, mSelectedFinalProcessing,
                            printingOptionEnabled, mSelectedPrintingOption);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(getClass().getName(), "Error getting document: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_DATA, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Maps the switch to "DA" or "NE" and writes to the repository only when either choice differs
     * from the remembered values. Example: opened with "NE" and option P, saving (true, P) writes
     * "DA" and P, while saving (false, P) writes nothing. selectedTiskanjeOption must not be null,
     * because equals is called on it.
     */
    @Override
    public void saveFutureActionsDialogChanges(boolean finalProcessingEnabled, String selectedTiskanjeOption) {
        String finalProcessing;
        if(finalProcessingEnabled){
            finalProcessing = "DA";
        }else{
            finalProcessing = "NE";
        }

        if(!finalProcessing.equals(mSelectedFinalProcessing) || !selectedTiskanjeOption.equals(mSelectedPrintingOption)) {
            mSelectedFinalProcessing = finalProcessing;
            mSelectedPrintingOption = selectedTiskanjeOption;
            addDisposable(appRepoFactory.getCommissioningRepo().setFutureActionsForList(finalProcessing, selectedTiskanjeOption, mSelectedDocumentId)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(() -> {
                        if (getView() != null) {
                            getView().showToast(AppDictionary.COMMISSION_LIST_CHANGE_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                        }
                    }, e -> {
                        Log.d(getClass().getName(), "Error saving futureActions: " + e);
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_COMMISSIONING_LIST_UPDATING, ExceptionType.ERROR);
                    }));
        }
    }

    /**
     * Loads the stored comment of the selected list and opens the comment screen with it and the
     * list id.
     */
    @Override
    public void startCommentActivity() {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanListsRepo().getListByIdSingle(mSelectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(listHead -> {
                    getView().startCommentActivity(listHead.getKomentar(), mSelectedListId);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(getClass().getName(), "Error getting list comment: " + e);
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_GETTING_COMMENT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Uses the list id passed in rather than mSelectedListId.
     */
    @Override
    public void setListComment(int listId, String comment) {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanListsRepo().saveComment(listId, comment)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    getView().setLoadingBarVisible(false);
                    getView().showToast(AppDictionary.COMMENT_SAVED, ViewUtils.CustomToastColor.DEFAULT);
                }, e -> {
                    Log.d(getClass().getName(), "error saving comment: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LIST_SAVING_COMMENT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * First step of the upload chain. A missing original number that the document both allows and
     * requires blocks the upload and opens the dialog for it. Otherwise a required signature is
     * checked before upload, and if neither applies the upload starts. The flags come from
     * loadDocumentAttributes, so they match the selection only after that query has finished.
     */
    @Override
    public void checkSignatureAndUploadDocument() {
        if(StringUtils.isEmpty(mSelectedDocumentOrigNum) && mChangeOrigNumAllowed && mSetOrigNumRequired){
            List<DocumentOriginalNumber> list = new ArrayList<>();
            list.add(new DocumentOriginalNumber(mSelectedDocumentId, mSelectedDocumentOrigNum,  mSelectedDocumentVd, mSelectedDocumentNumber, mSelectedDocumentPartner));
            getView().showEnterOrigNumDialog(list);
            getView().showToast(AppDictionary.INFO_COMMISSIONING_LIST_ORIG_NUM_REQUIRED, ViewUtils.CustomToastColor.RED);
        }else if(mSignatureRequired){
            checkIfListHasSignatureAndUpload();
        }else {
            uploadList();
        }
    }

    /**
     * Every upload passes through the transport item checks before the service starts.
     */
    @Override
    public void uploadList() {
        checkListUnfinishedTransportItems();
    }

    /**
     * Scans all stored signatures for one with the selected list id. If one is found the upload
     * continues; if not, the signing screen opens for a result and the loading bar is hidden
     * because the chain stops here.
     */
    private void checkIfListHasSignatureAndUpload(){
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getScanListInsetRepo().getAllSignatures()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(signatures -> {
                    boolean hasSignature = false;
                    for(ScanListInsetDb signature : signatures){
                        if(signature.getIdListe() == mSelectedListId){
                            hasSignature = true;
                            break;
                        }
                    }
                    if(hasSignature){
                        uploadList();
                    }else{
                        getView().openSignListActivityForResult(mSelectedListId);
                        getView().setLoadingBarVisible(false);
                    }
                }, e -> {
                    Log.d(getClass().getName(), "error getting list signatures: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SIGN_LIST_GETTING_LIST_SIGNATURES, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * A found unfinished transport item blocks the upload with a warning naming the document id.
     * An empty result means none is open, so the upload either starts or, when transport items are
     * mandatory, goes on to the item check. When the service starts the bar stays visible;
     * postUploadInfo hides it when an upload event arrives.
     */
    private void checkListUnfinishedTransportItems(){
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getTransportItemRepo().getUnfinishedTransportItemByListIdMaybe(mSelectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(unFinishedTransportItem -> {
                    // Appending "" turns the int id into the string argument the format expects.
                    getView().showLongToast(String.format(AppDictionary.WARNING_COMMISSION_DOCUMENT_UPLOAD_UNFINISHED_TRANSPORT_ITEM, mSelectedDocumentId + ""), ViewUtils.CustomToastColor.RED);
                    getView().setLoadingBarVisible(false);
                }, throwable -> {
                    Log.d(getClass().getName(), "error for unfinished transport items: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_UNFINISHED_TRANSPORT_ITEMS, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }, () -> {
                    if (mIsTransportItemMandatory) {
                        checkIfAllListItemsBelongToTransportItem();
                    } else {
                        getView().startUploadService(mSelectedListId, Integer.parseInt(mActionCode), mSelectedDocumentId);
                    }
                }));
    }

    /**
     * Any list item outside a transport item blocks the upload with a warning; only an empty
     * result starts the upload service.
     */
    private void checkIfAllListItemsBelongToTransportItem() {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getCommissioningRepo().getScanListItemsThatDontBelongToTransportItemById(mSelectedListId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(scanListItems -> {
                    getView().showLongToast(AppDictionary.WARNING_COMMISSION_DOCUMENT_UPLOAD_MISSING_TRANSPORT_ITEM, ViewUtils.CustomToastColor.RED);
                    getView().setLoadingBarVisible(false);
                }, throwable -> {
                    Log.d(getClass().getName(), "error on checking document list items: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSION_DOCUMENT_GETTING_LIST_ITEMS_TRANSPORT_ITEMS, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }, () -> {
                    getView().startUploadService(mSelectedListId, Integer.parseInt(mActionCode), mSelectedDocumentId);
                }));
    }

    /**
     * Confirms the selected document's quantities through the repository. An article-not-found
     * failure shows its own message in a plain dialog; any other failure gets the expandable error
     * dialog.
     */
    @Override
    public void confirmQuantities() {
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getCommissioningRepo().confirmQuantities(mSelectedDocumentId, mPs, mMt)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    getView().setLoadingBarVisible(false);
                    getView().showToast(AppDictionary.INFO_COMMISSIONING_LIST_QUANTITIES_CONFIRMED, ViewUtils.CustomToastColor.DEFAULT);
                }, throwable -> {
                    Log.d(getClass().getName(), "error confirmQuantities: " + throwable.toString());
                    if (throwable instanceof BarAppArticleNotFoundException) {
                        getView().showDialog(AppDictionary.ERROR_COMMISSIONING_LIST_CONFIRM_QUANTITIES, throwable.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_COMMISSIONING_LIST_CONFIRM_QUANTITIES, ExceptionType.ERROR);
                    }
                    getView().setLoadingBarVisible(false);
                }));
    }

    /**
     * Null until the first loadOpenDocuments.
     */
    @Override
    public SortType getSortBy() {
        return mSortBy;
    }

    @Override
    public String getPs() {
        return mPs;
    }

    @Override
    public String getMt() {
        return mMt;
    }

    @Override
    public String getActionCode() {
        return mActionCode;
    }

    /**
     * Mirrors the value this presenter last passed to setConfirmQuantitiesButtonVisibility, and is
     * updated even when no view was attached.
     */
    @Override
    public boolean isConfirmQuantitiesButtonVisible() {
        return mConfirmQuantitiesButtonVisible;
    }
}
