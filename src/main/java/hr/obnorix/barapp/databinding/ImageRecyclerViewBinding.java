/*
 * Binds the image_recycler_view layout, whose LinearLayout root contains one ImageView that is
 * found by id. bind looks up that image and throws a NullPointerException naming it if it is
 * absent. Otherwise it exposes the root twice: through getRoot and through
 * imageRecyclerViewLinearLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ImageRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRecyclerViewImage;

  /**
   * Filled with the root view itself rather than with a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout imageRecyclerViewLinearLayout;

  private ImageRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRecyclerViewImage,
      @NonNull LinearLayout imageRecyclerViewLinearLayout) {
    this.rootView = rootView;
    this.imageRecyclerViewImage = imageRecyclerViewImage;
    this.imageRecyclerViewLinearLayout = imageRecyclerViewLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ImageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail here; on a miss, id still names it for the error message.
      id = R.id.imageRecyclerViewImage;
      ImageView imageRecyclerViewImage = rootView.findViewById(id);
      if (imageRecyclerViewImage == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout imageRecyclerViewLinearLayout = (LinearLayout) rootView;

      return new ImageRecyclerViewBinding((LinearLayout) rootView, imageRecyclerViewImage,
          imageRecyclerViewLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
