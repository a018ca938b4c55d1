/*
 * Lets the user start a full or delta sync and, when the presenter asks for it, pick which cost
 * centers to include before SyncActivity is launched. The toolbar full-sync action and the delta
 * button both call checkIfSyncPartnersOnFullSync with FULL_SYNC and differ only in the delta flag
 * set first. The presenter then calls back either fillPsMtAdapter, to show the selection dialog,
 * or one of the openSyncActivity methods. The presenter is attached in onStart and released in
 * onStop, and the delta button listener exists only between onResume and onPause. When
 * SyncActivity returns RESULT_OK, this screen finishes as well.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.PsMtListAdapter;
import hr.obnorix.barapp.databinding.ActivitySyncMenuBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BaseDialogFragment;
import hr.obnorix.barapp.model.database.entities.CostCenterDb;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncMenuView;
import hr.obnorix.barapp.model.mvp.presenters.SyncMenuPresenter;
import hr.obnorix.barapp.utils.BarAppViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SyncMenuActivity extends BaseActivity implements IfcSyncMenuView {

    private SyncMenuPresenter mPresenter;
    private ActivitySyncMenuBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySyncMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, SyncMenuPresenter.class, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.sync_menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.actionFullSync) {
            // The delta flag is reset to false before the check, so an earlier delta press does
            // not carry over into a full sync.
            mPresenter.setIsDeltaSync(false);
            mPresenter.checkIfSyncPartnersOnFullSync(SyncType.FULL_SYNC);
        } else if (id == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        attachViewToPresenters(this, mPresenter);

        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // The delta button listener is set in onResume and removed in onPause, so clicks are
        // ignored while the screen is not in the foreground.
        mBinding.activitySyncMenuDeltaSyncButton.setOnClickListener(view -> {
            mPresenter.setIsDeltaSync(true);
            mPresenter.checkIfSyncPartnersOnFullSync(SyncType.FULL_SYNC);
        });

        // The flag is reset on every resume, so returning from a canceled sync does not keep an
        // earlier "all selected" choice.
        mPresenter.setAllCostCentersSelected(false);

        super.onResume();
    }

    @Override
    protected void onPause() {
        mBinding.activitySyncMenuDeltaSyncButton.setOnClickListener(null);

        super.onPause();
    }

    @Override
    public void onStop() {
        releasePresenters(mPresenter);
        super.onStop();
    }

    @Override
    public void fillPsMtAdapter(SyncType sync, List<CostCenterDb> costCenters) {
        // The sync type is passed on so that the dialog's start button can forward it to the
        // presenter.
        showCostCentersDialog(sync, costCenters);
    }

    @Override
    public void openSyncActivity(SyncType sync) {
        // Only RESULT_OK closes this menu; a canceled result leaves the user here to try again.
        mActivityLauncher.launch(SyncActivity.getStartIntent(this, sync), (ActivityResult activityResult) -> {
            if (activityResult.getResultCode() == RESULT_OK) {
                finish();
            }
        });
    }

    @Override
    public void openSyncActivityWithSelectedCostCenters(SyncType sync, List<SimpleCostCenter> selectedCostCenters, boolean allSelected, boolean isDeltaSync) {
        // Sets the same extras as getStartIntent plus the selection. SyncActivity reads the
        // selection extras only for FULL_SYNC, FULL_SYNC_WITH_PARTNERS and ARTICLES.
        Intent intent = new Intent(this, SyncActivity.class);
        intent.putExtra(SyncActivity.SYNC_TAG, sync);
        intent.putExtra(SyncActivity.ALL_SELECTED_TAG, allSelected);
        intent.putExtra(SyncActivity.IS_DELTA_SYNC, isDeltaSync);

        if (selectedCostCenters != null) {
            intent.putParcelableArrayListExtra(SyncActivity.SELECTED_COST_CENTERS_TAG, new ArrayList<>(selectedCostCenters));
        }

        mActivityLauncher.launch(intent, (ActivityResult activityResult) -> {
            if (activityResult.getResultCode() == RESULT_OK) {
                finish();
            }
        });
    }

    private void showCostCentersDialog(SyncType sync, List<CostCenterDb> costCenters) {
        // The view is inflated with no parent because the dialog built below hosts it.
        View view = View.inflate(this, R.layout.dialog_cost_centers_selector, null);

        PsMtListAdapter psMtListAdapter = new PsMtListAdapter(costCenters, getApplicationContext());

        RecyclerView recyclerView = view.findViewById(R.id.dialog_cost_center_selector_locations_recycler_view);
        MaterialButton computeButton = view.findViewById(R.id.dialog_cost_center_selector_start_sync_button);
        CheckBox selectAllCheckBox = view.findViewById(R.id.dialog_cost_centers_selector_locations_select_all_check_box);
        ImageButton openFilterButton = view.findViewById(R.id.dialog_cost_centers_selector_filter_mt_image_button);
        ImageButton closeFilterButton = view.findViewById(R.id.dialog_cost_centers_selector_close_filter_mt_image_button);
        TextInputEditText textInputEditText = view.findViewById(R.id.dialog_cost_centers_selector_input_text_input_edit_text);

        // The filter buttons below use this to show and hide the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(psMtListAdapter);

        computeButton.setOnClickListener(view2 -> {
            // The checkbox is read again at press time, so the presenter's flag matches what is on
            // screen even if the listener state drifted.
            mPresenter.setAllCostCentersSelected(selectAllCheckBox.isChecked());
            // The dialog proceeds when the adapter returns a non-null selection or the "select
            // all" box is checked; otherwise the presenter shows a warning and the dialog stays
            // open.
            if (psMtListAdapter.getSelectedCostCenters() != null || mPresenter.isAllCostCentersSelected()) {
                // The dialog is dismissed before the sync screen opens, so it does not remain
                // behind it.
                BaseDialogFragment.dismissCurrentActiveInstance(getSupportFragmentManager());
                mPresenter.openSyncWithSelectedCostCenters(sync, psMtListAdapter.getSelectedCostCenters());
            } else {
                mPresenter.warningNothingSelected();
            }
        });

        BarAppDialogFragment dialog = new BarAppDialogFragment
                .Builder()
                .setCustomView(view)
                .build();

        // The flag is reset so that it matches the freshly inflated, unchecked checkbox.
        mPresenter.setAllCostCentersSelected(false);

        // When checked, an overlay view becomes clickable, focusable and opaque over the list,
        // which blocks picking single items; unchecking hides the overlay again.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            View disabledRecyclerView = view.findViewById(R.id.dialog_cost_center_selector_recycler_view_disabled_view);

            if (isChecked) {
                disabledRecyclerView.setClickable(true);
                disabledRecyclerView.setFocusable(true);
                disabledRecyclerView.animate().alpha(1.0f);
                mPresenter.setAllCostCentersSelected(true);
            } else {
                disabledRecyclerView.setClickable(false);
                disabledRecyclerView.setFocusable(false);
                disabledRecyclerView.animate().alpha(0.0f);
                mPresenter.setAllCostCentersSelected(false);
            }
        });

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field sends an empty filter string to the adapter, never null.
                if (!StringUtils.isEmpty(s.toString())) {
                    psMtListAdapter.filterCostCenter(s.toString());
                } else {
                    psMtListAdapter.filterCostCenter("");
                }
            }
        });

        // Opening the filter fades in the input box, swaps the open button for the close button,
        // focuses the field and forces the keyboard to show.
        openFilterButton.setOnClickListener(view2 -> {
            BarAppViewAnimationUtils.fadeIn(view.findViewById(R.id.dialog_cost_centers_selector_input_text_input_outlined_box));
            BarAppViewAnimationUtils.fadeOutFadeInOnEnd(view2, closeFilterButton);
            textInputEditText.requestFocus();
            imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        });

        closeFilterButton.setOnClickListener(view2 -> {
            BarAppViewAnimationUtils.fadeOut(view.findViewById(R.id.dialog_cost_centers_selector_input_text_input_outlined_box));
            // Clearing the text fires afterTextChanged, which resets the adapter filter to ""
            // before the keyboard is hidden.
            textInputEditText.setText("");
            BarAppViewAnimationUtils.fadeOutFadeInOnEnd(view2, openFilterButton);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });

        // The dialog is shown through the same support fragment manager that the start button uses
        // to dismiss it.
        dialog.showSingleInstanceInActivity(getSupportFragmentManager());
    }
}
