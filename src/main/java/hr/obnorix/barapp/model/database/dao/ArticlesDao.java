/*
 * Declares the Room queries over the articles table and its articles_FTS full-text index. Callers
 * that wait asynchronously get RxJava Single or Maybe, and blocking callers get plain values.
 * Searches either scan names with LIKE or join the FTS table on rowid and alias columns to fill
 * SearchArticlesResultFts. Scale lookups join articles_for_scale on sifArtNorm or sifArtSast to
 * build FullArticle results.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ArticlesDao {
    @Query("SELECT * FROM articles")
    Single<List<ArticleDb>> getAllArticles();

    /**
     * Substring match: name "ol" becomes the pattern '%ol%' and finds "Cola". A null name makes
     * the whole concatenated pattern NULL, so no row matches.
     */
    @Query("SELECT * FROM articles WHERE name LIKE '%' || :name || '%'")
    Single<List<ArticleDb>> getArticlesByName(String name);

    /**
     * The MATCH expression is built by concatenation, so text "cola" becomes name:(cola)*. The
     * aliases rename columns to the result fields, for example rowid as id and selling as price.
     */
    @Transaction
    @Query("SELECT T1.rowid AS id, T1._id AS codeXCAC, T1.articleCode AS articleCode, T1.name AS name, T1.um AS measureUnitLabel, T1.barcode AS barcode, T1.ean AS ean, T1.selling AS price, T1.weight AS weight, T1.vatRate AS vatRateId, T1.someGroup AS articleGroupId, T1.note AS note FROM articles T1 JOIN articles_FTS T2 ON (T1.rowid=T2.rowid) WHERE articles_FTS MATCH 'name:(' || :text || ')*' LIMIT :limit")
    Single<List<SearchArticlesResultFts>> getAllWithNameLikeFts(String text, int limit);

    /**
     * Same as the name search, but "cola" becomes name:(cola)* OR articleCode:(cola)*, so hits in
     * either column count.
     */
    @Transaction
    @Query("SELECT T1.rowid AS id, T1._id AS codeXCAC, T1.articleCode AS articleCode, T1.name AS name, T1.um AS measureUnitLabel, T1.barcode AS barcode, T1.ean AS ean, T1.selling AS price, T1.weight AS weight, T1.vatRate AS vatRateId, T1.someGroup AS articleGroupId, T1.note AS note FROM articles T1 JOIN articles_FTS T2 ON (T1.rowid=T2.rowid) WHERE articles_FTS MATCH 'name:(' || :text || ')* OR articleCode:(' || :text || ')*' LIMIT :limit")
    Single<List<SearchArticlesResultFts>> getAllWithNameOrCodeLike(String text, int limit);

    /**
     * IS instead of = lets a null code match rows whose articleCode is null. When no row is found,
     * Single signals an error instead of emitting a value.
     */
    @Transaction
    @Query("SELECT * FROM articles WHERE articleCode IS :identificationCode LIMIT 1")
    Single<ArticleDb> getArticleByCodeSingle(String identificationCode);

    @Transaction
    @Query("SELECT * FROM articles WHERE articleCode IS :identificationCode LIMIT 1")
    ArticleDb getArticleByCode(String identificationCode);

    /**
     * The join ties _id to sifArtNorm and both are then pinned, so a result exists only when
     * codeXCAC equals sifArtNorm and that pairing has the given sifArtSast.
     */
    @Transaction
    @Query("SELECT T0.* FROM articles T0 JOIN articles_for_scale FAFS ON T0._id = FAFS.sifArtNorm WHERE T0._id = :codeXCAC AND FAFS.sifArtNorm = :sifArtNorm AND FAFS.sifArtSast = :sifArtSast")
    Maybe<FullArticle> getFullArticleScanningDataMaybe(String codeXCAC, String sifArtNorm, String sifArtSast);

    @Transaction
    @Query("SELECT T0.* FROM articles T0 JOIN articles_for_scale FAFS ON T0._id = FAFS.sifArtNorm WHERE T0._id = :codeXCAC AND FAFS.sifArtNorm = :sifArtNorm AND FAFS.sifArtSast = :sifArtSast LIMIT 1")
    Maybe<FullArticle> getFullArticleScanningDataForMainEan(String codeXCAC, String sifArtNorm, String sifArtSast);

    @Transaction
    @Query("SELECT T0.* FROM articles T0 JOIN articles_for_scale FAFS ON T0._id = FAFS.sifArtNorm WHERE T0._id = :codeXCAC AND FAFS.sifArtNorm = :sifArtNorm AND FAFS.sifArtSast = :sifArtSast LIMIT 1")
    FullArticle getFullArticleScanningData(String codeXCAC, String sifArtNorm, String sifArtSast);

    @Transaction
    @Query("SELECT T1.um FROM article_quantities T0 JOIN articles T1 ON T0.sifArt = T1.articleCode WHERE T0._id = :identificationCode LIMIT 1")
    String getArticleUmByIdentificationCode(String identificationCode);

    /**
     * Returns the article on the other side of a pairing. The code is matched against sifArtNorm,
     * the row whose sifArtSast is the code itself is excluded, and the joined article is the one
     * whose articleCode equals the remaining sifArtSast.
     */
    @Transaction
    @Query("SELECT * FROM articles T0 JOIN articles_for_scale FAFS ON T0.articleCode = FAFS.sifArtSast WHERE FAFS.sifArtNorm LIKE :code AND FAFS.sifArtSast IS NOT :code LIMIT 1")
    Single<FullArticle> getFullArticleByCodeArticleForScaleOptional(String code);

    @Query("UPDATE articles SET articleCode = :articleCode, someGroup = :someGroup, name = :name, um = :um, note = :note, vatRate = :vatRate, selling = :selling, barcode = :barcode, weight = :weight, ean = :ean, stockMin = :stockMin, stockMax = :stockMax, discount = :discount, description = :description WHERE _id = :codeXCAC")
    void update(String codeXCAC, String articleCode, String someGroup, String name, String um, String note, String vatRate,
                double selling, String barcode, double weight, String ean, double stockMin, double stockMax,
                Double discount, String description);


    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ArticleDb... articles);

    @Delete
    void delete(ArticleDb... articles);

    @Query("DELETE FROM articles")
    void deleteAll();
}
