/*
 * Maps one attachment entry from JSON: its sequence number "rbr", the file name under
 * "naziv_datoteke", and the content under "data", which is kept as a string with no decoding here.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

public class SingleDocumentBlobRestResource {

    /**
     * rbr is a primitive int, so a missing key leaves it 0 rather than null.
     */
    @SerializedName("rbr")
    private int rbr;
    @SerializedName("naziv_datoteke")
    private String attachemntName;
    @SerializedName("data")
    private String blob;

    public String getBlob() {
        return blob;
    }

    public void setBlob(String blob) {
        this.blob = blob;
    }

    public int getRbr() {
        return rbr;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public String getAttachemntName() {
        return attachemntName;
    }

    public void setAttachemntName(String attachemntName) {
        this.attachemntName = attachemntName;
    }
}
