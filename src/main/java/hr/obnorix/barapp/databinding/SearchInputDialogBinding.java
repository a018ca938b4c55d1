/*
 * Holds typed references to the three views of the search_input_dialog layout, so callers reach
 * them as fields instead of looking them up by id. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required view in turn and throws a
 * NullPointerException naming the first one that is absent. Only when all are found does it wrap
 * the root, cast to ConstraintLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

public final class SearchInputDialogBinding implements ViewBinding {
  /**
   * The root of the layout, cast from the view given to bind, so binding a view whose root is not
   * a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button searchDialogSearchButton;

  @NonNull
  public final TextInputEditText searchDialogUserInput;

  @NonNull
  public final TextInputLayout searchInputDialogLayout;

  private SearchInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button searchDialogSearchButton, @NonNull TextInputEditText searchDialogUserInput,
      @NonNull TextInputLayout searchInputDialogLayout) {
    this.rootView = rootView;
    this.searchDialogSearchButton = searchDialogSearchButton;
    this.searchDialogUserInput = searchDialogUserInput;
    this.searchInputDialogLayout = searchInputDialogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its layout_
    // attributes take effect only once a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params; the view
    // is then attached by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.searchDialogSearchButton;
      Button searchDialogSearchButton = rootView.findViewById(id);
      if (searchDialogSearchButton == null) {
        break missingId;
      }

      id = R.id.searchDialogUserInput;
      TextInputEditText searchDialogUserInput = rootView.findViewById(id);
      if (searchDialogUserInput == null) {
        break missingId;
      }

      id = R.id.searchInputDialogLayout;
      TextInputLayout searchInputDialogLayout = rootView.findViewById(id);
      if (searchInputDialogLayout == null) {
        break missingId;
      }

      return new SearchInputDialogBinding((ConstraintLayout) rootView, searchDialogSearchButton,
          searchDialogUserInput, searchInputDialogLayout);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
