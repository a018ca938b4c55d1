/*
 * Shows a document's items next to the items scanned against it, with a sortable and filterable
 * list, running totals and options to upload, print, comment or jump into scanning. The activity
 * acts only as the view: it copies intent extras (or, after recreation, saved-state values) into
 * CompareDocumentPresenter, and the presenter calls back through the IfcCompareDocumentView
 * methods to fill the list, header, totals and sort row. onStart attaches the view and starts the
 * presenter's subscriptions, and onStop releases it. onResume decides between re-sorting restored
 * items, reloading, or keeping the list, and installs click listeners that onPause removes.
 * Results from launched activities set flags or presenter values that the next onResume or
 * presenter call acts on.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.ComparedDocumentItemsAdapter;
import hr.obnorix.barapp.adapters.ComparedDocumentScanListItemsAdapter;
import hr.obnorix.barapp.databinding.ActivityCompareDocumentBinding;
import hr.obnorix.barapp.fragments.CommissionDocumentScanningFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppSearchDialogFragment;
import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCompareDocumentView;
import hr.obnorix.barapp.model.mvp.presenters.CompareDocumentPresenter;
import hr.obnorix.barapp.services.UploadService;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is handed to the adapters and to the search dialog as their listener, so row
 * presses, scan-list actions and search confirmations all arrive in the callbacks below.
 */
public class CompareDocumentActivity extends BaseActivity implements IfcCompareDocumentView, ComparedDocumentItemsAdapter.OnComparedDocumentItemListener, ComparedDocumentScanListItemsAdapter.OnScanListItemListener, BarAppSearchDialogFragment.IfcBarAppSearchDialogListener {
    /**
     * Public constants are intent extra names shared with callers and launched activities; the
     * private "_KEY" constants are only bundle keys for this activity's saved instance state.
     */
    public static final String COMMISSION_TYPE_NAME = "commission type name";
    private static final String COMPARED_DOCUMENT_ITEMS_KEY = "compared document items key";
    public static final String DOCUMENT_ID = "document id";
    public static final String PARTNER = "partner";
    private static final String PARTNER_KEY = "partner key";
    public static final String RECEIVING_MT = "receiving mt";
    private static final String RECEIVING_MT_KEY = "receiving mt key";
    public static final String IS_RELOAD_NEEDED = "is reload needed";
    public static final String DOCUMENT_NUMBER = "document number";
    private static final String DOCUMENT_ID_KEY = "document id key";
    public static final String LIST_ID = "list id";
    private static final String LIST_ID_KEY = "list id key";
    public static final String ACTION_ID = "action id";
    private static final String ACTION_ID_KEY = "action id key";
    public static final String COMMISSION_TYPE = "commission type";
    private static final String COMMISSION_TYPE_KEY = "commission type key";
    public static final String CURRENT_TRANSPORT_ITEM_ID = "current transport item id";
    private static final String CURRENT_TRANSPORT_ITEM_ID_KEY = "current transport item id key";
    public static final String OPENED_FROM_COMMISSION_LISTS_ACTIVITY = "opened from commission lists activity";
    private static final String OPENED_FROM_COMMISSION_LISTS_ACTIVITY_KEY = "opened from commission lists activity key";
    public static final String PS = "commission ps";
    private static final String PS_KEY = "commission ps key";
    public static final String MT = "commission mt";
    private static final String MT_KEY = "commission mt key";
    public static final String RESULT_DOCUMENT_ITEM_ID = "result document item id";
    public static final String RESULT_SCANNED_ITEM_RBR = "scanned item rbr";
    public static final String PREVIOUSLY_SELECTED_ITEM_POSITION = "previously selected item position";
    private static final String FIRST_VISIBLE_POSITION_IN_RECYCLER_VIEW_KEY = "first visible position in recycler view key";
    private static final String SELECTED_RECYCLER_VIEW_POSITION_KEY = "selected recycler view position key";
    private static final String OPEN_ITEM_DETAILS_RECYCLER_VIEW_POSITION_KEY = "open item details recycler view position key";
    private static final String SORT_BY_KEY = "sort by key";
    private static final String DOCUMENT_NUMBER_KEY = "document number key";
    private static final String FILTER_SEARCH_STRING_KEY = "filter search string key";
    private ActivityCompareDocumentBinding binding;
    private CompareDocumentPresenter presenter;
    /**
     * Set only when onCreate receives a saved state; onResume consumes it once and resets it to
     * false.
     */
    private boolean onRotate = false;
    /**
     * Starts from the IS_RELOAD_NEEDED extra (default true) and can be set again by
     * ScanningActivity's result; onResume clears the list and reloads when it is true.
     */
    private boolean isReloadNeeded;
    /**
     * Chooses the exit path in openCommissionActivity: launch CommissionActivity, or return a
     * result to the caller.
     */
    private boolean openedFromCommissionListsActivity;
    /**
     * Kept only to be forwarded to CommissionActivity.
     */
    private String commissionTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompareDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before the setters below, since every intent and saved-state
        // value is written into it.
        presenter = presenterManager.presenterInstance(savedInstanceState, CompareDocumentActivity.this, CompareDocumentPresenter.class, 1);
        Intent intent = getIntent();
        commissionTypeName = intent.getStringExtra(CompareDocumentActivity.COMMISSION_TYPE_NAME);
        // Missing numeric extras fall back to -1, including the document number passed to the
        // header.
        presenter.setDocumentId(intent.getIntExtra(DOCUMENT_ID, -1));
        presenter.setDocumentHeaderData(intent.getLongExtra(DOCUMENT_NUMBER, -1), intent.getStringExtra(PARTNER), intent.getStringExtra(RECEIVING_MT));
        presenter.setListId(intent.getIntExtra(LIST_ID, -1));
        presenter.setActionId(intent.getIntExtra(ACTION_ID, -1));
        presenter.setPs(intent.getStringExtra(PS));
        presenter.setMt(intent.getStringExtra(MT));
        presenter.setCommissionType((CommissionType) intent.getSerializableExtra(COMMISSION_TYPE));

        presenter.setCurrentTransportItemId(intent.getIntExtra(CURRENT_TRANSPORT_ITEM_ID, -1));

        // A position above -1 becomes both the selected row and the first visible row, so the list
        // opens scrolled to it; for example 5 selects row 5 and scrolls to row 5.
        int previouslySelectedItemPosition = intent.getIntExtra(PREVIOUSLY_SELECTED_ITEM_POSITION, -1);
        if (previouslySelectedItemPosition > -1) {
            presenter.setSelectedItemPosition(previouslySelectedItemPosition);
            presenter.setFirstVisiblePosition(previouslySelectedItemPosition);
        }
        openedFromCommissionListsActivity = intent.getBooleanExtra(OPENED_FROM_COMMISSION_LISTS_ACTIVITY, false);
        // Reads the reload flag; with its default of true, a fresh start loads the items on the
        // first onResume.
        processIntentData();

        // On recreation the saved values are applied after the intent values, so they overwrite
        // them.
        if (savedInstanceState != null) {
            // With onRotate set, onResume re-sorts these restored items instead of loading them
            // again, unless the restored list is empty.
            presenter.setComparedDocumentsItems(savedInstanceState.getParcelableArrayList(COMPARED_DOCUMENT_ITEMS_KEY));
            presenter.setSortBy((SortType) savedInstanceState.get(SORT_BY_KEY));
            onRotate = true;
            // The header is refilled from the text saved in onSaveInstanceState, not through the
            // presenter; a missing number key reads as 0.
            fillHeader(savedInstanceState.getLong(DOCUMENT_NUMBER_KEY), savedInstanceState.getString(PARTNER_KEY), savedInstanceState.getString(RECEIVING_MT_KEY));
            // The first-visible key is written only when the list had visible children, so it
            // falls back to 0 otherwise.
            presenter.setFirstVisiblePosition(savedInstanceState.getInt(FIRST_VISIBLE_POSITION_IN_RECYCLER_VIEW_KEY, 0));
            presenter.setSelectedItemPosition(savedInstanceState.getInt(SELECTED_RECYCLER_VIEW_POSITION_KEY));
            presenter.setOpenItemDetailsPosition(savedInstanceState.getInt(OPEN_ITEM_DETAILS_RECYCLER_VIEW_POSITION_KEY));
            presenter.setDocumentId(savedInstanceState.getInt(DOCUMENT_ID_KEY));
            // This key is absent when the presenter's id was null at save time, so it falls back
            // to -1.
            presenter.setCurrentTransportItemId(savedInstanceState.getInt(CURRENT_TRANSPORT_ITEM_ID_KEY, -1));
            presenter.setListId(savedInstanceState.getInt(LIST_ID_KEY));
            presenter.setActionId(savedInstanceState.getInt(ACTION_ID_KEY));
            presenter.setPs(savedInstanceState.getString(PS_KEY));
            presenter.setMt(savedInstanceState.getString(MT_KEY));
            presenter.setCommissionType((CommissionType) savedInstanceState.getSerializable(COMMISSION_TYPE_KEY));
            presenter.setSearchString(savedInstanceState.getString(FILTER_SEARCH_STRING_KEY));

            openedFromCommissionListsActivity = savedInstanceState.getBoolean(OPENED_FROM_COMMISSION_LISTS_ACTIVITY_KEY, false);
        } else {
            // Fresh start: the presenter builds the header from the data set through
            // setDocumentHeaderData above.
            presenter.fillHeader();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before subscriptions start, so presenter callbacks have a target;
        // onStop releases it again.
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // After recreation, restored items are re-sorted with the saved sort type, or loaded if
        // none were restored. Otherwise, a pending reload clears the screen and loads. With
        // neither flag set, the current list is kept, for example when returning from
        // CommentActivity. Both branches clear isReloadNeeded.
        if (onRotate) {
            if (!presenter.getComparedDocumentsItems().isEmpty()) {
                presenter.sortBy(presenter.getSortBy(), true, true, false);
            } else {
                presenter.loadComparedDocumentItems(getAppVersion(), true);
            }
            onRotate = false;
            isReloadNeeded = false;
        } else if (isReloadNeeded) {
            clearData();
            presenter.loadComparedDocumentItems(getAppVersion(), false);
            isReloadNeeded = false;
        }

        // Listeners are set on every resume and removed in onPause, so taps reach the presenter
        // only while the activity is resumed. Each sort column passes its parent SortType.
        binding.activityCompareDocumentSortRow.comparedDocumentsSortRbr.setOnClickListener(v -> presenter.sortBy(SortType.BY_RBR, true, false, true));
        binding.activityCompareDocumentSortRow.comparedDocumentsSortName.setOnClickListener(v -> presenter.sortBy(SortType.BY_NAME, true, false, true));
        binding.activityCompareDocumentSortRow.comparedDocumentsSortCode.setOnClickListener(v -> presenter.sortBy(SortType.BY_CODE, true, false, true));
        binding.activityCompareDocumentSortRow.comparedDocumentsSortQuantity.setOnClickListener(v -> presenter.sortBy(SortType.BY_QUANTITY, true, false, true));
        // Passing null drops the filter; populateComparedDocumentsList then hides this button
        // because the search string is null.
        binding.activityCompareDocumentRemoveFilterButton.setOnClickListener(v -> presenter.setSearchStringThenRefresh(null));
        // Printing goes through a confirmation dialog first.
        binding.activityCompareDocumentPrintButton.setOnClickListener(v -> showConfirmAlertDialog(DialogType.PRINT));
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.activityCompareDocumentSortRow.comparedDocumentsSortRbr.setOnClickListener(null);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortName.setOnClickListener(null);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortCode.setOnClickListener(null);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortQuantity.setOnClickListener(null);
        binding.activityCompareDocumentRemoveFilterButton.setOnClickListener(null);
        binding.activityCompareDocumentPrintButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        releasePresenters(presenter);
        super.onStop();
    }

    /**
     * Inflating custom menu options defined in compare_document_toolbar.xml
     *
     * @param menu The options menu in which you place your items.
     * @return true for the menu to be displayed; false it will not be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.compare_document_toolbar, menu);
        return true;
    }

    /**
     * Handling clicks on custom menu options defined in compare_document_toolbar.xml
     *
     * @param item The menu item that was selected.
     * @return true to consume the click here, false to allow it to propagate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.compareDocumentsMenuActionSearchListByName) {
            showSearchByNameOrCode();
        } else if (itemId == R.id.compareDocumentsMenuActionUploadOne) {
            showConfirmAlertDialog(DialogType.UPLOAD);
        } else if (itemId == R.id.compareDocumentsMenuActionAddComment) {
            presenter.startCommentActivity();
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, including unmatched ids, so no selection is passed on to
        // the superclass.
        return true;
    }

    @Override
    public void populateComparedDocumentsList(List<ComparedDocumentItem> comparedDocumentsItems, int selectedItemPosition, int firstVisiblePosition, int openItemDetailsPosition, String searchString, Integer currentTransportItemId) {
        // A new adapter is built on each call instead of updating the old one. The selection and
        // open-details positions are handed to it, then the list scrolls to firstVisiblePosition.
        binding.activityCompareDocumentComparedDocumentsRecyclerView.setHasFixedSize(true);
        binding.activityCompareDocumentComparedDocumentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ComparedDocumentItemsAdapter comparedDocumentItemsAdapter = new ComparedDocumentItemsAdapter(comparedDocumentsItems, currentTransportItemId, this, this, this, selectedItemPosition, openItemDetailsPosition, this.getResources().getDisplayMetrics());
        binding.activityCompareDocumentComparedDocumentsRecyclerView.setAdapter(comparedDocumentItemsAdapter);
        binding.activityCompareDocumentComparedDocumentsRecyclerView.scrollToPosition(firstVisiblePosition);
        // An active filter is shown as the text of the remove-filter button; tapping it clears the
        // filter.
        if (searchString != null) {
            binding.activityCompareDocumentRemoveFilterButton.setText(searchString);
            binding.activityCompareDocumentRemoveFilterButtonLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activityCompareDocumentRemoveFilterButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearData() {
        // Detaches the adapter and resets the three totals to their label-only strings, leaving an
        // empty screen while a reload runs.
        binding.activityCompareDocumentComparedDocumentsRecyclerView.setAdapter(null);
        binding.activityCompareDocumentTotalScannedItems.setText(this.getResources().getString(R.string.compared_documents_total_scanned_items_label));
        binding.activityCompareDocumentTotalScannedQuantity.setText(this.getResources().getString(R.string.compared_documents_total_scanned_quantity_label));
        binding.activityCompareDocumentUnpairedItems.setText(this.getResources().getString(R.string.compared_documents_unpaired_items_label));
    }

    @Override
    public void fillHeader(Long documentNumberInt, String partner, String receivingMT) {
        // onSaveInstanceState parses this text back with Long.parseLong, so the int_to_string
        // format must produce a plain number.
        binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoDocumentNumberText.setText(this.getResources().getString(R.string.int_to_string, documentNumberInt));
        binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoPartnerText.setText(partner);

        // The receiving cost center row is only ever shown here, never hidden, so a null value
        // leaves it in whatever state it already has.
        if (receivingMT != null) {
            binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoReceivingCostCenterLayout.setVisibility(View.VISIBLE);
            binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoReceivingCostCenterText.setText(receivingMT);
        }
    }

    @Override
    public void clearComparedDocumentsList() {
        binding.activityCompareDocumentComparedDocumentsRecyclerView.setAdapter(null);
    }

    @Override
    public void selectSortingRow(SortType sortBy) {
        // Every column is first reset to the secondary color with its icon hidden. Then only the
        // column matching getSortParent is highlighted, and the ascending variant picks the icon.
        // For example, BY_NAME_ASC colors the name column and shows ic_sort_small_big.
        int secondaryColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor);
        int imageColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor);

        binding.activityCompareDocumentSortRow.comparedDocumentsSortRbrTextView.setTextColor(secondaryColor);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortRbrImage.setVisibility(View.INVISIBLE);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortNameTextView.setTextColor(secondaryColor);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortNameImage.setVisibility(View.INVISIBLE);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortCodeTextView.setTextColor(secondaryColor);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortCodeImage.setVisibility(View.INVISIBLE);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortQuantityTextView.setTextColor(secondaryColor);
        binding.activityCompareDocumentSortRow.comparedDocumentsSortQuantityImage.setVisibility(View.INVISIBLE);

        switch (sortBy.getSortParent()) {
            case BY_RBR:
                highlightSortRow(sortBy == SortType.BY_RBR_ASC, imageColor, binding.activityCompareDocumentSortRow.comparedDocumentsSortRbrTextView, binding.activityCompareDocumentSortRow.comparedDocumentsSortRbrImage);
                break;
            case BY_NAME:
                highlightSortRow(sortBy == SortType.BY_NAME_ASC, imageColor, binding.activityCompareDocumentSortRow.comparedDocumentsSortNameTextView, binding.activityCompareDocumentSortRow.comparedDocumentsSortNameImage);
                break;
            case BY_CODE:
                highlightSortRow(sortBy == SortType.BY_CODE_ASC, imageColor, binding.activityCompareDocumentSortRow.comparedDocumentsSortCodeTextView, binding.activityCompareDocumentSortRow.comparedDocumentsSortCodeImage);
                break;
            case BY_QUANTITY:
                highlightSortRow(sortBy == SortType.BY_QUANTITY_ASC, imageColor, binding.activityCompareDocumentSortRow.comparedDocumentsSortQuantityTextView, binding.activityCompareDocumentSortRow.comparedDocumentsSortQuantityImage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onComparedDocumentItemLongPress(int position) {
        // Both positions are stored before delegating, so they are in the presenter when
        // openCommissionActivity reads the selection and when onSaveInstanceState saves them.
        presenter.setOpenItemDetailsPosition(position);
        presenter.setSelectedItemPosition(position);
        presenter.onComparedDocumentItemLogPress(position, CommissionDocumentScanningFragment.class.getName());
    }

    @Override
    public void onComparedDocumentItemSingleTapUp(int position) {
        // A tap only records the selection; nothing is opened.
        presenter.setSelectedItemPosition(position);
    }

    @Override
    public void onScannedListItemLongPress(int scanListItemRbr, int scanListId, Integer documentItemId) {
        presenter.onScannedListItemLongPress(scanListItemRbr, scanListId, documentItemId, CommissionDocumentScanningFragment.class.getName());
    }

    @Override
    public void onScannedListItemSingleTapUp() {
        // Do nothing
    }

    @Override
    public void onScannedListItemDelete(int scanListId, int scanListItemId, int scanListItemRbr, int scanListSize, Integer scanListItemTransportItemId) {

        // A scan item tied to a different transport item than the current one cannot be deleted,
        // and a red toast explains why. A null transport id, or one equal to the current id, goes
        // on to deletion. For example, item 7 with current 9 is refused.
        if (scanListItemTransportItemId != null && !scanListItemTransportItemId.equals(presenter.getCurrentTransportItemId())) {
            showToast(this.getResources().getString(R.string.warning_commission_document_unable_to_change_scanning_from_commissioned_transport_item), ViewUtils.CustomToastColor.RED);
        } else {
            presenter.deleteScanListItem(scanListId, scanListItemId, scanListItemRbr, scanListSize, getAppVersion(), this);
        }
    }

    @Override
    public void onScannedListItemSwiped() {
        // Do nothing
    }

    @Override
    public void openScanningActivity(int rbr, int listId) {
        Intent intent = new Intent(this, ScanningActivity.class);
        // These extras use literal key strings, not this class's constants, so they must match
        // what ScanningActivity reads.
        intent.putExtra("listId", listId);
        intent.putExtra("position in list", rbr);
        intent.putExtra("is from comparison", true);
        // The callback reattaches the view, then takes the reload flag from an OK result (default
        // false); the next onResume acts on it. A cancelled or empty result leaves the flag
        // unchanged.
        mActivityLauncher.launch(intent, result -> {
            attachViewToPresenters(this, presenter);
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                isReloadNeeded = data.getBooleanExtra(IS_RELOAD_NEEDED, false);
            }
        });
    }

    @Override
    public void startCommentActivity(String comment) {
        Intent intent = new Intent(CompareDocumentActivity.this, CommentActivity.class);
        intent.putExtra("comment", comment);

        // On an OK result with data, the returned message becomes the list comment in the
        // presenter; otherwise the comment is left as it was.
        mActivityLauncher.launch(intent, result -> {
            attachViewToPresenters(this, presenter);
            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                String resultMessage = data.getStringExtra("result message");
                presenter.setListComment(resultMessage);
            }
        });
    }

    @Override
    public void openCommissionActivity(int documentId, String actionId, String nameOfFragmentToOpen, int scanListItemRbr, Integer comparedDocumentItemId) {
        // When opened from the commission lists, the activity starts CommissionActivity with the
        // document context and finishes itself. Otherwise it hands the chosen item and scan
        // position back to its caller as a RESULT_OK result and finishes with a slide animation.
        if (openedFromCommissionListsActivity) {
            Intent intent = new Intent(this, CommissionActivity.class);
            intent.putExtra(DOCUMENT_ID, documentId);
            intent.putExtra("fragment to open", nameOfFragmentToOpen);
            intent.putExtra(PS, presenter.getPs());
            intent.putExtra(MT, presenter.getMt());
            intent.putExtra(ACTION_ID, actionId);
            intent.putExtra("is from comparison", true);
            intent.putExtra("Commission type name", commissionTypeName);
            // A null item id is marked with a separate boolean extra instead of an id extra.
            if (comparedDocumentItemId == null) {
                intent.putExtra("is document item null", true);
            } else {
                intent.putExtra("document item id", comparedDocumentItemId);
            }
            intent.putExtra("scanning rbr", scanListItemRbr);
            intent.putExtra("compare document selected item position", presenter.getSelectedItemPosition());

            startActivity(intent);
            finish();
        } else {
            Intent returnIntent = new Intent();
            // Here the Integer id is put as it is, so the caller may receive null under
            // RESULT_DOCUMENT_ITEM_ID.
            returnIntent.putExtra(RESULT_DOCUMENT_ITEM_ID, comparedDocumentItemId);
            returnIntent.putExtra(RESULT_SCANNED_ITEM_RBR, scanListItemRbr);
            returnIntent.putExtra("is from comparison", true);
            returnIntent.putExtra("compare document selected item position", presenter.getSelectedItemPosition());
            setResult(RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void setScannedItemsInfo(int totalScannedItems, String totalScannedQuantity, int totalItems, int totalUnpairedItems) {
        // The unpaired line is formatted from two numbers, the unpaired count and the total, for
        // example 3 unpaired out of 20 items.
        binding.activityCompareDocumentTotalScannedItems.setText(this.getResources().getString(R.string.compared_documents_total_scanned_items, totalScannedItems));
        binding.activityCompareDocumentTotalScannedQuantity.setText(this.getResources().getString(R.string.compared_documents_total_scanned_quantity, totalScannedQuantity));
        binding.activityCompareDocumentUnpairedItems.setText(this.getResources().getString(R.string.compared_documents_unpaired_items, totalUnpairedItems, totalItems));
    }

    @Override
    public void setLoadingBarVisible(boolean loadingBarIsVisible) {
        if (loadingBarIsVisible) {
            binding.activityCompareDocumentLoadingBar.setVisibility(View.VISIBLE);
        } else {
            binding.activityCompareDocumentLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The header text is read back from the views rather than from the presenter; onCreate
        // restores it through fillHeader.
        outState.putLong(DOCUMENT_NUMBER_KEY, Long.parseLong(binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoDocumentNumberText.getText().toString()));
        outState.putString(PARTNER_KEY, binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoPartnerText.getText().toString());

        // Empty receiving text is not saved, so restoring passes null to fillHeader, which then
        // skips that row.
        if (!binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoReceivingCostCenterText.getText().toString().equals("")) {
            outState.putString(RECEIVING_MT_KEY, binding.activityCompareDocumentHeaderInclude.partialCompareDocumentInfoReceivingCostCenterText.getText().toString());
        }

        outState.putSerializable(SORT_BY_KEY, presenter.getSortBy());
        // The cast requires the presenter's list to be an ArrayList of Parcelable items; any other
        // List type would throw ClassCastException here.
        outState.putParcelableArrayList(COMPARED_DOCUMENT_ITEMS_KEY, (ArrayList<? extends Parcelable>) presenter.getComparedDocumentsItems());

        // The scroll position is saved only when the layout manager has children; otherwise
        // restoring uses 0.
        if (binding.activityCompareDocumentComparedDocumentsRecyclerView.getLayoutManager() != null && binding.activityCompareDocumentComparedDocumentsRecyclerView.getLayoutManager().getChildCount() > 0) {
            int firstVisibleItemPosition = ((LinearLayoutManager) binding.activityCompareDocumentComparedDocumentsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            outState.putInt(FIRST_VISIBLE_POSITION_IN_RECYCLER_VIEW_KEY, firstVisibleItemPosition);
        }

        outState.putInt(SELECTED_RECYCLER_VIEW_POSITION_KEY, presenter.getSelectedItemPosition());
        outState.putInt(OPEN_ITEM_DETAILS_RECYCLER_VIEW_POSITION_KEY, presenter.getOpenItemDetailsPosition());
        outState.putInt(DOCUMENT_ID_KEY, presenter.getDocumentId());

        // A null transport item id is not written, and restoring then reads -1.
        if (presenter.getCurrentTransportItemId() != null) {
            outState.putInt(CURRENT_TRANSPORT_ITEM_ID_KEY, presenter.getCurrentTransportItemId());
        }

        outState.putInt(LIST_ID_KEY, presenter.getListId());
        outState.putInt(ACTION_ID_KEY, presenter.getActionId());
        outState.putString(PS_KEY, presenter.getPs());
        outState.putString(MT_KEY, presenter.getMt());
        outState.putSerializable(COMMISSION_TYPE_KEY, presenter.getCommissionType());
        outState.putBoolean(OPENED_FROM_COMMISSION_LISTS_ACTIVITY_KEY, openedFromCommissionListsActivity);
        outState.putString(FILTER_SEARCH_STRING_KEY, presenter.getSearchString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void startUploadService(int listId, Integer actionId, Integer documentId) {
        // The loading bar is shown before the service starts. The extras use upper-case literal
        // keys and ask for the document to be deleted together with the list.
        setLoadingBarVisible(true);
        Intent intent = new Intent(this, UploadService.class);
        intent.putExtra("LIST ID", listId);
        intent.putExtra("ACTION ID", actionId);
        intent.putExtra("DOCUMENT ID", documentId);
        intent.putExtra("delete document with list", true);
        startService(intent);
    }

    /**
     * Open CommissioningListsActivity if commission type is new, go back if it is old
     */
    @Override
    public void onUploadCompleted(String ps, String mt, String actionId, CommissionType commissionType) {
        // NEW starts CommissioningListsActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
        // instance in the task is brought forward and the activities above it are closed. OLD just
        // goes back. Any other type does nothing.
        if (commissionType == CommissionType.NEW) {
            Intent commissioningListsIntent = new Intent(this, CommissioningListsActivity.class);
            commissioningListsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            commissioningListsIntent.putExtra("action code out", actionId);
            commissioningListsIntent.putExtra("PS", ps);
            commissioningListsIntent.putExtra("MT", mt);
            startActivity(commissioningListsIntent);
        } else if (commissionType == CommissionType.OLD) {
            onBackPressed();
        }
    }

    private void showConfirmAlertDialog(DialogType dialogType) {
        // Title and icon are picked by dialog type. The positive button runs the matching
        // presenter action, upload or print, and the negative button does nothing.
        String title = "";
        int icon = 0;
        switch (dialogType) {
            case UPLOAD:
                title = getResources().getString(R.string.dialog_question_upload_list);
                icon = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppUploadListIconOnBackgroundColor);
                break;
            case PRINT:
                title = getResources().getString(R.string.dialog_question_print_comparison);
                icon = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppPrintIcon);
                break;
        }
        BarAppDialogFragment.Builder builder = new BarAppDialogFragment.Builder().setTitle(title).setIcon(icon);
        BarAppDialogFragment dialogFragment = builder.confirmDialogTemplate(this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
            @Override
            public void onPositiveButtonClickListener() {
                switch (dialogType) {
                    case UPLOAD:
                        presenter.uploadDocument();
                        break;
                    case PRINT:
                        presenter.printComparison(getAppVersion());
                        break;
                }
            }

            @Override
            public void onNegativeButtonClickListener() {
                // Nothing to do
            }
        }).build();
        dialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void onButtonConfirm(String input, TypeOfSearch typeOfSearch) {
        // Both confirmation routes apply the typed input as the list filter; the search type is
        // ignored.
        presenter.setSearchStringThenRefresh(input);
    }

    @Override
    public void onKeyboardConfirm(String input, TypeOfSearch typeOfSearch) {
        presenter.setSearchStringThenRefresh(input);
    }

    @Override
    public void onCameraScan(TypeOfSearch typeOfSearch) {
        // not implemented
    }

    private void showSearchByNameOrCode() {
        // The dialog opens with the remove-filter button's text already filled in, since that
        // button holds the active filter.
        BarAppSearchDialogFragment.newInstance(TypeOfSearch.FULL, this.getResources().getString(R.string.search_dialog_msg_all), false, binding.activityCompareDocumentRemoveFilterButton.getText().toString()).showSingleInstanceInActivity(getSupportFragmentManager());
    }

    private void highlightSortRow(boolean isAsc, int selectedColor, TextView textView, ImageView imageView) {
        // The icon is tinted with the same color as the highlighted column text.
        textView.setTextColor(selectedColor);
        imageView.setColorFilter(selectedColor);
        if (isAsc) {
            imageView.setImageResource(R.drawable.ic_sort_small_big);
        } else {
            imageView.setImageResource(R.drawable.ic_sort_big_small);
        }
        imageView.setVisibility(View.VISIBLE);
    }

    private void processIntentData() {
        Intent intent = getIntent();
        // Defaults to true, so callers that send no flag get a load on the first resume.
        isReloadNeeded = intent.getBooleanExtra(IS_RELOAD_NEEDED, true);
    }

    /**
     * Selects both the confirmation text and icon and the action run on confirm.
     */
    private enum DialogType {
        UPLOAD, PRINT
    }
}
