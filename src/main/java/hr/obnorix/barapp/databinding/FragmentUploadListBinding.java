/*
 * Binds the views of the fragment_upload_list layout, whose root must be a LinearLayout, to typed
 * fields. inflate builds the layout and passes its root to bind. bind looks up eight child views
 * by id in order and builds the binding only when all of them are found. A missing view makes bind
 * throw a NullPointerException naming the first absent id; the root is cast only after every
 * lookup has succeeded.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Exposes each required view as a public final field. The constructor is private, so bind is the
 * only way to create an instance.
 */
public final class FragmentUploadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDocumentsText;

  @NonNull
  public final ScrollView uploadActionsScrollView;

  @NonNull
  public final RecyclerView uploadDocumentsRecyclerView;

  @NonNull
  public final LinearLayout uploadFragmentButtonsLayout;

  @NonNull
  public final Button uploadFragmentCancelButton;

  @NonNull
  public final ImageView uploadFragmentIcon;

  @NonNull
  public final TextView uploadFragmentTitleText;

  @NonNull
  public final AVLoadingIndicatorView uploadListLoadingBar;

  private FragmentUploadListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noDocumentsText, @NonNull ScrollView uploadActionsScrollView,
      @NonNull RecyclerView uploadDocumentsRecyclerView,
      @NonNull LinearLayout uploadFragmentButtonsLayout,
      @NonNull Button uploadFragmentCancelButton, @NonNull ImageView uploadFragmentIcon,
      @NonNull TextView uploadFragmentTitleText,
      @NonNull AVLoadingIndicatorView uploadListLoadingBar) {
    this.rootView = rootView;
    this.noDocumentsText = noDocumentsText;
    this.uploadActionsScrollView = uploadActionsScrollView;
    this.uploadDocumentsRecyclerView = uploadDocumentsRecyclerView;
    this.uploadFragmentButtonsLayout = uploadFragmentButtonsLayout;
    this.uploadFragmentCancelButton = uploadFragmentCancelButton;
    this.uploadFragmentIcon = uploadFragmentIcon;
    this.uploadFragmentTitleText = uploadFragmentTitleText;
    this.uploadListLoadingBar = uploadListLoadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true flag calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared. If the first two views exist but
    // uploadDocumentsRecyclerView does not, the search breaks with id set to
    // R.id.uploadDocumentsRecyclerView, and the later five views are never searched.
    missingId: {
      id = R.id.noDocumentsText;
      TextView noDocumentsText = rootView.findViewById(id);
      if (noDocumentsText == null) {
        break missingId;
      }

      id = R.id.uploadActionsScrollView;
      ScrollView uploadActionsScrollView = rootView.findViewById(id);
      if (uploadActionsScrollView == null) {
        break missingId;
      }

      id = R.id.uploadDocumentsRecyclerView;
      RecyclerView uploadDocumentsRecyclerView = rootView.findViewById(id);
      if (uploadDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.uploadFragmentButtonsLayout;
      LinearLayout uploadFragmentButtonsLayout = rootView.findViewById(id);
      if (uploadFragmentButtonsLayout == null) {
        break missingId;
      }

      id = R.id.uploadFragmentCancelButton;
      Button uploadFragmentCancelButton = rootView.findViewById(id);
      if (uploadFragmentCancelButton == null) {
        break missingId;
      }

      id = R.id.uploadFragmentIcon;
      ImageView uploadFragmentIcon = rootView.findViewById(id);
      if (uploadFragmentIcon == null) {
        break missingId;
      }

      id = R.id.uploadFragmentTitleText;
      TextView uploadFragmentTitleText = rootView.findViewById(id);
      if (uploadFragmentTitleText == null) {
        break missingId;
      }

      id = R.id.uploadListLoadingBar;
      // The indicator's class comes from an external library but is found like any other view; a
      // view with this id of another class fails the assignment with a ClassCastException.
      AVLoadingIndicatorView uploadListLoadingBar = rootView.findViewById(id);
      if (uploadListLoadingBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes all eight
      // lookups and then fails with a ClassCastException.
      return new FragmentUploadListBinding((LinearLayout) rootView, noDocumentsText,
          uploadActionsScrollView, uploadDocumentsRecyclerView, uploadFragmentButtonsLayout,
          uploadFragmentCancelButton, uploadFragmentIcon, uploadFragmentTitleText,
          uploadListLoadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id at which the lookups stopped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
