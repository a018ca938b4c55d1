package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Document check response. Only the message of the first result is read.
 */
public class CheckDocumentRestResource {

    @SerializedName("result")
    private List<CheckDocumentResultRestResource> result;

    public List<CheckDocumentResultRestResource> getResult() {
        return result;
    }

    /**
     * One entry of the result list.
     */
    public static class CheckDocumentResultRestResource {
        @SerializedName("poruka")
        private String poruka;

        public String getPoruka() {
            return poruka;
        }
    }
}
