package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.enums.ActionAfterDocumentCheck;

import java.util.List;

/**
 * Presenter for the new-document screen. Spinner positions and sifArtSast are passed into each
 * call, and no getter for them is declared here.
 */
public interface IfcNewDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    void checkVdAndPartnerCompatibility(String localTaskType);
    void loadVdSpinnerDataAndSetVdPosition(int vdPosition, String sifArtSast);
    void loadPsSpinnerDataAndSetPsPosition(int mtPosition, int psPosition);
    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator item);
    void printStockList(List<Bitmap> bitmaps);
    void getDailyTraffic(String scannedCode, String sifArtSast, String lot);
    /**
     * getPartnerBalance, getPartnerDetails and getStockList take the same six-argument shape.
     */
    void getPartnerBalance(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString);
    void getPartnerDetails(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString);
    void getStockList(String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, String currentVersionString);
    void setSelectedDocumentTypeThenLoadPartnerAndLocationList(DocumentTypeDb selectedItem);
    /**
     * The ActionAfterDocumentCheck argument picks what follows the check, which is why the name
     * ends in "And".
     */
    void checkDocumentAnd(String name, String selectedPs, String selectedMt, DocumentTypeDb selectedDocumentType, String partnerAndLocation, int actionCode, ActionAfterDocumentCheck action, String currentVersionString);
}
