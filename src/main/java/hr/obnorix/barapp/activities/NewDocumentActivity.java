/*
 * Collects the header choices for a new document and hands them to NewDocumentPresenter, which
 * checks them and reports back through the IfcNewDocumentView methods. The choices are a
 * BusinessOperator, a CostCenter and a DocumentTypeDb from three spinners, a partner-and-location
 * text with autocomplete, and a list name. The presenter fills the spinners, selects entries,
 * shows messages, table or image dialogs, and opens the next activity. It is attached and its
 * subscriptions started in onStart, then released in onStop. Widget listeners are bound in
 * onResume and cleared in onPause, so selection and click callbacks reach the presenter only while
 * the screen is in front. Menu items and the create button read the current selections, require a
 * cost center (and a partner where needed), then call the matching presenter method.
 */
package hr.obnorix.barapp.activities;

import android.app.Activity;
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
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.DataTableAdapter;
import hr.obnorix.barapp.adapters.ImageViewAdapter;
import hr.obnorix.barapp.databinding.ActivityNewDocumentBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.ActionAfterDocumentCheck;
import hr.obnorix.barapp.model.enums.DataTableType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcNewDocumentView;
import hr.obnorix.barapp.model.mvp.presenters.NewDocumentPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class NewDocumentActivity extends BaseScanningActivity implements IfcNewDocumentView {

    /**
     * Extra key read from the starting intent in onCreate, written into saved state and forwarded
     * to ScanningActivity together with DOCUMENT_LIST.
     */
    public static final String ACTION_CODE = "action code";
    public static final String DOCUMENT_LIST = "document list";

    /**
     * Text size given to both the header and the body DataTableAdapter in setUpTableOnAlertDialog.
     */
    private static final int ALERT_DIALOG_TABLE_FONT_SIZE = 13;

    // Saved data keys
    private static final String LIST_NAME_KEY = "list name";
    /**
     * Bundle keys for the three spinner positions and the partner text; onCreate passes their
     * values to the presenter's load methods on restore.
     */
    private static final String LIST_PS_POSITION_KEY = "list ps position";
    private static final String LIST_MT_POSITION_KEY = "list mt position";
    private static final String LIST_VD_POSITION_KEY = "list vd position";
    private static final String SELECTED_PARTNER_AND_LOCATION_KEY = "selected partner and location key";

    private ActivityNewDocumentBinding binding;
    private NewDocumentPresenter presenter;
    /**
     * Holds -1 when the starting intent has no ACTION_CODE extra; passed unchanged to every
     * presenter request and to the activities opened from here.
     */
    private int actionCode;
    /**
     * Set once in onCreate and read only by onCreateOptionsMenu to hide four menu items.
     */
    private boolean isMatSourceOfData = false;
    private boolean isDocumentList = false;
    /**
     * Kept in a field so onPause removes the same instance that onResume adds; a fresh instance
     * per resume could not be removed and would stack another watcher each time.
     */
    TextWatcher partnerAndLocationTextWatcher = new TextWatcher() {
        // Snapshot of the text before each edit, so afterTextChanged can measure how many
        // characters a single edit added.
        String textBefore;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // get text before been changed
            textBefore = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Present the user with information about his selection (partner and location):
            // check if the selected document type is compatible with the new partner selection
            presenter.checkVdAndPartnerCompatibility(editable.toString());
            // This event listener is only for:
            // AutoCompleteTextView - partnerAndLocationTextView
            // This part is added to avoid overly usage of soft keyboard
            // Typing a single character does nothing
            // But if more than one character is added in a single action (e.g. a suggestion is picked)
            // Soft keyboard gets closed
            if (editable.toString().length() - textBefore.length() > 1) {
                // Example: going from "AB" to "AB12 - Store" by picking a suggestion adds more
                // than one character, so the keyboard hides; typing "C" after "AB" adds one, and
                // deleting gives a negative difference, so the keyboard stays.
                hideSoftKeyboard(NewDocumentActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewDocumentBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // Exact, case-sensitive comparison against the configured web-service source; only the
        // value "MAT" hides the extra menu actions.
        isMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT");
        //Init intent extra
        actionCode = getIntent().getIntExtra(ACTION_CODE, -1);
        isDocumentList = getIntent().getBooleanExtra(DOCUMENT_LIST, false);
        // Init presenter
        presenter = presenterManager.presenterInstance(savedInstanceState, this, NewDocumentPresenter.class, 1);

        // On restore, the saved positions and partner text go to the presenter, which loads the
        // spinner data and then selects them through the select callbacks; no spinner has an
        // adapter yet at this point.
        if (savedInstanceState != null) {
            // if its restored state then set these
            binding.editor.listNameEditText.setText(savedInstanceState.getString(LIST_NAME_KEY));
            presenter.loadPsSpinnerDataAndSetPsPosition(savedInstanceState.getInt(LIST_PS_POSITION_KEY), savedInstanceState.getInt(LIST_MT_POSITION_KEY));
            presenter.loadVdSpinnerDataAndSetVdPosition(savedInstanceState.getInt(LIST_VD_POSITION_KEY), savedInstanceState.getString(SELECTED_PARTNER_AND_LOCATION_KEY));
        } else {
            // else set default things
            presenter.loadPsSpinnerDataAndSetPsPosition(-1, -1);
            // -1 and null mean no earlier choice, so the presenter applies its own defaults, for
            // example through the setDefault...SpinnerPosition callbacks.
            presenter.loadVdSpinnerDataAndSetVdPosition(-1, null);
        }

        // Default list name is the ERP id followed by "d-"; for id 42 the pattern "%dd-" gives
        // "42d-".
        if (savedInstanceState == null) {
            // Set default list name text
            binding.editor.listNameEditText.setText(String.format(Locale.getDefault(), "%dd-", LocalSettings.getInstance().getErpId()));
        }
        // Puts the cursor after the prefix so typed or scanned text follows it. requireNonNull
        // throws if the edit text returns null text.
        binding.editor.listNameEditText.setSelection(Objects.requireNonNull(binding.editor.listNameEditText.getText()).length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_document_toolbar, menu);

        // Balance, partner details, daily traffic and stock list are hidden for this source;
        // download items stays available.
        if (isMatSourceOfData) {
            menu.findItem(R.id.actionNewDocumentGetBalance).setVisible(false);
            menu.findItem(R.id.actionNewDocumentGetPartnerDetails).setVisible(false);
            menu.findItem(R.id.actionNewDocumentDailyTraffic).setVisible(false);
            menu.findItem(R.id.actionNewDocumentGetStockList).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selections are read once per menu click, before dispatch; each spinner returns null
        // from getSelectedItem when it has no items.
        BusinessOperator businessOperator = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
        CostCenter costCenter = (CostCenter) binding.editor.mtSpinner.getSelectedItem();
        DocumentTypeDb selectedDocumentType = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
        String partnerAndLocationString = binding.editor.partnerLocationTextView.getText().toString();

        int menuItemId = item.getItemId();

        if (menuItemId == R.id.actionNewDocumentGetBalance) {
            actionNewDocumentGetBalance(businessOperator, costCenter, selectedDocumentType, partnerAndLocationString);
        } else if (menuItemId == R.id.actionNewDocumentGetPartnerDetails) {
            actionNewDocumentGetPartnerDetails(businessOperator, costCenter, selectedDocumentType, partnerAndLocationString);
        } else if (menuItemId == R.id.actionNewDocumentDailyTraffic) {
            actionNewDocumentDailyTraffic(businessOperator, costCenter);
        } else if (menuItemId == R.id.actionNewDocumentGetStockList) {
            actionNewDocumentGetStockList(businessOperator, costCenter, selectedDocumentType, partnerAndLocationString);
        } else if (menuItemId == R.id.actionNewDocumentDownloadItems) {
            actionNewDocumentDownloadItems(businessOperator, costCenter, selectedDocumentType, partnerAndLocationString);
        } else if (menuItemId == android.R.id.home) {
            // Returns true for every item, including unmatched ones, so none falls through to the
            // superclass handler.
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onResume() {
        // The ps selection drives the mt spinner: each new BusinessOperator makes the presenter
        // reload the mt list for it. This listener is also triggered by programmatic selections
        // and by setting a new adapter.
        binding.editor.psSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BusinessOperator businessOperator = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
                presenter.loadMtSpinnerDataAndSetMtPosition(businessOperator);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Selecting a document type stores it in the presenter and reloads the
        // partner-and-location suggestions that fit it.
        binding.editor.vdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DocumentTypeDb selectedDocumentType = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
                presenter.setSelectedDocumentTypeThenLoadPartnerAndLocationList(selectedDocumentType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });

        binding.editor.partnerLocationTextView.addTextChangedListener(partnerAndLocationTextWatcher);

        // Sends the selected type's sifVrste as the "Selected vd" extra so the search screen can
        // narrow its results to that type.
        binding.editor.searchPartnerLocationButton.setOnClickListener(view -> {
            Intent intent = new Intent(NewDocumentActivity.this, SearchPartnerAndLocationActivity.class);
            DocumentTypeDb selectedDocumentType = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
            intent.putExtra("Selected vd", selectedDocumentType.getSifVrste());
            // The view is re-attached first because onStop released the presenter while the search
            // screen was in front. Only a RESULT_OK with data replaces the partner text, taken
            // from the "result code" extra.
            mActivityLauncher.launch(intent, result -> {
                attachViewToPresenters(NewDocumentActivity.this, presenter);
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // Set result text to the partner and location field
                    binding.editor.partnerLocationTextView.setText(result.getData().getStringExtra("result code"));
                    // This way we are clearing focus from editor field
                    binding.editor.partnerLocationTextView.clearFocus();
                    // This is necessary to check selection (document type and partner compatibility)...
                    presenter.checkVdAndPartnerCompatibility(binding.editor.partnerLocationTextView.getText().toString());
                }
            });
        });

        binding.backButton.setOnClickListener(view -> closeActivity());

        binding.createDocumentButton.setOnClickListener(view -> createDocument());

        // A loading bar still visible from before the pause is hidden here, which also re-enables
        // the create and search buttons.
        if (binding.newDocumentLoadingBar.getVisibility() == View.VISIBLE) {
            setLoadingBarVisible(false);
        }

        // Enter on the partner field creates the document directly. Acting only on ACTION_UP runs
        // it once per press, because both down and up events arrive. Other keys return false so
        // normal editing continues.
        binding.editor.partnerLocationTextView.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Code 66 is for the enter key on soft keyboard
            if (keyCode == 66 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                createDocument();
                return true;
            }
            return false;
        });

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clears every listener set in onResume, so nothing reaches the presenter between onPause
        // and the next onResume.
        binding.editor.psSpinner.setOnItemSelectedListener(null);
        binding.editor.vdSpinner.setOnItemSelectedListener(null);
        binding.editor.mtSpinner.setOnItemSelectedListener(null);
        binding.editor.partnerLocationTextView.removeTextChangedListener(partnerAndLocationTextWatcher);
        binding.editor.searchPartnerLocationButton.setOnClickListener(null);
        binding.backButton.setOnClickListener(null);
        binding.createDocumentButton.setOnClickListener(null);
        binding.editor.partnerLocationTextView.setOnKeyListener(null);
        super.onPause();
    }

    @Override
    protected void onStart() {
        // Order matters: the view is attached before initSubscriptions, so results from the
        // subscriptions have a view to deliver to.
        super.onStart();

        // Attach view to the presenter. (In onStart because presenter will release itself in onStop).
        attachViewToPresenters(this, presenter);

        // Init subscriptions
        presenter.initSubscriptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the attach in onStart; the result callbacks of launched activities re-attach
        // before using the presenter.
        releasePresenters(presenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the list name, the three spinner positions and the partner text that onCreate
        // restores, plus the action code and document-list flag.
        outState.putString(LIST_NAME_KEY, Objects.requireNonNull(binding.editor.listNameEditText.getText()).toString());
        outState.putInt(LIST_PS_POSITION_KEY, binding.editor.psSpinner.getSelectedItemPosition());
        outState.putInt(LIST_MT_POSITION_KEY, binding.editor.mtSpinner.getSelectedItemPosition());
        outState.putInt(LIST_VD_POSITION_KEY, binding.editor.vdSpinner.getSelectedItemPosition());
        outState.putString(SELECTED_PARTNER_AND_LOCATION_KEY, binding.editor.partnerLocationTextView.getText().toString());
        outState.putInt(ACTION_CODE, actionCode);
        outState.putBoolean(DOCUMENT_LIST, isDocumentList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void fillPsSpinner(List<BusinessOperator> businessOperatorList) {
        // Each fill call builds a new adapter, replacing the earlier list. A non-empty spinner
        // then selects its first item, which, on the ps spinner, can trigger an mt reload through
        // the listener.
        ArrayAdapter<BusinessOperator> adapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner_item, businessOperatorList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.psSpinner.setAdapter(adapter);
    }

    @Override
    public void fillMtSpinner(List<CostCenter> costCenterList) {
        ArrayAdapter<CostCenter> adapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner_item, costCenterList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.mtSpinner.setAdapter(adapter);
    }

    @Override
    public void fillVdSpinner(List<DocumentTypeDb> documentTypeList) {
        ArrayAdapter<DocumentTypeDb> adapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner_item, documentTypeList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.vdSpinner.setAdapter(adapter);
    }

    @Override
    public void setPartnerAndLocationAutocompleteAdapter(List<String> partnerAndLocationStringList) {
        // The threshold of 2 means suggestions start showing after two typed characters rather
        // than one.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_dropdown_item, partnerAndLocationStringList);
        // Reduce the activity of this Autocomplete field to show preview when 2 characters are added
        binding.editor.partnerLocationTextView.setThreshold(2);
        binding.editor.partnerLocationTextView.setAdapter(adapter);
    }

    @Override
    public void setPartnerAndLocation(String partnerLocationName) {
        // While the text watcher is attached, this setText also triggers the compatibility check
        // and the keyboard-hiding rule in afterTextChanged.
        binding.editor.partnerLocationTextView.setText(partnerLocationName);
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
    public void setDefaultVdSpinnerPosition(String defaultVd) {
        // Matches the type's toString text case-insensitively; the -1 for a missing value is
        // passed on to setSelection unchanged.
        int position = getPositionByValue(binding.editor.vdSpinner, defaultVd);
        selectVdBySpinnerPosition(position);
    }

    @Override
    public void setDefaultPsSpinnerPosition(String defaultPs) {
        int position = getPositionByValue(binding.editor.psSpinner, defaultPs);
        selectPsBySpinnerPosition(position);
    }

    @Override
    public void setDefaultMtSpinnerPosition(String defaultMt) {
        int position = getPositionByValue(binding.editor.mtSpinner, defaultMt);
        selectMtBySpinnerPosition(position);
    }

    @Override
    public void toggleShowPartnerAndLocationMessage(boolean showIncompatible, String selectedPartnerAndLocationCodes, String message) {
        // An incompatibility message is shown only when no other error is already set; an existing
        // error keeps priority. The helper text is cleared and disabled so the error takes its
        // place. In the compatible case the error is cleared and the helper line shows the
        // selected codes instead.
        CharSequence currentError = binding.editor.partnerLocationLayout.getError();
        if (showIncompatible) {
            // We only want to show error message if there is no other error message shown
            if (currentError == null || StringUtils.isEmpty(currentError.toString())) {
                binding.editor.partnerLocationLayout.setHelperText("");
                binding.editor.partnerLocationLayout.setErrorEnabled(true);
                binding.editor.partnerLocationLayout.setHelperTextEnabled(false);
                binding.editor.partnerLocationLayout.setError(message);
            }
        } else {
            binding.editor.partnerLocationLayout.setError("");
            binding.editor.partnerLocationLayout.setErrorEnabled(false);
            binding.editor.partnerLocationLayout.setHelperTextEnabled(true);
            binding.editor.partnerLocationLayout.setHelperText(selectedPartnerAndLocationCodes);
        }
    }

    @Override
    public void toggleHidePartnerAndLocation(boolean hide) {
        // GONE rather than INVISIBLE, so the partner block's space collapses in the layout.
        if (hide) {
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.GONE);
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.GONE);
        } else {
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.VISIBLE);
            binding.editor.documentInformationEditorPartnerLocationConstraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpTableOnAlertDialog(DataTable dataTable, DataTableType tableType, String dialogTitle) {
        View customTableDialogContentView = View.inflate(NewDocumentActivity.this, R.layout.custom_table_dialog, null);

        RecyclerView tableHeader = customTableDialogContentView.findViewById(R.id.customTableHeader);
        RecyclerView tableBody = customTableDialogContentView.findViewById(R.id.customTableBody);

        // The header is built only when its row has cells. The single header row is wrapped in a
        // one-element list so the same DataTableAdapter type renders both header and body.
        if (dataTable.getTableHeaderData() != null && !dataTable.getTableHeaderData().getTableRow().isEmpty()) {
            tableHeader.setLayoutManager(new LinearLayoutManager(NewDocumentActivity.this));
            List<DataTable.TableRowData> tableHeaderDataRow = new ArrayList<>();
            tableHeaderDataRow.add(new DataTable.TableRowData(dataTable.getTableHeaderData().getTableRow(), dataTable.getTableHeaderData().getFontFormat(), dataTable.getTableHeaderData().isWarning()));
            DataTableAdapter headerAdapter = new DataTableAdapter(tableHeaderDataRow, dataTable.getColumnWeightSum(), true, false, getApplicationContext());
            headerAdapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(NewDocumentActivity.this, R.attr.barAppTextColor));
            headerAdapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(NewDocumentActivity.this, R.attr.barAppTextColor));
            headerAdapter.setTextSize(ALERT_DIALOG_TABLE_FONT_SIZE);
            tableHeader.setAdapter(headerAdapter);
        }

        // With no body rows the body list gets no adapter, so the dialog shows only the title, any
        // header and the OK button.
        if (dataTable.getTableRowsData() != null && !dataTable.getTableRowsData().isEmpty()) {
            tableBody.setLayoutManager(new LinearLayoutManager(NewDocumentActivity.this));
            DataTableAdapter bodyAdapter = new DataTableAdapter(dataTable.getTableRowsData(), dataTable.getColumnWeightSum(), getApplicationContext());
            bodyAdapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(NewDocumentActivity.this, R.attr.barAppTextColor));
            bodyAdapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(NewDocumentActivity.this, R.attr.barAppTextColor));
            bodyAdapter.setTextSize(ALERT_DIALOG_TABLE_FONT_SIZE);
            tableBody.setAdapter(bodyAdapter);
        }

        // Both tables share the custom content view. The dialog adds only a title and an OK button
        // around it.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setTitle(dialogTitle)
                .setPositiveButton(getResources().getString(R.string.info_ok_button))
                .setCustomView(customTableDialogContentView)
                .build();

        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void openStockListDialog(List<Bitmap> bitmapArray) {
        View customImagePreviewDialogLayout = View.inflate(NewDocumentActivity.this, R.layout.custom_image_preview_dialog, null);

        RecyclerView imagePreviewRecyclerView = customImagePreviewDialogLayout.findViewById(R.id.imagePreviewDialogRecyclerView);
        // An empty bitmap list leaves the preview list without an adapter, but the dialog and both
        // buttons are still shown.
        if (!bitmapArray.isEmpty()) {
            imagePreviewRecyclerView.setLayoutManager(new LinearLayoutManager(NewDocumentActivity.this));
            ImageViewAdapter imageViewAdapter = new ImageViewAdapter(bitmapArray);
            imagePreviewRecyclerView.setAdapter(imageViewAdapter);
        }

        // The dialog gets no built-in buttons; the print and cancel buttons belong to the custom
        // layout. The dialog is built first so their click lambdas can capture it for dismissal.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setCustomView(customImagePreviewDialogLayout)
                .build();

        Button previewDialogPositiveButton = customImagePreviewDialogLayout.findViewById(R.id.imagePreviewDialogPositiveButton);
        Button previewDialogNegativeButton = customImagePreviewDialogLayout.findViewById(R.id.imagePreviewDialogNegativeButton);

        previewDialogPositiveButton.setText(getResources().getString(R.string.new_document_stock_list_dialog_positive_button));
        previewDialogNegativeButton.setText(getResources().getString(R.string.new_document_stock_list_dialog_negative_button));

        previewDialogNegativeButton.setOnClickListener(view -> barAppDialogFragment.dismiss());

        // Sends the same bitmaps shown in the preview to the presenter for printing, then closes
        // the dialog.
        previewDialogPositiveButton.setOnClickListener(view -> {
            presenter.printStockList(bitmapArray);
            barAppDialogFragment.dismiss();
        });

        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void openScanningActivity(int listId) {
        Intent intent = new Intent(NewDocumentActivity.this, ScanningActivity.class);
        // This activity finishes right away, so any result goes back to whoever started it
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("listId", listId);
        intent.putExtra(ACTION_CODE, actionCode);
        intent.putExtra(DOCUMENT_LIST, isDocumentList);

        startActivity(intent);
        // Finishing right after the start keeps this screen out of the back stack, so leaving
        // ScanningActivity does not return here.
        finish();
    }

    @Override
    public void openDownloadDocumentItemsActivity(String listHeadName, String ps, String mt, String sifVrste, String obavezanPotpis, String obavezanMail, String partnerCode, String locationCode) {
        // Passes the checked header values to ManageDocumentActivity as string extras, with
        // DOWNLOAD_DOCUMENT_ITEMS set to true.
        Intent intent = new Intent(NewDocumentActivity.this, ManageDocumentActivity.class);

        intent.putExtra("LIST_HEAD_NAME", listHeadName);
        intent.putExtra("PS", ps);
        intent.putExtra("MT", mt);
        intent.putExtra("DOC_TYPE_CODE", sifVrste);
        intent.putExtra("SIGN_REQUIRED", obavezanPotpis);
        intent.putExtra("EMAIL_REQUIRED", obavezanMail);
        intent.putExtra("PARTNER_CODE", partnerCode);
        intent.putExtra("LOCATION_CODE", locationCode);
        intent.putExtra("Action code", actionCode);
        intent.putExtra("DOWNLOAD_DOCUMENT_ITEMS", true);

        // The presenter is re-attached first, since it was released while the other activity was
        // in front. Any result other than RESULT_OK leaves this screen open with its choices
        // intact.
        mActivityLauncher.launch(intent, result -> {
            attachViewToPresenters(NewDocumentActivity.this, presenter);
            // If ManageDocumentActivity returns RESULT_OK this activity should be closed too...
            if (result.getResultCode() == Activity.RESULT_OK) {
                NewDocumentActivity.this.finish();
            }
        });
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        // While the bar shows, the create and search buttons are disabled so they cannot be
        // pressed during a running request; menu items stay enabled.
        binding.newDocumentLoadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.createDocumentButton.setEnabled(!visible);
        binding.editor.searchPartnerLocationButton.setEnabled(!visible);
    }

    /**
     * Method to find position in spinner by its value.
     *
     * @param spinner - spinner we are looking for value in
     * @param value   - value that we are looking for
     * @return - method returns position of searched value in spinner. If value is not in spinner -1 is returned as result.
     */
    private int getPositionByValue(Spinner spinner, String value) {
        // Linear scan over the items' toString text; when two items match, the first position
        // wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            String currentValue = spinner.getItemAtPosition(i).toString();
            if (currentValue.equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void manageScanningResult(String value) {
        // Scanned values are appended to the list name. For example, "42d-" plus a scan of "123"
        // gives "42d-123".
        binding.editor.listNameEditText.append(value);
    }

    /**
     * Method which is executed when clicked on the new document button
     */
    private void createDocument() {
        BusinessOperator businessOperator = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
        CostCenter costCenter = (CostCenter) binding.editor.mtSpinner.getSelectedItem();
        DocumentTypeDb selectedDocumentType = (DocumentTypeDb) binding.editor.vdSpinner.getSelectedItem();
        String partnerAndLocationString = binding.editor.partnerLocationTextView.getText().toString();
        // The list name is trimmed; a null text becomes an empty string.
        String listName = (binding.editor.listNameEditText.getText() != null) ? StringUtils.trim(binding.editor.listNameEditText.getText().toString()) : "";

        // Only the cost center is required here; an empty partner text is passed on for the
        // presenter's check to handle.
        if (costCenter == null) {
            // user didn't select cost center
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
            return;
        }

        // CREATE_DOCUMENT tells the presenter which follow-up action to run once the document
        // check passes.
        presenter.checkDocumentAnd(listName,
                businessOperator.getPs(),
                costCenter.getMt(),
                selectedDocumentType,
                partnerAndLocationString,
                actionCode,
                ActionAfterDocumentCheck.CREATE_DOCUMENT, getAppVersion());

    }

    /**
     * Requires only a cost center; the partner text may be empty.
     */
    private void actionNewDocumentGetStockList(BusinessOperator businessOperator, CostCenter costCenter, DocumentTypeDb selectedDocumentType, String partnerAndLocationString) {
        if (costCenter == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
        } else {
            presenter.getStockList(businessOperator.getPs(),
                    costCenter.getMt(),
                    selectedDocumentType,
                    partnerAndLocationString,
                    actionCode, getAppVersion());
        }
    }

    private void actionNewDocumentDownloadItems(BusinessOperator businessOperator, CostCenter costCenter, DocumentTypeDb selectedDocumentType, String partnerAndLocationString) {
        // The partner is checked before the cost center, so when both are missing only the partner
        // warning is shown.
        if (StringUtils.isEmpty(partnerAndLocationString)) {
            // user didn't select partner
            showToast(getResources().getString(R.string.warning_new_document_must_select_partner), ViewUtils.CustomToastColor.RED);
        } else if (costCenter == null) {
            // user didn't select cost center
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
        } else {

            String listName = (binding.editor.listNameEditText.getText() != null) ? StringUtils.trim(binding.editor.listNameEditText.getText().toString()) : "";

            // Same check as createDocument, but OPEN_DOWNLOAD_DOCUMENT_ITEMS selects the
            // download-items follow-up.
            presenter.checkDocumentAnd(listName,
                    businessOperator.getPs(),
                    costCenter.getMt(),
                    selectedDocumentType,
                    partnerAndLocationString,
                    actionCode,
                    ActionAfterDocumentCheck.OPEN_DOWNLOAD_DOCUMENT_ITEMS, getAppVersion());

        }
    }

    /**
     * Daily traffic uses only the ps and mt values; neither the document type nor the partner
     * takes part.
     */
    private void actionNewDocumentDailyTraffic(BusinessOperator businessOperator, CostCenter costCenter) {
        if (costCenter == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
        } else {
            presenter.getDailyTraffic(
                    businessOperator.getPs(),
                    costCenter.getMt(),
                    getAppVersion());
        }
    }

    /**
     * Requires both a partner text and a cost center, checked in that order, before requesting the
     * partner details.
     */
    private void actionNewDocumentGetPartnerDetails(BusinessOperator businessOperator, CostCenter costCenter, DocumentTypeDb selectedDocumentType, String partnerAndLocationString) {
        if (StringUtils.isEmpty(partnerAndLocationString)) {
            //User didn't select partner and location
            showToast(getResources().getString(R.string.warning_new_document_must_select_partner), ViewUtils.CustomToastColor.RED);
        } else if (costCenter == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
        } else {

            presenter.getPartnerDetails(
                    businessOperator.getPs(),
                    costCenter.getMt(),
                    selectedDocumentType,
                    partnerAndLocationString,
                    actionCode, getAppVersion());
        }
    }

    /**
     * Requires both a partner text and a cost center, checked in that order, before requesting the
     * partner balance.
     */
    private void actionNewDocumentGetBalance(BusinessOperator businessOperator, CostCenter costCenter, DocumentTypeDb selectedDocumentType, String partnerAndLocationString) {
        if (StringUtils.isEmpty(partnerAndLocationString)) {
            //User didn't select partner and location
            showToast(getResources().getString(R.string.warning_new_document_must_select_partner), ViewUtils.CustomToastColor.RED);
        } else if (costCenter == null) {
            showToast(getResources().getString(R.string.warning_new_document_must_select_cost_center), ViewUtils.CustomToastColor.RED);
        } else {

            presenter.getPartnerBalance(
                    businessOperator.getPs(),
                    costCenter.getMt(),
                    selectedDocumentType,
                    partnerAndLocationString,
                    actionCode, getAppVersion());
        }
    }
}
