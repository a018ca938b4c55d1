/*
 * Shows article search results as selectable cards. The first tap on a card highlights it, and a
 * tap on a card that is already highlighted also reports the article's main EAN code, or its ident
 * code when there is none, to the listener. The selected ident code lives in the presenter and is
 * compared on each bind, while mLastPosition remembers the highlighted row so it can be rebound
 * without its highlight when another row is tapped. update swaps the results and clears the
 * selection.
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
import hr.obnorix.barapp.adapters.presenters.SearchArticlesListAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSearchArticlesListAdapterPresenter;
import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;

import java.util.List;

public class SearchArticlesListAdapter extends RecyclerView.Adapter<SearchArticlesListAdapter.SearchArticlesViewHolder> {

    /**
     * Listener interface for article selection
     */
    public interface IfcSearchArticlesListSelectListener {
        void onArticleSelected(String code);
    }

    /** Adapter presenter */
    private final IfcSearchArticlesListAdapterPresenter mPresenter = new SearchArticlesListAdapterPresenter();

    /** List of search results */
    private List<SearchArticlesResultFts> mSearchArticleResults;

    /** Last position for selected entry*/
    private int mLastPosition = -1;

    /**
     * Receives the code of an article tapped while already selected.
     */
    private final IfcSearchArticlesListSelectListener mListener;

    // View holder.
    public static class SearchArticlesViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stroke width in dp for the selected card, converted to pixels with the card's display
         * metrics.
         */
        private static final int STROKE_SELECTED_DP_VALUE  = 5;

        /**
         * Mirrors whether the card is drawn highlighted; the click handler reads it to tell a
         * second tap from a first.
         */
        boolean mSelected = false;

        // Elements.
        View view;
        protected final TextView codes;
        protected final TextView name;
        protected final MaterialCardView cardView;

        public SearchArticlesViewHolder(View v) {
            super(v);
            view = v;
            codes = v.findViewById(R.id.searchArticlesViewCodes);
            name = v.findViewById(R.id.searchArticlesViewName);
            cardView = v.findViewById(R.id.searchArticlesCardView);
        }

        /**
         * Selected cards are flat with a stroke, unselected ones take the
         * cardview_default_elevation dimension and no stroke; the state is then recorded for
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
            mSelected = isSelected;
        }

        public boolean isSelected() {
            return mSelected;
        }

        /**
         * Sets both texts and replaces the root view's click listener; drawing the selection is
         * left to the caller.
         */
        public void bind(SearchArticlesResultFts articlesResultFts, View.OnClickListener listener) {
            codes.setText(articlesResultFts.getDisplayCodes());
            name.setText(articlesResultFts.getDescription());
            view.setOnClickListener(listener);
        }
    }

    /**
     * Constructor.
     *
     * @param searchArticleResults List of search results.
     */
    public SearchArticlesListAdapter(List<SearchArticlesResultFts> searchArticleResults, IfcSearchArticlesListSelectListener listener) {
        mListener = listener;
        mSearchArticleResults = searchArticleResults;
    }

    /**
     * Constructor.
     *
     * @param searchArticleResults List of search results.
     */
    public SearchArticlesListAdapter(List<SearchArticlesResultFts> searchArticleResults, String selectedEanCode, IfcSearchArticlesListSelectListener listener) {
        // The value is stored as the selected code, and bind compares it with each row's ident
        // code, so a row is highlighted only where its ident code equals this value.
        mSearchArticleResults = searchArticleResults;
        mPresenter.setSelectedCode(selectedEanCode);
        mListener = listener;
    }

    /**
     * Adding filtered result.
     *
     * @param searchArticleResults List of filtered results.
     */
    public void update(List<SearchArticlesResultFts> searchArticleResults)
    {
        // Get total size
        int size = mSearchArticleResults.size();

        // Set new results
        mSearchArticleResults = searchArticleResults;

        // Clearing the code and last position means the new results start with no highlighted row
        // and no old position is rebound on the next tap.
        mPresenter.setSelectedCode("");
        mLastPosition = -1;

        // Notify set on adapter
        notifyItemRangeRemoved(0, size);
        // Old rows are removed and new ones inserted as two ranges; 5 old and 3 new results give
        // removal of 0–4 and insertion of 0–2.
        notifyItemRangeInserted(0, mSearchArticleResults.size());
    }

    public void clear(){
        int size = mSearchArticleResults.size();
        // Empties the held list object in place; the size is read first, since it is zero
        // afterwards.
        mSearchArticleResults.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public SearchArticlesViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_articles_recycler_view, parent, false);

        return new SearchArticlesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SearchArticlesViewHolder holder, final int position) {

        holder.bind(mSearchArticleResults.get(position), v -> {
            // A tap on a card that is already highlighted counts as a second tap and reports the
            // code before the selection is refreshed.
            if(holder.isSelected()){
                String code = mSearchArticleResults.get(position).getMainEanCode() != null ? mSearchArticleResults.get(position).getMainEanCode() : mSearchArticleResults.get(position).getIdentCode();
                mListener.onArticleSelected(code);
            }
            // notifyItemChanged only schedules a rebind, which runs after the presenter holds the
            // new code, so the old row comes back unhighlighted; a repeat tap on the same row
            // rebinds it still selected.
            if (mLastPosition != -1) {
                notifyItemChanged(mLastPosition);
            }

            mPresenter.setSelectedCode(mSearchArticleResults.get(position).getIdentCode());
            holder.setViewHolderSelected(true);
            // The holder's current adapter position is stored, so the next tap notifies the row
            // where this card now is.
            mLastPosition = holder.getBindingAdapterPosition();
        });



        // Redraws the highlight on every bind from the presenter's code, so recycled cards match
        // the current selection.
        holder.setViewHolderSelected(mSearchArticleResults.get(position).getIdentCode().equals(mPresenter.getSelectedCode()));
    }

    @Override
    public int getItemCount() {
        return mSearchArticleResults.size();
    }
}
