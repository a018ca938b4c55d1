/*
 * Gives typed access to the activity_login layout under a FrameLayout root. This covers the
 * username and password fields, two TextInputLayout wrappers, confirm and cancel buttons, and a
 * loading indicator. Either inflate overload builds the tree and passes it to bind. bind checks
 * seven IDs in declaration order and builds the holder only when all of them resolve. References
 * are fixed at construction, so callers read the public final fields after binding and use getRoot
 * for the top-level FrameLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginCancelButton;

  @NonNull
  public final Button loginConfirmButton;

  @NonNull
  public final TextInputLayout loginDialogPasswordLayout;

  @NonNull
  public final AVLoadingIndicatorView loginLoadingBar;

  @NonNull
  public final TextInputEditText loginPassword;

  /**
   * Typed as AppCompatAutoCompleteTextView rather than TextInputEditText like loginPassword, so
   * suggestion behaviour for the username comes from that class.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView loginUsername;

  @NonNull
  public final TextInputLayout userInputDialogLayout;

  /**
   * Private, so instances come only from bind, which guarantees that every field passed in is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button loginCancelButton,
      @NonNull Button loginConfirmButton, @NonNull TextInputLayout loginDialogPasswordLayout,
      @NonNull AVLoadingIndicatorView loginLoadingBar, @NonNull TextInputEditText loginPassword,
      @NonNull AppCompatAutoCompleteTextView loginUsername,
      @NonNull TextInputLayout userInputDialogLayout) {
    this.rootView = rootView;
    this.loginCancelButton = loginCancelButton;
    this.loginConfirmButton = loginConfirmButton;
    this.loginDialogPasswordLayout = loginDialogPasswordLayout;
    this.loginLoadingBar = loginLoadingBar;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.userInputDialogLayout = userInputDialogLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets default layout parameters and stays
    // detached until the caller places it, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the ID of the first view that
    // returned null for the message after the block.
    missingId: {
      id = R.id.loginCancelButton;
      Button loginCancelButton = rootView.findViewById(id);
      if (loginCancelButton == null) {
        break missingId;
      }

      id = R.id.loginConfirmButton;
      Button loginConfirmButton = rootView.findViewById(id);
      if (loginConfirmButton == null) {
        break missingId;
      }

      id = R.id.loginDialogPasswordLayout;
      TextInputLayout loginDialogPasswordLayout = rootView.findViewById(id);
      if (loginDialogPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loginLoadingBar;
      AVLoadingIndicatorView loginLoadingBar = rootView.findViewById(id);
      if (loginLoadingBar == null) {
        break missingId;
      }

      // loginPassword is checked before loginUsername. If both were missing, the message would
      // name loginPassword and loginUsername would never be looked up.
      id = R.id.loginPassword;
      TextInputEditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginUsername;
      AppCompatAutoCompleteTextView loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.userInputDialogLayout;
      TextInputLayout userInputDialogLayout = rootView.findViewById(id);
      if (userInputDialogLayout == null) {
        break missingId;
      }

      // The cast succeeds only when the bound view is a FrameLayout; any other type throws
      // ClassCastException after all seven lookups passed.
      return new ActivityLoginBinding((FrameLayout) rootView, loginCancelButton, loginConfirmButton,
          loginDialogPasswordLayout, loginLoadingBar, loginPassword, loginUsername,
          userInputDialogLayout);
    }
    // Resolves the numeric ID to its package:id/name string, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
