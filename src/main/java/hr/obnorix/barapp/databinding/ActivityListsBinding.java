/*
 * Maps the activity_lists layout to typed fields on one holder object, covering its action bar,
 * sort row, table, loading indicator and several buttons. inflate creates the view hierarchy and
 * delegates to bind. bind looks up twelve required views in a fixed order, turns the included sort
 * row into a ListSortRowBinding, and constructs the holder only after every lookup has succeeded.
 * The first missing ID is turned into a resource name and reported in a NullPointerException, so
 * IDs after it are never checked. The root must be a ConstraintLayout for the final cast to pass.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarListName;

  @NonNull
  public final FloatingActionButton fabAddList;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout listActionBar;

  /**
   * Nested binding for the included sort row, whose children are reached through this field rather
   * than directly on this class.
   */
  @NonNull
  public final ListSortRowBinding listSortRow;

  @NonNull
  public final AVLoadingIndicatorView listsLoadingBar;

  @NonNull
  public final TableLayout listsTable;

  @NonNull
  public final ImageButton moreListActionsButton;

  @NonNull
  public final ImageButton openScannedItemsListButton;

  @NonNull
  public final Button removeFilterButton;

  /**
   * Both removeFilterButton and this FrameLayout are required IDs, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final FrameLayout removeFilterButtonLayout;

  @NonNull
  public final ImageButton uploadListButton;

  private ActivityListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarListName, @NonNull FloatingActionButton fabAddList,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout listActionBar,
      @NonNull ListSortRowBinding listSortRow, @NonNull AVLoadingIndicatorView listsLoadingBar,
      @NonNull TableLayout listsTable, @NonNull ImageButton moreListActionsButton,
      @NonNull ImageButton openScannedItemsListButton, @NonNull Button removeFilterButton,
      @NonNull FrameLayout removeFilterButtonLayout, @NonNull ImageButton uploadListButton) {
    this.rootView = rootView;
    this.actionBarListName = actionBarListName;
    this.fabAddList = fabAddList;
    this.linearLayout6 = linearLayout6;
    this.listActionBar = listActionBar;
    this.listSortRow = listSortRow;
    this.listsLoadingBar = listsLoadingBar;
    this.listsTable = listsTable;
    this.moreListActionsButton = moreListActionsButton;
    this.openScannedItemsListButton = openScannedItemsListButton;
    this.removeFilterButton = removeFilterButton;
    this.removeFilterButtonLayout = removeFilterButtonLayout;
    this.uploadListButton = uploadListButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the parent only supplies layout parameters. The manual
    // addView below then attaches the root when requested, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.activity_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the ID that returned null. For
    // example, if actionBarListName and fabAddList are found but linearLayout6 is absent, id is
    // R.id.linearLayout6 when control reaches the message after this block.
    missingId: {
      id = R.id.actionBarListName;
      TextView actionBarListName = rootView.findViewById(id);
      if (actionBarListName == null) {
        break missingId;
      }

      id = R.id.fabAddList;
      FloatingActionButton fabAddList = rootView.findViewById(id);
      if (fabAddList == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.listActionBar;
      LinearLayout listActionBar = rootView.findViewById(id);
      if (listActionBar == null) {
        break missingId;
      }

      // The include is found through R.id.list_sort_row even though the field is named
      // listSortRow. The lookup depends only on the resource ID, not on the field name.
      id = R.id.list_sort_row;
      View listSortRow = rootView.findViewById(id);
      if (listSortRow == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining lookups continue, so
      // this step runs only once list_sort_row has been found.
      ListSortRowBinding binding_listSortRow = ListSortRowBinding.bind(listSortRow);

      id = R.id.listsLoadingBar;
      AVLoadingIndicatorView listsLoadingBar = rootView.findViewById(id);
      if (listsLoadingBar == null) {
        break missingId;
      }

      id = R.id.listsTable;
      TableLayout listsTable = rootView.findViewById(id);
      if (listsTable == null) {
        break missingId;
      }

      id = R.id.moreListActionsButton;
      ImageButton moreListActionsButton = rootView.findViewById(id);
      if (moreListActionsButton == null) {
        break missingId;
      }

      id = R.id.openScannedItemsListButton;
      ImageButton openScannedItemsListButton = rootView.findViewById(id);
      if (openScannedItemsListButton == null) {
        break missingId;
      }

      id = R.id.removeFilterButton;
      Button removeFilterButton = rootView.findViewById(id);
      if (removeFilterButton == null) {
        break missingId;
      }

      id = R.id.removeFilterButtonLayout;
      FrameLayout removeFilterButtonLayout = rootView.findViewById(id);
      if (removeFilterButtonLayout == null) {
        break missingId;
      }

      id = R.id.uploadListButton;
      ImageButton uploadListButton = rootView.findViewById(id);
      if (uploadListButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // bind was given a view that is not a ConstraintLayout.
      return new ActivityListsBinding((ConstraintLayout) rootView, actionBarListName, fabAddList,
          linearLayout6, listActionBar, binding_listSortRow, listsLoadingBar, listsTable,
          moreListActionsButton, openScannedItemsListButton, removeFilterButton,
          removeFilterButtonLayout, uploadListButton);
    }
    // getResourceName yields the package:id/name form of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
