/*
 * Synchronizes local database tables with the ERP web service as one RxJava chain run on a shared
 * HTTP/SQL executor. A sync pings the service, registers the device, opens a database transaction,
 * deletes the local table of each resource chosen by SyncResourceFactory, sums the remote row
 * counts and then pulls the resources one after another, posting progress events on RxEventBus.
 * Normal completion commits the transaction and compares the newest available APK version with the
 * installed version code. Errors and disposal roll the transaction back. An ErpSyncCancelEvent
 * disposes the running chain, and the fields mDateTime, mSelectedCostCenters, mLastProgressMessage
 * and mIsUpdateNeeded carry state from the chain to the success, error and cancel callbacks.
 */
package hr.obnorix.barapp.infrastructure.sync;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RegistrationRepo;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.sync.resources.IfcSyncResource;
import hr.obnorix.barapp.infrastructure.sync.resources.SyncResourceFactory;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.model.database.repositories.ParameterRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.model.events.sync.ErpSyncCancelEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncCancelledEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncCompletedEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncErrorEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncInBackgroundEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncProgressEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncUpdateApkEvent;
import hr.obnorix.barapp.model.interfaces.IfcSyncRepo;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.mutable.MutableInt;

public class SyncRepo implements IfcSyncRepo {
    private static final String TAG = SyncRepo.class.getName();
    private static final String DATE_FORMAT = "dd.MM.yyyy. HH:mm:ss";

    private final DatabaseRepo mDatabaseRepo;
    private final BarAppRoomDatabase mDatabase;
    private final RegistrationRepo mRegistrationRepo;
    private final ParameterRepo mParameterRepo;
    private final RestRepo mRestRepo;
    /**
     * Part of the application label after the first asterisk, or an empty string when the label
     * has none; it is sent with the device registration.
     */
    private final String mAppName;
    /**
     * The three runnables are built once in the constructor and capture its context, so every sync
     * started on this instance uses the same context.
     */
    private final Runnable mSetLastLoggedUserRunnable;
    private final Runnable mSetLastFullSyncData;
    private final Runnable mSaveScanningInfoLayoutType;

    /**
     * Formatted at each sync start and saved as the last article sync date only after a successful
     * sync of the matching types.
     */
    private String mDateTime;
    private List<SimpleCostCenter> mSelectedCostCenters;
    private String mAppVersion;
    private long mAppVersionCode;

    private Disposable mSyncDisposable;

    /**
     * Set to true by the commit step when the server offers a higher version code; the success
     * callback reads it to choose between the update and completed events.
     */
    private boolean mIsUpdateNeeded = false;
    /**
     * Last progress text with its percentage; it is included in the server log when a sync fails
     * or is cancelled.
     */
    private String mLastProgressMessage;

    public SyncRepo(Context context) {
        UserDb user = AuthManager.getUser();
        // Captured at construction, so mSetLastFullSyncData records the user who was logged in
        // when this repo was created, not the user at sync time.
        String username = user == null ? "" : user.getUsername();
        mDatabaseRepo = new DatabaseRepo(context);
        mDatabase = BarAppRoomDatabase.getDatabase(context);
        ScanListsRepo scanListsRepo = new ScanListsRepo(context);
        mRestRepo = new RestRepo();
        mRegistrationRepo = new RegistrationRepo(mRestRepo, scanListsRepo, context);
        mParameterRepo = new ParameterRepo(context);

        PackageManager pm = context.getPackageManager();
        mAppName = StringUtils.substringAfter(context.getApplicationInfo().loadLabel(pm).toString(), "*");
        mSetLastLoggedUserRunnable = () -> {
            if ( AuthManager.getUser() != null ) {
                LocalSettings.getInstance().setLastLoggedUser(context, AuthManager.getUser().getUsername());
            }
        };
        mSetLastFullSyncData = () -> {
            LocalSettings.getInstance().setLastArticleSyncDate(mDateTime, context);
            LocalSettings.getInstance().setLastPsMtSync(mSelectedCostCenters, context);
            LocalSettings.getInstance().setLastUserSync(username, context);
        };
        // The save runs on the SQL executor and is observed on the main thread; subscribe() is
        // called without result or error handlers.
        mSaveScanningInfoLayoutType = () -> mParameterRepo.
                saveScanningInfoLayoutTypeToSharedPreferences(context).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.from(SingleTaskExecutor.getForSqlExecutorService())).subscribe();

        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            mAppVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
            // For version code 42 and version name 1.2 this yields 42("1.2"), the form sent to the
            // server with registration and logs.
            mAppVersion = mAppVersionCode + "(\"" + packageInfo.versionName + "\")";
        } catch (PackageManager.NameNotFoundException e) {
            mAppVersion="not_found";
            // With -1 as the installed code, any non-negative latest version parsed in the commit
            // step counts as newer.
            mAppVersionCode=-1L;
        }
    }

    @Override
    public void startSyncWithErp(final SyncType syncType,
                                 List<SimpleCostCenter> selectedCostCenters,
                                 final boolean allCostCentersSelected,
                                 final boolean isDeltaSync,
                                 final Runnable runOnEnd) {

        // Every stage of the chain, the cancel listener and the commit and rollback callbacks run
        // on this scheduler, so the transaction is opened and closed through the same executor.
        Scheduler sqlHttpScheduler = Schedulers.from(SingleTaskExecutor.getForHttpAndSqlExecutorService());

        List<SimpleCostCenter> tmpSelectedCostCenters = selectedCostCenters;
        // When all cost centers are selected, the list is reduced to the single SVI entry; clear()
        // empties the caller's own list, so a passed [A, B] becomes [SVI].
        if ( allCostCentersSelected ) {
            if ( tmpSelectedCostCenters == null ) {
                tmpSelectedCostCenters = new ArrayList<>();
            } else{
                tmpSelectedCostCenters.clear();
            }
            tmpSelectedCostCenters.add(new SimpleCostCenter("SVI", "SVI"));
        }

        // Stored in a field because mSetLastFullSyncData saves it after success.
        mSelectedCostCenters = tmpSelectedCostCenters;

        final List<IfcSyncResource> syncResources = SyncResourceFactory.getSyncResources(
                syncType, mRestRepo, mDatabaseRepo, sqlHttpScheduler, mSelectedCostCenters, isDeltaSync,
                mAppVersion);

        long startTime = System.currentTimeMillis();
        mDateTime = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());

        // Disposing mSyncDisposable on a cancel event fires the doOnDispose action below, which
        // rolls back and reports the cancellation.
        Disposable syncCancelDisposable = RxEventBus.getDefault()
                .observeEvents(ErpSyncCancelEvent.class)
                .subscribeOn(sqlHttpScheduler)
                .observeOn(sqlHttpScheduler)
                .subscribe(event -> dispose(mSyncDisposable));

        // defer postpones all the steps until subscription, so they run on the scheduler; an
        // exception from ping, registration, deletion or row counting becomes onError and triggers
        // the rollback.
        final Completable databaseSyncObservable = Observable.defer(() -> {
            //get row counts in erp
            logThread("Sync start...");
            int rowCountFromErp = 0;
            postProgress(AppDictionary.SYNC_PING, 0);
            mRestRepo.pingErpService();
            mRestRepo.setNumPerChunkArticles(mParameterRepo.getNumPerChunkArticles());

            postProgress(AppDictionary.SYNC_DEVICE_REGISTRATION, 0);
            mRegistrationRepo.registerDevice(mAppName, mAppVersion);

            //delete local data
            postProgress(AppDictionary.SYNC_DELETING_LOCAL_TABLES, 0);
            // The transaction is opened before the deletes so that the deletions and the newly
            // fetched rows are committed or rolled back together.
            mDatabase.transactionStartIfNot();
            for (IfcSyncResource ifcSyncResource : syncResources) {
                ifcSyncResource.deleteLocalDbTable();
            }
            postProgress(AppDictionary.SYNC_DELETING_LOCAL_TABLES_SUCCESSFUL, 0);

            postProgress(AppDictionary.SYNC_FETCH_ROW_COUNT, 0);
            // The summed count is the denominator for progress; resources reporting 100, 50 and 0
            // rows give a total of 150.
            for (IfcSyncResource ifcSyncResource : syncResources) {
                int rowCount = ifcSyncResource.getRowCountFromErp();
                logThread("rowCountFromErp " + ifcSyncResource.getClass().getName() + " : " + rowCount);
                rowCountFromErp += rowCount;
            }
            postProgress(AppDictionary.SYNC_FETCH_ROW_COUNT_SUCCESSFUL, 0);
            logThread("cp1");
            return Observable.just(rowCountFromErp);
        })
        .observeOn(sqlHttpScheduler)
        .subscribeOn(sqlHttpScheduler)
        .flatMap(totalRowCountFromErp -> {

            logThread("cp2");
            // A MutableInt keeps the running total across all resources, because a lambda cannot
            // reassign a local int.
            final MutableInt syncedRowCount = new MutableInt(0);

            return Observable.fromIterable(syncResources)
                    .doOnNext(syncResource -> logThread("cp3"))
                    .concatMap(syncResource -> syncResource.syncResource()
                            .doOnNext(syncedRowCount::add)
                            .doOnNext(val -> postProgress(syncResource.getResourceName(), syncedRowCount.intValue(),
                                    totalRowCountFromErp)));
        })
        .observeOn(sqlHttpScheduler)
        .ignoreElements()
        .doOnComplete(dbTransactionCommitThenCheckVersion(mDatabase))
        .doOnError(dbTransactionRollback(mDatabase))
        .doOnDispose(doOnSyncCancel(mDatabase, runOnEnd, syncCancelDisposable))
        .observeOn(sqlHttpScheduler)
        .subscribeOn(sqlHttpScheduler)
        .unsubscribeOn(sqlHttpScheduler);

        mSyncDisposable = databaseSyncObservable.subscribe(
            () -> {
                long syncStartToEndElapsed = System.currentTimeMillis() - startTime;
                logThread("sync end, elapsed: " + syncStartToEndElapsed);
                //call runnables
                //always
                mSetLastLoggedUserRunnable.run();

                //most sync types
                if ( syncType.equals(SyncType.ARTICLES) ||
                        syncType.equals(SyncType.FULL_SYNC)||
                        syncType.equals(SyncType.FULL_SYNC_WITH_PARTNERS)) {
                    mSetLastFullSyncData.run();
                }

                //only relevant sync types
                if ( syncType.equals(SyncType.FULL_SYNC) ||
                        syncType.equals(SyncType.FULL_SYNC_WITH_PARTNERS) ||
                        syncType.equals(SyncType.LOCATIONS) ||
                        syncType.equals(SyncType.PARAMETERS) ) {
                    mSaveScanningInfoLayoutType.run();
                }

                Runnable runOnEndRunnable;
                // users sync logs out the local user
                if ( syncType.equals(SyncType.USERS) ){
                    new LoginEventPublisher().postLoginEvent(AuthManager.getUser(), LoginEvent.Type.LOGOUT);
                }
                // Each event is posted at once and also wrapped in an ErpSyncInBackgroundEvent
                // whose runnable posts it again, so a listener can replay the result later.
                if (mIsUpdateNeeded) {
                    RxEventBus.getDefault().post(new ErpSyncUpdateApkEvent(syncStartToEndElapsed));
                    runOnEndRunnable = () -> RxEventBus.getDefault().post(new ErpSyncUpdateApkEvent(syncStartToEndElapsed));
                } else {
                    RxEventBus.getDefault().post(new ErpSyncCompletedEvent(syncStartToEndElapsed));
                    runOnEndRunnable = () -> RxEventBus.getDefault().post(new ErpSyncCompletedEvent(syncStartToEndElapsed));
                }
                RxEventBus.getDefault().post(new ErpSyncInBackgroundEvent(runOnEndRunnable));

                if (syncType.equals(SyncType.FULL_SYNC) || syncType.equals(SyncType.FULL_SYNC_WITH_PARTNERS)) {
                    // Integer division gives whole seconds, e.g. 65432 ms becomes " [65]".
                    String durationFull = " [" + (System.currentTimeMillis() - startTime)/1000 + "]";
                    mRestRepo.serverLog(mAppVersion, "SINKRONIZACIJA", (isDeltaSync?"DELTA:":"POTPUNA:") + durationFull);
                }

                runOnEnd.run();

                // The cancel listener is disposed only once the sync has finished, so a cancel
                // event that arrives during the run still reaches the chain.
                dispose(syncCancelDisposable);
            },
            throwable -> {
                long syncStartToErrorElapsed = System.currentTimeMillis() - startTime;
                logThread("sync error, elapsed: " + syncStartToErrorElapsed);
                RxEventBus.getDefault().post(new ErpSyncErrorEvent(throwable));
                RxEventBus.getDefault().post(new ErpSyncInBackgroundEvent(() -> RxEventBus.getDefault().post(new ErpSyncErrorEvent(throwable))));

                // HTML errors are logged with their status code, web server errors with their own
                // message and anything else with toString().
                String errorMessage = (throwable instanceof BarAppHtmlException) ?
                        "HTML greška " + ((BarAppHtmlException) throwable).getStatusCode() :
                        (throwable instanceof BarAppWebServerException) ?
                                throwable.getMessage() : throwable.toString();
                mRestRepo.serverLog(mAppVersion, "GRESKA_SINKRONIZACIJE", "Greška kod sinkronizacije. Zadnja poruka: " + (mLastProgressMessage == null ? "Nema poruke" : mLastProgressMessage) + ", Greška: " + errorMessage);
                // runOnEnd runs on failure as well, so the caller is notified on success, error
                // and cancellation alike.
                runOnEnd.run();

                dispose(syncCancelDisposable);
            });
    }

    /**
     * Null-safe because mSyncDisposable is still null if a cancel event arrives before subscribe()
     * has returned.
     */
    private void dispose (Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Rolls back the open transaction, lets the caller finish, announces the cancellation, stops
     * listening for further cancel events and logs the last progress message to the server.
     */
    private Action doOnSyncCancel(BarAppRoomDatabase database, Runnable runOnEnd, Disposable syncCancelDisposable) {
        return () -> {
            database.transactionRollback();
            runOnEnd.run();
            RxEventBus.getDefault().post(new ErpSyncCancelledEvent());
            dispose(syncCancelDisposable);
            mRestRepo.serverLog(mAppVersion, "PREKID_SINKRONIZACIJE", "Sinkronizacija prekinuta, zadnja poruka: " + mLastProgressMessage);
        };
    }

    /**
     * The percentage is the overall progress over all resources, not the progress of the named
     * resource.
     */
    private void postProgress(String resourceName, int currentOverallSyncRowCount, int totalRowCountFromErp) {
        String resourceInfo = AppDictionary.SYNC_RESOURCES_FETCH + " " + resourceName;
        // Worked example: 75 of 300 rows gives 0.25 * 100 = 25; with a total of 0 and no rows yet,
        // 0.0/0 is NaN, which casts to 0.
        int percentage = (int) (((double) currentOverallSyncRowCount / totalRowCountFromErp) * 100);
        mLastProgressMessage = resourceInfo + " " + percentage + "%";
        RxEventBus.getDefault().post(new ErpSyncProgressEvent(
                AppDictionary.SYNC_RESOURCES_FETCH + " " + resourceName, percentage));
    }

    private void postProgress(String message, int percentage) {
        // Used for the fixed stage messages, which always pass 0 as the percentage.
        mLastProgressMessage = message + " " + percentage + "%";
        RxEventBus.getDefault().post(new ErpSyncProgressEvent(message, percentage));
    }

    private void logThread(String pos) {
        Log.d(TAG, pos + ", thread: " + Thread.currentThread());
    }

    /**
     * Runs on any error in the chain before the subscriber's error callback, discarding the
     * deletions and any rows fetched so far.
     */
    private Consumer<Throwable> dbTransactionRollback(BarAppRoomDatabase database) {
        return throwable -> {
            logThread("rollback");
            Log.e(TAG, "Sync error! Db transaction rollback ...", throwable);
            database.transactionRollback();
            Log.e(TAG, "Db transaction rollback successful.");
        };
    }

    /**
     * Commits first, so the parameter read below sees the newly synced values, then marks an
     * update as needed when the server's version is higher than the installed version code.
     */
    private Action dbTransactionCommitThenCheckVersion(BarAppRoomDatabase database) {
        return () -> {
            logThread("commit");
            Log.d(TAG, "Sync success! Db transaction commit ...");
            database.transactionCommit();
            Log.d(TAG, "Db transaction commit successful.");
            Log.d(TAG, "Getting current apk version...");
            String latestAvailableApkVersionString = null;
            // Both the parameter row and its value may be null, in which case no version
            // comparison is made.
            if ( mParameterRepo.getLatestAvailableApkVersion() != null
                    && mParameterRepo.getLatestAvailableApkVersion().getVrijednost() != null) {
                latestAvailableApkVersionString = mParameterRepo.getLatestAvailableApkVersion().getVrijednost();
            }
            Log.d(TAG, "Checking apk version...");
            try {
                // For a latest version of 57 and an installed code of 56, mIsUpdateNeeded becomes
                // true; a value that is not an integer is only logged and leaves the flag
                // unchanged.
                if ( latestAvailableApkVersionString != null &&
                        Integer.parseInt(latestAvailableApkVersionString) > mAppVersionCode){
                    mIsUpdateNeeded = true;
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "Latest apk version is not an integer: " + latestAvailableApkVersionString, e);
            }
        };
    }
}
