/*
 * View contract for a list of ScanListItemDb rows: fill or clear the list, mark the active
 * SortType, flag changes, confirm a deletion and report errors.
 */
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

    void selectSortingRow(SortType sortType);

    void setListChanged(boolean listChanged);

    void setLoadingBarVisible(boolean visible);

    /**
     * rbr is a plain int, the same kind of value that the list presenter's openScanningFragment
     * takes first.
     */
    void showDeleteDialog(int rbr);

    void showExpandableErrorDialog(Throwable error, String message, ExceptionType exceptionType);

    void showToast(String message, ViewUtils.CustomToastColor toastColor);
}
