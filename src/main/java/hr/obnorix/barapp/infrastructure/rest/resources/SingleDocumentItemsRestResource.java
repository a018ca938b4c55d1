/*
 * Assembles one document for Gson to write as JSON. It combines header values, from deviceId
 * through brOrigDok, with the list of ScanListItemResource lines sent under "stavke". Everything
 * is set through the single constructor, and the getters and setters only read and replace fields.
 * Each line's own formatting, such as trimmed quantities, is already done when its
 * ScanListItemResource is built, so this class only nests the lines.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleDocumentItemsRestResource {

    /**
     * deviceId and idEcrTransakcije are Integer and may be null, whereas sifAkcije is a primitive
     * int and always holds a number, 0 when unset.
     */
    @SerializedName("id_uredjaja")
    private Integer deviceId;
    @SerializedName("lista")
    private String naziv;
    private String ps;
    private String mt;
    /**
     * The JSON key is "obradjeno" although the field is spelled obradeno, because the annotation,
     * not the field name, decides the key.
     */
    @SerializedName("obradjeno")
    private String obradeno;
    private String komentar;
    @SerializedName("br_regala")
    private String brRegal;
    @SerializedName("zavrsna_obrada")
    private String zavrsnaObrada;
    @SerializedName("sifra_akcije")
    private int sifAkcije;
    @SerializedName("sif_vrste")
    private String sifVrste;
    @SerializedName("tiskanje")
    private String tiskanje;
    @SerializedName("sif_partnera")
    private String sifPartnera;
    @SerializedName("sif_lokacije")
    private String sifLokacije;
    @SerializedName("sif_nac_pla")
    private String sifNacPla;
    /**
     * The key is "id_ect_transakcije" while the field is idEcrTransakcije, so renaming the field
     * alone leaves the JSON key unchanged.
     */
    @SerializedName("id_ect_transakcije")
    private Integer idEcrTransakcije;
    @SerializedName("br_orig_dok")
    private String brOrigDok;
    /**
     * Holds the caller's list reference itself, so lines added to or removed from that list before
     * serialization appear in the output.
     */
    @SerializedName("stavke")
    private List<ScanListItemResource> scanListItems;

    /**
     * Arguments are positional and many neighbouring ones are Strings. Swapping two of them, such
     * as ps and mt or sifPartnera and sifLokacije, still compiles but sends each value under the
     * other key, so callers must keep this exact order. No argument is checked, and null strings
     * or a null list are stored as is.
     */
    public SingleDocumentItemsRestResource(Integer deviceId, String naziv, String ps, String mt, String obradeno, String komentar, String brRegal,
                                           String zavrsnaObrada, int sifAkcije, String sifVrste, String tiskanje, String sifPartnera, String sifLokacije,
                                           String sifNacPla, Integer idEcrTransakcije, String brOrigDok, List<ScanListItemResource> scanListItems) {
        this.deviceId = deviceId;
        this.naziv = naziv;
        this.ps = ps;
        this.mt = mt;
        this.obradeno = obradeno;
        this.komentar = komentar;
        this.brRegal = brRegal;
        this.zavrsnaObrada = zavrsnaObrada;
        this.sifAkcije = sifAkcije;
        this.sifVrste = sifVrste;
        this.tiskanje = tiskanje;
        this.sifPartnera = sifPartnera;
        this.sifLokacije = sifLokacije;
        this.sifNacPla = sifNacPla;
        this.idEcrTransakcije = idEcrTransakcije;
        this.brOrigDok = brOrigDok;
        this.scanListItems = scanListItems;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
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

    public String getBrRegal() {
        return brRegal;
    }

    public void setBrRegal(String brRegal) {
        this.brRegal = brRegal;
    }

    public String getZavrsnaObrada() {
        return zavrsnaObrada;
    }

    public void setZavrsnaObrada(String zavrsnaObrada) {
        this.zavrsnaObrada = zavrsnaObrada;
    }

    public int getSifAkcije() {
        return sifAkcije;
    }

    /**
     * Takes a primitive, so the action code cannot be set back to null.
     */
    public void setSifAkcije(int sifAkcije) {
        this.sifAkcije = sifAkcije;
    }

    public String getSifVrste() {
        return sifVrste;
    }

    public void setSifVrste(String sifVrste) {
        this.sifVrste = sifVrste;
    }

    public String getTiskanje() {
        return tiskanje;
    }

    public void setTiskanje(String tiskanje) {
        this.tiskanje = tiskanje;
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

    public List<ScanListItemResource> getScanListItems() {
        return scanListItems;
    }

    public void setScanListItems(List<ScanListItemResource> scanListItems) {
        // Replaces the whole item list, and this object no longer refers to the previous list.
        this.scanListItems = scanListItems;
    }
}
