/*
 * Tracks which commission item is selected and which one was selected before it, and turns the
 * adapter's selections, long clicks and comment or info requests into events posted on the shared
 * RxEventBus. The three select methods share one rule: a selection counts only when the item id
 * differs from the current one, and then the current id moves into lastSelectedItemId before being
 * replaced. A subscription opened in the constructor listens for cancel-select events on the main
 * thread and rolls the selection back to that previous id, telling the view. dispose ends that
 * subscription.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcCommissionDocumentItemsAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcCommissionDocumentItemsAdapterView;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.commission.CommissionBakmazItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemCancelSelectEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemLongClickedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemOpenCommentEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemOpenInfoEvent;
import hr.obnorix.barapp.model.events.commission.CommissionItemSelectedEvent;
import hr.obnorix.barapp.model.events.commission.CommissionNextItemSelectedEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CommissionDocumentItemsAdapterPresenter implements IfcCommissionDocumentItemsAdapterPresenter {

    /**
     * The view is only called when a cancel event rolls the selection back; the select methods
     * never touch it.
     */
    private final IfcCommissionDocumentItemsAdapterView view;
    private Disposable disposable;
    /**
     * Both ids start at -1 as "nothing selected"; a null itemId is a different value from -1 and
     * counts as a change.
     */
    private Integer selectedItemId = -1;
    private Integer lastSelectedItemId = -1;

    public CommissionDocumentItemsAdapterPresenter(IfcCommissionDocumentItemsAdapterView view) {


        this.view = view;

        // The rollback is one step deep: after selecting 5 and then 8, last is 5 and selected is
        // 8, and a cancel sets selected back to 5; a second cancel keeps 5, because last is not
        // moved.
        disposable = RxEventBus.getDefault().observeEvents(CommissionItemCancelSelectEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof CommissionItemCancelSelectEvent) {
                        selectedItemId = lastSelectedItemId;
                        view.setItemSelected(selectedItemId);
                    }
                });

    }

    @Override
    public boolean selectItem(Integer itemId, String lotMatSarza, Double remQuantity, boolean postUpdates, Double purchasePrice, Double invoicePrice) {
        // Reselecting the current id returns false, posts nothing and leaves lastSelectedItemId
        // alone, so a repeated tap cannot wipe out the rollback target.
        if (!this.sameIntegers(itemId, this.selectedItemId)) {
            this.lastSelectedItemId = this.selectedItemId;
            this.selectedItemId = itemId;
            // With postUpdates false the selection still changes, but silently.
            if (postUpdates) {
                // The second argument is true whenever lotMatSarza is non-null.
                CommissionItemSelectedEvent commissionItemSelectedEvent = new CommissionItemSelectedEvent(itemId, lotMatSarza != null, remQuantity, purchasePrice, invoicePrice);
                //post event
                RxEventBus.getDefault().post(commissionItemSelectedEvent);
            }
            return true;
        }
        return false;
    }

    @Override
    public void selectNextItem(int nextItemPosition, Integer itemId, String lotMatSarza, Double remQuantity, boolean postUpdates, Double purchasePrice, Double invoicePrice) {

        // Follows the same rule as selectItem, but returns nothing, and its event also carries
        // nextItemPosition so subscribers know which row to move to.
        if (!this.sameIntegers(itemId, this.selectedItemId)) {
            this.lastSelectedItemId = this.selectedItemId;
            this.selectedItemId = itemId;

            if (postUpdates) {
                CommissionNextItemSelectedEvent commissionNextItemSelectedEvent = new CommissionNextItemSelectedEvent(nextItemPosition, itemId, lotMatSarza != null, remQuantity, purchasePrice, invoicePrice);
                //post event
                RxEventBus.getDefault().post(commissionNextItemSelectedEvent);
            }
        }
    }

    @Override
    public boolean selectItemBakmaz(Integer itemId, String codeInput, String itemIdentSifra, String lotMatSarza, Double remQuantity, Double purchasePrice, Double invoicePrice) {

        boolean selected = false;
        // Unlike the other select methods, the event below is posted even when the id is already
        // selected; its selected flag tells subscribers whether the selection actually changed.
        if (!this.sameIntegers(itemId, this.selectedItemId)) {
            this.lastSelectedItemId = this.selectedItemId;
            this.selectedItemId = itemId;
            selected = true;
        }

        CommissionBakmazItemSelectedEvent commissionBakmazItemSelectedEvent = new CommissionBakmazItemSelectedEvent(itemId, codeInput, itemIdentSifra, remQuantity, lotMatSarza != null, selected, purchasePrice, invoicePrice);
        //post event
        RxEventBus.getDefault().post(commissionBakmazItemSelectedEvent);

        return selected;
    }

    @Override
    public void itemLongClicked(Integer itemId, String ean, Double remQuantity, String lotMatSarza, String um) {

        // A long click only acts on the item that is already selected; long-clicking any other
        // item neither selects it nor posts anything.
        if (this.sameIntegers(itemId, this.selectedItemId)) {
            CommissionItemLongClickedEvent commissionItemLongClickedEvent =
                    new CommissionItemLongClickedEvent(itemId, ean, remQuantity, lotMatSarza, um);

            //post event
            RxEventBus.getDefault().post(commissionItemLongClickedEvent);
        }
    }

    @Override
    public Integer getSelectedItemId() {
        return selectedItemId;
    }

    @Override
    public void openComment(String comment) {
        CommissionItemOpenCommentEvent commissionItemOpenCommentEvent = new CommissionItemOpenCommentEvent(comment);
        RxEventBus.getDefault().post(commissionItemOpenCommentEvent);
    }

    @Override
    public void openInfo(DocumentItemDb documentItemDb) {
        CommissionItemOpenInfoEvent commissionItemOpenInfoEvent = new CommissionItemOpenInfoEvent(documentItemDb);
        RxEventBus.getDefault().post(commissionItemOpenInfoEvent);
    }

    @Override
    public void dispose() {

        // Setting the field to null after disposing makes a second call a no-op.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Null-safe equality: two nulls are equal and a single null is never equal, so
     * sameIntegers(null, -1) is false.
     */
    private boolean sameIntegers(Integer int1, Integer int2) {
        if (int1 == null && int2 == null)
            return true;

        return int1 != null && int2 != null && int1.equals(int2);
    }
}
