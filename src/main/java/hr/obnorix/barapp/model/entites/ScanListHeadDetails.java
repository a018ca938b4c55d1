package hr.obnorix.barapp.model.entites;

import java.util.Date;

/**
 * One row of the lists table: a scan list head with the time of its newest item. partnerName is
 * null for regular lists.
 */
public class ScanListHeadDetails {
    private int listId;
    private String listName;
    private Date created;
    private Date lastUpdate;
    private String partnerName;

    public ScanListHeadDetails(int listId, String listName, Date created, Date lastUpdate, String partnerName) {
        this.listId = listId;
        this.listName = listName;
        this.created = created;
        this.lastUpdate = lastUpdate;
        this.partnerName = partnerName;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public Date getCreated() {
        return created;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public String getPartnerName() {
        return partnerName;
    }
}
