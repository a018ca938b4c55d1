package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.enums.ActionAfterDocumentCheck;

import java.util.List;

/**
 * Presenter for the new-document screen. Spinner positions are passed into each call, and no
 * getter for them is declared here.
 */
public interface IfcNewDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    void checkVdAndPartnerCompatibility(String selectedPartnerAndLocation);
    void loadVdSpinnerDataAndSetVdPosition(int vdSpinnerPosition, String selectedPartnerAndLocationInstance);
    void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition);
    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator);
    void printStockList(List<Bitmap> bitmapList);
    void getDailyTraffic(String selectedPs, String selectedMt, String currentVersionString);
    /**
     * getPartnerBalance, getPartnerDetails and getStockList take the same six-argument shape.
     */
    void getPartnerBalance(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString);
    void getPartnerDetails(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString);
    void getStockList(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString);
    void setSelectedDocumentTypeThenLoadPartnerAndLocationList(DocumentTypeDb selectedDocumentType);
    /**
     * The ActionAfterDocumentCheck argument picks what follows the check, which is why the name
     * ends in "And".
     */
    void checkDocumentAnd(String name, String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, ActionAfterDocumentCheck action, String currentVersionString);
}
