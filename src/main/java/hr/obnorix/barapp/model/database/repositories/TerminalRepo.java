/*
 * Wraps the terminal DAO from the shared Room database: insert and deleteAll call the DAO at once
 * on the calling thread, while getAll hands back the DAO's Single unchanged.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.app.Application;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.TerminalDao;
import hr.obnorix.barapp.model.database.entities.TerminalDb;

import io.reactivex.Single;

import java.util.List;

public class TerminalRepo {

    //region Variables and constructor
    private TerminalDao terminalDAO;

    public TerminalRepo(Application aplication) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(aplication);
        terminalDAO = db.terminalDao();
    }
    //endregion
    //region Methods
    public void insert(TerminalDb... terminalDb){
        // The varargs array is passed straight through, so a call with no arguments passes an
        // empty array.
        terminalDAO.insert(terminalDb);
    }
    public Single<List<TerminalDb>> getAll(){
        return terminalDAO.getAllTerminals();
    }
    public void deleteAll() {
        terminalDAO.deleteAll();
    }

    //endregion
}
