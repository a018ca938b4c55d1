/*
 * Binds the layout scanning_list_sort_row, whose root is a LinearLayout, to twelve child views.
 * They come as four groups, headerCode, headerName, headerQuantity and headerRbr, and each group
 * has a LinearLayout plus an ImageView and a TextView named after it. Both inflate overloads end
 * in bind, which looks up the twelve views in a fixed order. It throws on the first ID it cannot
 * resolve. Otherwise it builds an instance whose public fields are final and set once.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ScanningListSortRowBinding implements ViewBinding {
  /**
   * The layout's root; it is not among the twelve looked-up fields and is only reachable through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID like the others, so it may be any LinearLayout in the tree, not necessarily a
   * direct child of the root.
   */
  @NonNull
  public final LinearLayout headerCode;

  @NonNull
  public final ImageView headerCodeImage;

  @NonNull
  public final TextView headerCodeTextView;

  @NonNull
  public final LinearLayout headerName;

  @NonNull
  public final ImageView headerNameImage;

  @NonNull
  public final TextView headerNameTextView;

  @NonNull
  public final LinearLayout headerQuantity;

  @NonNull
  public final ImageView headerQuantityImage;

  @NonNull
  public final TextView headerQuantityTextView;

  @NonNull
  public final LinearLayout headerRbr;

  @NonNull
  public final ImageView headerRbrImage;

  @NonNull
  public final TextView headerRbrTextView;

  /**
   * Private; bind is its only caller and reaches it only after all twelve lookups are non-null.
   */
  private ScanningListSortRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerCode, @NonNull ImageView headerCodeImage,
      @NonNull TextView headerCodeTextView, @NonNull LinearLayout headerName,
      @NonNull ImageView headerNameImage, @NonNull TextView headerNameTextView,
      @NonNull LinearLayout headerQuantity, @NonNull ImageView headerQuantityImage,
      @NonNull TextView headerQuantityTextView, @NonNull LinearLayout headerRbr,
      @NonNull ImageView headerRbrImage, @NonNull TextView headerRbrTextView) {
    this.rootView = rootView;
    this.headerCode = headerCode;
    this.headerCodeImage = headerCodeImage;
    this.headerCodeTextView = headerCodeTextView;
    this.headerName = headerName;
    this.headerNameImage = headerNameImage;
    this.headerNameTextView = headerNameTextView;
    this.headerQuantity = headerQuantity;
    this.headerQuantityImage = headerQuantityImage;
    this.headerQuantityTextView = headerQuantityTextView;
    this.headerRbr = headerRbr;
    this.headerRbrImage = headerRbrImage;
    this.headerRbrTextView = headerRbrTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, which matches the cast bind performs on it.
    return rootView;
  }

  @NonNull
  public static ScanningListSortRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is inflated without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningListSortRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root rather than the
    // parent; attaching is done by addView afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scanning_list_sort_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningListSortRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run group by group, each LinearLayout followed by its ImageView and then its
      // TextView; the first null stops the sequence, so later views are never searched.
      id = R.id.headerCode;
      LinearLayout headerCode = rootView.findViewById(id);
      if (headerCode == null) {
        break missingId;
      }

      id = R.id.headerCodeImage;
      // The generic findViewById result is cast on assignment, so a non-ImageView carrying this ID
      // throws ClassCastException rather than reaching the null check.
      ImageView headerCodeImage = rootView.findViewById(id);
      if (headerCodeImage == null) {
        break missingId;
      }

      id = R.id.headerCodeTextView;
      TextView headerCodeTextView = rootView.findViewById(id);
      if (headerCodeTextView == null) {
        break missingId;
      }

      id = R.id.headerName;
      LinearLayout headerName = rootView.findViewById(id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.headerNameImage;
      ImageView headerNameImage = rootView.findViewById(id);
      if (headerNameImage == null) {
        break missingId;
      }

      id = R.id.headerNameTextView;
      TextView headerNameTextView = rootView.findViewById(id);
      if (headerNameTextView == null) {
        break missingId;
      }

      id = R.id.headerQuantity;
      LinearLayout headerQuantity = rootView.findViewById(id);
      if (headerQuantity == null) {
        break missingId;
      }

      id = R.id.headerQuantityImage;
      ImageView headerQuantityImage = rootView.findViewById(id);
      if (headerQuantityImage == null) {
        break missingId;
      }

      id = R.id.headerQuantityTextView;
      TextView headerQuantityTextView = rootView.findViewById(id);
      if (headerQuantityTextView == null) {
        break missingId;
      }

      id = R.id.headerRbr;
      LinearLayout headerRbr = rootView.findViewById(id);
      if (headerRbr == null) {
        break missingId;
      }

      id = R.id.headerRbrImage;
      ImageView headerRbrImage = rootView.findViewById(id);
      if (headerRbrImage == null) {
        break missingId;
      }

      id = R.id.headerRbrTextView;
      TextView headerRbrTextView = rootView.findViewById(id);
      if (headerRbrTextView == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups have passed, so a wrong root type is reported
      // only when no view is missing.
      return new ScanningListSortRowBinding((LinearLayout) rootView, headerCode, headerCodeImage,
          headerCodeTextView, headerName, headerNameImage, headerNameTextView, headerQuantity,
          headerQuantityImage, headerQuantityTextView, headerRbr, headerRbrImage, headerRbrTextView);
    }
    // Example: if headerQuantityImage is absent, the seven lookups before it succeed, id is left
    // at that ID, and the message ends with a name of the form package:id/headerQuantityImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
