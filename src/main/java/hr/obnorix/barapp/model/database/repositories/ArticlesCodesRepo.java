/*
 * Gives callers access to article code rows (EAN code, quantity per unit, main-code flag) through
 * the DAO taken from the shared Room database. Most methods pass straight through, returning
 * RxJava Single or Maybe wrappers or blocking results. insertOrUpdateArticleCode(ArticleCodeDb) is
 * the one method that combines several DAO calls.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ArticlesCodesDao;
import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class ArticlesCodesRepo {

    private final ArticlesCodesDao eansDAO;

    public ArticlesCodesRepo(Context application) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
        eansDAO = db.articlesCodesDao();
    }

    /**
     * The article ident is passed separately instead of being read from the entity, so callers
     * supply which article the code belongs to.
     */
    public void insert(ArticleCodeDb articleCodeDb, String identSifra) {
        eansDAO.insert(articleCodeDb.getEanKod(),
                identSifra,
                articleCodeDb.getKolicinaJedinica(),
                articleCodeDb.getOsnovniEan()
        );
    }

    /**
     * Makes exactly the same DAO call as insert; whether an existing row is replaced depends on
     * the DAO's conflict handling.
     */
    public void insertOrUpdateArticleCode(ArticleCodeDb articleCodeDb, String identSifra) {
        eansDAO.insert(articleCodeDb.getEanKod(),
                identSifra,
                articleCodeDb.getKolicinaJedinica(),
                articleCodeDb.getOsnovniEan());
    }

    /**
     * The existing row is looked up first, before any demotion or deletion changes the table. If
     * the incoming code is the main one, every code of the article is marked as a substitute and
     * the old main row is deleted. The code is then inserted when no matching row was found, and
     * updated otherwise.
     */
    public void insertOrUpdateArticleCode(ArticleCodeDb articleCodeDb) {
        ArticleCodeDb existingArtCodeMain = eansDAO.getByArticleCodeAndEanCode(articleCodeDb.getArtiklRtKod(), articleCodeDb.getEanKod());

        if(articleCodeDb.isMainCode()) {
            eansDAO.updateSetAllArticleCodesAsSubstituteByIdentCode(articleCodeDb.getArtiklRtKod());
            eansDAO.deleteMainCodeByIdentCode(articleCodeDb.getArtiklRtKod());
        }

        if(existingArtCodeMain == null) {
            eansDAO.insert(articleCodeDb);
        } else {
            eansDAO.update(articleCodeDb.getArtiklRtKod(),
                    articleCodeDb.getEanKod(),
                    articleCodeDb.getKolicinaJedinica(),
                    articleCodeDb.getOsnovniEan());
        }
    }

    public Single<List<ArticleCodeDb>> getAllByArticleSingle(String code) {
        return eansDAO.getAllByArticleSingle(code);
    }

    public List<ArticleCodeDb> getAllByArticle(String code) {
        return eansDAO.getAllByArticle(code);
    }

    public Single<ArticleCodeDb> getByArticleCodeAndEanCodeSingle(String ident, String eanCode) {
        return eansDAO.getByArticleCodeAndEanCodeSingle(ident, eanCode);
    }

    public Maybe<ArticleCodeDb> getByEanCodeMaybe(String eanCode) {
        return eansDAO.getByEanCodeMaybe(eanCode);
    }

    public Maybe<ArticleCodeDb> getMainByRtCode(String rtCode) {
        return eansDAO.getMainByRtCode(rtCode);
    }

    public void deleteAllForArticle(String Ident) {
        eansDAO.deleteAllForArticle(Ident);
    }

    public ArticleCodeDb getByEanCode(String eanCode) {
        return eansDAO.getByEanCode(eanCode);
    }

    public void deleteByEanCode(String eanCode) {
        eansDAO.deleteByEanCode(eanCode);
    }
}
