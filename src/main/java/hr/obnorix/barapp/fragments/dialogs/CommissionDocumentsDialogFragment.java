/*
 * Shows a list of upload documents in a dialog and returns the ids of the selected ones to the
 * hosting activity. The list travels from newInstance through the fragment arguments into a
 * CommissionDocumentsAdapter. The adapter reports single-selection taps and switches between
 * single and multiple selection back to this fragment. On recreation the adapter is rebuilt from
 * the saved documents and selection mode instead of the arguments. Results leave only through
 * sendResultToActivityAndDismiss, which runs right after a single-selection tap or from the
 * confirm button.
 */
package hr.obnorix.barapp.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.CommissionDocumentsAdapter;
import hr.obnorix.barapp.databinding.FragmentDialogCommissionDocumentsBinding;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentsDialogView;

import java.util.ArrayList;
import java.util.List;

public class CommissionDocumentsDialogFragment extends BaseDialogFragment implements CommissionDocumentsAdapter.OnCommissionDocumentsListener, IfcCommissionDocumentsDialogView {

    /**
     * Bundle keys: the argument key carries the initial list, and the two saved-state keys carry
     * the selection mode and the documents as they were on screen.
     */
    private static final String ARG_DOCUMENTS = "arg documents";
    private static final String BUNDLE_IS_MULTIPLE_SELECTION = "bundle is multiple selection";
    private static final String BUNDLE_SELECTED_DOCUMENTS = "bundle selected documents";

    private FragmentDialogCommissionDocumentsBinding mBinding;

    private CommissionDocumentsAdapter mCommissionDocumentsAdapter;

    /**
     * Host activity callback. It is set in onAttach and cleared in onDetach and onDestroyView.
     */
    private IfcCommissionDocumentsDialogResult mResultListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement IfcCommissionDocumentsDialogResult; any other host makes
        // this cast throw a ClassCastException as soon as the dialog attaches.
        mResultListener = (IfcCommissionDocumentsDialogResult)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mResultListener = null;
    }

    public static CommissionDocumentsDialogFragment newInstance(List<UploadDocument> documents) {

        Bundle args = new Bundle();
        // The list is copied into an ArrayList because Bundle stores Parcelable lists only as
        // ArrayList, so any List implementation can be passed in.
        args.putParcelableArrayList(ARG_DOCUMENTS, new ArrayList<>(documents));

        CommissionDocumentsDialogFragment fragment = new CommissionDocumentsDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation reads the documents from the arguments. After recreation the saved list
        // and mode are used instead, so the adapter resumes as it was on screen rather than from
        // the original arguments.
        if (getArguments() != null && savedInstanceState == null) {
            mCommissionDocumentsAdapter = new CommissionDocumentsAdapter(getArguments().getParcelableArrayList(ARG_DOCUMENTS));
        } else if(savedInstanceState != null) {
            mCommissionDocumentsAdapter = new CommissionDocumentsAdapter(savedInstanceState.getParcelableArrayList(BUNDLE_SELECTED_DOCUMENTS));
            // The selection mode defaults to single (false) when the key is missing. On first
            // creation the adapter keeps whatever mode it starts with.
            mCommissionDocumentsAdapter.setMultipleSelection(savedInstanceState.getBoolean(BUNDLE_IS_MULTIPLE_SELECTION, false));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDialogCommissionDocumentsBinding.inflate(inflater, container, false);

        // In single selection the select-all button is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (mCommissionDocumentsAdapter.isMultipleSelection()) {
            mBinding.fragmentDialogCommissionDocumentsSelectAllImageButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.fragmentDialogCommissionDocumentsSelectAllImageButton.setVisibility(View.INVISIBLE);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.fragment_dialog_commission_documents_recycler_view);
        recyclerView.setAdapter(mCommissionDocumentsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Adapter callbacks and button clicks are attached here and detached in onPause, so they
        // reach the fragment only while it is resumed.
        mCommissionDocumentsAdapter.setListener(this);
        
        initListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCommissionDocumentsAdapter.setListener(null);
        removeListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
        mCommissionDocumentsAdapter = null;
        mResultListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current documents, not the arguments, so onCreate can rebuild the
        // list as it was.
        outState.putBoolean(BUNDLE_IS_MULTIPLE_SELECTION, mCommissionDocumentsAdapter.isMultipleSelection());
        outState.putParcelableArrayList(BUNDLE_SELECTED_DOCUMENTS, new ArrayList<>(mCommissionDocumentsAdapter.getDocuments()));
    }

    // ==========================
    // OnCommissionDocumentsListener:
    // ==========================

    @Override
    public void onCommissionDocumentSingleSelection() {
        // In single selection a tap completes the dialog immediately, sending the ids of the
        // documents marked selected.
        sendResultToActivityAndDismiss();
    }

    @Override
    public void onCommissionDocumentNotifyInputModeChanged(boolean isMultipleSelection) {
        // Multiple selection shows the buttons row and select-all. Single selection removes the
        // row entirely (GONE) but only hides select-all.
        if (isMultipleSelection) {
            mBinding.fragmentDialogCommissionDocumentsButtonsLinearLayout.setVisibility(View.VISIBLE);
            mBinding.fragmentDialogCommissionDocumentsSelectAllImageButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.fragmentDialogCommissionDocumentsButtonsLinearLayout.setVisibility(View.GONE);
            mBinding.fragmentDialogCommissionDocumentsSelectAllImageButton.setVisibility(View.INVISIBLE);
        }
    }
    
    // ==========================
    // IfcCommissionDocumentsDialogView:
    // ==========================

    @Override
    public void sendResultToActivityAndDismiss() {
        // Collects the id of each document whose isSelected flag is set, in adapter order. For
        // example, documents 4, 7 and 9 with 4 and 9 selected yield [4, 9]; with none selected the
        // host still receives an empty list.
        ArrayList<Integer> documentsIds = new ArrayList<>();
        for (UploadDocument doc : mCommissionDocumentsAdapter.getDocuments()) {
            if (doc.isSelected()) {
                documentsIds.add(doc.getId());
            }
        }
        mResultListener.onCommissionDocumentsDialogResult(documentsIds);
        // Dismissal comes after the host has been notified.
        dismiss();
    }

    // ==========================
    // Private methods:
    // ==========================

    private void initListeners() {
        mBinding.fragmentDialogCommissionDocumentsConfirmChangesButton.setOnClickListener(v -> sendResultToActivityAndDismiss());
        // Dropping changes dismisses without calling the host, so it receives no result at all.
        mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setOnClickListener(v -> dismiss());
        // Select-all is delegated to the adapter, which holds the documents and their selection.
        mBinding.fragmentDialogCommissionDocumentsSelectAllImageButton.setOnClickListener(v -> mCommissionDocumentsAdapter.toggleSelectAllDocuments());
    }

    private void removeListeners() {
        mBinding.fragmentDialogCommissionDocumentsConfirmChangesButton.setOnClickListener(null);
        mBinding.fragmentDialogCommissionDocumentsDropChangesButton.setOnClickListener(null);
    }

    // ==========================
    // Interface:
    // ==========================

    public interface IfcCommissionDocumentsDialogResult {
        /**
         * Receives the selected document ids; the list may be empty.
         */
        void onCommissionDocumentsDialogResult(List<Integer> selectedDocumentsIds);
    }
}
