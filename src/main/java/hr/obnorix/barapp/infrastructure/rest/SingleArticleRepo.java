/*
 * Keeps the on-device article tables in line with an ERP REST service and forwards article edits
 * to that service. Local lookups go through ScanningRepo, remote calls go through RestRepo, and
 * results are written with the Room DAOs taken from BarAppRoomDatabase. Every public method except
 * commitArticleAttributeChanges pings the service before its main request. All writes for one
 * article run inside db.runInTransaction, and the private insert and update helpers rely on being
 * called there, so a failure in any table leaves none of that article's rows changed.
 */
package hr.obnorix.barapp.infrastructure.rest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppResultTotalCountException;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributeRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributeUpdatedRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributeValueRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributesRequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleCodeRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.FullArticleRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleArticleRestResource;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesCodesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesForScaleDao;
import hr.obnorix.barapp.model.database.dao.ArticlesStockQuantitiesDao;
import hr.obnorix.barapp.model.database.dao.SubstituteArticlesDao;
import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;
import hr.obnorix.barapp.model.database.repositories.ScanningRepo;
import hr.obnorix.barapp.model.entites.ArticleAttribute;
import hr.obnorix.barapp.model.entites.ArticleAttributeValue;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.UploadedListDetails;
import hr.obnorix.barapp.model.enums.CheckUpType;
import hr.obnorix.barapp.model.interfaces.IfcSingleArticleRepo;
import hr.obnorix.barapp.utils.AppDictionary;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleArticleRepo implements IfcSingleArticleRepo {
    /**
     * Fully qualified class name, used as the log tag for every message here except the two
     * transaction log lines, which build the same name from getClass().
     */
    private final static String TAG = SingleArticleRepo.class.getName();
    /**
     * Needed for runInTransaction as well as for obtaining the DAOs below.
     */
    private final BarAppRoomDatabase db;
    private final RestRepo restRepo;
    private final ScanningRepo scanningRepo;
    private final ArticlesDao articlesDAO;
    private final ArticlesCodesDao articlesCodesDAO;
    private final ArticlesStockQuantitiesDao articlesStockQuantitiesDAO;
    private final SubstituteArticlesDao substituteArticlesDao;
    private final ArticlesForScaleDao articleForScaleDao;

    /**
     * Each instance creates its own RestRepo and ScanningRepo; the DAOs all come from the one
     * database object returned for this context.
     */
    public SingleArticleRepo(Context context) {
        db = BarAppRoomDatabase.getDatabase(context);
        restRepo = new RestRepo();
        scanningRepo = new ScanningRepo(context);
        articlesDAO = db.articlesDao();
        articlesCodesDAO = db.articlesCodesDao();
        articlesStockQuantitiesDAO = db.articlesStockQuantitiesDao();
        substituteArticlesDao = db.substituteArticlesDao();
        articleForScaleDao = db.articlesForScaleDao();
    }


    /**
     * Fetches one article by scanned code from the ERP and writes it locally as checkUpType
     * allows. INSERT_UPDATE both creates and refreshes rows, INSERT only creates articles whose
     * ident is not yet stored, and any other value writes nothing. A code already found locally is
     * only re-fetched under INSERT_UPDATE.
     */
    @Override
    public void compareArticleToLocalDbs(String ps, String mt, String eanCode, String appVersion, CheckUpType checkUpType)
            throws IOException, SQLException, BarAppException {
        // Any ping failure is rethrown as BarAppPingException, so callers can tell an unreachable
        // service from a bad response.
        try {
            restRepo.pingErpService();
        } catch (Exception e) {
            throw new BarAppPingException(e.getMessage(), e);
        }

        SingleArticleRestResource singleArticleRestResource = null;
        // Null means the scanned code has no local article within this ps and mt, which sends
        // control into the fetch-and-create branch.
        FullArticle fullArticleData = scanningRepo.getFullArticleData(eanCode, ps, mt);
        if (fullArticleData == null) {
            singleArticleRestResource = restRepo.performSingleArticleSearch(ps, mt, eanCode, appVersion);
            if (singleArticleRestResource != null) {
                // The count arrives as a string, so a non-numeric value throws
                // NumberFormatException here. A count of "2" throws, while "0" passes both checks
                // and writes nothing.
                if (Integer.parseInt(singleArticleRestResource.getResultSetTotalCount()) > 1)
                    throw new BarAppResultTotalCountException("result_set_total_count: " + singleArticleRestResource.getResultSetTotalCount());
                if (singleArticleRestResource.getResultSetTotalCount().equals("1")) {
                    // A count of one must come with at least one result, otherwise the response is
                    // rejected instead of failing later on get(0).
                    if (singleArticleRestResource.getResult() == null || singleArticleRestResource.getResult().size() == 0)
                        throw new BarAppException(AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_TOTAL_RESULT_COUNT_EMPTY_RESULT+", result_set_total_count: " + singleArticleRestResource.getResultSetTotalCount());
                    FullArticleRestResource responseArticle = singleArticleRestResource.getResult().get(0);
                    // The ident from the response decides between update and insert, since the
                    // article may already be stored under a different code.
                    if (existByIdentSifra(responseArticle.getIdentSifra())) {
                        if (checkUpType == CheckUpType.INSERT_UPDATE) {
                            try {
                                // Room commits only if the lambda returns normally; a thrown
                                // exception ends the transaction without committing, so no partial
                                // article stays behind.
                                db.runInTransaction(() -> {
                                    updateFullArticleData(ps, mt, responseArticle);
                                });
                            } catch (Exception e) {
                                Log.e(TAG, "Article update error! Db transaction rollback ...", e);
                                // dbTransactionRollback only writes log lines; the rollback itself
                                // has already happened inside runInTransaction.
                                dbTransactionRollback();
                                // The lambda is a Runnable, so only unchecked exceptions reach
                                // this catch, and rethrowing e needs no extra throws clause.
                                throw e;
                            }
                        }
                    } else {
                        if (checkUpType == CheckUpType.INSERT_UPDATE || checkUpType == CheckUpType.INSERT) {
                            try {
                                db.runInTransaction(() -> {
                                    insertFullArticleData(ps, mt, responseArticle);
                                });
                            } catch (Exception e) {
                                Log.e(TAG, "Article insert error! Db transaction rollback ...", e);
                                dbTransactionRollback();
                                throw e;
                            }
                        }
                    }
                }
            }
        } else // odradi dodatnu synchronizaciju i upsert artikla
        {
            // Under INSERT or any other type a locally known code is left as it is and no request
            // is sent, so singleArticleRestResource stays null.
            if (checkUpType == CheckUpType.INSERT_UPDATE) {
                singleArticleRestResource = restRepo.performSingleArticleSearch(ps, mt, eanCode, appVersion);
                if (singleArticleRestResource != null) {
                    if (Integer.parseInt(singleArticleRestResource.getResultSetTotalCount()) > 1)
                        throw new BarAppResultTotalCountException("result_set_total_count: " + singleArticleRestResource.getResultSetTotalCount());
                    if (singleArticleRestResource.getResultSetTotalCount().equals("1")) {
                        if (singleArticleRestResource.getResult() == null || singleArticleRestResource.getResult().size() == 0)
                            throw new BarAppException(AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_TOTAL_RESULT_COUNT_EMPTY_RESULT+", result_set_total_count: " + singleArticleRestResource.getResultSetTotalCount());
                        FullArticleRestResource responseArticle = singleArticleRestResource.getResult().get(0);
                        try {
                            db.runInTransaction(() -> {
                                // If the scanned code is stored for ident A but the ERP now
                                // returns ident B, the stale code row is deleted first, and then B
                                // is updated when it exists locally or inserted when it does not.
                                if (isIdentSifraSame(responseArticle.getIdentSifra(), fullArticleData.getArticleDb().getIdentSifra())) {
                                    updateFullArticleData(ps, mt, responseArticle);
                                } else {
                                    deleteArticleCode(fullArticleData.getArticleCodeDb());
                                    if (existByIdentSifra(responseArticle.getIdentSifra()))
                                        updateFullArticleData(ps, mt, responseArticle);
                                    else
                                        insertFullArticleData(ps, mt, responseArticle);
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TAG, "Article update error! Db transaction rollback ...", e);
                            dbTransactionRollback();
                            throw e;
                        }
                    }
                }
            }
        }

        // also sync the linked scale article when it differs from this one
        if (singleArticleRestResource != null && singleArticleRestResource.getResult() != null && singleArticleRestResource.getResult().size() == 1 && singleArticleRestResource.getResult().get(0).getArticleForScaleList() != null) {
            // Reached only when a response was fetched, so a locally known code under a type other
            // than INSERT_UPDATE never follows its scale link.
            List<ArticleForScaleDb> articleForScaleDbList = singleArticleRestResource.getResult().get(0).getArticleForScaleList();
            if (articleForScaleDbList.size() == 1) {
                ArticleForScaleDb articleForScale = articleForScaleDbList.get(0);
                String sifArtSast = articleForScale.getSifArtSast();
                String sifArtNorm = articleForScale.getSifArtNorm();
                if (!TextUtils.isEmpty(sifArtSast) && !TextUtils.isEmpty(sifArtNorm)) {
                    // Equal codes, or a component code matching the code just scanned, would make
                    // the call repeat itself, so those cases stop here.
                    if (!sifArtSast.equals(sifArtNorm) && !sifArtSast.equals(eanCode)) {
                        // Recurses with the component code as the scanned code, so the linked
                        // scale article is fetched and written under the same ps, mt and
                        // checkUpType. Recursion goes one link further each time and stops when a
                        // fetched article has no single scale link with two differing, non-empty
                        // codes, or when the link points back to the code just scanned.
                        compareArticleToLocalDbs(ps, mt, sifArtSast, appVersion, checkUpType);
                    }
                }
            }
        }
    }

    /**
     * Refreshes every article of each uploaded list from the ERP, applying the same insert, update
     * and code-move rules as compareArticleToLocalDbs but with the list's ps and mt. An empty
     * input list only logs a debug message.
     */
    @Override
    public void updateListsArticlesQuantities(List<UploadedListDetails> uploadedLists, String appVersion, CheckUpType checkUpType) throws IOException, SQLException, BarAppException {
        // Unlike compareArticleToLocalDbs, a ping failure propagates here without being wrapped.
        restRepo.pingErpService();
        if (uploadedLists.size() > 0) {
            for (UploadedListDetails listDetails : uploadedLists) {
                String primaryKey = listDetails.getPs();
                String orgJedKey = listDetails.getMt();
                SingleArticleRestResource listResponse = restRepo.getUpdatedListArticleQuantities(primaryKey, orgJedKey, listDetails.getListId(), appVersion);
                // A list with no articles throws and stops the loop, so later lists are not
                // processed, while articles already written stay committed because each one uses
                // its own transaction.
                if (Integer.parseInt(listResponse.getResultSetTotalCount()) <= 0)
                    throw new BarAppResultTotalCountException(AppDictionary.WARNING_LIST_IS_EMPTY + ", result_set_total_count: " + listResponse.getResultSetTotalCount());
                for (FullArticleRestResource article : listResponse.getResult()) {
                    // The local lookup key is the code flagged "DA" with a non-null value; if
                    // several qualify the last one wins, and if none does the key stays empty.
                    String code = "";
                    if (article.getArticleCodeList() != null)
                    for (ArticleCodeRestResource acrr : article.getArticleCodeList()) {
                        if (acrr.getOsnovniEan().equals("DA") && acrr.getEanKod() != null)
                            code = acrr.getEanKod();
                    }
                    // Null sends the article to the ident-based insert or update path; otherwise
                    // the stored row is compared by ident as below.
                    FullArticle fullArticleData = scanningRepo.getFullArticleData(code, primaryKey, orgJedKey);
                    if (fullArticleData == null) {
                        if (existByIdentSifra(article.getIdentSifra())) {
                            if (checkUpType == CheckUpType.INSERT_UPDATE) {
                                try {
                                    // One transaction per article, so a failing article rolls back
                                    // only itself before the exception aborts the remaining work.
                                    db.runInTransaction(() -> {
                                        updateFullArticleData(primaryKey, orgJedKey, article);
                                    });
                                } catch (Exception e) {
                                    Log.e(TAG, "Article update error! Db transaction rollback ...", e);
                                    dbTransactionRollback();
                                    throw e;
                                }
                            }
                        } else {
                            if (checkUpType == CheckUpType.INSERT_UPDATE || checkUpType == CheckUpType.INSERT) {
                                try {
                                    db.runInTransaction(() -> {
                                        insertFullArticleData(primaryKey, orgJedKey, article);
                                    });
                                } catch (Exception e) {
                                    Log.e(TAG, "Article insert error! Db transaction rollback ...", e);
                                    dbTransactionRollback();
                                    throw e;
                                }
                            }
                        }
                    } else {
                        if (checkUpType == CheckUpType.INSERT_UPDATE) {
                            try {
                                db.runInTransaction(() -> {
                                    // Same code-move rule as the single-article path: a
                                    // mismatching ident deletes the local code row before updating
                                    // or inserting the response article.
                                    if (isIdentSifraSame(article.getIdentSifra(), fullArticleData.getArticleDb().getIdentSifra())) {
                                        updateFullArticleData(primaryKey, orgJedKey, article);
                                    } else {
                                        deleteArticleCode(fullArticleData.getArticleCodeDb());
                                        if (existByIdentSifra(article.getIdentSifra()))
                                            updateFullArticleData(primaryKey, orgJedKey, article);
                                        else
                                            insertFullArticleData(primaryKey, orgJedKey, article);
                                    }
                                });
                            } catch (Exception e) {
                                Log.e(TAG, "Article update error! Db transaction rollback ...", e);
                                dbTransactionRollback();
                                throw e;
                            }
                        }
                    }
                }
            }
        } else
            Log.d(TAG, AppDictionary.WARNING_LISTS_NO_RESULT);
    }


    /**
     * Sends new packaging and gross masses for one article to the ERP; nothing is written locally.
     */
    @Override
    public void updateSingleArticleMass(String ps, String mt, String eanCode, String actionCode, String appVersion, String changeType, Double newPackagingMass, Double newGrossArticleMass) throws BarAppException, SQLException, IOException {
        restRepo.pingErpService();
        MultiResponseRestResource multiResponseRestResource = restRepo.updateSingleArticleMass(ps, mt, eanCode, actionCode, appVersion, changeType, newPackagingMass, newGrossArticleMass);
        // A non-null message in the reply is treated as a failure and raised as BarAppException; a
        // null reply or null message counts as success.
        if (multiResponseRestResource != null && multiResponseRestResource.getMessage() != null)
            throw new BarAppException(multiResponseRestResource.getMessage());
    }

    /**
     * Sends one new code for an article, either as its main code or as a substitute with a
     * quantity, and treats a reply message as an error.
     */
    @Override
    public void updateSingleArticleCode(String ps, String mt, String identCode, String actionCode, String appVersion, String changeType, String newCode, boolean isMain, Double substitutionQuantity) throws BarAppException, SQLException, IOException {
        restRepo.pingErpService();
        List<Map<String, String>> newCodes = new ArrayList<>();
        Map<String, String> code = new HashMap<>();
        // For a main code "385..." the map holds ident_sifra, osn_ean = the new code, and null for
        // zam_ean and zam_kolicina; a substitute swaps which code key is filled and adds the
        // quantity.
        if (isMain){
            code.put("ident_sifra",identCode);
            code.put("osn_ean", newCode);
            code.put("zam_ean", null);
            code.put("zam_kolicina", null);
        }else{
            code.put("ident_sifra",identCode);
            code.put("osn_ean", null);
            code.put("zam_ean", newCode);
            // substitutionQuantity must not be null when isMain is false, since toString() is
            // called on it directly.
            code.put("zam_kolicina", substitutionQuantity.toString());
        }
        newCodes.add(code);
        MultiResponseRestResource multiResponseRestResource = restRepo.updateSingleArticleCode(ps, mt, identCode, actionCode, appVersion, changeType, newCodes);
        if (multiResponseRestResource != null && multiResponseRestResource.getMessage() != null)
            throw new BarAppException(multiResponseRestResource.getMessage());
    }

    /**
     * Fetches the editable attributes of one article and maps each one and its allowed values into
     * model objects.
     */
    @Override
    public List<ArticleAttribute> getArticleAttributes(String appVersion, String actionCode, String identificationCode, String requestCode, String additionalCondition) throws BarAppException, SQLException, IOException {
        restRepo.pingErpService();
        ArticleAttributesRequestRestResource attributesRequestRestResource = restRepo.getArticleAttributesRequest(appVersion, actionCode, identificationCode, requestCode, additionalCondition);
        List<ArticleAttributeRestResource> attributesRestResource = attributesRequestRestResource.getArticleAttributesRestResources();
        List<ArticleAttribute> attributeList = new ArrayList<>();
        // When the attribute list is null or its size differs from the reported table count, the
        // result is an empty list and nothing is mapped.
        if (attributesRestResource != null && attributesRequestRestResource.getTableCount() == attributesRestResource.size()) {
            for (ArticleAttributeRestResource arrr : attributesRestResource) {
                List<ArticleAttributeValue> valueList = new ArrayList<>();
                // Attributes without a value list get an empty list, never null.
                if (arrr.getValueList() != null && !arrr.getValueList().isEmpty()){
                    for (ArticleAttributeValueRestResource avrr : arrr.getValueList())
                        valueList.add(new ArticleAttributeValue(avrr.getSn(),avrr.getValue(),avrr.getComment()));
                }
                attributeList.add(new ArticleAttribute(arrr.getAttributeId(), arrr.getName(), arrr.getValue(),
                        arrr.getUm(), arrr.getTypeOfValue(), arrr.getDefaultValue(), arrr.getFormat(),
                        arrr.getComment(), arrr.getSn(),arrr.getMandatoryValueFromList(), valueList));
            }
        }
        // Returns a new list that the caller may freely change.
        return attributeList;
    }

    /**
     * Sends changed attribute values for one article, pairing the identification code with each
     * attribute id and value.
     */
    @Override
    public void commitArticleAttributeChanges(String identificationCode, List<ArticleAttribute> articleAttributes, String appVersion, String actionCode, String changeType, String additionalCondition) throws BarAppException, SQLException, IOException {
        List<ArticleAttributeUpdatedRestResource> changesList = new ArrayList<>();
        // A null or empty input still sends a request, with an empty change list.
        if (articleAttributes != null && !articleAttributes.isEmpty()){
            for(ArticleAttribute aa : articleAttributes){
                changesList.add(new ArticleAttributeUpdatedRestResource(identificationCode,aa.getAttributeId(),aa.getValue()));
            }
        }
        // No ping precedes this call, so an unreachable service surfaces as whatever RestRepo
        // throws.
        MultiResponseRestResource multiResponseRestResource = restRepo.commitArticleAttributeChanges(changesList,appVersion,actionCode,changeType,additionalCondition);
        if (multiResponseRestResource != null && multiResponseRestResource.getMessage() != null)
            throw new BarAppException(multiResponseRestResource.getMessage());
    }

    /**
     * Looks the article up by ident through getArticleByCode; any non-null row counts as existing.
     */
    private boolean existByIdentSifra(String identSifra) {
        return (articlesDAO.getArticleByCode(identSifra) != null);
    }

    /**
     * True when a stock row already exists for this ident within the given ps and mt, which
     * decides update versus insert of quantities.
     */
    private boolean existQuantityByCodePsMt(FullArticleRestResource articleRestResource, String primaryKey, String orgJedKey) {
        return (articlesStockQuantitiesDAO.getArticleStockByCodePsMt(articleRestResource.getIdentSifra(), primaryKey, orgJedKey) != null);
    }

    /**
     * The response ident must be non-null or equals throws; a null local ident simply compares as
     * different.
     */
    private boolean isIdentSifraSame(String restIdentSifra, String localDbIdentSifra) {
        return restIdentSifra.equals(localDbIdentSifra);
    }

    /**
     * Writes the article row first and then the codes, stock, scale entries and substitutes
     * carrying its ident; it must run inside runInTransaction for all five to commit together.
     */
    private void insertFullArticleData(String primaryKey, String orgJedKey, FullArticleRestResource articleRestResource
    ) {
        insertArticle(articleRestResource);
        insertArticleCodes(articleRestResource);
        insertArticleStockQuantity(articleRestResource, primaryKey, orgJedKey);
        insertArticlesForScale(articleRestResource);
        insertSubstituteArticles(articleRestResource);
        Log.d(TAG, "New article Insert success!");
        Log.d(TAG, "Db transaction commit ...");
        // Only logs; the real commit happens when the enclosing runInTransaction lambda returns.
        dbTransactionCommit();
    }

    private void insertArticle(FullArticleRestResource articleRestResource) {
        articlesDAO.insert(
                new ArticleDb(articleRestResource.getIdentSifra(),
                        articleRestResource.getNaziv(),
                        articleRestResource.getKratkiNaziv(),
                        articleRestResource.getOsnovnaJMJ(),
                        articleRestResource.getKategorija(),
                        articleRestResource.getTipArtikla(),
                        articleRestResource.getGrSifJedMj(),
                        articleRestResource.getKolArtUJmjGr(),
                        articleRestResource.getSifJedMjReg(),
                        articleRestResource.getKolArtUJmjReg(),
                        articleRestResource.getSifJedMjTr(),
                        articleRestResource.getKolArtUJmjTr(),
                        articleRestResource.getBrojNaPaleti(),
                        articleRestResource.getKolTaraPaketa(),
                        articleRestResource.getAlertMessage()));
    }

    /**
     * A null code list inserts no codes, leaving the article stored without any.
     */
    private void insertArticleCodes(FullArticleRestResource articleRestResource) {
        if (articleRestResource.getArticleCodeList() != null)
            for (ArticleCodeRestResource acrr : articleRestResource.getArticleCodeList()) {
                String sCode = acrr.getEanKod();
                articlesCodesDAO.insert(
                        sCode, articleRestResource.getIdentSifra(),
                        acrr.getKolicinaJedinica(), acrr.getOsnovniEan()
                );
            }
    }

    /**
     * A stock row is created only if at least one of quantity, free quantity, the three prices or
     * storage locations is set; the SPN and custom price fields alone do not cause an insert.
     */
    private void insertArticleStockQuantity(FullArticleRestResource articleRestResource, String primaryKey, String orgJedKey) {
        if (articleRestResource.getKolicina() != null ||
                articleRestResource.getKolSlobodna() != null ||
                articleRestResource.getCijena() != null ||
                articleRestResource.getVpCijena() != null ||
                articleRestResource.getMpCijena() != null ||
                articleRestResource.getSkladisneLokacije() != null)
            articlesStockQuantitiesDAO.insert(
                    new ArticleStockQuantityDb(
                            articleRestResource.getIdentSifra(),
                            primaryKey,
                            orgJedKey,
                            articleRestResource.getKolicina(),
                            articleRestResource.getKolSlobodna(),
                            articleRestResource.getKategorija(),
                            articleRestResource.getCijena(),
                            articleRestResource.getVpCijena(),
                            articleRestResource.getMpCijena(),
                            articleRestResource.getMpCijenaSPN(),
                            articleRestResource.getCustomCijenaLabel(),
                            articleRestResource.getCustomCijena(),
                            articleRestResource.getSkladisneLokacije()));
    }

    /**
     * Inserts each substitute under this article's ident with no check for existing rows, so
     * callers updating an article clear them first.
     */
    private void insertSubstituteArticles(FullArticleRestResource articleRestResource) {
        String mainCode = articleRestResource.getIdentSifra();
        if (articleRestResource.getSubstituteArticlesList() != null)
            for (SubstituteArticleDb saDb : articleRestResource.getSubstituteArticlesList()) {
                substituteArticlesDao.insert(saDb.getSubstituteArticleCode(), mainCode, saDb.getSubstituteQuantity());
            }
    }

    /**
     * Each new row takes this article's ident as its first value in place of what the response
     * entry held there, keeping the component code and mass values from the response.
     */
    private void insertArticlesForScale(FullArticleRestResource articleRestResource) {

        String mainCode = articleRestResource.getIdentSifra();

        if (articleRestResource.getArticleForScaleList() != null)
            for (ArticleForScaleDb articleForScaleDb : articleRestResource.getArticleForScaleList()) {
                articleForScaleDao.insert(new ArticleForScaleDb(mainCode, articleForScaleDb.getSifArtSast(),
                        articleForScaleDb.getPretvornik(), articleForScaleDb.getMasaPuneBoce(),
                        articleForScaleDb.getMasaPrazneBoce(), articleForScaleDb.getBrDecZaKolicinu()));
            }


    }


    /**
     * Refreshes the article row, codes, substitutes and scale entries, then upserts stock for ps
     * and mt; like the insert path it must run inside runInTransaction.
     */
    private void updateFullArticleData(String primaryKey, String orgJedKey, FullArticleRestResource articleRestResource
    ) {
        updateArticle(articleRestResource);
        updateArticleCodes(articleRestResource);
        updateSubstituteArticles(articleRestResource);
        updateArticlesForScale(articleRestResource);
        // With a null ps or mt the stock step is skipped, while the other tables are still
        // refreshed.
        if (primaryKey != null && orgJedKey != null) {
            if (existQuantityByCodePsMt(articleRestResource, primaryKey, orgJedKey))
                updateArticleStockQuantity(articleRestResource, primaryKey, orgJedKey);
            else
                insertArticleStockQuantity(articleRestResource, primaryKey, orgJedKey);
        }
        Log.d(TAG, "Article Update success!");
        Log.d(TAG, "Db transaction commit ...");
        dbTransactionCommit();
    }

    private void updateArticle(FullArticleRestResource articleRestResource) {
        articlesDAO.update(articleRestResource.getIdentSifra(),
                articleRestResource.getNaziv(),
                articleRestResource.getKratkiNaziv(),
                articleRestResource.getOsnovnaJMJ(),
                articleRestResource.getKategorija(),
                articleRestResource.getTipArtikla(),
                articleRestResource.getGrSifJedMj(),
                articleRestResource.getKolArtUJmjGr(),
                articleRestResource.getSifJedMjReg(),
                articleRestResource.getKolArtUJmjReg(),
                articleRestResource.getSifJedMjTr(),
                articleRestResource.getKolArtUJmjTr(),
                articleRestResource.getBrojNaPaleti(),
                articleRestResource.getKolTaraPaketa(),
                articleRestResource.getAlertMessage());
    }

    /**
     * Codes present locally but missing from the response are kept; a null code list updates
     * none.
     */
    private void updateArticleCodes(FullArticleRestResource articleRestResource) {
        if (articleRestResource.getArticleCodeList() != null)
        for (ArticleCodeRestResource acrr : articleRestResource.getArticleCodeList()) {
            if (articlesCodesDAO.getByArticleCodeAndEanCode(
                    articleRestResource.getIdentSifra(), acrr.getEanKod()) != null) {
                articlesCodesDAO.update(
                        articleRestResource.getIdentSifra(),
                        acrr.getEanKod(),
                        acrr.getKolicinaJedinica(),
                        acrr.getOsnovniEan()
                );
            } else {
                // A code not paired with this ident may belong to another article; its row is
                // deleted so the code moves here, e.g. a code stored for ident A and now reported
                // for B ends up only under B.
                ArticleCodeDb articleCodeDb = articlesCodesDAO.getByEanCode(acrr.getEanKod());
                if (articleCodeDb != null) {
                    deleteArticleCode(articleCodeDb);
                }
                articlesCodesDAO.insert(
                        acrr.getEanKod(),
                        articleRestResource.getIdentSifra(),
                        acrr.getKolicinaJedinica(),
                        acrr.getOsnovniEan()
                );
            }
        }
    }

    /**
     * Overwrites the stock row for this ident, ps and mt with the response values, including
     * nulls.
     */
    private void updateArticleStockQuantity(FullArticleRestResource articleRestResource, String primaryKey, String orgJedKey) {
        articlesStockQuantitiesDAO.update(
                articleRestResource.getIdentSifra(),
                primaryKey,
                orgJedKey,
                articleRestResource.getKolicina(),
                articleRestResource.getKolSlobodna(),
                articleRestResource.getKategorija(),
                articleRestResource.getCijena(),
                articleRestResource.getVpCijena(),
                articleRestResource.getMpCijena(),
                articleRestResource.getMpCijenaSPN(),
                articleRestResource.getSkladisneLokacije(),
                articleRestResource.getCustomCijenaLabel(),
                articleRestResource.getCustomCijena());

    }

    /**
     * Replaces all substitutes: a null list in the response deletes every stored substitute and
     * inserts none.
     */
    private void updateSubstituteArticles(FullArticleRestResource articleRestResource) {
        substituteArticlesDao.deleteAllForIdentSifra(articleRestResource.getIdentSifra());
        insertSubstituteArticles(articleRestResource);
    }

    /**
     * For each scale entry, stored rows are removed by one of two DAO deletes chosen by whether
     * the entry's component code equals this ident, and then the whole response list is inserted
     * again.
     */
    private void updateArticlesForScale(FullArticleRestResource articleRestResource) {
        String mainCode = articleRestResource.getIdentSifra();
        if (articleRestResource.getArticleForScaleList() != null)
        for (ArticleForScaleDb articleForScaleDb : articleRestResource.getArticleForScaleList()) {
            // Example: ident X with an entry whose component code is Y uses
            // deleteArticleForScaleNorm(X); an entry whose component code is X uses
            // deleteArticleForScaleSast(X).
            if (!mainCode.equals(articleForScaleDb.getSifArtSast()))
                articleForScaleDao.deleteArticleForScaleNorm(mainCode);
            else
                articleForScaleDao.deleteArticleForScaleSast(mainCode);
            insertArticlesForScale(articleRestResource);
        }
    }

    /**
     * Removes exactly the given code row; used both for stale scanned codes and for codes moving
     * to another article.
     */
    private void deleteArticleCode(ArticleCodeDb articleCodeDb) {
        articlesCodesDAO.delete(articleCodeDb);
        Log.d(TAG, "Article Delete success!");
    }

    /**
     * Logging only, with the thread name; called inside the transaction, so it runs before the
     * actual commit.
     */
    private void dbTransactionCommit() {
        Log.d(this.getClass().getName(), "transaction commit called on " + Thread.currentThread().getName());
        Log.d(TAG, "Db transaction commit successful.");
    }

    /**
     * Logging only, with the thread name; called after runInTransaction has already rolled back.
     */
    private void dbTransactionRollback() {
        Log.d(this.getClass().getName(), "transaction rollback called on " + Thread.currentThread().getName());
        Log.e(TAG, "Db transaction rollback successful.");
    }
}
