/*
 * Wraps the download_list_recycler_view layout: a MaterialCardView holding a comment button, a
 * name text view and label/value text view pairs for date, device ID, Mt, Ps, Regal and user.
 * inflate builds the tree from the resource and hands it to bind. bind collects every child by ID
 * into final fields so callers can fill the texts without searching again. The card itself is kept
 * both as the private root and as the public downloadListCardView. An ID that is absent makes bind
 * throw a NullPointerException naming it, and no binding object is returned.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

public final class DownloadListRecyclerViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root: bind fills it with a cast of the root view, not with a lookup by
   * ID.
   */
  @NonNull
  public final MaterialCardView downloadListCardView;

  /**
   * The only clickable control among the children; all others are TextViews.
   */
  @NonNull
  public final ImageButton downloadListCommentButton;

  @NonNull
  public final TextView downloadListDateLabel;

  @NonNull
  public final TextView downloadListDateValue;

  @NonNull
  public final TextView downloadListDeviceIdLabel;

  @NonNull
  public final TextView downloadListDeviceIdValue;

  @NonNull
  public final TextView downloadListMtLabel;

  @NonNull
  public final TextView downloadListMtValue;

  @NonNull
  public final TextView downloadListNameTextView;

  @NonNull
  public final TextView downloadListPSValue;

  @NonNull
  public final TextView downloadListPsLabel;

  @NonNull
  public final TextView downloadListRegalLabel;

  @NonNull
  public final TextView downloadListRegalValue;

  @NonNull
  public final TextView downloadListUserLabel;

  @NonNull
  public final TextView downloadListUserValue;

  private DownloadListRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView downloadListCardView,
      @NonNull ImageButton downloadListCommentButton, @NonNull TextView downloadListDateLabel,
      @NonNull TextView downloadListDateValue, @NonNull TextView downloadListDeviceIdLabel,
      @NonNull TextView downloadListDeviceIdValue, @NonNull TextView downloadListMtLabel,
      @NonNull TextView downloadListMtValue, @NonNull TextView downloadListNameTextView,
      @NonNull TextView downloadListPSValue, @NonNull TextView downloadListPsLabel,
      @NonNull TextView downloadListRegalLabel, @NonNull TextView downloadListRegalValue,
      @NonNull TextView downloadListUserLabel, @NonNull TextView downloadListUserValue) {
    this.rootView = rootView;
    this.downloadListCardView = downloadListCardView;
    this.downloadListCommentButton = downloadListCommentButton;
    this.downloadListDateLabel = downloadListDateLabel;
    this.downloadListDateValue = downloadListDateValue;
    this.downloadListDeviceIdLabel = downloadListDeviceIdLabel;
    this.downloadListDeviceIdValue = downloadListDeviceIdValue;
    this.downloadListMtLabel = downloadListMtLabel;
    this.downloadListMtValue = downloadListMtValue;
    this.downloadListNameTextView = downloadListNameTextView;
    this.downloadListPSValue = downloadListPSValue;
    this.downloadListPsLabel = downloadListPsLabel;
    this.downloadListRegalLabel = downloadListRegalLabel;
    this.downloadListRegalValue = downloadListRegalValue;
    this.downloadListUserLabel = downloadListUserLabel;
    this.downloadListUserValue = downloadListUserValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the card gets no layout params from a parent
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so parent only supplies layout params; addView
    // below attaches the card when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.download_list_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadListRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every break below, so the exception code never reads it unassigned.
    missingId: {
      // Needs no lookup and cannot trigger the missing-ID exception; it throws ClassCastException
      // if the root is not a MaterialCardView, before any child is searched.
      MaterialCardView downloadListCardView = (MaterialCardView) rootView;

      // From here on, each lookup searches the card and its descendants; the first null stops the
      // chain with id holding the ID that failed.
      id = R.id.downloadListCommentButton;
      ImageButton downloadListCommentButton = rootView.findViewById(id);
      if (downloadListCommentButton == null) {
        break missingId;
      }

      id = R.id.downloadListDateLabel;
      TextView downloadListDateLabel = rootView.findViewById(id);
      if (downloadListDateLabel == null) {
        break missingId;
      }

      id = R.id.downloadListDateValue;
      TextView downloadListDateValue = rootView.findViewById(id);
      if (downloadListDateValue == null) {
        break missingId;
      }

      id = R.id.downloadListDeviceIdLabel;
      TextView downloadListDeviceIdLabel = rootView.findViewById(id);
      if (downloadListDeviceIdLabel == null) {
        break missingId;
      }

      id = R.id.downloadListDeviceIdValue;
      TextView downloadListDeviceIdValue = rootView.findViewById(id);
      if (downloadListDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.downloadListMtLabel;
      TextView downloadListMtLabel = rootView.findViewById(id);
      if (downloadListMtLabel == null) {
        break missingId;
      }

      id = R.id.downloadListMtValue;
      TextView downloadListMtValue = rootView.findViewById(id);
      if (downloadListMtValue == null) {
        break missingId;
      }

      id = R.id.downloadListNameTextView;
      TextView downloadListNameTextView = rootView.findViewById(id);
      if (downloadListNameTextView == null) {
        break missingId;
      }

      // Label and value are separate IDs, so a layout that has one without the other still fails
      // here.
      id = R.id.downloadListPSValue;
      TextView downloadListPSValue = rootView.findViewById(id);
      if (downloadListPSValue == null) {
        break missingId;
      }

      id = R.id.downloadListPsLabel;
      TextView downloadListPsLabel = rootView.findViewById(id);
      if (downloadListPsLabel == null) {
        break missingId;
      }

      id = R.id.downloadListRegalLabel;
      TextView downloadListRegalLabel = rootView.findViewById(id);
      if (downloadListRegalLabel == null) {
        break missingId;
      }

      id = R.id.downloadListRegalValue;
      TextView downloadListRegalValue = rootView.findViewById(id);
      if (downloadListRegalValue == null) {
        break missingId;
      }

      id = R.id.downloadListUserLabel;
      TextView downloadListUserLabel = rootView.findViewById(id);
      if (downloadListUserLabel == null) {
        break missingId;
      }

      id = R.id.downloadListUserValue;
      TextView downloadListUserValue = rootView.findViewById(id);
      if (downloadListUserValue == null) {
        break missingId;
      }

      // The root is cast again and passed twice, so rootView and downloadListCardView end up as
      // the same object.
      return new DownloadListRecyclerViewBinding((MaterialCardView) rootView, downloadListCardView,
          downloadListCommentButton, downloadListDateLabel, downloadListDateValue,
          downloadListDeviceIdLabel, downloadListDeviceIdValue, downloadListMtLabel,
          downloadListMtValue, downloadListNameTextView, downloadListPSValue, downloadListPsLabel,
          downloadListRegalLabel, downloadListRegalValue, downloadListUserLabel,
          downloadListUserValue);
    }
    // Only a break reaches this point; getResourceName turns the failing integer ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
