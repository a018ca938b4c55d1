/*
 * Binds the commissions_lists_table_row layout: a TableRow root holding five column TextViews for
 * date, id, partner, priority and VdNum. inflate creates the row and hands it to bind, which finds
 * each column by ID and returns the binding, or throws naming the first missing column.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class CommissionsListsTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * The column fields are set once in the private constructor, which only bind calls after null
   * checks, so each stays non-null for the binding's lifetime.
   */
  @NonNull
  public final TextView colDate;

  @NonNull
  public final TextView colId;

  @NonNull
  public final TextView colPartner;

  @NonNull
  public final TextView colPriority;

  @NonNull
  public final TextView colVdNum;

  private CommissionsListsTableRowBinding(@NonNull TableRow rootView, @NonNull TextView colDate,
      @NonNull TextView colId, @NonNull TextView colPartner, @NonNull TextView colPriority,
      @NonNull TextView colVdNum) {
    this.rootView = rootView;
    this.colDate = colDate;
    this.colId = colId;
    this.colPartner = colPartner;
    this.colPriority = colPriority;
    this.colVdNum = colVdNum;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionsListsTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionsListsTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false inside inflate so the TableRow itself comes back for bind; when
    // it is true the row is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.commissions_lists_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionsListsTableRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Example: with colDate and colId present but colPartner absent, the third check breaks out
    // while id equals R.id.colPartner, and colPriority and colVdNum are never looked up.
    missingId: {
      id = R.id.colDate;
      TextView colDate = rootView.findViewById(id);
      if (colDate == null) {
        break missingId;
      }

      id = R.id.colId;
      TextView colId = rootView.findViewById(id);
      if (colId == null) {
        break missingId;
      }

      id = R.id.colPartner;
      TextView colPartner = rootView.findViewById(id);
      if (colPartner == null) {
        break missingId;
      }

      id = R.id.colPriority;
      TextView colPriority = rootView.findViewById(id);
      if (colPriority == null) {
        break missingId;
      }

      id = R.id.colVdNum;
      TextView colVdNum = rootView.findViewById(id);
      if (colVdNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a TableRow.
      return new CommissionsListsTableRowBinding((TableRow) rootView, colDate, colId, colPartner,
          colPriority, colVdNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
