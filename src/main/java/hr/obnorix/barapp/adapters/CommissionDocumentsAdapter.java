/*
 * Shows upload documents in a RecyclerView and lets the user pick them either one at a time or,
 * after a long press, several at once with checkboxes. The chosen documents are tracked in a map
 * keyed by document id, apart from each document's own selected flag. The constructor moves the
 * incoming flags into that map and clears them, and getDocuments writes the map back onto the same
 * list. Click handlers call the listener directly, so setListener must run before rows can be
 * clicked.
 */
package hr.obnorix.barapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.entites.UploadDocument;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class CommissionDocumentsAdapter extends RecyclerView.Adapter<CommissionDocumentsAdapter.CommissionDocumentsViewHolder> {

    /**
     * Callbacks to the host about selection; both are called from the row click handlers.
     */
    @SuppressWarnings("unused")
    public interface OnCommissionDocumentsListener {
        /**
         * Called after every long press, with the mode just entered.
         */
        void onCommissionDocumentNotifyInputModeChanged(boolean mInputMode);

        /**
         * Called after a plain tap in single mode, once the tapped id is the only entry in the
         * selection map.
         */
        void onCommissionDocumentSingleSelection();

    }

    /**
     * Kept by reference, not copied, so getDocuments changes the caller's own list objects.
     */
    private final List<UploadDocument> mDocuments;

    private OnCommissionDocumentsListener mListener;

    /**
     * Only true is ever stored; an unselected id is removed rather than set to false, so the map
     * size equals the number of selected ids.
     */
    private final Map<Integer, Boolean> mSelectedDocuments = new HashMap<>();

    /**
     * Decides whether a tap toggles a checkbox or replaces the selection, and whether checkboxes
     * are shown on bind.
     */
    private boolean mMultipleSelection = false;

    /**
     * Non-static so the click handlers can read and change the adapter's selection state.
     */
    public class CommissionDocumentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView mId;
        TextView mVd;
        TextView mNum;
        TextView mDate;
        TextView mPartner;
        TextView mResidence;
        TextView mReceivingMt;
        TextView mOrig;
        TextView mOrder;
        TextView mDeliveryDate;
        TextView mPriority;
        TextView mComment1;
        TextView mComment2;
        TextView mComment3;
        LinearLayout mPartnerLayout;
        LinearLayout mResidenceLayout;
        LinearLayout mReceivingMtLayout;
        LinearLayout mOrigLayout;
        LinearLayout mOrderLayout;
        LinearLayout mDeliveryDateLayout;
        LinearLayout mPriorityLayout;
        LinearLayout mComment1Layout;
        LinearLayout mComment2Layout;
        LinearLayout mComment3Layout;
        CheckBox mSelectDocumentCheckBox;

        /**
         * The row and its checkbox share one click handler, so tapping either toggles the same
         * entry.
         */
        public CommissionDocumentsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            mId = itemView.findViewById(R.id.documentID);
            mVd = itemView.findViewById(R.id.documentVD);
            mNum = itemView.findViewById(R.id.documentNum);
            mDate = itemView.findViewById(R.id.documentDate);
            mPartner = itemView.findViewById(R.id.documentPartner);
            mResidence = itemView.findViewById(R.id.documentResidence);
            mReceivingMt = itemView.findViewById(R.id.documentReceivingMT);
            mOrig = itemView.findViewById(R.id.documentOrig);
            mOrder = itemView.findViewById(R.id.documentOrder);
            mDeliveryDate = itemView.findViewById(R.id.documentDeliveryDate);
            mPriority = itemView.findViewById(R.id.documentPriority);
            mComment1 = itemView.findViewById(R.id.documentComment1);
            mComment2 = itemView.findViewById(R.id.documentComment2);
            mComment3 = itemView.findViewById(R.id.documentComment3);
            mPartnerLayout = itemView.findViewById(R.id.layoutPartner);
            mResidenceLayout = itemView.findViewById(R.id.layoutResidence);
            mReceivingMtLayout = itemView.findViewById(R.id.layoutReceivingMT);
            mOrigLayout = itemView.findViewById(R.id.layoutOrig);
            mOrderLayout = itemView.findViewById(R.id.layoutOrder);
            mDeliveryDateLayout = itemView.findViewById(R.id.layoutDeliveryDate);
            mPriorityLayout = itemView.findViewById(R.id.layoutPriority);
            mComment1Layout = itemView.findViewById(R.id.layoutComment1);
            mComment2Layout = itemView.findViewById(R.id.layoutComment2);
            mComment3Layout = itemView.findViewById(R.id.layoutComment3);
            mSelectDocumentCheckBox = itemView.findViewById(R.id.selectDocumentCheckBox);
            mSelectDocumentCheckBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder can have no adapter position while its row is being removed or laid out, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            UploadDocument document = mDocuments.get(position);
            if (mMultipleSelection) {
                // A missing key gives null, which counts as not selected.
                boolean isChecked = Boolean.TRUE.equals(mSelectedDocuments.get(document.getId()));
                if (isChecked) {
                    mSelectedDocuments.remove(document.getId());
                } else {
                    mSelectedDocuments.put(document.getId(), true);
                }
                // the selection was toggled above, so the box shows the new state
                mSelectDocumentCheckBox.setChecked(!isChecked);
            } else {
                // Clearing first keeps exactly one id; tapping document 7 after document 3 leaves
                // only {7}.
                mSelectedDocuments.clear();
                mSelectedDocuments.put(document.getId(), true);
                mListener.onCommissionDocumentSingleSelection();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            mMultipleSelection = !mMultipleSelection;
            if (mMultipleSelection) {
                // The pressed row is toggled like a tap, so any earlier single selection stays:
                // with {3} selected, a long press on 7 gives {3, 7}, while a long press on 3
                // itself gives an empty map.
                this.onClick(v);
            } else {
                // Leaving multi mode drops the whole selection, including any single pick.
                mSelectedDocuments.clear();
            }
            // Every row is rebound so checkboxes appear or disappear to match the new mode.
            notifyItemRangeChanged(0, getItemCount());
            mListener.onCommissionDocumentNotifyInputModeChanged(mMultipleSelection);
            // Returning true consumes the long press so no plain click follows it.
            return true;
        }
    }

    /**
     * Documents already flagged as selected start out selected in the map, and their flags are
     * reset until getDocuments writes them back.
     */
    public CommissionDocumentsAdapter(List<UploadDocument> documents) {
        this.mDocuments = documents;
        for (UploadDocument document : documents) {
            if (document.isSelected()) {
                mSelectedDocuments.put(document.getId(), true);
                document.setSelected(false);
            }
        }
    }

    public void setListener(OnCommissionDocumentsListener listener) {
        mListener = listener;
    }

    @Override
    public CommissionDocumentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_document_recycler_view, parent, false);
        return new CommissionDocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommissionDocumentsViewHolder holder, int position) {
        UploadDocument document = mDocuments.get(position);
        // The id is converted to text so setText does not treat the number as a string resource
        // id.
        holder.mId.setText(String.valueOf(document.getId()));
        holder.mVd.setText(String.valueOf(document.getVd()));
        holder.mNum.setText(String.valueOf(document.getNum()));
        holder.mDate.setText(document.getDate());
        // Each optional field hides its whole row when null; an empty string still shows the row.
        showHideInfo(document.getPartner() != null, holder.mPartner, document.getPartner(), holder.mPartnerLayout);
        showHideInfo(document.getResidence() != null, holder.mResidence, document.getResidence(), holder.mResidenceLayout);
        showHideInfo(document.getReceivingMt() != null, holder.mReceivingMt, document.getReceivingMt(), holder.mReceivingMtLayout);
        showHideInfo(document.getOrig() != null, holder.mOrig, document.getOrig(), holder.mOrigLayout);
        showHideInfo(document.getOrder() != null, holder.mOrder, document.getOrder(), holder.mOrderLayout);
        showHideInfo(document.getDeliveryDate() != null, holder.mDeliveryDate, document.getDeliveryDate(), holder.mDeliveryDateLayout);
        // The null test is on the raw priority, because String.valueOf would turn null into the
        // text "null"; that text is never shown, since the row is hidden.
        showHideInfo(document.getPriority() != null, holder.mPriority, String.valueOf(document.getPriority()), holder.mPriorityLayout);
        showHideInfo(document.getComment1() != null, holder.mComment1, document.getComment1(), holder.mComment1Layout);
        showHideInfo(document.getComment2() != null, holder.mComment2, document.getComment2(), holder.mComment2Layout);
        showHideInfo(document.getComment3() != null, holder.mComment3, document.getComment3(), holder.mComment3Layout);

        // Checkbox state is read from the map on every bind because holders are recycled between
        // documents.
        if (mMultipleSelection) {
            holder.mSelectDocumentCheckBox.setVisibility(View.VISIBLE);
            boolean isChecked = Boolean.TRUE.equals(mSelectedDocuments.get(document.getId()));
            holder.mSelectDocumentCheckBox.setChecked(isChecked);
        } else {
            holder.mSelectDocumentCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.mListener = null;
        for (int i = 0; i < mDocuments.size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                itemView.setOnLongClickListener(null);
                itemView.setOnClickListener(null);
                itemView.findViewById(R.id.selectDocumentCheckBox).setOnClickListener(null);
            }
        }
    }

    /**
     * Writes the current selection onto each document's flag and returns the same list the adapter
     * shows.
     */
    public List<UploadDocument> getDocuments() {
        for (UploadDocument document : mDocuments) {
            document.setSelected(Boolean.TRUE.equals(mSelectedDocuments.get(document.getId())));
        }
        return mDocuments;
    }

    /**
     * Rows are not rebound here, so checkbox visibility changes only when the rows are next bound.
     */
    public void setMultipleSelection(boolean multipleSelection) {
        this.mMultipleSelection = multipleSelection;
    }

    public boolean isMultipleSelection() {
        return mMultipleSelection;
    }

    /**
     * If every document is selected, everything is cleared; otherwise all are selected, so with 5
     * documents and 2 picked a call selects all 5, and the next call clears them. The mode is left
     * unchanged.
     */
    public void toggleSelectAllDocuments() {
        if (mSelectedDocuments.size() == mDocuments.size()) {
            mSelectedDocuments.clear();
        } else {
            for (UploadDocument document : mDocuments) {
                mSelectedDocuments.put(document.getId(), true);
            }
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Text is set only when the row is shown; a hidden row keeps whatever text it last had.
     */
    private void showHideInfo(boolean condition, TextView mTextView, String info, LinearLayout mLinearLayout) {
        if (condition) {
            mTextView.setText(info);
            mLinearLayout.setVisibility(LinearLayout.VISIBLE);
        } else {
            mLinearLayout.setVisibility(LinearLayout.GONE);
        }
    }

}
