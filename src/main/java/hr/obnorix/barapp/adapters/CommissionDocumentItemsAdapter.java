/*
 * Binds a list of document items to card rows and keeps one item highlighted as selected, while a
 * presenter holds the selected id and receives taps, long taps, comment and info requests. The
 * constructor sets the first selection; later selections come from card taps,
 * selectItemAtPosition, goToNext or the presenter calling setItemSelected back through the view
 * interface. Each bound view holder is tracked in visibleViewHolders so a selection change can
 * restyle them all: the chosen card loses its elevation and gets a stroke, the others get
 * elevation and no stroke. removeListeners detaches the row listeners and disposes the presenter.
 */
package hr.obnorix.barapp.adapters;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.CommissionDocumentItemsAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcCommissionDocumentItemsAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcCommissionDocumentItemsAdapterView;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.AttributeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionDocumentItemsAdapter extends RecyclerView.Adapter<CommissionDocumentItemsAdapter.CommissionDocumentItemsViewHolder> implements IfcCommissionDocumentItemsAdapterView {

    /**
     * Stroke width of the selected card in dp, converted to pixels each time a card is selected.
     */
    private static final int STROKE_SELECTED_DP_VALUE = 5;
    /**
     * Shadow of unselected cards in dp; converted once to pixels in the constructor and kept in
     * elevation.
     */
    private static final float ELEVATION_DP_VALUE = 2;
    /**
     * The caller's list is stored without copying, so updateItem changes the caller's list too.
     */
    private final List<DocumentItemDb> documentItems;
    /**
     * Holds each holder that has been bound at least once; holders are only added, never removed,
     * so selection changes also restyle recycled rows.
     */
    private final List<CommissionDocumentItemsViewHolder> visibleViewHolders = new ArrayList<>();
    private final float elevation;
    private final IfcCommissionDocumentItemsAdapterPresenter presenter;
    /**
     * Chooses short or full description for the name text; changed by toggleShortArticleName.
     */
    private boolean showShortName;

    /**
     * An empty list selects nothing. A selectedItemId of -1 selects the first item with that
     * item's own id; any other value, null included, is searched for. sendFirstEvent is passed to
     * the presenter unchanged.
     */
    public CommissionDocumentItemsAdapter(final List<DocumentItemDb> documentItems,
                                          final Integer selectedItemId,
                                          boolean sendFirstEvent,
                                          final boolean showShortName,
                                          final DisplayMetrics displayMetrics,
                                          final int whiteIconColor) {
        this.documentItems = documentItems;
        this.elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP_VALUE, displayMetrics);
        this.showShortName = showShortName;
        presenter = new CommissionDocumentItemsAdapterPresenter(this);
        if (!documentItems.isEmpty()) {
            // null is tested first, so the -1 comparison never unboxes a null; a null id then
            // matches the item that has no id, if there is one.
            if (selectedItemId == null || selectedItemId != -1) {
                DocumentItemDb selectedDocumentItem = null;
                DocumentItemDb itemCopy = documentItems.get(0);
                for (DocumentItemDb item : documentItems) {
                    if (sameIntegers(item.getId(), selectedItemId)) {
                        selectedDocumentItem = item;
                        break;
                    }
                }
                // With no match, e.g. id 42 not in the list, the first item's lot, quantity and
                // prices are used, while the requested id is still passed as given.
                if (selectedDocumentItem == null) selectedDocumentItem = itemCopy;
                presenter.selectItem(selectedItemId,
                        selectedDocumentItem.getLot(),
                        selectedDocumentItem.getKolicina(),
                        sendFirstEvent,
                        selectedDocumentItem.getNabCijena(),
                        selectedDocumentItem.getFaktCijena());
            } else {
                presenter.selectItem(documentItems.get(0).getId(),
                        documentItems.get(0).getLot(),
                        documentItems.get(0).getKolicina(),
                        sendFirstEvent,
                        documentItems.get(0).getNabCijena(),
                        documentItems.get(0).getFaktCijena());
            }
        }
    }

    @NonNull
    @Override
    public CommissionDocumentItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commission_document_item_recycler_view, parent, false);

        return new CommissionDocumentItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommissionDocumentItemsViewHolder holder, final int position) {
        String code = documentItems.get(position).getEanKod();
        final String identCode = documentItems.get(position).getIdentSifra();

        // A null or empty EAN falls back to the ident code; this value is used only for the
        // long-tap report, while the EAN text view still shows the raw EAN.
        if (code == null || TextUtils.isEmpty(code)) code = identCode;

        // contains keeps each holder listed once, since the same holder is bound again for other
        // positions.
        if (!visibleViewHolders.contains(holder)) visibleViewHolders.add(holder);
        if (showShortName) {
            holder.mName.setText(documentItems.get(position).getKratkiOpis());
        } else {
            holder.mName.setText(documentItems.get(position).getOpis());
        }
        // Rows without an id hide quantity, EAN and info, and have their long-click listener cleared.
        if (documentItems.get(position).getId() != null) {
            holder.mQuantityLabel.setVisibility(View.VISIBLE);
            holder.mQuantity.setVisibility(View.VISIBLE);
            holder.mEanCode.setVisibility(View.VISIBLE);
            holder.mInfo.setVisibility(View.VISIBLE);
            // Copied into a final local so the lambda below can capture it.
            final String longClickCode = code;
            // The listener reads the item at tap time through the position captured at bind.
            holder.mCardView.setOnLongClickListener(view -> {
                presenter.itemLongClicked(documentItems.get(position).getId(), longClickCode, documentItems.get(position).getKolicina(), documentItems.get(position).getLot(), documentItems.get(position).getSifJedMj());
                return true;
            });
        } else {
            holder.mQuantityLabel.setVisibility(View.GONE);
            holder.mQuantity.setVisibility(View.GONE);
            holder.mEanCode.setVisibility(View.GONE);
            holder.mInfo.setVisibility(View.GONE);
            holder.mCardView.setOnLongClickListener(null);
        }
        // A missing quantity clears the text so a recycled row does not keep an older value.
        if (documentItems.get(position).getKolicina() != null) {
            holder.mQuantity.setText(holder.itemView.getContext().getResources().getString(R.string.quantity_format, documentItems.get(position).getKolicina().toString(), documentItems.get(position).getSifJedMj()));
        } else {
            holder.mQuantity.setText("");
        }
        if (documentItems.get(position).isStockQuantityVisible()) {
            holder.mStockQuantity.setVisibility(View.VISIBLE);
            holder.mStockQuantityLabel.setVisibility(View.VISIBLE);
            // Without a stock value the text shows the placeholder constant instead of a number.
            String formatted = AppDictionary.INFO_COMPARE_STOCK_NONE;
            if (documentItems.get(position).getStockQuantity() != null) {
                formatted = documentItems.get(position).getStockQuantity().toString();
            }
            holder.mStockQuantity.setText(holder.itemView.getContext().getResources().getString(R.string.quantity_format, formatted, documentItems.get(position).getSifJedMj()));
            // Null or non-positive stock, e.g. 0 or -2, is shown in the error color; a stock of 3
            // is shown in green.
            if (documentItems.get(position).getStockQuantity() == null || documentItems.get(position).getStockQuantity() <= 0) {
                holder.mStockQuantity.setTextColor(AttributeUtils.getAttributeTypedValueData(holder.itemView.getContext(), R.attr.barAppErrorColor));
                holder.mStockQuantityLabel.setTextColor(AttributeUtils.getAttributeTypedValueData(holder.itemView.getContext(), R.attr.barAppErrorColor));
            } else {
                holder.mStockQuantityLabel.setTextColor(AttributeUtils.getAttributeTypedValueData(holder.itemView.getContext(), R.attr.barAppGreenOkColor));
                holder.mStockQuantity.setTextColor(AttributeUtils.getAttributeTypedValueData(holder.itemView.getContext(), R.attr.barAppGreenOkColor));
            }
        } else {
            holder.mStockQuantity.setVisibility(View.GONE);
            holder.mStockQuantityLabel.setVisibility(View.GONE);
        }
        holder.mEanCode.setText(documentItems.get(position).getEanKod());
        if (documentItems.get(position).getLot() != null) {
            holder.mLot.setVisibility(View.VISIBLE);
            holder.mLotLabel.setVisibility(View.VISIBLE);
            holder.mLot.setText(documentItems.get(position).getLot());
        } else {
            holder.mLot.setVisibility(View.GONE);
            holder.mLotLabel.setVisibility(View.GONE);
        }

        // The comment listener is set only when there is a comment; a hidden icon cannot be
        // tapped.
        if (documentItems.get(position).getKomentar() != null) {
            holder.mComment.setVisibility(View.VISIBLE);
            holder.mComment.setSelected(true);
            holder.mComment.setOnClickListener(v -> presenter.openComment(documentItems.get(position).getKomentar()));
        } else {
            holder.mComment.setVisibility(View.GONE);
        }

        final boolean visible = documentItems.get(position).hasArticlesScanned() || documentItems.get(position).isOriginalCodeAndQuantityScanned();

        // INVISIBLE rather than GONE keeps the checkmark's space in the layout.
        holder.mCheckmark.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (visible) {
            // Green wins when both flags are set; yellow marks rows where only articles are
            // scanned.
            if (documentItems.get(position).isOriginalCodeAndQuantityScanned()) {
                holder.mCheckmark.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(holder.itemView.getContext(), R.attr.barAppGreenCheckIcon));
            } else {
                holder.mCheckmark.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(holder.itemView.getContext(), R.attr.barAppYellowCheckIcon));
            }
        }
        holder.mCardView.setOnClickListener(v -> {
            // The presenter decides whether the selection is accepted; only on true are all
            // tracked cards unstyled and this one highlighted, so a refused tap leaves the
            // highlight as it was.
            if (presenter.selectItem(documentItems.get(position).getId(), documentItems.get(position).getLot(), documentItems.get(position).getKolicina(), true, documentItems.get(position).getNabCijena(), documentItems.get(position).getFaktCijena())) {
                for (CommissionDocumentItemsViewHolder viewHolderToUnselect : visibleViewHolders) {
                    setViewHolderSelected(viewHolderToUnselect, false);
                }
                setViewHolderSelected(holder, true);
            }
        });
        holder.mInfo.setOnClickListener(v -> {
            presenter.openInfo(documentItems.get(position));
        });
        // Restyled on every bind because a recycled holder may still carry the highlight of the
        // item it showed before.
        setViewHolderSelected(holder, sameIntegers(documentItems.get(position).getId(), presenter.getSelectedItemId()));
        // Stored so setItemSelected can match holders to an id without looking up positions.
        holder.itemId = documentItems.get(position).getId();
    }

    @Override
    public void setItemSelected(Integer selectedItemId) {
        for (CommissionDocumentItemsViewHolder viewHolderToUnselect : visibleViewHolders) {
            setViewHolderSelected(viewHolderToUnselect, sameIntegers(viewHolderToUnselect.itemId, selectedItemId));
        }
    }

    /**
     * A position of -1 keeps the current selected id and looks up its position, which falls back
     * to 0 if the id is not in the list. The bakmaz path also passes the scanned code and the
     * ident code to the presenter. The highlight moves only when the presenter returns true.
     */
    public void selectItemAtPosition(int position, boolean isBakmaz, String scannedCode) {
        Integer selectedItemId = getSelectedItemId();

        if (position != -1) {
            selectedItemId = documentItems.get(position).getId();
        } else {
            position = getPositionById(selectedItemId);
        }

        boolean selectSuccess = isBakmaz ? presenter.selectItemBakmaz(selectedItemId, scannedCode,
                documentItems.get(position).getIdentSifra(),
                documentItems.get(position).getLot(),
                documentItems.get(position).getKolicina(),
                documentItems.get(position).getNabCijena(),
                documentItems.get(position).getFaktCijena()) :
                presenter.selectItem(selectedItemId,
                        documentItems.get(position).getLot(),
                        documentItems.get(position).getKolicina(),
                        true,
                        documentItems.get(position).getNabCijena(),
                        documentItems.get(position).getFaktCijena());
        if (selectSuccess) setItemSelected(selectedItemId);
    }

    public void goToNext(boolean isFreeScanningAllowed) {
        int position;
        Integer selectedItemId = presenter.getSelectedItemId();

        position = getPositionById(selectedItemId);

        // With free scanning allowed, the last item is never advanced to.
        if (isFreeScanningAllowed) {
            // E.g. with 5 items (positions 0 to 4), a selection at 2 moves to 3, while one at 3 or
            // 4 stays where it is.
            if (position < getItemCount() - 2) {
                ++position;
                selectedItemId = documentItems.get(position).getId();
            }
        } else {
            // E.g. with 5 items, position 3 moves to 4 and position 4 stays at 4.
            if (position != getItemCount() - 1) {
                ++position;
                selectedItemId = documentItems.get(position).getId();
            }
        }

        // Called even when the position did not move, so the presenter receives the current item
        // again.
        presenter.selectNextItem(position, selectedItemId,
                documentItems.get(position).getLot(),
                documentItems.get(position).getKolicina(),
                true,
                documentItems.get(position).getNabCijena(),
                documentItems.get(position).getFaktCijena());
    }

    /**
     * A null id finds the item without an id (the free scanning item). An id not in the list
     * gives 0, the same as the first item.
     */
    private int getPositionById(Integer selectedItemId) {
        int position = 0;
        for (DocumentItemDb item : documentItems) {
            if (sameIntegers(item.getId(), selectedItemId)) return position;
            ++position;
        }
        return 0;
    }

    /**
     * Selected cards sit flat with a 5 dp stroke; others get the stored elevation and no stroke.
     * Content padding is reset to zero in both cases.
     */
    private void setViewHolderSelected(CommissionDocumentItemsViewHolder viewHolderToSelect, boolean select) {
        if (select) {
            viewHolderToSelect.mCardView.setCardElevation(0);
            viewHolderToSelect.mCardView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_SELECTED_DP_VALUE, viewHolderToSelect.mCardView.getResources().getDisplayMetrics()));
        } else {
            viewHolderToSelect.mCardView.setCardElevation(elevation);
            viewHolderToSelect.mCardView.setStrokeWidth(0);
        }
        viewHolderToSelect.mCardView.setContentPadding(0, 0, 0, 0);
    }

    /**
     * Clears the listeners on every tracked holder before disposing the presenter, since each of
     * these listeners calls into the presenter.
     */
    public void removeListeners() {
        for (CommissionDocumentItemsViewHolder viewHolder : visibleViewHolders) {
            viewHolder.mComment.setOnClickListener(null);
            viewHolder.mCardView.setOnClickListener(null);
            viewHolder.mCardView.setOnLongClickListener(null);
            viewHolder.mInfo.setOnClickListener(null);
        }
        presenter.dispose();
    }

    @Override
    public int getItemCount() {
        return documentItems.size();
    }

    public Integer getSelectedItemId() {
        return presenter.getSelectedItemId();
    }

    /**
     * notifyDataSetChanged rebinds every row so each name switches between short and full
     * description.
     */
    public void toggleShortArticleName(boolean showShortName) {
        this.showShortName = showShortName;
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry in the shared list and rebinds only that row; itemPosition must be within
     * the list's range, or set throws.
     */
    public void updateItem(DocumentItemDb documentItem, int itemPosition) {
        documentItems.set(itemPosition, documentItem);
        notifyItemChanged(itemPosition);
    }

    /**
     * Null-safe equality compared by value, not by reference: (null, null) is true, (null, 5) is
     * false and (5, 5) is true.
     */
    private boolean sameIntegers(Integer one, Integer two) {
        if (one == null && two == null) {
            return true;
        } else if (one == null || two == null) {
            return false;
        } else {
            return one.equals(two);
        }
    }

    /**
     * Looks up each child view once when the row is created, so binds only set values; itemId is
     * filled on every bind.
     */
    public static class CommissionDocumentItemsViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView mCardView;
        TextView mName;
        TextView mQuantity;
        TextView mQuantityLabel;
        TextView mEanCode;
        TextView mLot;
        TextView mLotLabel;
        Integer itemId;
        ImageView mInfo;
        ImageView mComment;
        ImageView mCheckmark;
        TextView mStockQuantity;
        TextView mStockQuantityLabel;

        public CommissionDocumentItemsViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.commissionDocumentItemCardView);
            mName = itemView.findViewById(R.id.commissionDocumentItemNameTextView);
            mQuantity = itemView.findViewById(R.id.commissionDocumentItemQuantityText);
            mQuantityLabel = itemView.findViewById(R.id.commissionDocumentItemQuantityLabelTextView);
            mEanCode = itemView.findViewById(R.id.commissionDocumentItemEanText);
            mLot = itemView.findViewById(R.id.commissionDocumentItemLotText);
            mLotLabel = itemView.findViewById(R.id.commissionDocumentItemLotLabel);
            mInfo = itemView.findViewById(R.id.commissionDocumentItemInfoButton);
            mComment = itemView.findViewById(R.id.commissionDocumentAddCommentButton);
            mCheckmark = itemView.findViewById(R.id.commissionDocumentItemCheckmark);
            mStockQuantity = itemView.findViewById(R.id.commissionDocumentItemStockQuantityText);
            mStockQuantityLabel = itemView.findViewById(R.id.commissionDocumentItemStockQuantityLabelTextView);
        }
    }
}
