/*
 * Binds the business_operator_selector layout, a LinearLayout root with two Spinners and two
 * nested LinearLayouts. inflate builds the tree and passes it to bind. bind looks up the four
 * views by ID in order and throws a NullPointerException naming the first one absent. Only when
 * all four are found does the private constructor store them.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class BusinessOperatorSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both Spinners are only bound here; this class sets no adapter, selection or listener on them.
   */
  @NonNull
  public final Spinner businessOperatorSpinner;

  @NonNull
  public final Spinner costCenterSpinner;

  @NonNull
  public final LinearLayout mtLayout;

  @NonNull
  public final LinearLayout psLayout;

  private BusinessOperatorSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner businessOperatorSpinner, @NonNull Spinner costCenterSpinner,
      @NonNull LinearLayout mtLayout, @NonNull LinearLayout psLayout) {
    this.rootView = rootView;
    this.businessOperatorSpinner = businessOperatorSpinner;
    this.costCenterSpinner = costCenterSpinner;
    this.mtLayout = mtLayout;
    this.psLayout = psLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessOperatorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessOperatorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; parent, if given, still sets
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.business_operator_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessOperatorSelectorBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so if only psLayout is missing, three lookups succeed and the
    // message names the resource for R.id.psLayout.
    missingId: {
      id = R.id.businessOperatorSpinner;
      Spinner businessOperatorSpinner = rootView.findViewById(id);
      if (businessOperatorSpinner == null) {
        break missingId;
      }

      id = R.id.costCenterSpinner;
      Spinner costCenterSpinner = rootView.findViewById(id);
      if (costCenterSpinner == null) {
        break missingId;
      }

      id = R.id.mtLayout;
      LinearLayout mtLayout = rootView.findViewById(id);
      if (mtLayout == null) {
        break missingId;
      }

      id = R.id.psLayout;
      LinearLayout psLayout = rootView.findViewById(id);
      if (psLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class fails this cast with
      // ClassCastException.
      return new BusinessOperatorSelectorBinding((LinearLayout) rootView, businessOperatorSpinner,
          costCenterSpinner, mtLayout, psLayout);
    }
    // Converts the failing integer ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
