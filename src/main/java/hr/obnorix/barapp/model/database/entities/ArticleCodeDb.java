/*
 * Holds one barcode entry of an article as Gson reads it from JSON, mapping snake_case keys onto
 * fields; isMainCode turns the osnovniEan text flag into a boolean.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class ArticleCodeDb {

    @SerializedName("id")
    private Integer articleCodeId;
    @SerializedName("ean_kod")
    private String eanKod;
    /**
     * With no SerializedName this field is read from and written to the JSON key artiklRtKod
     * exactly.
     */
    private String artiklRtKod;
    @SerializedName("kolicina_jedinica")
    private double kolicinaJedinica;
    @SerializedName("osnovni_ean")
    private String osnovniEan;

    /**
     * The constructor leaves articleCodeId null; only setArticleCodeId or deserialization fills
     * it.
     */
    public ArticleCodeDb(String eanKod, String artiklRtKod, double kolicinaJedinica, String osnovniEan) {
        this.eanKod = eanKod;
        this.artiklRtKod = artiklRtKod;
        this.kolicinaJedinica = kolicinaJedinica;
        this.osnovniEan = osnovniEan;
    }

    public String getArtiklRtKod() {
        return artiklRtKod;
    }

    public void setArtiklRtKod(String artiklRtKod) {
        this.artiklRtKod = artiklRtKod;
    }

    public String getEanKod() {
        return eanKod;
    }

    public void setEanKod(String eanKod) {
        this.eanKod = eanKod;
    }

    public double getKolicinaJedinica() {
        return kolicinaJedinica;
    }

    public void setKolicinaJedinica(double kolicinaJedinica) {
        this.kolicinaJedinica = kolicinaJedinica;
    }

    public String getOsnovniEan() {
        return osnovniEan;
    }

    public void setOsnovniEan(String osnovniEan) {
        this.osnovniEan = osnovniEan;
    }

    public Integer getArticleCodeId() {
        return articleCodeId;
    }

    public void setArticleCodeId(Integer articleCodeId) {
        this.articleCodeId = articleCodeId;
    }

    /**
     * True only for the exact, case-sensitive text "DA", so "da" gives false; a null osnovniEan
     * makes this throw NullPointerException.
     */
    public boolean isMainCode() {
        return this.osnovniEan.equals("DA");
    }
}
