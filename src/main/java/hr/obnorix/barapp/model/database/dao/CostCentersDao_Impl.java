/*
 * Serves cost center rows from the cost_centers table through a RoomDatabase. Writes reuse one
 * insertion adapter and one shared DELETE statement, and each write runs inside its own
 * transaction. Reads acquire a RoomSQLiteQuery and bind any argument up front. getDefault then
 * runs it at once on the caller's thread, and every other read wraps it in Single.fromCallable so
 * the query runs on each subscription. Every read maps a row the same way: five text columns go
 * into the CostCenterDb constructor, then the nullable id is set. No matching rows give an empty
 * list, a null from getDefault, or an error from getDefaultCostCenter.
 */
package hr.obnorix.barapp.model.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hr.obnorix.barapp.model.database.entities.CostCenterDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CostCentersDao_Impl implements CostCentersDao {
  /**
   * Database that every statement and transaction in this class runs against; set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT for CostCenterDb, kept so that each insert call only binds values instead of
   * preparing the SQL again.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCostCenterDb;

  /**
   * One DELETE statement shared across calls; a caller must acquire it and hand it back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds both write statements once, so later insert and deleteAll calls only bind and execute
   * them.
   */
  public CostCentersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCostCenterDb = new EntityInsertionAdapter<CostCenterDb>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 6 follow this column list, and bind below must fill them in
        // the same order. OR ABORT makes a constraint conflict fail the statement with an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `cost_centers`(`id`,`ps`,`mt`,`nazivPs`,`nazivMt`,`isDefault`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CostCenterDb value) {
        // Each nullable field is bound as SQL NULL rather than passed to bindLong or bindString,
        // which would fail on a null; the same pattern repeats for every column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPs() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPs());
        }
        if (value.getMt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMt());
        }
        if (value.getNazivPs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNazivPs());
        }
        if (value.getNazivMt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNazivMt());
        }
        if (value.getIsDefault() == null) {
          stmt.bindNull(6);
        } else {
          // isDefault is stored as text; the default-entry reads below select it by comparing with
          // the string 'DA'.
          stmt.bindString(6, value.getIsDefault());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so executing it empties the whole table.
        final String _query = "DELETE FROM cost_centers";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities as one unit: if any row fails, the exception skips
   * setTransactionSuccessful, and endTransaction in finally rolls back the rows already written in
   * this call. An empty array commits an empty transaction.
   */
  @Override
  public void insert(final CostCenterDb... costCentersDb) {
    // Fails fast when the calling thread is inside a suspending transaction, before a transaction
    // of its own is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCostCenterDb.insert(costCentersDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in one transaction; the count of removed rows returned by executeUpdateDelete
   * is not used.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally after
    // endTransaction. It is therefore released even when the delete throws, and other callers can
    // acquire it again.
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
   * Lists every row sorted by ps and then mt. Nothing touches the database until the Single is
   * subscribed, and the query runs on whatever thread subscribes, which the caller picks.
   */
  @Override
  public Single<List<CostCenterDb>> getAll() {
    final String _sql = "SELECT * FROM cost_centers ORDER BY ps, mt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription invokes call again, so the same bound statement is queried afresh every
    // time rather than a first result being reused.
    return Single.fromCallable(new Callable<List<CostCenterDb>>() {
      @Override
      public List<CostCenterDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved once per query, not once per row; getColumnIndexOrThrow
          // fails the Single if the result lacks a named column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          // Sized from the row count so the list does not grow while it fills; zero rows give an
          // empty list, not an error.
          final List<CostCenterDb> _result = new ArrayList<CostCenterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            // Argument order must match the CostCenterDb constructor: ps, mt, nazivPs, nazivMt,
            // isDefault. The id is not a constructor argument and is set afterwards.
            final CostCenterDb _item = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
            final Integer _tmpId;
            // NULL is checked first so an absent id stays null instead of being turned into a
            // number by getInt.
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
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      // The statement is not released after call, because a later subscription runs call again on
      // it. It is handed back only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same row mapping as getAll, but sorted by nazivPs and then nazivMt.
   */
  @Override
  public Single<List<CostCenterDb>> getAllOrderByName() {
    final String _sql = "SELECT * FROM cost_centers ORDER BY nazivPs, nazivMt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<CostCenterDb>>() {
      @Override
      public List<CostCenterDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<CostCenterDb> _result = new ArrayList<CostCenterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final CostCenterDb _item = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns the first row whose isDefault is 'DA', or
   * null when none is. If several rows match, only the first one the cursor yields is used, and
   * the query sets no order.
   */
  @Override
  public CostCenterDb getDefault() {
    final String _sql = "SELECT * FROM cost_centers WHERE isDefault='DA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if the calling thread holds a suspending transaction, since this read blocks in
    // place.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
      final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final CostCenterDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpNazivPs;
        _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
        final String _tmpNazivMt;
        _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
        final String _tmpIsDefault;
        _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
        _result = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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
      // Released right away here, since no Callable keeps the statement for later use.
      _statement.release();
    }
  }

  /**
   * GROUP BY ps yields one row per distinct ps. SELECT * also names columns that are not grouped,
   * so SQLite takes mt, the names and the id from one row of each group without saying which. For
   * example, rows (A,1), (A,2) and (B,1) give two results, and for A the mt may be 1 or 2.
   */
  @Override
  public Single<List<CostCenterDb>> getAllDistinctPs() {
    final String _sql = "SELECT * FROM cost_centers GROUP BY ps ORDER BY ps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<CostCenterDb>>() {
      @Override
      public List<CostCenterDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<CostCenterDb> _result = new ArrayList<CostCenterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final CostCenterDb _item = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one row per distinct mt among the rows with the given ps. Unlike
   * getAllDistinctMtForPsCode there is no ORDER BY, so the order of results is left to SQLite.
   */
  @Override
  public Single<List<CostCenterDb>> getCostCenterByPs(final String ps) {
    final String _sql = "SELECT * FROM cost_centers WHERE  ps = ? GROUP BY mt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ps binds SQL NULL, and ps = NULL is never true, so the Single then emits an empty
    // list; the two filtered reads below bind their argument the same way.
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    return Single.fromCallable(new Callable<List<CostCenterDb>>() {
      @Override
      public List<CostCenterDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<CostCenterDb> _result = new ArrayList<CostCenterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final CostCenterDb _item = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query as getDefault, delivered as a Single. A Single cannot emit null, so a missing row
   * becomes an EmptyResultSetException passed to onError.
   */
  @Override
  public Single<CostCenterDb> getDefaultCostCenter() {
    final String _sql = "SELECT * FROM cost_centers WHERE isDefault='DA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<CostCenterDb>() {
      @Override
      public CostCenterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final CostCenterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            _result = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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
          if(_result == null) {
            // The message carries the SQL text so this failure can be told apart from other empty
            // results in logs.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches the argument against ps and nazivPs joined with ' - ', so the caller passes a combined
   * label. For example, a row with ps 10 and nazivPs Store matches only "10 - Store", not "10"
   * alone. Rows whose ps or nazivPs is NULL never match, because concatenating NULL yields NULL.
   */
  @Override
  public Single<List<CostCenterDb>> getAllDistinctMtForPsCodeAndName(final String ps) {
    // Results are one row per distinct mt, sorted by mt; the columns that are not grouped come
    // from one row of each group.
    final String _sql = "SELECT * FROM cost_centers WHERE ps || ' - ' || nazivPs = ? GROUP BY mt ORDER BY mt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    return Single.fromCallable(new Callable<List<CostCenterDb>>() {
      @Override
      public List<CostCenterDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<CostCenterDb> _result = new ArrayList<CostCenterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final CostCenterDb _item = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters on ps alone and returns one row per distinct mt, sorted by mt. The other columns of
   * each result come from one row of its mt group.
   */
  @Override
  public Single<List<CostCenterDb>> getAllDistinctMtForPsCode(final String ps) {
    final String _sql = "SELECT * FROM cost_centers WHERE ps = ? GROUP BY mt ORDER BY mt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    return Single.fromCallable(new Callable<List<CostCenterDb>>() {
      @Override
      public List<CostCenterDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfNazivPs = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivPs");
          final int _cursorIndexOfNazivMt = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivMt");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<CostCenterDb> _result = new ArrayList<CostCenterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpNazivPs;
            _tmpNazivPs = _cursor.getString(_cursorIndexOfNazivPs);
            final String _tmpNazivMt;
            _tmpNazivMt = _cursor.getString(_cursorIndexOfNazivMt);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final CostCenterDb _item = new CostCenterDb(_tmpPs,_tmpMt,_tmpNazivPs,_tmpNazivMt,_tmpIsDefault);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
