/*
 * Holds typed references to the thirteen child views of the partial_scanning_info_layout_type_2
 * layout, rooted at a CardView. Both inflate overloads end in bind, and bind can also be called on
 * a root inflated elsewhere. bind resolves the thirteen IDs in a fixed order. It stops at the
 * first absent one and throws with its resource name; otherwise it passes all of them to the
 * private constructor. The object holds nothing beyond these references and the root.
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
 * Only bind creates instances, because the constructor is private; getRoot satisfies the
 * ViewBinding contract.
 */
public final class PartialScanningInfoLayoutType2Binding implements ViewBinding {
  /**
   * The same CardView instance bind was given, later returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each ...LabelTextView field is paired with the field of the same name without Label; bind
   * guarantees that every field is non-null.
   */
  @NonNull
  public final TextView scanningInfoLayoutType2FreeQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2FreeQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2IdentificationCodeLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2IdentificationCodeTextView;

  /**
   * Typed as AVLoadingIndicatorView, the one field that is not a TextView; a view with this ID but
   * another class fails in bind with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final AVLoadingIndicatorView scanningInfoLayoutType2LoadingBar;

  @NonNull
  public final TextView scanningInfoLayoutType2PackagingLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2PackagingTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2StockQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2StockQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2UomQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2UomQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2WholesalePriceLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType2WholesalePriceTextView;

  /**
   * Stores the references only; all checking happens in bind before this is called.
   */
  private PartialScanningInfoLayoutType2Binding(@NonNull CardView rootView,
      @NonNull TextView scanningInfoLayoutType2FreeQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType2FreeQuantityTextView,
      @NonNull TextView scanningInfoLayoutType2IdentificationCodeLabelTextView,
      @NonNull TextView scanningInfoLayoutType2IdentificationCodeTextView,
      @NonNull AVLoadingIndicatorView scanningInfoLayoutType2LoadingBar,
      @NonNull TextView scanningInfoLayoutType2PackagingLabelTextView,
      @NonNull TextView scanningInfoLayoutType2PackagingTextView,
      @NonNull TextView scanningInfoLayoutType2StockQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType2StockQuantityTextView,
      @NonNull TextView scanningInfoLayoutType2UomQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType2UomQuantityTextView,
      @NonNull TextView scanningInfoLayoutType2WholesalePriceLabelTextView,
      @NonNull TextView scanningInfoLayoutType2WholesalePriceTextView) {
    this.rootView = rootView;
    this.scanningInfoLayoutType2FreeQuantityLabelTextView = scanningInfoLayoutType2FreeQuantityLabelTextView;
    this.scanningInfoLayoutType2FreeQuantityTextView = scanningInfoLayoutType2FreeQuantityTextView;
    this.scanningInfoLayoutType2IdentificationCodeLabelTextView = scanningInfoLayoutType2IdentificationCodeLabelTextView;
    this.scanningInfoLayoutType2IdentificationCodeTextView = scanningInfoLayoutType2IdentificationCodeTextView;
    this.scanningInfoLayoutType2LoadingBar = scanningInfoLayoutType2LoadingBar;
    this.scanningInfoLayoutType2PackagingLabelTextView = scanningInfoLayoutType2PackagingLabelTextView;
    this.scanningInfoLayoutType2PackagingTextView = scanningInfoLayoutType2PackagingTextView;
    this.scanningInfoLayoutType2StockQuantityLabelTextView = scanningInfoLayoutType2StockQuantityLabelTextView;
    this.scanningInfoLayoutType2StockQuantityTextView = scanningInfoLayoutType2StockQuantityTextView;
    this.scanningInfoLayoutType2UomQuantityLabelTextView = scanningInfoLayoutType2UomQuantityLabelTextView;
    this.scanningInfoLayoutType2UomQuantityTextView = scanningInfoLayoutType2UomQuantityTextView;
    this.scanningInfoLayoutType2WholesalePriceLabelTextView = scanningInfoLayoutType2WholesalePriceLabelTextView;
    this.scanningInfoLayoutType2WholesalePriceTextView = scanningInfoLayoutType2WholesalePriceTextView;
  }

  /**
   * Returns the root passed to the constructor; with attachToParent false, the caller still has to
   * add it to a parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root comes back detached, and
   * LayoutInflater ignores its layout_ attributes for lack of a parent.
   */
  @NonNull
  public static PartialScanningInfoLayoutType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PartialScanningInfoLayoutType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the CardView root itself while still deriving
    // LayoutParams from parent when one is given; attaching is done separately just below.
    View root = inflater.inflate(R.layout.partial_scanning_info_layout_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since bind runs after addView, a root whose children are missing throws only after it has
    // been added to the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants; rootView must be the layout's
   * CardView, as it is cast before construction.
   */
  @NonNull
  public static PartialScanningInfoLayoutType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends any failed lookup to the code after it; id is set before each
    // lookup, so on exit by break it holds the ID of the view that was missing.
    missingId: {
      // Order decides what gets reported. If the free-quantity label and the wholesale price view
      // were both absent, this first lookup fails and id keeps this ID. The message then names
      // only the free-quantity label, and the wholesale lookup never runs.
      id = R.id.scanning_info_layout_type_2_free_quantity_label_text_view;
      TextView scanningInfoLayoutType2FreeQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2FreeQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_free_quantity_text_view;
      TextView scanningInfoLayoutType2FreeQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2FreeQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_identification_code_label_text_view;
      TextView scanningInfoLayoutType2IdentificationCodeLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2IdentificationCodeLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_identification_code_text_view;
      TextView scanningInfoLayoutType2IdentificationCodeTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2IdentificationCodeTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_loading_bar;
      AVLoadingIndicatorView scanningInfoLayoutType2LoadingBar = rootView.findViewById(id);
      if (scanningInfoLayoutType2LoadingBar == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_packaging_label_text_view;
      TextView scanningInfoLayoutType2PackagingLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2PackagingLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_packaging_text_view;
      TextView scanningInfoLayoutType2PackagingTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2PackagingTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_stock_quantity_label_text_view;
      TextView scanningInfoLayoutType2StockQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2StockQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_stock_quantity_text_view;
      TextView scanningInfoLayoutType2StockQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2StockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_uom_quantity_label_text_view;
      TextView scanningInfoLayoutType2UomQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2UomQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_uom_quantity_text_view;
      TextView scanningInfoLayoutType2UomQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2UomQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_wholesale_price_label_text_view;
      TextView scanningInfoLayoutType2WholesalePriceLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2WholesalePriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_2_wholesale_price_text_view;
      TextView scanningInfoLayoutType2WholesalePriceTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType2WholesalePriceTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is any view other than a CardView.
      return new PartialScanningInfoLayoutType2Binding((CardView) rootView,
          scanningInfoLayoutType2FreeQuantityLabelTextView, scanningInfoLayoutType2FreeQuantityTextView,
          scanningInfoLayoutType2IdentificationCodeLabelTextView, scanningInfoLayoutType2IdentificationCodeTextView,
          scanningInfoLayoutType2LoadingBar, scanningInfoLayoutType2PackagingLabelTextView,
          scanningInfoLayoutType2PackagingTextView, scanningInfoLayoutType2StockQuantityLabelTextView,
          scanningInfoLayoutType2StockQuantityTextView, scanningInfoLayoutType2UomQuantityLabelTextView,
          scanningInfoLayoutType2UomQuantityTextView, scanningInfoLayoutType2WholesalePriceLabelTextView,
          scanningInfoLayoutType2WholesalePriceTextView);
    }
    // id only ever holds one of the R.id values assigned above, so getResourceName resolves it to
    // a package:type/entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException naming the absent view, so a layout without a required child
    // fails here at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
