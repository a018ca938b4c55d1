/*
 * Reads and writes rows of the transport_items table through Room's SQLite layer, against the
 * RoomDatabase passed to the constructor. The write methods reuse three compiled statements built
 * once in the constructor, and each write runs in its own transaction. The read methods take a
 * pooled query per call and map the first cursor row into a TransportItemDb. They close the cursor
 * and release the query in finally blocks. Date fields cross the boundary as longs via
 * DateTypeConverter in both directions, and the finalMass column is what the unfinished-item
 * queries filter on.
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
import hr.obnorix.barapp.model.database.entities.TransportItemDb;

import io.reactivex.Maybe;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of TransportItemDao, backed by the transport_items table. A transport
 * item is unfinished while its finalMass is NULL; updateTransportItem finishes it.
 */
public final class TransportItemDao_Impl implements TransportItemDao {
  /**
   * Database every statement and query runs on; its transactions bracket each write below.
   */
  private final RoomDatabase __db;

  /**
   * Binds all ten columns of a TransportItemDb, including id, into one INSERT OR ABORT; the column
   * order in createQuery must match the bind indexes 1 to 10.
   */
  private final EntityInsertionAdapter<TransportItemDb> __insertionAdapterOfTransportItemDb;

  /**
   * Compiled DELETE kept for reuse across calls; callers must acquire it and release it after use
   * so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  /**
   * Compiled UPDATE that sets only finalMass and endTime, leaving every other column as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransportItem;

  /**
   * Builds the adapter and the two shared statements without touching the database; their SQL is
   * compiled when first acquired or used.
   */
  public TransportItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransportItemDb = new EntityInsertionAdapter<TransportItemDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a repeated primary key, raise an exception
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `transport_items`(`id`,`sn`,`code`,`name`,`palletDelivery`,`listId`,`emptyMass`,`finalMass`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportItemDb value) {
        // Each nullable wrapper is checked before binding because bindLong, bindDouble and
        // bindString take values that cannot hold null; a null field is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSn());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPalletDelivery() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPalletDelivery());
        }
        if (value.getListId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getListId());
        }
        if (value.getEmptyMass() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getEmptyMass());
        }
        // A null finalMass is stored as NULL, which is how an item is inserted as unfinished.
        if (value.getFinalMass() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getFinalMass());
        }
        final Long _tmp;
        // Dates are stored as longs; whatever the converter returns for a date, a null result is
        // bound as NULL at index 9 and a value with bindLong.
        _tmp = DateTypeConverter.toLong(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transport_items WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransportItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE transport_items SET finalMass = ?, endTime = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given items inside one transaction. If any row aborts, the exception skips
   * setTransactionSuccessful, so endTransaction rolls back the rows already inserted in the same
   * call. For example, with items A, B and C where B repeats an existing id, neither A nor C
   * stays.
   */
  @Override
  public void insert(final TransportItemDb... transportItems) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is in
    // progress on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransportItemDb.insert(transportItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an id that has no row changes nothing and raises no error.
   */
  @Override
  public void deleteByID(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  /**
   * Finishes or edits one item. The three bind indexes follow the order of the placeholders in the
   * SQL: finalMass is 1, endTime is 2 and id is 3. A null finalMass writes NULL, which leaves the
   * item counted as unfinished by the queries below.
   */
  @Override
  public void updateTransportItem(final Integer transportItemId, final Double finalMass, final Date endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransportItem.acquire();
    int _argIndex = 1;
    if (finalMass == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, finalMass);
    }
    _argIndex = 2;
    final Long _tmp;
    _tmp = DateTypeConverter.toLong(endTime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A null id binds NULL, and since id = NULL is never true in SQL, the update then matches no
    // row.
    if (transportItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, transportItemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransportItem.release(_stmt);
    }
  }

  /**
   * Counts every item whose listId equals the argument, finished or not.
   */
  @Override
  public int getTransportItemsCountByListId(final int transportListId) {
    final String _sql = "SELECT COUNT(*) FROM transport_items WHERE listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transportListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the zero branch only covers a cursor with no rows at
      // all; a list with no items returns 0 through getInt.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts only the items of the list whose finalMass is still NULL. For example, a list with 5
   * items, 3 of which have a final mass, returns 2.
   */
  @Override
  public int getUnfinishedTransportItemsCountByListId(final int transportListId) {
    final String _sql = "SELECT COUNT(*) FROM transport_items WHERE listId = ? AND finalMass IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transportListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id, or null when no row matches.
   */
  @Override
  public TransportItemDb getById(final int id) {
    final String _sql = "SELECT * FROM transport_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name rather than by position because SELECT * fixes no order; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "palletDelivery");
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
      final int _cursorIndexOfEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyMass");
      final int _cursorIndexOfFinalMass = CursorUtil.getColumnIndexOrThrow(_cursor, "finalMass");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final TransportItemDb _result;
      // Only the first row is read.
      if(_cursor.moveToFirst()) {
        final Integer _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getInt(_cursorIndexOfSn);
        }
        final String _tmpCode;
        // The string columns are read without a null check, so a NULL column yields whatever
        // Cursor.getString returns for it.
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPalletDelivery;
        _tmpPalletDelivery = _cursor.getString(_cursorIndexOfPalletDelivery);
        final Integer _tmpListId;
        if (_cursor.isNull(_cursorIndexOfListId)) {
          _tmpListId = null;
        } else {
          _tmpListId = _cursor.getInt(_cursorIndexOfListId);
        }
        final Double _tmpEmptyMass;
        if (_cursor.isNull(_cursorIndexOfEmptyMass)) {
          _tmpEmptyMass = null;
        } else {
          _tmpEmptyMass = _cursor.getDouble(_cursorIndexOfEmptyMass);
        }
        final Double _tmpFinalMass;
        if (_cursor.isNull(_cursorIndexOfFinalMass)) {
          _tmpFinalMass = null;
        } else {
          _tmpFinalMass = _cursor.getDouble(_cursorIndexOfFinalMass);
        }
        final Date _tmpStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTypeConverter.toDate(_tmp);
        final Date _tmpEndTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = DateTypeConverter.toDate(_tmp_1);
        // The constructor takes every column except id, so id is read separately and set
        // afterwards through setId.
        _result = new TransportItemDb(_tmpSn,_tmpCode,_tmpName,_tmpPalletDelivery,_tmpListId,_tmpEmptyMass,_tmpFinalMass,_tmpStartTime,_tmpEndTime);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the count query, this returns only the first matching row. When a list has several
   * items with a NULL finalMass, which one is returned depends on the order SQLite produces, and
   * null is returned when the list has none.
   */
  @Override
  public TransportItemDb getUnfinishedTransportItemByListId(final int transportListId) {
    final String _sql = "SELECT * FROM transport_items WHERE listId = ? AND finalMass IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transportListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "palletDelivery");
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
      final int _cursorIndexOfEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyMass");
      final int _cursorIndexOfFinalMass = CursorUtil.getColumnIndexOrThrow(_cursor, "finalMass");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final TransportItemDb _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getInt(_cursorIndexOfSn);
        }
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPalletDelivery;
        _tmpPalletDelivery = _cursor.getString(_cursorIndexOfPalletDelivery);
        final Integer _tmpListId;
        if (_cursor.isNull(_cursorIndexOfListId)) {
          _tmpListId = null;
        } else {
          _tmpListId = _cursor.getInt(_cursorIndexOfListId);
        }
        final Double _tmpEmptyMass;
        if (_cursor.isNull(_cursorIndexOfEmptyMass)) {
          _tmpEmptyMass = null;
        } else {
          _tmpEmptyMass = _cursor.getDouble(_cursorIndexOfEmptyMass);
        }
        final Double _tmpFinalMass;
        if (_cursor.isNull(_cursorIndexOfFinalMass)) {
          _tmpFinalMass = null;
        } else {
          _tmpFinalMass = _cursor.getDouble(_cursorIndexOfFinalMass);
        }
        final Date _tmpStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTypeConverter.toDate(_tmp);
        final Date _tmpEndTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _tmpEndTime = DateTypeConverter.toDate(_tmp_1);
        _result = new TransportItemDb(_tmpSn,_tmpCode,_tmpName,_tmpPalletDelivery,_tmpListId,_tmpEmptyMass,_tmpFinalMass,_tmpStartTime,_tmpEndTime);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred form of the unfinished-item lookup. The SQL and argument are bound now, but the query
   * runs on each subscription and on the subscribing thread.
   */
  @Override
  public Maybe<TransportItemDb> getUnfinishedTransportItemByListIdMaybe(final int transportListId) {
    final String _sql = "SELECT * FROM transport_items WHERE listId = ? AND finalMass IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transportListId);
    // A Maybe built with fromCallable completes empty when the callable returns null, so no match
    // gives an empty completion rather than an error.
    return Maybe.fromCallable(new Callable<TransportItemDb>() {
      @Override
      public TransportItemDb call() throws Exception {
        // Each run opens and closes its own cursor on the same bound statement, so repeated
        // subscriptions re-query with the same list id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "palletDelivery");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyMass");
          final int _cursorIndexOfFinalMass = CursorUtil.getColumnIndexOrThrow(_cursor, "finalMass");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final TransportItemDb _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpSn;
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            }
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPalletDelivery;
            _tmpPalletDelivery = _cursor.getString(_cursorIndexOfPalletDelivery);
            final Integer _tmpListId;
            if (_cursor.isNull(_cursorIndexOfListId)) {
              _tmpListId = null;
            } else {
              _tmpListId = _cursor.getInt(_cursorIndexOfListId);
            }
            final Double _tmpEmptyMass;
            if (_cursor.isNull(_cursorIndexOfEmptyMass)) {
              _tmpEmptyMass = null;
            } else {
              _tmpEmptyMass = _cursor.getDouble(_cursorIndexOfEmptyMass);
            }
            final Double _tmpFinalMass;
            if (_cursor.isNull(_cursorIndexOfFinalMass)) {
              _tmpFinalMass = null;
            } else {
              _tmpFinalMass = _cursor.getDouble(_cursorIndexOfFinalMass);
            }
            final Date _tmpStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = DateTypeConverter.toDate(_tmp);
            final Date _tmpEndTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = DateTypeConverter.toDate(_tmp_1);
            _result = new TransportItemDb(_tmpSn,_tmpCode,_tmpName,_tmpPalletDelivery,_tmpListId,_tmpEmptyMass,_tmpFinalMass,_tmpStartTime,_tmpEndTime);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when the Callable object is finalized, not after each
      // run, because the callable may run again for later subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
