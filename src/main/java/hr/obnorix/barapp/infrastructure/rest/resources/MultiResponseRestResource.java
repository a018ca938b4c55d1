package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response with a list of single responses and an optional top-level message.
 */
public class MultiResponseRestResource {

    @SerializedName("result")
    private List<SingleResponseRestResource> result;

    @SerializedName("poruka")
    private String message;

    public MultiResponseRestResource(List<SingleResponseRestResource> result) {
        this.result = result;
    }

    public List<SingleResponseRestResource> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
