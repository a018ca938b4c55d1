/*
 * Holds typed references to the views of the media attachments screen layout, so each is looked up
 * by id once instead of on every use. The inflate methods build the view tree from
 * R.layout.activity_media_attachments and hand its root to bind. bind looks up each required view
 * in a fixed order and throws on the first one it cannot find; otherwise it passes all of them to
 * the private constructor. The root of the layout must be a CoordinatorLayout, since bind casts it
 * to that type.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Every field is final and set once by the constructor, and bind is the only code that calls the
 * constructor, so an instance always holds all eleven views.
 */
public final class ActivityMediaAttachmentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as CoordinatorLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addFromGalleryAttachmentFab;

  @NonNull
  public final FloatingActionButton addImageAttachmentFab;

  @NonNull
  public final FloatingActionButton addVideoAttachmentFab;

  @NonNull
  public final BottomAppBar mediaAttachmentActionBar;

  @NonNull
  public final FloatingActionButton mediaAttachmentAnimatedFab;

  @NonNull
  public final ImageButton mediaAttachmentCancelButton;

  @NonNull
  public final ImageButton mediaAttachmentDeleteSelectedButton;

  @NonNull
  public final AVLoadingIndicatorView mediaAttachmentLoadingBar;

  @NonNull
  public final ImageButton mediaAttachmentSelectAllButton;

  @NonNull
  public final RecyclerView mediaAttachmentsRecyclerView;

  @NonNull
  public final LinearLayout test;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument
   * against null.
   */
  private ActivityMediaAttachmentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addFromGalleryAttachmentFab,
      @NonNull FloatingActionButton addImageAttachmentFab,
      @NonNull FloatingActionButton addVideoAttachmentFab,
      @NonNull BottomAppBar mediaAttachmentActionBar,
      @NonNull FloatingActionButton mediaAttachmentAnimatedFab,
      @NonNull ImageButton mediaAttachmentCancelButton,
      @NonNull ImageButton mediaAttachmentDeleteSelectedButton,
      @NonNull AVLoadingIndicatorView mediaAttachmentLoadingBar,
      @NonNull ImageButton mediaAttachmentSelectAllButton,
      @NonNull RecyclerView mediaAttachmentsRecyclerView, @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.addFromGalleryAttachmentFab = addFromGalleryAttachmentFab;
    this.addImageAttachmentFab = addImageAttachmentFab;
    this.addVideoAttachmentFab = addVideoAttachmentFab;
    this.mediaAttachmentActionBar = mediaAttachmentActionBar;
    this.mediaAttachmentAnimatedFab = mediaAttachmentAnimatedFab;
    this.mediaAttachmentCancelButton = mediaAttachmentCancelButton;
    this.mediaAttachmentDeleteSelectedButton = mediaAttachmentDeleteSelectedButton;
    this.mediaAttachmentLoadingBar = mediaAttachmentLoadingBar;
    this.mediaAttachmentSelectAllButton = mediaAttachmentSelectAllButton;
    this.mediaAttachmentsRecyclerView = mediaAttachmentsRecyclerView;
    this.test = test;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view on every call: the one inflate produced, or the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMediaAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root element's layout_* attributes,
    // because there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's LayoutParams; with attachToRoot true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_media_attachments, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityMediaAttachmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each findViewById searches the whole subtree under rootView, not only its direct children.
    // For example, if the loading bar is absent, id still holds R.id.mediaAttachmentLoadingBar
    // when the block is left, and the checks after it never run.
    missingId: {
      id = R.id.addFromGalleryAttachmentFab;
      FloatingActionButton addFromGalleryAttachmentFab = rootView.findViewById(id);
      if (addFromGalleryAttachmentFab == null) {
        break missingId;
      }

      id = R.id.addImageAttachmentFab;
      FloatingActionButton addImageAttachmentFab = rootView.findViewById(id);
      if (addImageAttachmentFab == null) {
        break missingId;
      }

      id = R.id.addVideoAttachmentFab;
      FloatingActionButton addVideoAttachmentFab = rootView.findViewById(id);
      if (addVideoAttachmentFab == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentActionBar;
      BottomAppBar mediaAttachmentActionBar = rootView.findViewById(id);
      if (mediaAttachmentActionBar == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentAnimatedFab;
      FloatingActionButton mediaAttachmentAnimatedFab = rootView.findViewById(id);
      if (mediaAttachmentAnimatedFab == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentCancelButton;
      ImageButton mediaAttachmentCancelButton = rootView.findViewById(id);
      if (mediaAttachmentCancelButton == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentDeleteSelectedButton;
      ImageButton mediaAttachmentDeleteSelectedButton = rootView.findViewById(id);
      if (mediaAttachmentDeleteSelectedButton == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentLoadingBar;
      AVLoadingIndicatorView mediaAttachmentLoadingBar = rootView.findViewById(id);
      if (mediaAttachmentLoadingBar == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentSelectAllButton;
      ImageButton mediaAttachmentSelectAllButton = rootView.findViewById(id);
      if (mediaAttachmentSelectAllButton == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentsRecyclerView;
      RecyclerView mediaAttachmentsRecyclerView = rootView.findViewById(id);
      if (mediaAttachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the cast throws ClassCastException
      // if the root is some other view type.
      return new ActivityMediaAttachmentsBinding((CoordinatorLayout) rootView,
          addFromGalleryAttachmentFab, addImageAttachmentFab, addVideoAttachmentFab,
          mediaAttachmentActionBar, mediaAttachmentAnimatedFab, mediaAttachmentCancelButton,
          mediaAttachmentDeleteSelectedButton, mediaAttachmentLoadingBar,
          mediaAttachmentSelectAllButton, mediaAttachmentsRecyclerView, test);
    }
    // Since each break directly follows its id assignment, id names exactly the missing view;
    // getResourceName turns it into a readable "package:type/name" string and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, with the resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
