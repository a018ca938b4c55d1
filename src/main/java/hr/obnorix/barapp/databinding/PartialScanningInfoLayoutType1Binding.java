/*
 * Holds typed references to the views of the partial_scanning_info_layout_type_1 layout, whose
 * root must be a CardView. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass a root that is already inflated straight to bind. bind
 * looks up fifteen child views by ID in a fixed order. If one is absent, it stops there and throws
 * with that view's resource name; otherwise it hands all of them to the private constructor. The
 * resulting object keeps no other state: its public final fields and getRoot expose the same view
 * instances that live in the hierarchy.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Implements ViewBinding so code that works with the generic interface can reach the root through
 * getRoot; instances come only from bind, since the constructor is private.
 */
public final class PartialScanningInfoLayoutType1Binding implements ViewBinding {
  /**
   * The CardView that bind received, stored as is; it is the same object the layout was inflated
   * into.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Fields come in pairs, each ...LabelTextView field next to a field of the same name without
   * Label, and every one of them is non-null once construction finishes.
   */
  @NonNull
  public final TextView scanningInfoLayoutType1EanQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1EanQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1IdentificationCodeLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1IdentificationCodeTextView;

  /**
   * The only field that is not a TextView; the lookup result is cast to AVLoadingIndicatorView, so
   * a view with this ID but of another class would fail with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  public final AVLoadingIndicatorView scanningInfoLayoutType1LoadingBar;

  @NonNull
  public final TextView scanningInfoLayoutType1PackagingLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1PackagingTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1PriceLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1PriceTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1StockQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1StockQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1UomQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1UomQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1WarehouseLocationLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType1WarehouseLocationTextView;

  /**
   * Takes the views already located by bind and only stores them; it does no lookup or checking of
   * its own, so the non-null guarantee on the fields rests entirely on bind.
   */
  private PartialScanningInfoLayoutType1Binding(@NonNull CardView rootView,
      @NonNull TextView scanningInfoLayoutType1EanQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType1EanQuantityTextView,
      @NonNull TextView scanningInfoLayoutType1IdentificationCodeLabelTextView,
      @NonNull TextView scanningInfoLayoutType1IdentificationCodeTextView,
      @NonNull AVLoadingIndicatorView scanningInfoLayoutType1LoadingBar,
      @NonNull TextView scanningInfoLayoutType1PackagingLabelTextView,
      @NonNull TextView scanningInfoLayoutType1PackagingTextView,
      @NonNull TextView scanningInfoLayoutType1PriceLabelTextView,
      @NonNull TextView scanningInfoLayoutType1PriceTextView,
      @NonNull TextView scanningInfoLayoutType1StockQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType1StockQuantityTextView,
      @NonNull TextView scanningInfoLayoutType1UomQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType1UomQuantityTextView,
      @NonNull TextView scanningInfoLayoutType1WarehouseLocationLabelTextView,
      @NonNull TextView scanningInfoLayoutType1WarehouseLocationTextView) {
    this.rootView = rootView;
    this.scanningInfoLayoutType1EanQuantityLabelTextView = scanningInfoLayoutType1EanQuantityLabelTextView;
    this.scanningInfoLayoutType1EanQuantityTextView = scanningInfoLayoutType1EanQuantityTextView;
    this.scanningInfoLayoutType1IdentificationCodeLabelTextView = scanningInfoLayoutType1IdentificationCodeLabelTextView;
    this.scanningInfoLayoutType1IdentificationCodeTextView = scanningInfoLayoutType1IdentificationCodeTextView;
    this.scanningInfoLayoutType1LoadingBar = scanningInfoLayoutType1LoadingBar;
    this.scanningInfoLayoutType1PackagingLabelTextView = scanningInfoLayoutType1PackagingLabelTextView;
    this.scanningInfoLayoutType1PackagingTextView = scanningInfoLayoutType1PackagingTextView;
    this.scanningInfoLayoutType1PriceLabelTextView = scanningInfoLayoutType1PriceLabelTextView;
    this.scanningInfoLayoutType1PriceTextView = scanningInfoLayoutType1PriceTextView;
    this.scanningInfoLayoutType1StockQuantityLabelTextView = scanningInfoLayoutType1StockQuantityLabelTextView;
    this.scanningInfoLayoutType1StockQuantityTextView = scanningInfoLayoutType1StockQuantityTextView;
    this.scanningInfoLayoutType1UomQuantityLabelTextView = scanningInfoLayoutType1UomQuantityLabelTextView;
    this.scanningInfoLayoutType1UomQuantityTextView = scanningInfoLayoutType1UomQuantityTextView;
    this.scanningInfoLayoutType1WarehouseLocationLabelTextView = scanningInfoLayoutType1WarehouseLocationLabelTextView;
    this.scanningInfoLayoutType1WarehouseLocationTextView = scanningInfoLayoutType1WarehouseLocationTextView;
  }

  /**
   * Returns the CardView root; when the binding came from inflate with attachToParent false, this
   * is the view the caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller receives a detached CardView; without
   * a parent, LayoutInflater does not turn the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static PartialScanningInfoLayoutType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because the root is then
   * added with parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static PartialScanningInfoLayoutType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent
    // while leaving attachment to the explicit addView below, so the view returned here is the
    // CardView itself rather than the parent.
    View root = inflater.inflate(R.layout.partial_scanning_info_layout_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child view is missing the exception is thrown while the
    // root already sits in the parent.
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and all its descendants, so views nested in inner groups
   * are found; rootView must be this layout's CardView because it is cast before construction.
   */
  @NonNull
  public static PartialScanningInfoLayoutType1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path; id is
    // written before every lookup, so after a break it holds the ID of the first view that was not
    // found.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence. If, say, only the price
      // value view were absent, the eight lookups before it succeed, id becomes the price value
      // ID, findViewById returns null, the block is left and the message names that view; views
      // later in the order are never checked.
      id = R.id.scanning_info_layout_type_1_ean_quantity_label_text_view;
      TextView scanningInfoLayoutType1EanQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1EanQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_ean_quantity_text_view;
      TextView scanningInfoLayoutType1EanQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1EanQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_identification_code_label_text_view;
      TextView scanningInfoLayoutType1IdentificationCodeLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1IdentificationCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_identification_code_text_view;
      TextView scanningInfoLayoutType1IdentificationCodeTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1IdentificationCodeTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_loading_bar;
      AVLoadingIndicatorView scanningInfoLayoutType1LoadingBar = rootView.findViewById(id);
      if (scanningInfoLayoutType1LoadingBar == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_packaging_label_text_view;
      TextView scanningInfoLayoutType1PackagingLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1PackagingLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_packaging_text_view;
      TextView scanningInfoLayoutType1PackagingTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1PackagingTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_price_label_text_view;
      TextView scanningInfoLayoutType1PriceLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1PriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_price_text_view;
      TextView scanningInfoLayoutType1PriceTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1PriceTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_stock_quantity_label_text_view;
      TextView scanningInfoLayoutType1StockQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1StockQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_stock_quantity_text_view;
      TextView scanningInfoLayoutType1StockQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1StockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_uom_quantity_label_text_view;
      TextView scanningInfoLayoutType1UomQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1UomQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_uom_quantity_text_view;
      TextView scanningInfoLayoutType1UomQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1UomQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_warehouse_location_label_text_view;
      TextView scanningInfoLayoutType1WarehouseLocationLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1WarehouseLocationLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_1_warehouse_location_text_view;
      TextView scanningInfoLayoutType1WarehouseLocationTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType1WarehouseLocationTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a CardView, which nothing earlier in bind checks.
      return new PartialScanningInfoLayoutType1Binding((CardView) rootView,
          scanningInfoLayoutType1EanQuantityLabelTextView, scanningInfoLayoutType1EanQuantityTextView,
          scanningInfoLayoutType1IdentificationCodeLabelTextView, scanningInfoLayoutType1IdentificationCodeTextView,
          scanningInfoLayoutType1LoadingBar, scanningInfoLayoutType1PackagingLabelTextView,
          scanningInfoLayoutType1PackagingTextView, scanningInfoLayoutType1PriceLabelTextView,
          scanningInfoLayoutType1PriceTextView, scanningInfoLayoutType1StockQuantityLabelTextView,
          scanningInfoLayoutType1StockQuantityTextView, scanningInfoLayoutType1UomQuantityLabelTextView,
          scanningInfoLayoutType1UomQuantityTextView, scanningInfoLayoutType1WarehouseLocationLabelTextView,
          scanningInfoLayoutType1WarehouseLocationTextView);
    }
    // Turns the numeric ID into its full resource name so the message says which view is absent.
    // For example: hr.obnorix.barapp:id/scanning_info_layout_type_1_price_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose text ends with the full resource
    // name, so a layout that lacks any required view fails at bind time instead of later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
