package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Device registration response. Only the first entry of result is used.
 */
public class RegistrationResource {

    @SerializedName("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * One registration entry: the ERP device id, its description and the last local list head id
     * the server holds for this device.
     */
    public static class Result {
        @SerializedName("id_uredjaja")
        private int id;

        @SerializedName("opis")
        private String description;

        @SerializedName("zadnji_local_id_rt_zag")
        private int lastListHeadId;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public int getLastListHeadId() {
            return lastListHeadId;
        }
    }
}
