/*
 * Binds the views of the upload_document_recycler_view layout to typed final fields, so callers
 * reach each view without looking it up themselves. inflate builds the view tree from that layout,
 * optionally attaches it to a parent, and hands the root to bind. bind finds each required ID
 * under the root and stops with a NullPointerException naming the first ID it cannot find. If
 * every view is found, bind builds the instance through the private constructor. The root must
 * itself be a FrameLayout, and that one object is returned by getRoot and also stored as
 * uploadDocumentFrameLayout.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

/**
 * Instances only hold view references and keep no other state, so one instance stays valid for as
 * long as its view tree is in use.
 */
public final class UploadDocumentRecyclerViewBinding implements ViewBinding {
  /**
   * Same object as uploadDocumentFrameLayout, because bind passes the cast rootView for both
   * parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every view field is final and set once in the constructor, and none is null, because bind
   * checks each lookup before it constructs the instance.
   */
  @NonNull
  public final TextView documentComment1;

  @NonNull
  public final TextView documentComment2;

  @NonNull
  public final TextView documentComment3;

  @NonNull
  public final TextView documentDate;

  @NonNull
  public final TextView documentDeliveryDate;

  @NonNull
  public final TextView documentID;

  @NonNull
  public final TextView documentNum;

  @NonNull
  public final TextView documentOrder;

  @NonNull
  public final TextView documentOrig;

  @NonNull
  public final TextView documentPartner;

  @NonNull
  public final TextView documentPriority;

  @NonNull
  public final TextView documentReceivingMT;

  @NonNull
  public final TextView documentResidence;

  @NonNull
  public final TextView documentVD;

  @NonNull
  public final LinearLayout layoutComment1;

  @NonNull
  public final LinearLayout layoutComment2;

  @NonNull
  public final LinearLayout layoutComment3;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDeliveryDate;

  @NonNull
  public final LinearLayout layoutID;

  @NonNull
  public final LinearLayout layoutNum;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutOrig;

  @NonNull
  public final LinearLayout layoutPartner;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final LinearLayout layoutReceivingMT;

  @NonNull
  public final LinearLayout layoutResidence;

  @NonNull
  public final LinearLayout layoutVD;

  @NonNull
  public final CheckBox selectDocumentCheckBox;

  @NonNull
  public final MaterialCardView uploadDocumentCardView;

  @NonNull
  public final ConstraintLayout uploadDocumentConstraintLayout;

  @NonNull
  public final FrameLayout uploadDocumentFrameLayout;

  /**
   * Private so that bind is the only way to build an instance, which makes sure every argument has
   * already passed its null check.
   */
  private UploadDocumentRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView documentComment1, @NonNull TextView documentComment2,
      @NonNull TextView documentComment3, @NonNull TextView documentDate,
      @NonNull TextView documentDeliveryDate, @NonNull TextView documentID,
      @NonNull TextView documentNum, @NonNull TextView documentOrder,
      @NonNull TextView documentOrig, @NonNull TextView documentPartner,
      @NonNull TextView documentPriority, @NonNull TextView documentReceivingMT,
      @NonNull TextView documentResidence, @NonNull TextView documentVD,
      @NonNull LinearLayout layoutComment1, @NonNull LinearLayout layoutComment2,
      @NonNull LinearLayout layoutComment3, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutDeliveryDate, @NonNull LinearLayout layoutID,
      @NonNull LinearLayout layoutNum, @NonNull LinearLayout layoutOrder,
      @NonNull LinearLayout layoutOrig, @NonNull LinearLayout layoutPartner,
      @NonNull LinearLayout layoutPriority, @NonNull LinearLayout layoutReceivingMT,
      @NonNull LinearLayout layoutResidence, @NonNull LinearLayout layoutVD,
      @NonNull CheckBox selectDocumentCheckBox, @NonNull MaterialCardView uploadDocumentCardView,
      @NonNull ConstraintLayout uploadDocumentConstraintLayout,
      @NonNull FrameLayout uploadDocumentFrameLayout) {
    this.rootView = rootView;
    this.documentComment1 = documentComment1;
    this.documentComment2 = documentComment2;
    this.documentComment3 = documentComment3;
    this.documentDate = documentDate;
    this.documentDeliveryDate = documentDeliveryDate;
    this.documentID = documentID;
    this.documentNum = documentNum;
    this.documentOrder = documentOrder;
    this.documentOrig = documentOrig;
    this.documentPartner = documentPartner;
    this.documentPriority = documentPriority;
    this.documentReceivingMT = documentReceivingMT;
    this.documentResidence = documentResidence;
    this.documentVD = documentVD;
    this.layoutComment1 = layoutComment1;
    this.layoutComment2 = layoutComment2;
    this.layoutComment3 = layoutComment3;
    this.layoutDate = layoutDate;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.layoutID = layoutID;
    this.layoutNum = layoutNum;
    this.layoutOrder = layoutOrder;
    this.layoutOrig = layoutOrig;
    this.layoutPartner = layoutPartner;
    this.layoutPriority = layoutPriority;
    this.layoutReceivingMT = layoutReceivingMT;
    this.layoutResidence = layoutResidence;
    this.layoutVD = layoutVD;
    this.selectDocumentCheckBox = selectDocumentCheckBox;
    this.uploadDocumentCardView = uploadDocumentCardView;
    this.uploadDocumentConstraintLayout = uploadDocumentConstraintLayout;
    this.uploadDocumentFrameLayout = uploadDocumentFrameLayout;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached, so
   * the caller must add it to a view hierarchy.
   */
  @NonNull
  public static UploadDocumentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters for the root even if attachToParent is
   * false.
   */
  @NonNull
  public static UploadDocumentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout's own root; with true,
    // LayoutInflater would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.upload_document_recycler_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so each ID may sit at any depth in
   * the layout.
   */
  @NonNull
  public static UploadDocumentRecyclerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and throw below.
    int id;
    // A break jumps to the end of this labelled block and skips the return, so only the throw
    // below runs; falling through to the return is the only success path.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed; if
      // several views are absent, the first one in this order is reported.
      id = R.id.documentComment1;
      TextView documentComment1 = rootView.findViewById(id);
      if (documentComment1 == null) {
        break missingId;
      }

      id = R.id.documentComment2;
      TextView documentComment2 = rootView.findViewById(id);
      if (documentComment2 == null) {
        break missingId;
      }

      id = R.id.documentComment3;
      TextView documentComment3 = rootView.findViewById(id);
      if (documentComment3 == null) {
        break missingId;
      }

      id = R.id.documentDate;
      TextView documentDate = rootView.findViewById(id);
      if (documentDate == null) {
        break missingId;
      }

      id = R.id.documentDeliveryDate;
      TextView documentDeliveryDate = rootView.findViewById(id);
      if (documentDeliveryDate == null) {
        break missingId;
      }

      id = R.id.documentID;
      TextView documentID = rootView.findViewById(id);
      if (documentID == null) {
        break missingId;
      }

      id = R.id.documentNum;
      TextView documentNum = rootView.findViewById(id);
      if (documentNum == null) {
        break missingId;
      }

      id = R.id.documentOrder;
      TextView documentOrder = rootView.findViewById(id);
      if (documentOrder == null) {
        break missingId;
      }

      id = R.id.documentOrig;
      TextView documentOrig = rootView.findViewById(id);
      if (documentOrig == null) {
        break missingId;
      }

      id = R.id.documentPartner;
      TextView documentPartner = rootView.findViewById(id);
      if (documentPartner == null) {
        break missingId;
      }

      id = R.id.documentPriority;
      TextView documentPriority = rootView.findViewById(id);
      if (documentPriority == null) {
        break missingId;
      }

      id = R.id.documentReceivingMT;
      TextView documentReceivingMT = rootView.findViewById(id);
      if (documentReceivingMT == null) {
        break missingId;
      }

      id = R.id.documentResidence;
      TextView documentResidence = rootView.findViewById(id);
      if (documentResidence == null) {
        break missingId;
      }

      id = R.id.documentVD;
      TextView documentVD = rootView.findViewById(id);
      if (documentVD == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the TextView lookups, so a layout that lacks both kinds of
      // view reports a TextView ID first.
      id = R.id.layoutComment1;
      LinearLayout layoutComment1 = rootView.findViewById(id);
      if (layoutComment1 == null) {
        break missingId;
      }

      id = R.id.layoutComment2;
      LinearLayout layoutComment2 = rootView.findViewById(id);
      if (layoutComment2 == null) {
        break missingId;
      }

      id = R.id.layoutComment3;
      LinearLayout layoutComment3 = rootView.findViewById(id);
      if (layoutComment3 == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryDate;
      LinearLayout layoutDeliveryDate = rootView.findViewById(id);
      if (layoutDeliveryDate == null) {
        break missingId;
      }

      id = R.id.layoutID;
      LinearLayout layoutID = rootView.findViewById(id);
      if (layoutID == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      LinearLayout layoutNum = rootView.findViewById(id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      LinearLayout layoutOrder = rootView.findViewById(id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layoutOrig;
      LinearLayout layoutOrig = rootView.findViewById(id);
      if (layoutOrig == null) {
        break missingId;
      }

      id = R.id.layoutPartner;
      LinearLayout layoutPartner = rootView.findViewById(id);
      if (layoutPartner == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = rootView.findViewById(id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutReceivingMT;
      LinearLayout layoutReceivingMT = rootView.findViewById(id);
      if (layoutReceivingMT == null) {
        break missingId;
      }

      id = R.id.layoutResidence;
      LinearLayout layoutResidence = rootView.findViewById(id);
      if (layoutResidence == null) {
        break missingId;
      }

      id = R.id.layoutVD;
      LinearLayout layoutVD = rootView.findViewById(id);
      if (layoutVD == null) {
        break missingId;
      }

      // The check box and the card view are looked up like the views above; a view present under
      // the ID but of a different class would fail on assignment rather than come back null.
      id = R.id.selectDocumentCheckBox;
      CheckBox selectDocumentCheckBox = rootView.findViewById(id);
      if (selectDocumentCheckBox == null) {
        break missingId;
      }

      id = R.id.uploadDocumentCardView;
      MaterialCardView uploadDocumentCardView = rootView.findViewById(id);
      if (uploadDocumentCardView == null) {
        break missingId;
      }

      id = R.id.uploadDocumentConstraintLayout;
      ConstraintLayout uploadDocumentConstraintLayout = rootView.findViewById(id);
      if (uploadDocumentConstraintLayout == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast directly, so a root that is not a FrameLayout
      // throws ClassCastException here before any NullPointerException.
      FrameLayout uploadDocumentFrameLayout = (FrameLayout) rootView;

      // rootView is passed twice, once as rootView and once as uploadDocumentFrameLayout, so both
      // fields refer to the same view.
      return new UploadDocumentRecyclerViewBinding((FrameLayout) rootView, documentComment1,
          documentComment2, documentComment3, documentDate, documentDeliveryDate, documentID,
          documentNum, documentOrder, documentOrig, documentPartner, documentPriority,
          documentReceivingMT, documentResidence, documentVD, layoutComment1, layoutComment2,
          layoutComment3, layoutDate, layoutDeliveryDate, layoutID, layoutNum, layoutOrder,
          layoutOrig, layoutPartner, layoutPriority, layoutReceivingMT, layoutResidence, layoutVD,
          selectDocumentCheckBox, uploadDocumentCardView, uploadDocumentConstraintLayout,
          uploadDocumentFrameLayout);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "hr.obnorix.barapp:id/documentVD", so the message names the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ends bind, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
