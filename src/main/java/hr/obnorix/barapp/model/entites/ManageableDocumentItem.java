/*
 * Mutable data row for one document item with eighteen fields covering identifiers, codes,
 * quantities, lot data, dates, a comment and three prices. Every field is a reference type, so any
 * of them may be null. The constructor assigns all eighteen fields positionally, and getters and
 * setters then read or replace single fields without checks. Nothing here links the fields to each
 * other or validates them.
 */
package hr.obnorix.barapp.model.entites;

import java.util.Date;

public class ManageableDocumentItem {


    /**
     * id and idStavke are separate Integer fields; no relation between them is enforced here.
     */
    private Integer id;
    private Integer idListe;
    private String kod;
    /**
     * kolicina and identKolicina are Strings, not numbers, so nothing here parses or checks their
     * format; callers must convert them themselves.
     */
    private String kolicina;
    /**
     * Boxed Integer: unboxing a null rbr into an int throws NullPointerException.
     */
    private Integer rbr;
    private String identSifra;
    private String identKolicina;
    private String osnovnaJMJ;
    private String brojPaketa;
    private String lot;
    private String nazivArtikla;
    private Integer idStavke;
    /**
     * Both dates are stored by reference and returned as the same mutable Date instance, so a
     * caller that changes a returned Date also changes this item.
     */
    private Date datumProizvodnje;
    private Date datumIsteka;
    private String komentar;
    /**
     * The three prices are boxed Doubles that may be null; unboxing a null into double throws
     * NullPointerException.
     */
    private Double cijena;
    private Double vpCijena;
    private Double mpCijena;

    /**
     * Eighteen positional parameters, many sharing a type (ten Strings, three Doubles at the end),
     * so swapped arguments still compile; match the order against the field list when calling.
     * Nulls are accepted unchanged.
     */
    public ManageableDocumentItem(Integer id, Integer idListe, String kod, String kolicina, Integer rbr, String identSifra, String identKolicina, String osnovnaJMJ, String brojPaketa, String lot, String nazivArtikla, Integer idStavke, Date datumProizvodnje, Date datumIsteka, String komentar, Double cijena, Double vpCijena, Double mpCijena) {
        this.id = id;
        this.idListe = idListe;
        this.kod = kod;
        this.kolicina = kolicina;
        this.rbr = rbr;
        this.identSifra = identSifra;
        this.identKolicina = identKolicina;
        this.osnovnaJMJ = osnovnaJMJ;
        this.brojPaketa = brojPaketa;
        this.lot = lot;
        this.nazivArtikla = nazivArtikla;
        this.idStavke = idStavke;
        this.datumProizvodnje = datumProizvodnje;
        this.datumIsteka = datumIsteka;
        this.komentar = komentar;
        this.cijena = cijena;
        this.vpCijena = vpCijena;
        this.mpCijena = mpCijena;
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

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    /**
     * Returns the raw text exactly as it was stored, without trimming or normalising it.
     */
    public String getKolicina() {
        return kolicina;
    }

    public void setKolicina(String kolicina) {
        this.kolicina = kolicina;
    }

    public Integer getRbr() {
        return rbr;
    }

    public void setRbr(Integer rbr) {
        this.rbr = rbr;
    }

    public String getIdentSifra() {
        return identSifra;
    }

    public void setIdentSifra(String identSifra) {
        this.identSifra = identSifra;
    }

    public String getIdentKolicina() {
        return identKolicina;
    }

    public void setIdentKolicina(String identKolicina) {
        this.identKolicina = identKolicina;
    }

    public String getOsnovnaJMJ() {
        return osnovnaJMJ;
    }

    public void setOsnovnaJMJ(String osnovnaJMJ) {
        this.osnovnaJMJ = osnovnaJMJ;
    }

    public String getBrojPaketa() {
        return brojPaketa;
    }

    public void setBrojPaketa(String brojPaketa) {
        this.brojPaketa = brojPaketa;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getNazivArtikla() {
        return nazivArtikla;
    }

    public void setNazivArtikla(String nazivArtikla) {
        this.nazivArtikla = nazivArtikla;
    }

    public Integer getIdStavke() {
        return idStavke;
    }

    public void setIdStavke(Integer idStavke) {
        this.idStavke = idStavke;
    }

    public Date getDatumProizvodnje() {
        return datumProizvodnje;
    }

    public void setDatumProizvodnje(Date datumProizvodnje) {
        this.datumProizvodnje = datumProizvodnje;
    }

    /**
     * Hands out the stored instance itself rather than a defensive copy.
     */
    public Date getDatumIsteka() {
        return datumIsteka;
    }

    public void setDatumIsteka(Date datumIsteka) {
        this.datumIsteka = datumIsteka;
    }

    public String getKomentar() {
        return komentar;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    /**
     * May return null if the constructor or setter received null.
     */
    public Double getCijena() {
        return cijena;
    }

    public void setCijena(Double cijena) {
        this.cijena = cijena;
    }

    public Double getVpCijena() {
        return vpCijena;
    }

    public void setVpCijena(Double vpCijena) {
        this.vpCijena = vpCijena;
    }

    public Double getMpCijena() {
        return mpCijena;
    }

    public void setMpCijena(Double mpCijena) {
        this.mpCijena = mpCijena;
    }
}
