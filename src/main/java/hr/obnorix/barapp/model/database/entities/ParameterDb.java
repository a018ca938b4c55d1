/*
 * Holds one parameter entry scoped by device, app, user and the ps, mt and punkt fields, carrying
 * a parameter name, its value and the tip, naziv and hint strings. Only idUredjaja and headerType
 * use @SerializedName; every other field binds to the JSON key of the same name. getStartMarker
 * derives a two-character marker from the parameter name by position alone.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class ParameterDb {

    /**
     * Not a constructor argument; it stays null until setId is called or Gson reads a JSON key
     * "id".
     */
    private Integer id;

    @SerializedName("id_uredjaja")
    private String idUredjaja;

    /**
     * Unannotated fields like this one are matched by Gson to JSON keys with identical names.
     */
    private String app;
    private String korisnik;
    private String ps;
    private String mt;

    private String punkt;
    private String parametar;
    private String vrijednost;
    private String tip;
    private String naziv;
    private String hint;

    /**
     * Bound to the JSON key "tip_zaglavlja"; stored as the raw string.
     */
    @SerializedName("tip_zaglavlja")
    private String headerType;

    /**
     * Sets every field except id from twelve String arguments taken by position, so swapping two
     * of them compiles without error.
     */
    public ParameterDb(String idUredjaja, String app, String korisnik, String ps, String mt, String punkt, String parametar, String vrijednost, String tip, String naziv, String hint, String headerType) {
        this.idUredjaja = idUredjaja;
        this.app = app;
        this.korisnik = korisnik;
        this.ps = ps;
        this.mt = mt;
        this.punkt = punkt;
        this.parametar = parametar;
        this.vrijednost = vrijednost;
        this.tip = tip;
        this.naziv = naziv;
        this.hint = hint;
        this.headerType = headerType;
    }

    // Two characters of the parameter name, ending just before its last character
    public String getStartMarker() {
        // With parametar "ABCDE", which has length 5, this takes substring(2, 4) and returns "CD".
        // The name must have at least three characters; a shorter one gives a negative begin index
        // and throws StringIndexOutOfBoundsException, and a null parametar throws
        // NullPointerException.
        String startMarker = getParametar().substring(getParametar().length()-3, getParametar().length()-1);
        return startMarker;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdUredjaja() {
        return idUredjaja;
    }

    public void setIdUredjaja(String idUredjaja) {
        this.idUredjaja = idUredjaja;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getKorisnik() {
        return korisnik;
    }

    public void setKorisnik(String korisnik) {
        this.korisnik = korisnik;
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

    public String getPunkt() {
        return punkt;
    }

    public void setPunkt(String punkt) {
        this.punkt = punkt;
    }

    public String getParametar() {
        return parametar;
    }

    public void setParametar(String parametar) {
        this.parametar = parametar;
    }

    public String getVrijednost() {
        return vrijednost;
    }

    public void setVrijednost(String vrijednost) {
        this.vrijednost = vrijednost;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHeaderType() {
        return headerType;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }
}
