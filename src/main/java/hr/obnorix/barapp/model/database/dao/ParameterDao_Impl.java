/*
 * Reads and writes the `parameter` table for the ParameterDao interface by running SQL on a
 * RoomDatabase and mapping cursor rows to ParameterDb objects. Each write runs in its own
 * transaction, using a statement whose SQL is supplied by the constructor. A read either runs at
 * once on the calling thread or is wrapped in an RxJava Single or Maybe that runs the query on
 * each subscription. Entity mapping resolves columns by name and passes twelve text columns to the
 * ParameterDb constructor. The nullable id is applied afterwards through setId.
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

import hr.obnorix.barapp.model.database.entities.ParameterDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and three helpers built against it in the constructor. All four fields
 * are final, so the object is fully wired before any DAO method can run. The unchecked suppression
 * covers the raw EntityInsertionAdapter field, whose element type is fixed only inside the
 * constructor's anonymous subclass.
 */
@SuppressWarnings("unchecked")
public final class ParameterDao_Impl implements ParameterDao {
  /**
   * Every statement, transaction and cursor in this class goes through this database. The helpers
   * created in the constructor are bound to this same instance, so writes and reads share its
   * connection handling and its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter whose anonymous subclass fixes the element type to ParameterDb. The insert
   * method relies on it to hold the INSERT text and to bind each entity's thirteen columns before
   * every execution.
   */
  private final EntityInsertionAdapter __insertionAdapterOfParameterDb;

  /**
   * Reusable DELETE statement. Each acquire must be matched by a release, which deleteAll does in
   * its finally block, so the statement becomes available again even after a failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable UPDATE statement with two placeholders. Because the same statement object is shared
   * between calls, update binds both arguments afresh every time before executing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Only stores the database and builds the helper objects; no SQL runs here. The query strings
   * are supplied through createQuery overrides, which the helpers use later when a statement is
   * needed.
   */
  public ParameterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the INSERT text and the per-entity binding.
    // EntityInsertionAdapter drives the rest: for each element passed to insert it binds through
    // this class and then executes the statement.
    this.__insertionAdapterOfParameterDb = new EntityInsertionAdapter<ParameterDb>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed explicitly, in the same order that bind fills positions 1 to 13, so
        // adding or reordering a column means changing both places together. OR ABORT makes a
        // constraint violation fail the current statement with an exception, rather than replacing
        // or ignoring the row.
        return "INSERT OR ABORT INTO `parameter`(`id`,`idUredjaja`,`app`,`korisnik`,`ps`,`mt`,`punkt`,`parametar`,`vrijednost`,`tip`,`naziv`,`hint`,`headerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the shared statement. Every one of the thirteen positions is
      // bound explicitly, either to the value or to SQL NULL, so no argument left over from a
      // previously inserted entity can carry into the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, ParameterDb value) {
        // A null id is bound as SQL NULL rather than skipped, which keeps the later positions
        // aligned. A non-null id is unboxed and widened to long, so an id of 7 is bound as 7L at
        // position 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // From here on every column is text. Each getter is checked for null, and bindNull or
        // bindString is chosen accordingly, because the framework's bindString rejects a null
        // value.
        if (value.getIdUredjaja() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdUredjaja());
        }
        if (value.getApp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApp());
        }
        if (value.getKorisnik() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKorisnik());
        }
        if (value.getPs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPs());
        }
        if (value.getMt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMt());
        }
        if (value.getPunkt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPunkt());
        }
        // Position 8 carries parametar, the column that update and most single-row lookups in this
        // class filter on.
        if (value.getParametar() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParametar());
        }
        // Position 9 carries vrijednost, the column that update rewrites and getButtonByValue
        // matches against.
        if (value.getVrijednost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVrijednost());
        }
        // Position 10 carries tip, the column that getAllWeightParameters filters on.
        if (value.getTip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTip());
        }
        if (value.getNaziv() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNaziv());
        }
        if (value.getHint() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHint());
        }
        // headerType closes the list at position 13, matching the thirteenth placeholder in the
        // INSERT text.
        if (value.getHeaderType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeaderType());
        }
      }
    };
    // Deletes every row of the table, since the statement has no WHERE clause. It takes no
    // arguments, so deleteAll can execute it directly after acquiring it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM parameter";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new vrijednost and placeholder 2 is the parametar to match. That is
        // the order update binds them in, which is the reverse of the method's parameter order.
        // Every row whose parametar equals the key is changed, not only the first one.
        final String _query = "UPDATE parameter SET vrijednost = ? WHERE parametar = ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction. The adapter runs the INSERT once per element.
   * If any element throws, setTransactionSuccessful is skipped, and endTransaction rolls back the
   * rows already inserted in this call, so the batch is all or nothing. An empty varargs array
   * opens and commits an empty transaction.
   */
  @Override
  public void insert(final ParameterDb... parametersDb) {
    // This Room guard throws if the blocking call is made from inside a suspending transaction. It
    // runs before any transaction is opened or any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn on the one statement. A call with
      // three entities therefore runs the INSERT three times inside this single transaction.
      __insertionAdapterOfParameterDb.insert(parametersDb);
      // Success is marked only after the whole array has been written, which is what lets a
      // failure partway through roll everything back. The endTransaction call in finally then
      // commits or rolls back, depending on whether this line was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all parameter rows inside a transaction. The statement is acquired before the
   * transaction begins and released in the finally block after it ends, so it returns to the
   * shared slot whether the delete succeeded or threw. On an empty table this deletes zero rows
   * without error.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method discards it, so
      // callers get no count back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Sets vrijednost on every row whose parametar matches. For example, update("MAX_KOLICINA",
   * "10") binds "10" to placeholder 1 and "MAX_KOLICINA" to placeholder 2, so every row with that
   * key gets the text 10. If no row matches, nothing changes and no error is raised. A null
   * parametar compares as NULL = NULL, which SQL does not treat as true, so it matches no row.
   */
  @Override
  public void update(final String parametar, final String vrijednost) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // A null vrijednost is bound as SQL NULL, so matched rows end up with NULL rather than an
    // empty string. The lookups in this class that add 'vrijednost IS NOT NULL' then treat such
    // rows as absent.
    if (vrijednost == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vrijednost);
    }
    // The index is set explicitly to 2 for the WHERE key. Binding both positions on every call
    // means no value from an earlier call on this shared statement remains in place.
    _argIndex = 2;
    if (parametar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parametar);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here as well, so a caller cannot tell a key that matched
      // from one that did not.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Returns a Single that reads every row when subscribed, not when this method is called. Each
   * subscription runs the SELECT again, so the emitted list reflects the table at that moment. An
   * empty table emits an empty list rather than an error, because the list is always created
   * before the loop.
   */
  @Override
  public Single<List<ParameterDb>> getAllParametersSingle() {
    final String _sql = "SELECT * FROM parameter";
    // The query object comes from a shared pool and has zero arguments. It is kept for as long as
    // the callable below exists and is given back only in finalize, so repeated subscriptions
    // reuse the same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable wraps the query so that nothing executes until subscribe. No scheduler
    // is applied here, so the query runs on whichever thread the caller's subscription chain uses.
    return Single.fromCallable(new Callable<List<ParameterDb>>() {
      @Override
      public List<ParameterDb> call() throws Exception {
        // Unlike the blocking reads, this path makes no assertNotSuspendingTransaction check. The
        // cursor is opened on the subscribing thread and closed in the finally block once the list
        // is built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by column name once, before iterating. getColumnIndexOrThrow
          // throws if a name is missing from the result, so a renamed column surfaces as an error
          // instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          // Capacity is presized to the row count the cursor reports, so a table of 40 parameters
          // allocates room for exactly 40 entries up front.
          final List<ParameterDb> _result = new ArrayList<ParameterDb>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // the loop ends when moveToNext returns false. With no rows, the body does not run at
          // all.
          while(_cursor.moveToNext()) {
            final String _tmpIdUredjaja;
            // getString returns null for a NULL column, so the text fields pass straight into the
            // entity without null checks of their own.
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            final ParameterDb _item;
            // The argument order must match the ParameterDb constructor: twelve text fields from
            // idUredjaja to headerType. The id is not a constructor argument here.
            _item = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
            final Integer _tmpId;
            // The id is read separately because getInt would turn a NULL into 0. Checking isNull
            // first keeps a missing id as null, so it stays distinct from a stored id of 0, which
            // setId then applies to the already-built entity.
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
          // Closing the cursor in finally frees it even if a column lookup or mapping step throws.
          // The pooled query is not released here, because a later subscription may run it again.
          _cursor.close();
        }
      }

      // finalize returns the pooled query only when this callable is garbage-collected. That ties
      // the release to the lifetime of the Single rather than to any one subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getAllParametersSingle. It runs the same SELECT at once on the calling
   * thread and returns the mapped list, which is empty if the table has no rows. The mapping loop
   * is identical, so the two methods must change together if the entity's columns change.
   */
  @Override
  public List<ParameterDb> getAllParameters() {
    final String _sql = "SELECT * FROM parameter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking reads check for an active suspending transaction before opening the cursor, as the
    // write methods do; the deferred reads skip this check.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly on the calling thread, and the whole result is consumed before
    // the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
      final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
      final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
      final List<ParameterDb> _result = new ArrayList<ParameterDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpIdUredjaja;
        _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpKorisnik;
        _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpPunkt;
        _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
        final String _tmpParametar;
        _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
        final String _tmpVrijednost;
        _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpHeaderType;
        _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
        final ParameterDb _item;
        _item = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
      // Here both resources are freed in finally. The cursor is closed and the pooled query is
      // released immediately, because nothing can run it again after this method returns.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every row whose tip equals 'TIP_KODA_VAGA', mapped the same way as the full
   * listing. Rows with a NULL tip or any other value are left out, and a table with no such rows
   * gives an empty list. No ORDER BY is given, so callers should not rely on row order.
   */
  @Override
  public List<ParameterDb> getAllWeightParameters() {
    // The tip value is written into the SQL text rather than bound, which is why the query is
    // acquired with zero argument slots.
    final String _sql = "SELECT * FROM parameter WHERE tip = 'TIP_KODA_VAGA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Only rows already filtered by SQLite reach this cursor, so the loop below adds every row it
    // sees.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
      final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
      final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
      final List<ParameterDb> _result = new ArrayList<ParameterDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpIdUredjaja;
        _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpKorisnik;
        _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpPunkt;
        _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
        final String _tmpParametar;
        _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
        final String _tmpVrijednost;
        _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpHeaderType;
        _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
        final ParameterDb _item;
        _item = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
      _statement.release();
    }
  }

  /**
   * Returns a Single emitting all rows whose parametar begins with BUTTON, sorted by parametar.
   * The sort is textual, so BUTTON_10 comes before BUTTON_2, and BUTTON_00 comes before BUTTON_01.
   * If no row matches, the Single still succeeds with an empty list.
   */
  @Override
  public Single<List<ParameterDb>> getAllButton() {
    // SQLite's LIKE ignores case for ASCII letters by default, so a key such as button_01 also
    // matches 'BUTTON%'. The % accepts any suffix, including none, so a key of exactly BUTTON is
    // included. A NULL parametar does not satisfy LIKE and is excluded.
    final String _sql = "SELECT * FROM parameter WHERE parametar LIKE 'BUTTON%' ORDER BY parametar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ParameterDb>>() {
      @Override
      public List<ParameterDb> call() throws Exception {
        // The cursor yields rows in ORDER BY sequence, and the loop appends them in that order, so
        // the emitted list keeps the sort.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final List<ParameterDb> _result = new ArrayList<ParameterDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            final ParameterDb _item;
            _item = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
   * Returns a Single emitting how many rows have a parametar starting with BUTTON. It uses the
   * same LIKE pattern as getAllButton, so the count and that list agree when both read the same
   * table state. With no matching rows the count is 0, which is emitted as a normal success.
   */
  @Override
  public Single<Integer> getNumberOfButton() {
    final String _sql = "SELECT COUNT(*) FROM parameter WHERE parametar LIKE 'BUTTON%' ORDER BY parametar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count query reads no entity columns, so no name-based index lookup is needed before
        // reading.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) produces one row, and the value is read by position from column 0 because the
          // aggregate has no entity column name to look up.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A missing row or a NULL count becomes an EmptyResultSetException, which reaches the
          // subscriber as onError with the SQL text in the message. This keeps null out of the
          // Single, which cannot emit one.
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

  /**
   * Returns a Maybe for the row keyed 'MAX_KOLICINA'. It succeeds with the entity when such a row
   * exists and completes without a value when it does not, because Maybe.fromCallable treats a
   * null return as empty. If several rows share the key, only the first one the cursor returns is
   * emitted, and no ORDER BY decides which.
   */
  @Override
  public Maybe<ParameterDb> getMaximumAllowedQuantity() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'MAX_KOLICINA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike a Single, a Maybe accepts the null returned below for the no-row case, so subscribers
    // must handle completion without a success value.
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        // Each subscription opens a new cursor with the same pooled query, so two overlapping
        // subscribers run the lookup twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          // moveToFirst both positions the cursor and tests whether a row exists. Any further rows
          // are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            // The entity is built from the first row only. When there is no row, this branch is
            // skipped and no column is read.
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
          } else {
            // A null _result is the no-row signal, and the callable returns it unchanged.
            _result = null;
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
   * Returns a Single for the first row whose vrijednost equals the given text, whatever its
   * parametar. When nothing matches, the Single fails with EmptyResultSetException instead of
   * completing empty. A null argument is bound as NULL, and vrijednost = NULL is not true for any
   * row, so that call always ends in the error.
   */
  @Override
  public Single<ParameterDb> getButtonByValue(final String lastAdditionalButtonUsedValue) {
    final String _sql = "SELECT * FROM parameter where vrijednost = ?";
    // One argument slot is reserved in the pooled query, matching the single placeholder in the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound here, when the method is called, so every subscription to the returned
    // Single searches for this same value.
    if (lastAdditionalButtonUsedValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastAdditionalButtonUsedValue);
    }
    return Single.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            // Any row with a matching vrijednost qualifies. If a BUTTON key and another key share
            // the same value, either row may be returned, depending on the order SQLite produces.
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
          // Turning the empty case into an exception keeps null out of the Single. Subscribers see
          // onError with the SQL in the message, not a success.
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

  /**
   * Returns a Maybe for the row keyed 'BUTTON_00', completing empty when that key is absent. The
   * key also satisfies getAllButton's 'BUTTON%' pattern, so the same row is among that method's
   * results and is counted by getNumberOfButton.
   */
  @Override
  public Maybe<ParameterDb> getArticleQuickSearchButtonMaybe() {
    // This compares parametar with =, so only the exact key counts. A row whose vrijednost is NULL
    // is still returned, because no filter is applied to that column.
    final String _sql = "SELECT * FROM parameter where parametar = 'BUTTON_00'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Maybe for the row keyed 'AUTO_DOPUNA_KORISNIKA', completing empty when it is absent.
   * The whole entity is emitted, so callers read whatever field they need from it; this method
   * applies no condition to vrijednost.
   */
  @Override
  public Maybe<ParameterDb> getUsernamesAutocompleteParameter() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'AUTO_DOPUNA_KORISNIKA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of the 'DOSTUPNA_VERZIJA_APK' row, run at once on the calling thread. It
   * returns the first matching entity, or null when the key is missing, so callers must check for
   * null. The absent case raises no exception, unlike getButtonByValue.
   */
  @Override
  public ParameterDb getLatestAvailableApkVersion() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'DOSTUPNA_VERZIJA_APK'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
      final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
      final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
      final ParameterDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdUredjaja;
        _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpKorisnik;
        _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpPunkt;
        _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
        final String _tmpParametar;
        _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
        final String _tmpVrijednost;
        _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpHeaderType;
        _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
        // In the blocking single-row reads, the entity is built exactly as in the list loops, and
        // a NULL id stays null on it.
        _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
      // Returning null here is the normal result for a missing key, not an error.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred lookup of the 'SPREMANJE_STAVKE' row, which emits the entity when present and
   * completes empty otherwise. The query reruns on every subscription, so a value changed through
   * update between subscriptions is seen by the next one.
   */
  @Override
  public Maybe<ParameterDb> getScanningSaveTypeMaybe() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'SPREMANJE_STAVKE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred lookup of the 'IZRADA_DOK_POTPUNA_SINK_PART' row, with the same emit-or-complete
   * behaviour. A row whose vrijednost is NULL is still emitted, since this query, unlike the
   * CIJENA_BROJ_DECIMALA one, does not filter on that column.
   */
  @Override
  public Maybe<ParameterDb> getSyncPartnersOnFullSyncMaybe() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'IZRADA_DOK_POTPUNA_SINK_PART'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of the 'LISTA_PRIKAZ_INFO_KOLONA' row on the caller's thread, returning null
   * when absent. Its body is the same as the other blocking single-row reads; only the key in the
   * SQL differs.
   */
  @Override
  public ParameterDb getScanningInfoLayoutType() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'LISTA_PRIKAZ_INFO_KOLONA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
      final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
      final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
      final ParameterDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdUredjaja;
        _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpKorisnik;
        _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpPunkt;
        _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
        final String _tmpParametar;
        _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
        final String _tmpVrijednost;
        _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpHeaderType;
        _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
        _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
   * Deferred lookup of 'LISTA_UPIS_REGALA', which emits the entity or completes empty. The pooled
   * query lives until this Maybe's callable is collected, so keeping the Maybe for reuse also
   * keeps that query object out of the pool meanwhile.
   */
  @Override
  public Maybe<ParameterDb> getRegalVisibilityMaybe() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'LISTA_UPIS_REGALA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of 'SINK_ARTIKLI_CHUNKSIZE'. The value comes back as the entity's text field,
   * not as a number, so any parsing into a size is left to the caller. A missing row gives null.
   */
  @Override
  public ParameterDb getNumPerChunkArticles() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'SINK_ARTIKLI_CHUNKSIZE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
      final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
      final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
      final ParameterDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdUredjaja;
        _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpKorisnik;
        _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpPunkt;
        _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
        final String _tmpParametar;
        _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
        final String _tmpVrijednost;
        _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpHeaderType;
        _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
        _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
   * Deferred lookup of 'PRIKAZI_GUMB_LISTE', which emits the entity when the key exists and
   * completes empty when it does not. It applies no condition to vrijednost.
   */
  @Override
  public Maybe<ParameterDb> getShowListsParameter() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'PRIKAZI_GUMB_LISTE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of 'KONTROLA_REGALA_TIP', returning null when absent. Like the other blocking
   * reads, it closes the cursor and releases the pooled query before returning.
   */
  @Override
  public ParameterDb getShouldCheckRegalParameter() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'KONTROLA_REGALA_TIP'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
      final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
      final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
      final ParameterDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdUredjaja;
        _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpKorisnik;
        _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpPunkt;
        _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
        final String _tmpParametar;
        _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
        final String _tmpVrijednost;
        _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
        final String _tmpTip;
        _tmpTip = _cursor.getString(_cursorIndexOfTip);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpHeaderType;
        _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
        _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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
   * Deferred lookup of 'CIJENA_BROJ_DECIMALA' that also requires a non-null vrijednost. A row
   * stored with NULL, for example after update("CIJENA_BROJ_DECIMALA", null), is treated exactly
   * like a missing row, and the Maybe completes empty. Subscribers never receive an entity from
   * this method whose vrijednost is null.
   */
  @Override
  public Maybe<ParameterDb> getPricesRoundingMethodMaybe() {
    // SQLite applies the IS NOT NULL filter before any row reaches the cursor. An empty string
    // still passes; only SQL NULL is excluded.
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'CIJENA_BROJ_DECIMALA' AND vrijednost IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        // A row that fails the non-null test never reaches this cursor, so moveToFirst returning
        // false covers both a missing key and a NULL value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred lookup of 'MOBDOC_VRSTA_TIPKOVNICE' with the same non-null vrijednost rule. If the
   * key has two rows, one NULL and one set, the set row is the only one the cursor can return.
   */
  @Override
  public Maybe<ParameterDb> getCommissionDocumentInputType() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'MOBDOC_VRSTA_TIPKOVNICE' AND vrijednost IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred lookup of 'BTN_TIP_TARE', restricted to rows that have a value. The key starts with
   * BTN, which does not match the 'BUTTON%' pattern, so this row is neither in getAllButton's list
   * nor in getNumberOfButton's count.
   */
  @Override
  public Maybe<ParameterDb> getTareTypeMaybe() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'BTN_TIP_TARE' AND vrijednost IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred lookup of 'LISTA_CONTENT_QR_CODE', restricted to rows with a non-null vrijednost. It
   * emits the first such entity or completes empty.
   */
  @Override
  public Maybe<ParameterDb> getListContentQrCode() {
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'LISTA_CONTENT_QR_CODE' AND vrijednost IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred lookup of the row keyed 'FUNKCIJE[UPD-DATA]'. It emits the row even when vrijednost
   * is NULL, and completes empty when the key is absent.
   */
  @Override
  public Maybe<ParameterDb> getUpdateArticleFeatures() {
    // With =, the brackets and hyphen are ordinary characters, so the stored key must contain them
    // literally. They would take on a special meaning only in a GLOB pattern.
    final String _sql = "SELECT * FROM parameter WHERE parametar = 'FUNKCIJE[UPD-DATA]'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ParameterDb>() {
      @Override
      public ParameterDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdUredjaja = CursorUtil.getColumnIndexOrThrow(_cursor, "idUredjaja");
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfKorisnik = CursorUtil.getColumnIndexOrThrow(_cursor, "korisnik");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfPunkt = CursorUtil.getColumnIndexOrThrow(_cursor, "punkt");
          final int _cursorIndexOfParametar = CursorUtil.getColumnIndexOrThrow(_cursor, "parametar");
          final int _cursorIndexOfVrijednost = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijednost");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHeaderType = CursorUtil.getColumnIndexOrThrow(_cursor, "headerType");
          final ParameterDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdUredjaja;
            _tmpIdUredjaja = _cursor.getString(_cursorIndexOfIdUredjaja);
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpKorisnik;
            _tmpKorisnik = _cursor.getString(_cursorIndexOfKorisnik);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpPunkt;
            _tmpPunkt = _cursor.getString(_cursorIndexOfPunkt);
            final String _tmpParametar;
            _tmpParametar = _cursor.getString(_cursorIndexOfParametar);
            final String _tmpVrijednost;
            _tmpVrijednost = _cursor.getString(_cursorIndexOfVrijednost);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpHeaderType;
            _tmpHeaderType = _cursor.getString(_cursorIndexOfHeaderType);
            _result = new ParameterDb(_tmpIdUredjaja,_tmpApp,_tmpKorisnik,_tmpPs,_tmpMt,_tmpPunkt,_tmpParametar,_tmpVrijednost,_tmpTip,_tmpNaziv,_tmpHint,_tmpHeaderType);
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

      // The same release rule applies as in every deferred read here: the pooled query is returned
      // when the callable is finalized, not after a subscription finishes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
