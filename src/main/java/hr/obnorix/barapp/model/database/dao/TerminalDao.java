/*
 * Declares inserting terminals, deleting all of them, and reading them all as an RxJava Single.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.TerminalDb;

import io.reactivex.Single;

import java.util.List;

public interface TerminalDao {

    void insert(TerminalDb... terminals);

    void deleteAll();

    Single<List<TerminalDb>> getAllTerminals();

}
