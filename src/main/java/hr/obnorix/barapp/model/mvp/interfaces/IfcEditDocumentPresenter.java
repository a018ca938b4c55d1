package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;

import java.util.List;

/**
 * Presenter for editing a document's mt, ps and vd selections.
 */
public interface IfcEditDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadVdSpinnerDataAndSetVdPosition(int mtPsSpinnerPostion, String currentUserType);

    void setSelectedDocumentTypeThenLoadPartnerAndLocationList(DocumentTypeDb docType);

    void setListId(int listId);

    void loadPsSpinnerDataAndSetPsPosition(int mtSpinnerPosition, int currentPartnerId);

    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator currentPartner);

    void getListData();

    /**
     * Takes vd plus the six arguments shared by getPartnerBalance, getPartnerDetails and
     * getStockList; keep the order the same in all four.
     */
    void checkDocument(String mt, String ps, String vd, DocumentTypeDb selectedDocumentType,
                       String selectedPsBusinessPartnerValue, int partnerSpinnerPosition,
                       String selectedLocationValue);

    void checkVdAndPartnerCompatibility(String vd);

    void getDailyTraffic(String mt, String ps, String vd);

    void getPartnerBalance(String mt, String ps, DocumentTypeDb selectedDocumentType,
                           String selectedPsBusinessPartnerValue, int partnerSpinnerPosition,
                           String selectedLocationValue);

    void getPartnerDetails(String mt, String ps, DocumentTypeDb selectedDocumentType,
                           String selectedPsBusinessPartnerValue, int partnerSpinnerPosition,
                           String selectedLocationValue);

    void getStockList(String mt, String ps, DocumentTypeDb selectedDocumentType,
                      String selectedPsBusinessPartnerValue, int partnerSpinnerPosition,
                      String selectedLocationValue);

    /**
     * Takes a list of Bitmaps, the same type the view's openStockListDialog receives.
     */
    void printStockList(List<Bitmap> bitmaps);
}
