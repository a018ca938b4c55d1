/*
 * Holds one article as read from or written to JSON through Gson, with each field bound to a fixed
 * JSON key by its annotation. Scalar values sit in plain fields, while the ean_kodovi,
 * zamjenski_artikli and vagani_artikli keys carry nested arrays; the latter two reuse database
 * entity classes directly, so their JSON shape follows those entities. The unit quantities and the
 * pallet count are primitive doubles, while the later numeric fields are boxed Doubles, which
 * changes what callers see for a missing key. The getters and setters only read and write the
 * fields, with no checks or conversion.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;

import java.util.List;

/**
 * Declares no constructor, so Gson can use the implicit no-argument one, and every field keeps its
 * Java default until a matching key is read.
 */
public class FullArticleRestResource {

    /**
     * For most fields the Java name and the JSON key differ, so renaming a field leaves the JSON
     * unchanged, while editing an annotation value changes which key is read and written.
     */
    @SerializedName("ident_sifra")
    private String identSifra;

    @SerializedName("opis")
    private String naziv;

    @SerializedName("kratki_opis")
    private String kratkiNaziv;

    @SerializedName("sif_jed_mj")
    private String osnovnaJMJ;

    @SerializedName("kat_art")
    private String kategorija;

    @SerializedName("tip_art")
    private String tipArtikla;

    /**
     * Each unit code pairs with the double after it: gr_sif_jed_mj with kol_art_u_jmj_gr, then the
     * _reg pair, then the _tr pair.
     */
    @SerializedName("gr_sif_jed_mj")
    private String grSifJedMj;

    /**
     * A primitive double: when the key is absent or null in the JSON, Gson leaves it at 0.0, so
     * callers cannot tell a missing value from a real zero.
     */
    @SerializedName("kol_art_u_jmj_gr")
    private double kolArtUJmjGr;

    @SerializedName("sif_jed_mj_reg")
    private String sifJedMjReg;

    @SerializedName("kol_art_u_jmj_reg")
    private double kolArtUJmjReg;

    @SerializedName("sif_jed_mj_tr")      // transportna jedinica mjere
    private String sifJedMjTr;

    @SerializedName("kol_art_u_jmj_tr")
    private double kolArtUJmjTr;

    /**
     * Also a primitive double, with the same 0.0 result for an absent or null key.
     */
    @SerializedName("broj_na_paleti")
    private double brojNaPaleti;

    /**
     * Each element of the nested JSON array becomes an ArticleCodeRestResource; the list stays
     * null, not empty, when the key is absent.
     */
    @SerializedName("ean_kodovi")
    private List<ArticleCodeRestResource> articleCodeList;

    /**
     * These two lists hold database entity types, so Gson maps their elements with the entities'
     * own fields and annotations, and any change to those entities changes this payload too.
     */
    @SerializedName("zamjenski_artikli")
    private List<SubstituteArticleDb> substituteArticlesList;

    @SerializedName("vagani_artikli")
    private List<ArticleForScaleDb> articleForScaleList;

    /**
     * From here on the numbers are boxed Double, so a missing or null key leaves the field null;
     * for example, getKolicina() on JSON without kolicina returns null rather than 0.0, and
     * unboxing it into double arithmetic throws NullPointerException.
     */
    @SerializedName("kolicina")
    private Double kolicina;

    @SerializedName("kol_slobodna")
    private Double kolSlobodna;

    @SerializedName("cijena")
    private Double cijena;

    @SerializedName("skladisne_lokacije")
    private String skladisneLokacije;

    @SerializedName("sifra_za_narucivanje")
    private String sifraZaNarucivanje;

    @SerializedName("kolicina_tara_paketa")
    private Double kolTaraPaketa;

    @SerializedName("vp_cijena")
    private Double vpCijena;

    @SerializedName("mp_cijena")
    private Double mpCijena;

    @SerializedName("mp_cijena_s_pn")
    private Double mpCijenaSPN;

    /**
     * Plain text passed through unchanged, null when alert_poruka is absent.
     */
    @SerializedName("alert_poruka")
    private String alertMessage;

    /**
     * The label and its value arrive under two separate keys, and nothing here ties them together,
     * so either may be set without the other.
     */
    @SerializedName("custom_mpc1_labela")
    private String customCijenaLabel;

    @SerializedName("custom_mpc1")
    private Double customCijena;



    public String getIdentSifra() {
        return identSifra;
    }

    public void setIdentSifra(String identSifra) {
        this.identSifra = identSifra;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public String getKratkiNaziv() {
        return kratkiNaziv;
    }

    public void setKratkiNaziv(String kratkiNaziv) {
        this.kratkiNaziv = kratkiNaziv;
    }

    public String getOsnovnaJMJ() {
        return osnovnaJMJ;
    }

    public void setOsnovnaJMJ(String osnovnaJMJ) {
        this.osnovnaJMJ = osnovnaJMJ;
    }

    public String getKategorija() {
        return kategorija;
    }

    public void setKategorija(String kategorija) {
        this.kategorija = kategorija;
    }

    public String getTipArtikla() {
        return tipArtikla;
    }

    public void setTipArtikla(String tipArtikla) {
        this.tipArtikla = tipArtikla;
    }

    public String getGrSifJedMj() {
        return grSifJedMj;
    }

    public void setGrSifJedMj(String grSifJedMj) {
        this.grSifJedMj = grSifJedMj;
    }

    /**
     * Returns the primitive value, which is 0.0 whenever the JSON lacked kol_art_u_jmj_gr.
     */
    public double getKolArtUJmjGr() {
        return kolArtUJmjGr;
    }

    public void setKolArtUJmjGr(double kolArtUJmjGr) {
        this.kolArtUJmjGr = kolArtUJmjGr;
    }

    public String getSifJedMjReg() {
        return sifJedMjReg;
    }

    public void setSifJedMjReg(String sifJedMjReg) {
        this.sifJedMjReg = sifJedMjReg;
    }

    public double getKolArtUJmjReg() {
        return kolArtUJmjReg;
    }

    public void setKolArtUJmjReg(double kolArtUJmjReg) {
        this.kolArtUJmjReg = kolArtUJmjReg;
    }

    public String getSifJedMjTr() {
        return sifJedMjTr;
    }

    public void setSifJedMjTr(String sifJedMjTr) {
        this.sifJedMjTr = sifJedMjTr;
    }

    public double getKolArtUJmjTr() {
        return kolArtUJmjTr;
    }

    public void setKolArtUJmjTr(double kolArtUJmjTr) {
        this.kolArtUJmjTr = kolArtUJmjTr;
    }

    public double getBrojNaPaleti() {
        return brojNaPaleti;
    }

    public void setBrojNaPaleti(double brojNaPaleti) {
        this.brojNaPaleti = brojNaPaleti;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<ArticleCodeRestResource> getArticleCodeList() {
        return articleCodeList;
    }

    public void setArticleCodeList(List<ArticleCodeRestResource> articleCodeList) {
        this.articleCodeList = articleCodeList;
    }

    public List<SubstituteArticleDb> getSubstituteArticlesList() {
        return substituteArticlesList;
    }

    public void setSubstituteArticlesList(List<SubstituteArticleDb> substituteArticlesList) {
        this.substituteArticlesList = substituteArticlesList;
    }

    public List<ArticleForScaleDb> getArticleForScaleList() {
        return articleForScaleList;
    }

    public void setArticleForScaleList(List<ArticleForScaleDb> articleForScaleList) {
        this.articleForScaleList = articleForScaleList;
    }

    /**
     * May return null; check before unboxing.
     */
    public Double getKolicina() {
        return kolicina;
    }

    public void setKolicina(Double kolicina) {
        this.kolicina = kolicina;
    }

    public Double getKolSlobodna() {
        return kolSlobodna;
    }

    public void setKolSlobodna(Double kolSlobodna) {
        this.kolSlobodna = kolSlobodna;
    }

    public Double getCijena() {
        return cijena;
    }

    public void setCijena(Double cijena) {
        this.cijena = cijena;
    }

    public String getSkladisneLokacije() {
        return skladisneLokacije;
    }

    public void setSkladisneLokacije(String skladisneLokacije) {
        this.skladisneLokacije = skladisneLokacije;
    }

    public String getSifraZaNarucivanje() {
        return sifraZaNarucivanje;
    }

    public void setSifraZaNarucivanje(String sifraZaNarucivanje) {
        this.sifraZaNarucivanje = sifraZaNarucivanje;
    }

    public Double getKolTaraPaketa() {
        return kolTaraPaketa;
    }

    public void setKolTaraPaketa(Double kolTaraPaketa) {
        this.kolTaraPaketa = kolTaraPaketa;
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

    public Double getMpCijenaSPN() {
        return mpCijenaSPN;
    }

    public void setMpCijenaSPN(Double mpCijenaSPN) {
        this.mpCijenaSPN = mpCijenaSPN;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getCustomCijenaLabel() {
        return customCijenaLabel;
    }

    public void setCustomCijenaLabel(String customCijenaLabel) {
        this.customCijenaLabel = customCijenaLabel;
    }

    public Double getCustomCijena() {
        return customCijena;
    }

    public void setCustomCijena(Double customCijena) {
        this.customCijena = customCijena;
    }
}
