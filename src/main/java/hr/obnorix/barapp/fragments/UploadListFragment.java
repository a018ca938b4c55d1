/*
 * Shows a dialog where the user first picks an upload action for a list and then a document, with
 * a presenter deciding what each choice leads to. Two factories put the list id, document-list
 * flag, action code, request and, optionally, the signatures value into the arguments, and
 * onCreate builds the presenter from them. Each onResume sizes the window for the orientation,
 * shows the loading bar and calls initialize with the host's app version. The presenter replies
 * with showActions, which adds one button per action, and then with showDocuments for the chosen
 * action. Results are forwarded to the host when it implements IfcListsView, and the dialog then
 * dismisses itself.
 */
package hr.obnorix.barapp.fragments;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.UploadDocumentsAdapter;
import hr.obnorix.barapp.databinding.FragmentUploadListBinding;
import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcListsView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcUploadListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcUploadListView;
import hr.obnorix.barapp.model.mvp.presenters.UploadListPresenter;

import java.util.List;

/**
 * DialogFragment showing the upload actions and documents for a specific list.
 */
public class UploadListFragment
    extends DialogFragment
    implements IfcUploadListView {


  private static final String IS_DOCUMENT_LIST = "is document list";

  private static final String LIST_ID = "list id";

  private static final String ACTION_CODE_FOR_DOCUMENT = "action code";

  private static final String REQUEST = "request";

  private static final String DARK_THEME = "dark theme";

  /**
   * Only the five-argument factory stores this key. Otherwise getString returns null and the
   * presenter receives null.
   */
  private static final String LIST_HAS_SIGNATURES = "list has signature";

  private IfcUploadListPresenter presenter;

  private FragmentUploadListBinding binding;

  private UploadDocumentsAdapter uploadDocumentsAdapter;

  /**
   * Creates a new instance of {@link UploadListFragment}.
   *
   * @param listId               id of list which will be uploaded.
   * @param isDocumentList       true if list is documents list.
   * @param actionCodeForDocuemt action code for document.
   * @return Instance of {@link UploadListFragment}.
   */
  public static UploadListFragment newUploadListFragmentInstance(final int listId,
      final boolean isDocumentList, final int actionCodeForDocuemt,
      final String request, final String listHasSignatures) {
    // Same bundle as the four-argument factory, plus the signatures value.
    UploadListFragment uploadDialogFragment = new UploadListFragment();

    Bundle bundle = new Bundle();
    bundle.putInt(LIST_ID, listId);
    bundle.putBoolean(IS_DOCUMENT_LIST, isDocumentList);
    bundle.putInt(ACTION_CODE_FOR_DOCUMENT, actionCodeForDocuemt);
    bundle.putString(REQUEST, request);
    bundle.putString(LIST_HAS_SIGNATURES, listHasSignatures);

    uploadDialogFragment.setArguments(bundle);

    return uploadDialogFragment;
  }

  /**
   * Creates a new instance of {@link UploadListFragment}.
   *
   * @param listId               id of list which will be uploaded.
   * @param isDocumentList       true if list is documents list.
   * @param actionCodeForDocuemt action code for document.
   * @return Instance of {@link UploadListFragment}.
   */
  public static UploadListFragment newUploadListFragmentInstance(final int listId,
      final boolean isDocumentList, final int actionCodeForDocuemt, final String request) {
    // Leaves the signatures key out, so onCreate reads it as null.
    UploadListFragment uploadDialogFragment = new UploadListFragment();
        Bundle bundle = new Bundle();
    bundle.putInt(LIST_ID, listId);
    bundle.putBoolean(IS_DOCUMENT_LIST, isDocumentList);
    bundle.putInt(ACTION_CODE_FOR_DOCUMENT, actionCodeForDocuemt);
    bundle.putString(REQUEST, request);

    uploadDialogFragment.setArguments(bundle);

    return uploadDialogFragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments no presenter is created. Later lifecycle methods call presenter directly,
    // so the fragment must be built through a factory.
    if (getArguments() != null) {
      int listId = getArguments().getInt(LIST_ID);
      String request = getArguments().getString(REQUEST);
      boolean isDocumentsList = getArguments().getBoolean(IS_DOCUMENT_LIST, false);
      // Both factories always store the action code, so the default -1 applies only when the
      // arguments were built some other way.
      int actionCodeForDocument = getArguments().getInt(ACTION_CODE_FOR_DOCUMENT, -1);
      String listHasSignatures = getArguments().getString(LIST_HAS_SIGNATURES);

      presenter = new UploadListPresenter(listId, request, isDocumentsList, actionCodeForDocument, listHasSignatures, this);

      // STYLE_NO_TITLE with theme 0 drops the title bar and keeps the default dialog theme. It
      // must run here, before the dialog is created.
      setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
  }

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    binding = FragmentUploadListBinding.inflate(inflater, container, false);

    LinearLayout rootView = binding.getRoot();

    // Cancel just dismisses the dialog and never calls the presenter.
    binding.uploadFragmentCancelButton.setOnClickListener(
            (v) -> dismiss());

    return rootView;
  }

  @Override
  public void onResume() {
    // The dialog window exists by onResume, so the width comes from a dimension resource chosen by
    // orientation while the height wraps the content. requireDialog throws if the fragment is not
    // shown as a dialog.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      requireDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dialog_portrait_width),
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    else {
      requireDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dialog_landscape_width),
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // This class never hides the bar itself; only the presenter's setLoadingBarVisible calls can.
    setLoadingBarVisible(true);

    // initialize runs on every resume, so returning to the dialog asks the presenter for actions
    // again.
    presenter.initialize(getAppVersion());

    super.onResume();
  }

  @Override
  public void onPause() {
    // Removing the buttons here means the next resume's initialize does not add a second set
    // beside the old ones.
    binding.uploadFragmentButtonsLayout.removeAllViews();

    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // Listeners are detached before the presenter is disposed and before binding is cleared.
    binding.uploadFragmentCancelButton.setOnClickListener(null);

    if (uploadDocumentsAdapter != null) {
      uploadDocumentsAdapter.setOnDocumentClickListener(null);
    }

    presenter.dispose();

    super.onDestroyView();

    binding = null;
  }

  @Override
  public void setLoadingBarVisible(final boolean visible) {
    if (visible) {
      binding.uploadListLoadingBar.setVisibility(View.VISIBLE);
    } else {
      binding.uploadListLoadingBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void showActions(final List<UploadAction> actions) {
    // Only the first button gets a top divider. For example, actions A, B and C give a divider
    // above A alone.
    boolean isFirst = true;

    for (UploadAction action : actions) {
      // Each lambda captures its own loop action, so a button reports exactly the action it shows.
      addButtonToLayout(action.getName(), isFirst,
          () -> presenter.selectAction(action));

      isFirst = false;
    }
  }

  @Override
  public void showDocuments(final String actionName,
      @Nullable final List<UploadDocument> uploadDocuments) {
    // remove action names
    binding.uploadFragmentButtonsLayout.removeAllViews();
    // The text is hidden first and shown again only when the document list is null or empty.
    binding.noDocumentsText.setVisibility(View.GONE);

    // change title to action name
    binding.uploadFragmentTitleText.setText(actionName);

    // hide buttons
    binding.uploadActionsScrollView.setVisibility(View.GONE);

    // show documents
    if (uploadDocuments != null && !uploadDocuments.isEmpty()) {
      // A null list and an empty list both fall through to noDocumentsText.
      binding.uploadDocumentsRecyclerView.setVisibility(View.VISIBLE);
      binding.uploadDocumentsRecyclerView.setHasFixedSize(true);
      binding.uploadDocumentsRecyclerView.setLayoutManager(
          new LinearLayoutManager(getContext()));

      // A new adapter is built on each call. The field keeps the latest one so onDestroyView can
      // clear its listener.
      uploadDocumentsAdapter =
          new UploadDocumentsAdapter(uploadDocuments);
      uploadDocumentsAdapter.setOnDocumentClickListener(
          (uploadDocument) -> presenter.selectDocument(uploadDocument));

      binding.uploadDocumentsRecyclerView.setAdapter(uploadDocumentsAdapter);
    }
    else {
      binding.noDocumentsText.setVisibility(View.VISIBLE);
    }
  }

  private void addButtonToLayout(final String name, final boolean hasTopDivider,
      final Runnable onClickListener) {
    // Inflating with a null root means attributes of the layout's root element are not applied as
    // layout params; the annotation silences lint about this.
    @SuppressLint("InflateParams") LinearLayout uploadActionLayout =
        (LinearLayout) getLayoutInflater().inflate(R.layout.custom_text_button, null);

    MaterialButton button = uploadActionLayout.findViewById(R.id.customTextButton);
    button.setText(name);

    if (hasTopDivider) {
      // The divider is made visible only for the first button; the other buttons keep what the
      // layout file sets.
      uploadActionLayout.findViewById(R.id.customTextButtonTopDivider).setVisibility(View.VISIBLE);
    }

    button.setOnClickListener(
        (v) -> onClickListener.run());

    binding.uploadFragmentButtonsLayout.addView(uploadActionLayout);
  }

  @Override
  public void startUploadService(final int listId, final Integer actionCode,
      @Nullable final Integer documentId) {
    // If the host does not implement IfcListsView, nothing is forwarded and the dialog stays open.
    // The same rule holds for every forwarding method below.
    if (getActivity() instanceof IfcListsView) {
      ((IfcListsView) getActivity()).startUploadService(listId, actionCode, documentId);

      dismiss();
    }
  }

  @Override
  public void openCompareDocumentsActivity(final int documentId, final long documentNumber,
      final String partnerCode, final String documentTypeMt, final int uploadListId,
      final int actionCode) {
    if (getActivity() instanceof IfcListsView) {
      ((IfcListsView) getActivity()).openCompareDocumentsActivity(documentId, documentNumber,
          partnerCode, documentTypeMt, uploadListId, actionCode);

      dismiss();
    }
  }

  @Override
  public void openSignListActivity(final int listId) {
    if (getActivity() instanceof IfcListsView) {
      ((IfcListsView) getActivity()).openSignListActivityForResult(listId);

      dismiss();
    }
  }

  @Override
  public void showWebViewDialog(final String title, final String message) {
    if (getActivity() instanceof IfcListsView) {
      ((IfcListsView) getActivity()).showWebViewDialog(title, message);

      dismiss();
    }
  }

  @Override
  public void showExpandableErrorDialog(final Throwable e, final String message, final ExceptionType type) {
    if (getActivity() instanceof IfcListsView) {
      ((IfcListsView) getActivity()).showExpandableErrorDialog(e, message, type);

      dismiss();
    }
  }

  @Override
  public void showDialogWithSendOption(final String title, final String message) {
    if (getActivity() instanceof IfcListsView) {
      ((IfcListsView) getActivity()).showDialogWithSendOption(title, message);

      dismiss();
    }
  }

  /**
   * Falls back to "not_found" when the host does not implement IfcListsView or the fragment is
   * detached. That value then goes to initialize.
   */
  private String getAppVersion() {
    if (getActivity() instanceof IfcListsView) {
      return ((IfcListsView) getActivity()).getAppVersion();
    } else {
      return "not_found";
    }
  }
}
