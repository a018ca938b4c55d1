/*
 * Holds the header row of a scan list as a Gson-mapped object with mostly String fields. Fields
 * with @SerializedName map to the quoted JSON keys, often under a different Java name, and the
 * rest map under keys Gson derives from the field names. The constructor fills most fields from
 * its twenty-two arguments, but it fixes obradeno to "NE" and leaves id, documentDate and
 * documentDeliveryDate null until their setters run. Accessors pass values through unchanged.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScanListHeadDb {
    /**
     * Not set by the constructor, so it stays null until setId runs; it is unannotated, so its
     * JSON key is derived from the name.
     */
    private Integer id;

    /**
     * The Java name and the JSON key "lista" differ, so a search for one will not find the other;
     * the same applies to regal, user, obradeno and actionCode.
     */
    @SerializedName("lista")
    private String naziv;

    private String ps;

    private String mt;

    @SerializedName("br_regala")
    private String regal;

    @SerializedName("app_dokumenta")
    private String appDokumenta;

    @SerializedName("tip_dokumenta")
    private String tipDokumenta;

    @SerializedName("id_dokumenta")
    private Integer idDokumenta;

    /**
     * The JSON key is spelled "obradjeno" while the field is obradeno; a constructed object starts
     * with "NE" here whatever arguments are passed, and setObradeno is the only accessor that
     * changes it.
     */
    @SerializedName("obradjeno")
    private String obradeno;

    private String komentar;

    @SerializedName("korisnik_kreiranja")
    private String user;

    /**
     * An unannotated Date that the constructor sets, separate from documentDate and
     * documentDeliveryDate, which the constructor does not take.
     */
    private Date vrijeme;

    @SerializedName("sifra_akcije")
    private String actionCode;

    @SerializedName("zavrsna_obrada")
    private String zavrsnaObrada;

    @SerializedName("tiskanje")
    private String tiskanje;

    /**
     * Every field from here to the end is unannotated, so these fields map under keys derived from
     * their names, and renaming any of them changes the JSON they read and write.
     */
    private String sifVrste;

    private String sifPartnera;

    private String sifLokacije;

    private String upisEmail;

    private String obavezanPotpis;

    private String sifNacPla;

    private Integer idEcrTransakcije;

    private String brOrigDok;

    /**
     * An Integer rather than a String, so Gson needs a numeric JSON value here and leaves the
     * field null when the key is absent.
     */
    private Integer scanListHeadType;

    /**
     * Both dates are outside the constructor and stay null until setDocumentDate or
     * setDocumentDeliveryDate runs or Gson supplies them.
     */
    private Date documentDate;

    private Date documentDeliveryDate;

    /**
     * The arguments follow the field declaration order but skip id, obradeno and the two document
     * dates; most are adjacent Strings, so a misplaced argument still compiles.
     */
    public ScanListHeadDb(String naziv, String ps, String mt, String regal, String appDokumenta, String tipDokumenta,
                          Integer idDokumenta, String komentar, String user, Date vrijeme, String actionCode, String zavrsnaObrada, String tiskanje,
                          String sifVrste, String sifPartnera, String sifLokacije, String upisEmail, String obavezanPotpis, String sifNacPla,
                          Integer idEcrTransakcije, String brOrigDok, Integer scanListHeadType) {
        this.naziv = naziv;
        this.ps = ps;
        this.mt = mt;
        this.regal = regal;
        this.appDokumenta = appDokumenta;
        this.tipDokumenta = tipDokumenta;
        this.idDokumenta = idDokumenta;
        // Fixed here rather than taken as an argument, so every constructed header starts with
        // "NE" regardless of input.
        this.obradeno = "NE";
        this.komentar = komentar;
        this.user = user;
        this.vrijeme = vrijeme;
        this.actionCode = actionCode;
        this.zavrsnaObrada = zavrsnaObrada;
        this.tiskanje = tiskanje;
        this.sifVrste = sifVrste;
        this.sifPartnera = sifPartnera;
        this.sifLokacije = sifLokacije;
        this.upisEmail = upisEmail;
        this.obavezanPotpis = obavezanPotpis;
        this.sifNacPla = sifNacPla;
        this.idEcrTransakcije = idEcrTransakcije;
        this.brOrigDok = brOrigDok;
        this.scanListHeadType = scanListHeadType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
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

    public String getRegal() {
        return regal;
    }

    public void setRegal(String regal) {
        this.regal = regal;
    }

    public String getAppDokumenta() {
        return appDokumenta;
    }

    public void setAppDokumenta(String appDokumenta) {
        this.appDokumenta = appDokumenta;
    }

    public String getTipDokumenta() {
        return tipDokumenta;
    }

    public void setTipDokumenta(String tipDokumenta) {
        this.tipDokumenta = tipDokumenta;
    }

    public Integer getIdDokumenta() {
        return idDokumenta;
    }

    public void setIdDokumenta(Integer idDokumenta) {
        this.idDokumenta = idDokumenta;
    }

    public String getObradeno() {
        return obradeno;
    }

    public void setObradeno(String obradeno) {
        this.obradeno = obradeno;
    }

    public String getKomentar() {
        return komentar;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Date getVrijeme() {
        return vrijeme;
    }

    public void setVrijeme(Date vrijeme) {
        this.vrijeme = vrijeme;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getZavrsnaObrada() {
        return zavrsnaObrada;
    }

    public void setZavrsnaObrada(String zavrsnaObrada) {
        this.zavrsnaObrada = zavrsnaObrada;
    }

    public String getTiskanje() {
        return tiskanje;
    }

    public void setTiskanje(String tiskanje) {
        this.tiskanje = tiskanje;
    }

    public String getSifVrste() {
        return sifVrste;
    }

    public void setSifVrste(String sifVrste) {
        this.sifVrste = sifVrste;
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

    public String getSifNacPla() {
        return sifNacPla;
    }

    public void setSifNacPla(String sifNacPla) {
        this.sifNacPla = sifNacPla;
    }

    public Integer getIdEcrTransakcije() {
        return idEcrTransakcije;
    }

    public void setIdEcrTransakcije(Integer idEcrTransakcije) {
        this.idEcrTransakcije = idEcrTransakcije;
    }

    public String getBrOrigDok() {
        return brOrigDok;
    }

    public void setBrOrigDok(String brOrigDok) {
        this.brOrigDok = brOrigDok;
    }

    public String getObavezanPotpis() {
        return obavezanPotpis;
    }

    public void setObavezanPotpis(String obavezanPotpis) {
        this.obavezanPotpis = obavezanPotpis;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    public Date getDocumentDeliveryDate() {
        return documentDeliveryDate;
    }

    public void setDocumentDeliveryDate(Date documentDeliveryDate) {
        this.documentDeliveryDate = documentDeliveryDate;
    }

    public String getUpisEmail() {
        return upisEmail;
    }

    public void setUpisEmail(String upisEmail) {
        this.upisEmail = upisEmail;
    }

    public Integer getScanListHeadType() {
        return scanListHeadType;
    }

    public void setScanListHeadType(Integer scanListHeadType) {
        this.scanListHeadType = scanListHeadType;
    }
}
