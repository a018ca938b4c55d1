/*
 * Stores and reads rows of the document_types table through a Room RoomDatabase, turning each row
 * into a DocumentTypeDb with one integer id and thirteen text columns. The constructor builds
 * three reusable statements: an insert that aborts on conflict, a delete keyed by id, and a delete
 * of every row. The write methods run these statements inside a transaction that commits only if
 * no exception escapes. getSize and getDocumentTypeByCode query at once on the calling thread,
 * while getAllSingle and getDefaultDocumentType wrap the query in an RxJava Single that runs only
 * when subscribed. Every read uses the same by-name column lookup and row-to-object mapping.
 */
package hr.obnorix.barapp.model.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DocumentTypesDao_Impl implements DocumentTypesDao {
  /**
   * Database handle shared by every adapter, statement and query in this class; all transactions
   * and cursors go through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT statement and the binding of all 14 columns of a DocumentTypeDb. It
   * is built once here and reused by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDocumentTypeDb;

  /**
   * Holds the delete-by-id statement used by delete; only the id of each entity passed in is
   * bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDocumentTypeDb;

  /**
   * Statement that empties the table. deleteAll acquires it before each use and releases it
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentTypeDb = new EntityInsertionAdapter<DocumentTypeDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement with an exception instead of
        // replacing the existing row. Inside insert the exception skips setTransactionSuccessful,
        // so every entity in that call is rolled back.
        return "INSERT OR ABORT INTO `document_types`(`id`,`sifVrste`,`opis`,`tipDokumenta`,`vrstaPartnera`,`obavezanPotpis`,`isDefault`,`uploadOptions`,`dfltSifPartnera`,`dfltSifLokacije`,`dopustUpisDatDok`,`dopustUpisDatOtpr`,`dokVdObavezanPartner`,`upisEmail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTypeDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSifVrste() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSifVrste());
        }
        if (value.getOpis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOpis());
        }
        if (value.getTipDokumenta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTipDokumenta());
        }
        if (value.getVrstaPartnera() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVrstaPartnera());
        }
        if (value.getObavezanPotpis() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getObavezanPotpis());
        }
        if (value.getIsDefault() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsDefault());
        }
        if (value.getUploadOptions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadOptions());
        }
        if (value.getDfltSifPartnera() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDfltSifPartnera());
        }
        if (value.getDfltSifLokacije() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDfltSifLokacije());
        }
        if (value.getDopustUpisDatDok() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDopustUpisDatDok());
        }
        if (value.getDopustUpisDatOtpr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDopustUpisDatOtpr());
        }
        if (value.getDokVdObavezanPartner() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDokVdObavezanPartner());
        }
        if (value.getUpisEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpisEmail());
        }
      }
    };
    this.__deletionAdapterOfDocumentTypeDb = new EntityDeletionOrUpdateAdapter<DocumentTypeDb>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. An entity whose id is null binds NULL, and because `id =
        // NULL` is never true in SQL, such an entity deletes nothing.
        return "DELETE FROM `document_types` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTypeDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM document_types";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentTypeDb... documentTypeDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentTypeDb.insert(documentTypeDb);
      // Marks the transaction for commit. It is reached only if every insert succeeded; otherwise
      // endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentTypeDb... documentTypeDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete-by-id statement once for each entity and returns the number
      // of rows affected. That count is discarded here, so a caller cannot tell whether any row
      // matched.
      __deletionAdapterOfDocumentTypeDb.handleMultiple(documentTypeDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<DocumentTypeDb>> getAllSingle() {
    final String _sql = "SELECT * FROM document_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DocumentTypeDb>>() {
      @Override
      public List<DocumentTypeDb> call() throws Exception {
        // Passing false uses the cursor directly instead of first copying it into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query, not once per row. A column
          // missing from the result makes the lookup throw, so a schema change must keep these
          // names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
          final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
          final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
          final int _cursorIndexOfVrstaPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "vrstaPartnera");
          final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfUploadOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOptions");
          final int _cursorIndexOfDfltSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltSifPartnera");
          final int _cursorIndexOfDfltSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltSifLokacije");
          final int _cursorIndexOfDopustUpisDatDok = CursorUtil.getColumnIndexOrThrow(_cursor, "dopustUpisDatDok");
          final int _cursorIndexOfDopustUpisDatOtpr = CursorUtil.getColumnIndexOrThrow(_cursor, "dopustUpisDatOtpr");
          final int _cursorIndexOfDokVdObavezanPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "dokVdObavezanPartner");
          final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
          // The list is sized from the row count so it does not need to grow while being filled.
          final List<DocumentTypeDb> _result = new ArrayList<DocumentTypeDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocumentTypeDb _item;
            final String _tmpSifVrste;
            _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
            final String _tmpOpis;
            _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            final String _tmpTipDokumenta;
            _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
            final String _tmpVrstaPartnera;
            _tmpVrstaPartnera = _cursor.getString(_cursorIndexOfVrstaPartnera);
            final String _tmpObavezanPotpis;
            _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final String _tmpUploadOptions;
            _tmpUploadOptions = _cursor.getString(_cursorIndexOfUploadOptions);
            final String _tmpDfltSifPartnera;
            _tmpDfltSifPartnera = _cursor.getString(_cursorIndexOfDfltSifPartnera);
            final String _tmpDfltSifLokacije;
            _tmpDfltSifLokacije = _cursor.getString(_cursorIndexOfDfltSifLokacije);
            final String _tmpDopustUpisDatDok;
            _tmpDopustUpisDatDok = _cursor.getString(_cursorIndexOfDopustUpisDatDok);
            final String _tmpDopustUpisDatOtpr;
            _tmpDopustUpisDatOtpr = _cursor.getString(_cursorIndexOfDopustUpisDatOtpr);
            final String _tmpDokVdObavezanPartner;
            _tmpDokVdObavezanPartner = _cursor.getString(_cursorIndexOfDokVdObavezanPartner);
            final String _tmpUpisEmail;
            _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
            // The constructor takes the thirteen text columns in table order but not the id, which
            // is set afterwards through setId.
            _item = new DocumentTypeDb(_tmpSifVrste,_tmpOpis,_tmpTipDokumenta,_tmpVrstaPartnera,_tmpObavezanPotpis,_tmpIsDefault,_tmpUploadOptions,_tmpDfltSifPartnera,_tmpDfltSifLokacije,_tmpDopustUpisDatDok,_tmpDopustUpisDatOtpr,_tmpDokVdObavezanPartner,_tmpUpisEmail);
            // A NULL id stays null rather than becoming 0, which getInt would return for a NULL
            // column.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.setId(null);
            } else {
              _item.setId(_cursor.getInt(_cursorIndexOfId));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired because a later
          // subscription runs the same callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getSize() {
    final String _sql = "SELECT COUNT(*) FROM document_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Released right after use because, unlike in the Single methods, this statement is never
      // run again.
      _statement.release();
    }
  }

  @Override
  public Single<DocumentTypeDb> getDefaultDocumentType() {
    final String _sql = "SELECT * FROM document_types WHERE isDefault = 'DA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<DocumentTypeDb>() {
      @Override
      public DocumentTypeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
          final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
          final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
          final int _cursorIndexOfVrstaPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "vrstaPartnera");
          final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfUploadOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOptions");
          final int _cursorIndexOfDfltSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltSifPartnera");
          final int _cursorIndexOfDfltSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltSifLokacije");
          final int _cursorIndexOfDopustUpisDatDok = CursorUtil.getColumnIndexOrThrow(_cursor, "dopustUpisDatDok");
          final int _cursorIndexOfDopustUpisDatOtpr = CursorUtil.getColumnIndexOrThrow(_cursor, "dopustUpisDatOtpr");
          final int _cursorIndexOfDokVdObavezanPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "dokVdObavezanPartner");
          final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
          final DocumentTypeDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSifVrste;
            _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
            final String _tmpOpis;
            _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            final String _tmpTipDokumenta;
            _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
            final String _tmpVrstaPartnera;
            _tmpVrstaPartnera = _cursor.getString(_cursorIndexOfVrstaPartnera);
            final String _tmpObavezanPotpis;
            _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
            final String _tmpIsDefault;
            _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
            final String _tmpUploadOptions;
            _tmpUploadOptions = _cursor.getString(_cursorIndexOfUploadOptions);
            final String _tmpDfltSifPartnera;
            _tmpDfltSifPartnera = _cursor.getString(_cursorIndexOfDfltSifPartnera);
            final String _tmpDfltSifLokacije;
            _tmpDfltSifLokacije = _cursor.getString(_cursorIndexOfDfltSifLokacije);
            final String _tmpDopustUpisDatDok;
            _tmpDopustUpisDatDok = _cursor.getString(_cursorIndexOfDopustUpisDatDok);
            final String _tmpDopustUpisDatOtpr;
            _tmpDopustUpisDatOtpr = _cursor.getString(_cursorIndexOfDopustUpisDatOtpr);
            final String _tmpDokVdObavezanPartner;
            _tmpDokVdObavezanPartner = _cursor.getString(_cursorIndexOfDokVdObavezanPartner);
            final String _tmpUpisEmail;
            _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
            _result = new DocumentTypeDb(_tmpSifVrste,_tmpOpis,_tmpTipDokumenta,_tmpVrstaPartnera,_tmpObavezanPotpis,_tmpIsDefault,_tmpUploadOptions,_tmpDfltSifPartnera,_tmpDfltSifLokacije,_tmpDopustUpisDatDok,_tmpDopustUpisDatOtpr,_tmpDokVdObavezanPartner,_tmpUpisEmail);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.setId(null);
            } else {
              _result.setId(_cursor.getInt(_cursorIndexOfId));
            }
          } else {
            _result = null;
          }
          // This turns "no matching row" into an error for subscribers. An empty table, for
          // example, reaches onError with the SQL text in the message, because a Single cannot
          // emit null.
          if (_result == null) {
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

  @Override
  public DocumentTypeDb getDocumentTypeByCode(final String documentTypeCode) {
    final String _sql = "SELECT * FROM document_types WHERE sifVrste = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentTypeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
      final int _cursorIndexOfVrstaPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "vrstaPartnera");
      final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfUploadOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOptions");
      final int _cursorIndexOfDfltSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltSifPartnera");
      final int _cursorIndexOfDfltSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "dfltSifLokacije");
      final int _cursorIndexOfDopustUpisDatDok = CursorUtil.getColumnIndexOrThrow(_cursor, "dopustUpisDatDok");
      final int _cursorIndexOfDopustUpisDatOtpr = CursorUtil.getColumnIndexOrThrow(_cursor, "dopustUpisDatOtpr");
      final int _cursorIndexOfDokVdObavezanPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "dokVdObavezanPartner");
      final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
      final DocumentTypeDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSifVrste;
        _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpTipDokumenta;
        _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
        final String _tmpVrstaPartnera;
        _tmpVrstaPartnera = _cursor.getString(_cursorIndexOfVrstaPartnera);
        final String _tmpObavezanPotpis;
        _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
        final String _tmpIsDefault;
        _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
        final String _tmpUploadOptions;
        _tmpUploadOptions = _cursor.getString(_cursorIndexOfUploadOptions);
        final String _tmpDfltSifPartnera;
        _tmpDfltSifPartnera = _cursor.getString(_cursorIndexOfDfltSifPartnera);
        final String _tmpDfltSifLokacije;
        _tmpDfltSifLokacije = _cursor.getString(_cursorIndexOfDfltSifLokacije);
        final String _tmpDopustUpisDatDok;
        _tmpDopustUpisDatDok = _cursor.getString(_cursorIndexOfDopustUpisDatDok);
        final String _tmpDopustUpisDatOtpr;
        _tmpDopustUpisDatOtpr = _cursor.getString(_cursorIndexOfDopustUpisDatOtpr);
        final String _tmpDokVdObavezanPartner;
        _tmpDokVdObavezanPartner = _cursor.getString(_cursorIndexOfDokVdObavezanPartner);
        final String _tmpUpisEmail;
        _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
        _result = new DocumentTypeDb(_tmpSifVrste,_tmpOpis,_tmpTipDokumenta,_tmpVrstaPartnera,_tmpObavezanPotpis,_tmpIsDefault,_tmpUploadOptions,_tmpDfltSifPartnera,_tmpDfltSifLokacije,_tmpDopustUpisDatDok,_tmpDopustUpisDatOtpr,_tmpDokVdObavezanPartner,_tmpUpisEmail);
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
      // pool even if the column lookup or the mapping throws.
      _statement.release();
    }
  }
}
