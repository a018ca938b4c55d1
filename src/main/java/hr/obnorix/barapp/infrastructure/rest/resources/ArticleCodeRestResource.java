/*
 * Gson holder for one article code: two String keys and a unit quantity, all marked @Expose so
 * they stay in when Gson is built to drop unexposed fields.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleCodeRestResource {

    @Expose
    @SerializedName(value = "ean_kod")
    private String eanKod;

    @Expose
    @SerializedName(value = "osnovni_ean")
    private String osnovniEan;

    /**
     * Primitive double, so an absent or null "kolicina_jedinica" reads as 0.0.
     */
    @Expose
    @SerializedName(value = "kolicina_jedinica")
    private double kolicinaJedinica;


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

}
