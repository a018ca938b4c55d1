/*
 * Holds one document type as read by Gson, with every field except id bound to a snake_case JSON
 * key through @SerializedName. All settings, including flag-like ones such as isDefault or
 * obavezanPotpis, are kept as raw strings and are not parsed or checked here. toString renders the
 * type as "code - description".
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class DocumentTypeDb {

    /**
     * Not a constructor argument and not annotated; it stays null until setId is called or Gson
     * finds a JSON key named "id".
     */
    private Integer id;

    @SerializedName("sif_vrste")
    private String sifVrste;

    @SerializedName("opis")
    private String opis;

    @SerializedName("tip_dokumenta")
    private String tipDokumenta;

    @SerializedName("vrsta_partnera")
    private String vrstaPartnera;

    @SerializedName("obavezan_potpis")
    private String obavezanPotpis;

    /**
     * A String despite the boolean-sounding name; getIsDefault returns the stored value unchanged,
     * so callers do any comparison.
     */
    @SerializedName("dflt")
    private String isDefault;

    /**
     * Stored as the raw string; nothing in this class splits or validates it.
     */
    @SerializedName("opcije_slanja")
    private String uploadOptions;

    @SerializedName("dflt_sif_partnera")
    private String dfltSifPartnera;

    @SerializedName("dflt_sif_lokacije")
    private String dfltSifLokacije;

    @SerializedName("dopust_upis_dat_dok")
    private String dopustUpisDatDok;

    @SerializedName("dopust_upis_dat_otpr")
    private String dopustUpisDatOtpr;

    @SerializedName("dok_vd_obavezan_partner")
    private String dokVdObavezanPartner;

    @SerializedName("upis_email")
    private String upisEmail;

    /**
     * Sets every field except id. All thirteen parameters are Strings assigned by position, so
     * swapping two arguments still compiles and silently stores values in the wrong fields.
     */
    public DocumentTypeDb(String sifVrste, String opis, String tipDokumenta, String vrstaPartnera, String obavezanPotpis,
                          String isDefault, String uploadOptions, String dfltSifPartnera, String dfltSifLokacije,
                          String dopustUpisDatDok, String dopustUpisDatOtpr, String dokVdObavezanPartner,
                          String upisEmail) {
        this.sifVrste = sifVrste;
        this.opis = opis;
        this.tipDokumenta = tipDokumenta;
        this.vrstaPartnera = vrstaPartnera;
        this.obavezanPotpis = obavezanPotpis;
        this.isDefault = isDefault;
        this.uploadOptions = uploadOptions;
        this.dfltSifPartnera = dfltSifPartnera;
        this.dfltSifLokacije = dfltSifLokacije;
        this.dopustUpisDatDok = dopustUpisDatDok;
        this.dopustUpisDatOtpr = dopustUpisDatOtpr;
        this.dokVdObavezanPartner = dokVdObavezanPartner;
        this.upisEmail = upisEmail;
    }

    public String getSifVrste() {
        return sifVrste;
    }

    public void setSifVrste(String sifVrste) {
        this.sifVrste = sifVrste;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getTipDokumenta() {
        return tipDokumenta;
    }

    public void setTipDokumenta(String tipDokumenta) {
        this.tipDokumenta = tipDokumenta;
    }

    public String getVrstaPartnera() {
        return vrstaPartnera;
    }

    public void setVrstaPartnera(String vrstaPartnera) {
        this.vrstaPartnera = vrstaPartnera;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getObavezanPotpis() {
        return obavezanPotpis;
    }

    public void setObavezanPotpis(String obavezanPotpis) {
        this.obavezanPotpis = obavezanPotpis;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getUploadOptions() {
        return uploadOptions;
    }

    public void setUploadOptions(String uploadOptions) {
        this.uploadOptions = uploadOptions;
    }

    public String getDfltSifPartnera() {
        return dfltSifPartnera;
    }

    public void setDfltSifPartnera(String dfltSifPartnera) {
        this.dfltSifPartnera = dfltSifPartnera;
    }

    public String getDfltSifLokacije() {
        return dfltSifLokacije;
    }

    public void setDfltSifLokacije(String dfltSifLokacije) {
        this.dfltSifLokacije = dfltSifLokacije;
    }

    public String getDopustUpisDatDok() {
        return dopustUpisDatDok;
    }

    public void setDopustUpisDatDok(String dopustUpisDatDok) {
        this.dopustUpisDatDok = dopustUpisDatDok;
    }

    public String getDopustUpisDatOtpr() {
        return dopustUpisDatOtpr;
    }

    public void setDopustUpisDatOtpr(String dopustUpisDatOtpr) {
        this.dopustUpisDatOtpr = dopustUpisDatOtpr;
    }

    public String getDokVdObavezanPartner() {
        return dokVdObavezanPartner;
    }

    public void setDokVdObavezanPartner(String dokVdObavezanPartner) {
        this.dokVdObavezanPartner = dokVdObavezanPartner;
    }

    public String getUpisEmail() {
        return upisEmail;
    }

    public void setUpisEmail(String upisEmail) {
        this.upisEmail = upisEmail;
    }

    /**
     * Plain concatenation, so null fields appear as the text "null": a sifVrste of "X1" with a
     * null opis gives "X1 - null".
     */
    @Override
    public String toString() {
        return sifVrste + " - " + opis;
    }
}
