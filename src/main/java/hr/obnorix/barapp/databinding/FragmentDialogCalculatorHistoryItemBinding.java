/*
 * Gives typed access to the three TextViews of one calculator history row. A binding is built from
 * R.layout.fragment_dialog_calculator_history_item through inflate, or from an existing row view
 * through bind. The steps match the calculator dialog binding: inflate without attaching, attach
 * separately if asked, then look up each id in turn, throwing a NullPointerException that names
 * the first one not found.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class FragmentDialogCalculatorHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentDialogCalculatorHistoryExpressionItemTextView;

  @NonNull
  public final TextView fragmentDialogCalculatorHistoryResultItemTextView;

  /**
   * The field name follows the view's layout id, as the lookup in bind shows. It is checked like
   * the other two, so a row layout without it fails to bind.
   */
  @NonNull
  public final TextView textView11;

  private FragmentDialogCalculatorHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentDialogCalculatorHistoryExpressionItemTextView,
      @NonNull TextView fragmentDialogCalculatorHistoryResultItemTextView,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.fragmentDialogCalculatorHistoryExpressionItemTextView = fragmentDialogCalculatorHistoryExpressionItemTextView;
    this.fragmentDialogCalculatorHistoryResultItemTextView = fragmentDialogCalculatorHistoryResultItemTextView;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCalculatorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it.
   * Inflating with attachToRoot false keeps root as the row's own top view.
   */
  @NonNull
  public static FragmentDialogCalculatorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_calculator_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCalculatorHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The checks run in this order: the expression view, then the result view, then textView11. If
    // two are missing, the one checked earlier is named in the exception.
    missingId: {
      id = R.id.fragment_dialog_calculator_history_expression_item_text_view;
      TextView fragmentDialogCalculatorHistoryExpressionItemTextView = rootView.findViewById(id);
      if (fragmentDialogCalculatorHistoryExpressionItemTextView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_history_result_item_text_view;
      TextView fragmentDialogCalculatorHistoryResultItemTextView = rootView.findViewById(id);
      if (fragmentDialogCalculatorHistoryResultItemTextView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException, even when all
      // three lookups succeed.
      return new FragmentDialogCalculatorHistoryItemBinding((ConstraintLayout) rootView,
          fragmentDialogCalculatorHistoryExpressionItemTextView,
          fragmentDialogCalculatorHistoryResultItemTextView, textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
