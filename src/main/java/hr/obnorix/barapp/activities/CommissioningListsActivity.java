/*
 * Runs the screen that lists open commission documents as a sortable table. From it the user can
 * pick a document and load more by a typed, scanned or chosen ID. It also runs list actions:
 * signing, commenting, comparing, deleting, confirming quantities, merging and uploading. Nearly
 * every input is passed to a CommissioningListsPresenter, which calls back through the view
 * interface to redraw rows, toggle menu items, show dialogs or start other activities. The
 * presenter holds the selected document id (-1 when none), while the activity keeps the inflated
 * rows so it can recolour them. Listeners live from onResume to onPause and the presenter link
 * from onStart to onStop; sort, selection, comment target and input type survive recreation
 * through the saved bundle.
 */
package hr.obnorix.barapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.PrintingListAdapter;
import hr.obnorix.barapp.databinding.ActivityCommissioningListsBinding;
import hr.obnorix.barapp.fragments.CommissionDocumentScanningFragment;
import hr.obnorix.barapp.fragments.CommissionDocumentScanningListFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.CommissionDocumentsDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.originalnumber.CommissionOriginalNumberDialogFragment;
import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.entites.PrintingOptions;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissioningListsView;
import hr.obnorix.barapp.model.mvp.presenters.CommissioningListsPresenter;
import hr.obnorix.barapp.services.UploadService;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.BarAppConstants;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the presenter's view callbacks and the result callback of the document-picking
 * dialog, and receives barcodes through manageScanningResult.
 */
public class CommissioningListsActivity extends BaseScanningActivity implements IfcCommissioningListsView, CommissionDocumentsDialogFragment.IfcCommissionDocumentsDialogResult {

    /**
     * Bundle keys; each value written under one of these in onSaveInstanceState is read back under
     * the same key in onCreate, so renaming only one side loses that value on recreation.
     */
    private static final String SORT_KEY = "sort by key";
    private static final String SELECTED_LIST_ID_FOR_COMMENT_KEY = "selected list id for comment key";
    private static final String SELECTED_DOCUMENT_ID_KEY = "selected document id key";
    private static final String IS_ALPHANUMERIC_INPUT_TYPE_KEY = "is alphanumeric input type key";
    /**
     * Tag under which the documents picker is shown through the support fragment manager.
     */
    private static final String DOCUMENTS_FRAGMENT_DIALOG_TAG = "hr.obnorix.barapp.fragments.dialogs.CommissionDocumentsDialogFragment";

    private ActivityCommissioningListsBinding mBinding;

    /**
     * Rows currently in the table, in the order added; refreshTable clears it together with the
     * table views, and selectRow and onDestroy walk it, so every row added to the table must also
     * be appended here.
     */
    private final List<TableRow> mTableRows = new ArrayList<>();

    private CommissioningListsPresenter mPresenter;
    /**
     * List id the comment screen was opened for, -1 until one is started; it is a saved field so
     * the returned comment still reaches the right list if the activity was recreated meanwhile.
     */
    private int mSelectedListIdForComment = -1;
    /**
     * Pairs of display text and abbreviation for the printing spinner, built once in onCreate from
     * resource arrays chosen by action code.
     */
    private List<PrintingOptions> mPrintingOptionsList;

    /**
     * Wraps the popup's menu so item icons are forced to show; the popup supplies the menu and the
     * item click listener.
     */
    private MenuPopupHelper mMenuPopupHelper;
    private PopupMenu mListActionsPopup;
    private String mCommissionTypeName;

    /**
     * Read by onCreateOptionsMenu, so a change only takes effect after invalidateOptionsMenu, as
     * setMergeButtonVisibility does.
     */
    private boolean mIsMergeButtonVisible = false;
    /**
     * Set by a volume-up press in camera scanner mode so the next onResume skips its table
     * refresh; onResume clears it again.
     */
    private boolean mCameraScannerOpened = false;
    /**
     * Records that the ID field was switched to text input, so the switch can be redone after
     * recreation.
     */
    private boolean mIsAlphanumericInputType = false;

    /**
     * Confirmation dialogs raised by showAlertDialog; UPLOAD and UPLOAD_CHECK_SIGNATURE share
     * title and icon but run different presenter actions on confirm.
     */
    private enum DialogType {
        DELETE, UPLOAD, UPLOAD_CHECK_SIGNATURE, MERGE_ALL, CONFIRM_QUANTITIES
    }

    /**
     * Builds the binding, gets the presenter and reads the commission context from the intent.
     * Then it adjusts the headers, builds printing options and the actions popup, and restores
     * saved state or asks the presenter for the ID input type. The intent must carry the action
     * code, since it is compared with equals directly.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityCommissioningListsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mPresenter = presenterManager
                .presenterInstance(savedInstanceState, this, CommissioningListsPresenter.class, 1);

        final Intent startingIntent = getIntent();
        final String actionCode = startingIntent.getStringExtra("action code out");

        final String commissionMerkantilPs = startingIntent.getStringExtra("PS");
        final String commissionMt = startingIntent.getStringExtra("MT");
        mCommissionTypeName = startingIntent.getStringExtra("commission type name");
        final boolean isMatSource = LocalSettings.getInstance().getWebServiceSourceOfData().equals(BarAppConstants.MAT);

        // A null or empty type name leaves the default title in place.
        if (!StringUtils.isEmpty(mCommissionTypeName))
            setTitle(mCommissionTypeName);

        // Setting the appropriate column header to make it appear in the table
        if (isMatSource && actionCode.equals(BarAppConstants.C_DOC_IN_MAT)) {
            // With the MAT data source and this action code, the VD/number column is swapped for
            // the partner column.
            mBinding.commissionsListsTableHeader.headerVdNum.setVisibility(View.GONE);
            mBinding.commissionsListsTableHeader.headerPartner.setVisibility(View.VISIBLE);
        }

        // setting table header for the VD/partner header type
        final String intentHeaderType = getIntent().getStringExtra("header type");
        // Runs after the MAT check, so it can show the VD/number column again even if that check
        // hid it; it also hides id and date. addRow copies each header's visibility to its cell,
        // so these settings decide the columns of every row.
        if (intentHeaderType != null && intentHeaderType.equals(BarAppConstants.COMMISSION_LISTS_HEADER_TYPE.VD_PARTNER.toString())) {
            mBinding.commissionsListsTableHeader.headerId.setVisibility(View.GONE);
            mBinding.commissionsListsTableHeader.headerDate.setVisibility(View.GONE);
            mBinding.commissionsListsTableHeader.headerVdNum.setVisibility(View.VISIBLE);
            mBinding.commissionsListsTableHeader.headerPartner.setVisibility(View.VISIBLE);
        }

        // Given to the presenter before the sort restore and input-type load below, so those run
        // with the commission context already set.
        mPresenter.setCommissionInfo(actionCode, commissionMerkantilPs, commissionMt);

        mPrintingOptionsList = new ArrayList<>();

        int abbreviationOptions = R.array.commission_list_print_options_abbreviations;
        int textOptions = R.array.commission_list_print_options_text;

        // Warehouse-delivery documents get their own printing option arrays and a different hint
        // for the ID field.
        if (actionCode.equals(BarAppConstants.C_DOC_SKL_TRS)) {
            abbreviationOptions = R.array.commission_list_print_options_abbreviations_warehouse_delivery;
            textOptions = R.array.commission_list_print_options_text_warehouse_delivery;
            mBinding.documentIdInputLayout.setHint(getResources().getString(R.string.commissioning_lists_document_id_num_hint));
        }

        // Pairs the two arrays index by index, bounded by the abbreviation array's length, so the
        // text array needs at least as many entries; abbreviations {A, B} with texts {Alpha, Beta}
        // give (Alpha, A) then (Beta, B).
        for (int i = 0; i < getResources().getStringArray(abbreviationOptions).length; i++) {
            mPrintingOptionsList.add(new PrintingOptions(getResources().getStringArray(textOptions)[i], getResources().getStringArray(abbreviationOptions)[i]));
        }

        mListActionsPopup = new PopupMenu(this, mBinding.moreListActionsButton);
        // The cast relies on the popup's menu being a MenuBuilder; the helper is anchored to the
        // same button as the popup.
        mMenuPopupHelper = new MenuPopupHelper(this, (MenuBuilder) mListActionsPopup.getMenu(), mBinding.moreListActionsButton);
        mMenuPopupHelper.setForceShowIcon(true);

        mListActionsPopup.getMenuInflater().inflate(R.menu.commission_list_actions_dropdown_menu, mListActionsPopup.getMenu());

        // On recreation the saved sort, selection, comment target and input type are restored;
        // sortBy gets false here, where header clicks pass true.
        if (savedInstanceState != null) {
            mPresenter.sortBy((SortType) savedInstanceState.getSerializable(SORT_KEY), false);
            mSelectedListIdForComment = savedInstanceState.getInt(SELECTED_LIST_ID_FOR_COMMENT_KEY, -1);
            // -1 is the no-selection value, also checked after signing.
            mPresenter.setSelectedDocumentId(savedInstanceState.getInt(SELECTED_DOCUMENT_ID_KEY, -1));
            mIsAlphanumericInputType = savedInstanceState.getBoolean(IS_ALPHANUMERIC_INPUT_TYPE_KEY);

            // The flag alone does not change the field, so the text input type and partner hint
            // are reapplied.
            if (mIsAlphanumericInputType) {
                changeToAlphanumericInputType();
            }

        } else {
            // On a fresh start the presenter decides the input type; changeToAlphanumericInputType
            // is the view callback that switches the field.
            mPresenter.loadCommissionDocumentIdInputType();
        }
    }

    /**
     * Attaches this view to the presenter before its subscriptions start; onStop releases it, so
     * both run on every start/stop cycle.
     */
    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    /**
     * Installs all listeners, each removed again in onPause. Then it rebuilds the table, unless
     * this resume follows a volume-up press in camera mode.
     */
    @Override
    protected void onResume() {
        mBinding.showAllDocumentsButton.setOnClickListener(view -> {
            hideSoftKeyboard(this);
            // The typed text is passed as is, empty included.
            mPresenter.fetchDocuments(getAppVersion(), Objects.requireNonNull(mBinding.documentIdText.getText()).toString());
        });

        mBinding.documentIdConfirmButton.setOnClickListener(view -> {
            final String documentId = Objects.requireNonNull(mBinding.documentIdText.getText()).toString();

            // commons-lang3 isNumeric accepts only digits, so an empty field, a sign or a decimal
            // point gives the toast, while "1042" is fetched as a one-element list.
            if (StringUtils.isNumeric(documentId)) {
                List<String> documentIdList = new ArrayList<>();
                documentIdList.add(documentId);
                // The second argument is false for typed and picked IDs, and true for scanned ones
                // in manageScanningResult.
                mPresenter.fetchDocumentDetails(documentIdList, false, getAppVersion(),false);
                hideSoftKeyboard(this);
            } else {
                showToast(getResources().getString(R.string.info_commissioning_list_id_needs_to_be_numeric),
                        ViewUtils.CustomToastColor.DEFAULT);
            }
        });
        addTooltipOrToastOnLongPress(mBinding.documentIdConfirmButton, R.string.info_commissioning_list_load_document_button);

        mBinding.openDocumentItemsButton.setOnClickListener(view -> mPresenter.openCommissionScanningActivity(CommissionDocumentScanningListFragment.class));

        // Each header click passes the column's base sort type; the presenter holds the resulting
        // order, which onSaveInstanceState saves through getSortBy.
        mBinding.commissionsListsTableHeader.headerId.setOnClickListener(v -> mPresenter.sortBy(SortType.BY_ID, true));
        mBinding.commissionsListsTableHeader.headerVdNum.setOnClickListener(v -> mPresenter.sortBy(SortType.BY_VD_NUM, true));
        mBinding.commissionsListsTableHeader.headerDate.setOnClickListener(v -> mPresenter.sortBy(SortType.BY_DATE, true));
        mBinding.commissionsListsTableHeader.headerPriority.setOnClickListener(v -> mPresenter.sortBy(SortType.BY_PRIORITY, true));
        mBinding.commissionsListsTableHeader.headerPartner.setOnClickListener(v -> mPresenter.sortBy(SortType.BY_PARTNER_NAME, true));

        // Item visibility is recomputed from the presenter each time the popup opens, so it
        // follows the currently selected document.
        mBinding.moreListActionsButton.setOnClickListener(view -> {
            setConfirmQuantitiesButtonVisibility(mPresenter.isConfirmQuantitiesButtonVisible());
            mListActionsPopup.getMenu().findItem(R.id.origNumCommissionListAction)
                    .setVisible(mPresenter.isChangeOrigNumAllowed());
            mMenuPopupHelper.show();
        });

        mListActionsPopup.setOnMenuItemClickListener(item -> {
            final int itemId = item.getItemId();
            if (itemId == R.id.origNumCommissionListAction) {
                // The original-number dialog takes a list; from this menu it gets one entry built
                // from the selected document.
                List<DocumentOriginalNumber> documentOriginalNumberList = new ArrayList<>();
                documentOriginalNumberList.add(new DocumentOriginalNumber(
                        mPresenter.getSelectedDocumentId(),
                        mPresenter.getSelectedDocumentOrigNum(),
                        mPresenter.getSelectedDocumentVd(),
                        mPresenter.getSelectedDocumentNumber(),
                        mPresenter.getSelectedDocumentPartner()
                ));
                showEnterOrigNumDialog(documentOriginalNumberList);

            } else if (itemId == R.id.signCommissionListAction) {
                mPresenter.openSignListActivity();
            } else if (itemId == R.id.commentCommissionListAction) {
                mPresenter.startCommentActivity();
            } else if (itemId == R.id.compareCommissionListAction) {
                mPresenter.openCompareDocumentActivity();
            } else if (itemId == R.id.uploadOptionsCommissionListAction) {
                // popup with upload options: final processing, printing options
                mPresenter.openFutureActionsSelectDialog();
            } else if (itemId == R.id.deleteCommissionListAction) {
                // Delete and confirm-quantities go through a confirmation dialog first; the other
                // items act at once.
                showAlertDialog(DialogType.DELETE);
            } else if (itemId == R.id.confirmQuantitiesListAction) {
                showAlertDialog(DialogType.CONFIRM_QUANTITIES);
            }
            return true;
        });

        // The button goes through the signature-check path; the plain UPLOAD dialog is raised only
        // after a successful signing in openSignListActivityForResult.
        mBinding.uploadListButton.setOnClickListener(view -> showAlertDialog(DialogType.UPLOAD_CHECK_SIGNATURE));
        addTooltipOrToastOnLongPress(mBinding.uploadListButton, R.string.info_upload_document_button);

        // the table is not refreshed when resuming after the camera scanner was opened
        if (!mCameraScannerOpened) {
            refreshTable();
        }
        // Cleared after the check, so only the first resume after a volume-up press skips the
        // refresh.
        mCameraScannerOpened = false;
        super.onResume();
    }

    /**
     * Removes every listener set in onResume, including the long-press listeners on the two
     * buttons given tooltips, so these views fire no callbacks while paused.
     */
    @Override
    protected void onPause() {
        mBinding.showAllDocumentsButton.setOnClickListener(null);
        mBinding.documentIdConfirmButton.setOnClickListener(null);
        mBinding.documentIdConfirmButton.setOnLongClickListener(null);
        mBinding.commissionsListsTableHeader.headerId.setOnClickListener(null);
        mBinding.commissionsListsTableHeader.headerVdNum.setOnClickListener(null);
        mBinding.commissionsListsTableHeader.headerDate.setOnClickListener(null);
        mBinding.commissionsListsTableHeader.headerPriority.setOnClickListener(null);
        mBinding.commissionsListsTableHeader.headerPartner.setOnClickListener(null);
        mBinding.moreListActionsButton.setOnClickListener(null);
        mListActionsPopup.setOnMenuItemClickListener(null);
        mBinding.uploadListButton.setOnClickListener(null);
        mBinding.uploadListButton.setOnLongClickListener(null);

        super.onPause();
    }

    /**
     * Releases the presenter and closes any open popup; onStart attaches the view again.
     */
    @Override
    public void onStop() {
        releasePresenters(mPresenter);
        mListActionsPopup.dismiss();
        mMenuPopupHelper.dismiss();
        super.onStop();
    }

    /**
     * Drops the row click listeners, whose lambdas hold this activity and the presenter.
     */
    @Override
    public void onDestroy() {
        for (TableRow tableRow : mTableRows) {
            tableRow.setOnClickListener(null);
        }
        super.onDestroy();
    }

    /**
     * The merge action shows only when the presenter has enabled it through
     * setMergeButtonVisibility.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.commissioning_lists_toolbar, menu);
        menu.findItem(R.id.actionMergeDocuments).setVisible(mIsMergeButtonVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();

        if (itemId == R.id.actionMergeDocuments) {
            showAlertDialog(DialogType.MERGE_ALL);
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, including ones not handled above.
        return true;
    }

    /**
     * In camera scanner mode a volume-up key-down sets mCameraScannerOpened; the event itself is
     * always passed on unchanged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (LocalSettings.getInstance().getTypeOfScanner().equals(getApplicationContext().getResources().getString(R.string.scanner_type_camera))) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                    mCameraScannerOpened = true;
                }
            }
        }

        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Empties the table, the row list and the document action bar, then asks the presenter to load
     * open documents; addRow only appends, so this is where old rows are removed.
     */
    @Override
    public void refreshTable() {
        mBinding.commissionsListsTable.removeAllViews();
        mTableRows.clear();
        closeDocumentActionBar();

        mPresenter.loadOpenDocuments();
    }

    /**
     * Appends one row per document without clearing, so it expects refreshTable to have emptied
     * the table; VD and number are joined with a slash, so 12 and 345 become "12/345".
     */
    @Override
    public void setUpOpenedDocumentsTable(List<CommissionDocumentDb> unsentDocuments) {
        for (CommissionDocumentDb doc : unsentDocuments) {
            addRow(doc.getId(), doc.getVd() + "/" + doc.getBroj(), doc.getDatum(), doc.getPrioritet(), doc.getPartner());
        }
    }

    /**
     * Stores the flag and rebuilds the toolbar menu so onCreateOptionsMenu applies it.
     */
    @Override
    public void setMergeButtonVisibility(boolean visibility) {
        mIsMergeButtonVisible = visibility;
        invalidateOptionsMenu();
    }

    @Override
    public void setLoadingBarVisible(boolean value) {
        int visibility = value ? View.VISIBLE : View.GONE;
        mBinding.commissionsListsLoadingBar.setVisibility(visibility);
    }

    /**
     * A null or empty result shows a toast instead of opening an empty picker.
     */
    @Override
    public void showDocuments(List<UploadDocument> documents) {
        if (documents != null && !documents.isEmpty()) {
            CommissionDocumentsDialogFragment
                    .newInstance(documents)
                    .show(getSupportFragmentManager(), DOCUMENTS_FRAGMENT_DIALOG_TAG);
        } else {
            showToast(getResources().getString(R.string.info_commissioning_list_no_documents), ViewUtils.CustomToastColor.DEFAULT);
        }
    }

    /**
     * Inflates one row, fills its cells, wires selection and adds it to both mTableRows and the
     * table layout.
     */
    private void addRow(int id, String vdNum, String date, Integer priority, String partner) {
        TableRow tableRow = (TableRow) LayoutInflater
                            .from(this)
                            .inflate(R.layout.commissions_lists_table_row, null);

        // Each cell takes its header's visibility, so columns hidden in onCreate stay hidden in
        // every row.
        showDataColumnIfHeaderIsVisible(tableRow.findViewById(R.id.colId), String.valueOf(id),
                                        mBinding.commissionsListsTableHeader.headerId);
        showDataColumnIfHeaderIsVisible(tableRow.findViewById(R.id.colVdNum), vdNum,
                                        mBinding.commissionsListsTableHeader.headerVdNum);
        showDataColumnIfHeaderIsVisible(tableRow.findViewById(R.id.colPartner), partner,
                                        mBinding.commissionsListsTableHeader.headerPartner);
        showDataColumnIfHeaderIsVisible(tableRow.findViewById(R.id.colDate), date,
                                        mBinding.commissionsListsTableHeader.headerDate);
        // A null priority shows as an empty cell.
        showDataColumnIfHeaderIsVisible(tableRow.findViewById(R.id.colPriority), priority != null ? priority + "" : "",
                                        mBinding.commissionsListsTableHeader.headerPriority);

        // A tap on the row already selected opens its scanning screen; every tap then selects the
        // row, so the first tap selects and a second opens.
        tableRow.setOnClickListener(view -> {
            if (mPresenter.getSelectedDocumentId() == id) {
                mPresenter.openCommissionScanningActivity(CommissionDocumentScanningFragment.class);
            }
            selectRow(id, tableRow);
        });

        // The presenter's selection survives a refresh, so the matching row is highlighted again
        // as it is built; it is not yet in mTableRows here, so selectRow's reset loop covers only
        // earlier rows.
        if (id == mPresenter.getSelectedDocumentId() && tableRow.getBackground() == null) {
            selectRow(id, tableRow);
        }

        mTableRows.add(tableRow);
        mBinding.commissionsListsTable.addView(tableRow);
    }

    /**
     * Visibility is copied rather than set, so the header setup in onCreate alone decides the
     * column set.
     */
    private void showDataColumnIfHeaderIsVisible(TextView dataColumn, String dataValue, View headerColumn) {
        dataColumn.setVisibility(headerColumn.getVisibility());
        dataColumn.setText(dataValue);
    }

    /**
     * Records the selection in the presenter and resets every known row to a transparent
     * background and normal text colour. It then highlights the given row and shows the action bar
     * with its id. Only TextView children are recoloured.
     */
    private void selectRow(int id, TableRow currentRow) {
        mPresenter.setSelectedDocumentId(id);

        final int textColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor);
        final int colorPrimary = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppActionBarColor);
        final int onPrimaryColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppOnPrimaryColorDark);

        for (TableRow tableRow : mTableRows) {
            tableRow.setBackgroundColor(Color.TRANSPARENT);

            for (int i = 0; i < tableRow.getChildCount(); i++) {
                if (tableRow.getChildAt(i) instanceof TextView) {
                    ((TextView) tableRow.getChildAt(i)).setTextColor(textColor);
                }
            }
        }

        currentRow.setBackgroundColor(colorPrimary);

        for (int i = 0; i < currentRow.getChildCount(); i++) {
            if (currentRow.getChildAt(i) instanceof TextView) {
                ((TextView) currentRow.getChildAt(i)).setTextColor(onPrimaryColor);
            }
        }

        mBinding.documentActionBar.setVisibility(View.VISIBLE);
        mBinding.actionBarDocumentId.setText(String.valueOf(id));
    }

    /**
     * Greys all five headers and hides their arrows, then highlights the one for the sort type's
     * parent group. The group's ASC constant gets the ascending icon and any other value the
     * descending one; BY_PRIORITY_ASC, in the BY_PRIORITY group, gets small-to-big.
     */
    @Override
    public void selectSortingRow(SortType sortType) {
        final int unselectedTextColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor);
        final int textColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor);

        mBinding.commissionsListsTableHeader.headerIdTextView.setTextColor(unselectedTextColor);
        // INVISIBLE rather than GONE keeps the arrow's space, so header widths do not shift when
        // the sort changes.
        mBinding.commissionsListsTableHeader.headerIdImage.setVisibility(View.INVISIBLE);
        mBinding.commissionsListsTableHeader.headerVdNumTextView.setTextColor(unselectedTextColor);
        mBinding.commissionsListsTableHeader.headerVdNumImage.setVisibility(View.INVISIBLE);
        mBinding.commissionsListsTableHeader.headerDateTextView.setTextColor(unselectedTextColor);
        mBinding.commissionsListsTableHeader.headerDateImage.setVisibility(View.INVISIBLE);
        mBinding.commissionsListsTableHeader.headerPriorityTextView.setTextColor(unselectedTextColor);
        mBinding.commissionsListsTableHeader.headerPriorityImage.setVisibility(View.INVISIBLE);
        mBinding.commissionsListsTableHeader.headerPartnerTextView.setTextColor(unselectedTextColor);
        mBinding.commissionsListsTableHeader.headerPartnerImage.setVisibility(View.INVISIBLE);

        // A parent outside these five cases leaves every header greyed.
        switch (sortType.getSortParent()) {
            case BY_ID:
                highlightSortRow(sortType == SortType.BY_ID_ASC, textColor,
                        mBinding.commissionsListsTableHeader.headerIdTextView,
                        mBinding.commissionsListsTableHeader.headerIdImage);
                break;
            case BY_VD_NUM:
                highlightSortRow(sortType == SortType.BY_VD_NUM_ASC, textColor,
                        mBinding.commissionsListsTableHeader.headerVdNumTextView,
                        mBinding.commissionsListsTableHeader.headerVdNumImage);
                break;
            case BY_DATE:
                highlightSortRow(sortType == SortType.BY_DATE_ASC, textColor,
                        mBinding.commissionsListsTableHeader.headerDateTextView,
                        mBinding.commissionsListsTableHeader.headerDateImage);
                break;
            case BY_PRIORITY:
                highlightSortRow(sortType == SortType.BY_PRIORITY_ASC, textColor,
                        mBinding.commissionsListsTableHeader.headerPriorityTextView,
                        mBinding.commissionsListsTableHeader.headerPriorityImage);
                break;
            case BY_PARTNER_NAME:
                highlightSortRow(sortType == SortType.BY_PARTNER_NAME_ASC, textColor,
                        mBinding.commissionsListsTableHeader.headerPartnerTextView,
                        mBinding.commissionsListsTableHeader.headerPartnerImage);
                break;
        }
    }

    /**
     * Tints the arrow in the text colour and picks its direction.
     */
    private void highlightSortRow(boolean isAscending, int textColor, TextView textView, ImageView imageView) {
        textView.setTextColor(textColor);
        imageView.setColorFilter(textColor);
        if (isAscending) {
            imageView.setImageResource(R.drawable.ic_sort_small_big);
        } else {
            imageView.setImageResource(R.drawable.ic_sort_big_small);
        }
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void emptyDocumentIdTextView() {
        mBinding.documentIdText.setText("");
    }

    /**
     * Switches the ID field to plain text with the partner hint and sets the flag that
     * onSaveInstanceState saves.
     */
    @Override
    public void changeToAlphanumericInputType() {
        mBinding.documentIdText.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.documentIdInputLayout.setHint(getResources().getString(R.string.commissioning_lists_document_id_partner_hint));
        mIsAlphanumericInputType = true;
    }

    /**
     * Hides the document action bar and clears its id; refreshTable calls this before rows are
     * rebuilt.
     */
    @Override
    public void closeDocumentActionBar() {
        mBinding.documentActionBar.setVisibility(View.GONE);
        mBinding.actionBarDocumentId.setText("");
    }

    /**
     * The null check covers a call arriving before onCreate has built the popup.
     */
    @Override
    public void setConfirmQuantitiesButtonVisibility(boolean visibility) {
        if (mListActionsPopup != null) {
            mListActionsPopup.getMenu().findItem(R.id.confirmQuantitiesListAction).setVisible(visibility);
        }
    }

    /**
     * Opens the original-number dialog with the commission context; on dismiss the current
     * selected id is passed again to setSelectedDocumentId.
     */
    @Override
    public void showEnterOrigNumDialog(List<DocumentOriginalNumber> addedDocumentOriginalNumbers) {
        CommissionOriginalNumberDialogFragment.newInstance(addedDocumentOriginalNumbers, mPresenter.getPs(), mPresenter.getMt(), mPresenter.getActionCode(), getAppVersion())
                .setOnDismissAction(() -> mPresenter.setSelectedDocumentId(mPresenter.getSelectedDocumentId()))
                .show(getSupportFragmentManager(), CommissionOriginalNumberDialogFragment.class.getName());
    }

    /**
     * Starts the commission screen for a document with a caller-chosen fragment; these extra keys,
     * including the capitalised type-name key, must match what CommissionActivity reads.
     */
    @Override
    public void openCommissionActivity(int documentId, String actionCode, String className) {
        Intent intent = new Intent(this, CommissionActivity.class);
        intent.putExtra("document id", documentId);
        intent.putExtra("fragment to open", className);
        intent.putExtra("commission ps", mPresenter.getPs());
        intent.putExtra("commission mt", mPresenter.getMt());
        intent.putExtra("action id", actionCode);
        intent.putExtra("Commission type name", mCommissionTypeName);
        startActivity(intent);
    }

    /**
     * Same extras as openCommissionActivity, but always opens the scanning fragment.
     */
    @Override
    public void openCommissionScanningActivity(int documentId, String actionCode) {
        Intent intent = new Intent(this, CommissionActivity.class);
        intent.putExtra("document id", documentId);
        intent.putExtra("fragment to open", CommissionDocumentScanningFragment.class.getName());
        intent.putExtra("commission ps", mPresenter.getPs());
        intent.putExtra("commission mt", mPresenter.getMt());
        intent.putExtra("action id", actionCode);
        intent.putExtra("Commission type name", mCommissionTypeName);
        startActivity(intent);
    }

    /**
     * Here the action id is an int extra, whereas the commission screens get it as a String, and
     * the type-name key is lower-case.
     */
    @Override
    public void openCompareDocumentActivity(int documentId, int actionId) {
        Intent compareIntent = new Intent(this, CompareDocumentActivity.class);
        compareIntent.putExtra("document id", documentId);
        compareIntent.putExtra("action id", actionId);
        compareIntent.putExtra("commission ps", mPresenter.getPs());
        compareIntent.putExtra("commission mt", mPresenter.getMt());
        compareIntent.putExtra("opened from commission lists activity", true);
        compareIntent.putExtra("commission type", CommissionType.NEW);
        compareIntent.putExtra("commission type name", mCommissionTypeName);
        startActivity(compareIntent);
    }

    @Override
    public void openSignListActivity(int listId) {
        Intent intent = new Intent(this, SignListActivity.class);
        intent.putExtra("list id", listId);
        intent.putExtra("is document list", true);
        startActivity(intent);
    }

    /**
     * Opens signing and waits for its result. On RESULT_OK with a document still selected, it
     * raises the UPLOAD confirmation, whose positive button calls uploadList rather than the
     * signature check.
     */
    @Override
    public void openSignListActivityForResult(int listId) {
        Intent intent = new Intent(this, SignListActivity.class);
        intent.putExtra("list id", listId);
        intent.putExtra("is document list", true);
        mActivityLauncher.launch(intent, (result) -> {
            // Reattached first because onStop releases the presenter while the other screen covers
            // this one.
            attachViewToPresenters(this, mPresenter);

            if (result.getResultCode() == Activity.RESULT_OK && mPresenter.getSelectedDocumentId() != -1) {
                showAlertDialog(DialogType.UPLOAD);
            }
        });
    }

    /**
     * Stores the target list id before launching, so the callback applies the returned text to
     * that list even after recreation; results that are not OK or carry no data are ignored.
     */
    @Override
    public void startCommentActivity(String currentComment, int selectedListId) {
        final Intent commentIntent = new Intent(this, CommentActivity.class);
        commentIntent.putExtra("comment", currentComment);
        mSelectedListIdForComment = selectedListId;
        mActivityLauncher.launch(commentIntent, (result) -> {
            // Reattached first, since onStop released the presenter while the comment screen was
            // showing.
            attachViewToPresenters(this, mPresenter);

            Intent intent = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && intent != null) {
                mPresenter.setListComment(mSelectedListIdForComment, intent.getStringExtra("result message"));
            }
        });
    }

    @Override
    public void showFutureActionsSelectDialog(boolean finalProcessingChangeAllowed, String defaultFinalProcessing,
                                              boolean printOptionChangeAllowed, String defaultPrintOption) {
        // Builds a custom view with a final-processing checkbox and a printing-options spinner
        // preset from the given defaults; each control and its label is disabled when changing it
        // is not allowed.
        final View view = View.inflate(this, R.layout.dialog_future_actions, null);

        final TextView finalProcessingTextView = view.findViewById(R.id.dialog_future_actions_final_processing_text_view);
        CheckBox finalProcessingCheckBox = view.findViewById(R.id.dialog_future_actions_final_processing_check_box);
        final TextView printingOptionsTextView = view.findViewById(R.id.dialog_future_actions_printing_options_text_view);
        Spinner printingOptionsSpinner = view.findViewById(R.id.dialog_future_actions_printing_options_spinner);

        // Ticked only for the exact value "DA"; any other value leaves it clear.
        finalProcessingCheckBox.setChecked(defaultFinalProcessing.equals("DA"));
        if (!finalProcessingChangeAllowed) {
            finalProcessingCheckBox.setEnabled(false);
            finalProcessingTextView.setEnabled(false);
        }

        // Falls back to the first option when no abbreviation matches; if "B" is the second entry,
        // position 1 is selected.
        int selectedPosition = 0;
        for (int i = 0; i < mPrintingOptionsList.size(); i++) {
            if (defaultPrintOption.equals(mPrintingOptionsList.get(i).getAbbreviation())) {
                selectedPosition = i;
                break;
            }
        }

        // The adapter gets the shared option list, so the spinner's selected item is a
        // PrintingOptions whose abbreviation is what gets saved.
        PrintingListAdapter listArrayAdapter = new PrintingListAdapter(this, R.layout.custom_spinner_item, mPrintingOptionsList);
        listArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        printingOptionsSpinner.setAdapter(listArrayAdapter);
        printingOptionsSpinner.setSelection(selectedPosition);
        if (!printOptionChangeAllowed) {
            printingOptionsSpinner.setEnabled(false);
            printingOptionsTextView.setEnabled(false);
        }

        // Dismissing and pressing OK both save the current checkbox and spinner values, so edits
        // are kept either way.
        new BarAppDialogFragment.Builder()
                .setCustomView(view)
                .alertWithDismissActionDialogTemplate(
                        this, new BarAppDialogFragment.IfcBarAppAlertWithDismissActionDialogFragmentListener() {
                            @Override
                            public void onDismissDialog() {
                                mPresenter.saveFutureActionsDialogChanges(
                                        finalProcessingCheckBox.isChecked(),
                                        ((PrintingOptions) printingOptionsSpinner.getSelectedItem()).getAbbreviation()
                                );
                            }

                            @Override
                            public void onOkButtonClickListener() {
                                mPresenter.saveFutureActionsDialogChanges(
                                        finalProcessingCheckBox.isChecked(),
                                        ((PrintingOptions) printingOptionsSpinner.getSelectedItem()).getAbbreviation()
                                );
                            }
                        }
                ).build().showSingleInstanceInActivity(getSupportFragmentManager());
    }

    /**
     * Shows the loading bar, then starts the upload service with the list, action and document ids
     * and the flag to delete the document with the list.
     */
    @Override
    public void startUploadService(int listId, Integer actionCode, Integer documentCode) {
        setLoadingBarVisible(true);
        Intent intent = new Intent(this, UploadService.class);
        intent.putExtra("LIST ID", listId);
        intent.putExtra("ACTION ID", actionCode);
        intent.putExtra("DOCUMENT ID", documentCode);
        intent.putExtra("delete document with list", true);
        startService(intent);
    }

    /**
     * Accepts only all-digit barcodes: the code goes into the ID field, a success sound plays and
     * its details are fetched as a one-element list with the scanned flag true. Anything else
     * gives a red warning and the error sound.
     */
    @Override
    public void manageScanningResult(String barcode) {
        if (StringUtils.isNumeric(barcode)) {
            mBinding.documentIdText.setText(barcode);
            super.playSuccessSound();

            // After the camera scanner, onStop may have released the presenter, so the view is
            // reattached before fetching.
            if (mCameraScannerOpened) {
                attachViewToPresenters(this, mPresenter);
            }

            List<String> documentIdList = new ArrayList<>();
            documentIdList.add(barcode);
            mPresenter.fetchDocumentDetails(documentIdList, true, getAppVersion(),false);
            hideSoftKeyboard(this);
        } else {
            showToast(getResources().getString(R.string.warning_unsupported_barcode), ViewUtils.CustomToastColor.RED);
            playErrorSound();
        }
    }

    /**
     * Saves sort, comment target, selection and input type under the keys onCreate restores; sort
     * and selection are read from the presenter, which holds them.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putSerializable(SORT_KEY, mPresenter.getSortBy());
        outState.putInt(SELECTED_LIST_ID_FOR_COMMENT_KEY, mSelectedListIdForComment);
        outState.putInt(SELECTED_DOCUMENT_ID_KEY, mPresenter.getSelectedDocumentId());
        outState.putBoolean(IS_ALPHANUMERIC_INPUT_TYPE_KEY, mIsAlphanumericInputType);
        super.onSaveInstanceState(outState);
    }

    /**
     * A null result is ignored. Otherwise the ID field is cleared and the chosen ids are fetched
     * as strings with the same flags as a typed ID; an empty list is still passed on.
     */
    @Override
    public void onCommissionDocumentsDialogResult(List<Integer> selectedDocumentIds) {
        if (selectedDocumentIds != null) {
            mBinding.documentIdText.setText("");
            List<String> ids = new ArrayList<>();
            for (Integer id : selectedDocumentIds) {
                ids.add(id.toString());
            }
            mPresenter.fetchDocumentDetails(ids, false, getAppVersion(),false);
        }
    }

    /**
     * Picks title and icon per type, then shows a confirm dialog whose positive button runs the
     * matching presenter action; the negative button does nothing. All five DialogType values have
     * a case, so the empty title and zero icon are replaced for each.
     */
    private void showAlertDialog(DialogType type) {
        String title = "";
        int icon = 0;

        switch (type) {
            case DELETE:
                title = getResources().getString(R.string.dialog_question_delete_document);
                icon = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppDeleteIcon);
                break;
            case UPLOAD:
            case UPLOAD_CHECK_SIGNATURE:
                title = getResources().getString(R.string.dialog_question_upload_list);
                icon = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppUploadListIconOnBackgroundColor);
                break;
            case MERGE_ALL:
                title = getResources().getString(R.string.dialog_question_merge_all_documents);
                icon = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppMergeDocumentIconOnBackgroundColor);
                break;
            case CONFIRM_QUANTITIES:
                title = getResources().getString(R.string.dialog_question_confirm_quantities);
                icon = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppConfirmDocumentIcon);
                break;
        }

        // Final copy read by the listener's positive-button switch.
        final DialogType dialogType = type;
        new BarAppDialogFragment.Builder()
                .setTitle(title)
                .setIcon(icon)
                .confirmDialogTemplate(
                        this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                            @Override
                            public void onPositiveButtonClickListener() {
                                switch (dialogType) {
                                    case DELETE:
                                        mPresenter.deleteDocument(getAppVersion());
                                        break;
                                    case UPLOAD:
                                        mPresenter.uploadList();
                                        break;
                                    case UPLOAD_CHECK_SIGNATURE:
                                        mPresenter.checkSignatureAndUploadDocument();
                                        break;
                                    case MERGE_ALL:
                                        mPresenter.fetchMergedDocumentsDetails(null, getAppVersion());
                                        break;
                                    case CONFIRM_QUANTITIES:
                                        mPresenter.confirmQuantities();
                                        break;
                                }
                            }

                            @Override
                            public void onNegativeButtonClickListener() {

                            }
                        }
                ).build().showSingleInstanceInActivity(getSupportFragmentManager());
    }
}
