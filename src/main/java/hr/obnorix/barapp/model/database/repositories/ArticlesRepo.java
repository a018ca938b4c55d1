/*
 * Gives access to article rows and combined article views through the DAO from the shared Room
 * database. Inserts, updates and deletes are blocking calls. Reads come as RxJava Single or Maybe,
 * or as plain blocking variants, some of them using full-text search. Full article lookups also
 * take two cost center codes, so the result reflects one business unit and location.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesDao;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class ArticlesRepo {

    private final ArticlesDao articlesDAO;

    public ArticlesRepo(Context application) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
        articlesDAO = db.articlesDao();
    }

    public void insert(ArticleDb... articlesDb) {
        articlesDAO.insert(articlesDb);
    }

    /**
     * The entity is split into separate arguments with the ident code first. A new ArticleDb field
     * is written only if it is added both here and in the DAO method.
     */
    public void update(ArticleDb articleDb) {
        articlesDAO.update(articleDb.getIdentSifra(),
                articleDb.getNaziv(),
                articleDb.getKratkiNaziv(),
                articleDb.getOsnovnaJMJ(),
                articleDb.getKategorija(),
                articleDb.getTipArtikla(),
                articleDb.getGrSifJedMj(),
                articleDb.getKolArtUJmjGr(),
                articleDb.getSifJedMjReg(),
                articleDb.getKolArtUJmjReg(),
                articleDb.getSifJedMjTr(),
                articleDb.getKolArtUJmjTr(),
                articleDb.getBrojNaPaleti(),
                articleDb.getKolTaraPaketa(),
                articleDb.getAlertMessage());
    }

    public void deleteAll() {
        articlesDAO.deleteAll();
    }

    public Single<List<ArticleDb>> getAll() {
        return articlesDAO.getAllArticles();
    }

    public Single<List<ArticleDb>> getByName(String name) {
        return articlesDAO.getArticlesByName(name);
    }

    /**
     * The Single variant defers the query until subscription; getByCode below runs immediately on
     * the calling thread, which Room by default refuses on the main thread.
     */
    public Single<ArticleDb> getByCodeSingle(String code) {
        return articlesDAO.getArticleByCodeSingle(code);
    }

    public ArticleDb getByCode(String code) {
        return articlesDAO.getArticleByCode(code);
    }

    /**
     * Both full-article variants take the code and two cost center codes, but call different DAO
     * queries; the second is tied to the main EAN.
     */
    public Maybe<FullArticle> getFullArticleDataMaybe(String code, String mainCostCenterController, String salesCostCenter) {
        return articlesDAO.getFullArticleScanningDataMaybe(code, mainCostCenterController, salesCostCenter);
    }

    public Maybe<FullArticle> getFullArticleDataForMainEan(String code, String mainCostCenterController, String salesCostCenter) {
        return articlesDAO.getFullArticleScanningDataForMainEan(code, mainCostCenterController, salesCostCenter);
    }

    public Single<List<SearchArticlesResultFts>> getAllWithNameOrCodeLike(String code, int searchLimit) {
        return articlesDAO.getAllWithNameOrCodeLike(code, searchLimit);
    }

    /**
     * Blocking counterpart of the full-article lookups, taking an EAN and the two cost center
     * codes.
     */
    public FullArticle getFullArticleData(String ean, String psSifra, String mtSifra) {
        return articlesDAO.getFullArticleScanningData(ean, psSifra, mtSifra);
    }

    /**
     * Delegates to the DAO query whose name marks the scale data as optional.
     */
    public Single<FullArticle> getFullArticleByCodeWithoutQuantities(String code) {
        return articlesDAO.getFullArticleByCodeArticleForScaleOptional(code);
    }

    /**
     * Passes the query and limit unchanged to the DAO's full-text search; getAllWithNameOrCodeLike
     * above uses a separate query that also matches on code.
     */
    public Single<List<SearchArticlesResultFts>> getAllWithNameLikeFts(String queryArticleLike, int searchLimit) {
        return articlesDAO.getAllWithNameLikeFts(queryArticleLike, searchLimit);
    }
}
