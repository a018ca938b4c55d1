/*
 * Turns one stored scan-list line, plus an optional transport unit, into a flat object that Gson
 * writes as JSON, with fields renamed to the server's keys through @SerializedName. All the work
 * happens in the constructor. It copies values from ScanListItemDb, rewrites the entry type "Q" to
 * "S", and formats the quantity-like doubles into strings through
 * getStringFromDoubleWithoutDecimalZeros. It fills the tr_jed_* fields only when a TransportItemDb
 * is passed. The getters and setters that follow only read and replace fields, and they do none of
 * that conversion.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;

import java.text.DecimalFormat;
import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class ScanListItemResource {
    private Integer id;
    @SerializedName("id_rt_zag")
    private Integer idListe;
    @SerializedName("ean_kod")
    private String kod;
    /**
     * Quantity is kept as a string so that the value sent is the trimmed text built by
     * getStringFromDoubleWithoutDecimalZeros, such as "5", rather than a raw double such as 5.0.
     */
    private String kolicina;
    private Integer rbr;
    @SerializedName("tip_upisa")
    private String tipUpisa;
    @SerializedName("tip_upisa_kolicine")
    private String tipUpisaKolicine;
    @SerializedName("ident_sifra")
    private String identSifra;
    @SerializedName("ident_kolicina")
    private String identKolicina;
    @SerializedName("broj_paketa")
    private String brojPaketa;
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
    private String user;
    @SerializedName("vrijeme_promjene")
    private Date vrijeme;
    private String obradjeno;
    // ECR
    @SerializedName("kolicina_bruto")
    private String kolicinaBruto;
    /**
     * Like kolicinaBruto above, tare and weighed mass are strings, and they stay null when the
     * stored value is null rather than becoming "0".
     */
    @SerializedName("kolicina_tara")
    private String kolicinaTara;
    @SerializedName("izvagana_masa")
    private String izvaganaMasa;
    /**
     * The three prices stay Double and are copied unformatted, so unlike the masses above they go
     * out as JSON numbers, or null.
     */
    @SerializedName("cijena")
    private Double cijena;
    @SerializedName("vp_cijena")
    private Double vpCijena;
    @SerializedName("mp_cijena")
    private Double mpCijena;

    // CHILD FIELDS
    @SerializedName("tr_jed_rbr")
    private Integer transportItemSn;
    /**
     * The tr_jed_* fields come only from the optional TransportItemDb and stay null when the
     * constructor receives none.
     */
    @SerializedName("tr_jed_sifra")
    private String transportItemCode;
    @SerializedName("tr_jed_masa_tara")
    private Double transportItemEmptyMass;
    @SerializedName("tr_jed_masa_komisionirano")
    private Double transportItemFinalMass;
    @SerializedName("tr_jed_vrijeme_pocetak")
    private Date transportItemStartTime;
    @SerializedName("tr_jed_vrijeme_kraj")
    private Date transportItemEndTime;

    /**
     * Five attribute values are copied verbatim from the scan item; none is checked or formatted.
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
     * scanListItem must be non-null because every value is read from it, while transportItemDb may
     * be null. getTipUpisa() must also return non-null because equals is called on it. The
     * quantity and identKolicina values go straight to the double formatter with no null check,
     * unlike brojPaketa and the ECR masses.
     */
    public ScanListItemResource(ScanListItemDb scanListItem, TransportItemDb transportItemDb) {

        this.id = scanListItem.getId();
        this.idListe = scanListItem.getIdListe();
        this.kod = scanListItem.getKod();
        this.kolicina = getStringFromDoubleWithoutDecimalZeros(scanListItem.getKolicina());
        this.rbr = scanListItem.getRbr();
        // An entry type of "Q" is sent as "S", and any other value, including "S" itself, passes
        // through unchanged, so this constructor never yields "Q".
        this.tipUpisa = scanListItem.getTipUpisa().equals("Q") ? "S" : scanListItem.getTipUpisa();
        this.tipUpisaKolicine = scanListItem.getTipUpisaKolicine();
        this.identSifra = scanListItem.getIdentSifra();
        this.identKolicina = getStringFromDoubleWithoutDecimalZeros(scanListItem.getIdentKolicina());
        // The package count is formatted only when present, so a missing value is sent as null
        // rather than "0"; for example, 3.0 becomes "3".
        this.brojPaketa = scanListItem.getBrojPaketa() != null ? getStringFromDoubleWithoutDecimalZeros(scanListItem.getBrojPaketa()) : null;
        this.lot = scanListItem.getLot();
        this.nazivArtikla = scanListItem.getNazivArtikla();
        this.idStavke = scanListItem.getIdStavke();
        this.datumProizvodnje = scanListItem.getDatumProizvodnje();
        this.datumIsteka = scanListItem.getDatumIsteka();
        this.komentar = scanListItem.getKomentar();
        this.user = scanListItem.getUser();
        this.vrijeme = scanListItem.getVrijeme();
        this.obradjeno = scanListItem.getObradjeno();

        // ECR
        this.kolicinaBruto = scanListItem.getKolicinaBruto() != null ? getStringFromDoubleWithoutDecimalZeros(scanListItem.getKolicinaBruto()) : null;
        this.kolicinaTara = scanListItem.getKolicinaTara() != null ? getStringFromDoubleWithoutDecimalZeros(scanListItem.getKolicinaTara()) : null;
        this.izvaganaMasa = scanListItem.getIzvaganaMasa() != null ? getStringFromDoubleWithoutDecimalZeros(scanListItem.getIzvaganaMasa()) : null;
        this.cijena = scanListItem.getCijena();
        this.vpCijena = scanListItem.getVpCijena();
        this.mpCijena = scanListItem.getMpCijena();

        // CHILD FIELDS
        if (transportItemDb != null) {
            this.transportItemSn = transportItemDb.getSn();
            this.transportItemCode = transportItemDb.getCode();
            this.transportItemEmptyMass = transportItemDb.getEmptyMass();
            this.transportItemFinalMass = transportItemDb.getFinalMass();
            this.transportItemStartTime = transportItemDb.getStartTime();
            this.transportItemEndTime = transportItemDb.getEndTime();
        }

        this.attribute01 = scanListItem.getAttribute01();
        this.attribute02 = scanListItem.getAttribute02();
        this.attribute03 = scanListItem.getAttribute03();
        this.attribute04 = scanListItem.getAttribute04();
        this.attribute05 = scanListItem.getAttribute05();
    }

    /**
     * Formats with at most four fraction digits and drops trailing zeros, and drops the separator
     * too when the fraction is zero: 5.0 gives "5", 2.50 gives "2.5", and 1.23456 rounds to
     * "1.2346" under DecimalFormat's default HALF_EVEN rounding. The pattern has no grouping, so
     * 1234567.0 gives "1234567". Every integer digit is optional, so 0.5 gives ".5" with no
     * leading zero. Symbols come from the default locale, so the separator may be a comma, as in
     * "2,5".
     */
    private String getStringFromDoubleWithoutDecimalZeros(double number) {
        // A new formatter is built on each call, so the method keeps no shared state between
        // calls.
        DecimalFormat df = new DecimalFormat("########.####");
        return df.format(number);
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

    public String getKolicina() {
        return kolicina;
    }

    /**
     * Stores the string exactly as given; the decimal-zero trimming is applied only on the
     * constructor path.
     */
    public void setKolicina(String kolicina) {
        this.kolicina = kolicina;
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

    /**
     * The "Q" to "S" rewrite is not applied here; the value is stored exactly as passed.
     */
    public void setTipUpisa(String tipUpisa) {
        this.tipUpisa = tipUpisa;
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

    public String getKolicinaBruto() {
        return kolicinaBruto;
    }

    /**
     * Stored as is, because getStringFromDoubleWithoutDecimalZeros is applied only in the
     * constructor.
     */
    public void setKolicinaBruto(String kolicinaBruto) {
        this.kolicinaBruto = kolicinaBruto;
    }

    public String getKolicinaTara() {
        return kolicinaTara;
    }

    public void setKolicinaTara(String kolicinaTara) {
        this.kolicinaTara = kolicinaTara;
    }

    public String getIzvaganaMasa() {
        return izvaganaMasa;
    }

    public void setIzvaganaMasa(String izvaganaMasa) {
        this.izvaganaMasa = izvaganaMasa;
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

    public Integer getTransportItemSn() {
        return transportItemSn;
    }

    /**
     * Each tr_jed_* setter changes only its own field; the constructor is the only place where all
     * six are filled together from one TransportItemDb.
     */
    public void setTransportItemSn(Integer transportItemSn) {
        this.transportItemSn = transportItemSn;
    }

    public String getTransportItemCode() {
        return transportItemCode;
    }

    public void setTransportItemCode(String transportItemCode) {
        this.transportItemCode = transportItemCode;
    }

    public Double getTransportItemEmptyMass() {
        return transportItemEmptyMass;
    }

    public void setTransportItemEmptyMass(Double transportItemEmptyMass) {
        this.transportItemEmptyMass = transportItemEmptyMass;
    }

    public Double getTransportItemFinalMass() {
        return transportItemFinalMass;
    }

    public void setTransportItemFinalMass(Double transportItemFinalMass) {
        this.transportItemFinalMass = transportItemFinalMass;
    }

    public Date getTransportItemStartTime() {
        return transportItemStartTime;
    }

    public void setTransportItemStartTime(Date transportItemStartTime) {
        this.transportItemStartTime = transportItemStartTime;
    }

    public Date getTransportItemEndTime() {
        return transportItemEndTime;
    }

    public void setTransportItemEndTime(Date transportItemEndTime) {
        this.transportItemEndTime = transportItemEndTime;
    }

    public String getAttribute01() {
        return attribute01;
    }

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
