/*
 * Declares the sync screen's view: it shows progress and messages, starts a sync service either
 * plainly or with selected cost centers, installs an APK from a File or a Uri, and exits with a
 * success flag and a message.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.net.Uri;

import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;

import java.io.File;
import java.util.List;

public interface IfcSyncView extends IfcView {
    void updateSyncProgress(String message, int progress);
    boolean isServiceRunning();
    void startService(SyncType syncType);
    void showFinishSyncButton();
    void exitFromView(boolean isSyncSucceed, String onExitMessage);
    /**
     * One of two install entry points: this one takes a File, and installApk below takes a Uri.
     */
    void installApkWithApiOverPie(File apkFile);
    void hideCancelButton();


    void installApk(Uri uri);

    /**
     * A Runnable named runOnSyncCompleted is handed in with the permission check.
     */
    void checkPermissionThenOpenUpdateDialog(Runnable runOnSyncCompleted);

    void showMessage(String messageText);

    /**
     * isDeltaSync is passed alongside allCostCentersSelected.
     */
    void startSyncServiceWithSelectedCostCenters(SyncType syncType, List<SimpleCostCenter> selectedCostCenters, boolean allCostCentersSelected, boolean isDeltaSync);
}
