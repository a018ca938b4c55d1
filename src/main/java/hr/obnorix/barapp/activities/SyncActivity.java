/*
 * Shows the progress of a synchronization run and passes user actions to a SyncPresenter, which
 * decides when to start SyncService through startService or
 * startSyncServiceWithSelectedCostCenters. onCreate reads the sync type, the cost-center selection
 * and the delta flag from the launching intent and hands them to the presenter. onStart attaches
 * the view and calls initSubscriptions, and onStop releases the presenter, so presenter callbacks
 * reach the view only between those two calls. The last message, progress and error state are
 * saved in onSaveInstanceState and replayed in onCreate, so a recreated screen shows the same
 * progress. exitFromView reports success or failure to the caller through the activity result.
 */
package hr.obnorix.barapp.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivitySyncBinding;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncView;
import hr.obnorix.barapp.model.mvp.presenters.SyncPresenter;
import hr.obnorix.barapp.services.SyncService;
import hr.obnorix.barapp.utils.AndroidUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SyncActivity extends BaseActivity implements IfcSyncView {

    /**
     * These intent keys are public so that SyncMenuActivity can build a matching intent by hand
     * with the selection extras.
     */
    public static final String SYNC_TAG = "sinkronizacija";
    public static final String SELECTED_COST_CENTERS_TAG = "selected cost centers";
    public static final String ALL_SELECTED_TAG = "all selected";
    public static final String IS_DELTA_SYNC = "is delta sync";
    /**
     * These keys are used only inside the saved-state bundle, so their text only needs to be
     * distinct.
     */
    private static final String MESSAGE_KEY = "Name filter";
    private static final String PROGRESS_VALUE_KEY = "sort by key";
    private static final String SYNC_STARTED_KEY = "sync started key";
    private static final String IS_SYNC_ERROR_KEY = "is sync error key";
    private static final String SYNC_ERROR_KEY = "sync error key";
    private String mMessage;
    private int mProgressValue;
    private SyncPresenter mPresenter;
    private ActivitySyncBinding mBinding;

    /**
     * This intent carries only the sync type, so for full and article syncs onCreate gets a null
     * cost-center list and allSelected false.
     */
    public static Intent getStartIntent(Context context, SyncType sync) {
        Intent intent = new Intent(context, SyncActivity.class);
        intent.putExtra(SYNC_TAG, sync);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySyncBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The launching intent must carry SYNC_TAG, because sync.equals below is called on this
        // value.
        SyncType sync = (SyncType) getIntent().getSerializableExtra(SYNC_TAG);

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, SyncPresenter.class, 1);

        // Only these three sync types take a cost-center selection; other types leave the
        // presenter's selection unset.
        if (sync.equals(SyncType.FULL_SYNC)
                || sync.equals(SyncType.FULL_SYNC_WITH_PARTNERS)
                || sync.equals(SyncType.ARTICLES)) {
            boolean allSelected = getIntent().getBooleanExtra(ALL_SELECTED_TAG, false);
            ArrayList<SimpleCostCenter> selectedCostCenters = getIntent().getParcelableArrayListExtra(SELECTED_COST_CENTERS_TAG);
            mPresenter.setSelectedCostCenters(selectedCostCenters, allSelected);
        }

        mPresenter.setSyncType(sync);
        mPresenter.setIsDeltaSync(getIntent().getBooleanExtra(IS_DELTA_SYNC, false));

        // Restoring happens after the intent values are applied; updateSyncProgress then repaints
        // the text, the percentage and the wave view, so a saved value of 40 shows 40 again.
        if (savedInstanceState != null) {
            mMessage = savedInstanceState.getString(MESSAGE_KEY);
            mProgressValue = savedInstanceState.getInt(PROGRESS_VALUE_KEY);
            mPresenter.setSyncStarted(savedInstanceState.getBoolean(SYNC_STARTED_KEY));
            mPresenter.setIsSyncError(savedInstanceState.getBoolean(IS_SYNC_ERROR_KEY));
            mPresenter.setSyncError((Throwable) savedInstanceState.getSerializable((SYNC_ERROR_KEY)));

            updateSyncProgress(mMessage, mProgressValue);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is set here and cleared in onStop, so cancel clicks reach the presenter
        // only while it is attached.
        mBinding.cancelSyncButton.setOnClickListener(view -> mPresenter.cancelSync());

        attachViewToPresenters(this, mPresenter);

        // Subscriptions start only after the view is attached, so presenter callbacks have a view
        // to update.
        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onViewResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.cancelSyncButton.setOnClickListener(null);
        releasePresenters(mPresenter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow goes through onBackPressed, so it cancels a running sync instead of
        // leaving the screen.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        // Returns true for every item, so every menu selection counts as handled here.
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        savedInstanceState.putString(MESSAGE_KEY, mMessage);
        savedInstanceState.putInt(PROGRESS_VALUE_KEY, mProgressValue);
        // The presenter's state is read here, so mPresenter must already exist when the system
        // saves state.
        savedInstanceState.putBoolean(SYNC_STARTED_KEY, mPresenter.getSyncStarted());
        savedInstanceState.putBoolean(IS_SYNC_ERROR_KEY, mPresenter.getIsSyncError());
        // The Throwable is stored as a Serializable and cast back on restore in onCreate.
        savedInstanceState.putSerializable(SYNC_ERROR_KEY, mPresenter.getSyncError());

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // While SyncService is running, back cancels the sync instead of closing the screen, so
        // the screen closes only once the service has stopped.
        if (isServiceRunning()) {
            mPresenter.cancelSync();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void startService(SyncType syncType) {
        Intent serviceIntent = new Intent(this, SyncService.class);
        // These extra keys are string literals and differ from this class's constants; only the
        // cost-center list reuses SELECTED_COST_CENTERS_TAG.
        serviceIntent.putExtra("SYNC_TYPE", syncType);

        startService(serviceIntent);
    }

    @Override
    public void startSyncServiceWithSelectedCostCenters(SyncType syncType, List<SimpleCostCenter> selectedCostCenters, boolean allCostCentersSelected, boolean isDeltaSync) {
        Intent serviceIntent = new Intent(this, SyncService.class);
        serviceIntent.putExtra("SYNC_TYPE", syncType);
        serviceIntent.putExtra("all cost centers selected", allCostCentersSelected);
        serviceIntent.putExtra("sync is delta sync", isDeltaSync);

        if (selectedCostCenters != null) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra needs one;
            // a null list leaves the extra out entirely.
            serviceIntent.putParcelableArrayListExtra(SELECTED_COST_CENTERS_TAG, new ArrayList<>(selectedCostCenters));
        }

        startService(serviceIntent);
    }

    @Override
    public boolean isServiceRunning() {
        return AndroidUtils.isAndroidServiceRunning(getApplicationContext(), SyncService.class);
    }

    @Override
    public void hideCancelButton() {
        // INVISIBLE keeps the button's layout space, so the rest of the layout does not shift.
        mBinding.cancelSyncButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // The message is stored so that onSaveInstanceState can keep it across recreation.
        mMessage = message;

        mBinding.progressText.setText(message);
    }

    @Override
    public void updateSyncProgress(String message, int progress) {
        mMessage = message;
        mProgressValue = progress;

        mBinding.progressText.setText(message);
        mBinding.progressPercentage.setText(getResources().getString(R.string.sync_percentage, String.valueOf(progress)));
        mBinding.waveLoadingView.setProgressValue(progress);
    }

    @Override
    public void showFinishSyncButton() {
        mBinding.cancelSyncButton.setText(getResources().getString(R.string.finish_sync_button));
        // Replaces the cancel listener, so the same button now closes the screen instead of
        // canceling the sync.
        mBinding.cancelSyncButton.setOnClickListener(view -> finish());
    }

    @Override
    public void exitFromView(boolean isSyncSucceed, String onExitMessage) {
        ViewUtils.showCustomToast(onExitMessage, ViewUtils.CustomToastColor.DEFAULT, Toast.LENGTH_LONG,
                getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());

        // SyncMenuActivity finishes itself only when it receives RESULT_OK.
        setResult(isSyncSucceed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void checkPermissionThenOpenUpdateDialog(Runnable runOnSyncCompleted) {
        super.checkPermissionThenOpenUpdateDialog(runOnSyncCompleted, getResources().getString(R.string.dialog_question_new_update_apk_available));
    }

    @Override
    public void installApk(Uri apkUri) {
        // NEW_TASK and the read-URI grant let the package installer open the APK URI from outside
        // this app.
        startActivity(new Intent(Intent.ACTION_INSTALL_PACKAGE).setData(apkUri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Opens the system downloads screen so the downloaded APK can be installed from there.
     */
    @Override
    public void installApkWithApiOverPie(File file) {
        startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }
}
