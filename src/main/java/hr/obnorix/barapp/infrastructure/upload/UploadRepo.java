/*
 * Collects locally stored scan lists with their items, transport items and signatures, uploads
 * them in one REST request, and then deletes the uploaded lists from the local database.
 * startUpload picks either one list or all lists of the regular or document type. The work then
 * moves through a chain of asynchronous steps: getItemsForLists walks the heads one index at a
 * time, getSignaturesForLists walks the collected resources the same way, performUpload sends
 * them, and deleteListsById removes what was uploaded inside a transaction. The settings from
 * startUpload live in fields that every step reads, so a second call overwrites what an unfinished
 * upload is still using. Each terminal branch runs the stored runOnEnd callback once, either
 * directly or through serverLog.
 */
package hr.obnorix.barapp.infrastructure.upload;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppUploadException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListInsetResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListItemResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;
import hr.obnorix.barapp.model.database.repositories.CommissioningRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsItemsRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.database.repositories.TransportItemRepo;
import hr.obnorix.barapp.model.entites.UploadedListDetails;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.enums.ScanListInsetType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.print.PrintStartEvent;
import hr.obnorix.barapp.model.events.upload.UploadCompletedEvent;
import hr.obnorix.barapp.model.events.upload.UploadDeletingListErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadEmptyListEvent;
import hr.obnorix.barapp.model.events.upload.UploadErrorEvent;
import hr.obnorix.barapp.model.events.upload.UploadNoListsEvent;
import hr.obnorix.barapp.model.interfaces.IfcUploadRepo;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UploadRepo implements IfcUploadRepo {

    /**
     * Type labels passed to serverLog to tell an upload failure from a failure to delete the
     * uploaded lists.
     */
    private static final String UPLOAD_ERROR = "UPLOAD_ERROR";
    private static final String DELETE_LIST_ERROR = "DELETE_LIST_ERROR";

    private static final String TAG = UploadRepo.class.getName();

    private final BarAppRoomDatabase mDatabase;
    private final RestRepo mRestRepo;
    private final ScanListsRepo mScanListsRepo;
    private final ScanListsItemsRepo mScanListsItemsRepo;
    private final CommissioningRepo mCommissioningRepo;
    private final TransportItemRepo mTransportItemRepo;
    /**
     * Every query, both REST calls and all their result handlers are subscribed and observed on
     * this scheduler, built from the SQL executor service.
     */
    private final Scheduler mDbScheduler;
    private final String mAppVersion;

    /**
     * One disposable per stage; each stage disposes its own when it ends or hands over to the
     * next.
     */
    private Disposable mGetListDisposable, mGetListItemsDisposable, mGetListSignaturesDisposable, mUploadDisposable, mDeleteDisposable, mServerLogDisposable;
    private Runnable mRunOnEnd;
    /**
     * Null when startUpload received -1, and that null is then passed on to performUploadList.
     */
    private Integer mActionId;

    /**
     * When set, overwrites the document id of every list head before it is sent.
     */
    private Integer mDocumentId;
    /**
     * Tells deleteListsById to also delete the documents linked to the uploaded list ids.
     */
    private boolean mDeleteDocumentWithList;
    /**
     * Selects DOCUMENT rather than REGULAR lists in uploadAll, and makes a full or partial upload
     * post PrintStartEvent.
     */
    private boolean mIsDocumentLists;

    public UploadRepo(BarAppRoomDatabase database,
                      RestRepo restRepo,
                      ScanListsRepo scanListsRepo,
                      ScanListsItemsRepo scanListsItemsRepo,
                      CommissioningRepo commissioningRepo,
                      TransportItemRepo transportItemRepo,
                      String appVersion) {
        this.mDatabase = database;
        this.mRestRepo = restRepo;
        this.mScanListsRepo = scanListsRepo;
        this.mScanListsItemsRepo = scanListsItemsRepo;
        this.mCommissioningRepo = commissioningRepo;
        this.mTransportItemRepo = transportItemRepo;
        this.mAppVersion = appVersion;
        mDbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
    }


    @Override
    public void startUpload(int listId, Integer actionId, Integer documentId, boolean deleteDocumentWithList,  boolean isDocumentList, Runnable runOnEnd) {

        mRunOnEnd = runOnEnd;
        // -1 is the marker for no value; for example, startUpload(-1, -1, 5, ...) uploads all
        // lists of the selected type with no action id and stamps document id 5 on each head.
        mActionId = actionId == -1 ? null : actionId;
        mDocumentId = documentId == -1 ? null : documentId;
        mDeleteDocumentWithList = deleteDocumentWithList;
        mIsDocumentLists = isDocumentList;
        // listId -1 means every list of the selected type instead of a single one.
        if (listId != -1)
            uploadOne(listId);
        else
            uploadAll();
    }

    private void uploadOne(int listId) {

        mGetListDisposable = mDatabase.scanListsDao().getListByIdSingle(listId)
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe(scanListHead -> {

                    // Wrapped in a list so that a single list reuses the same index walk as
                    // uploadAll.
                    List<ScanListHeadDb> scanListHeadArray = new ArrayList<>();
                    scanListHeadArray.add(scanListHead);

                    getItemsForLists(scanListHeadArray, 0, new ArrayList<>());
                    dispose(mGetListDisposable);
                }, error -> {

                    RxEventBus.getDefault().post(new UploadErrorEvent(error));
                    Log.d(TAG, "error getting list with id " + listId + " - " + error);
                    dispose(mGetListDisposable);
                    mRunOnEnd.run();
                });
    }

    private void uploadAll() {

        mGetListDisposable = getUploadAllSingle()
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe(scanListHeads -> {

                    // With no heads, no item query is made; UploadNoListsEvent is posted and the
                    // upload ends here.
                    if (scanListHeads.size() > 0)
                        getItemsForLists(scanListHeads, 0, new ArrayList<>());
                    else {
                        RxEventBus.getDefault().post(new UploadNoListsEvent());
                        mRunOnEnd.run();
                    }

                    dispose(mGetListDisposable);
                }, error -> {

                    RxEventBus.getDefault().post(new UploadErrorEvent(error));
                    Log.d(TAG, "error getting all lists - " + error);
                    dispose(mGetListDisposable);
                    mRunOnEnd.run();
                });
    }

    private Single<List<ScanListHeadDb>> getUploadAllSingle() {
        if (mIsDocumentLists) {
            return mDatabase.scanListsDao().getAllLists(ScanListHeadType.DOCUMENT.getValue());
        } else {
            return mDatabase.scanListsDao().getAllLists(ScanListHeadType.REGULAR.getValue());
        }
    }

    /**
     * Recursive walk: each call loads the items of the head at numberOfListHeadInList and, unless
     * it is the last head, calls itself with the next index while scanDataList accumulates the
     * resources. Heads with no items add nothing. For heads A, B and C with B empty, scanDataList
     * ends with the resources for A and C, and at index 2, because 2 + 1 equals size 3, the
     * signature walk starts.
     */
    private void getItemsForLists(List<ScanListHeadDb> scanListHeadsDb, final int numberOfListHeadInList, List<SingleScanListDataResource> scanDataList) {

        mGetListItemsDisposable = mDatabase.scanListsItemsDao().getAllByListSingle(scanListHeadsDb.get(numberOfListHeadInList).getId())
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe(scanListItems -> {

                    if (!scanListItems.isEmpty()) {

                        // The checksum is read synchronously on the scheduler thread and travels
                        // with the list resource as its mt value.
                        Long mt = mScanListsItemsRepo.getCheckSum(scanListHeadsDb.get(numberOfListHeadInList).getId());

                        // The head entity itself is changed before it is wrapped, so the resource
                        // carries the caller's document id.
                        if(mDocumentId != null){
                            scanListHeadsDb.get(numberOfListHeadInList).setIdDokumenta(mDocumentId);
                        }

                        List<ScanListItemResource> scanListItemResources = new ArrayList<>();
                        TransportItemDb transportItem;
                        for (ScanListItemDb singleItem : scanListItems) {

                            // Reset on each pass so an item without a transport item id is sent
                            // with null instead of the previous item's transport item.
                            transportItem = null;
                            if (singleItem.getTransportItemId() != null)
                                transportItem = mTransportItemRepo.getById(singleItem.getTransportItemId());

                            scanListItemResources.add(new ScanListItemResource(singleItem, transportItem));
                        }

                        // Each resource also carries the ERP id and data source read from
                        // LocalSettings at this moment; Integer.valueOf needs the ERP id setting
                        // to be a decimal integer string.
                        scanDataList.add(new SingleScanListDataResource(
                                Integer.valueOf(LocalSettings.getInstance().getErpId()),
                                LocalSettings.getInstance().getWebServiceSourceOfData(),
                                scanListHeadsDb.get(numberOfListHeadInList),
                                scanListItemResources,
                                mt));
                    }

                    if (numberOfListHeadInList + 1 == scanListHeadsDb.size()) {

                        // Every head had no items, so UploadEmptyListEvent is posted and nothing
                        // is sent to the server.
                        if (scanDataList.isEmpty()) {
                            sendEmptyListEvent();
                            mRunOnEnd.run();
                        } else {
                            getSignaturesForLists(0, scanDataList);
                        }
                        dispose(mGetListItemsDisposable);
                    } else {
                        getItemsForLists(scanListHeadsDb, numberOfListHeadInList + 1, scanDataList);
                    }

                }, error -> {

                    RxEventBus.getDefault().post(new UploadErrorEvent(error));
                    Log.d(TAG, "error getting items for list - " + error);
                    dispose(mGetListItemsDisposable);
                    mRunOnEnd.run();
                });
    }

    /**
     * Same index walk as getItemsForLists but over the collected resources, so it needs a
     * non-empty scanDataList, which its only caller guarantees. Only inset rows of type POTPIS are
     * requested, matched by the enum's name.
     */
    private void getSignaturesForLists(final int numberOfListInList, List<SingleScanListDataResource> scanDataList) {
        mGetListSignaturesDisposable = mDatabase.scanListInsetsDao().getAllSignaturesForList(scanDataList.get(numberOfListInList).getId(), ScanListInsetType.POTPIS.name())
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe((scanListSignatures -> {
                    // For a list with no signatures, its resource is left unchanged.
                    if (scanListSignatures.size() > 0) {
                        List<ScanListInsetResource> signatures = new ArrayList<>();
                        for (ScanListInsetDb singleSignature : scanListSignatures) {
                            signatures.add(new ScanListInsetResource(singleSignature));
                        }

                        scanDataList.get(numberOfListInList).setSignatures(signatures);
                    }

                    // After the last resource, the whole batch goes to performUpload in one call.
                    if (numberOfListInList + 1 == scanDataList.size()) {
                        performUpload(scanDataList);
                        dispose(mGetListSignaturesDisposable);
                    } else {
                        getSignaturesForLists(numberOfListInList + 1, scanDataList);
                    }

                }), error -> {

                    RxEventBus.getDefault().post(new UploadErrorEvent(error));
                    Log.d(TAG, "error getting signatures for list - " + error);
                    dispose(mGetListSignaturesDisposable);
                    mRunOnEnd.run();

                });
    }

    private void sendEmptyListEvent() {
        UploadEmptyListEvent errorEvent = new UploadEmptyListEvent();
        RxEventBus.getDefault().post(errorEvent);
    }

    /**
     * Sends all lists in a single request along with mActionId and the app version. A
     * BarAppUploadException from that call carries the ids and details of the lists that did
     * upload.
     */
    private void performUpload(List<SingleScanListDataResource> scanDataList) {

        final ScanListDataResource scanListResource = new ScanListDataResource(scanDataList);
        mUploadDisposable = Completable.fromAction(() -> mRestRepo.performUploadList(scanListResource, mActionId, mAppVersion))
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe(() -> {

                    // The ids feed both the print event and the local deletion; each details entry
                    // pairs an id with its ps and mt values.
                    List<Integer> documentsListsIds = new ArrayList<>();
                    List<UploadedListDetails> uploadedLists = new ArrayList<>();
                    for (SingleScanListDataResource list : scanDataList){
                        documentsListsIds.add(list.getId());
                        UploadedListDetails details = new UploadedListDetails(list.getId(), list.getPs(), list.getMt());
                        uploadedLists.add(details);
                    }

                    // Printing starts only for document lists, and it starts before the deletion.
                    if(mIsDocumentLists) RxEventBus.getDefault().post(new PrintStartEvent(documentsListsIds, uploadedLists, mAppVersion));

                    deleteListsById(documentsListsIds, false, null);

                    dispose(mUploadDisposable);

                },error -> {
                    // Partial success: the accepted lists are printed and deleted as in a full
                    // success, but deleteListsById is told to post UploadErrorEvent afterwards
                    // instead of UploadCompletedEvent.
                    if(error instanceof BarAppUploadException) {
                        if(mIsDocumentLists) RxEventBus.getDefault().post(new PrintStartEvent(((BarAppUploadException)error).getSuccessfulUploadListIds(), ((BarAppUploadException)error).getUploadedLists(), mAppVersion));
                        deleteListsById(((BarAppUploadException)error).getSuccessfulUploadListIds(), true, (BarAppUploadException) error);
                    }else{

                        // Any other failure deletes nothing locally; mRunOnEnd then runs through
                        // serverLog once the log request ends.
                        RxEventBus.getDefault().post(new UploadErrorEvent(error));
                        Log.d(TAG, "error uploading lists - " + error);
                        serverLog(UPLOAD_ERROR, error.getMessage());
                    }

                    dispose(mUploadDisposable);
                });
    }

    /**
     * Deferred so the transaction starts at subscription, on the scheduler thread, and not when
     * the chain is built. The handlers below commit or roll back, so the document and list deletes
     * stand or fall together.
     */
    private void deleteListsById(List<Integer> uploadedListsIds, boolean error, BarAppUploadException uploadError) {
        mDeleteDisposable = Completable.defer(() -> {
            mDatabase.transactionStartIfNot();
            // Documents are deleted first, by the same list ids, and only when the caller asked
            // for it.
            if(mDeleteDocumentWithList) //just for documents
                mCommissioningRepo.deleteDocumentsWithListIds(uploadedListsIds);
            return mScanListsRepo.deleteAllWithIds(uploadedListsIds);
        })
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe(() -> {

                    mDatabase.transactionCommit();
                    // A partial upload reports its original BarAppUploadException here, after its
                    // accepted lists are removed; a full upload with an empty id list posts no
                    // event.
                    if(error) RxEventBus.getDefault().post(new UploadErrorEvent(uploadError));
                    else if(uploadedListsIds.size() > 0) RxEventBus.getDefault().post(new UploadCompletedEvent());
                    dispose(mDeleteDisposable);
                    mRunOnEnd.run();
                }, e -> {
                    // Rolling back keeps the uploaded lists locally; mRunOnEnd is not called here
                    // because serverLog runs it when the log request ends.
                    mDatabase.transactionRollback();
                    RxEventBus.getDefault().post(new UploadDeletingListErrorEvent(e));
                    Log.d(TAG, "error deleting lists - " + e);
                    serverLog(DELETE_LIST_ERROR, e.getMessage());
                    dispose(mDeleteDisposable);
                });
    }

    /**
     * Ends the chain for the paths that call it: mRunOnEnd runs whether the log request succeeds
     * or fails, so callers don't run it themselves.
     */
    private void serverLog(String type, String msg) {
        // Post uploading log
        mServerLogDisposable = Completable.fromAction(() -> mRestRepo.serverLog(mAppVersion, type, msg))
                .observeOn(mDbScheduler)
                .subscribeOn(mDbScheduler)
                .subscribe(() -> {
                    Log.d(TAG, "Log successfully uploaded");
                    dispose(mServerLogDisposable);
                    mRunOnEnd.run();
                }, error -> {
                    Log.d(TAG, "error uploading log - " + error);
                    dispose(mServerLogDisposable);
                    mRunOnEnd.run();
                });
    }


    /**
     * Null entries are skipped, so a stage field that was never assigned can be passed.
     */
    private void dispose(Disposable... disposables) {
        for (Disposable disposable : disposables)
            if (disposable != null)
                disposable.dispose();
    }
}
