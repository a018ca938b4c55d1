/*
 * Wraps the view tree of R.layout.fragment_update_article_attributes and exposes its
 * ConstraintLayout root together with four typed views found inside it: a TextInputEditText, a
 * TextInputLayout, an AVLoadingIndicatorView and a RecyclerView. Callers reach an instance through
 * one of the inflate overloads, which build the tree and then call bind, or through bind on a tree
 * they already have. bind resolves all four IDs before the private constructor runs, so a returned
 * binding never holds a null view. A missing ID makes bind throw instead of returning.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class FragmentUpdateArticleAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText fragmentUpdateArticleAttributesFilterTextInputEditText;

  @NonNull
  public final TextInputLayout fragmentUpdateArticleAttributesFilterTextInputLayout;

  @NonNull
  public final AVLoadingIndicatorView fragmentUpdateArticleAttributesLoadingBar;

  @NonNull
  public final RecyclerView fragmentUpdateArticleAttributesRecyclerView;

  /**
   * Only bind calls this, and only after all four lookups returned non-null.
   */
  private FragmentUpdateArticleAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText fragmentUpdateArticleAttributesFilterTextInputEditText,
      @NonNull TextInputLayout fragmentUpdateArticleAttributesFilterTextInputLayout,
      @NonNull AVLoadingIndicatorView fragmentUpdateArticleAttributesLoadingBar,
      @NonNull RecyclerView fragmentUpdateArticleAttributesRecyclerView) {
    this.rootView = rootView;
    this.fragmentUpdateArticleAttributesFilterTextInputEditText = fragmentUpdateArticleAttributesFilterTextInputEditText;
    this.fragmentUpdateArticleAttributesFilterTextInputLayout = fragmentUpdateArticleAttributesFilterTextInputLayout;
    this.fragmentUpdateArticleAttributesLoadingBar = fragmentUpdateArticleAttributesLoadingBar;
    this.fragmentUpdateArticleAttributesRecyclerView = fragmentUpdateArticleAttributesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateArticleAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateArticleAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_article_attributes, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateArticleAttributesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and the first null one wins: if the edit text and the loading
      // bar are both missing, id still holds the edit text's ID at the break, so that ID alone is
      // reported.
      id = R.id.fragment_update_article_attributes_filter_text_input_edit_text;
      TextInputEditText fragmentUpdateArticleAttributesFilterTextInputEditText = rootView.findViewById(id);
      if (fragmentUpdateArticleAttributesFilterTextInputEditText == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_attributes_filter_text_input_layout;
      TextInputLayout fragmentUpdateArticleAttributesFilterTextInputLayout = rootView.findViewById(id);
      if (fragmentUpdateArticleAttributesFilterTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_attributes_loading_bar;
      AVLoadingIndicatorView fragmentUpdateArticleAttributesLoadingBar = rootView.findViewById(id);
      if (fragmentUpdateArticleAttributesLoadingBar == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_attributes_recycler_view;
      RecyclerView fragmentUpdateArticleAttributesRecyclerView = rootView.findViewById(id);
      if (fragmentUpdateArticleAttributesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, after all
      // four lookups have already passed.
      return new FragmentUpdateArticleAttributesBinding((ConstraintLayout) rootView,
          fragmentUpdateArticleAttributesFilterTextInputEditText,
          fragmentUpdateArticleAttributesFilterTextInputLayout,
          fragmentUpdateArticleAttributesLoadingBar,
          fragmentUpdateArticleAttributesRecyclerView);
    }
    // Reached only by a break; getResourceName gives the ID's full "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
