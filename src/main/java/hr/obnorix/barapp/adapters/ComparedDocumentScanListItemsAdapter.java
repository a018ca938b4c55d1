/*
 * Shows scan list items as cards in a RecyclerView, each with its rbr, code, ident code, article
 * name and quantity, and turns touches and swipe-button clicks into listener calls. Each view
 * holder sends every raw touch through its own GestureDetector. A single tap goes to the adapter
 * listener, and a long press sends the item's rbr, list id and item id to the activity listener.
 * Drag moves and swipe-button removals change the list passed to the constructor in place, so the
 * caller's list changes with them.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.BarAppItemTouchHelper;

import java.text.DecimalFormat;
import java.util.List;

public class ComparedDocumentScanListItemsAdapter extends RecyclerView.Adapter<ComparedDocumentScanListItemsAdapter.CommissionItemViewHolder> implements BarAppItemTouchHelper.IfcItemTouchHelperAdapter {
    /**
     * Stored as given, not copied, so the removals in onItemButtonClicked and the moves in
     * onItemMove also change the caller's list.
     */
    private final List<ScanListItemDb> scanListItems;
    /**
     * Receives long presses and swipe removals.
     */
    private final OnScanListItemListener onScanListItemActivityListener;
    /**
     * Receives single taps and swipe removals.
     */
    private final OnScanListItemListener onScanListItemAdapterListener;
    private final Context context;
    /**
     * Applied to every card's background on each bind.
     */
    private final int backgroundColor;
    /**
     * Checked against each item's transport item id to decide whether a swipe button may remove
     * it. It may be null, and then only items whose own id is null can be removed.
     */
    private final Integer currentTransportItemId;

    public ComparedDocumentScanListItemsAdapter(List<ScanListItemDb> scanListItems, Integer currentTransportItemId,
                                                int backgroundColor, OnScanListItemListener onScanListItemActivityListener,
                                                OnScanListItemListener onScanListItemAdapterListener, Context context) {
        this.scanListItems = scanListItems;
        this.currentTransportItemId = currentTransportItemId;
        this.backgroundColor = backgroundColor;
        this.onScanListItemActivityListener = onScanListItemActivityListener;
        this.onScanListItemAdapterListener = onScanListItemAdapterListener;
        this.context = context;
    }

    public interface OnScanListItemListener {
        void onScannedListItemSwiped();

        void onScannedListItemDelete(int itemPosition, int idListe, int idStavke, int scannedListItemIdentNo, Integer scannedListItemTransportItemId);

        void onScannedListItemLongPress(int barAppScanListRbr, int scannedListIdLista, Integer scannedListItemIdStavke);

        void onScannedListItemSingleTapUp();
    }

    /**
     * Catches touches on the whole row and lets the gesture detector tell taps from long presses.
     * It also changes the card stroke while the row is selected.
     */
    public class CommissionItemViewHolder extends RecyclerView.ViewHolder implements BarAppItemTouchHelper.IfcItemTouchHelperViewHolder, View.OnTouchListener, GestureDetector.OnGestureListener {
        View view;
        private final TextView rbr;
        private final TextView code;
        private final TextView identificationCode;
        private final TextView name;
        private final TextView quantity;
        private final MaterialCardView cardView;
        private final OnScanListItemListener onScanListItemActivityListener;
        private final OnScanListItemListener onScanListItemAdapterListener;
        private final GestureDetector gestureDetector;

        public CommissionItemViewHolder(View view, OnScanListItemListener onScanListItemActivityListener, OnScanListItemListener onScanListItemAdapterListener) {
            super(view);
            this.view = view;

            this.onScanListItemActivityListener = onScanListItemActivityListener;

            this.onScanListItemAdapterListener = onScanListItemAdapterListener;

            rbr = view.findViewById(R.id.compare_document_scan_list_items_rbr_text_view);
            code = view.findViewById(R.id.compare_document_scan_list_items_code_text_view);
            identificationCode = view.findViewById(R.id.compare_document_scan_list_items_identification_code_text_view);
            name = view.findViewById(R.id.compare_document_scan_list_items_article_name_text_view);
            quantity = view.findViewById(R.id.compare_document_scan_list_items_quantity_text_view);
            cardView = view.findViewById(R.id.compare_document_scan_list_items_card_view);

            // This holder is the gesture listener, so the detector calls back into onSingleTapUp
            // and onLongPress below.
            gestureDetector = new GestureDetector(view.getContext(), this);
            this.view.setOnTouchListener(this);
        }

        @Override
        public void onItemSelected() {
            // The stroke color is read from the theme attribute on each call. onItemClear puts
            // back the secondary text color.
            cardView.setStrokeColor(AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppSecondaryColor));
        }

        @Override
        public void onItemClear() {
            cardView.setStrokeColor(AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppSecondaryTextColor));
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // This result is ignored, because onTouch consumes every event anyway, so the detector
            // still gets the later events of the gesture.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // No position is passed; the listener is only told that a tap happened.
            onScanListItemAdapterListener.onScannedListItemSingleTapUp();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            // The position is read when the press happens, so it reflects any moves made since the
            // row was bound.
            int position = getBindingAdapterPosition();
            onScanListItemActivityListener.onScannedListItemLongPress(scanListItems.get(position).getRbr(), scanListItems.get(position).getIdListe(), scanListItems.get(position).getIdStavke());
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning true consumes every touch on the row, so the detector sees the whole
            // gesture sequence.
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        }
    }

    @NonNull
    @Override
    public ComparedDocumentScanListItemsAdapter.CommissionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_compare_document_scan_list_items, parent, false);

        return new CommissionItemViewHolder(view, onScanListItemActivityListener, onScanListItemAdapterListener);
    }

    @Override
    public void onBindViewHolder(ComparedDocumentScanListItemsAdapter.CommissionItemViewHolder holder, int position) {
        // The quantity text with its unit in brackets, e.g. 3.0 and "kg" give "3 [kg]"; a missing
        // unit leaves the brackets out.
        String code = getStringFromDoubleWithoutDecimalZeros(scanListItems.get(position).getIdentKolicina()) +
                (scanListItems.get(position).getOsnovnaJMJ() == null ? "" : " [" + scanListItems.get(position).getOsnovnaJMJ() + "]");

        holder.code.setText(scanListItems.get(position).getKod());
        // The int rbr is formatted through a string resource rather than set directly as text.
        holder.rbr.setText(context.getResources().getString(R.string.int_to_string, scanListItems.get(position).getRbr()));
        holder.identificationCode.setText(scanListItems.get(position).getIdentSifra());
        holder.name.setText(scanListItems.get(position).getNazivArtikla());
        holder.quantity.setText(code);
        holder.cardView.setBackgroundColor(backgroundColor);
    }

    @Override
    public int getItemCount() {
        return scanListItems.size();
    }

    @Override
    public void onItemMove(int previousItemPosition, int newItemPosition) {
        // The item is looked up before removal because removing it shifts the later indices. For
        // example, moving 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A].
        ScanListItemDb scanListItem = scanListItems.get(previousItemPosition);

        scanListItems.remove(scanListItem);
        scanListItems.add(newItemPosition, scanListItem);

        notifyItemMoved(previousItemPosition, newItemPosition);
    }

    @Override
    public void onItemButtonClicked(int itemPosition, int buttonPosition) {
        // if user clicks on an item that is being remotely edited, he can not delete it
        Integer scannedListItemTransportItemId = scanListItems.get(itemPosition).getTransportItemId();
        // For example, an item id of 7 can be removed when the current id is 7, but not when it is
        // 8 or null. An item id of null can always be removed.
        boolean canDeleteScannedListItem = scannedListItemTransportItemId == null || scannedListItemTransportItemId.equals(currentTransportItemId);

        // Only button 0 acts; any other button position, or a blocked item, does nothing.
        if (buttonPosition == 0 && canDeleteScannedListItem) {
            // Both listeners are told before the item leaves the list.
            onScanListItemActivityListener.onScannedListItemSwiped();
            onScanListItemAdapterListener.onScannedListItemSwiped();
            // The item is removed by index, and notifyItemRemoved then animates just that row
            // instead of rebinding the whole list.
            scanListItems.remove(itemPosition);
            notifyItemRemoved(itemPosition);
        }
    }

    private String getStringFromDoubleWithoutDecimalZeros(double number) {
        // Shows up to four decimals and drops trailing zeros, with no grouping: 3.0 gives "3" and
        // 1.23456 gives "1.2346". The decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("########.####");
        return decimalFormat.format(number);
    }
}
