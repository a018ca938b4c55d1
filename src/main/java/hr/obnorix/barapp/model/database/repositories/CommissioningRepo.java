/*
 * Keeps commission documents on the device and checks the scanning done against them. A downloaded
 * document is stored with its items and a linked scan list head, and the scanned rows of that list
 * are then saved, updated, counted, summed and compared with the document's quantities. Most
 * operations first resolve the scan list from the document id through ScanListsRepo, then work on
 * that list id through ScanListsItemsRepo, so they need a scan list linked to the document, such
 * as the one insertDocumentAndCreateList creates. Public methods mostly return RxJava Single,
 * Maybe or Completable sources, so their lookups and writes run on subscription, and several
 * multi-step writes run inside database transactions.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.CommissionDocumentDao;
import hr.obnorix.barapp.model.database.dao.DocumentItemDao;
import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.DocumentItemDb;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.ScannedItem;
import hr.obnorix.barapp.model.entites.TransportItemType;
import hr.obnorix.barapp.model.enums.AllowDifferentItemScanned;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class CommissioningRepo {

    /**
     * Shared database handle; besides supplying the two DAOs it is used directly for
     * runInTransaction and for the explicit transaction calls in confirmQuantities.
     */
    private final BarAppRoomDatabase db;
    private final CommissionDocumentDao commissionDocumentDao;
    private final DocumentItemDao documentItemDao;
    /**
     * Resolves the scan list head that belongs to a document id; almost every method here goes
     * through it to turn a document id into a list id.
     */
    private final ScanListsRepo scanListsRepo;
    private final ScanningRepo scanningRepo;
    /**
     * Reads and writes the individual scanned rows of a list: sequence numbers, counts, quantity
     * sums and transport item links.
     */
    private final ScanListsItemsRepo scanListsItemsRepo;
    private final SubstituteArticlesRepo substituteArticlesRepo;
    private final ArticlesCodesRepo articlesCodesRepo;
    private final TransportItemRepo transportItemRepo;

    /**
     * Each CommissioningRepo builds its own helper repositories from the same context, so all of
     * them reach the database returned by BarAppRoomDatabase.getDatabase for that context.
     */
    public CommissioningRepo(Context application) {
        db = BarAppRoomDatabase.getDatabase(application);
        commissionDocumentDao = db.commissionDocumentDao();
        documentItemDao = db.documentItemDao();
        scanListsRepo = new ScanListsRepo(application);
        scanningRepo = new ScanningRepo(application);
        scanListsItemsRepo = new ScanListsItemsRepo(application);
        substituteArticlesRepo = new SubstituteArticlesRepo(application);
        articlesCodesRepo = new ArticlesCodesRepo(application);
        transportItemRepo = new TransportItemRepo(application);
    }

    /**
     * Clears document rows first, then item rows, as two separate calls with no transaction around
     * them, and does not touch the scan lists built for those documents.
     */
    public void deleteAll() {
        commissionDocumentDao.deleteAll();
        documentItemDao.deleteAll();
    }

    /**
     * Inserts each document in turn and maps its id to the boolean from
     * insertDocumentAndCreateList. If two documents share an id, the second finds the list the
     * first created and returns false, so that id ends up mapped to false. Each document gets its
     * own transaction, so a failure partway leaves earlier documents stored and the Single signals
     * the error.
     */
    public Single<Map<Integer, Boolean>> insertDocumentAndCreateListSingle(List<CommissionDocumentDb> documentDbs, String ps, String mt, String code, List<String> documentsP) {
        return Single.fromCallable(() -> {
            Map<Integer, Boolean> results = new HashMap<>();
            for (CommissionDocumentDb documentDb : documentDbs) {
                results.put(documentDb.getId(), insertDocumentAndCreateList(documentDb, ps, mt, code, documentsP));
            }
            return results;
        });
    }

    /**
     * Returns false without writing anything when a list named after the document already exists
     * for this ps and mt; for document 42 the name checked is "Dokument - 42". Otherwise it runs a
     * single transaction that deletes the documents listed in documentsP, inserts the document,
     * its items and a list head of type COMMISSION_DOCUMENT, and returns true.
     */
    public boolean insertDocumentAndCreateList(CommissionDocumentDb documentDb, String ps, String mt, String code, List<String> documentsP) {
        String documentListName = "Dokument - " + documentDb.getId();
        // This existence check runs before the transaction starts, so it is not part of the same
        // atomic step as the inserts.
        boolean listExists = scanListsRepo.hasListWithNamePsMt(documentListName, ps, mt);
        if (listExists) {
            return false;
        } else {
            // runInTransaction with a callable returns the lambda's Object result, which is cast
            // back to boolean; any exception thrown inside ends the transaction without committing
            // and propagates to the caller.
            return (boolean) db.runInTransaction(() -> {
                if (documentsP != null) {
                    // Entries that NumberUtils.isCreatable rejects, such as "abc", are skipped;
                    // accepted ones are parsed with Integer.parseInt and removed with their scan
                    // list before the new document is stored.
                    for (String s : documentsP) {
                        if (NumberUtils.isCreatable(s)) {
                            int idDoc = Integer.parseInt(s);
                            deleteDocumentById(idDoc);
                        }
                    }
                }

                commissionDocumentDao.insert(documentDb);

                // Items come from the document object itself, so the document must carry its item
                // list; an empty list inserts no items but still creates the list head.
                documentItemDao.insert(documentDb.getDocumentItemDbs().toArray(new DocumentItemDb[0]));

                // The list head records the document id, so getListWithDocumentId can later find
                // it; it also takes the current user, the current time, code, the document's
                // default finishing and printing values and its original number.
                ScanListHeadDb scanListHeadDb = new ScanListHeadDb(
                        documentListName,
                        ps,
                        mt,
                        "",
                        "",
                        "",
                        documentDb.getId(),
                        "",
                        AuthManager.getUser().getUsername(),
                        new Date(),
                        code,
                        documentDb.getDefaultZavrsnaObrada(),
                        documentDb.getDefaultTiskanje(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        documentDb.getOrigBr(),
                        ScanListHeadType.COMMISSION_DOCUMENT.getValue()
                );
                scanListsRepo.insert(scanListHeadDb);

                return true;
            });
        }
    }

    /**
     * Chooses the column and direction passed to the DAO: BY_DATE_DESC becomes "date" and "desc",
     * and any type not listed falls back to "id" ascending. A null sortType makes the switch throw
     * NullPointerException before any query is built.
     */
    public Single<List<CommissionDocumentDb>> getAllDocuments(
            String ps,
            String mt,
            String code,
            SortType sortType
    ) {
        switch (sortType) {
            case BY_ID_ASC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "id", "asc");
            case BY_ID_DESC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "id", "desc");
            case BY_VD_NUM_ASC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "vd_num", "asc");
            case BY_VD_NUM_DESC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "vd_num", "desc");
            case BY_DATE_ASC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "date", "asc");
            case BY_DATE_DESC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "date", "desc");
            case BY_PRIORITY_ASC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "priority", "asc");
            case BY_PRIORITY_DESC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "priority", "desc");
            case BY_PARTNER_NAME_ASC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "partnerName", "asc");
            case BY_PARTNER_NAME_DESC:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "partnerName", "desc");
            default:
                return commissionDocumentDao.getAllDocumentsSortBy(ps, mt, code, "id", "asc");
        }
    }

    /**
     * The delete runs when subscribed, and the document row and its list are removed in one
     * transaction.
     */
    public Completable deleteDocument(int selectedDocumentId) {
        return Completable.fromAction(() -> db.runInTransaction(() -> deleteDocumentById(selectedDocumentId)));
    }

    /**
     * Removes the document row and then the scan list linked to its id; callers provide the
     * transaction.
     */
    private void deleteDocumentById(int selectedDocumentId) {
        commissionDocumentDao.deleteById(selectedDocumentId);
        scanListsRepo.deleteByDocumentId(selectedDocumentId);
    }

    public Single<CommissionDocumentDb> getDocumentForIdSingle(int idDocument) {
        return commissionDocumentDao.getByIdSingle(idDocument);
    }

    public Maybe<CommissionDocumentDb> getDocumentForIdMaybe(int idDocument) {
        return commissionDocumentDao.getByIdMaybe(idDocument);
    }

    public Single<String> getMaxQuantityByDocumentIdSingle(int idDocument) {
        return commissionDocumentDao.getMaxQuantityByDocumentIdSingle(idDocument);
    }

    public Single<List<DocumentItemDb>> getDocumentItemsForDocument(int idDocument) {
        return documentItemDao.getAllForDocumentWithIdSingle(idDocument);
    }

    public Maybe<List<DocumentItemDb>> getAllDocumentItemsByDocumentIdMaybe(int idDocument) {
        return documentItemDao.getAllDocumentItemsByDocumentIdMaybe(idDocument);
    }

    public Single<FullArticle> getFullArticleDataSingle(String eanCode, String ps, String mt) {
        return scanningRepo.getFullArticleDataSingle(eanCode, ps, mt);
    }

    /**
     * Uses the default sort for scanning lists from SortType, so it returns the same rows as the
     * SortBy variant with that sort.
     */
    public Single<List<ScanListItemDb>> getScanListItemsForDocumentItem(int idDocument, Integer idDocumentItem) {
        return getScanListItemsForDocumentItemSortBy(idDocument, idDocumentItem, SortType.getDefaultForScanningsList());
    }

    /**
     * The list id is looked up inside fromAction, so nothing touches the database until
     * subscription; if the lookup yields null, calling getId throws and the Completable ends with
     * that error.
     */
    public Completable getSaveCommissionScanningCompletable(
            int idDocument,
            Integer idDocumentItem,
            ScannedItem scannedItem,
            BigDecimal commissionQuantity,
            BigDecimal quantity,
            String comment,
            String barcodeInputMethod,
            String quantityInputMethod,
            String lot,
            BigDecimal numberOfPackages,
            BigDecimal grossQuantity,
            BigDecimal tareQuantity,
            BigDecimal measuredMass,
            Double documentItemPurchasePrice,
            Double documentItemInvoicePrice,
            Integer transportItemId,
            String transportItemLabel,
            boolean isTransportItemPalletDelivery,
            Double transportItemEmptyMass
    ) {
        return Completable.fromAction(() -> saveCommissionScanning(
                scanListsRepo.getListWithDocumentId(idDocument).getId(),
                idDocumentItem,
                scannedItem,
                commissionQuantity,
                quantity,
                comment,
                barcodeInputMethod,
                quantityInputMethod,
                lot,
                numberOfPackages,
                grossQuantity,
                tareQuantity,
                measuredMass,
                documentItemPurchasePrice,
                documentItemInvoicePrice,
                transportItemId,
                transportItemLabel,
                isTransportItemPalletDelivery,
                transportItemEmptyMass
        ));
    }

    /**
     * Builds and inserts one scanned row at the next free sequence number of the list. Quantities
     * are rounded to four decimals with HALF_UP before being stored as doubles, so 1.23456 becomes
     * 1.2346 and 2.00005 becomes 2.0001. The caller must pass non-null commissionQuantity and
     * quantity and a scannedItem with article and code objects, or a NullPointerException is
     * thrown.
     */
    private void saveCommissionScanning(
            int idList,
            Integer idDocumentItem,
            ScannedItem scannedItem,
            BigDecimal commissionQuantity,
            BigDecimal quantity,
            String comment,
            String barcodeInputMethod,
            String quantityInputMethod,
            String lot,
            BigDecimal numberOfPackages,
            BigDecimal grossQuantity,
            BigDecimal tareQuantity,
            BigDecimal measuredMass,
            Double documentItemPurchasePrice,
            Double documentItemInvoicePrice,
            Integer transportItemId,
            String transportItemLabel,
            boolean isTransportItemPalletDelivery,
            Double transportItemEmptyMass
    ) {
        commissionQuantity = commissionQuantity.setScale(4, RoundingMode.HALF_UP);
        quantity = quantity.setScale(4, RoundingMode.HALF_UP);
        // Optional measurements keep null rather than becoming zero, so a missing gross, tare or
        // package count stays distinguishable from a real 0.
        Double numberOfPackagesDouble = (numberOfPackages != null) ? numberOfPackages.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;
        Double grossQuantityDouble = (grossQuantity != null) ? grossQuantity.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;
        Double tareQuantityDouble = (tareQuantity != null) ? tareQuantity.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;
        Double measuredMassDouble = (measuredMass != null) ? measuredMass.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;

        // Stock prices come from the scanned item's stock record; when that record is absent all
        // three prices are stored as null.
        Double cijena = (scannedItem.getArticleStockQuantityDb() != null) ? scannedItem.getArticleStockQuantityDb().getCijena() : null;
        Double vpCijena = (scannedItem.getArticleStockQuantityDb() != null) ? scannedItem.getArticleStockQuantityDb().getVpCijena() : null;
        Double mpCijena = (scannedItem.getArticleStockQuantityDb() != null) ? scannedItem.getArticleStockQuantityDb().getMpCijena() : null;

        // Sequence numbers continue from the highest one in the list: if the last row has 7, this
        // row gets 8. Two saves computing this value before either inserts would get the same
        // number, which is why confirmQuantities makes these calls inside its transaction.
        int rbr = scanListsItemsRepo.getLastRbrForList(idList) + 1;

        // An empty or null article code is stored as null, so later lookups by code do not match
        // on an empty string.
        String identSifra = StringUtils.isEmpty(scannedItem.getArticleDb().getIdentSifra()) ? null : scannedItem.getArticleDb().getIdentSifra();

        // The pallet delivery flag is stored as the text values "DA" for true and "NE" for false
        // rather than as a boolean.
        String isPalletDeliveryString = (isTransportItemPalletDelivery) ? "DA" : "NE";

        // Lot dates are copied into new Date objects built from their millisecond values, so the
        // stored row does not share a mutable Date with scannedItem.
        Date productionDate = (scannedItem.getLotProductionDate() != null) ? new Date(scannedItem.getLotProductionDate().getTime()) : null;
        Date expireDate = (scannedItem.getLotExpireDate() != null) ? new Date(scannedItem.getLotExpireDate().getTime()) : null;

        scanListsItemsRepo.insert(new ScanListItemDb(
                idList,
                scannedItem.getArticleCodeDb().getEanKod(),
                commissionQuantity.doubleValue(),
                scannedItem.getArticleDb().getOsnovnaJMJ(),
                rbr,
                barcodeInputMethod,
                quantityInputMethod,
                identSifra,
                quantity.doubleValue(),
                numberOfPackagesDouble,
                lot,
                scannedItem.getArticleDb().getNaziv(),
                idDocumentItem,
                productionDate,
                expireDate,
                comment,
                AuthManager.getUser().getUsername(),
                new Date(),
                "NE",
                grossQuantityDouble,
                tareQuantityDouble,
                measuredMassDouble,
                null,
                cijena,
                vpCijena,
                mpCijena,
                documentItemPurchasePrice,
                documentItemInvoicePrice,
                transportItemId,
                transportItemLabel,
                isPalletDeliveryString,
                transportItemEmptyMass,
                scannedItem.getAttributeValue(scannedItem.getAttribute01()),
                scannedItem.getAttributeValue(scannedItem.getAttribute02()),
                scannedItem.getAttributeValue(scannedItem.getAttribute03()),
                scannedItem.getAttributeValue(scannedItem.getAttribute04()),
                scannedItem.getAttributeValue(scannedItem.getAttribute05())
        ));
    }

    /**
     * Rebuilds the whole scanned row from the arguments and overwrites the existing row with id
     * idScanListItem, keeping the caller's rbr so the row stays at its position. User and
     * timestamp are replaced with the current ones, and every field is written again, so arguments
     * passed as null clear the stored values.
     */
    public Completable getUpdateCommissionScanningCompletable(
            int idDocument,
            Integer idDocumentItem,
            ScannedItem scannedItem,
            int idScanListItem,
            BigDecimal commissionQuantity,
            BigDecimal quantity,
            Integer rbr,
            String comment,
            String barcodeInputMethod,
            String quantityInputMethod,
            String lot,
            BigDecimal numberOfPackages,
            BigDecimal grossQuantity,
            BigDecimal tareQuantity,
            BigDecimal measuredMass,
            Double documentItemPurchasePrice,
            Double documentItemInvoicePrice,
            Integer transportItemId,
            String transportItemLabel,
            boolean isTransportItemPalletDelivery,
            Double transportItemEmptyMass
    ) {
        // Rounding runs at call time, outside the Completable, so a null quantity or
        // commissionQuantity throws immediately instead of being reported through onError.
        quantity = quantity.setScale(4, RoundingMode.HALF_UP);
        commissionQuantity = commissionQuantity.setScale(4, RoundingMode.HALF_UP);

        // Lambdas can only capture effectively final locals, and the two parameters were
        // reassigned above, so their rounded values are copied into new final variables.
        BigDecimal finalCommissionQuantity = commissionQuantity;
        BigDecimal finalQuantity = quantity;
        return Completable.fromAction(() -> {
            Double numberOfPackagesDouble = (numberOfPackages != null) ? numberOfPackages.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;
            Double grossQuantityDouble = (grossQuantity != null) ? grossQuantity.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;
            Double tareQuantityDouble = (tareQuantity != null) ? tareQuantity.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;
            Double measuredMassDouble = (measuredMass != null) ? measuredMass.setScale(4, RoundingMode.HALF_UP).doubleValue() : null;

            Double cijena = (scannedItem.getArticleStockQuantityDb() != null) ? scannedItem.getArticleStockQuantityDb().getCijena() : null;
            Double vpCijena = (scannedItem.getArticleStockQuantityDb() != null) ? scannedItem.getArticleStockQuantityDb().getVpCijena() : null;
            Double mpCijena = (scannedItem.getArticleStockQuantityDb() != null) ? scannedItem.getArticleStockQuantityDb().getMpCijena() : null;

            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();

            String identSifra = StringUtils.isEmpty(scannedItem.getArticleDb().getIdentSifra()) ? null : scannedItem.getArticleDb().getIdentSifra();

            String isPalletDeliveryString = (isTransportItemPalletDelivery) ? "DA" : "NE";

            Date productionDate = (scannedItem.getLotProductionDate() != null) ? new Date(scannedItem.getLotProductionDate().getTime()) : null;
            Date expireDate = (scannedItem.getLotExpireDate() != null) ? new Date(scannedItem.getLotExpireDate().getTime()) : null;

            ScanListItemDb scanListItemDb = new ScanListItemDb(
                    idList,
                    scannedItem.getArticleCodeDb().getEanKod(),
                    finalCommissionQuantity.doubleValue(),
                    scannedItem.getArticleDb().getOsnovnaJMJ(),
                    rbr,
                    barcodeInputMethod,
                    quantityInputMethod,
                    identSifra,
                    finalQuantity.doubleValue(),
                    numberOfPackagesDouble,
                    lot,
                    scannedItem.getArticleDb().getNaziv(),
                    idDocumentItem,
                    productionDate,
                    expireDate,
                    comment,
                    AuthManager.getUser().getUsername(),
                    new Date(),
                    "NE",
                    grossQuantityDouble,
                    tareQuantityDouble,
                    measuredMassDouble,
                    null,
                    cijena,
                    vpCijena,
                    mpCijena,
                    documentItemPurchasePrice,
                    documentItemInvoicePrice,
                    transportItemId,
                    transportItemLabel,
                    isPalletDeliveryString,
                    transportItemEmptyMass,
                    scannedItem.getAttributeValue(scannedItem.getAttribute01()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute02()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute03()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute04()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute05())
            );
            // Setting the id makes update target the existing row instead of a new one; without it
            // the update would not hit the row being edited.
            scanListItemDb.setId(idScanListItem);
            scanListsItemsRepo.update(scanListItemDb);
        });
    }

    /**
     * Passes the document id straight through, unlike most methods here, which resolve a list id
     * first.
     */
    public Single<Integer> getListSize(int idDocument, Integer idDocumentItem) {
        return scanListsItemsRepo.getCountForListWithItemSingle(idDocument, idDocumentItem);
    }

    /**
     * With an item id it counts distinct articles scanned for that item; with a null item id it
     * uses the unbounded count for the whole list.
     */
    public Single<Integer> getDistinctArticleCount(int idDocument, Integer idDocumentItem) {
        return Single.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();

            if (idDocumentItem != null) {
                return scanListsItemsRepo.getDistinctArticleCountForListItem(idList, idDocumentItem);
            } else {
                return scanListsItemsRepo.getUnboundedDistinctArticleCountForList(idList);
            }
        });
    }

    /**
     * defer postpones the list lookup and the row count to subscription, then returns the
     * ScanningRepo Completable, which also receives the list size. The size is counted before the
     * row is deleted.
     */
    public Completable getDeleteScanningAndUpdateRbrCompletable(int idDocument, int idScanListItem, int rbr) {
        return Completable.defer(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            int listSize = scanListsItemsRepo.getCountForList(idList);
            return scanningRepo.getDeleteScanningAndUpdateRbrCompletable(idList, idScanListItem, rbr, listSize);
        });
    }

    /**
     * Maybe.fromCallable completes empty when the repository returns null, so a code with no
     * scannings yields no value rather than zero.
     */
    public Maybe<Double> getTotalQuantityForScanning(int idDocument, Integer idDocumentItem, String code) {
        return Maybe.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            return scanListsItemsRepo.getTotalQuantityForCodeAndDocumentItemInList(idList, idDocumentItem, code);
        });
    }

    public Maybe<Double> getTotalQuantityForDocumentItem(int idDocument, Integer idDocumentItem) {
        return Maybe.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            return scanListsItemsRepo.getTotalQuantityForDocumentItem(idList, idDocumentItem);
        });
    }

    public Single<Double> getDocumentItemQuantity(int idDocument, Integer idDocumentItem) {
        return documentItemDao.getDocumentItemQuantity(idDocument, idDocumentItem);
    }

    /**
     * Like the total above, a null result from the repository completes the Maybe empty; an empty
     * list is still emitted as a value.
     */
    public Maybe<List<Double>> getQuantitiesForScanningInString(int idDocument, Integer idDocumentItem, String code) {
        return Maybe.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            return scanListsItemsRepo.getQuantitiesForCodeAndDocumentItemInString(idList, idDocumentItem, code);
        });
    }

    /**
     * Looks for an earlier scanning of the same code and lot on the same document item, passing
     * rbrToExclude on to the repository. A match is emitted; no match completes the Maybe empty.
     */
    public Maybe<ScanListItemDb> getSameScanningInList(int idDocument, Integer idDocumentItem, String code, String lot, Integer rbrToExclude) {
        return Maybe.create(emitter -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            ScanListItemDb scanListItemDb = scanListsItemsRepo.getSameCommissionScanningInList(idList, idDocumentItem, code, lot, rbrToExclude);
            if (scanListItemDb == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(scanListItemDb);
            }
        });
    }

    public Single<List<ScanListItemDb>> getScanListItemsForDocumentItemSortBy(int idDocument, Integer idDocumentItem, SortType sortType) {
        return Single.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            return scanListsItemsRepo.getItemsForDocumentItemId(idList, idDocumentItem, sortType);
        });
    }

    public Single<List<ScanListItemDb>> getScanListItemsForDocumentSortedBy(int idDocument, SortType sortType) {
        return Single.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            return scanListsItemsRepo.getScanListItemsForDocumentSortedBy(idList, sortType);
        });
    }

    /**
     * Takes a list id, not a document id. A null or empty result completes empty, so subscribers
     * only get a value when at least one scanned row has no transport item.
     */
    public Maybe<List<ScanListItemDb>> getScanListItemsThatDontBelongToTransportItemById(int listId) {
        return Maybe.create(emitter -> {
            List<ScanListItemDb> scanListItemsThatDontBelongToTransportItemById = scanListsItemsRepo.getScanListItemsThatDontBelongToTransportItemById(listId);
            if (scanListItemsThatDontBelongToTransportItemById == null || scanListItemsThatDontBelongToTransportItemById.isEmpty()) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(scanListItemsThatDontBelongToTransportItemById);
            }
        });
    }

    /**
     * Emits the document when its scanning is not finished, and completes empty when everything
     * matches. It is not finished when any scanned row lacks a transport item, or when any item's
     * scanned total for its own code is missing or differs from its document quantity. Errors,
     * including a missing list, go to onError.
     */
    public Maybe<CommissionDocumentDb> checkListItemsThenReturnDocumentIf(int idDocument) {
        return Maybe.create(emitter -> {
            try {
                int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();

                // Check if there are any scannings not assigned to a transport item
                List<ScanListItemDb> scanListItems = scanListsItemsRepo.getScanListItemsThatDontBelongToTransportItemById(idList);
                if (scanListItems != null && !scanListItems.isEmpty()) {
                    emitter.onSuccess(commissionDocumentDao.getById(idDocument));
                    return;
                }

                // Check if any document item's scanned quantity differs from its document quantity
                for (DocumentItemDb item : documentItemDao.getAllForDocumentWithId(idDocument)) {
                    // Items without an id cannot be matched to scanned rows and are skipped, so
                    // they never cause the document to be emitted.
                    if (item.getId() == null) {
                        continue;
                    }
                    Double totalQuantity = scanListsItemsRepo.getTotalScannedQuantityForDocumentItemByCode(
                            item.getIdDokZag(),
                            item.getId(),
                            item.getIdentSifra()
                    );
                    // The comparison is exact on boxed doubles: a scanned total of 1.9999 against
                    // a document quantity of 2.0 counts as a mismatch, and no scanned rows at all
                    // gives a null total, which also counts.
                    if (totalQuantity == null || !Objects.equals(totalQuantity, item.getKolicina())) {
                        emitter.onSuccess(commissionDocumentDao.getById(idDocument));
                        return;
                    }
                }

                // Reached only when no row lacks a transport item and every item with an id
                // matched exactly.
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public Single<DocumentItemDb> getDocumentItemWithId(int idDocument, int idDocumentItem) {
        return documentItemDao.getItem(idDocument, idDocumentItem);
    }

    public Maybe<ScanListHeadDb> getListForDocumentIdMaybe(int idDocument) {
        // A null list head completes the Maybe empty instead of failing.
        return Maybe.fromCallable(() -> scanListsRepo.getListWithDocumentId(idDocument));
    }

    /**
     * Deletes only document rows, one by one and without a transaction; list ids with no linked
     * document are skipped, and the scan lists themselves are left in place.
     */
    public void deleteDocumentsWithListIds(List<Integer> listIds) {
        for (int listId : listIds) {
            Integer documentId = scanListsRepo.getDocumentId(listId);
            if (documentId != null) {
                commissionDocumentDao.deleteById(documentId);
            }
        }
    }

    /**
     * The same finishing and printing values are written to the list head and to the document, as
     * two separate updates with no transaction around them, so a failure between them leaves the
     * two out of step.
     */
    public Completable setFutureActionsForList(String finishingProcessing, String printing, int idDocument) {
        return Completable.fromAction(() -> {
            scanListsRepo.setFutureActionsForListByDocumentId(finishingProcessing, printing, idDocument);
            commissionDocumentDao.setFutureActionsForDocument(finishingProcessing, printing, idDocument);
        });
    }

    public Single<Boolean> getIsAllowedDifferentItemScanned(int idDocument) {
        return commissionDocumentDao.getIsAllowedDifferentItemScanned(idDocument);
    }

    public Completable getChangeOrigNumCompletable(int idDocument, String origBr) {
        return Completable.fromAction(() -> commissionDocumentDao.setOrigNum(idDocument, origBr));

    }

    /**
     * An empty list means nothing was scanned, so the document and its list are removed together
     * in one transaction and true is returned. When the list has rows, only the document's
     * original number is set to origBr and false is returned.
     */
    public Single<Boolean> checkIfListEmptyAndDelete(int idDocument, String origBr) {
        return Single.fromCallable(() -> {
            int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
            boolean isListEmpty = scanListsItemsRepo.getCountForList(idList) == 0;
            if (isListEmpty) {
                db.runInTransaction(() -> {
                    commissionDocumentDao.deleteById(idDocument);
                    scanListsRepo.deleteByDocumentId(idDocument);
                });
                return true;
            } else {
                commissionDocumentDao.setOrigNum(idDocument, origBr);
                return false;
            }
        });
    }

    public Single<Integer> getListIdByDocumentIdSingle(int idDocument) {
        return scanListsRepo.getListIdByDocumentIdSingle(idDocument);
    }

    /**
     * Collects every barcode of every substitute article of identSifra into one flat list.
     * Duplicates are kept, the order follows the two repository results, and an article with no
     * substitutes gives an empty list.
     */
    public Single<List<String>> getSubstituteArticlesListForArticle(String identSifra) {
        return Single.fromCallable(() -> {
            List<String> substituteArticleCodes = new ArrayList<>();
            for (SubstituteArticleDb substituteArticle : substituteArticlesRepo.getAllForIdentSifra(identSifra)) {
                for (ArticleCodeDb articleCode : articlesCodesRepo.getAllByArticle(substituteArticle.getSubstituteArticleCode())) {
                    substituteArticleCodes.add(articleCode.getEanKod());
                }
            }
            return substituteArticleCodes;
        });
    }

    /**
     * Replaces all scanning of a document with one row per document item at the full document
     * quantity, as if every item had been scanned exactly. Work starts after
     * transactionStartIfNot, each thrown error is preceded by transactionRollback, and
     * transactionCommit is called only after every item has been written.
     */
    public Completable confirmQuantities(int docId, String ps, String mt) {
        return Completable.fromAction(() -> {
            db.transactionStartIfNot();
            try {

            // Despite its name, this variable holds the scan list id, which saveCommissionScanning
            // expects as its list.
            int documentId = scanListsRepo.getListWithDocumentId(docId).getId();
            AllowDifferentItemScanned allowDifferentItemScanned = AllowDifferentItemScanned.getValueFromString(
                    commissionDocumentDao.getById(docId).getDopustZamjenaIdent()
            );

            String maxQuantityInputNumberString = commissionDocumentDao.getMaxQuantityByDocumentId(docId);
            // A missing or empty limit defaults to 100000000. A value that is not an integer makes
            // parseInt throw, which the generic handler below turns into a rollback and a rethrow.
            int maxQuantityInputNumber = (maxQuantityInputNumberString != null && !maxQuantityInputNumberString.isEmpty())
                    ? Integer.parseInt(maxQuantityInputNumberString) : 100000000;

            // Delete all previous scannings in the list
            scanListsItemsRepo.deleteByListId(documentId);

            // Loop through all items in the document and confirm the quantities
            // If the item has an article, fill up the quantity
            // If the item doesn't have an article:
            // - if allowDifferentItemScanned is yes, insert it with its description,
            // - if allowDifferentItemScanned is no, throw an exception
            for (DocumentItemDb documentItemDb : documentItemDao.getAllForDocumentWithId(docId)) {
                // Items are resolved by barcode. For a known article, the quantity stored is the
                // document quantity times the units per code, so 3 of a code with 12 units gives
                // 36; for an unknown one it stays the document quantity.
                FullArticle fullArticle = scanningRepo.getFullArticleData(documentItemDb.getEanKod(), ps, mt);
                BigDecimal quantity = BigDecimal.valueOf(documentItemDb.getKolicina());

                String description = null;
                ScannedItem scannedItem = new ScannedItem();
                if (fullArticle != null) {
                    scannedItem.setArticleDb(fullArticle.getArticleDb());
                    scannedItem.setArticleCodeDb(fullArticle.getArticleCodeDb());
                    scannedItem.setArticleStockQuantityDb(fullArticle.getArticleStockQuantityDb());
                    quantity = BigDecimal.valueOf(documentItemDb.getKolicina()).multiply(BigDecimal.valueOf(fullArticle.getArticleCodeDb().getKolicinaJedinica()));
                } else if (allowDifferentItemScanned.isYes()) {
                    scannedItem.setAllToEmptyObjects(documentItemDb.getEanKod());
                    description = documentItemDb.getOpis();
                } else {
                    db.transactionRollback();
                    throw new BarAppArticleNotFoundException(AppDictionary.WARNING_COMMISSIONING_LIST_ARTICLE_NOT_FOUND_WRONG_INPUT);
                }

                // The limit is exclusive at both ends: with a limit of 500, quantities of 500 or
                // -500 are rejected, while 499 and -499 pass. Rows for earlier items have already
                // been written by then, so rollback is called before throwing.
                if (documentItemDb.getKolicina() <= -maxQuantityInputNumber || documentItemDb.getKolicina() >= maxQuantityInputNumber) {
                    db.transactionRollback();
                    throw new BarAppArticleNotFoundException(AppDictionary.WARNING_COMMISSIONING_LIST_QUANTITY_OVER_LIMIT + " " + documentItemDb.getOpis());
                }

                // The fixed "C" and "R" values are written as the barcode and quantity input
                // methods for every row created this way; prices and lot come from the document
                // item, and no transport item is set.
                saveCommissionScanning(
                        documentId,
                        documentItemDb.getId(),
                        scannedItem,
                        BigDecimal.valueOf(documentItemDb.getKolicina()),
                        quantity,
                        description,
                        "C",
                        "R",
                        documentItemDb.getLot(),
                        null,
                        null,
                        null,
                        null,
                        documentItemDb.getNabCijena(),
                        documentItemDb.getFaktCijena(),
                        null,
                        null,
                        false,
                        null
                );
            }
            } catch (BarAppArticleNotFoundException e) {
                throw e;
            } catch (Exception e) {
                db.transactionRollback();
                throw e;
            }

            db.transactionCommit();
        });
    }

    /**
     * Mutates the item and returns the same object. It sets whether any row is scanned for it, and
     * whether the scanned total for the item's own code exactly equals its document quantity. Both
     * queries take the document id from getIdDokZag. Items with no scanned rows or a null id get
     * false for the second flag without a sum query.
     */
    private DocumentItemDb checkItemScannedArticle(DocumentItemDb item) {
        Integer count = scanListsItemsRepo.getCountForListWithItem(item.getIdDokZag(), item.getId());
        item.setHasArticlesScanned(count != null && count > 0);

        if (item.hasArticlesScanned() && item.getId() != null) {
            Double totalQuantity = scanListsItemsRepo.getTotalScannedQuantityForDocumentItemByCode(
                    item.getIdDokZag(),
                    item.getId(),
                    item.getIdentSifra()
            );
            item.setOriginalCodeAndQuantityScanned(totalQuantity != null && Objects.equals(totalQuantity, item.getKolicina()));
        } else {
            item.setOriginalCodeAndQuantityScanned(false);
        }

        return item;
    }

    /**
     * Updates the flags on the caller's own item objects one by one and emits the same list, so
     * any other holder of these objects sees the changes.
     */
    public Single<List<DocumentItemDb>> checkIfItemsHaveScannedArticle(List<DocumentItemDb> documentItemDbs) {
        return Single.fromCallable(() -> {
            for (int i = 0; i < documentItemDbs.size(); i++) {
                DocumentItemDb item = documentItemDbs.get(i);
                checkItemScannedArticle(item);
            }
            return documentItemDbs;
        });
    }

    public Single<DocumentItemDb> checkIfItemHasScannedArticle(DocumentItemDb item) {
        return Single.fromCallable(() -> checkItemScannedArticle(item));
    }

    /**
     * Totals are computed by document id; a null sum, such as for a document with no priced rows,
     * completes the Maybe empty.
     */
    public Maybe<Double> getDocumentTotalInvoicePrice(int idDocument) {
        return Maybe.fromCallable(() -> scanListsItemsRepo.getDocumentTotalInvoicePriceByDocumentId(idDocument));
    }

    public Maybe<Double> getDocumentTotalPurchasePrice(int idDocument) {
        return Maybe.fromCallable(() -> scanListsItemsRepo.getDocumentTotalPurchasePriceByDocumentId(idDocument));
    }

    /**
     * Emits the list's unfinished transport item, or completes empty when it has none; errors,
     * including a missing list, go to onError.
     */
    public Maybe<TransportItemDb> getUnfinishedTransportItemByDocumentIdMaybe(int idDocument) {
        return Maybe.create(emitter -> {
            try {
                int idList = scanListsRepo.getListWithDocumentId(idDocument).getId();
                TransportItemDb transportItemDb = transportItemRepo.getUnfinishedTransportItemByListId(idList);
                if (transportItemDb == null) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess(transportItemDb);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Allows at most one unfinished transport item per list. When one already exists, the new item
     * is refused with an error. Otherwise it inserts the new item and reads it back to get its id,
     * serial number and name. When requested, it also assigns every scanned row without a
     * transport item to it, with a label formatted from TRANSPORT_ITEM_LABEL.
     */
    public Maybe<TransportItemDb> saveNewTransportItemMaybe(
            TransportItemType type,
            Double transportItemEmptyMass,
            int documentId,
            boolean updateAllNonTransportItemScanning
    ) {
        return Maybe.create(emitter -> {
            try {
                db.runInTransaction(() -> {
                    int listId = scanListsRepo.getListWithDocumentId(documentId).getId();

                    // onError here does not throw, so the transaction block returns normally;
                    // nothing has been written on this path.
                    if (transportItemRepo.getUnfinishedTransportItemsCountByListId(listId) > 0) {
                        emitter.onError(new BarAppException(AppDictionary.WARNING_COMMISSION_DOCUMENT_ALREADY_EXISTING_TRANSPORT_ITEM));
                    } else {
                        transportItemRepo.insertTransportItem(type, transportItemEmptyMass, listId);
                        // Reading back the unfinished item after the insert returns the row just
                        // created, since the check above found none before it; a null read
                        // completes the Maybe empty.
                        TransportItemDb newTransportItem = transportItemRepo.getUnfinishedTransportItemByListId(listId);
                        if (newTransportItem == null) {
                            emitter.onComplete();
                        } else {
                            if (updateAllNonTransportItemScanning) {
                                String transportItemLabel = String.format(AppDictionary.TRANSPORT_ITEM_LABEL, newTransportItem.getSn(), newTransportItem.getName());
                                scanListsItemsRepo.updateAllScanListItemsWithoutTransportItemId(listId, newTransportItem.getId(), transportItemLabel);
                            }
                            // The value is emitted from inside the transaction block, before
                            // runInTransaction returns.
                            emitter.onSuccess(newTransportItem);
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions from the lookups, the insert or the row update escape
                // runInTransaction and are reported here.
                emitter.onError(e);
            }
        });
    }

    public Single<Integer> getCountByTransportItemIdSingle(Integer transportItemId) {
        return scanListsItemsRepo.getCountByTransportItemIdSingle(transportItemId);
    }

    public Maybe<Double> getTransportItemScanningSumMaybe(Integer transportItemId) {
        return scanListsItemsRepo.getTransportItemScanningSumMaybe(transportItemId);
    }

    public Maybe<Double> getTransportItemPalletDeliveryScanningSumMaybe(Integer transportItemId) {
        return scanListsItemsRepo.getTransportItemPalletDeliveryScanningSumMaybe(transportItemId);
    }
}
