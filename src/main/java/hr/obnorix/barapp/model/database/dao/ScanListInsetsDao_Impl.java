/*
 * Implements ScanListInsetsDao with Room over the scan_list_inset table. It inserts rows, deletes
 * rows by tipPriloga and idListe, and reads rows either by that pair or by tipPriloga alone.
 * Writes run synchronously in their own transaction on the shared RoomDatabase and throw if called
 * inside a suspending transaction. Reads are wrapped in RxJava Singles that do not query until
 * they are subscribed. The insertion adapter and the delete statement are built once in the
 * constructor and reused by every call, and each read maps cursor rows back into ScanListInsetDb
 * with DateTypeConverter turning the stored long back into a Date.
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
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ScanListInsetsDao_Impl implements ScanListInsetsDao {
  /**
   * Database that every statement runs against; it also owns the transactions the write methods
   * begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Binds each ScanListInsetDb into the eight-column INSERT OR ABORT statement, so a constraint
   * conflict throws rather than replacing the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfScanListInsetDb;

  /**
   * Reusable compiled delete; each acquire must be matched by a release so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSignaturesForList;

  public ScanListInsetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanListInsetDb = new EntityInsertionAdapter<ScanListInsetDb>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 8 in bind below, so a column added or
        // moved here must be matched there.
        return "INSERT OR ABORT INTO `scan_list_inset`(`id`,`idListe`,`rbr`,`prilog`,`tipPriloga`,`komentar`,`korisnik`,`vrijeme`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanListInsetDb value) {
        // Each nullable field is checked first and written as SQL NULL when absent, because
        // bindLong, bindBlob and bindString need a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdListe() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdListe());
        }
        if (value.getRbr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRbr());
        }
        if (value.getPrilog() == null) {
          stmt.bindNull(4);
        } else {
          // The prilog byte array is stored as a BLOB.
          stmt.bindBlob(4, value.getPrilog());
        }
        if (value.getTipPriloga() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTipPriloga());
        }
        if (value.getKomentar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKomentar());
        }
        if (value.getKorisnik() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKorisnik());
        }
        final Long _tmp;
        // vrijeme is stored as a long produced by DateTypeConverter, and a null from the converter
        // is written as NULL.
        _tmp = DateTypeConverter.toLong(value.getVrijeme());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllSignaturesForList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // tipPriloga is the first placeholder and idListe the second, so
        // deleteAllSignaturesForList binds its arguments in the reverse of its parameter order.
        final String _query = "DELETE FROM scan_list_inset WHERE tipPriloga = ? AND idListe = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScanListInsetDb... scanListInsetDbs) {
    // Throws when called from inside a suspending transaction, which keeps these blocking writes
    // off that path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction. If any row fails, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back, so three rows where the second conflicts
      // leave none stored. An empty array commits an empty transaction.
      __insertionAdapterOfScanListInsetDb.insert(scanListInsetDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSignaturesForList(final int id, final String tipPriloga) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSignaturesForList.acquire();
    int _argIndex = 1;
    // A null tipPriloga is bound as NULL, and tipPriloga = NULL is never true in SQL, so such a
    // call deletes nothing.
    if (tipPriloga == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tipPriloga);
    }
    _argIndex = 2;
    // id fills the idListe placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the shared statement goes back even
      // when the delete throws.
      __preparedStmtOfDeleteAllSignaturesForList.release(_stmt);
    }
  }

  @Override
  public Single<List<ScanListInsetDb>> getAllSignaturesForList(final int id, final String tipPriloga) {
    // Uses the same filter as the delete, so a null tipPriloga matches no rows and yields an empty
    // list.
    final String _sql = "SELECT * FROM scan_list_inset WHERE tipPriloga = ? AND idListe = ?";
    // The pooled query is bound here, before the Single exists, so its arguments are fixed when
    // the method is called and not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tipPriloga == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipPriloga);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // Nothing touches the database until subscription. Each subscription runs call again against
    // the same bound statement, so call does not release it; finalize does.
    return Single.fromCallable(new Callable<List<ScanListInsetDb>>() {
      @Override
      public List<ScanListInsetDb> call() throws Exception {
        // The query runs on whichever thread subscribes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name once per call, so mapping does not depend on the column
          // order of SELECT *; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfPrilog = CursorUtil.getColumnIndexOrThrow(_cursor, "prilog");
          final int _cursorIndexOfTipPriloga = CursorUtil.getColumnIndexOrThrow(_cursor, "tipPriloga");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          // Sized to the row count; zero rows give an empty list, not an error.
          final List<ScanListInsetDb> _result = new ArrayList<ScanListInsetDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpIdListe;
            // Integer columns are null-checked first because getInt returns 0 for NULL, which
            // would make a missing idListe or rbr look like 0.
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final byte[] _tmpPrilog;
            // getBlob and getString already return null for NULL columns, so these need no isNull
            // check.
            _tmpPrilog = _cursor.getBlob(_cursorIndexOfPrilog);
            final String _tmpTipPriloga;
            _tmpTipPriloga = _cursor.getString(_cursorIndexOfTipPriloga);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final Date _tmpVrijeme;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp);
            // The constructor takes every column except id, so id is read separately and applied
            // with setId.
            final ScanListInsetDb _item = new ScanListInsetDb(_tmpIdListe,_tmpRbr,_tmpPrilog,_tmpTipPriloga,_tmpKomentar,_tmpKorisnik,_tmpVrijeme);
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
        // The pooled query is returned only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ScanListInsetDb>> getAllSignatures(final String tipPriloga) {
    // Filters by tipPriloga alone, across every idListe; the row mapping below matches
    // getAllSignaturesForList field for field.
    final String _sql = "SELECT * FROM scan_list_inset WHERE tipPriloga = ?";
    // One argument slot, bound at call time as in the two-argument read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tipPriloga == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipPriloga);
    }
    return Single.fromCallable(new Callable<List<ScanListInsetDb>>() {
      @Override
      public List<ScanListInsetDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfPrilog = CursorUtil.getColumnIndexOrThrow(_cursor, "prilog");
          final int _cursorIndexOfTipPriloga = CursorUtil.getColumnIndexOrThrow(_cursor, "tipPriloga");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final List<ScanListInsetDb> _result = new ArrayList<ScanListInsetDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final byte[] _tmpPrilog;
            _tmpPrilog = _cursor.getBlob(_cursorIndexOfPrilog);
            final String _tmpTipPriloga;
            _tmpTipPriloga = _cursor.getString(_cursorIndexOfTipPriloga);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final Date _tmpVrijeme;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            // A NULL vrijeme passes through as a null Long before conversion instead of becoming
            // 0.
            _tmpVrijeme = DateTypeConverter.toDate(_tmp);
            final ScanListInsetDb _item = new ScanListInsetDb(_tmpIdListe,_tmpRbr,_tmpPrilog,_tmpTipPriloga,_tmpKomentar,_tmpKorisnik,_tmpVrijeme);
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
        // Deferred to garbage collection for the same reason as in getAllSignaturesForList: every
        // subscription reuses the bound statement.
        _statement.release();
      }
    });
  }
}
