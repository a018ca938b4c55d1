/*
 * Gives typed access to the eighteen required child views of the
 * partial_scanning_info_layout_type_5 card. These are fourteen text views paired as label and
 * value by name, two linear layouts, a loading bar and a MaterialButton. Inflation feeds the new
 * root into bind, which checks each id in turn and only then calls the private constructor. bind
 * can also be called on a tree built elsewhere. Instances hold nothing but final view references,
 * so all the behaviour lies in the lookup order and its failure path.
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

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Nothing outside bind can construct it, so any instance guarantees all eighteen views were
 * present and of the declared types.
 */
public final class PartialScanningInfoLayoutType5Binding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a CardView; it is the same object that was passed to
     * bind.
     */
    @NonNull
    private final CardView rootView;

    /**
     * linearLayout4 and linearLayout5 are checked just like the text views, so removing either
     * from the layout, or changing its id, makes bind throw even if no caller reads the field.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final TextView scanningInfoLayoutType5ArtSastLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5ArtSastTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5EanQuantityLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5EanQuantityTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5IdentificationCodeLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5IdentificationCodeTextView;

    /**
     * Typed as the library's AVLoadingIndicatorView; the view found under its id must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final AVLoadingIndicatorView scanningInfoLayoutType5LoadingBar;

    @NonNull
    public final TextView scanningInfoLayoutType5PackagingLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5PackagingTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5PriceLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5PriceTextView;

    /**
     * Although its name ends in ImageView, the field is a MaterialButton and bind casts the found
     * view to MaterialButton. An ImageView under this id would therefore throw ClassCastException.
     */
    @NonNull
    public final MaterialButton scanningInfoLayoutType5SearchByArtSastImageView;

    @NonNull
    public final TextView scanningInfoLayoutType5StockQuantityLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5StockQuantityTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5UomQuantityLabelTextView;

    @NonNull
    public final TextView scanningInfoLayoutType5UomQuantityTextView;

    /**
     * Private, so the only way to get an instance is through bind's checks; the constructor just
     * stores the eighteen references plus the root.
     */
    private PartialScanningInfoLayoutType5Binding(@NonNull CardView rootView,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
            @NonNull TextView scanningInfoLayoutType5ArtSastLabelTextView,
            @NonNull TextView scanningInfoLayoutType5ArtSastTextView,
            @NonNull TextView scanningInfoLayoutType5EanQuantityLabelTextView,
            @NonNull TextView scanningInfoLayoutType5EanQuantityTextView,
            @NonNull TextView scanningInfoLayoutType5IdentificationCodeLabelTextView,
            @NonNull TextView scanningInfoLayoutType5IdentificationCodeTextView,
            @NonNull AVLoadingIndicatorView scanningInfoLayoutType5LoadingBar,
            @NonNull TextView scanningInfoLayoutType5PackagingLabelTextView,
            @NonNull TextView scanningInfoLayoutType5PackagingTextView,
            @NonNull TextView scanningInfoLayoutType5PriceLabelTextView,
            @NonNull TextView scanningInfoLayoutType5PriceTextView,
            @NonNull MaterialButton scanningInfoLayoutType5SearchByArtSastImageView,
            @NonNull TextView scanningInfoLayoutType5StockQuantityLabelTextView,
            @NonNull TextView scanningInfoLayoutType5StockQuantityTextView,
            @NonNull TextView scanningInfoLayoutType5UomQuantityLabelTextView,
            @NonNull TextView scanningInfoLayoutType5UomQuantityTextView) {
        this.rootView = rootView;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.scanningInfoLayoutType5ArtSastLabelTextView = scanningInfoLayoutType5ArtSastLabelTextView;
        this.scanningInfoLayoutType5ArtSastTextView = scanningInfoLayoutType5ArtSastTextView;
        this.scanningInfoLayoutType5EanQuantityLabelTextView = scanningInfoLayoutType5EanQuantityLabelTextView;
        this.scanningInfoLayoutType5EanQuantityTextView = scanningInfoLayoutType5EanQuantityTextView;
        this.scanningInfoLayoutType5IdentificationCodeLabelTextView = scanningInfoLayoutType5IdentificationCodeLabelTextView;
        this.scanningInfoLayoutType5IdentificationCodeTextView = scanningInfoLayoutType5IdentificationCodeTextView;
        this.scanningInfoLayoutType5LoadingBar = scanningInfoLayoutType5LoadingBar;
        this.scanningInfoLayoutType5PackagingLabelTextView = scanningInfoLayoutType5PackagingLabelTextView;
        this.scanningInfoLayoutType5PackagingTextView = scanningInfoLayoutType5PackagingTextView;
        this.scanningInfoLayoutType5PriceLabelTextView = scanningInfoLayoutType5PriceLabelTextView;
        this.scanningInfoLayoutType5PriceTextView = scanningInfoLayoutType5PriceTextView;
        this.scanningInfoLayoutType5SearchByArtSastImageView = scanningInfoLayoutType5SearchByArtSastImageView;
        this.scanningInfoLayoutType5StockQuantityLabelTextView = scanningInfoLayoutType5StockQuantityLabelTextView;
        this.scanningInfoLayoutType5StockQuantityTextView = scanningInfoLayoutType5StockQuantityTextView;
        this.scanningInfoLayoutType5UomQuantityLabelTextView = scanningInfoLayoutType5UomQuantityLabelTextView;
        this.scanningInfoLayoutType5UomQuantityTextView = scanningInfoLayoutType5UomQuantityTextView;
    }

    /**
     * Returns the CardView type, not plain View, relying on the cast bind made before
     * constructing.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached tree: with a null parent and no attaching, the caller is
     * responsible for adding getRoot to a container.
     */
    @NonNull
    public static PartialScanningInfoLayoutType5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent is not allowed, because the attach step dereferences
     * parent without a check.
     */
    @NonNull
    public static PartialScanningInfoLayoutType5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the card itself rather than the parent,
        // so bind receives the view it casts to CardView. Passing parent still lets the inflater
        // build layout params for it.
        View root = inflater.inflate(R.layout.partial_scanning_info_layout_type_5, parent, false);
        // Attaching is done by hand after inflation, so both paths hand the same root to bind; if
        // bind then throws, the root stays added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById looks at the given view and its whole subtree, so each id just has to exist
     * somewhere under the root.
     */
    @NonNull
    public static PartialScanningInfoLayoutType5Binding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Each failed lookup jumps past the return to the error path. Only falling through all
        // eighteen checks builds the binding, and id always holds the most recent id tried.
        missingId: {
            // Order matters only for which view is reported. With both linear layouts present but
            // the ArtSast value view missing, two checks pass, the third finds its view, and the
            // fourth breaks with id at R.id.scanning_info_layout_type_5_art_sast_text_view.
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_art_sast_label_text_view;
            TextView scanningInfoLayoutType5ArtSastLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5ArtSastLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_art_sast_text_view;
            TextView scanningInfoLayoutType5ArtSastTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5ArtSastTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_ean_quantity_label_text_view;
            TextView scanningInfoLayoutType5EanQuantityLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5EanQuantityLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_ean_quantity_text_view;
            TextView scanningInfoLayoutType5EanQuantityTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5EanQuantityTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_identification_code_label_text_view;
            TextView scanningInfoLayoutType5IdentificationCodeLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5IdentificationCodeLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_identification_code_text_view;
            TextView scanningInfoLayoutType5IdentificationCodeTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5IdentificationCodeTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_loading_bar;
            AVLoadingIndicatorView scanningInfoLayoutType5LoadingBar = (AVLoadingIndicatorView) rootView.findViewById(id);
            if (scanningInfoLayoutType5LoadingBar == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_packaging_label_text_view;
            TextView scanningInfoLayoutType5PackagingLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5PackagingLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_packaging_text_view;
            TextView scanningInfoLayoutType5PackagingTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5PackagingTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_price_label_text_view;
            TextView scanningInfoLayoutType5PriceLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5PriceLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_price_text_view;
            TextView scanningInfoLayoutType5PriceTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5PriceTextView == null) {
                break missingId;
            }

            // The cast runs before the null check. A view of another type under this id throws
            // ClassCastException and never reaches the missing-view path, while a null result
            // casts without error and is caught below.
            id = R.id.scanning_info_layout_type_5_search_by_art_sast_image_view;
            MaterialButton scanningInfoLayoutType5SearchByArtSastImageView = (MaterialButton) rootView.findViewById(id);
            if (scanningInfoLayoutType5SearchByArtSastImageView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_stock_quantity_label_text_view;
            TextView scanningInfoLayoutType5StockQuantityLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5StockQuantityLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_stock_quantity_text_view;
            TextView scanningInfoLayoutType5StockQuantityTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5StockQuantityTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_uom_quantity_label_text_view;
            TextView scanningInfoLayoutType5UomQuantityLabelTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5UomQuantityLabelTextView == null) {
                break missingId;
            }

            id = R.id.scanning_info_layout_type_5_uom_quantity_text_view;
            TextView scanningInfoLayoutType5UomQuantityTextView = (TextView) rootView.findViewById(id);
            if (scanningInfoLayoutType5UomQuantityTextView == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a CardView fails here with
            // ClassCastException after every child has been found.
            return new PartialScanningInfoLayoutType5Binding((CardView) rootView, linearLayout4,
                    linearLayout5, scanningInfoLayoutType5ArtSastLabelTextView,
                    scanningInfoLayoutType5ArtSastTextView,
                    scanningInfoLayoutType5EanQuantityLabelTextView,
                    scanningInfoLayoutType5EanQuantityTextView,
                    scanningInfoLayoutType5IdentificationCodeLabelTextView,
                    scanningInfoLayoutType5IdentificationCodeTextView,
                    scanningInfoLayoutType5LoadingBar, scanningInfoLayoutType5PackagingLabelTextView,
                    scanningInfoLayoutType5PackagingTextView,
                    scanningInfoLayoutType5PriceLabelTextView, scanningInfoLayoutType5PriceTextView,
                    scanningInfoLayoutType5SearchByArtSastImageView,
                    scanningInfoLayoutType5StockQuantityLabelTextView,
                    scanningInfoLayoutType5StockQuantityTextView,
                    scanningInfoLayoutType5UomQuantityLabelTextView,
                    scanningInfoLayoutType5UomQuantityTextView);
        }
        // Reached only through a break. getResourceName turns the stored id into its
        // package:type/entry name, e.g. one ending in
        // id/scanning_info_layout_type_5_price_text_view when the price value view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying that name, so the failure points at the layout
        // entry instead of a later null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
