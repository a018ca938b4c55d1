/*
 * Shows a grid of configurable feature buttons, two per table row, built from the parameter
 * records passed to addButtons. On creation, on a later start when the presenter reports no
 * buttons set, and on the refresh menu item, initializeAdditionalButtons asks the presenter to
 * reload buttons, to sync parameters, or to load the last used ones when offline. Each parameter's
 * type tag picks its button's icon and click action, and clicks go through the presenter. The
 * IfcAdditionalFeaturesView methods here then start SyncService, other activities or the APK
 * installer. The presenter is attached in onStart and released in onStop, and onDestroy removes
 * the click listeners.
 */
package hr.obnorix.barapp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityAdditionalFeaturesBinding;
import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdditionalFeaturesView;
import hr.obnorix.barapp.model.mvp.presenters.AdditionalFeaturesPresenter;
import hr.obnorix.barapp.services.SyncService;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AndroidUtils;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdditionalFeaturesActivity extends BaseActivity implements IfcAdditionalFeaturesView {

    /**
     * Saved-state key that holds whether the presenter had its buttons loaded;
     * initializeAdditionalButtons reads it back to reload buttons instead of syncing again.
     */
    private static final String BUTTONS_LOADED_KEY = "buttons loaded key";
    private List<Button> additionalButtons;
    private AdditionalFeaturesPresenter presenter;

    /**
     * True on every onStart except the first one after onCreate, which clears it so that buttons
     * already initialized in onCreate are not initialized a second time.
     */
    private boolean setButtonsInOnStart = true;
    /**
     * Set by the quick search button and cleared in onResume, so repeated taps before the next
     * screen opens start only one activity; the create-document button also does nothing while it
     * is set.
     */
    private boolean quickSearchButtonClicked = false;

    private hr.obnorix.barapp.databinding.ActivityAdditionalFeaturesBinding binding;

    private static final int NUMBER_OF_PERMANENT_BUTTONS_ON_SCREEN = 0;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Records the presenter's loaded state before the superclass saves, so a recreated
        // activity calls loadButtons rather than starting a new parameter sync.
        outState.putBoolean(BUTTONS_LOADED_KEY, presenter.areButtonsLoaded());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actionRefreshAdditionalFeatures) {
            removeAdditionalButtonsAndReinitialize();
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every item returns true, including items not matched above, so the event always counts
        // as handled.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = hr.obnorix.barapp.databinding.ActivityAdditionalFeaturesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = presenterManager.presenterInstance(savedInstanceState, this, AdditionalFeaturesPresenter.class, 1);

        initializeAdditionalButtons(savedInstanceState);

        // Cleared right after the first initialization so the onStart that immediately follows
        // onCreate skips a second one.
        setButtonsInOnStart = false;

    }

    @Override
    protected void onResume() {
        // Reset each time this screen comes back, so the quick search and create-document buttons
        // respond again.
        quickSearchButtonClicked = false;
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The view is attached before the button check and initSubscriptions, so both run with
        // this activity attached to the presenter.
        attachViewToPresenters(this, presenter);

        // On a restart after onStop, buttons are initialized again only if the presenter has none
        // set, and with a null bundle; that syncs when a network is up and otherwise loads the
        // last used buttons.
        if (setButtonsInOnStart) {
            if (presenter.areButtonsSet() == false) {
                initializeAdditionalButtons(null);
            }
        }

        setButtonsInOnStart = true;

        presenter.initSubscriptions();
    }


    @Override
    public void onStop() {
        super.onStop();
        releasePresenters(presenter);
    }

    @Override
    public void onDestroy() {
        // The click lambdas capture this activity and its presenter, so they are unhooked before
        // the list is cleared; the list is null if addButtons never ran.
        if (additionalButtons != null) {
            for (Button button : additionalButtons) {
                button.setOnClickListener(null);
                button.setOnLongClickListener(null);
            }
            additionalButtons.clear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.additional_features_toolbar, menu);
        return  true;
    }



    /**
     * Initialize the additional buttons: load the saved ones, sync parameters when the
     * network is available, or load the last used ones otherwise.
     */
    private void initializeAdditionalButtons(Bundle savedInstanceState) {
        // A saved bundle marked as loaded leads to loadButtons whether or not a network is up.
        // Otherwise a network leads to syncParameters, and no network to loadLastUsedButtons with
        // the value the button clicks stored in LocalSettings. A null bundle counts as not loaded.
        if (isNetworkAvailable()) {
            if (savedInstanceState != null && savedInstanceState.getBoolean(BUTTONS_LOADED_KEY)) {
                if (savedInstanceState.getBoolean(BUTTONS_LOADED_KEY)) {
                    presenter.loadButtons();
                }
            } else {
                presenter.syncParameters();
            }

        } else {
            if (savedInstanceState != null && savedInstanceState.getBoolean(BUTTONS_LOADED_KEY)) {
                presenter.loadButtons();
            } else {
                presenter.loadLastUsedButtons(LocalSettings.getInstance().getLastAdditionalButtonUsedValue());
            }
        }
    }

    @Override
    public void startParametersSync() {
        // The sync runs in SyncService, which gets the PARAMETERS type in the SYNC_TYPE extra.
        Intent intent = new Intent(this, SyncService.class);
        intent.putExtra("SYNC_TYPE", SyncType.PARAMETERS);
        startService(intent);
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        if (visible) {
            binding.additionalFeaturesLoadingBar.setVisibility(View.VISIBLE);
        } else {
            binding.additionalFeaturesLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void addButtons(List<ParameterDb> parameters) {
        // Buttons fill rows two at a time: even indexes take the first slot, odd ones the second,
        // and every even index from 2 upward appends a new row first. For five parameters, 0 and 1
        // go to the existing first row, 2 and 3 to a new row, and 4 to a third row whose second
        // slot is not touched.
        TableRow currentRow = binding.additionalFeaturesButtonsFirstRow;
        // A fresh list is made on each call and holds exactly the buttons set up here, which
        // onDestroy later unhooks.
        additionalButtons = new ArrayList<>();
        int i = 0;
        for (ParameterDb parameter : parameters) {
            if (i % 2 == 0) {
                if (i > 1) {
                    currentRow = addRow();
                } else {
                    // Only the layout's own first row needs its first slot made visible, because
                    // removeAdditionalButtonsAndReinitialize hides both slots of that row.
                    currentRow.findViewById(R.id.additionalFeaturesFirstButtonLayout).setVisibility(View.VISIBLE);
                }
                additionalButtons.add(setUpButton(currentRow, parameter, R.id.additionalFeaturesFirstButton, R.id.additionalFeaturesFirstButtonImage));
            } else {
                currentRow.findViewById(R.id.additionalFeaturesSecondButtonLayout).setVisibility(View.VISIBLE);
                additionalButtons.add(setUpButton(currentRow, parameter, R.id.additionalFeaturesSecondButton, R.id.additionalFeaturesSecondButtonImage));
            }
            i++;
        }
    }

    @Override
    public boolean isSyncServiceRunning() {
        return AndroidUtils.isAndroidServiceRunning(getApplicationContext(), SyncService.class);
    }

    @Override
    public void openSelectBusinessOperatorActivity(String nameOfClassToOpen, String actionCode, String commissionTypeName, String headerType) {
        // The class to open later is passed by name, together with the action code, commission
        // type name and header type, as string extras.
        Intent intent = new Intent(this, SelectBusinessOperatorActivity.class);
        intent.putExtra("class to open", nameOfClassToOpen);
        intent.putExtra("action code in", actionCode);
        intent.putExtra("commission type name", commissionTypeName);
        intent.putExtra("header type", headerType);
        startActivity(intent);
    }

    @Override
    public void openActivity(String nameOfClassToOpen, String actionCodeOut, String ps, String mt, String commissionTypeName, String headerType) {
        try {
            // The activity class is looked up by its fully qualified name; an unknown name is
            // logged and shown in an expandable error dialog, and nothing is opened.
            Intent intent = new Intent(this, Class.forName(nameOfClassToOpen));
            intent.putExtra("PS", ps);
            intent.putExtra("MT", mt);
            intent.putExtra("action code out", actionCodeOut);
            intent.putExtra("commission type name", commissionTypeName);
            intent.putExtra("header type", headerType);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.d(this.getClass().getName(), "Class with business operator not found: " + e);
            showExpandableErrorDialog(e, "Class not found", ExceptionType.ERROR);
        }
    }

    @Override
    public void checkPermissionThenOpenUpdateDialog(Runnable runOnSyncCompleted) {
        // Delegates to the BaseActivity overload, using the new-APK question text as the dialog
        // prompt.
        super.checkPermissionThenOpenUpdateDialog(runOnSyncCompleted, getResources().getString(R.string.dialog_question_new_update_apk_available));
    }

    @Override
    public void installApk(Uri apkUri) {
        // The read URI grant lets the installer open the content at apkUri, and NEW_TASK starts it
        // as a task of its own.
        startActivity(new Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setData(apkUri)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void installApkWithApiOverPie(File apkFileOrFolder) {
        // Opens the system downloads list, from which the user starts the install.
        startActivity(new Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS));
    }

    @Override
    public void openDocumentsActivity(String actionCode) {
        // ListsActivity opens in documents mode through the "documents list" flag and gets the
        // button's action code.
        Intent intent = new Intent(this, ListsActivity.class);
        intent.putExtra("documents list", true);
        intent.putExtra("actionCode", actionCode);
        startActivity(intent);
    }

    @Override
    public void openSurveyActivity() {
        Intent intent = new Intent(this, SurveyListActivity.class);
        startActivity(intent);
    }

    @Override
    public void openUpdateArticleActivity(String actionCode, String featuresList) {
        UpdateArticleActivity.start(this, actionCode, featuresList);
    }

    @Override
    public void showToast(String msg, ViewUtils.CustomToastColor toastColor) {
        // The toast is anchored to the window's content view and built with the application
        // context.
        ViewUtils.showCustomToast(msg, toastColor, 0, getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
    }

    /**
     * Remove only added additional buttons and start initial loading or download
     * of the additional buttons again. On success add buttons.
     * */
    private void removeAdditionalButtonsAndReinitialize() {
        // Row 0 is the layout's own first row and stays. The count is taken once because each
        // removal shrinks it, and removing at index 1 each time moves the next added row into that
        // place. With three rows, rowCount is 3 and two removals leave only row 0.
        int rowCount = binding.additionalFeaturesButtonsTable.getChildCount();
        for (int i=1; i< rowCount; i++){
            binding.additionalFeaturesButtonsTable.removeViewAt(1);
        }

        // The first row is reused, not removed, so its listeners, text and images are cleared and
        // both slots set INVISIBLE, hiding them while keeping the row's space.
        Button firstButton = binding.additionalFeaturesFirstButton;
        ImageView firstButtonImage = binding.additionalFeaturesFirstButtonImage;
        firstButton.setOnClickListener(null);
        firstButton.setOnLongClickListener(null);
        firstButton.setText(null);
        firstButtonImage.setImageResource(0);
        binding.additionalFeaturesFirstButtonLayout.setVisibility(View.INVISIBLE);
        Button secondButton = binding.additionalFeaturesSecondButton;
        ImageView secondButtonImage = binding.additionalFeaturesSecondButtonImage;
        secondButton.setOnClickListener(null);
        secondButton.setOnLongClickListener(null);
        secondButton.setText(null);
        secondButtonImage.setImageResource(0);
        binding.additionalFeaturesSecondButtonLayout.setVisibility(View.INVISIBLE);

        // A null bundle skips the saved-state branch, so a refresh syncs when a network is up and
        // otherwise loads the last used buttons.
        initializeAdditionalButtons(null);
    }

    /**
     * Test if the network connection is available
     * @return true if the connection is available, otherwise false
     */
    private boolean isNetworkAvailable() {
        // Availability here means only that an active network exists; getActiveNetworkInfo returns
        // null when there is none.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null);
    }

    /**
     * add additiona_features_buttons_row to binding.additionalFeaturesButtonsTable
     */
    private TableRow addRow() {
        // The row is inflated without a parent and then appended as the last child of the table,
        // after any rows added before it.
        TableRow newRow = (TableRow) LayoutInflater.from(this).inflate(R.layout.additiona_features_buttons_row, null);
        binding.additionalFeaturesButtonsTable.addView(newRow);
        return newRow;
    }

    /**
     * Set button text and recognizable icon. Add onClick and onLongClick listeners to the button
     * @param currentRow current row from binding.additionalFeaturesButtonsTable to which button will be added
     * @param button button that is being added to the binding.additionalFeaturesButtonsTable
     * @param buttonId id of button that will be set text to
     * @param buttonImageId id of the image view element to what image source will be set
     */

    private Button setUpButton(TableRow currentRow, ParameterDb button, int buttonId, int buttonImageId) {
        // Views are looked up inside the given row, because every inflated row reuses the same
        // slot ids.
        Button additionalButton = currentRow.findViewById(buttonId);
        ImageView additionalButtonImage = currentRow.findViewById(buttonImageId);


        // The parameter's getTip() value selects a ButtonType by its tag. A value matching none
        // leaves the button with no click action and its image unchanged, but its text and
        // long-click hint are still set.
        if (button.getTip().equals(ButtonType.ARTICLE_QUICK_SEARCH.getName())) {
            additionalButton.setOnClickListener(v -> {
                // Quick search does not store a last used value, unlike the other button types.
                if (!quickSearchButtonClicked) {
                    quickSearchButtonClicked = true;
                    presenter.openSelectBusinessOperatorActivity(ArticleQuickSearchActivity.class.getName(), null, null, null);
                }
            });
            additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppQuickSearchIcon));
        } else if (button.getTip().equals(ButtonType.COMMISSIONING.getName())) {
            additionalButton.setOnClickListener(v -> {
                // The getVrijednost value is saved before opening, so the offline path in
                // initializeAdditionalButtons can later pass it to loadLastUsedButtons.
                LocalSettings.getInstance().setLastAdditionalButtonUsedValue(button.getVrijednost(), this);
                presenter.openSelectBusinessOperatorActivity(CommissioningListsActivity.class.getName(),
                        button.getVrijednost(), button.getNaziv(), button.getHeaderType());
            });
            // The same value picks the icon: 301 and 401 share one, 311, 359, 380 and 431 each
            // have their own, and any other value falls back to the general commission icon.
            switch (button.getVrijednost()) {
                case "301":
                case "401":
                    additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppCommissioningInIcon));
                    break;
                case "311":
                    additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppCommissioningOutIcon));
                    break;
                case "359":
                    additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppStorehouseShipmentIcon));
                    break;
                case "380":
                    additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppStorehouseTransportIcon));
                    break;
                case "431":
                    additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppListsIcon));
                    break;
                default:
                    additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppCommissionIcon));
            }
        } else if (button.getTip().equals(ButtonType.CREATE_DOCUMENT.getName())) {
            additionalButton.setOnClickListener(v -> {
                // This button only reads the quick search flag; it never sets it.
                if (!quickSearchButtonClicked) {
                    LocalSettings.getInstance().setLastAdditionalButtonUsedValue(button.getVrijednost(), this);
                    presenter.openDocumentsActivity(button.getVrijednost());
                }});
            additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppNewDocumentIcon));
        } else if (button.getTip().equals(ButtonType.SURVEY.getName())) {
            additionalButton.setOnClickListener(v -> {
                LocalSettings.getInstance().setLastAdditionalButtonUsedValue(button.getVrijednost(), this);
                presenter.openSurveyActivity();
            });
            additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppSurveyIcon));
        } else if (button.getTip().equals(ButtonType.UPDATE_ARTICLE.getName())) {
            additionalButton.setOnClickListener(v -> {
                LocalSettings.getInstance().setLastAdditionalButtonUsedValue(button.getVrijednost(), this);
                presenter.openUpdateArticleActivity(button.getVrijednost());
            });
            additionalButtonImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppMasterDataUpdateIcon));
        }
        // Every button, whatever its type, shows its hint in an info dialog on long press and
        // returns true so the press counts as consumed.
        additionalButton.setOnLongClickListener(v -> {
            showInfoDialog(button.getHint());
            return true;
        });

        additionalButton.setText(button.getNaziv());

        return additionalButton;
    }


    /**
     * Ties each button type to the tag string that a parameter's getTip() value must equal for
     * setUpButton to choose that type.
     */
    private enum ButtonType {
        COMMISSIONING("C-DOC"),
        ARTICLE_QUICK_SEARCH("CHECKUP"),
        CREATE_DOCUMENT("UPL-DOC"),
        SURVEY("ANKETE"),
        UPDATE_ARTICLE("UPD-DATA");

        ButtonType(String name){
            this.name = name;
        }

        private String name;

        public String getName(){
            return name;
        }
    }
}
