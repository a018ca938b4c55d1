package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

/**
 * Head of one list that can be downloaded from the server. The id is the server list id.
 */
public class SingleDownloadableListsResource {

    @SerializedName("id_rt_zag")
    private int id;

    @SerializedName("lista")
    private String name;

    @SerializedName("korisnik_kreiranja")
    private String user;

    @SerializedName("vrijeme_kreiranja")
    private String date;

    @SerializedName("ps")
    private String ps;

    @SerializedName("mt")
    private String mt;

    @SerializedName("id_uredjaja")
    private int deviceID;

    @SerializedName("komentar")
    private String comment;

    @SerializedName("br_regala")
    private String regal;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

    public String getDate() {
        return date;
    }

    public String getPs() {
        return ps;
    }

    public String getMt() {
        return mt;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public String getComment() {
        return comment;
    }

    public String getRegal() {
        return regal;
    }
}
