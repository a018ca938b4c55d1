/*
 * Wraps a small layout with a ConstraintLayout root so callers get its message TextView, a
 * LinearLayout button row and two Buttons as typed fields. Either inflate overload builds the tree
 * detached and attaches it by hand only on request, then delegates to bind. bind resolves four
 * child ids against the root in a fixed order. A null result at any step jumps to a single error
 * path that throws with the missing view's resource name. Otherwise the private constructor stores
 * all five references, and none of them can change afterwards.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class FragmentCommissionOriginalNumberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCommissionOriginalNumberInfoMessageTextView;

  /**
   * The two buttons below are also found from the root, not from this row. They only need to sit
   * somewhere under the root, and this row must exist in its own right.
   */
  @NonNull
  public final LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout;

  @NonNull
  public final Button fragmentDialogCommissionDocumentsConfirmChangesButton;

  @NonNull
  public final Button fragmentDialogCommissionDocumentsDropChangesButton;

  private FragmentCommissionOriginalNumberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCommissionOriginalNumberInfoMessageTextView,
      @NonNull LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout,
      @NonNull Button fragmentDialogCommissionDocumentsConfirmChangesButton,
      @NonNull Button fragmentDialogCommissionDocumentsDropChangesButton) {
    this.rootView = rootView;
    this.fragmentCommissionOriginalNumberInfoMessageTextView = fragmentCommissionOriginalNumberInfoMessageTextView;
    this.fragmentDialogCommissionDocumentsButtonsLinearLayout = fragmentDialogCommissionDocumentsButtonsLinearLayout;
    this.fragmentDialogCommissionDocumentsConfirmChangesButton = fragmentDialogCommissionDocumentsConfirmChangesButton;
    this.fragmentDialogCommissionDocumentsDropChangesButton = fragmentDialogCommissionDocumentsDropChangesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionOriginalNumberInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionOriginalNumberInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take layout params from the parent without being
    // added to it yet.
    View root = inflater.inflate(R.layout.fragment_commission_original_number_info, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionOriginalNumberInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup skip the constructor call and go straight to the
    // error path, with id left at the failing value. Control never falls out of the block
    // normally, because the block ends in return.
    missingId: {
      id = R.id.fragment_commission_original_number_info_message_text_view;
      TextView fragmentCommissionOriginalNumberInfoMessageTextView = rootView.findViewById(id);
      if (fragmentCommissionOriginalNumberInfoMessageTextView == null) {
        break missingId;
      }

      // For example, if the message view exists but this row is missing, id now holds this row's
      // id, and that is the name the exception reports.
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

      // The cast requires the root to be a ConstraintLayout, which matches getRoot's narrowed
      // return type. Any other root type throws a ClassCastException here.
      return new FragmentCommissionOriginalNumberInfoBinding((ConstraintLayout) rootView,
          fragmentCommissionOriginalNumberInfoMessageTextView,
          fragmentDialogCommissionDocumentsButtonsLinearLayout,
          fragmentDialogCommissionDocumentsConfirmChangesButton,
          fragmentDialogCommissionDocumentsDropChangesButton);
    }
    // Only a break reaches this line, so id is the first lookup that found nothing.
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
