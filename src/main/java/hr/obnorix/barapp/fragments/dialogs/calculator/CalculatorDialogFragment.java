/*
 * Shows a full-screen calculator dialog whose expression is built with its own keypad buttons, a
 * hardware Enter key and a history list. Button taps go through handleButtonClick, which does one
 * of three things: evaluates the expression with BarAppCalculatorUtils, edits the text at the
 * cursor, or clears it. Each successful evaluation of a non-empty expression is stored in a cache
 * under the app's files directory. The toolbar switches between keypad and history; picking a
 * history entry restores it and switches back. The confirm toolbar action forwards the displayed
 * result to a host implementing IfcCalculatorDialogFragmentListener. The expression and result
 * text survive recreation through saved state.
 */
package hr.obnorix.barapp.fragments.dialogs.calculator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.CalculatorResultsAdapter;
import hr.obnorix.barapp.databinding.FragmentDialogCalculatorBinding;
import hr.obnorix.barapp.fragments.dialogs.BaseDialogFragment;
import hr.obnorix.barapp.utils.calculator.BarAppCalculatorUtils;
import hr.obnorix.barapp.utils.calculator.CalculatorInputFilter;
import hr.obnorix.barapp.views.CalculatorButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Dialog fragment that provide simple calculator functionality.
 * Caches results in app specific files.
 *
 *
 * Listener that must be implemented in order {@link IfcCalculatorDialogFragmentListener#onConfirm(String)} method execution which returns value calculated.
 */
public class CalculatorDialogFragment extends BaseDialogFragment implements CalculatorResultsAdapter.CalculatorResultsAdapterListener {

    /**
     * Bundle keys for the saved expression and result text and for the optional default value
     * argument.
     */
    private static final String BUNDLE_EXPRESSION = "bundle expression";
    private static final String BUNDLE_RESULT = "bundle result";
    private static final String ARG_DEFAULT_VALUE = "arg default value";

    private FragmentDialogCalculatorBinding mBinding;

    /**
     * Represents listener needed for result retrieve.
     */
    private IfcCalculatorDialogFragmentListener mListener;

    /**
     * History list adapter. It is created empty in onCreateView and refilled from the file cache
     * each time the history view is opened.
     */
    private CalculatorResultsAdapter mArrayAdapter;

    /**
     * Instantiate this {@link CalculatorDialogFragment}
     *
     * @param defaultValue Calculator result default value.
     * @return {@link CalculatorDialogFragment} instance.
     */
    public static CalculatorDialogFragment newInstance(@Nullable Double defaultValue) {
        Bundle args = new Bundle();
        // A null default is stored as 0.00, and onCreateView treats 0.00 as "no default", so
        // passing 0 and passing null behave the same.
        args.putDouble(ARG_DEFAULT_VALUE, defaultValue != null ? defaultValue : 0.00d);

        CalculatorDialogFragment fragment = new CalculatorDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Hosts that do not implement the listener are accepted. The dialog still works, but
        // confirming sends nothing.
        if (context instanceof IfcCalculatorDialogFragmentListener) {
            mListener = (IfcCalculatorDialogFragmentListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDialogCalculatorBinding.inflate(inflater, container, false);
        // Starts at "0", which restored state or a non-zero default may overwrite below.
        mBinding.fragmentDialogCalculatorResultTextView.setText(BigDecimal.ZERO.toPlainString());

        initToolBar();

        // Disable default keyboard popup for the calculator text view
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setShowSoftInputOnFocus(false);
        // With the soft keyboard suppressed, tapping the field only makes the cursor visible, so
        // the user can place it for the keypad buttons.
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setOnClickListener(v -> mBinding.fragmentDialogCalculatorExpressionTextEditText.setCursorVisible(true));

        // Set listeners to all buttons in buttons group
        for (int buttonId : mBinding.fragmentDialogCalculatorButtonsGroup.getReferencedIds()) {
            ((CalculatorButton) mBinding.getRoot().findViewById(buttonId)).setOnClickListener((View view) -> {
                // The cast above requires every id referenced by the buttons group to be a
                // CalculatorButton; any other view type in that group throws a ClassCastException
                // when the view is created.
                if (view instanceof CalculatorButton) {
                    handleButtonClick((CalculatorButton) view);
                }
            });
        }

        // Set history list adapter.
        mArrayAdapter = new CalculatorResultsAdapter(requireContext(), R.layout.fragment_dialog_calculator_history_item, new ArrayList<>(), this);
        mBinding.fragmentDialogCalculatorHistoryListView.setAdapter(mArrayAdapter);
        
        // Set calculator input filter
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setFilters(new InputFilter[]{new CalculatorInputFilter()});

        // Restore fragment state from bundle
        if (savedInstanceState != null) {
            // Restores the text saved in onSaveInstanceState. The default value below is skipped
            // in this case, so it cannot overwrite the restored state.
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(savedInstanceState.getString(BUNDLE_EXPRESSION));
            mBinding.fragmentDialogCalculatorResultTextView.setText(savedInstanceState.getString(BUNDLE_RESULT));
        }

        // Set default value if passed in arguments
        if (savedInstanceState == null && getArguments() != null && getArguments().getDouble(ARG_DEFAULT_VALUE) != 0.00d) {
            // String.valueOf(double) adds a fraction part: a default of 12 appears as "12.0" in
            // both fields, and the cursor goes to its end (index 4).
            mBinding.fragmentDialogCalculatorResultTextView.setText(String.valueOf(getArguments().getDouble(ARG_DEFAULT_VALUE)));
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(String.valueOf(getArguments().getDouble(ARG_DEFAULT_VALUE)));
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setSelection(StringUtils.length(String.valueOf(getArguments().getDouble(ARG_DEFAULT_VALUE))));
        }

        // Listen for "hardware" Enter button click - show result
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only the key release triggers evaluation, so one Enter press evaluates once, and
            // returning true consumes that release.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                onConfirmButtonAction(Objects.requireNonNull(mBinding.fragmentDialogCalculatorExpressionTextEditText.getText()).toString());
                return true;
            }
            return false;
        });

        return mBinding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the dialog window to the full screen width and height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both texts are saved as shown, including an error message in the result view.
        outState.putString(BUNDLE_RESULT, mBinding.fragmentDialogCalculatorResultTextView.getText().toString());
        outState.putString(BUNDLE_EXPRESSION, Objects.requireNonNull(mBinding.fragmentDialogCalculatorExpressionTextEditText.getText()).toString());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemSelected(String expression, String result) {
        // Restore calculator from history item
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(expression);
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setSelection(StringUtils.length(expression));
        mBinding.fragmentDialogCalculatorResultTextView.setText(result);

        setScrollIfNumberOfCharsExceedTen(result, mBinding.fragmentDialogCalculatorResultTextView);
        // Passing the calculator button as the new current view reuses the toolbar switch to leave
        // the history and return to the keypad.
        handleToolbarCalculatorHistorySwitch(mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_calculator_image_button));
    }

    private void handleButtonClick(@NonNull CalculatorButton button) {
        String expression = Objects.requireNonNull(mBinding.fragmentDialogCalculatorExpressionTextEditText.getText()).toString();

        // Handle "fresh" calculation (where last calculation result OK is pressed right away required again)
        if (mBinding.fragmentDialogCalculatorExpressionTextEditText.isFreshSet() && !button.isOperator()) {
            // After a confirm the fresh flag is set. A non-operator button then starts from an
            // empty expression, while an operator continues from the shown result. For example,
            // after 2+3 shows 5, pressing + gives "5+" but pressing 7 gives "7".
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(null);
            mBinding.fragmentDialogCalculatorResultTextView.setText(BigDecimal.ZERO.toPlainString());
            expression = StringUtils.EMPTY;
        }
        // The fresh flag lasts for one button press only, whatever that button does.
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setFreshSet(false);


        if (button.isConfirm()) {
            onConfirmButtonAction(expression);
        } else if (button.isDeleteButton()) {
            // Deletion is sent as a DEL key press and release through an input connection, so the
            // field reacts as to a backspace key at the cursor or selection.
            BaseInputConnection inputConnection = new BaseInputConnection(mBinding.fragmentDialogCalculatorExpressionTextEditText, true);
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else if (button.isDeleteAllButton()) {
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(null);
            mBinding.fragmentDialogCalculatorResultTextView.setText(BigDecimal.ZERO.toPlainString());
        } else {
            onOtherButtonAction(expression, button.getSign());
        }
    }

    private void handleToolbarCalculatorHistorySwitch(@NonNull View newCurrentView) {
        // History button shows history, calculator button shows calculator.
        boolean isHistoryVisible = newCurrentView.getId() == R.id.fragment_dialog_calculator_toolbar_history_image_button;

        // Set buttons visibility.
        mBinding.fragmentDialogCalculatorButtonsGroup.setVisibility(isHistoryVisible ? View.GONE : View.VISIBLE);

        // Each switch button is hidden while its own mode is active, so only the button leading to
        // the other mode is visible.
        mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_history_image_button).setVisibility(isHistoryVisible ? View.GONE : View.VISIBLE);

        // Set history ListView visibility
        mBinding.fragmentDialogCalculatorHistoryGroup.setVisibility(isHistoryVisible ? View.VISIBLE : View.GONE);

        // Set toolbar menu visibilities
        mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_calculator_image_button).setVisibility(isHistoryVisible ? View.VISIBLE : View.GONE);

        if (isHistoryVisible) {
            // Set adapter with cached (results) items.
            mArrayAdapter.clear();
            // The history is read from the files directory every time it opens, so results cached
            // since the last visit appear.
            mArrayAdapter.addAll(BarAppCalculatorUtils.getCache(requireContext().getFilesDir()));
            mArrayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * What happens when OK button is pressed.
     * Show result and cache it.
     *
     * @param expression Expression to calculate.
     */
    private void onConfirmButtonAction(@NonNull String expression) {
        try {
            // Evaluation errors of type ArithmeticException, NoSuchElementException or
            // NumberFormatException are caught below; any other exception type propagates.
            final BigDecimal result = BarAppCalculatorUtils.calculate(expression);
            // toPlainString avoids exponent notation; for example, 1E+3 is shown as "1000".
            mBinding.fragmentDialogCalculatorResultTextView.setText(result.toPlainString());

            // The result replaces the expression with the cursor after it. The fresh flag then
            // makes the next digit start over, while the next operator continues from this result.
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(result.toPlainString());
            mBinding.fragmentDialogCalculatorExpressionTextEditText.requestFocus();
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setSelection(result.toPlainString().length());
            mBinding.fragmentDialogCalculatorExpressionTextEditText.setFreshSet(true);


            setScrollIfNumberOfCharsExceedTen(result.toPlainString(), mBinding.fragmentDialogCalculatorResultTextView);

            // An empty expression is not added to the cache.
            if (!StringUtils.isEmpty(expression)) {
                BarAppCalculatorUtils.cacheResult(requireContext().getFilesDir(), expression, result.toPlainString());
            }

        } catch (ArithmeticException | NoSuchElementException | NumberFormatException e) {
            // On failure only the result text changes: the expression is left as typed, and
            // nothing is cached.
            mBinding.fragmentDialogCalculatorResultTextView.setText(R.string.fragment_dialog_calculator_error);
        }
    }

    private void setScrollIfNumberOfCharsExceedTen(String string, TextView textView) {
        // Scroll text if number of chars exceeds some boundary (command for text scroll)
        if (StringUtils.length(string) > 10) {
            textView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            textView.setMovementMethod(null);
        }
    }

    /**
     * Method for any other button action aside from OK, DEL and DEL_ALL.
     *
     * @param expression Expression copy in string format,
     * @param sign       Sign that was pressed.
     */
    private void onOtherButtonAction(@NonNull String expression, @NonNull String sign) {
        // The selection is normalized because its start can lie after its end when text was
        // selected backwards.
        int selectionStart = Math.min(mBinding.fragmentDialogCalculatorExpressionTextEditText.getSelectionStart(), mBinding.fragmentDialogCalculatorExpressionTextEditText.getSelectionEnd());
        int selectionEnd = Math.max(mBinding.fragmentDialogCalculatorExpressionTextEditText.getSelectionStart(), mBinding.fragmentDialogCalculatorExpressionTextEditText.getSelectionEnd());

        StringBuilder stringBuilder = new StringBuilder(expression);
        if (selectionStart != selectionEnd) {
            // A selected range is replaced by the sign; otherwise the sign is inserted at the
            // cursor. For example, "12+3" with 1..3 selected and sign 7 becomes "173".
            stringBuilder.delete(selectionStart, selectionEnd);
        }

        stringBuilder.insert(selectionStart, sign);
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setText(stringBuilder.toString());


        // Cursor visibility depends on the selection the field reports right after setText,
        // compared with the new text length.
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setCursorVisible(mBinding.fragmentDialogCalculatorExpressionTextEditText.getSelectionStart() != StringUtils.length(stringBuilder.toString()));

        // Every branch puts the cursor just after the inserted sign. For example, inserting 5 at
        // index 2 of "12+3" gives "125+3" with the cursor at 3.
        mBinding.fragmentDialogCalculatorExpressionTextEditText.setSelection(selectionStart != selectionEnd ?
                selectionStart + StringUtils.length(sign) : selectionStart == StringUtils.length(stringBuilder.toString()) - StringUtils.length(sign) ? StringUtils.length(stringBuilder.toString()) : selectionStart + StringUtils.length(sign));
    }

    private void initToolBar() {
        // Set toolbar menu.
        mBinding.fragmentDialogCalculatorToolbar.inflateMenu(R.menu.fragment_dialog_calculator_toolbar);
        // Show or hide calculator.
        mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_calculator_image_button).setOnClickListener(this::handleToolbarCalculatorHistorySwitch);
        // The keypad is shown first, so only the history switch button is visible at start.
        mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_calculator_image_button).setVisibility(View.GONE);
        // Show or hide history
        mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_history_image_button).setOnClickListener(this::handleToolbarCalculatorHistorySwitch);
        // Confirm and return result to the listener
        mBinding.fragmentDialogCalculatorToolbar.findViewById(R.id.fragment_dialog_calculator_toolbar_confirm_image_button).setOnClickListener(view -> {
            // Only a value NumberUtils can parse is sent, so an error text or empty result is
            // never forwarded, and only to a host that listens. The dialog is dismissed in either
            // case.
            if (mListener != null && NumberUtils.isCreatable(mBinding.fragmentDialogCalculatorResultTextView.getText().toString())) {
                mListener.onConfirm(mBinding.fragmentDialogCalculatorResultTextView.getText().toString());
            }

            dismiss();
        });

        // The title is set after the menu so the toolbar shows both.
        mBinding.fragmentDialogCalculatorToolbar.setTitle(R.string.fragment_dialog_calculator_title);
    }

    // ==========================
    // Interface:
    // ==========================

    public interface IfcCalculatorDialogFragmentListener {

        /**
         * Notify listener with a calculated result on confirm action.
         *
         * @param result Calculated value.
         */
        void onConfirm(String result);
    }
}
