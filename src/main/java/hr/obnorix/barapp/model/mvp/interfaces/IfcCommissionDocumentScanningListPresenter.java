package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SortType;

public interface IfcCommissionDocumentScanningListPresenter {

    void checkIfSizeChangedAndReloadList();

    void deleteScanning();

    void dispose();

    /**
     * documentItemId is a boxed Integer and may be null; rbr is a plain int.
     */
    void openScanningFragment(int rbr, Integer documentItemId);

    void setShowAllScanListItems(boolean showAllScanListItems);

    void setTransportItemId(Integer transportItemId);

    void sortBy(SortType sortType);

    void startObservingEvents();
}
