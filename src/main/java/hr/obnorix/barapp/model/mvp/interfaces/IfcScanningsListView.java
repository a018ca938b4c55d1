/*
 * Declares what a scannings-list screen displays: ScanListItemDb rows, list and partner names,
 * entry count and total quantity as Strings, the filter button label and state, the selected sort
 * row, a delete dialog and three navigation targets.
 */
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
    void setFilterButton(String filterLabel, boolean filterEnabled);
    void selectSortingRow(SortType sortType);
    /**
     * Receives a list position, while the presenter's setScanningToDelete takes an id and an rbr.
     */
    void showDeleteDialog(int position);
    void openScanningActivity(int rbr, int listId);
    void openExistingScanningActivity(int rbr, int listId);
    void openSignListActivity(int listId);
    void setLoadingBarVisible(boolean visible);
}
