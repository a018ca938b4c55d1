/*
 * Holds the transport item types delivered by a sync response and exposes them to the shared
 * BaseSyncRestResource handling through getItems.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;

import java.util.List;

public class TransportItemTypeRestResource extends BaseSyncRestResource<TransportItemTypeDb>{

    @SerializedName("transportne_jedinice")
    private List<TransportItemTypeDb> transportItemTypeList;

    public List<TransportItemTypeDb> getTransportItemTypeList() {
        return transportItemTypeList;
    }

    public void setTransportItemTypeList(List<TransportItemTypeDb> transportItemTypeList) {
        this.transportItemTypeList = transportItemTypeList;
    }

    /**
     * Returns the same list reference as getTransportItemTypeList, so it is null when the key was
     * absent.
     */
    @Override
    public List<TransportItemTypeDb> getItems() {
        return transportItemTypeList;
    }
}
