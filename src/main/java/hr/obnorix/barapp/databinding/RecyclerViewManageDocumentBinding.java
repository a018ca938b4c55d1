/*
 * Wraps the card layout recycler_view_manage_document and exposes its child views as typed,
 * non-null public fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up
 * fourteen children by ID in a fixed order. The first one it cannot find makes it throw before any
 * instance exists. Once construction succeeds, every field is set exactly once and never changes.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

/**
 * Instances come only from bind, through the private constructor, so holding one means every
 * lookup succeeded.
 */
public final class RecyclerViewManageDocumentBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object that bind also stores in
   * manageDocumentCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView manageDocumentAppFinalDocumentLabel;

  @NonNull
  public final TextView manageDocumentAppFinalDocumentTextView;

  @NonNull
  public final TextView manageDocumentAppOriginalDocumentLabel;

  @NonNull
  public final TextView manageDocumentAppOriginalDocumentTextView;

  /**
   * Not found by ID: bind fills it with the root view itself, cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView manageDocumentCardView;

  @NonNull
  public final ImageView manageDocumentCollapseImageView;

  @NonNull
  public final ImageButton manageDocumentCommentButton;

  @NonNull
  public final TextView manageDocumentDeviceIdUserDateLabel;

  @NonNull
  public final TextView manageDocumentDeviceIdUserDateTextView;

  @NonNull
  public final RecyclerView manageDocumentDocumentItemsRecyclerView;

  @NonNull
  public final TextView manageDocumentLocationLabel;

  @NonNull
  public final TextView manageDocumentLocationTextView;

  @NonNull
  public final TextView manageDocumentNameTextView;

  @NonNull
  public final TextView manageDocumentPartnerLabel;

  @NonNull
  public final TextView manageDocumentPartnerTextView;

  private RecyclerViewManageDocumentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView manageDocumentAppFinalDocumentLabel,
      @NonNull TextView manageDocumentAppFinalDocumentTextView,
      @NonNull TextView manageDocumentAppOriginalDocumentLabel,
      @NonNull TextView manageDocumentAppOriginalDocumentTextView,
      @NonNull MaterialCardView manageDocumentCardView,
      @NonNull ImageView manageDocumentCollapseImageView,
      @NonNull ImageButton manageDocumentCommentButton,
      @NonNull TextView manageDocumentDeviceIdUserDateLabel,
      @NonNull TextView manageDocumentDeviceIdUserDateTextView,
      @NonNull RecyclerView manageDocumentDocumentItemsRecyclerView,
      @NonNull TextView manageDocumentLocationLabel,
      @NonNull TextView manageDocumentLocationTextView, @NonNull TextView manageDocumentNameTextView,
      @NonNull TextView manageDocumentPartnerLabel, @NonNull TextView manageDocumentPartnerTextView) {
    this.rootView = rootView;
    this.manageDocumentAppFinalDocumentLabel = manageDocumentAppFinalDocumentLabel;
    this.manageDocumentAppFinalDocumentTextView = manageDocumentAppFinalDocumentTextView;
    this.manageDocumentAppOriginalDocumentLabel = manageDocumentAppOriginalDocumentLabel;
    this.manageDocumentAppOriginalDocumentTextView = manageDocumentAppOriginalDocumentTextView;
    this.manageDocumentCardView = manageDocumentCardView;
    this.manageDocumentCollapseImageView = manageDocumentCollapseImageView;
    this.manageDocumentCommentButton = manageDocumentCommentButton;
    this.manageDocumentDeviceIdUserDateLabel = manageDocumentDeviceIdUserDateLabel;
    this.manageDocumentDeviceIdUserDateTextView = manageDocumentDeviceIdUserDateTextView;
    this.manageDocumentDocumentItemsRecyclerView = manageDocumentDocumentItemsRecyclerView;
    this.manageDocumentLocationLabel = manageDocumentLocationLabel;
    this.manageDocumentLocationTextView = manageDocumentLocationTextView;
    this.manageDocumentNameTextView = manageDocumentNameTextView;
    this.manageDocumentPartnerLabel = manageDocumentPartnerLabel;
    this.manageDocumentPartnerTextView = manageDocumentPartnerTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that was inflated or passed to bind, typed as MaterialCardView rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static RecyclerViewManageDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params derived from a parent view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewManageDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // and bind needs the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.recycler_view_manage_document, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewManageDocumentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Any break leaves this block and skips the return, so control falls through to the throw that
    // follows it.
    missingId: {
      id = R.id.manage_document_app_final_document_label;
      // findViewById matches the root or any descendant; its generic result is cast on assignment,
      // so a view of another class under this ID throws ClassCastException instead of returning
      // null.
      TextView manageDocumentAppFinalDocumentLabel = rootView.findViewById(id);
      if (manageDocumentAppFinalDocumentLabel == null) {
        break missingId;
      }

      id = R.id.manage_document_app_final_document_text_view;
      TextView manageDocumentAppFinalDocumentTextView = rootView.findViewById(id);
      if (manageDocumentAppFinalDocumentTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_app_original_document_label;
      TextView manageDocumentAppOriginalDocumentLabel = rootView.findViewById(id);
      if (manageDocumentAppOriginalDocumentLabel == null) {
        break missingId;
      }

      id = R.id.manage_document_app_original_document_text_view;
      TextView manageDocumentAppOriginalDocumentTextView = rootView.findViewById(id);
      if (manageDocumentAppOriginalDocumentTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView; because the four lookups
      // above run first, a missing one of them is reported as a NullPointerException before this
      // cast is ever tried.
      MaterialCardView manageDocumentCardView = (MaterialCardView) rootView;

      id = R.id.manage_document_collapse_image_view;
      ImageView manageDocumentCollapseImageView = rootView.findViewById(id);
      if (manageDocumentCollapseImageView == null) {
        break missingId;
      }

      id = R.id.manage_document_comment_button;
      ImageButton manageDocumentCommentButton = rootView.findViewById(id);
      if (manageDocumentCommentButton == null) {
        break missingId;
      }

      id = R.id.manage_document_device_id_user_date_label;
      TextView manageDocumentDeviceIdUserDateLabel = rootView.findViewById(id);
      if (manageDocumentDeviceIdUserDateLabel == null) {
        break missingId;
      }

      id = R.id.manage_document_device_id_user_date_text_view;
      TextView manageDocumentDeviceIdUserDateTextView = rootView.findViewById(id);
      if (manageDocumentDeviceIdUserDateTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_document_items_recycler_view;
      RecyclerView manageDocumentDocumentItemsRecyclerView = rootView.findViewById(id);
      if (manageDocumentDocumentItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.manage_document_location_label;
      TextView manageDocumentLocationLabel = rootView.findViewById(id);
      if (manageDocumentLocationLabel == null) {
        break missingId;
      }

      id = R.id.manage_document_location_text_view;
      TextView manageDocumentLocationTextView = rootView.findViewById(id);
      if (manageDocumentLocationTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_name_text_view;
      TextView manageDocumentNameTextView = rootView.findViewById(id);
      if (manageDocumentNameTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_partner_label;
      TextView manageDocumentPartnerLabel = rootView.findViewById(id);
      if (manageDocumentPartnerLabel == null) {
        break missingId;
      }

      id = R.id.manage_document_partner_text_view;
      TextView manageDocumentPartnerTextView = rootView.findViewById(id);
      if (manageDocumentPartnerTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as manageDocumentCardView.
      return new RecyclerViewManageDocumentBinding((MaterialCardView) rootView,
          manageDocumentAppFinalDocumentLabel, manageDocumentAppFinalDocumentTextView,
          manageDocumentAppOriginalDocumentLabel, manageDocumentAppOriginalDocumentTextView,
          manageDocumentCardView, manageDocumentCollapseImageView, manageDocumentCommentButton,
          manageDocumentDeviceIdUserDateLabel, manageDocumentDeviceIdUserDateTextView,
          manageDocumentDocumentItemsRecyclerView, manageDocumentLocationLabel,
          manageDocumentLocationTextView, manageDocumentNameTextView, manageDocumentPartnerLabel,
          manageDocumentPartnerTextView);
    }
    // Example: if every lookup up to manage_document_comment_button succeeds but that one returns
    // null, id still holds its ID, and the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/manage_document_comment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
