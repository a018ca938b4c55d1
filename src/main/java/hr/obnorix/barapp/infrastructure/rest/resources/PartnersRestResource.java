/*
 * Wraps the partneri JSON array of PartnerDb entities; getItems and getPartnerDbList return the
 * same field, which is null when the key is absent.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.PartnerDb;

import java.util.List;

public class PartnersRestResource extends BaseSyncRestResource<PartnerDb>{

    @SerializedName("partneri")
    private List<PartnerDb> partnerDbList;

    @Override
    public List<PartnerDb> getItems() {
        return partnerDbList;
    }

    public List<PartnerDb> getPartnerDbList() {
        return partnerDbList;
    }

    public void setPartnerDbList(List<PartnerDb> partnerDbList) {
        this.partnerDbList = partnerDbList;
    }


}
