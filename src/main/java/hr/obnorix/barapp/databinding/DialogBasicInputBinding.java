/*
 * Gives typed access to a basic input dialog layout with a ConstraintLayout root: a spinner with
 * its label and container, a checkbox, a loading indicator, positive and negative buttons in a
 * button row, and an outlined text field with its edit text. Both inflate overloads hand the new
 * root to bind, which finds ten children by id in a fixed order and throws NullPointerException
 * naming the first missing one. editName is not looked up; it is the root itself, so editName and
 * getRoot return the same ConstraintLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class DialogBasicInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner dialogAdvancedInputSpinner;

  @NonNull
  public final TextView dialogAdvancedInputSpinnerLabelTextView;

  @NonNull
  public final LinearLayout dialogBasicInputButtonLinearLayout;

  @NonNull
  public final CheckBox dialogBasicInputCheckbox;

  /**
   * Its type comes from the external AVLoadingIndicatorView library, so the layout must declare
   * that exact class under this id.
   */
  @NonNull
  public final AVLoadingIndicatorView dialogBasicInputLoadingBar;

  @NonNull
  public final Button dialogBasicInputNegativeButton;

  @NonNull
  public final Button dialogBasicInputPositiveButton;

  @NonNull
  public final LinearLayout dialogBasicInputSpinnerLinearLayout;

  @NonNull
  public final TextInputEditText dialogBasicInputTextInputEditText;

  @NonNull
  public final TextInputLayout dialogBasicInputTextInputOutlinedBox;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout editName;

  private DialogBasicInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner dialogAdvancedInputSpinner,
      @NonNull TextView dialogAdvancedInputSpinnerLabelTextView,
      @NonNull LinearLayout dialogBasicInputButtonLinearLayout,
      @NonNull CheckBox dialogBasicInputCheckbox,
      @NonNull AVLoadingIndicatorView dialogBasicInputLoadingBar,
      @NonNull Button dialogBasicInputNegativeButton, @NonNull Button dialogBasicInputPositiveButton,
      @NonNull LinearLayout dialogBasicInputSpinnerLinearLayout,
      @NonNull TextInputEditText dialogBasicInputTextInputEditText,
      @NonNull TextInputLayout dialogBasicInputTextInputOutlinedBox,
      @NonNull ConstraintLayout editName) {
    this.rootView = rootView;
    this.dialogAdvancedInputSpinner = dialogAdvancedInputSpinner;
    this.dialogAdvancedInputSpinnerLabelTextView = dialogAdvancedInputSpinnerLabelTextView;
    this.dialogBasicInputButtonLinearLayout = dialogBasicInputButtonLinearLayout;
    this.dialogBasicInputCheckbox = dialogBasicInputCheckbox;
    this.dialogBasicInputLoadingBar = dialogBasicInputLoadingBar;
    this.dialogBasicInputNegativeButton = dialogBasicInputNegativeButton;
    this.dialogBasicInputPositiveButton = dialogBasicInputPositiveButton;
    this.dialogBasicInputSpinnerLinearLayout = dialogBasicInputSpinnerLinearLayout;
    this.dialogBasicInputTextInputEditText = dialogBasicInputTextInputEditText;
    this.dialogBasicInputTextInputOutlinedBox = dialogBasicInputTextInputOutlinedBox;
    this.editName = editName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no LayoutParams; a caller that needs
    // them passes a parent to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than through inflate, because inflating with attach set
    // returns the parent instead of the layout root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_basic_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in declaration order; for example, if only the checkbox and the positive
    // button are missing, the break happens at the checkbox and only its id is reported.
    missingId: {
      id = R.id.dialog_advanced_input_spinner;
      // findViewById takes its type from the variable, so a view with this id but another class
      // throws ClassCastException rather than the NullPointerException below.
      Spinner dialogAdvancedInputSpinner = rootView.findViewById(id);
      if (dialogAdvancedInputSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_advanced_input_spinner_label_text_view;
      TextView dialogAdvancedInputSpinnerLabelTextView = rootView.findViewById(id);
      if (dialogAdvancedInputSpinnerLabelTextView == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_button_linear_layout;
      LinearLayout dialogBasicInputButtonLinearLayout = rootView.findViewById(id);
      if (dialogBasicInputButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_checkbox;
      CheckBox dialogBasicInputCheckbox = rootView.findViewById(id);
      if (dialogBasicInputCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_loading_bar;
      AVLoadingIndicatorView dialogBasicInputLoadingBar = rootView.findViewById(id);
      if (dialogBasicInputLoadingBar == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_negative_button;
      Button dialogBasicInputNegativeButton = rootView.findViewById(id);
      if (dialogBasicInputNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_positive_button;
      Button dialogBasicInputPositiveButton = rootView.findViewById(id);
      if (dialogBasicInputPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_spinner_linear_layout;
      LinearLayout dialogBasicInputSpinnerLinearLayout = rootView.findViewById(id);
      if (dialogBasicInputSpinnerLinearLayout == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_text_input_edit_text;
      TextInputEditText dialogBasicInputTextInputEditText = rootView.findViewById(id);
      if (dialogBasicInputTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dialog_basic_input_text_input_outlined_box;
      TextInputLayout dialogBasicInputTextInputOutlinedBox = rootView.findViewById(id);
      if (dialogBasicInputTextInputOutlinedBox == null) {
        break missingId;
      }

      // The root is reused, not looked up, so no break can happen here; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout editName = (ConstraintLayout) rootView;

      return new DialogBasicInputBinding((ConstraintLayout) rootView, dialogAdvancedInputSpinner,
          dialogAdvancedInputSpinnerLabelTextView, dialogBasicInputButtonLinearLayout,
          dialogBasicInputCheckbox, dialogBasicInputLoadingBar, dialogBasicInputNegativeButton,
          dialogBasicInputPositiveButton, dialogBasicInputSpinnerLinearLayout,
          dialogBasicInputTextInputEditText, dialogBasicInputTextInputOutlinedBox, editName);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
