/*
 * Presenter contract for editing a document, generic over its view type V. It loads vd, ps and mt
 * spinner data with their positions, sets the document type before loading partner and location
 * options, and checks vd and partner compatibility. It also fetches daily traffic, partner
 * balance, partner details and stock lists, and printStockList takes the rendered stock list as
 * bitmaps.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import android.graphics.Bitmap;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;

import java.util.List;

public interface IfcEditDocumentPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadVdSpinnerDataAndSetVdPosition(int vdSpinnerPosition, String selectedPartnerAndLocationInstance);

    void setSelectedDocumentTypeThenLoadPartnerAndLocationList(DocumentTypeDb docType);

    void setListId(int listId);

    /**
     * Both positions are plain ints and the mt position is passed here;
     * loadMtSpinnerDataAndSetMtPosition takes a BusinessOperator instead.
     */
    void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition);

    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator);

    void getListData();

    /**
     * Takes name plus the six arguments shared by getPartnerBalance, getPartnerDetails and
     * getStockList; keep the order the same in all four.
     */
    void checkDocument(String name, String selectedPs, String selectedMt, DocumentTypeDb documentType,
                       String partnerAndLocationString, int actionCode,
                       String mobileAppVersion);

    void checkVdAndPartnerCompatibility(String partnerAndLocation);

    /**
     * Takes only ps, mt and version, without the document type, partner or action code that the
     * next three calls need.
     */
    void getDailyTraffic(String selectedListPs, String selectedListMt, String mobileAppVersion);

    void getPartnerBalance(String selectedPs, String selectedMt, DocumentTypeDb documentType,
                           String partnerAndLocationString, int actionCode,
                           String mobileAppVersion);

    void getPartnerDetails(String selectedPs, String selectedMt, DocumentTypeDb documentType,
                           String partnerAndLocation, int actionCode,
                           String mobileAppVersion);

    void getStockList(String selectedPs, String selectedMt, DocumentTypeDb documentType,
                      String partnerAndLocationString, int actionCode,
                      String appVersionName);

    void printStockList(List<Bitmap> bitmapArray);
}
