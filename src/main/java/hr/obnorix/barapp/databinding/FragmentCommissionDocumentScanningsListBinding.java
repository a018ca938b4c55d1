/*
 * Turns one inflated list screen into an object whose fields give typed access to its root
 * LinearLayout, a nested binding for the sort row, a loading indicator and a RecyclerView. Both
 * inflate overloads end in bind. bind looks up each required child in a fixed order and stops at
 * the first one that is missing, throwing an exception that names it. When all are found, it
 * builds the holder through the private constructor. The fields are final and never change after
 * that.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class FragmentCommissionDocumentScanningsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding that wraps the included sort row, not the row's view itself, so the row's own
   * children are reached through its fields.
   */
  @NonNull
  public final ScanningListSortRowBinding commissionScannigsListSortRow;

  @NonNull
  public final AVLoadingIndicatorView commissionScanningsListLoadingBar;

  @NonNull
  public final RecyclerView commissionScanningsRecyclerView;

  private FragmentCommissionDocumentScanningsListBinding(@NonNull LinearLayout rootView,
      @NonNull ScanningListSortRowBinding commissionScannigsListSortRow,
      @NonNull AVLoadingIndicatorView commissionScanningsListLoadingBar,
      @NonNull RecyclerView commissionScanningsRecyclerView) {
    this.rootView = rootView;
    this.commissionScannigsListSortRow = commissionScannigsListSortRow;
    this.commissionScanningsListLoadingBar = commissionScanningsListLoadingBar;
    this.commissionScanningsRecyclerView = commissionScanningsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionDocumentScanningsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionDocumentScanningsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit step below, which is why false is fixed here.
    View root = inflater.inflate(R.layout.fragment_commission_document_scannings_list, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionDocumentScanningsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commissionScannigsListSortRow;
      View commissionScannigsListSortRow = rootView.findViewById(id);
      if (commissionScannigsListSortRow == null) {
        break missingId;
      }
      // The found view is handed to the nested class's own bind, which makes it the field's value.
      ScanningListSortRowBinding binding_commissionScannigsListSortRow = ScanningListSortRowBinding.bind(commissionScannigsListSortRow);

      id = R.id.commissionScanningsListLoadingBar;
      AVLoadingIndicatorView commissionScanningsListLoadingBar = rootView.findViewById(id);
      if (commissionScanningsListLoadingBar == null) {
        break missingId;
      }

      id = R.id.commissionScanningsRecyclerView;
      RecyclerView commissionScanningsRecyclerView = rootView.findViewById(id);
      if (commissionScanningsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. Any other root type fails with a
      // ClassCastException, but only after every lookup has succeeded.
      return new FragmentCommissionDocumentScanningsListBinding((LinearLayout) rootView,
          binding_commissionScannigsListSortRow, commissionScanningsListLoadingBar,
          commissionScanningsRecyclerView);
    }
    // This line is reached only through a break, so id still holds the first id whose lookup
    // returned null. getResourceName turns that id into a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
