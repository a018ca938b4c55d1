/*
 * Groups cost centers by their business-operator code and shows one expandable row per distinct
 * code, in order of first appearance. At most one row is open at a time, tracked by position.
 * Opening or rebinding it rebuilds checkboxes for that operator's cost centers whose code or name
 * contains the current filter text. Checked operator and cost-center pairs are stored in a
 * presenter, so checks survive collapsing, filtering and recycling, and getSelectedCostCenters
 * hands them back.
 */
package hr.obnorix.barapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.PsMtListAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcPsMtListAdapterPresenter;
import hr.obnorix.barapp.model.database.entities.CostCenterDb;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.utils.AttributeUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PsMtListAdapter extends RecyclerView.Adapter<PsMtListAdapter.PsMtListViewHolder> {

    /**
     * Parallel lists indexed by adapter position: entry i is a distinct operator code and the name
     * taken from the first cost center that carries it.
     */
    private final List<String> mBusinessOperators;
    private final List<String> mBusinessOperatorsNames;
    private final List<CostCenterDb> mCostCenters;
    private final Context mContext;
    /**
     * Position of the expanded row, or -1 when none is open.
     */
    private int mCurrentlyOpenViewHolderPosition;
    private String mFilterString = "";
    private final IfcPsMtListAdapterPresenter mPresenter;

    /**
     * Constructor
     */
    public PsMtListAdapter(List<CostCenterDb> costCentersDb, Context context) {
        this.mCostCenters = costCentersDb;
        this.mContext = context;
        this.mBusinessOperatorsNames = new ArrayList<>();
        // LinkedHashSet.add returns true only for a code not seen before, so each name is added
        // once and stays aligned with its code in first-seen order. With codes A, B, A the rows
        // are [A, B], named from the first and second entries.
        Set<String> businessOperators = new LinkedHashSet<>();
        for (CostCenterDb temp : costCentersDb) {
            if (businessOperators.add(temp.getPs())) {
                mBusinessOperatorsNames.add(temp.getNazivPs());
            }
        }

        // The first row starts expanded unless there are no cost centers at all.
        if (businessOperators.isEmpty()) {
            this.mCurrentlyOpenViewHolderPosition = -1;
        } else {
            this.mCurrentlyOpenViewHolderPosition = 0;
        }

        this.mBusinessOperators = new ArrayList<>(businessOperators);
        this.mPresenter = new PsMtListAdapterPresenter();
    }

    @NonNull
    @Override
    public PsMtListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_cost_centers_selector, parent, false);
        return new PsMtListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsMtListViewHolder holder, int position) {
        // A recycled holder may still hold checkboxes from another operator, so they are cleared
        // before the open row re-adds its own.
        holder.mCostCentersCollapsingLayout.removeAllViews();
        if (mCurrentlyOpenViewHolderPosition == position) {
            openCollapsingLayout(holder, position);
        } else {
            closeCollapsingLayout(holder);
        }
        // The row title is "code - name" from the parallel lists at this position.
        String text = mBusinessOperators.get(position) + " - " + mBusinessOperatorsNames.get(position);
        holder.mBusinessOperator.setText(text);
    }

    /**
     * Filter cost centers
     *
     * @param filterString: search string text
     */
    public void filterCostCenter(String filterString) {
        // Only the open row is rebound now. A closed row uses the stored filter when it is opened
        // later, because every bind of an open row rebuilds its checkboxes.
        this.mFilterString = filterString;
        notifyItemChanged(mCurrentlyOpenViewHolderPosition);
    }

    /**
     * Close selected item by hiding its cost centers
     */
    private void closeCollapsingLayout(PsMtListViewHolder holder) {
        holder.mCostCentersCollapsingLayout.setVisibility(View.GONE);
        holder.mSpinnerArrowImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(holder.mView.getContext(),
                R.attr.barAppSpinnerArrowUpIcon));
    }

    /**
     * Open selected item and show its cost centers
     */
    private void openCollapsingLayout(PsMtListViewHolder holder, int position) {
        // The open row shows the down arrow and the closed row shows the up arrow, each taken from
        // the current theme.
        holder.mCostCentersCollapsingLayout.setVisibility(View.VISIBLE);
        holder.mSpinnerArrowImage.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(holder.mView.getContext(),
                R.attr.barAppSpinnerArrowDownIcon));
        addMtCheckBoxes(holder, position);
    }

    /**
     * Add cost centers checkboxes to the collapsing layout
     */
    private void addMtCheckBoxes(PsMtListViewHolder holder, int position) {
        // Every bind scans the full cost-center list. An entry passes if its code or its non-null
        // name contains the filter, ignoring case with Locale.ROOT. An empty filter matches all,
        // since contains("") is true. For example, "ab" keeps code "XAB1" or name "Abc".
        for (CostCenterDb temp : mCostCenters) {
            if ((temp.getMt().toLowerCase(Locale.ROOT).contains(mFilterString.toLowerCase(Locale.ROOT)))
                    || (temp.getNazivMt() != null && temp.getNazivMt().toLowerCase(Locale.ROOT).contains(mFilterString.toLowerCase(Locale.ROOT)))) {
                // Of the matching cost centers, only those of this row's operator are shown.
                if (temp.getPs().equals(mBusinessOperators.get(position))) {
                    // Create a checkbox
                    @SuppressLint("InflateParams") CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).
                            inflate(R.layout.custom_checkbox, null, false);
                    // The label is "code - name", or the code alone when the name is null.
                    checkBox.setText(temp.getNazivMt() != null ? temp.getMt() + " - " + temp.getNazivMt() : temp.getMt());
                    checkBox.setPadding(0, 2, 0, 0);

                    // Check if checkbox was pressed before
                    if (mPresenter.isInList(mBusinessOperators.get(position), temp.getMt())) {
                        checkBox.setChecked(true);
                    }

                    // Set onCheckedListener for the checkbox
                    checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        if (isChecked) {
                            mPresenter.addPsMtToList(mBusinessOperators.get(position), temp.getMt());
                        } else {
                            mPresenter.removePsMtFromList(mBusinessOperators.get(position), temp.getMt());
                        }
                    });

                    ColorStateList colorStateList = ContextCompat.getColorStateList(mContext,
                            AttributeUtils.getAttributeTypedValueResourceId(holder.itemView.getContext(), R.attr.barAppSecondaryTextColor));
                    checkBox.setTextColor(AttributeUtils.getAttributeTypedValueData(holder.itemView.getContext(), R.attr.barAppSecondaryTextColor));
                    checkBox.setButtonTintList(colorStateList);                 // color the checkbox based on theme
                    holder.mCostCentersCollapsingLayout.addView(checkBox);      // add it to the collapsing layout
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBusinessOperators.size();
    }

    public List<SimpleCostCenter> getSelectedCostCenters() {
        // Returns null rather than an empty list when nothing is selected, so callers must check
        // for null.
        return !mPresenter.getSelectedList().isEmpty() ? mPresenter.getSelectedList() : null;
    }

    /**
     * public class PsMtListViewHolder
     */
    public class PsMtListViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener {
        public final View mView;
        public final TextView mBusinessOperator;
        public final LinearLayout mCostCentersCollapsingLayout;
        public final ImageView mSpinnerArrowImage;
        private final GestureDetector mGestureDetector;

        /**
         * Constructor
         */
        public PsMtListViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            this.mBusinessOperator = itemView.findViewById(R.id.recycler_view_cost_centers_selector_business_operator_adapter_text_view);
            this.mCostCentersCollapsingLayout = itemView.findViewById(R.id.recycler_view_cost_centers_selector_cost_centers_collapsing_linear_layout);
            this.mSpinnerArrowImage = itemView.findViewById(R.id.recycler_view_cost_centers_selector_spinner_arrow_image_view);
            mGestureDetector = new GestureDetector(itemView.getContext(), this);
            // the item handles its own touches and passes them to the gesture detector
            itemView.setOnTouchListener(this);
        }

        /**
         * onTouch override method
         *
         * @param v: touched view
         * @param event: touch event
         * @return: always true, the touch is consumed
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch goes to the detector and is consumed by returning true, so taps are
            // handled only through onSingleTapUp.
            mGestureDetector.onTouchEvent(event);  // pass the touch event to the gesture detector
            mView.performClick();
            return true;
        }

        /**
         * Override method onDown, returns should we handle tap for this item or not
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            /* not implemented */
        }

        /**
         * Override method onSingleTapUp, handles clicked item and its expansion
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Tapping the open row collapses it. Tapping another row opens that one and collapses
            // the previous one. With row 0 open, a tap on 2 sets the open row to 2 and rebinds 2
            // and 0. A tap on 0 sets it to -1 and rebinds only 0.
            int prevExpandedItem = mCurrentlyOpenViewHolderPosition;
            if (mCurrentlyOpenViewHolderPosition == getAdapterPosition()) {
                mCurrentlyOpenViewHolderPosition = -1;
            } else {
                mCurrentlyOpenViewHolderPosition = getAdapterPosition();
                notifyItemChanged(mCurrentlyOpenViewHolderPosition);
            }
            notifyItemChanged(prevExpandedItem);
            return true;
        }

        /**
         * Override method onFling, returns should we handle fling for this item or not
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        /**
         * Override method onLongPress
         */
        @Override
        public void onLongPress(MotionEvent e) {
            /* not implemented */
        }

        /**
         * Override method onScroll, returns should we handle scroll for this item or not
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }
    }
}
