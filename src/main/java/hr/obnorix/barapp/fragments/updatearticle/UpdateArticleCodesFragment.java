/*
 * Collects a new article code, its type (main or substitution) and, for substitution codes, a
 * mass, then passes them to a presenter for upload. The arguments bundle carries the action code,
 * which the presenter is built from, and the tab position, which getPosition reads back. onCreate
 * builds the presenter and starts its subscriptions; onDestroy ends them. onStart attaches the
 * radio-group and Enter-key listeners, and onStop detaches them. Enter in the code field, Enter in
 * the mass field, and outside callers all confirm through triggerConfirmChanges. That method
 * checks hasChangesToCommit, marks the activity busy, maps the checked radio button to a
 * SelectedCodeType and calls uploadNewCodeData.
 */
package hr.obnorix.barapp.fragments.updatearticle;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.databinding.FragmentUpdateArticleCodesBinding;
import hr.obnorix.barapp.fragments.base.BaseFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleCodesPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleCodesView;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleView;
import hr.obnorix.barapp.model.mvp.presenters.updatearticle.UpdateArticleCodesPresenter;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.DecimalDigitsInputFilter;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class UpdateArticleCodesFragment extends BaseFragment implements IfcUpdateArticleCodesView {

    /**
     * Bundle keys written by newInstance and read back in onCreate and getPosition.
     */
    private static final String ARG_ACTION_CODE = "arg action code";
    private static final String ARG_POSITION = "arg position";

    private FragmentUpdateArticleCodesBinding mBinding;
    private IfcUpdateArticleCodesPresenter mPresenter;


    /**
     * Only the action code and the position are stored; every other value is read from the views
     * when confirming.
     */
    public static UpdateArticleCodesFragment newInstance(String actionCode, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ACTION_CODE, actionCode);
        bundle.putInt(ARG_POSITION, position);

        UpdateArticleCodesFragment fragment = new UpdateArticleCodesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUpdateArticleCodesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays an empty string when the fragment has no arguments bundle.
        String actionCode = "";
        if (getArguments() != null) {
            actionCode = getArguments().getString(ARG_ACTION_CODE);
        }

        // The presenter is created once per fragment instance, and its subscriptions are released
        // in onDestroy.
        mPresenter = new UpdateArticleCodesPresenter(this, actionCode);

        mPresenter.initSubscriptions();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listeners are attached in onStart and cleared in onStop, so key and selection events are
        // handled only while the fragment is started.
        mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.setOnCheckedChangeListener(
                (radioGroup, i) -> handleRadioGroupSelectionChange(radioGroup,i)
        );

        // Confirm data if user presses enter key in code text field
        mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP makes one Enter press act once, instead of once for the
            // key-down and again for the key-up.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                // A main code uses no mass, so Enter confirms at once. For a substitution code,
                // focus moves to the mass field, and Enter there confirms.
                if(isMainTypeRadioButtonChecked()){
                    triggerConfirmChanges(false, null, null);
                }else{
                    mBinding.fragmentUpdateArticleCodesMassTextInputEditText.requestFocus();
                    mBinding.fragmentUpdateArticleCodesMassTextInputEditText.selectAll();
                }
                return true;
            }
            return false;
        });

        // Confirm data if user presses enter key in mass text field
        mBinding.fragmentUpdateArticleCodesMassTextInputEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                triggerConfirmChanges(false, null, null);
                return true;
            }
            return false;
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming marks the host activity idle, undoing any BUSY state set by an earlier confirm.
        getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.IDLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.setOnCheckedChangeListener(null);
        mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.setOnKeyListener(null);
        mBinding.fragmentUpdateArticleCodesMassTextInputEditText.setOnKeyListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    public void triggerConfirmChanges(boolean isBackPress, Runnable runOnComplete, Runnable runOnError) {

        // With an empty code or no type checked, nothing happens, and neither runOnComplete nor
        // runOnError is run.
        if (hasChangesToCommit()) {
            BaseActivity.hideSoftKeyboard(getBaseActivity());
            getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.BUSY);

            // NONE is passed only if the checked id matches neither known button.
            // hasChangesToCommit already guarantees that some button is checked.
            IfcUpdateArticleCodesPresenter.SelectedCodeType emCodeType = IfcUpdateArticleCodesPresenter.SelectedCodeType.NONE;
            int selectedRadioButtonId = mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.getCheckedRadioButtonId();
            if (selectedRadioButtonId == R.id.fragment_update_article_codes_main_type_radio_button) {
                emCodeType = IfcUpdateArticleCodesPresenter.SelectedCodeType.MAIN;
            } else if (selectedRadioButtonId == R.id.fragment_update_article_codes_substitution_type_radio_button) {
                emCodeType = IfcUpdateArticleCodesPresenter.SelectedCodeType.SUBSTITUTION;
            }

            // When the caller gives no error handler, a failed upload puts focus back on the code
            // field and selects its text, so the user can retype or rescan.
            if (runOnError == null) {
                runOnError = () -> {
                    mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.requestFocus();
                    mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.selectAll();
                };
            }

            // requireNonNull throws a NullPointerException if either field returns null text. The
            // mass is passed as typed, even when the main type is selected.
            mPresenter.uploadNewCodeData(
                    Objects.requireNonNull(mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.getText()).toString(),
                    emCodeType,
                    Objects.requireNonNull(mBinding.fragmentUpdateArticleCodesMassTextInputEditText.getText()).toString(),
                    isBackPress,
                    runOnComplete,
                    runOnError
            );
        }
    }


    @Override
    public void triggerDropChanges() {
        clearUiData();
    }

    @Override
    public void notifyLoadingDone(boolean wasSuccessful) {
        // On a successful load the code field gets focus, because manageScanningResult writes a
        // scanned barcode only into the focused code field.
        if (wasSuccessful) {
            mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.requestFocus();
        }
    }

    /**
     * Searches the fragment for data that needs to be committed to the database
     *
     * @return true if any data needs to be committed, false otherwise
     */
    @Override
    public boolean hasChangesToCommit() {
        // Both checks are needed: getCheckedRadioButtonId returns -1 when nothing is selected. For
        // example, code "123" with no type checked gives false, and an empty code with
        // substitution checked also gives false.
        return !StringUtils.isEmpty(
                Objects.requireNonNull(
                        mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.getText()
                ).toString()
        ) && mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.getCheckedRadioButtonId() != -1;
    }

    @Override
    public void manageScanningResult(String barcode) {
        // A scan that arrives while another view has focus is ignored.
        if(mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.hasFocus()){
            mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.setText(barcode);
            mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.selectAll();
        }
    }

    @Override
    public boolean areButtonsRequired() {
        return true;
    }

    @Override
    public int getPosition() {
        if (getArguments() != null) {
            // Returns -1 when the position key is absent or there are no arguments.
            return getArguments().getInt(ARG_POSITION, -1);
        }
        return -1;
    }

    @Override
    public String getTitle() {
        return AppDictionary.UPDATE_ARTICLE_CODES_TAB_TITLE;
    }

    @Override
    public void clearUiData() {
        // Resets the form to its default: an empty code, an enabled mass field holding "1.0", and
        // the substitution type checked.
        mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.setText(null);
        mBinding.fragmentUpdateArticleCodesMassTextInputEditText.setEnabled(true);
        mBinding.fragmentUpdateArticleCodesMassTextInputEditText.setText("1.0");

        // The change listener is detached while the buttons are set in code. Otherwise
        // handleRadioGroupSelectionChange would run, reset the mass again and pull focus onto the
        // mass field.
        mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.setOnCheckedChangeListener(null);
        mBinding.fragmentUpdateArticleCodesMainTypeRadioButton.setChecked(false);
        // Substitution is left checked as the default type, matching the enabled mass field above.
        mBinding.fragmentUpdateArticleCodesSubstitutionTypeRadioButton.setChecked(true);
        mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.setOnCheckedChangeListener(
                (radioGroup,  i) -> handleRadioGroupSelectionChange(radioGroup, i)
        );
    }

    @Override
    public void setInputFilters(int maxDigitsAfterDot, double minQuantity, double maxQuantity, Runnable warningRunnable){
        // Replaces every existing filter on the mass field with a single DecimalDigitsInputFilter
        // built from the given digit count and quantity bounds.
        mBinding.fragmentUpdateArticleCodesMassTextInputEditText.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(maxDigitsAfterDot, minQuantity, maxQuantity, warningRunnable)
        });
    }

    @Override
    public void showConfirmStartSearchArticleActivityDialog(String newEanCode) {
        new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.info_article_not_found))
                .setMessage(getResources().getString(R.string.info_update_article_codes_article))
                .confirmDialogTemplate(requireContext(),
                        new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                            @Override
                            public void onPositiveButtonClickListener() {
                                // The rejected code is put back into the code field before the
                                // article search is started.
                                mBinding.fragmentUpdateArticleCodesNewCodeTextInputEditText.setText(newEanCode);
                                // If the host activity does not implement IfcUpdateArticleView,
                                // only the text is set and no search starts.
                                if (getBaseActivity() instanceof IfcUpdateArticleView) {
                                    ((IfcUpdateArticleView) getBaseActivity()).startSearchArticlesActivity();
                                }
                            }

                            @Override
                            public void onNegativeButtonClickListener() {
                                // nothing to happen
                            }
                        }).build().showSingleInstanceInActivity(getParentFragmentManager());
    }

    /**
     * Handler for when the RadioGroup of available article code types changes
     */
    private void handleRadioGroupSelectionChange(RadioGroup radioGroup, int i) {
        // Any type change resets the mass to "1.0", so a mass typed for one type does not carry
        // over to the other.
        mBinding.fragmentUpdateArticleCodesMassTextInputEditText.setText("1.0");
        if (i ==  R.id.fragment_update_article_codes_main_type_radio_button) {
            // Main code type radio button is selected
            mBinding.fragmentUpdateArticleCodesMassTextInputLayout.setEnabled(false);
        } else if (i == R.id.fragment_update_article_codes_substitution_type_radio_button) {
            // Substitution code type radio button is selected
            mBinding.fragmentUpdateArticleCodesMassTextInputLayout.setEnabled(true);
            // Choosing substitution moves focus to the mass field with its text selected, so the
            // first digit typed replaces the default.
            mBinding.fragmentUpdateArticleCodesMassTextInputEditText.requestFocus();
            mBinding.fragmentUpdateArticleCodesMassTextInputEditText.selectAll();
        }
    }

    /**
     * Used by the code field's Enter handler to decide whether to confirm at once or move on to
     * the mass field.
     */
    private boolean isMainTypeRadioButtonChecked() {
        return mBinding.fragmentUpdateArticleCodesNewCodeTypeRadioGroup.getCheckedRadioButtonId() ==
                R.id.fragment_update_article_codes_main_type_radio_button;
    }

    @Override
    public void showCommentDialog(String comment) {
        // Delegates the comment display to the host activity.
        getBaseActivity().showCommentDialog(comment);
    }
}
