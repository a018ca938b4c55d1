/*
 * Holds typed references into the activity_compare_document layout. These cover a recycler view
 * inside a frame, total text views, a print button, a filter-removal button with its frame, a
 * loading indicator and three included sub-layouts. inflate builds the view tree and hands its
 * root to bind. bind resolves each snake_case resource ID into the matching camelCase field,
 * checks for null after each lookup, and wraps the header, sort-row and user-info includes in
 * their own binding classes before the private constructor stores everything. Any lookup that
 * returns null stops binding with a NullPointerException naming the resource, so a constructed
 * object never has a null field.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityCompareDocumentBinding implements ViewBinding {
  /**
   * The object bind was given, kept under its ConstraintLayout type; a root of any other class
   * fails the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityCompareDocumentBottomActionBar;

  @NonNull
  public final FrameLayout activityCompareDocumentComparedDocumentsFrameLayout;

  @NonNull
  public final RecyclerView activityCompareDocumentComparedDocumentsRecyclerView;

  /**
   * Typed only as View, so bind accepts any widget class under this ID, and callers get no more
   * specific methods.
   */
  @NonNull
  public final View activityCompareDocumentDivider;

  /**
   * Binding for the included header layout; its children are reached through this object, not by
   * further lookups on the root.
   */
  @NonNull
  public final PartialCompareDocumentInfoBinding activityCompareDocumentHeaderInclude;

  @NonNull
  public final AVLoadingIndicatorView activityCompareDocumentLoadingBar;

  @NonNull
  public final MaterialButton activityCompareDocumentPrintButton;

  @NonNull
  public final Button activityCompareDocumentRemoveFilterButton;

  @NonNull
  public final FrameLayout activityCompareDocumentRemoveFilterButtonLayout;

  /**
   * Sort-row include, wrapped by CompareDocumentSortRowBinding.bind from the view found under its
   * ID.
   */
  @NonNull
  public final CompareDocumentSortRowBinding activityCompareDocumentSortRow;

  @NonNull
  public final LinearLayout activityCompareDocumentTopLinearLayout;

  @NonNull
  public final TextView activityCompareDocumentTotalScannedItems;

  @NonNull
  public final TextView activityCompareDocumentTotalScannedQuantity;

  @NonNull
  public final TextView activityCompareDocumentUnpairedItems;

  /**
   * User-info include, wrapped with PartialUserInfoBinding.bind, the same class
   * ActivityCommissioningListsBinding uses for include4.
   */
  @NonNull
  public final PartialUserInfoBinding activityCompareDocumentUserInfoInclude;

  /**
   * Only bind calls this, and only after every lookup succeeded; no argument is checked here.
   */
  private ActivityCompareDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCompareDocumentBottomActionBar,
      @NonNull FrameLayout activityCompareDocumentComparedDocumentsFrameLayout,
      @NonNull RecyclerView activityCompareDocumentComparedDocumentsRecyclerView,
      @NonNull View activityCompareDocumentDivider,
      @NonNull PartialCompareDocumentInfoBinding activityCompareDocumentHeaderInclude,
      @NonNull AVLoadingIndicatorView activityCompareDocumentLoadingBar,
      @NonNull MaterialButton activityCompareDocumentPrintButton,
      @NonNull Button activityCompareDocumentRemoveFilterButton,
      @NonNull FrameLayout activityCompareDocumentRemoveFilterButtonLayout,
      @NonNull CompareDocumentSortRowBinding activityCompareDocumentSortRow,
      @NonNull LinearLayout activityCompareDocumentTopLinearLayout,
      @NonNull TextView activityCompareDocumentTotalScannedItems,
      @NonNull TextView activityCompareDocumentTotalScannedQuantity,
      @NonNull TextView activityCompareDocumentUnpairedItems,
      @NonNull PartialUserInfoBinding activityCompareDocumentUserInfoInclude) {
    this.rootView = rootView;
    this.activityCompareDocumentBottomActionBar = activityCompareDocumentBottomActionBar;
    this.activityCompareDocumentComparedDocumentsFrameLayout = activityCompareDocumentComparedDocumentsFrameLayout;
    this.activityCompareDocumentComparedDocumentsRecyclerView = activityCompareDocumentComparedDocumentsRecyclerView;
    this.activityCompareDocumentDivider = activityCompareDocumentDivider;
    this.activityCompareDocumentHeaderInclude = activityCompareDocumentHeaderInclude;
    this.activityCompareDocumentLoadingBar = activityCompareDocumentLoadingBar;
    this.activityCompareDocumentPrintButton = activityCompareDocumentPrintButton;
    this.activityCompareDocumentRemoveFilterButton = activityCompareDocumentRemoveFilterButton;
    this.activityCompareDocumentRemoveFilterButtonLayout = activityCompareDocumentRemoveFilterButtonLayout;
    this.activityCompareDocumentSortRow = activityCompareDocumentSortRow;
    this.activityCompareDocumentTopLinearLayout = activityCompareDocumentTopLinearLayout;
    this.activityCompareDocumentTotalScannedItems = activityCompareDocumentTotalScannedItems;
    this.activityCompareDocumentTotalScannedQuantity = activityCompareDocumentTotalScannedQuantity;
    this.activityCompareDocumentUnpairedItems = activityCompareDocumentUnpairedItems;
    this.activityCompareDocumentUserInfoInclude = activityCompareDocumentUserInfoInclude;
  }

  /**
   * Gives callers the top view, for instance to pass to setContentView, typed as ConstraintLayout
   * rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attach, so the returned root stands alone until a
   * caller places it.
   */
  @NonNull
  public static ActivityCompareDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater would
    // return parent instead, and bind would receive the parent rather than the layout's root.
    View root = inflater.inflate(R.layout.activity_compare_document, parent, false);
    // Precondition: attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every required ID at some depth; any other
   * views in it are ignored.
   */
  @NonNull
  public static ActivityCompareDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight to the shared error path below, with
    // id naming the view that was not found. Only that first failure is reported.
    missingId: {
      // IDs in this layout are written in snake_case, and each maps to the camelCase field made of
      // the same words.
      id = R.id.activity_compare_document_bottom_action_bar;
      ConstraintLayout activityCompareDocumentBottomActionBar = rootView.findViewById(id);
      if (activityCompareDocumentBottomActionBar == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_compared_documents_frame_layout;
      FrameLayout activityCompareDocumentComparedDocumentsFrameLayout = rootView.findViewById(id);
      if (activityCompareDocumentComparedDocumentsFrameLayout == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_compared_documents_recycler_view;
      RecyclerView activityCompareDocumentComparedDocumentsRecyclerView = rootView.findViewById(id);
      if (activityCompareDocumentComparedDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_divider;
      View activityCompareDocumentDivider = rootView.findViewById(id);
      if (activityCompareDocumentDivider == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_header_include;
      // The header include is found as a plain View and wrapped only once it is known to exist;
      // PartialCompareDocumentInfoBinding.bind then handles its inner views.
      View activityCompareDocumentHeaderInclude = rootView.findViewById(id);
      if (activityCompareDocumentHeaderInclude == null) {
        break missingId;
      }
      PartialCompareDocumentInfoBinding binding_activityCompareDocumentHeaderInclude = PartialCompareDocumentInfoBinding.bind(activityCompareDocumentHeaderInclude);

      id = R.id.activity_compare_document_loading_bar;
      AVLoadingIndicatorView activityCompareDocumentLoadingBar = rootView.findViewById(id);
      if (activityCompareDocumentLoadingBar == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_print_button;
      MaterialButton activityCompareDocumentPrintButton = rootView.findViewById(id);
      if (activityCompareDocumentPrintButton == null) {
        break missingId;
      }

      // The remove-filter button and its frame have separate IDs and both are required, so a
      // layout carrying only one of them fails binding.
      id = R.id.activity_compare_document_remove_filter_button;
      Button activityCompareDocumentRemoveFilterButton = rootView.findViewById(id);
      if (activityCompareDocumentRemoveFilterButton == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_remove_filter_button_layout;
      FrameLayout activityCompareDocumentRemoveFilterButtonLayout = rootView.findViewById(id);
      if (activityCompareDocumentRemoveFilterButtonLayout == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_sort_row;
      // Like the header, the sort row is fetched untyped and passed to its own bind right after
      // the check, before the remaining IDs are tried.
      View activityCompareDocumentSortRow = rootView.findViewById(id);
      if (activityCompareDocumentSortRow == null) {
        break missingId;
      }
      CompareDocumentSortRowBinding binding_activityCompareDocumentSortRow = CompareDocumentSortRowBinding.bind(activityCompareDocumentSortRow);

      id = R.id.activity_compare_document_top_linear_layout;
      LinearLayout activityCompareDocumentTopLinearLayout = rootView.findViewById(id);
      if (activityCompareDocumentTopLinearLayout == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_total_scanned_items;
      TextView activityCompareDocumentTotalScannedItems = rootView.findViewById(id);
      if (activityCompareDocumentTotalScannedItems == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_total_scanned_quantity;
      TextView activityCompareDocumentTotalScannedQuantity = rootView.findViewById(id);
      if (activityCompareDocumentTotalScannedQuantity == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_unpaired_items;
      TextView activityCompareDocumentUnpairedItems = rootView.findViewById(id);
      if (activityCompareDocumentUnpairedItems == null) {
        break missingId;
      }

      id = R.id.activity_compare_document_user_info_include;
      // Last lookup; if it succeeds, all fifteen views are known to be non-null.
      View activityCompareDocumentUserInfoInclude = rootView.findViewById(id);
      if (activityCompareDocumentUserInfoInclude == null) {
        break missingId;
      }
      PartialUserInfoBinding binding_activityCompareDocumentUserInfoInclude = PartialUserInfoBinding.bind(activityCompareDocumentUserInfoInclude);

      // The three include fields receive the wrapping bindings, not the raw views found above.
      // Argument order must follow the constructor's, because many neighbouring parameters share a
      // type.
      return new ActivityCompareDocumentBinding((ConstraintLayout) rootView,
          activityCompareDocumentBottomActionBar, activityCompareDocumentComparedDocumentsFrameLayout,
          activityCompareDocumentComparedDocumentsRecyclerView, activityCompareDocumentDivider,
          binding_activityCompareDocumentHeaderInclude, activityCompareDocumentLoadingBar,
          activityCompareDocumentPrintButton, activityCompareDocumentRemoveFilterButton,
          activityCompareDocumentRemoveFilterButtonLayout,
          binding_activityCompareDocumentSortRow, activityCompareDocumentTopLinearLayout,
          activityCompareDocumentTotalScannedItems, activityCompareDocumentTotalScannedQuantity,
          activityCompareDocumentUnpairedItems, binding_activityCompareDocumentUserInfoInclude);
    }
    // Turns the failing numeric ID back into its resource name. For example, a missing print
    // button gives a message ending in ":id/activity_compare_document_print_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
