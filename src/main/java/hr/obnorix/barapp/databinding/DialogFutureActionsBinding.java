/*
 * Wraps the dialog_future_actions layout so callers get typed references to its check box, spinner
 * and two text views instead of searching for them. Either inflate method builds the view tree
 * from that layout resource and passes it to bind. bind looks up the four children by ID and
 * stores them, together with the ConstraintLayout root, in final fields. Nothing is looked up
 * again later, so the fields keep the views that existed at bind time. If any of the four IDs is
 * absent from the tree, bind throws instead of returning a partly filled object.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class DialogFutureActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox dialogFutureActionsFinalProcessingCheckBox;

  @NonNull
  public final TextView dialogFutureActionsFinalProcessingTextView;

  @NonNull
  public final Spinner dialogFutureActionsPrintingOptionsSpinner;

  @NonNull
  public final TextView dialogFutureActionsPrintingOptionsTextView;

  private DialogFutureActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox dialogFutureActionsFinalProcessingCheckBox,
      @NonNull TextView dialogFutureActionsFinalProcessingTextView,
      @NonNull Spinner dialogFutureActionsPrintingOptionsSpinner,
      @NonNull TextView dialogFutureActionsPrintingOptionsTextView) {
    this.rootView = rootView;
    this.dialogFutureActionsFinalProcessingCheckBox = dialogFutureActionsFinalProcessingCheckBox;
    this.dialogFutureActionsFinalProcessingTextView = dialogFutureActionsFinalProcessingTextView;
    this.dialogFutureActionsPrintingOptionsSpinner = dialogFutureActionsPrintingOptionsSpinner;
    this.dialogFutureActionsPrintingOptionsTextView = dialogFutureActionsPrintingOptionsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFutureActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFutureActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build layout params;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_future_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFutureActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the exception names the first absent view in this order.
    missingId: {
      id = R.id.dialog_future_actions_final_processing_check_box;
      CheckBox dialogFutureActionsFinalProcessingCheckBox = rootView.findViewById(id);
      if (dialogFutureActionsFinalProcessingCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_future_actions_final_processing_text_view;
      TextView dialogFutureActionsFinalProcessingTextView = rootView.findViewById(id);
      if (dialogFutureActionsFinalProcessingTextView == null) {
        break missingId;
      }

      id = R.id.dialog_future_actions_printing_options_spinner;
      Spinner dialogFutureActionsPrintingOptionsSpinner = rootView.findViewById(id);
      if (dialogFutureActionsPrintingOptionsSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_future_actions_printing_options_text_view;
      TextView dialogFutureActionsPrintingOptionsTextView = rootView.findViewById(id);
      if (dialogFutureActionsPrintingOptionsTextView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; it runs only after all four
      // lookups have succeeded.
      return new DialogFutureActionsBinding((ConstraintLayout) rootView,
          dialogFutureActionsFinalProcessingCheckBox, dialogFutureActionsFinalProcessingTextView,
          dialogFutureActionsPrintingOptionsSpinner, dialogFutureActionsPrintingOptionsTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
