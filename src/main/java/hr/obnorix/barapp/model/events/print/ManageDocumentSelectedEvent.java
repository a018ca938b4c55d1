/*
 * Gathers the data needed to manage one selected document: the list's local and server ids, the
 * email and CC addresses, the ps, mt, partner and location codes, whether the email may be
 * changed, and the selected row position. Each value is set in the constructor and exposed through
 * a getter and setter.
 */
package hr.obnorix.barapp.model.events.print;

/**
 * An event that indicates that a document was selected for managing
 *
 */
public class ManageDocumentSelectedEvent extends PrintEvent {
    private int listLocalId;
    private int listServerId;
    private String email;
    private String emailCC;
    private String ps;
    private String mt;
    private String partnerCode;
    private String locationCode;
    /**
     * Because the field name has an is prefix, the getter is isEmailChangeAllowed and the setter
     * drops the prefix as setEmailChangeAllowed.
     */
    private boolean isEmailChangeAllowed;
    /**
     * Stored with the event so a receiver can refer back to the chosen adapter row; as an int it
     * cannot be null and defaults to 0.
     */
    private int selectedPositionInAdapter;

    /**
     * Six of the ten parameters are Strings, in the order email, emailCC, ps, mt, partnerCode,
     * locationCode. The compiler cannot catch a swap among them, so callers must keep this exact
     * order.
     */
    public ManageDocumentSelectedEvent(int listLocalId, int listServerId, String email, String emailCC,
                                       String ps, String mt, String partnerCode, String locationCode,
                                       boolean isEmailChangeAllowed, int selectedPositionInAdapter) {
        this.listLocalId = listLocalId;
        this.listServerId = listServerId;
        this.email = email;
        this.emailCC = emailCC;
        this.ps = ps;
        this.mt = mt;
        this.partnerCode = partnerCode;
        this.locationCode = locationCode;
        this.isEmailChangeAllowed = isEmailChangeAllowed;
        this.selectedPositionInAdapter = selectedPositionInAdapter;
    }

    public int getListLocalId() {
        return listLocalId;
    }

    public void setListLocalId(int listLocalId) {
        this.listLocalId = listLocalId;
    }

    public int getListServerId() {
        return listServerId;
    }

    public void setListServerId(int listServerId) {
        this.listServerId = listServerId;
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

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public boolean isEmailChangeAllowed() {
        return isEmailChangeAllowed;
    }

    public void setEmailChangeAllowed(boolean emailChangeAllowed) {
        isEmailChangeAllowed = emailChangeAllowed;
    }

    public int getSelectedPositionInAdapter() {
        return selectedPositionInAdapter;
    }

    public void setSelectedPositionInAdapter(int selectedPositionInAdapter) {
        this.selectedPositionInAdapter = selectedPositionInAdapter;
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

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
