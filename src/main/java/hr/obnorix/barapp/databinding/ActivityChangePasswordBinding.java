/*
 * Holds typed references to the password-change screen inside a ScrollView root. That screen has
 * three text inputs, each with its wrapping input layout, plus two buttons in a row, a loading
 * indicator and a username label. Both inflate overloads build the tree from
 * R.layout.activity_change_password and pass it to bind. bind looks up all eleven views and calls
 * the private constructor only when none is missing. The order is always inflate, then bind, then
 * constructor, and callers use getRoot() and the public fields afterwards.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * The binding is immutable: each field is final and assigned once in the constructor.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button changePassBackButton;

  @NonNull
  public final LinearLayout changePassButtonsLayout;

  @NonNull
  public final Button changePassConfirmButton;

  @NonNull
  public final AVLoadingIndicatorView changePassLoadingBar;

  /**
   * Each input field and its TextInputLayout are separate fields with separate IDs, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText changePassNew1;

  @NonNull
  public final TextInputLayout changePassNew1Layout;

  @NonNull
  public final TextInputEditText changePassNew2;

  @NonNull
  public final TextInputLayout changePassNew2Layout;

  @NonNull
  public final TextInputEditText changePassOld;

  @NonNull
  public final TextInputLayout changePassOldLayout;

  @NonNull
  public final TextView changePassUsername;

  /**
   * Private so that instances exist only after bind has proven all eleven arguments non-null.
   */
  private ActivityChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button changePassBackButton, @NonNull LinearLayout changePassButtonsLayout,
      @NonNull Button changePassConfirmButton,
      @NonNull AVLoadingIndicatorView changePassLoadingBar,
      @NonNull TextInputEditText changePassNew1, @NonNull TextInputLayout changePassNew1Layout,
      @NonNull TextInputEditText changePassNew2, @NonNull TextInputLayout changePassNew2Layout,
      @NonNull TextInputEditText changePassOld, @NonNull TextInputLayout changePassOldLayout,
      @NonNull TextView changePassUsername) {
    this.rootView = rootView;
    this.changePassBackButton = changePassBackButton;
    this.changePassButtonsLayout = changePassButtonsLayout;
    this.changePassConfirmButton = changePassConfirmButton;
    this.changePassLoadingBar = changePassLoadingBar;
    this.changePassNew1 = changePassNew1;
    this.changePassNew1Layout = changePassNew1Layout;
    this.changePassNew2 = changePassNew2;
    this.changePassNew2Layout = changePassNew2Layout;
    this.changePassOld = changePassOld;
    this.changePassOldLayout = changePassOldLayout;
    this.changePassUsername = changePassUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is always inflated detached and
    // then added manually if requested.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      // This happens before bind, so a later bind failure leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order. If only changePassNew2Layout is missing, the seven
      // earlier lookups succeed and the eighth breaks out with id set to its value.
      id = R.id.changePassBackButton;
      Button changePassBackButton = rootView.findViewById(id);
      if (changePassBackButton == null) {
        break missingId;
      }

      id = R.id.changePassButtonsLayout;
      LinearLayout changePassButtonsLayout = rootView.findViewById(id);
      if (changePassButtonsLayout == null) {
        break missingId;
      }

      id = R.id.changePassConfirmButton;
      Button changePassConfirmButton = rootView.findViewById(id);
      if (changePassConfirmButton == null) {
        break missingId;
      }

      id = R.id.changePassLoadingBar;
      AVLoadingIndicatorView changePassLoadingBar = rootView.findViewById(id);
      if (changePassLoadingBar == null) {
        break missingId;
      }

      id = R.id.changePassNew1;
      // The assignment casts the found view to TextInputEditText, so a different view class under
      // this ID throws ClassCastException rather than breaking out.
      TextInputEditText changePassNew1 = rootView.findViewById(id);
      if (changePassNew1 == null) {
        break missingId;
      }

      id = R.id.changePassNew1Layout;
      TextInputLayout changePassNew1Layout = rootView.findViewById(id);
      if (changePassNew1Layout == null) {
        break missingId;
      }

      id = R.id.changePassNew2;
      TextInputEditText changePassNew2 = rootView.findViewById(id);
      if (changePassNew2 == null) {
        break missingId;
      }

      id = R.id.changePassNew2Layout;
      TextInputLayout changePassNew2Layout = rootView.findViewById(id);
      if (changePassNew2Layout == null) {
        break missingId;
      }

      id = R.id.changePassOld;
      TextInputEditText changePassOld = rootView.findViewById(id);
      if (changePassOld == null) {
        break missingId;
      }

      id = R.id.changePassOldLayout;
      TextInputLayout changePassOldLayout = rootView.findViewById(id);
      if (changePassOldLayout == null) {
        break missingId;
      }

      id = R.id.changePassUsername;
      TextView changePassUsername = rootView.findViewById(id);
      if (changePassUsername == null) {
        break missingId;
      }

      // The root must be a ScrollView. This cast throws ClassCastException otherwise, and only
      // after every lookup has passed.
      return new ActivityChangePasswordBinding((ScrollView) rootView, changePassBackButton,
          changePassButtonsLayout, changePassConfirmButton, changePassLoadingBar,
          changePassNew1, changePassNew1Layout, changePassNew2, changePassNew2Layout,
          changePassOld, changePassOldLayout, changePassUsername);
    }
    // Builds a message such as "Missing required view with ID:
    // hr.obnorix.barapp:id/changePassOld".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
