/*
 * Binds the partial_compare_document_info layout, whose root bind requires to be a LinearLayout,
 * to nine final view references. They form three groups by name (document number, partner and
 * receiving cost center), each with a label TextView, a LinearLayout and a text TextView. inflate
 * creates the tree and passes it to bind; bind looks up the nine IDs in a fixed order, label then
 * layout then text within each group, and either builds the binding through the private
 * constructor or throws naming the first view it could not find.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class PartialCompareDocumentInfoBinding implements ViewBinding {
  /**
   * The bound tree's root; callers reach it only through getRoot, as no public field holds it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partialCompareDocumentInfoDocumentNumberLabel;

  /**
   * Found by its own ID like the other eight views; bind does not check how the three views of a
   * group are nested.
   */
  @NonNull
  public final LinearLayout partialCompareDocumentInfoDocumentNumberLayout;

  @NonNull
  public final TextView partialCompareDocumentInfoDocumentNumberText;

  @NonNull
  public final TextView partialCompareDocumentInfoPartnerLabel;

  @NonNull
  public final LinearLayout partialCompareDocumentInfoPartnerLayout;

  @NonNull
  public final TextView partialCompareDocumentInfoPartnerText;

  @NonNull
  public final TextView partialCompareDocumentInfoReceivingCostCenterLabel;

  @NonNull
  public final LinearLayout partialCompareDocumentInfoReceivingCostCenterLayout;

  @NonNull
  public final TextView partialCompareDocumentInfoReceivingCostCenterText;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private PartialCompareDocumentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partialCompareDocumentInfoDocumentNumberLabel,
      @NonNull LinearLayout partialCompareDocumentInfoDocumentNumberLayout,
      @NonNull TextView partialCompareDocumentInfoDocumentNumberText,
      @NonNull TextView partialCompareDocumentInfoPartnerLabel,
      @NonNull LinearLayout partialCompareDocumentInfoPartnerLayout,
      @NonNull TextView partialCompareDocumentInfoPartnerText,
      @NonNull TextView partialCompareDocumentInfoReceivingCostCenterLabel,
      @NonNull LinearLayout partialCompareDocumentInfoReceivingCostCenterLayout,
      @NonNull TextView partialCompareDocumentInfoReceivingCostCenterText) {
    this.rootView = rootView;
    this.partialCompareDocumentInfoDocumentNumberLabel = partialCompareDocumentInfoDocumentNumberLabel;
    this.partialCompareDocumentInfoDocumentNumberLayout = partialCompareDocumentInfoDocumentNumberLayout;
    this.partialCompareDocumentInfoDocumentNumberText = partialCompareDocumentInfoDocumentNumberText;
    this.partialCompareDocumentInfoPartnerLabel = partialCompareDocumentInfoPartnerLabel;
    this.partialCompareDocumentInfoPartnerLayout = partialCompareDocumentInfoPartnerLayout;
    this.partialCompareDocumentInfoPartnerText = partialCompareDocumentInfoPartnerText;
    this.partialCompareDocumentInfoReceivingCostCenterLabel = partialCompareDocumentInfoReceivingCostCenterLabel;
    this.partialCompareDocumentInfoReceivingCostCenterLayout = partialCompareDocumentInfoReceivingCostCenterLayout;
    this.partialCompareDocumentInfoReceivingCostCenterText = partialCompareDocumentInfoReceivingCostCenterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCompareDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCompareDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if given, only shapes layout params, and when
    // attachToParent is true addView below needs it non-null.
    View root = inflater.inflate(R.layout.partial_compare_document_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCompareDocumentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // Group order matters for the message: if the whole partner group and the cost center text
    // were missing, the first three lookups pass, the block breaks at
    // partial_compare_document_info_partner_label, and only that ID is reported.
    missingId: {
      id = R.id.partial_compare_document_info_document_number_label;
      TextView partialCompareDocumentInfoDocumentNumberLabel = rootView.findViewById(id);
      if (partialCompareDocumentInfoDocumentNumberLabel == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_document_number_layout;
      LinearLayout partialCompareDocumentInfoDocumentNumberLayout = rootView.findViewById(id);
      if (partialCompareDocumentInfoDocumentNumberLayout == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_document_number_text;
      TextView partialCompareDocumentInfoDocumentNumberText = rootView.findViewById(id);
      if (partialCompareDocumentInfoDocumentNumberText == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_partner_label;
      TextView partialCompareDocumentInfoPartnerLabel = rootView.findViewById(id);
      if (partialCompareDocumentInfoPartnerLabel == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_partner_layout;
      LinearLayout partialCompareDocumentInfoPartnerLayout = rootView.findViewById(id);
      if (partialCompareDocumentInfoPartnerLayout == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_partner_text;
      TextView partialCompareDocumentInfoPartnerText = rootView.findViewById(id);
      if (partialCompareDocumentInfoPartnerText == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_receiving_cost_center_label;
      TextView partialCompareDocumentInfoReceivingCostCenterLabel = rootView.findViewById(id);
      if (partialCompareDocumentInfoReceivingCostCenterLabel == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_receiving_cost_center_layout;
      LinearLayout partialCompareDocumentInfoReceivingCostCenterLayout = rootView.findViewById(id);
      if (partialCompareDocumentInfoReceivingCostCenterLayout == null) {
        break missingId;
      }

      id = R.id.partial_compare_document_info_receiving_cost_center_text;
      TextView partialCompareDocumentInfoReceivingCostCenterText = rootView.findViewById(id);
      if (partialCompareDocumentInfoReceivingCostCenterText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new PartialCompareDocumentInfoBinding((LinearLayout) rootView,
          partialCompareDocumentInfoDocumentNumberLabel,
          partialCompareDocumentInfoDocumentNumberLayout,
          partialCompareDocumentInfoDocumentNumberText, partialCompareDocumentInfoPartnerLabel,
          partialCompareDocumentInfoPartnerLayout, partialCompareDocumentInfoPartnerText,
          partialCompareDocumentInfoReceivingCostCenterLabel,
          partialCompareDocumentInfoReceivingCostCenterLayout,
          partialCompareDocumentInfoReceivingCostCenterText);
    }
    // id still holds the failed lookup's ID, which getResourceName expands to a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended, e.g. ending
    // in partial_compare_document_info_receiving_cost_center_text when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
