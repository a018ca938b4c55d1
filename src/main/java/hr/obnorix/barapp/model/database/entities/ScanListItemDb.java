/*
 * Holds one scanned list item as a plain data object that Gson maps to and from JSON. Annotated
 * fields use their snake_case key, and the other fields use the Java field name under Gson's
 * default naming. The constructor fills every field except id, which is set later through setId.
 * The rest of the class is plain getters and setters, plus two derived checks: hasGrossTareNet,
 * which looks at package count and weights, and isTransportItemPalletDelivery, which turns a text
 * flag into a boolean.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScanListItemDb {

    /**
     * Not a constructor parameter, so it stays null until setId is called or Gson fills it. It has
     * no annotation, so the JSON key is "id".
     */
    private Integer id;

    /**
     * The list this item belongs to, read and written under the JSON key "id_rt_zag" and not under
     * the field name.
     */
    @SerializedName("id_rt_zag")
    private Integer idListe;
    @SerializedName("ean_kod")
    private String kod;
    private Double kolicina;
    private String osnovnaJMJ;
    private Integer rbr;
    @SerializedName("tip_upisa")
    private String tipUpisa;
    @SerializedName("tip_upisa_kolicine")
    private String tipUpisaKolicine;
    @SerializedName("ident_sifra")
    private String identSifra;
    @SerializedName("ident_kolicina")
    private Double identKolicina;
    /**
     * Package count: a null here makes hasGrossTareNet return false whatever the weight fields
     * hold.
     */
    @SerializedName("broj_paketa")
    private Double brojPaketa;
    private String lot;
    @SerializedName("naziv_artikla")
    private String nazivArtikla;
    @SerializedName("id_stavke")
    private Integer idStavke;
    @SerializedName("datum_proiz")
    private Date datumProizvodnje;
    @SerializedName("datum_isteka")
    private Date datumIsteka;
    private String komentar;
    @SerializedName("korisnik_promjene")
    private String user;       // korisnik promjene, odnosno zapisa u tablicu skenirane liste
    @SerializedName("vrijeme_promjene")
    private Date vrijeme;       // vrijeme promjene, odnosno zapisa u tablicu skenirane liste
    private String obradjeno;

    /**
     * Gross, tare and weighed mass are all optional, and hasGrossTareNet only checks them for
     * null. A value of 0.0 still counts as present.
     */
    @SerializedName("kolicina_bruto")
    private Double kolicinaBruto;
    @SerializedName("kolicina_tara")
    private Double kolicinaTara;
    @SerializedName("izvagana_masa")
    private Double izvaganaMasa;

    /**
     * No annotation, so the JSON key is "sifArtNorm".
     */
    private String sifArtNorm;

    @SerializedName("cijena")
    private Double cijena;
    @SerializedName("vp_cijena")
    private Double vpCijena;
    @SerializedName("mp_cijena")
    private Double mpCijena;
    @SerializedName("nab_cijena_stavke_dok")
    private Double nabCijenaStavkeDok;
    @SerializedName("fakt_cijena_stavke_dok")
    private Double faktCijenaStavkeDok;

    /**
     * None of the four transport fields is annotated, so their JSON keys match the field names.
     * The pallet flag is kept as text and turned into a boolean only by
     * isTransportItemPalletDelivery().
     */
    private Integer transportItemId;
    private String transportItemLabel;
    private String isTransportItemPalletDelivery;
    private Double transportItemEmptyMass;

    /**
     * Five free attribute values carried under the keys "vr_atributa_01" to "vr_atributa_05".
     */
    @SerializedName("vr_atributa_01")
    private String attribute01;
    @SerializedName("vr_atributa_02")
    private String attribute02;
    @SerializedName("vr_atributa_03")
    private String attribute03;
    @SerializedName("vr_atributa_04")
    private String attribute04;
    @SerializedName("vr_atributa_05")
    private String attribute05;

    /**
     * Parameters follow the field declaration order, leaving out id. Neighbours of the same type,
     * such as kolicinaBruto and kolicinaTara, or the several price Doubles, compile just as well
     * when swapped. Callers must keep the order exactly. Any argument may be null, because every
     * field here is a boxed or reference type.
     */
    public ScanListItemDb(Integer idListe, String kod, Double kolicina, String osnovnaJMJ, Integer rbr, String tipUpisa,
                          String tipUpisaKolicine, String identSifra, Double identKolicina, Double brojPaketa, String lot,
                          String nazivArtikla, Integer idStavke, Date datumProizvodnje, Date datumIsteka, String komentar,
                          String user, Date vrijeme, String obradjeno, Double kolicinaBruto, Double kolicinaTara,
                          Double izvaganaMasa, String sifArtNorm, Double cijena, Double vpCijena, Double mpCijena,
                          Double nabCijenaStavkeDok, Double faktCijenaStavkeDok, Integer transportItemId,
                          String transportItemLabel, String isTransportItemPalletDelivery, Double transportItemEmptyMass,
                          String attribute01, String attribute02, String attribute03, String attribute04, String attribute05) {
        // Each argument is assigned as given, with no checks or defaults. The Date arguments are
        // stored as the same objects the caller passed in.
        this.idListe = idListe;
        this.kod = kod;
        this.kolicina = kolicina;
        this.osnovnaJMJ = osnovnaJMJ;
        this.rbr = rbr;
        this.tipUpisa = tipUpisa;
        this.tipUpisaKolicine = tipUpisaKolicine;
        this.identSifra = identSifra;
        this.identKolicina = identKolicina;
        this.brojPaketa = brojPaketa;
        this.lot = lot;
        this.nazivArtikla = nazivArtikla;
        this.idStavke = idStavke;
        this.datumProizvodnje = datumProizvodnje;
        this.datumIsteka = datumIsteka;
        this.komentar = komentar;
        this.user = user;
        this.vrijeme = vrijeme;
        this.obradjeno = obradjeno;
        this.kolicinaBruto = kolicinaBruto;
        this.kolicinaTara = kolicinaTara;
        this.izvaganaMasa = izvaganaMasa;
        this.sifArtNorm = sifArtNorm;
        this.cijena = cijena;
        this.vpCijena = vpCijena;
        this.mpCijena = mpCijena;
        this.nabCijenaStavkeDok = nabCijenaStavkeDok;
        this.faktCijenaStavkeDok = faktCijenaStavkeDok;
        this.transportItemId = transportItemId;
        this.transportItemLabel = transportItemLabel;
        this.isTransportItemPalletDelivery = isTransportItemPalletDelivery;
        this.transportItemEmptyMass = transportItemEmptyMass;
        this.attribute01 = attribute01;
        this.attribute02 = attribute02;
        this.attribute03 = attribute03;
        this.attribute04 = attribute04;
        this.attribute05 = attribute05;
    }

    /**
     * Returns null for an item built by the constructor until setId assigns a value.
     */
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
     * The getters for boxed numbers can return null. Unboxing the result straight into a primitive
     * double throws NullPointerException.
     */
    public Double getKolicina() {
        return kolicina;
    }

    public void setKolicina(Double kolicina) {
        this.kolicina = kolicina;
    }

    public String getOsnovnaJMJ() {
        return osnovnaJMJ;
    }

    public void setOsnovnaJMJ(String osnovnaJMJ) {
        this.osnovnaJMJ = osnovnaJMJ;
    }

    public Integer getRbr() {
        return rbr;
    }

    public void setRbr(Integer rbr) {
        this.rbr = rbr;
    }

    public String getTipUpisa() {
        return tipUpisa;
    }

    public void setTipUpisa(String tipUpisa) {
        this.tipUpisa = tipUpisa;
    }

    public String getIdentSifra() {
        return identSifra;
    }

    public void setIdentSifra(String identSifra) {
        this.identSifra = identSifra;
    }

    public Double getIdentKolicina() {
        return identKolicina;
    }

    public void setIdentKolicina(Double identKolicina) {
        this.identKolicina = identKolicina;
    }

    public Double getBrojPaketa() {
        return brojPaketa;
    }

    public void setBrojPaketa(Double brojPaketa) {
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Date getVrijeme() {
        return vrijeme;
    }

    public void setVrijeme(Date vrijeme) {
        this.vrijeme = vrijeme;
    }

    public String getObradjeno() {
        return obradjeno;
    }

    public void setObradjeno(String obradjeno) {
        this.obradjeno = obradjeno;
    }

    public Double getKolicinaBruto() {
        return kolicinaBruto;
    }

    public void setKolicinaBruto(Double kolicinaBruto) {
        this.kolicinaBruto = kolicinaBruto;
    }

    public Double getKolicinaTara() {
        return kolicinaTara;
    }

    public void setKolicinaTara(Double kolicinaTara) {
        this.kolicinaTara = kolicinaTara;
    }

    public Double getIzvaganaMasa() {
        return izvaganaMasa;
    }

    public void setIzvaganaMasa(Double izvaganaMasa) {
        this.izvaganaMasa = izvaganaMasa;
    }

    /**
     * && binds tighter than ||, so this is true when brojPaketa is set and either both
     * kolicinaBruto and kolicinaTara are set, or izvaganaMasa is set. Example: brojPaketa=2,
     * kolicinaBruto=10.0, kolicinaTara=null, izvaganaMasa=8.0 makes the first branch false and the
     * second true, so the result is true. With brojPaketa null the result is false.
     */
    public boolean hasGrossTareNet() {
        return brojPaketa != null && kolicinaBruto != null && kolicinaTara != null || brojPaketa != null && izvaganaMasa != null;
    }

    public String getSifArtNorm() {
        return sifArtNorm;
    }

    public void setSifArtNorm(String sifArtNorm) {
        this.sifArtNorm = sifArtNorm;
    }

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

    public String getTipUpisaKolicine() {
        return tipUpisaKolicine;
    }

    public void setTipUpisaKolicine(String tipUpisaKolicine) {
        this.tipUpisaKolicine = tipUpisaKolicine;
    }

    public Double getNabCijenaStavkeDok() {
        return nabCijenaStavkeDok;
    }

    public void setNabCijenaStavkeDok(Double nabCijenaStavkeDok) {
        this.nabCijenaStavkeDok = nabCijenaStavkeDok;
    }

    public Double getFaktCijenaStavkeDok() {
        return faktCijenaStavkeDok;
    }

    public void setFaktCijenaStavkeDok(Double faktCijenaStavkeDok) {
        this.faktCijenaStavkeDok = faktCijenaStavkeDok;
    }

    public Integer getTransportItemId() {
        return transportItemId;
    }

    public void setTransportItemId(Integer transportItemId) {
        this.transportItemId = transportItemId;
    }

    public String getTransportItemLabel() {
        return transportItemLabel;
    }

    public void setTransportItemLabel(String transportItemLabel) {
        this.transportItemLabel = transportItemLabel;
    }

    /**
     * Returns the stored text unchanged, which may be null. Use isTransportItemPalletDelivery()
     * for the boolean reading.
     */
    public String getIsTransportItemPalletDelivery() { return isTransportItemPalletDelivery; }

    /**
     * True only for the exact, case-sensitive text "DA". A null value, "da" or any other text
     * gives false. The null check comes first so equals is never called on null.
     */
    public boolean isTransportItemPalletDelivery() { return isTransportItemPalletDelivery != null && isTransportItemPalletDelivery.equals("DA"); }

    public void setIsTransportItemPalletDelivery(String isTransportItemPalletDelivery) {
        this.isTransportItemPalletDelivery = isTransportItemPalletDelivery;
    }

    public Double getTransportItemEmptyMass() {
        return transportItemEmptyMass;
    }

    /**
     * Takes null as well, since the mass is a boxed Double.
     */
    public void setTransportItemEmptyMass(Double transportItemEmptyMass) { this.transportItemEmptyMass = transportItemEmptyMass; }

    public String getAttribute01() {
        return attribute01;
    }

    /**
     * The attribute setters take any text, including null, with no checks.
     */
    public void setAttribute01(String attribute01) {
        this.attribute01 = attribute01;
    }

    public String getAttribute02() {
        return attribute02;
    }

    public void setAttribute02(String attribute02) {
        this.attribute02 = attribute02;
    }

    public String getAttribute03() {
        return attribute03;
    }

    public void setAttribute03(String attribute03) {
        this.attribute03 = attribute03;
    }

    public String getAttribute04() {
        return attribute04;
    }

    public void setAttribute04(String attribute04) {
        this.attribute04 = attribute04;
    }

    public String getAttribute05() {
        return attribute05;
    }

    public void setAttribute05(String attribute05) {
        this.attribute05 = attribute05;
    }
}
