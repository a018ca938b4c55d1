package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List upload response, one result per uploaded list.
 */
public class ScanListUploadResponseResource {

    @SerializedName("result")
    private List<ScanListUploadResultResource> result;

    public List<ScanListUploadResultResource> getResult() {
        return result;
    }

    /**
     * Outcome for one list. The id is the local list id that was sent.
     */
    public static class ScanListUploadResultResource {
        @SerializedName("id")
        private int id;

        @SerializedName("lista")
        private String listName;

        @SerializedName("status")
        private String status;

        @SerializedName("poruka")
        private String message;

        @SerializedName("ps")
        private String ps;

        @SerializedName("mt")
        private String mt;

        public int getId() {
            return id;
        }

        public String getListName() {
            return listName;
        }

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getPs() {
            return ps;
        }

        public String getMt() {
            return mt;
        }
    }
}
