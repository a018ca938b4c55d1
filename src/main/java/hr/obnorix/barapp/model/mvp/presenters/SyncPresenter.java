/*
 * Presenter for the sync screen. It starts the sync service once, then follows progress,
 * completion, cancellation, error and app-update events from the event bus, as well as APK
 * download events. syncStarted, isSyncError and syncError record the outcome so that onViewResume
 * can rebuild the screen, and they are also exposed through getters and setters. syncType and the
 * cost center selection must be set before onViewResume first runs, because starting the service
 * reads them.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedWithApiHigherThenPieEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkOnErrorEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncCancelEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncCancelledEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncCompletedEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncErrorEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncProgressEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncUpdateApkEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncView;
import hr.obnorix.barapp.utils.AppDictionary;

import java.util.List;

public class SyncPresenter extends RxPresenterBase<IfcSyncView> implements IfcSyncPresenter<IfcSyncView> {

    private boolean isDeltaSync = false;
    /**
     * Set to true when the service is first started from onViewResume, so later resumes do not
     * start it again.
     */
    private boolean syncStarted = false;
    private SyncType syncType;
    /**
     * Set by an ErpSyncErrorEvent together with syncError, and read again on resume to show the
     * same error.
     */
    private boolean isSyncError = false;
    private Throwable syncError = null;
    private List<SimpleCostCenter> selectedCostCenters;
    private boolean allCostCentersSelected;

    public SyncPresenter(IfcAppRepoFactory appRepoFactory,
                         IfcRestRepoFactory restRepoFactory,
                         IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        observeSyncEvents();
        observeDownloadApkEvents();
    }

    /**
     * Function for observing and processing {@link ErpSyncEvent} events
     */
    private void observeSyncEvents() {
        addDisposable(RxEventBus.getDefault()
                .observeEvents(ErpSyncEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(e -> {
                    if (e instanceof ErpSyncCompletedEvent) {
                        // Normal completion and the update path share runOnSyncCompleted, so both
                        // end the screen the same way.
                        runOnSyncCompleted.run();

                    } else if (e instanceof ErpSyncUpdateApkEvent) {
                        // runOnSyncCompleted is handed to the view so the same finishing steps can
                        // run from there.
                        getView().checkPermissionThenOpenUpdateDialog(runOnSyncCompleted);

                    } else if (e instanceof ErpSyncErrorEvent) {
                        // The error is stored before it is displayed so that a later onViewResume
                        // can show it again.
                        isSyncError = true;
                        syncError = ((ErpSyncErrorEvent) e).getError();

                        displaySyncError();

                    } else if (e instanceof ErpSyncCancelledEvent) {
                        getView().showMessage(AppDictionary.SYNC_CANCELLED);
                        // The screen exits with false on cancellation, compared with true on
                        // completion.
                        getView().exitFromView(false, AppDictionary.SYNC_CANCELLED);

                    } else if (e instanceof ErpSyncProgressEvent) {
                        ErpSyncProgressEvent eSyncProgress = (ErpSyncProgressEvent) e;
                        Log.d(getClass().getName(), eSyncProgress.getMessage() + ": " + eSyncProgress.getPercentage());
                        getView().updateSyncProgress(eSyncProgress.getMessage(), eSyncProgress.getPercentage());
                    }
                }));
    }

    /**
     * Function for observing and processing {@link DownloadApkEvent} events
     */
    private void observeDownloadApkEvents() {
        addDisposable(RxEventBus.getDefault()
                .observeEvents(DownloadApkEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe( e -> {
                    // APK download results are dispatched by event type. Other DownloadApkEvent
                    // subtypes are ignored.
                    if (e instanceof DownloadApkCompletedEvent) {
                        getView().installApk(((DownloadApkCompletedEvent) e).getUri());

                    } else if (e instanceof DownloadApkCompletedWithApiHigherThenPieEvent) {
                        getView().installApkWithApiOverPie(((DownloadApkCompletedWithApiHigherThenPieEvent) e).getFile());

                    } else if (e instanceof DownloadApkOnErrorEvent) {
                        getView().showExpandableErrorDialog(((DownloadApkOnErrorEvent) e).getError(),
                                "Download apk error",
                                ExceptionType.ERROR);
                    }
                }));
    }

    @Override
    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }

    @Override
    public void setIsDeltaSync(boolean isDeltaSync) {
        this.isDeltaSync = isDeltaSync;
    }

    @Override
    public void setSelectedCostCenters(List<SimpleCostCenter> selectedCostCenters, boolean allSelected) {
        this.selectedCostCenters = selectedCostCenters;
        this.allCostCentersSelected = allSelected;
    }

    @Override
    public void cancelSync() {
        // Cancellation is only requested over the bus. The outcome comes back as an
        // ErpSyncCancelledEvent handled in observeSyncEvents.
        RxEventBus.getDefault().post(new ErpSyncCancelEvent());
    }

    @Override
    public void onViewResume() {
        actOnView(view -> {
            // The checks run in order: a running service comes first, then a one-time start, then
            // a stored error, and otherwise the finished state. For example, resuming after a sync
            // ended without error shows progress 100 and the finish button.
            if (view.isServiceRunning()) {
                Log.d(getClass().getName(), "Service already running: " + syncType);

            } else if (!syncStarted) {
                syncStarted = true;

                // syncType must be non-null here. Only these three types pass the cost center
                // selection and the delta flag to the service.
                if (syncType.equals(SyncType.FULL_SYNC)
                        || syncType.equals(SyncType.FULL_SYNC_WITH_PARTNERS)
                        || syncType.equals(SyncType.ARTICLES)) {
                    view.startSyncServiceWithSelectedCostCenters(syncType, selectedCostCenters, allCostCentersSelected, isDeltaSync);

                } else {
                    view.startService(syncType);
                }

            } else if (isSyncError) {
                displaySyncError();

            } else {
                view.updateSyncProgress(AppDictionary.SYNC_FINISHED, 100);
                getView().showFinishSyncButton();
            }
        });
    }

    /**
     * Expects syncError to be set. Each exception type gets a different dialog and message.
     */
    private void displaySyncError() {
        getView().hideCancelButton();

        if (syncError instanceof BarAppHtmlException) {
            getView().showWebViewDialog(AppDictionary.ERROR_SYNC_GETTING_DATA, syncError.getMessage());
            getView().showMessage(AppDictionary.ERROR_SYNC_GETTING_DATA);

        } else if (syncError instanceof BarAppWebServerException) {
            getView().showDialogWithSendOption(AppDictionary.ERROR_SYNC_GETTING_DATA, syncError.getMessage());
            getView().showMessage(syncError.getMessage());

        } else {
            getView().showExpandableErrorDialog(
                    syncError,
                    AppDictionary.ERROR_SYNC_GETTING_DATA,
                    ExceptionType.ERROR);
            getView().showMessage(syncError.toString());
        }
    }

    @Override
    public void setSyncStarted(boolean syncStarted) {
        this.syncStarted = syncStarted;
    }

    @Override
    public void setIsSyncError(boolean isSyncError) {
        this.isSyncError = isSyncError;
    }

    @Override
    public void setSyncError(Throwable error) {
        this.syncError = error;
    }

    @Override
    public boolean getSyncStarted() {
        return syncStarted;
    }

    @Override
    public boolean getIsSyncError() {
        return isSyncError;
    }

    @Override
    public Throwable getSyncError() {
        return syncError;
    }

    /**
     * Shared by the completion event and the update path. The screen exits with true and the
     * finished message.
     */
    private final Runnable runOnSyncCompleted = () -> {
        getView().showMessage(AppDictionary.SYNC_FINISHED);
        getView().exitFromView(true, AppDictionary.SYNC_FINISHED);
    };
}
