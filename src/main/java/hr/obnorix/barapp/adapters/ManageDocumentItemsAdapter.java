/*
 * Fills the nested list of one opened document, one card per ManageableDocumentItem. Each row
 * shows the item's rbr value, code, identification code and article name, plus its quantity
 * followed by the unit in brackets when one is present. The adapter keeps the list it was given
 * and reads it by position on every bind. ManageDocumentAdapter creates a new instance each time
 * it binds the open document.
 */
package hr.obnorix.barapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;

import java.util.List;

public class ManageDocumentItemsAdapter extends RecyclerView.Adapter<ManageDocumentItemsAdapter.ManageDocumentItemsViewHolder> {
    private final List<ManageableDocumentItem> mManageDocumentItemsList;

    /**
     * Looks up each row's text views once when the row layout is inflated. The card view is used
     * only to reach resources for formatting.
     */
    public static class ManageDocumentItemsViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRbr;
        private final TextView mCode;
        private final TextView mIdentificationCode;
        private final TextView mName;
        private final TextView mQuantity;
        private final MaterialCardView mCardView;
        View mView;

        public ManageDocumentItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            mRbr = itemView.findViewById(R.id.manage_document_items_rbr_text_view);
            mCode = itemView.findViewById(R.id.manage_document_items_code_text_view);
            mIdentificationCode = itemView.findViewById(R.id.manage_document_items_identification_code_text_view);
            mName = itemView.findViewById(R.id.manage_document_items_article_name_text_view);
            mQuantity = itemView.findViewById(R.id.manage_document_items_quantity_text_view);
            mCardView = itemView.findViewById(R.id.manage_document_items_card_view);
        }
    }

    public ManageDocumentItemsAdapter(List<ManageableDocumentItem> manageDocumentItemsList) {
        mManageDocumentItemsList = manageDocumentItemsList;
    }

    @NonNull
    @Override
    public ManageDocumentItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_manage_document_items, parent, false);
        return new ManageDocumentItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManageDocumentItemsViewHolder holder, int position) {
        // A non-null unit is appended in brackets, so quantity 3 with unit "X" shows as "3 [X]". A
        // null unit leaves just "3".
        String identUnitPart = mManageDocumentItemsList.get(position).getOsnovnaJMJ() == null ?
                "" :
                " [" + mManageDocumentItemsList.get(position).getOsnovnaJMJ() + "]";
        String quantity = mManageDocumentItemsList.get(position).getIdentKolicina() + identUnitPart;
        holder.mCode.setText(mManageDocumentItemsList.get(position).getKod());
        // The rbr value is formatted through the int_to_string string resource, using the card's
        // context, rather than being passed to setText directly.
        holder.mRbr.setText(holder.mCardView.getContext().getResources().getString(R.string.int_to_string, mManageDocumentItemsList.get(position).getRbr()));
        holder.mIdentificationCode.setText(mManageDocumentItemsList.get(position).getIdentSifra());
        holder.mName.setText(mManageDocumentItemsList.get(position).getNazivArtikla());
        holder.mQuantity.setText(quantity);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read every time the RecyclerView lays
        // out.
        return mManageDocumentItemsList.size();
    }
}
