package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.enums.SortType;

import java.util.List;

public interface IfcScanningsListView extends IfcView {
    void clearScanningList();
    void populateScanningList(List<ScanListItemDb> scanListItems);
    void setListName(String listName);
    void setPartnerName(String partner);
    void setNumberOfEntries(String numberOfEntries);
    void setTotalQuantity(String totalQuantity);
    void setFilterButton(String filter, boolean activated);
    void selectSortingRow(SortType sortType);
    /**
     * Each navigation and delete method on this view carries the action code set on the presenter.
     */
    void showDeleteDialog(int actionCode);
    void openScanningActivity(int id, int actionCode);
    void openExistingScanningActivity(int id, int actionCode);
    void openSignListActivity(int actionCode);
    void setLoadingBarVisible(boolean visible);
}
