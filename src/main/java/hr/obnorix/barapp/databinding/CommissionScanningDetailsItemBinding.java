/*
 * Gives typed access to the commission_scanning_details_item layout: a ConstraintLayout root
 * holding a label TextView, a value TextView and a Guideline. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each child by ID and either returns a binding
 * holding all four views or throws naming the ID it could not find.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class CommissionScanningDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commissionScanningDetailItemLabel;

  @NonNull
  public final TextView commissionScanningDetailItemValue;

  @NonNull
  public final Guideline guideline2;

  private CommissionScanningDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commissionScanningDetailItemLabel,
      @NonNull TextView commissionScanningDetailItemValue, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.commissionScanningDetailItemLabel = commissionScanningDetailItemLabel;
    this.commissionScanningDetailItemValue = commissionScanningDetailItemValue;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionScanningDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionScanningDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take LayoutParams from the parent
    // while still returning the inflated root itself, which bind needs as its argument.
    View root = inflater.inflate(R.layout.commission_scanning_details_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionScanningDetailsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if the label is found but commissionScanningDetailItemValue is not, id still
    // holds R.id.commissionScanningDetailItemValue when the break skips the return, and that ID's
    // name goes into the exception.
    missingId: {
      id = R.id.commissionScanningDetailItemLabel;
      TextView commissionScanningDetailItemLabel = rootView.findViewById(id);
      if (commissionScanningDetailItemLabel == null) {
        break missingId;
      }

      id = R.id.commissionScanningDetailItemValue;
      TextView commissionScanningDetailItemValue = rootView.findViewById(id);
      if (commissionScanningDetailItemValue == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CommissionScanningDetailsItemBinding((ConstraintLayout) rootView,
          commissionScanningDetailItemLabel, commissionScanningDetailItemValue, guideline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
