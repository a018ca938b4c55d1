/*
 * Binds the card layout scannings_list_recycler_view to sixteen public view fields. Fifteen of
 * them are looked up by ID, and the sixteenth, scanningsListCardView, is the root itself. Both
 * inflate overloads end in bind, which checks each lookup in a fixed order and throws on the first
 * ID that cannot be resolved. When all are found, it builds an instance whose fields are final, so
 * they always refer to the same views.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

public final class ScanningsListRecyclerViewBinding implements ViewBinding {
  /**
   * The layout's root; bind also stores the same object in scanningsListCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class carrying this ID passes the lookup; the other fields
   * require a specific subclass.
   */
  @NonNull
  public final View articleNotFoundIndicatorView;

  @NonNull
  public final TextView scanningInvoicePrice;

  @NonNull
  public final LinearLayout scanningLayoutInvoicePrice;

  @NonNull
  public final LinearLayout scanningLayoutPurchasePrice;

  @NonNull
  public final LinearLayout scanningLayoutTransportItem;

  @NonNull
  public final TextView scanningPurchasePrice;

  @NonNull
  public final TextView scanningTransportItemName;

  @NonNull
  public final TextView scanningViewCode;

  @NonNull
  public final ImageButton scanningViewDeleteButton;

  @NonNull
  public final TextView scanningViewLot;

  @NonNull
  public final TextView scanningViewLotLabel;

  @NonNull
  public final TextView scanningViewName;

  @NonNull
  public final TextView scanningViewQuantity;

  @NonNull
  public final TextView scanningViewRbr;

  /**
   * Not found by ID; bind assigns the root view to it after a cast, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView scanningsListCardView;

  /**
   * A TextView looked up by the ID textView10; a missing view with that ID fails bind like any
   * other.
   */
  @NonNull
  public final TextView textView10;

  /**
   * Private; bind is the only caller, so every instance has passed all fifteen null checks.
   */
  private ScanningsListRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull View articleNotFoundIndicatorView, @NonNull TextView scanningInvoicePrice,
      @NonNull LinearLayout scanningLayoutInvoicePrice,
      @NonNull LinearLayout scanningLayoutPurchasePrice,
      @NonNull LinearLayout scanningLayoutTransportItem, @NonNull TextView scanningPurchasePrice,
      @NonNull TextView scanningTransportItemName, @NonNull TextView scanningViewCode,
      @NonNull ImageButton scanningViewDeleteButton, @NonNull TextView scanningViewLot,
      @NonNull TextView scanningViewLotLabel, @NonNull TextView scanningViewName,
      @NonNull TextView scanningViewQuantity, @NonNull TextView scanningViewRbr,
      @NonNull MaterialCardView scanningsListCardView, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.articleNotFoundIndicatorView = articleNotFoundIndicatorView;
    this.scanningInvoicePrice = scanningInvoicePrice;
    this.scanningLayoutInvoicePrice = scanningLayoutInvoicePrice;
    this.scanningLayoutPurchasePrice = scanningLayoutPurchasePrice;
    this.scanningLayoutTransportItem = scanningLayoutTransportItem;
    this.scanningPurchasePrice = scanningPurchasePrice;
    this.scanningTransportItemName = scanningTransportItemName;
    this.scanningViewCode = scanningViewCode;
    this.scanningViewDeleteButton = scanningViewDeleteButton;
    this.scanningViewLot = scanningViewLot;
    this.scanningViewLotLabel = scanningViewLotLabel;
    this.scanningViewName = scanningViewName;
    this.scanningViewQuantity = scanningViewQuantity;
    this.scanningViewRbr = scanningViewRbr;
    this.scanningsListCardView = scanningsListCardView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningsListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningsListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because the inflater would otherwise return the parent, while
    // bind needs the card itself; addView below attaches it instead.
    View root = inflater.inflate(R.layout.scannings_list_recycler_view, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningsListRecyclerViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the throw below can name whichever view was
    // missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first null breaks out of the labeled
      // block, so views after it are never searched.
      id = R.id.articleNotFoundIndicatorView;
      View articleNotFoundIndicatorView = rootView.findViewById(id);
      if (articleNotFoundIndicatorView == null) {
        break missingId;
      }

      id = R.id.scanningInvoicePrice;
      // The generic findViewById result is cast on assignment; a view of the wrong class under
      // this ID throws ClassCastException instead of breaking out.
      TextView scanningInvoicePrice = rootView.findViewById(id);
      if (scanningInvoicePrice == null) {
        break missingId;
      }

      id = R.id.scanningLayoutInvoicePrice;
      LinearLayout scanningLayoutInvoicePrice = rootView.findViewById(id);
      if (scanningLayoutInvoicePrice == null) {
        break missingId;
      }

      id = R.id.scanningLayoutPurchasePrice;
      LinearLayout scanningLayoutPurchasePrice = rootView.findViewById(id);
      if (scanningLayoutPurchasePrice == null) {
        break missingId;
      }

      id = R.id.scanningLayoutTransportItem;
      LinearLayout scanningLayoutTransportItem = rootView.findViewById(id);
      if (scanningLayoutTransportItem == null) {
        break missingId;
      }

      id = R.id.scanningPurchasePrice;
      TextView scanningPurchasePrice = rootView.findViewById(id);
      if (scanningPurchasePrice == null) {
        break missingId;
      }

      id = R.id.scanningTransportItemName;
      TextView scanningTransportItemName = rootView.findViewById(id);
      if (scanningTransportItemName == null) {
        break missingId;
      }

      id = R.id.scanningViewCode;
      TextView scanningViewCode = rootView.findViewById(id);
      if (scanningViewCode == null) {
        break missingId;
      }

      id = R.id.scanningViewDeleteButton;
      ImageButton scanningViewDeleteButton = rootView.findViewById(id);
      if (scanningViewDeleteButton == null) {
        break missingId;
      }

      id = R.id.scanningViewLot;
      TextView scanningViewLot = rootView.findViewById(id);
      if (scanningViewLot == null) {
        break missingId;
      }

      id = R.id.scanningViewLotLabel;
      TextView scanningViewLotLabel = rootView.findViewById(id);
      if (scanningViewLotLabel == null) {
        break missingId;
      }

      id = R.id.scanningViewName;
      TextView scanningViewName = rootView.findViewById(id);
      if (scanningViewName == null) {
        break missingId;
      }

      id = R.id.scanningViewQuantity;
      TextView scanningViewQuantity = rootView.findViewById(id);
      if (scanningViewQuantity == null) {
        break missingId;
      }

      id = R.id.scanningViewRbr;
      TextView scanningViewRbr = rootView.findViewById(id);
      if (scanningViewRbr == null) {
        break missingId;
      }

      // The root is cast only after the first fourteen lookups succeed, so a missing view among
      // them is reported as a NullPointerException before a wrong root type surfaces as a
      // ClassCastException.
      MaterialCardView scanningsListCardView = (MaterialCardView) rootView;

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scanningsListCardView.
      return new ScanningsListRecyclerViewBinding((MaterialCardView) rootView,
          articleNotFoundIndicatorView, scanningInvoicePrice, scanningLayoutInvoicePrice,
          scanningLayoutPurchasePrice, scanningLayoutTransportItem, scanningPurchasePrice,
          scanningTransportItemName, scanningViewCode, scanningViewDeleteButton, scanningViewLot,
          scanningViewLotLabel, scanningViewName, scanningViewQuantity, scanningViewRbr,
          scanningsListCardView, textView10);
    }
    // Example: if scanningViewLot is absent, the nine lookups before it succeed, id stays at that
    // ID, and the message ends with a name of the form package:id/scanningViewLot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
