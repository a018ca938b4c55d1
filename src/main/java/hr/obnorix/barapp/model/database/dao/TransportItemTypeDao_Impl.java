/*
 * Implements the transport item type DAO over the transport_item_types table with three operations
 * that share one RoomDatabase: a bulk insert, a delete of every row, and a read of all rows sorted
 * by sn. Insert and deleteAll each open and close their own transaction, so a replace-all done as
 * deleteAll followed by insert is two separate commits unless the caller wraps both in an outer
 * transaction. Reads map each cursor row back into a TransportItemTypeDb, passing five columns to
 * the constructor and setting id afterwards through its setter.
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

import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of TransportItemTypeDao, backed by the transport_item_types table.
 */
public final class TransportItemTypeDao_Impl implements TransportItemTypeDao {
  /**
   * Database that every statement here runs against and that owns the transactions opened by
   * insert and deleteAll.
   */
  private final RoomDatabase __db;

  /**
   * Binds one TransportItemTypeDb to the six placeholders of the INSERT and is reused for each
   * element passed to insert.
   */
  private final EntityInsertionAdapter<TransportItemTypeDb> __insertionAdapterOfTransportItemTypeDb;

  /**
   * Cached DELETE statement; acquire and release let successive calls reuse one compiled statement
   * instead of preparing a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransportItemTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransportItemTypeDb = new EntityInsertionAdapter<TransportItemTypeDb>(__db) {
      @Override
      public String createQuery() {
        // The column list order must match the bind indexes 1 to 6 below, so adding or moving a
        // column means changing both together.
        return "INSERT OR ABORT INTO `transport_item_types`(`id`,`code`,`sn`,`name`,`dfltMass`,`palletDelivery`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportItemTypeDb value) {
        // Each nullable property binds SQL NULL when absent rather than being skipped, which keeps
        // the placeholder indexes fixed whatever is missing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSn());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDfltMass() == null) {
          stmt.bindNull(5);
        } else {
          // dfltMass is a boxed Double, so a missing mass is stored as NULL rather than as 0.0.
          stmt.bindDouble(5, value.getDfltMass());
        }
        if (value.getPalletDelivery() == null) {
          stmt.bindNull(6);
        } else {
          // palletDelivery is text, not a boolean, and is stored exactly as the entity holds it.
          stmt.bindString(6, value.getPalletDelivery());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transport_item_types";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TransportItemTypeDb... transportItemTypes) {
    // Fails fast when the calling thread is inside a suspending Room transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // All elements of the varargs array are written in one transaction: if any row throws, for
    // example on a constraint violation from OR ABORT, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransportItemTypeDb.insert(transportItemTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally only after it ends, so the
    // shared statement is never handed out while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // An empty table is not an error here; the delete simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next call reuse it; without the release, later calls
      // would each compile a fresh statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TransportItemTypeDb> getAllTransportItemTypes() {
    final String _sql = "SELECT * FROM transport_item_types ORDER BY sn ASC";
    // Zero bind arguments; the query object comes from a shared pool and is returned in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved once by name before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDfltMass = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltMass");
      final int _cursorIndexOfPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "palletDelivery");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<TransportItemTypeDb> _result = new ArrayList<TransportItemTypeDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransportItemTypeDb _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final Integer _tmpSn;
        // Numeric columns are checked for NULL first because getInt would turn NULL into 0; for
        // example a row whose sn is NULL maps to sn null, not 0.
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getInt(_cursorIndexOfSn);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Double _tmpDfltMass;
        if (_cursor.isNull(_cursorIndexOfDfltMass)) {
          _tmpDfltMass = null;
        } else {
          _tmpDfltMass = _cursor.getDouble(_cursorIndexOfDfltMass);
        }
        final String _tmpPalletDelivery;
        _tmpPalletDelivery = _cursor.getString(_cursorIndexOfPalletDelivery);
        // The constructor takes every column except id, so id is read and applied through setId
        // right after.
        _item = new TransportItemTypeDb(_tmpCode,_tmpSn,_tmpName,_tmpDfltMass,_tmpPalletDelivery);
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
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
