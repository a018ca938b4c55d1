package hr.obnorix.barapp.fragments.dialogs.originalnumber;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hr.obnorix.barapp.databinding.FragmentCommissionOriginalNumberInputBinding;
import hr.obnorix.barapp.fragments.dialogs.BaseDialogFragment;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionOriginalNumberFragment;

import java.util.Objects;

/**
 * <b>Fragment for inputting original number.</b>
 */
public class CommissionOriginalNumberInputFragment extends BaseDialogFragment implements IfcCommissionOriginalNumberFragment {

    // *********************************************************************************************
    // region Constants

    public static final String TAG = "hr.obnorix.barapp.fragments.dialogs.originalnumber.CommissionOriginalNumberInputFragment";

    private static final String ARG_DOCUMENT = "arg document";
    private static final String ARG_INDEX = "arg index";
    private static final String ARG_SIZE = "arg size";

    private static final String BUNDLE_ORIGINAL_NUMBER_EDIT_TEXT = "bundle original number edit text";

    // endregion Constants

    // *********************************************************************************************
    // region Fields

    private IfcCommissionOriginalNumberInputFragmentListener mListener;

    private FragmentCommissionOriginalNumberInputBinding mBinding;

    // endregion Fields

    // *********************************************************************************************
    // region Public Methods

    /**
     * Creates new CommissionOriginalNumberInputFragment with defined document, index and size.
     *
     * @param documentOriginalNumber {@link DocumentOriginalNumber} document with original number.
     * @param index                  {@link Integer} of index.
     * @param size                   {@link Integer} of size.
     * @return {@link CommissionOriginalNumberInputFragment}.
     */
    public static CommissionOriginalNumberInputFragment newInstance(DocumentOriginalNumber documentOriginalNumber, int index, int size) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_DOCUMENT, documentOriginalNumber);
        args.putInt(ARG_INDEX, index);
        args.putInt(ARG_SIZE, size);

        CommissionOriginalNumberInputFragment fragment = new CommissionOriginalNumberInputFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // endregion Public Methods

    // *********************************************************************************************
    // region Override Methods

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCommissionOriginalNumberInputBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            // The document argument is required, because a null one fails at getOriginalNumber
            // below.
            DocumentOriginalNumber document = getArguments().getParcelable(ARG_DOCUMENT);

            String defaultOrigNum = document.getOriginalNumber();
            // Text saved by the user replaces the document's stored number, so edits survive
            // recreation.
            if (savedInstanceState != null) {
                defaultOrigNum = savedInstanceState.getString(BUNDLE_ORIGINAL_NUMBER_EDIT_TEXT);
            }

            setValues(defaultOrigNum, document.getId(), document.getVd(),
                    document.getNumber(), document.getPartner(),
                    getArguments().getInt(ARG_INDEX), getArguments().getInt(ARG_SIZE));
        }

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fragment must be a child of a fragment that implements the input listener, or this
        // cast throws.
        mListener = (IfcCommissionOriginalNumberInputFragmentListener) getParentFragment();

        initListeners();
    }

    @Override
    public void onStop() {
        super.onStop();

        removeListeners();

        mListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        Editable text = mBinding.fragmentCommissionOrigNumberInputEditText.getText();
        // getText is nullable by annotation. requireNonNull makes a missing Editable fail here
        // instead of saving null.
        outState.putString(BUNDLE_ORIGINAL_NUMBER_EDIT_TEXT, Objects.requireNonNull(text).toString());
    }

    @Override
    public void setEnabledUi(boolean enableUi) {
        if (enableUi) {
            initListeners();
        } else {
            removeListeners();
        }
        // Unlike the info fragment, this also locks the text field, so input cannot change while a
        // check is running.
        mBinding.fragmentCommissionOrigNumberInputEditText.setEnabled(enableUi);
    }

    // endregion Override Methods

    // *********************************************************************************************
    // region Interfaces

    /**
     * <b>Interface for communicating with activity/fragment which will use it.</b>
     * Interface callbacks:
     * onConfirmOriginalNumberInput           -   Should be called when user confirms original number input.
     * onCancelOriginalNumberInput            -   Should be called when user cancels original number input.
     */
    public interface IfcCommissionOriginalNumberInputFragmentListener {
        void onConfirmOriginalNumberInput(String originalNumber);

        void onCancelOriginalNumberInput();
    }

    // endregion Interfaces

    // *********************************************************************************************
    // region Private Methods

    /**
     * Initializes listeners for fragment.
     */
    private void initListeners() {
        // The raw field text is sent untrimmed and may be empty. Any validation is left to the
        // listener.
        mBinding.fragmentDialogCommissionDocumentsConfirmChangesButton.setOnClickListener(v ->
                mListener.onConfirmOriginalNumberInput(Objects.requireNonNull(mBinding.fragmentCommissionOrigNumberInputEditText.getText()).toString()));

        mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setOnClickListener(v ->
                mListener.onCancelOriginalNumberInput());
    }

    /**
     * Removes listeners from fragment.
     */
    private void removeListeners() {
        // Both handlers are cleared so that no click reaches the listener after onStop or while
        // the UI is disabled.
        mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setOnClickListener(null);
        mBinding.fragmentDialogCommissionDocumentsConfirmChangesButton.setOnClickListener(null);
    }

    /**
     * Sets values to fragment.
     *
     * @param defaultOriginalNumber {@link String} of default original number.
     * @param id                    {@link Integer} of document id.
     * @param vd                    {@link String} of document vd.
     * @param number                {@link Long} of document number.
     * @param partner               {@link String} of document partner.
     * @param index                 {@link Integer} of document index.
     * @param size                  {@link Integer} of documents count.
     */
    private void setValues(String defaultOriginalNumber, int id, String vd, Long number, String partner, int index, int size) {
        // The counter appears only when there is more than one document. For example, index 2 and
        // size 5 show "2 / 5".
        if (size > 1) {
            mBinding.fragmentCommissionOrigNumberInputCounterTextView.setVisibility(View.VISIBLE);
            mBinding.fragmentCommissionOrigNumberInputCounterTextView.setText(String.format("%s / %s", index, size));
        } else {
            mBinding.fragmentCommissionOrigNumberInputCounterTextView.setVisibility(View.INVISIBLE);
        }

        mBinding.fragmentCommissionOrigNumberInputIdTextView.setText(String.valueOf(id));

        // An empty string is treated like null and leaves the field blank.
        if (defaultOriginalNumber != null && !defaultOriginalNumber.isEmpty()) {
            mBinding.fragmentCommissionOrigNumberInputEditText.setText(defaultOriginalNumber);
        } else {
            mBinding.fragmentCommissionOrigNumberInputEditText.setText(null);
        }

        // Both parts are needed for this row; for example, vd "A" and number 123 show "A / 123".
        // If either is null, the label and value are hidden together.
        if (vd != null && number != null) {
            mBinding.fragmentCommissionOrigNumberInputVdTextView.setText(String.format("%s / %s", vd, number.toString()));
        } else {
            mBinding.fragmentCommissionOrigNumberInputVdLabelTextView.setVisibility(View.GONE);
            mBinding.fragmentCommissionOrigNumberInputVdTextView.setVisibility(View.GONE);
        }

        // When there is no partner, both the label and the value are removed from the layout.
        if (partner != null) {
            mBinding.fragmentCommissionOrigNumberInputPartnerTextView.setText(partner);
        } else {
            mBinding.fragmentCommissionOrigNumberInputPartnerTextView.setVisibility(View.GONE);
            mBinding.fragmentCommissionOrigNumberInputPartnerLabelTextView.setVisibility(View.GONE);
        }
    }

    // endregion Private Methods
}
