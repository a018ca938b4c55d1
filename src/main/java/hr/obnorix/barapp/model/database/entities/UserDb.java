/*
 * Holds one user row for local login, mapped from the users sync JSON through Gson SerializedName
 * keys where the JSON key differs from the field name. The constructor sets every field except id,
 * and only id has a setter, so a user row is otherwise read-only. The password field is checked
 * against a hash made with the algorithm the row names.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A user that may log in on this device, as delivered by the users sync. password holds the hash
 * made with algorithm, never the plain password.
 */
public class UserDb {

    /**
     * Not annotated and not set by the constructor; it stays null until setId.
     */
    private Integer id;

    @SerializedName("korisnik")
    private String username;

    @SerializedName("lozinka")
    private String password;

    /**
     * Unannotated fields such as this one map under Gson's naming policy, which by default is the
     * field name itself.
     */
    private String ime;

    private String prezime;

    private String opis;

    private String oib;

    @SerializedName("mail_adresa")
    private String mailAdresa;

    private String telefon;

    private String licenca;

    /**
     * Kept as the raw string from the sync, not turned into a boolean here.
     */
    @SerializedName("dopust_promjene_lozinke")
    private String changePasswordAllowed;

    /**
     * Names the hash algorithm used for password, so checking a typed password must hash it the
     * same way before comparing.
     */
    @SerializedName("algoritam")
    private String algorithm;

    /**
     * Eleven String parameters in a row: swapping two still compiles but silently stores values in
     * the wrong fields, so callers must follow this exact order.
     */
    public UserDb(String username, String password, String ime, String prezime, String opis, String oib,
                  String mailAdresa, String telefon, String licenca, String changePasswordAllowed, String algorithm) {
        this.username = username;
        this.password = password;
        this.ime = ime;
        this.prezime = prezime;
        this.opis = opis;
        this.oib = oib;
        this.mailAdresa = mailAdresa;
        this.telefon = telefon;
        this.licenca = licenca;
        this.changePasswordAllowed = changePasswordAllowed;
        this.algorithm = algorithm;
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

    public String getPassword() {
        return password;
    }

    public String getIme() {
        return ime;
    }

    public String getPrezime() {
        return prezime;
    }

    public String getOpis() {
        return opis;
    }

    public String getOib() {
        return oib;
    }

    public String getMailAdresa() {
        return mailAdresa;
    }

    public String getTelefon() {
        return telefon;
    }

    public String getLicenca() {
        return licenca;
    }

    public String getChangePasswordAllowed() {
        return changePasswordAllowed;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
