/*
 * Stores and reads substitute-article rows in the local Room database, each tied to the ident code
 * of the article it substitutes. Every method is a direct synchronous DAO call with no Rx
 * wrapping, so each call blocks its caller until the query finishes.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.SubstituteArticlesDao;
import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;

import java.util.List;

public class SubstituteArticlesRepo {

  private final SubstituteArticlesDao substituteArticlesDao;

  public SubstituteArticlesRepo(Context application) {
    BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
    substituteArticlesDao = db.substituteArticlesDao();
  }

  /**
   * Only the substitute code and quantity are taken from the entity; the substituted article's
   * code always comes from the separate parameter.
   */
  public void insert(SubstituteArticleDb substituteArticleDb, String substitutedArticleIdentSifra) {
    substituteArticlesDao.insert(substituteArticleDb.getSubstituteArticleCode(), substitutedArticleIdentSifra, substituteArticleDb.getSubstituteQuantity());
  }

  public List<SubstituteArticleDb> getAllForIdentSifra(String substitutedArticleIdentSifra){
    return substituteArticlesDao.getAllForIdentSifra(substitutedArticleIdentSifra);
  }

  /**
   * Removes every substitute row stored under the given substituted-article code.
   */
  public void deleteAllForArticle(String substitutedArticleIdentSifra) {
    substituteArticlesDao.deleteAllForIdentSifra(substitutedArticleIdentSifra);
  }
}
