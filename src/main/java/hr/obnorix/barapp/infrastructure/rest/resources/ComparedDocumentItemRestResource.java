/*
 * Gson holder for one compared document item: identifiers, codes, unit, the two quantities being
 * compared, a compliance level and comment, plus stock display fields. Boxed fields stay null when
 * their key is absent, while the int fields fall back to 0. Only the last two fields lack @Expose,
 * so a Gson instance that keeps exposed fields only never reads or writes them.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComparedDocumentItemRestResource {
    @Expose
    @SerializedName("ean_kod")
    private String eanKod;

    /**
     * Primitive int, so an absent "local_id_rt_stavke" becomes 0.
     */
    @Expose
    @SerializedName("local_id_rt_stavke")
    private int localIdStavke;

    /**
     * Boxed, so an absent "id_stavke" stays null, unlike the local id above.
     */
    @Expose
    @SerializedName("id_stavke")
    private Integer idStavke;

    /**
     * The field naziv is bound to the key "o_ident_sifra", not to a key spelled like its name.
     */
    @Expose
    @SerializedName("o_ident_sifra")
    private String naziv;

    @Expose
    @SerializedName("ident_sifra")
    private String identSifra;

    @Expose
    @SerializedName("sif_jed_mj")
    private String osnovnaJMJ;

    @Expose
    @SerializedName("rbr_stavke")
    private Integer rbrStavke;

    /**
     * Boxed Double, so null marks an absent quantity, distinct from 0.0.
     */
    @Expose
    @SerializedName("kolicina_rt")
    private Double kolicinaRt;

    @Expose
    @SerializedName("kolicina_dok")
    private Double kolicinaDok;

    /**
     * Primitive int, so an absent or null "razina_sukladnosti" reads as level 0.
     */
    @Expose
    @SerializedName("razina_sukladnosti")
    private int razinaSukladnosti;

    @Expose
    @SerializedName("komentar_sukladnosti")
    private String komentarSukladnosti;

    /**
     * Kept as the raw String from the JSON, with no conversion to boolean.
     */
    @SerializedName("prikazati_kolicinu_zalihe")
    private String showStock;

    @SerializedName("kolicina_zalihe")
    private Double stock;

    public String getIdentSifra() {
        return identSifra;
    }

    public void setIdentSifra(String identSifra) {
        this.identSifra = identSifra;
    }

    public String getEanKod() {
        return eanKod;
    }

    public void setEanKod(String eanKod) {
        this.eanKod = eanKod;
    }

    public Integer getIdStavke() {
        return idStavke;
    }

    public void setIdStavke(Integer idStavke) {
        this.idStavke = idStavke;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public String getOsnovnaJMJ() {
        return osnovnaJMJ;
    }

    public void setOsnovnaJMJ(String osnovnaJMJ) {
        this.osnovnaJMJ = osnovnaJMJ;
    }

    public Integer getRbrStavke() {
        return rbrStavke;
    }

    public void setRbrStavke(Integer rbrStavke) {
        this.rbrStavke = rbrStavke;
    }

    public Double getKolicinaRt() {
        return kolicinaRt;
    }

    public void setKolicinaRt(Double kolicinaRt) {
        this.kolicinaRt = kolicinaRt;
    }

    public int getRazinaSukladnosti() {
        return razinaSukladnosti;
    }

    public void setRazinaSukladnosti(int razinaSukladnosti) {
        this.razinaSukladnosti = razinaSukladnosti;
    }

    public Double getKolicinaDok() {
        return kolicinaDok;
    }

    public void setKolicinaDok(Double kolicinaDok) {
        this.kolicinaDok = kolicinaDok;
    }

    public String getKomentarSukladnosti() {
        return komentarSukladnosti;
    }

    public void setKomentarSukladnosti(String komentarSukladnosti) {
        this.komentarSukladnosti = komentarSukladnosti;
    }

    public int getLocalIdStavke() {
        return localIdStavke;
    }

    public void setLocalIdStavke(int localIdStavke) {
        this.localIdStavke = localIdStavke;
    }

    public String getShowStock() {
        return showStock;
    }

    public void setShowStock(String showStock) {
        this.showStock = showStock;
    }

    public Double getStock() {
        return stock;
    }

    public void setStock(Double stock) {
        this.stock = stock;
    }
}
