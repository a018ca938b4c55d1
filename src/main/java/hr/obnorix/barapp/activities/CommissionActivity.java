/*
 * Hosts a commission document screen that pairs a top item list fragment with a bottom area
 * showing either a scanning fragment or a scanning list fragment, and routes user actions between
 * them and a CommissionPresenter. processIntentData reads the launching intent, configures the
 * presenter and installs both fragments. Which bottom fragment field is non-null decides the
 * options menu contents and whether pending scanning is saved before navigation, search or back.
 * Transport item scanning is started and finished through two input dialogs whose validated values
 * go to the presenter, which calls back through toggleTransportItemScanning. The view is attached
 * to the presenter in onStart and in each activity result callback, and released in onStop.
 */
package hr.obnorix.barapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityCommissionBinding;
import hr.obnorix.barapp.fragments.CommissionDocumentItemsFragment;
import hr.obnorix.barapp.fragments.CommissionDocumentScanningFragment;
import hr.obnorix.barapp.fragments.CommissionDocumentScanningListFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppSearchDialogFragment;
import hr.obnorix.barapp.model.entites.TransportItemType;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionView;
import hr.obnorix.barapp.model.mvp.presenters.CommissionPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.DecimalDigitsInputFilter;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the presenter's view and as the listener for the search dialog, so search confirmations
 * from BarAppSearchDialogFragment arrive in onButtonConfirm and onKeyboardConfirm.
 */
public class CommissionActivity  extends BaseScanningActivity
        implements IfcCommissionView, BarAppSearchDialogFragment.IfcBarAppSearchDialogListener {

    /**
     * Stays null until onCreateOptionsMenu runs, so code that updates menu items must check it or
     * run only after the menu exists.
     */
    private Menu mMenu;
    /**
     * True when this screen was reached from the comparison screen; back navigation then reopens
     * the comparison screen instead of finishing, and the flag is reset and restored around each
     * comparison launch.
     */
    private boolean mIsFromComparison;
    /**
     * True when LocalSettings reports the web service source of data as "MAT"; it hides the
     * transport item action and the lot and gross/tare/net toggles.
     */
    private boolean mIsMatSourceOfData = false;
    /**
     * Derived in toggleTransportItemScanning from whether a current transport item id exists, and
     * read by the menu to choose between the start and end titles.
     */
    private boolean mIsTransportItemScanning = false;
    /**
     * Taken from the intent and passed on unchanged both to new scanning fragments and to the
     * comparison activity.
     */
    private String mPs;
    private String mMt;
    /**
     * -1 when the intent carries no document id; the same value goes to the presenter and to every
     * fragment created here.
     */
    private int mDocumentId;

    /**
     * Defaults to true on a fresh start and is read back as false after any recreation, because
     * onSaveInstanceState always stores false under this key.
     */
    private boolean mOpenTransportItemDialogOnCreate = true;
    public static final String OPEN_TRANSPORT_ITEM_DIALOG_KEY = "open transport item dialog key";

    /**
     * The two bottom fragment fields below are kept mutually exclusive by replaceBottomFragment:
     * installing one sets the other to null, so a non-null field means that fragment is the one
     * shown.
     */
    private CommissionDocumentItemsFragment mCommissionDocumentItemsFragment;
    private CommissionDocumentScanningFragment mCommissionDocumentScanningFragment;
    private CommissionDocumentScanningListFragment mCommissionDocumentScanningListFragment;

    private CommissionPresenter mPresenter;

    /**
     * Intent extra keys read in processIntentData; several of them are repeated as literal strings
     * when this class builds intents, so a change here must be mirrored there.
     */
    public static final String SCANNING_RBR = "scanning rbr";
    public static final String FRAGMENT_TO_OPEN = "fragment to open";
    public static final String DOCUMENT_ID = "document id";
    public static final String DOCUMENT_ITEM_ID = "document item id";
    public static final String IS_DOCUMENT_ITEM_NULL = "is document item null";
    public static final String PS = "commission ps";
    public static final String MT = "commission mt";
    public static final String COMMISSION_TYPE_NAME = "Commission type name";
    public static final String COMPARE_DOCUMENT_SELECTED_ITEM_POSITION = "compare document selected item position";
    public static final String IS_FROM_COMPARISON = "is from comparison";
    public static final String ACTION_ID = "action id";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated through view binding and set as content before any fragment
        // transaction targets its containers.
        super.onCreate(savedInstanceState);

        ActivityCommissionBinding activityBinding = ActivityCommissionBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        // Read once per creation, so a settings change takes effect only when the activity is
        // created again.
        mIsMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT");

        if(savedInstanceState != null) {
            // With no saved state the field keeps its default true, so only the first creation may
            // open the transport item dialog automatically.
            mOpenTransportItemDialogOnCreate = savedInstanceState.getBoolean(OPEN_TRANSPORT_ITEM_DIALOG_KEY);
        }

        // The presenter is obtained with the saved state before processIntentData, which sets
        // values on it and reads its current transport item data while building the bottom
        // fragment.
        mPresenter = presenterManager.presenterInstance(savedInstanceState,
                this, CommissionPresenter.class, 1);
        // Intent processing follows presenter setup, so the fragments are created with whatever
        // transport item state the presenter holds at that point.
        mPresenter.setUpAndStart();
        processIntentData();
    }

    @Override
    public void onBackPressed() {
        // Both branches first give the scanning fragment a chance to save; from comparison the
        // presenter opens a new comparison screen and the slide animation is applied instead of
        // the default back behaviour.
        if(mIsFromComparison) {
            saveCurrentAndExecuteRunnable(() -> mPresenter.openNewCompareDocumentActivity());

            // slide transition animation
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        else saveCurrentAndExecuteRunnable(super::onBackPressed);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // the transport item dialog must not reopen when the activity is recreated
        outState.putBoolean(OPEN_TRANSPORT_ITEM_DIALOG_KEY, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void checkGrossTareNetMenuItem() {
        // performIdentifierAction routes through onOptionsItemSelected, so the toggle is flipped,
        // pushed to the scanning fragment and persisted exactly as if the user had tapped it;
        // mMenu must already exist.
        mMenu.performIdentifierAction(R.id.commissionScanningToggleGrossTareNet, 0);
    }

    @Override
    public void checkShowLotMenuItem() {
        // Same mechanism as above for the lot toggle, which also flips its checked state and saves
        // it to LocalSettings.
        mMenu.performIdentifierAction(R.id.toolbar_commission_scanning_toggle_lot, 0);
    }

    @Override
    public void hideSoftKeyboard() {
        super.hideSoftKeyboard(CommissionActivity.this);
    }

    /**
     * With no scanning fragment shown there is nothing to save, so the runnable runs at once;
     * otherwise it is handed to the fragment's saveScanningAndExecuteRunnable instead of being run
     * here.
     */
    private void saveCurrentAndExecuteRunnable(Runnable runnable) {
        if (mCommissionDocumentScanningFragment == null) runnable.run();
        else mCommissionDocumentScanningFragment.saveScanningAndExecuteRunnable(runnable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu reference is kept so checkGrossTareNetMenuItem, checkShowLotMenuItem and
        // toggleTransportItemScanning can reach items later.
        mMenu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.commission_scanning_toolbar, menu);
        // Hidden for the "MAT" source of data, so transport item scanning cannot be started from
        // the menu in that mode.
        menu.findItem(R.id.commissionScanningActionCommissionTransportItem).setVisible(!mIsMatSourceOfData);

        // Re-applies the end title after the menu is rebuilt by invalidateOptionsMenu, since
        // toggleTransportItemScanning changes the title only on the menu instance it had at the
        // time.
        if(mIsTransportItemScanning) {
            menu.findItem(R.id.commissionScanningActionCommissionTransportItem)
                    .setTitle(R.string.scanning_menu_action_end_transport_item_scanning);
        }

        // Every check state is restored from LocalSettings, so the menu always reflects the
        // persisted settings rather than any earlier menu instance.
        menu.findItem(R.id.commissionScanningToggleShortArticleName).setChecked(LocalSettings.getInstance().getShowShortArticleName());
        menu.findItem(R.id.commissionScanningToggleCheckUp).setChecked(LocalSettings.getInstance().getCheckUp());
        menu.findItem(R.id.commissionScanningToggleShowNavigationKeys).setChecked(LocalSettings.getInstance().getShowNavigationKeys());
        menu.findItem(R.id.toolbar_commission_scanning_toggle_lot).setChecked(LocalSettings.getInstance().getShowLot());
        menu.findItem(R.id.commissionScanningToggleGrossTareNet).setChecked(LocalSettings.getInstance().getGrossTareNet());
        menu.findItem(R.id.commissionScanningListShowAllScanListItems).setChecked(LocalSettings.getInstance().getShowAllScanListItems());

        // When scanning is shown, the persisted settings are also pushed into the scanning
        // fragment each time the menu is built, keeping fragment and menu in step after a fragment
        // swap.
        if(mCommissionDocumentScanningFragment != null) {
            mCommissionDocumentScanningFragment.toggleCheckUp(LocalSettings.getInstance().getCheckUp());
            mCommissionDocumentScanningFragment.toggleShowNavigationKeys(LocalSettings.getInstance().getShowNavigationKeys());
            mCommissionDocumentScanningFragment.toggleShowLot(LocalSettings.getInstance().getShowLot());
            mCommissionDocumentScanningFragment.toggleGrossTareNet(LocalSettings.getInstance().getGrossTareNet());

            menu.findItem(R.id.commissionScanningToggleShortArticleName).setVisible(true);
            menu.findItem(R.id.commissionScanningToggleCheckUp).setVisible(true);
            menu.findItem(R.id.commissionScanningToggleShowNavigationKeys).setVisible(true);
            // Lot and gross/tare/net toggles are visible only with scanning shown and a source
            // other than "MAT"; without scanning all five scanning toggles are hidden.
            menu.findItem(R.id.toolbar_commission_scanning_toggle_lot).setVisible(!mIsMatSourceOfData);
            menu.findItem(R.id.commissionScanningToggleGrossTareNet).setVisible(!mIsMatSourceOfData);
        }
        else {
            menu.findItem(R.id.commissionScanningToggleShortArticleName).setVisible(false);
            menu.findItem(R.id.commissionScanningToggleCheckUp).setVisible(false);
            menu.findItem(R.id.commissionScanningToggleShowNavigationKeys).setVisible(false);
            menu.findItem(R.id.toolbar_commission_scanning_toggle_lot).setVisible(false);
            menu.findItem(R.id.commissionScanningToggleGrossTareNet).setVisible(false);
        }

        // When the scan list is shown, the open-list action is relabelled to open scanning,
        // because onOptionsItemSelected uses the same item to switch back.
        if(mCommissionDocumentScanningListFragment != null) {
            mCommissionDocumentScanningListFragment.toggleShowAllScanListItems(LocalSettings.getInstance().getShowAllScanListItems());

            menu.findItem(R.id.commissionScanningActionOpenScanningList).setTitle(getResources().getString(R.string.scanning_menu_action_open_scanning));
            menu.findItem(R.id.commissionScanningListShowAllScanListItems).setVisible(true);
        }
        else {
            menu.findItem(R.id.commissionScanningListShowAllScanListItems).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The same menu item switches in both directions: from the list it reopens scanning for
        // the top fragment's selected item with no rbr; from scanning it saves first and then
        // shows the list.
        if(itemId == R.id.commissionScanningActionOpenScanningList) {
            if(mCommissionDocumentScanningListFragment != null) openScanningFragmentOnPositionIfNull(null, mCommissionDocumentItemsFragment.getSelectedItemId(), false);
            else mCommissionDocumentScanningFragment.saveScanningAndExecuteRunnable(this::openScanningListFragmentIfNull);
        }
        else if(itemId == R.id.commissionScanningActionOpenComparisonActivity) {
            // Navigation to the comparison screen waits for the scanning fragment to save when
            // that fragment is present.
            if(mCommissionDocumentScanningFragment == null) openCompareDocumentActivity();
            else mCommissionDocumentScanningFragment.saveScanningAndExecuteRunnable(this::openCompareDocumentActivity);
        }
        else if(itemId == R.id.commissionScanningActionSearchListByName) {
            if(mCommissionDocumentScanningFragment == null) showSearchByNameOrCode();
            else mCommissionDocumentScanningFragment.saveScanningAndExecuteRunnable(this::showSearchByNameOrCode);
        }
        else if(itemId == R.id.commissionScanningActionCommissionTransportItem) {
            // While a transport item is being scanned the action ends it through the presenter's
            // count check; otherwise it asks the presenter for transport item types to start one.
            if(mIsTransportItemScanning) mPresenter.checkTransportItemCount();
            else mPresenter.getTransportItemTypes();
        }
        else if(itemId == R.id.commissionScanningToggleShortArticleName) {
            // Each toggle follows the same order: flip the check, apply it to the fragment if that
            // fragment is shown, then persist it through LocalSettings with the application
            // context.
            item.setChecked(!item.isChecked());

            if(mCommissionDocumentScanningFragment != null) mCommissionDocumentScanningFragment.toggleShortArticleName(item.isChecked());

            // always toggle
            mCommissionDocumentItemsFragment.toggleShortArticleName(item.isChecked());
            LocalSettings.getInstance().setShowShortArticleName(item.isChecked(), getApplicationContext());
        }
        else if(itemId == R.id.commissionScanningToggleShowNavigationKeys) {
            item.setChecked(!item.isChecked());

            if(mCommissionDocumentScanningFragment != null) mCommissionDocumentScanningFragment.toggleShowNavigationKeys(item.isChecked());
            LocalSettings.getInstance().setShowNavigationKeys(item.isChecked(), getApplicationContext());
        }
        else if(itemId == R.id.commissionScanningToggleCheckUp) {
            item.setChecked(!item.isChecked());
            if(mCommissionDocumentScanningFragment != null) mCommissionDocumentScanningFragment.toggleCheckUp(item.isChecked());
            LocalSettings.getInstance().setCheckUp(item.isChecked(), getApplicationContext());
        }
        else if(itemId == R.id.toolbar_commission_scanning_toggle_lot) {
            item.setChecked(!item.isChecked());

            if(mCommissionDocumentScanningFragment != null) mCommissionDocumentScanningFragment.toggleShowLot(item.isChecked());
            LocalSettings.getInstance().setShowLot(item.isChecked(), getApplicationContext());
        }
        else if(itemId == R.id.commissionScanningToggleGrossTareNet) {
            item.setChecked(!item.isChecked());

            if(mCommissionDocumentScanningFragment != null) mCommissionDocumentScanningFragment.toggleGrossTareNet(item.isChecked());
            LocalSettings.getInstance().setGrossTareNet(item.isChecked(), getApplicationContext());
        }
        else if(itemId == R.id.commissionScanningListShowAllScanListItems) {
            item.setChecked(!item.isChecked());

            if(mCommissionDocumentScanningListFragment != null) mCommissionDocumentScanningListFragment.toggleShowAllScanListItems(item.isChecked());
            LocalSettings.getInstance().setShowAllScanListItems(item.isChecked(), getApplicationContext());
        }
        else if(itemId == android.R.id.home) {
            hideSoftKeyboard();
            onBackPressed();
        }
        // Returning true marks every selected item as handled, including ids not matched above.
        return true;
    }

    /**
     * Shows the full search dialog as a single instance; its result returns through the listener
     * methods below rather than a return value.
     */
    private void showSearchByNameOrCode() {
        (BarAppSearchDialogFragment.newInstance(
                TypeOfSearch.FULL, getResources().getString(R.string.search_dialog_msg_all), false))
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    private void openCompareDocumentActivity() {
        mPresenter.openNewCompareDocumentActivity();
    }

    @Override
    public void onButtonConfirm(String searchString, TypeOfSearch searchType) {
        setSearchStringThenRefresh(searchString);
    }

    @Override
    public void onKeyboardConfirm(String searchString, TypeOfSearch searchType) {
        setSearchStringThenRefresh(searchString);
    }

    @Override
    public void onCameraScan(TypeOfSearch searchType) {}

    private void setSearchStringThenRefresh(String searchString) {
        // The two true flags are passed through unchanged to the items fragment's own refresh
        // method.
        if(mCommissionDocumentItemsFragment != null) {
            mCommissionDocumentItemsFragment.setSearchStringThenRefresh(searchString, true, true);
        }
    }

    private void processIntentData() {
        // The presenter's changed-list flag starts false for each intent processed, and the
        // comparison position defaults to -1 when absent.
        mPresenter.setListChanged(false);
        mPresenter.setCompareDocumentSelectedItemPosition(
                getIntent().getIntExtra(COMPARE_DOCUMENT_SELECTED_ITEM_POSITION, -1));

        mDocumentId = getIntent().getIntExtra(DOCUMENT_ID, -1);
        String fragment = getIntent().getStringExtra(FRAGMENT_TO_OPEN);
        mPs = getIntent().getStringExtra(PS);
        mMt = getIntent().getStringExtra(MT);

        mIsFromComparison = getIntent().getBooleanExtra(IS_FROM_COMPARISON, false);
        String actionCode = getIntent().getStringExtra(ACTION_ID);

        String commissionTypeName = getIntent().getStringExtra(COMMISSION_TYPE_NAME);
        // The title is replaced only when a non-empty commission type name is supplied; otherwise
        // the default activity title stays.
        if(!StringUtils.isEmpty(commissionTypeName)) setTitle(commissionTypeName);

        Integer documentItemId = null;

        // A document item id of null is signalled by a separate boolean extra; without that flag a
        // missing id extra yields -1 rather than null.
        if(!getIntent().getBooleanExtra(IS_DOCUMENT_ITEM_NULL, false)) {
            documentItemId = getIntent().getIntExtra(DOCUMENT_ITEM_ID, -1);
        }

        Integer scanningRbr = null;
        // -1 is treated as no rbr, so an extra of -1 becomes null while for example 5 passes
        // through as 5.
        if(getIntent().getIntExtra(SCANNING_RBR, -1) != -1) {
            scanningRbr = getIntent().getIntExtra(SCANNING_RBR, -1);
        }

        // The presenter needs the document id and action code before replaceBottomFragment reads
        // getActionCode from it for the scanning fragment.
        mPresenter.setDocumentId(mDocumentId);
        mPresenter.setActionCode(actionCode);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The items fragment sends its first event only when not coming from comparison, e.g.
        // IS_FROM_COMPARISON true gives sendFirstEvent false.
        replaceTopFragment(documentItemId, ft, !mIsFromComparison);
        replaceBottomFragment(fragment, documentItemId, scanningRbr, ft);

        // Both replacements go into one transaction so top and bottom fragments appear together;
        // commit schedules it rather than running it at once.
        ft.commit();
    }

    private void replaceTopFragment(Integer documentItemID, FragmentTransaction ft, boolean sendFirstEvent) {
        // A new items fragment instance is created on every call, replacing whatever occupied the
        // top container.
        this.mCommissionDocumentItemsFragment = CommissionDocumentItemsFragment.newInstance(mDocumentId, documentItemID, sendFirstEvent);
        ft.replace(R.id.commissionTopFragment, mCommissionDocumentItemsFragment);
    }

    private void replaceBottomFragment(String fragment, Integer documentItemID, Integer scanningRbr, FragmentTransaction ft) {
        // The bottom fragment is chosen by comparing the supplied name with the fully qualified
        // class names of the two fragment types.
        if(fragment.equals(CommissionDocumentScanningFragment.class.getName())){
            // The scanning fragment receives the presenter's current transport item id, label,
            // empty mass, pallet delivery flag and action code at creation time; later changes
            // reach it through toggleTransportItemScanning.
            this.mCommissionDocumentScanningFragment = CommissionDocumentScanningFragment.newInstance(mDocumentId, documentItemID, mPs, mMt, scanningRbr,
                    mPresenter.getCurrentTransportItemId(), mPresenter.getCurrentTransportItemLabel(),
                    mPresenter.getCurrentTransportItemEmptyMass(), mPresenter.isCurrentTransportItemPalletDelivery(), mPresenter.getActionCode());
            ft.replace(R.id.commissionBottomFragment, mCommissionDocumentScanningFragment);

            mCommissionDocumentScanningListFragment = null;
        }
        else if(fragment.equals(CommissionDocumentScanningListFragment.class.getName())) {
            // The list fragment receives only the current transport item id from the presenter.
            this.mCommissionDocumentScanningListFragment = CommissionDocumentScanningListFragment.newInstance(mDocumentId, documentItemID, mPresenter.getCurrentTransportItemId());
            ft.replace(R.id.commissionBottomFragment, mCommissionDocumentScanningListFragment);

            mCommissionDocumentScanningFragment = null;
        }
        else {
            // An unrecognised name shows an error dialog and leaves both bottom fragment fields
            // and the bottom container untouched.
            showExpandableErrorDialog(null,
                    getResources().getString(R.string.error_commission_activity_wrong_bottom_fragment), ExceptionType.ERROR);
        }
    }

    @Override
    public void openScanningFragmentOnPositionIfNull(Integer scanningRbr, Integer documentItemId, boolean sendFirstEvent) {
        // Does nothing when scanning is already shown, which avoids replacing it and discarding
        // its state.
        if(mCommissionDocumentScanningFragment == null) {
            openScanningFragmentOnPosition(scanningRbr, documentItemId, sendFirstEvent);
        }
    }

    @Override
    public void openScanningFragmentOnPosition(Integer scanningRbr, Integer documentItemId, boolean sendFirstEvent) {
        // Bottom then top are replaced in one transaction, and both get the same document item id
        // so the list and scanning agree on the item.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        replaceBottomFragment(CommissionDocumentScanningFragment.class.getName(), documentItemId, scanningRbr, ft);
        replaceTopFragment(documentItemId, ft, sendFirstEvent);
        // commitNow runs the transaction synchronously, so the new fragments are in place before
        // the menu is rebuilt and user info is reloaded.
        ft.commitNow();
        invalidateOptionsMenu();
        loadUserInfo();
    }

    @Override
    public void openScanningListFragmentIfNull() {
        if(mCommissionDocumentScanningListFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The list opens on the item currently selected in the top fragment; the top fragment
            // itself is not replaced here.
            Integer documentItemId = mCommissionDocumentItemsFragment.getSelectedItemId();
            replaceBottomFragment(CommissionDocumentScanningListFragment.class.getName(), documentItemId, null, ft);
            // Synchronous commit followed by menu invalidation makes onCreateOptionsMenu see the
            // list fragment and show its toggle.
            ft.commitNow();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void openNewCompareDocumentActivity(int commissionDocumentId, Integer currentTransportItemId, int actionId, int compareDocumentSelectedItemPosition) {
        // Cleared before launching so a cancelled or data-less result leaves back navigation
        // finishing normally; a successful result restores it from the returned extras.
        mIsFromComparison = false;
        Intent intent = new Intent(this, CompareDocumentActivity.class);

        // These literal keys equal DOCUMENT_ID, ACTION_ID, PS and MT of this class; the remaining
        // keys are read by CompareDocumentActivity.
        intent.putExtra("document id", commissionDocumentId);
        intent.putExtra("current transport item id", currentTransportItemId);
        intent.putExtra("action id", actionId);
        intent.putExtra("commission ps", mPs);
        intent.putExtra("commission mt", mMt);
        intent.putExtra("commission type", CommissionType.NEW);
        intent.putExtra("previously selected item position", compareDocumentSelectedItemPosition);

        mActivityLauncher.launch(intent, result -> {
            // The view is attached again before anything else in the callback, so presenter calls
            // made below can reach this activity after it was released in onStop.
            attachViewToPresenters(CommissionActivity.this, mPresenter);

            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                // -1 marks an absent value and becomes null, e.g. a result without "result
                // document item id" passes null to the presenter.
                Integer result_document_item_id = data.getIntExtra("result document item id", -1);
                if(result_document_item_id == -1) result_document_item_id = null;

                Integer scanning_rbr = data.getIntExtra("scanned item rbr", -1);
                if(scanning_rbr == -1) scanning_rbr = null;

                mPresenter.setCompareDocumentSelectedItemPosition(data.getIntExtra("compare document selected item position", -1));
                mIsFromComparison = data.getBooleanExtra("is from comparison", false);

                // The presenter decides from the returned item id and rbr what to open next.
                mPresenter.checkIfDocumentItem(result_document_item_id, scanning_rbr);
            }
        });
    }

    @Override
    public void openExistingCompareDocumentActivity(int commissionDocumentId, int actionId) {
        Intent intent = new Intent(this, CompareDocumentActivity.class);
        // REORDER_TO_FRONT brings an existing comparison activity forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The reload flag is added only when the list has not changed; when it has, no flag is
        // sent and the receiving activity uses its own default.
        if(!mPresenter.getListChanged()) {
            intent.putExtra("is reload needed", false);
        }

        startActivity(intent);
    }

    @Override
    public void startCommentActivity(String comment, int commentRequestCode) {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("comment", comment);

        // The comment result is applied only if the scanning fragment is still shown when the
        // result arrives, otherwise it is dropped.
        mActivityLauncher.launch(intent, result -> {
            attachViewToPresenters(CommissionActivity.this, mPresenter);

            Intent data = result.getData();
            if (result.getResultCode() == RESULT_OK && data != null) {
                if(mCommissionDocumentScanningFragment != null)
                    mCommissionDocumentScanningFragment.setCurrentComment(data.getStringExtra("result message"));
            }
        });
    }

    @Override
    public void setListChanged(boolean isListChanged) {
        // Fragments report list changes here; the flag lives in the presenter and controls the
        // reload extra in openExistingCompareDocumentActivity.
        mPresenter.setListChanged(isListChanged);
    }

    @Override
    public void manageScanningResult(String code) {
        // Scanned codes are used only while scanning is shown; with the list shown the code is
        // ignored, but the keyboard is hidden in both cases.
        if(mCommissionDocumentScanningFragment != null) mCommissionDocumentScanningFragment.manageScanningResult(code);

        hideSoftKeyboard();
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public void startTransportItemScanningOnNewInstance() {
        // After a recreation the flag is false, so the start dialog is not opened a second time
        // when this method is called again.
        if(mOpenTransportItemDialogOnCreate) {
            mPresenter.getTransportItemTypes();
        }
    }

    @Override
    public void openStartTransportItemScanningDialog(List<TransportItemType> availableTransportItemTypes,
                                                     int maxDigitsAfterDot, double minAvailableAmount,
                                                     double maxAvailableAmount,
                                                     Runnable onWarningMesage)
    {
        // The generic input layout is reused; the spinner row and checkbox are made visible here
        // because this dialog needs them.
        @SuppressLint("InflateParams") View layout = View.inflate(CommissionActivity.this,
                R.layout.dialog_basic_input, null);
        TextInputLayout transportItemEmptyMassLayout = layout.findViewById(
                R.id.dialog_basic_input_text_input_outlined_box);
        TextView textViewSpinnerLabel = layout.findViewById(
                R.id.dialog_advanced_input_spinner_label_text_view);
        Spinner transportItemTypeSpinner = layout.findViewById(R.id.dialog_advanced_input_spinner);
        LinearLayout spinnerLinearLayout = layout.findViewById(
                R.id.dialog_basic_input_spinner_linear_layout);
        TextInputEditText transportItemEmptyMassEditText = layout.findViewById(
                R.id.dialog_basic_input_text_input_edit_text);
        CheckBox transportItemCheckBox = layout.findViewById(R.id.dialog_basic_input_checkbox);
        Button positiveButton = layout.findViewById(R.id.dialog_basic_input_positive_button);
        Button negativeButton = layout.findViewById(R.id.dialog_basic_input_negative_button);

        textViewSpinnerLabel.setText(getResources().getString(R.string.start_transport_item_scanning_dialog_spinner_label));
        positiveButton.setText(getResources().getString(R.string.start_transport_item_scanning_positive_button));
        negativeButton.setText(getResources().getString(R.string.start_transport_item_scanning_negative_button));

        // The spinner shows the supplied list directly, so positions in the spinner match indexes
        // in availableTransportItemTypes.
        ArrayAdapter<TransportItemType> spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner_item, availableTransportItemTypes);
        spinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        transportItemTypeSpinner.setAdapter(spinnerAdapter);
        spinnerLinearLayout.setVisibility(View.VISIBLE);

        transportItemEmptyMassLayout.setHint(getResources().getString(R.string.start_transport_item_scanning_dialog_empty_transport_item_mass_hint));
        transportItemEmptyMassEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The mass field starts with the selected type's default mass, or empty when that type or
        // its default mass is null.
        if(availableTransportItemTypes.get(transportItemTypeSpinner.getSelectedItemPosition()) != null &&
                availableTransportItemTypes.get(transportItemTypeSpinner.getSelectedItemPosition()).getDfltMass() != null) {
            transportItemEmptyMassEditText.setText(String.valueOf(availableTransportItemTypes.get(transportItemTypeSpinner.getSelectedItemPosition()).getDfltMass()));
        }
        else {
            transportItemEmptyMassEditText.setText("");
        }
        transportItemCheckBox.setText(getResources().getString(R.string.start_transport_item_scanning_dialog_checkbox_text));
        // Checked by default; the spinner listener below re-evaluates it from the selected type's
        // pallet delivery flag.
        transportItemCheckBox.setChecked(true);
        transportItemCheckBox.setVisibility(View.VISIBLE);

        // The filter limits decimal places and the allowed range while typing and runs the warning
        // runnable through DecimalDigitsInputFilter.
        transportItemEmptyMassEditText.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(maxDigitsAfterDot, minAvailableAmount, maxAvailableAmount, onWarningMesage)});

        BarAppDialogFragment unauthorizedEmptyMassDialog = new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.start_transport_item_scanning_dialog_title))
                .setMessage(getResources().getString(R.string.start_transport_item_scanning_dialog_message))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(CommissionActivity.this, R.attr.barAppNewTransportItemIcon))
                .setCustomView(layout)
                .build();

        // Shared by the positive button and the Enter key: empty text or text not matching the
        // decimalNumbersPattern resource shows a red toast and keeps the dialog open; valid text
        // is parsed, saved with the selected type and checkbox state, and the dialog closes.
        Runnable triggerStartTransportItemScanningAction = () -> {
            if(StringUtils.isEmpty(transportItemEmptyMassEditText.getText())) {
                showToast(getResources().getString(R.string.warning_commission_document_unauthorized_empty_transport_item_mass), ViewUtils.CustomToastColor.RED);
            }
            else if(!transportItemEmptyMassEditText.getText().toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                showToast(getResources().getString(R.string.warning_commission_document_unauthorized_empty_transport_item_mass), ViewUtils.CustomToastColor.RED);
            }
            else {
                TransportItemType selectedTrans = availableTransportItemTypes.get(transportItemTypeSpinner.getSelectedItemPosition());
                Double transportItemEmptyMass = Double.parseDouble(transportItemEmptyMassEditText.getText().toString());

                mPresenter.saveNewTransportItem(selectedTrans, transportItemEmptyMass, transportItemCheckBox.isChecked());

                unauthorizedEmptyMassDialog.dismiss();
            }
        };

        transportItemTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the type resets the mass field to that type's default mass, discarding
                // any value typed before.
                TransportItemType selected = (TransportItemType) transportItemTypeSpinner.getSelectedItem();
                if(selected != null && selected.getDfltMass() != null) {
                    transportItemEmptyMassEditText.setText(String.valueOf(selected.getDfltMass()));
                }
                else {
                    transportItemEmptyMassEditText.setText("");
                }

                // A type whose pallet delivery value equals "DA" disables and unchecks the
                // checkbox; a null type or null value leaves it enabled and checked.
                transportItemCheckBox.setEnabled((selected == null || selected.getPalletDelivery() == null || !selected.getPalletDelivery().equals("DA")));
                transportItemCheckBox.setChecked((selected == null || selected.getPalletDelivery() == null || !selected.getPalletDelivery().equals("DA")));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        transportItemEmptyMassEditText.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-up of Enter triggers, so one press submits once; returning true
            // consumes it, and every other key returns false to be handled normally.
            if (((event.getAction() == KeyEvent.ACTION_UP)) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                triggerStartTransportItemScanningAction.run();
                return true;
            }
            return false;
        });

        // Cancelling only dismisses the dialog; nothing is sent to the presenter.
        negativeButton.setOnClickListener(view -> unauthorizedEmptyMassDialog.dismiss());
        positiveButton.setOnClickListener(view -> triggerStartTransportItemScanningAction.run());

        // showSingleInstanceInActivity is used so repeated requests do not stack several start
        // dialogs.
        unauthorizedEmptyMassDialog.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public void openFinishTransportItemScanningDialog(int maxDigitsAfterDot, double minAvailableAmount, double maxAvailableAmount, Runnable onWarningMesage, Double currentTransportItemMass, String totalSumOfWeight, boolean isWeightInputNeeded) {
        @SuppressLint("InflateParams") View layout = View.inflate(CommissionActivity.this,
                R.layout.dialog_basic_input, null);
        TextInputLayout transportItemTotalMassLayout = layout.findViewById(
                R.id.dialog_basic_input_text_input_outlined_box);
        TextInputEditText transportItemTotalMassEditText = layout.findViewById(
                R.id.dialog_basic_input_text_input_edit_text);
        Button positiveButton = layout.findViewById(R.id.dialog_basic_input_positive_button);
        Button negativeButton = layout.findViewById(R.id.dialog_basic_input_negative_button);

        positiveButton.setText(getResources().getString(R.string.finish_transport_item_scanning_positive_button));
        negativeButton.setText(getResources().getString(R.string.finish_transport_item_scanning_negative_button));

        transportItemTotalMassLayout.setHint(getResources().getString(R.string.finish_transport_item_scanning_dialog_final_transport_item_mass_hint));
        transportItemTotalMassEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The total mass field is prefilled with the supplied total sum of weight, which the user
        // may keep or edit.
        transportItemTotalMassEditText.setText(totalSumOfWeight);

        transportItemTotalMassEditText.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(maxDigitsAfterDot, minAvailableAmount, maxAvailableAmount, onWarningMesage)});

        BarAppDialogFragment unauthorizedTransportItemTotalMassDialog = new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.finish_transport_item_scanning_dialog_title))
                .setMessage(getResources().getString(R.string.finish_transport_item_scanning_dialog_message))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(CommissionActivity.this, R.attr.barAppFullTransportItemIcon))
                .setCustomView(layout)
                .build();

        // Validation mirrors the start dialog, plus a check when weight input is needed: the total
        // must exceed the current mass, e.g. current 20.0 rejects 20.0 and accepts 25.5; without
        // that requirement any valid decimal is accepted.
        Runnable triggerFinishTransportItemScanningAction = () -> {
            if(StringUtils.isEmpty(transportItemTotalMassEditText.getText())) {
                showToast(getResources().getString(R.string.warning_commission_document_unauthorized_final_transport_item_mass), ViewUtils.CustomToastColor.RED);
            }
            else if(!transportItemTotalMassEditText.getText().toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                showToast(getResources().getString(R.string.warning_commission_document_unauthorized_final_transport_item_mass), ViewUtils.CustomToastColor.RED);
            }
            else if(isWeightInputNeeded && Double.parseDouble(transportItemTotalMassEditText.getText().toString()) <= currentTransportItemMass) {
                showToast(getResources().getString(R.string.warning_commission_document_unauthorized_final_transport_item_mass), ViewUtils.CustomToastColor.RED);
            }
            else {
                Double newTransportItemTotalMass = Double.parseDouble(transportItemTotalMassEditText.getText().toString());

                // Only the new total mass is sent; the second argument is always null from this
                // dialog.
                mPresenter.updateCurrentTransportItem(newTransportItemTotalMass, null);
                unauthorizedTransportItemTotalMassDialog.dismiss();
            }
        };

        // Enter on key-up submits just like the positive button, with the same consume rules as
        // the start dialog.
        transportItemTotalMassEditText.setOnKeyListener((view, keyCode, event) -> {
            if (((event.getAction() == KeyEvent.ACTION_UP)) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                triggerFinishTransportItemScanningAction.run();
                return true;
            }
            return false;
        });

        negativeButton.setOnClickListener(view -> unauthorizedTransportItemTotalMassDialog.dismiss());
        positiveButton.setOnClickListener(view -> triggerFinishTransportItemScanningAction.run());

        unauthorizedTransportItemTotalMassDialog.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void toggleTransportItemScanning(
            Integer currentTransportItemId, String currentTransportItemLabel,
            Double currentTransportItemEmptyMass, boolean isCurrentTransportItemPalletDelivery,
            boolean clearScanList) {

        // Scanning state is defined solely by a non-null current transport item id, so passing
        // null ends transport item scanning.
        mIsTransportItemScanning = currentTransportItemId != null;
        // The menu may not exist yet; in that case onCreateOptionsMenu applies the right title
        // later from mIsTransportItemScanning.
        if(mMenu != null) {
            if(mIsTransportItemScanning) {
                mMenu.findItem(R.id.commissionScanningActionCommissionTransportItem).setTitle(R.string.scanning_menu_action_end_transport_item_scanning);
            }
            else {
                mMenu.findItem(R.id.commissionScanningActionCommissionTransportItem).setTitle(R.string.scanning_menu_action_start_transport_item_scanning);
            }
        }

        // The change goes to whichever bottom fragment is shown; the list fragment needs only the
        // id, the scanning fragment all item details and the clear flag.
        if(mCommissionDocumentScanningFragment != null) {
            mCommissionDocumentScanningFragment.toggleTransportItemScanning(currentTransportItemId, currentTransportItemLabel, currentTransportItemEmptyMass, isCurrentTransportItemPalletDelivery, clearScanList);
        }

        if(mCommissionDocumentScanningListFragment != null) {
            mCommissionDocumentScanningListFragment.toggleTransportItemScanning(currentTransportItemId);
        }
    }

    @Override
    public void closeTransportItemPalletDelivery() {
        // Closing a pallet delivery is delegated entirely to the presenter, starting from its
        // current final mass.
        mPresenter.getCurrentPalletDeliveryFinalMass();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before subscriptions start, so events emitted by initSubscriptions
        // reach this activity.
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing in onStop pairs with attaching in onStart; activity result callbacks reattach
        // on their own because they may run while the view is released.
        releasePresenters(mPresenter);
    }
}
