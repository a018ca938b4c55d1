/*
 * Gives typed access to a layout with a LinearLayout root holding a MaterialButton and a divider
 * view. The inflate overloads build the view and pass it to bind, which finds both children by id,
 * button first, and throws NullPointerException naming the first id it cannot find. Otherwise it
 * returns a binding over the root cast to LinearLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import hr.obnorix.barapp.R;

public final class CustomTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton customTextButton;

  @NonNull
  public final View customTextButtonTopDivider;

  private CustomTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton customTextButton, @NonNull View customTextButtonTopDivider) {
    this.rootView = rootView;
    this.customTextButton = customTextButton;
    this.customTextButtonTopDivider = customTextButtonTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching with addView afterwards keeps the binding
    // rooted at the inflated view rather than at parent, and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customTextButton;
      // findViewById takes its type from the variable, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      MaterialButton customTextButton = rootView.findViewById(id);
      if (customTextButton == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view class with this id is accepted.
      id = R.id.customTextButtonTopDivider;
      View customTextButtonTopDivider = rootView.findViewById(id);
      if (customTextButtonTopDivider == null) {
        break missingId;
      }

      return new CustomTextButtonBinding((LinearLayout) rootView, customTextButton,
          customTextButtonTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
