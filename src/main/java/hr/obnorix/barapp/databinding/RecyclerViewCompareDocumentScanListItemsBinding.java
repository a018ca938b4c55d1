/*
 * Gives typed access to the views of the recycler_view_compare_document_scan_list_items layout, a
 * card row whose field types and order match those of the manage-document-items row binding.
 * inflate builds the layout and delegates to bind, and bind also accepts a root inflated
 * elsewhere. bind looks up seven children by id in a fixed order and either returns a binding with
 * all of them set or throws naming the first id not found. The root must be a MaterialCardView,
 * exposed both through getRoot and through compareDocumentScanListItemsCardView.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

public final class RecyclerViewCompareDocumentScanListItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView compareDocumentScanListItemsArticleNameTextView;

  @NonNull
  public final MaterialCardView compareDocumentScanListItemsCardView;

  @NonNull
  public final TextView compareDocumentScanListItemsCodeTextView;

  @NonNull
  public final ConstraintLayout compareDocumentScanListItemsConstraintLayout;

  @NonNull
  public final TextView compareDocumentScanListItemsIdentificationCodeLabelTextView;

  @NonNull
  public final TextView compareDocumentScanListItemsIdentificationCodeTextView;

  @NonNull
  public final TextView compareDocumentScanListItemsQuantityLabelTextView;

  @NonNull
  public final TextView compareDocumentScanListItemsQuantityTextView;

  @NonNull
  public final TextView compareDocumentScanListItemsRbrTextView;

  /**
   * Private and called only from bind, after each argument's lookup has returned non-null; the
   * root arrives twice, as rootView and as the card view.
   */
  private RecyclerViewCompareDocumentScanListItemsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView compareDocumentScanListItemsArticleNameTextView,
      @NonNull MaterialCardView compareDocumentScanListItemsCardView,
      @NonNull TextView compareDocumentScanListItemsCodeTextView,
      @NonNull ConstraintLayout compareDocumentScanListItemsConstraintLayout,
      @NonNull TextView compareDocumentScanListItemsIdentificationCodeLabelTextView,
      @NonNull TextView compareDocumentScanListItemsIdentificationCodeTextView,
      @NonNull TextView compareDocumentScanListItemsQuantityLabelTextView,
      @NonNull TextView compareDocumentScanListItemsQuantityTextView,
      @NonNull TextView compareDocumentScanListItemsRbrTextView) {
    this.rootView = rootView;
    this.compareDocumentScanListItemsArticleNameTextView = compareDocumentScanListItemsArticleNameTextView;
    this.compareDocumentScanListItemsCardView = compareDocumentScanListItemsCardView;
    this.compareDocumentScanListItemsCodeTextView = compareDocumentScanListItemsCodeTextView;
    this.compareDocumentScanListItemsConstraintLayout = compareDocumentScanListItemsConstraintLayout;
    this.compareDocumentScanListItemsIdentificationCodeLabelTextView = compareDocumentScanListItemsIdentificationCodeLabelTextView;
    this.compareDocumentScanListItemsIdentificationCodeTextView = compareDocumentScanListItemsIdentificationCodeTextView;
    this.compareDocumentScanListItemsQuantityLabelTextView = compareDocumentScanListItemsQuantityLabelTextView;
    this.compareDocumentScanListItemsQuantityTextView = compareDocumentScanListItemsQuantityTextView;
    this.compareDocumentScanListItemsRbrTextView = compareDocumentScanListItemsRbrTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCompareDocumentScanListItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCompareDocumentScanListItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params and the addView below does the attaching. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_compare_document_scan_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCompareDocumentScanListItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A failed lookup breaks straight to the error path after this block; the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.compare_document_scan_list_items_article_name_text_view;
      TextView compareDocumentScanListItemsArticleNameTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsArticleNameTextView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so no id is set and no null check applies. A root
      // of any other type throws ClassCastException here, and only after the article name lookup
      // has already succeeded.
      MaterialCardView compareDocumentScanListItemsCardView = (MaterialCardView) rootView;

      id = R.id.compare_document_scan_list_items_code_text_view;
      TextView compareDocumentScanListItemsCodeTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsCodeTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_constraint_layout;
      ConstraintLayout compareDocumentScanListItemsConstraintLayout = rootView.findViewById(id);
      if (compareDocumentScanListItemsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_identification_code_label_text_view;
      TextView compareDocumentScanListItemsIdentificationCodeLabelTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsIdentificationCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_identification_code_text_view;
      TextView compareDocumentScanListItemsIdentificationCodeTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsIdentificationCodeTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_quantity_label_text_view;
      TextView compareDocumentScanListItemsQuantityLabelTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_quantity_text_view;
      TextView compareDocumentScanListItemsQuantityTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsQuantityTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_rbr_text_view;
      TextView compareDocumentScanListItemsRbrTextView = rootView.findViewById(id);
      if (compareDocumentScanListItemsRbrTextView == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each lookup that returned null broke out of the
      // block before this point.
      return new RecyclerViewCompareDocumentScanListItemsBinding((MaterialCardView) rootView,
          compareDocumentScanListItemsArticleNameTextView, compareDocumentScanListItemsCardView,
          compareDocumentScanListItemsCodeTextView, compareDocumentScanListItemsConstraintLayout,
          compareDocumentScanListItemsIdentificationCodeLabelTextView,
          compareDocumentScanListItemsIdentificationCodeTextView,
          compareDocumentScanListItemsQuantityLabelTextView,
          compareDocumentScanListItemsQuantityTextView, compareDocumentScanListItemsRbrTextView);
    }
    // id holds the id of the first failed lookup. For example, if the views through the quantity
    // label are found but the quantity text view is not, the message names
    // compare_document_scan_list_items_quantity_text_view in the package:id/entry form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
