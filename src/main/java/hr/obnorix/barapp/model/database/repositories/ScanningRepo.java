/*
 * Combines several per-table repositories, all built from the same Context, into one entry point
 * for scan lists. It saves, edits and deletes scanned items, resolves barcodes (weight barcodes
 * included) into full article data, computes totals and filters, and imports lists and documents
 * received as REST resources. Writes that touch several tables run inside one Room transaction
 * from BarAppRoomDatabase.getDatabase(context), so they commit or roll back together. Numeric
 * quantities are rounded to four decimals with HALF_UP before being stored as doubles. Most
 * methods return deferred Rx types, while getFullArticleData, getListSize and the last two methods
 * run on the caller's thread.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;
import android.util.Base64;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListInsetResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListItemResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;
import hr.obnorix.barapp.model.database.utils.EanWeightCode;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.ScannedItem;
import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.enums.SortType;
import hr.obnorix.barapp.settings.LocalSettings;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Holds no state of its own beyond the repositories below, so separate instances share only what
 * those repositories and the database share.
 */
public class ScanningRepo {

    /**
     * Used to obtain the Room database for transactions and to read the string resource that goes
     * into the scale-norm text in getFullArticleData.
     */
    private final Context context;
    private final ScanListsRepo scanListsRepo;

    private final ScanListsItemsRepo scanListsItemsRepo;
    private final ArticlesRepo articlesRepo;
    private final ArticlesStockQuantitiesRepo articlesStockQuantitiesRepo;
    private final ArticlesCodesRepo articlesCodesRepo;
    private final ArticlesForScaleRepo articlesForScaleRepo;
    private final ParameterRepo parameterRepo;
    private final ScanListInsetRepo scanListInsetRepo;
    private final TransportItemRepo transportItemRepo;

    /**
     * Each instance creates a new set of repositories. Every repository gets the same Context, so
     * they all reach the same database.
     */
    public ScanningRepo(Context context) {
        this.context = context;
        scanListsRepo = new ScanListsRepo(context);
        scanListsItemsRepo = new ScanListsItemsRepo(context);
        articlesRepo = new ArticlesRepo(context);
        articlesStockQuantitiesRepo = new ArticlesStockQuantitiesRepo(context);
        articlesCodesRepo = new ArticlesCodesRepo(context);
        articlesForScaleRepo = new ArticlesForScaleRepo(context);
        parameterRepo = new ParameterRepo(context);
        scanListInsetRepo = new ScanListInsetRepo(context);
        transportItemRepo = new TransportItemRepo(context);
    }

    public Single<ScanListHeadDb> getScanListHead(int scanListId) {
        return scanListsRepo.getListByIdSingle(scanListId);
    }

    public Single<List<ArticleCodeDb>> getAllByArticleSingle(String code) {
        return articlesCodesRepo.getAllByArticleSingle(code);
    }

    public Maybe<ArticleCodeDb> getArticleCodeDataMaybe(String code) {
        return articlesCodesRepo.getByEanCodeMaybe(code);
    }

    public Maybe<ArticleCodeDb> getMainArticleCodeDataForRtCode(String code) {
        return articlesCodesRepo.getMainByRtCode(code);
    }

    public Single<ArticleDb> getArticleDataSingle(String code) {
        return articlesRepo.getByCodeSingle(code);
    }

    public Maybe<ArticleStockQuantityDb> getArticleDetails(String code, String ps, String mt, String kat) {
        return articlesStockQuantitiesRepo.getByCodePsMtKat(code, ps, mt, kat);
    }

    /**
     * Nothing runs until the Completable is subscribed. Any exception from the body, such as a
     * null quantity, a null article or code entity on scannedItem, or no logged-in user, is
     * delivered through onError. The stored record gets the current user, the current time, the
     * literal "NE" and the five attribute values resolved by scannedItem.
     */
    public Completable getSaveScanningCompletable(final int scanListId, final ScannedItem scannedItem, BigDecimal quantity,
                                                  BigDecimal finalQuantity, final int rbr, final String comment,
                                                  final String tipUpisa, final String tipKolicine, final String lot,
                                                  final BigDecimal numberOfPackages, BigDecimal grossQuantity,
                                                  BigDecimal tareQuantity, BigDecimal izvaganaMasa, String sifArtSast) {
        return Completable.fromAction(() -> {
            // Both quantities are required and are rounded to four places, for example 1.23456
            // becomes 1.2346. The optional measures below stay null when they are absent.
            BigDecimal scaledQuantity = quantity.setScale(4, RoundingMode.HALF_UP);
            BigDecimal scaledFinalQuantity = finalQuantity.setScale(4, RoundingMode.HALF_UP);

            Double numberOfPackagesToInsert = null;
            Double grossQuantityToInsert = null;
            Double tareQuantityToInsert = null;
            Double izvaganaMasaToInsert = null;
            if (numberOfPackages != null) {
                numberOfPackagesToInsert = numberOfPackages.setScale(4, RoundingMode.HALF_UP).doubleValue();
            }
            if (grossQuantity != null) {
                grossQuantityToInsert = grossQuantity.setScale(4, RoundingMode.HALF_UP).doubleValue();
            }
            if (tareQuantity != null) {
                tareQuantityToInsert = tareQuantity.setScale(4, RoundingMode.HALF_UP).doubleValue();
            }
            if (izvaganaMasa != null) {
                izvaganaMasaToInsert = izvaganaMasa.setScale(4, RoundingMode.HALF_UP).doubleValue();
            }

            // An empty ident code is stored as null rather than as an empty string.
            String identSifraToInsert = null;
            if (!StringUtils.isEmpty(scannedItem.getArticleDb().getIdentSifra())) {
                identSifraToInsert = scannedItem.getArticleDb().getIdentSifra();
            }
            Double cijena = null;
            Double vpCijena = null;
            Double mpCijena = null;
            // Prices are copied only when stock data was found for the article. Otherwise all
            // three are stored as null.
            if (scannedItem.getArticleStockQuantityDb() != null) {
                cijena = scannedItem.getArticleStockQuantityDb().getCijena();
                vpCijena = scannedItem.getArticleStockQuantityDb().getVpCijena();
                mpCijena = scannedItem.getArticleStockQuantityDb().getMpCijena();
            }

            // New java.util.Date objects are built from the millisecond time, so the stored entity
            // does not hold the item's own date instances.
            Date lotProductionDate = null;
            Date lotExpireDate = null;
            if (scannedItem.getLotProductionDate() != null) {
                lotProductionDate = new Date(scannedItem.getLotProductionDate().getTime());
            }
            if (scannedItem.getLotExpireDate() != null) {
                lotExpireDate = new Date(scannedItem.getLotExpireDate().getTime());
            }


            // INSERT TO SCANNING
            scanListsItemsRepo.insert(new ScanListItemDb(scanListId,
                    scannedItem.getArticleCodeDb().getEanKod(), scaledQuantity.doubleValue(),
                    scannedItem.getArticleDb().getOsnovnaJMJ(), rbr, tipUpisa,
                    tipKolicine, identSifraToInsert, scaledFinalQuantity.doubleValue(),
                    numberOfPackagesToInsert, lot, scannedItem.getArticleDb().getNaziv(),
                    null, lotProductionDate, lotExpireDate, comment, AuthManager.getUser().getUsername(),
                    new Date(), "NE", grossQuantityToInsert, tareQuantityToInsert, izvaganaMasaToInsert,
                    sifArtSast, cijena, vpCijena, mpCijena, null, null, null, null, null, null,
                    scannedItem.getAttributeValue(scannedItem.getAttribute01()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute02()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute03()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute04()),
                    scannedItem.getAttributeValue(scannedItem.getAttribute05())));
        });
    }

    public Single<Integer> getListSizeSingle(int listId) {
        return scanListsItemsRepo.getCountForListSingle(listId);
    }

    /**
     * Synchronous counterpart of getListSizeSingle. The count is read on the calling thread.
     */
    public int getListSize(int listId) {
        return scanListsItemsRepo.getCountForList(listId);
    }

    public Single<Integer> getDistinctArticleCountForListSingle(int listId) {
        return scanListsItemsRepo.getDistinctArticleCountForListSingle(listId);
    }

    /**
     * The order argument is the item's rbr position within the list, not its database id.
     */
    public Single<ScanListItemDb> getScannedItemByRbr(int scanListId, int order) {
        return scanListsItemsRepo.getByListAndRbr(scanListId, order);
    }

    /**
     * Unlike the insert, the rounding and entity construction happen immediately when this method
     * is called. Only the repository update is deferred, so a null quantity or article throws here
     * instead of reaching onError. The item is rebuilt from scratch, which resets the user, time
     * and "NE" values just as a new insert would.
     */
    public Completable getUpdateScannedListCompletable(final int listId, final ScannedItem scannedItem,
                                                       final int idStavke, BigDecimal quantity,
                                                       BigDecimal finalQuantity, final int rbr, final String comment,
                                                       final String tipUpisa, final String tipKolicine, final String lot,
                                                       final BigDecimal numberOfPackages, BigDecimal kolicinaBruto,
                                                       BigDecimal kolicinaTara, BigDecimal izvaganaMasa, String sifArtSast) {

        // The parameters are reassigned to their rounded values and then used directly in the
        // constructor below.
        quantity = quantity.setScale(4, RoundingMode.HALF_UP);
        finalQuantity = finalQuantity.setScale(4, RoundingMode.HALF_UP);

        Double numberOfPackagesToInsert = null;
        Double kolicinaBrutoToInsert = null;
        Double kolicinaTaraToInsert = null;
        Double izvaganaMasaToInsert = null;
        if (numberOfPackages != null) {
            numberOfPackagesToInsert = numberOfPackages.setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        if (kolicinaBruto != null) {
            kolicinaBrutoToInsert = kolicinaBruto.setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        if (kolicinaTara != null) {
            kolicinaTaraToInsert = kolicinaTara.setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        if (izvaganaMasa != null) {
            izvaganaMasaToInsert = izvaganaMasa.setScale(4, RoundingMode.HALF_UP).doubleValue();
        }

        String identSifraToInsert = null;
        // Follows the same rule as the insert: an empty or null ident code is stored as null.
        if (!StringUtils.isEmpty(scannedItem.getArticleDb().getIdentSifra()) && scannedItem.getArticleDb().getIdentSifra() != null) {
            identSifraToInsert = scannedItem.getArticleDb().getIdentSifra();
        }
        Double cijena = null;
        Double vpCijena = null;
        Double mpCijena = null;
        if (scannedItem.getArticleStockQuantityDb() != null) {
            cijena = scannedItem.getArticleStockQuantityDb().getCijena();
            vpCijena = scannedItem.getArticleStockQuantityDb().getVpCijena();
            mpCijena = scannedItem.getArticleStockQuantityDb().getMpCijena();
        }
        Date lotProductionDate = null;
        Date lotExpireDate = null;
        if (scannedItem.getLotProductionDate() != null) {
            lotProductionDate = new Date(scannedItem.getLotProductionDate().getTime());
        }
        if (scannedItem.getLotExpireDate() != null) {
            lotExpireDate = new Date(scannedItem.getLotExpireDate().getTime());
        }

        final ScanListItemDb itemDb = new ScanListItemDb(listId,
                scannedItem.getArticleCodeDb().getEanKod(), quantity.doubleValue(),
                scannedItem.getArticleDb().getOsnovnaJMJ(), rbr, tipUpisa,
                tipKolicine, identSifraToInsert, finalQuantity.doubleValue(),
                numberOfPackagesToInsert, lot, scannedItem.getArticleDb().getNaziv(),
                null, lotProductionDate, lotExpireDate, comment, AuthManager.getUser().getUsername(),
                new Date(), "NE", kolicinaBrutoToInsert, kolicinaTaraToInsert, izvaganaMasaToInsert,
                sifArtSast, cijena, vpCijena, mpCijena, null, null, null, null, null, null,
                scannedItem.getAttributeValue(scannedItem.getAttribute01()),
                scannedItem.getAttributeValue(scannedItem.getAttribute02()),
                scannedItem.getAttributeValue(scannedItem.getAttribute03()),
                scannedItem.getAttributeValue(scannedItem.getAttribute04()),
                scannedItem.getAttributeValue(scannedItem.getAttribute05()));
        // The id selects which stored item this rebuilt entity replaces. Without it the update
        // would not target the edited row.
        itemDb.setId(idStavke);

        return Completable.fromAction(() -> scanListsItemsRepo.update(itemDb));
    }

    /**
     * Deletes one item and then calls decreaseRbr for every position from rbr + 1 through
     * listSize. listSize must be the item count before the deletion. Example: with 5 items,
     * deleting rbr 2 calls decreaseRbr for 3, 4 and 5, in that order.
     */
    public Completable getDeleteScanningAndUpdateRbrCompletable(final int listId, final int scanListItemId,
                                                                final int rbr, final int listSize) {
        // delete scanned article and update order numbers of all the articles under deleted article

        final BarAppRoomDatabase database = BarAppRoomDatabase.getDatabase(context);
        // The database handle is fetched when this method is called, but the transaction runs only
        // on subscription. If any step fails, the delete and the renumbering are rolled back
        // together, so positions are never left half shifted.
        return Completable.fromAction(() ->
                database.runInTransaction(() -> {
                    scanListsItemsRepo.deleteById(scanListItemId);
                    for (int i = rbr + 1; i < listSize + 1; i++) {
                        scanListsItemsRepo.decreaseRbr(i, listId);
                    }
                }));
    }

    public Maybe<Double> getTotalQuantityForScanning(int listId, String eanCode) {
        return scanListsItemsRepo.getTotalQuantityForListAndCode(listId, eanCode);
    }

    public Maybe<List<Double>> getQuantitiesForScanningInString(int listId, String eanCode) {
        return scanListsItemsRepo.getQuantitiesForListAndCodeInString(listId, eanCode);
    }

    public Maybe<ScanListItemDb> getSameArticleWithSameLotInList(int listId, String eanCode, String lot, int rbr) {
        return scanListsItemsRepo.getSameArticleWithSameLotInList(listId, eanCode, lot, rbr);
    }

    /**
     * Maps the UI filters onto the repository query. When onlyArticlesNotFound is true, name and
     * code are ignored. Otherwise both must be non-null, because equals is called on them.
     */
    public Single<List<ScanListItemDb>> getAllScanListItemsForListSortBy(int listId, SortType sortType,
                                                                         boolean onlyArticlesNotFound, String name, String code) {
        if (onlyArticlesNotFound) {
            return scanListsItemsRepo.getWithArticleNotFoundByListSortBy(listId, sortType);
        } else {
            // With no filter at all, the empty strings are passed through unchanged, and the empty
            // string also goes in as the combined filter.
            if (name.equals("") && code.equals("")) {
                return scanListsItemsRepo.getAllByListSortBy(listId, sortType, name, code, "");
            } else {
                // The combined filter is set to the name only when both name and code are filled.
                // Example: name "abc" with code "123" gives both = "abc". Name "abc" with an empty
                // code gives both = null and code = null.
                String both;
                if (!name.equals("") && !code.equals("")) {
                    both = name;
                } else {
                    both = null;
                }
                // An empty filter is passed as null, so the query receives only the filters that
                // were actually entered.
                if (name.equals("")) {
                    name = null;
                }
                if (code.equals("")) {
                    code = null;
                }
                return scanListsItemsRepo.getAllByListSortBy(listId, sortType, name, code, both);
            }
        }
    }

    /**
     * Builds a list that holds exactly one SingleScanListDataResource for the given scan list. It
     * bundles the ERP id, the data source setting, the head, every item paired with its transport
     * item, and a checksum. All reads are blocking calls inside Single.create. Any exception,
     * including one from parsing the ERP id, is sent to onError.
     */
    public Single<List<SingleScanListDataResource>> getSingleScanListDataResourceByListId(final int scanListId) {
        return Single.create(emitter -> {
            try {
                final List<SingleScanListDataResource> result = new ArrayList<>();

                final Long checkSum = scanListsItemsRepo.getCheckSum(scanListId);
                final ScanListHeadDb scanListHead = scanListsRepo.getListById(scanListId);
                final List<ScanListItemDb> scanListItems = scanListsItemsRepo.getAllByListId(scanListId);
                final List<ScanListItemResource> scanListItemResources = new ArrayList<>();
                TransportItemDb transportItemDb;
                // The transport item is looked up once per item that has a transport item id.
                // Items without one are paired with null.
                for (ScanListItemDb item : scanListItems) {
                    if (item.getTransportItemId() != null) {
                        transportItemDb = transportItemRepo.getById(item.getTransportItemId());
                    } else {
                        transportItemDb = null;
                    }
                    scanListItemResources.add(new ScanListItemResource(item, transportItemDb));
                }

                // The ERP id is stored as a string and parsed here, so a non-numeric value throws
                // NumberFormatException, which the catch below turns into an error.
                result.add(new SingleScanListDataResource(
                        Integer.valueOf(LocalSettings.getInstance().getErpId()),
                        LocalSettings.getInstance().getWebServiceSourceOfData(),
                        scanListHead,
                        scanListItemResources,
                        checkSum));

                emitter.onSuccess(result);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Applies the same filter mapping as getAllScanListItemsForListSortBy, so the total covers the
     * same filter as the list query. name and code must be non-null unless onlyArticlesNotFound is
     * true.
     */
    public Single<Double> getTotalQuantityInList(int listId, boolean onlyArticlesNotFound, String name, String code) {
        if (onlyArticlesNotFound) {
            return scanListsItemsRepo.getWithArticleNotFoundTotalQuantityForList(listId);
        } else {
            if (name.equals("") && code.equals("")) {
                return scanListsItemsRepo.getTotalQuantityForList(listId, name, code, "");
            } else {
                String both;
                if (!name.equals("") && !code.equals("")) {
                    both = name;
                } else {
                    both = null;
                }
                if (name.equals("")) {
                    name = null;
                }
                if (code.equals("")) {
                    code = null;
                }
                return scanListsItemsRepo.getTotalQuantityForList(listId, name, code, both);
            }
        }
    }

    public Maybe<FullArticle> getFullArticleDataMaybe(String code, String ps, String mt) {
        return articlesRepo.getFullArticleDataMaybe(code, ps, mt);
    }

    public Maybe<FullArticle> getFullArticleDataForMainEan(String code, String ps, String mt) {
        return articlesRepo.getFullArticleDataForMainEan(code, ps, mt);
    }

    /**
     * A search made only of digits goes to the plain name-or-code search. Any other text becomes a
     * full-text prefix query: accents are stripped, the text is split on whitespace, and each word
     * gets a trailing '*'. Example: "Čokolada  mlijeko" becomes "Cokolada* mlijeko*". An empty
     * string is not digits, so it takes the full-text path and yields an empty query.
     */
    public Single<List<SearchArticlesResultFts>> getAllArticlesForNameOrCodeLike(String search, int limit) {
        if (NumberUtils.isDigits(search)) {
            return articlesRepo.getAllWithNameOrCodeLike(search, limit);
        } else {
            String[] split = StringUtils.split(StringUtils.stripAccents(search));
            for (int i = 0; i < split.length; i++) {
                // Appending the char turns each word into a prefix term, so "mli" becomes "mli*".
                split[i] += '*';
            }
            String searchWithWildcard = StringUtils.join(split, ' ');
            return articlesRepo.getAllWithNameLikeFts(searchWithWildcard, limit);
        }
    }

    public Single<List<ParameterDb>> getAllParametersSingle() {
        return parameterRepo.getAllSingle();
    }

    /**
     * Runs the blocking lookup inside Single.create. A null result becomes
     * BarAppArticleNotFoundException instead of a null emission, which RxJava does not allow.
     */
    public Single<FullArticle> getFullArticleDataSingle(final String code, final String ps, final String mt) {
        return Single.create(emitter -> {
            try {
                FullArticle fullArticle = getFullArticleData(code, ps, mt);
                if (fullArticle != null) {
                    emitter.onSuccess(fullArticle);
                } else {
                    emitter.onError(new BarAppArticleNotFoundException("Article not found"));
                }
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        });
    }

    /**
     * Blocking lookup that first checks whether the code is a weight barcode. If so, it walks the
     * weight parameters, and the first parameter whose start marker equals the code's start marker
     * supplies the rule value used to extract the PLU and the quantity. The article is then
     * searched under the PLU. Without a match, the original code is searched and the quantity is
     * not set. Finally, if the article has a scale norm, the component code and a description text
     * are attached to the result.
     */
    public FullArticle getFullArticleData(String code, String ps, String mt) {
        BigDecimal quantity = BigDecimal.ONE;
        String codeToSearch = null;

        if (EanWeightCode.isEanWeight(code)) {
            List<ParameterDb> allWeightParameters = parameterRepo.getAllWeightParameters();
            for (ParameterDb weightParameter : allWeightParameters) {
                String startCode = EanWeightCode.extractStartMarkerFromCode(code);
                // The break makes the first matching parameter win if several share the same start
                // marker.
                if (startCode.equals(weightParameter.getStartMarker())) {
                    codeToSearch = EanWeightCode.getPluForCodeWithRules(code, weightParameter.getVrijednost());
                    quantity = EanWeightCode.getQuantityForCode(code, weightParameter.getVrijednost());
                    break;
                }
            }
            // If no weight parameter matched, the raw barcode is kept as the search key.
            if (codeToSearch != null) {
                code = codeToSearch;
            }
        }

        final FullArticle fullArticle = articlesRepo.getFullArticleData(code, ps, mt);
        // The weight quantity is attached only when the code was actually translated to a PLU. A
        // plain barcode leaves the FullArticle's own quantity value untouched.
        if (fullArticle != null && codeToSearch != null) {
            fullArticle.setWeightEanQuantity(quantity);
        }

        // The scale norm is looked up by the article's ident code. When the component article is
        // not found locally, neither the info text nor the component code is set.
        if (fullArticle != null && fullArticle.getArticleDb() != null) {
            ArticleForScaleDb articleForScaleNorm = articlesForScaleRepo.getArticleForScaleNorm(fullArticle.getArticleDb().getIdentSifra());
            if (articleForScaleNorm != null) {
                String infoArtSast;
                ArticleDb artSast = articlesRepo.getByCode(articleForScaleNorm.getSifArtSast());
                if (artSast != null) {
                    String nazivSast = artSast.getKratkiNaziv() == null ? "" : artSast.getKratkiNaziv();
                    String udio = context.getResources().getString(R.string.scanning_normativ_udio);
                    String pretvarac = articleForScaleNorm.getPretvornik() != null ? articleForScaleNorm.getPretvornik().toString() : "";
                    // Example: component code "100", short name null, converter 0.5 gives "100 -
                    // " + udio + " 0.5". A null short name or converter contributes an empty
                    // string.
                    infoArtSast = articleForScaleNorm.getSifArtSast() + " - " + nazivSast + " " + udio + " " + pretvarac;
                    fullArticle.setInfoArtSast(infoArtSast);
                    fullArticle.setSifArtSast(articleForScaleNorm.getSifArtSast());
                }
            }
        }

        return fullArticle;
    }

    /**
     * Imports one downloaded list in a single transaction: the head first, then its items, then
     * its signatures. Any exception rolls back all three, and the Completable reports the error.
     * The scan item and signature collections must be non-null; empty ones simply add no rows.
     */
    public Completable insertDownloadedList(SingleScanListDataResource item) {
        final BarAppRoomDatabase database = BarAppRoomDatabase.getDatabase(context);
        return Completable.fromAction(() -> database.runInTransaction(() -> {

            // A missing shelf value is stored as an empty string.
            String regal = item.getRegal() != null ? item.getRegal() : "";
            String listName = item.getNaziv();
            Date date = new Date();
            // Only "DA" allows renaming, and the name must then be non-null. A name of up to 15
            // characters gets "_HHmm" appended, for example "Inventura" at 14:05 becomes
            // "Inventura_1405". A longer name is replaced by the ERP id, a dash and the time as
            // ddMMHHmmss.
            if (StringUtils.equals(item.getAllowedToChangeName(), "DA")) {
                if (listName.length() <= 15) {
                    listName = listName + '_' + new SimpleDateFormat("HHmm").format(date);
                } else {
                    listName = LocalSettings.getInstance().getErpId() + "-" +
                            new SimpleDateFormat("ddMMHHmmss").format(date);
                }
            }

            // INSERT SCANNING LIST
            final ScanListHeadDb listDb = new ScanListHeadDb(listName, item.getPs(), item.getMt(),
                    regal, item.getAppDokumenta(), item.getTipDokumenta(),
                    item.getIdDokumenta(), item.getKomentar(), AuthManager.getUser().getUsername(),
                    new Date(), null, item.getZavrsnaObrada(), item.getTiskanje(),
                    null, null, null, null, null, item.getSifNacPla(), item.getIdEcrTransakcije(),
                    item.getBrOrigDok(), ScanListHeadType.REGULAR.getValue());
            // The insert's return value is not used. The new id is read back below through
            // getListByNamePsMt, so that lookup must find exactly this new row. Otherwise the
            // items would be attached to another list, or a null result would throw and roll
            // everything back.
            scanListsRepo.insert(listDb);

            // GET INSERTED LIST ID
            ScanListHeadDb insertedList = scanListsRepo.getListByNamePsMt(listDb);
            int scanningListId = insertedList.getId();

            // INSERT SCANNING ITEMS
            for (ScanListItemResource scanningItem : item.getScanListItems()) {
                // Quantities arrive as text and may use a decimal comma, for example "1,5" becomes
                // 1.5. kolicina and identKolicina are required; the other measures stay null when
                // absent.
                Double kolicina = Double.parseDouble(scanningItem.getKolicina().replace(',', '.'));
                Double identKolicina = Double.parseDouble(scanningItem.getIdentKolicina().replace(',', '.'));
                Double brojPaketa = scanningItem.getBrojPaketa() != null ? Double.parseDouble(scanningItem.getBrojPaketa().replace(',', '.')) : null;
                Double kolicinaBruto = scanningItem.getKolicinaBruto() != null ? Double.parseDouble(scanningItem.getKolicinaBruto().replace(',', '.')) : null;
                Double kolicinaTara = scanningItem.getKolicinaTara() != null ? Double.parseDouble(scanningItem.getKolicinaTara().replace(',', '.')) : null;
                // The weighed mass is parsed with BigDecimal and rounded to four places before it
                // is stored.
                Double izvaganaMasa = scanningItem.getIzvaganaMasa() != null ? new BigDecimal(scanningItem.getIzvaganaMasa()).setScale(4, RoundingMode.HALF_UP).doubleValue() : null;

                // The base unit comes from the local article with the same ident code. It stays
                // null when that article is not in the local database.
                ArticleDb articleForOsnovnaJmj = articlesRepo.getByCode(scanningItem.getIdentSifra());
                String osnovnaJmj = null;
                if (articleForOsnovnaJmj != null && articleForOsnovnaJmj.getOsnovnaJMJ() != null) {
                    osnovnaJmj = articleForOsnovnaJmj.getOsnovnaJMJ();
                }
                // The item keeps the server's item id, user, time and prices. The processed flag
                // defaults to "NE" when the server sends none.
                final ScanListItemDb scanItem = new ScanListItemDb(
                        scanningListId, scanningItem.getKod(), kolicina, osnovnaJmj,
                        scanningItem.getRbr(), scanningItem.getTipUpisa(),
                        scanningItem.getTipUpisaKolicine(), scanningItem.getIdentSifra(), identKolicina,
                        brojPaketa, scanningItem.getLot(), scanningItem.getNazivArtikla(), scanningItem.getIdStavke(),
                        scanningItem.getDatumProizvodnje(), scanningItem.getDatumIsteka(), scanningItem.getKomentar(),
                        scanningItem.getUser(), scanningItem.getVrijeme(),
                        scanningItem.getObradjeno() != null ? scanningItem.getObradjeno() : "NE",
                        kolicinaBruto, kolicinaTara, izvaganaMasa, null,
                        scanningItem.getCijena(), scanningItem.getVpCijena(), scanningItem.getMpCijena(), null, null, null, null,
                        null, null, scanningItem.getAttribute01(), scanningItem.getAttribute02(),
                        scanningItem.getAttribute03(), scanningItem.getAttribute04(), scanningItem.getAttribute05());
                scanListsItemsRepo.insert(scanItem);
            }

            // INSERT SIGNATURES
            ScanListInsetDb scanningSignature;
            // Each attachment arrives as Base64 text and is decoded to bytes. Malformed input
            // throws and rolls back the whole import. The signature user is always the current
            // user, and a missing time becomes the current time.
            for (ScanListInsetResource signature : item.getSignatures()) {
                scanningSignature = new ScanListInsetDb(scanningListId, signature.getRbr(),
                        Base64.decode(signature.getPrilog(), Base64.DEFAULT), signature.getTipPriloga(),
                        signature.getKomentar(), AuthManager.getUser().getUsername(),
                        signature.getVrijeme() == null ? new Date() : signature.getVrijeme());
                scanListInsetRepo.insert(scanningSignature);
            }
        }));
    }

    /**
     * Looks for a scale norm by the given code first. Only if none exists does it try the code as
     * a component. When neither is found, it fails with BarAppArticleNotFoundException.
     */
    public Single<ArticleForScaleDb> getArticleForScaleByCodeSingle(final String code) {
        return Single.create(emitter -> {
            try {
                ArticleForScaleDb article = articlesForScaleRepo.getArticleForScaleNorm(code);
                if (article != null) {
                    emitter.onSuccess(article);
                } else {
                    ArticleForScaleDb artSast = articlesForScaleRepo.getArticleForScaleSast(code);
                    if (artSast != null) {
                        emitter.onSuccess(artSast);
                    } else {
                        emitter.onError(new BarAppArticleNotFoundException("Article not found"));
                    }
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Inserts a downloaded document head and its items in one transaction and emits the new list
     * id. Each item's article is resolved through getFullArticleData, so weight barcodes are
     * translated here too, and the lookups run on the transaction's thread. Every item is stored
     * with the fixed entry types "C" and "R", the current user and time, and no lot dates.
     */
    public Single<Integer> insertDownloadedDocument(final ScanListHeadDb document, final List<ScanListItemResource> documentItems) {
        final BarAppRoomDatabase database = BarAppRoomDatabase.getDatabase(context);
        // Room's runInTransaction with a Callable returns the callable's value, which becomes the
        // Single's single emission.
        return Single.fromCallable(() -> database.runInTransaction(() -> {
            // insert document to list
            document.setVrijeme(new Date());
            // The head's time is overwritten with the current time before the insert. The id is
            // then read back by name, ps and mt, just as in insertDownloadedList.
            scanListsRepo.insert(document);

            // get id from inserted document
            ScanListHeadDb insertedDocument = scanListsRepo.getListByNamePsMt(document);
            int insertedDocumentId = insertedDocument.getId();

            // INSERT SCANNING ITEMS
            for (ScanListItemResource item : documentItems) {
                FullArticle fullArticle = getFullArticleData(item.getKod(),
                        document.getPs(), document.getMt());
                ScannedItem scannedItem = new ScannedItem();
                // The item comment is used as-is when the article is known locally.
                String descriptionForItem = item.getKomentar();
                if (fullArticle != null) {
                    scannedItem.setArticleDb(fullArticle.getArticleDb());
                    scannedItem.setArticleCodeDb(fullArticle.getArticleCodeDb());
                    scannedItem.setArticleStockQuantityDb(fullArticle.getArticleStockQuantityDb());
                } else {
                    scannedItem.setAllToEmptyObjects(item.getKod());
                    // For an unknown article, the server's article name becomes the description,
                    // with the comment appended when present. Example: "Mlijeko" and "hladno" give
                    // "Mlijeko - hladno", and an empty comment gives just "Mlijeko".
                    descriptionForItem = item.getNazivArtikla();
                    if (!StringUtils.isEmpty(item.getKomentar())) {
                        descriptionForItem = descriptionForItem + " - " + item.getKomentar();
                    }
                }

                // The quantity strings are parsed by BigDecimal, so they must use a dot as the
                // decimal separator. They are rounded to four places, for example "2.34567"
                // becomes 2.3457.
                BigDecimal kolicinaToInsert = new BigDecimal(item.getKolicina()).setScale(4, RoundingMode.HALF_UP);
                BigDecimal identKolicinaToInsert = new BigDecimal(item.getIdentKolicina()).setScale(4, RoundingMode.HALF_UP);
                Double brojPaketaToInsert = item.getBrojPaketa() != null ? new BigDecimal(item.getBrojPaketa()).setScale(4, RoundingMode.HALF_UP).doubleValue(): null;
                Double kolicinaBrutoToInsert = item.getKolicinaBruto() != null ? new BigDecimal(item.getKolicinaBruto()).setScale(4, RoundingMode.HALF_UP).doubleValue(): null;
                Double kolicinaTaraToInsert = item.getKolicinaTara() != null ? new BigDecimal(item.getKolicinaTara()).setScale(4, RoundingMode.HALF_UP).doubleValue(): null;
                Double izvaganaMasaToInsert = item.getIzvaganaMasa() != null ? new BigDecimal(item.getIzvaganaMasa()).setScale(4, RoundingMode.HALF_UP).doubleValue(): null;

                // Prices stay null when the article or its stock data was not found.
                Double cijena = null;
                Double vpCijena = null;
                Double mpCijena = null;
                if (scannedItem.getArticleStockQuantityDb() != null) {
                    cijena = scannedItem.getArticleStockQuantityDb().getCijena();
                    vpCijena = scannedItem.getArticleStockQuantityDb().getVpCijena();
                    mpCijena = scannedItem.getArticleStockQuantityDb().getMpCijena();

                }
                // The ident code comes from the downloaded item, while the base unit and name come
                // from the resolved or empty article entity.
                final ScanListItemDb scanItem = new ScanListItemDb(
                        insertedDocumentId, item.getKod(), kolicinaToInsert.doubleValue(),
                        scannedItem.getArticleDb().getOsnovnaJMJ(), item.getRbr(),
                        "C", "R",
                        item.getIdentSifra(), identKolicinaToInsert.doubleValue(),
                        brojPaketaToInsert, item.getLot(), scannedItem.getArticleDb().getNaziv(),
                        null, null, null, descriptionForItem, AuthManager.getUser().getUsername(),
                        new Date(), "NE", kolicinaBrutoToInsert, kolicinaTaraToInsert,
                        izvaganaMasaToInsert, null, cijena, vpCijena, mpCijena,
                        null, null, null, null, null,
                        null, item.getAttribute01(), item.getAttribute02(),
                        item.getAttribute03(), item.getAttribute04(), item.getAttribute05());
                scanListsItemsRepo.insert(scanItem);
            }
            // The id read back after the head insert is returned, so callers can open the new
            // list.
            return insertedDocumentId;
        }));
    }

    public Single<FullArticle> getFullArticleByCodeWithoutQuantities(String eanCode) {
        return articlesRepo.getFullArticleByCodeWithoutQuantities(eanCode);
    }

    /**
     * Runs synchronously on the caller's thread, as does insertOrUpdateArticleCode below.
     */
    public void updateArticleForScale(ArticleForScaleDb articleForScaleDb) {
        articlesForScaleRepo.updateArticleForScale(articleForScaleDb);
    }

    public void insertOrUpdateArticleCode(ArticleCodeDb articleCodeDb) {
        articlesCodesRepo.insertOrUpdateArticleCode(articleCodeDb);
    }
}
