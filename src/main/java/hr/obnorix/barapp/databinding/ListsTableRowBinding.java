/*
 * Binds a lists_table_row layout, whose root bind casts to TableRow, to four final TextView
 * references for its name, partner name and two date columns. inflate creates the row and hands it
 * to bind; bind finds each column by ID and throws naming the first one missing.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ListsTableRowBinding implements ViewBinding {
  /**
   * Unlike the other fields it is private and is read through getRoot.
   */
  private final TableRow rootView;

  public final TextView colDateFirst;

  public final TextView colDateLast;

  public final TextView colName;

  public final TextView colPartnerName;

  private ListsTableRowBinding(
      TableRow rootView,
      TextView colDateFirst,
      TextView colDateLast,
      TextView colName,
      TextView colPartnerName
  ) {
    this.rootView = rootView;
    this.colDateFirst = colDateFirst;
    this.colDateLast = colDateLast;
    this.colName = colName;
    this.colPartnerName = colPartnerName;
  }

  @Override
  public TableRow getRoot() {
    return rootView;
  }

  public static ListsTableRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListsTableRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null since addView below does the attaching.
    View root = inflater.inflate(R.layout.lists_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No nullability annotations are declared, but a null rootView fails at the first findViewById
   * call.
   */
  public static ListsTableRowBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.colDateFirst;
      TextView colDateFirst = rootView.findViewById(id);
      if (colDateFirst == null) {
        break missingId;
      }

      id = R.id.colDateLast;
      TextView colDateLast = rootView.findViewById(id);
      if (colDateLast == null) {
        break missingId;
      }

      id = R.id.colName;
      TextView colName = rootView.findViewById(id);
      if (colName == null) {
        break missingId;
      }

      id = R.id.colPartnerName;
      TextView colPartnerName = rootView.findViewById(id);
      if (colPartnerName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a TableRow then throws
      // ClassCastException.
      return new ListsTableRowBinding((TableRow) rootView, colDateFirst, colDateLast, colName, colPartnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
