/*
 * Holds a user record read by Gson, with username and password bound to the JSON keys "korisnik"
 * and "lozinka" and the other fields mapped by annotation or by name. Every field except id is a
 * String stored exactly as received, with no checks in the constructor or setters.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

public class LoggedUserDb {

    /**
     * Not set by the constructor; it stays null until setId is called or Gson sees a JSON key
     * "id".
     */
    private Integer id;

    @SerializedName("korisnik")
    private String username;

    @SerializedName("lozinka")
    private String password;

    @SerializedName("o_korisnik")
    private String nazivKorisnika;

    /**
     * No annotation, so Gson binds it to the JSON key "oib" by field name.
     */
    private String oib;

    @SerializedName("sif_defaulta")
    private String sifDefaulta;

    @SerializedName("mail_adresa")
    private String mailAdresa;

    @SerializedName("bazni_korisnik")
    private String bazniKorisnik;

    /**
     * Sets every field except id from seven String arguments taken by position, so their order
     * must match the parameter list.
     */
    public LoggedUserDb(String username, String password, String nazivKorisnika, String oib, String sifDefaulta,
                        String mailAdresa, String bazniKorisnik) {
        this.username = username;
        this.password = password;
        this.nazivKorisnika = nazivKorisnika;
        this.oib = oib;
        this.sifDefaulta = sifDefaulta;
        this.mailAdresa = mailAdresa;
        this.bazniKorisnik = bazniKorisnik;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNazivKorisnika() {
        return nazivKorisnika;
    }

    public void setNazivKorisnika(String nazivKorisnika) {
        this.nazivKorisnika = nazivKorisnika;
    }

    public String getOib() {
        return oib;
    }

    public void setOib(String oib) {
        this.oib = oib;
    }

    public String getSifDefaulta() {
        return sifDefaulta;
    }

    public void setSifDefaulta(String sifDefaulta) {
        this.sifDefaulta = sifDefaulta;
    }

    public String getMailAdresa() {
        return mailAdresa;
    }

    public void setMailAdresa(String mailAdresa) {
        this.mailAdresa = mailAdresa;
    }

    public String getBazniKorisnik() {
        return bazniKorisnik;
    }

    public void setBazniKorisnik(String bazniKorisnik) {
        this.bazniKorisnik = bazniKorisnik;
    }
}
