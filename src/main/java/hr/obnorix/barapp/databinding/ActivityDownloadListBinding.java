/*
 * Gives typed access to six views of the activity_download_list layout: a recycler view, a loading
 * indicator, a reload button, a filter-removal button with its frame, and a bottom action bar.
 * inflate creates the tree and passes its root to bind. bind looks up each ID in turn and throws a
 * NullPointerException naming the first one it cannot find, so a constructed object has all fields
 * set.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityDownloadListBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout; bind casts the incoming view to that class, so another root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadListBottomActionBar;

  @NonNull
  public final AVLoadingIndicatorView downloadListLoadingBar;

  @NonNull
  public final RecyclerView downloadListRecyclerView;

  @NonNull
  public final MaterialButton downloadListReloadButton;

  @NonNull
  public final Button downloadListRemoveFilterButton;

  @NonNull
  public final FrameLayout downloadListRemoveFilterButtonLayout;

  /**
   * Private, so callers obtain instances only through bind or inflate, never by passing views in
   * directly.
   */
  private ActivityDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadListBottomActionBar,
      @NonNull AVLoadingIndicatorView downloadListLoadingBar,
      @NonNull RecyclerView downloadListRecyclerView,
      @NonNull MaterialButton downloadListReloadButton,
      @NonNull Button downloadListRemoveFilterButton,
      @NonNull FrameLayout downloadListRemoveFilterButtonLayout) {
    this.rootView = rootView;
    this.downloadListBottomActionBar = downloadListBottomActionBar;
    this.downloadListLoadingBar = downloadListLoadingBar;
    this.downloadListRecyclerView = downloadListRecyclerView;
    this.downloadListReloadButton = downloadListReloadButton;
    this.downloadListRemoveFilterButton = downloadListRemoveFilterButton;
    this.downloadListRemoveFilterButtonLayout = downloadListRemoveFilterButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root; a non-null parent still
    // lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    // When attaching, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This layout has no includes, so every field is the looked-up view itself.
   */
  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed null check breaks out of this block and skips the return; id then holds the ID that
    // was not found.
    missingId: {
      id = R.id.downloadListBottomActionBar;
      ConstraintLayout downloadListBottomActionBar = rootView.findViewById(id);
      if (downloadListBottomActionBar == null) {
        break missingId;
      }

      id = R.id.downloadListLoadingBar;
      AVLoadingIndicatorView downloadListLoadingBar = rootView.findViewById(id);
      if (downloadListLoadingBar == null) {
        break missingId;
      }

      id = R.id.downloadListRecyclerView;
      RecyclerView downloadListRecyclerView = rootView.findViewById(id);
      if (downloadListRecyclerView == null) {
        break missingId;
      }

      id = R.id.downloadListReloadButton;
      MaterialButton downloadListReloadButton = rootView.findViewById(id);
      if (downloadListReloadButton == null) {
        break missingId;
      }

      id = R.id.downloadListRemoveFilterButton;
      Button downloadListRemoveFilterButton = rootView.findViewById(id);
      if (downloadListRemoveFilterButton == null) {
        break missingId;
      }

      id = R.id.downloadListRemoveFilterButtonLayout;
      FrameLayout downloadListRemoveFilterButtonLayout = rootView.findViewById(id);
      if (downloadListRemoveFilterButtonLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the arguments follow the constructor's
      // parameter order.
      return new ActivityDownloadListBinding((ConstraintLayout) rootView,
          downloadListBottomActionBar, downloadListLoadingBar, downloadListRecyclerView,
          downloadListReloadButton, downloadListRemoveFilterButton,
          downloadListRemoveFilterButtonLayout);
    }
    // For example, a missing reload button gives a message ending in
    // ":id/downloadListReloadButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
