/*
 * Presenter contract for the document comparison screen, generic over its view type V. It holds
 * screen state through setter and getter pairs: document, action, list and current transport item
 * ids, sort type, search string, commission type, mt, ps and list positions. It also declares
 * loading, sorting, printing, uploading, commenting and scan-item deletion. reloadList and
 * deleteScanListItem take a Context, so the caller has to supply one.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.content.Context;

import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.enums.SortType;

import java.util.List;

public interface IfcCompareDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    SortType getSortBy();

    /**
     * Adds isFromRotate and resetSelectedPosition flags; loadComparedDocumentItems takes
     * resetSelectedPosition as well.
     */
    void sortBy(SortType sortType, boolean refreshTable, boolean isFromRotate, boolean resetSelectedPosition);

    int getActionId();

    int getDocumentId();

    void setDocumentId(int documentId);

    void setActionId(int actionId);

    void fillHeader();

    List<ComparedDocumentItem> getComparedDocumentsItems();

    void setComparedDocumentsItems(List<ComparedDocumentItem> comparedDocumentsItems);

    void setSortBy(SortType sortBy);

    void loadComparedDocumentItems(String appVersion, boolean resetSelectedPosition);

    String getSearchString();

    void setSearchString(String searchString);

    /**
     * Only a setter is declared for the first visible position, while the selected and open-detail
     * positions have getters too.
     */
    void setFirstVisiblePosition(int firstVisiblePosition);

    void setCommissionType(CommissionType commissionType);

    CommissionType getCommissionType();

    void setMt(String mt);

    String getMt();

    void setPs(String ps);

    String getPs();

    void setDocumentHeaderData(long documentNumber, String partner, String receivingMt);

    void onComparedDocumentItemLogPress(int position, String fragmentTag);

    /**
     * The ids and scanListSize are ints; a Context is passed with them.
     */
    void deleteScanListItem(int listId, int scanListItemId, int scanListItemRbr, int scanListSize, String appVersion, Context context);

    void setOpenItemDetailsPosition(int openItemPosition);

    int getOpenItemDetailsPosition();

    /**
     * The getter and setter both use a boxed Integer, so null is a permitted value.
     */
    Integer getCurrentTransportItemId();

    void setCurrentTransportItemId(Integer currentTransportItemId);

    int getListId();

    void setListId(int listId);

    void startCommentActivity();

    void setListComment(String comment);

    void reloadList(String appVersion, Context context);

    /**
     * documentItemId is boxed and may be null, unlike the ids in deleteScanListItem.
     */
    void onScannedListItemLongPress(int rbr, int id, Integer documentItemId, String fragmentTag);

    void uploadDocument();

    void setSelectedItemPosition(int selectedItemPosition);

    int getSelectedItemPosition();

    void printComparison(String appVersion);

    void setSearchStringThenRefresh(String searchString);
}
