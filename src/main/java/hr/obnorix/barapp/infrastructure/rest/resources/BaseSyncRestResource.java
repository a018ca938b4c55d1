/*
 * Shared base for sync responses: it binds the total count, and each subclass supplies getItems
 * from its own keyed list.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.interfaces.IfcSyncRestResource;

public abstract class BaseSyncRestResource<T> implements IfcSyncRestResource<T> {

    /**
     * Boxed Integer, so an absent "result_set_total_count" stays null instead of becoming 0.
     */
    @SerializedName(value = "result_set_total_count")
    private Integer resultSetTotalCount;

    @Override
    public Integer getResultSetTotalCount() { return resultSetTotalCount; }

}
