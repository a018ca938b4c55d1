/*
 * Shows a form for creating a new list: a business operator spinner, a cost center spinner whose
 * contents depend on the chosen operator, a list name and an optional regal field. The activity is
 * the view for NewListPresenter. The presenter loads the spinner data and sets their positions,
 * and the activity sends back the user's selections and text when the list is created. Scanned
 * barcodes are typed into whichever field has focus. On success the presenter opens the scanning
 * screen for the new list id, and this form closes.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityNewListBinding;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcNewListView;
import hr.obnorix.barapp.model.mvp.presenters.NewListPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class NewListActivity extends BaseScanningActivity implements IfcNewListView {
    private static final String LIST_NAME_KEY = "list name";
    private static final String LIST_REGAL_KEY = "list regal";
    private static final String LIST_PS_POSITION_KEY = "list ps position";
    private static final String LIST_MT_POSITION_KEY = "list mt position";
    private ActivityNewListBinding binding;
    private NewListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = presenterManager.presenterInstance(savedInstanceState, this, NewListPresenter.class, 1);

        // After recreation the typed text and both spinner positions come from the saved state. A
        // fresh start passes -1 for both positions and leaves the choice of initial selection to
        // the presenter.
        if (savedInstanceState != null) {
            binding.editor.listNameEditText.setText(savedInstanceState.getString(LIST_NAME_KEY));
            binding.editor.regalEditText.setText(savedInstanceState.getString(LIST_REGAL_KEY));
            presenter.loadPsSpinnerDataAndSetPsPosition(savedInstanceState.getInt(LIST_PS_POSITION_KEY), savedInstanceState.getInt(LIST_MT_POSITION_KEY));
        } else {
            presenter.loadPsSpinnerDataAndSetPsPosition(-1, -1);
        }

        // On a fresh start the name is filled with the ERP id prefix; a restored name is kept.
        // For example, an id of 42 gives "42-".
        if (savedInstanceState == null) {
            binding.editor.listNameEditText.setText(String.format(Locale.getDefault(), "%s-", LocalSettings.getInstance().getErpId()));
        }
        // The cursor is moved to the end of the name so typing or scanning continues after the
        // prefix.
        binding.editor.listNameEditText.setSelection(Objects.requireNonNull(binding.editor.listNameEditText.getText()).length());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching the view before initSubscriptions lets presenter results reach this activity.
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        binding.editor.psSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the operator reloads the cost center spinner for that operator, which
                // is what makes the two spinners cascade.
                BusinessOperator selectedBusinessOperatorForSubscription = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
                presenter.loadMtSpinnerDataAndSetMtPosition(selectedBusinessOperatorForSubscription);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.backButton.setOnClickListener(v -> {
            // Closes the form with finish and then also runs the normal Back handling.
            closeActivity();
            onBackPressed();
        });
        binding.createListButton.setOnClickListener(v -> createList());
        binding.editor.regalEditText.setOnKeyListener((v, keyCode, event) -> {
            // Only the key release triggers the action, so a single Enter press creates the list
            // once. Other keys return false and keep their normal handling.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                createList();
                return true;
            }
            return false;
        });

        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.editor.psSpinner.setOnItemSelectedListener(null);
        binding.editor.mtSpinner.setOnItemSelectedListener(null);
        binding.backButton.setOnClickListener(null);
        binding.createListButton.setOnClickListener(null);
        binding.editor.regalEditText.setOnKeyListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePresenters(presenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(LIST_NAME_KEY, Objects.requireNonNull(binding.editor.listNameEditText.getText()).toString());
        outState.putString(LIST_REGAL_KEY, Objects.requireNonNull(binding.editor.regalEditText.getText()).toString());
        // A spinner with nothing selected reports position -1, and that value is what gets saved
        // and later restored.
        outState.putInt(LIST_PS_POSITION_KEY, binding.editor.psSpinner.getSelectedItemPosition());
        outState.putInt(LIST_MT_POSITION_KEY, binding.editor.mtSpinner.getSelectedItemPosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void fillPsSpinner(List<BusinessOperator> businessOperators) {
        // ArrayAdapter shows each item's toString, and getPositionByValue matches against that
        // same text.
        ArrayAdapter<BusinessOperator> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, businessOperators);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.psSpinner.setAdapter(adapter);
    }

    @Override
    public void fillMtSpinner(List<CostCenter> costCenters) {
        ArrayAdapter<CostCenter> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, costCenters);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.mtSpinner.setAdapter(adapter);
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
    public void setDefaultPsSpinnerPosition(String defaultPs) {
        // Finds the item whose displayed text equals defaultPs, ignoring case, and selects it.
        // When nothing matches, -1 is what is passed on.
        int fifoTypeValue = getPositionByValue(binding.editor.psSpinner, defaultPs);
        selectPsBySpinnerPosition(fifoTypeValue);
    }

    @Override
    public void setDefaultMtSpinnerPosition(String defaultMt) {
        int fifoTypeValue = getPositionByValue(binding.editor.mtSpinner, defaultMt);
        selectMtBySpinnerPosition(fifoTypeValue);
    }

    @Override
    public void showToast(String message, ViewUtils.CustomToastColor customToastColor) {
        ViewUtils.showCustomToast(
                message,
                customToastColor,
                Toast.LENGTH_SHORT,
                getWindow().getDecorView().findViewById(android.R.id.content),
                getApplicationContext()
        );
    }

    @Override
    public void openScanningActivity(int listId) {
        Intent listScanning = new Intent(this, ScanningActivity.class);
        // The "listId" key has to match the one the scanning screen reads. Calling finish
        // afterwards keeps Back from returning to this form.
        listScanning.putExtra("listId", listId);
        startActivity(listScanning);
        finish();
    }

    @Override
    public void showDialogWithCreateListAction(String title, String content, Runnable action) {
        super.showDialogWithoutSendOption(title, content, action);
    }

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        binding.createListLoadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRegalVisibility(boolean isVisible) {
        binding.editor.regalTextInputLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void manageScanningResult(String barcodeValue) {
        // A scan replaces the regal text when that field has focus. Otherwise it is appended to
        // the name, so "42-" plus a scan of "A17" gives "42-A17".
        if (binding.editor.regalEditText.hasFocus()) {
            binding.editor.regalEditText.setText(barcodeValue);
        } else {
            binding.editor.listNameEditText.append(barcodeValue);
        }
        super.playSuccessSound();
    }

    private int getPositionByValue(Spinner spinner, String spinnerText) {
        // Returns the first index whose text matches, ignoring case, or -1 when no item matches.
        for (int i = 0; i < spinner.getCount(); i++) {
            String spinnerValueForIteration = spinner.getItemAtPosition(i).toString();
            if (spinnerValueForIteration.equalsIgnoreCase(spinnerText)) {
                return i;
            }
        }
        return -1;
    }

    private void createList() {
        BusinessOperator selectedBusinessOperator = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
        CostCenter selectedCostCenter = (CostCenter) binding.editor.mtSpinner.getSelectedItem();
        // Nothing happens while either spinner has no selection, such as before its data has
        // loaded.
        if (selectedBusinessOperator == null || selectedCostCenter == null) {
            return;
        }

        // Both texts are trimmed before they reach the presenter, so surrounding spaces from
        // typing or scanning are dropped.
        presenter.createList(
                selectedBusinessOperator.getPs(),
                selectedCostCenter.getMt(),
                StringUtils.trim(Objects.requireNonNull(binding.editor.listNameEditText.getText()).toString()),
                StringUtils.trim(Objects.requireNonNull(binding.editor.regalEditText.getText()).toString())
        );
    }
}
