/*
 * Builds or wraps the view tree of R.layout.fragment_dialog_commission_documents and keeps typed,
 * final references to its ConstraintLayout root and seven views inside it. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so bind is where every
 * instance comes from. Each view is looked up once, in bind, and later reads are plain field
 * accesses. If any of the seven IDs is absent from the tree, no binding is returned and a
 * NullPointerException names the first missing ID.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class FragmentDialogCommissionDocumentsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, after bind's cast to ConstraintLayout, and is what getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout;

  @NonNull
  public final Button fragmentDialogCommissionDocumentsConfirmChangesButton;

  @NonNull
  public final Button fragmentDialogCommissionDocumentsDropChangesButton;

  @NonNull
  public final RecyclerView fragmentDialogCommissionDocumentsRecyclerView;

  @NonNull
  public final ImageView fragmentDialogCommissionDocumentsSelectAllImageButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView5;

  private FragmentDialogCommissionDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout,
      @NonNull Button fragmentDialogCommissionDocumentsConfirmChangesButton,
      @NonNull Button fragmentDialogCommissionDocumentsDropChangesButton,
      @NonNull RecyclerView fragmentDialogCommissionDocumentsRecyclerView,
      @NonNull ImageView fragmentDialogCommissionDocumentsSelectAllImageButton,
      @NonNull ImageView imageView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.fragmentDialogCommissionDocumentsButtonsLinearLayout = fragmentDialogCommissionDocumentsButtonsLinearLayout;
    this.fragmentDialogCommissionDocumentsConfirmChangesButton = fragmentDialogCommissionDocumentsConfirmChangesButton;
    this.fragmentDialogCommissionDocumentsDropChangesButton = fragmentDialogCommissionDocumentsDropChangesButton;
    this.fragmentDialogCommissionDocumentsRecyclerView = fragmentDialogCommissionDocumentsRecyclerView;
    this.fragmentDialogCommissionDocumentsSelectAllImageButton = fragmentDialogCommissionDocumentsSelectAllImageButton;
    this.imageView3 = imageView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentDialogCommissionDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCommissionDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_commission_documents, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCommissionDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragment_dialog_commission_documents_buttons_linear_layout;
      LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_commission_documents_confirm_changes_button;
      Button fragmentDialogCommissionDocumentsConfirmChangesButton = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsConfirmChangesButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_commission_documents_drop_changes_button;
      Button fragmentDialogCommissionDocumentsDropChangesButton = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsDropChangesButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_commission_documents_recycler_view;
      RecyclerView fragmentDialogCommissionDocumentsRecyclerView = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_commission_documents_select_all_image_button;
      ImageView fragmentDialogCommissionDocumentsSelectAllImageButton = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsSelectAllImageButton == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if imageView3 and textView5 are both absent, id
      // still holds R.id.imageView3 when the break leaves the block, so only imageView3 is named.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Even with all seven views found, the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentDialogCommissionDocumentsBinding((ConstraintLayout) rootView,
          fragmentDialogCommissionDocumentsButtonsLinearLayout,
          fragmentDialogCommissionDocumentsConfirmChangesButton,
          fragmentDialogCommissionDocumentsDropChangesButton,
          fragmentDialogCommissionDocumentsRecyclerView,
          fragmentDialogCommissionDocumentsSelectAllImageButton, imageView3, textView5);
    }
    // Reached only through a break; getResourceName turns the int ID into its "package:id/name"
    // form. The local String can share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
