/*
 * Shows the scanned entries of one list and hands loading, filtering, sorting and deletion to a
 * ScanningsListPresenter, which pushes results back through the view methods such as
 * populateScanningList, setFilterButton and selectSortingRow. Intent extras written by start()
 * give the list id, whether the screen was opened from the scanning activity, whether it is a
 * document list, and an action code. The presenter is attached in onStart and released in onStop,
 * and click listeners are set in onResume and cleared in onPause. onResume reloads list data
 * unless the activity is coming back from the camera scanner. Filter, sort, changed flag,
 * article-not-found flag and scroll position are saved in onSaveInstanceState and restored in
 * onCreate.
 */
package hr.obnorix.barapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.ScanningListAdapter;
import hr.obnorix.barapp.databinding.ActivityScanningsListBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppSearchDialogFragment;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.model.mvp.interfaces.IfcScanningsListView;
import hr.obnorix.barapp.model.mvp.presenters.ScanningsListPresenter;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Aktivnost prikazuje listu skeniranih artikala za određeni dokumet.
 */
public class ScanningListActivity extends BaseScanningActivity implements IfcScanningsListView,
        BarAppSearchDialogFragment.IfcBarAppSearchDialogListener {

    /**
     * Public intent extra keys written by start() and read in onCreate; DOCUMENT_LIST and
     * ACTION_CODE are also written into the saved state.
     */
    public static final String LIST_ID = "list_id_scannings_list";
    public static final String STARTED_FROM_SCANNING_ACTIVITY = "started from scanning activity";
    public static final String ACTION_CODE = "action code";
    public static final String DOCUMENT_LIST = "document list";
    /**
     * Private bundle keys used only by onSaveInstanceState and the restore branch of onCreate.
     */
    private static final String FILTER_KEY = "filter";
    private static final String TYPE_OF_SEARCH_KEY = "type of filter";
    private static final String SORT_KEY = "sort by key";
    private static final String LIST_CHANGED_KEY = "list changed key";
    private static final String ONLY_SCANNING_WITH_ARTICLE_NOT_FOUND_KEY = "only article not found";
    private static final String POSITION_IN_RECYCLER_VIEW_KEY = "position in recycler view";
    /**
     * Maksimalna širina naziva liste (u dp) kada je vidljiv pomoćni gumb za lokalno filtriranje.
     */
    private static final int MAX_LIST_NAME_DPS_WIDTH_WITH_FILTER_BUTTON_VISIBLE = 180;
    /**
     * Scale of the density of screen defined in resources.
     * <p>
     * The map from density independent pixels to actual pixels is given by:<br/>
     * pixels = dips * {@link #mDensityScale} + 0.5f;
     */
    private float mDensityScale;
    /**
     * First visible adapter position saved before recreation; populateScanningList applies it
     * once, while mOrientationChanged is true.
     */
    private int mPositionBeforeRotation = -1;// initial negative value is invalid position
    private int mActionCode = -1;// no action or invalid action
    /**
     * Set only when onCreate receives a saved state and cleared after the first
     * populateScanningList, so later reloads do not jump back to the old scroll position.
     */
    private boolean mOrientationChanged = false;
    /**
     * Set by onCameraScan so that the next onResume skips the reset and reload; onResume clears it
     * every time, so only one resume is skipped.
     */
    private boolean mCameraScannerOpened = false;
    /**
     * Comes from the DOCUMENT_LIST extra; it triggers the fetch-then-check on a fresh launch and
     * is passed to the sign list screen under two keys.
     */
    private boolean mIsDocumentList = false;
    /**
     * Remembers the search type chosen in the dialog so that manageScanningResult can apply it to
     * a camera result; BY_CODE also requires the result to be numeric.
     */
    private TypeOfSearch mSelectedTypeOfSearch = TypeOfSearch.FULL;
    private ScanningsListPresenter mPresenter;
    private ActivityScanningsListBinding mBinding;
    private ScanningListAdapter mScanningListAdapter;

    /**
     * The checkDocument argument is stored under DOCUMENT_LIST and becomes mIsDocumentList in the
     * new activity.
     */
    public static void start(Context context, int listId, boolean startedFromScanningActivity,
            boolean checkDocument, int actionCode) {
        Intent intent = new Intent(context, ScanningListActivity.class);
        intent.putExtra(LIST_ID, listId);
        intent.putExtra(STARTED_FROM_SCANNING_ACTIVITY, startedFromScanningActivity);
        intent.putExtra(DOCUMENT_LIST, checkDocument);
        intent.putExtra(ACTION_CODE, actionCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scannings_list);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Density is kept so setFilterButton can convert its dp width limit to pixels.
        mDensityScale = displayMetrics.density;

        mBinding = ActivityScanningsListBinding.inflate(getLayoutInflater());
        // Render layout
        setContentView(mBinding.getRoot());

        mIsDocumentList = getIntent().getBooleanExtra(DOCUMENT_LIST, false);
        // -1 is the default when the extra is missing, and it means no action.
        mActionCode = getIntent().getIntExtra(ACTION_CODE, -1);//de fault -1 no action

        // Every row has the same layout, and LinearLayoutManager gives a plain vertical list.
        mBinding.scanningListRecyclerView.setHasFixedSize(true);
        mBinding.scanningListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, ScanningsListPresenter.class, 1);
        // The list id, action code and started-from-scanning flag come from the intent, not the
        // saved state, so they are pushed to the presenter on every creation, including
        // recreation.
        int listId = getIntent().getIntExtra(LIST_ID, -1);
        mPresenter.setListId(listId);
        mPresenter.setActionCode(getIntent().getIntExtra(ACTION_CODE, -1));
        mPresenter.setStaredFromScanningActivity(getIntent().getBooleanExtra(STARTED_FROM_SCANNING_ACTIVITY, false));

        // If this activity was recreated with a saved state (e.g. after screen rotation).
        if (savedInstanceState != null) {
            // Marks the recreation so that the first populateScanningList scrolls back to the
            // saved position.
            mOrientationChanged = true;
            TypeOfSearch typeOfSearchToRestore = (TypeOfSearch) savedInstanceState.getSerializable(TYPE_OF_SEARCH_KEY);
            String filterToRestore = savedInstanceState.getString(FILTER_KEY);
            mPresenter.setFilter(filterToRestore, typeOfSearchToRestore);

            SortType sortType = (SortType) savedInstanceState.getSerializable(SORT_KEY);
            // Restore the previous sort type without reloading the data.
            mPresenter.sortBy(sortType, false/*shouldLoadScanningData*/);

            boolean listChanged = savedInstanceState.getBoolean(LIST_CHANGED_KEY);
            mPresenter.setListChanged(listChanged);

            // Inicijaliziranje filtriranja liste svih skeniranja na one s entitetima bez definiranih
            // entiteta artikala.
            boolean onlyScanningWithArticleNotFound = savedInstanceState.getBoolean(
                    ONLY_SCANNING_WITH_ARTICLE_NOT_FOUND_KEY);
            mPresenter.setOnlyScanningsWithArticleNotFound(onlyScanningWithArticleNotFound);

            // Defaults to 0 because onSaveInstanceState writes the position only when the list had
            // visible children; with 0 the list scrolls to the top.
            mPositionBeforeRotation = savedInstanceState.getInt(POSITION_IN_RECYCLER_VIEW_KEY, 0);
        } else if (mIsDocumentList) {
            // Only a fresh launch of a document list loads the data and checks the document, so a
            // rotation does not repeat the check; the app version comes from the base activity.
            mPresenter.getScanListDataThenCheckDocument(super.getAppVersion());
        }

        // The adapter starts empty and is filled when the presenter calls populateScanningList.
        mScanningListAdapter = new ScanningListAdapter(new ArrayList<>(),
                getResources().getString(R.string.scannings_list_comment_label),
                getResources().getDisplayMetrics());
        mBinding.scanningListRecyclerView.setAdapter(mScanningListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scanning_list_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The three search items only open the dialog with a title and search type; the filter is
        // applied later through onButtonConfirm, onKeyboardConfirm or a camera result.
        if (id == R.id.actionSearchAll) {
            showSearchDialog(getResources().getString(R.string.search_dialog_msg_all), TypeOfSearch.FULL);
        } else if (id == R.id.actionSearchByCode) {
            showSearchDialog(getResources().getString(R.string.search_dialog_msg_by_code), TypeOfSearch.BY_CODE);
        } else if (id == R.id.actionSearchByName) {
            showSearchDialog(getResources().getString(R.string.search_dialog_msg_by_name), TypeOfSearch.BY_NAME);
        } else if (id == R.id.actionFilterArticleNotFound) {// Filtriranje liste na entitete za koje artikl nije pronađen.
            // The flag is set before the reload so that the presenter loads only the scannings
            // whose article was not found; the flag is also saved across recreation.
            mPresenter.setOnlyScanningsWithArticleNotFound(true);
            mPresenter.loadListData();
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Every item, including an unknown id, returns true and so consumes the selection.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The view is attached before subscriptions start, so presenter callbacks have a view to
        // reach; releasePresenters in onStop undoes this.
        attachViewToPresenters(this, mPresenter);

        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // Initialize event listeners
        if (mPresenter.isStaredFromScanningActivity()) {
            mBinding.addScanningButton.setOnClickListener(view -> mPresenter.openExistingScanningActivity(-1));
        } else {
            mBinding.addScanningButton.setOnClickListener(view -> mPresenter.openScanningActivity(-1));
        }
        addTooltipOrToastOnLongPress(mBinding.addScanningButton, R.string.info_add_new_scanning_button);

        mBinding.openSignListActivityButton.setOnClickListener(view -> mPresenter.openSignListActivity());
        addTooltipOrToastOnLongPress(mBinding.openSignListActivityButton, R.string.info_sign_list_button);

        // Each header click sorts with a reload, unlike the restore in onCreate, which passes
        // false.
        mBinding.scanningListSortRow.headerRbr.setOnClickListener(view -> mPresenter.sortBy(SortType.BY_RBR, true));
        mBinding.scanningListSortRow.headerName.setOnClickListener(view -> mPresenter.sortBy(SortType.BY_NAME, true));
        mBinding.scanningListSortRow.headerCode.setOnClickListener(view -> mPresenter.sortBy(SortType.BY_CODE, true));
        mBinding.scanningListSortRow.headerQuantity.setOnClickListener(
                view -> mPresenter.sortBy(SortType.BY_QUANTITY, true));
        // Removing the filter resets it to an empty FULL search, reloads the scannings and hides
        // the filter layout at once, without waiting for setFilterButton.
        mBinding.removeFilterButton.setOnClickListener(view -> {
            mPresenter.setFilter("", TypeOfSearch.FULL);
            mPresenter.loadScanningData();
            mBinding.removeFilterButtonLayout.setVisibility(View.GONE);
        });

        // When resuming from the camera scanner, the selected scanning and the list are not reset,
        // because manageScanningResult applies the scan as a filter instead.
        if (!mCameraScannerOpened) {
            mPresenter.setSelectedScanningId(-1);
            mPresenter.loadListData();
        }
        mCameraScannerOpened = false;

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Click and long-click listeners are removed here and set again on each onResume, so no
        // handler fires while the activity is paused.
        mBinding.addScanningButton.setOnClickListener(null);
        mBinding.addScanningButton.setOnLongClickListener(null);
        mBinding.openSignListActivityButton.setOnClickListener(null);
        mBinding.openSignListActivityButton.setOnLongClickListener(null);

        mBinding.scanningListSortRow.headerRbr.setOnClickListener(null);
        mBinding.scanningListSortRow.headerName.setOnClickListener(null);
        mBinding.scanningListSortRow.headerCode.setOnClickListener(null);
        mBinding.scanningListSortRow.headerQuantity.setOnClickListener(null);
        mBinding.removeFilterButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Pairs with attachViewToPresenters in onStart.
        releasePresenters(mPresenter);

        super.onStop();
    }

    @Override
    public void setPartnerName(String partnerName) {
        // A null or empty name hides the partner row rather than showing a blank one.
        if (partnerName != null && !StringUtils.isEmpty(partnerName)) {
            mBinding.scanningListPartnerName.setVisibility(View.VISIBLE);
            mBinding.scanningListPartnerName.setText(partnerName);
        } else {
            mBinding.scanningListPartnerName.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListName(String listName) {
        mBinding.listName.setText(listName);
    }

    @Override
    public void populateScanningList(List<ScanListItemDb> scanners) {
        mScanningListAdapter.updateList(scanners);
        if (mOrientationChanged) {
            // Restores the scroll position only once, after the first list update following
            // recreation.
            mBinding.scanningListRecyclerView.scrollToPosition(mPositionBeforeRotation);
            mOrientationChanged = false;
        }
    }

    @Override
    public void clearScanningList() {
        mScanningListAdapter.clear();
    }

    @Override
    public void showDeleteDialog(int position) {
        // The title shows the position, while deleteScanning takes no argument, so the presenter
        // must already hold the scanning to delete; Cancel does nothing.
        new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.dialog_question_delete_scenning_number, position))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppDeleteIcon))
                .confirmDialogTemplate(this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        mPresenter.deleteScanning();
                    }

                    @Override
                    public void onNegativeButtonClickListener() {

                    }
                })
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void selectSortingRow(SortType selectedSortType) {
        // Every header is first reset to the secondary color with its arrow hidden, then only the
        // header matching getSortParent() is highlighted.
        int secondaryTextColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor);
        int primaryTextColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor);

        mBinding.scanningListSortRow.headerRbrTextView.setTextColor(secondaryTextColor);
        mBinding.scanningListSortRow.headerRbrImage.setVisibility(View.INVISIBLE);

        mBinding.scanningListSortRow.headerNameTextView.setTextColor(secondaryTextColor);
        mBinding.scanningListSortRow.headerNameImage.setVisibility(View.INVISIBLE);

        mBinding.scanningListSortRow.headerCodeTextView.setTextColor(secondaryTextColor);
        mBinding.scanningListSortRow.headerCodeImage.setVisibility(View.INVISIBLE);

        mBinding.scanningListSortRow.headerQuantityTextView.setTextColor(secondaryTextColor);
        mBinding.scanningListSortRow.headerQuantityImage.setVisibility(View.INVISIBLE);

        // Ascending and descending types share a parent, so, for example, BY_NAME_DESC lights the
        // name header with the big-to-small icon, and any other BY_NAME child gets small-to-big.
        switch (selectedSortType.getSortParent()) {
            case BY_RBR:
                mBinding.scanningListSortRow.headerRbrTextView.setTextColor(primaryTextColor);
                mBinding.scanningListSortRow.headerRbrImage.setColorFilter(primaryTextColor);

                if (selectedSortType == SortType.BY_RBR_DESC) {
                    mBinding.scanningListSortRow.headerRbrImage.setImageResource(R.drawable.ic_sort_big_small);
                } else {
                    mBinding.scanningListSortRow.headerRbrImage.setImageResource(R.drawable.ic_sort_small_big);
                }
                mBinding.scanningListSortRow.headerRbrImage.setVisibility(View.VISIBLE);
                break;
            case BY_NAME:
                mBinding.scanningListSortRow.headerNameTextView.setTextColor(primaryTextColor);
                mBinding.scanningListSortRow.headerNameImage.setColorFilter(primaryTextColor);

                if (selectedSortType == SortType.BY_NAME_DESC) {
                    mBinding.scanningListSortRow.headerNameImage.setImageResource(R.drawable.ic_sort_big_small);
                } else {
                    mBinding.scanningListSortRow.headerNameImage.setImageResource(R.drawable.ic_sort_small_big);
                }
                mBinding.scanningListSortRow.headerNameImage.setVisibility(View.VISIBLE);
                break;
            case BY_CODE:
                mBinding.scanningListSortRow.headerCodeTextView.setTextColor(primaryTextColor);
                mBinding.scanningListSortRow.headerCodeImage.setColorFilter(primaryTextColor);

                if (selectedSortType == SortType.BY_CODE_DESC) {
                    mBinding.scanningListSortRow.headerCodeImage.setImageResource(R.drawable.ic_sort_big_small);
                } else {
                    mBinding.scanningListSortRow.headerCodeImage.setImageResource(R.drawable.ic_sort_small_big);
                }
                mBinding.scanningListSortRow.headerCodeImage.setVisibility(View.VISIBLE);
                break;
            case BY_QUANTITY:
                mBinding.scanningListSortRow.headerQuantityTextView.setTextColor(primaryTextColor);
                mBinding.scanningListSortRow.headerQuantityImage.setColorFilter(primaryTextColor);

                if (selectedSortType == SortType.BY_QUANTITY_DESC) {
                    mBinding.scanningListSortRow.headerQuantityImage.setImageResource(R.drawable.ic_sort_big_small);
                } else {
                    mBinding.scanningListSortRow.headerQuantityImage.setImageResource(R.drawable.ic_sort_small_big);
                }
                mBinding.scanningListSortRow.headerQuantityImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Postavljanje pomoćnog teksta za gumb za lokalno filtriranje ovisno o postavkama filtra na listi entiteta.
     * U slučaju da je filter aktivan ograničava se širina naziva liste kako bi gumb za filter bio vidljiv.
     *
     * @param filterLabel - tekst za filter vidljiv korisniku
     */
    @Override
    public void setFilterButton(String filterLabel, boolean filterEnabled) {
        // The label is set in both branches, so a hidden button still carries the latest text.
        mBinding.removeFilterButton.setText(filterLabel);
        if (filterEnabled) {
            mBinding.removeFilterButtonLayout.setVisibility(View.VISIBLE);
            // Postavljamo maksimalnu širinu komponente za prikaz naziva liste kako bi smo omogučiti gumbu za filtriranje
            // maksimalnu moguću širinu bez da se gumb preklapa sa komponentom za prikaz naziva liste na uređaju.
            // Multiply the size value by the scaling factor.
            mBinding.listName.getLayoutParams().width = (int) (MAX_LIST_NAME_DPS_WIDTH_WITH_FILTER_BUTTON_VISIBLE
                    * mDensityScale + 0.5f);
        } else {
            mBinding.removeFilterButtonLayout.setVisibility(View.GONE);
            // Without a filter the list name takes its natural width again.
            mBinding.listName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The list name must be re-layed out to reflect the changes in layout parameters.
        mBinding.listName.requestLayout();
    }

    @Override
    public void setNumberOfEntries(String numberOfEntries) {
        // The localized label and the value are joined with a single space, and setTotalQuantity
        // builds its text the same way.
        String actualText = getResources().getString(R.string.scannings_list_broj_zapisa_prazno) + " "
                + numberOfEntries;
        mBinding.numberOfItems.setText(actualText);
    }

    @Override
    public void setTotalQuantity(String totalQuantity) {
        String actualText = getResources().getString(R.string.scannings_list_ukupna_kolicina_prazno) + " "
                + totalQuantity;
        mBinding.totalQuantity.setText(actualText);
    }

    @Override
    public void openExistingScanningActivity(int rbr, int listId) {
        Intent scanningActivityIntent = new Intent(this, ScanningActivity.class);
        scanningActivityIntent.putExtra("listId", listId);
        scanningActivityIntent.putExtra("position in list", rbr);
        scanningActivityIntent.putExtra("list changed", mPresenter.getListChanged());
        // The changed flag is cleared before onBackPressed below; otherwise onBackPressed would
        // see it still set and call this method again instead of closing the screen.
        mPresenter.setListChanged(false);
        // REORDER_TO_FRONT brings an existing scanning activity forward instead of stacking a new
        // one.
        scanningActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(scanningActivityIntent);
        onBackPressed(); // close this activity
    }

    @Override
    public void openScanningActivity(int rbr, int listId) {
        Intent scanningActivityIntent = new Intent(this, ScanningActivity.class);
        scanningActivityIntent.putExtra("listId", listId);
        scanningActivityIntent.putExtra("position in list", rbr);
        scanningActivityIntent.putExtra("list changed", mPresenter.getListChanged());
        // CLEAR_TOP removes any activities above an existing scanning activity in the task; the
        // changed flag is sent but not cleared here.
        scanningActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(scanningActivityIntent);
    }

    @Override
    public void openSignListActivity(int listId) {
        Intent signListActivityIntent = new Intent(this, SignListActivity.class);
        signListActivityIntent.putExtra("list id", listId);
        // The sign list screen gets the caller's class name, the document flag under two keys and
        // the action code received at launch.
        signListActivityIntent.putExtra("previous activity", getClass().getName());
        signListActivityIntent.putExtra("start upload on close", mIsDocumentList);
        signListActivityIntent.putExtra("is document list", mIsDocumentList);
        signListActivityIntent.putExtra("action code", mActionCode);
        startActivity(signListActivityIntent);
    }

    @Override
    public void setLoadingBarVisible(boolean status) {
        if (status) {
            mBinding.scanningListLoadingBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.scanningListLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the list changed and this screen was opened from the scanning activity, Back hands
        // the change to that screen, which clears the flag and then closes this one through the
        // else branch.
        if (mPresenter.getListChanged() && mPresenter.isStaredFromScanningActivity()) {
            openExistingScanningActivity(-1, mPresenter.getListId());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Spremanje filtera, metode sortiranja i statusa da li je lista ažurirana, za bolje korisničko iskustvo
        // sa postavljenim filterom nakon promjena orijentacije ekrana.
        outState.putString(FILTER_KEY, mPresenter.getFilter());
        outState.putSerializable(TYPE_OF_SEARCH_KEY, mPresenter.getTypeOfSearch());
        outState.putSerializable(SORT_KEY, mPresenter.getSortBy());
        outState.putBoolean(LIST_CHANGED_KEY, mPresenter.getListChanged());
        outState.putBoolean(ONLY_SCANNING_WITH_ARTICLE_NOT_FOUND_KEY,
                mPresenter.getOnlyScanningsWithArticleNotFound());
        outState.putBoolean(DOCUMENT_LIST, mIsDocumentList);
        outState.putInt(ACTION_CODE, mActionCode);
        // The position is saved only when the list shows children; the cast relies on the
        // LinearLayoutManager set in onCreate.
        if (mBinding.scanningListRecyclerView.getLayoutManager() != null
                && mBinding.scanningListRecyclerView.getLayoutManager().getChildCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.scanningListRecyclerView
                    .getLayoutManager();
            outState.putInt(POSITION_IN_RECYCLER_VIEW_KEY, layoutManager.findFirstVisibleItemPosition());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate has created the adapter.
        if (mScanningListAdapter != null) {
            mScanningListAdapter.removeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onCameraScan(TypeOfSearch typeOfSearch) {
        // The flag is set before the camera starts so the next onResume keeps the current list
        // instead of reloading it.
        mCameraScannerOpened = true;
        mSelectedTypeOfSearch = typeOfSearch;
        initCameraScanning();
    }

    @Override
    public void onButtonConfirm(String message, TypeOfSearch typeOfSearch) {
        // Button and keyboard confirmation both go through setFilter, so the two paths filter the
        // same way.
        setFilter(message, typeOfSearch);
    }

    @Override
    public void onKeyboardConfirm(String message, TypeOfSearch typeOfSearch) {
        setFilter(message, typeOfSearch);
    }

    @Override
    public void manageScanningResult(String scanningResult) {
        // Prikazuje upozorenje ako barkod koji se želi pretraživati nije numerički. Upozorenje se prikazuje kada je
        // odabrana pretraga po barkodu (BY_CODE).
        if (mSelectedTypeOfSearch == TypeOfSearch.BY_CODE && !StringUtils.isNumeric(scanningResult)) {
            showToast(getResources().getString(R.string.warning_unsupported_barcode), ViewUtils.CustomToastColor.RED);
            playErrorSound(); // only if warning toast appears
        } else {
            mPresenter.setFilter(scanningResult, mSelectedTypeOfSearch);
            mPresenter.loadScanningData();
            super.playSuccessSound();
        }
        // The keyboard is hidden whether the scan was accepted or rejected.
        hideSoftKeyboard(this);
    }

    private void showSearchDialog(String title, TypeOfSearch typeOfSearch) {
        //postavljanje trenutne vrijednosti mSelectedTypeOfSearch, potrebno za kontroliranje rezultata skeniranja
        mSelectedTypeOfSearch = typeOfSearch;

        BarAppSearchDialogFragment.newInstance(typeOfSearch, title, false)
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    private void setFilter(String filter, TypeOfSearch searchType) {
        // Postavljanje posljednjeg zadanog filtera posljednje poziva dijaloga za pretragu podataka.
        mPresenter.setFilter(filter, searchType);
        // The filter only takes effect after this reload; setting it alone changes nothing on
        // screen.
        mPresenter.loadScanningData();
    }
}
