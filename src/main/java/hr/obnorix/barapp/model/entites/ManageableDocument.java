/*
 * Holds one server document with its header data, link fields for app original and final
 * documents, and a list of its items. Everything is fixed by the constructor except the email
 * address and the item list, which can be replaced later. The item list is never null unless a
 * caller passes null to the setter, so code can read and iterate it before the items are loaded.
 */
package hr.obnorix.barapp.model.entites;

import java.util.ArrayList;
import java.util.List;

/**
 * A document from the server that can be printed, sent or finished. Its items are loaded later and
 * the item list starts empty.
 */
public class ManageableDocument {
    /**
     * The document's id on the server; localId below is a separate id, and the two are never
     * compared here.
     */
    private int serverId;
    private int localId;
    private String name;
    private String ps;
    private String mt;
    private String user;
    private String date;
    private String documentType;
    private String partnerCode;
    private String partnerName;
    private String locationCode;
    private String comment;
    private int deviceID;
    private String description;
    private String email;
    private String emailCC;
    private String emailChangeAllowed;
    private String appOriginalDocument;
    private String appFinalDocument;
    private String appFinalDocumentStatus;
    private int idAppOriginalDocument;
    private int idAppFinalDocument;
    private String mainDocument;
    /**
     * Starts as an empty ArrayList so getManageableDocumentItemList returns an empty list, not
     * null, before items are set.
     */
    private List<ManageableDocumentItem> manageableDocumentItemList = new ArrayList<>();

    /**
     * Takes 23 positional arguments, many of them adjacent Strings, so a swapped pair compiles but
     * mislabels data; documentType and description are stored but have no getters in this class.
     */
    public ManageableDocument(int serverId, int localId, String name, String ps, String mt, String user, String date, String documentType, String partnerCode, String partnerName, String locationCode, String comment, int deviceID, String description, String email, String emailCC, String emailChangeAllowed, String appOriginalDocument, String appFinalDocument, String appFinalDocumentStatus, int idAppOriginalDocument, int idAppFinalDocument, String mainDocument) {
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
        // The two app document ids are ints, so an absent link reads as whatever number the caller
        // passes, not null.
        this.idAppOriginalDocument = idAppOriginalDocument;
        this.idAppFinalDocument = idAppFinalDocument;
        this.mainDocument = mainDocument;
    }

    public int getServerId() {
        return serverId;
    }

    public int getLocalId() {
        return localId;
    }

    public String getName() {
        return name;
    }

    public String getPs() {
        return ps;
    }

    public String getMt() {
        return mt;
    }

    public String getUser() {
        return user;
    }

    public String getDate() {
        return date;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getComment() {
        return comment;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The only header field that can change after construction, so an edited address can be kept
     * on the document.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailCC() {
        return emailCC;
    }

    /**
     * Kept as the raw string; this class draws no boolean from it.
     */
    public String getEmailChangeAllowed() {
        return emailChangeAllowed;
    }

    public String getAppOriginalDocument() {
        return appOriginalDocument;
    }

    public String getAppFinalDocument() {
        return appFinalDocument;
    }

    public String getAppFinalDocumentStatus() {
        return appFinalDocumentStatus;
    }

    public int getIdAppOriginalDocument() {
        return idAppOriginalDocument;
    }

    public int getIdAppFinalDocument() {
        return idAppFinalDocument;
    }

    public String getMainDocument() {
        return mainDocument;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing items through it changes this
     * document.
     */
    public List<ManageableDocumentItem> getManageableDocumentItemList() {
        return manageableDocumentItemList;
    }

    /**
     * Stores the given reference as is; passing null makes the getter return null from then on.
     */
    public void setManageableDocumentItemList(List<ManageableDocumentItem> manageableDocumentItemList) {
        this.manageableDocumentItemList = manageableDocumentItemList;
    }
}
