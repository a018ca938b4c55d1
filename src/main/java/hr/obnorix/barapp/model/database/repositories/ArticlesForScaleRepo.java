/*
 * Gives access to scale article rows through the DAO from the shared Room database, with bulk and
 * per-article deletion, varargs insert, whole-entity update and two lookups by article ident.
 * Every method is a direct, blocking DAO call.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesForScaleDao;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;

public class ArticlesForScaleRepo {

    private final ArticlesForScaleDao articlesForScaleDao;

    public ArticlesForScaleRepo(Context application) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
        articlesForScaleDao = db.articlesForScaleDao();
    }

    public void deleteAll() {
        articlesForScaleDao.deleteAll();
    }

    /**
     * Varargs, so one call can insert a whole batch or a single row.
     */
    public void insert(ArticleForScaleDb... articleForScaleDb) {
        articlesForScaleDao.insert(articleForScaleDb);
    }

    /**
     * Both getArticleForScale lookups take the same ident but call different DAO queries; they
     * return plain objects, so they run on the calling thread.
     */
    public ArticleForScaleDb getArticleForScaleNorm(String ident) {
        return articlesForScaleDao.getArticleForScaleNorm(ident);
    }

    public ArticleForScaleDb getArticleForScaleSast(String ident) {
        return articlesForScaleDao.getArticleForScaleSast(ident);
    }

    public void deleteAllForArticle(String Ident) {
        articlesForScaleDao.deleteAllForArticle(Ident);
    }

    public void updateArticleForScale(ArticleForScaleDb artForScale) {
        articlesForScaleDao.update(artForScale);
    }
}
