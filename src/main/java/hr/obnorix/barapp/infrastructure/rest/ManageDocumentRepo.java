/*
 * Turns server responses for documents and their items into the app's editable document and item
 * objects. Each fetch makes a REST call through the RestRepo created here. It then copies the
 * response fields one by one into new model objects, keeping the server's order. Item mapping also
 * reads one value per item from the local articles DAO, so it needs both the server and the local
 * database. When the server returns null or an empty list, the mapping methods return an empty
 * list rather than null.
 */
package hr.obnorix.barapp.infrastructure.rest;

import android.content.Context;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListItemResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SinglePrintableDocumentRestResource;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesDao;
import hr.obnorix.barapp.model.entites.ManageableDocument;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;
import hr.obnorix.barapp.model.interfaces.IfcManageDocumentRepo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for the Repo for fetching Documents and Document Items to be editable.
 */
public class ManageDocumentRepo implements IfcManageDocumentRepo {

    private final RestRepo restRepo;
    private final ArticlesDao articlesDAO;

    /**
     * The database and the RestRepo are set up once here and shared by every call on this
     * instance; the context is used only to reach the database.
     */
    public ManageDocumentRepo(Context context) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
        restRepo = new RestRepo();
        articlesDAO = db.articlesDao();
    }

    @Override
    public List<ManageableDocument> fetchManageableDocuments(String appVersion) throws BarAppException, SQLException, IOException {
        List<ManageableDocument> manageableDocuments = new ArrayList<ManageableDocument>();
        // The result list is built fresh on each call, so callers get a new list they can change
        // without affecting later results.
        List<SinglePrintableDocumentRestResource> printableDocsResource = restRepo.fetchPrintableDocuments(appVersion);
        // A null or empty response skips the loop, so the empty list created above is returned.
        if(printableDocsResource != null && !printableDocsResource.isEmpty()) {
            for (SinglePrintableDocumentRestResource doc : printableDocsResource) {
                // Arguments are matched by position only, so their order must follow the
                // ManageableDocument constructor's parameter order exactly.
                manageableDocuments.add(new ManageableDocument(doc.getServerId(),
                        doc.getLocalId(),
                        doc.getName(),
                        doc.getPs(),
                        doc.getMt(),
                        doc.getUser(),
                        doc.getDate(),
                        doc.getDocumentType(),
                        doc.getPartnerCode(),
                        doc.getPartnerName(),
                        doc.getLocationCode(),
                        doc.getComment(),
                        doc.getDeviceID(),
                        doc.getDescription(),
                        doc.getEmail(),
                        doc.getEmailCC(),
                        doc.getEmailChangeAllowed(),
                        doc.getAppOriginalDocument(),
                        doc.getAppFinalDocument(),
                        doc.getAppFinalDocumentStatus(),
                        doc.getIdAppOriginalDocument(),
                        doc.getIdAppFinalDocument(),
                        doc.getMainDocument()));
            }
        }
        return manageableDocuments;
    }

    @Override
    public List<ScanListItemResource> fetchDocumentItems(int documentId, int startDocumentId, int endDocumentId, String mainDocument, String appVersion) throws BarAppException, SQLException, IOException {
        // Returns the server's item resources unchanged, without the per-item DAO lookup done in
        // fetchManageableDocumentItems, although both make the same RestRepo call with the same
        // arguments.
        return restRepo.fetchDocumentItems(documentId, startDocumentId, endDocumentId, mainDocument, appVersion).getScanListItems();
    }

    @Override
    public List<ManageableDocumentItem> fetchManageableDocumentItems(int documentId, int startDocumentId, int endDocumentId, String mainDocument, String appVersion) throws BarAppException, SQLException, IOException {
        List<ManageableDocumentItem> manageableDocItems = new ArrayList<>();
        List<ScanListItemResource> documentItemsResource = restRepo.fetchDocumentItems(documentId, startDocumentId, endDocumentId, mainDocument, appVersion).getScanListItems();
        if(documentItemsResource != null && !documentItemsResource.isEmpty()) {
            for (ScanListItemResource itemResource : documentItemsResource) {
                // There is one DAO lookup per item, keyed by getIdentSifra, so ten items mean ten
                // local queries; the value found is passed between getIdentKolicina and
                // getBrojPaketa in the constructor call below.
                String articleIdentUm = articlesDAO.getArticleUmByIdentificationCode(itemResource.getIdentSifra());
                manageableDocItems.add(new ManageableDocumentItem(itemResource.getId(),
                        itemResource.getIdListe(),
                        itemResource.getKod(),
                        itemResource.getKolicina(),
                        itemResource.getRbr(),
                        itemResource.getIdentSifra(),
                        itemResource.getIdentKolicina(),
                        articleIdentUm,
                        itemResource.getBrojPaketa(),
                        itemResource.getLot(),
                        itemResource.getNazivArtikla(),
                        itemResource.getIdStavke(),
                        itemResource.getDatumProizvodnje(),
                        itemResource.getDatumIsteka(),
                        itemResource.getKomentar(),
                        itemResource.getCijena(),
                        itemResource.getVpCijena(),
                        itemResource.getMpCijena()));
            }
        }
        return manageableDocItems;
    }
}
