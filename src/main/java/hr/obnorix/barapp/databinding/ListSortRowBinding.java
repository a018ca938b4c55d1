/*
 * Wraps an inflated list_sort_row layout, which bind requires to have a LinearLayout root, with
 * typed references to twelve child views. The children fall into four groups by name prefix
 * (headerName, headerPartnerName, headerTimeCreated and headerTimeLastAdded), each with a
 * LinearLayout, an ImageView and a TextView. The inflate overloads create the tree and pass it to
 * bind, which looks up all twelve IDs in a fixed order and either builds the binding or throws
 * naming the first absent view. Every field is final, so one binding serves one view tree for its
 * whole life.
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

public final class ListSortRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerName;

  @NonNull
  public final ImageView headerNameImage;

  @NonNull
  public final TextView headerNameTextView;

  @NonNull
  public final LinearLayout headerPartnerName;

  @NonNull
  public final ImageView headerPartnerNameImage;

  @NonNull
  public final TextView headerPartnerNameTextView;

  @NonNull
  public final LinearLayout headerTimeCreated;

  @NonNull
  public final ImageView headerTimeCreatedImage;

  @NonNull
  public final TextView headerTimeCreatedTextView;

  @NonNull
  public final LinearLayout headerTimeLastAdded;

  @NonNull
  public final ImageView headerTimeLastAddedImage;

  @NonNull
  public final TextView headerTimeLastAddedTextView;

  private ListSortRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerName,
      @NonNull ImageView headerNameImage, @NonNull TextView headerNameTextView,
      @NonNull LinearLayout headerPartnerName, @NonNull ImageView headerPartnerNameImage,
      @NonNull TextView headerPartnerNameTextView, @NonNull LinearLayout headerTimeCreated,
      @NonNull ImageView headerTimeCreatedImage, @NonNull TextView headerTimeCreatedTextView,
      @NonNull LinearLayout headerTimeLastAdded, @NonNull ImageView headerTimeLastAddedImage,
      @NonNull TextView headerTimeLastAddedTextView) {
    this.rootView = rootView;
    this.headerName = headerName;
    this.headerNameImage = headerNameImage;
    this.headerNameTextView = headerNameTextView;
    this.headerPartnerName = headerPartnerName;
    this.headerPartnerNameImage = headerPartnerNameImage;
    this.headerPartnerNameTextView = headerPartnerNameTextView;
    this.headerTimeCreated = headerTimeCreated;
    this.headerTimeCreatedImage = headerTimeCreatedImage;
    this.headerTimeCreatedTextView = headerTimeCreatedTextView;
    this.headerTimeLastAdded = headerTimeLastAdded;
    this.headerTimeLastAddedImage = headerTimeLastAddedImage;
    this.headerTimeLastAddedTextView = headerTimeLastAddedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSortRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no parent-derived layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSortRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when true, the view is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_sort_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSortRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // Lookups run in field order, so only the first missing view is reported: if headerName were
    // found but both headerNameImage and headerTimeCreated were absent, the block breaks at
    // headerNameImage and the message names only that ID.
    missingId: {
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

      id = R.id.headerPartnerName;
      LinearLayout headerPartnerName = rootView.findViewById(id);
      if (headerPartnerName == null) {
        break missingId;
      }

      id = R.id.headerPartnerNameImage;
      ImageView headerPartnerNameImage = rootView.findViewById(id);
      if (headerPartnerNameImage == null) {
        break missingId;
      }

      id = R.id.headerPartnerNameTextView;
      TextView headerPartnerNameTextView = rootView.findViewById(id);
      if (headerPartnerNameTextView == null) {
        break missingId;
      }

      id = R.id.headerTimeCreated;
      LinearLayout headerTimeCreated = rootView.findViewById(id);
      if (headerTimeCreated == null) {
        break missingId;
      }

      id = R.id.headerTimeCreatedImage;
      ImageView headerTimeCreatedImage = rootView.findViewById(id);
      if (headerTimeCreatedImage == null) {
        break missingId;
      }

      id = R.id.headerTimeCreatedTextView;
      TextView headerTimeCreatedTextView = rootView.findViewById(id);
      if (headerTimeCreatedTextView == null) {
        break missingId;
      }

      id = R.id.headerTimeLastAdded;
      LinearLayout headerTimeLastAdded = rootView.findViewById(id);
      if (headerTimeLastAdded == null) {
        break missingId;
      }

      id = R.id.headerTimeLastAddedImage;
      ImageView headerTimeLastAddedImage = rootView.findViewById(id);
      if (headerTimeLastAddedImage == null) {
        break missingId;
      }

      id = R.id.headerTimeLastAddedTextView;
      TextView headerTimeLastAddedTextView = rootView.findViewById(id);
      if (headerTimeLastAddedTextView == null) {
        break missingId;
      }

      // The cast of the root runs only after all twelve lookups succeed, so a missing child is
      // reported before a wrong root type, which would throw ClassCastException.
      return new ListSortRowBinding((LinearLayout) rootView, headerName, headerNameImage,
          headerNameTextView, headerPartnerName, headerPartnerNameImage, headerPartnerNameTextView,
          headerTimeCreated, headerTimeCreatedImage, headerTimeCreatedTextView, headerTimeLastAdded,
          headerTimeLastAddedImage, headerTimeLastAddedTextView);
    }
    // getResourceName turns the numeric ID still held in id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries that resource name, e.g. ending in
    // headerTimeLastAddedTextView when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
