/*
 * Wraps the dialog_info layout: inflate builds the tree, and bind finds a button row, a loading
 * indicator and a negative and a positive button by ID. bind then stores them with the root. The
 * root ConstraintLayout is stored twice, as the private root and as the public editName field, so
 * both refer to one object. Any ID that is not found makes bind throw a NullPointerException
 * naming that ID.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogInfoButtonLinearLayout;

  @NonNull
  public final AVLoadingIndicatorView dialogInfoLoadingBar;

  @NonNull
  public final Button dialogInfoNegativeButton;

  @NonNull
  public final Button dialogInfoPositiveButton;

  /**
   * Refers to the root view itself, not to a child, so changes made through it apply to the whole
   * dialog layout.
   */
  @NonNull
  public final ConstraintLayout editName;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogInfoButtonLinearLayout,
      @NonNull AVLoadingIndicatorView dialogInfoLoadingBar,
      @NonNull Button dialogInfoNegativeButton, @NonNull Button dialogInfoPositiveButton,
      @NonNull ConstraintLayout editName) {
    this.rootView = rootView;
    this.dialogInfoButtonLinearLayout = dialogInfoButtonLinearLayout;
    this.dialogInfoLoadingBar = dialogInfoLoadingBar;
    this.dialogInfoNegativeButton = dialogInfoNegativeButton;
    this.dialogInfoPositiveButton = dialogInfoPositiveButton;
    this.editName = editName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root, for example as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here; addView below attaches the root
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null result breaks out with id still set, so the message
    // reports the first absent view.
    missingId: {
      id = R.id.dialog_info_button_linear_layout;
      LinearLayout dialogInfoButtonLinearLayout = rootView.findViewById(id);
      if (dialogInfoButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.dialog_info_loading_bar;
      AVLoadingIndicatorView dialogInfoLoadingBar = rootView.findViewById(id);
      if (dialogInfoLoadingBar == null) {
        break missingId;
      }

      id = R.id.dialog_info_negative_button;
      Button dialogInfoNegativeButton = rootView.findViewById(id);
      if (dialogInfoNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_info_positive_button;
      Button dialogInfoPositiveButton = rootView.findViewById(id);
      if (dialogInfoPositiveButton == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly, so this step cannot fail on an absent
      // ID, but it throws ClassCastException if the root isn't a ConstraintLayout.
      ConstraintLayout editName = (ConstraintLayout) rootView;

      return new DialogInfoBinding((ConstraintLayout) rootView, dialogInfoButtonLinearLayout,
          dialogInfoLoadingBar, dialogInfoNegativeButton, dialogInfoPositiveButton, editName);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
