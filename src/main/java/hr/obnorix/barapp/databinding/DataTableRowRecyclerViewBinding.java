/*
 * Gives typed access to a table-row layout whose LinearLayout root holds a TableRow and a top and
 * a bottom line view. bind looks up the TableRow, then the bottom line, then the top line,
 * throwing NullPointerException with the first missing id. dataTableRowLinearLayout is not looked
 * up but is the root itself, so it and getRoot return the same view.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class DataTableRowRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow dataTableRow;

  @NonNull
  public final View dataTableRowBottomHorizontalLine;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout dataTableRowLinearLayout;

  @NonNull
  public final View dataTableRowTopHorizontalLine;

  private DataTableRowRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow dataTableRow, @NonNull View dataTableRowBottomHorizontalLine,
      @NonNull LinearLayout dataTableRowLinearLayout, @NonNull View dataTableRowTopHorizontalLine) {
    this.rootView = rootView;
    this.dataTableRow = dataTableRow;
    this.dataTableRowBottomHorizontalLine = dataTableRowBottomHorizontalLine;
    this.dataTableRowLinearLayout = dataTableRowLinearLayout;
    this.dataTableRowTopHorizontalLine = dataTableRowTopHorizontalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataTableRowRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTableRowRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_table_row_recycler_view, parent, false);
    // Attaching after inflation keeps the binding rooted at the inflated view; with attachToParent
    // true a null parent cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTableRowRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dataTableRow;
      TableRow dataTableRow = rootView.findViewById(id);
      if (dataTableRow == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both lines missing, the message names
      // dataTableRowBottomHorizontalLine, because it is tried before the top line.
      id = R.id.dataTableRowBottomHorizontalLine;
      View dataTableRowBottomHorizontalLine = rootView.findViewById(id);
      if (dataTableRowBottomHorizontalLine == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the bottom line's id until the next assignment;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout dataTableRowLinearLayout = (LinearLayout) rootView;

      id = R.id.dataTableRowTopHorizontalLine;
      View dataTableRowTopHorizontalLine = rootView.findViewById(id);
      if (dataTableRowTopHorizontalLine == null) {
        break missingId;
      }

      return new DataTableRowRecyclerViewBinding((LinearLayout) rootView, dataTableRow, dataTableRowBottomHorizontalLine, dataTableRowLinearLayout, dataTableRowTopHorizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
