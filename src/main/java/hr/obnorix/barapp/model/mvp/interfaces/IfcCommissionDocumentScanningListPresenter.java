package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SortType;

public interface IfcCommissionDocumentScanningListPresenter {

    void checkIfSizeChangedAndReloadList();

    void deleteScanning();

    void dispose();

    /**
     * transportItemId is a boxed Integer and may be null; documentId is a plain int.
     */
    void openScanningFragment(int documentId, Integer transportItemId);

    void setShowAllScanListItems(boolean showAllScanListItems);

    void setTransportItemId(Integer transportItemId);

    void sortBy(SortType sortType);

    void startObservingEvents();
}
