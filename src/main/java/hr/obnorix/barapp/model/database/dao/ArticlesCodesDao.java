/*
 * Declares data access for article codes, each linking an article ident to an EAN code, a quantity
 * and an rt code. Several lookups come in both a blocking form and an Rx form: Single for lists
 * and exact matches, and Maybe where no row may match. The other methods insert, update and delete
 * codes either field by field, as whole entities, or for all codes of one article.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface ArticlesCodesDao {
    List<ArticleCodeDb> getAllByArticle(String identCode);

    Single<List<ArticleCodeDb>> getAllByArticleSingle(String identCode);

    Single<ArticleCodeDb> getByArticleCodeAndEanCodeSingle(String articleIdent, String eanCode);

    ArticleCodeDb getByArticleCodeAndEanCode(String articleIdent, String eanCode);

    ArticleCodeDb getByEanCode(String eanCode);

    Maybe<ArticleCodeDb> getByEanCodeMaybe(String eanCode);

    /**
     * Being a Maybe, this completes empty instead of emitting when no matching code exists for the
     * rt code.
     */
    Maybe<ArticleCodeDb> getMainByRtCode(String rtCode);

    void insert(String articleIdent, String eanCode, double articleQuantity, String rtCode);

    void insert(ArticleCodeDb... articleCodes);

    void update(String articleIdent, String eanCode, double articleQuantity, String rtCode);

    void updateSetAllArticleCodesAsSubstituteByIdentCode(String identCode);

    void delete(ArticleCodeDb... articleCodes);

    void deleteByEanCode(String eanCode);

    void deleteAllForArticle(String identCode);

    int deleteMainCodeByIdentCode(String identCode);

}
