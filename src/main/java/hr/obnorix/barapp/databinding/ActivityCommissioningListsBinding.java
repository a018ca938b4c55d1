/*
 * Wraps the view tree of the activity_commissioning_lists layout in an object whose fields give
 * typed access to its widgets, a loading indicator, a table and two included sub-layouts. Both
 * inflate overloads create the tree and pass its root to bind. bind looks up each child by ID in a
 * fixed order, wraps each included layout in its own binding object, and only then calls the
 * private constructor. A lookup that finds nothing ends bind with a NullPointerException naming
 * that ID, so a returned object has every field set.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityCommissioningListsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarDocumentId;

  @NonNull
  public final Spinner commissioningDocumentsSpinner;

  @NonNull
  public final AVLoadingIndicatorView commissionsListsLoadingBar;

  @NonNull
  public final TableLayout commissionsListsTable;

  /**
   * Holds the binding built from the included header view, not the raw view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final CommissionsListsTableHeaderBinding commissionsListsTableHeader;

  @NonNull
  public final LinearLayout documentActionBar;

  @NonNull
  public final ImageButton documentIdConfirmButton;

  @NonNull
  public final TextInputLayout documentIdInputLayout;

  @NonNull
  public final TextInputEditText documentIdText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Binding for the view with ID include4, built by PartialUserInfoBinding.bind from that view.
   */
  @NonNull
  public final PartialUserInfoBinding include4;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageButton moreListActionsButton;

  @NonNull
  public final ImageButton openDocumentItemsButton;

  @NonNull
  public final ImageView showAllDocumentsButton;

  @NonNull
  public final ImageButton uploadListButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without any check.
   */
  private ActivityCommissioningListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarDocumentId, @NonNull Spinner commissioningDocumentsSpinner,
      @NonNull AVLoadingIndicatorView commissionsListsLoadingBar,
      @NonNull TableLayout commissionsListsTable,
      @NonNull CommissionsListsTableHeaderBinding commissionsListsTableHeader,
      @NonNull LinearLayout documentActionBar, @NonNull ImageButton documentIdConfirmButton,
      @NonNull TextInputLayout documentIdInputLayout, @NonNull TextInputEditText documentIdText,
      @NonNull FrameLayout frameLayout, @NonNull PartialUserInfoBinding include4,
      @NonNull LinearLayout linearLayout7, @NonNull ImageButton moreListActionsButton,
      @NonNull ImageButton openDocumentItemsButton, @NonNull ImageView showAllDocumentsButton,
      @NonNull ImageButton uploadListButton) {
    this.rootView = rootView;
    this.actionBarDocumentId = actionBarDocumentId;
    this.commissioningDocumentsSpinner = commissioningDocumentsSpinner;
    this.commissionsListsLoadingBar = commissionsListsLoadingBar;
    this.commissionsListsTable = commissionsListsTable;
    this.commissionsListsTableHeader = commissionsListsTableHeader;
    this.documentActionBar = documentActionBar;
    this.documentIdConfirmButton = documentIdConfirmButton;
    this.documentIdInputLayout = documentIdInputLayout;
    this.documentIdText = documentIdText;
    this.frameLayout = frameLayout;
    this.include4 = include4;
    this.linearLayout7 = linearLayout7;
    this.moreListActionsButton = moreListActionsButton;
    this.openDocumentItemsButton = openDocumentItemsButton;
    this.showAllDocumentsButton = showAllDocumentsButton;
    this.uploadListButton = uploadListButton;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached until a caller places it.
   */
  @NonNull
  public static ActivityCommissioningListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissioningListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. A given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_commissioning_lists, parent, false);
    // Attaching is done by hand instead. With attachToParent true, parent must not be null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // sit in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains, at any depth, a view for every ID below;
   * findViewById searches the view itself and all its descendants.
   */
  @NonNull
  public static ActivityCommissioningListsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the first ID that failed. Later IDs are not checked.
    missingId: {
      id = R.id.actionBarDocumentId;
      TextView actionBarDocumentId = rootView.findViewById(id);
      if (actionBarDocumentId == null) {
        break missingId;
      }

      id = R.id.commissioningDocumentsSpinner;
      Spinner commissioningDocumentsSpinner = rootView.findViewById(id);
      if (commissioningDocumentsSpinner == null) {
        break missingId;
      }

      id = R.id.commissionsListsLoadingBar;
      AVLoadingIndicatorView commissionsListsLoadingBar = rootView.findViewById(id);
      if (commissionsListsLoadingBar == null) {
        break missingId;
      }

      id = R.id.commissionsListsTable;
      TableLayout commissionsListsTable = rootView.findViewById(id);
      if (commissionsListsTable == null) {
        break missingId;
      }

      id = R.id.commissionsListsTableHeader;
      // Fetched as a plain View because it is the root of an included layout; only after the null
      // check is it handed to CommissionsListsTableHeaderBinding.bind.
      View commissionsListsTableHeader = rootView.findViewById(id);
      if (commissionsListsTableHeader == null) {
        break missingId;
      }
      // The nested binding is created partway through the sequence, before the remaining IDs are
      // checked.
      CommissionsListsTableHeaderBinding binding_commissionsListsTableHeader = CommissionsListsTableHeaderBinding.bind(commissionsListsTableHeader);

      id = R.id.documentActionBar;
      LinearLayout documentActionBar = rootView.findViewById(id);
      if (documentActionBar == null) {
        break missingId;
      }

      id = R.id.documentIdConfirmButton;
      ImageButton documentIdConfirmButton = rootView.findViewById(id);
      if (documentIdConfirmButton == null) {
        break missingId;
      }

      id = R.id.documentIdInputLayout;
      TextInputLayout documentIdInputLayout = rootView.findViewById(id);
      if (documentIdInputLayout == null) {
        break missingId;
      }

      id = R.id.documentIdText;
      TextInputEditText documentIdText = rootView.findViewById(id);
      if (documentIdText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include4;
      // Same pattern as the header: the include4 view is fetched untyped and then wrapped by
      // PartialUserInfoBinding.bind.
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      PartialUserInfoBinding binding_include4 = PartialUserInfoBinding.bind(include4);

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.moreListActionsButton;
      ImageButton moreListActionsButton = rootView.findViewById(id);
      if (moreListActionsButton == null) {
        break missingId;
      }

      id = R.id.openDocumentItemsButton;
      ImageButton openDocumentItemsButton = rootView.findViewById(id);
      if (openDocumentItemsButton == null) {
        break missingId;
      }

      id = R.id.showAllDocumentsButton;
      ImageView showAllDocumentsButton = rootView.findViewById(id);
      if (showAllDocumentsButton == null) {
        break missingId;
      }

      id = R.id.uploadListButton;
      ImageButton uploadListButton = rootView.findViewById(id);
      if (uploadListButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The argument order must match the
      // constructor's parameter order, since several parameters share a type.
      return new ActivityCommissioningListsBinding((ConstraintLayout) rootView, actionBarDocumentId,
          commissioningDocumentsSpinner, commissionsListsLoadingBar, commissionsListsTable,
          binding_commissionsListsTableHeader, documentActionBar, documentIdConfirmButton,
          documentIdInputLayout, documentIdText, frameLayout, binding_include4, linearLayout7,
          moreListActionsButton, openDocumentItemsButton, showAllDocumentsButton, uploadListButton);
    }
    // getResourceName turns the numeric ID back into its full name in package:type/entry form. If
    // documentIdText were absent, for example, the message would end with ":id/documentIdText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
