/*
 * Shows the scan entries of one commission document in a RecyclerView, with a presenter doing the
 * loading, sorting and deleting. newInstance packs the document id and the optional document item
 * and transport item ids into the arguments, and onCreate unpacks them to build the adapter and
 * the presenter. onCreateView attaches the adapter and only then starts the presenter's event
 * observation. The presenter answers through the view methods: it fills or clears the list,
 * highlights the sort header, toggles the loading bar and asks for toasts, error dialogs or a
 * delete confirmation. Sort header listeners live from onResume to onPause, and the presenter is
 * disposed in onDestroyView before the binding is dropped.
 */
package hr.obnorix.barapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.adapters.ScanningListAdapter;
import hr.obnorix.barapp.databinding.FragmentCommissionDocumentScanningsListBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningsListView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionView;
import hr.obnorix.barapp.model.mvp.presenters.CommissionDocumentScanningListPresenter;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extended Fragment containing a RecyclerView listing the documents scanning items.
 */
public class CommissionDocumentScanningListFragment
    extends Fragment
    implements IfcCommissionDocumentScanningsListView {


  private static final String DOCUMENT_ID = "document id";

  private static final String DOCUMENT_ITEM_ID = "document item id";

  /**
   * Flag key that marks a missing document item id, because Bundle.putInt takes a primitive and
   * cannot store null.
   */
  private static final String DOCUMENT_ITEM_ID_IS_NULL = "document item id is null";

  private static final String TRANSPORT_ITEM_ID = "transport item id";

  private IfcCommissionDocumentScanningListPresenter presenter;

  private FragmentCommissionDocumentScanningsListBinding binding;

  private ScanningListAdapter scanningListAdapter;

  private int documentId;

  /**
   * Null when no document item was given; it is passed to the presenter as null.
   */
  private Integer documentItemId;

  /**
   * Creates a new instance of {@link CommissionDocumentScanningListFragment}.
   */
  public static CommissionDocumentScanningListFragment newInstance(final int documentId,
      @Nullable final Integer documentItemId,
      @Nullable final Integer transportItemId) {
    CommissionDocumentScanningListFragment fragment = new CommissionDocumentScanningListFragment();

    Bundle bundle = new Bundle();
    bundle.putInt(DOCUMENT_ID, documentId);

    // A null item id is written only as the flag and an id as the int, so onCreate must test the
    // flag before reading the int.
    if (documentItemId == null) {
      bundle.putBoolean(DOCUMENT_ITEM_ID_IS_NULL, true);
    } else {
      bundle.putInt(DOCUMENT_ITEM_ID, documentItemId);
    }

    // A missing transport item id is simply not stored. onCreate detects this through the default
    // -1, so a stored value of -1 is also read back as null.
    if (transportItemId != null) {
      bundle.putInt(TRANSPORT_ITEM_ID, transportItemId);
    }

    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Stays null when there are no arguments or no transport item id was stored.
    Integer transportItemId = null;

    // Without arguments, documentId keeps its default 0 and documentItemId stays null.
    if (getArguments() != null) {
      documentId = getArguments().getInt(DOCUMENT_ID);

      // The default false means arguments without the flag read the int key. For example,
      // newInstance(5, 3, null) stores no flag, so documentItemId becomes 3.
      if (getArguments().getBoolean(DOCUMENT_ITEM_ID_IS_NULL, false)) {
        documentItemId = null;
      }
      else {
        documentItemId = getArguments().getInt(DOCUMENT_ITEM_ID);
      }

      if (getArguments().getInt(TRANSPORT_ITEM_ID, -1) != -1) {
        transportItemId = getArguments().getInt(TRANSPORT_ITEM_ID);
      }
    }

    // The adapter starts empty and is created once per fragment instance rather than per view. A
    // re-created view reattaches the same adapter.
    scanningListAdapter = new ScanningListAdapter(new ArrayList<>(),
        getResources().getString(R.string.scannings_list_comment_label),
        getResources().getDisplayMetrics());

    // The presenter gets this fragment as its view, so its callbacks reach methods that use
    // binding.
    presenter = new CommissionDocumentScanningListPresenter(
        documentId, documentItemId, transportItemId, this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentCommissionDocumentScanningsListBinding.inflate(inflater, container, false);
    // The RecyclerView's own size does not depend on how many rows the adapter holds.
    binding.commissionScanningsRecyclerView.setHasFixedSize(true);
    binding.commissionScanningsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.commissionScanningsRecyclerView.setAdapter(scanningListAdapter);
    // Observation starts only after the binding and adapter exist, because callbacks such as
    // setLoadingBarVisible and populateScanningList use them.
    presenter.startObservingEvents();

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // Runs on every resume, before the sort listeners are attached.
    presenter.checkIfSizeChangedAndReloadList();

    binding.commissionScannigsListSortRow.headerRbr.setOnClickListener(
        v -> presenter.sortBy(SortType.BY_RBR));

    binding.commissionScannigsListSortRow.headerName.setOnClickListener(
        v -> presenter.sortBy(SortType.BY_NAME));

    binding.commissionScannigsListSortRow.headerCode.setOnClickListener(
        v -> presenter.sortBy(SortType.BY_CODE));

    binding.commissionScannigsListSortRow.headerQuantity.setOnClickListener(
        v -> presenter.sortBy(SortType.BY_QUANTITY));

    super.onResume();
  }

  @Override
  public void onPause() {
    // Pairs with onResume, so header taps reach the presenter only while the fragment is resumed.
    binding.commissionScannigsListSortRow.headerRbr.setOnClickListener(null);
    binding.commissionScannigsListSortRow.headerName.setOnClickListener(null);
    binding.commissionScannigsListSortRow.headerCode.setOnClickListener(null);
    binding.commissionScannigsListSortRow.headerQuantity.setOnClickListener(null);

    super.onPause();
  }

  @Override
  public void populateScanningList(@NonNull final List<ScanListItemDb> scannings) {
    scanningListAdapter.updateList(scannings);
  }

  @Override
  public void clearScanningList() {
    scanningListAdapter.clear();
  }

  @Override
  public void showToast(String msg, ViewUtils.CustomToastColor toastColor) {
    // requireActivity throws when the fragment is detached. A host that is not a BaseActivity gets
    // no toast.
    FragmentActivity fragmentActivity = requireActivity();
    if (fragmentActivity instanceof BaseActivity) {
      ((BaseActivity) fragmentActivity).showToast(msg, toastColor);
    }
  }

  @Override
  public void selectSortingRow(@NonNull final SortType sortType) {
    // Both colours are resolved from theme attributes on every call, so they follow the current
    // theme.
    int notSelectedColor = AttributeUtils.getAttributeTypedValueData(
        requireContext(), R.attr.barAppSecondaryTextColor);
    int selectedColor = AttributeUtils.getAttributeTypedValueData(
        requireContext(), R.attr.barAppTextColor);

    // reset headers
    binding.commissionScannigsListSortRow.headerRbrTextView.setTextColor(
        notSelectedColor);
    // All four headers are reset first so that at most one header looks active after the switch.
    binding.commissionScannigsListSortRow.headerRbrImage.setVisibility(View.INVISIBLE);
    binding.commissionScannigsListSortRow.headerNameTextView.setTextColor(
        notSelectedColor);
    binding.commissionScannigsListSortRow.headerNameImage.setVisibility(View.INVISIBLE);
    binding.commissionScannigsListSortRow.headerCodeTextView.setTextColor(
        notSelectedColor);
    binding.commissionScannigsListSortRow.headerCodeImage.setVisibility(View.INVISIBLE);
    binding.commissionScannigsListSortRow.headerQuantityTextView.setTextColor(
        notSelectedColor);
    binding.commissionScannigsListSortRow.headerQuantityImage.setVisibility(View.INVISIBLE);

    // set active headers
    switch (sortType.getSortParent()) {
      // getSortParent maps a sort type to its header's case, and the exact type then picks the
      // arrow. For example, BY_RBR_DESC shows ic_sort_big_small, while any other type in this case
      // shows ic_sort_small_big.
      case BY_RBR:
        binding.commissionScannigsListSortRow.headerRbrTextView.setTextColor(selectedColor);
        // The tint is set only on the active arrow. The reset step just hides arrows and leaves
        // their earlier tint in place.
        binding.commissionScannigsListSortRow.headerRbrImage.setColorFilter(selectedColor);

        if (sortType == SortType.BY_RBR_DESC) {
          binding.commissionScannigsListSortRow.headerRbrImage.setImageResource(
              R.drawable.ic_sort_big_small);
        }
        else {
          binding.commissionScannigsListSortRow.headerRbrImage.setImageResource(
              R.drawable.ic_sort_small_big);
        }

        binding.commissionScannigsListSortRow.headerRbrImage.setVisibility(View.VISIBLE);

        break;
      case BY_NAME:
        binding.commissionScannigsListSortRow.headerNameTextView.setTextColor(selectedColor);
        binding.commissionScannigsListSortRow.headerNameImage.setColorFilter(selectedColor);

        if (sortType == SortType.BY_NAME_DESC) {
          binding.commissionScannigsListSortRow.headerNameImage.setImageResource(
              R.drawable.ic_sort_big_small);
        }
        else {
          binding.commissionScannigsListSortRow.headerNameImage.setImageResource(
              R.drawable.ic_sort_small_big);
        }

        binding.commissionScannigsListSortRow.headerNameImage.setVisibility(View.VISIBLE);

        break;
      case BY_CODE:
        binding.commissionScannigsListSortRow.headerCodeTextView.setTextColor(selectedColor);
        binding.commissionScannigsListSortRow.headerCodeImage.setColorFilter(selectedColor);

        if (sortType == SortType.BY_CODE_DESC) {
          binding.commissionScannigsListSortRow.headerCodeImage.setImageResource(
              R.drawable.ic_sort_big_small);
        }
        else {
          binding.commissionScannigsListSortRow.headerCodeImage.setImageResource(
              R.drawable.ic_sort_small_big);
        }

        binding.commissionScannigsListSortRow.headerCodeImage.setVisibility(View.VISIBLE);

        break;
      case BY_QUANTITY:
        binding.commissionScannigsListSortRow.headerQuantityTextView.setTextColor(selectedColor);
        binding.commissionScannigsListSortRow.headerQuantityImage.setColorFilter(selectedColor);

        if (sortType == SortType.BY_QUANTITY_DESC) {
          binding.commissionScannigsListSortRow.headerQuantityImage.setImageResource(
              R.drawable.ic_sort_big_small);
        }
        else {
          binding.commissionScannigsListSortRow.headerQuantityImage.setImageResource(
              R.drawable.ic_sort_small_big);
        }

        binding.commissionScannigsListSortRow.headerQuantityImage.setVisibility(View.VISIBLE);

        break;
      // A parent outside the four headers leaves every header in its reset state.
      default:
        break;
    }
  }

  @Override
  public void showDeleteDialog(final int rbr) {
    // rbr only fills the title text. The positive button calls deleteScanning with no argument.
    new BarAppDialogFragment.Builder()
        .setTitle(getResources().getString(R.string.dialog_question_delete_scenning_number, rbr))
        .setIcon(
            AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppDeleteIcon))
        .confirmDialogTemplate(requireContext(),
            new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
              @Override
              public void onPositiveButtonClickListener() {
                presenter.deleteScanning();
              }

              @Override
              public void onNegativeButtonClickListener() {
                // do nothing
              }
            })
        .build()
        .showSingleInstanceInActivity(getParentFragmentManager());
  }

  @Override
  public void setLoadingBarVisible(final boolean visible) {
    if (visible) {
      binding.commissionScanningsListLoadingBar.setVisibility(View.VISIBLE);
    } else {
      binding.commissionScanningsListLoadingBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void setListChanged(final boolean listChanged) {
    // getActivity can be null; instanceof is then false and the change is not reported.
    FragmentActivity activity = getActivity();
    if (activity instanceof IfcCommissionView) {
      ((IfcCommissionView) activity).setListChanged(listChanged);
    }
  }

  @Override
  public void showExpandableErrorDialog(final Throwable e, final String message,
      final ExceptionType type) {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).showExpandableErrorDialog(e, message, type);
    }
  }

  @Override
  public void onDestroyView() {
    // The presenter is disposed and the adapter's listeners removed while binding is still set.
    // Binding is cleared only after super.onDestroyView.
    presenter.dispose();

    if (scanningListAdapter != null) {
      scanningListAdapter.removeListeners();
    }

    super.onDestroyView();

    // From here on, any view method that touches binding must not run until onCreateView sets it
    // again.
    binding = null;
  }

  /**
   * Passes the transport item id to the presenter.
   *
   * @param transportItemId id of the transport item, may be null.
   */
  public void toggleTransportItemScanning(@Nullable final Integer transportItemId) {
    // Null is forwarded unchanged, just as newInstance accepts a null transport item id.
    presenter.setTransportItemId(transportItemId);
  }

  /**
   * Sets whether all scan list items are shown.
   *
   * @param showAllscanningList if true will show all scanning list items.
   */
  public void toggleShowAllScanListItems(boolean showAllscanningList) {
    presenter.setShowAllScanListItems(showAllscanningList);
  }
}
