/*
 * Edits an existing list/document: the list id and an action code arrive in the launching Intent,
 * and the screen shows a name field, three linked spinners (ps, mt, vd) and a partner/location
 * autocomplete field. Data loading and validation happen in EditDocumentPresenter, which this
 * activity drives and which pushes results back through the IfcEditDocumentView methods
 * implemented here. The presenter is attached in onStart and released in onStop. UI listeners are
 * attached in onResume and removed in onPause. After recreation, the name and spinner positions
 * saved in onSaveInstanceState are handed back to the presenter instead of reloading the list.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.DataTableAdapter;
import hr.obnorix.barapp.adapters.ImageViewAdapter;
import hr.obnorix.barapp.databinding.ActivityEditDocumentBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.DataTableType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcEditDocumentView;
import hr.obnorix.barapp.model.mvp.presenters.EditDocumentPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Also inherits scanning support; scanned text arrives through manageScanningResult and is
 * appended to the list name field.
 */
public class EditDocumentActivity extends BaseScanningActivity implements IfcEditDocumentView {

    /**
     * Intent extra key for the id of the list to edit; callers put it and onCreate reads it with
     * -1 as the default.
     */
    public static final String LIST_ID = "list id";
    private static final String LIST_NAME_KEY = "list name";
    private static final String LIST_PS_POSITION_KEY = "list ps position";
    private static final String LIST_MT_POSITION_KEY = "list mt position";
    private static final String LIST_VD_POSITION_KEY = "list vd position";
    private static final String SELECTED_PARTNER_AND_LOCATION_KEY = "selected partner and location key";
    /**
     * Intent extra key for the action code, which is forwarded unchanged to every presenter
     * request that submits or queries the document.
     */
    public static final String ACTION_CODE = "action code";
    /**
     * Text size applied to both the header and the body adapters of the table dialog, so the two
     * parts render at the same scale.
     */
    private static final int ALERT_DIALOG_TABLE_FONT_SIZE = 13;
    private int actionCode;
    /**
     * True when the configured web service source is exactly "MAT" (a case-sensitive match); in
     * that case onCreateOptionsMenu hides four query actions.
     */
    private boolean isMatSourceOfData = false;
    private EditDocumentPresenter presenter;
    private ActivityEditDocumentBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, which is still passed to the presenter through setListId.
        int listId = getIntent().getIntExtra(LIST_ID, -1);
        binding = ActivityEditDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT");
        actionCode = getIntent().getIntExtra(ACTION_CODE, -1);

        // The presenter must exist before setListId and the load calls below, and it is requested
        // with the saved state.
        presenter = presenterManager.presenterInstance(savedInstanceState, this, EditDocumentPresenter.class, 1);
        presenter.setListId(listId);

        // On recreation, the saved spinner positions are handed to the presenter, which loads the
        // spinner data and then applies those positions; the saved partner text travels with the
        // vd position.
        if(savedInstanceState != null){
            //restore data from savedInstanceState
            binding.editor.listNameEditText.setText(savedInstanceState.getString(LIST_NAME_KEY));
            presenter.loadPsSpinnerDataAndSetPsPosition(savedInstanceState.getInt(LIST_PS_POSITION_KEY), savedInstanceState.getInt(LIST_MT_POSITION_KEY));
            presenter.loadVdSpinnerDataAndSetVdPosition(savedInstanceState.getInt(LIST_VD_POSITION_KEY), savedInstanceState.getString(SELECTED_PARTNER_AND_LOCATION_KEY));
        }else{
            // First launch: the presenter is asked to load the list identified by listId.
            presenter.getListData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching happens on every start because onStop releases the presenter;
        // initSubscriptions runs after the view is attached.
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // Selection listeners are registered on each resume and cleared in onPause, so they only
        // react while the screen is in the foreground.
        binding.editor.psSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A change of ps reloads the mt spinner for the chosen operator, so the mt choices
                // always depend on the current ps.
                BusinessOperator psSpinnerSelectedData = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
                presenter.loadMtSpinnerDataAndSetMtPosition(psSpinnerSelectedData);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.editor.vdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A change of document type records it in the presenter and reloads the
                // partner/location suggestion list for that type.
                DocumentTypeDb vdSpinnerSelectedData = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
                presenter.setSelectedDocumentTypeThenLoadPartnerAndLocationList(vdSpinnerSelectedData);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The same watcher instance is removed in onPause; without that pairing, each resume would
        // register it again and compatibility checks would run several times per edit.
        binding.editor.partnerLocationTextView.addTextChangedListener(partnerAndLocationTextWatcher);

        binding.editor.searchPartnerLocationButton.setOnClickListener((discardClickListener) -> {
            Intent searchPartnerAndLocationIntent = new Intent(EditDocumentActivity.this, SearchPartnerAndLocationActivity.class);
            // The search screen receives the selected document type's getSifVrste value under the
            // "Selected vd" key.
            searchPartnerAndLocationIntent.putExtra("Selected vd", ((DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem()).getSifVrste());
            mActivityLauncher.launch(searchPartnerAndLocationIntent, result -> {
                // Launching the search screen stops this activity, and onStop releases the
                // presenter, so the view is attached again before the result is used.
                attachViewToPresenters(EditDocumentActivity.this, presenter);
                // handle the result
                Intent returningIntent = result.getData();
                // Only a RESULT_OK with data is applied; the returned "result code" string
                // replaces the partner text.
                if (result.getResultCode() == RESULT_OK && returningIntent != null){
                    binding.editor.partnerLocationTextView.setText(returningIntent.getStringExtra("result code"));
                    binding.editor.partnerLocationTextView.clearFocus();
                    // Setting the text may also trigger the watcher's check; this explicit call
                    // runs the compatibility check whether or not the watcher is registered at
                    // that moment.
                    presenter.checkVdAndPartnerCompatibility(binding.editor.partnerLocationTextView.getText().toString());
                }
            });

        });

        binding.backButton.setOnClickListener(view -> closeActivity());
        binding.updateDocumentButton.setOnClickListener(view -> updateDocument());
        // If a loading bar was left visible, it is hidden on resume, which also re-enables the
        // update and search buttons.
        if (binding.editDocumentLoadingBar.getVisibility() == View.VISIBLE){
            setLoadingBarVisible(false);
        }

        // Pressing Enter in the partner field submits like the update button. Only ACTION_UP is
        // consumed, so one key press submits once and the key-down event falls through to default
        // handling.
        binding.editor.partnerLocationTextView.setOnKeyListener((view, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                updateDocument();
                return true;
            }
            return false;
        });

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Every listener that onResume sets is cleared here, mirroring the registration order.
        binding.editor.psSpinner.setOnItemSelectedListener(null);
        binding.editor.vdSpinner.setOnItemSelectedListener(null);
        binding.editor.mtSpinner.setOnItemSelectedListener(null);
        binding.editor.partnerLocationTextView.removeTextChangedListener(partnerAndLocationTextWatcher);
        binding.editor.searchPartnerLocationButton.setOnClickListener(null);
        binding.backButton.setOnClickListener(null);
        binding.updateDocumentButton.setOnClickListener(null);
        binding.editor.partnerLocationTextView.setOnKeyListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the presenter after super.onStop; onStart attaches it again.
        releasePresenters(presenter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // requireNonNull turns a null text into an immediate NullPointerException rather than
        // saving a null name.
        outState.putString(LIST_NAME_KEY, Objects.requireNonNull(binding.editor.listNameEditText.getText()).toString());
        // getSelectedItemPosition gives -1 when nothing is selected, and that -1 is what onCreate
        // passes back to the presenter.
        outState.putInt(LIST_PS_POSITION_KEY, binding.editor.psSpinner.getSelectedItemPosition());
        outState.putInt(LIST_MT_POSITION_KEY, binding.editor.mtSpinner.getSelectedItemPosition());
        outState.putInt(LIST_VD_POSITION_KEY, binding.editor.vdSpinner.getSelectedItemPosition());
        outState.putString(SELECTED_PARTNER_AND_LOCATION_KEY, binding.editor.partnerLocationTextView.getText().toString());

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_document_toolbar, menu);
        // With a MAT data source, the balance, partner details, daily traffic and stock list
        // actions are hidden. The download items action is hidden for every source.
        if (isMatSourceOfData) {
            menu.findItem(R.id.actionNewDocumentGetBalance).setVisible(false);
            menu.findItem(R.id.actionNewDocumentGetPartnerDetails).setVisible(false);
            menu.findItem(R.id.actionNewDocumentDailyTraffic).setVisible(false);
            menu.findItem(R.id.actionNewDocumentGetStockList).setVisible(false);
        }
        menu.findItem(R.id.actionNewDocumentDownloadItems).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current selections are read before dispatch for every item, including home. The
        // method returns true even for ids it does not handle.
        BusinessOperator psSpinnerSelectedData = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
        CostCenter mtSpinnerSelectedData = (CostCenter) binding.editor.mtSpinner.getSelectedItem();
        DocumentTypeDb vdSpinnerSelectedData = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
        String partnerAndLocationCodesString = binding.editor.partnerLocationTextView.getText().toString();

        int id = item.getItemId();

        if (id == R.id.actionNewDocumentGetBalance) {
            onActionNewDocumentGetBalance(psSpinnerSelectedData, mtSpinnerSelectedData, vdSpinnerSelectedData, partnerAndLocationCodesString);

        } else if (id == R.id.actionNewDocumentGetPartnerDetails) {
            onActionNewDocumentGetPartnerDetails(psSpinnerSelectedData, mtSpinnerSelectedData, vdSpinnerSelectedData, partnerAndLocationCodesString);
        } else if (id == R.id.actionNewDocumentDailyTraffic) {
            onActionNewDocumentDailyTraffic(psSpinnerSelectedData, mtSpinnerSelectedData);

        } else if (id == R.id.actionNewDocumentGetStockList) {
            onActionNewDocumentGetStockList(psSpinnerSelectedData, mtSpinnerSelectedData, vdSpinnerSelectedData, partnerAndLocationCodesString);

        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * watcher for partner and location text. checks compatibility with the selected document type
     * and hides the keyboard when more than one character was inserted at once
     */
    private final TextWatcher partnerAndLocationTextWatcher = new TextWatcher() {
        // Snapshot of the text before each change, used in afterTextChanged to measure how many
        // characters were added.
        String textBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The compatibility check runs on every edit, including when the text becomes empty.
            presenter.checkVdAndPartnerCompatibility(editable.toString());
            // The keyboard is hidden only when the text grew by more than one character at once,
            // as with a paste, an autocomplete pick or setText. For example, "12" becoming "12 -
            // AB" is a growth of 5, so the keyboard hides; typing one character is a growth of 1,
            // and deleting gives a negative growth, so neither hides it.
            if ((editable.toString().length() - textBefore.length()) > 1){
                hideSoftKeyboard(EditDocumentActivity.this);
            }
        }


    };

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void toggleShowPartnerAndLocationMessage(boolean show, String partnerLocation, String errorMessage) {
        // When showing, a new message is applied only if no error is currently displayed, so an
        // existing error is not replaced. Hiding clears the error and shows partnerLocation as
        // helper text instead.
        CharSequence error = binding.editor.partnerLocationLayout.getError();
        if(show){
            if(error == null || StringUtils.isEmpty(error.toString())){
                // Helper text is cleared and disabled while the error is shown so the two do not
                // display at the same time.
                binding.editor.partnerLocationLayout.setHelperText("");
                binding.editor.partnerLocationLayout.setErrorEnabled(true);
                binding.editor.partnerLocationLayout.setHelperTextEnabled(false);
                binding.editor.partnerLocationLayout.setError(errorMessage);
            }
        }else{
            binding.editor.partnerLocationLayout.setError("");
            binding.editor.partnerLocationLayout.setErrorEnabled(false);
            binding.editor.partnerLocationLayout.setHelperTextEnabled(true);
            binding.editor.partnerLocationLayout.setHelperText(partnerLocation);
        }
    }

    @Override
    public void toggleHidePartnerAndLocation(boolean hide) {
        if (hide) {
            // GONE removes the partner/location section from layout entirely instead of leaving
            // blank space.
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.GONE);
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.GONE);
        } else {
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.VISIBLE);
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpTableOnAlertDialog(DataTable table, DataTableType type, String title) {
        View customTableDialogView = View.inflate(this, R.layout.custom_table_dialog, null);
        RecyclerView customTableDialogHeaderRecyclerView = customTableDialogView.findViewById(R.id.customTableHeader);
        RecyclerView customTableDialogBodyRecyclerView = customTableDialogView.findViewById(R.id.customTableBody);
        // The header is drawn only when its row has cells. The single header row is wrapped in a
        // one-element list because the adapter takes a list of rows.
        if (table.getTableHeaderData() != null && !table.getTableHeaderData().getTableRow().isEmpty()) {
            customTableDialogHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            List<DataTable.TableRowData> tableRowDataList = new ArrayList<>();
            tableRowDataList.add(new DataTable.TableRowData(table.getTableHeaderData().getTableRow(), table.getTableHeaderData().getFontFormat(), table.getTableHeaderData().isWarning()));
            // The header and body adapters share the same column weight sum so their columns line
            // up.
            DataTableAdapter adapter = new DataTableAdapter(tableRowDataList, table.getColumnWeightSum(), true, false, getApplicationContext());
            adapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTextSize(ALERT_DIALOG_TABLE_FONT_SIZE);
            customTableDialogHeaderRecyclerView.setAdapter(adapter);
        }
        // With no body rows, the body RecyclerView gets no adapter and the dialog shows only the
        // header, or nothing.
        if (table.getTableRowsData() != null && !table.getTableRowsData().isEmpty()) {
            customTableDialogBodyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            DataTableAdapter adapter = new DataTableAdapter(table.getTableRowsData(), table.getColumnWeightSum(), getApplicationContext());
            adapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTextSize(ALERT_DIALOG_TABLE_FONT_SIZE);
            customTableDialogBodyRecyclerView.setAdapter(adapter);
        }

        // The dialog wraps the inflated table view and shows a single OK button with the given
        // title.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setTitle(title)
                .setPositiveButton(getResources().getString(R.string.info_ok_button))
                .setCustomView(customTableDialogView)
                .build();
        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());

    }

    @Override
    public void openStockListDialog(List<Bitmap> bitmapList) {
        View customImagePreviewDialogView = View.inflate(this, R.layout.custom_image_preview_dialog, null);
        RecyclerView customImagePreviewDialogRecyclerView = customImagePreviewDialogView.findViewById(R.id.imagePreviewDialogRecyclerView);

        // An empty bitmap list leaves the preview RecyclerView without an adapter, but the dialog
        // is still shown with its buttons.
        if (!bitmapList.isEmpty()) {
            customImagePreviewDialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            ImageViewAdapter adapter = new ImageViewAdapter(bitmapList);
            customImagePreviewDialogRecyclerView.setAdapter(adapter);
        }
        // The dialog is built before the buttons are wired so that both click lambdas can dismiss
        // it.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setCustomView(customImagePreviewDialogView)
                .build();
        Button dialogPositiveButton = customImagePreviewDialogView.findViewById(R.id.imagePreviewDialogPositiveButton);
        Button dialogNegativeButton = customImagePreviewDialogView.findViewById(R.id.imagePreviewDialogNegativeButton);
        dialogPositiveButton.setText(getResources().getString(R.string.new_document_stock_list_dialog_positive_button));
        dialogNegativeButton.setText(getResources().getString(R.string.new_document_stock_list_dialog_negative_button));
        dialogNegativeButton.setOnClickListener((view) -> barAppDialogFragment.dismiss());
        // Confirming sends the same bitmaps to the presenter for printing, then closes the dialog.
        dialogPositiveButton.setOnClickListener((view) -> {
            presenter.printStockList(bitmapList);
            barAppDialogFragment.dismiss();
        });
        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());

    }

    @Override
    public void setListName(String listName) {
        // The activity title is formatted from a string resource with the list name, and the
        // editable name field gets the same value.
        setTitle(getResources().getString(R.string.activity_edit_list, listName));
        binding.editor.listNameEditText.setText(listName);
    }

    @Override
    public void fillPsSpinner(List<BusinessOperator> psList) {
        ArrayAdapter<BusinessOperator> psSpinnerAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, psList);
        psSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.psSpinner.setAdapter(psSpinnerAdapter);
    }

    @Override
    public void fillMtSpinner(List<CostCenter> mtList) {
        ArrayAdapter<CostCenter> mtSpinnerAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, mtList);
        mtSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.mtSpinner.setAdapter(mtSpinnerAdapter);
    }

    @Override
    public void fillVdSpinner(List<DocumentTypeDb> namedVrDokList) {
        ArrayAdapter<DocumentTypeDb> vdSpinnerAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, namedVrDokList);
        vdSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.vdSpinner.setAdapter(vdSpinnerAdapter);
    }

    @Override
    public void selectPsBySpinnerPosition(int psSelectedSpinnerPosition) {
        binding.editor.psSpinner.setSelection(psSelectedSpinnerPosition);
    }

    @Override
    public void selectMtBySpinnerPosition(int mtSelectedSpinnerPosition) {
        binding.editor.mtSpinner.setSelection(mtSelectedSpinnerPosition);
    }

    @Override
    public void selectVdBySpinnerPosition(int vdSelectedSpinnerPosition) {
        binding.editor.vdSpinner.setSelection(vdSelectedSpinnerPosition);
    }

    @Override
    public void setPartnerAndLocationAutocompleteAdapter(List<String> partnerAndLocationList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_dropdown_item, partnerAndLocationList);
        // Suggestions appear only after at least two characters are typed.
        binding.editor.partnerLocationTextView.setThreshold(2);
        binding.editor.partnerLocationTextView.setAdapter(adapter);
    }

    @Override
    public void setPartnerAndLocation(String partnerAndLocationString) {
        binding.editor.partnerLocationTextView.setText(partnerAndLocationString);
    }

    /**
     * Finds the first item whose toString starts with the code followed by " - ". For example, ps
     * "5" matches "5 - Main" but not "51 - Other". Returns -1 when no item matches or the spinner
     * is empty.
     */
    @Override
    public int getPsSpinnerPositionByCode(String ps) {
        for (int i = 0; i < binding.editor.psSpinner.getCount(); i++) {
            if ((binding.editor.psSpinner.getItemAtPosition(i).toString()).startsWith(ps + " - ")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same prefix rule as getPsSpinnerPositionByCode, applied to the mt spinner.
     */
    @Override
    public int getMtSpinnerPositionByCode(String mt) {
        for (int i = 0; i < binding.editor.mtSpinner.getCount(); i++) {
            if ((binding.editor.mtSpinner.getItemAtPosition(i).toString()).startsWith(mt + " - ")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same prefix rule as getPsSpinnerPositionByCode, applied to the vd spinner.
     */
    @Override
    public int getVdSpinnerPositionByCode(String vd) {
        for (int i = 0; i < binding.editor.vdSpinner.getCount(); i++) {
            if ((binding.editor.vdSpinner.getItemAtPosition(i).toString()).startsWith(vd + " - ")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        // While loading, the update and search buttons are disabled; hiding the bar re-enables
        // them.
        binding.editDocumentLoadingBar.setVisibility((visible) ? View.VISIBLE : View.GONE);
        binding.updateDocumentButton.setEnabled(!visible);
        binding.editor.searchPartnerLocationButton.setEnabled(!visible);
    }

    @Override
    public void manageScanningResult(String taskResult) {
        // Scanned text is appended at the end of the name instead of replacing it.
        binding.editor.listNameEditText.append(taskResult);
    }

    private void updateDocument() {
        BusinessOperator psSpinnerSelectedData = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
        CostCenter mtSpinnerSelectedData = (CostCenter) binding.editor.mtSpinner.getSelectedItem();
        DocumentTypeDb vdSpinnerSelectedData = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
        String partnerAndLocationCodesString = binding.editor.partnerLocationTextView.getText().toString();
        // The name is trimmed at both ends; a null editor text becomes an empty name.
        String listName = (binding.editor.listNameEditText.getText() != null) ? StringUtils.trim(binding.editor.listNameEditText.getText().toString()) : "";

        // A cost center is required before submitting; without one, a red toast is shown and
        // nothing is sent to the presenter.
        if (mtSpinnerSelectedData == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
            return;
        }
        // The presenter receives the ps and mt codes, the whole document type object, the raw
        // partner text, the action code and the app version, and performs the remaining checks and
        // the update.
        presenter.checkDocument(listName, psSpinnerSelectedData.getPs(), mtSpinnerSelectedData.getMt(), vdSpinnerSelectedData, partnerAndLocationCodesString, actionCode, getAppVersion());

    }

    /**
     * Requires a cost center, then asks the presenter for the stock list; the result is shown
     * through openStockListDialog.
     */
    private void onActionNewDocumentGetStockList(BusinessOperator psSpinnerSelectedData, CostCenter mtSpinnerSelectedData, DocumentTypeDb vdSpinnerSelectedData, String partnerAndLocationCodesString) {
        if (mtSpinnerSelectedData == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
            return;
        }
        presenter.getStockList(psSpinnerSelectedData.getPs(), mtSpinnerSelectedData.getMt(), vdSpinnerSelectedData, partnerAndLocationCodesString, actionCode, getAppVersion());
    }

    /**
     * Daily traffic needs only the ps and mt codes, with no document type or partner.
     */
    private void onActionNewDocumentDailyTraffic(BusinessOperator psSpinnerSelectedData, CostCenter mtSpinnerSelectedData) {
        if (mtSpinnerSelectedData == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
            return;
        }
        presenter.getDailyTraffic(psSpinnerSelectedData.getPs(), mtSpinnerSelectedData.getMt(), getAppVersion());
    }

    private void onActionNewDocumentGetPartnerDetails(BusinessOperator psSpinnerSelectedData, CostCenter mtSpinnerSelectedData, DocumentTypeDb vdSpinnerSelectedData, String partnerAndLocationCodesString) {
        // The partner text is checked before the cost center, so a missing partner is the warning
        // shown when both are missing.
        if (StringUtils.isEmpty(partnerAndLocationCodesString)) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_partner), ViewUtils.CustomToastColor.RED);
            return;
        }
        if (mtSpinnerSelectedData == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
            return;
        }
        presenter.getPartnerDetails(psSpinnerSelectedData.getPs(), mtSpinnerSelectedData.getMt(), vdSpinnerSelectedData, partnerAndLocationCodesString, actionCode, getAppVersion());

    }

    /**
     * Same validation order as partner details: partner text first, then cost center, before
     * requesting the partner balance.
     */
    private void onActionNewDocumentGetBalance(BusinessOperator psSpinnerSelectedData, CostCenter mtSpinnerSelectedData, DocumentTypeDb vdSpinnerSelectedData, String partnerAndLocationCodesString) {
        if (StringUtils.isEmpty(partnerAndLocationCodesString)) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_partner), ViewUtils.CustomToastColor.RED);
            return;
        }
        if (mtSpinnerSelectedData == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
            return;
        }
        presenter.getPartnerBalance(psSpinnerSelectedData.getPs(), mtSpinnerSelectedData.getMt(), vdSpinnerSelectedData, partnerAndLocationCodesString, actionCode, getAppVersion());
    }
}
