/*
 * Shows downloadable lists as cards and keeps track of the one selected list id through the
 * presenter. Each bind fills the card texts and shows the comment button and the regal fields only
 * when they have a value. It also sets a card click that stores the tapped list's id, clears the
 * selection on every holder bound so far and selects the tapped holder, as long as clicks are
 * enabled. A selected card has a stroke and no elevation, and each bind redraws this state by
 * comparing the item's id with the presenter's selected id.
 */
package hr.obnorix.barapp.adapters;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.DownloadListAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcDownloadListAdapterPresenter;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDownloadableListsResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadListViewHolder> {
    /**
     * Both values are in dp and are converted to pixels before use.
     */
    private static final int STROKE_SELECTED_DP_VALUE = 5;
    private static final float ELEVATION_DP_VALUE = 2.0f;
    /**
     * Every holder ever bound, so that a click can clear the selection on all of them and
     * removeListeners can reach them. The list only grows.
     */
    private final List<DownloadListViewHolder> allViewHolders = new ArrayList<>();
    private final float elevation;
    private List<SingleDownloadableListsResource> downloadLists;
    private final IfcDownloadListAdapterPresenter presenter;
    private boolean clickListenerEnabled = true;

    public DownloadListAdapter(List<SingleDownloadableListsResource> downloadLists, int listId, DisplayMetrics displayMetrics) {
        this.downloadLists = downloadLists;
        this.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP_VALUE, displayMetrics);
        // The given list id starts out as the selected one.
        this.presenter = new DownloadListAdapterPresenter(listId);
    }

    public void updateList(List<SingleDownloadableListsResource> downloadLists, boolean refreshed) {
        this.downloadLists = downloadLists;

        // A refresh clears the selection by storing -1, which matches no item unless an item's id
        // is -1.
        if (refreshed) presenter.setSelectedListId(-1);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DownloadListViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.download_list_recycler_view, p, false);

        return new DownloadListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadListViewHolder holder, int position) {
        // The contains check stops a recycled holder from being added twice.
        if (!allViewHolders.contains(holder)) {
            allViewHolders.add(holder);
        }

        holder.name.setText(downloadLists.get(position).getName());
        holder.user.setText(downloadLists.get(position).getUser());
        holder.date.setText(downloadLists.get(position).getDate());
        holder.ps.setText(downloadLists.get(position).getPs());
        holder.mt.setText(downloadLists.get(position).getMt());

        // Concatenating with "" turns the device id into text.
        holder.deviceId.setText("" + downloadLists.get(position).getDeviceID());

        // StringUtils.isEmpty is true for both null and "", so either one hides the button.
        if (StringUtils.isEmpty(downloadLists.get(position).getComment())) {
            holder.commentButton.setVisibility(View.GONE);
        } else {
            holder.commentButton.setVisibility(View.VISIBLE);
            holder.commentButton.setSelected(true);

            // The comment text is handed to the presenter when the button is clicked.
            holder.commentButton.setOnClickListener((v) -> presenter.openComment(downloadLists.get(position).getComment()));
        }

        if (StringUtils.isEmpty(downloadLists.get(position).getRegal())) {
            holder.regal.setVisibility(View.GONE);
            holder.regalLabel.setVisibility(View.GONE);
        } else {
            holder.regal.setVisibility(View.VISIBLE);
            holder.regalLabel.setVisibility(View.VISIBLE);
            holder.regal.setText(downloadLists.get(position).getRegal());
        }

        // The click handler uses the position from the bind that set it.
        holder.cardView.setOnClickListener(view -> {
            if (clickListenerEnabled) {
                presenter.setSelectedListId(downloadLists.get(position).getId());

                for (DownloadListViewHolder viewHolder : allViewHolders) {
                    setViewHolderSelected(viewHolder, false);
                }

                setViewHolderSelected(holder, true);
            }
        });

        // Recycled holders would otherwise keep the selection look of the item they showed before.
        setViewHolderSelected(holder, downloadLists.get(position).getId() == presenter.getSelectedListId());
    }

    private void setViewHolderSelected(DownloadListViewHolder viewHolder, boolean selected) {
        if (selected) {
            viewHolder.cardView.setCardElevation(0);
            // A 5 dp stroke is 10 px on a display with density 2.0.
            viewHolder.cardView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_SELECTED_DP_VALUE, viewHolder.cardView.getResources().getDisplayMetrics()));
        } else {
            viewHolder.cardView.setCardElevation(elevation);
            viewHolder.cardView.setStrokeWidth(0);
        }

        // The content padding is set back to zero after each change of stroke and elevation.
        viewHolder.cardView.setContentPadding(0, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return downloadLists.size();
    }

    public void setClickListenerEnabled(boolean clickListenerEnabled) {
        this.clickListenerEnabled = clickListenerEnabled;
    }

    public static class DownloadListViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView user;
        public TextView date;
        public TextView ps;
        public TextView mt;
        public TextView regal;
        public TextView regalLabel;
        public TextView deviceId;
        public ImageButton commentButton;
        public MaterialCardView cardView;
        View view;

        public DownloadListViewHolder(@NonNull View view) {
            super(view);

            this.view = view;
            name = view.findViewById(R.id.downloadListNameTextView);
            user = view.findViewById(R.id.downloadListUserValue);
            date = view.findViewById(R.id.downloadListDateValue);
            ps = view.findViewById(R.id.downloadListPSValue);
            mt = view.findViewById(R.id.downloadListMtValue);
            regal = view.findViewById(R.id.downloadListRegalValue);
            regalLabel = view.findViewById(R.id.downloadListRegalLabel);
            deviceId = view.findViewById(R.id.downloadListDeviceIdValue);
            commentButton = view.findViewById(R.id.downloadListCommentButton);
            cardView = view.findViewById(R.id.downloadListCardView);
        }
    }

    /**
     * Detaches the click listeners of every holder bound so far.
     */
    public void removeListeners() {
        for (DownloadListViewHolder viewHolder : allViewHolders) {
            viewHolder.commentButton.setOnClickListener(null);
            viewHolder.view.setOnClickListener(null);
        }
    }

    /**
     * Returns the id the presenter holds, which is -1 after a refresh.
     */
    public int getSelectedListId() {
        return presenter.getSelectedListId();
    }
}
