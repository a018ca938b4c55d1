/*
 * Gives access to the users table and to the last-logged-in-user record, and checks passwords. It
 * hashes the entered password with the user's stored algorithm, then looks for a row with that
 * name and hash. Writes are fire-and-forget on the io scheduler. getUser and getLastLoginUser
 * block the caller until the io thread answers. userExists, userIsValid and the Maybe and Single
 * variants run on the calling or subscribing thread.
 */
package hr.obnorix.barapp.infrastructure.application;

import android.content.Context;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.exceptions.BarAppLoginException;
import hr.obnorix.barapp.model.database.entities.LoggedUserDb;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.database.repositories.LastLoggedUserRepo;
import hr.obnorix.barapp.model.database.repositories.UsersRepo;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.HashAlgorithmUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class DbUserRepo {

    private UsersRepo userDatabase;
    private LastLoggedUserRepo loggedUserRepo;

    public DbUserRepo(Context context) {
        userDatabase = new UsersRepo(context);
        loggedUserRepo = new LastLoggedUserRepo(context);
    }

    /**
     * Returns before the insert runs, so a read made right after it may not see the new rows yet.
     * The same holds for setLastLoginUser and clearLoggedUser.
     */
    public void addUser(UserDb... usersDb) {
        Completable.fromRunnable(() -> userDatabase.insert(usersDb))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Blocks until the lookup finishes. A null from the repo makes the Maybe complete empty, so
     * blockingGet returns null for an unknown name.
     */
    public UserDb getUser(String username) {
        return Maybe.fromCallable(() -> userDatabase.getUser(username))
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    /**
     * The repo must return a non-null row here: fromCallable turns a null into an error, which
     * blockingFirst rethrows.
     */
    public LoggedUserDb getLastLoginUser() {
        return Observable.fromCallable(() -> loggedUserRepo.getLastLoggeduser())
                .subscribeOn(Schedulers.io())
                .blockingFirst();
    }

    public void setLastLoginUser(LoggedUserDb loggedUsersDb) {
        Completable.fromRunnable(() -> {
            loggedUserRepo.setLastLoggeduser(loggedUsersDb);
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void clearLoggedUser() {
        Completable.fromRunnable(() -> {
            loggedUserRepo.clearLoggeduser();
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Runs the lookup on the calling thread, unlike getUser.
     */
    public boolean userExists(String username) {
        return userDatabase.getUser(username) != null;
    }

    /**
     * Lazy: the lookup runs only when subscribed, on the subscriber's scheduler, and completes
     * empty for an unknown name.
     */
    public Maybe<UserDb> getUserMaybe(String username) {
        return Maybe.fromCallable(() -> userDatabase.getUser(username));
    }

    /**
     * Checks if the user is valid by hashing the given password with the user's stored algorithm
     * and comparing it with the stored password hash.
     */
    public boolean userIsValid(String username, String password) throws BarAppException {
        return checkIfUserIsValid(username, password);
    }

    public Single<Boolean> isUserValidSingle(String username, String password) {
        return Single.fromCallable(() -> checkIfUserIsValid(username, password));
    }

    /**
     * Returns false for an unknown user. Throws BarAppLoginException when the stored algorithm is
     * missing or unknown. Otherwise returns whether some row matches both the name and the freshly
     * computed hash.
     */
    private boolean checkIfUserIsValid(String username, String password) throws BarAppException {
        UserDb storedUser = userDatabase.getUser(username);
        if (storedUser == null) {
            return false;
        }

        String decodedPassword = null;
        String algorithm = storedUser.getAlgorithm();
        if (algorithm == null) {
            throw new BarAppLoginException(username + ": " + AppDictionary.ERROR_LOGIN_PASSWORD_ALGORITHM_NOT_SET);
        }

        // The match is case-sensitive: a stored algorithm of "md5" reaches the default branch and
        // throws.
        switch (algorithm) {
            case ("ORACLE11G"):
                // the salt is stored in the last 20 characters of the stored hash
                String salt = storedUser.getPassword().substring(storedUser.getPassword().length() - 20);
                decodedPassword = HashAlgorithmUtils.toOracle11g(password, salt);
                break;

            case ("MD5"):
                decodedPassword = HashAlgorithmUtils.toMD5(password);
                break;

            default:
                throw new BarAppLoginException(username + ": " + AppDictionary.ERROR_LOGIN_PASSWORD_ALGORITHM_SET_INCORRECTLY);
        }

        // The comparison is done by the query, so a match needs the stored password column to
        // equal decodedPassword exactly.
        UserDb matchingUser = userDatabase.getUserByNameAndPassword(username, decodedPassword);

        if(matchingUser != null) return true;

        return false;
    }


}
