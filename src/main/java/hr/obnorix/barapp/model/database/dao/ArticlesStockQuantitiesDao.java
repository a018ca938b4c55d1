/*
 * Declares the Room access to article_quantities rows. Lookups filter by article codeXCAC and
 * activityPlaceCode and narrow further by unitCode and categoryCode. Inserts skip conflicting
 * rows, the update rewrites a row found by its id, and the deletes remove given entities, all
 * rows, or every row for one article.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ArticlesStockQuantitiesDao {
    /**
     * Returns every row for the article at one activity place, across all units and categories,
     * and emits an empty list when none match.
     */
    @Query("SELECT * FROM article_quantities WHERE articleCodeXCAC = :codeXCAC AND activityPlaceCode = :activityPlaceCode")
    Single<List<ArticleStockQuantityDb>> getAllArticlesIn(String codeXCAC, String activityPlaceCode);

    /**
     * This blocking lookup adds unitCode but returns a single object. If that unit has rows in
     * several categories, only the first row comes back.
     */
    @Transaction
    @Query("SELECT * FROM article_quantities WHERE articleCodeXCAC = :codeXCAC AND activityPlaceCode = :activityPlaceCode AND unitCode = :unitCode")
    ArticleStockQuantityDb getArticleStockByCodePsMt(String codeXCAC, String activityPlaceCode, String unitCode);

    /**
     * Adds categoryCode. Maybe completes empty instead of failing when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM article_quantities WHERE articleCodeXCAC = :codeXCAC AND activityPlaceCode = :activityPlaceCode AND unitCode = :unitCode AND categoryCode = :categoryCode")
    Maybe<ArticleStockQuantityDb> getArticleStockByCodePsMtKat(String codeXCAC, String activityPlaceCode, String unitCode, String categoryCode);

    /**
     * With IGNORE, a row that clashes with an existing key or constraint is skipped without error,
     * so the stored row keeps its old values; changes must go through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ArticleStockQuantityDb... stockQuantities);

    @Query("UPDATE article_quantities SET articleCodeXCAC = :codeXCAC, activityPlaceCode = :activityPlaceCode, unitCode = :unitCode, activityPlacePrice = :activityPlacePrice, availableQuantity = :availableQuantity, categoryCode = :categoryCode, quantity = :quantity, reservedQuantity = :reservedQuantity, stockQuantity = :stockQuantity, averageExpenseValue = :averageExpenseValue WHERE id = :id")
    void update(String codeXCAC, String activityPlaceCode, String unitCode, Double activityPlacePrice, Double availableQuantity,
                String categoryCode, Double quantity, Double reservedQuantity, Double stockQuantity, Double averageExpenseValue, String id,
                String customCijenaLabel, Double customCijena);


    @Delete(entity = ArticleStockQuantityDb.class)
    void delete(ArticleStockQuantityDb... stockQuantities);

    @Query("DELETE FROM article_quantities")
    void deleteAll();

    /**
     * Deletes by articleCodeXCAC only, ignoring place and unit, so every stock row of that article
     * is removed at once.
     */
    @Query("DELETE FROM article_quantities WHERE articleCodeXCAC = :identSifra")
    void deleteAllForArticle(String identSifra);
}
