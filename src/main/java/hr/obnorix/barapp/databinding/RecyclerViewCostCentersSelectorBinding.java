/*
 * Holds typed references to three children of the recycler_view_cost_centers_selector layout,
 * whose root is a ConstraintLayout. inflate builds the layout and passes the root to bind, and
 * bind also works on a root inflated elsewhere. bind looks each child up by id in a fixed order
 * and either returns a binding with all three set or throws naming the first id it could not find.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class RecyclerViewCostCentersSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView;

  @NonNull
  public final LinearLayout recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout;

  @NonNull
  public final ImageView recyclerViewCostCentersSelectorSpinnerArrowImageView;

  /**
   * Private, so the only way to get an instance is through bind after all three lookups have
   * returned non-null views.
   */
  private RecyclerViewCostCentersSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView,
      @NonNull LinearLayout recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout,
      @NonNull ImageView recyclerViewCostCentersSelectorSpinnerArrowImageView) {
    this.rootView = rootView;
    this.recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView = recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView;
    this.recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout = recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout;
    this.recyclerViewCostCentersSelectorSpinnerArrowImageView = recyclerViewCostCentersSelectorSpinnerArrowImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCostCentersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCostCentersSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only shapes the root's layout params and the
    // addView below does the attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_cost_centers_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCostCentersSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A null from any lookup breaks out to the error path after this block; the return inside is
    // reached only if all three are found.
    missingId: {
      id = R.id.recycler_view_cost_centers_selector_business_operator_adapter_text_view;
      TextView recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView = rootView.findViewById(id);
      if (recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view_cost_centers_selector_cost_centers_collapsing_linear_layout;
      LinearLayout recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout = rootView.findViewById(id);
      if (recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_cost_centers_selector_spinner_arrow_image_view;
      ImageView recyclerViewCostCentersSelectorSpinnerArrowImageView = rootView.findViewById(id);
      if (recyclerViewCostCentersSelectorSpinnerArrowImageView == null) {
        break missingId;
      }

      // Unlike the card-row bindings, the root is cast only here, so a root that is not a
      // ConstraintLayout throws ClassCastException after all three lookups succeed.
      return new RecyclerViewCostCentersSelectorBinding((ConstraintLayout) rootView,
          recyclerViewCostCentersSelectorBusinessOperatorAdapterTextView,
          recyclerViewCostCentersSelectorCostCentersCollapsingLinearLayout,
          recyclerViewCostCentersSelectorSpinnerArrowImageView);
    }
    // id holds the first failed lookup. If the text view is found but the LinearLayout is not, the
    // message names recycler_view_cost_centers_selector_cost_centers_collapsing_linear_layout in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
