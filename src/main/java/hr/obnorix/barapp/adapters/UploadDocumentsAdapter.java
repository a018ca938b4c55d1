/*
 * Shows upload documents as cards. Id, vd, num and date are always filled in. Ten optional fields
 * each sit in their own row layout, which is shown only when the document has that value. A tap on
 * a card passes its document to a listener supplied through setOnDocumentClickListener. Views are
 * recycled, so every bind sets each optional row to shown or hidden again.
 */
package hr.obnorix.barapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.entites.UploadDocument;

import java.util.List;

public class UploadDocumentsAdapter extends RecyclerView.Adapter<UploadDocumentsAdapter.UploadDocumentsViewHolder> {

    /**
     * Read on every bind and on every click, so it must keep the same order as the displayed rows.
     */
    private List<UploadDocument> uploadDocuments;
    /**
     * Null until setOnDocumentClickListener is called. The card click lambda calls it without a
     * check.
     */
    private OnDocumentClickListener onDocumentClickListener;

    public interface OnDocumentClickListener {
        void onDocumentClick(UploadDocument uploadDocument);
    }

    public UploadDocumentsAdapter(List<UploadDocument> uploadDocuments) {
        this.uploadDocuments = uploadDocuments;
    }

    /**
     * Each optional field has a TextView and an enclosing LinearLayout row. The whole row is
     * hidden, label included, not just the value.
     */
    static class UploadDocumentsViewHolder extends RecyclerView.ViewHolder {
        TextView id;
        TextView vd;
        TextView num;
        TextView date;
        TextView partner;
        TextView residence;
        TextView receivingMT;
        TextView orig;
        TextView order;
        TextView deliveryDate;
        TextView priority;
        TextView comment1;
        TextView comment2;
        TextView comment3;

        LinearLayout idLayout;
        LinearLayout vdLayout;
        LinearLayout numLayout;
        LinearLayout dateLayout;
        LinearLayout partnerLayout;
        LinearLayout residenceLayout;
        LinearLayout receivingMTLayout;
        LinearLayout origLayout;
        LinearLayout orderLayout;
        LinearLayout deliveryDateLayout;
        LinearLayout priorityLayout;
        LinearLayout comment1Layout;
        LinearLayout comment2Layout;
        LinearLayout comment3Layout;

        /**
         * Root of the card, used as the click target for the whole item.
         */
        ConstraintLayout card;

        UploadDocumentsViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.uploadDocumentConstraintLayout);
            id = itemView.findViewById(R.id.documentID);
            vd = itemView.findViewById(R.id.documentVD);
            num = itemView.findViewById(R.id.documentNum);
            date = itemView.findViewById(R.id.documentDate);
            partner = itemView.findViewById(R.id.documentPartner);
            residence = itemView.findViewById(R.id.documentResidence);
            receivingMT = itemView.findViewById(R.id.documentReceivingMT);
            orig = itemView.findViewById(R.id.documentOrig);
            order = itemView.findViewById(R.id.documentOrder);
            deliveryDate = itemView.findViewById(R.id.documentDeliveryDate);
            priority = itemView.findViewById(R.id.documentPriority);
            comment1 = itemView.findViewById(R.id.documentComment1);
            comment2 = itemView.findViewById(R.id.documentComment2);
            comment3 = itemView.findViewById(R.id.documentComment3);

            idLayout = itemView.findViewById(R.id.layoutID);
            vdLayout = itemView.findViewById(R.id.layoutVD);
            numLayout = itemView.findViewById(R.id.layoutNum);
            dateLayout = itemView.findViewById(R.id.layoutDate);
            partnerLayout = itemView.findViewById(R.id.layoutPartner);
            residenceLayout = itemView.findViewById(R.id.layoutResidence);
            receivingMTLayout = itemView.findViewById(R.id.layoutReceivingMT);
            origLayout = itemView.findViewById(R.id.layoutOrig);
            orderLayout = itemView.findViewById(R.id.layoutOrder);
            deliveryDateLayout = itemView.findViewById(R.id.layoutDeliveryDate);
            priorityLayout = itemView.findViewById(R.id.layoutPriority);
            comment1Layout = itemView.findViewById(R.id.layoutComment1);
            comment2Layout = itemView.findViewById(R.id.layoutComment2);
            comment3Layout = itemView.findViewById(R.id.layoutComment3);
        }
    }

    /**
     * Should be set before any card can be tapped, because binding does not check for a listener.
     */
    public void setOnDocumentClickListener(OnDocumentClickListener listener) {
        this.onDocumentClickListener = listener;
    }

    @NonNull
    @Override
    public UploadDocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upload_document_recycler_view, parent, false);
        return new UploadDocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UploadDocumentsViewHolder holder, int position) {

        // Appending an empty string turns each value into text for setText, whatever type the
        // getter returns.
        holder.id.setText(uploadDocuments.get(position).getId() + "");
        holder.vd.setText(uploadDocuments.get(position).getVd() + "");
        holder.num.setText(uploadDocuments.get(position).getNum() + "");
        // The date has no null check and is always shown.
        holder.date.setText(uploadDocuments.get(position).getDate());

        // Each call passes a null test as the flag, so an absent field hides its whole row.
        showHideInfo(uploadDocuments.get(position).getPartner() != null,
                holder.partner, uploadDocuments.get(position).getPartner(), holder.partnerLayout);

        showHideInfo(uploadDocuments.get(position).getResidence() != null,
                holder.residence, uploadDocuments.get(position).getResidence(), holder.residenceLayout);

        showHideInfo(uploadDocuments.get(position).getReceivingMt() != null,
                holder.receivingMT, uploadDocuments.get(position).getReceivingMt(), holder.receivingMTLayout);

        showHideInfo(uploadDocuments.get(position).getOrig() != null,
                holder.orig, uploadDocuments.get(position).getOrig(), holder.origLayout);

        showHideInfo(uploadDocuments.get(position).getOrder() != null,
                holder.order, uploadDocuments.get(position).getOrder(), holder.orderLayout);

        showHideInfo(uploadDocuments.get(position).getDeliveryDate() != null,
                holder.deliveryDate, uploadDocuments.get(position).getDeliveryDate(), holder.deliveryDateLayout);

        // When priority is null, the concatenation yields "null", but the flag is false, so that
        // text is never shown.
        showHideInfo(uploadDocuments.get(position).getPriority() != null,
                holder.priority, uploadDocuments.get(position).getPriority() + "", holder.priorityLayout);

        showHideInfo(uploadDocuments.get(position).getComment1() != null,
                holder.comment1, uploadDocuments.get(position).getComment1(), holder.comment1Layout);

        showHideInfo(uploadDocuments.get(position).getComment2() != null,
                holder.comment2, uploadDocuments.get(position).getComment2(), holder.comment2Layout);

        showHideInfo(uploadDocuments.get(position).getComment3() != null,
                holder.comment3, uploadDocuments.get(position).getComment3(), holder.comment3Layout);

        // The lambda captures the bind-time position and looks the document up only when the card
        // is clicked.
        holder.card.setOnClickListener(v -> onDocumentClickListener.onDocumentClick(uploadDocuments.get(position)));
    }

    /**
     * Both branches must set visibility. Otherwise a row hidden for one document would stay hidden
     * when the holder is reused for a document that has the value.
     */
    private void showHideInfo(boolean booleanShowIf, TextView textView, String setText, LinearLayout linearLayout) {
        if(booleanShowIf) {
            textView.setText(setText);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            // The old text is left in the TextView, but GONE hides it and removes the row's space
            // from the card.
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Item count comes from the list given to the constructor, which is held without copying.
        return uploadDocuments.size();
    }
}
