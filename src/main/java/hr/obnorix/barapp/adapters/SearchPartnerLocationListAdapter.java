/*
 * Shows partner and location search results as selectable cards. Each tap highlights the card and
 * reports the row id through onPartnerAndLocationSingleTap; a tap on a card that is already
 * highlighted first reports the partner location name through onPartnerAndLocationDoubleTap. The
 * selected id lives in the presenter and each bind compares the row id with it, while
 * mLastPosition lets the previous card be rebound without its highlight. An id given to the second
 * constructor is applied on the first update only, and only if the results contain it; each later
 * update clears the selection.
 */
package hr.obnorix.barapp.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.SearchPartnerLocationListAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSearchPartnerLocationListAdapterPresenter;
import hr.obnorix.barapp.model.entites.PartnerAndLocation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchPartnerLocationListAdapter extends RecyclerView.Adapter<SearchPartnerLocationListAdapter.SearchPartnerLocationViewHolder> {

    public interface IfcSearchPartnerAndLocationSelectListener {
        void onPartnerAndLocationSingleTap(String partnerLocationId);
        void onPartnerAndLocationDoubleTap(String partnerLocationName);
    }

    /**
     * Holds the selected partner location id that bind compares each row against.
     */
    private final IfcSearchPartnerLocationListAdapterPresenter presenter;
    private List<PartnerAndLocation> mPartnerAndLocations;
    /**
     * Position of the last tapped card, or -1 when none is known yet.
     */
    private int mLastPosition = -1;
    private final IfcSearchPartnerAndLocationSelectListener mListener;
    /**
     * Pending preselection from the second constructor; set to null once handed to the presenter.
     */
    private String mSelectedPartnerLocationId;
    /**
     * True until the first update, which is the only one that may apply the pending preselection.
     */
    private boolean firstUpdate = true;

    /**
     * Stroke width in dp for the selected card, read by the nested holder.
     */
    private static final int STROKE_SELECTED_DP_VALUE  = 5;

    public static class SearchPartnerLocationViewHolder extends RecyclerView.ViewHolder {

        View view;
        protected TextView partnerCode;
        protected TextView partnerName;
        protected TextView locationCode;
        protected TextView locationName;
        protected TextView partnerOib;
        protected MaterialCardView cardView;
        /**
         * Whether the card is drawn highlighted; the click handler reads it to detect a second
         * tap.
         */
        private boolean mIsSelected;

        public SearchPartnerLocationViewHolder(View view) {
            super(view);
            this.view = view;
            partnerCode = view.findViewById(R.id.partnerCode);
            partnerName = view.findViewById(R.id.partnerName);
            locationCode = view.findViewById(R.id.locationCode);
            locationName = view.findViewById(R.id.locationName);
            partnerOib = view.findViewById(R.id.partnerOib);
            cardView = view.findViewById(R.id.searchPartnerLocationCardView);
        }

        /**
         * Selected cards are flat with a stroke, unselected ones take the
         * cardview_default_elevation dimension and no stroke; the state is recorded for
         * isSelected.
         */
        private void setViewHolderSelected(boolean isSelected) {
            if(isSelected) {
                cardView.setCardElevation(0);
                cardView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_SELECTED_DP_VALUE, cardView.getResources().getDisplayMetrics()));
            }
            else {
                cardView.setCardElevation(cardView.getContext().getResources()
                        .getDimension(R.dimen.cardview_default_elevation));
                cardView.setStrokeWidth(0);
            }
            cardView.setContentPadding(0, 0, 0, 0);
            mIsSelected = isSelected;
        }

        /**
         * Null or empty location code, location name and OIB each show "-"; the click listener is
         * placed on the card view rather than the root view.
         */
        private void bind(PartnerAndLocation partnerAndLocation, View.OnClickListener clickListener, boolean isSelected) {
            partnerCode.setText(partnerAndLocation.getPartnerCode());
            partnerName.setText(partnerAndLocation.getPartnerName());
            locationCode.setText(StringUtils.defaultIfEmpty(partnerAndLocation.getLocationCode(), "-"));
            locationName.setText(StringUtils.defaultIfEmpty(partnerAndLocation.getLocationName(), "-"));
            partnerOib.setText(StringUtils.defaultIfEmpty(partnerAndLocation.getPartnerOib(), "-"));

            // Ako nema lokacije, neka ne bude ni lokacija vidljiva u rezultatu pretrage
            if(StringUtils.isEmpty(partnerAndLocation.getLocationCode()) && StringUtils.isEmpty(partnerAndLocation.getLocationName())) {
                locationCode.setVisibility(View.GONE);
                locationName.setVisibility(View.GONE);
            }
            else {
                locationCode.setVisibility(View.VISIBLE);
                locationName.setVisibility(View.VISIBLE);
            }

            mIsSelected = isSelected;
            setViewHolderSelected(isSelected);
            cardView.setOnClickListener(clickListener);
        }

        public boolean isSelected() {
            return mIsSelected;
        }
    }

    public SearchPartnerLocationListAdapter(List<PartnerAndLocation> partnerAndLocations, IfcSearchPartnerAndLocationSelectListener listener) {
        mPartnerAndLocations = partnerAndLocations;
        this.presenter = new SearchPartnerLocationListAdapterPresenter();
        mListener = listener;
    }

    /**
     * The id is only stored here; it reaches the presenter in the first update.
     */
    public SearchPartnerLocationListAdapter(List<PartnerAndLocation> partnerAndLocations, String selectedPartnerLocationId, IfcSearchPartnerAndLocationSelectListener listener) {
        mPartnerAndLocations = partnerAndLocations;
        this.presenter = new SearchPartnerLocationListAdapterPresenter();
        mSelectedPartnerLocationId = selectedPartnerLocationId;
        mListener = listener;
    }

    public void update(List<PartnerAndLocation> searchArticleResults){

        // Get total size
        int size = mPartnerAndLocations.size();

        // Set new results
        mPartnerAndLocations = searchArticleResults;

        // Example: results with ids A and B and a pending id B select B and clear the pending id;
        // a pending id C selects nothing, and since this branch never runs again C is never used.
        if(firstUpdate) {
            firstUpdate = false;

            if(mSelectedPartnerLocationId != null) {
                boolean containedInResults = false;
                for (PartnerAndLocation pal : searchArticleResults) {
                    if (StringUtils.equals(pal.getId(), mSelectedPartnerLocationId)) {
                        containedInResults = true;
                        break;
                    }
                }

                if (containedInResults) {
                    presenter.setSelectedPartnerLocation(mSelectedPartnerLocationId);
                    mSelectedPartnerLocationId = null;
                }
            }
        }
        else {
            // Every update after the first starts with no selected row.
            presenter.setSelectedPartnerLocation(null);
        }

        // Notify set on adapter
        notifyItemRangeRemoved(0, size);
        // Old rows are removed and new ones inserted as two ranges, so the sizes before and after
        // may differ.
        notifyItemRangeInserted(0, mPartnerAndLocations.size());
    }

    public void clear(){
        int size = mPartnerAndLocations.size();
        // Empties the held list object in place; the size is read first, since it is zero
        // afterwards.
        mPartnerAndLocations.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public SearchPartnerLocationListAdapter.SearchPartnerLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_partner_location_recycler_view, parent, false);
        return new SearchPartnerLocationListAdapter.SearchPartnerLocationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SearchPartnerLocationViewHolder holder, final int position) {
        // The last argument highlights the card when its id equals the presenter's selected id,
        // using the null-safe StringUtils.equals.
        holder.bind(mPartnerAndLocations.get(position), v -> {
            if (holder.isSelected()) {
                // The name is read at the holder's current adapter position.
                mListener.onPartnerAndLocationDoubleTap(mPartnerAndLocations.get(holder.getBindingAdapterPosition()).getPartnerLocationName());
            }
            if (mLastPosition != -1) {
                // Schedules a rebind of the previous card, which runs after the presenter holds
                // the new id, so that card comes back unhighlighted.
                notifyItemChanged(mLastPosition);
            }

            presenter.setSelectedPartnerLocation(mPartnerAndLocations.get(position).getId());
            holder.setViewHolderSelected(true);
            mLastPosition = holder.getBindingAdapterPosition();
            // The single-tap callback runs on every tap, so a tap on an already highlighted card
            // fires the double-tap callback and then this one.
            mListener.onPartnerAndLocationSingleTap(mPartnerAndLocations.get(position).getId());
        }, StringUtils.equals(mPartnerAndLocations.get(position).getId(), this.presenter.getSelectedPartnerLocationId()));
    }

    @Override
    public int getItemCount() {
        return mPartnerAndLocations.size();
    }
}
