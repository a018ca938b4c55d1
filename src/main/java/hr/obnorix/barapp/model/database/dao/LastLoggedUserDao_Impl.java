/*
 * Stores and reads the lastLoggedUser table as a LoggedUserDb with an integer id and seven text
 * columns. setUser writes with INSERT OR REPLACE, so a row that clashes with an existing one on a
 * uniqueness constraint replaces it rather than failing. removeLoggedUser empties the table, and
 * getUser reads at once on the calling thread, mapping only the first row. Both writes run in a
 * transaction that commits only if no exception escapes.
 */
package hr.obnorix.barapp.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hr.obnorix.barapp.model.database.entities.LoggedUserDb;

@SuppressWarnings("unchecked")
public final class LastLoggedUserDao_Impl implements LastLoggedUserDao {
  /**
   * Database handle used for every transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of the eight columns of a LoggedUserDb;
   * setUser reuses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoggedUserDb;

  /**
   * Statement that empties the table. It is acquired and released around each removeLoggedUser
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveLoggedUser;

  public LastLoggedUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoggedUserDb = new EntityInsertionAdapter<LoggedUserDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts with the new one before inserting it, so
        // writing a user with a clashing constrained value overwrites the old row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `lastLoggedUser`(`id`,`username`,`password`,`nazivKorisnika`,`oib`,`sifDefaulta`,`mailAdresa`,`bazniKorisnik`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoggedUserDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getNazivKorisnika() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNazivKorisnika());
        }
        if (value.getOib() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOib());
        }
        if (value.getSifDefaulta() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSifDefaulta());
        }
        if (value.getMailAdresa() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMailAdresa());
        }
        if (value.getBazniKorisnik() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBazniKorisnik());
        }
      }
    };
    this.__preparedStmtOfRemoveLoggedUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lastLoggedUser";
        return _query;
      }
    };
  }

  @Override
  public void setUser(final LoggedUserDb user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single entity is written inside its own transaction, which is committed only if the
      // insert does not throw.
      __insertionAdapterOfLoggedUserDb.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeLoggedUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLoggedUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveLoggedUser.release(_stmt);
    }
  }

  @Override
  public LoggedUserDb getUser() {
    final String _sql = "SELECT * FROM lastLoggedUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNazivKorisnika = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivKorisnika");
      final int _cursorIndexOfOib = CursorUtil.getColumnIndexOrThrow(_cursor, "oib");
      final int _cursorIndexOfSifDefaulta = CursorUtil.getColumnIndexOrThrow(_cursor, "sifDefaulta");
      final int _cursorIndexOfMailAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAdresa");
      final int _cursorIndexOfBazniKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "bazniKorisnik");
      final LoggedUserDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpNazivKorisnika;
        _tmpNazivKorisnika = _cursor.getString(_cursorIndexOfNazivKorisnika);
        final String _tmpOib;
        _tmpOib = _cursor.getString(_cursorIndexOfOib);
        final String _tmpSifDefaulta;
        _tmpSifDefaulta = _cursor.getString(_cursorIndexOfSifDefaulta);
        final String _tmpMailAdresa;
        _tmpMailAdresa = _cursor.getString(_cursorIndexOfMailAdresa);
        final String _tmpBazniKorisnik;
        _tmpBazniKorisnik = _cursor.getString(_cursorIndexOfBazniKorisnik);
        // The id is not a constructor argument; it is set afterwards, and a NULL id is kept as
        // null rather than read as 0.
        _result = new LoggedUserDb(_tmpUsername,_tmpPassword,_tmpNazivKorisnika,_tmpOib,_tmpSifDefaulta,_tmpMailAdresa,_tmpBazniKorisnik);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getInt(_cursorIndexOfId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally, together with the cursor, so it goes back to the
      // pool even if the mapping throws.
      _statement.release();
    }
  }
}
