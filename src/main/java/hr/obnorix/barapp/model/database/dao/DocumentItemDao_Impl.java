/*
 * Stores and reads rows of the document_item table for DocumentItemDao, mapping each row to and
 * from a DocumentItemDb across eighteen columns. Writes (insert, deleteAll) run at once on the
 * calling thread inside a database transaction, using statements built once in the constructor and
 * reused. Every reader binds its arguments into a pooled RoomSQLiteQuery up front.
 * getAllForDocumentWithId runs the query immediately, while the Single and Maybe readers wait
 * until subscription and map the cursor inside a callable. Readers locate values by column name,
 * except the single-column quantity query, and turn SQL NULL into Java null for boxed and String
 * fields.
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

import hr.obnorix.barapp.model.database.entities.DocumentItemDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Needed because the insertion adapter field is declared with a raw type, so passing
 * DocumentItemDb values to it is an unchecked call.
 */
@SuppressWarnings("unchecked")
public final class DocumentItemDao_Impl implements DocumentItemDao {
  /**
   * Shared by every method; supplies the transactions, the thread check and the cursors that the
   * readers walk.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO instance and reused by every insert call; maps one DocumentItemDb onto the
   * eighteen placeholders of its INSERT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDocumentItemDb;

  /**
   * Reusable DELETE statement; deleteAll acquires it and must release it afterwards so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement helpers; no SQL runs until one of the methods is called.
   */
  public DocumentItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentItemDb = new EntityInsertionAdapter<DocumentItemDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. Inside
        // insert's transaction, that failure also rolls back any rows from the same call that were
        // already written.
        return "INSERT OR ABORT INTO `document_item`(`id`,`idDokZag`,`rbrStavke`,`identSifra`,`eanKod`,`opis`,`kratkiOpis`,`dodatneInfo`,`lot`,`sifJedMj`,`kolicina`,`mpc`,`vpc`,`nabCijena`,`faktCijena`,`komentar`,`stockQuantity`,`showStockQuantity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentItemDb value) {
        // A null id is bound as SQL NULL rather than skipped, so all eighteen slots are always
        // filled.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // idDokZag and rbrStavke are primitive ints, so they always carry a value and need no null
        // branch.
        stmt.bindLong(2, value.getIdDokZag());
        stmt.bindLong(3, value.getRbrStavke());
        if (value.getIdentSifra() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdentSifra());
        }
        if (value.getEanKod() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEanKod());
        }
        if (value.getOpis() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpis());
        }
        if (value.getKratkiOpis() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKratkiOpis());
        }
        if (value.getDodatneInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDodatneInfo());
        }
        if (value.getLot() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLot());
        }
        if (value.getSifJedMj() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSifJedMj());
        }
        // Numeric fields are boxed Doubles. Null becomes SQL NULL and anything else is bound as a
        // double; for example, a kolicina of 2.5 binds 2.5 at slot 11.
        if (value.getKolicina() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getKolicina());
        }
        if (value.getMpc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMpc());
        }
        if (value.getVpc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getVpc());
        }
        if (value.getNabCijena() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getNabCijena());
        }
        if (value.getFaktCijena() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getFaktCijena());
        }
        if (value.getKomentar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKomentar());
        }
        if (value.getStockQuantity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getStockQuantity());
        }
        // showStockQuantity is a String, so it is bound as text at the last slot, not as a number.
        if (value.getShowStockQuantity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShowStockQuantity());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of document_item is removed, across all documents.
        final String _query = "DELETE FROM document_item";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentItemDb... documentItemDbs) {
    // Rejects calls made from within a suspending transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentItemDb.insert(documentItemDbs);
      // Success is marked only after every row is inserted. If insert throws, this line is skipped
      // and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<DocumentItemDb>> getAllForDocumentWithIdSingle(final int documentId) {
    // Selects every column; the mapping below finds columns by name, so the column order of SELECT
    // * does not matter.
    final String _sql = "SELECT * FROM document_item WHERE idDokZag = ?";
    // Pooled query with room for one argument. It is handed back in finalize below, not after the
    // query, so repeated subscriptions reuse the same bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite arguments are 1-based; documentId is widened to long for binding.
    _statement.bindLong(_argIndex, documentId);
    return Single.fromCallable(new Callable<List<DocumentItemDb>>() {
      @Override
      public List<DocumentItemDb> call() throws Exception {
        // Runs the bound query against __db. The cursor is closed in finally whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query, so the row loop reads by int
          // index. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdDokZag = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokZag");
          final int _cursorIndexOfRbrStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "rbrStavke");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
          final int _cursorIndexOfKratkiOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiOpis");
          final int _cursorIndexOfDodatneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dodatneInfo");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMj");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfMpc = CursorUtil.getColumnIndexOrThrow(_cursor, "mpc");
          final int _cursorIndexOfVpc = CursorUtil.getColumnIndexOrThrow(_cursor, "vpc");
          final int _cursorIndexOfNabCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijena");
          final int _cursorIndexOfFaktCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijena");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
          final int _cursorIndexOfShowStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "showStockQuantity");
          // Presized to the cursor's row count and never null, so the callable either returns a
          // list or throws.
          final List<DocumentItemDb> _result = new ArrayList<DocumentItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocumentItemDb _item;
            final Integer _tmpId;
            // id is a boxed Integer, so SQL NULL maps to null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpIdDokZag;
            // Primitive field, read without a null check.
            _tmpIdDokZag = _cursor.getInt(_cursorIndexOfIdDokZag);
            final int _tmpRbrStavke;
            _tmpRbrStavke = _cursor.getInt(_cursorIndexOfRbrStavke);
            final String _tmpIdentSifra;
            // String columns need no branch, because getString gives null for SQL NULL.
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpOpis;
            _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            final String _tmpKratkiOpis;
            _tmpKratkiOpis = _cursor.getString(_cursorIndexOfKratkiOpis);
            final String _tmpDodatneInfo;
            _tmpDodatneInfo = _cursor.getString(_cursorIndexOfDodatneInfo);
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpSifJedMj;
            _tmpSifJedMj = _cursor.getString(_cursorIndexOfSifJedMj);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final Double _tmpMpc;
            if (_cursor.isNull(_cursorIndexOfMpc)) {
              _tmpMpc = null;
            } else {
              _tmpMpc = _cursor.getDouble(_cursorIndexOfMpc);
            }
            final Double _tmpVpc;
            if (_cursor.isNull(_cursorIndexOfVpc)) {
              _tmpVpc = null;
            } else {
              _tmpVpc = _cursor.getDouble(_cursorIndexOfVpc);
            }
            final Double _tmpNabCijena;
            if (_cursor.isNull(_cursorIndexOfNabCijena)) {
              _tmpNabCijena = null;
            } else {
              _tmpNabCijena = _cursor.getDouble(_cursorIndexOfNabCijena);
            }
            final Double _tmpFaktCijena;
            if (_cursor.isNull(_cursorIndexOfFaktCijena)) {
              _tmpFaktCijena = null;
            } else {
              _tmpFaktCijena = _cursor.getDouble(_cursorIndexOfFaktCijena);
            }
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final Double _tmpStockQuantity;
            if (_cursor.isNull(_cursorIndexOfStockQuantity)) {
              _tmpStockQuantity = null;
            } else {
              _tmpStockQuantity = _cursor.getDouble(_cursorIndexOfStockQuantity);
            }
            final String _tmpShowStockQuantity;
            _tmpShowStockQuantity = _cursor.getString(_cursorIndexOfShowStockQuantity);
            // Each row becomes a new DocumentItemDb built from the values just read. Rows keep
            // whatever order the database returns, since the query has no ORDER BY.
            _item = new DocumentItemDb(_tmpId,_tmpIdDokZag,_tmpRbrStavke,_tmpIdentSifra,_tmpEanKod,_tmpOpis,_tmpKratkiOpis,_tmpDodatneInfo,_tmpLot,_tmpSifJedMj,_tmpKolicina,_tmpMpc,_tmpVpc,_tmpFaktCijena,_tmpNabCijena,_tmpKomentar,_tmpStockQuantity,_tmpShowStockQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, so it stays
      // bound for every subscription of the returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<DocumentItemDb>> getAllDocumentItemsByDocumentIdMaybe(final int documentId) {
    final String _sql = "SELECT * FROM document_item WHERE idDokZag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    return Maybe.fromCallable(new Callable<List<DocumentItemDb>>() {
      @Override
      public List<DocumentItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdDokZag = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokZag");
          final int _cursorIndexOfRbrStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "rbrStavke");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
          final int _cursorIndexOfKratkiOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiOpis");
          final int _cursorIndexOfDodatneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dodatneInfo");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMj");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfMpc = CursorUtil.getColumnIndexOrThrow(_cursor, "mpc");
          final int _cursorIndexOfVpc = CursorUtil.getColumnIndexOrThrow(_cursor, "vpc");
          final int _cursorIndexOfNabCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijena");
          final int _cursorIndexOfFaktCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijena");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
          final int _cursorIndexOfShowStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "showStockQuantity");
          // An empty cursor leaves this list empty, and an empty list is still a value, so it is
          // emitted rather than treated as absence.
          final List<DocumentItemDb> _result = new ArrayList<DocumentItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocumentItemDb _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpIdDokZag;
            _tmpIdDokZag = _cursor.getInt(_cursorIndexOfIdDokZag);
            final int _tmpRbrStavke;
            _tmpRbrStavke = _cursor.getInt(_cursorIndexOfRbrStavke);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpOpis;
            _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            final String _tmpKratkiOpis;
            _tmpKratkiOpis = _cursor.getString(_cursorIndexOfKratkiOpis);
            final String _tmpDodatneInfo;
            _tmpDodatneInfo = _cursor.getString(_cursorIndexOfDodatneInfo);
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpSifJedMj;
            _tmpSifJedMj = _cursor.getString(_cursorIndexOfSifJedMj);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final Double _tmpMpc;
            if (_cursor.isNull(_cursorIndexOfMpc)) {
              _tmpMpc = null;
            } else {
              _tmpMpc = _cursor.getDouble(_cursorIndexOfMpc);
            }
            final Double _tmpVpc;
            if (_cursor.isNull(_cursorIndexOfVpc)) {
              _tmpVpc = null;
            } else {
              _tmpVpc = _cursor.getDouble(_cursorIndexOfVpc);
            }
            final Double _tmpNabCijena;
            if (_cursor.isNull(_cursorIndexOfNabCijena)) {
              _tmpNabCijena = null;
            } else {
              _tmpNabCijena = _cursor.getDouble(_cursorIndexOfNabCijena);
            }
            final Double _tmpFaktCijena;
            if (_cursor.isNull(_cursorIndexOfFaktCijena)) {
              _tmpFaktCijena = null;
            } else {
              _tmpFaktCijena = _cursor.getDouble(_cursorIndexOfFaktCijena);
            }
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final Double _tmpStockQuantity;
            if (_cursor.isNull(_cursorIndexOfStockQuantity)) {
              _tmpStockQuantity = null;
            } else {
              _tmpStockQuantity = _cursor.getDouble(_cursorIndexOfStockQuantity);
            }
            final String _tmpShowStockQuantity;
            _tmpShowStockQuantity = _cursor.getString(_cursorIndexOfShowStockQuantity);
            _item = new DocumentItemDb(_tmpId,_tmpIdDokZag,_tmpRbrStavke,_tmpIdentSifra,_tmpEanKod,_tmpOpis,_tmpKratkiOpis,_tmpDodatneInfo,_tmpLot,_tmpSifJedMj,_tmpKolicina,_tmpMpc,_tmpVpc,_tmpFaktCijena,_tmpNabCijena,_tmpKomentar,_tmpStockQuantity,_tmpShowStockQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound query alive for as long as the Maybe may be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DocumentItemDb> getAllForDocumentWithId(final int documentId) {
    final String _sql = "SELECT * FROM document_item WHERE idDokZag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    // Rejects calls made from inside a suspending transaction before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdDokZag = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokZag");
      final int _cursorIndexOfRbrStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "rbrStavke");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfKratkiOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiOpis");
      final int _cursorIndexOfDodatneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dodatneInfo");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMj");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfMpc = CursorUtil.getColumnIndexOrThrow(_cursor, "mpc");
      final int _cursorIndexOfVpc = CursorUtil.getColumnIndexOrThrow(_cursor, "vpc");
      final int _cursorIndexOfNabCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijena");
      final int _cursorIndexOfFaktCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijena");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
      final int _cursorIndexOfShowStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "showStockQuantity");
      final List<DocumentItemDb> _result = new ArrayList<DocumentItemDb>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once; zero rows leave
      // _result empty.
      while(_cursor.moveToNext()) {
        final DocumentItemDb _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpIdDokZag;
        _tmpIdDokZag = _cursor.getInt(_cursorIndexOfIdDokZag);
        final int _tmpRbrStavke;
        _tmpRbrStavke = _cursor.getInt(_cursorIndexOfRbrStavke);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final String _tmpEanKod;
        _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpKratkiOpis;
        _tmpKratkiOpis = _cursor.getString(_cursorIndexOfKratkiOpis);
        final String _tmpDodatneInfo;
        _tmpDodatneInfo = _cursor.getString(_cursorIndexOfDodatneInfo);
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpSifJedMj;
        _tmpSifJedMj = _cursor.getString(_cursorIndexOfSifJedMj);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final Double _tmpMpc;
        if (_cursor.isNull(_cursorIndexOfMpc)) {
          _tmpMpc = null;
        } else {
          _tmpMpc = _cursor.getDouble(_cursorIndexOfMpc);
        }
        final Double _tmpVpc;
        if (_cursor.isNull(_cursorIndexOfVpc)) {
          _tmpVpc = null;
        } else {
          _tmpVpc = _cursor.getDouble(_cursorIndexOfVpc);
        }
        final Double _tmpNabCijena;
        if (_cursor.isNull(_cursorIndexOfNabCijena)) {
          _tmpNabCijena = null;
        } else {
          _tmpNabCijena = _cursor.getDouble(_cursorIndexOfNabCijena);
        }
        final Double _tmpFaktCijena;
        if (_cursor.isNull(_cursorIndexOfFaktCijena)) {
          _tmpFaktCijena = null;
        } else {
          _tmpFaktCijena = _cursor.getDouble(_cursorIndexOfFaktCijena);
        }
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final Double _tmpStockQuantity;
        if (_cursor.isNull(_cursorIndexOfStockQuantity)) {
          _tmpStockQuantity = null;
        } else {
          _tmpStockQuantity = _cursor.getDouble(_cursorIndexOfStockQuantity);
        }
        final String _tmpShowStockQuantity;
        _tmpShowStockQuantity = _cursor.getString(_cursorIndexOfShowStockQuantity);
        _item = new DocumentItemDb(_tmpId,_tmpIdDokZag,_tmpRbrStavke,_tmpIdentSifra,_tmpEanKod,_tmpOpis,_tmpKratkiOpis,_tmpDodatneInfo,_tmpLot,_tmpSifJedMj,_tmpKolicina,_tmpMpc,_tmpVpc,_tmpFaktCijena,_tmpNabCijena,_tmpKomentar,_tmpStockQuantity,_tmpShowStockQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the reactive readers, this query is used exactly once, so it is released as soon as
      // the rows are copied.
      _statement.release();
    }
  }

  @Override
  public Single<DocumentItemDb> getItem(final int documentId, final int documentItemId) {
    final String _sql = "SELECT * FROM document_item WHERE idDokZag = ? AND id = ?";
    // Two argument slots: documentId fills slot 1 and documentItemId fills slot 2, matching the
    // order of the placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    return Single.fromCallable(new Callable<DocumentItemDb>() {
      @Override
      public DocumentItemDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdDokZag = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokZag");
          final int _cursorIndexOfRbrStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "rbrStavke");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
          final int _cursorIndexOfKratkiOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiOpis");
          final int _cursorIndexOfDodatneInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dodatneInfo");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMj");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfMpc = CursorUtil.getColumnIndexOrThrow(_cursor, "mpc");
          final int _cursorIndexOfVpc = CursorUtil.getColumnIndexOrThrow(_cursor, "vpc");
          final int _cursorIndexOfNabCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijena");
          final int _cursorIndexOfFaktCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijena");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
          final int _cursorIndexOfShowStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "showStockQuantity");
          final DocumentItemDb _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpIdDokZag;
            _tmpIdDokZag = _cursor.getInt(_cursorIndexOfIdDokZag);
            final int _tmpRbrStavke;
            _tmpRbrStavke = _cursor.getInt(_cursorIndexOfRbrStavke);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpOpis;
            _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            final String _tmpKratkiOpis;
            _tmpKratkiOpis = _cursor.getString(_cursorIndexOfKratkiOpis);
            final String _tmpDodatneInfo;
            _tmpDodatneInfo = _cursor.getString(_cursorIndexOfDodatneInfo);
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpSifJedMj;
            _tmpSifJedMj = _cursor.getString(_cursorIndexOfSifJedMj);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final Double _tmpMpc;
            if (_cursor.isNull(_cursorIndexOfMpc)) {
              _tmpMpc = null;
            } else {
              _tmpMpc = _cursor.getDouble(_cursorIndexOfMpc);
            }
            final Double _tmpVpc;
            if (_cursor.isNull(_cursorIndexOfVpc)) {
              _tmpVpc = null;
            } else {
              _tmpVpc = _cursor.getDouble(_cursorIndexOfVpc);
            }
            final Double _tmpNabCijena;
            if (_cursor.isNull(_cursorIndexOfNabCijena)) {
              _tmpNabCijena = null;
            } else {
              _tmpNabCijena = _cursor.getDouble(_cursorIndexOfNabCijena);
            }
            final Double _tmpFaktCijena;
            if (_cursor.isNull(_cursorIndexOfFaktCijena)) {
              _tmpFaktCijena = null;
            } else {
              _tmpFaktCijena = _cursor.getDouble(_cursorIndexOfFaktCijena);
            }
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final Double _tmpStockQuantity;
            if (_cursor.isNull(_cursorIndexOfStockQuantity)) {
              _tmpStockQuantity = null;
            } else {
              _tmpStockQuantity = _cursor.getDouble(_cursorIndexOfStockQuantity);
            }
            final String _tmpShowStockQuantity;
            _tmpShowStockQuantity = _cursor.getString(_cursorIndexOfShowStockQuantity);
            _result = new DocumentItemDb(_tmpId,_tmpIdDokZag,_tmpRbrStavke,_tmpIdentSifra,_tmpEanKod,_tmpOpis,_tmpKratkiOpis,_tmpDodatneInfo,_tmpLot,_tmpSifJedMj,_tmpKolicina,_tmpMpc,_tmpVpc,_tmpFaktCijena,_tmpNabCijena,_tmpKomentar,_tmpStockQuantity,_tmpShowStockQuantity);
          } else {
            // With no row, this null is turned into an error just below, so the Single never emits
            // null, which RxJava does not allow.
            _result = null;
          }
          if(_result == null) {
            // The message contains the SQL text with its placeholders, not the bound ids.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled two-argument query once this callable is collected, keeping it bound
        // for every subscription until then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Double> getDocumentItemQuantity(final int documentId, final int documentItemId) {
    final String _sql = "SELECT kolicina FROM document_item WHERE idDokZag = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    // Deferred like the other reactive readers. The result is boxed so that null can mark both
    // empty cases before they are turned into an error.
    return Single.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Double _result;
          if(_cursor.moveToFirst()) {
            // The query selects a single column, so it is read by position 0 without a name
            // lookup.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          // Handles both null cases above, because a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled two-argument query once this callable is collected, keeping the ids
        // bound for every subscription until then.
        _statement.release();
      }
    });
  }
}
