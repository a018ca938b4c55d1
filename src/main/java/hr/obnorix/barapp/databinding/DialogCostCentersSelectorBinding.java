/*
 * Gives typed access to a cost center selector dialog with a LinearLayout root: a title, an
 * outlined text field with its edit text, two image buttons, a select-all checkbox, a locations
 * RecyclerView, a FrameLayout, a disabled view, a sync button and a vertical divider. Both inflate
 * overloads pass the new root to bind, which finds eleven children by id in a fixed order. The
 * first one missing stops the lookups and is named in a NullPointerException. Only after all are
 * found is the root cast to LinearLayout and the binding built.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

public final class DialogCostCentersSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so its id is the one reported when none of the children exist.
   */
  @NonNull
  public final FrameLayout dialogCostCenterSelectorFrameLayout;

  @NonNull
  public final RecyclerView dialogCostCenterSelectorLocationsRecyclerView;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View dialogCostCenterSelectorRecyclerViewDisabledView;

  @NonNull
  public final MaterialButton dialogCostCenterSelectorStartSyncButton;

  /**
   * This and the next ImageButton share a type, so exchanging their ids in the layout would still
   * bind but would swap the two fields.
   */
  @NonNull
  public final ImageButton dialogCostCentersSelectorCloseFilterMtImageButton;

  @NonNull
  public final ImageButton dialogCostCentersSelectorFilterMtImageButton;

  @NonNull
  public final TextInputEditText dialogCostCentersSelectorInputTextInputEditText;

  @NonNull
  public final TextInputLayout dialogCostCentersSelectorInputTextInputOutlinedBox;

  @NonNull
  public final CheckBox dialogCostCentersSelectorLocationsSelectAllCheckBox;

  @NonNull
  public final TextView dialogCostCentersSelectorTitleView;

  /**
   * Also a plain View; it is looked up last, so it is reported only when all ten earlier views
   * were found.
   */
  @NonNull
  public final View dialogCostCentersSelectorVerticalDivider;

  private DialogCostCentersSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogCostCenterSelectorFrameLayout,
      @NonNull RecyclerView dialogCostCenterSelectorLocationsRecyclerView,
      @NonNull View dialogCostCenterSelectorRecyclerViewDisabledView,
      @NonNull MaterialButton dialogCostCenterSelectorStartSyncButton,
      @NonNull ImageButton dialogCostCentersSelectorCloseFilterMtImageButton,
      @NonNull ImageButton dialogCostCentersSelectorFilterMtImageButton,
      @NonNull TextInputEditText dialogCostCentersSelectorInputTextInputEditText,
      @NonNull TextInputLayout dialogCostCentersSelectorInputTextInputOutlinedBox,
      @NonNull CheckBox dialogCostCentersSelectorLocationsSelectAllCheckBox,
      @NonNull TextView dialogCostCentersSelectorTitleView,
      @NonNull View dialogCostCentersSelectorVerticalDivider) {
    this.rootView = rootView;
    this.dialogCostCenterSelectorFrameLayout = dialogCostCenterSelectorFrameLayout;
    this.dialogCostCenterSelectorLocationsRecyclerView = dialogCostCenterSelectorLocationsRecyclerView;
    this.dialogCostCenterSelectorRecyclerViewDisabledView = dialogCostCenterSelectorRecyclerViewDisabledView;
    this.dialogCostCenterSelectorStartSyncButton = dialogCostCenterSelectorStartSyncButton;
    this.dialogCostCentersSelectorCloseFilterMtImageButton = dialogCostCentersSelectorCloseFilterMtImageButton;
    this.dialogCostCentersSelectorFilterMtImageButton = dialogCostCentersSelectorFilterMtImageButton;
    this.dialogCostCentersSelectorInputTextInputEditText = dialogCostCentersSelectorInputTextInputEditText;
    this.dialogCostCentersSelectorInputTextInputOutlinedBox = dialogCostCentersSelectorInputTextInputOutlinedBox;
    this.dialogCostCentersSelectorLocationsSelectAllCheckBox = dialogCostCentersSelectorLocationsSelectAllCheckBox;
    this.dialogCostCentersSelectorTitleView = dialogCostCentersSelectorTitleView;
    this.dialogCostCentersSelectorVerticalDivider = dialogCostCentersSelectorVerticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCostCentersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCostCentersSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching below keeps the binding rooted at the inflated
    // view rather than at parent, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_cost_centers_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCostCentersSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id names the view tried last; for example, with the title view and the divider both missing,
    // the break comes at the title view and the message names
    // dialog_cost_centers_selector_title_view.
    missingId: {
      id = R.id.dialog_cost_center_selector_frame_layout;
      FrameLayout dialogCostCenterSelectorFrameLayout = rootView.findViewById(id);
      if (dialogCostCenterSelectorFrameLayout == null) {
        break missingId;
      }

      id = R.id.dialog_cost_center_selector_locations_recycler_view;
      RecyclerView dialogCostCenterSelectorLocationsRecyclerView = rootView.findViewById(id);
      if (dialogCostCenterSelectorLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_cost_center_selector_recycler_view_disabled_view;
      View dialogCostCenterSelectorRecyclerViewDisabledView = rootView.findViewById(id);
      if (dialogCostCenterSelectorRecyclerViewDisabledView == null) {
        break missingId;
      }

      id = R.id.dialog_cost_center_selector_start_sync_button;
      // findViewById takes its type from the variable, so a view with this id that is not a
      // MaterialButton throws ClassCastException instead of reaching the null check.
      MaterialButton dialogCostCenterSelectorStartSyncButton = rootView.findViewById(id);
      if (dialogCostCenterSelectorStartSyncButton == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_close_filter_mt_image_button;
      ImageButton dialogCostCentersSelectorCloseFilterMtImageButton = rootView.findViewById(id);
      if (dialogCostCentersSelectorCloseFilterMtImageButton == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_filter_mt_image_button;
      ImageButton dialogCostCentersSelectorFilterMtImageButton = rootView.findViewById(id);
      if (dialogCostCentersSelectorFilterMtImageButton == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_input_text_input_edit_text;
      TextInputEditText dialogCostCentersSelectorInputTextInputEditText = rootView.findViewById(id);
      if (dialogCostCentersSelectorInputTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_input_text_input_outlined_box;
      TextInputLayout dialogCostCentersSelectorInputTextInputOutlinedBox = rootView.findViewById(id);
      if (dialogCostCentersSelectorInputTextInputOutlinedBox == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_locations_select_all_check_box;
      CheckBox dialogCostCentersSelectorLocationsSelectAllCheckBox = rootView.findViewById(id);
      if (dialogCostCentersSelectorLocationsSelectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_title_view;
      TextView dialogCostCentersSelectorTitleView = rootView.findViewById(id);
      if (dialogCostCentersSelectorTitleView == null) {
        break missingId;
      }

      id = R.id.dialog_cost_centers_selector_vertical_divider;
      View dialogCostCentersSelectorVerticalDivider = rootView.findViewById(id);
      if (dialogCostCentersSelectorVerticalDivider == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all eleven children were found.
      return new DialogCostCentersSelectorBinding((LinearLayout) rootView,
          dialogCostCenterSelectorFrameLayout, dialogCostCenterSelectorLocationsRecyclerView,
          dialogCostCenterSelectorRecyclerViewDisabledView, dialogCostCenterSelectorStartSyncButton,
          dialogCostCentersSelectorCloseFilterMtImageButton,
          dialogCostCentersSelectorFilterMtImageButton,
          dialogCostCentersSelectorInputTextInputEditText,
          dialogCostCentersSelectorInputTextInputOutlinedBox,
          dialogCostCentersSelectorLocationsSelectAllCheckBox, dialogCostCentersSelectorTitleView,
          dialogCostCentersSelectorVerticalDivider);
    }
    // Reached only by a break; the resource name, in package:id/entry form, is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
