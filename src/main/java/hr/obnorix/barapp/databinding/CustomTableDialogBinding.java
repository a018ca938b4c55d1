/*
 * Gives typed access to a dialog layout with a ConstraintLayout root holding a LinearLayout and
 * two RecyclerViews. Both inflate overloads hand the new root to bind, which looks up each child
 * by id in a fixed order. The first child not found stops the lookups and is named in the thrown
 * NullPointerException; only when all three are found is the binding built over the root cast to
 * ConstraintLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class CustomTableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customTable;

  @NonNull
  public final RecyclerView customTableBody;

  @NonNull
  public final RecyclerView customTableHeader;

  private CustomTableDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customTable, @NonNull RecyclerView customTableBody,
      @NonNull RecyclerView customTableHeader) {
    this.rootView = rootView;
    this.customTable = customTable;
    this.customTableBody = customTableBody;
    this.customTableHeader = customTableHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching happens below so the returned binding stays
    // rooted at the inflated view, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTableDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if customTable is found but customTableBody is not, id still holds
    // R.id.customTableBody when the break runs, and customTableHeader is never searched.
    missingId: {
      id = R.id.customTable;
      LinearLayout customTable = rootView.findViewById(id);
      if (customTable == null) {
        break missingId;
      }

      id = R.id.customTableBody;
      RecyclerView customTableBody = rootView.findViewById(id);
      if (customTableBody == null) {
        break missingId;
      }

      id = R.id.customTableHeader;
      RecyclerView customTableHeader = rootView.findViewById(id);
      if (customTableHeader == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CustomTableDialogBinding((ConstraintLayout) rootView, customTable, customTableBody,
          customTableHeader);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/customTableBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
