/*
 * Holds typed references to the seven child views of the partial_scanning_info_layout_type_3
 * layout, whose root is a CardView: a loading bar and three label/value TextView pairs. Both
 * inflate overloads end in bind, which can also be given a root inflated elsewhere. bind checks
 * the seven IDs in order and throws with the first missing one's resource name. Otherwise it
 * builds the object through the private constructor.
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
 * Instances come only from bind; getRoot returns the CardView for the ViewBinding contract.
 */
public final class PartialScanningInfoLayoutType3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The loading bar is looked up first, so if it is absent the error names it even when other
   * views are missing too.
   */
  @NonNull
  public final AVLoadingIndicatorView scanningInfoLayoutType3LoadingBar;

  @NonNull
  public final TextView scanningInfoLayoutType3PackagingLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType3PackagingTextView;

  @NonNull
  public final TextView scanningInfoLayoutType3StockQuantityLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType3StockQuantityTextView;

  @NonNull
  public final TextView scanningInfoLayoutType3WholesalePriceLabelTextView;

  @NonNull
  public final TextView scanningInfoLayoutType3WholesalePriceTextView;

  /**
   * Just stores what bind found; it performs no checks of its own.
   */
  private PartialScanningInfoLayoutType3Binding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView scanningInfoLayoutType3LoadingBar,
      @NonNull TextView scanningInfoLayoutType3PackagingLabelTextView,
      @NonNull TextView scanningInfoLayoutType3PackagingTextView,
      @NonNull TextView scanningInfoLayoutType3StockQuantityLabelTextView,
      @NonNull TextView scanningInfoLayoutType3StockQuantityTextView,
      @NonNull TextView scanningInfoLayoutType3WholesalePriceLabelTextView,
      @NonNull TextView scanningInfoLayoutType3WholesalePriceTextView) {
    this.rootView = rootView;
    this.scanningInfoLayoutType3LoadingBar = scanningInfoLayoutType3LoadingBar;
    this.scanningInfoLayoutType3PackagingLabelTextView = scanningInfoLayoutType3PackagingLabelTextView;
    this.scanningInfoLayoutType3PackagingTextView = scanningInfoLayoutType3PackagingTextView;
    this.scanningInfoLayoutType3StockQuantityLabelTextView = scanningInfoLayoutType3StockQuantityLabelTextView;
    this.scanningInfoLayoutType3StockQuantityTextView = scanningInfoLayoutType3StockQuantityTextView;
    this.scanningInfoLayoutType3WholesalePriceLabelTextView = scanningInfoLayoutType3WholesalePriceLabelTextView;
    this.scanningInfoLayoutType3WholesalePriceTextView = scanningInfoLayoutType3WholesalePriceTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller adds getRoot to a hierarchy itself, and the
   * root's layout_ attributes are not applied by the inflater.
   */
  @NonNull
  public static PartialScanningInfoLayoutType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static PartialScanningInfoLayoutType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the CardView root, with LayoutParams taken from parent if
    // one is given; attaching happens below.
    View root = inflater.inflate(R.layout.partial_scanning_info_layout_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout; findViewById checks it and all its
   * descendants.
   */
  @NonNull
  public static PartialScanningInfoLayoutType3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first absent
    // view, which the code after the block reports.
    missingId: {
      id = R.id.scanning_info_layout_type_3_loading_bar;
      AVLoadingIndicatorView scanningInfoLayoutType3LoadingBar = rootView.findViewById(id);
      if (scanningInfoLayoutType3LoadingBar == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_3_packaging_label_text_view;
      TextView scanningInfoLayoutType3PackagingLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType3PackagingLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_3_packaging_text_view;
      TextView scanningInfoLayoutType3PackagingTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType3PackagingTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_3_stock_quantity_label_text_view;
      TextView scanningInfoLayoutType3StockQuantityLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType3StockQuantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_3_stock_quantity_text_view;
      TextView scanningInfoLayoutType3StockQuantityTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType3StockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_3_wholesale_price_label_text_view;
      TextView scanningInfoLayoutType3WholesalePriceLabelTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType3WholesalePriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_type_3_wholesale_price_text_view;
      TextView scanningInfoLayoutType3WholesalePriceTextView = rootView.findViewById(id);
      if (scanningInfoLayoutType3WholesalePriceTextView == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; a root that is not a CardView fails here with
      // ClassCastException.
      return new PartialScanningInfoLayoutType3Binding((CardView) rootView,
          scanningInfoLayoutType3LoadingBar, scanningInfoLayoutType3PackagingLabelTextView,
          scanningInfoLayoutType3PackagingTextView, scanningInfoLayoutType3StockQuantityLabelTextView,
          scanningInfoLayoutType3StockQuantityTextView, scanningInfoLayoutType3WholesalePriceLabelTextView,
          scanningInfoLayoutType3WholesalePriceTextView);
    }
    // Converts the failing ID to a name such as
    // hr.obnorix.barapp:id/scanning_info_layout_type_3_loading_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resolved name, so a missing view surfaces at bind time rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
