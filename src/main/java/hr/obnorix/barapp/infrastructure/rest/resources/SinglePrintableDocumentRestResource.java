/*
 * Holds one printable document record exchanged as JSON through Gson. Each field is mapped to a
 * wire key by @SerializedName, and the fields without the annotation (ps, mt) use their own names.
 * The all-arguments constructor fills every field at once, and the getters and setters then read
 * or replace single values with no validation or conversion. Dates, flags and statuses stay as raw
 * strings, so any parsing or comparison happens in the code that reads them.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

public class SinglePrintableDocumentRestResource {

    /**
     * Two identifiers are kept side by side under separate keys. As primitive ints, serverId and
     * localId read 0 when Gson builds the object and the key is missing or null, so 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("id_rt_zag")
    private int serverId;
    @SerializedName("local_id")
    private int localId;
    @SerializedName("lista")
    private String name;
    private String ps;
    private String mt;
    @SerializedName("korisnik_kreiranja")
    private String user;
    /**
     * The creation time is carried as an unparsed String, so its format is whatever the sender
     * writes and nothing here checks it.
     */
    @SerializedName("vrijeme_kreiranja")
    private String date;
    @SerializedName("sif_vrste")
    private String documentType;
    /**
     * partnerCode and partnerName are independent strings, and nothing here keeps them consistent
     * with each other.
     */
    @SerializedName("sif_partnera")
    private String partnerCode;
    @SerializedName("o_sif_partnera")
    private String partnerName;
    @SerializedName("sif_lokacije")
    private String locationCode;
    @SerializedName("komentar")
    private String comment;
    /**
     * This is another primitive int, so it defaults to 0 in the same way as the identifiers above.
     */
    @SerializedName("id_uredjaja")
    private int deviceID;
    @SerializedName("opis")
    private String description;
    /**
     * The main and copy addresses are held as separate strings. Nothing here splits or validates
     * them, so several addresses in one value stay one string.
     */
    @SerializedName("partner_email")
    private String email;
    @SerializedName("partner_email_cc")
    private String emailCC;
    /**
     * This flag is kept as a String rather than a boolean, so callers must compare its text
     * themselves; null means the key was absent.
     */
    @SerializedName("dopust_upis_email")
    private String emailChangeAllowed;
    /**
     * The original and final documents each come as a String plus a separate int id, and the final
     * one also has a status string. The pairs are not checked against each other.
     */
    @SerializedName("app_polazni_dokument")
    private String appOriginalDocument;
    @SerializedName("app_zavrsni_dokument")
    private String appFinalDocument;
    @SerializedName("app_status_zavrsnog_dokumenta")
    private String appFinalDocumentStatus;
    @SerializedName("id_app_polazni_dokument")
    private int idAppOriginalDocument;
    @SerializedName("id_app_zavrsni_dokument")
    private int idAppFinalDocument;
    @SerializedName("osnovni_dokument")
    private String mainDocument;

    /**
     * Takes all 23 values in field order and assigns them unchanged. The parameters are positional
     * and many share the type String, so swapping two arguments compiles silently and puts data
     * under the wrong JSON key.
     */
    public SinglePrintableDocumentRestResource(int serverId, int localId, String name, String ps, String mt,
                                               String user, String date, String documentType, String partnerCode,
                                               String partnerName, String locationCode, String comment, int deviceID,
                                               String description, String email, String emailCC,
                                               String emailChangeAllowed, String appOriginalDocument,
                                               String appFinalDocument, String appFinalDocumentStatus,
                                               int idAppOriginalDocument, int idAppFinalDocument, String mainDocument) {
        this.serverId = serverId;
        this.localId = localId;
        this.name = name;
        this.ps = ps;
        this.mt = mt;
        this.user = user;
        this.date = date;
        this.documentType = documentType;
        this.partnerCode = partnerCode;
        this.partnerName = partnerName;
        this.locationCode = locationCode;
        this.comment = comment;
        this.deviceID = deviceID;
        this.description = description;
        this.email = email;
        this.emailCC = emailCC;
        this.emailChangeAllowed = emailChangeAllowed;
        this.appOriginalDocument = appOriginalDocument;
        this.appFinalDocument = appFinalDocument;
        this.appFinalDocumentStatus = appFinalDocumentStatus;
        this.idAppOriginalDocument = idAppOriginalDocument;
        this.idAppFinalDocument = idAppFinalDocument;
        this.mainDocument = mainDocument;
    }

    /**
     * Each getter and setter below reads or overwrites one field with no checks. A setter changes
     * what Gson writes under that field's key on the next serialization.
     */
    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailCC() {
        return emailCC;
    }

    public void setEmailCC(String emailCC) {
        this.emailCC = emailCC;
    }

    public String getEmailChangeAllowed() {
        return emailChangeAllowed;
    }

    public void setEmailChangeAllowed(String emailChangeAllowed) {
        this.emailChangeAllowed = emailChangeAllowed;
    }

    public String getAppOriginalDocument() {
        return appOriginalDocument;
    }

    public void setAppOriginalDocument(String appOriginalDocument) {
        this.appOriginalDocument = appOriginalDocument;
    }

    public String getAppFinalDocument() {
        return appFinalDocument;
    }

    public void setAppFinalDocument(String appFinalDocument) {
        this.appFinalDocument = appFinalDocument;
    }

    public String getAppFinalDocumentStatus() {
        return appFinalDocumentStatus;
    }

    public void setAppFinalDocumentStatus(String appFinalDocumentStatus) {
        this.appFinalDocumentStatus = appFinalDocumentStatus;
    }

    public int getIdAppOriginalDocument() {
        return idAppOriginalDocument;
    }

    public void setIdAppOriginalDocument(int idAppOriginalDocument) {
        this.idAppOriginalDocument = idAppOriginalDocument;
    }

    public int getIdAppFinalDocument() {
        return idAppFinalDocument;
    }

    public void setIdAppFinalDocument(int idAppFinalDocument) {
        this.idAppFinalDocument = idAppFinalDocument;
    }

    public String getMainDocument() {
        return mainDocument;
    }

    public void setMainDocument(String mainDocument) {
        this.mainDocument = mainDocument;
    }
}
