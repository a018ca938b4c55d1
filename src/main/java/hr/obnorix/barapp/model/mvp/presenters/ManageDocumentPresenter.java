/*
 * Drives a screen that lists documents fetched from a server and lets the user act on the selected
 * one. The view first hands over the selected document's identifiers through
 * setSelectedDocumentData, and changeEmail, cancelDocument and showChangeEmailDialog then read
 * those stored fields. Each request runs in a callable on the HTTP or SQL scheduler, delivers its
 * result on the observe scheduler, and is tracked through addDisposable. Boolean flags stop
 * overlapping e-mail changes and item downloads. setIsDownloadDocumentItems must run before
 * fetchDocumentItemsToInsertIntoDocument, or that method returns without doing anything.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppPrintBluetoothException;
import hr.obnorix.barapp.exceptions.BarAppPrintEmptyBlobException;
import hr.obnorix.barapp.exceptions.BarAppPrintGetBlobException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListItemResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleResponseRestResource;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.ManageableDocument;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.print.PrintErrorEvent;
import hr.obnorix.barapp.model.events.print.PrintEvent;
import hr.obnorix.barapp.model.events.print.PrintSendToEmailEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcManageDocumentPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcManageDocumentView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Presenter bound to an IfcManageDocumentView. Every result and error handler reports back through
 * getView(), and the repository and scheduler factories it uses are inherited from
 * RxPresenterBase.
 */
public class ManageDocumentPresenter extends RxPresenterBase<IfcManageDocumentView> implements IfcManageDocumentPresenter<IfcManageDocumentView> {

    /**
     * Identifiers of the selected document, copied in by setSelectedDocumentData and sent with the
     * change-email and cancel requests. The ints stay 0 and the strings stay null until the view
     * sets them.
     */
    private int mSelectedDocumentLocalId;
    private int mSelectedDocumentServerId;
    /**
     * Row of the selected document in the view's list. It tells the adapter which row gets a
     * changed e-mail and tags the items shown by fetchDocumentItemsThenShow.
     */
    private int mSelectedDocumentPosition;
    private String mSelectedDocumentPs;
    private String mSelectedDocumentMt;
    private String mSelectedDocumentPartnerCode;
    private String mSelectedDocumentLocationCode;
    /**
     * Replaced by the new address once the server accepts a change, so the next
     * showChangeEmailDialog is prefilled with it.
     */
    private String mSelectedDocumentEmail;
    /**
     * Only stored and returned through its getter; no request in this class sends it.
     */
    private String mSelectedDocumentEmailCC;

    /**
     * Created on the first PrintSendToEmailEvent and then only appended to. It gathers every PDF
     * attachment handed to the share screen so deleteCreatedFiles can remove them.
     */
    private List<File> mListOfAddedFiles;

    /**
     * Set when an e-mail change request starts. It is cleared when the server refuses, when the
     * request fails, or when the local partner update finishes either way.
     */
    private boolean mChangingEmailInProgress = false;
    /**
     * False while a list fetch is running and true once it has ended, whether it succeeded or
     * failed. initSubscriptions starts a fetch only while it is false.
     */
    private boolean mDocumentsDownloaded = false;
    /**
     * Set only by setIsDownloadDocumentItems and never cleared here. It gates
     * fetchDocumentItemsToInsertIntoDocument.
     */
    private boolean mIsDownloadDocumentItems = false;
    /**
     * Shared by both item-fetch methods, so only one item download runs at a time. For the insert
     * path, the local database insert that follows also counts.
     */
    private boolean mDownloadingItems = false;

    /**
     * Head record built by setIsDownloadDocumentItems and stored with the downloaded items in
     * createDocument. It is null until then, and the mIsDownloadDocumentItems guard keeps
     * createDocument from running before it is built.
     */
    private ScanListHeadDb mScanList = null;

    /**
     * Passes all three factories to the base class, which exposes them as appRepoFactory,
     * restRepoFactory and schedulersFactory.
     */
    public ManageDocumentPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // Skips the fetch once a previous fetch has ended. observePrintEvents still adds a new
        // print subscription on every call.
        if (!mDocumentsDownloaded) {
            // first fetch documents
            fetchPrintableDocuments(getView().getAppVersion(), false);
        }
        observePrintEvents();
    }

    /**
     * Prepares the local document head that downloaded items will be inserted under, and enables
     * the insert path.
     */
    @Override
    public void setIsDownloadDocumentItems(String listHeadName, String ps, String mt, String sifVrste,
                                           String obavezanPotpis, String obavezanMail, String partnerCode, String locationCode) {
        // The head records the logged-in user's username, or null when AuthManager has no user,
        // the current time, and the DOCUMENT type value. One column is an empty string and most of
        // the others are null.
        mScanList = new ScanListHeadDb(listHeadName, ps, mt, "", null, null,
                null, null, AuthManager.getUser() == null ? null : AuthManager.getUser().getUsername(), new Date(), null, null,
                null, sifVrste, partnerCode, locationCode, obavezanPotpis, obavezanMail, null, null, null,
                ScanListHeadType.DOCUMENT.getValue());
        mIsDownloadDocumentItems = true;
    }

    @Override
    public int getSelectedDocumentLocalId() {
        return mSelectedDocumentLocalId;
    }

    @Override
    public int getSelectedDocumentServerId() {
        return mSelectedDocumentServerId;
    }

    @Override
    public int getSelectedDocumentPosition() {
        return mSelectedDocumentPosition;
    }

    @Override
    public String getSelectedDocumentPs() {
        return mSelectedDocumentPs;
    }

    @Override
    public String getSelectedDocumentMt() {
        return mSelectedDocumentMt;
    }

    @Override
    public String getSelectedDocumentPartnerCode() {
        return mSelectedDocumentPartnerCode;
    }

    @Override
    public String getSelectedDocumentLocationCode() {
        return mSelectedDocumentLocationCode;
    }

    @Override
    public String getSelectedDocumentEmail() {
        return mSelectedDocumentEmail;
    }

    @Override
    public String getSelectedDocumentEmailCC() {
        return mSelectedDocumentEmailCC;
    }

    @Override
    public boolean getIsDownloadDocumentItems() {
        return mIsDownloadDocumentItems;
    }

    /**
     * Overwrites all nine selected-document fields in one call without checking them, so later
     * requests always use the last values given.
     */
    @Override
    public void setSelectedDocumentData(int selectedDocumentLocalId, int selectedDocumentServerId, int selectedDocumentPosition,
                                        String selectedDocumentPs, String selectedDocumentMt, String selectedDocumentPartnerCode,
                                        String selectedDocumentLocationCode, String selectedDocumentEmail, String selectedDocumentEmailCC) {
        mSelectedDocumentLocalId = selectedDocumentLocalId;
        mSelectedDocumentServerId = selectedDocumentServerId;
        mSelectedDocumentPosition = selectedDocumentPosition;
        mSelectedDocumentPs = selectedDocumentPs;
        mSelectedDocumentMt = selectedDocumentMt;
        mSelectedDocumentPartnerCode = selectedDocumentPartnerCode;
        mSelectedDocumentLocationCode = selectedDocumentLocationCode;
        mSelectedDocumentEmail = selectedDocumentEmail;
        mSelectedDocumentEmailCC = selectedDocumentEmailCC;
    }

    private void observePrintEvents() {
        // Every PrintEvent first hides the loading bar. Error subclasses are then tested in order,
        // so the first matching instanceof branch decides which dialog or toast is shown.
        addDisposable(RxEventBus.getDefault()
                .observeEvents(PrintEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe((e) -> {
                    getView().setLoadingBarVisible(false);
                    if (e instanceof PrintErrorEvent) {
                        PrintErrorEvent event = (PrintErrorEvent) e;
                        if (event.getError() instanceof BarAppPrintBluetoothException) {
                            getView().showToast(event.getError().getMessage(), ViewUtils.CustomToastColor.RED);
                        } else if (event.getError() instanceof BarAppPrintEmptyBlobException) {
                            // An empty-blob error with a null or empty message shows nothing; the
                            // user only sees the loading bar disappear.
                            String message = event.getError().getMessage();
                            if (message != null && !TextUtils.isEmpty(message)) {
                                getView().showToast(message, ViewUtils.CustomToastColor.RED);
                            }
                        } else if (event.getError() instanceof BarAppPrintGetBlobException) {
                            // The blob-fetch error passes its cause, not itself, to the expandable
                            // dialog.
                            getView().showExpandableErrorDialog(event.getError().getCause(), AppDictionary.ERROR_PRINT_GETTING_BLOB, ExceptionType.ERROR);
                        } else if (event.getError() instanceof BarAppWebServerException) {
                            getView().showDialogWithSendOption(AppDictionary.ERROR_PRINT_GETTING_BLOB, event.getError().getMessage());
                        } else {
                            // Any print error not matched above is reported under the Bluetooth
                            // printer error title.
                            getView().showExpandableErrorDialog(event.getError(), AppDictionary.ERROR_FROM_BLUETOOTH_PRINTER, ExceptionType.ERROR);
                        }
                    } else if (e instanceof PrintSendToEmailEvent) {
                        // be sure that I will know which files to delete after
                        if (mListOfAddedFiles == null) {
                            mListOfAddedFiles = new ArrayList<>();
                        }

                        PrintSendToEmailEvent event = (PrintSendToEmailEvent) e;
                        String email = event.getEmail();
                        String emailCC = event.getEmailCC();
                        List<File> listOfPdfAttachments = event.getListOfPdfAttachments();
                        // The attachments are recorded before the share screen opens, so they can
                        // be deleted later even if sharing is abandoned.
                        mListOfAddedFiles.addAll(listOfPdfAttachments);

                        getView().openSharePdfsActivity(email, emailCC, listOfPdfAttachments);
                    }
                }));
    }

    /**
     * Loads the list of manageable documents. listRefreshed is passed unchanged to populateList;
     * cancelDocument passes true and initSubscriptions passes false.
     */
    @Override
    public void fetchPrintableDocuments(String appVersion, boolean listRefreshed) {
        // Cleared before the request, so initSubscriptions called while this fetch is in flight
        // starts another one.
        mDocumentsDownloaded = false;

        getView().setLoadingBarVisible(true);

        // The callable runs on the HTTP scheduler because of subscribeOn. Any exception it throws,
        // not only the rethrown timeout, reaches the error handler.
        Single<List<ManageableDocument>> sourceSingle = Single.fromCallable(() -> {
            List<ManageableDocument> manageableDocumentList = new ArrayList<>();
            try {
                // An InterruptedIOException (such as a read timeout) is logged and rethrown, so
                // the error branch below reports it.
                manageableDocumentList = restRepoFactory.getManageDocumentRepo().fetchManageableDocuments(appVersion);
            } catch (InterruptedIOException interruptedIOException) {
                Log.d(getClass().getName(), "Error getting printable documents lists fetchPrintableDocuments, interruptedIOException " + interruptedIOException);
                throw interruptedIOException;
            }
            return manageableDocumentList;
        });

        addDisposable(sourceSingle
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe((manageableDocumentList) -> {
                    // The flag is set before the list is populated so the state is consistent even
                    // if the view call throws.
                    mDocumentsDownloaded = true;
                    getView().populateList(manageableDocumentList, listRefreshed);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    mDocumentsDownloaded = true;
                    getView().setLoadingBarVisible(false);
                    // The error view is chosen by type: an HTML error opens a web view dialog with
                    // the message, a web server error opens a dialog that can send the message on,
                    // and anything else opens the expandable error dialog.
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_DOWNLOAD_PRINTABLE_DOCUMENT_LIST, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_DOWNLOAD_PRINTABLE_DOCUMENT_LIST, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOWNLOAD_PRINTABLE_DOCUMENT_LIST, ExceptionType.ERROR);
                    }
                }));
    }

    /**
     * Downloads a document's items and stores them locally as a new scan list, then opens scanning
     * on it. It returns silently unless setIsDownloadDocumentItems has run and no item download is
     * in progress; for example, a second tap while the first request runs does nothing.
     */
    @Override
    public void fetchDocumentItemsToInsertIntoDocument(int documentId, int startDocumentId, int endDocumentId, String mainDocument) {

        if (!mIsDownloadDocumentItems || mDownloadingItems) {
            return;
        }

        mDownloadingItems = true;
        getView().setLoadingBarVisible(true);

        // Read on the calling thread so the background callable only uses a plain string and never
        // touches the view.
        String appVersion = getView().getAppVersion();

        Single<List<ScanListItemResource>> sourceSingle = Single.fromCallable(() -> {
            List<ScanListItemResource> documentItemList = new ArrayList<>();
            try {
                // A timeout is rethrown and reported by the error branch, so no document head is
                // inserted.
                documentItemList = restRepoFactory.getManageDocumentRepo().fetchDocumentItems(documentId, startDocumentId,
                        endDocumentId, mainDocument, appVersion);
            } catch (InterruptedIOException interruptedIOException) {
                Log.d(getClass().getName(), "Error getting document items fetchDocumentItems, interruptedIOException " + interruptedIOException);
                throw interruptedIOException;
            }
            return documentItemList;
        });

        addDisposable(sourceSingle
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe((documentItemList) -> {
                    createDocument(documentItemList);
                    // createDocument clears the guard when the local insert ends. The loading bar
                    // stays visible until then.
                }, e -> {
                    // Clearing the guard on failure lets the user try the download again.
                    mDownloadingItems = false;

                    getView().setLoadingBarVisible(false);
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS, ExceptionType.ERROR);
                    }
                }));
    }

    @Override
    public void fetchDocumentItemsThenShow(int documentId, int startDocumentId, int endDocumentId, String mainDocument) {

        if (mDownloadingItems) {
            return;
        }
        mDownloadingItems = true;
        getView().setLoadingBarVisible(true);
        // The items belong to the document long-pressed now, wherever the list is open when they
        // arrive.
        final int documentPosition = mSelectedDocumentPosition;

        String appVersion = getView().getAppVersion();

        Single<List<ManageableDocumentItem>> sourceSingle = Single.fromCallable(() -> {
            List<ManageableDocumentItem> documentItemList = new ArrayList<>();
            try {
                documentItemList = restRepoFactory.getManageDocumentRepo().fetchManageableDocumentItems(documentId, startDocumentId,
                        endDocumentId, mainDocument, appVersion);
            } catch (InterruptedIOException interruptedIOException) {
                Log.d(getClass().getName(), "Error getting document items fetchDocumentItems, interruptedIOException " + interruptedIOException);
                throw interruptedIOException;
            }
            return documentItemList;
        });

        addDisposable(sourceSingle
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe((manageableDocumentItemList) -> {
                    // Uses the position captured when the request started, not the current
                    // mSelectedDocumentPosition.
                    getView().showDocumentsItems(manageableDocumentItemList, documentPosition);
                    getView().setLoadingBarVisible(false);
                    mDownloadingItems = false;
                }, e -> {
                    mDownloadingItems = false;
                    getView().setLoadingBarVisible(false);
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS, ExceptionType.ERROR);
                    }
                }));
    }

    /**
     * Inserts the downloaded items under mScanList on the SQL scheduler and opens scanning with
     * the returned head id. The mDownloadingItems guard and the loading bar taken by the fetch are
     * held until this insert ends.
     */
    private void createDocument(List<ScanListItemResource> items) {
        addDisposable(appRepoFactory.getScanningRepo()
                .insertDownloadedDocument(mScanList, items)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe((insertedDocumentHeadId) -> {
                    mDownloadingItems = false;

                    getView().setLoadingBarVisible(false);
                    getView().openScanningActivity(insertedDocumentHeadId);
                }, e -> {
                    Log.d(getClass().getName(), "error createDocument in local db: " + e.toString());
                    // On failure nothing is opened. The error dialog is shown, then the bar and
                    // the guard are released so the download can be retried.
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_MANAGE_DOCUMENT_CREATING_DOCUMENT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                    mDownloadingItems = false;
                }));
    }

    @Override
    public void showChangeEmailDialog() {
        // Prefills with the stored address, which is null if no document was selected through
        // setSelectedDocumentData.
        getView().showEnterEmailDialog(mSelectedDocumentEmail);
    }

    @Override
    public void showCancelDocumentDialog() {
        getView().showCancelDocumentDialog();
    }

    /**
     * Returns false only for an address that fails isValidEmail, before any request is made. It
     * returns true when a request starts or one is already running.
     */
    @Override
    public boolean changeEmail(String email, int actionCode, String appVersion) {
        if (isValidEmail(email)) {
            if (mChangingEmailInProgress) {
                // avoid double click
                return true;
            }
            getView().setLoadingBarVisible(true);
            mChangingEmailInProgress = true;
            // A new RestRepo is built for each call, not taken from restRepoFactory.
            RestRepo restRepo = new RestRepo();
            addDisposable(Maybe.fromCallable(() -> {
                        try {
                            // The action code is sent as text, for example 3 becomes "3".
                            return restRepo.changePartnerEmailForDocument(mSelectedDocumentLocalId, mSelectedDocumentServerId,
                                    mSelectedDocumentPs, mSelectedDocumentMt, mSelectedDocumentPartnerCode, mSelectedDocumentLocationCode, email, ""+actionCode, appVersion);
                        } catch (InterruptedIOException interruptedIOException) {
                            Log.d(getClass().getName(), "Error on changing partner e-mail changeEmail, interruptedIOException " + interruptedIOException);
                            throw interruptedIOException;
                        }
                    }).observeOn(schedulersFactory.observeOnScheduler())
                            .subscribeOn(schedulersFactory.httpScheduler())
                            .subscribe((multiResponseRestResource) -> {
                                StringBuilder messageBuilder = new StringBuilder();
                                boolean allowedToContinue = true;
                                // Joins every non-empty server message, each followed by a
                                // newline. allowedToContinue starts true and turns false at the
                                // first response whose flag is not exactly "DA", then stays false.
                                // For example, flags "DA" then null give false. An empty result
                                // list gives true with no message.
                                for (SingleResponseRestResource response : multiResponseRestResource.getResult()) {
                                    if (!StringUtils.isEmpty(response.getMessage())) {
                                        messageBuilder.append(response.getMessage());
                                        messageBuilder.append("\n");
                                    }

                                    if (allowedToContinue) {
                                        allowedToContinue = StringUtils.equals(response.getAllowedToContinue(), "DA");
                                    }
                                }

                                if (allowedToContinue) {
                                    // With no messages the new address is applied at once.
                                    // Otherwise the messages are shown and the address is applied
                                    // only from the dialog's callback.
                                    if (StringUtils.isEmpty(messageBuilder.toString())) {
                                        // no messages, it is ok
                                        mSelectedDocumentEmail = email;
                                        getView().setEmailOfListInAdapter(email, mSelectedDocumentPosition);
                                        updatePartnerEmail(mSelectedDocumentPartnerCode, email);
                                    } else {
                                        // While this dialog is open the loading bar stays visible
                                        // and mChangingEmailInProgress stays set.
                                        // updatePartnerEmail releases both once the callback runs.
                                        getView().showDialog(null, messageBuilder.toString(), () -> {
                                            // it is ok, update email
                                            mSelectedDocumentEmail = email;
                                            getView().setEmailOfListInAdapter(email, mSelectedDocumentPosition);
                                            updatePartnerEmail(mSelectedDocumentPartnerCode, email);
                                        });
                                    }
                                } else {
                                    // The server refused: its messages are shown as a warning, the
                                    // stored address is left unchanged, and the presenter is
                                    // released for another try.
                                    getView().showDialog(AppDictionary.WARNING_STRING, messageBuilder.toString());
                                    getView().setLoadingBarVisible(false);
                                    mChangingEmailInProgress = false;
                                }
                            }, (e) -> {
                                Log.d(getClass().getName(), "error changingPartnerEmail: " + e.toString());
                                // Same error dispatch as the list fetch, under the change-email
                                // title. The bar and the in-progress flag are released afterwards.
                                if (e instanceof BarAppHtmlException) {
                                    getView().showWebViewDialog(AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, e.getMessage());
                                } else if (e instanceof BarAppWebServerException) {
                                    getView().showDialogWithSendOption(AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, e.getMessage());
                                } else {
                                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, ExceptionType.ERROR);
                                }
                                getView().setLoadingBarVisible(false);
                                mChangingEmailInProgress = false;
                            }));
            return true;
        }
        return false;
    }

    @Override
    public void cancelDocument(int actionCode, String appVersion) {
        getView().setLoadingBarVisible(true);

        RestRepo restRepo = new RestRepo();
        addDisposable(Maybe.fromCallable(() -> {
                            try {
                                // The action code is sent as text, the same way as in changeEmail.
                                return restRepo.cancelDocument(mSelectedDocumentLocalId, mSelectedDocumentServerId, mSelectedDocumentPs,
                                        mSelectedDocumentMt, mSelectedDocumentPartnerCode, mSelectedDocumentLocationCode, ""+actionCode, appVersion);
                            } catch (InterruptedIOException interruptedIOException) {
                                Log.d(getClass().getName(), "Error on cancel document cancelDocument, interruptedIOException " + interruptedIOException);
                                throw interruptedIOException;
                            }
                        }).observeOn(schedulersFactory.observeOnScheduler())
                                .subscribeOn(schedulersFactory.httpScheduler())
                                .subscribe((multiResponseRestResource) -> {
                                    StringBuilder messageBuilder = new StringBuilder();
                                    boolean allowedToContinue = true;
                                    // Messages and the "DA" flag are combined the same way as in
                                    // changeEmail. One response not equal to "DA" blocks the
                                    // refresh.
                                    for (SingleResponseRestResource response : multiResponseRestResource.getResult()) {
                                        if (!StringUtils.isEmpty(response.getMessage())) {
                                            messageBuilder.append(response.getMessage());
                                            messageBuilder.append("\n");
                                        }

                                        if (allowedToContinue) {
                                            allowedToContinue = StringUtils.equals(response.getAllowedToContinue(), "DA");
                                        }
                                    }

                                    if (allowedToContinue) {
                                        // Messages that came with an allowed cancel are shown only
                                        // as a toast before the list reloads.
                                        if (!StringUtils.isEmpty(messageBuilder.toString())) {
                                            getView().showToast(messageBuilder.toString(), ViewUtils.CustomToastColor.DEFAULT);
                                        }

                                        // finished, refresh list to see if it is cancelled
                                        fetchPrintableDocuments(appVersion, true);
                                    } else {
                                        getView().showDialog(AppDictionary.WARNING_STRING, messageBuilder.toString());
                                        // On the allowed path the refreshed list hides the bar
                                        // when it finishes loading.
                                        getView().setLoadingBarVisible(false);
                                    }
                                }, (e) -> {
                                    Log.d(getClass().getName(), "error changeEmail: " + e.toString());
                                    // Same error dispatch as the other requests, under the
                                    // cancel-document title, followed by hiding the bar.
                                    if (e instanceof BarAppHtmlException) {
                                        getView().showWebViewDialog(AppDictionary.ERROR_DOCUMENT_CANCEL_DOCUMENT, e.getMessage());
                                    } else if (e instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(AppDictionary.ERROR_DOCUMENT_CANCEL_DOCUMENT, e.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CANCEL_DOCUMENT, ExceptionType.ERROR);
                                    }
                                    getView().setLoadingBarVisible(false);
                                }));
    }

    /**
     * Stores the new address for the partner code in the local database on the SQL scheduler. It
     * runs only after the server accepted the change, and the selected e-mail and adapter row are
     * already updated when it starts.
     */
    private void updatePartnerEmail(String partnerCode, String email) {
        // update in local db
        addDisposable(appRepoFactory.getPartnerAndLocationRepo().updatePartnerEmail(partnerCode, email)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    // Success closes the e-mail dialog, releases the bar and the in-progress flag,
                    // and confirms with a toast.
                    getView().closeEnterEmailDialog();
                    getView().setLoadingBarVisible(false);
                    mChangingEmailInProgress = false;
                    getView().showToast(AppDictionary.INFO_PARTNER_EMAIL_CHANGED, ViewUtils.CustomToastColor.DEFAULT);
                }, (e) -> {
                    Log.d(getClass().getName(), "error updatePartnerEmail in local db: " + e.toString());
                    // On local failure the error dialog is shown, but the e-mail dialog stays open
                    // and the flag is released.
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                    mChangingEmailInProgress = false;
                }));
    }

    private static boolean isValidEmail(CharSequence target) {
        return !StringUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Deletes every file recorded from share events. It does nothing if no PrintSendToEmailEvent
     * arrived, and each delete result is not checked.
     */
    @Override
    public void deleteCreatedFiles() {
        if (mListOfAddedFiles != null) {
            for (File file : mListOfAddedFiles) {
                file.delete();
            }
        }
    }
}
