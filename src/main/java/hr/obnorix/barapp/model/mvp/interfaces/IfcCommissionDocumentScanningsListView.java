package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;

public interface IfcCommissionDocumentScanningsListView {

    void clearScanningList();

    Context getContext();

    void populateScanningList(List<ScanListItemDb> scanList);

    /**
     * SortType is the same enum the presenter's sortBy takes.
     */
    void selectSortingRow(SortType sortType);

    void setListChanged(boolean listChanged);

    void setLoadingBarVisible(boolean visible);

    /**
     * Takes a list position, not an item id, so it must match the list last populated.
     */
    void showDeleteDialog(int itemPosition);

    void showExpandableErrorDialog(Throwable error, String detailedInfo, ExceptionType exceptionType);

    void showToast(String message, ViewUtils.CustomToastColor toastColor);
}
