/*
 * Sync response whose items are scale article entities read from the "artikli" array, plus the
 * inherited total count.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;

import java.util.List;

public class ArticlesForScaleResource extends BaseSyncRestResource<ArticleForScaleDb> {
    /**
     * Same key as ArticlesRestResource but a different element type, so which class is used
     * decides how each entry is read.
     */
    @SerializedName(value = "artikli")
    private List<ArticleForScaleDb> articleForScaleDbList;

    @Override
    public List<ArticleForScaleDb> getItems() { return articleForScaleDbList; }
}
