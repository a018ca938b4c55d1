/*
 * Packs one scan list header, its items and a checksum into a Gson-serializable object for
 * sending. The constructor copies the header values field by field out of a ScanListHeadDb and
 * takes the device id, application name, item list and checksum as separate arguments. Reassigning
 * a field on the entity later does not change this object, but the Date objects are shared
 * references. Fields without @SerializedName (id, ps, mt, komentar) are written under their own
 * names.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleScanListDataResource {

	@SerializedName("izmjena_naziva")
	private String allowedToChangeName;

	/**
	 * The attachment list, like allowedToChangeName, is left null by the constructor and is filled
	 * only by its setter or by Gson. By default Gson omits null fields when serializing unless it
	 * is configured to write them.
	 */
	@SerializedName("rt_prilozi")
	private List<ScanListInsetResource> signatures;

	/**
	 * This is a boxed Integer, so unlike a primitive a missing value stays null rather than
	 * becoming 0.
	 */
	@SerializedName("id_uredjaja")
	private Integer deviceId;
	@SerializedName("app")
	private String application;
	@SerializedName("korisnik_kreiranja")
	private String user;

	private Integer id;
	@SerializedName("lista")
	private String naziv;
	private String ps;
	private String mt;
	@SerializedName("br_regala")
	private String regal;
	@SerializedName("app_dokumenta")
	private String appDokumenta;
	@SerializedName("tip_dokumenta")
	private String tipDokumenta;
	@SerializedName("id_dokumenta")
	private Integer idDokumenta;
	@SerializedName("obradjeno")
	private String obradeno;
	private String komentar;
	/**
	 * Filled from the entity's getVrijeme(). Date fields are written in the date format configured
	 * on the Gson instance, not one fixed here.
	 */
	@SerializedName("vrijeme_kreiranja")
	private Date vrijemKreiranje;
	@SerializedName("tiskanje")
	private String tiskanje;
	@SerializedName("zavrsna_obrada")
	private String zavrsnaObrada;
	@SerializedName("sif_vrste")
	private String sifVrste;
	@SerializedName("sif_partnera")
	private String sifPartnera;
	@SerializedName("sif_lokacije")
	private String sifLokacije;
	@SerializedName("sif_nac_pla")
	private String sifNacPla;
	@SerializedName("id_ect_transakcije")
	private Integer idEcrTransakcije;
	@SerializedName("br_orig_dok")
	private String brOrigDok;
	/**
	 * Items arrive already converted to ScanListItemResource; this class does not build them from
	 * database rows.
	 */
	@SerializedName("rt_stavke")
	private List<ScanListItemResource> scanListItems;

	@SerializedName("dat_dok")
	private Date documentDate;
	@SerializedName("dat_otpreme")
	private Date documentDeliveryDate;

	/**
	 * The checksum is supplied by the caller, and nothing here computes it or checks it against
	 * the items.
	 */
	@SerializedName("checksum")
	private Long checkSum;


	/**
	 * A null scanListHeadDb throws NullPointerException at the first getter call, after deviceId
	 * and application have already been set.
	 */
	public SingleScanListDataResource(Integer deviceId, String application,
									  ScanListHeadDb scanListHeadDb,
									  List<ScanListItemResource> scanListItems, Long checkSum) {
	super();
	this.deviceId = deviceId;
	this.application = application;
	// Each header value is read once from the entity. Strings and Integers cannot change
	// afterwards, but the Date fields point to the same objects the entity holds.
	this.user = scanListHeadDb.getUser();
	this.id = scanListHeadDb.getId();
	this.naziv = scanListHeadDb.getNaziv();
	this.ps = scanListHeadDb.getPs();
	this.mt = scanListHeadDb.getMt();
	this.regal = scanListHeadDb.getRegal();
	this.appDokumenta = scanListHeadDb.getAppDokumenta();
	this.tipDokumenta = scanListHeadDb.getTipDokumenta();
	this.idDokumenta = scanListHeadDb.getIdDokumenta();
	this.obradeno = scanListHeadDb.getObradeno();
	this.komentar = scanListHeadDb.getKomentar();
	this.vrijemKreiranje = scanListHeadDb.getVrijeme();
	this.tiskanje = scanListHeadDb.getTiskanje();
	this.zavrsnaObrada = scanListHeadDb.getZavrsnaObrada();
	this.sifVrste = scanListHeadDb.getSifVrste();
	this.sifPartnera = scanListHeadDb.getSifPartnera();
	this.sifLokacije = scanListHeadDb.getSifLokacije();
	this.sifNacPla = scanListHeadDb.getSifNacPla();
	this.idEcrTransakcije = scanListHeadDb.getIdEcrTransakcije();
	this.brOrigDok = scanListHeadDb.getBrOrigDok();
	this.scanListItems = new ArrayList<>();
	this.documentDate = scanListHeadDb.getDocumentDate();
	this.documentDeliveryDate = scanListHeadDb.getDocumentDeliveryDate();
	// The caller's list is stored by reference and replaces the empty list assigned earlier in
	// this constructor. A null argument therefore leaves the field null, and later changes to the
	// caller's list show up here.
	this.scanListItems = scanListItems;
	this.checkSum = checkSum;

	}

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getRegal() {
		return regal;
	}

	public void setRegal(String regal) {
		this.regal = regal;
	}

	public String getAppDokumenta() {
		return appDokumenta;
	}

	public void setAppDokumenta(String appDokumenta) {
		this.appDokumenta = appDokumenta;
	}

	public String getTipDokumenta() {
		return tipDokumenta;
	}

	public void setTipDokumenta(String tipDokumenta) {
		this.tipDokumenta = tipDokumenta;
	}

	public Integer getIdDokumenta() {
		return idDokumenta;
	}

	public void setIdDokumenta(Integer idDokumenta) {
		this.idDokumenta = idDokumenta;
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

	/**
	 * Returns the list reference itself, so a caller that adds to it changes what gets serialized.
	 */
	public List<ScanListInsetResource> getSignatures() {
		return signatures;
	}

	public void setSignatures(List<ScanListInsetResource> signatures) {
		this.signatures = signatures;
	}

	public Date getVrijemKreiranje() {
		return vrijemKreiranje;
	}

	public void setVrijemKreiranje(Date vrijemKreiranje) {
		this.vrijemKreiranje = vrijemKreiranje;
	}

	public String getZavrsnaObrada() {
		return zavrsnaObrada;
	}

	public void setZavrsnaObrada(String zavrsnaObrada) {
		this.zavrsnaObrada = zavrsnaObrada;
	}

	public String getTiskanje() {
		return tiskanje;
	}

	public void setTiskanje(String tiskanje) {
		this.tiskanje = tiskanje;
	}

	

	public List<ScanListItemResource> getScanListItems() {
		return scanListItems;
	}

	public void setScanListItems(List<ScanListItemResource> scanListItemsDb) {
		this.scanListItems = scanListItemsDb;
	}

	public Long getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(Long checkSum) {
		this.checkSum = checkSum;
	}

	public String getSifVrste() {
		return sifVrste;
	}

	public void setSifVrste(String sifVrste) {
		this.sifVrste = sifVrste;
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

	public String getAllowedToChangeName() {
		return allowedToChangeName;
	}

	public void setAllowedToChangeName(String allowedToChangeName) {
		this.allowedToChangeName = allowedToChangeName;
	}

	public Date getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(Date documentDate) {
		this.documentDate = documentDate;
	}

	public Date getDocumentDeliveryDate() {
		return documentDeliveryDate;
	}

	public void setDocumentDeliveryDate(Date documentDeliveryDate) {
		this.documentDeliveryDate = documentDeliveryDate;
	}
}
