/*
 * Holds one scan list inset row: the byte array prilog with tipPriloga and a comment, the user and
 * time under "korisnik_promjene" and "vrijeme_promjene", and an Integer read from "id_rt_zag". The
 * constructor and setPrilog both copy the byte array as it comes in.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.ArrayUtils;

public class ScanListInsetDb {

    private Integer id;

    @SerializedName("id_rt_zag")
    private Integer idListe;

    private Integer rbr;

    private byte[] prilog;

    @SerializedName("tip_priloga")
    private String tipPriloga;

    private String komentar;

    @SerializedName("korisnik_promjene")
    private String korisnik;

    @SerializedName("vrijeme_promjene")
    private Date vrijeme;

    public ScanListInsetDb(Integer idListe, Integer rbr, byte[] prilog, String tipPriloga, String komentar, String korisnik, Date vrijeme) {
        this.idListe = idListe;
        this.rbr = rbr;
        // ArrayUtils.clone copies the array and returns null for a null argument, so later changes
        // to the caller's array do not reach this object; setPrilog does the same.
        this.prilog = ArrayUtils.clone(prilog);
        this.tipPriloga = tipPriloga;
        this.komentar = komentar;
        this.korisnik = korisnik;
        this.vrijeme = vrijeme;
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

    /**
     * Returns the stored array itself rather than a copy, so a caller's writes go straight into
     * this object's data.
     */
    public byte[] getPrilog() {
        return prilog;
    }

    public void setPrilog(byte[] prilog) {
        this.prilog = ArrayUtils.clone(prilog);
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
