package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.LoggedUserDb;

/**
 * Interface for getting logged user from database
 */
public interface LastLoggedUserDao {

    void setUser(LoggedUserDb user);

    void removeLoggedUser();

    LoggedUserDb getUser();

}
