/*
 * Wraps the document_information_editor layout, whose root is a LinearLayout. bind finds, by ID, a
 * partner-location container, a TextInputLayout with its auto-complete text field, an image view,
 * a name edit text and three spinners. inflate builds the tree from the resource and delegates to
 * bind, so both entry points share the same checks. The resulting object holds non-null references
 * to all eight child views and the root, which callers use directly. If any one of the eight IDs
 * can't be found, no object is built and a NullPointerException names that ID.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

public final class DocumentInformationEditorBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so callers can add it to a container
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout documentInformationEditorPartnerLocationConstraintLayout;

  @NonNull
  public final TextInputEditText listNameEditText;

  @NonNull
  public final Spinner mtSpinner;

  @NonNull
  public final TextInputLayout partnerLocationLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView partnerLocationTextView;

  @NonNull
  public final Spinner psSpinner;

  @NonNull
  public final ImageView searchPartnerLocationButton;

  @NonNull
  public final Spinner vdSpinner;

  private DocumentInformationEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout documentInformationEditorPartnerLocationConstraintLayout,
      @NonNull TextInputEditText listNameEditText, @NonNull Spinner mtSpinner,
      @NonNull TextInputLayout partnerLocationLayout,
      @NonNull AppCompatAutoCompleteTextView partnerLocationTextView, @NonNull Spinner psSpinner,
      @NonNull ImageView searchPartnerLocationButton, @NonNull Spinner vdSpinner) {
    this.rootView = rootView;
    this.documentInformationEditorPartnerLocationConstraintLayout = documentInformationEditorPartnerLocationConstraintLayout;
    this.listNameEditText = listNameEditText;
    this.mtSpinner = mtSpinner;
    this.partnerLocationLayout = partnerLocationLayout;
    this.partnerLocationTextView = partnerLocationTextView;
    this.psSpinner = psSpinner;
    this.searchPartnerLocationButton = searchPartnerLocationButton;
    this.vdSpinner = vdSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentInformationEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentInformationEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only yields layout params, and the root
    // is added to it below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.document_information_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentInformationEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root and all its descendants; the first null result jumps past the
    // constructor with id naming that view.
    missingId: {
      id = R.id.document_information_editor_partner_location_constraint_layout;
      ConstraintLayout documentInformationEditorPartnerLocationConstraintLayout = rootView.findViewById(id);
      if (documentInformationEditorPartnerLocationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.listNameEditText;
      TextInputEditText listNameEditText = rootView.findViewById(id);
      if (listNameEditText == null) {
        break missingId;
      }

      id = R.id.mtSpinner;
      Spinner mtSpinner = rootView.findViewById(id);
      if (mtSpinner == null) {
        break missingId;
      }

      // partnerLocationLayout and partnerLocationTextView are looked up separately from the root;
      // because findViewById searches every descendant, the text field is found even though it may
      // sit inside the TextInputLayout.
      id = R.id.partnerLocationLayout;
      TextInputLayout partnerLocationLayout = rootView.findViewById(id);
      if (partnerLocationLayout == null) {
        break missingId;
      }

      id = R.id.partnerLocationTextView;
      AppCompatAutoCompleteTextView partnerLocationTextView = rootView.findViewById(id);
      if (partnerLocationTextView == null) {
        break missingId;
      }

      id = R.id.psSpinner;
      Spinner psSpinner = rootView.findViewById(id);
      if (psSpinner == null) {
        break missingId;
      }

      id = R.id.searchPartnerLocationButton;
      ImageView searchPartnerLocationButton = rootView.findViewById(id);
      if (searchPartnerLocationButton == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all eight IDs resolved to views of the declared
      // types.
      id = R.id.vdSpinner;
      Spinner vdSpinner = rootView.findViewById(id);
      if (vdSpinner == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise; it runs only
      // after every lookup succeeds.
      return new DocumentInformationEditorBinding((LinearLayout) rootView,
          documentInformationEditorPartnerLocationConstraintLayout, listNameEditText, mtSpinner,
          partnerLocationLayout, partnerLocationTextView, psSpinner, searchPartnerLocationButton,
          vdSpinner);
    }
    // getResourceName converts the failed ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
