/*
 * Holds user entities from a sync response and hands them to BaseSyncRestResource through
 * getItems.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.UserDb;

import java.util.List;

public class UsersRestResource extends BaseSyncRestResource<UserDb>{

    @SerializedName("korisnici")
    private List<UserDb> usersList;

    public UsersRestResource(List<UserDb> usersList) {
        this.usersList = usersList;
    }

    public List<UserDb> getUsersList() {
        return usersList;
    }

    public void setUsersList(List<UserDb> usersList) {
        this.usersList = usersList;
    }

    /**
     * Returns the stored list itself, the same one getUsersList gives, without copying.
     */
    @Override
    public List<UserDb> getItems() {
        return usersList;
    }
}
