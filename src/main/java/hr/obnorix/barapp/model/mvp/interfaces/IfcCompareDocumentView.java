package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.SortType;

import java.util.List;

/**
 * View for the document comparison screen.
 */
public interface IfcCompareDocumentView extends IfcView {
    void setLoadingBarVisible(boolean loadingBarVisible);

    void clearData();

    /**
     * documentNumber is a boxed Long and may be null.
     */
    void fillHeader(Long documentNumber, String mt, String partner);

    /**
     * Takes the items together with three list positions and the sorting message; currentItemId is
     * boxed and may be null.
     */
    void populateComparedDocumentsList(List<ComparedDocumentItem> comparedDocumentItems, int lastVisiblePosition, int openItemDetailsPosition, int selectedItemPosition, String sortingMessage, Integer currentItemId);

    void clearComparedDocumentsList();

    void selectSortingRow(SortType sortByTag);

    void openScanningActivity(int documentId, int listId);

    void setScannedItemsInfo(int documentId, String mt, int count, int size);

    void openCommissionActivity(int documentId, String mt, String ps, int listId, Integer currentTransportItemId);

    void onUploadCompleted(String mt, String ps, String vd, CommissionType commissionType);

    /**
     * documentId and currentTransportItemId are boxed and may be null.
     */
    void startUploadService(int listId, Integer documentId, Integer currentTransportItemId);

    void startCommentActivity(String comment);
}
