/*
 * Gives access to per-article stock quantity rows, keyed by the business unit code, the location
 * code and a storage category, through the DAO from the shared Room database. Writes and deletes
 * are blocking, and reads return RxJava Single or Maybe.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesStockQuantitiesDao;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class ArticlesStockQuantitiesRepo {

    private final ArticlesStockQuantitiesDao articlesStockQuantitiesDao;

    public ArticlesStockQuantitiesRepo(Context application) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
        articlesStockQuantitiesDao = db.articlesStockQuantitiesDao();
    }

    public void insert(ArticleStockQuantityDb... articleStockQuantityDb) {
        articlesStockQuantitiesDao.insert(articleStockQuantityDb);
    }

    public void deleteAll() {
        articlesStockQuantitiesDao.deleteAll();
    }

    /**
     * Returns every stock row for one business unit and location pair.
     */
    public Single<List<ArticleStockQuantityDb>> getAllIn(String psSifra, String mtSifra) {
        return articlesStockQuantitiesDao.getAllArticlesIn(psSifra, mtSifra);
    }

    /**
     * Maybe lets a missing combination complete empty instead of failing, so callers can tell "no
     * stock row" apart from an error.
     */
    public Maybe<ArticleStockQuantityDb> getByCodePsMtKat(String IdentSifra, String psSifra, String mtSifra, String storageKat) {
        return articlesStockQuantitiesDao.getArticleStockByCodePsMtKat(IdentSifra, psSifra, mtSifra, storageKat);
    }

    public void deleteAllForArticle(String Ident) {
        articlesStockQuantitiesDao.deleteAllForArticle(Ident);
    }
}
