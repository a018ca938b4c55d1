/*
 * Binds scanned items (ScanListItemDb) to cards in a RecyclerView, showing Rbr, code, lot, prices,
 * name or comment, a quantity formula and an optional transport item. Taps go to a
 * ScanningListAdapterPresenter: the delete button sends a delete request, and a row tap sends the
 * selected item and then highlights that card. The presenter keeps the selected id, and
 * onBindViewHolder reads it so recycled cards show the right highlight. mViewHolders keeps every
 * holder bound so far, so a tap can clear all highlights at once and removeListeners can detach
 * every click listener. updateList replaces the data and clears the selection.
 */
package hr.obnorix.barapp.adapters;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.ScanningListAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcScanningListAdapterPresenter;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScanningListAdapter extends RecyclerView.Adapter<ScanningListAdapter.ScanningsViewHolder> {

    /**
     * Card elevation in pixels for an unselected row, converted once from ELEVATION_DP_VALUE with
     * the display metrics given to the constructor; at density 2.0 it is 4 px.
     */
    private final float mElevation;

    /**
     * Stroke width in dp around the selected card, converted to pixels on each call of
     * setViewHolderSelected with the card's own display metrics.
     */
    private static final int STROKE_SELECTED_DP_VALUE  = 5;
    private static final float ELEVATION_DP_VALUE  = 2;

    // Needed for the removal of listeners
    private final List<ScanningsViewHolder> mViewHolders = new ArrayList<>();

    /**
     * Rows being shown; the list passed in is stored by reference, so clear() empties the caller's
     * list object as well.
     */
    private List<ScanListItemDb> mScanListItemDbs;
    private final String mCommentLabelString;
    /**
     * Keeps the selected id and receives the delete and select requests; each adapter creates its
     * own, so selection state is per adapter.
     */
    private final IfcScanningListAdapterPresenter mPresenter;

    public ScanningListAdapter(List<ScanListItemDb> scanListItemsDb, String commentLabelString, DisplayMetrics displayMetrics) {
        mScanListItemDbs = scanListItemsDb;
        mCommentLabelString = commentLabelString;
        mElevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP_VALUE, displayMetrics);
        mPresenter = new ScanningListAdapterPresenter();
    }

    /**
     * Forgetting the selected id means no card stays highlighted after the swap;
     * notifyDataSetChanged rebinds every row because no per-item changes are worked out.
     */
    public void updateList(List<ScanListItemDb> scanListItemsDb){
        mScanListItemDbs = scanListItemsDb;
        mPresenter.resetSelectedId();
        notifyDataSetChanged();
    }

    public void clear() {
        // The size is read before emptying, because afterwards it is zero and the removal notice
        // would cover no rows; with 7 rows this sends notifyItemRangeRemoved(0, 7).
        int size = mScanListItemDbs.size();
        mScanListItemDbs.clear();
        notifyItemRangeRemoved(0, size);
    }
    @Override
    public ScanningsViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scannings_list_recycler_view, parent, false);

        return new ScanningsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ScanningsViewHolder holder, final int position) {
        // Each holder is registered once however often it is rebound, and nothing removes it, so
        // the list holds every holder created for this adapter; the row click handler and
        // removeListeners both walk it.
        if(!mViewHolders.contains(holder)) {
            mViewHolders.add(holder);
        }

        if(mScanListItemDbs.get(position).getRbr() != null){
            holder.mRbr.setText(String.valueOf(mScanListItemDbs.get(position).getRbr()));
        }
        else {
            // Views are reused, so every optional field is either set or cleared on each bind;
            // without the empty text a recycled card would keep the previous row's Rbr.
            holder.mRbr.setText("");
        }

        holder.mCode.setText(mScanListItemDbs.get(position).getKod());

        // StringUtils.isEmpty treats null and "" alike, so the lot label and value are hidden
        // together in both cases and shown together otherwise.
        if(StringUtils.isEmpty(mScanListItemDbs.get(position).getLot())) {
            holder.mLotLabel.setVisibility(View.GONE);
            holder.mLot.setVisibility(View.GONE);
        }
        else {
            holder.mLot.setText(mScanListItemDbs.get(position).getLot());
            holder.mLotLabel.setVisibility(View.VISIBLE);
            holder.mLot.setVisibility(View.VISIBLE);
        }

        // A null value hides the whole price layout and also blanks its text, so a recycled card
        // never shows a stale price once the layout is visible again.
        if(mScanListItemDbs.get(position).getNabCijenaStavkeDok() == null) {
            holder.mPurchasePriceLayout.setVisibility(View.GONE);
            holder.mPurchasePrice.setText("");
        }
        else {
            holder.mPurchasePriceLayout.setVisibility(View.VISIBLE);
            holder.mPurchasePrice.setText(String.valueOf(mScanListItemDbs.get(position).getNabCijenaStavkeDok()));
        }

        if(mScanListItemDbs.get(position).getFaktCijenaStavkeDok() == null) {
            holder.mInvoicePriceLayout.setVisibility(View.GONE);
            holder.mInvoiceprice.setText("");
        }
        else {
            holder.mInvoicePriceLayout.setVisibility(View.VISIBLE);
            holder.mInvoiceprice.setText(String.valueOf(mScanListItemDbs.get(position).getFaktCijenaStavkeDok()));
        }

        // With no article name the card shows the comment label and the item's comment in italics
        // plus the not-found marker; the other branch sets the normal typeface back, because a
        // recycled card may still be italic.
        if(mScanListItemDbs.get(position).getNazivArtikla() == null || mScanListItemDbs.get(position).getNazivArtikla().equals("")) {
            holder.mName.setText(mCommentLabelString + " " + mScanListItemDbs.get(position).getKomentar());
            holder.mName.setTypeface(null, Typeface.ITALIC);

            holder.mArticleNotFoundIndicator.setVisibility(View.VISIBLE);
        }
        else{
            holder.mName.setText(mScanListItemDbs.get(position).getNazivArtikla());
            holder.mName.setTypeface(null, Typeface.NORMAL);

            holder.mArticleNotFoundIndicator.setVisibility(View.GONE);
        }

        // Gross and tare appear only when both are present; the number after "=" is the stored
        // ident quantity, not worked out here. For example bruto 12.5, tara 0.5 and ident 12 give
        // "12.5-0.5 = 12".
        if (mScanListItemDbs.get(position).getKolicinaBruto() != null && mScanListItemDbs.get(position).getKolicinaTara() != null) {
            String bruto = getStringFromDoubleWithoutDecimalZeros(mScanListItemDbs.get(position).getKolicinaBruto());
            String tara = getStringFromDoubleWithoutDecimalZeros(mScanListItemDbs.get(position).getKolicinaTara());
            String netoCalc = getStringFromDoubleWithoutDecimalZeros(mScanListItemDbs.get(position).getIdentKolicina());
            String quantityText;

            // A pallet delivery with a known empty mass adds a third subtraction: bruto 20, tara
            // 1, empty mass 2.5 and ident 16.5 give "20-1-2.5 = 16.5".
            if(mScanListItemDbs.get(position).isTransportItemPalletDelivery() && mScanListItemDbs.get(position).getTransportItemEmptyMass() != null) {
                String emptyMass = getStringFromDoubleWithoutDecimalZeros(mScanListItemDbs.get(position).getTransportItemEmptyMass().doubleValue());
                quantityText = bruto + "-" + tara + "-" + emptyMass + " = " + netoCalc;
            }
            else {
                quantityText = bruto + "-" + tara + " = " + netoCalc;
            }

            holder.mQuantity.setText(quantityText);
        }
        else  {
            // Ispis Quantite umjesto Ident kolicine
            if(mScanListItemDbs.get(position).getIdentKolicina().equals(mScanListItemDbs.get(position).getKolicina())
                    || mScanListItemDbs.get(position).getKolicina() == 0) {
                // When both quantities are equal, or kolicina is zero, only the number is shown.
                holder.mQuantity.setText(getStringFromDoubleWithoutDecimalZeros(mScanListItemDbs.get(position).getIdentKolicina()));
            } else {
                // Otherwise the row shows "kolicina*ratio = ident". For example, ident 6 and
                // kolicina 4 give ratio 1.5000 and the text "4*1.5 = 6". A kolicina of zero is
                // handled by the branch above.
                BigDecimal numerator = BigDecimal.valueOf(mScanListItemDbs.get(position).getIdentKolicina());
                BigDecimal denominator = BigDecimal.valueOf(mScanListItemDbs.get(position).getKolicina());
                // Scale 4 with HALF_UP keeps the division finite for ratios that do not terminate:
                // ident 10 and kolicina 3 give 3.3333, shown as "3*3.3333 = 10".
                BigDecimal ratio = numerator.divide(denominator, 4, RoundingMode.HALF_UP);

                // Kolicina is rounded to four decimals, then trailing zeros are stripped;
                // toPlainString is needed because stripping 10.0000 yields 1E+1, which prints as
                // "10" only in plain form.
                BigDecimal rightSide = BigDecimal.valueOf(mScanListItemDbs.get(position).getKolicina()).setScale(4, RoundingMode.HALF_UP);

                holder.mQuantity.setText(rightSide.stripTrailingZeros().toPlainString() + "*" + ratio.stripTrailingZeros().toPlainString() + " = " + getStringFromDoubleWithoutDecimalZeros(mScanListItemDbs.get(position).getIdentKolicina()));
            }
        }

        // The listener is replaced on every bind and sends the row's id, transport item id and Rbr
        // to the presenter, which performs the delete.
        holder.mDeleteButton.setOnClickListener(v ->
                mPresenter.sendDeleteScanning(mScanListItemDbs.get(position).getId(), mScanListItemDbs.get(position).getTransportItemId(), mScanListItemDbs.get(position).getRbr())
        );

        // The presenter is told first, then all registered cards are drawn unselected and only
        // this one selected, directly on the views without any adapter notification.
        holder.mView.setOnClickListener(view -> {
            mPresenter.sendSelectedScanningId(mScanListItemDbs.get(position).getId(), mScanListItemDbs.get(position).getRbr(), mScanListItemDbs.get(position).getIdStavke());

            for(ScanningsViewHolder viewHolder : mViewHolders) {
                setViewHolderSelected(viewHolder, false);
            }
            setViewHolderSelected(holder, true);
        });

        // Restores the highlight from the presenter's selected id, compared as an int, so a card
        // recycled into another position does not keep an old highlight.
        setViewHolderSelected(holder, mScanListItemDbs.get(position).getId().intValue() == mPresenter.getSelectedId());

        // The transport item row is shown, with its label, only when the item has a transport item
        // id.
        if(mScanListItemDbs.get(position).getTransportItemId() != null){
            holder.mTransportItemLayout.setVisibility(View.VISIBLE);
            holder.mTransportItemName.setText(mScanListItemDbs.get(position).getTransportItemLabel());
        }
        else {
            holder.mTransportItemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mScanListItemDbs.size();
    }

    /**
     * Sets both click listeners to null on every registered holder; a holder bound again
     * afterwards gets fresh listeners from onBindViewHolder.
     */
    public void removeListeners() {
        for(ScanningsViewHolder holder : mViewHolders) {
            holder.mDeleteButton.setOnClickListener(null);
            holder.mView.setOnClickListener(null);
        }
    }

    /**
     * The pattern shows at most four decimals and drops trailing zeros, and drops the point for
     * whole numbers: 3.0 gives "3", 12.50 gives "12.5", 1.23456 gives "1.2346". The separator
     * follows the default locale.
     */
    private String getStringFromDoubleWithoutDecimalZeros(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("########.####");
        return decimalFormat.format(number);
    }

    /**
     * A selected card is flat with a 5 dp stroke; an unselected one gets mElevation and no stroke.
     * Content padding is set to zero in both states.
     */
    private void setViewHolderSelected(ScanningsViewHolder scanningViewHolder, boolean isSelected) {
        if(isSelected) {
            scanningViewHolder.mCardview.setCardElevation(0);
            scanningViewHolder.mCardview.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_SELECTED_DP_VALUE, scanningViewHolder.mCardview.getResources().getDisplayMetrics()));
        }
        else {
            scanningViewHolder.mCardview.setCardElevation(mElevation);
            scanningViewHolder.mCardview.setStrokeWidth(0);
        }
        scanningViewHolder.mCardview.setContentPadding(0, 0, 0, 0);
    }

    /**
     * Looks up every child view once, when the row is inflated, so a bind only sets values; the
     * adapter reads these fields directly.
     */
    public static class ScanningsViewHolder extends RecyclerView.ViewHolder {

        View mView;

        public final TextView mRbr;
        public final TextView mCode;
        public final TextView mLotLabel;
        public final TextView mLot;
        public final TextView mName;
        public final TextView mQuantity;
        public final ImageButton mDeleteButton;
        public final MaterialCardView mCardview;
        public final View mArticleNotFoundIndicator;
        public final LinearLayout mPurchasePriceLayout;
        public final LinearLayout mInvoicePriceLayout;
        public final TextView mPurchasePrice;
        public final TextView mInvoiceprice;
        public final LinearLayout mTransportItemLayout;
        public final TextView mTransportItemName;

        public ScanningsViewHolder(View inflate) {
            super(inflate);

            mView = inflate;

            mRbr = inflate.findViewById(R.id.scanningViewRbr);
            mCode = inflate.findViewById(R.id.scanningViewCode);
            mLotLabel = inflate.findViewById(R.id.scanningViewLotLabel);
            mLot = inflate.findViewById(R.id.scanningViewLot);
            mName = inflate.findViewById(R.id.scanningViewName);
            mQuantity = inflate.findViewById(R.id.scanningViewQuantity);
            mDeleteButton = inflate.findViewById(R.id.scanningViewDeleteButton);
            mCardview = inflate.findViewById(R.id.scanningsListCardView);
            mArticleNotFoundIndicator = inflate.findViewById(R.id.articleNotFoundIndicatorView);
            mPurchasePriceLayout = inflate.findViewById(R.id.scanningLayoutPurchasePrice);
            mInvoicePriceLayout = inflate.findViewById(R.id.scanningLayoutInvoicePrice);
            mTransportItemLayout = inflate.findViewById(R.id.scanningLayoutTransportItem);
            mPurchasePrice = inflate.findViewById(R.id.scanningPurchasePrice);
            mInvoiceprice = inflate.findViewById(R.id.scanningInvoicePrice);
            mTransportItemName = inflate.findViewById(R.id.scanningTransportItemName);
        }
    }

}
