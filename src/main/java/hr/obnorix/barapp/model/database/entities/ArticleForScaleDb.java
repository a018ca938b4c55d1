/*
 * Holds one Gson-mapped record of two article codes and four boxed numeric values read from
 * snake_case JSON keys, with no logic beyond getters and setters.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class ArticleForScaleDb {

    /**
     * No SerializedName is needed, since the field name already equals the JSON key "id"; the
     * constructor leaves it null.
     */
    private Integer id;
    @SerializedName("sif_art_norm")
    private String sifArtNorm;
    @SerializedName("sif_art_sast")
    private String sifArtSast;
    @SerializedName("pretvornik")
    private Double pretvornik;
    @SerializedName("masa_pune_boce")
    private Double masaPuneBoce;
    @SerializedName("masa_prazne_boce")
    private Double masaPrazneBoce;
    @SerializedName("br_dec_za_kolicinu")
    private Integer brDecZaKolicinu;

    /**
     * masaPuneBoce and masaPrazneBoce are taken as primitive doubles and autoboxed, so an object
     * built here always has both masses non-null, and passing a null Double for either throws at
     * the call; pretvornik and brDecZaKolicinu accept null.
     */
    public ArticleForScaleDb(String sifArtNorm, String sifArtSast, Double pretvornik, double masaPuneBoce, double masaPrazneBoce, Integer brDecZaKolicinu) {
        this.sifArtNorm = sifArtNorm;
        this.sifArtSast = sifArtSast;
        this.pretvornik = pretvornik;
        this.masaPuneBoce = masaPuneBoce;
        this.masaPrazneBoce = masaPrazneBoce;
        this.brDecZaKolicinu = brDecZaKolicinu;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSifArtNorm() {
        return sifArtNorm;
    }

    public void setSifArtNorm(String sifArtNorm) {
        this.sifArtNorm = sifArtNorm;
    }

    public String getSifArtSast() {
        return sifArtSast;
    }

    public void setSifArtSast(String sifArtSast) {
        this.sifArtSast = sifArtSast;
    }

    public Double getPretvornik() {
        return pretvornik;
    }

    public void setPretvornik(Double pretvornik) {
        this.pretvornik = pretvornik;
    }

    public Double getMasaPuneBoce() {
        return masaPuneBoce;
    }

    /**
     * The setters take Double, so unlike the constructor they can set a mass to null.
     */
    public void setMasaPuneBoce(Double masaPuneBoce) {
        this.masaPuneBoce = masaPuneBoce;
    }

    public Double getMasaPrazneBoce() {
        return masaPrazneBoce;
    }

    public void setMasaPrazneBoce(Double masaPrazneBoce) {
        this.masaPrazneBoce = masaPrazneBoce;
    }

    /**
     * May be null for deserialized or constructed objects; check it before unboxing to int.
     */
    public Integer getBrDecZaKolicinu() {
        return brDecZaKolicinu;
    }

    public void setBrDecZaKolicinu(Integer brDecZaKolicinu) {
        this.brDecZaKolicinu = brDecZaKolicinu;
    }
}
