/*
 * Holds typed references to the views of the activity_scannings_list layout, so callers reach each
 * view without looking it up again. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind finds each required view by id in a fixed order and wraps the
 * sort-row view with ScanningListSortRowBinding.bind. It either returns a fully populated instance
 * or throws an exception naming the first id it could not find. The constructor is private, so an
 * instance exists only after a successful bind, and every field is set once.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityScanningsListBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the view it receives to ConstraintLayout, so a root
     * of any other type fails with a ClassCastException and this field is never set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addScanningButton;

    @NonNull
    public final ConstraintLayout infoBottomActionBar;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final TextView listName;

    @NonNull
    public final TextView numberOfItems;

    @NonNull
    public final MaterialButton openSignListActivityButton;

    @NonNull
    public final Button removeFilterButton;

    @NonNull
    public final FrameLayout removeFilterButtonLayout;

    @NonNull
    public final LinearLayout scanningListButtonsLinearLayout;

    /**
     * Looked up under the id scanning_list_loading_bar, unlike the camel-case ids of its
     * neighbours, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final AVLoadingIndicatorView scanningListLoadingBar;

    @NonNull
    public final TextView scanningListPartnerName;

    @NonNull
    public final RecyclerView scanningListRecyclerView;

    /**
     * Held as a binding rather than a plain view. bind finds the row by scanning_list_sort_row and
     * wraps it with ScanningListSortRowBinding.bind, so the row's own views are reached through
     * this object.
     */
    @NonNull
    public final ScanningListSortRowBinding scanningListSortRow;

    @NonNull
    public final TextView totalQuantity;

    /**
     * Arguments are stored in the order bind passes them. listName, numberOfItems,
     * scanningListPartnerName and totalQuantity are all TextView, so swapping two of them here or
     * in bind still compiles but wires a field to the wrong view.
     */
    private ActivityScanningsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addScanningButton, @NonNull ConstraintLayout infoBottomActionBar,
            @NonNull LinearLayout linearLayout6, @NonNull TextView listName,
            @NonNull TextView numberOfItems, @NonNull MaterialButton openSignListActivityButton,
            @NonNull Button removeFilterButton, @NonNull FrameLayout removeFilterButtonLayout,
            @NonNull LinearLayout scanningListButtonsLinearLayout,
            @NonNull AVLoadingIndicatorView scanningListLoadingBar,
            @NonNull TextView scanningListPartnerName, @NonNull RecyclerView scanningListRecyclerView,
            @NonNull ScanningListSortRowBinding scanningListSortRow, @NonNull TextView totalQuantity) {
        this.rootView = rootView;
        this.addScanningButton = addScanningButton;
        this.infoBottomActionBar = infoBottomActionBar;
        this.linearLayout6 = linearLayout6;
        this.listName = listName;
        this.numberOfItems = numberOfItems;
        this.openSignListActivityButton = openSignListActivityButton;
        this.removeFilterButton = removeFilterButton;
        this.removeFilterButtonLayout = removeFilterButtonLayout;
        this.scanningListButtonsLinearLayout = scanningListButtonsLinearLayout;
        this.scanningListLoadingBar = scanningListLoadingBar;
        this.scanningListPartnerName = scanningListPartnerName;
        this.scanningListRecyclerView = scanningListRecyclerView;
        this.scanningListSortRow = scanningListSortRow;
        this.totalQuantity = totalQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root's layout_ attributes therefore get
     * no layout parameters, since those need a parent, and the caller must place the returned root
     * itself.
     */
    @NonNull
    public static ActivityScanningsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the inflater returns the layout's own root,
     * which is what bind needs, rather than the parent. The root is added afterwards only if
     * asked. Passing parent still lets the inflater build layout parameters for the root. With
     * attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityScanningsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scannings_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. The first lookup that returns null leaves
     * the labelled block and skips the return. For example, if only totalQuantity is absent, the
     * thirteen earlier steps succeed, id stays at R.id.totalQuantity, and the message ends in
     * id/totalQuantity.
     */
    @NonNull
    public static ActivityScanningsListBinding bind(@NonNull View rootView) {
        // Each step records the view id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.addScanningButton;
            MaterialButton addScanningButton = rootView.findViewById(R.id.addScanningButton);
            if (addScanningButton == null) {
                break missingId;
            }

            id = R.id.infoBottomActionBar;
            ConstraintLayout infoBottomActionBar = rootView.findViewById(R.id.infoBottomActionBar);
            if (infoBottomActionBar == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = rootView.findViewById(R.id.linearLayout6);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.listName;
            TextView listName = rootView.findViewById(R.id.listName);
            if (listName == null) {
                break missingId;
            }

            id = R.id.numberOfItems;
            TextView numberOfItems = rootView.findViewById(R.id.numberOfItems);
            if (numberOfItems == null) {
                break missingId;
            }

            id = R.id.openSignListActivityButton;
            MaterialButton openSignListActivityButton = rootView.findViewById(R.id.openSignListActivityButton);
            if (openSignListActivityButton == null) {
                break missingId;
            }

            id = R.id.removeFilterButton;
            Button removeFilterButton = rootView.findViewById(R.id.removeFilterButton);
            if (removeFilterButton == null) {
                break missingId;
            }

            id = R.id.removeFilterButtonLayout;
            FrameLayout removeFilterButtonLayout = rootView.findViewById(R.id.removeFilterButtonLayout);
            if (removeFilterButtonLayout == null) {
                break missingId;
            }

            id = R.id.scanningListButtonsLinearLayout;
            LinearLayout scanningListButtonsLinearLayout = rootView.findViewById(R.id.scanningListButtonsLinearLayout);
            if (scanningListButtonsLinearLayout == null) {
                break missingId;
            }

            id = R.id.scanning_list_loading_bar;
            AVLoadingIndicatorView scanningListLoadingBar = rootView.findViewById(R.id.scanning_list_loading_bar);
            if (scanningListLoadingBar == null) {
                break missingId;
            }

            id = R.id.scanningListPartnerName;
            TextView scanningListPartnerName = rootView.findViewById(R.id.scanningListPartnerName);
            if (scanningListPartnerName == null) {
                break missingId;
            }

            id = R.id.scanningListRecyclerView;
            RecyclerView scanningListRecyclerView = rootView.findViewById(R.id.scanningListRecyclerView);
            if (scanningListRecyclerView == null) {
                break missingId;
            }

            id = R.id.scanning_list_sort_row;
            View scanningListSortRow = rootView.findViewById(R.id.scanning_list_sort_row);
            if (scanningListSortRow == null) {
                break missingId;
            }
            // This call runs only after the null check above, so the nested bind always receives a
            // real view. It also runs before totalQuantity is checked, so it happens even when
            // that later lookup fails.
            ScanningListSortRowBinding binding_scanningListSortRow = ScanningListSortRowBinding.bind(scanningListSortRow);

            id = R.id.totalQuantity;
            TextView totalQuantity = rootView.findViewById(R.id.totalQuantity);
            if (totalQuantity == null) {
                break missingId;
            }

            return new ActivityScanningsListBinding((ConstraintLayout) rootView, addScanningButton,
                    infoBottomActionBar, linearLayout6, listName, numberOfItems,
                    openSignListActivityButton, removeFilterButton, removeFilterButtonLayout,
                    scanningListButtonsLinearLayout, scanningListLoadingBar, scanningListPartnerName,
                    scanningListRecyclerView, binding_scanningListSortRow, totalQuantity);
        }
        // getResourceName gives the name in package:type/entry form, so the message reads "Missing
        // required view with ID: <package>:id/listName" when listName is the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
