/*
 * Reads, stores and clears the last logged-in user record through LastLoggedUserDao. Each call
 * goes straight to the DAO on the caller's thread.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.LastLoggedUserDao;
import hr.obnorix.barapp.model.database.entities.LoggedUserDb;

public class LastLoggedUserRepo {

    /**
     * Not declared final, but assigned only in the constructor.
     */
    private LastLoggedUserDao lastLoggedUserDao;

    public LastLoggedUserRepo(Context context) {
        lastLoggedUserDao = BarAppRoomDatabase.getDatabase(context).lastLoggedUserDao();
    }

    public LoggedUserDb getLastLoggeduser() {
        return lastLoggedUserDao.getUser();
    }

    public void setLastLoggeduser(LoggedUserDb user) {
        lastLoggedUserDao.setUser(user);
    }

    public void clearLoggeduser() {
        lastLoggedUserDao.removeLoggedUser();
    }
}
