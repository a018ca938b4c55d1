/*
 * Shows the scan lists that can be downloaded and lets the user filter them with typed input, the
 * search dialog or a scanned barcode. DownloadListPresenter fetches and filters the lists and
 * drives this screen through the IfcDownloadListView callbacks, while DownloadListAdapter renders
 * the rows. The view is attached to the presenter and subscriptions start in onStart, and it is
 * released in onStop. Button listeners exist only between onResume and onPause. The selected list
 * id, scroll position and filter text are saved across recreation.
 */
package hr.obnorix.barapp.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.DownloadListAdapter;
import hr.obnorix.barapp.databinding.ActivityDownloadListBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppSearchDialogFragment;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDownloadableListsResource;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.model.mvp.interfaces.IfcDownloadListView;
import hr.obnorix.barapp.model.mvp.presenters.DownloadListPresenter;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadListActivity extends BaseScanningActivity implements IfcDownloadListView, BarAppSearchDialogFragment.IfcBarAppSearchDialogListener {

    public static final String DOCUMENTS_LIST = "documents list";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String SELECTED_LIST_ID_KEY = "selected list id";
    private static final String POSITION_IN_RECYCLER_VIEW_KEY = "position in recycler view";
    private static final String FILTER_KEY = "filter key";
    private ActivityDownloadListBinding binding;
    private DownloadListPresenter presenter;
    private DownloadListAdapter downloadListAdapter;
    /**
     * True only after recreation from saved state; populateList consumes it once to restore the
     * old scroll position instead of jumping to the top.
     */
    private boolean orientationChange = false;
    /**
     * While true, back navigation is ignored and adapter clicks are disabled.
     */
    private boolean listIsDownloading = false;
    private int positionBeforeRotation = -1;
    /**
     * Set when the search dialog asks for a camera scan, so manageScanningResult reattaches the
     * view before filtering.
     */
    private boolean cameraScannerOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.downloadListRecyclerView.setHasFixedSize(true);
        binding.downloadListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = presenterManager.presenterInstance(savedInstanceState, this, DownloadListPresenter.class, 1);

        // Empty on a fresh start; after recreation the saved filter-button text is reused, so the
        // reloaded list comes back filtered.
        String filterId = "";
        if (savedInstanceState != null) {

            orientationChange = true;
            int selectedListId = savedInstanceState.getInt(SELECTED_LIST_ID_KEY);
            // The adapter starts empty and rows arrive later through populateList; the saved
            // selected id keeps the same list highlighted, where -1 means nothing is selected.
            downloadListAdapter = new DownloadListAdapter(new ArrayList<>(), selectedListId, getResources().getDisplayMetrics());

            // Defaults to 0 when onSaveInstanceState could not record a position because no rows
            // were laid out.
            positionBeforeRotation = savedInstanceState.getInt(POSITION_IN_RECYCLER_VIEW_KEY, 0);
            filterId = savedInstanceState.getString(FILTER_KEY,"");

        } else {
            downloadListAdapter = new DownloadListAdapter(new ArrayList<>(), -1, getResources().getDisplayMetrics());
        }
        binding.downloadListRecyclerView.setAdapter(downloadListAdapter);

        presenter.fetchDownloadableScanListHeads(getAppVersion(), false, filterId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.download_list_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.actionSearchAll) {
            // Searching is refused while a fetch runs, because a filter applied now would target a
            // list that is about to be replaced.
            if(presenter.isFetchInProgress()){
                showToast(getResources().getString(R.string.warning_download_list_fetch_in_progress), ViewUtils.CustomToastColor.DEFAULT);
            }else{
                showSearchDialog();
            }
        } else if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        // Returns true for every item, so unhandled items are also reported as consumed.
        return true;
    }

    @Override
    protected void onResume() {
        binding.downloadListReloadButton.setOnClickListener(v -> {
            // A manual reload passes true as the refresh flag and no filter, then clears and hides
            // the filter button so the saved filter text becomes empty.
            presenter.fetchDownloadableScanListHeads(super.getAppVersion(), true, null);
            setFilterButton("", false);
        });

        binding.downloadListRemoveFilterButton.setOnClickListener(v-> {
            presenter.filterList(null);
            binding.downloadListRemoveFilterButtonLayout.setVisibility(View.GONE);
        });
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onPause() {
        // Clearing the listeners keeps clicks made while paused from reaching the presenter.
        binding.downloadListReloadButton.setOnClickListener(null);
        binding.downloadListRemoveFilterButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with attachViewToPresenters in onStart.
        releasePresenters(presenter);
    }

    @Override
    public void onDestroy() {
        if (downloadListAdapter != null) {
            downloadListAdapter.removeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void setFilterButton(String msg, boolean show) {
        binding.downloadListRemoveFilterButton.setText(msg);
        // The button text doubles as the active filter, because onSaveInstanceState and
        // showSearchDialog read it back.
        binding.downloadListRemoveFilterButtonLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void populateList(List<SingleDownloadableListsResource> downloadableLists, boolean listRefreshed) {
        // Null or empty input still goes to the adapter so the old rows are replaced; the toast
        // only tells the user nothing is available.
        if (downloadableLists == null || downloadableLists.isEmpty()) {
            showToast(getResources().getString(R.string.info_download_list_no_lists), ViewUtils.CustomToastColor.DEFAULT);
        }
        downloadListAdapter.updateList(downloadableLists, listRefreshed);
        // After recreation with a saved position of 12, the first populate scrolls to row 12, and
        // later calls scroll to row 0.
        if (orientationChange) {
            binding.downloadListRecyclerView.scrollToPosition(positionBeforeRotation);
            orientationChange = false;
        } else {
            binding.downloadListRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setListIsDownloading(boolean listIsDownloading) {
        this.listIsDownloading = listIsDownloading;
        // Guarded because the presenter may report download state before onCreate has built the
        // adapter.
        if (downloadListAdapter != null) {
            downloadListAdapter.setClickListenerEnabled(!listIsDownloading);
        }
    }

    @Override
    public void downloadFinished() {
        ViewUtils.showCustomToast(getResources().getString(R.string.info_download_list_completed), ViewUtils.CustomToastColor.DEFAULT, 0, getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
        // The screen closes as soon as a list finishes downloading.
        finish();
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.downloadListLoadingBar.setVisibility(visibility);
    }

    @Override
    public void showToast(String msg, ViewUtils.CustomToastColor toastColor) {
        ViewUtils.showCustomToast(msg, toastColor, 0, getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString(FILTER_KEY, binding.downloadListRemoveFilterButton.getText().toString());
        savedInstanceState.putInt(SELECTED_LIST_ID_KEY, downloadListAdapter.getSelectedListId());
        // Without laid-out children, no position is stored and onCreate falls back to 0.
        if (binding.downloadListRecyclerView.getLayoutManager() != null && binding.downloadListRecyclerView.getLayoutManager().getChildCount() > 0) {
            savedInstanceState.putInt(POSITION_IN_RECYCLER_VIEW_KEY, ((LinearLayoutManager) binding.downloadListRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Both the system back action and the toolbar home button end here, so neither can leave
        // mid-download.
        if (!listIsDownloading) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCameraScan(TypeOfSearch typeOfSearch) {
        cameraScannerOpened = true;
        initCameraScanning();
    }

    @Override
    public void onButtonConfirm(String input, TypeOfSearch typeOfSearch) {
        // Button and keyboard confirmation filter the same way, and the search type is ignored.
        presenter.filterList(input);
    }

    @Override
    public void onKeyboardConfirm(String input, TypeOfSearch typeOfSearch) {
        presenter.filterList(input);
    }

    private void showSearchDialog() {

        // Passes the current filter text along with the full search type, so the dialog can open
        // with the active filter.
        BarAppSearchDialogFragment.newInstance(TypeOfSearch.FULL, getResources().getString(R.string.search_dialog_msg_all), true,binding.downloadListRemoveFilterButton.getText().toString())
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void manageScanningResult(String barcode) {
        // returning from the camera scanner may leave the presenter detached
        if(cameraScannerOpened){
            attachViewToPresenters(this,presenter);
        }
        // The scanned barcode is used as a filter string, exactly like typed input.
        presenter.filterList(barcode);
        super.playSuccessSound();
        hideSoftKeyboard(this);
    }
}
