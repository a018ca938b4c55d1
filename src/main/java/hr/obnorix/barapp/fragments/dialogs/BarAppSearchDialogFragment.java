/*
 * A search input dialog. Text is confirmed by the Enter key or a search button and handed, with
 * the search type from the arguments, to the host, which must implement
 * IfcBarAppSearchDialogListener. setUpView inflates the layout, restores or pre-fills the text,
 * and limits BY_CODE searches to digits. It also creates the dialog key listener that turns a
 * volume-up press into a camera-scan request when LocalSettings selects the camera scanner and
 * this dialog allows it. Each confirming path dismisses the dialog. The typed text is saved in
 * onSaveInstanceState and the binding released in onDestroyView.
 */
package hr.obnorix.barapp.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.databinding.SearchInputDialogBinding;
import hr.obnorix.barapp.model.enums.TypeOfSearch;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;

import java.util.Objects;

public class BarAppSearchDialogFragment extends BaseDialogFragment {
    // Arguments and bundles
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_DEFAULT_VALUE = "ARG_DEFAULT_VALUE";
    private static final String ARG_TYPE_OF_SEARCH = "ARG_TYPE_OF_SEARCH";
    private static final String ARG_IS_CAMERA_SCAN_ALLOWED = "ARG_IS_CAMERA_SCAN_ALLOWED";
    /**
     * Key for the typed text saved across recreation; setUpView prefers it over the default value.
     */
    private static final String BUNDLE_SEARCH_TEXT = "BUNDLE_SEARCH_TEXT";


    //UI
    private SearchInputDialogBinding mBinding;

    //Listener
    private IfcBarAppSearchDialogListener mListener;
    /**
     * Built in setUpView and attached to the dialog in onCreateDialog, so it must exist before the
     * dialog is created.
     */
    private DialogInterface.OnKeyListener mScannerKeyListener;

    //constructor - mandatory handling
    public BarAppSearchDialogFragment() {
    }

    public static BarAppSearchDialogFragment newInstance(
            TypeOfSearch typeOfSearch,
            String title,
            boolean isCameraScanAllowed,
            String defaultValue) {

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DEFAULT_VALUE, defaultValue);
        args.putSerializable(ARG_TYPE_OF_SEARCH, typeOfSearch);
        args.putBoolean(ARG_IS_CAMERA_SCAN_ALLOWED, isCameraScanAllowed);

        BarAppSearchDialogFragment dialogFragment = new BarAppSearchDialogFragment();
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    /**
     * Same as the four-argument factory, with an empty default text.
     */
    public static BarAppSearchDialogFragment newInstance(
            TypeOfSearch typeOfSearch,
            String title,
            boolean isCameraScanAllowed) {

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DEFAULT_VALUE, "");
        args.putSerializable(ARG_TYPE_OF_SEARCH, typeOfSearch);
        args.putBoolean(ARG_IS_CAMERA_SCAN_ALLOWED, isCameraScanAllowed);

        BarAppSearchDialogFragment dialogFragment = new BarAppSearchDialogFragment();
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity must implement the listener interface, or this cast throws
        // ClassCastException.
        mListener = (IfcBarAppSearchDialogListener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(requireArguments().getString(ARG_TITLE));
        builder.setIcon(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppSearchIconOnBackgroundColor));

        // setUpView must run before setOnKeyListener because it assigns mScannerKeyListener; in
        // the other order, null would be registered.
        builder.setView(setUpView(savedInstanceState));

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnKeyListener(mScannerKeyListener);

        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Focus plus an always-visible soft input mode opens the keyboard as soon as the dialog
        // shows.
        mBinding.searchDialogUserInput.requestFocus();
        if (getDialog() instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) getDialog();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored so setUpView can put the typed text back when the dialog is recreated.
        outState.putString(BUNDLE_SEARCH_TEXT, Objects.requireNonNull(mBinding.searchDialogUserInput.getText()).toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBinding.getRoot().setOnKeyListener(null);
        mBinding.searchDialogUserInput.setOnKeyListener(null);
        mBinding.searchDialogSearchButton.setOnClickListener(null);

        // setUpView rebuilds the cleared listeners and binding the next time the dialog is
        // created.
        mBinding = null;
    }

    private View setUpView(@Nullable Bundle savedInstanceState) {
        mBinding = SearchInputDialogBinding.inflate(LayoutInflater.from(requireContext()));

        // We want to recreate the state of the EditText
        if (savedInstanceState != null) {
            mBinding.searchDialogUserInput.setText(savedInstanceState.getString(BUNDLE_SEARCH_TEXT));
        }
        else {
            if (getArguments() != null) {
                mBinding.searchDialogUserInput.setText(getArguments().getString(ARG_DEFAULT_VALUE));
            }
        }

        // By code scanning only digits
        if (requireArguments().getSerializable(ARG_TYPE_OF_SEARCH).equals(TypeOfSearch.BY_CODE)) {
            // TYPE_CLASS_NUMBER limits the keyboard to digits; other search types keep the
            // layout's input type.
            mBinding.searchDialogUserInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Setup mechanism for user behaviour while he is typing
        mBinding.searchDialogUserInput.setOnKeyListener((view, keyCode, event) -> {
            // Only the release of Enter confirms, so one press sends one confirmation rather than
            // one for each down and up event; returning true consumes the key.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                if (view instanceof TextInputEditText) {
                    mListener.onKeyboardConfirm(
                            Objects.requireNonNull(((TextInputEditText) view).getText()).toString(),
                            (TypeOfSearch)requireArguments().getSerializable(ARG_TYPE_OF_SEARCH));

                    dismiss();

                    return true;
                }
            }
            return false;
        });

        // Button for search
        mBinding.searchDialogSearchButton.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onButtonConfirm(
                        Objects.requireNonNull(mBinding.searchDialogUserInput.getText()).toString(),
                        (TypeOfSearch)requireArguments().getSerializable(ARG_TYPE_OF_SEARCH));
            }

            // The dialog closes even when no listener is attached; the typed text is then
            // discarded.
            dismiss();
        });

        // Key handler for keyboard or camera scanner
        mScannerKeyListener = (dialogInterface, keyCode, event) -> {
            // if we have chosen camera scanner
            //   AND we have set to allow camera scanner in this mode ...
            final boolean isCameraScannerUsed = LocalSettings.getInstance()
                    .getTypeOfScanner()
                    .equals(requireContext().getResources().getString(R.string.scanner_type_camera)) &&
                    requireArguments().getBoolean(ARG_IS_CAMERA_SCAN_ALLOWED, false);

            // The setting and the argument are read on every key event, so the check follows the
            // scanner setting current at that moment.
            if (isCameraScannerUsed) {
                // Only the press of volume up, not its release, triggers a scan. Other keys, or a
                // press with no listener, return false and get the dialog's default handling, such
                // as changing the volume.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
                    if (mListener != null) {
                        mListener.onCameraScan((TypeOfSearch)requireArguments().getSerializable(ARG_TYPE_OF_SEARCH));

                        dismiss();

                        return true;
                    }
                }
            }
            return false;
        };

        return mBinding.getRoot();
    }

    public interface IfcBarAppSearchDialogListener {
        /**
         * onKeyboardConfirm and onButtonConfirm receive the same text and type; they differ only
         * in which control confirmed.
         */
        void onKeyboardConfirm(String userInput, TypeOfSearch typeOfSearch);
        void onButtonConfirm(String userInput, TypeOfSearch typeOfSearch);
        void onCameraScan(TypeOfSearch typeOfSearch);
    }
}
