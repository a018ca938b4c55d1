/*
 * Holds one stored row pairing a user name with that user's last synchronisation time; only id can
 * be changed after construction.
 */
package hr.obnorix.barapp.model.database.entities;

import java.util.Date;

/**
 * A user's last synchronisation time on this device.
 */
public class TerminalDb {

    /**
     * Null until setId assigns the stored row's key.
     */
    private Integer id;

    private String userName;

    private Date lastSync;

    public TerminalDb(String userName, Date lastSync) {
        this.userName = userName;
        this.lastSync = lastSync;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public Date getLastSync() {
        return lastSync;
    }
}
