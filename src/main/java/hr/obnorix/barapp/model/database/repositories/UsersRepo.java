/*
 * Wraps the users DAO from the shared Room database. Lookups, insert and deleteAll call the DAO at
 * once on the calling thread, getAllUsers returns the DAO's Single unchanged, and the password
 * update is deferred until subscribed.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.UsersDao;
import hr.obnorix.barapp.model.database.entities.UserDb;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class UsersRepo {

    //region Variables and constructor
    private UsersDao usersDAO;

    public UsersRepo(Context context) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase( context);
        usersDAO = db.usersDao();
    }

    //endregion
    //region Methods
    public Single<List<UserDb>> getAllUsers(){
        return usersDAO.getAllUsers();
    }
    public void deleteAll() {
        usersDAO.deleteAll();
    }
    public void insert(UserDb... usersDb){
        usersDAO.insert(usersDb);
    }
    public UserDb getUserByNameAndPassword(String userName, String password){
        // The name and password go to the DAO exactly as passed; this class does no hashing or
        // trimming.
        return usersDAO.getUser(userName,password);
    }
    public UserDb getUser(String username){
        return usersDAO.getUser(username);
    }
    public Completable updateUserPassword(String username, String hashPass) {
        // Nothing is written until the Completable is subscribed.
        return Completable.fromAction(() -> usersDAO.updateUserPassword(username, hashPass));
    }



    //endregion
}
