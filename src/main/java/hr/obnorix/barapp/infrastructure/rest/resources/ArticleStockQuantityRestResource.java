/*
 * Sync response whose items are stock quantity entities read straight from the "zalihe" array,
 * plus the inherited total count.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;

import java.util.List;

public class ArticleStockQuantityRestResource extends BaseSyncRestResource<ArticleStockQuantityDb> {

    /**
     * Gson builds the entity objects directly, with no separate transfer type.
     */
    @SerializedName(value = "zalihe")
    private List<ArticleStockQuantityDb> articleStockQuantitiesList;

    @Override
    public List<ArticleStockQuantityDb> getItems() { return articleStockQuantitiesList; }
}
