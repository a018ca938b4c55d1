/*
 * Binds the media_attachment_recycler_view layout, a RelativeLayout root holding a thumbnail
 * image, a check image and a frame layout, to final typed references. inflate builds the tree and
 * passes it to bind, which finds the three children by ID, takes the root itself as the fourth
 * reference, and throws naming the first child that is absent.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class MediaAttachmentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mediaAttachmentThumbnail;

  @NonNull
  public final ImageView mediaAttachmentThumbnailCheck;

  @NonNull
  public final FrameLayout mediaAttachmentThumbnailFrameLayout;

  @NonNull
  public final RelativeLayout mediaAttachmentsThumbnailRelativeLayout;

  private MediaAttachmentRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mediaAttachmentThumbnail,
      @NonNull ImageView mediaAttachmentThumbnailCheck,
      @NonNull FrameLayout mediaAttachmentThumbnailFrameLayout,
      @NonNull RelativeLayout mediaAttachmentsThumbnailRelativeLayout) {
    this.rootView = rootView;
    this.mediaAttachmentThumbnail = mediaAttachmentThumbnail;
    this.mediaAttachmentThumbnailCheck = mediaAttachmentThumbnailCheck;
    this.mediaAttachmentThumbnailFrameLayout = mediaAttachmentThumbnailFrameLayout;
    this.mediaAttachmentsThumbnailRelativeLayout = mediaAttachmentsThumbnailRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAttachmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAttachmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_attachment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // If the thumbnail is found but the check image is not, the block breaks with id still set to
    // mediaAttachmentThumbnailCheck, and the frame layout is never searched.
    missingId: {
      id = R.id.mediaAttachmentThumbnail;
      ImageView mediaAttachmentThumbnail = rootView.findViewById(id);
      if (mediaAttachmentThumbnail == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentThumbnailCheck;
      ImageView mediaAttachmentThumbnailCheck = rootView.findViewById(id);
      if (mediaAttachmentThumbnailCheck == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentThumbnailFrameLayout;
      FrameLayout mediaAttachmentThumbnailFrameLayout = rootView.findViewById(id);
      if (mediaAttachmentThumbnailFrameLayout == null) {
        break missingId;
      }

      // The root is used as is rather than found by ID, so it is never reported missing; a root of
      // another type throws ClassCastException here.
      RelativeLayout mediaAttachmentsThumbnailRelativeLayout = (RelativeLayout) rootView;

      return new MediaAttachmentRecyclerViewBinding((RelativeLayout) rootView,
          mediaAttachmentThumbnail, mediaAttachmentThumbnailCheck,
          mediaAttachmentThumbnailFrameLayout, mediaAttachmentsThumbnailRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
