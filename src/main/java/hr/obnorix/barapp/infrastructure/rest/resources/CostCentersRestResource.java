/*
 * Sync response whose items are cost center entities read from the "lokacije" array, plus the
 * inherited total count.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.CostCenterDb;

import java.util.List;

public class CostCentersRestResource  extends BaseSyncRestResource<CostCenterDb> {

    /**
     * Null when "lokacije" is absent, and getItems then returns null as well.
     */
    @SerializedName(value = "lokacije")
    private List<CostCenterDb> costCentersDbList;

    @Override
    public List<CostCenterDb> getItems() { return costCentersDbList; }
}
