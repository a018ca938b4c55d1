/*
 * Declares the presenter for the scannings of one list id. It holds filter text and search type,
 * sort type, a selected scanning id and a list-changed flag. It loads list and scanning data for
 * the view and opens the scanning, existing-scanning and sign-list screens.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.model.enums.TypeOfSearch;

public interface IfcScanningsListPresenter<V extends IfcView> extends IfcPresenter<V> {
    boolean getOnlyScanningsWithArticleNotFound();
    void setOnlyScanningsWithArticleNotFound(boolean onlyScanningsWithArticleNotFound);
    boolean isStaredFromScanningActivity();
    void setStaredFromScanningActivity(boolean staredFromScanningActivity);
    String getFilter();
    /**
     * The filter string and its TypeOfSearch are set together, but getFilter and getTypeOfSearch
     * read them back separately.
     */
    void setFilter(String filter, TypeOfSearch typeOfSearch);
    TypeOfSearch getTypeOfSearch();
    SortType getSortBy();
    /**
     * refreshTable is passed with the new sort type, and getSortBy returns the current one.
     */
    void sortBy(SortType sortType, boolean refreshTable);
    void setSelectedScanningId(int selectedScanningId);
    int getSelectedScanningId();
    /**
     * deleteScanning takes no arguments, so the id and rbr must be set here before calling it.
     */
    void setScanningToDelete(int selectedScanningId, int rbr);
    void deleteScanning();
    void setActionCode(int actionCode);
    void getScanListDataThenCheckDocument(String appVersion);
    boolean getListChanged();
    void setListChanged(boolean listChanged);
    int getListId();
    void setListId(int listId);
    void loadListData();
    void loadScanningData();
    void openSignListActivity();
    /**
     * Both open methods take only rbr, while the matching view methods also take listId.
     */
    void openScanningActivity(int rbr);
    void openExistingScanningActivity(int rbr);
}
