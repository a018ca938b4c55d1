package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the result list of a request response.
 */
public class RequestResultRestResource {

    @SerializedName("poruka_odgovora")
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
