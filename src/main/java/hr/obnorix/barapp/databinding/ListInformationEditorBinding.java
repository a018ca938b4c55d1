/*
 * Binds the list_information_editor layout, a LinearLayout root with a list name editor, the two
 * Spinner views mtSpinner and psSpinner, and the regal input. The regal input is bound both as its
 * TextInputEditText and as its TextInputLayout. bind checks five ids in a fixed order and builds
 * the binding only if every one is found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

/**
 * Fields are public and final and set once in the private constructor, so bind is the only way to
 * create an instance.
 */
public final class ListInformationEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText listNameEditText;

  @NonNull
  public final Spinner mtSpinner;

  @NonNull
  public final Spinner psSpinner;

  /**
   * The regal input has both an editor field and a wrapper field, while the list name has only its
   * editor, so the list name has no field through which to reach a TextInputLayout.
   */
  @NonNull
  public final TextInputEditText regalEditText;

  @NonNull
  public final TextInputLayout regalTextInputLayout;

  private ListInformationEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText listNameEditText, @NonNull Spinner mtSpinner,
      @NonNull Spinner psSpinner, @NonNull TextInputEditText regalEditText,
      @NonNull TextInputLayout regalTextInputLayout) {
    this.rootView = rootView;
    this.listNameEditText = listNameEditText;
    this.mtSpinner = mtSpinner;
    this.psSpinner = psSpinner;
    this.regalEditText = regalEditText;
    this.regalTextInputLayout = regalTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInformationEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInformationEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is a separate step, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_information_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInformationEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listNameEditText;
      TextInputEditText listNameEditText = rootView.findViewById(id);
      if (listNameEditText == null) {
        break missingId;
      }

      // Spinners are looked up like any other view. A view with this id of another class fails the
      // assignment with a ClassCastException rather than taking the null path.
      id = R.id.mtSpinner;
      Spinner mtSpinner = rootView.findViewById(id);
      if (mtSpinner == null) {
        break missingId;
      }

      id = R.id.psSpinner;
      Spinner psSpinner = rootView.findViewById(id);
      if (psSpinner == null) {
        break missingId;
      }

      id = R.id.regalEditText;
      TextInputEditText regalEditText = rootView.findViewById(id);
      if (regalEditText == null) {
        break missingId;
      }

      id = R.id.regalTextInputLayout;
      TextInputLayout regalTextInputLayout = rootView.findViewById(id);
      if (regalTextInputLayout == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new ListInformationEditorBinding((LinearLayout) rootView, listNameEditText, mtSpinner,
          psSpinner, regalEditText, regalTextInputLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if listNameEditText
    // and mtSpinner were found but psSpinner was not, it is R.id.psSpinner, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
