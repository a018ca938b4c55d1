/*
 * Shows the items of one commission document in a RecyclerView and acts as the view for a
 * presenter that loads the data and calls back into it. newInstance packs the document id, an
 * optional item id and a first-event flag into arguments. onCreate turns those arguments, or the
 * saved selection and scroll position after recreation, into the presenter's constructor
 * arguments. The presenter then fills the screen through setDocumentInfo and setDocumentItems,
 * each of which rebuilds the adapter, while click listeners live only between onResume and
 * onPause. The binding, adapter and presenter are shared by all callbacks, and the binding is
 * nulled in onDestroyView.
 */
package hr.obnorix.barapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.adapters.CommissionDocumentItemsAdapter;
import hr.obnorix.barapp.databinding.FragmentCommissionDocumentItemsBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentItemsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentItemsView;
import hr.obnorix.barapp.model.mvp.presenters.CommissionDocumentItemsPresenter;
import hr.obnorix.barapp.settings.LocalSettings;

import java.util.List;

public class CommissionDocumentItemsFragment extends Fragment implements IfcCommissionDocumentItemsView {

    private static final String DOCUMENT_ID = "document id";
    private static final String DOCUMENT_ITEM_ID = "document item id";
    /**
     * A Bundle cannot hold a null int, so a null item id is stored as this true flag and
     * DOCUMENT_ITEM_ID is left out.
     */
    private static final String IS_DOCUMENT_ITEM_ID_NULL = "is document item id null";
    private static final String SELECTED_KEY = "selected";
    private static final String SEND_FIRST_EVENT = "send first event";
    private static final String POSITION_KEY = "position";
    /**
     * Saved-state counterpart of IS_DOCUMENT_ITEM_ID_NULL: marks that the adapter had no selected
     * item when state was saved.
     */
    private static final String SELECTED_KEY_IS_NULL = "selected key is null";
    private IfcCommissionDocumentItemsPresenter presenter;
    private CommissionDocumentItemsAdapter commissionDocumentItemsAdapter;
    private FragmentCommissionDocumentItemsBinding binding;
    /**
     * Read from the arguments in onCreate; it stays 0 if the fragment has no arguments.
     */
    private int documentId;

    /**
     * For example, newInstance(7, null, true) stores document id 7, the null flag set to true and
     * the first-event flag true, while newInstance(7, 15, false) stores item id 15 instead of the
     * flag.
     */
    public static CommissionDocumentItemsFragment newInstance(int documentId, @Nullable Integer documentItemId,
                                                              boolean sendFirstEvent) {
        CommissionDocumentItemsFragment retFragment = new CommissionDocumentItemsFragment();
        Bundle args = new Bundle();
        args.putInt(DOCUMENT_ID, documentId);
        if (documentItemId == null)
            args.putBoolean(IS_DOCUMENT_ITEM_ID_NULL, true);
        else
            args.putInt(DOCUMENT_ITEM_ID, documentItemId);
        args.putBoolean(SEND_FIRST_EVENT, sendFirstEvent);
        retFragment.setArguments(args);
        return retFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The -1 here is replaced in both branches below, so it never reaches the presenter.
        Integer documentItemId = -1;
        if (getArguments() != null) {
            documentId = getArguments().getInt(DOCUMENT_ID);
        }

        int position;
        // On recreation the adapter's saved selection replaces the item id from the arguments. If
        // neither the selected key nor the null flag was saved, because the adapter did not exist
        // yet, the id becomes -1 rather than null.
        if (savedInstanceState != null) {
            Integer selectedKey = savedInstanceState.getInt(SELECTED_KEY, -1);
            if (savedInstanceState.getBoolean(SELECTED_KEY_IS_NULL, false))
                selectedKey = null;
            documentItemId = selectedKey; //when recreating, documentItemId is the equivalent of selected key
            // POSITION_KEY is only saved when the list had visible children, so a missing key
            // gives -1, which means no scrolling.
            position = savedInstanceState.getInt(POSITION_KEY, -1);
        } else {
            // A first creation takes the item id straight from the arguments, restoring null from
            // the flag, and has no scroll position to restore.
            if (getArguments().getBoolean(IS_DOCUMENT_ITEM_ID_NULL, false))
                documentItemId = null;
            else
                documentItemId = getArguments().getInt(DOCUMENT_ITEM_ID);
            position = -1;
        }
        // This is read from the arguments in both branches, so a recreated fragment keeps the flag
        // it was first built with.
        boolean sendFirstEvent = getArguments().getBoolean(SEND_FIRST_EVENT, false);
        // The presenter is created before any view exists and gets this fragment as its view, so
        // its later callbacks rely on the binding made in onCreateView.
        presenter = new CommissionDocumentItemsPresenter(documentId, this, documentItemId, position, sendFirstEvent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding exists only between onCreateView and onDestroyView. Callbacks that touch it
        // outside that span would hit null.
        binding = FragmentCommissionDocumentItemsBinding.inflate(inflater, container, false);

        binding.commissionDocumentItemsRecyclerView.setHasFixedSize(true);
        binding.commissionDocumentItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The result comes back through setDocumentInfo, which fills the id and date header.
        presenter.loadDocumentInfo();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the fragment refreshes the list. The items arrive
        // through setDocumentItems, which replaces the adapter.
        presenter.reloadAllItems();
        super.onStart();
    }

    @Override
    public void onResume() {
        // Listeners are attached here and cleared in onPause, so clicks reach the presenter only
        // while the fragment is in the foreground.
        binding.commissionDocumentItemsInfoImageView.setOnClickListener(v -> presenter.loadDocumentTotalAmountThenOpenDocumentInfoDialog());
        // Removing the filter passes a null search string with sendFirstEvent and reset position
        // both true, so the full list reloads from the top.
        binding.commissionDocumentItemsRemoveFilterButton.setOnClickListener(v ->
                presenter.setSearchStringThenRefresh(null, LocalSettings.getInstance().getShowShortArticleName(), true, true));
        super.onResume();
    }

    @Override
    public void onPause() {
        binding.commissionDocumentItemsInfoImageView.setOnClickListener(null);
        binding.commissionDocumentItemsRemoveFilterButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The cast is valid because onCreateView always installs a LinearLayoutManager. Saving
        // nothing when there are no children leaves onCreate to fall back to -1.
        if (binding != null && binding.commissionDocumentItemsRecyclerView.getLayoutManager() != null){
            if (binding.commissionDocumentItemsRecyclerView.getLayoutManager().getChildCount() > 0)
                outState.putInt(POSITION_KEY, ((LinearLayoutManager) binding.commissionDocumentItemsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        // The selection is saved only once setDocumentItems has created an adapter. For example,
        // selected id 42 is stored under SELECTED_KEY, while a null selection sets
        // SELECTED_KEY_IS_NULL so onCreate restores null.
        if (commissionDocumentItemsAdapter != null){
            if (commissionDocumentItemsAdapter.getSelectedItemId() == null)
                outState.putBoolean(SELECTED_KEY_IS_NULL, true);
            else
                outState.putInt(SELECTED_KEY, commissionDocumentItemsAdapter.getSelectedItemId());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed and the adapter listeners are removed before the binding is
        // dropped, so no callback from either should arrive after the binding is null.
        presenter.dispose();
        if (commissionDocumentItemsAdapter != null)
            commissionDocumentItemsAdapter.removeListeners();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setDocumentInfo(int documentId, String date) {
        // The numeric id is inserted into a formatted string resource, while the date is shown as
        // given.
        binding.commissionDocumentItemsDocumentIdTextView.setText(this.getResources().getString(R.string.commission_document_id_label, documentId));
        binding.commissionDocumentItemsDateTextView.setText(date);
    }

    @Override
    public void setDocumentItems(List<DocumentItemDb> itemsList, @Nullable Integer selectedItemId, int positionInRecyclerView, boolean sendFirstEvent,
                                 @Nullable String filterString) {
        // A new adapter is built on every load with the current short-name setting, the requested
        // selection and the first-event flag, replacing any earlier adapter and its selection.
        boolean showShortArticleName = LocalSettings.getInstance().getShowShortArticleName();
        commissionDocumentItemsAdapter = new CommissionDocumentItemsAdapter(itemsList, selectedItemId, sendFirstEvent,
                showShortArticleName, getResources().getDisplayMetrics(), ContextCompat.getColor(requireContext(), R.color.whiteIconColor));

        binding.commissionDocumentItemsRecyclerView.setAdapter(commissionDocumentItemsAdapter);

        // -1 means no scroll position is requested, so the list stays at the top of the new
        // adapter.
        if (positionInRecyclerView != -1) { //should scroll to position upon load
            binding.commissionDocumentItemsRecyclerView.scrollToPosition(positionInRecyclerView);
        }

        // A non-null filter shows the remove-filter button labelled with that filter, and null
        // hides the whole button layout.
        if (filterString != null) {
            binding.commissionDocumentItemsRemoveFilterButton.setText(filterString);
            binding.commissionDocumentItemsRemoveFilterButtonLayout.setVisibility(View.VISIBLE);
        } else {
            binding.commissionDocumentItemsRemoveFilterButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateItem(DocumentItemDb item, int position) {
        // Delegates to the adapter, so it needs setDocumentItems to have run first.
        commissionDocumentItemsAdapter.updateItem(item, position);
    }

    @Override
    public void showCommentDialog(@Nullable String comment) {
        FragmentActivity activity = getActivity();
        // The comment dialog is shown by the host activity, and nothing happens when the host is
        // not a BaseActivity.
        if (activity instanceof BaseActivity){
            ((BaseActivity) activity).showCommentDialog(comment);
        }
    }

    @Override
    public void showItemInfoDialog(DocumentItemDb selectedDocumentItem) {
        // The details view is inflated without a parent because it becomes the content of an info
        // dialog.
        View dialogView = View.inflate(requireContext(), R.layout.commission_item_details, null);

        TextView documentItemId = dialogView.findViewById(R.id.commissionDocumentItemId);
        // The id and the value from getRbrStavke are always shown, with no null check.
        documentItemId.setText(String.valueOf(selectedDocumentItem.getId()));
        TextView documentItemRbr = dialogView.findViewById(R.id.commissionDocumentItemRbr);
        documentItemRbr.setText(String.valueOf(selectedDocumentItem.getRbrStavke()));
        TextView documentItemKolicina = dialogView.findViewById(R.id.commissionDocumentItemQuantity);
        // Quantity and unit are combined through the quantity_format resource.
        String kolicina = getResources().getString(R.string.quantity_format, String.valueOf(selectedDocumentItem.getKolicina()), selectedDocumentItem.getSifJedMj());
        documentItemKolicina.setText(kolicina);

        // The quantity row is hidden only when both quantity and unit are null.
        if (selectedDocumentItem.getKolicina() == null && selectedDocumentItem.getSifJedMj() == null)
            dialogView.findViewById(R.id.commissionDocumentItemLayoutQuantity).setVisibility(View.GONE);

        // Each price is rounded by the presenter's selected rounding method. A null price stays
        // null so showLayoutIfNotNull hides its row.
        String vpc = selectedDocumentItem.getVpc() == null ? null : presenter.roundBySelectedRoundingMethod(selectedDocumentItem.getVpc());
        String mpc = selectedDocumentItem.getMpc() == null ? null : presenter.roundBySelectedRoundingMethod(selectedDocumentItem.getMpc());
        String invoicePrice = selectedDocumentItem.getFaktCijena() == null ? null : presenter.roundBySelectedRoundingMethod(selectedDocumentItem.getFaktCijena());
        String purchasePrice = selectedDocumentItem.getNabCijena() == null ? null : presenter.roundBySelectedRoundingMethod(selectedDocumentItem.getNabCijena());

        showLayoutIfNotNull(dialogView, selectedDocumentItem.getIdentSifra(), R.id.commissionDocumentItemLayoutIdentCode, R.id.commissionDocumentItemIdentCode);
        showLayoutIfNotNull(dialogView, selectedDocumentItem.getEanKod(), R.id.commissionDocumentItemLayoutEan, R.id.commissionDocumentItemEan);
        showLayoutIfNotNull(dialogView, selectedDocumentItem.getOpis(), R.id.commissionDocumentItemLayoutName, R.id.commissionDocumentItemName);
        showLayoutIfNotNull(dialogView, selectedDocumentItem.getKratkiOpis(), R.id.commissionDocumentItemLayoutShortName, R.id.commissionDocumentItemShortName);
        showLayoutIfNotNull(dialogView, selectedDocumentItem.getLot(), R.id.commissionDocumentItemLayoutLot, R.id.commissionDocumentItemLot);
        showLayoutIfNotNull(dialogView, vpc, R.id.commissionDocumentItemLayoutVpc, R.id.commissionDocumentItemVpc);
        showLayoutIfNotNull(dialogView, mpc, R.id.commissionDocumentItemLayoutMpc, R.id.commissionDocumentItemMpc);
        showLayoutIfNotNull(dialogView, invoicePrice, R.id.commissionDocumentItemLayoutInvoicePrice, R.id.commissionDocumentItemInvoicePrice);
        showLayoutIfNotNull(dialogView, purchasePrice, R.id.commissionDocumentItemLayoutPurchasePrice, R.id.commissionDocumentItemPurchasePrice);
        showLayoutIfNotNull(dialogView, selectedDocumentItem.getDodatneInfo(), R.id.commissionDocumentItemLayoutAdditionalInfo, R.id.commissionDocumentItemAdditionalInfo);
        showLayoutIfNotNull(dialogView, selectedDocumentItem.getKomentar(), R.id.commissionDocumentItemLayoutComment, R.id.commissionDocumentItemComment);

        // Showing through showSingleInstanceInActivity on the parent fragment manager is what the
        // builder offers to keep a single dialog instance.
        new BarAppDialogFragment.Builder()
                .infoDialogTemplate(requireContext(), dialogView, R.string.commission_item_info_dialog_title)
                .build()
                .showSingleInstanceInActivity(getParentFragmentManager());
    }

    @Override
    public void showDocumentInfoDialog(CommissionDocumentDb selectedDocument, Double documentTotalAmount) {
        View dialogView = View.inflate(requireContext(), R.layout.commission_document_details, null);
        // A null total leaves totalAmount null, which hides the total row below.
        String totalAmount = documentTotalAmount != null ? presenter.roundBySelectedRoundingMethod(documentTotalAmount) : null;

        TextView commissionDocumentID = dialogView.findViewById(R.id.commissionDocumentID);
        // The document id is always shown, with no null check.
        commissionDocumentID.setText(String.valueOf(selectedDocument.getId()));

        // Each call picks the String or Long overload from the getter's declared type, and a null
        // value hides that row.
        showLayoutIfNotNull(dialogView, selectedDocument.getVd(), R.id.commissionDocumentLayoutVD, R.id.commissionDocumentVD);
        showLayoutIfNotNull(dialogView, selectedDocument.getDatum(), R.id.commissionDocumentLayoutDate, R.id.commissionDocumentDate);
        showLayoutIfNotNull(dialogView, selectedDocument.getBroj(), R.id.commissionDocumentLayoutNum, R.id.commissionDocumentNum);
        showLayoutIfNotNull(dialogView, selectedDocument.getPartner(), R.id.commissionDocumentLayoutPartner, R.id.commissionDocumentPartner);
        showLayoutIfNotNull(dialogView, selectedDocument.getSjediste(), R.id.commissionDocumentLayoutResidence, R.id.commissionDocumentResidence);
        showLayoutIfNotNull(dialogView, selectedDocument.getPrijemnoMt(), R.id.commissionDocumentLayoutReceivingMT, R.id.commissionDocumentReceivingMT);
        showLayoutIfNotNull(dialogView, selectedDocument.getOrigBr(), R.id.commissionDocumentLayoutOrig, R.id.commissionDocumentOrig);
        showLayoutIfNotNull(dialogView, selectedDocument.getNarudzba(), R.id.commissionDocumentLayoutOrder, R.id.commissionDocumentOrder);
        showLayoutIfNotNull(dialogView, selectedDocument.getDatIsporuke(), R.id.commissionDocumentLayoutDeliveryDate, R.id.commissionDocumentDeliveryDate);
        showLayoutIfNotNull(dialogView, selectedDocument.getVrijeme(), R.id.commissionDocumentLayoutTime, R.id.commissionDocumentTime);
        showLayoutIfNotNull(dialogView, selectedDocument.getBrojIspis(), R.id.commissionDocumentLayoutNumPrint, R.id.commissionDocumentNumPrint);
        showLayoutIfNotNull(dialogView, selectedDocument.getOperater(), R.id.commissionDocumentLayoutOperator, R.id.commissionDocumentOperator);
        showLayoutIfNotNull(dialogView, selectedDocument.getIntBr(), R.id.commissionDocumentLayoutInternalNum, R.id.commissionDocumentInternalNum);
        showLayoutIfNotNull(dialogView, selectedDocument.getVrijemeIsporuke(), R.id.commissionDocumentLayoutDeliveryTime, R.id.commissionDocumentDeliveryTime);
        showLayoutIfNotNull(dialogView, totalAmount, R.id.commissionDocumentLayoutTotalAmount, R.id.commissionDocumentTotalAmount);
        showLayoutIfNotNull(dialogView, selectedDocument.getKomentar1(), R.id.commissionDocumentLayoutComment1, R.id.commissionDocumentComment1);
        showLayoutIfNotNull(dialogView, selectedDocument.getKomentar2(), R.id.commissionDocumentLayoutComment2, R.id.commissionDocumentComment2);
        showLayoutIfNotNull(dialogView, selectedDocument.getKomentar3(), R.id.commissionDocumentLayoutComment3, R.id.commissionDocumentComment3);

        new BarAppDialogFragment.Builder()
                .infoDialogTemplate(requireContext(), dialogView, R.string.commission_document_info_dialog_title)
                .build()
                .showSingleInstanceInActivity(getParentFragmentManager());
    }

    @Override
    public void setAndSelectPosition(int positionInRecyclerView, boolean isBakmaz, String scannedCode) {
        // -1 skips scrolling, but it is still passed unchanged to the adapter together with the
        // isBakmaz flag and the scanned code.
        if (positionInRecyclerView != -1) {
            binding.commissionDocumentItemsRecyclerView.scrollToPosition(positionInRecyclerView);
        }
        commissionDocumentItemsAdapter.selectItemAtPosition(positionInRecyclerView, isBakmaz, scannedCode);
    }

    @Override
    public void scrollToNextPosition(int nextItemPosition, int nextItemId) {
        // Scrolls without checking for -1, then marks the item by its id rather than its position.
        binding.commissionDocumentItemsRecyclerView.scrollToPosition(nextItemPosition);
        commissionDocumentItemsAdapter.setItemSelected(nextItemId);
    }

    @Override
    public void goToNext(boolean isFreeScanningAllowed) {
        // The adapter moves the selection itself and gets only the free-scanning flag.
        commissionDocumentItemsAdapter.goToNext(isFreeScanningAllowed);
    }

    /**
     * For the host activity. It needs an adapter, so it must not be called before the first
     * setDocumentItems.
     */
    public Integer getSelectedItemId() {
        return commissionDocumentItemsAdapter.getSelectedItemId();
    }

    /**
     * Changes the names shown by the existing adapter, while the next setDocumentItems reads the
     * setting again from LocalSettings.
     */
    public void toggleShortArticleName(boolean showShortArticleName) {
        commissionDocumentItemsAdapter.toggleShortArticleName(showShortArticleName);
    }

    @Override
    public void setSearchStringThenRefresh(@Nullable String filterString, boolean sendFirstEvent,
                                           boolean resetRecyclerViewPosition) {
        // Public entry for the host. It reads the current short-name setting, and the filtered
        // list returns through setDocumentItems with the filter label.
        presenter.setSearchStringThenRefresh(filterString, LocalSettings.getInstance().getShowShortArticleName(), sendFirstEvent,
                resetRecyclerViewPosition);
    }


    //helper methods

    private void showLayoutIfNotNull(View dialogView, @Nullable String value, int layoutId, int textViewID) {
        // A non-null value fills the text view, and null hides the whole row layout so no empty
        // label is left in the dialog.
        if (value != null) {
            TextView valueTextView = dialogView.findViewById(textViewID);
            valueTextView.setText(value);
        } else {
            LinearLayout emptyLayout = dialogView.findViewById(layoutId);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for Long values. For example, 1234L is shown as "1234".
     */
    private void showLayoutIfNotNull(View dialogView, @Nullable Long value, int layoutId, int textViewID) {
        if (value != null) {
            TextView valueTextView = dialogView.findViewById(textViewID);
            valueTextView.setText(String.valueOf(value));
        } else {
            LinearLayout emptyLayout = dialogView.findViewById(layoutId);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExpandableErrorDialog(Throwable error, String header, ExceptionType exceptionType) {
        // Errors are shown by the host activity, and they are dropped when the host is not a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showExpandableErrorDialog(error, header, exceptionType);
        }
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        if (visible)
            binding.commissionDocumentItemsLoadingBar.setVisibility(View.VISIBLE);
        else
            binding.commissionDocumentItemsLoadingBar.setVisibility(View.GONE);
    }
}
