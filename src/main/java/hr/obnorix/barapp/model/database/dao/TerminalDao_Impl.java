/*
 * Reads and writes rows of the terminal table through Room, turning each lastSync Date into a long
 * and back with DateTypeConverter. Writes run synchronously, each in its own transaction.
 * getAllTerminals returns a Single that waits until subscription to run its query.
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

import hr.obnorix.barapp.model.database.converters.DateTypeConverter;
import hr.obnorix.barapp.model.database.entities.TerminalDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class TerminalDao_Impl implements TerminalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TerminalDb> __insertionAdapterOfTerminalDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TerminalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTerminalDb = new EntityInsertionAdapter<TerminalDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a constraint conflict throws and the whole insert transaction
        // rolls back. A null id is bound as SQL NULL.
        return "INSERT OR ABORT INTO `terminal`(`id`,`userName`,`lastSync`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TerminalDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        final Long _tmp;
        // lastSync is stored as the long from DateTypeConverter.toLong; when that returns null,
        // the column gets SQL NULL.
        _tmp = DateTypeConverter.toLong(value.getLastSync());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM terminal";
        return _query;
      }
    };
  }

  /**
   * Every terminal is inserted under one transaction, so one failing row undoes the rest.
   */
  @Override
  public void insert(final TerminalDb... terminalDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerminalDb.insert(terminalDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of terminal with one statement, and the shared statement is handed back in
   * finally even if the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * At call time the method only acquires the pooled query. The SELECT runs on whatever thread
   * subscribes, once per subscription, and an exception in it reaches the subscriber as an error.
   * An empty table yields an empty list.
   */
  @Override
  public Single<List<TerminalDb>> getAllTerminals() {
    final String _sql = "SELECT * FROM terminal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<TerminalDb>>() {
      @Override
      public List<TerminalDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final List<TerminalDb> _result = new ArrayList<TerminalDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TerminalDb _item;
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final Date _tmpLastSync;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            // A NULL column passes null to toDate, so the converter decides what a missing
            // lastSync becomes.
            _tmpLastSync = DateTypeConverter.toDate(_tmp);
            // id is not a constructor argument; it is read separately and set through setId, and
            // stays null when the column is NULL.
            _item = new TerminalDb(_tmpUserName,_tmpLastSync);
            final Integer _tmpId;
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

      // The pooled query is released only when this callable is finalized, not after each run,
      // because every subscription reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
