/*
 * Declares the reads and writes for articles_for_scale rows, each pairing a sifArtNorm code with a
 * sifArtSast code along with scale figures. Rows whose two codes are equal and rows whose codes
 * differ are handled as separate kinds, each with its own lookup and delete. deleteAllForArticle
 * clears both kinds for one sifArtNorm.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;

@Dao
public interface ArticlesForScaleDao {

    @Query("SELECT * FROM articles_for_scale WHERE sifArtNorm = :identificationCode AND sifArtNorm != sifArtSast")
    ArticleForScaleDb getArticleForScaleNorm(String identificationCode);

    @Query("SELECT * FROM articles_for_scale WHERE sifArtNorm = :identificationCode AND sifArtNorm = sifArtSast")
    ArticleForScaleDb getArticleForScaleSast(String identificationCode);

    /**
     * With ABORT, a clashing row throws, and nothing from the call is kept.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ArticleForScaleDb... articlesForScaleDb);

    @Update
    void update(ArticleForScaleDb articleForScaleDb);

    @Query("DELETE FROM articles_for_scale")
    void deleteAll();

    @Query("DELETE FROM articles_for_scale WHERE sifArtNorm = :identificationCode AND sifArtNorm != sifArtSast")
    void deleteArticleForScaleNorm(String identificationCode);

    @Query("DELETE FROM articles_for_scale WHERE sifArtNorm = :identificationCode AND sifArtNorm = sifArtSast")
    void deleteArticleForScaleSast(String identificationCode);

    @Query("DELETE FROM articles_for_scale WHERE sifArtNorm = :identSifra")
    void deleteAllForArticle(String identSifra);

}
