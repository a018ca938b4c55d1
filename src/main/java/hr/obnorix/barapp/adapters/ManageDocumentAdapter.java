/*
 * Shows a list of ManageableDocument cards, one of which can be selected (drawn flat with a
 * stroke) and one opened to show its items in a nested ManageDocumentItemsAdapter list. The
 * selected and open positions live in a presenter that the adapter and every view holder read and
 * write, and each change is shown by calling notifyItemChanged on the affected rows so that
 * onBindViewHolder redraws them. Touches on a card, its collapse button and its comment button all
 * go to one GestureDetector per holder, whose tap, double-tap and long-press callbacks update the
 * presenter and then call the OnManageDocumentListener. Items can be supplied later for a given
 * row through setManageDocumentItemsList, which stores them on that document and rebinds the row.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.ManageDocumentAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcManageDocumentAdapterPresenter;
import hr.obnorix.barapp.model.entites.ManageableDocument;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ManageDocumentAdapter extends RecyclerView.Adapter<ManageDocumentAdapter.ManageDocumentViewHolder> {
    private List<ManageableDocument> mManageDocumentsList;
    /**
     * Normal card elevation in pixels, converted once from 2 dp with the given display metrics
     * (density 3.0 gives 6 px). It is put back whenever a card is drawn unselected.
     */
    private final float mElevation;
    private static final float ELEVATION_DP_VALUE = 2;
    /**
     * Stroke width in dp for the selected card. It is converted to pixels on every bind using the
     * card's own resources.
     */
    private static final int STROKE_SELECTED_DP_VALUE = 5;
    private final OnManageDocumentListener mOnManageDocumentActivityListener;
    /**
     * Holds the selected row and the row whose items are open. Every holder reads and writes it,
     * so a gesture in one row can redraw another.
     */
    private final IfcManageDocumentAdapterPresenter mPresenter;
    private final Context mContext;

    public ManageDocumentAdapter(List<ManageableDocument> manageDocumentsList, OnManageDocumentListener onManageDocumentActivityListener, Context context, int selectedDocumentPosition, DisplayMetrics displayMetrics) {
        mManageDocumentsList = manageDocumentsList;
        mOnManageDocumentActivityListener = onManageDocumentActivityListener;
        mElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP_VALUE, displayMetrics);
        // The presenter starts with the caller's selected position, so a card can already be
        // highlighted on the first bind.
        mPresenter = new ManageDocumentAdapterPresenter(selectedDocumentPosition);
        mContext = context;
    }

    /**
     * When listRefreshed is false, the selected and open positions are kept and now index into the
     * new list. When it is true, both are cleared before every row is rebound.
     */
    public void updateList(List<ManageableDocument> manageDocumentsList, boolean listRefreshed) {
        mManageDocumentsList = manageDocumentsList;
        if (listRefreshed) {
            mPresenter.setSelectedItemPosition(RecyclerView.NO_POSITION);
            resetShowItemDetailsPosition();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the local id of the selected document. A selection must exist; a negative position
     * makes get() throw.
     */
    public int getSelectedDocumentLocalId() {
        return mManageDocumentsList.get(mPresenter.getSelectedItemPosition()).getLocalId();
    }

    /**
     * A selected card gets zero elevation and a stroke. Any other card gets mElevation and no
     * stroke. Content padding is set to zero in both cases.
     */
    private void setViewHolderSelected(ManageDocumentViewHolder viewHolder, boolean select) {
        if (select) {
            viewHolder.mCardView.setCardElevation(0);
            viewHolder.mCardView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_SELECTED_DP_VALUE, viewHolder.mCardView.getResources().getDisplayMetrics()));
        } else {
            viewHolder.mCardView.setCardElevation(mElevation);
            viewHolder.mCardView.setStrokeWidth(0);
        }
        viewHolder.mCardView.setContentPadding(0, 0, 0, 0);
    }

    /**
     * A single GestureDetector handles the whole card, the collapse button and the comment button.
     * mTouchedView tells the callbacks which one fired.
     */
    public class ManageDocumentViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        public final TextView mName;
        public final TextView mDeviceIdUserDate;
        public final TextView mPartnerLabel;
        public final TextView mPartner;
        public final TextView mLocationLabel;
        public final TextView mLocation;
        public final TextView mOriginalDocumentLabel;
        public final TextView mOriginalDocument;
        public final TextView mFinalDocumentLabel;
        public final TextView mFinalDocument;
        public final ImageButton mCommentButton;
        public final ImageView mCollapseButton;
        public final MaterialCardView mCardView;
        public final RecyclerView mRecyclerView;
        public final GestureDetector mGestureDetector;
        public final OnManageDocumentListener mOnManageDocumentViewHolderActivityListener;
        View mView;
        /**
         * Set by onTouch to the view that received the event just before the event reaches the
         * detector, so the gesture callbacks can tell the card from its two buttons.
         */
        View mTouchedView;

        public ManageDocumentViewHolder(View itemView, OnManageDocumentListener onManageDocumentActivityListener) {
            super(itemView);
            mView = itemView;
            mOnManageDocumentViewHolderActivityListener = onManageDocumentActivityListener;
            mName = itemView.findViewById(R.id.manage_document_name_text_view);
            mDeviceIdUserDate = itemView.findViewById(R.id.manage_document_device_id_user_date_text_view);
            mPartnerLabel = itemView.findViewById(R.id.manage_document_partner_label);
            mPartner = itemView.findViewById(R.id.manage_document_partner_text_view);
            mLocationLabel = itemView.findViewById(R.id.manage_document_location_label);
            mLocation = itemView.findViewById(R.id.manage_document_location_text_view);
            mOriginalDocumentLabel = itemView.findViewById(R.id.manage_document_app_original_document_label);
            mOriginalDocument = itemView.findViewById(R.id.manage_document_app_original_document_text_view);
            mFinalDocumentLabel = itemView.findViewById(R.id.manage_document_app_final_document_label);
            mFinalDocument = itemView.findViewById(R.id.manage_document_app_final_document_text_view);
            mCommentButton = itemView.findViewById(R.id.manage_document_comment_button);
            mCollapseButton = itemView.findViewById(R.id.manage_document_collapse_image_view);
            mCardView = itemView.findViewById(R.id.manage_document_card_view);
            mRecyclerView = itemView.findViewById(R.id.manage_document_document_items_recycler_view);
            // Because this holder also implements OnDoubleTapListener, the GestureDetector
            // constructor registers it for double-tap callbacks as well.
            mGestureDetector = new GestureDetector(itemView.getContext(),this);
            itemView.setOnTouchListener(this);
            mCollapseButton.setOnTouchListener(this);
            mCommentButton.setOnTouchListener(this);
            // Uses the outer adapter's context, so the adapter must be constructed before any
            // holder is created.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            mTouchedView = view;
            mGestureDetector.onTouchEvent(motionEvent);
            // Returning true consumes every event, including ACTION_DOWN. The views' own click
            // handling never runs, and all gestures are decided by the detector alone.
            return true;
        }

        /**
         * Stores the new selection, then rebinds the old row to drop its highlight and the new row
         * to draw it. With old 2 and new 5, rows 2 and 5 are redrawn. With old 5 and new 5, only
         * row 5 is redrawn, once.
         */
        private void updateOldAndNewSelectedAdapterPositions(int oldSelectedPosition, int newSelectedPosition) {
            mPresenter.setSelectedItemPosition(newSelectedPosition);

            if (newSelectedPosition != oldSelectedPosition)
                notifyItemChanged(oldSelectedPosition);

            notifyItemChanged(newSelectedPosition);
        }

        /**
         * Fires on the up of the first tap even when a second tap follows, so a double tap calls
         * the single-tap listener and then the double-tap listener. The collapse button is visible
         * only on the open row, so clearing the open position here and then rebinding the tapped
         * row removes that row's item list.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //check if we should close items list for showItemDetailsPosition
            if (mTouchedView.equals(mCollapseButton))
                resetShowItemDetailsPosition();
            else if (mTouchedView.equals(mCommentButton))
                mOnManageDocumentViewHolderActivityListener.onOpenDocumentComment(mManageDocumentsList.get(getBindingAdapterPosition()).getComment());

            // Every single tap, whichever view received it, also selects the tapped row before the
            // listener is called.
            updateOldAndNewSelectedAdapterPositions(mPresenter.getSelectedItemPosition(), getBindingAdapterPosition());
            mOnManageDocumentViewHolderActivityListener.onManageDocumentSingleTapUp(mManageDocumentsList.get(getBindingAdapterPosition()),getBindingAdapterPosition());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are handled in onDoubleTapEvent instead, where the up event can be
            // picked out.
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Runs for every event of the second tap (down, moves and up); only the up calls the
            // listener, so it is called once per double tap.
            if (e.getActionMasked() != MotionEvent.ACTION_UP)
                return true;
            // On the second up, the tapped row becomes selected before the listener is told.
            updateOldAndNewSelectedAdapterPositions(mPresenter.getSelectedItemPosition(), getBindingAdapterPosition());
            mOnManageDocumentViewHolderActivityListener.onManageDocumentDoubleTapUp(mManageDocumentsList.get(getBindingAdapterPosition()));
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps are acted on in onSingleTapUp without waiting for the double-tap timeout, so
            // the confirmed callback is not used.
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        /**
         * Toggles the open row. With row 3 open, a long press on row 3 clears the open position,
         * and the rebind of row 3 below hides its items. A long press on row 5 instead opens row
         * 5, collapses row 3, and selects row 5. The up that ends a long press does not reach
         * onSingleTapUp.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            int previousOpenItemDetailsPosition = mPresenter.getOpenItemDetailsPosition();
            int previousSelectedPosition = mPresenter.getSelectedItemPosition();
            int currentSelectedPosition = getBindingAdapterPosition();

            // Clearing first is what makes a long press on the already open row close it, because
            // the branch below is then skipped.
            resetShowItemDetailsPosition();

            if (currentSelectedPosition != previousOpenItemDetailsPosition) {
                mPresenter.setOpenItemDetailsPosition(currentSelectedPosition);
                // Rebinds the row that was open before so that its item list and collapse button
                // disappear.
                notifyItemChanged(previousOpenItemDetailsPosition);
                // The listener is called only when the newly opened document has no items yet. A
                // document that already has items just shows them on rebind.
                if (mManageDocumentsList.get(getBindingAdapterPosition()).getManageableDocumentItemList().isEmpty())
                    mOnManageDocumentViewHolderActivityListener.onManageDocumentLongPress(mManageDocumentsList.get(getBindingAdapterPosition()), currentSelectedPosition);
            }
            updateOldAndNewSelectedAdapterPositions(previousSelectedPosition, currentSelectedPosition);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Callbacks raised by the view holder's gestures, each after the presenter has been updated.
     */
    public interface OnManageDocumentListener {
        void onOpenDocumentComment(String comment);
        void onManageDocumentSingleTapUp(ManageableDocument manageableDocument, int position);
        void onManageDocumentDoubleTapUp(ManageableDocument manageableDocument);
        void onManageDocumentLongPress(ManageableDocument manageableDocument, int position);
    }

    @NonNull
    @Override
    public ManageDocumentAdapter.ManageDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView itself,
        // while still applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_manage_document, parent, false);
        return new ManageDocumentAdapter.ManageDocumentViewHolder(view, mOnManageDocumentActivityListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ManageDocumentViewHolder holder, int position) {
        // Built as device id, user and date joined by slashes.
        String device_id_user_date = mManageDocumentsList.get(position).getDeviceID() + "/" +
                mManageDocumentsList.get(position).getUser() + "/" +
                mManageDocumentsList.get(position).getDate();
        String partnerCode = mManageDocumentsList.get(position).getPartnerCode() == null ? "" : mManageDocumentsList.get(position).getPartnerCode();
        String partnerName = mManageDocumentsList.get(position).getPartnerName() == null ? "" : mManageDocumentsList.get(position).getPartnerName();
        // A partner is shown only when both code and name are non-empty. Code "P01" with name
        // "Shop" gives "P01 - Shop", and if either is missing both the label and the text are
        // hidden.
        String partner = partnerCode.isEmpty() || partnerName.isEmpty() ? null : partnerCode + " - " + partnerName;
        // Location is hidden only when it is null. An empty string is still shown together with
        // its label.
        String location = mManageDocumentsList.get(position).getLocationCode();
        String appOriginalDocument = mManageDocumentsList.get(position).getAppOriginalDocument();
        String appFinalDocument = mManageDocumentsList.get(position).getAppFinalDocument();
        String appFinalDocumentStatus = mManageDocumentsList.get(position).getAppFinalDocumentStatus();

        // A non-empty status is appended in parentheses, so "DOC-1" with status "OK" shows as
        // "DOC-1 (OK)".
        if (appFinalDocument != null && appFinalDocumentStatus != null && !StringUtils.isEmpty(appFinalDocumentStatus))
            appFinalDocument = appFinalDocument + " (" + appFinalDocumentStatus + ")";

        holder.mName.setText(mManageDocumentsList.get(position).getName());
        holder.mDeviceIdUserDate.setText(device_id_user_date);
        // Each optional field sets both the visibility and the text in both branches, because
        // holders are reused and would otherwise keep another document's values.
        if (partner == null) {
            holder.mPartnerLabel.setVisibility(View.GONE);
            holder.mPartner.setVisibility(View.GONE);
            holder.mPartner.setText("");
        } else {
            holder.mPartnerLabel.setVisibility(View.VISIBLE);
            holder.mPartner.setVisibility(View.VISIBLE);
            holder.mPartner.setText(partner);
        }
        if (location == null) {
            holder.mLocationLabel.setVisibility(View.GONE);
            holder.mLocation.setVisibility(View.GONE);
            holder.mLocation.setText("");
        } else {
            holder.mLocationLabel.setVisibility(View.VISIBLE);
            holder.mLocation.setVisibility(View.VISIBLE);
            holder.mLocation.setText(location);
        }
        if (appOriginalDocument == null || StringUtils.isEmpty(appOriginalDocument)) {
            holder.mOriginalDocumentLabel.setVisibility(View.GONE);
            holder.mOriginalDocument.setVisibility(View.GONE);
            holder.mOriginalDocument.setText("");
        } else {
            holder.mOriginalDocumentLabel.setVisibility(View.VISIBLE);
            holder.mOriginalDocument.setVisibility(View.VISIBLE);
            holder.mOriginalDocument.setText(appOriginalDocument);
        }
        if (appFinalDocument == null || StringUtils.isEmpty(appFinalDocument)) {
            holder.mFinalDocumentLabel.setVisibility(View.GONE);
            holder.mFinalDocument.setVisibility(View.GONE);
            holder.mFinalDocument.setText("");
        } else {
            holder.mFinalDocumentLabel.setVisibility(View.VISIBLE);
            holder.mFinalDocument.setVisibility(View.VISIBLE);
            holder.mFinalDocument.setText(appFinalDocument);
        }
        // StringUtils.isEmpty treats null as empty, so a document with no comment shows no comment
        // button.
        if (StringUtils.isEmpty(mManageDocumentsList.get(position).getComment())) {
            holder.mCommentButton.setVisibility(View.GONE);
        } else {
            holder.mCommentButton.setVisibility(View.VISIBLE);
            holder.mCommentButton.setSelected(true);
        }
        if (position != mPresenter.getSelectedItemPosition())
            setViewHolderSelected(holder, false);
        else
            setViewHolderSelected(holder, true);

        // Only the open row gets a nested adapter, built fresh on each bind. If its item list is
        // null or empty, no adapter is set here, but the collapse button is still shown.
        if (mPresenter.getOpenItemDetailsPosition() == position) {
            List<ManageableDocumentItem> manageableDocumentItemList = mManageDocumentsList.get(position).getManageableDocumentItemList();
            if (manageableDocumentItemList != null && !manageableDocumentItemList.isEmpty()) {
                ManageDocumentItemsAdapter mManageDocumentAdapter = new ManageDocumentItemsAdapter(manageableDocumentItemList);
                holder.mRecyclerView.setAdapter(mManageDocumentAdapter);
            }
            holder.mCollapseButton.setVisibility(View.VISIBLE);
        } else {
            // Closed rows drop the nested adapter so that a reused holder cannot show another
            // document's items.
            holder.mRecyclerView.setAdapter(null);
            holder.mCollapseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mManageDocumentsList.size();
    }

    public void setManageDocumentItemsList(List<ManageableDocumentItem> manageableDocumentItemList, int documentPosition) {
        // Stored on the document the items were requested for, even if it was closed meanwhile;
        // the rebind shows them only while it is open.
        mManageDocumentsList.get(documentPosition).setManageableDocumentItemList(manageableDocumentItemList);
        // Rebinding the row lets onBindViewHolder build the nested list if that row is the open
        // one.
        notifyItemChanged(documentPosition);
    }

    /**
     * The email is only stored on the document. No rebind is needed because onBindViewHolder does
     * not display it.
     */
    public void changeEmail(String email, int selectedDocumentPosition) {
        mManageDocumentsList.get(selectedDocumentPosition).setEmail(email);
    }

    /**
     * Only clears the open position in the presenter. Callers must rebind the affected rows
     * themselves.
     */
    private void resetShowItemDetailsPosition() {
        mPresenter.resetShowItemDetailsPosition();
    }
}
