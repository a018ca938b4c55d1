/*
 * Wraps an inflated list_item_name_value layout with typed, final references to its image, name
 * text, value text and root constraint layout. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each required child by ID and passes them to the private
 * constructor; bind can also be called alone on a tree inflated elsewhere. A missing child makes
 * bind throw instead of returning a partly filled binding.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ListItemNameValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView listItemNameValueNameTextView;

  @NonNull
  public final ConstraintLayout listItemNameValueRootConstraintLayout;

  @NonNull
  public final TextView listItemNameValueValueTextView;

  private ListItemNameValueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView listItemNameValueNameTextView,
      @NonNull ConstraintLayout listItemNameValueRootConstraintLayout,
      @NonNull TextView listItemNameValueValueTextView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.listItemNameValueNameTextView = listItemNameValueNameTextView;
    this.listItemNameValueRootConstraintLayout = listItemNameValueRootConstraintLayout;
    this.listItemNameValueValueTextView = listItemNameValueValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below does
    // the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNameValueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.list_item_name_value_name_text_view;
      TextView listItemNameValueNameTextView = rootView.findViewById(id);
      if (listItemNameValueNameTextView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, and before the value text view is searched, so a
      // root that is not a ConstraintLayout throws ClassCastException even if that text view is
      // also absent.
      ConstraintLayout listItemNameValueRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.list_item_name_value_value_text_view;
      TextView listItemNameValueValueTextView = rootView.findViewById(id);
      if (listItemNameValueValueTextView == null) {
        break missingId;
      }

      return new ListItemNameValueBinding((ConstraintLayout) rootView, imageView2,
          listItemNameValueNameTextView, listItemNameValueRootConstraintLayout,
          listItemNameValueValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
