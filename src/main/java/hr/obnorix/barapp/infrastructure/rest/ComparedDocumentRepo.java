/*
 * Compares one local scan list with an ERP document through the REST service and returns the
 * result as ComparedDocumentItem objects enriched with local data. getComparedDocumentItems
 * resolves the list id if needed and pings the ERP service. It then reads the list head, its items
 * (each with any linked transport item) and a checksum from the Room database, packs them into a
 * single-list upload and posts it for comparison. Each returned line is joined back to the
 * matching local scanned items and the article's codes, with the matching rule chosen by
 * CommissionType.
 */
package hr.obnorix.barapp.infrastructure.rest;

import android.content.Context;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.infrastructure.rest.resources.ComparedDocumentItemRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ComparedDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListItemResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesCodesDao;
import hr.obnorix.barapp.model.database.dao.ScanListsDao;
import hr.obnorix.barapp.model.database.dao.ScanListsItemsDao;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;
import hr.obnorix.barapp.model.database.repositories.ScanListsItemsRepo;
import hr.obnorix.barapp.model.database.repositories.ScanningRepo;
import hr.obnorix.barapp.model.database.repositories.TransportItemRepo;
import hr.obnorix.barapp.model.entites.ComparedDocumentItem;
import hr.obnorix.barapp.model.enums.CommissionType;
import hr.obnorix.barapp.model.interfaces.IfcComparedDocumentRepo;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ComparedDocumentRepo implements IfcComparedDocumentRepo {
    private final ScanListsItemsRepo scanListsItemsRepo;
    private final ScanningRepo scanningRepo;
    private final TransportItemRepo transportItemRepo;
    private final RestRepo restRepo;
    private final ScanListsDao scanListsDAO;
    private final ScanListsItemsDao scanListsItemsDAO;
    private final ArticlesCodesDao articlesCodesDAO;

    public ComparedDocumentRepo(Context context) {
        scanListsItemsRepo = new ScanListsItemsRepo(context);
        scanningRepo = new ScanningRepo(context);
        transportItemRepo = new TransportItemRepo(context);
        restRepo = new RestRepo();
        // The three DAOs below read scan lists, their items and article codes directly, alongside
        // the repo objects built above from the same Context.
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
        scanListsDAO = db.scanListsDao();
        scanListsItemsDAO = db.scanListsItemsDao();
        articlesCodesDAO = db.articlesCodesDao();
    }

    @Override
    public List<ComparedDocumentItem> getComparedDocumentItems(int documentId, int scanListId, int appAction,
                                                               CommissionType commissionType, RequestType idServis, String appVersion)
            throws IOException, SQLException, BarAppException {
        // A list id of -1 means none was given. Only for NEW commissions is it replaced by the
        // list stored for documentId; for OLD it stays -1 and is used as-is in every lookup below.
        if (scanListId == -1) {
            if (commissionType == CommissionType.NEW) {
                scanListId = scanListsDAO.getListByDocumentId(documentId).getId();
            }
        }
        // Read once, before the upload, and copied into every returned item.
        int itemCount = scanningRepo.getListSize(scanListId);
        // Runs before the list is read or sent, so an exception from the ping ends the call before
        // any upload.
        restRepo.pingErpService();
        List<SingleScanListDataResource> singleScanListDataResources = new ArrayList<>();
        List<ComparedDocumentItem> items = new ArrayList<>();
        List<ScanListItemResource> scanListItems = new ArrayList<>();

        for (ScanListItemDb itemDb : scanListsItemsDAO.getAllByList(scanListId)) {
            TransportItemDb tD = null;
            // Items without a transport item id are still sent, paired with a null transport item.
            if (itemDb.getTransportItemId() != null) {
                tD = transportItemRepo.getById(itemDb.getTransportItemId());
            }
            ScanListItemResource listItem = new ScanListItemResource(itemDb, tD);
            scanListItems.add(listItem);
        }

        // Exactly one list goes into the upload: the stored head, all of its items and the
        // checksum from ScanListsItemsRepo, tagged with the ERP id and data source from
        // LocalSettings.
        SingleScanListDataResource oneList = new SingleScanListDataResource(LocalSettings.getInstance().getErpId(),
                LocalSettings.getInstance().getWebServiceSourceOfData(),
                scanListsDAO.getListById(scanListId),
                scanListItems, scanListsItemsRepo.getCheckSum(scanListId));
        // Only OLD commissions bind the list to the existing document id; NEW lists are sent
        // without it.
        if (commissionType == CommissionType.OLD) {
            oneList.setIdDokumenta(documentId);
        }
        singleScanListDataResources.add(oneList);
        ScanListDataResource scanListDataResource = new ScanListDataResource(singleScanListDataResources);
        // The request string is taken from idServis and sent with appAction; each line of the
        // response produces at most one item in the loop below.
        ComparedDocumentRestResource resources = restRepo.compareDocumentWithList(scanListDataResource, appAction,
                idServis.getRequestString(), appVersion);

        for (ComparedDocumentItemRestResource resource : resources.getResult()) {
            // A commission type other than OLD or NEW adds no item for that line.
            switch (commissionType) {
                case OLD:
                    // Lines without an article code are not looked up locally and get empty
                    // scanned-item and code lists. The continue moves to the next line, so the add
                    // below is skipped.
                    if (resource.getIdentSifra() == null) {
                        items.add(new ComparedDocumentItem(resource.getIdentSifra(), resource.getEanKod(),
                                resource.getIdStavke(), resource.getNaziv(),
                                resource.getOsnovnaJMJ(), resource.getRbrStavke(), resource.getKolicinaDok(),
                                resource.getKolicinaRt(), resource.getRazinaSukladnosti(), resource.getKomentarSukladnosti(),
                                resource.getLocalIdStavke(), new ArrayList<>(), itemCount, resource.getShowStock(),
                                resource.getStock(), new ArrayList<>()));
                        continue;
                    }
                    // For OLD, local scanned items are matched by list and article code.
                    items.add(new ComparedDocumentItem(resource.getIdentSifra(), resource.getEanKod(),
                            resource.getIdStavke(), resource.getNaziv(),
                            resource.getOsnovnaJMJ(), resource.getRbrStavke(), resource.getKolicinaDok(),
                            resource.getKolicinaRt(), resource.getRazinaSukladnosti(), resource.getKomentarSukladnosti(),
                            resource.getLocalIdStavke(), scanListsItemsDAO.getByListAndIdentificationCode(scanListId, resource.getIdentSifra()), itemCount, resource.getShowStock(),
                            resource.getStock(), articlesCodesDAO.getAllByArticle(resource.getIdentSifra())));
                    break;
                case NEW:
                    // NEW lines match local items by the ERP item id when the server returns one,
                    // and otherwise by the local item id. In both branches the article codes are
                    // looked up by identSifra.
                    if (resource.getIdStavke() != null) {
                        items.add(new ComparedDocumentItem(resource.getIdentSifra(), resource.getEanKod(),
                                resource.getIdStavke(), resource.getNaziv(),
                                resource.getOsnovnaJMJ(), resource.getRbrStavke(), resource.getKolicinaDok(),
                                resource.getKolicinaRt(), resource.getRazinaSukladnosti(), resource.getKomentarSukladnosti(),
                                resource.getLocalIdStavke(), scanListsItemsDAO.getByListAndItemId(scanListId, resource.getIdStavke()), itemCount, resource.getShowStock(),
                                resource.getStock(), articlesCodesDAO.getAllByArticle(resource.getIdentSifra())));
                    } else {
                        items.add(new ComparedDocumentItem(resource.getIdentSifra(), resource.getEanKod(),
                                resource.getIdStavke(), resource.getNaziv(),
                                resource.getOsnovnaJMJ(), resource.getRbrStavke(), resource.getKolicinaDok(),
                                resource.getKolicinaRt(), resource.getRazinaSukladnosti(), resource.getKomentarSukladnosti(),
                                resource.getLocalIdStavke(), scanListsItemsDAO.getByListAndLocalItemId(scanListId, resource.getLocalIdStavke()), itemCount, resource.getShowStock(),
                                resource.getStock(), articlesCodesDAO.getAllByArticle(resource.getIdentSifra())));
                    }
                    break;
            }
        }
        return items;
    }
}
