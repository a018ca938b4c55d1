/*
 * Carries what a receiver needs to act on a double-clicked document: the list's local and server
 * ids, a start and an end document id, and the mainDocument string. All five values come from the
 * constructor and can be changed through setters.
 */
package hr.obnorix.barapp.model.events.print;

public class ManageDocumentDoubleClickEvent extends PrintEvent {
    /**
     * The four ids are primitive ints, so none can be null and each defaults to 0; only
     * mainDocument can be null.
     */
    private int listLocalId;
    private int listServerId;
    private int startDocumentId;
    private int endDocumentId;
    private String mainDocument;

    /**
     * All four int parameters share one type, so swapping the local and server ids, or the start
     * and end document ids, compiles without error.
     */
    public ManageDocumentDoubleClickEvent(int listLocalId, int listServerId, int startDocumentId, int endDocumentId, String mainDocument) {
        this.listLocalId = listLocalId;
        this.listServerId = listServerId;
        this.startDocumentId = startDocumentId;
        this.endDocumentId = endDocumentId;
        this.mainDocument = mainDocument;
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

    public int getStartDocumentId() {
        return startDocumentId;
    }

    public void setStartDocumentId(int startDocumentId) {
        this.startDocumentId = startDocumentId;
    }

    public int getEndDocumentId() {
        return endDocumentId;
    }

    public void setEndDocumentId(int endDocumentId) {
        this.endDocumentId = endDocumentId;
    }

    public String getMainDocument() {
        return mainDocument;
    }

    public void setMainDocument(String mainDocument) {
        this.mainDocument = mainDocument;
    }
}
