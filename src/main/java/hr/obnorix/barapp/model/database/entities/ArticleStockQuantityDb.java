/*
 * Carries one stock row of an article as Gson reads it: text fields plus numeric values held as
 * nullable Double, keyed by snake_case JSON names. It has no derived logic; toString prints every
 * field through reflection, which helps when logging a deserialized row.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ArticleStockQuantityDb {

    /**
     * Stays null for objects made with the constructor; only deserialization or the setter fills
     * it.
     */
    @SerializedName("id")
    private Integer articleStockQuantityId;
    /**
     * Read from "ident_sifra", the same JSON key that ArticleDb maps to identSifra.
     */
    @SerializedName("ident_sifra")
    private String rtKod;
    /**
     * ps and mt carry no annotation, so Gson uses the field names "ps" and "mt" as their keys.
     */
    private String ps;
    private String mt;
    /**
     * Every numeric field here is a boxed Double, so a missing JSON value stays null and unboxing
     * it in arithmetic throws NullPointerException.
     */
    @SerializedName("kolicina")
    private Double kolicina;
    @SerializedName("kol_slobodna")
    private Double kolSlobodna;
    @SerializedName("kat_art")
    private String kategorijaArtikla;
    @SerializedName("cijena")
    private Double cijena;
    @SerializedName("vp_cijena")
    private Double vpCijena;
    @SerializedName("mp_cijena")
    private Double mpCijena;
    @SerializedName("mp_cijena_s_pn")
    private Double mpCijenaSPN;
    /**
     * customCijenaLabel and customCijena come from custom_mpc1_labela and custom_mpc1; nothing
     * ties the two together, so either may be null on its own.
     */
    @SerializedName("custom_mpc1_labela")
    private String customCijenaLabel;
    @SerializedName("custom_mpc1")
    private Double customCijena;
    /**
     * Kept as a single String, not a list; this class does no splitting of it.
     */
    @SerializedName("skladisne_lokacije")
    private String skladisneLokacije;

    /**
     * Takes every field except the id, in declaration order; neighbouring Double or String
     * parameters can be swapped without a compile error.
     */
    public ArticleStockQuantityDb(String rtKod, String ps, String mt, Double kolicina, Double kolSlobodna, String kategorijaArtikla, Double cijena, Double vpCijena,
                                  Double mpCijena, Double mpCijenaSPN, String customCijenaLabel, Double customCijena, String skladisneLokacije) {
        this.rtKod = rtKod;
        this.ps = ps;
        this.mt = mt;
        this.kolicina = kolicina;
        this.kolSlobodna = kolSlobodna;
        this.kategorijaArtikla = kategorijaArtikla;
        this.cijena = cijena;
        this.vpCijena = vpCijena;
        this.mpCijena = mpCijena;
        this.mpCijenaSPN = mpCijenaSPN;
        this.customCijenaLabel = customCijenaLabel;
        this.customCijena = customCijena;
        this.skladisneLokacije = skladisneLokacije;
    }

    public String getRtKod() {
        return rtKod;
    }

    public void setRtKod(String rtKod) {
        this.rtKod = rtKod;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public Double getKolicina() {
        return kolicina;
    }

    public void setKolicina(Double kolicina) {
        this.kolicina = kolicina;
    }

    public String getKategorijaArtikla() {
        return kategorijaArtikla;
    }

    public void setKategorijaArtikla(String kategorijaArtikla) {
        this.kategorijaArtikla = kategorijaArtikla;
    }

    public Double getCijena() {
        return cijena;
    }

    public void setCijena(Double cijena) {
        this.cijena = cijena;
    }

    public String getSkladisneLokacije() {
        return skladisneLokacije;
    }

    public void setSkladisneLokacije(String skladisneLokacije) {
        this.skladisneLokacije = skladisneLokacije;
    }

    public Integer getArticleStockQuantityId() {
        return articleStockQuantityId;
    }

    public void setArticleStockQuantityId(Integer articleStockQuantityId) {
        this.articleStockQuantityId = articleStockQuantityId;
    }

    public Double getKolSlobodna() {
        return kolSlobodna;
    }

    public void setKolSlobodna(Double kolSlobodna) {
        this.kolSlobodna = kolSlobodna;
    }

    /**
     * reflectionToString lists every field by reflection, so fields added to the class show up
     * without editing this method.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public Double getVpCijena() {
        return vpCijena;
    }

    public void setVpCijena(Double vpCijena) {
        this.vpCijena = vpCijena;
    }

    public Double getMpCijena() {
        return mpCijena;
    }

    public void setMpCijena(Double mpCijena) {
        this.mpCijena = mpCijena;
    }

    public Double getMpCijenaSPN() {
        return mpCijenaSPN;
    }

    public void setMpCijenaSPN(Double mpCijenaSPN) {
        this.mpCijenaSPN = mpCijenaSPN;
    }

    /**
     * Plain setter; no logic links customCijenaLabel to customCijena, so either can be set alone.
     */
    public void setCustomCijenaLabel(String customCijenaLabel) {
        this.customCijenaLabel = customCijenaLabel;
    }

    public String getCustomCijenaLabel() {
        return customCijenaLabel;
    }

    public void setCustomCijena(Double customCijena) {
        this.customCijena = customCijena;
    }

    public Double getCustomCijena() {
        return customCijena;
    }
}
