/*
 * Gathers the app's per-entity Room repositories behind one object, so sync code can clear and
 * refill the local tables in one place. Each DatabaseRepo builds its own repository instances from
 * the Context it is given. The insert methods take lists of parent rows, write the parents first,
 * and then walk each parent's nested lists to write child rows keyed by the parent's code. The
 * insert-or-update methods instead decide, one parent at a time, whether to update or insert. They
 * then replace that parent's child rows by deleting them and inserting them again.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.model.database.entities.CostCenterDb;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.model.database.entities.PartnerDb;
import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.PartnerLocationDb;
import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;
import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;
import hr.obnorix.barapp.model.database.entities.UserDb;

import java.util.List;

/**
 * Database repository. Wrapper around single entity repositories.
 */
public class DatabaseRepo {

    /**
     * All repositories are created once in the constructor and never reassigned.
     * articlesCodesRepo, substituteArticlesRepo, partnerLocationsRepo and partnerDocumentTypesRepo
     * are written only through the parent insert methods below.
     */
    private final ArticlesRepo articlesRepo;
    private final UsersRepo usersRepo;
    private final CostCentersRepo costCentersRepo;
    private final ArticlesStockQuantitiesRepo articlesStockQuantitiesRepo;
    private final ArticlesForScaleRepo articlesForScaleRepo;
    private final ArticlesCodesRepo articlesCodesRepo;
    private final ParameterRepo parameterRepo;
    private final SubstituteArticlesRepo substituteArticlesRepo;
    private final DocumentTypesRepo documentTypesRepo;
    private final PartnersRepo partnersRepo;
    private final PartnerLoactionsRepo partnerLocationsRepo;
    private final PartnerDocumentTypesRepo partnerDocumentTypesRepo;
    private final TransportItemRepo transportItemRepo;

    /**
     * Constructor.
     *
     * @param context application context
     */
    public DatabaseRepo(Context context) {
        articlesRepo = new ArticlesRepo(context);
        usersRepo = new UsersRepo(context);
        costCentersRepo = new CostCentersRepo(context);
        articlesStockQuantitiesRepo = new ArticlesStockQuantitiesRepo(context);
        articlesForScaleRepo = new ArticlesForScaleRepo(context);
        articlesCodesRepo = new ArticlesCodesRepo(context);
        parameterRepo = new ParameterRepo(context);
        substituteArticlesRepo = new SubstituteArticlesRepo(context);
        documentTypesRepo = new DocumentTypesRepo(context);
        partnersRepo = new PartnersRepo(context);
        partnerLocationsRepo = new PartnerLoactionsRepo(context);
        partnerDocumentTypesRepo = new PartnerDocumentTypesRepo(context);
        transportItemRepo = new TransportItemRepo(context);
    }

    /**
     * Clears articles, users, cost centers, stock quantities, document types, partners and
     * transport item types. Parameters and articles for scale are not touched by these calls and
     * have their own delete methods.
     */
    public void deleteFullSync() {
        deleteArticles();
        deleteUsers();
        deleteCostCenters();
        deleteArticlesStockQuantities();
        deleteDocumentTypes();
        deletePartners();
        deleteTransportItemTypes();
    }

    public void deleteCostCenters() {
        costCentersRepo.deleteAll();
    }

    public void deleteParameters() {
        parameterRepo.deleteAll();
    }

    public void deleteArticlesStockQuantities() {
        articlesStockQuantitiesRepo.deleteAll();
    }

    public void deleteArticles() {
        articlesRepo.deleteAll();
    }

    public void deleteArticlesForScale() {
        articlesForScaleRepo.deleteAll();
    }

    public void deleteUsers() {
        usersRepo.deleteAll();
    }

    public void deleteDocumentTypes() {
        documentTypesRepo.deleteAll();
    }

    public void deletePartners() {
        partnersRepo.deleteAll();
    }

    public void deleteTransportItemTypes() {
        transportItemRepo.deleteAllTransportItemTypes();
    }

    /**
     * Bulk-inserts all articles in one call, then loops again to write each article's children,
     * tied to its getIdentSifra() value. getArticleCodeDbList and getSubstituteArticleList are
     * iterated without a null check, so each article must carry non-null (possibly empty) lists
     * for them. The scale and stock lists may be null and are then skipped. Unlike
     * insertOrUpdateArticles, nothing already stored is deleted first.
     */
    public void insertArticles(List<ArticleDb> articlesDb) {
        articlesRepo.insert(articlesDb.toArray(new ArticleDb[0]));

        for (ArticleDb dbArticle : articlesDb) {
            for (ArticleCodeDb dbArticleCode : dbArticle.getArticleCodeDbList()) {
                articlesCodesRepo.insert(dbArticleCode, dbArticle.getIdentSifra());
            }
            for (SubstituteArticleDb substituteArticle : dbArticle.getSubstituteArticleList()) {
                substituteArticlesRepo.insert(substituteArticle, dbArticle.getIdentSifra());
            }
            if (dbArticle.getArticleForScaleList() != null) {
                for (ArticleForScaleDb articleForScaleDb : dbArticle.getArticleForScaleList()) {
                    // The scale row objects from the input are changed in place: sifArtNorm is
                    // overwritten with the parent's code, whatever value it arrived with, so each
                    // row points back to its article.
                    articleForScaleDb.setSifArtNorm(dbArticle.getIdentSifra());
                    articlesForScaleRepo.insert(articleForScaleDb);
                }
            }
            if (dbArticle.getArticleStockQuantityList() != null) {
                for (ArticleStockQuantityDb articleStockQuantityDb : dbArticle.getArticleStockQuantityList()) {
                    // Stock rows likewise get the parent's code, plus a copy of the article's
                    // getKategorija() value stored on each stock row.
                    articleStockQuantityDb.setRtKod(dbArticle.getIdentSifra());
                    articleStockQuantityDb.setKategorijaArtikla(dbArticle.getKategorija());
                    articlesStockQuantitiesRepo.insert(articleStockQuantityDb);
                }
            }
        }
    }

    /**
     * Merges incoming articles one at a time. An article that getByCode finds is updated;
     * otherwise it is inserted. Its code, substitute, scale and stock rows are then deleted and
     * rebuilt from the incoming lists, so afterwards the stored children match the input exactly.
     * An empty or null incoming scale or stock list leaves the article with none of that kind.
     * Code and substitute lists must be non-null, as in insertArticles.
     */
    public void insertOrUpdateArticles(List<ArticleDb> articles) {

        for (ArticleDb article : articles) {

            if (articlesRepo.getByCode(article.getIdentSifra()) != null) {
                articlesRepo.update(article);
            } else {
                articlesRepo.insert(article);
            }

            // Deleting before re-inserting is what removes children absent from the incoming
            // article. Without it, old codes, substitutes, scale rows and stock rows would stay
            // alongside the new ones.
            articlesCodesRepo.deleteAllForArticle(article.getIdentSifra());
            substituteArticlesRepo.deleteAllForArticle(article.getIdentSifra());
            articlesForScaleRepo.deleteAllForArticle(article.getIdentSifra());
            articlesStockQuantitiesRepo.deleteAllForArticle(article.getIdentSifra());

            for (ArticleCodeDb dbArticleCode : article.getArticleCodeDbList()) {
                // This article's own codes were just deleted, so a hit here means the EAN is
                // stored for another article or appeared earlier in the same input. Deleting it
                // first moves the EAN to this article. For example, if EAN X belonged to article A
                // and incoming article B lists X, only the row linking X to B remains.
                ArticleCodeDb dbCode = articlesCodesRepo.getByEanCode(dbArticleCode.getEanKod());
                if (dbCode != null) {
                   articlesCodesRepo.deleteByEanCode(dbArticleCode.getEanKod());
                }
                articlesCodesRepo.insert(dbArticleCode, article.getIdentSifra());
            }

            for (SubstituteArticleDb substituteArticle : article.getSubstituteArticleList()) {
                substituteArticlesRepo.insert(substituteArticle, article.getIdentSifra());
            }

            if (article.getArticleForScaleList() != null) {
                for (ArticleForScaleDb articleForScale : article.getArticleForScaleList()) {
                    articleForScale.setSifArtNorm(article.getIdentSifra());
                    articlesForScaleRepo.insert(articleForScale);
                }
            }

            if (article.getArticleStockQuantityList() != null) {
                for (ArticleStockQuantityDb articleStockQuantity : article.getArticleStockQuantityList()) {
                    articleStockQuantity.setRtKod(article.getIdentSifra());
                    articleStockQuantity.setKategorijaArtikla(article.getKategorija());
                    articlesStockQuantitiesRepo.insert(articleStockQuantity);
                }
            }
        }
    }

    public void insertUsers(List<UserDb> usersDb) {
        usersRepo.insert(usersDb.toArray(new UserDb[0]));
    }

    public void insertCostCenters(List<CostCenterDb> costCentersDb) {
        costCentersRepo.insert(costCentersDb.toArray(new CostCenterDb[0]));
    }

    public void insertArticleStockQuantites(List<ArticleStockQuantityDb> articleStockQuantities) {
        articlesStockQuantitiesRepo.insert(articleStockQuantities.toArray(new ArticleStockQuantityDb[0]));
    }

    public void insertArticlesForScale(List<ArticleForScaleDb> articlesForScaleDb) {
        articlesForScaleRepo.insert(articlesForScaleDb.toArray(new ArticleForScaleDb[0]));
    }

    public void insertParameters(List<ParameterDb> parametersDb) {
        parameterRepo.insert(parametersDb.toArray(new ParameterDb[0]));
    }

    public void insertDocumentTypes(List<DocumentTypeDb> documentTypeDb) {
        documentTypesRepo.insert(documentTypeDb.toArray(new DocumentTypeDb[0]));
    }

    public void insertTransportItemTypes(List<TransportItemTypeDb> transportItemTypes) {
        transportItemRepo.insertTransportItemType(transportItemTypes.toArray(new TransportItemTypeDb[0]));
    }

    /**
     * Bulk-inserts partners, then writes each partner's locations and document types keyed by
     * getSifPartnera(). Null child lists are skipped, and no existing rows are deleted first.
     */
    public void insertPartners(List<PartnerDb> partnerDb) {
        partnersRepo.insert(partnerDb.toArray(new PartnerDb[0]));

        for (PartnerDb dbPartner : partnerDb) {
            if (dbPartner.getPartnerLocationList() != null) {
                for (PartnerLocationDb partnerLocationDb : dbPartner.getPartnerLocationList()) {
                   partnerLocationsRepo.insert(partnerLocationDb, dbPartner.getSifPartnera());
                }
            }

            if (dbPartner.getPartnerDocumentTypeList() != null) {
                for (PartnerDocumentTypeDb partnerDocumentTypeDb : dbPartner.getPartnerDocumentTypeList()) {
                   partnerDocumentTypesRepo.insert(partnerDocumentTypeDb, dbPartner.getSifPartnera());
                }
            }
        }
    }

    /**
     * Same merge as insertOrUpdateArticles, applied to partners: update when getByCode finds the
     * partner, otherwise insert. It then deletes the partner's locations and document types and
     * re-inserts them from the incoming lists. Because the delete has already run, a null list
     * leaves the partner with no rows of that kind.
     */
    public void insertOrUpdatePartner(List<PartnerDb> partners) {
        for (PartnerDb partner : partners) {
            if (partnersRepo.getByCode(partner.getSifPartnera()) != null) {
                partnersRepo.update(partner);
            } else {
                partnersRepo.insert(partner);
            }

            partnerLocationsRepo.deleteAllForPartner(partner.getSifPartnera());
            partnerDocumentTypesRepo.deleteAllForPartner(partner.getSifPartnera());

            if (partner.getPartnerLocationList() != null) {
                for (PartnerLocationDb partnerLocationDb : partner.getPartnerLocationList()) {
                    partnerLocationsRepo.insert(partnerLocationDb, partner.getSifPartnera());
                }
            }

            if (partner.getPartnerDocumentTypeList() != null) {
                for (PartnerDocumentTypeDb partnerDocumentTypeDb : partner.getPartnerDocumentTypeList()) {
                    partnerDocumentTypesRepo.insert(partnerDocumentTypeDb, partner.getSifPartnera());
                }
            }
        }
    }
}
