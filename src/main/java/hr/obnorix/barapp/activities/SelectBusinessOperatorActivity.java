/*
 * Shows a screen where the user picks a business operator and then one of its cost centers from
 * two linked spinners, and then starts another activity whose class name comes in the launching
 * intent. The presenter fills the spinners and sets default selections through the view methods,
 * and the activity passes user choices back to it. Spinner positions are saved across recreation
 * and handed to the presenter, with -1 meaning nothing was saved. Click and selection listeners
 * exist only between onResume and onPause, and the presenter is attached in onStart and released
 * in onStop.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.ActivitySelectBusinessOperatorBinding;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSelectBusinessOperatorView;
import hr.obnorix.barapp.model.mvp.presenters.SelectBusinessOperatorPresenter;

import java.util.List;

public class SelectBusinessOperatorActivity extends BaseActivity implements IfcSelectBusinessOperatorView {
    /**
     * Intent extra keys under which openActivity hands the selected operator and cost center
     * strings to the opened activity.
     */
    public static final String PS = "PS";
    public static final String MT = "MT";
    /**
     * Keys read from the launching intent: ACTION_CODE_IN is forwarded under ACTION_CODE_OUT,
     * while COMMISSION_TYPE_NAME and HEADER_TYPE are forwarded under the same keys.
     */
    public static final String CLASS_TO_OPEN = "class to open";
    public static final String ACTION_CODE_IN = "action code in";
    public static final String ACTION_CODE_OUT = "action code out";
    public static final String COMMISSION_TYPE_NAME = "commission type name";
    public static final String HEADER_TYPE = "header type";
    private final static String LIST_PS_POSITION_KEY = "list ps position";
    private final static String LIST_MT_POSITION_KEY = "list mt position";
    private ActivitySelectBusinessOperatorBinding binding;
    private SelectBusinessOperatorPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectBusinessOperatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter has to exist before the class name and the spinner loading below are
        // handed to it.
        presenter = presenterManager.presenterInstance(savedInstanceState, this, SelectBusinessOperatorPresenter.class, 1);

        String classToOpen = getIntent().getStringExtra(CLASS_TO_OPEN);
        presenter.setClassToOpen(classToOpen);

        // After recreation the saved spinner positions are restored; on first launch both are -1.
        if (savedInstanceState != null) {
            int businessOperatorPosition = savedInstanceState.getInt(LIST_PS_POSITION_KEY);
            int costCenterPosition = savedInstanceState.getInt(LIST_MT_POSITION_KEY);
            presenter.loadPsSpinnerDataAndSetPsPosition(businessOperatorPosition, costCenterPosition);
        } else {
            presenter.loadPsSpinnerDataAndSetPsPosition(-1, -1);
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
        // Choosing an operator reloads the cost center spinner with that operator's entries, so
        // the second list always follows the first.
        binding.businessOperatorSelector.businessOperatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BusinessOperator selectedBusinessOperator = ((BusinessOperator) SelectBusinessOperatorActivity.this.binding.businessOperatorSelector.businessOperatorSpinner.getSelectedItem());
                SelectBusinessOperatorActivity.this.presenter.loadMtSpinnerDataAndSetMtPosition(selectedBusinessOperator);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.selectBusinessOperatorBackButton.setOnClickListener(v -> onBackPressed());

        // getSelectedItem returns null when a spinner has no items, so the presenter can receive
        // null here.
        binding.selectBusinessOperatorNextButton.setOnClickListener(v -> {
            BusinessOperator selectedBusinessOperator = (BusinessOperator) binding.businessOperatorSelector.businessOperatorSpinner.getSelectedItem();
            CostCenter selectedCostCenter = (CostCenter) binding.businessOperatorSelector.costCenterSpinner.getSelectedItem();
            presenter.openArticleQuickSearchActivity(selectedBusinessOperator, selectedCostCenter);
        });

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Every listener is removed while paused so no spinner or button callback reaches the
        // presenter until onResume sets them again.
        binding.businessOperatorSelector.businessOperatorSpinner.setOnItemSelectedListener(null);
        binding.businessOperatorSelector.costCenterSpinner.setOnItemSelectedListener(null);

        binding.selectBusinessOperatorBackButton.setOnClickListener(null);
        binding.selectBusinessOperatorNextButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePresenters(presenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // getSelectedItemPosition returns -1 when nothing is selected, so -1 can be saved and
        // later restored.
        outState.putInt(LIST_PS_POSITION_KEY, binding.businessOperatorSelector.businessOperatorSpinner.getSelectedItemPosition());
        outState.putInt(LIST_MT_POSITION_KEY, binding.businessOperatorSelector.costCenterSpinner.getSelectedItemPosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void openActivity(String nameOfClassToOpen, String selectedSpinnerPs, String selectedSpinnerMt) {
        try {
            // The class is looked up by its fully qualified name. A name that doesn't resolve
            // shows an error dialog instead of crashing.
            Intent intent = new Intent(this, Class.forName(nameOfClassToOpen));
            intent.putExtra(PS, selectedSpinnerPs);
            intent.putExtra(MT, selectedSpinnerMt);

            intent.putExtra(ACTION_CODE_OUT, getIntent().getStringExtra(SelectBusinessOperatorActivity.ACTION_CODE_IN));
            intent.putExtra(COMMISSION_TYPE_NAME, getIntent().getStringExtra(SelectBusinessOperatorActivity.COMMISSION_TYPE_NAME));
            intent.putExtra(HEADER_TYPE, getIntent().getStringExtra(SelectBusinessOperatorActivity.HEADER_TYPE));

            startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.d(getClass().getName(), "Class with business operator not found: " + e);
            showExpandableErrorDialog(e, "Class not found", ExceptionType.ERROR);
        }
    }

    @Override
    public void fillPsSpinner(List<BusinessOperator> businessOperatorList) {
        // ArrayAdapter shows each item through toString, and getPositionByValue matches defaults
        // against that same text.
        ArrayAdapter<BusinessOperator> adapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner_item, businessOperatorList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        binding.businessOperatorSelector.businessOperatorSpinner.setAdapter(adapter);
    }

    @Override
    public void fillMtSpinner(List<CostCenter> costCenterList) {
        ArrayAdapter<CostCenter> adapter = new ArrayAdapter<>(this,
                R.layout.custom_spinner_item, costCenterList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        binding.businessOperatorSelector.costCenterSpinner.setAdapter(adapter);
    }

    @Override
    public void selectPsBySpinnerPosition(int psSelectedSpinnerPosition) {
        binding.businessOperatorSelector.businessOperatorSpinner.setSelection(psSelectedSpinnerPosition);
    }

    @Override
    public void selectMtBySpinnerPosition(int mtSelectedSpinnerPosition) {
        binding.businessOperatorSelector.costCenterSpinner.setSelection(mtSelectedSpinnerPosition);
    }

    @Override
    public void setDefaultPsPosition(String defaultPs) {
        // If no item matches defaultPs, -1 is passed on to setSelection.
        int spinnerPsPosition = getPositionByValue(binding.businessOperatorSelector.businessOperatorSpinner, defaultPs);
        selectPsBySpinnerPosition(spinnerPsPosition);
    }

    @Override
    public void setDefaultMtPosition(String defaultMt) {
        int spinnerMtPosition = getPositionByValue(binding.businessOperatorSelector.costCenterSpinner, defaultMt);
        selectMtBySpinnerPosition(spinnerMtPosition);
    }

    /**
     * Does a linear, case-insensitive scan of the items' toString values. For example, items "A1"
     * and "B2" with text "b2" give 1. It returns -1 for an empty spinner, a null text or no match.
     */
    private int getPositionByValue(Spinner spinner, String spinnerText) {
        int position = 0;
        while (position < spinner.getCount()) {
            String itemAtPosition = spinner.getItemAtPosition(position).toString();
            if (itemAtPosition.equalsIgnoreCase(spinnerText)) {
                return position;
            }
            position++;
        }

        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }
}
