/*
 * Holds one commission document as a plain data carrier whose fields Gson fills from a JSON
 * object, using each @SerializedName key where one is given and the field name otherwise. The
 * nested "stavke" array becomes a list of DocumentItemDb, the only field that refers to another
 * entity type. Flags, limits, dates and times are all kept as raw Strings exactly as received, so
 * interpreting them is left to callers. Only two boolean helpers at the end turn text into a
 * boolean. Nothing is validated or derived: getters and setters pass values through unchanged, so
 * the state is whatever the last deserialization, constructor call or setter left.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Neither equals nor hashCode is overridden, so two instances with the same id and contents are
 * still distinct objects to collections and comparisons.
 */
public class CommissionDocumentDb {

    /**
     * A primitive int, so a JSON object without an "id" key leaves it at 0 rather than null,
     * unlike the boxed broj and prioritet fields.
     */
    private int id;
    /**
     * Kept as text exactly as received; no numeric parsing or formatting happens in this class.
     */
    @SerializedName("broj_ispis")
    private String brojIspis;
    private String vd;
    /**
     * This field and vrijeme, like the delivery pair further down, are plain Strings, so their
     * format is whatever the source sends and no date or time parsing or checking is done here.
     */
    private String datum;
    private String vrijeme;
    private String operater;
    /**
     * Boxed Long, so it is null when the key is missing or explicitly null in the JSON; unboxing
     * it without a check throws NullPointerException.
     */
    private Long broj;
    private String partner;
    private String sjediste;
    @SerializedName("prijemno_mt")
    private String prijemnoMt;
    @SerializedName("orig_br")
    private String origBr;
    private String narudzba;
    @SerializedName("int_br")
    private String intBr;
    @SerializedName("dat_isporuke")
    private String datIsporuke;
    @SerializedName("vrijeme_isporuke")
    private String vrijemeIsporuke;
    /**
     * Boxed Integer with the same null behaviour as broj, so callers sorting or comparing on it
     * must handle null first.
     */
    private Integer prioritet;
    @SerializedName("komentar_1")
    private String komentar1;
    @SerializedName("komentar_2")
    private String komentar2;
    @SerializedName("komentar_3")
    private String komentar3;
    /**
     * From here the flags and defaults are raw Strings without boolean helpers, so each caller
     * compares the text itself and decides how null is treated.
     */
    @SerializedName("dopust_zamjena_ident")
    private String dopustZamjenaIdent;
    @SerializedName("dopust_tipovi_upisa")
    private String dopustTipoviUpisa;
    @SerializedName("dopust_izm_zavrsna_obrada")
    private String dopustZavrsnaObrada;
    @SerializedName("dopust_izm_tiskanje")
    private String dopustTiskanje;
    /**
     * Held as a String, so a caller needing a numeric limit must parse it and handle both null and
     * unparsable text.
     */
    @SerializedName("max_kolicina")
    private String maxKolicina;
    @SerializedName("dflt_zavrsna_obrada")
    private String defaultZavrsnaObrada;
    @SerializedName("dflt_tiskanje")
    private String defaultTiskanje;

    /**
     * Filled from the "stavke" JSON array. The constructor never assigns it, so an instance built
     * through the constructor holds null here until setDocumentItemDbs is called.
     */
    @SerializedName("stavke")
    private List<DocumentItemDb> documentItemDbs;

    @SerializedName("tip_komisioniranja")
    private String commissioningType;
    @SerializedName("dopust_upis_br_orig_dok")
    private String dopustUpisOrigDok;
    @SerializedName("obavezan_upis_br_orig_dok")
    private String obavezanUpisOrigDok;
    @SerializedName("dopust_razlicita_kol")
    private String dopustRazlicitaKol;
    @SerializedName("mobdoc_dopust_spoj_dok")
    private String dopustSpojDok;
    @SerializedName("mobdoc_dopust_potvrdi_dokument")
    private String dopustPotvrdiDokument;

    @SerializedName("mobdoc_prikaz_kvacice")
    private String showCheckmark;
    @SerializedName("mobdoc_prikaz_slob_skeniranja")
    private String allowFreeScanning;
    @SerializedName("mobdoc_obavezan_potpis")
    private String signatureRequired;
    @SerializedName("mobdoc_vrsta_prikazanog_totala")
    private String totalAmountType;
    @SerializedName("mobdoc_content_qr_code")
    private String contentQrCode;

    /**
     * This field and the next are the only ones with boolean helpers below; see those helpers for
     * how the text becomes true or false.
     */
    @SerializedName("mobdoc_tr_jed_obavezna")
    private String mandatoryTransportItem;
    @SerializedName("mobdoc_obavezan_bruto_i_masa")
    private String mandatoryGrossQuantityAndMass;

    /**
     * Assigns every scalar field from its argument in declaration order but takes no item list, so
     * documentItemDbs starts null. Many adjacent String parameters mean a swapped pair still
     * compiles, so argument order must match this list exactly. Gson does not use this
     * constructor: with no no-arg constructor present, Gson allocates the instance without running
     * any constructor and sets only the fields whose keys appear in the JSON.
     */
    public CommissionDocumentDb(int id, String brojIspis, String vd, String datum, String vrijeme, String operater, Long broj, String partner, String sjediste, String prijemnoMt, String origBr, String narudzba, String intBr, String datIsporuke, String vrijemeIsporuke, Integer prioritet, String komentar1, String komentar2, String komentar3, String dopustZamjenaIdent, String dopustTipoviUpisa, String dopustZavrsnaObrada, String dopustTiskanje, String maxKolicina, String defaultZavrsnaObrada, String defaultTiskanje, String commissioningType, String dopustUpisOrigDok, String obavezanUpisOrigDok, String dopustRazlicitaKol, String dopustSpojDok, String dopustPotvrdiDokument, String showCheckmark, String allowFreeScanning, String signatureRequired, String totalAmountType, String contentQrCode, String mandatoryTransportItem, String mandatoryGrossQuantityAndMass) {
        this.id = id;
        this.brojIspis = brojIspis;
        this.vd = vd;
        this.datum = datum;
        this.vrijeme = vrijeme;
        this.operater = operater;
        this.broj = broj;
        this.partner = partner;
        this.sjediste = sjediste;
        this.prijemnoMt = prijemnoMt;
        this.origBr = origBr;
        this.narudzba = narudzba;
        this.intBr = intBr;
        this.datIsporuke = datIsporuke;
        this.vrijemeIsporuke = vrijemeIsporuke;
        this.prioritet = prioritet;
        this.komentar1 = komentar1;
        this.komentar2 = komentar2;
        this.komentar3 = komentar3;
        this.dopustZamjenaIdent = dopustZamjenaIdent;
        this.dopustTipoviUpisa = dopustTipoviUpisa;
        this.dopustZavrsnaObrada = dopustZavrsnaObrada;
        this.dopustTiskanje = dopustTiskanje;
        this.maxKolicina = maxKolicina;
        this.defaultZavrsnaObrada = defaultZavrsnaObrada;
        this.defaultTiskanje = defaultTiskanje;
        this.commissioningType = commissioningType;
        this.dopustUpisOrigDok = dopustUpisOrigDok;
        this.obavezanUpisOrigDok = obavezanUpisOrigDok;
        this.dopustRazlicitaKol = dopustRazlicitaKol;
        this.dopustSpojDok = dopustSpojDok;
        this.dopustPotvrdiDokument = dopustPotvrdiDokument;
        this.showCheckmark = showCheckmark;
        this.allowFreeScanning = allowFreeScanning;
        this.signatureRequired = signatureRequired;
        this.totalAmountType = totalAmountType;
        this.contentQrCode = contentQrCode;
        this.mandatoryTransportItem = mandatoryTransportItem;
        this.mandatoryGrossQuantityAndMass = mandatoryGrossQuantityAndMass;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrojIspis() {
        return brojIspis;
    }

    public void setBrojIspis(String brojIspis) {
        this.brojIspis = brojIspis;
    }

    public String getVd() {
        return vd;
    }

    public void setVd(String vd) {
        this.vd = vd;
    }

    public String getDatum() {
        return datum;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public String getVrijeme() {
        return vrijeme;
    }

    public void setVrijeme(String vrijeme) {
        this.vrijeme = vrijeme;
    }

    public String getOperater() {
        return operater;
    }

    public void setOperater(String operater) {
        this.operater = operater;
    }

    public Long getBroj() {
        return broj;
    }

    public void setBroj(Long broj) {
        this.broj = broj;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSjediste() {
        return sjediste;
    }

    public void setSjediste(String sjediste) {
        this.sjediste = sjediste;
    }

    public String getPrijemnoMt() {
        return prijemnoMt;
    }

    public void setPrijemnoMt(String prijemnoMt) {
        this.prijemnoMt = prijemnoMt;
    }

    public String getOrigBr() {
        return origBr;
    }

    public void setOrigBr(String origBr) {
        this.origBr = origBr;
    }

    public String getNarudzba() {
        return narudzba;
    }

    public void setNarudzba(String narudzba) {
        this.narudzba = narudzba;
    }

    public String getIntBr() {
        return intBr;
    }

    public void setIntBr(String intBr) {
        this.intBr = intBr;
    }

    public String getDatIsporuke() {
        return datIsporuke;
    }

    public void setDatIsporuke(String datIsporuke) {
        this.datIsporuke = datIsporuke;
    }

    public String getVrijemeIsporuke() {
        return vrijemeIsporuke;
    }

    public void setVrijemeIsporuke(String vrijemeIsporuke) {
        this.vrijemeIsporuke = vrijemeIsporuke;
    }

    public Integer getPrioritet() {
        return prioritet;
    }

    public void setPrioritet(Integer prioritet) {
        this.prioritet = prioritet;
    }

    public String getKomentar1() {
        return komentar1;
    }

    public void setKomentar1(String komentar1) {
        this.komentar1 = komentar1;
    }

    public String getKomentar2() {
        return komentar2;
    }

    public void setKomentar2(String komentar2) {
        this.komentar2 = komentar2;
    }

    public String getKomentar3() {
        return komentar3;
    }

    public void setKomentar3(String komentar3) {
        this.komentar3 = komentar3;
    }

    public String getDopustZamjenaIdent() {
        return dopustZamjenaIdent;
    }

    public void setDopustZamjenaIdent(String dopustZamjenaIdent) {
        this.dopustZamjenaIdent = dopustZamjenaIdent;
    }

    public String getDopustTipoviUpisa() {
        return dopustTipoviUpisa;
    }

    public void setDopustTipoviUpisa(String dopustTipoviUpisa) {
        this.dopustTipoviUpisa = dopustTipoviUpisa;
    }

    public String getDopustZavrsnaObrada() {
        return dopustZavrsnaObrada;
    }

    public void setDopustZavrsnaObrada(String dopustZavrsnaObrada) {
        this.dopustZavrsnaObrada = dopustZavrsnaObrada;
    }

    public String getDopustTiskanje() {
        return dopustTiskanje;
    }

    public void setDopustTiskanje(String dopustTiskanje) {
        this.dopustTiskanje = dopustTiskanje;
    }

    public String getMaxKolicina() {
        return maxKolicina;
    }

    public void setMaxKolicina(String maxKolicina) {
        this.maxKolicina = maxKolicina;
    }

    public String getDefaultZavrsnaObrada() {
        return defaultZavrsnaObrada;
    }

    public void setDefaultZavrsnaObrada(String defaultZavrsnaObrada) {
        this.defaultZavrsnaObrada = defaultZavrsnaObrada;
    }

    public String getDefaultTiskanje() {
        return defaultTiskanje;
    }

    public void setDefaultTiskanje(String defaultTiskanje) {
        this.defaultTiskanje = defaultTiskanje;
    }

    public String getCommissioningType() {
        return commissioningType;
    }

    public void setCommissioningType(String commissioningType) {
        this.commissioningType = commissioningType;
    }

    public String getDopustUpisOrigDok() {
        return dopustUpisOrigDok;
    }

    public void setDopustUpisOrigDok(String dopustUpisOrigDok) {
        this.dopustUpisOrigDok = dopustUpisOrigDok;
    }

    public String getObavezanUpisOrigDok() {
        return obavezanUpisOrigDok;
    }

    public void setObavezanUpisOrigDok(String obavezanUpisOrigDok) {
        this.obavezanUpisOrigDok = obavezanUpisOrigDok;
    }

    public String getDopustRazlicitaKol() {
        return dopustRazlicitaKol;
    }

    public void setDopustRazlicitaKol(String dopustRazlicitaKol) {
        this.dopustRazlicitaKol = dopustRazlicitaKol;
    }

    public String getDopustSpojDok() {
        return dopustSpojDok;
    }

    public void setDopustSpojDok(String dopustSpojDok) {
        this.dopustSpojDok = dopustSpojDok;
    }

    public String getDopustPotvrdiDokument() {
        return dopustPotvrdiDokument;
    }

    public void setDopustPotvrdiDokument(String dopustPotvrdiDokument) {
        this.dopustPotvrdiDokument = dopustPotvrdiDokument;
    }

    public String getShowCheckmark() {
        return showCheckmark;
    }

    public void setShowCheckmark(String showCheckmark) {
        this.showCheckmark = showCheckmark;
    }

    public String getAllowFreeScanning() {
        return allowFreeScanning;
    }

    public void setAllowFreeScanning(String allowFreeScanning) {
        this.allowFreeScanning = allowFreeScanning;
    }

    public String getSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(String signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public String getTotalAmountType() {
        return totalAmountType;
    }

    public void setTotalAmountType(String totalAmountType) {
        this.totalAmountType = totalAmountType;
    }

    public String getContentQrCode() {
        return contentQrCode;
    }

    public void setContentQrCode(String contentQrCode) {
        this.contentQrCode = contentQrCode;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen
     * through this object too; it may be null, as noted on the field.
     */
    public List<DocumentItemDb> getDocumentItemDbs() {
        return documentItemDbs;
    }

    /**
     * Stores the given reference as is, including null, so later changes to the caller's list show
     * up here.
     */
    public void setDocumentItemDbs(List<DocumentItemDb> documentItemDbs) {
        this.documentItemDbs = documentItemDbs;
    }

    public String getMandatoryTransportItem() {
        return mandatoryTransportItem;
    }

    public void setMandatoryTransportItem(String mandatoryTransportItem) {
        this.mandatoryTransportItem = mandatoryTransportItem;
    }

    /**
     * True only when the raw value is exactly "DA". The null check runs first, so a missing value
     * yields false instead of a NullPointerException. equals is case-sensitive and does not trim,
     * so "da" or "DA " also yield false.
     */
    public boolean isTransportItemMandatory() {
        return mandatoryTransportItem != null && mandatoryTransportItem.equals("DA");
    }

    public String getMandatoryGrossQuantityAndMass() {
        return mandatoryGrossQuantityAndMass;
    }

    public void setMandatoryGrossQuantityAndMass(String mandatoryGrossQuantityAndMass) {
        this.mandatoryGrossQuantityAndMass = mandatoryGrossQuantityAndMass;
    }

    /**
     * Same rule as isTransportItemMandatory, applied to the gross quantity and mass field: null or
     * any text other than exactly "DA" gives false.
     */
    public boolean areGrossQuantityAndMassMandatory() {
        return mandatoryGrossQuantityAndMass != null && mandatoryGrossQuantityAndMass.equals("DA");
    }
}
