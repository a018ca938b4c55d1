/*
 * Keeps typed references to the views of the recycler_manage_document_items layout, so a caller
 * can fill a row without searching the view tree again. Instances come only from the static
 * factories. inflate builds the layout and passes its root to bind, and bind also accepts a root
 * inflated elsewhere. bind fetches each child by id in a fixed order and either returns a binding
 * with every field set or throws naming the first id it could not find. The root must be a
 * MaterialCardView, and that one card is exposed both by getRoot and by
 * manageDocumentItemsCardView.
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

public final class RecyclerManageDocumentItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView manageDocumentItemsArticleNameTextView;

  @NonNull
  public final MaterialCardView manageDocumentItemsCardView;

  @NonNull
  public final TextView manageDocumentItemsCodeTextView;

  @NonNull
  public final ConstraintLayout manageDocumentItemsConstraintLayout;

  @NonNull
  public final TextView manageDocumentItemsIdentificationCodeLabelTextView;

  @NonNull
  public final TextView manageDocumentItemsIdentificationCodeTextView;

  @NonNull
  public final TextView manageDocumentItemsQuantityLabelTextView;

  @NonNull
  public final TextView manageDocumentItemsQuantityTextView;

  @NonNull
  public final TextView manageDocumentItemsRbrTextView;

  private RecyclerManageDocumentItemsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView manageDocumentItemsArticleNameTextView,
      @NonNull MaterialCardView manageDocumentItemsCardView,
      @NonNull TextView manageDocumentItemsCodeTextView,
      @NonNull ConstraintLayout manageDocumentItemsConstraintLayout,
      @NonNull TextView manageDocumentItemsIdentificationCodeLabelTextView,
      @NonNull TextView manageDocumentItemsIdentificationCodeTextView,
      @NonNull TextView manageDocumentItemsQuantityLabelTextView,
      @NonNull TextView manageDocumentItemsQuantityTextView,
      @NonNull TextView manageDocumentItemsRbrTextView) {
    this.rootView = rootView;
    this.manageDocumentItemsArticleNameTextView = manageDocumentItemsArticleNameTextView;
    this.manageDocumentItemsCardView = manageDocumentItemsCardView;
    this.manageDocumentItemsCodeTextView = manageDocumentItemsCodeTextView;
    this.manageDocumentItemsConstraintLayout = manageDocumentItemsConstraintLayout;
    this.manageDocumentItemsIdentificationCodeLabelTextView = manageDocumentItemsIdentificationCodeLabelTextView;
    this.manageDocumentItemsIdentificationCodeTextView = manageDocumentItemsIdentificationCodeTextView;
    this.manageDocumentItemsQuantityLabelTextView = manageDocumentItemsQuantityLabelTextView;
    this.manageDocumentItemsQuantityTextView = manageDocumentItemsQuantityTextView;
    this.manageDocumentItemsRbrTextView = manageDocumentItemsRbrTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerManageDocumentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container;
    // whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerManageDocumentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // shapes the root's layout params and the attach happens in the addView below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_manage_document_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerManageDocumentItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this block to the error code after it; only a run in which
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.manage_document_items_article_name_text_view;
      TextView manageDocumentItemsArticleNameTextView = rootView.findViewById(id);
      if (manageDocumentItemsArticleNameTextView == null) {
        break missingId;
      }

      // The root serves as the card view, so no lookup or null check is needed. A root that is not
      // a MaterialCardView throws ClassCastException here instead of the missing-view message.
      MaterialCardView manageDocumentItemsCardView = (MaterialCardView) rootView;

      id = R.id.manage_document_items_code_text_view;
      TextView manageDocumentItemsCodeTextView = rootView.findViewById(id);
      if (manageDocumentItemsCodeTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_items_constraint_layout;
      ConstraintLayout manageDocumentItemsConstraintLayout = rootView.findViewById(id);
      if (manageDocumentItemsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.manage_document_items_identification_code_label_text_view;
      TextView manageDocumentItemsIdentificationCodeLabelTextView = rootView.findViewById(id);
      if (manageDocumentItemsIdentificationCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_items_identification_code_text_view;
      TextView manageDocumentItemsIdentificationCodeTextView = rootView.findViewById(id);
      if (manageDocumentItemsIdentificationCodeTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_items_quantity_label_text_view;
      TextView manageDocumentItemsQuantityLabelTextView = rootView.findViewById(id);
      if (manageDocumentItemsQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_items_quantity_text_view;
      TextView manageDocumentItemsQuantityTextView = rootView.findViewById(id);
      if (manageDocumentItemsQuantityTextView == null) {
        break missingId;
      }

      id = R.id.manage_document_items_rbr_text_view;
      TextView manageDocumentItemsRbrTextView = rootView.findViewById(id);
      if (manageDocumentItemsRbrTextView == null) {
        break missingId;
      }

      return new RecyclerManageDocumentItemsBinding((MaterialCardView) rootView,
          manageDocumentItemsArticleNameTextView, manageDocumentItemsCardView,
          manageDocumentItemsCodeTextView, manageDocumentItemsConstraintLayout,
          manageDocumentItemsIdentificationCodeLabelTextView,
          manageDocumentItemsIdentificationCodeTextView, manageDocumentItemsQuantityLabelTextView,
          manageDocumentItemsQuantityTextView, manageDocumentItemsRbrTextView);
    }
    // id holds the last id assigned before the break, which is the first failed lookup. For
    // example, if the article name and code views are found but the constraint layout is not, the
    // message names manage_document_items_constraint_layout in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
