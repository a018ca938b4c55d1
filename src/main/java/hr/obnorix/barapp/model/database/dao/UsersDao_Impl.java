/*
 * Implements the users DAO over the users table: a bulk insert, a delete of every row, a password
 * update by username, a reactive read of all users, and two single-user lookups, one matching
 * username and password and one matching username alone. Writes share one RoomDatabase, and each
 * runs in its own transaction using a reusable compiled statement. Reads bind their arguments into
 * a pooled RoomSQLiteQuery and map cursor rows into UserDb objects, passing eleven columns to the
 * constructor and setting id afterwards. The lookups return the first matching row or null, while
 * getAllUsers defers its query until the returned Single is subscribed.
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

import hr.obnorix.barapp.model.database.entities.UserDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of UsersDao, backed by the users table.
 */
public final class UsersDao_Impl implements UsersDao {
  /**
   * Database that every statement here runs against and that owns the transactions opened by the
   * write methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds one UserDb to the twelve placeholders of the INSERT, in the same column order as its
   * query string, and is reused for each element passed to insert.
   */
  private final EntityInsertionAdapter<UserDb> __insertionAdapterOfUserDb;

  /**
   * Cached DELETE with no arguments, shared between calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached UPDATE with two placeholders that are rebound on every call before the statement runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPassword;

  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDb = new EntityInsertionAdapter<UserDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which lets insert roll back every row of
        // that call; the column list order must match bind indexes 1 to 12.
        return "INSERT OR ABORT INTO `users`(`id`,`username`,`password`,`ime`,`prezime`,`opis`,`oib`,`mailAdresa`,`telefon`,`licenca`,`changePasswordAllowed`,`algorithm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDb value) {
        // Each null property binds SQL NULL rather than being skipped, which keeps indexes 1 to 12
        // fixed whatever is missing from the entity.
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
        // The password text is stored as the entity holds it, and getUser(username, password)
        // compares against it with plain SQL equality, so callers must pass the same form that was
        // stored here.
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getIme() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIme());
        }
        if (value.getPrezime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrezime());
        }
        if (value.getOpis() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpis());
        }
        if (value.getOib() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOib());
        }
        if (value.getMailAdresa() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMailAdresa());
        }
        if (value.getTelefon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTelefon());
        }
        if (value.getLicenca() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLicenca());
        }
        // changePasswordAllowed and algorithm are text columns, bound with bindString like the
        // other strings.
        if (value.getChangePasswordAllowed() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChangePasswordAllowed());
        }
        if (value.getAlgorithm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlgorithm());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new password and placeholder 2 is the username, which is the
        // reverse of the method's parameter order.
        final String _query = "UPDATE users SET password = ? WHERE username = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserDb... users) {
    // Fails fast when the calling thread is inside a suspending Room transaction, where a blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    // All users in the varargs array are written in one transaction; if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDb.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends, so the shared statement is
    // never handed out while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // An empty users table is not an error; the delete just affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets the next call reuse the compiled statement; without it, each later call
      // would compile a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Updates every row whose username equals the argument; a username with no row updates nothing
   * and raises no error.
   */
  @Override
  public void updateUserPassword(final String username, final String hashPass) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPassword.acquire();
    int _argIndex = 1;
    // A null hashPass binds NULL, so the password column becomes NULL for the matching row.
    if (hashPass == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hashPass);
    }
    _argIndex = 2;
    // A null username binds NULL, and because username = NULL is never true in SQL, no row is
    // updated.
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    // The arguments are bound before the transaction opens; release in finally frees the statement
    // for the next caller even if the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserPassword.release(_stmt);
    }
  }

  @Override
  public Single<List<UserDb>> getAllUsers() {
    // The query is acquired when getAllUsers is called but only executed when the Single is
    // subscribed, and each subscription runs it again.
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<UserDb>>() {
      @Override
      public List<UserDb> call() throws Exception {
        // Runs on whichever thread subscribes; the cursor is closed in finally even if mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are resolved by name once per run; a missing column throws
          // IllegalArgumentException, which the Single delivers as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIme = CursorUtil.getColumnIndexOrThrow(_cursor, "ime");
          final int _cursorIndexOfPrezime = CursorUtil.getColumnIndexOrThrow(_cursor, "prezime");
          final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
          final int _cursorIndexOfOib = CursorUtil.getColumnIndexOrThrow(_cursor, "oib");
          final int _cursorIndexOfMailAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAdresa");
          final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
          final int _cursorIndexOfLicenca = CursorUtil.getColumnIndexOrThrow(_cursor, "licenca");
          final int _cursorIndexOfChangePasswordAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "changePasswordAllowed");
          final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
          // An empty table gives an empty list, so the Single succeeds with an empty list rather
          // than failing.
          final List<UserDb> _result = new ArrayList<UserDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDb _item;
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpIme;
            _tmpIme = _cursor.getString(_cursorIndexOfIme);
            final String _tmpPrezime;
            _tmpPrezime = _cursor.getString(_cursorIndexOfPrezime);
            final String _tmpOpis;
            _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            final String _tmpOib;
            _tmpOib = _cursor.getString(_cursorIndexOfOib);
            final String _tmpMailAdresa;
            _tmpMailAdresa = _cursor.getString(_cursorIndexOfMailAdresa);
            final String _tmpTelefon;
            _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
            final String _tmpLicenca;
            _tmpLicenca = _cursor.getString(_cursorIndexOfLicenca);
            final String _tmpChangePasswordAllowed;
            _tmpChangePasswordAllowed = _cursor.getString(_cursorIndexOfChangePasswordAllowed);
            final String _tmpAlgorithm;
            _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
            // The constructor takes eleven columns in a fixed order that does not include id,
            // which is read and set next.
            _item = new UserDb(_tmpUsername,_tmpPassword,_tmpIme,_tmpPrezime,_tmpOpis,_tmpOib,_tmpMailAdresa,_tmpTelefon,_tmpLicenca,_tmpChangePasswordAllowed,_tmpAlgorithm);
            final Integer _tmpId;
            // id is checked for NULL first because getInt would turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when this Callable is finalized rather than at the end of
      // call(), because a resubscribed Single runs call() again with the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserDb getUser(final String username, final String password) {
    final String _sql = "SELECT * FROM users WHERE username = ? AND password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    // Fails fast when called inside a suspending Room transaction, since this lookup blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfIme = CursorUtil.getColumnIndexOrThrow(_cursor, "ime");
      final int _cursorIndexOfPrezime = CursorUtil.getColumnIndexOrThrow(_cursor, "prezime");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfOib = CursorUtil.getColumnIndexOrThrow(_cursor, "oib");
      final int _cursorIndexOfMailAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAdresa");
      final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
      final int _cursorIndexOfLicenca = CursorUtil.getColumnIndexOrThrow(_cursor, "licenca");
      final int _cursorIndexOfChangePasswordAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "changePasswordAllowed");
      final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
      final UserDb _result;
      // Only the first row is mapped; if several rows share the same username and password, the
      // rest are ignored, and an empty cursor leaves the result null.
      if(_cursor.moveToFirst()) {
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpIme;
        _tmpIme = _cursor.getString(_cursorIndexOfIme);
        final String _tmpPrezime;
        _tmpPrezime = _cursor.getString(_cursorIndexOfPrezime);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpOib;
        _tmpOib = _cursor.getString(_cursorIndexOfOib);
        final String _tmpMailAdresa;
        _tmpMailAdresa = _cursor.getString(_cursorIndexOfMailAdresa);
        final String _tmpTelefon;
        _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
        final String _tmpLicenca;
        _tmpLicenca = _cursor.getString(_cursorIndexOfLicenca);
        final String _tmpChangePasswordAllowed;
        _tmpChangePasswordAllowed = _cursor.getString(_cursorIndexOfChangePasswordAllowed);
        final String _tmpAlgorithm;
        _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
        _result = new UserDb(_tmpUsername,_tmpPassword,_tmpIme,_tmpPrezime,_tmpOpis,_tmpOib,_tmpMailAdresa,_tmpTelefon,_tmpLicenca,_tmpChangePasswordAllowed,_tmpAlgorithm);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // id is set after construction because the constructor does not take it; a NULL id stays
        // null rather than becoming 0.
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether a row was found, none was, or
      // mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserDb getUser(final String username) {
    final String _sql = "SELECT * FROM users WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL, which matches no row, so the method returns null.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfIme = CursorUtil.getColumnIndexOrThrow(_cursor, "ime");
      final int _cursorIndexOfPrezime = CursorUtil.getColumnIndexOrThrow(_cursor, "prezime");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfOib = CursorUtil.getColumnIndexOrThrow(_cursor, "oib");
      final int _cursorIndexOfMailAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAdresa");
      final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
      final int _cursorIndexOfLicenca = CursorUtil.getColumnIndexOrThrow(_cursor, "licenca");
      final int _cursorIndexOfChangePasswordAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "changePasswordAllowed");
      final int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithm");
      final UserDb _result;
      // Only the first matching row is read; for example, with two rows for the same username,
      // whichever the cursor returns first is the one returned.
      if(_cursor.moveToFirst()) {
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpIme;
        _tmpIme = _cursor.getString(_cursorIndexOfIme);
        final String _tmpPrezime;
        _tmpPrezime = _cursor.getString(_cursorIndexOfPrezime);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpOib;
        _tmpOib = _cursor.getString(_cursorIndexOfOib);
        final String _tmpMailAdresa;
        _tmpMailAdresa = _cursor.getString(_cursorIndexOfMailAdresa);
        final String _tmpTelefon;
        _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
        final String _tmpLicenca;
        _tmpLicenca = _cursor.getString(_cursorIndexOfLicenca);
        final String _tmpChangePasswordAllowed;
        _tmpChangePasswordAllowed = _cursor.getString(_cursorIndexOfChangePasswordAllowed);
        final String _tmpAlgorithm;
        _tmpAlgorithm = _cursor.getString(_cursorIndexOfAlgorithm);
        _result = new UserDb(_tmpUsername,_tmpPassword,_tmpIme,_tmpPrezime,_tmpOpis,_tmpOib,_tmpMailAdresa,_tmpTelefon,_tmpLicenca,_tmpChangePasswordAllowed,_tmpAlgorithm);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No matching row leaves the result null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool even when mapping throws.
      _statement.release();
    }
  }
}
