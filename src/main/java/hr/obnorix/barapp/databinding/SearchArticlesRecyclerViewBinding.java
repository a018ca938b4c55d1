/*
 * Binds the card layout search_articles_recycler_view to four public fields. Three are TextViews
 * looked up by ID, and the fourth is the root card itself. Both inflate overloads end in bind,
 * which casts the root first, then resolves the three IDs in order. It throws on the first one
 * missing; otherwise it builds an instance whose fields never change.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

public final class SearchArticlesRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final MaterialCardView searchArticlesCardView;

  @NonNull
  public final TextView searchArticlesViewCodes;

  @NonNull
  public final TextView searchArticlesViewName;

  @NonNull
  public final TextView textView;

  /**
   * Private; only bind reaches it, after all three lookups are non-null.
   */
  private SearchArticlesRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView searchArticlesCardView, @NonNull TextView searchArticlesViewCodes,
      @NonNull TextView searchArticlesViewName, @NonNull TextView textView) {
    this.rootView = rootView;
    this.searchArticlesCardView = searchArticlesCardView;
    this.searchArticlesViewCodes = searchArticlesViewCodes;
    this.searchArticlesViewName = searchArticlesViewName;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArticlesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArticlesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the card itself; attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_articles_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArticlesRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups, the cast comes first, so a root that is not a MaterialCardView
      // throws ClassCastException before any ID is checked.
      MaterialCardView searchArticlesCardView = (MaterialCardView) rootView;

      id = R.id.searchArticlesViewCodes;
      TextView searchArticlesViewCodes = rootView.findViewById(id);
      if (searchArticlesViewCodes == null) {
        break missingId;
      }

      id = R.id.searchArticlesViewName;
      TextView searchArticlesViewName = rootView.findViewById(id);
      if (searchArticlesViewName == null) {
        break missingId;
      }

      // Checked last, so if several views are missing, the error names whichever of the three
      // comes first in this order.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new SearchArticlesRecyclerViewBinding((MaterialCardView) rootView,
          searchArticlesCardView, searchArticlesViewCodes, searchArticlesViewName, textView);
    }
    // Example: if searchArticlesViewName is absent, id holds its ID and the message ends with a
    // name of the form package:id/searchArticlesViewName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
