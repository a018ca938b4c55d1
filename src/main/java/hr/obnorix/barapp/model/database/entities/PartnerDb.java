/*
 * Holds one partner record as a Gson-mapped object. Annotated fields use the JSON key named in
 * their @SerializedName, and the rest use the key Gson derives from the field name. Two lists nest
 * PartnerLocationDb and PartnerDocumentTypeDb objects under "partneri_lokacije" and
 * "partneri_vrste_dok", so one JSON object can carry a partner together with its child rows. The
 * constructor fills only the scalar fields; id and both lists stay null until their setters or
 * Gson fill them. Accessors pass values and references through without checks.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PartnerDb {

    /**
     * Not annotated and not a constructor argument, so a constructed object has null here until
     * setId runs; Gson maps it under the key derived from the name.
     */
    private Integer id;

    /**
     * The child entities keep their own sifPartnera with no annotation, so they map it under a
     * different JSON key than the "sif_partnera" used here.
     */
    @SerializedName("sif_partnera")
    private String sifPartnera;

    @SerializedName("opis")
    private String opis;

    @SerializedName("vrsta_partnera")
    private String vrstaPartnera;

    @SerializedName("adresa")
    private String adresa;

    /**
     * A boxed Integer while the other codes are Strings: a missing or null JSON value leaves it
     * null, and a value that is not a whole number makes Gson fail the parse.
     */
    @SerializedName("sif_poste")
    private Integer sifPoste;

    /**
     * The field name and the JSON key differ, so renaming the field leaves the JSON unchanged but
     * editing the annotation changes it; the same holds for opisSifDrzave and email.
     */
    @SerializedName("o_sif_poste")
    private String opisSifPoste;

    @SerializedName("sif_drzave")
    private String sifDrzave;

    @SerializedName("o_sif_drzave")
    private String opisSifDrzave;

    @SerializedName("oib")
    private String oib;

    @SerializedName("gln")
    private String gln;

    @SerializedName("e_mail")
    private String email;

    @SerializedName("telefon")
    private String telefon;

    @SerializedName("puni_naziv")
    private String puniNaziv;

    @SerializedName("odgovorna_osoba")
    private String odgovornaOsoba;

    @SerializedName("obavezan_cjenik")
    private String obavezanCjenik;

    @SerializedName("obavezna_lokacija")
    private String obaveznaLokacija;

    private Date vrijemeZadnjeSink;

    /**
     * Not set by the constructor; it stays null until setPartnerLocationList runs or Gson reads
     * the "partneri_lokacije" array, and the setter keeps the caller's list reference.
     */
    @SerializedName("partneri_lokacije")
    private List<PartnerLocationDb> partnerLocationList;

    @SerializedName("partneri_vrste_dok")
    private List<PartnerDocumentTypeDb> partnerDocumentTypeList;

    /**
     * Seventeen positional arguments, many of them adjacent Strings, so swapped arguments still
     * compile; id and the two lists are left untouched.
     */
    public PartnerDb(String sifPartnera, String opis, String vrstaPartnera, String adresa, Integer sifPoste, String opisSifPoste, String sifDrzave, String opisSifDrzave,
                     String oib, String gln, String email, String telefon, String puniNaziv, String odgovornaOsoba, String obavezanCjenik, String obaveznaLokacija, Date vrijemeZadnjeSink) {
        this.sifPartnera       = sifPartnera;
        this.opis              = opis;
        this.vrstaPartnera     = vrstaPartnera;
        this.adresa            = adresa;
        this.sifPoste          = sifPoste;
        this.opisSifPoste      = opisSifPoste;
        this.sifDrzave         = sifDrzave;
        this.opisSifDrzave     = opisSifDrzave;
        this.oib               = oib;
        this.gln               = gln;
        this.email             = email;
        this.telefon           = telefon;
        this.puniNaziv         = puniNaziv;
        this.odgovornaOsoba    = odgovornaOsoba;
        this.obavezanCjenik    = obavezanCjenik;
        this.obaveznaLokacija  = obaveznaLokacija;
        this.vrijemeZadnjeSink = vrijemeZadnjeSink;
    }

    public String getSifPartnera() {
        return sifPartnera;
    }

    public void setSifPartnera(String sifPartnera) {
        this.sifPartnera = sifPartnera;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getVrstaPartnera() {
        return vrstaPartnera;
    }

    public void setVrstaPartnera(String vrstaPartnera) {
        this.vrstaPartnera = vrstaPartnera;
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

    public String getOib() {
        return oib;
    }

    public void setOib(String oib) {
        this.oib = oib;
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

    public String getPuniNaziv() {
        return puniNaziv;
    }

    public void setPuniNaziv(String puniNaziv) {
        this.puniNaziv = puniNaziv;
    }

    public String getOdgovornaOsoba() {
        return odgovornaOsoba;
    }

    public void setOdgovornaOsoba(String odgovornaOsoba) {
        this.odgovornaOsoba = odgovornaOsoba;
    }

    public String getObavezanCjenik() {
        return obavezanCjenik;
    }

    public void setObavezanCjenik(String obavezanCjenik) {
        this.obavezanCjenik = obavezanCjenik;
    }

    public String getObaveznaLokacija() {
        return obaveznaLokacija;
    }

    public void setObaveznaLokacija(String obaveznaLokacija) {
        this.obaveznaLokacija = obaveznaLokacija;
    }

    public Date getVrijemeZadnjeSink() {
        return vrijemeZadnjeSink;
    }

    public void setVrijemeZadnjeSink(Date vrijemeZadnjeSink) {
        this.vrijemeZadnjeSink = vrijemeZadnjeSink;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, possibly null, so callers that add rows change this
     * partner's list directly.
     */
    public List<PartnerLocationDb> getPartnerLocationList() {
        return partnerLocationList;
    }

    public void setPartnerLocationList(List<PartnerLocationDb> partnerLocationList) {
        this.partnerLocationList = partnerLocationList;
    }

    public List<PartnerDocumentTypeDb> getPartnerDocumentTypeList() {
        return partnerDocumentTypeList;
    }

    public void setPartnerDocumentTypeList(List<PartnerDocumentTypeDb> partnerDocumentTypeList) {
        this.partnerDocumentTypeList = partnerDocumentTypeList;
    }
}
