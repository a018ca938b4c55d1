/*
 * Holds one partner location as a Gson-mapped object and serves as an element of PartnerDb's
 * "partneri_lokacije" list. Its annotated fields reuse the JSON keys that PartnerDb uses for the
 * same kinds of data, such as "adresa", "sif_poste" and "gln", so the same key names appear at
 * both levels. The constructor sets every field except id, which stays null until setId runs;
 * accessors pass values through without checks.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class PartnerLocationDb {

    private Integer id;

    /**
     * Unannotated, so it maps under a key derived from the field name rather than "sif_partnera";
     * when this object arrives nested in a PartnerDb, Gson fills it only if the JSON entry carries
     * that derived key.
     */
    private String sifPartnera;

    @SerializedName("sif_lokacije")
    private String sifLokacije;

    @SerializedName("opis")
    private String opis;

    @SerializedName("vrsta_lokacije")
    private String vrstaLokacije;

    @SerializedName("adresa")
    private String adresa;

    /**
     * A boxed Integer: a missing or null JSON value leaves it null, and a value that is not a
     * whole number makes Gson fail the whole parse.
     */
    @SerializedName("sif_poste")
    private Integer sifPoste;

    /**
     * The field name and the JSON key differ here, so renaming the field does not alter the wire
     * format, but editing the annotation does.
     */
    @SerializedName("o_sif_poste")
    private String opisSifPoste;

    @SerializedName("sif_drzave")
    private String sifDrzave;

    @SerializedName("o_sif_drzave")
    private String opisSifDrzave;

    @SerializedName("gln")
    private String gln;

    @SerializedName("e_mail")
    private String email;

    @SerializedName("telefon")
    private String telefon;

    @SerializedName("odgovorna_osoba")
    private String odgovornaOsoba;

    /**
     * Thirteen positional arguments, most of them Strings, so arguments given in the wrong order
     * still compile; sifPartnera comes first and is the only unannotated field it takes.
     */
    public PartnerLocationDb(String sifPartnera, String sifLokacije, String opis,
                             String vrstaLokacije, String adresa,
                             Integer sifPoste, String opisSifPoste, String sifDrzave,
                             String opisSifDrzave, String gln, String email, String telefon, String odgovornaOsoba) {
        this.sifPartnera = sifPartnera;
        this.sifLokacije = sifLokacije;
        this.opis = opis;
        this.vrstaLokacije = vrstaLokacije;
        this.adresa = adresa;
        this.sifPoste = sifPoste;
        this.opisSifPoste = opisSifPoste;
        this.sifDrzave = sifDrzave;
        this.opisSifDrzave = opisSifDrzave;
        this.gln = gln;
        this.email = email;
        this.telefon = telefon;
        this.odgovornaOsoba = odgovornaOsoba;
    }

    public String getSifPartnera() {
        return sifPartnera;
    }

    public void setSifPartnera(String sifPartnera) {
        this.sifPartnera = sifPartnera;
    }

    public String getSifLokacije() {
        return sifLokacije;
    }

    public void setSifLokacije(String sifLokacije) {
        this.sifLokacije = sifLokacije;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getVrstaLokacije() {
        return vrstaLokacije;
    }

    public void setVrstaLokacije(String vrstaLokacije) {
        this.vrstaLokacije = vrstaLokacije;
    }

    public String getAdresa() {
        return adresa;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public Integer getSifPoste() {
        return sifPoste;
    }

    public void setSifPoste(Integer sifPoste) {
        this.sifPoste = sifPoste;
    }

    public String getOpisSifPoste() {
        return opisSifPoste;
    }

    public void setOpisSifPoste(String opisSifPoste) {
        this.opisSifPoste = opisSifPoste;
    }

    public String getSifDrzave() {
        return sifDrzave;
    }

    public void setSifDrzave(String sifDrzave) {
        this.sifDrzave = sifDrzave;
    }

    public String getOpisSifDrzave() {
        return opisSifDrzave;
    }

    public void setOpisSifDrzave(String opisSifDrzave) {
        this.opisSifDrzave = opisSifDrzave;
    }

    public String getGln() {
        return gln;
    }

    public void setGln(String gln) {
        this.gln = gln;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public String getOdgovornaOsoba() {
        return odgovornaOsoba;
    }

    public void setOdgovornaOsoba(String odgovornaOsoba) {
        this.odgovornaOsoba = odgovornaOsoba;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
