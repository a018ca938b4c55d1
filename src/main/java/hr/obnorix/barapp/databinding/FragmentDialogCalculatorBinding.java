/*
 * Wraps the calculator dialog's layout and hands out a typed, non-null reference to each named
 * child view, so callers never call findViewById themselves. A binding is made either by inflate,
 * which inflates R.layout.fragment_dialog_calculator and passes the new root to bind, or by
 * calling bind directly on a view already inflated from that layout. bind looks up every id in a
 * fixed order and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that is absent. The references are final and tied to
 * one view tree, so each inflation needs its own binding.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.views.CalculatorButton;
import hr.obnorix.barapp.views.CalculatorEditText;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 * After either of them succeeds, every public field holds a view.
 */
public final class FragmentDialogCalculatorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts whatever view it is given to
   * ConstraintLayout before it reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorAdditionCalculatorButton;

  /**
   * A ConstraintLayout Group applies visibility and elevation set on it to every view whose id it
   * references in the layout. That lets those views be shown or hidden with one call on this
   * field.
   */
  @NonNull
  public final Group fragmentDialogCalculatorButtonsGroup;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorCommaCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorDeleteAllCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorDeleteCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorDivisionCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorEightCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorEqualsToCalculatorButton;

  @NonNull
  public final TextView fragmentDialogCalculatorEqualsToTextView;

  /**
   * Declared with the app's own view class, so the element carrying this id in the layout must be
   * that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final hr.obnorix.barapp.views.CalculatorEditText fragmentDialogCalculatorExpressionTextEditText;

  /**
   * The input layout and the edit text inside it are bound as separate fields, so either can be
   * reached without walking the view tree.
   */
  @NonNull
  public final TextInputLayout fragmentDialogCalculatorExpressionTextInputLayout;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorFiveCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorFourCalculatorButton;

  /**
   * Works like the buttons group: one visibility call on it reaches every view it references.
   */
  @NonNull
  public final Group fragmentDialogCalculatorHistoryGroup;

  /**
   * Only the ListView itself is bound here. Its rows are not part of this binding.
   */
  @NonNull
  public final ListView fragmentDialogCalculatorHistoryListView;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup in bind. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View fragmentDialogCalculatorHistorySeparatorTextView;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorMultiplicationCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorNineCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorOneCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorPercentCalculatorButton;

  @NonNull
  public final TextView fragmentDialogCalculatorResultTextView;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorSevenCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorSixCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorSubtractionCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorThreeCalculatorButton;

  /**
   * This is the AppCompat Toolbar class, not the platform one. The layout element must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar fragmentDialogCalculatorToolbar;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorTwoCalculatorButton;

  @NonNull
  public final CalculatorButton fragmentDialogCalculatorZeroCalculatorButton;

  /**
   * A Guideline is a ConstraintLayout helper that other views are constrained against and that is
   * not drawn. Holding a reference lets callers move it, for example with setGuidelinePercent, and
   * reflow the views tied to it.
   */
  @NonNull
  public final Guideline mainGuideline;

  private FragmentDialogCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorButton fragmentDialogCalculatorAdditionCalculatorButton,
      @NonNull Group fragmentDialogCalculatorButtonsGroup,
      @NonNull CalculatorButton fragmentDialogCalculatorCommaCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorDeleteAllCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorDeleteCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorDivisionCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorEightCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorEqualsToCalculatorButton,
      @NonNull TextView fragmentDialogCalculatorEqualsToTextView,
      @NonNull hr.obnorix.barapp.views.CalculatorEditText fragmentDialogCalculatorExpressionTextEditText,
      @NonNull TextInputLayout fragmentDialogCalculatorExpressionTextInputLayout,
      @NonNull CalculatorButton fragmentDialogCalculatorFiveCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorFourCalculatorButton,
      @NonNull Group fragmentDialogCalculatorHistoryGroup,
      @NonNull ListView fragmentDialogCalculatorHistoryListView,
      @NonNull View fragmentDialogCalculatorHistorySeparatorTextView,
      @NonNull CalculatorButton fragmentDialogCalculatorMultiplicationCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorNineCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorOneCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorPercentCalculatorButton,
      @NonNull TextView fragmentDialogCalculatorResultTextView,
      @NonNull CalculatorButton fragmentDialogCalculatorSevenCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorSixCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorSubtractionCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorThreeCalculatorButton,
      @NonNull Toolbar fragmentDialogCalculatorToolbar,
      @NonNull CalculatorButton fragmentDialogCalculatorTwoCalculatorButton,
      @NonNull CalculatorButton fragmentDialogCalculatorZeroCalculatorButton,
      @NonNull Guideline mainGuideline) {
    // The fields are final, so a binding can never be pointed at other views. A fresh view tree
    // needs a fresh binding.
    this.rootView = rootView;
    this.fragmentDialogCalculatorAdditionCalculatorButton = fragmentDialogCalculatorAdditionCalculatorButton;
    this.fragmentDialogCalculatorButtonsGroup = fragmentDialogCalculatorButtonsGroup;
    this.fragmentDialogCalculatorCommaCalculatorButton = fragmentDialogCalculatorCommaCalculatorButton;
    this.fragmentDialogCalculatorDeleteAllCalculatorButton = fragmentDialogCalculatorDeleteAllCalculatorButton;
    this.fragmentDialogCalculatorDeleteCalculatorButton = fragmentDialogCalculatorDeleteCalculatorButton;
    this.fragmentDialogCalculatorDivisionCalculatorButton = fragmentDialogCalculatorDivisionCalculatorButton;
    this.fragmentDialogCalculatorEightCalculatorButton = fragmentDialogCalculatorEightCalculatorButton;
    this.fragmentDialogCalculatorEqualsToCalculatorButton = fragmentDialogCalculatorEqualsToCalculatorButton;
    this.fragmentDialogCalculatorEqualsToTextView = fragmentDialogCalculatorEqualsToTextView;
    this.fragmentDialogCalculatorExpressionTextEditText = fragmentDialogCalculatorExpressionTextEditText;
    this.fragmentDialogCalculatorExpressionTextInputLayout = fragmentDialogCalculatorExpressionTextInputLayout;
    this.fragmentDialogCalculatorFiveCalculatorButton = fragmentDialogCalculatorFiveCalculatorButton;
    this.fragmentDialogCalculatorFourCalculatorButton = fragmentDialogCalculatorFourCalculatorButton;
    this.fragmentDialogCalculatorHistoryGroup = fragmentDialogCalculatorHistoryGroup;
    this.fragmentDialogCalculatorHistoryListView = fragmentDialogCalculatorHistoryListView;
    this.fragmentDialogCalculatorHistorySeparatorTextView = fragmentDialogCalculatorHistorySeparatorTextView;
    this.fragmentDialogCalculatorMultiplicationCalculatorButton = fragmentDialogCalculatorMultiplicationCalculatorButton;
    this.fragmentDialogCalculatorNineCalculatorButton = fragmentDialogCalculatorNineCalculatorButton;
    this.fragmentDialogCalculatorOneCalculatorButton = fragmentDialogCalculatorOneCalculatorButton;
    this.fragmentDialogCalculatorPercentCalculatorButton = fragmentDialogCalculatorPercentCalculatorButton;
    this.fragmentDialogCalculatorResultTextView = fragmentDialogCalculatorResultTextView;
    this.fragmentDialogCalculatorSevenCalculatorButton = fragmentDialogCalculatorSevenCalculatorButton;
    this.fragmentDialogCalculatorSixCalculatorButton = fragmentDialogCalculatorSixCalculatorButton;
    this.fragmentDialogCalculatorSubtractionCalculatorButton = fragmentDialogCalculatorSubtractionCalculatorButton;
    this.fragmentDialogCalculatorThreeCalculatorButton = fragmentDialogCalculatorThreeCalculatorButton;
    this.fragmentDialogCalculatorToolbar = fragmentDialogCalculatorToolbar;
    this.fragmentDialogCalculatorTwoCalculatorButton = fragmentDialogCalculatorTwoCalculatorButton;
    this.fragmentDialogCalculatorZeroCalculatorButton = fragmentDialogCalculatorZeroCalculatorButton;
    this.mainGuideline = mainGuideline;
  }

  /**
   * Returns the exact view that was passed to bind. That view is the one to hand to whatever hosts
   * this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater cannot turn the root's layout_* attributes into LayoutParams, so whoever later
   * adds the root must size it.
   */
  @NonNull
  public static FragmentDialogCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Passing true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentDialogCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the new view. Passing parent still lets the root's layout attributes produce LayoutParams
    // that match that parent.
    View root = inflater.inflate(R.layout.fragment_dialog_calculator, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root pointing at the layout's own top view. addView appends it
      // as the parent's last child.
      parent.addView(root);
    }
    // bind always receives the inflated layout root, never the parent, so its ConstraintLayout
    // cast and its id lookups apply to this layout.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated elsewhere. findViewById
   * searches rootView and all of its descendants, so if an id occurs more than once in the tree,
   * only one of those views gets bound.
   */
  @NonNull
  public static FragmentDialogCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return at its end. Every failed lookup breaks out
    // of it with id still holding the id that was not found, which skips the constructor and
    // reaches the error code below.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the scan. For example, if both
      // the comma button and the toolbar are absent, the exception names only the comma button's
      // id, because it is checked first.
      id = R.id.fragment_dialog_calculator_addition_calculator_button;
      // findViewById is generic, so its result is cast to the variable's type at this assignment.
      // A view that has this id but an unrelated class throws ClassCastException here, not the
      // NullPointerException used for absent ids.
      CalculatorButton fragmentDialogCalculatorAdditionCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorAdditionCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_buttons_group;
      Group fragmentDialogCalculatorButtonsGroup = rootView.findViewById(id);
      if (fragmentDialogCalculatorButtonsGroup == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_comma_calculator_button;
      CalculatorButton fragmentDialogCalculatorCommaCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorCommaCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_delete_all_calculator_button;
      CalculatorButton fragmentDialogCalculatorDeleteAllCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorDeleteAllCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_delete_calculator_button;
      CalculatorButton fragmentDialogCalculatorDeleteCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorDeleteCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_division_calculator_button;
      CalculatorButton fragmentDialogCalculatorDivisionCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorDivisionCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_eight_calculator_button;
      CalculatorButton fragmentDialogCalculatorEightCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorEightCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_equals_to_calculator_button;
      CalculatorButton fragmentDialogCalculatorEqualsToCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorEqualsToCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_equals_to_text_view;
      TextView fragmentDialogCalculatorEqualsToTextView = rootView.findViewById(id);
      if (fragmentDialogCalculatorEqualsToTextView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_expression_text_edit_text;
      hr.obnorix.barapp.views.CalculatorEditText fragmentDialogCalculatorExpressionTextEditText = rootView.findViewById(id);
      if (fragmentDialogCalculatorExpressionTextEditText == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_expression_text_input_layout;
      TextInputLayout fragmentDialogCalculatorExpressionTextInputLayout = rootView.findViewById(id);
      if (fragmentDialogCalculatorExpressionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_five_calculator_button;
      CalculatorButton fragmentDialogCalculatorFiveCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorFiveCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_four_calculator_button;
      CalculatorButton fragmentDialogCalculatorFourCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorFourCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_history_group;
      Group fragmentDialogCalculatorHistoryGroup = rootView.findViewById(id);
      if (fragmentDialogCalculatorHistoryGroup == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_history_list_view;
      ListView fragmentDialogCalculatorHistoryListView = rootView.findViewById(id);
      if (fragmentDialogCalculatorHistoryListView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_history_separator_text_view;
      // Because the variable is a plain View, this lookup can only fail when the id is absent,
      // never because of the view's class.
      View fragmentDialogCalculatorHistorySeparatorTextView = rootView.findViewById(id);
      if (fragmentDialogCalculatorHistorySeparatorTextView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_multiplication_calculator_button;
      CalculatorButton fragmentDialogCalculatorMultiplicationCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorMultiplicationCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_nine_calculator_button;
      CalculatorButton fragmentDialogCalculatorNineCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorNineCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_one_calculator_button;
      CalculatorButton fragmentDialogCalculatorOneCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorOneCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_percent_calculator_button;
      CalculatorButton fragmentDialogCalculatorPercentCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorPercentCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_result_text_view;
      TextView fragmentDialogCalculatorResultTextView = rootView.findViewById(id);
      if (fragmentDialogCalculatorResultTextView == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_seven_calculator_button;
      CalculatorButton fragmentDialogCalculatorSevenCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorSevenCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_six_calculator_button;
      CalculatorButton fragmentDialogCalculatorSixCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorSixCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_subtraction_calculator_button;
      CalculatorButton fragmentDialogCalculatorSubtractionCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorSubtractionCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_three_calculator_button;
      CalculatorButton fragmentDialogCalculatorThreeCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorThreeCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_toolbar;
      Toolbar fragmentDialogCalculatorToolbar = rootView.findViewById(id);
      if (fragmentDialogCalculatorToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_two_calculator_button;
      CalculatorButton fragmentDialogCalculatorTwoCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorTwoCalculatorButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_calculator_zero_calculator_button;
      CalculatorButton fragmentDialogCalculatorZeroCalculatorButton = rootView.findViewById(id);
      if (fragmentDialogCalculatorZeroCalculatorButton == null) {
        break missingId;
      }

      // Checked last, so this lookup runs only when every earlier id has already been found.
      id = R.id.main_guideline;
      Guideline mainGuideline = rootView.findViewById(id);
      if (mainGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout,
      // even after every lookup has succeeded. The arguments must follow the constructor's
      // parameter order. Adding a view therefore means updating the field, the parameter, the
      // assignment, the lookup and this argument list together.
      return new FragmentDialogCalculatorBinding((ConstraintLayout) rootView,
          fragmentDialogCalculatorAdditionCalculatorButton, fragmentDialogCalculatorButtonsGroup,
          fragmentDialogCalculatorCommaCalculatorButton,
          fragmentDialogCalculatorDeleteAllCalculatorButton,
          fragmentDialogCalculatorDeleteCalculatorButton,
          fragmentDialogCalculatorDivisionCalculatorButton,
          fragmentDialogCalculatorEightCalculatorButton,
          fragmentDialogCalculatorEqualsToCalculatorButton, fragmentDialogCalculatorEqualsToTextView,
          fragmentDialogCalculatorExpressionTextEditText,
          fragmentDialogCalculatorExpressionTextInputLayout,
          fragmentDialogCalculatorFiveCalculatorButton, fragmentDialogCalculatorFourCalculatorButton,
          fragmentDialogCalculatorHistoryGroup, fragmentDialogCalculatorHistoryListView,
          fragmentDialogCalculatorHistorySeparatorTextView,
          fragmentDialogCalculatorMultiplicationCalculatorButton,
          fragmentDialogCalculatorNineCalculatorButton, fragmentDialogCalculatorOneCalculatorButton,
          fragmentDialogCalculatorPercentCalculatorButton, fragmentDialogCalculatorResultTextView,
          fragmentDialogCalculatorSevenCalculatorButton, fragmentDialogCalculatorSixCalculatorButton,
          fragmentDialogCalculatorSubtractionCalculatorButton,
          fragmentDialogCalculatorThreeCalculatorButton, fragmentDialogCalculatorToolbar,
          fragmentDialogCalculatorTwoCalculatorButton,
          fragmentDialogCalculatorZeroCalculatorButton, mainGuideline);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // hr.obnorix.barapp:id/main_guideline. The message then names the layout id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to catch it. No
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
