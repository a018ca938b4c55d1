/*
 * Sync response whose items are article entities read from the "artikli" array, plus the inherited
 * total count.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ArticleDb;

import java.util.List;

public class ArticlesRestResource extends BaseSyncRestResource<ArticleDb> {

    @SerializedName(value = "artikli")
    private List<ArticleDb> articleDbList;

    @Override
    public List<ArticleDb> getItems() { return articleDbList; }
}
