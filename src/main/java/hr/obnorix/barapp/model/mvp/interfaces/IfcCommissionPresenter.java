/*
 * Presenter contract, bound to any IfcView, that holds the document id, the action code, the
 * list-changed flag and the current transport item, and creates or updates transport items.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.TransportItemType;

public interface IfcCommissionPresenter<V extends IfcView> extends IfcPresenter<V> {

    /**
     * Both ids are boxed Integers and may be null.
     */
    void checkIfDocumentItem(Integer selectedDocumentItemId, Integer selectedScanningSn);

    void checkTransportItemCount();

    /**
     * getActionCode returns an int while setActionCode takes a String, so the implementation
     * converts the value somewhere between the two.
     */
    int getActionCode();

    /**
     * This method returns void, so its result has to reach callers another way;
     * getTransportItemTypes works the same.
     */
    void getCurrentPalletDeliveryFinalMass();

    Double getCurrentTransportItemEmptyMass();

    Integer getCurrentTransportItemId();

    String getCurrentTransportItemLabel();

    int getDocumentId();

    boolean getListChanged();

    void getTransportItemTypes();

    boolean isCurrentTransportItemPalletDelivery();

    void openExistingCompareDocumentActivity();

    void openNewCompareDocumentActivity();

    void saveNewTransportItem(TransportItemType itemType, Double emptyMass, boolean closeTransportItemOnSave);

    void setActionCode(String actionCode);

    void setCompareDocumentSelectedItemPosition(int selectedItemPosition);

    void setDocumentId(int documentId);

    void setListChanged(boolean listChanged);

    void setUpAndStart();

    void updateCurrentTransportItem(Double finalTransportItemMass, String messageOnComplete);
}
