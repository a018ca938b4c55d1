/*
 * Started service that reads a sync type, a parcelable list of selected cost centers and two flags
 * from its intent. It starts a sync through SyncRepo and passes stopSelf, so the service ends only
 * when the repo calls it.
 */
package hr.obnorix.barapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.sync.SyncRepo;
import hr.obnorix.barapp.model.enums.SyncType;

import java.util.ArrayList;

public class SyncService extends Service {

    private static final String TAG = SyncService.class.getName();

    public static final String SYNC_IS_DELTA_SYNC = "sync is delta sync";
    public static final String SYNC_TYPE= "SYNC_TYPE";
    public static final String SYNC_SELECTED_COST_CENTERS_TAG = "selected cost centers";
    public static final String SYNC_ALL_COST_CENTERS_SELECTED_TAG = "all cost centers selected";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG,"onStartCommand");
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The type must be put as a Serializable SyncType: a missing extra yields null, and
            // any other type stored under this key throws ClassCastException.
            SyncType syncType = (SyncType) intent.getSerializableExtra(SYNC_TYPE);
            // Raw ArrayList, so the element type is not checked here, and a missing extra gives
            // null.
            ArrayList costCentersForSync = intent.getParcelableArrayListExtra(SYNC_SELECTED_COST_CENTERS_TAG);
            // Both flags default to false when their extras are absent.
            boolean isAllCostCentersSelected = intent.getBooleanExtra(SYNC_ALL_COST_CENTERS_SELECTED_TAG, false);
            boolean isDeltaSync = intent.getBooleanExtra(SYNC_IS_DELTA_SYNC, false);

            SyncRepo syncRepo = new SyncRepo(getApplicationContext());
            syncRepo.startSyncWithErp(syncType, costCentersForSync, isAllCostCentersSelected, isDeltaSync, this::stopSelf);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG,"destroyed");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
