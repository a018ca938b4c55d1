/*
 * Turns a stored ScanListInsetDb row into a JSON-ready form. The constructor copies each field and
 * converts the raw attachment bytes into Base64 text through getBase64String, which setPrilog also
 * uses. Fields without an annotation keep their own names as JSON keys.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;

import java.util.Date;

public class ScanListInsetResource {

    @SerializedName("id")
    private Integer id;

    @SerializedName("id_rt_zag")
    private Integer idListe;

    /**
     * rbr, prilog and komentar carry no annotation, so Gson writes them under exactly those names.
     */
    private Integer rbr;

    private String prilog; // Base64 encoded attachment

    @SerializedName("tip_priloga")
    private String tipPriloga;

    private String komentar;

    @SerializedName("korisnik_promjene")
    private String korisnik;

    @SerializedName("vrijeme_promjene")
    private Date vrijeme;


    /**
     * Instances can only be built from a ScanListInsetDb; passing null throws NullPointerException
     * at the first getter call.
     */
    public ScanListInsetResource(ScanListInsetDb scanListInsetDb) {
        this.id = scanListInsetDb.getId();
        this.idListe = scanListInsetDb.getIdListe();
        this.rbr = scanListInsetDb.getRbr();
        this.prilog = getBase64String(scanListInsetDb.getPrilog());
        this.tipPriloga = scanListInsetDb.getTipPriloga();
        this.komentar = scanListInsetDb.getKomentar();
        this.korisnik = scanListInsetDb.getKorisnik();
        this.vrijeme = scanListInsetDb.getVrijeme();
    }

    /**
     * NO_WRAP keeps the output on one line with no newline inside the JSON string; the three bytes
     * 1, 2, 3 become the four characters AQID. Null input returns null, and with Gson's default
     * settings a null field is left out of the output.
     */
    private String getBase64String(byte[] prilog) {
        if (prilog != null) {
            return Base64.encodeToString(prilog, Base64.NO_WRAP);
        }
        return null;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdListe() {
        return idListe;
    }

    public void setIdListe(Integer idListe) {
        this.idListe = idListe;
    }

    public Integer getRbr() {
        return rbr;
    }

    public void setRbr(Integer rbr) {
        this.rbr = rbr;
    }

    public String getPrilog() {
        return prilog;
    }

    /**
     * Takes raw bytes while getPrilog returns the encoded String, so a value read with getPrilog
     * must be decoded before it is passed back here.
     */
    public void setPrilog(byte[] prilog) {
        this.prilog = getBase64String(prilog);
    }

    public String getTipPriloga() {
        return tipPriloga;
    }

    public void setTipPriloga(String tipPriloga) {
        this.tipPriloga = tipPriloga;
    }

    public String getKomentar() {
        return komentar;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public String getKorisnik() {
        return korisnik;
    }

    public void setKorisnik(String korisnik) {
        this.korisnik = korisnik;
    }

    public Date getVrijeme() {
        return vrijeme;
    }

    public void setVrijeme(Date vrijeme) {
        this.vrijeme = vrijeme;
    }

}
