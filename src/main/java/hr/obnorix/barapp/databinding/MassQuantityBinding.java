/*
 * Binds the mass_quantity layout, whose root must be a LinearLayout, to typed references for its
 * text input fields. Three TextInputLayout containers and three TextInputEditText fields are held,
 * but not in matched pairs: measured mass has only its edit text, weighted mass only its layout,
 * while number of packages and quantity have both. inflate creates the tree and passes it to bind,
 * which looks up six IDs in turn and either builds the binding or throws naming the first absent
 * view.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

public final class MassQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText massQuantityMeasuredMassEditText;

  @NonNull
  public final TextInputLayout massQuantityNumberOfPackage;

  @NonNull
  public final TextInputEditText massQuantityNumberOfPackageEditText;

  @NonNull
  public final TextInputLayout massQuantityQuantity;

  @NonNull
  public final TextInputEditText massQuantityQuantityEditText;

  @NonNull
  public final TextInputLayout massQuantityWeightedMass;

  private MassQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText massQuantityMeasuredMassEditText,
      @NonNull TextInputLayout massQuantityNumberOfPackage,
      @NonNull TextInputEditText massQuantityNumberOfPackageEditText,
      @NonNull TextInputLayout massQuantityQuantity,
      @NonNull TextInputEditText massQuantityQuantityEditText,
      @NonNull TextInputLayout massQuantityWeightedMass) {
    this.rootView = rootView;
    this.massQuantityMeasuredMassEditText = massQuantityMeasuredMassEditText;
    this.massQuantityNumberOfPackage = massQuantityNumberOfPackage;
    this.massQuantityNumberOfPackageEditText = massQuantityNumberOfPackageEditText;
    this.massQuantityQuantity = massQuantityQuantity;
    this.massQuantityQuantityEditText = massQuantityQuantityEditText;
    this.massQuantityWeightedMass = massQuantityWeightedMass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params; a caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only shapes layout params, and
    // must be non-null when attachToParent is true because addView below uses it.
    View root = inflater.inflate(R.layout.mass_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // With six lookups in order, a tree lacking only mass_quantity_quantity_edit_text passes the
    // first four and breaks on the fifth, leaving that ID in id.
    missingId: {
      id = R.id.mass_quantity_measured_mass_edit_text;
      TextInputEditText massQuantityMeasuredMassEditText = rootView.findViewById(id);
      if (massQuantityMeasuredMassEditText == null) {
        break missingId;
      }

      id = R.id.mass_quantity_number_of_package;
      TextInputLayout massQuantityNumberOfPackage = rootView.findViewById(id);
      if (massQuantityNumberOfPackage == null) {
        break missingId;
      }

      id = R.id.mass_quantity_number_of_package_edit_text;
      TextInputEditText massQuantityNumberOfPackageEditText = rootView.findViewById(id);
      if (massQuantityNumberOfPackageEditText == null) {
        break missingId;
      }

      id = R.id.mass_quantity_quantity;
      TextInputLayout massQuantityQuantity = rootView.findViewById(id);
      if (massQuantityQuantity == null) {
        break missingId;
      }

      id = R.id.mass_quantity_quantity_edit_text;
      TextInputEditText massQuantityQuantityEditText = rootView.findViewById(id);
      if (massQuantityQuantityEditText == null) {
        break missingId;
      }

      id = R.id.mass_quantity_weighted_mass;
      TextInputLayout massQuantityWeightedMass = rootView.findViewById(id);
      if (massQuantityWeightedMass == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a non-LinearLayout root throws
      // ClassCastException only once all six children are found.
      return new MassQuantityBinding((LinearLayout) rootView, massQuantityMeasuredMassEditText,
          massQuantityNumberOfPackage, massQuantityNumberOfPackageEditText, massQuantityQuantity,
          massQuantityQuantityEditText, massQuantityWeightedMass);
    }
    // The numeric ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
