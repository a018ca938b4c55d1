/*
 * Pairs an article code with a bar code and a quantity as a Gson-mapped data object. The
 * constructor fills those three values and leaves the row id to setSubstituteArticleId.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Zamjenski artikli
 */
public class SubstituteArticleDb {

    /**
     * Not set by the constructor, so it is null until setSubstituteArticleId runs or Gson fills it
     * from the key "id".
     */
    @SerializedName("id")
    private Integer substituteArticleId;              // id unutar tablice
    @SerializedName("zam_sif_artikla")
    private String substituteArticleCode;             // sifra artikla koju zamjenjujemo
    private String artiklRtKod;                       // bar kod artikla koji zamjenjuje
    /**
     * A primitive double, so it is never null and reads 0.0 when nothing has set it.
     */
    @SerializedName("zam_kol")
    private double substituteQuantity;                // kolicina koju zamjenjujemo


    public SubstituteArticleDb (String substituteArticleCode, String artiklRtKod, double substituteQuantity) {
        this.substituteArticleCode = substituteArticleCode;
        this.artiklRtKod = artiklRtKod;
        this.substituteQuantity = substituteQuantity;
    }


    public Integer getSubstituteArticleId() {
        return substituteArticleId;
    }

    public void setSubstituteArticleId(Integer substituteArticleId) {
        this.substituteArticleId = substituteArticleId;
    }

    public String getSubstituteArticleCode () {
        return substituteArticleCode;
    }

    public void setSubstituteArticleCode (String substituteArticleCode) {
        this.substituteArticleCode = substituteArticleCode;
    }

    public String getArtiklRtKod() {
        return artiklRtKod;
    }

    public void setArtiklRtKod(String artiklRtKod) {
        this.artiklRtKod = artiklRtKod;
    }

    public double getSubstituteQuantity () {
        return substituteQuantity;
    }

    public void setSubstituteQuantity (double substituteQuantity) {
        this.substituteQuantity = substituteQuantity;
    }
}
