/*
 * Wraps the commissions_lists_table_header layout, a LinearLayout root with five header cells
 * (date, id, partner, priority, VdNum), each a LinearLayout holding an ImageView and a TextView.
 * inflate builds the tree and passes its root to bind, which resolves all fifteen children by ID
 * in a fixed order. bind returns a binding only when every one exists, and otherwise throws with
 * the name of the first ID not found. All references are final, so a binding keeps pointing at the
 * views it was built from.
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

public final class CommissionsListsTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in groups of three per cell: the cell container, then its ImageView, then its
   * TextView, matching the order the constructor and bind use.
   */
  @NonNull
  public final LinearLayout headerDate;

  @NonNull
  public final ImageView headerDateImage;

  @NonNull
  public final TextView headerDateTextView;

  @NonNull
  public final LinearLayout headerId;

  @NonNull
  public final ImageView headerIdImage;

  @NonNull
  public final TextView headerIdTextView;

  @NonNull
  public final LinearLayout headerPartner;

  @NonNull
  public final ImageView headerPartnerImage;

  @NonNull
  public final TextView headerPartnerTextView;

  @NonNull
  public final LinearLayout headerPriority;

  @NonNull
  public final ImageView headerPriorityImage;

  @NonNull
  public final TextView headerPriorityTextView;

  @NonNull
  public final LinearLayout headerVdNum;

  @NonNull
  public final ImageView headerVdNumImage;

  @NonNull
  public final TextView headerVdNumTextView;

  private CommissionsListsTableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerDate, @NonNull ImageView headerDateImage,
      @NonNull TextView headerDateTextView, @NonNull LinearLayout headerId,
      @NonNull ImageView headerIdImage, @NonNull TextView headerIdTextView,
      @NonNull LinearLayout headerPartner, @NonNull ImageView headerPartnerImage,
      @NonNull TextView headerPartnerTextView, @NonNull LinearLayout headerPriority,
      @NonNull ImageView headerPriorityImage, @NonNull TextView headerPriorityTextView,
      @NonNull LinearLayout headerVdNum, @NonNull ImageView headerVdNumImage,
      @NonNull TextView headerVdNumTextView) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.headerDateImage = headerDateImage;
    this.headerDateTextView = headerDateTextView;
    this.headerId = headerId;
    this.headerIdImage = headerIdImage;
    this.headerIdTextView = headerIdTextView;
    this.headerPartner = headerPartner;
    this.headerPartnerImage = headerPartnerImage;
    this.headerPartnerTextView = headerPartnerTextView;
    this.headerPriority = headerPriority;
    this.headerPriorityImage = headerPriorityImage;
    this.headerPriorityTextView = headerPriorityTextView;
    this.headerVdNum = headerVdNum;
    this.headerVdNumImage = headerVdNumImage;
    this.headerVdNumTextView = headerVdNumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionsListsTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from its layout_
    // attributes; the three-argument form supplies a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionsListsTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToParent is forced to false so inflate
    // returns the header root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.commissions_lists_table_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionsListsTableHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run cell by cell, container before image before text, so if both headerId and
    // headerPartnerImage were absent the exception would name headerId, since the first null
    // breaks out and skips every later check.
    missingId: {
      id = R.id.headerDate;
      LinearLayout headerDate = rootView.findViewById(id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.headerDateImage;
      ImageView headerDateImage = rootView.findViewById(id);
      if (headerDateImage == null) {
        break missingId;
      }

      id = R.id.headerDateTextView;
      TextView headerDateTextView = rootView.findViewById(id);
      if (headerDateTextView == null) {
        break missingId;
      }

      id = R.id.headerId;
      LinearLayout headerId = rootView.findViewById(id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.headerIdImage;
      ImageView headerIdImage = rootView.findViewById(id);
      if (headerIdImage == null) {
        break missingId;
      }

      id = R.id.headerIdTextView;
      TextView headerIdTextView = rootView.findViewById(id);
      if (headerIdTextView == null) {
        break missingId;
      }

      id = R.id.headerPartner;
      LinearLayout headerPartner = rootView.findViewById(id);
      if (headerPartner == null) {
        break missingId;
      }

      id = R.id.headerPartnerImage;
      ImageView headerPartnerImage = rootView.findViewById(id);
      if (headerPartnerImage == null) {
        break missingId;
      }

      id = R.id.headerPartnerTextView;
      TextView headerPartnerTextView = rootView.findViewById(id);
      if (headerPartnerTextView == null) {
        break missingId;
      }

      id = R.id.headerPriority;
      LinearLayout headerPriority = rootView.findViewById(id);
      if (headerPriority == null) {
        break missingId;
      }

      id = R.id.headerPriorityImage;
      ImageView headerPriorityImage = rootView.findViewById(id);
      if (headerPriorityImage == null) {
        break missingId;
      }

      id = R.id.headerPriorityTextView;
      TextView headerPriorityTextView = rootView.findViewById(id);
      if (headerPriorityTextView == null) {
        break missingId;
      }

      id = R.id.headerVdNum;
      LinearLayout headerVdNum = rootView.findViewById(id);
      if (headerVdNum == null) {
        break missingId;
      }

      id = R.id.headerVdNumImage;
      ImageView headerVdNumImage = rootView.findViewById(id);
      if (headerVdNumImage == null) {
        break missingId;
      }

      id = R.id.headerVdNumTextView;
      TextView headerVdNumTextView = rootView.findViewById(id);
      if (headerVdNumTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException even though all fifteen IDs were found.
      return new CommissionsListsTableHeaderBinding((LinearLayout) rootView, headerDate,
          headerDateImage, headerDateTextView, headerId, headerIdImage, headerIdTextView,
          headerPartner, headerPartnerImage, headerPartnerTextView, headerPriority,
          headerPriorityImage, headerPriorityTextView, headerVdNum, headerVdNumImage,
          headerVdNumTextView);
    }
    // id is the last ID assigned before the break, the one whose lookup returned null;
    // getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, an unchecked exception, so callers of bind and
    // inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
