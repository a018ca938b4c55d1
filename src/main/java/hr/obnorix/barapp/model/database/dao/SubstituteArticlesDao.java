/*
 * Declares removal, insertion from raw column values, bulk removal and lookup of
 * substitute_article rows keyed by an identSifra string.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;

import java.util.List;

public interface SubstituteArticlesDao {

    void delete(SubstituteArticleDb... substituteArticleDbs);

    /**
     * Takes the column values directly rather than an entity.
     */
    void insert(String substituteArticleCode, String identSifra, double substituteQuantity);

    void deleteAllForIdentSifra(String identSifra);

    List<SubstituteArticleDb> getAllForIdentSifra(String identSifra);

}
