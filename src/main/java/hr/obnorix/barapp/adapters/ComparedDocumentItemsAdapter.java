/*
 * Shows each compared document item as a card with its position number, code, identification code,
 * name, document quantity, scanned quantity per unit, optional stock and extra codes, and picks
 * the card's stroke color from the item's compliance level. Two positions live in the presenter
 * and decide how rows render. The selected row gets the background color and no elevation. The
 * open row, unless its compliance level is 40, expands a nested list of its scanned items with
 * swipe-to-delete buttons. Gestures on a card go through the view holder, which updates those
 * positions, calls notifyItemChanged on the affected rows so they rebind, and then reports the
 * position to the activity listener.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.ComparedDocumentItemsAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcComparedDocumentItemsAdapterPresenter;
import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.BarAppItemTouchHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ComparedDocumentItemsAdapter
        extends RecyclerView.Adapter<ComparedDocumentItemsAdapter.ComparedDocumentViewHolder> {
    /**
     * Button sizes and card elevation in dp; the constructor converts them once to pixels for the
     * display metrics it is given.
     */
    private static final float BUTTON_WIDTH_DP_VALUE = 75f;
    private static final float BUTTON_HEIGHT_DP_VALUE = 75f;
    private static final float ELEVATION_DP_VALUE = 2f;
    /**
     * Backing list, held by reference; the adapter never adds or removes items itself, so code
     * that changes it must notify the adapter.
     */
    private final List<ComparedDocumentItem> comparedDocumentsItems;
    private final Context context;
    private final IfcComparedDocumentItemsAdapterPresenter presenter;
    private final OnComparedDocumentItemListener onComparedDocumentItemActivityListener;
    private final ComparedDocumentScanListItemsAdapter.OnScanListItemListener onScanListItemActivityListener;
    private final float buttonWidth;
    private final float buttonHeight;
    /**
     * Transport item the screen is working on. It is passed to each nested scan-list adapter and
     * compared with a deleted entry's transport id to decide whether to refresh.
     */
    private final Integer currentTransportItemId;
    private final float elevation;

    /**
     * selectedItemPosition and openItemDetailsPosition seed the presenter, so a rebuilt adapter
     * starts with the same row highlighted and expanded.
     */
    public ComparedDocumentItemsAdapter(List<ComparedDocumentItem> comparedDocumentsItems,
                                        Integer currentTransportItemId,
                                        Context context, OnComparedDocumentItemListener onComparedDocumentItemActivityListener,
                                        ComparedDocumentScanListItemsAdapter.OnScanListItemListener onScanListItemActivityListener,
                                        int selectedItemPosition, int openItemDetailsPosition, DisplayMetrics displayMetrics) {
        this.comparedDocumentsItems = comparedDocumentsItems;
        this.currentTransportItemId = currentTransportItemId;
        this.context = context;
        this.onComparedDocumentItemActivityListener = onComparedDocumentItemActivityListener;
        this.onScanListItemActivityListener = onScanListItemActivityListener;
        this.presenter = new ComparedDocumentItemsAdapterPresenter();
        // Pretvaranje dp u px
        this.buttonWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, BUTTON_WIDTH_DP_VALUE, displayMetrics);

        this.buttonHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, BUTTON_HEIGHT_DP_VALUE, displayMetrics);

        // At a display density of 2.0, 75 dp becomes 150 px for each button side and the 2 dp
        // elevation becomes 4 px.
        this.elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP_VALUE, displayMetrics);

        this.presenter.setSelectedItemPosition(selectedItemPosition);
        this.presenter.setOpenItemDetailsPosition(openItemDetailsPosition);
    }

    @Override
    public ComparedDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView adds the row view itself.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_compare_document, parent, false);
        return new ComparedDocumentViewHolder(view, this.onComparedDocumentItemActivityListener);
    }

    @Override
    public void onBindViewHolder(ComparedDocumentViewHolder holder, int position) {
        // Taken before any color change. The name view's colors are never altered here, so they
        // serve as the default to restore on stock views that a recycled holder may have painted
        // in the error color.
        ColorStateList oldTextColors = holder.name.getTextColors();
        // Generate string with article codes that have unit = 1
        String articleCodesString = getArticleCodes(
                comparedDocumentsItems.get(position).getArticleCodeList(),
                comparedDocumentsItems.get(position).getEan() == null ?
                        "" : comparedDocumentsItems.get(position).getEan());
        // If currently selected set selected background color and remove elevation, else reverse
        if (position == presenter.getSelectedItemPosition()) {
            holder.cardView.setCardBackgroundColor(AttributeUtils.
                    getAttributeTypedValueData(context, R.attr.barAppBackgroundColor));
            holder.cardView.setCardElevation(0f);
        } else {
            // Both branches set both color and elevation because a recycled holder may still carry
            // the selected look.
            holder.cardView.setCardBackgroundColor(AttributeUtils.
                    getAttributeTypedValueData(context, R.attr.barAppSurfaceColor));
            holder.cardView.setCardElevation(elevation);
        }
        // If this document item scan list should be shown set adapter to recyclerView and show
        // collapse button
        if (presenter.getOpenItemDetailsPosition() == position &&
                comparedDocumentsItems.get(position).getComplianceLevel() != 40) {

            // A fresh nested adapter is built for the open row's scanned items on every bind. The
            // card's solid color goes both to that adapter and to the swipe button background.
            int cardViewSolidColor = holder.cardView.getSolidColor();
            ComparedDocumentScanListItemsAdapter adapter = new ComparedDocumentScanListItemsAdapter(
                    comparedDocumentsItems.get(position).getScannedItems(),
                    currentTransportItemId,
                    cardViewSolidColor, onScanListItemActivityListener, holder, context);

            // Swipe helper for the nested list; each swiped row gets one delete button built from
            // the theme's delete icon and on-surface color.
            BarAppItemTouchHelper barAppItemTouchHelper = new BarAppItemTouchHelper(adapter, context,
                    holder.recyclerView, buttonWidth, buttonHeight) {
                @Override
                public void instantiateButton(RecyclerView.ViewHolder viewHolder, List<Button> buffer) {
                    buffer.add(new Button(
                            "",
                            0,
                            AttributeUtils.getAttributeTypedValueResourceId(context, R.attr.barAppDeleteIcon),
                            AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppOnSurfaceColor),
                            cardViewSolidColor,
                            scannedItemPosition -> {
                                // The item is looked up through the presenter's open position at
                                // click time rather than the bound position, since only the open
                                // row shows a nested list. The listener gets the scan list id,
                                // element id, element rbr, the item's total scan-list size and the
                                // element's transport id.
                                onScanListItemActivityListener.onScannedListItemDelete(
                                        comparedDocumentsItems.get(presenter.getOpenItemDetailsPosition()).
                                                getScannedItems().get(scannedItemPosition).getIdListe(),
                                        comparedDocumentsItems.get(presenter.getOpenItemDetailsPosition()).
                                                getScannedItems().get(scannedItemPosition).getId(),
                                        comparedDocumentsItems.get(presenter.getOpenItemDetailsPosition()).
                                                getScannedItems().get(scannedItemPosition).getRbr(),
                                        comparedDocumentsItems.get(presenter.getOpenItemDetailsPosition()).
                                                getScanListTotalSize(),
                                        comparedDocumentsItems.get(presenter.getOpenItemDetailsPosition()).
                                                getScannedItems().get(scannedItemPosition).getTransportItemId());
                            }));
                }
            };

            // A recycled holder may still have a helper from an earlier bind attached to the same
            // inner RecyclerView; detaching it first keeps swipes from being handled by two
            // helpers.
            if (holder.itemTouchHelper != null) {
                holder.itemTouchHelper.attachToRecyclerView(null);
            }
            holder.itemTouchHelper = new ItemTouchHelper(barAppItemTouchHelper);
            holder.itemTouchHelper.attachToRecyclerView(holder.recyclerView);
            holder.recyclerView.setAdapter(adapter);
            holder.collapseButton.setVisibility(View.VISIBLE);

        } else {
            // Collapsed rows drop the nested adapter so a recycled holder doesn't show another
            // item's scans; the helper stays attached but has no rows to swipe.
            holder.recyclerView.setAdapter(null);
            holder.collapseButton.setVisibility(View.GONE);
        }

        // Each text field is cleared on null rather than skipped, so values from the item a
        // recycled holder showed before never remain.
        if (comparedDocumentsItems.get(position).getRbr() == null) {
            holder.rbr.setText("");
        } else {
            holder.rbr.setText(context.getResources().
                    getString(R.string.int_to_string, comparedDocumentsItems.get(position).getRbr()));
        }
        if (comparedDocumentsItems.get(position).getEan() == null) {
            holder.ean.setText("");
        } else {
            holder.ean.setText(comparedDocumentsItems.get(position).getEan());
        }
        if (comparedDocumentsItems.get(position).getIdentificationCode() == null) {
            holder.identificationCode.setText("");
        } else {
            holder.identificationCode.setText(comparedDocumentsItems.get(position).getIdentificationCode());
        }
        if (comparedDocumentsItems.get(position).getName() == null) {
            holder.name.setText("");
        } else {
            holder.name.setText(comparedDocumentsItems.get(position).getName());
        }
        // Document quantity is formatted without trailing zeros and gets the unit suffix only when
        // a unit is known, e.g. 12.0 with unit kg shows "12 [kg]".
        if (comparedDocumentsItems.get(position).getDocumentQuantity() != null) {
            String quantityText;
            if (comparedDocumentsItems.get(position).getJmj() == null) {
                quantityText = getStringFromDoubleWithoutDecimalZeros(comparedDocumentsItems.get(position).getDocumentQuantity()) + "";
            } else {
                quantityText = getStringFromDoubleWithoutDecimalZeros(comparedDocumentsItems.get(position).getDocumentQuantity()) + " [" +
                        comparedDocumentsItems.get(position).getJmj() + "]";
            }
            holder.quantity.setText(quantityText);
        } else {
            holder.quantity.setText("");
        }
        // getListQuantity only decides whether anything is shown; the text itself is summed from
        // the scanned items, grouped by unit.
        if (comparedDocumentsItems.get(position).getListQuantity() != null) {
            String listQuantity = getQuantityByMeasuringUnit(
                    comparedDocumentsItems.get(position).getScannedItems());
            holder.listQuantity.setText(listQuantity);
        } else {
            holder.listQuantity.setText("");
        }
        // Stock appears only when the show-stock flag is exactly "DA", and StringUtils.equals
        // treats a null flag as not equal. A null stock shows the dictionary's no-stock text plus
        // the unit.
        if (StringUtils.equals(comparedDocumentsItems.get(position).getShowStock(), "DA")) {
            holder.stock.setVisibility(View.VISIBLE);
            holder.stockLabel.setVisibility(View.VISIBLE);
            Double stock = comparedDocumentsItems.get(position).getStock();
            String stockText;
            String jmjSuffix = comparedDocumentsItems.get(position).getJmj() == null ? "" :
                    " [" + comparedDocumentsItems.get(position).getJmj() + "]";
            if (stock == null) {
                stockText = AppDictionary.INFO_COMPARE_STOCK_NONE + jmjSuffix;
            } else {
                stockText = getStringFromDoubleWithoutDecimalZeros(stock) + jmjSuffix;
            }
            holder.stock.setText(stockText);
            // Missing or non-positive stock is painted in the error color, e.g. "0 [kg]". Positive
            // stock restores the default colors captured at the start of the bind.
            if (stock == null || stock <= 0) {
                holder.stock.setTextColor(AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppErrorColor));
                holder.stockLabel.setTextColor(AttributeUtils.getAttributeTypedValueData(context, R.attr.barAppErrorColor));
            } else {
                holder.stock.setTextColor(oldTextColors);
                holder.stockLabel.setTextColor(oldTextColors);
            }
        } else {
            holder.stock.setVisibility(View.GONE);
            holder.stockLabel.setVisibility(View.GONE);
        }
        // Compliance bands: 10–19 error color, 20–29 yellow warning, 30–39 green, exactly 40 white
        // icon color. The stroke and collapse-button tint follow the band. The extra codes view is
        // shown only when getArticleCodes found at least one code.
        if (comparedDocumentsItems.get(position).getComplianceLevel() >= 10 &&
                comparedDocumentsItems.get(position).getComplianceLevel() <= 19) {
            holder.cardView.setStrokeColor(AttributeUtils.getAttributeTypedValueData(context,
                    R.attr.barAppErrorColor));
            holder.collapseButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(context,
                    R.attr.barAppErrorColor));
            if (!TextUtils.isEmpty(articleCodesString)) {
                holder.articleCodesView.setVisibility(View.VISIBLE);
                holder.articleCodesView.setText(articleCodesString);
            } else {
                holder.articleCodesView.setVisibility(View.GONE);
                holder.articleCodesView.setText("");
            }
        } else if (comparedDocumentsItems.get(position).getComplianceLevel() >= 20 &&
                comparedDocumentsItems.get(position).getComplianceLevel() <= 29) {
            holder.cardView.setStrokeColor(AttributeUtils.getAttributeTypedValueData(context,
                    R.attr.barAppYellowWarningColor));
            holder.collapseButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(context,
                    R.attr.barAppYellowWarningColor));
            if (!TextUtils.isEmpty(articleCodesString)) {
                holder.articleCodesView.setVisibility(View.VISIBLE);
                holder.articleCodesView.setText(articleCodesString);
            } else {
                holder.articleCodesView.setVisibility(View.GONE);
                holder.articleCodesView.setText("");
            }
        } else if (comparedDocumentsItems.get(position).getComplianceLevel() >= 30 &&
                comparedDocumentsItems.get(position).getComplianceLevel() <= 39) {
            holder.cardView.setStrokeColor(AttributeUtils.getAttributeTypedValueData(context,
                    R.attr.barAppGreenOkColor));
            holder.collapseButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(context,
                    R.attr.barAppGreenOkColor));
            if (!TextUtils.isEmpty(articleCodesString)) {
                holder.articleCodesView.setVisibility(View.VISIBLE);
                holder.articleCodesView.setText(articleCodesString);
            } else {
                holder.articleCodesView.setVisibility(View.GONE);
                holder.articleCodesView.setText("");
            }
        } else if (comparedDocumentsItems.get(position).getComplianceLevel() == 40) {
            // Level 40 uses a fixed color resource rather than a theme attribute, and it is the
            // one level whose row never expands its scan list.
            holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.whiteIconColor));
            holder.collapseButton.setColorFilter(ContextCompat.getColor(context, R.color.whiteIconColor));
            if (!TextUtils.isEmpty(articleCodesString)) {
                holder.articleCodesView.setVisibility(View.VISIBLE);
                holder.articleCodesView.setText(articleCodesString);
            } else {
                holder.articleCodesView.setVisibility(View.GONE);
                holder.articleCodesView.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return comparedDocumentsItems.size();
    }

    /**
     * The pattern keeps up to four fraction digits and drops trailing zeros, e.g. 5.0 gives "5"
     * and 2.5 gives "2.5". Longer fractions are rounded by DecimalFormat's default half-even mode,
     * so 1.23456 gives "1.2346". A new formatter is made per call, so the default locale's decimal
     * separator at call time applies.
     */
    private String getStringFromDoubleWithoutDecimalZeros(double doubleValue) {
        DecimalFormat format = new DecimalFormat("########.####");
        return format.format(doubleValue);
    }

    /**
     * Sums scanned quantities per base unit and joins them as "amount [unit]" separated by ", ".
     * For example, scans of 2 kg, 1.5 kg and 3 with no unit give "3.5 [kg], 3 []", in HashMap
     * order, which is not fixed. An empty list yields an empty string.
     */
    private String getQuantityByMeasuringUnit(List<ScanListItemDb> scannedItems) {
        StringBuilder quantity = new StringBuilder();
        Map<String, Double> quantityByJmj = new HashMap<>();
        String JMJ;

        // A null base unit is grouped under the empty string, so all unit-less scans share one
        // entry.
        for (ScanListItemDb scanItem : scannedItems) {
            if (scanItem.getOsnovnaJMJ() != null) {
                JMJ = scanItem.getOsnovnaJMJ();
            } else {
                JMJ = "";
            }
            // The first scan of a unit stores its quantity as is; later ones are added only while
            // the stored total is not null.
            if (!quantityByJmj.containsKey(JMJ)) {
                quantityByJmj.put(JMJ, scanItem.getIdentKolicina());
            } else if (quantityByJmj.get(JMJ) != null) {
                if (quantityByJmj.get(JMJ) != null) {
                    quantityByJmj.put(JMJ, quantityByJmj.get(JMJ) + scanItem.getIdentKolicina());
                } else {
                    quantityByJmj.put(JMJ, scanItem.getIdentKolicina());
                }
            }
        }

        // index counts entries so the last one gets no trailing separator.
        int index = 1;
        for (Map.Entry<String, Double> mapEntry : quantityByJmj.entrySet()) {
            if (quantityByJmj.size() == index) {
                quantity.append(getStringFromDoubleWithoutDecimalZeros(mapEntry.getValue()));
                quantity.append(" [");
                quantity.append(mapEntry.getKey());
                quantity.append("]");
            } else {
                quantity.append(getStringFromDoubleWithoutDecimalZeros(mapEntry.getValue()));
                quantity.append(" [");
                quantity.append(mapEntry.getKey());
                quantity.append("], ");
            }
            index++;
        }

        return quantity.toString();
    }

    /**
     * Collects the article's extra codes. A code is kept only when its unit ratio is exactly 1,
     * its trimmed length is 8, 13 or 14, and it differs from the item EAN. Kept codes are added
     * untrimmed and joined with newlines. A null or empty code list yields "". The bind step
     * passes "" for a missing EAN, so articleEan is not null from there.
     */
    private String getArticleCodes(List<ArticleCodeDb> articleCodes, String articleEan) {
        StringBuilder articleCodesBuilder = new StringBuilder();
        if (articleCodes != null && !articleCodes.isEmpty()) {
            for (int i = 0; i < articleCodes.size(); i++) {
                String eanKod = articleCodes.get(i).getEanKod();
                double odnos = articleCodes.get(i).getKolicinaJedinica();
                // With item EAN "1234567890123", a ratio-1 code equal to it is skipped, while a
                // ratio-1 code "12345670" of length 8 is kept.
                if (eanKod != null && odnos == 1 &&
                        (eanKod.trim().length() == 8 ||
                                eanKod.trim().length() == 13 ||
                                eanKod.trim().length() == 14) &&
                        !eanKod.equals(articleEan.trim())) {

                    // The first kept code starts the text and later ones are preceded by a
                    // newline, so the view shows one code per line.
                    if (articleCodesBuilder.length() == 0) {
                        articleCodesBuilder.append(eanKod);
                    } else {
                        articleCodesBuilder.append("\n").append(eanKod);
                    }
                }
            }
        }
        return articleCodesBuilder.toString();
    }

    /**
     * Implemented by the screen. Both callbacks get the row's binding adapter position after the
     * holder has updated selection and expansion.
     */
    public interface OnComparedDocumentItemListener {
        void onComparedDocumentItemLongPress(int comparedDocumentItemAdapterPosition);

        void onComparedDocumentItemSingleTapUp(int comparedDocumentItemAdapterPosition);
    }

    /**
     * Inner, non-static class so its gestures can reach the adapter's presenter, context and
     * notify methods. It also implements the scan-list listener contract and is handed to each
     * nested adapter it hosts.
     */
    public class ComparedDocumentViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener,
            GestureDetector.OnGestureListener, ComparedDocumentScanListItemsAdapter.OnScanListItemListener {

        View view;
        View touchedView;
        private final OnComparedDocumentItemListener onComparedDocumentItemActivityListener;
        private final TextView rbr;
        private final TextView ean;
        private final TextView identificationCode;
        private final TextView name;
        private final TextView quantity;
        private final TextView listQuantity;
        private final TextView stock;
        private final TextView stockLabel;
        private final TextView articleCodesView;
        private final MaterialCardView cardView;
        private final GestureDetector gestureDetector;
        private final RecyclerView recyclerView;
        private final ImageView collapseButton;
        /**
         * Swipe helper attached to the nested list on the last bind that expanded this holder; it
         * is kept so the next bind can detach it.
         */
        private ItemTouchHelper itemTouchHelper;

        public ComparedDocumentViewHolder(
                View view, OnComparedDocumentItemListener onComparedDocumentItemActivityListener) {
            super(view);
            this.view = view;
            this.onComparedDocumentItemActivityListener = onComparedDocumentItemActivityListener;
            rbr = view.findViewById(R.id.compare_document_rbr_text_view);
            ean = view.findViewById(R.id.compare_document_code_text_view);
            identificationCode = view.findViewById(R.id.compare_document_identification_code_text_view);
            name = view.findViewById(R.id.compare_document_article_name_text_view);
            quantity = view.findViewById(R.id.compare_document_quantity_text_view);
            listQuantity = view.findViewById(R.id.compare_document_list_quantity_text_view);
            stock = view.findViewById(R.id.compare_document_stock_text_view);
            stockLabel = view.findViewById(R.id.compare_document_stock_label_text_view);
            articleCodesView = view.findViewById(R.id.compare_document_article_codes_text_view);

            cardView = view.findViewById(R.id.compare_document_list_card_view);

            recyclerView = view.findViewById(R.id.compare_document_scan_list_items_recycler_view);
            collapseButton = view.findViewById(R.id.compare_document_collapse_image_view);

            // One detector serves both the card and the collapse button; onTouch records which one
            // was touched so a tap can tell them apart.
            gestureDetector = new GestureDetector(view.getContext(), this);
            this.view.setOnTouchListener(this);
            collapseButton.setOnTouchListener(this);

            // The layout manager is set once per holder, while the adapter is swapped on each
            // bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        /**
         * Consumes every event so the gesture detector receives the full stream for taps and long
         * presses. touchedView must be set before the detector runs because onSingleTapUp reads
         * it.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchedView = v;
            gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // Not Used
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Tapping the collapse button clears the open position. The notify below rebinds this
            // row, the only one showing the button, in collapsed form.
            if (touchedView.equals(collapseButton)) {
                presenter.resetShowItemDetailsPosition();
            }
            updateOldAndNewSelectedAdapterPositions(presenter.getSelectedItemPosition(), getBindingAdapterPosition());
            onComparedDocumentItemActivityListener.onComparedDocumentItemSingleTapUp(getBindingAdapterPosition());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Positions are read before the presenter changes so the previously open and
            // previously selected rows can be notified afterwards.
            int openItemDetailsPosition = presenter.getOpenItemDetailsPosition();
            int oldSelectedItemPosition = presenter.getSelectedItemPosition();
            int currentSelectedItemPosition = getBindingAdapterPosition();
            // A long press on the open row collapses it. On any other row, that row becomes the
            // open one and the formerly open row is rebound so its scan list disappears.
            if (currentSelectedItemPosition == openItemDetailsPosition) {
                presenter.resetShowItemDetailsPosition();
            } else {
                presenter.setOpenItemDetailsPosition(currentSelectedItemPosition);
                notifyItemChanged(openItemDetailsPosition);
            }
            // Also rebinds this row, so its new expanded or collapsed state shows.
            updateOldAndNewSelectedAdapterPositions(oldSelectedItemPosition, currentSelectedItemPosition);
            onComparedDocumentItemActivityListener.onComparedDocumentItemLongPress(currentSelectedItemPosition);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onScannedListItemLongPress(int scannedListItemRbr, int scannedListId, Integer transportId) {
            // Not implemented
        }

        @Override
        public void onScannedListItemDelete(int scannedListId, int scannedListElementId, int scannedListElementRbr, int scannedListItemsSize, Integer scannedListItemTransportId) {
            // The whole list is rebound only when the deleted entry has no transport id or belongs
            // to the current transport item.
            if (scannedListItemTransportId == null ||
                    scannedListItemTransportId.equals(currentTransportItemId)) {
                notifyDataSetChanged();
            }
        }

        @Override
        public void onScannedListItemSingleTapUp() {
            updateOldAndNewSelectedAdapterPositions(
                    presenter.getSelectedItemPosition(), getBindingAdapterPosition());
        }

        @Override
        public void onScannedListItemSwiped() {
            updateOldAndNewSelectedAdapterPositions(
                    presenter.getSelectedItemPosition(), getBindingAdapterPosition());
        }

        /**
         * Moves the highlight. The old row is rebound to lose it, unless it is the same row, and
         * the new row is always rebound. Moving from 2 to 5 notifies 2, then 5, while staying on 3
         * notifies 3 once.
         */
        private void updateOldAndNewSelectedAdapterPositions(int oldSelectedItemPosition, int newSelectedItemPosition) {
            presenter.setSelectedItemPosition(newSelectedItemPosition);
            if (newSelectedItemPosition != oldSelectedItemPosition) {
                notifyItemChanged(oldSelectedItemPosition);
            }
            notifyItemChanged(newSelectedItemPosition);
        }
    }
}
