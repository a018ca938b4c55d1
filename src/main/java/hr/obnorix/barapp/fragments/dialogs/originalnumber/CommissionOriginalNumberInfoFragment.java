package hr.obnorix.barapp.fragments.dialogs.originalnumber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import hr.obnorix.barapp.databinding.FragmentCommissionOriginalNumberInfoBinding;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionOriginalNumberFragment;

/**
 * <b>Fragment for showing validation message.</b>
 */
public class CommissionOriginalNumberInfoFragment extends Fragment implements IfcCommissionOriginalNumberFragment {

    // *********************************************************************************************
    // region Constants

    public static final String TAG = "hr.obnorix.barapp.fragments.dialogs.originalnumber.CommissionOriginalNumberInfoFragment";

    private static final String ARG_MESSAGE = "arg message";
    private static final String ARG_REQUEST_CODE = "arg request code";
    /**
     * This key holds the needsConfirm flag, which decides whether the drop button is shown.
     */
    private static final String ARG_TYPE = "arg type";

    // endregion Constants

    // *********************************************************************************************
    // region Fields

    private IfcCommissionOriginalNumberInfoFragmentListener mListener;

    private FragmentCommissionOriginalNumberInfoBinding mBinding;

    // endregion Fields

    // *********************************************************************************************
    // region Public Methods

    /**
     * Creates new CommissionOriginalNumberInfoFragment with defined message, confirmation type and request code.
     *
     * @param message         {@link String} of message.
     * @param needsConfirm    {@link boolean} is needed to confirm.
     * @param requestCode     {@link int} of request code.
     * @return {@link CommissionOriginalNumberInfoFragment}.
     */
    public static CommissionOriginalNumberInfoFragment newInstance(String message, boolean needsConfirm, int requestCode) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putBoolean(ARG_TYPE, needsConfirm);

        CommissionOriginalNumberInfoFragment fragment = new CommissionOriginalNumberInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // endregion Public Methods

    // *********************************************************************************************
    // region Override Methods

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCommissionOriginalNumberInfoBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            mBinding.fragmentCommissionOriginalNumberInfoMessageTextView.setText(getArguments().getString(ARG_MESSAGE));
            // INVISIBLE rather than GONE keeps the hidden drop button's space, so the confirm
            // button stays in the same place.
            mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setVisibility(getArguments().getBoolean(ARG_TYPE) ? View.VISIBLE : View.INVISIBLE);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        initListeners();

        // The fragment must be a child of a fragment that implements the listener, or this cast
        // throws. Listeners set just above cannot fire before this assignment, because both run on
        // the main thread.
        mListener = (IfcCommissionOriginalNumberInfoFragmentListener) getParentFragment();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Click listeners are removed before mListener is cleared, so a click can never reach a
        // null listener.
        removeListeners();

        mListener = null;
    }

    @Override
    public void setEnabledUi(boolean enableUi) {
        // This only attaches or detaches the click handlers. The buttons keep their enabled look
        // while loading.
        if (enableUi) {
            initListeners();
        } else {
            removeListeners();
        }
    }

    // endregion Override Methods

    // *********************************************************************************************
    // region Private Methods

    /**
     * Initializes listeners for fragment.
     */
    private void initListeners() {
        mBinding.fragmentDialogCommissionDocumentsConfirmChangesButton.setOnClickListener(v -> {
            if (getArguments() != null) {
                // The request code is sent back so the parent can tell which info prompt was
                // answered.
                mListener.onConfirmOriginalNumberInfo(getArguments().getInt(ARG_REQUEST_CODE));
            }
        });

        mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setOnClickListener(v -> {
            if (getArguments() != null) {
                mListener.onCancelOriginalNumberInfo(getArguments().getInt(ARG_REQUEST_CODE));
            }
        });
    }

    /**
     * Removes listeners from fragment.
     */
    private void removeListeners() {
        mBinding.fragmentDialogCommissionDocumentsConfirmChangesButton.setOnClickListener(null);
        mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setOnClickListener(null);
    }

    // endregion Private Methods

    // *********************************************************************************************
    // region Interfaces

    /**
     * <b>Interface for communicating with activity/fragment which will use it.</b>
     * Interface callbacks:
     * onConfirmOriginalNumberInfo           -   Should be called when user confirms original number info message.
     * onCancelOriginalNumberInfo            -   Should be called when user cancels original number info message.
     */
    public interface IfcCommissionOriginalNumberInfoFragmentListener {
        void onConfirmOriginalNumberInfo(int requestCode);

        void onCancelOriginalNumberInfo(int requestCode);
    }

    // endregion Interfaces
}
