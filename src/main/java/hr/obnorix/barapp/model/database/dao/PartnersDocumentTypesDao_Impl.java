/*
 * Runs the partners_document_types queries against one RoomDatabase. The constructor builds a
 * reusable statement for each write, plus a deletion adapter keyed on id. Every write method binds
 * its arguments and runs inside a transaction; in a finally block it ends the transaction and
 * returns the statement. Reads build a pooled RoomSQLiteQuery per call and map cursor rows into
 * PartnerDocumentTypeDb objects or plain values. Null arguments are bound as SQL NULL, and because
 * a comparison with NULL is never true, a null filter matches no rows.
 */
package hr.obnorix.barapp.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PartnersDocumentTypesDao_Impl implements PartnersDocumentTypesDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPartnerDocumentTypeDb;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForPartner;

  public PartnersDocumentTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Deletes one row per entity by id; an entity whose id is null binds NULL, so its delete
    // matches nothing.
    this.__deletionAdapterOfPartnerDocumentTypeDb = new EntityDeletionOrUpdateAdapter<PartnerDocumentTypeDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `partners_document_types` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDocumentTypeDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Shared statements are cached and reused, so each acquire must be paired with a release, as
    // the write methods do in their finally blocks.
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO partners_document_types VALUES (null, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners_document_types";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForPartner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners_document_types WHERE sifPartnera = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final PartnerDocumentTypeDb... partnerDocumentTypeDb) {
    // Rejects calls made from within a suspending transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the DELETE once per element, so three entities give three deletes inside
      // this single transaction; an empty array deletes nothing.
      __deletionAdapterOfPartnerDocumentTypeDb.handleMultiple(partnerDocumentTypeDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String sifPartnera, final String sifVrste) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    int _argIndex = 1;
    if (sifPartnera == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifPartnera);
    }
    _argIndex = 2;
    if (sifVrste == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifVrste);
    }
    // Arguments are bound before the transaction opens; if executeInsert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free for the next acquire even when the
      // insert failed.
      __preparedStmtOfInsert.release(_stmt);
    }
  }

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

  @Override
  public void deleteAllForPartner(final String sifPartnera) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForPartner.acquire();
    int _argIndex = 1;
    // A null sifPartnera binds NULL, and sifPartnera = NULL matches nothing, so no rows are
    // deleted.
    if (sifPartnera == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifPartnera);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForPartner.release(_stmt);
    }
  }

  @Override
  public Single<List<PartnerDocumentTypeDb>> getAllSingle() {
    final String _sql = "SELECT * FROM partners_document_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs only when the Single is subscribed, and again on each subscription, reusing
    // the same bound statement.
    return Single.fromCallable(new Callable<List<PartnerDocumentTypeDb>>() {
      @Override
      public List<PartnerDocumentTypeDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name, so SELECT * still maps correctly if the column
          // order changes; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
          final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
          final List<PartnerDocumentTypeDb> _result = new ArrayList<PartnerDocumentTypeDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerDocumentTypeDb _item;
            final String _tmpSifPartnera;
            _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
            final String _tmpSifVrste;
            _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
            // The constructor takes only the two codes. The id is read afterwards and set through
            // setId, with a NULL column kept as null rather than read as 0.
            _item = new PartnerDocumentTypeDb(_tmpSifPartnera,_tmpSifVrste);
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

      // The query goes back to the pool only when the callable is finalized, because every
      // subscription calls call() again with this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getSize() {
    final String _sql = "SELECT COUNT(*) FROM partners_document_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, where that row holds 0, so the fallback
      // is a guard rather than the usual path.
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

  @Override
  public List<String> getAllPartnerCodesWithVd(final String vdCode) {
    final String _sql = "SELECT sifPartnera FROM partners_document_types WHERE sifVrste = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vdCode matches no row, so the result is an empty list, never null.
    if (vdCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vdCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Presizing with getCount avoids regrowth; column 0 is sifPartnera because it is the only
      // column selected.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
