/*
 * Gson holder for a "result" list of single document item entries, with plain accessors.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentItemsRestResource {

    /**
     * Package-private, unlike the other holders; Gson binds it by reflection regardless of access.
     */
    @SerializedName(value = "result")
    List<SingleDocumentItemsRestResource> singleDocumentItemsRestResources;

    public List<SingleDocumentItemsRestResource> getSingleDocumentItemsRestResources() {
        return singleDocumentItemsRestResources;
    }

    public void setSingleDocumentItemsRestResources(List<SingleDocumentItemsRestResource> singleDocumentItemsRestResources) {
        this.singleDocumentItemsRestResources = singleDocumentItemsRestResources;
    }
}
