/*
 * Models one article record with Gson: scalar fields come from snake_case JSON keys, and four
 * nested arrays hold its barcodes, substitute articles, stock rows and scale entries, each read
 * into its own entity class. The constructor fills only the scalar fields, so the id and all four
 * lists stay null until deserialization or the setters supply them. Getters hand back the stored
 * values unchanged, so nothing is computed or copied here.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleDb {

    /**
     * Null on objects built with the constructor; only a JSON "id" key or setArticleId sets it.
     */
    @SerializedName("id")
    private Integer articleId;

    @SerializedName("ident_sifra")
    private String identSifra;

    /**
     * The field name differs from its JSON key: naziv is read from "opis", and kratkiNaziv below
     * from "kratki_opis", so renaming the field keeps the mapping but changing the annotation
     * breaks it.
     */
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
     * Three unit code and quantity pairs follow, matched by suffix: grSifJedMj with kolArtUJmjGr,
     * sifJedMjReg with kolArtUJmjReg, sifJedMjTr with kolArtUJmjTr; the quantities are primitive
     * doubles, so they are never null and hold 0.0 when no value was given.
     */
    @SerializedName("gr_sif_jed_mj")
    private String grSifJedMj;

    @SerializedName("kol_art_u_jmj_gr")
    private double kolArtUJmjGr;

    @SerializedName("sif_jed_mj_reg")
    private String sifJedMjReg;

    @SerializedName("kol_art_u_jmj_reg")
    private double kolArtUJmjReg;

    @SerializedName("sif_jed_mj_tr")
    private String sifJedMjTr;

    @SerializedName("kol_art_u_jmj_tr")
    private double kolArtUJmjTr;

    @SerializedName("broj_na_paleti")
    private double brojNaPaleti;

    /**
     * Unlike the other quantities this one is a boxed Double, so it may be null and callers must
     * check it before unboxing it in arithmetic.
     */
    @SerializedName("kolicina_tara_paketa")
    private Double kolTaraPaketa;

    @SerializedName("alert_poruka")
    private String alertMessage;

    /**
     * These four lists are filled only by deserialization or by their setters; the constructor
     * never touches them, so a hand-built article has null lists, not empty ones.
     */
    @SerializedName("ean_kodovi")
    private List<ArticleCodeDb> articleCodeDbList;
    @SerializedName("zamjenski_artikli")
    private List<SubstituteArticleDb> substituteArticleList;
    @SerializedName("zalihe")
    private List<ArticleStockQuantityDb> articleStockQuantityList;
    @SerializedName("vagani_artikli")
    private List<ArticleForScaleDb> articleForScaleList;

    /**
     * Takes the fifteen scalar values in declaration order; arguments of the same type, String or
     * double, can be swapped without a compile error, so callers must match that order.
     */
    public ArticleDb(String identSifra, String naziv, String kratkiNaziv, String osnovnaJMJ, String kategorija, String tipArtikla,
                     String grSifJedMj, double kolArtUJmjGr, String sifJedMjReg, double kolArtUJmjReg, String sifJedMjTr,
                     double kolArtUJmjTr, double brojNaPaleti, Double kolTaraPaketa, String alertMessage) {
        this.identSifra = identSifra;
        this.naziv = naziv;
        this.kratkiNaziv = kratkiNaziv;
        this.osnovnaJMJ = osnovnaJMJ;
        this.kategorija = kategorija;
        this.tipArtikla = tipArtikla;
        this.grSifJedMj = grSifJedMj;
        this.kolArtUJmjGr = kolArtUJmjGr;
        this.sifJedMjReg = sifJedMjReg;
        this.kolArtUJmjReg = kolArtUJmjReg;
        this.sifJedMjTr = sifJedMjTr;
        this.kolArtUJmjTr = kolArtUJmjTr;
        this.brojNaPaleti = brojNaPaleti;
        this.kolTaraPaketa = kolTaraPaketa;
        this.alertMessage = alertMessage;
    }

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

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * article.
     */
    public List<ArticleCodeDb> getArticleCodeDbList() {
        return articleCodeDbList;
    }

    public void setArticleCodeDbList(List<ArticleCodeDb> articleCodeDbList) {
        this.articleCodeDbList = articleCodeDbList;
    }

    public List<SubstituteArticleDb> getSubstituteArticleList() {
        return substituteArticleList;
    }

    public void setSubstituteArticleList(List<SubstituteArticleDb> substituteArticleList) {
        this.substituteArticleList = substituteArticleList;
    }

    /**
     * Null until set; iterate only after a null check, since a constructed article never gets a
     * stock list of its own.
     */
    public List<ArticleStockQuantityDb> getArticleStockQuantityList() {
        return articleStockQuantityList;
    }

    public void setArticleStockQuantityList(List<ArticleStockQuantityDb> articleStockQuantityList) {
        this.articleStockQuantityList = articleStockQuantityList;
    }

    public List<ArticleForScaleDb> getArticleForScaleList() {
        return articleForScaleList;
    }

    public void setArticleForScaleList(List<ArticleForScaleDb> articleForScaleList) {
        this.articleForScaleList = articleForScaleList;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    /**
     * May return null, as kolTaraPaketa is the only nullable quantity in this class.
     */
    public Double getKolTaraPaketa() {
        return kolTaraPaketa;
    }

    public void setKolTaraPaketa(Double kolTaraPaketa) {
        this.kolTaraPaketa = kolTaraPaketa;
    }
}
