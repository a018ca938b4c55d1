/*
 * Lets the user edit an existing list's name, regal value, operator (ps) and cost centre (mt), and
 * hands the trimmed values to EditListPresenter to check and save. The presenter is attached in
 * onStart and released in onStop. It fills the two spinners and moves their selections through the
 * view callbacks. Choosing an operator makes the presenter reload the cost-centre spinner for that
 * operator. Widget listeners exist only between onResume and onPause. A scanned barcode goes into
 * the regal field when it has focus and is otherwise appended to the list name.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivityEditListBinding;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcEditListView;
import hr.obnorix.barapp.model.mvp.presenters.EditListPresenter;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EditListActivity extends BaseScanningActivity implements IfcEditListView {

    /**
     * Intent extra key for the id of the list to edit; a caller that omits it leaves the id as -1.
     */
    public static final String LIST_ID = "list id";

    /**
     * Bundle keys for the typed text and both spinner positions, kept across activity recreation.
     */
    private static final String LIST_NAME_KEY = "list name";
    private static final String LIST_REGAL_KEY = "list regal";
    private static final String LIST_PS_POSITION_KEY = "list ps position";
    private static final String LIST_MT_POSITION_KEY = "list mt position";

    private EditListPresenter presenter;
    private ActivityEditListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int listId = intent.getIntExtra(LIST_ID, -1);
        binding = ActivityEditListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is obtained before the branch below because both the restore path and the
        // first-start path call it.
        presenter = presenterManager.presenterInstance(
                savedInstanceState, this, EditListPresenter.class, 1);

        // On recreation the typed text comes back directly. The spinner positions are passed to
        // the presenter because they can only be applied once it has refilled the adapters.
        if (savedInstanceState != null) {
            binding.editor.listNameEditText.setText(savedInstanceState.getString(LIST_NAME_KEY));
            binding.editor.regalEditText.setText(savedInstanceState.getString(LIST_REGAL_KEY));
            presenter.loadPsSpinnerDataAndSetPsPosition(savedInstanceState.getInt(LIST_PS_POSITION_KEY),
                    savedInstanceState.getInt(LIST_MT_POSITION_KEY));
        } else {
            // Only a fresh start hands the list id to the presenter; a restored activity relies on
            // the saved state instead.
            presenter.setListId(listId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // Each operator selection reloads the cost-centre list for that operator. The cost-centre
        // spinner therefore always depends on the current ps choice.
        binding.editor.psSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {
                BusinessOperator selectedItem = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
                presenter.loadMtSpinnerDataAndSetMtPosition(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.backButton.setOnClickListener(view -> closeActivity());

        binding.updateListButton.setOnClickListener(view -> updateList());

        binding.editor.regalEditText.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Enter triggers the update, so one press saves once. Returning
            // true consumes the event so the field does not also get a newline.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                updateList();
                return true;
            }
            return false;
        });

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Listeners are cleared here so nothing can call the presenter while the activity is not
        // in the foreground; onResume installs them again.
        binding.editor.psSpinner.setOnItemSelectedListener(null);
        binding.editor.mtSpinner.setOnItemSelectedListener(null);
        binding.backButton.setOnClickListener(null);
        binding.updateListButton.setOnClickListener(null);
        binding.editor.regalEditText.setOnKeyListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the attach in onStart, so the presenter holds this view only while it is
        // started.
        releasePresenters(presenter);
    }

    @Override
    public void onDestroy() {
        binding.editor.psSpinner.setOnItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(LIST_NAME_KEY, binding.editor.listNameEditText.getText().toString());
        outState.putString(LIST_REGAL_KEY, binding.editor.regalEditText.getText().toString());
        // getSelectedItemPosition returns -1 when the spinner has no selection, and that -1 is
        // what gets saved.
        outState.putInt(LIST_PS_POSITION_KEY, binding.editor.psSpinner.getSelectedItemPosition());
        outState.putInt(LIST_MT_POSITION_KEY, binding.editor.mtSpinner.getSelectedItemPosition());
        super.onSaveInstanceState(outState);
    }

    private void updateList() {
        // Nothing is updated unless both spinners have a selected item, because getPs() and
        // getMt() are read below.
        BusinessOperator selectedOperator = (BusinessOperator) binding.editor.psSpinner.getSelectedItem();
        CostCenter selectedCostCenter = (CostCenter) binding.editor.mtSpinner.getSelectedItem();
        if (selectedOperator == null || selectedCostCenter == null) {
            return;
        }
        String listName = StringUtils.trim(binding.editor.listNameEditText.getText().toString());
        String regal = StringUtils.trim(binding.editor.regalEditText.getText().toString());
        // The presenter receives the codes of the selected operator and cost centre rather than
        // the entities themselves.
        presenter.checkRegalThenUpdate(listName, selectedOperator.getPs(), selectedCostCenter.getMt(), regal);
    }

    @Override
    public void fillPsSpinner(List<BusinessOperator> operators) {
        // Each call replaces the whole adapter, which drops the previous selection; the position
        // is then set through selectPsBySpinnerPosition.
        ArrayAdapter<BusinessOperator> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, operators);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.psSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void fillMtSpinner(List<CostCenter> costCenters) {
        ArrayAdapter<CostCenter> arrayAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, costCenters);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.editor.mtSpinner.setAdapter(arrayAdapter);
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
    public void setListNameAndRegal(String name, String regal) {
        binding.editor.listNameEditText.setText(name);
        binding.editor.regalEditText.setText(regal);
        // The window title is built from a string resource with the list name substituted into it.
        setTitle(getResources().getString(R.string.activity_edit_list, name));
    }

    @Override
    public void showToast(String msg, ViewUtils.CustomToastColor toastColor) {
        ViewUtils.showCustomToast(
                msg,
                toastColor,
                0,
                getWindow().getDecorView().findViewById(android.R.id.content),
                getApplicationContext()
        );
    }

    @Override
    public void showDialogWithCreateListAction(String title, String message, Runnable onDialogYesAction) {
        // The dialog is delegated to the base activity, which runs onDialogYesAction when the user
        // confirms.
        super.showDialogWithoutSendOption(title, message, onDialogYesAction);
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        binding.editListLoadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Matches by item text, expected to look like "code - name". With code "12", "12 - Bar"
     * matches but "123 - Bar" does not, because of the " - " suffix. The first match wins, and -1
     * means no item has that code.
     */
    @Override
    public int getPsSpinnerPositionByCode(String psCode) {
        for (int i = 0; i < binding.editor.psSpinner.getCount(); i++) {
            if (binding.editor.psSpinner.getItemAtPosition(i).toString().startsWith(psCode + " - ")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same prefix rule as the ps lookup, applied to the cost-centre spinner.
     */
    @Override
    public int getMtSpinnerPositionByCode(String mtCode) {
        for (int i = 0; i < binding.editor.mtSpinner.getCount(); i++) {
            if (binding.editor.mtSpinner.getItemAtPosition(i).toString().startsWith(mtCode + " - ")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setRegalVisibility(boolean isVisible) {
        binding.editor.regalTextInputLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void manageScanningResult(String barcode) {
        // A regal scan replaces the field's text, while a scan into the list name is appended to
        // what is already there. The success sound plays in both cases.
        if (binding.editor.regalEditText.hasFocus()) {
            binding.editor.regalEditText.setText(barcode);

        } else {
            binding.editor.listNameEditText.append(barcode);
        }

        super.playSuccessSound();
    }

}
