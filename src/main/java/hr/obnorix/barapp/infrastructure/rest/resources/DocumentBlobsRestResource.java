/*
 * Gson holder for a "result" list of single document blob entries and a "poruka" message string.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentBlobsRestResource {

    /**
     * Null, not empty, when "result" is absent.
     */
    @SerializedName(value = "result")
    private List<SingleDocumentBlobRestResource> singleDocumentBlobRestResources;

    @SerializedName(value = "poruka")
    private String poruka;

    public List<SingleDocumentBlobRestResource> getSingleDocumentBlobRestResources() {
        return singleDocumentBlobRestResources;
    }

    public void setSingleDocumentBlobRestResources(List<SingleDocumentBlobRestResource> singleDocumentBlobRestResources) {
        this.singleDocumentBlobRestResources = singleDocumentBlobRestResources;
    }

    public String getPoruka() {
        return poruka;
    }

    public void setPoruka(String poruka) {
        this.poruka = poruka;
    }
}
