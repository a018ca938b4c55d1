package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

/**
 * Ping response: a status flag and the echoed message.
 */
public class PingRestResource {

    @SerializedName("status")
    private String status;

    @SerializedName("poruka")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
