/*
 * Binds the views of the recycler_view_compare_document layout to typed fields, so a caller can
 * fill one comparison row without searching the tree again. inflate builds the layout from a
 * LayoutInflater and hands the root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind fetches fourteen children by id in a fixed order and throws on the
 * first one that is absent, so a returned binding has every field set. The root must be a
 * MaterialCardView and is exposed twice, through getRoot and through compareDocumentListCardView.
 * The row also holds its own nested RecyclerView, which this class only hands out.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

/**
 * Public final fields let callers read the views directly but never swap them. Each field refers
 * to a view inside the one root the binding was made from, so a different root needs a new call to
 * bind.
 */
public final class RecyclerViewCompareDocumentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView compareDocumentArticleCodesTextView;

  @NonNull
  public final TextView compareDocumentArticleNameTextView;

  @NonNull
  public final TextView compareDocumentCodeTextView;

  @NonNull
  public final ImageView compareDocumentCollapseImageView;

  @NonNull
  public final TextView compareDocumentIdentificationCodeLabelTextView;

  @NonNull
  public final TextView compareDocumentIdentificationCodeTextView;

  @NonNull
  public final MaterialCardView compareDocumentListCardView;

  @NonNull
  public final TextView compareDocumentListQuantityLabelTextView;

  @NonNull
  public final TextView compareDocumentListQuantityTextView;

  @NonNull
  public final TextView compareDocumentQuantityLabelTextView;

  @NonNull
  public final TextView compareDocumentQuantityTextView;

  @NonNull
  public final TextView compareDocumentRbrTextView;

  /**
   * A nested list inside the row. The binding sets no adapter or layout manager on it, so whoever
   * fills the row must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView compareDocumentScanListItemsRecyclerView;

  @NonNull
  public final TextView compareDocumentStockLabelTextView;

  @NonNull
  public final TextView compareDocumentStockTextView;

  /**
   * Reached only from bind, which passes the same root object twice: once as rootView and once as
   * compareDocumentListCardView.
   */
  private RecyclerViewCompareDocumentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView compareDocumentArticleCodesTextView,
      @NonNull TextView compareDocumentArticleNameTextView,
      @NonNull TextView compareDocumentCodeTextView,
      @NonNull ImageView compareDocumentCollapseImageView,
      @NonNull TextView compareDocumentIdentificationCodeLabelTextView,
      @NonNull TextView compareDocumentIdentificationCodeTextView,
      @NonNull MaterialCardView compareDocumentListCardView,
      @NonNull TextView compareDocumentListQuantityLabelTextView,
      @NonNull TextView compareDocumentListQuantityTextView,
      @NonNull TextView compareDocumentQuantityLabelTextView,
      @NonNull TextView compareDocumentQuantityTextView, @NonNull TextView compareDocumentRbrTextView,
      @NonNull RecyclerView compareDocumentScanListItemsRecyclerView,
      @NonNull TextView compareDocumentStockLabelTextView, @NonNull TextView compareDocumentStockTextView) {
    this.rootView = rootView;
    this.compareDocumentArticleCodesTextView = compareDocumentArticleCodesTextView;
    this.compareDocumentArticleNameTextView = compareDocumentArticleNameTextView;
    this.compareDocumentCodeTextView = compareDocumentCodeTextView;
    this.compareDocumentCollapseImageView = compareDocumentCollapseImageView;
    this.compareDocumentIdentificationCodeLabelTextView = compareDocumentIdentificationCodeLabelTextView;
    this.compareDocumentIdentificationCodeTextView = compareDocumentIdentificationCodeTextView;
    this.compareDocumentListCardView = compareDocumentListCardView;
    this.compareDocumentListQuantityLabelTextView = compareDocumentListQuantityLabelTextView;
    this.compareDocumentListQuantityTextView = compareDocumentListQuantityTextView;
    this.compareDocumentQuantityLabelTextView = compareDocumentQuantityLabelTextView;
    this.compareDocumentQuantityTextView = compareDocumentQuantityTextView;
    this.compareDocumentRbrTextView = compareDocumentRbrTextView;
    this.compareDocumentScanListItemsRecyclerView = compareDocumentScanListItemsRecyclerView;
    this.compareDocumentStockLabelTextView = compareDocumentStockLabelTextView;
    this.compareDocumentStockTextView = compareDocumentStockTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCompareDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCompareDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only shapes the root's layout params and
    // attaching is left to the addView below. attachToParent true therefore needs a non-null
    // parent, and bind runs only after the root is already added.
    View root = inflater.inflate(R.layout.recycler_view_compare_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCompareDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this block to the error path after it; only a run in which
    // all fourteen lookups succeed reaches the return inside.
    missingId: {
      id = R.id.compare_document_article_codes_text_view;
      TextView compareDocumentArticleCodesTextView = rootView.findViewById(id);
      if (compareDocumentArticleCodesTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_article_name_text_view;
      TextView compareDocumentArticleNameTextView = rootView.findViewById(id);
      if (compareDocumentArticleNameTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_code_text_view;
      TextView compareDocumentCodeTextView = rootView.findViewById(id);
      if (compareDocumentCodeTextView == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a view that carries this id but is
      // not an ImageView throws ClassCastException here rather than producing the missing-view
      // message.
      id = R.id.compare_document_collapse_image_view;
      ImageView compareDocumentCollapseImageView = rootView.findViewById(id);
      if (compareDocumentCollapseImageView == null) {
        break missingId;
      }

      id = R.id.compare_document_identification_code_label_text_view;
      TextView compareDocumentIdentificationCodeLabelTextView = rootView.findViewById(id);
      if (compareDocumentIdentificationCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_identification_code_text_view;
      TextView compareDocumentIdentificationCodeTextView = rootView.findViewById(id);
      if (compareDocumentIdentificationCodeTextView == null) {
        break missingId;
      }

      // The card view is the root itself, so it needs no lookup and sets no id. A failure in this
      // cast is therefore a ClassCastException and never shows up in the missing-view message.
      MaterialCardView compareDocumentListCardView = (MaterialCardView) rootView;

      id = R.id.compare_document_list_quantity_label_text_view;
      TextView compareDocumentListQuantityLabelTextView = rootView.findViewById(id);
      if (compareDocumentListQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_list_quantity_text_view;
      TextView compareDocumentListQuantityTextView = rootView.findViewById(id);
      if (compareDocumentListQuantityTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_quantity_label_text_view;
      TextView compareDocumentQuantityLabelTextView = rootView.findViewById(id);
      if (compareDocumentQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_quantity_text_view;
      TextView compareDocumentQuantityTextView = rootView.findViewById(id);
      if (compareDocumentQuantityTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_rbr_text_view;
      TextView compareDocumentRbrTextView = rootView.findViewById(id);
      if (compareDocumentRbrTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_scan_list_items_recycler_view;
      RecyclerView compareDocumentScanListItemsRecyclerView = rootView.findViewById(id);
      if (compareDocumentScanListItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.compare_document_stock_label_text_view;
      TextView compareDocumentStockLabelTextView = rootView.findViewById(id);
      if (compareDocumentStockLabelTextView == null) {
        break missingId;
      }

      id = R.id.compare_document_stock_text_view;
      TextView compareDocumentStockTextView = rootView.findViewById(id);
      if (compareDocumentStockTextView == null) {
        break missingId;
      }

      return new RecyclerViewCompareDocumentBinding((MaterialCardView) rootView,
          compareDocumentArticleCodesTextView, compareDocumentArticleNameTextView,
          compareDocumentCodeTextView, compareDocumentCollapseImageView,
          compareDocumentIdentificationCodeLabelTextView, compareDocumentIdentificationCodeTextView,
          compareDocumentListCardView, compareDocumentListQuantityLabelTextView,
          compareDocumentListQuantityTextView, compareDocumentQuantityLabelTextView,
          compareDocumentQuantityTextView, compareDocumentRbrTextView,
          compareDocumentScanListItemsRecyclerView, compareDocumentStockLabelTextView,
          compareDocumentStockTextView);
    }
    // id still holds the first id whose lookup failed. For example, if every view through
    // compare_document_rbr_text_view is found but the nested list is not, id is
    // compare_document_scan_list_items_recycler_view and the message ends with that resource name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
