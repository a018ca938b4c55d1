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
    void fillHeader(Long documentNumber, String partner, String receivingMT);

    /**
     * Takes the items together with three list positions and the search string; currentTransportItemId is
     * boxed and may be null.
     */
    void populateComparedDocumentsList(List<ComparedDocumentItem> comparedDocumentsItems, int selectedItemPosition, int firstVisiblePosition, int openItemDetailsPosition, String searchString, Integer currentTransportItemId);

    void clearComparedDocumentsList();

    void selectSortingRow(SortType sortByTag);

    void openScanningActivity(int rbr, int listId);

    void setScannedItemsInfo(int totalScannedItems, String totalScannedQuantity, int totalItems, int totalUnpairedItems);

    void openCommissionActivity(int documentId, String actionId, String nameOfFragmentToOpen, int scanListItemRbr, Integer comparedDocumentItemId);

    void onUploadCompleted(String ps, String mt, String actionId, CommissionType commissionType);

    /**
     * actionId and documentId are boxed and may be null.
     */
    void startUploadService(int listId, Integer actionId, Integer documentId);

    void startCommentActivity(String comment);
}
