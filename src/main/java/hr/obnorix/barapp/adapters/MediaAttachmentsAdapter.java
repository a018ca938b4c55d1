/*
 * Shows media attachments as a grid or list of thumbnails and turns touches on each item into tap
 * and long-press selection events for a listener. The selected position, the list of selected
 * positions and the long-press flag live in a presenter created by the adapter and seeded from
 * constructor arguments. Each holder feeds its touches to a GestureDetector. The tap and
 * long-press callbacks update the presenter, report to the listener and call notifyItemChanged, so
 * onBindViewHolder redraws highlights from the presenter's state. Only image and video entries get
 * a bitmap.
 */
package hr.obnorix.barapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.MediaAttachmentsAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcMediaAttachemntsAdapterPresenter;
import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.MediaFileType;
import hr.obnorix.barapp.utils.AttributeUtils;

import java.util.List;

public class MediaAttachmentsAdapter extends RecyclerView.Adapter<MediaAttachmentsAdapter.MediaAttachmentsHolder> {

    private final List<MediaFile> mediaFileList;
    private final OnMediaAttachmentListener onMediaAttachmentListener;
    private final Context context;
    private final IfcMediaAttachemntsAdapterPresenter presenter;

    /**
     * Copies the caller's selection state into a new presenter, so the first bind already shows
     * the given highlights and long-press mode.
     */
    public MediaAttachmentsAdapter(Context context, List<MediaFile> mediaFileList, OnMediaAttachmentListener onMediaAttachmentListener,
                                   int selectedItemPosition, List<Integer> selectedItems, boolean isLongPress) {
        this.context = context;
        this.mediaFileList = mediaFileList;
        this.onMediaAttachmentListener = onMediaAttachmentListener;
        presenter = new MediaAttachmentsAdapterPresenter();
        presenter.setSelectedItemPosition(selectedItemPosition);
        presenter.setSelectedItems(selectedItems);
        presenter.setLongPress(isLongPress);
    }

    @NonNull
    @Override
    public MediaAttachmentsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_attachment_recycler_view, parent, false);
        return new MediaAttachmentsHolder(view, onMediaAttachmentListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaAttachmentsHolder holder, int position) {
        // An item is highlighted only while long-press mode is on and its position is in the
        // selected list. The isEmpty check only short-circuits the contains call.
        if (presenter.isLongPress() && !presenter.getSelectedItems().isEmpty() && presenter.getSelectedItems().contains(position)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels. The 5-pixel inset leaves a strip of the frame's highlight
            // color visible around the thumbnail as a border.
            layoutParams.setMargins(5, 5, 5, 5);
            holder.thumbnail.setLayoutParams(layoutParams);
            holder.frameLayout.setBackgroundColor(AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppHighlightImageColor));
            holder.thumbnailCheck.setColorFilter(AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppHighlightImageColor),
                    PorterDuff.Mode.MULTIPLY);
            holder.thumbnailCheck.setVisibility(View.VISIBLE);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // Holders are recycled, so this branch must reset the margins and hide the check mark
            // that an earlier highlighted bind may have left.
            layoutParams.setMargins(0, 0, 0, 0);
            holder.thumbnail.setLayoutParams(layoutParams);
            holder.thumbnailCheck.setVisibility(View.GONE);
        }

        // Only VIDEO and IMAGE entries have a thumbnail bitmap to show. Other or null types clear
        // the image, so a recycled holder does not keep the previous item's picture.
        if (mediaFileList.get(position).getType() != null &&
                (mediaFileList.get(position).getType().equals(MediaFileType.VIDEO) || mediaFileList.get(position).getType().equals(MediaFileType.IMAGE))) {
            holder.thumbnail.setImageBitmap(mediaFileList.get(position).getThumbnail());
        } else {
            holder.thumbnail.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mediaFileList.size();
    }

    public class MediaAttachmentsHolder extends RecyclerView.ViewHolder implements View.OnTouchListener,
            GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

        private final OnMediaAttachmentListener onMediaAttachmentListener;
        protected View view;
        protected View touchedView;
        private final ImageView thumbnail;
        private final ImageView thumbnailCheck;
        private final FrameLayout frameLayout;
        private final GestureDetector gestureDetector;

        public MediaAttachmentsHolder(@NonNull View itemView, OnMediaAttachmentListener onMediaAttachmentListener) {
            super(itemView);
            view = itemView;
            this.onMediaAttachmentListener = onMediaAttachmentListener;
            frameLayout = itemView.findViewById(R.id.mediaAttachmentThumbnailFrameLayout);
            thumbnail = itemView.findViewById(R.id.mediaAttachmentThumbnail);
            thumbnailCheck = itemView.findViewById(R.id.mediaAttachmentThumbnailCheck);
            gestureDetector = new GestureDetector(itemView.getContext(), this);
            view.setOnTouchListener(this);
        }

        /**
         * Records the touched view, fires a click for accessibility and passes the event to the
         * gesture detector. Returning true consumes every touch, so the item's own click or
         * long-click handling never sees it.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchedView = v;
            v.performClick();
            gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            /* not implemented */
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The old selection is read before it is overwritten so that row can be redrawn below.
            // For example, with 2 selected and a tap on 5 in normal mode, the listener gets 5 and
            // rows 2 and 5 are rebound.
            int currentSelectedPosition = presenter.getSelectedItemPosition();
            presenter.setSelectedItemPosition(getBindingAdapterPosition());
            // In long-press mode a tap adds to the multi-selection and the listener gets the whole
            // list instead of a single position.
            if (presenter.isLongPress()) {
                presenter.addToSelectedItems(getBindingAdapterPosition());
                onMediaAttachmentListener.onMediaAttachmentLongPressItemSelected(presenter.getSelectedItems());
            } else {
                onMediaAttachmentListener.onMediaAttachmentSingleTapUp(getBindingAdapterPosition());
                notifyItemChanged(currentSelectedPosition);
            }
            notifyItemChanged(getBindingAdapterPosition());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            presenter.setSelectedItemPosition(getBindingAdapterPosition());
            // A long press toggles selection mode. Entering it selects the pressed item, and a
            // second long press leaves it.
            presenter.setLongPress(!presenter.isLongPress());

            if (presenter.isLongPress()) {
                presenter.addToSelectedItems(getBindingAdapterPosition());
                notifyItemChanged(getBindingAdapterPosition());
            } else {
                // Each selected row is marked changed before the list is reset. The rebind runs
                // later, after the reset and with long-press off, so those rows lose their
                // highlight.
                if (!presenter.getSelectedItems().isEmpty()) {
                    for (int selectedItem : presenter.getSelectedItems()) {
                        notifyItemChanged(selectedItem);
                    }
                }
                presenter.resetSelectedItems();
            }
            // The listener always gets the current selection, which is empty after leaving the
            // mode, followed by the new mode flag.
            onMediaAttachmentListener.onMediaAttachmentLongPressItemSelected(presenter.getSelectedItems());
            onMediaAttachmentListener.onMediaAttachmentLongPress(presenter.isLongPress());
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    /**
     * Callbacks through which the hosting screen learns of taps, selection changes and switches of
     * long-press mode.
     */
    public interface OnMediaAttachmentListener {
        void onMediaAttachmentSingleTapUp(int position);

        void onMediaAttachmentDoubleTap(int position);

        void onMediaAttachmentLongPressItemSelected(List<Integer> items);

        void onMediaAttachmentLongPress(boolean longPressActivated);
    }
}
