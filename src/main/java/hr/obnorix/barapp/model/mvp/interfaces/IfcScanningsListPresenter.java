package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;

/**
 * Screen state (filter, sort, selection, list id, action code) is exposed as getter and setter
 * pairs.
 */
public interface IfcScanningsListPresenter<V extends IfcView> extends IfcPresenter<V> {
    boolean getOnlyScanningsWithArticleNotFound();
    void setOnlyScanningsWithArticleNotFound(boolean onlyScanningsWithArticleNotFound);
    boolean isStaredFromScanningActivity();
    void setStaredFromScanningActivity(boolean staredFromScanningActivity);
    String getFilter();
    void setFilter(String filter, TypeOfSearch typeOfSearch);
    TypeOfSearch getTypeOfSearch();
    SortType getSortBy();
    void sortBy(SortType sortType, boolean ascending);
    void setSelectedScanningId(int selectedScanningId);
    int getSelectedScanningId();
    /**
     * deleteScanning takes no arguments, so the id and count must be set here before calling it.
     */
    void setScanningToDelete(int selectedScanningId, int listScanningCount);
    void deleteScanning();
    /**
     * This action code is what the view's open and delete methods take as actionCode.
     */
    void setActionCode(int actionCode);
    void getScanListDataThenCheckDocument(String documentNumber);
    boolean getListChanged();
    void setListChanged(boolean listChanged);
    int getListId();
    void setListId(int listId);
    void loadListData();
    void loadScanningData();
    void openSignListActivity();
    void openScanningActivity(int id);
    void openExistingScanningActivity(int id);
}
