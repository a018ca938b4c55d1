/*
 * Wraps an input form layout with a ConstraintLayout root so callers get thirteen typed child
 * references. These are a counter TextView, a TextInputEditText with its TextInputLayout, three
 * label and value TextView pairs, a LinearLayout button row, two Buttons and a Guideline. Both
 * inflate overloads inflate the tree without attaching it, attach it by hand only when asked, and
 * then call bind. bind resolves every id against the root in one fixed order. It gives up at the
 * first null and reports that view's resource name in a NullPointerException. Only when all
 * thirteen are present does the private constructor run, so every public field is non-null for the
 * object's whole life.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

public final class FragmentCommissionOriginalNumberInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputCounterTextView;

  /**
   * The edit text is found by its own id from the root, separately from textInputLayout, which is
   * looked up last. Both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText fragmentCommissionOrigNumberInputEditText;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputIdLabelTextView;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputIdTextView;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputPartnerLabelTextView;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputPartnerTextView;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputVdLabelTextView;

  @NonNull
  public final TextView fragmentCommissionOrigNumberInputVdTextView;

  @NonNull
  public final LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout;

  @NonNull
  public final Button fragmentDialogCommissionDocumentsConfirmChangesButton;

  @NonNull
  public final Button fragmentDialogCommissionDocumentsDropChangesButton;

  /**
   * This field exists because the layout gives the guideline an id. It is a required lookup like
   * the others, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentCommissionOriginalNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCommissionOrigNumberInputCounterTextView,
      @NonNull TextInputEditText fragmentCommissionOrigNumberInputEditText,
      @NonNull TextView fragmentCommissionOrigNumberInputIdLabelTextView,
      @NonNull TextView fragmentCommissionOrigNumberInputIdTextView,
      @NonNull TextView fragmentCommissionOrigNumberInputPartnerLabelTextView,
      @NonNull TextView fragmentCommissionOrigNumberInputPartnerTextView,
      @NonNull TextView fragmentCommissionOrigNumberInputVdLabelTextView,
      @NonNull TextView fragmentCommissionOrigNumberInputVdTextView,
      @NonNull LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout,
      @NonNull Button fragmentDialogCommissionDocumentsConfirmChangesButton,
      @NonNull Button fragmentDialogCommissionDocumentsDropChangesButton,
      @NonNull Guideline guideline, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.fragmentCommissionOrigNumberInputCounterTextView = fragmentCommissionOrigNumberInputCounterTextView;
    this.fragmentCommissionOrigNumberInputEditText = fragmentCommissionOrigNumberInputEditText;
    this.fragmentCommissionOrigNumberInputIdLabelTextView = fragmentCommissionOrigNumberInputIdLabelTextView;
    this.fragmentCommissionOrigNumberInputIdTextView = fragmentCommissionOrigNumberInputIdTextView;
    this.fragmentCommissionOrigNumberInputPartnerLabelTextView = fragmentCommissionOrigNumberInputPartnerLabelTextView;
    this.fragmentCommissionOrigNumberInputPartnerTextView = fragmentCommissionOrigNumberInputPartnerTextView;
    this.fragmentCommissionOrigNumberInputVdLabelTextView = fragmentCommissionOrigNumberInputVdLabelTextView;
    this.fragmentCommissionOrigNumberInputVdTextView = fragmentCommissionOrigNumberInputVdTextView;
    this.fragmentDialogCommissionDocumentsButtonsLinearLayout = fragmentDialogCommissionDocumentsButtonsLinearLayout;
    this.fragmentDialogCommissionDocumentsConfirmChangesButton = fragmentDialogCommissionDocumentsConfirmChangesButton;
    this.fragmentDialogCommissionDocumentsDropChangesButton = fragmentDialogCommissionDocumentsDropChangesButton;
    this.guideline = guideline;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionOriginalNumberInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionOriginalNumberInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but false keeps the
    // inflater from adding the root. Attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_commission_original_number_input, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionOriginalNumberInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets each null lookup break straight to the error path with id still
    // holding the failed value. The block always ends in either a break or the return, so the
    // lines after it run only on failure.
    missingId: {
      // The order of these lookups decides which view is named when several are missing. For
      // example, if both the counter and textInputLayout are gone, the break happens here and only
      // the counter's name appears in the message.
      id = R.id.fragment_commission_orig_number_input_counter_text_view;
      TextView fragmentCommissionOrigNumberInputCounterTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputCounterTextView == null) {
        break missingId;
      }

      id = R.id.fragment_commission_orig_number_input_edit_text;
      TextInputEditText fragmentCommissionOrigNumberInputEditText = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputEditText == null) {
        break missingId;
      }

      // Each label and its value view are checked separately. A layout that keeps the id label but
      // drops the id value still fails, two steps later, at the value's id.
      id = R.id.fragment_commission_orig_number_input_id_label_text_view;
      TextView fragmentCommissionOrigNumberInputIdLabelTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputIdLabelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_commission_orig_number_input_id_text_view;
      TextView fragmentCommissionOrigNumberInputIdTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputIdTextView == null) {
        break missingId;
      }

      id = R.id.fragment_commission_orig_number_input_partner_label_text_view;
      TextView fragmentCommissionOrigNumberInputPartnerLabelTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputPartnerLabelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_commission_orig_number_input_partner_text_view;
      TextView fragmentCommissionOrigNumberInputPartnerTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputPartnerTextView == null) {
        break missingId;
      }

      id = R.id.fragment_commission_orig_number_input_vd_label_text_view;
      TextView fragmentCommissionOrigNumberInputVdLabelTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputVdLabelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_commission_orig_number_input_vd_text_view;
      TextView fragmentCommissionOrigNumberInputVdTextView = rootView.findViewById(id);
      if (fragmentCommissionOrigNumberInputVdTextView == null) {
        break missingId;
      }

      // These three ids have the same R.id names that the original number info binding looks up.
      // Each class resolves them only inside the root it is given.
      id = R.id.fragment_dialog_commission_documents_buttons_linear_layout;
      LinearLayout fragmentDialogCommissionDocumentsButtonsLinearLayout = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_commission_documents_confirm_changes_button;
      Button fragmentDialogCommissionDocumentsConfirmChangesButton = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsConfirmChangesButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_commission_documents_drop_changes_button;
      Button fragmentDialogCommissionDocumentsDropChangesButton = rootView.findViewById(id);
      if (fragmentDialogCommissionDocumentsDropChangesButton == null) {
        break missingId;
      }

      // The guideline is the twelfth lookup, so a missing guideline is reported only when the
      // eleven views before it were all found.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // This is checked last. A missing TextInputLayout is named in the exception only when all
      // twelve earlier lookups succeeded.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after every child was found.
      return new FragmentCommissionOriginalNumberInputBinding((ConstraintLayout) rootView,
          fragmentCommissionOrigNumberInputCounterTextView, fragmentCommissionOrigNumberInputEditText,
          fragmentCommissionOrigNumberInputIdLabelTextView, fragmentCommissionOrigNumberInputIdTextView,
          fragmentCommissionOrigNumberInputPartnerLabelTextView,
          fragmentCommissionOrigNumberInputPartnerTextView,
          fragmentCommissionOrigNumberInputVdLabelTextView,
          fragmentCommissionOrigNumberInputVdTextView,
          fragmentDialogCommissionDocumentsButtonsLinearLayout,
          fragmentDialogCommissionDocumentsConfirmChangesButton,
          fragmentDialogCommissionDocumentsDropChangesButton, guideline, textInputLayout);
    }
    // Only a break reaches this line, so id is the first required view that findViewById could not
    // locate. getResourceName turns it into a package:type/name string, and concat builds the
    // message thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
