package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.UserDb;

import io.reactivex.Single;

import java.util.List;

/**
 * Users allowed to log in on this device. The lookups are synchronous and return null when no
 * user matches.
 */
@Dao
public interface UsersDao {

    @Query("SELECT * FROM users")
    Single<List<UserDb>> getAllUsers();

    @Query("DELETE FROM users")
    void deleteAll();

    @Insert
    void insert(UserDb... users);

    /**
     * password must already be hashed the way the stored value is.
     */
    @Query("SELECT * FROM users WHERE username = :username AND password = :password")
    UserDb getUser(String username, String password);

    @Query("SELECT * FROM users WHERE username = :username")
    UserDb getUser(String username);

    @Query("UPDATE users SET password = :hashPass WHERE username = :username")
    void updateUserPassword(String username, String hashPass);
}
