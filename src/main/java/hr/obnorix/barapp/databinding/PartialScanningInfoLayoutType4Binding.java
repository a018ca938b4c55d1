/*
 * Wraps the views of the partial_scanning_info_layout_type_4 layout in typed fields so callers
 * avoid repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds ten required child views by id and passes them, with the root cast to CardView, to
 * the private constructor. Calling bind directly on a tree inflated elsewhere skips inflation but
 * runs the same checks. An instance holds only final view references and keeps no other state.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Only bind creates instances, so holding one means every view below was found under the root.
 */
public final class PartialScanningInfoLayoutType4Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Each public field is looked up once in bind and never reassigned, so it stays tied to this
     * root for the life of the instance.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView scanningInfoLayoutType4FreeQuantityLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType4FreeQuantityTextView;

    /**
     * Typed as the library's AVLoadingIndicatorView, so the layout must place that class or a
     * subclass under this id, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AVLoadingIndicatorView scanningInfoLayoutType4LoadingBar;

    @NonNull
    public final TextView scanningInfoLayoutType4PackagingLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType4PackagingTextView;

    @NonNull
    public final TextView scanningInfoLayoutType4StockQuantityLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType4StockQuantityTextView;

    @NonNull
    public final TextView scanningInfoLayoutType4WholesalePriceLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType4WholesalePriceTextView;

    /**
     * Private so the null checks in bind cannot be bypassed; it only stores references and does no
     * lookup of its own.
     */
    private PartialScanningInfoLayoutType4Binding(@NonNull CardView rootView,
            @NonNull LinearLayout linearLayout3,
            @NonNull TextView scanningInfoLayoutType4FreeQuantityLabelTextView,
            @NonNull TextView scanningInfoLayoutType4FreeQuantityTextView,
            @NonNull AVLoadingIndicatorView scanningInfoLayoutType4LoadingBar,
            @NonNull TextView scanningInfoLayoutType4PackagingLabelTextView,
            @NonNull TextView scanningInfoLayoutType4PackagingTextView,
            @NonNull TextView scanningInfoLayoutType4StockQuantityLabelTextView,
            @NonNull TextView scanningInfoLayoutType4StockQuantityTextView,
            @NonNull TextView scanningInfoLayoutType4WholesalePriceLabelTextView,
            @NonNull TextView scanningInfoLayoutType4WholesalePriceTextView) {
        this.rootView = rootView;
        this.linearLayout3 = linearLayout3;
        this.scanningInfoLayoutType4FreeQuantityLabelTextView = scanningInfoLayoutType4FreeQuantityLabelTextView;
        this.scanningInfoLayoutType4FreeQuantityTextView = scanningInfoLayoutType4FreeQuantityTextView;
        this.scanningInfoLayoutType4LoadingBar = scanningInfoLayoutType4LoadingBar;
        this.scanningInfoLayoutType4PackagingLabelTextView = scanningInfoLayoutType4PackagingLabelTextView;
        this.scanningInfoLayoutType4PackagingTextView = scanningInfoLayoutType4PackagingTextView;
        this.scanningInfoLayoutType4StockQuantityLabelTextView = scanningInfoLayoutType4StockQuantityLabelTextView;
        this.scanningInfoLayoutType4StockQuantityTextView = scanningInfoLayoutType4StockQuantityTextView;
        this.scanningInfoLayoutType4WholesalePriceLabelTextView = scanningInfoLayoutType4WholesalePriceLabelTextView;
        this.scanningInfoLayoutType4WholesalePriceTextView = scanningInfoLayoutType4WholesalePriceTextView;
    }

    /**
     * Narrows the interface's View return type to CardView, which is sound only because bind has
     * already cast the root.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to derive the root's layout params from, and
     * nothing is attached.
     */
    @NonNull
    public static PartialScanningInfoLayoutType4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the attach step
     * calls parent.addView directly and would throw NullPointerException.
     */
    @NonNull
    public static PartialScanningInfoLayoutType4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false gives the root params that suit the
        // parent. It also makes inflate return the layout's own root rather than the parent, which
        // is what bind needs to cast to CardView.
        View root = inflater.inflate(R.layout.partial_scanning_info_layout_type_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after attaching, so if a view is missing, bind throws while the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * findViewById searches the given view and all its descendants, so the ten ids may sit at any
     * depth below the card.
     */
    @NonNull
    public static PartialScanningInfoLayoutType4Binding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out to the error path below, and only passing all ten checks
        // reaches the return. The label shares the name missingId with the String below, which
        // Java allows because labels have their own namespace.
        missingId: {
            // Checks run in this fixed order and stop at the first failure, so only one missing
            // view is reported. If linearLayout3 is found but the free quantity label is not, id
            // holds R.id.scanning_info_layout_type_4_free_quantity_label_text_view when the block
            // exits.
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_free_quantity_label_text_view;
            TextView scanningInfoLayoutType4FreeQuantityLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4FreeQuantityLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_free_quantity_text_view;
            TextView scanningInfoLayoutType4FreeQuantityTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4FreeQuantityTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_loading_bar;
            AVLoadingIndicatorView scanningInfoLayoutType4LoadingBar = (AVLoadingIndicatorView) rootView.findViewById(id);
            if (scanningInfoLayoutType4LoadingBar == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_packaging_label_text_view;
            TextView scanningInfoLayoutType4PackagingLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4PackagingLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_packaging_text_view;
            TextView scanningInfoLayoutType4PackagingTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4PackagingTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_stock_quantity_label_text_view;
            TextView scanningInfoLayoutType4StockQuantityLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4StockQuantityLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_stock_quantity_text_view;
            TextView scanningInfoLayoutType4StockQuantityTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4StockQuantityTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_wholesale_price_label_text_view;
            TextView scanningInfoLayoutType4WholesalePriceLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4WholesalePriceLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_4_wholesale_price_text_view;
            TextView scanningInfoLayoutType4WholesalePriceTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType4WholesalePriceTextView == null) {
                break missingId;
            }

            // The root is cast only after every child lookup passes, so a root that is not a
            // CardView fails here with ClassCastException, not with a missing-view message.
            return new PartialScanningInfoLayoutType4Binding((CardView) rootView, linearLayout3,
                    scanningInfoLayoutType4FreeQuantityLabelTextView,
                    scanningInfoLayoutType4FreeQuantityTextView, scanningInfoLayoutType4LoadingBar,
                    scanningInfoLayoutType4PackagingLabelTextView,
                    scanningInfoLayoutType4PackagingTextView,
                    scanningInfoLayoutType4StockQuantityLabelTextView,
                    scanningInfoLayoutType4StockQuantityTextView,
                    scanningInfoLayoutType4WholesalePriceLabelTextView,
                    scanningInfoLayoutType4WholesalePriceTextView);
        }
        // Reached only through a break, so id is the one that failed. getResourceName expands it
        // to the full package:type/entry name, ending in
        // id/scanning_info_layout_type_4_loading_bar when the loading bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the layout entry that failed, instead of leaving callers to hit a
        // later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
