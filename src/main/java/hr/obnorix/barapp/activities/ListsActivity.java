/*
 * Shows the saved scan lists, or in documents mode the saved documents, as a table and forwards
 * every button, menu and row action to ListsPresenter. The presenter answers through the
 * IfcListsView methods below: it fills the table, shows or hides menu items, opens dialogs, starts
 * the upload and print services and asks for other activities to be opened. The starting intent
 * picks the mode, the action code and a preselected list id, and saved instance state restores the
 * name filter, sort order and selection on recreation. The view is attached to the presenter in
 * onStart and released in onStop. Click listeners are set in onResume and cleared in onPause. The
 * selected list id is kept only in the presenter, and rows, menu actions and result callbacks all
 * read it from there.
 */
package hr.obnorix.barapp.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.PrintingListAdapter;
import hr.obnorix.barapp.databinding.ActivityListsBinding;
import hr.obnorix.barapp.fragments.UploadListFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppSearchDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BaseDialogFragment;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.PrintingOptions;
import hr.obnorix.barapp.model.entites.ScanListHeadDetails;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.DocumentDatePickerType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.model.mvp.interfaces.IfcListsView;
import hr.obnorix.barapp.model.mvp.presenters.ListsPresenter;
import hr.obnorix.barapp.services.PrintService;
import hr.obnorix.barapp.services.UploadService;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity responsible for managing document and list action, such as create, edit document, view lists of documents in database, send documents to servers
 */
public class ListsActivity extends BaseScanningActivity implements IfcListsView, BarAppSearchDialogFragment.IfcBarAppSearchDialogListener {

    /**
     * Obtained in onCreate from the inherited presenter manager. It holds the state the screen
     * reads back: selected list id, name filter and sort order, which are also what
     * onSaveInstanceState stores.
     */
    private ListsPresenter mPresenter;

    //view binding for this activity
    private ActivityListsBinding mBinding;

    // popup menus
    private PopupMenu mListActionsPopup;
    /**
     * Wraps the same menu as mListActionsPopup with icons forced visible. The more-actions button
     * shows the menu through this helper rather than through the popup, so the item icons appear.
     */
    private MenuPopupHelper mMenuPopupHelper;

    /**
     * Rows currently in listsTable. selectRow loops over them to reset their colors, so this list
     * must match the table's children: refreshTable clears both together, and each add method
     * appends its row here.
     */
    private final List<TableRow> mTableRows = new ArrayList<>();

    //-1 when no action code was passed in the starting intent
    private int mActionCode = -1;

    //If true, server that this application is synchronizing with has source of data from mat database.
    private boolean mIsMatSourceOfData = false;

    /**
     * Loading bar inside the open change-date dialog. It is set when that dialog is built and set
     * back to null by the dialog's dismiss action, so setLoadingBarVisible only touches it while
     * that dialog exists.
     */
    private View mChangeDateDialogLoadingBar;

    //true while the camera scanner opened from the search dialog is in use
    private boolean mCameraScannerOpened = false;

    /**
     * Read from the DOCUMENTS_LIST extra. It switches titles, menu items, table columns and the
     * row layout, and it is passed on to every launched activity, to the upload fragment and to
     * the upload service.
     */
    private boolean mIsDocumentsList = false;

    // If true this variable indicates that activity should start upload on resume.
    // value of this variable is received from previous starting activity intent
    private boolean mStartUploadOnResume = false;

    // printing options for commission print list dialog, loaded from resources
    private List<PrintingOptions> mPrintingOptionsList;
    /**
     * Reset to false each time the future actions dialog opens and set to true by its checkbox or
     * spinner listener. The dialog's dismiss and OK callbacks save the choices only when it is
     * true.
     */
    boolean mPrintingOptionsSelectionChanged = false; // variable responsible for knowing does user changed
                                                      // something in this dialog

    public static final String SELECTED_LIST_ID = "selected list id";
    /**
     * Boolean extra. When it is true and a list is selected, the next onResume runs the email
     * check once and then clears the flag.
     */
    public static final String START_UPLOAD_ON_RESUME = "start upload on resume";
    /**
     * Boolean extra that switches the screen between lists mode and documents mode.
     */
    public static final String DOCUMENTS_LIST = "documents list";
    /**
     * Extra that carries the action code as a String. onCreate parses it to an int and uses -1
     * when it is absent.
     */
    public static final String ACTION_CODE_OUT = "actionCode";

    /**
     * Format for the row timestamps: day, month and year on the first line, then hours and minutes
     * in 24-hour form on a second line.
     */
    private static final String DATE_FORMAT = "dd.MM.yyyy.\nHH:mm";
    /**
     * Date-only format for the change-date dialog field. It matches the date picker's result,
     * whose time of day is zeroed.
     */
    private static final String CALENDAR_DATE_FORMAT = "dd.MM.yyyy";
    private static final String SORT_KEY = "sort by key";
    private static final String NAME_FILTER_KEY = "Name filter";
    private static final String DIALOG_TAG = "dialog";
    /**
     * Mode string passed to UploadListFragment by the compare action, in place of the signatures
     * argument the upload dialog passes.
     */
    private static final String CHECK_ONLY = "CHECK_ONLY";

    /**
     * SECTION: Lifecycle methods
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any later step, because the popup anchor and the header
        // rows both come from it.
        mBinding = ActivityListsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //get information from settings is this source of data from mat database
        mIsMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData()
                .equals("MAT");

        //get instance of this activities presenter
        mPresenter = super.presenterManager.presenterInstance(savedInstanceState, this, ListsPresenter.class,
                1);

        Intent activityStartingIntent = getIntent();

        mIsDocumentsList = activityStartingIntent.getBooleanExtra(DOCUMENTS_LIST, false);
        String sentActionCode = activityStartingIntent.getStringExtra(ACTION_CODE_OUT);
        // A missing extra gives -1, which is also passed on unchanged to new-document, scanning,
        // edit-document and upload screens.
        mActionCode = sentActionCode != null ? Integer.parseInt(sentActionCode) : -1;
        mStartUploadOnResume = activityStartingIntent.getBooleanExtra(START_UPLOAD_ON_RESUME, false);
        // The intent's list id is applied first. The saved-state block below overwrites it when
        // the activity is recreated, so a restored selection wins.
        mPresenter.setSelectedListId(activityStartingIntent.getIntExtra(SELECTED_LIST_ID, -1));

        String nameFilter = "";
        if (savedInstanceState != null) {
            nameFilter = savedInstanceState.getString(NAME_FILTER_KEY);
            // Restores the saved sort order with false as the second argument. Header clicks pass
            // true instead.
            mPresenter.sortBy((SortType) savedInstanceState.getSerializable(SORT_KEY), false);
            mPresenter.setSelectedListId(savedInstanceState.getInt(SELECTED_LIST_ID, -1));
        }
        // The filter is the empty string on a fresh start and the saved filter after recreation.
        // setUp gets it together with the mode and the action code.
        mPresenter.setUp(nameFilter, mIsDocumentsList, mActionCode);

        mPrintingOptionsList = new ArrayList<>();
        // Pairs the two string arrays by index into PrintingOptions. The loop bound is the
        // abbreviations array length, so the text array must have at least as many entries. Both
        // arrays are fetched again on each pass.
        for (int printingOptionId = 0;
             printingOptionId < getResources()
                     .getStringArray(R.array.commission_list_print_options_abbreviations).length;
             ++printingOptionId) {
            mPrintingOptionsList.add(
                    new PrintingOptions(
                            getResources().getStringArray(R.array.commission_list_print_options_text)
                                    [printingOptionId],
                            getResources().getStringArray(R.array.commission_list_print_options_abbreviations)
                                    [printingOptionId]));
        }

        // The popup is anchored to the more-actions button. The helper below wraps the same
        // MenuBuilder, so changes to item visibility made through either of them show up in both.
        mListActionsPopup = new PopupMenu(ListsActivity.this, mBinding.moreListActionsButton);
        mMenuPopupHelper = new MenuPopupHelper(ListsActivity.this,
                (MenuBuilder) mListActionsPopup.getMenu(), mBinding.moreListActionsButton);
        mMenuPopupHelper.setForceShowIcon(true);
        mListActionsPopup.getMenuInflater().inflate(R.menu.list_actions_dropdown_menu, mListActionsPopup.getMenu());
        // In documents mode the screen relabels and re-icons the menu, hides compare, shows upload
        // options, and shows check-document only when the data source is not MAT. The header shows
        // the partner column and hides both time columns, to match addDocumentListRow.
        if (mIsDocumentsList) {
            setTitle(getResources().getString(R.string.activity_lists_documents));
            mBinding.uploadListButton.setImageResource(AttributeUtils
                    .getAttributeTypedValueResourceId(this, R.attr.barAppUploadDocumentIconOnPrimaryDarkColor));
            mListActionsPopup.getMenu().findItem(R.id.compareListAction).setVisible(false);
            mListActionsPopup.getMenu().findItem(R.id.uploadOptionsListsAction).setVisible(true);
            if (!mIsMatSourceOfData) {
                mListActionsPopup.getMenu().findItem(R.id.checkDocumentAction).setVisible(true);
            }
            mListActionsPopup.getMenu().findItem(R.id.deleteListAction)
                    .setTitle(getResources().getString(R.string.list_action_delete_document));
            mListActionsPopup.getMenu().findItem(R.id.commentListAction)
                    .setTitle(getResources().getString(R.string.list_action_comment_document));
            mListActionsPopup.getMenu().findItem(R.id.editListAction)
                    .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this,
                            R.attr.barAppEditDocumentIcon));
            mListActionsPopup.getMenu().findItem(R.id.editListAction)
                    .setTitle(getResources().getString(R.string.list_action_edit_document));
            mListActionsPopup.getMenu().findItem(R.id.signListAction)
                    .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this,
                            R.attr.barAppSignDocumentIcon));
            mListActionsPopup.getMenu().findItem(R.id.signListAction)
                    .setTitle(getResources().getString(R.string.list_action_sign_document));
            mBinding.listSortRow.headerTimeCreatedTextView
                    .setText(getResources().getString(R.string.lists_table_header_vrijeme_kreiranja_document));
            mBinding.listSortRow.headerNameTextView
                    .setText(getResources().getString(R.string.lists_table_header_list_document_name));
            mBinding.listSortRow.headerPartnerName.setVisibility(View.VISIBLE);
            mBinding.listSortRow.headerTimeLastAdded.setVisibility(View.GONE);
            mBinding.listSortRow.headerTimeCreated.setVisibility(View.GONE);
        } else if (mIsMatSourceOfData) {
            setTitle(getResources().getString(R.string.activity_lists_mat));
        }
    }

    @Override
    protected void onStart() {
        // The view is attached in onStart and released in onStop. Each activity-result callback
        // below attaches it again before it uses the presenter.
        super.onStart();
        //attach this view to presenter
        attachViewToPresenters(this, mPresenter);
        // Subscriptions are started only after the view is attached, so presenter callbacks have a
        // view to call.
        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // set onClick listeners to all buttons

        // when user clicks on this button presenter opens the scanned items list of the selected list
        mBinding.openScannedItemsListButton.setOnClickListener(v -> mPresenter.openScannedItemsList());
        // Long-press help text depends on the mode, and the same pattern is used for the add and
        // upload buttons. onPause clears the long-click listeners of these three buttons.
        addTooltipOrToastOnLongPress(mBinding.openScannedItemsListButton, mIsDocumentsList
                ? R.string.info_open_scannings_list_button_document
                : R.string.info_open_scannings_list_button);

        // when user clicks on this button presenter creates a new list
        mBinding.fabAddList.setOnClickListener(v -> mPresenter.createList());
        addTooltipOrToastOnLongPress(mBinding.fabAddList, mIsDocumentsList
                ? R.string.info_fab_add_document
                : R.string.info_fab_add_list);

        // when user clicks on this button drop down menu with list actions for selected list should open,
        // next method is setOnMenuItemClickListener method and it sets onClick listeners to every item in that menu
        mBinding.moreListActionsButton.setOnClickListener(v -> mMenuPopupHelper.show());

        // clears the name filter of the lists
        mBinding.removeFilterButton.setOnClickListener(v -> mPresenter.setSearchListName(""));
        // false limits the upload to the selected list. The upload-all toolbar action passes true.
        mBinding.uploadListButton.setOnClickListener(v -> mPresenter.checkSignaturesAndStartUpload(false));
        addTooltipOrToastOnLongPress(mBinding.uploadListButton, mIsDocumentsList
                ? R.string.info_upload_document_button
                : R.string.info_upload_list_button);

        // these methods below are set to onClick listeners for all headers in table, those methods are responsible for sorting lists by
        // selected param
        mBinding.listSortRow.headerName
                .setOnClickListener(v -> mPresenter.sortBy(SortType.BY_NAME, true));
        mBinding.listSortRow.headerTimeCreated
                .setOnClickListener(v -> mPresenter.sortBy(SortType.BY_DATE_CREATED, true));
        mBinding.listSortRow.headerTimeLastAdded
                .setOnClickListener(v -> mPresenter.sortBy(SortType.BY_DATE_LAST_ADDED, true));
        mBinding.listSortRow.headerPartnerName
                .setOnClickListener(v -> mPresenter.sortBy(SortType.BY_PARTNER_NAME, true));

        // invoked when an item of the drop down menu with list actions is clicked,
        // every item in list is starting function in presenter class
        mListActionsPopup.setOnMenuItemClickListener(menuItem -> {
            // Each action reads the selection from the presenter, not from the row. The listener
            // returns true for every item, and ids that are not listed do nothing.
            int ID = menuItem.getItemId();
            if(ID == R.id.deleteListAction) {
                showDeleteListAlertDialog();
            } else if(ID == R.id.editListAction) {
                mPresenter.openEditList();
            } else if(ID == R.id.checkDocumentAction) {
                mPresenter.getScanListDataThenCheckDocument(super.getAppVersion());
            } else if(ID == R.id.compareListAction) {
                // Compare opens the upload fragment in CHECK_ONLY mode with action code -1 instead
                // of mActionCode.
                UploadListFragment.newUploadListFragmentInstance(mPresenter.getSelectedListId(),
                        mIsDocumentsList, -1, CHECK_ONLY, null)
                        .show(getSupportFragmentManager(), DIALOG_TAG);
            } else if(ID == R.id.uploadOptionsListsAction) {
                mPresenter.openFutureActionsSelectDialog();
            } else if(ID == R.id.signListAction) {
                mPresenter.openSignListActivity();
            } else if(ID == R.id.commentListAction) {
                mPresenter.startCommentActivity();
            } else if(ID == R.id.changeDateListsAction) {
                mPresenter.openChangeDateDialog();
            } else if(ID == R.id.changeDeliveryDateListsAction) {
                mPresenter.openChangeDeliveryDateDialog();
            }
            return true;
        });

        // table is not refreshed and the actionBar is not closed when returning from the camera scanner
        if (!mCameraScannerOpened) {
            // A normal resume rebuilds the table from the presenter and hides the action bar.
            // selectRow shows the bar again if the reloaded rows include the selected list.
            refreshTable();
            closeListActionBar();
        }
        // The flag is reset after the check, so only the first resume after a camera scan skips
        // the refresh.
        mCameraScannerOpened = false;

        // One-shot upload request from the starting intent. The flag is cleared before the check
        // so later resumes don't repeat it, and it needs a selected list, not -1.
        if (mStartUploadOnResume && mPresenter.getSelectedListId() != -1) {
            mStartUploadOnResume = false;
            mPresenter.checkListEmailIfDocumentList();
        }
        // super.onResume runs last, after all listeners are wired.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: every click listener set there is removed, including the popup menu's
        // item listener, so no action can reach the presenter while the screen is paused.
        mBinding.fabAddList.setOnClickListener(null);
        mBinding.fabAddList.setOnLongClickListener(null);
        mBinding.moreListActionsButton.setOnClickListener(null);
        mBinding.uploadListButton.setOnClickListener(null);
        mBinding.uploadListButton.setOnLongClickListener(null);
        mBinding.removeFilterButton.setOnClickListener(null);
        mBinding.openScannedItemsListButton.setOnClickListener(null);
        mBinding.openScannedItemsListButton.setOnLongClickListener(null);
        mBinding.listSortRow.headerName.setOnClickListener(null);
        mBinding.listSortRow.headerTimeCreated.setOnClickListener(null);
        mBinding.listSortRow.headerTimeLastAdded.setOnClickListener(null);
        mBinding.listSortRow.headerPartnerName.setOnClickListener(null);
        mListActionsPopup.setOnMenuItemClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        // detach this view from presenter
        releasePresenters(mPresenter);
        mListActionsPopup.dismiss();
        mMenuPopupHelper.dismiss();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Row listeners are lambdas that hold this activity and the presenter. They are cleared
        // before the row list is emptied.
        for (TableRow row : mTableRows) {
            row.setOnClickListener(null);
        }
        mTableRows.clear();
        super.onDestroy();
    }

    /**
     * SECTION: Top bar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Toolbar: MAT hides upload-all. Documents mode hides download and gives upload-all a
        // document icon and title. Lists mode hides manage-document.
        getMenuInflater().inflate(R.menu.lists_toolbar, menu);
        if (mIsMatSourceOfData) {
            menu.findItem(R.id.actionUploadAll).setVisible(false);
        }
        if (mIsDocumentsList) {
            menu.findItem(R.id.actionDownloadList).setVisible(false);
            menu.findItem(R.id.actionUploadAll)
                    .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this,
                            R.attr.barAppUploadAllDocumentsIcon));
            menu.findItem(R.id.actionUploadAll)
                    .setTitle(getResources().getString(R.string.documents_menu_action_upload_all));
        } else {
            menu.findItem(R.id.actionManageDocument).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //This opens the dialog for searching lists by name
        if (id == R.id.actionSearchListByName) {
            // Results come back through onButtonConfirm, onKeyboardConfirm or onCameraScan, and
            // each of them sets the presenter's name filter.
            showSearchListByNameDialog();
        } else if (id == R.id.actionUploadAll) {
            // true asks the presenter to upload every list or document rather than the selected
            // one.
            mPresenter.checkSignaturesAndStartUpload(true);
        } else if (id == R.id.actionDownloadList) {
            mPresenter.openDownloadListActivity();
        } else if(id == R.id.actionManageDocument) {
            mPresenter.openManageDocumentActivity();
        } else if (id == android.R.id.home) {
            // The toolbar home arrow behaves the same as the back button.
            this.onBackPressed();
        }
        // Returns true for every id, including ones not handled above.
        return true;
    }

    /**
    * SECTION: Serving lists data (setUpTable(...), selectSortRow(...), refreshTable())
    */

    @Override
    public void setUpTable(List<ScanListHeadDetails> lists) {
        // Only appends rows and never clears them. refreshTable empties the table before it asks
        // the presenter to load. An empty list leaves the table empty.
        for (ScanListHeadDetails data : lists) {
            if (mIsDocumentsList) {
                addDocumentListRow(data.getListName(), data.getPartnerName(), data.getListId());
            } else {
                addRow(data.getListName(), data.getCreated(), data.getLastUpdate(), data.getListId());
            }
        }
    }

    @Override
    public void selectSortingRow(SortType sort) {
        // Resets all four headers to the secondary text color and hides their arrows, then
        // highlights only the header whose column matches the sort's parent. For example,
        // BY_NAME_ASC has parent BY_NAME, so the name header gets the ascending icon, and any
        // other BY_NAME variant gets the descending one.
        int secondaryTextColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppSecondaryTextColor);
        int selectColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor);
        mBinding.listSortRow.headerTimeCreatedTextView.setTextColor(secondaryTextColor);
        mBinding.listSortRow.headerTimeCreatedImage.setVisibility(View.INVISIBLE);

        mBinding.listSortRow.headerNameTextView.setTextColor(secondaryTextColor);
        mBinding.listSortRow.headerNameImage.setVisibility(View.INVISIBLE);

        mBinding.listSortRow.headerTimeLastAddedTextView.setTextColor(secondaryTextColor);
        mBinding.listSortRow.headerTimeLastAddedImage.setVisibility(View.INVISIBLE);

        mBinding.listSortRow.headerPartnerNameTextView.setTextColor(secondaryTextColor);
        mBinding.listSortRow.headerPartnerNameImage.setVisibility(View.INVISIBLE);

        switch (sort.getSortParent()) {
            case BY_DATE_CREATED: {
                boolean isAsc = sort.equals(SortType.BY_DATE_CREATED_ASC);
                highlightSortRow(isAsc, selectColor, mBinding.listSortRow.headerTimeCreatedTextView,
                        mBinding.listSortRow.headerTimeCreatedImage);
                break;
            }
            case BY_NAME: {
                boolean isAsc = sort.equals(SortType.BY_NAME_ASC);
                highlightSortRow(isAsc, selectColor, mBinding.listSortRow.headerNameTextView,
                        mBinding.listSortRow.headerNameImage);
                break;
            }
            case BY_DATE_LAST_ADDED: {
                boolean isAsc = sort.equals(SortType.BY_DATE_LAST_ADDED_ASC);
                highlightSortRow(isAsc, selectColor, mBinding.listSortRow.headerTimeLastAddedTextView,
                        mBinding.listSortRow.headerTimeLastAddedImage);
                break;
            }
            case BY_PARTNER_NAME: {
                boolean isAsc = sort.equals(SortType.BY_PARTNER_NAME_ASC);
                highlightSortRow(isAsc, selectColor, mBinding.listSortRow.headerPartnerNameTextView,
                        mBinding.listSortRow.headerPartnerNameImage);
                break;
            }
        }
    }

    @Override
    public void refreshTable() {
        // Views and the row list are emptied together before the reload, so rows added by a later
        // setUpTable are not duplicated and selectRow never loops over detached rows.
        mBinding.listsTable.removeAllViews();
        mTableRows.clear();
        mPresenter.loadListsData();
    }

    //Shows button that if pressed should remove set filter for lists data
    @Override
    public void setFilterButton(String msg, boolean isVisible) {
        // The text is updated even when the button is hidden. Only the surrounding layout's
        // visibility changes.
        mBinding.removeFilterButton.setText(msg);
        if(isVisible) {
            mBinding.removeFilterButtonLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.removeFilterButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * SECTION: buttons visibility options
     */

    //shows or hides the upload options action of the selected list
    @Override
    public void setSendOptionsButtonVisibility(Boolean isVisible) {
        // Changes only the popup's item. A hidden item simply doesn't appear the next time the
        // menu is shown.
        mListActionsPopup.getMenu().findItem(R.id.uploadOptionsListsAction).setVisible(isVisible);
    }

    //shows or hides the change date action of the selected list
    @Override
    public void setChangeDateButtonVisibility(Boolean isVisible) {
        mListActionsPopup.getMenu().findItem(R.id.changeDateListsAction).setVisible(isVisible);
    }

    @Override
    public void setChangeDeliveryDateButtonVisibility(Boolean isVisible) {
        mListActionsPopup.getMenu().findItem(R.id.changeDeliveryDateListsAction).setVisible(isVisible);
    }

    //hides the action bar of the selected list
    @Override
    public void closeListActionBar() {
        // The name is cleared as well, so the bar never shows a stale name when selectRow makes it
        // visible again.
        mBinding.listActionBar.setVisibility(View.GONE);
        mBinding.actionBarListName.setText("");
    }

    //shows or hides loading bar on top of the activity
    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        // GONE removes the bar from the layout rather than leaving an empty space. The same value
        // is applied to the change-date dialog's bar while that dialog is open.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mBinding.listsLoadingBar.setVisibility(visibility);

        // when user starts changing the date of document this method sets loading bar visible on top of
        // BarAppDialogFragmet, for that purpose we need to have instance of that loadingBar
        if (mChangeDateDialogLoadingBar != null) {
            mChangeDateDialogLoadingBar.setVisibility(visibility);
        }
    }

    /**
     * SECTION: User input dialogs
     */

    //User input dialog for searching lists by name, see IfcBarAppSearchDialogListener implementation
    //for further description
    private void showSearchListByNameDialog() {
        // Only one search dialog is shown at a time through showSingleInstanceInActivity.
        BarAppSearchDialogFragment dialog = BarAppSearchDialogFragment
                .newInstance(TypeOfSearch.BY_NAME, getResources()
                        .getString(R.string.search_dialog_msg_by_name), false);

        dialog.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    //User confirmation dialog for deleting selected list, depending on selected option in list action drop down
    private void showDeleteListAlertDialog() {
        // The title depends on the mode. The positive button deletes the selected list through the
        // presenter, passing the app version, and the negative button only closes the dialog.
        new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(mIsDocumentsList
                        ? R.string.dialog_question_delete_document
                        : R.string.dialog_question_delete_list))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this,
                        R.attr.barAppDeleteIcon))
                .confirmDialogTemplate(this,
                        new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                            @Override
                            public void onPositiveButtonClickListener() {
                                mPresenter.deleteList(ListsActivity.this.getAppVersion());
                            }

                            @Override
                            public void onNegativeButtonClickListener() {
                                // do nothing
                            }
                        })
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    //Opens activity for giving list/document comment
    @Override
    public void startCommentActivity(String comment) {
        // The current comment goes in under the key "comment". The edited text comes back under
        // "result message" and is saved for the list selected at the moment the result arrives.
        Intent startCommentActivityIntent = new Intent(this, CommentActivity.class);
        startCommentActivityIntent.putExtra("comment", comment);
        super.mActivityLauncher
                .launch(
                        startCommentActivityIntent,
                        result -> {
                            // The view is attached again first, since onStop may have released it
                            // while the comment screen was in front.
                            attachViewToPresenters(this, mPresenter);
                            Intent data = result.getData();
                            // A cancelled result or one without data changes nothing.
                            if (result.getResultCode() == RESULT_OK && data != null) {
                                mPresenter.setListComment(mPresenter.getSelectedListId(),
                                        data.getStringExtra("result message"));
                            }
                        }
                );
    }

    //User input dialog for entering e-mail of the list
    @Override
    public void showEnterEmailDialog(String email, ScanListHeadDb scanListHead) {
        // Email dialog built on the shared basic-input layout. Pressing Enter and pressing the
        // positive button both go through changeEmailDialogCallback, and the negative button only
        // dismisses.
        View dialogView = View.inflate(this, R.layout.dialog_basic_input, null);
        TextInputEditText dialogTextInputEditText = dialogView.findViewById(R.id.dialog_basic_input_text_input_edit_text);

        // Prefilled only when an email is known. Otherwise the field stays empty.
        if (email != null) {
            dialogTextInputEditText.setText(email);
        }

        BarAppDialogFragment dialog = new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.lists_change_email_title))
                .setMessage(getResources().getString(R.string.lists_change_email_message))
                .setCustomView(dialogView)
                .build();

        Button positiveButton = dialogView.findViewById(R.id.dialog_basic_input_positive_button);
        Button negativeButton = dialogView.findViewById(R.id.dialog_basic_input_negative_button);

        positiveButton.setText(getResources().getString(R.string.lists_change_email_confirm_button));
        negativeButton.setText(getResources().getString(R.string.lists_change_email_back_button));

        dialogTextInputEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Reacting only to ACTION_UP makes one Enter press submit once. The matching
                // ACTION_DOWN returns false and is passed on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    changeEmailDialogCallback(dialogTextInputEditText.getText().toString(),
                            dialog.requireDialog(), scanListHead);
                    return true;
                }
            }
            return false;
        });

        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        positiveButton.setOnClickListener(v -> {
            changeEmailDialogCallback(dialogTextInputEditText.getText().toString(),
                    dialog.requireDialog(), scanListHead);
        });
        dialog.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void showUploadDialog(String signaturesPresent) {
        // This overload passes the presenter's signatures string. The four-argument overload below
        // leaves it out. Both use the current selection and action code.
        UploadListFragment.newUploadListFragmentInstance(mPresenter.getSelectedListId(),
                mIsDocumentsList, mActionCode, null, signaturesPresent)
                .show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void showUploadDialog() {
        UploadListFragment.newUploadListFragmentInstance(mPresenter.getSelectedListId(),
                mIsDocumentsList, mActionCode, null)
                .show(getSupportFragmentManager(), DIALOG_TAG);
    }

    //Confirmation dialog for uploading all lists/documents
    @Override
    public void showUploadAllDialog() {
        // The message is chosen by mode. Confirming uploads everything through the presenter, and
        // declining only closes the dialog.
        String message = getResources().getString(R.string.dialog_question_upload_all_lists);
        if (mIsDocumentsList) {
            message = getResources().getString(R.string.dialog_question_upload_all_documents);
        }
        new BarAppDialogFragment.Builder()
                .setTitle(message)
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppUploadAllListsIconOnBackgroundColor))
                .confirmDialogTemplate(this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        mPresenter.uploadAllLists();
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                        // do nothing
                    }
                })
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void showChangeDateDialog(Date date, DocumentDatePickerType documentDatePickerType) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.getDefault());
        View dialogView = View.inflate(this, R.layout.dialog_basic_input, null);
        BarAppDialogFragment dialog;
        // DOCUMENT_DATE gets the document-date title and calendar icon. Any other picker type gets
        // the delivery-date title and icon.
        if (documentDatePickerType.equals(DocumentDatePickerType.DOCUMENT_DATE)) {
            dialog = new BarAppDialogFragment.Builder()
                    .setTitle(getResources().getString(R.string.lists_change_date_title))
                    .setCustomView(dialogView)
                    .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppCalendarIcon))
                    .build();
        }
        else {
            dialog = new BarAppDialogFragment.Builder()
                    .setTitle(getResources().getString(R.string.lists_change_delivery_date_title))
                    .setCustomView(dialogView)
                    .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppDeliveryCalendarIcon))
                    .build();
        }
        TextInputEditText dialogTextInputEditText = dialogView.findViewById(R.id.dialog_basic_input_text_input_edit_text);
        // The field can't be focused, so no keyboard opens. Tapping it opens the date picker
        // instead.
        dialogTextInputEditText.setFocusable(false);
        // Stored so that setLoadingBarVisible can show this dialog's bar while the presenter
        // saves.
        mChangeDateDialogLoadingBar = dialogView.findViewById(R.id.dialog_basic_input_loading_bar);

        if (date != null) {
            // With a null date the field stays empty, and the positive button then saves nothing
            // until a date is picked.
            dialogTextInputEditText.setText(simpleDateFormat.format(date));
        }

        Button positiveButton = dialogView.findViewById(R.id.dialog_basic_input_positive_button);
        Button negativeButton = dialogView.findViewById(R.id.dialog_basic_input_negative_button);

        positiveButton.setText(getResources().getString(R.string.lists_change_date_confirm_button));
        negativeButton.setText(getResources().getString(R.string.lists_change_date_back_button));

        // The picker starts on today's date, not on the passed date. After a pick, c holds the
        // chosen date, so reopening the picker shows that date.
        final Calendar c = Calendar.getInstance();
        // A mutable holder the lambdas can change. It starts as the passed date, so confirming
        // without picking saves the original date.
        final AtomicReference<Date> newDate = new AtomicReference<>(date);

        dialogTextInputEditText.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The time of day is zeroed to midnight for the chosen day. Milliseconds keep
                // whatever value getInstance gave.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                newDate.set(c.getTime());
                dialogTextInputEditText.setText(simpleDateFormat.format(c.getTime()));
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            // getButton is called after show() because the dialog's buttons exist only once it is
            // shown. A background of 0 removes the button background.
            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(getResources().getString(R.string.dialog_confirm));
            datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(getResources().getString(R.string.dialog_cancel));
            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(0);
            datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(0);
        });

        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        positiveButton.setOnClickListener(v -> {
            // Saves only when the field has text, and leaves the dialog open. Closing it is left
            // to closeChangeDateDialog.
            if (!StringUtils.isEmpty(dialogTextInputEditText.getText().toString())) {
                mPresenter.saveDate(newDate.get(), documentDatePickerType);
            }
        });
        dialog
                .setOnDismissAction(() -> {
                    // dialog on dismiss action
                    mChangeDateDialogLoadingBar = null;
                })
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void closeEnterEmailDialog() {
        // Both close methods dismiss whichever BarApp dialog is currently active, not a specific
        // one.
        closeCurrentDialog();
    }

    @Override
    public void closeChangeDateDialog() {
        closeCurrentDialog();
    }

    /**
     *  SECTION: asychronous methods
     */

    //Uploading and printing of lists/documents run in UploadService and PrintService
    @Override
    public void startUploadService(int listId, Integer actionCode, Integer documentId) {

        // The loading bar is shown before the service starts. Nothing in this method hides it
        // again.
        this.setLoadingBarVisible(true);

        Intent intent = new Intent(this, UploadService.class);
        // Keys read by UploadService. The documents flag is added only in documents mode, so in
        // lists mode the extra is absent rather than false.
        intent.putExtra("LIST ID", listId);
        intent.putExtra("ACTION ID", actionCode);
        intent.putExtra("DOCUMENT ID", documentId);
        if (mIsDocumentsList) {
            intent.putExtra("is documents list", true);
        }
        startService(intent);
    }

    @Override
    public void startPrintService(List<Integer> listIds) {
        Intent intent = new Intent(this, PrintService.class);

        intent.putExtra("app version", getAppVersion());
        // The cast requires callers to pass an ArrayList. Any other List implementation throws
        // ClassCastException here.
        intent.putIntegerArrayListExtra("document id", (ArrayList<Integer>) listIds);
        startService(intent);
    }
    //End of asychronous methods

    /**
     * SECTION: lists activity navigation
     */

    @Override
    public void openCompareDocumentsActivity(int documentId, long documentNumber, String partnerName,
                                             String receivingMt, int listId, int selectedActionId) {

        // Always opens the compare screen with CommissionType.OLD, together with the document,
        // partner, receiving and action values passed in.
        Intent intent = new Intent(this, CompareDocumentActivity.class);
        intent.putExtra("document id", documentId);
        intent.putExtra("document number", documentNumber);
        intent.putExtra("partner", partnerName);
        intent.putExtra("receiving mt", receivingMt);
        intent.putExtra("list id", listId);
        intent.putExtra("action id", selectedActionId);
        intent.putExtra("commission type", CommissionType.OLD);
        startActivity(intent);
    }

    @Override
    public void openNewListActivity() {
        // A new list is opened with no extras. Only documents get a result callback that changes
        // the selection.
        startActivity(new Intent(this, NewListActivity.class));
    }

    @Override
    public void openNewDocumentActivity() {
        Intent intent = new Intent(this, NewDocumentActivity.class);
        intent.putExtra("action code", mActionCode);
        intent.putExtra("document list", mIsDocumentsList);
        // On RESULT_OK with data, the returned id becomes the selection, so the new document is
        // highlighted when the table is rebuilt.
        super.mActivityLauncher
                .launch(
                        intent,
                        result -> {
                            attachViewToPresenters(this, mPresenter);
                            Intent data = result.getData();
                            if (result.getResultCode() == RESULT_OK && data != null) {
                                mPresenter.setSelectedListId(
                                        data.getIntExtra(SELECTED_LIST_ID, -1)
                                );
                            }
                        }
                );
    }

    @Override
    public void openScanningActivity(int listId) {
        // The scanning screen gets the list id and the same mode and action code as this screen.
        Intent intent = new Intent(this, ScanningActivity.class);
        intent.putExtra("listId", listId);
        intent.putExtra("action code", mActionCode);
        intent.putExtra("document list", mIsDocumentsList);
        startActivity(intent);
    }

    @Override
    public void openEditListActivity(int selectedListId){
        Intent intent = new Intent(this, EditListActivity.class);
        intent.putExtra("list id", selectedListId);
        startActivity(intent);
    }

    @Override
    public void openEditDocumentActivity(int selectedListId){
        // Unlike openEditListActivity, the document editor also receives the action code.
        Intent intent = new Intent(this, EditDocumentActivity.class);
        intent.putExtra("list id", selectedListId);
        intent.putExtra("action code", mActionCode);
        startActivity(intent);
    }

    @Override
    public void openSignListActivity(int listId) {
        // Starts signing without waiting for a result. The ForResult variant below continues with
        // the email check.
        Intent intent = new Intent(this, SignListActivity.class);
        intent.putExtra("list id", listId);
        intent.putExtra("is document list", mIsDocumentsList);
        startActivity(intent);
    }

    @Override
    public void openSignListActivityForResult(int listId) {
        Intent intent = new Intent(this, SignListActivity.class);
        intent.putExtra("list id", listId);
        intent.putExtra("is document list", mIsDocumentsList);
        super.mActivityLauncher.launch(
                intent,
                result -> {
                    attachViewToPresenters(this, mPresenter);
                    // Continues to the email check only if signing returned OK and a list is still
                    // selected.
                    if (result.getResultCode() == RESULT_OK && mPresenter.getSelectedListId() != -1) {
                        mPresenter.checkListEmailIfDocumentList();
                    }
                }
        );
    }


    @Override
    public void openScannedItemsList(int listId) {
        // Extra keys used here differ from those used for the scanning screen: the list id goes
        // under its own key name.
        Intent intent = new Intent(this, ScanningListActivity.class);
        intent.putExtra("list_id_scannings_list", listId);
        intent.putExtra("document list", mIsDocumentsList);
        intent.putExtra("action code", mActionCode);
        startActivity(intent);
    }

    @Override
    public void openDownloadListActivity() {
        Intent intent = new Intent(this, DownloadListActivity.class);
        // The documents extra is added only in documents mode, even though toolbar download is
        // hidden in that mode.
        if (mIsDocumentsList) {
            intent.putExtra("documents list", true);
        }
        startActivity(intent);
    }

    @Override
    public void openManageDocumentActivity() {
        Intent intent = new Intent(this, ManageDocumentActivity.class);
        intent.putExtra("Action code", mActionCode);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves exactly the three values onCreate restores: name filter, sort order and selected
        // list id.
        outState.putString(NAME_FILTER_KEY, mPresenter.getSearchListName());
        outState.putSerializable(SORT_KEY, mPresenter.getSortBy());
        outState.putInt(SELECTED_LIST_ID, mPresenter.getSelectedListId());
        super.onSaveInstanceState(outState);
    }

    /**
     * SECTION: Future Actions
     */

    @Override
    public void showFutureActionsSelectDialog(String finalProcessing, String printOption) {
        // Future actions dialog. Its checkbox and spinner start from the values passed in, and
        // changes are saved when the dialog is closed.
        View dialogView = View.inflate(this, R.layout.dialog_future_actions, null);
        mPrintingOptionsSelectionChanged = false;
        CheckBox finalProcessingCheckBox =
                dialogView.findViewById(R.id.dialog_future_actions_final_processing_check_box);
        Spinner printingOptionsSpinner =
                dialogView.findViewById(R.id.dialog_future_actions_printing_options_spinner);

        if (!StringUtils.isEmpty(finalProcessing)) {
            // Checked only when the value equals "DA". With an empty value the checkbox keeps its
            // layout default.
            finalProcessingCheckBox.setChecked(finalProcessing.equals("DA"));
        }

        //Printing options spinner
        PrintingListAdapter spinnerArrayAdapter =
                new PrintingListAdapter(
                        this,
                        R.layout.custom_spinner_item,
                        mPrintingOptionsList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        printingOptionsSpinner.setAdapter(spinnerArrayAdapter);
        // Index 3 is the default when printOption is empty or matches no abbreviation, so at least
        // four options must exist. For example, a printOption equal to the abbreviation at index 1
        // selects index 1.
        int printingOptionIndex = 3;
        if (!StringUtils.isEmpty(printOption)) {
            for (int printingOptionId = 0; printingOptionId < mPrintingOptionsList.size(); ++printingOptionId) {
                if (printOption.equals(mPrintingOptionsList.get(printingOptionId).getAbbreviation())) {
                    printingOptionIndex = printingOptionId;
                    break;
                }
            }
        }
        // The initial selection is set before the listeners are attached below, so that setup step
        // itself doesn't mark the dialog as changed.
        printingOptionsSpinner.setSelection(printingOptionIndex, false);

        finalProcessingCheckBox.setOnCheckedChangeListener(
                (button, isChecked) -> mPrintingOptionsSelectionChanged = true);
        printingOptionsSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        mPrintingOptionsSelectionChanged = true;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        new BarAppDialogFragment.Builder()
                .setCustomView(dialogView)
                .alertWithDismissActionDialogTemplate(this,
                        new BarAppDialogFragment.IfcBarAppAlertWithDismissActionDialogFragmentListener() {
                            @Override
                            public void onDismissDialog() {
                                // Closing the dialog saves the current checkbox state and the
                                // selected option's abbreviation, but only when the user touched
                                // either control.
                                if (mPrintingOptionsSelectionChanged) {
                                    mPresenter.saveFutureActionsDialogChanges(
                                            finalProcessingCheckBox.isChecked(),
                                            ((PrintingOptions) printingOptionsSpinner.getSelectedItem()).getAbbreviation());
                                }
                            }

                            @Override
                            public void onOkButtonClickListener() {
                                // OK saves under the same condition as dismissal, so both ways of
                                // closing give the same result.
                                if (mPrintingOptionsSelectionChanged) {
                                    mPresenter.saveFutureActionsDialogChanges(
                                            finalProcessingCheckBox.isChecked(),
                                            ((PrintingOptions) printingOptionsSpinner.getSelectedItem()).getAbbreviation());
                                }
                            }
                        })
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    /**
     *  SECTION: Scanning methods
     */

    @Override
    public void manageScanningResult(String data) {
        // A scan that came from the camera, which the search dialog opened, gets the view attached
        // again before the presenter is used.
        if (mCameraScannerOpened) {
            attachViewToPresenters(this, mPresenter);
        }
        // The scanned value becomes the list name filter, exactly like text confirmed in the
        // search dialog.
        mPresenter.setSearchListName(data);
        super.playSuccessSound();
        // hide Keyboard
        hideSoftKeyboard(this);
    }

    //End of scanning methods

    /**
     * SECTION: Private methods
     */

    private void highlightSortRow(boolean isAsc, int selectColor,
                                  TextView textView, ImageView imageView) {
        // The active header gets the select color on both its text and its arrow. The arrow icon
        // shows ascending or descending order.
        textView.setTextColor(selectColor);
        imageView.setColorFilter(selectColor);
        if (isAsc) {
            imageView.setImageResource(R.drawable.ic_sort_small_big);
        } else {
            imageView.setImageResource(R.drawable.ic_sort_big_small);

        }
        imageView.setVisibility(View.VISIBLE);
    }

    //public overriden methods for IfcBarAppSearchDialogListener, tells what to do with all available dialog action components
    @Override
    public void onCameraScan(TypeOfSearch typeOfSearch) {
        // The flag is set before scanning starts, so the next onResume skips the table refresh and
        // keeps the selection.
        mCameraScannerOpened = true;
        super.initCameraScanning();
    }

    @Override
    public void onButtonConfirm(String newData, TypeOfSearch typeOfSearch) {
        // Confirming by button and confirming by keyboard both apply the text as the name filter.
        // The search type is ignored.
        mPresenter.setSearchListName(newData);
    }

    @Override
    public void onKeyboardConfirm(String newData, TypeOfSearch typeOfSearch) {
        mPresenter.setSearchListName(newData);
    }

    //Inflate list row in table
    private void addRow(String name, Date dateOfFirstScan, Date dateOfLastScan, int selectedListId) {
        // A new formatter is made per row. The format puts the date and time on two lines in the
        // row's date cells.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        TableRow tr = (TableRow) LayoutInflater.from(this).inflate(R.layout.lists_table_row, null);

        TextView tvName = (TextView) tr.findViewById(R.id.colName);
        tvName.setText(name);
        TextView tvDateFirst = (TextView) tr.findViewById(R.id.colDateFirst);
        // The created date is formatted without a check, so it must not be null. A missing
        // last-scan date leaves that column at its layout default.
        tvDateFirst.setText(simpleDateFormat.format(dateOfFirstScan));
        if(dateOfLastScan != null) {
            TextView tvDateLast = (TextView) tr.findViewById(R.id.colDateLast);
            tvDateLast.setText(simpleDateFormat.format(dateOfLastScan));
        }
        mBinding.listsTable.addView(tr);
        // The first tap selects the row. A tap on the row that is already selected opens scanning
        // and then selects it again. For example, with selection 7, tapping row 7 opens scanning,
        // and tapping row 9 only selects 9.
        tr.setOnClickListener(v -> {
            if (mPresenter.getSelectedListId() == selectedListId) {
                mPresenter.openScanningActivity();
            }
            selectRow(name, selectedListId, tr);
        });
        // Restores the highlight for the presenter's selection while the table is rebuilt. The
        // background check applies it only to a row that has no background yet.
        if (selectedListId == mPresenter.getSelectedListId() && tr.getBackground() == null) {
            selectRow(name, selectedListId, tr);
        }
        // Added after any preselection, so selectRow's reset loop covers only the earlier rows,
        // which is all it needs.
        mTableRows.add(tr);
    }

    //Inflate list row in table for loading documents
    private void addDocumentListRow(String name, String partnerName, int selectedListId) {
        // Same row layout as lists mode, with both date columns hidden and the partner column
        // shown. This matches the header changes made in onCreate.
        TableRow tr = (TableRow) LayoutInflater.from(this).inflate(R.layout.lists_table_row, null);

        TextView tvName = tr.findViewById(R.id.colName);
        tvName.setText(name);
        tr.findViewById(R.id.colDateFirst).setVisibility(View.GONE);
        tr.findViewById(R.id.colDateLast).setVisibility(View.GONE);
        tr.findViewById(R.id.colPartnerName).setVisibility(View.VISIBLE);
        TextView tvPartnerName = tr.findViewById(R.id.colPartnerName);
        tvPartnerName.setText(partnerName);
        mBinding.listsTable.addView(tr);
        // Same two-step tap as addRow: select first, then open scanning on a second tap of the
        // same row.
        tr.setOnClickListener(v -> {
            if (mPresenter.getSelectedListId() == selectedListId) {
                mPresenter.openScanningActivity();
            }
            selectRow(name, selectedListId, tr);
        });
        if (selectedListId == mPresenter.getSelectedListId() && tr.getBackground() == null) {
            selectRow(name, selectedListId, tr);
        }
        mTableRows.add(tr);
    }

    //Click on table row changes text color of all lines, except selected one, selects table row
    private void selectRow(String name, int selectedListId, TableRow row) {
        // The selection is stored in the presenter first. Then every row is reset to a transparent
        // background and normal text color, and only the given row is highlighted. Only TextViews
        // that are direct children of a row are recolored.
        mPresenter.setSelectedListId(selectedListId);
        int originalTextColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor);
        @ColorInt int rowSelectColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppActionBarColor);
        @ColorInt int selectedTextColor = AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppOnPrimaryColorDark);
        for (TableRow tr : mTableRows) {
            tr.setBackgroundColor(Color.TRANSPARENT);
            for (int i = 0; i < tr.getChildCount(); i++) {
                if (tr.getChildAt(i) instanceof TextView) {
                    ((TextView) tr.getChildAt(i)).setTextColor(originalTextColor);
                }
            }
        }
        row.setBackgroundColor(rowSelectColor);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                ((TextView) row.getChildAt(i)).setTextColor(selectedTextColor);
            }
        }
        // Shows the action bar with the selected name. closeListActionBar hides it and clears the
        // name.
        mBinding.listActionBar.setVisibility(View.VISIBLE);
        mBinding.actionBarListName.setText(name);
    }

    private void closeCurrentDialog() {
        // Dismisses whichever dialog is currently active in this activity's fragment manager.
        BaseDialogFragment.dismissCurrentActiveInstance(getSupportFragmentManager());
    }

    private void changeEmailDialogCallback(String email, Dialog dialog, ScanListHeadDb scanListHead) {
        // The email is trimmed first. A blank or empty entry closes the dialog and continues to
        // the upload without an email, using the four-argument overload. A rejected address keeps
        // the dialog open and shows a red toast inside its content view. An accepted one changes
        // nothing here.
        String enteredEmail = StringUtils.trim(email);
        if(StringUtils.isEmpty(enteredEmail)) {
            dialog.dismiss();
            showUploadDialog();
        } else if(!mPresenter.changeEmail(enteredEmail, mActionCode,
                super.getAppVersion(), scanListHead)) {

            ViewUtils.showCustomToast(
                    getResources().getString(R.string.warning_email_address_is_not_valid),
                    ViewUtils.CustomToastColor.RED, 0,
                    dialog.getWindow().getDecorView().findViewById(android.R.id.content),
                    this);
        }
    }
}
