package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of comparing a list with its document, one row per compared item.
 */
public class ComparedDocumentRestResource {

    @SerializedName("result")
    private List<ComparedDocumentItemRestResource> result;

    public List<ComparedDocumentItemRestResource> getResult() {
        return result;
    }
}
