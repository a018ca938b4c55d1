/*
 * Implements ArticlesDao on a RoomDatabase by running SQL against the articles table, the joined
 * tables articles_codes, articles_stock_quantities and articles_for_scale, and the article_search
 * full-text table. Writes run at once on the caller's thread, each inside its own transaction,
 * through insertion, deletion and shared statements that the constructor builds once and every
 * call reuses. Reads bind their arguments into a pooled RoomSQLiteQuery and map cursor rows by
 * column name into ArticleDb, FullArticle or SearchArticlesResultFts objects. Reactive reads wait
 * for subscription and return their pooled query only when the callable is finalized. Blocking
 * reads run at once and return it in a finally block.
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

import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below use raw types, so calling them with ArticleDb arrays is unchecked; the
 * class-wide suppression covers those calls.
 */
@SuppressWarnings("unchecked")
public final class ArticlesDao_Impl implements ArticlesDao {
  /**
   * Every write, query and transaction in this class goes through this one database, so all
   * methods share its transaction state; the adapters and shared statements are bound to it in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Owns the INSERT text and the binding of its 16 placeholders; insert hands it the whole array,
   * and it binds and executes once per entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfArticleDb;

  /**
   * Used only as a deleter here; it binds nothing but articleId, so two entities with the same
   * articleId delete the same row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfArticleDb;

  /**
   * Reusable holder for the full-table DELETE; deleteAll acquires it for one call and releases it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable holder for the UPDATE keyed on identSifra; update binds all 15 placeholders on every
   * call before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Builds the four statement holders up front; each supplies its SQL through createQuery, and the
   * holder compiles and reuses that statement for later calls.
   */
  public ArticlesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleDb = new EntityInsertionAdapter<ArticleDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT raises an exception on a constraint conflict. Because insert runs the
        // whole array in one transaction that is then never marked successful, rows from the same
        // call that were already inserted are rolled back too. Example: inserting three articles
        // where the second conflicts leaves none of the three stored.
        return "INSERT OR ABORT INTO `articles`(`articleId`,`identSifra`,`naziv`,`kratkiNaziv`,`osnovnaJMJ`,`kategorija`,`tipArtikla`,`grSifJedMj`,`kolArtUJmjGr`,`sifJedMjReg`,`kolArtUJmjReg`,`sifJedMjTr`,`kolArtUJmjTr`,`brojNaPaleti`,`kolTaraPaketa`,`alertMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleDb value) {
        // Placeholder numbers must follow the column list above, 1 for articleId through 16 for
        // alertMessage. A null articleId is written as SQL NULL rather than left out, so the
        // column's own definition decides what ends up stored.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getArticleId());
        }
        // Every String column follows the same pattern: bindNull for null, bindString otherwise,
        // so empty strings are stored as empty text and never turned into NULL.
        if (value.getIdentSifra() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentSifra());
        }
        if (value.getNaziv() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNaziv());
        }
        if (value.getKratkiNaziv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKratkiNaziv());
        }
        if (value.getOsnovnaJMJ() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOsnovnaJMJ());
        }
        if (value.getKategorija() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKategorija());
        }
        if (value.getTipArtikla() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTipArtikla());
        }
        if (value.getGrSifJedMj() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGrSifJedMj());
        }
        // kolArtUJmjGr, kolArtUJmjReg, kolArtUJmjTr and brojNaPaleti are bound as primitive
        // doubles with no null branch. Of the double-valued columns only kolTaraPaketa, at
        // placeholder 15, can be written as NULL.
        stmt.bindDouble(9, value.getKolArtUJmjGr());
        if (value.getSifJedMjReg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSifJedMjReg());
        }
        stmt.bindDouble(11, value.getKolArtUJmjReg());
        if (value.getSifJedMjTr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSifJedMjTr());
        }
        stmt.bindDouble(13, value.getKolArtUJmjTr());
        stmt.bindDouble(14, value.getBrojNaPaleti());
        if (value.getKolTaraPaketa() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getKolTaraPaketa());
        }
        if (value.getAlertMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAlertMessage());
        }
      }
    };
    // Deletion matches on articleId alone; every other field of the passed entity is ignored, so a
    // stale copy of an article still deletes the current row.
    this.__deletionAdapterOfArticleDb = new EntityDeletionOrUpdateAdapter<ArticleDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `articles` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleDb value) {
        // An entity whose articleId is null binds NULL, and `articleId = NULL` is never true in
        // SQL, so such an entity deletes nothing and raises no error.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getArticleId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of articles is removed; rows in the other tables that
        // refer to articles are not touched by this statement.
        final String _query = "DELETE FROM articles";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 take the new values in the listed SET order and placeholder 15
        // takes identSifra for the WHERE clause. Neither articleId nor identSifra is ever changed
        // by this statement.
        final String _query = "UPDATE articles SET naziv = ?, kratkiNaziv = ?, osnovnaJMJ = ?, kategorija = ?, tipArtikla = ?, grSifJedMj = ?, kolArtUJmjGr = ?, sifJedMjReg = ?,kolArtUJmjReg = ?, sifJedMjTr = ?, kolArtUJmjTr = ?, brojNaPaleti = ?, kolTaraPaketa = ?, alertMessage = ? WHERE identSifra = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array in one transaction. It commits only if every row is written; otherwise
   * endTransaction rolls back and the exception reaches the caller. An empty array commits an
   * empty transaction.
   */
  @Override
  public void insert(final ArticleDb... articlesDb) {
    // Fails fast if a suspending transaction is in progress on this database, before this method
    // opens its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleDb.insert(articlesDb);
      // Marking success just before endTransaction is what lets the finally block commit; if
      // insert throws, this line is skipped and the batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each passed entity by articleId inside one transaction. An entity with no matching row
   * is skipped without error, since the affected-row count from handleMultiple is not used.
   */
  @Override
  public void delete(final ArticleDb... articlesDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArticleDb.handleMultiple(articlesDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the articles table with a single statement inside a transaction on the calling thread.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens, and the finally block gives
    // it back for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is held until the transaction has
      // fully finished.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * identSifra arrives first but is bound last, at placeholder 15, because it sits in the WHERE
   * clause after the 14 SET values. If no row has that identSifra nothing changes and no error is
   * raised; if several rows share it, all of them get the same values. Example: update("A1", ...)
   * binds naziv at 1 and compares identSifra with "A1" at 15.
   */
  @Override
  public void update(final String identSifra, final String naziv, final String kratkiNaziv,
      final String osnovnaJMJ, final String kategorija, final String tipArtikla,
      final String grSifJedMj, final double kolArtUJmjGr, final String sifJedMjReg,
      final double kolArtUJmjReg, final String sifJedMjTr, final double kolArtUJmjTr,
      final double brojNaPaleti, final Double kolTaraPaketa, final String alertMessage) {
    __db.assertNotSuspendingTransaction();
    // Each call rebinds all 15 placeholders on the shared statement, so no value from an earlier
    // call can carry over into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (naziv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, naziv);
    }
    _argIndex = 2;
    if (kratkiNaziv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kratkiNaziv);
    }
    _argIndex = 3;
    if (osnovnaJMJ == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osnovnaJMJ);
    }
    _argIndex = 4;
    if (kategorija == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kategorija);
    }
    _argIndex = 5;
    if (tipArtikla == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tipArtikla);
    }
    _argIndex = 6;
    if (grSifJedMj == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, grSifJedMj);
    }
    _argIndex = 7;
    // Primitive double parameters need no null branch. kolTaraPaketa is the only boxed Double, and
    // it is the only numeric value this method can clear to NULL.
    _stmt.bindDouble(_argIndex, kolArtUJmjGr);
    _argIndex = 8;
    if (sifJedMjReg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifJedMjReg);
    }
    _argIndex = 9;
    _stmt.bindDouble(_argIndex, kolArtUJmjReg);
    _argIndex = 10;
    if (sifJedMjTr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifJedMjTr);
    }
    _argIndex = 11;
    _stmt.bindDouble(_argIndex, kolArtUJmjTr);
    _argIndex = 12;
    _stmt.bindDouble(_argIndex, brojNaPaleti);
    _argIndex = 13;
    if (kolTaraPaketa == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, kolTaraPaketa);
    }
    _argIndex = 14;
    if (alertMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alertMessage);
    }
    _argIndex = 15;
    // A null identSifra binds NULL, and identSifra = NULL matches no row, so the update then
    // changes nothing.
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    // The transaction covers only the execute step; all binding is finished on the shared
    // statement before it opens.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Returns a Single that runs the query on subscription, on the subscriber's thread, and emits
   * every articles row as a list. An empty table gives an empty list, not an error.
   */
  @Override
  public Single<List<ArticleDb>> getAllArticles() {
    final String _sql = "SELECT * FROM articles";
    // No arguments are bound. The pooled query stays with the returned Single and goes back to the
    // pool from finalize, not after each run, so the same Single can be subscribed to again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ArticleDb>>() {
      @Override
      public List<ArticleDb> call() throws Exception {
        // Each subscription opens a fresh cursor, so subscribing again re-reads the table and sees
        // later changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so their position in the table does not matter; a
          // missing column throws here, before any row is read.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
          final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
          final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
          final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
          final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
          final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
          final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
          final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
          final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
          final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          // getCount only sizes the list. The loop then starts before the first row and visits
          // each row once through moveToNext.
          final List<ArticleDb> _result = new ArrayList<ArticleDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpKratkiNaziv;
            _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final String _tmpKategorija;
            _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
            final String _tmpTipArtikla;
            _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
            final String _tmpGrSifJedMj;
            _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
            final double _tmpKolArtUJmjGr;
            // Read as a primitive double: a NULL stored in this column comes back as 0.0.
            // kolTaraPaketa below is different and keeps NULL as null.
            _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
            final String _tmpSifJedMjReg;
            _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
            final double _tmpKolArtUJmjReg;
            _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
            final String _tmpSifJedMjTr;
            _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
            final double _tmpKolArtUJmjTr;
            _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
            final double _tmpBrojNaPaleti;
            _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
            final Double _tmpKolTaraPaketa;
            // isNull is checked first because getDouble cannot return null; this keeps a missing
            // tara value apart from a stored 0.0.
            if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
              _tmpKolTaraPaketa = null;
            } else {
              _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
            }
            final String _tmpAlertMessage;
            _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
            // The constructor receives the fifteen non-key columns; articleId is not among them
            // and is applied right after through setArticleId.
            final ArticleDb _item = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
            final Integer _tmpArticleId;
            // A NULL articleId stays null on the entity; otherwise getInt reads it as a Java int
            // before boxing.
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
            }
            _item.setArticleId(_tmpArticleId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or a getter throws
          // part-way through the rows.
          _cursor.close();
        }
      }

      // Tying the release to finalize keeps the bound query usable for every subscription until
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one article by identSifra as a Single. A Single cannot emit null, so it fails with
   * EmptyResultSetException when no row matches. If several rows share the identSifra, only the
   * first one returned is used.
   */
  @Override
  public Single<ArticleDb> getArticleByCodeSingle(final String identSifra) {
    final String _sql = "SELECT * FROM articles WHERE identSifra = ?";
    // The identSifra is bound here, when the method is called, not when the Single is subscribed;
    // every subscription reuses this one binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identSifra binds NULL; identSifra = NULL matches nothing, so the Single then fails
    // with EmptyResultSetException.
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    return Single.fromCallable(new Callable<ArticleDb>() {
      @Override
      public ArticleDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
          final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
          final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
          final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
          final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
          final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
          final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
          final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
          final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
          final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final ArticleDb _result;
          // moveToFirst is false on an empty cursor. That gives the null result that the check
          // below turns into an error.
          if(_cursor.moveToFirst()) {
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpKratkiNaziv;
            _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final String _tmpKategorija;
            _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
            final String _tmpTipArtikla;
            _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
            final String _tmpGrSifJedMj;
            _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
            final double _tmpKolArtUJmjGr;
            _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
            final String _tmpSifJedMjReg;
            _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
            final double _tmpKolArtUJmjReg;
            _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
            final String _tmpSifJedMjTr;
            _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
            final double _tmpKolArtUJmjTr;
            _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
            final double _tmpBrojNaPaleti;
            _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
            final Double _tmpKolTaraPaketa;
            if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
              _tmpKolTaraPaketa = null;
            } else {
              _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
            }
            final String _tmpAlertMessage;
            _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
            // Same field mapping as in getAllArticles, applied to the first row only; later rows
            // in the cursor are never read.
            _result = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
            final Integer _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
            }
            _result.setArticleId(_tmpArticleId);
          } else {
            _result = null;
          }
          // The exception message includes the SQL text from the pooled query, which identifies
          // which lookup found nothing.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object holds the bound identSifra until this callable is finalized, so
      // re-subscribing repeats the same lookup.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getArticleByCodeSingle. It runs the same query at once on the calling
   * thread and returns null instead of throwing when no row matches.
   */
  @Override
  public ArticleDb getArticleByCode(final String identSifra) {
    final String _sql = "SELECT * FROM articles WHERE identSifra = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    // Checked here, just before the cursor opens, because this query runs on the caller's thread
    // rather than inside a deferred callable.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
      final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
      final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
      final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
      final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
      final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
      final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
      final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
      final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
      final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
      final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
      // Built from the first row only; any further rows with the same identSifra are ignored.
      final ArticleDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpKratkiNaziv;
        _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final String _tmpKategorija;
        _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
        final String _tmpTipArtikla;
        _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
        final String _tmpGrSifJedMj;
        _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
        final double _tmpKolArtUJmjGr;
        _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
        final String _tmpSifJedMjReg;
        _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
        final double _tmpKolArtUJmjReg;
        _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
        final String _tmpSifJedMjTr;
        _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
        final double _tmpKolArtUJmjTr;
        _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
        final double _tmpBrojNaPaleti;
        _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
        final Double _tmpKolTaraPaketa;
        if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
          _tmpKolTaraPaketa = null;
        } else {
          _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
        }
        final String _tmpAlertMessage;
        _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
        _result = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
        final Integer _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
        }
        _result.setArticleId(_tmpArticleId);
      } else {
        _result = null;
      }
      // null means no article has this identSifra, or the identSifra passed in was null; callers
      // have to handle both cases.
      return _result;
    } finally {
      _cursor.close();
      // Released at once because nothing returned keeps the query object, unlike the reactive
      // variants that hold it until finalization.
      _statement.release();
    }
  }

  /**
   * naziv is passed to LIKE unchanged, so no wildcards are added and the caller supplies % or _
   * for partial matches. With SQLite's default LIKE, ASCII letters compare case-insensitively.
   * Example: "%ab%" matches a naziv of "xABy", while "ab" alone matches only a naziv equal to "ab"
   * in some ASCII case.
   */
  @Override
  public Single<List<ArticleDb>> getArticlesByName(final String naziv) {
    final String _sql = "SELECT * FROM articles WHERE naziv LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null naziv binds NULL, and LIKE NULL is never true, so the Single emits an empty list.
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
    }
    return Single.fromCallable(new Callable<List<ArticleDb>>() {
      @Override
      public List<ArticleDb> call() throws Exception {
        // The pattern was bound when the method was called; each subscription runs it again with
        // that same pattern.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
          final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
          final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
          final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
          final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
          final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
          final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
          final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
          final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
          final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final List<ArticleDb> _result = new ArrayList<ArticleDb>(_cursor.getCount());
          // Each matching row becomes its own ArticleDb. With no ORDER BY, the list comes in
          // whatever order SQLite returns the rows.
          while(_cursor.moveToNext()) {
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpKratkiNaziv;
            _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final String _tmpKategorija;
            _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
            final String _tmpTipArtikla;
            _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
            final String _tmpGrSifJedMj;
            _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
            final double _tmpKolArtUJmjGr;
            _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
            final String _tmpSifJedMjReg;
            _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
            final double _tmpKolArtUJmjReg;
            _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
            final String _tmpSifJedMjTr;
            _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
            final double _tmpKolArtUJmjTr;
            _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
            final double _tmpBrojNaPaleti;
            _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
            final Double _tmpKolTaraPaketa;
            if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
              _tmpKolTaraPaketa = null;
            } else {
              _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
            }
            final String _tmpAlertMessage;
            _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
            final ArticleDb _item = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
            final Integer _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
            }
            _item.setArticleId(_tmpArticleId);
            _result.add(_item);
          }
          // An unmatched pattern gives an empty list, not an error, unlike the single-article
          // Single lookup above.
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
   * Finds the article whose code row has this eanCode and attaches that code row and, when one
   * exists, the stock row for the given ps and mt whose rtKod and kategorijaArtikla equal the
   * article's identSifra and kategorija. The Maybe completes empty when no code row matches. Only
   * the first result row is read; any others are dropped.
   */
  @Override
  public Maybe<FullArticle> getFullArticleScanningDataMaybe(final String eanCode, final String ps,
      final String mt) {
    // Placeholder order follows the SQL text: ps and mt in the LEFT JOIN come first and eanCode in
    // WHERE comes last, so eanCode, the first parameter, is bound third. Keeping ps and mt in the
    // ON clause rather than WHERE keeps the article in the result when no stock row matches.
    final String _sql = "SELECT a.*,       c.*,       s.*  FROM articles a       INNER JOIN       articles_codes c ON a.identSifra = c.artiklRtKod       LEFT JOIN       articles_stock_quantities s ON (s.rtKod = a.identSifra AND                                        s.kategorijaArtikla = a.kategorija AND                                        s.ps = ? AND                                        s.mt = ?)  WHERE c.eanKod = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    _argIndex = 2;
    if (mt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mt);
    }
    _argIndex = 3;
    if (eanCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanCode);
    }
    // Maybe.fromCallable completes without a value when the callable returns null, which is how
    // the no-row case below reaches the subscriber.
    return Maybe.fromCallable(new Callable<FullArticle>() {
      @Override
      public FullArticle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indices for all three tables are resolved by name against one combined a.*, c.*, s.*
          // row. The names read here are distinct across the three tables, so each index points
          // into the intended table.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
          final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
          final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
          final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
          final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
          final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
          final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
          final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
          final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
          final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          final int _cursorIndexOfArticleStockQuantityId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStockQuantityId");
          final int _cursorIndexOfRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "rtKod");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfKolSlobodna = CursorUtil.getColumnIndexOrThrow(_cursor, "kolSlobodna");
          final int _cursorIndexOfKategorijaArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorijaArtikla");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfMpCijenaSPN = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijenaSPN");
          final int _cursorIndexOfCustomCijenaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customCijenaLabel");
          final int _cursorIndexOfCustomCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "customCijena");
          final int _cursorIndexOfSkladisneLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "skladisneLokacije");
          final FullArticle _result;
          // No row means no article has a code equal to eanCode; the callable then returns null.
          if(_cursor.moveToFirst()) {
            final ArticleDb _tmpArticleDb;
            // An ArticleDb is built unless every article column is NULL. The same all-NULL test is
            // applied to each joined table below, so that a missing joined row becomes a null part
            // rather than an object filled with nulls and zeros.
            if ( (_cursor.isNull(_cursorIndexOfArticleId) && _cursor.isNull(_cursorIndexOfIdentSifra) && _cursor.isNull(_cursorIndexOfNaziv) && _cursor.isNull(_cursorIndexOfKratkiNaziv) && _cursor.isNull(_cursorIndexOfOsnovnaJMJ) && _cursor.isNull(_cursorIndexOfKategorija) && _cursor.isNull(_cursorIndexOfTipArtikla) && _cursor.isNull(_cursorIndexOfGrSifJedMj) && _cursor.isNull(_cursorIndexOfKolArtUJmjGr) && _cursor.isNull(_cursorIndexOfSifJedMjReg) && _cursor.isNull(_cursorIndexOfKolArtUJmjReg) && _cursor.isNull(_cursorIndexOfSifJedMjTr) && _cursor.isNull(_cursorIndexOfKolArtUJmjTr) && _cursor.isNull(_cursorIndexOfBrojNaPaleti) && _cursor.isNull(_cursorIndexOfKolTaraPaketa) && _cursor.isNull(_cursorIndexOfAlertMessage))) {
              _tmpArticleDb = null;
            } else {
              final String _tmpIdentSifra;
              _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
              final String _tmpNaziv;
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
              final String _tmpKratkiNaziv;
              _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
              final String _tmpOsnovnaJMJ;
              _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
              final String _tmpKategorija;
              _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
              final String _tmpTipArtikla;
              _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
              final String _tmpGrSifJedMj;
              _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
              final double _tmpKolArtUJmjGr;
              _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
              final String _tmpSifJedMjReg;
              _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
              final double _tmpKolArtUJmjReg;
              _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
              final String _tmpSifJedMjTr;
              _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
              final double _tmpKolArtUJmjTr;
              _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
              final double _tmpBrojNaPaleti;
              _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
              final Double _tmpKolTaraPaketa;
              if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
                _tmpKolTaraPaketa = null;
              } else {
                _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
              }
              final String _tmpAlertMessage;
              _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
              _tmpArticleDb = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
              final Integer _tmpArticleId;
              if (_cursor.isNull(_cursorIndexOfArticleId)) {
                _tmpArticleId = null;
              } else {
                _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
              }
              _tmpArticleDb.setArticleId(_tmpArticleId);
            }
            final ArticleCodeDb _tmpArticleCodeDb;
            // ArticleCodeDb is built from four values and gets articleCodeId through its setter,
            // following the same construct-then-set order as ArticleDb.
            if ( (_cursor.isNull(_cursorIndexOfArticleCodeId) && _cursor.isNull(_cursorIndexOfEanKod) && _cursor.isNull(_cursorIndexOfArtiklRtKod) && _cursor.isNull(_cursorIndexOfKolicinaJedinica) && _cursor.isNull(_cursorIndexOfOsnovniEan))) {
              _tmpArticleCodeDb = null;
            } else {
              final String _tmpEanKod;
              _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
              final String _tmpArtiklRtKod;
              _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
              final double _tmpKolicinaJedinica;
              // kolicinaJedinica is a primitive double, so a NULL in that column comes back as
              // 0.0.
              _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
              final String _tmpOsnovniEan;
              _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
              _tmpArticleCodeDb = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
              final Integer _tmpArticleCodeId;
              if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
                _tmpArticleCodeId = null;
              } else {
                _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
              }
              _tmpArticleCodeDb.setArticleCodeId(_tmpArticleCodeId);
            }
            final ArticleStockQuantityDb _tmpArticleStockQuantityDb;
            // When the LEFT JOIN finds no stock row, all s.* columns are NULL and this test gives
            // a null ArticleStockQuantityDb. Example: scanning a known EAN for a ps with no stock
            // entry gives a FullArticle whose article and code parts are filled and whose stock
            // part is null.
            if ( (_cursor.isNull(_cursorIndexOfArticleStockQuantityId) && _cursor.isNull(_cursorIndexOfRtKod) && _cursor.isNull(_cursorIndexOfPs) && _cursor.isNull(_cursorIndexOfMt) && _cursor.isNull(_cursorIndexOfKolicina) && _cursor.isNull(_cursorIndexOfKolSlobodna) && _cursor.isNull(_cursorIndexOfKategorijaArtikla) && _cursor.isNull(_cursorIndexOfCijena) && _cursor.isNull(_cursorIndexOfVpCijena) && _cursor.isNull(_cursorIndexOfMpCijena) && _cursor.isNull(_cursorIndexOfMpCijenaSPN) && _cursor.isNull(_cursorIndexOfCustomCijenaLabel) && _cursor.isNull(_cursorIndexOfCustomCijena) && _cursor.isNull(_cursorIndexOfSkladisneLokacije))) {
              _tmpArticleStockQuantityDb = null;
            } else {
              final String _tmpRtKod;
              _tmpRtKod = _cursor.getString(_cursorIndexOfRtKod);
              final String _tmpPs;
              _tmpPs = _cursor.getString(_cursorIndexOfPs);
              final String _tmpMt;
              _tmpMt = _cursor.getString(_cursorIndexOfMt);
              // Every numeric stock field is boxed and checked with isNull first, so a missing
              // quantity or price stays null instead of becoming 0.0.
              final Double _tmpKolicina;
              if (_cursor.isNull(_cursorIndexOfKolicina)) {
                _tmpKolicina = null;
              } else {
                _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
              }
              final Double _tmpKolSlobodna;
              if (_cursor.isNull(_cursorIndexOfKolSlobodna)) {
                _tmpKolSlobodna = null;
              } else {
                _tmpKolSlobodna = _cursor.getDouble(_cursorIndexOfKolSlobodna);
              }
              final String _tmpKategorijaArtikla;
              _tmpKategorijaArtikla = _cursor.getString(_cursorIndexOfKategorijaArtikla);
              final Double _tmpCijena;
              if (_cursor.isNull(_cursorIndexOfCijena)) {
                _tmpCijena = null;
              } else {
                _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
              }
              final Double _tmpVpCijena;
              if (_cursor.isNull(_cursorIndexOfVpCijena)) {
                _tmpVpCijena = null;
              } else {
                _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
              }
              final Double _tmpMpCijena;
              if (_cursor.isNull(_cursorIndexOfMpCijena)) {
                _tmpMpCijena = null;
              } else {
                _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
              }
              final Double _tmpMpCijenaSPN;
              if (_cursor.isNull(_cursorIndexOfMpCijenaSPN)) {
                _tmpMpCijenaSPN = null;
              } else {
                _tmpMpCijenaSPN = _cursor.getDouble(_cursorIndexOfMpCijenaSPN);
              }
              final String _tmpCustomCijenaLabel;
              _tmpCustomCijenaLabel = _cursor.getString(_cursorIndexOfCustomCijenaLabel);
              final Double _tmpCustomCijena;
              if (_cursor.isNull(_cursorIndexOfCustomCijena)) {
                _tmpCustomCijena = null;
              } else {
                _tmpCustomCijena = _cursor.getDouble(_cursorIndexOfCustomCijena);
              }
              final String _tmpSkladisneLokacije;
              _tmpSkladisneLokacije = _cursor.getString(_cursorIndexOfSkladisneLokacije);
              _tmpArticleStockQuantityDb = new ArticleStockQuantityDb(_tmpRtKod,_tmpPs,_tmpMt,_tmpKolicina,_tmpKolSlobodna,_tmpKategorijaArtikla,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpMpCijenaSPN,_tmpCustomCijenaLabel,_tmpCustomCijena,_tmpSkladisneLokacije);
              final Integer _tmpArticleStockQuantityId;
              if (_cursor.isNull(_cursorIndexOfArticleStockQuantityId)) {
                _tmpArticleStockQuantityId = null;
              } else {
                _tmpArticleStockQuantityId = _cursor.getInt(_cursorIndexOfArticleStockQuantityId);
              }
              _tmpArticleStockQuantityDb.setArticleStockQuantityId(_tmpArticleStockQuantityId);
            }
            // FullArticle is filled through setters; this method never sets the scale part,
            // because its query does not join articles_for_scale.
            _result = new FullArticle();
            _result.setArticleDb(_tmpArticleDb);
            _result.setArticleCodeDb(_tmpArticleCodeDb);
            _result.setArticleStockQuantityDb(_tmpArticleStockQuantityDb);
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
   * Looks up by the article's own identSifra, passed as code, not by EAN. It joins only code rows
   * whose osnovniEan is 'DA', the stock row for ps and mt, and the articles_for_scale row whose
   * sifArtNorm equals identSifra. The code join is INNER, so the Maybe completes empty when the
   * article is missing or has no code row with osnovniEan 'DA'.
   */
  @Override
  public Maybe<FullArticle> getFullArticleScanningDataForMainEan(final String code, final String ps,
      final String mt) {
    // ORDER BY s.ps DESC decides which row moveToFirst reads when the joins produce several.
    // SQLite ranks NULL below any value, so in descending order rows with a matched stock row come
    // before rows without one.
    final String _sql = "SELECT a.*,       c.*,       s.*,       afs.*  FROM articles a       INNER JOIN       articles_codes c ON a.identSifra = c.artiklRtKod       LEFT JOIN       articles_stock_quantities s ON (s.rtKod = a.identSifra AND                                        s.ps = ? AND                                        s.mt = ? AND                                       s.kategorijaArtikla = a.kategorija)        LEFT JOIN       articles_for_scale afs ON a.identSifra = afs.sifArtNorm WHERE a.identSifra = ? AND        c.osnovniEan = 'DA' ORDER BY s.ps DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    _argIndex = 2;
    if (mt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mt);
    }
    // code is the first parameter but is bound third, because its placeholder is the last one in
    // the SQL text.
    _argIndex = 3;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return Maybe.fromCallable(new Callable<FullArticle>() {
      @Override
      public FullArticle call() throws Exception {
        // The same pooled query, with ps, mt and code already bound, serves every subscription
        // until finalize releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
          final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
          final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
          final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
          final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
          final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
          final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
          final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
          final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
          final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          final int _cursorIndexOfArticleStockQuantityId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStockQuantityId");
          final int _cursorIndexOfRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "rtKod");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfKolSlobodna = CursorUtil.getColumnIndexOrThrow(_cursor, "kolSlobodna");
          final int _cursorIndexOfKategorijaArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorijaArtikla");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfMpCijenaSPN = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijenaSPN");
          final int _cursorIndexOfCustomCijenaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customCijenaLabel");
          final int _cursorIndexOfCustomCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "customCijena");
          final int _cursorIndexOfSkladisneLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "skladisneLokacije");
          // The scale table's key column is read under the plain name id, which does not clash
          // with articleId, articleCodeId or articleStockQuantityId from the other three tables.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfSifArtSast = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtSast");
          final int _cursorIndexOfPretvornik = CursorUtil.getColumnIndexOrThrow(_cursor, "pretvornik");
          final int _cursorIndexOfMasaPuneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPuneBoce");
          final int _cursorIndexOfMasaPrazneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPrazneBoce");
          final int _cursorIndexOfBrDecZaKolicinu = CursorUtil.getColumnIndexOrThrow(_cursor, "brDecZaKolicinu");
          final FullArticle _result;
          // Only the first ordered row is mapped. An article with several 'DA' code rows or
          // several stock rows still yields one FullArticle.
          if(_cursor.moveToFirst()) {
            final ArticleDb _tmpArticleDb;
            if ( (_cursor.isNull(_cursorIndexOfArticleId) && _cursor.isNull(_cursorIndexOfIdentSifra) && _cursor.isNull(_cursorIndexOfNaziv) && _cursor.isNull(_cursorIndexOfKratkiNaziv) && _cursor.isNull(_cursorIndexOfOsnovnaJMJ) && _cursor.isNull(_cursorIndexOfKategorija) && _cursor.isNull(_cursorIndexOfTipArtikla) && _cursor.isNull(_cursorIndexOfGrSifJedMj) && _cursor.isNull(_cursorIndexOfKolArtUJmjGr) && _cursor.isNull(_cursorIndexOfSifJedMjReg) && _cursor.isNull(_cursorIndexOfKolArtUJmjReg) && _cursor.isNull(_cursorIndexOfSifJedMjTr) && _cursor.isNull(_cursorIndexOfKolArtUJmjTr) && _cursor.isNull(_cursorIndexOfBrojNaPaleti) && _cursor.isNull(_cursorIndexOfKolTaraPaketa) && _cursor.isNull(_cursorIndexOfAlertMessage))) {
              _tmpArticleDb = null;
            } else {
              final String _tmpIdentSifra;
              _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
              final String _tmpNaziv;
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
              final String _tmpKratkiNaziv;
              _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
              final String _tmpOsnovnaJMJ;
              _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
              final String _tmpKategorija;
              _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
              final String _tmpTipArtikla;
              _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
              final String _tmpGrSifJedMj;
              _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
              final double _tmpKolArtUJmjGr;
              _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
              final String _tmpSifJedMjReg;
              _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
              final double _tmpKolArtUJmjReg;
              _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
              final String _tmpSifJedMjTr;
              _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
              final double _tmpKolArtUJmjTr;
              _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
              final double _tmpBrojNaPaleti;
              _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
              final Double _tmpKolTaraPaketa;
              if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
                _tmpKolTaraPaketa = null;
              } else {
                _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
              }
              final String _tmpAlertMessage;
              _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
              _tmpArticleDb = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
              final Integer _tmpArticleId;
              if (_cursor.isNull(_cursorIndexOfArticleId)) {
                _tmpArticleId = null;
              } else {
                _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
              }
              _tmpArticleDb.setArticleId(_tmpArticleId);
            }
            final ArticleCodeDb _tmpArticleCodeDb;
            if ( (_cursor.isNull(_cursorIndexOfArticleCodeId) && _cursor.isNull(_cursorIndexOfEanKod) && _cursor.isNull(_cursorIndexOfArtiklRtKod) && _cursor.isNull(_cursorIndexOfKolicinaJedinica) && _cursor.isNull(_cursorIndexOfOsnovniEan))) {
              _tmpArticleCodeDb = null;
            } else {
              final String _tmpEanKod;
              _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
              final String _tmpArtiklRtKod;
              _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
              final double _tmpKolicinaJedinica;
              _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
              final String _tmpOsnovniEan;
              _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
              _tmpArticleCodeDb = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
              final Integer _tmpArticleCodeId;
              if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
                _tmpArticleCodeId = null;
              } else {
                _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
              }
              _tmpArticleCodeDb.setArticleCodeId(_tmpArticleCodeId);
            }
            final ArticleStockQuantityDb _tmpArticleStockQuantityDb;
            // The stock part can be null here even for a known article, because ps, mt and the
            // category match sit in the LEFT JOIN's ON clause.
            if ( (_cursor.isNull(_cursorIndexOfArticleStockQuantityId) && _cursor.isNull(_cursorIndexOfRtKod) && _cursor.isNull(_cursorIndexOfPs) && _cursor.isNull(_cursorIndexOfMt) && _cursor.isNull(_cursorIndexOfKolicina) && _cursor.isNull(_cursorIndexOfKolSlobodna) && _cursor.isNull(_cursorIndexOfKategorijaArtikla) && _cursor.isNull(_cursorIndexOfCijena) && _cursor.isNull(_cursorIndexOfVpCijena) && _cursor.isNull(_cursorIndexOfMpCijena) && _cursor.isNull(_cursorIndexOfMpCijenaSPN) && _cursor.isNull(_cursorIndexOfCustomCijenaLabel) && _cursor.isNull(_cursorIndexOfCustomCijena) && _cursor.isNull(_cursorIndexOfSkladisneLokacije))) {
              _tmpArticleStockQuantityDb = null;
            } else {
              final String _tmpRtKod;
              _tmpRtKod = _cursor.getString(_cursorIndexOfRtKod);
              final String _tmpPs;
              _tmpPs = _cursor.getString(_cursorIndexOfPs);
              final String _tmpMt;
              _tmpMt = _cursor.getString(_cursorIndexOfMt);
              // kolicina and kolSlobodna are boxed Doubles, so a row with an unknown quantity
              // keeps null instead of showing 0.0.
              final Double _tmpKolicina;
              if (_cursor.isNull(_cursorIndexOfKolicina)) {
                _tmpKolicina = null;
              } else {
                _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
              }
              final Double _tmpKolSlobodna;
              if (_cursor.isNull(_cursorIndexOfKolSlobodna)) {
                _tmpKolSlobodna = null;
              } else {
                _tmpKolSlobodna = _cursor.getDouble(_cursorIndexOfKolSlobodna);
              }
              final String _tmpKategorijaArtikla;
              _tmpKategorijaArtikla = _cursor.getString(_cursorIndexOfKategorijaArtikla);
              final Double _tmpCijena;
              if (_cursor.isNull(_cursorIndexOfCijena)) {
                _tmpCijena = null;
              } else {
                _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
              }
              final Double _tmpVpCijena;
              if (_cursor.isNull(_cursorIndexOfVpCijena)) {
                _tmpVpCijena = null;
              } else {
                _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
              }
              final Double _tmpMpCijena;
              if (_cursor.isNull(_cursorIndexOfMpCijena)) {
                _tmpMpCijena = null;
              } else {
                _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
              }
              final Double _tmpMpCijenaSPN;
              if (_cursor.isNull(_cursorIndexOfMpCijenaSPN)) {
                _tmpMpCijenaSPN = null;
              } else {
                _tmpMpCijenaSPN = _cursor.getDouble(_cursorIndexOfMpCijenaSPN);
              }
              final String _tmpCustomCijenaLabel;
              _tmpCustomCijenaLabel = _cursor.getString(_cursorIndexOfCustomCijenaLabel);
              final Double _tmpCustomCijena;
              if (_cursor.isNull(_cursorIndexOfCustomCijena)) {
                _tmpCustomCijena = null;
              } else {
                _tmpCustomCijena = _cursor.getDouble(_cursorIndexOfCustomCijena);
              }
              final String _tmpSkladisneLokacije;
              _tmpSkladisneLokacije = _cursor.getString(_cursorIndexOfSkladisneLokacije);
              _tmpArticleStockQuantityDb = new ArticleStockQuantityDb(_tmpRtKod,_tmpPs,_tmpMt,_tmpKolicina,_tmpKolSlobodna,_tmpKategorijaArtikla,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpMpCijenaSPN,_tmpCustomCijenaLabel,_tmpCustomCijena,_tmpSkladisneLokacije);
              final Integer _tmpArticleStockQuantityId;
              if (_cursor.isNull(_cursorIndexOfArticleStockQuantityId)) {
                _tmpArticleStockQuantityId = null;
              } else {
                _tmpArticleStockQuantityId = _cursor.getInt(_cursorIndexOfArticleStockQuantityId);
              }
              _tmpArticleStockQuantityDb.setArticleStockQuantityId(_tmpArticleStockQuantityId);
            }
            final ArticleForScaleDb _tmpArticleForScaleDb;
            // A LEFT JOIN miss on articles_for_scale leaves all seven scale columns NULL, which
            // gives a null ArticleForScaleDb.
            if ( (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSifArtNorm) && _cursor.isNull(_cursorIndexOfSifArtSast) && _cursor.isNull(_cursorIndexOfPretvornik) && _cursor.isNull(_cursorIndexOfMasaPuneBoce) && _cursor.isNull(_cursorIndexOfMasaPrazneBoce) && _cursor.isNull(_cursorIndexOfBrDecZaKolicinu))) {
              _tmpArticleForScaleDb = null;
            } else {
              final String _tmpSifArtNorm;
              _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
              final String _tmpSifArtSast;
              _tmpSifArtSast = _cursor.getString(_cursorIndexOfSifArtSast);
              final Double _tmpPretvornik;
              if (_cursor.isNull(_cursorIndexOfPretvornik)) {
                _tmpPretvornik = null;
              } else {
                _tmpPretvornik = _cursor.getDouble(_cursorIndexOfPretvornik);
              }
              final Double _tmpMasaPuneBoce;
              if (_cursor.isNull(_cursorIndexOfMasaPuneBoce)) {
                _tmpMasaPuneBoce = null;
              } else {
                _tmpMasaPuneBoce = _cursor.getDouble(_cursorIndexOfMasaPuneBoce);
              }
              final Double _tmpMasaPrazneBoce;
              if (_cursor.isNull(_cursorIndexOfMasaPrazneBoce)) {
                _tmpMasaPrazneBoce = null;
              } else {
                _tmpMasaPrazneBoce = _cursor.getDouble(_cursorIndexOfMasaPrazneBoce);
              }
              // brDecZaKolicinu is read as a boxed Integer so that a NULL stays null instead of 0.
              final Integer _tmpBrDecZaKolicinu;
              if (_cursor.isNull(_cursorIndexOfBrDecZaKolicinu)) {
                _tmpBrDecZaKolicinu = null;
              } else {
                _tmpBrDecZaKolicinu = _cursor.getInt(_cursorIndexOfBrDecZaKolicinu);
              }
              // ArticleForScaleDb is built from six values and gets its id afterwards, in the same
              // construct-then-set order as the other entities.
              _tmpArticleForScaleDb = new ArticleForScaleDb(_tmpSifArtNorm,_tmpSifArtSast,_tmpPretvornik,_tmpMasaPuneBoce,_tmpMasaPrazneBoce,_tmpBrDecZaKolicinu);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              _tmpArticleForScaleDb.setId(_tmpId);
            }
            _result = new FullArticle();
            _result.setArticleDb(_tmpArticleDb);
            _result.setArticleCodeDb(_tmpArticleCodeDb);
            _result.setArticleStockQuantityDb(_tmpArticleStockQuantityDb);
            // All four parts are set here, unlike getFullArticleScanningDataMaybe, which never
            // sets the scale part.
            _result.setArticleForScaleDb(_tmpArticleForScaleDb);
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
   * Blocking EAN lookup on the calling thread, with the same joins as
   * getFullArticleScanningDataMaybe plus ORDER BY s.ps. It returns null instead of completing
   * empty when nothing matches.
   */
  @Override
  public FullArticle getFullArticleScanningData(final String eanCode, final String ps,
      final String mt) {
    // Ascending ORDER BY s.ps puts rows with NULL stock columns first, since SQLite ranks NULL
    // below any value; that order decides which row moveToFirst reads when several rows match.
    final String _sql = "SELECT a.*,       c.*,       s.*  FROM articles a       INNER JOIN       articles_codes c ON a.identSifra = c.artiklRtKod       LEFT JOIN       articles_stock_quantities s ON (s.rtKod = a.identSifra AND                                      s.ps = ? AND                                      s.mt = ? AND                                     s.kategorijaArtikla = a.kategorija) WHERE c.eanKod = ? ORDER BY s.ps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    _argIndex = 2;
    if (mt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mt);
    }
    _argIndex = 3;
    if (eanCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanCode);
    }
    // Asserted before the cursor opens, since this read happens directly on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
      final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
      final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
      final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
      final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
      final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
      final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
      final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
      final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
      final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
      final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
      final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
      final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
      final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
      final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
      final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
      final int _cursorIndexOfArticleStockQuantityId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStockQuantityId");
      final int _cursorIndexOfRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "rtKod");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfKolSlobodna = CursorUtil.getColumnIndexOrThrow(_cursor, "kolSlobodna");
      final int _cursorIndexOfKategorijaArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorijaArtikla");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfMpCijenaSPN = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijenaSPN");
      final int _cursorIndexOfCustomCijenaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customCijenaLabel");
      final int _cursorIndexOfCustomCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "customCijena");
      final int _cursorIndexOfSkladisneLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "skladisneLokacije");
      final FullArticle _result;
      // Only the first row becomes a FullArticle; with no row the method returns null to the
      // caller.
      if(_cursor.moveToFirst()) {
        final ArticleDb _tmpArticleDb;
        if ( (_cursor.isNull(_cursorIndexOfArticleId) && _cursor.isNull(_cursorIndexOfIdentSifra) && _cursor.isNull(_cursorIndexOfNaziv) && _cursor.isNull(_cursorIndexOfKratkiNaziv) && _cursor.isNull(_cursorIndexOfOsnovnaJMJ) && _cursor.isNull(_cursorIndexOfKategorija) && _cursor.isNull(_cursorIndexOfTipArtikla) && _cursor.isNull(_cursorIndexOfGrSifJedMj) && _cursor.isNull(_cursorIndexOfKolArtUJmjGr) && _cursor.isNull(_cursorIndexOfSifJedMjReg) && _cursor.isNull(_cursorIndexOfKolArtUJmjReg) && _cursor.isNull(_cursorIndexOfSifJedMjTr) && _cursor.isNull(_cursorIndexOfKolArtUJmjTr) && _cursor.isNull(_cursorIndexOfBrojNaPaleti) && _cursor.isNull(_cursorIndexOfKolTaraPaketa) && _cursor.isNull(_cursorIndexOfAlertMessage))) {
          _tmpArticleDb = null;
        } else {
          final String _tmpIdentSifra;
          _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
          final String _tmpNaziv;
          _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
          final String _tmpKratkiNaziv;
          _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
          final String _tmpOsnovnaJMJ;
          _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
          final String _tmpKategorija;
          _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
          final String _tmpTipArtikla;
          _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
          final String _tmpGrSifJedMj;
          _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
          final double _tmpKolArtUJmjGr;
          _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
          final String _tmpSifJedMjReg;
          _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
          final double _tmpKolArtUJmjReg;
          _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
          final String _tmpSifJedMjTr;
          _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
          final double _tmpKolArtUJmjTr;
          _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
          final double _tmpBrojNaPaleti;
          _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
          final Double _tmpKolTaraPaketa;
          if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
            _tmpKolTaraPaketa = null;
          } else {
            _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
          }
          final String _tmpAlertMessage;
          _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
          _tmpArticleDb = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
          final Integer _tmpArticleId;
          if (_cursor.isNull(_cursorIndexOfArticleId)) {
            _tmpArticleId = null;
          } else {
            _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
          }
          _tmpArticleDb.setArticleId(_tmpArticleId);
        }
        final ArticleCodeDb _tmpArticleCodeDb;
        if ( (_cursor.isNull(_cursorIndexOfArticleCodeId) && _cursor.isNull(_cursorIndexOfEanKod) && _cursor.isNull(_cursorIndexOfArtiklRtKod) && _cursor.isNull(_cursorIndexOfKolicinaJedinica) && _cursor.isNull(_cursorIndexOfOsnovniEan))) {
          _tmpArticleCodeDb = null;
        } else {
          final String _tmpEanKod;
          _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
          final String _tmpArtiklRtKod;
          _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
          final double _tmpKolicinaJedinica;
          _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
          final String _tmpOsnovniEan;
          _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
          _tmpArticleCodeDb = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
          final Integer _tmpArticleCodeId;
          if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
            _tmpArticleCodeId = null;
          } else {
            _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
          }
          _tmpArticleCodeDb.setArticleCodeId(_tmpArticleCodeId);
        }
        final ArticleStockQuantityDb _tmpArticleStockQuantityDb;
        // Same rule as the reactive variant: if no stock row joined, every s.* column is NULL and
        // the stock part stays null.
        if ( (_cursor.isNull(_cursorIndexOfArticleStockQuantityId) && _cursor.isNull(_cursorIndexOfRtKod) && _cursor.isNull(_cursorIndexOfPs) && _cursor.isNull(_cursorIndexOfMt) && _cursor.isNull(_cursorIndexOfKolicina) && _cursor.isNull(_cursorIndexOfKolSlobodna) && _cursor.isNull(_cursorIndexOfKategorijaArtikla) && _cursor.isNull(_cursorIndexOfCijena) && _cursor.isNull(_cursorIndexOfVpCijena) && _cursor.isNull(_cursorIndexOfMpCijena) && _cursor.isNull(_cursorIndexOfMpCijenaSPN) && _cursor.isNull(_cursorIndexOfCustomCijenaLabel) && _cursor.isNull(_cursorIndexOfCustomCijena) && _cursor.isNull(_cursorIndexOfSkladisneLokacije))) {
          _tmpArticleStockQuantityDb = null;
        } else {
          final String _tmpRtKod;
          _tmpRtKod = _cursor.getString(_cursorIndexOfRtKod);
          final String _tmpPs;
          _tmpPs = _cursor.getString(_cursorIndexOfPs);
          final String _tmpMt;
          _tmpMt = _cursor.getString(_cursorIndexOfMt);
          final Double _tmpKolicina;
          if (_cursor.isNull(_cursorIndexOfKolicina)) {
            _tmpKolicina = null;
          } else {
            _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
          }
          final Double _tmpKolSlobodna;
          if (_cursor.isNull(_cursorIndexOfKolSlobodna)) {
            _tmpKolSlobodna = null;
          } else {
            _tmpKolSlobodna = _cursor.getDouble(_cursorIndexOfKolSlobodna);
          }
          final String _tmpKategorijaArtikla;
          _tmpKategorijaArtikla = _cursor.getString(_cursorIndexOfKategorijaArtikla);
          final Double _tmpCijena;
          if (_cursor.isNull(_cursorIndexOfCijena)) {
            _tmpCijena = null;
          } else {
            _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
          }
          final Double _tmpVpCijena;
          if (_cursor.isNull(_cursorIndexOfVpCijena)) {
            _tmpVpCijena = null;
          } else {
            _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
          }
          final Double _tmpMpCijena;
          if (_cursor.isNull(_cursorIndexOfMpCijena)) {
            _tmpMpCijena = null;
          } else {
            _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
          }
          final Double _tmpMpCijenaSPN;
          if (_cursor.isNull(_cursorIndexOfMpCijenaSPN)) {
            _tmpMpCijenaSPN = null;
          } else {
            _tmpMpCijenaSPN = _cursor.getDouble(_cursorIndexOfMpCijenaSPN);
          }
          final String _tmpCustomCijenaLabel;
          _tmpCustomCijenaLabel = _cursor.getString(_cursorIndexOfCustomCijenaLabel);
          final Double _tmpCustomCijena;
          if (_cursor.isNull(_cursorIndexOfCustomCijena)) {
            _tmpCustomCijena = null;
          } else {
            _tmpCustomCijena = _cursor.getDouble(_cursorIndexOfCustomCijena);
          }
          final String _tmpSkladisneLokacije;
          _tmpSkladisneLokacije = _cursor.getString(_cursorIndexOfSkladisneLokacije);
          _tmpArticleStockQuantityDb = new ArticleStockQuantityDb(_tmpRtKod,_tmpPs,_tmpMt,_tmpKolicina,_tmpKolSlobodna,_tmpKategorijaArtikla,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpMpCijenaSPN,_tmpCustomCijenaLabel,_tmpCustomCijena,_tmpSkladisneLokacije);
          final Integer _tmpArticleStockQuantityId;
          if (_cursor.isNull(_cursorIndexOfArticleStockQuantityId)) {
            _tmpArticleStockQuantityId = null;
          } else {
            _tmpArticleStockQuantityId = _cursor.getInt(_cursorIndexOfArticleStockQuantityId);
          }
          _tmpArticleStockQuantityDb.setArticleStockQuantityId(_tmpArticleStockQuantityId);
        }
        // No scale part is set, because this query does not read articles_for_scale.
        _result = new FullArticle();
        _result.setArticleDb(_tmpArticleDb);
        _result.setArticleCodeDb(_tmpArticleCodeDb);
        _result.setArticleStockQuantityDb(_tmpArticleStockQuantityDb);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because nothing returned keeps a reference to the pooled query.
      _statement.release();
    }
  }

  /**
   * EAN lookup that returns the article, its code row and, when present, its articles_for_scale
   * row, with no stock data. As a Single it cannot emit null, so an unknown EAN fails with
   * EmptyResultSetException; a missing scale row only leaves that part null.
   */
  @Override
  public Single<FullArticle> getFullArticleByCodeArticleForScaleOptional(final String eanCode) {
    // The SQL has one placeholder, the EAN in WHERE, so eanCode is bound at index 1.
    final String _sql = "SELECT a.*     ,ac.*     ,afs.*FROM articles a INNER JOIN articles_codes ac ON a.identSifra = ac.artiklRtKod     LEFT JOIN articles_for_scale afs ON a.identSifra = afs.sifArtNorm WHERE ac.eanKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eanCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanCode);
    }
    return Single.fromCallable(new Callable<FullArticle>() {
      @Override
      public FullArticle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfKratkiNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "kratkiNaziv");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfKategorija = CursorUtil.getColumnIndexOrThrow(_cursor, "kategorija");
          final int _cursorIndexOfTipArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "tipArtikla");
          final int _cursorIndexOfGrSifJedMj = CursorUtil.getColumnIndexOrThrow(_cursor, "grSifJedMj");
          final int _cursorIndexOfKolArtUJmjGr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjGr");
          final int _cursorIndexOfSifJedMjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjReg");
          final int _cursorIndexOfKolArtUJmjReg = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjReg");
          final int _cursorIndexOfSifJedMjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "sifJedMjTr");
          final int _cursorIndexOfKolArtUJmjTr = CursorUtil.getColumnIndexOrThrow(_cursor, "kolArtUJmjTr");
          final int _cursorIndexOfBrojNaPaleti = CursorUtil.getColumnIndexOrThrow(_cursor, "brojNaPaleti");
          final int _cursorIndexOfKolTaraPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "kolTaraPaketa");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfSifArtSast = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtSast");
          final int _cursorIndexOfPretvornik = CursorUtil.getColumnIndexOrThrow(_cursor, "pretvornik");
          final int _cursorIndexOfMasaPuneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPuneBoce");
          final int _cursorIndexOfMasaPrazneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPrazneBoce");
          final int _cursorIndexOfBrDecZaKolicinu = CursorUtil.getColumnIndexOrThrow(_cursor, "brDecZaKolicinu");
          final FullArticle _result;
          // With several matching rows, for example one EAN shared by several articles, only the
          // first is used.
          if(_cursor.moveToFirst()) {
            final ArticleDb _tmpArticleDb;
            if ( (_cursor.isNull(_cursorIndexOfArticleId) && _cursor.isNull(_cursorIndexOfIdentSifra) && _cursor.isNull(_cursorIndexOfNaziv) && _cursor.isNull(_cursorIndexOfKratkiNaziv) && _cursor.isNull(_cursorIndexOfOsnovnaJMJ) && _cursor.isNull(_cursorIndexOfKategorija) && _cursor.isNull(_cursorIndexOfTipArtikla) && _cursor.isNull(_cursorIndexOfGrSifJedMj) && _cursor.isNull(_cursorIndexOfKolArtUJmjGr) && _cursor.isNull(_cursorIndexOfSifJedMjReg) && _cursor.isNull(_cursorIndexOfKolArtUJmjReg) && _cursor.isNull(_cursorIndexOfSifJedMjTr) && _cursor.isNull(_cursorIndexOfKolArtUJmjTr) && _cursor.isNull(_cursorIndexOfBrojNaPaleti) && _cursor.isNull(_cursorIndexOfKolTaraPaketa) && _cursor.isNull(_cursorIndexOfAlertMessage))) {
              _tmpArticleDb = null;
            } else {
              final String _tmpIdentSifra;
              _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
              final String _tmpNaziv;
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
              final String _tmpKratkiNaziv;
              _tmpKratkiNaziv = _cursor.getString(_cursorIndexOfKratkiNaziv);
              final String _tmpOsnovnaJMJ;
              _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
              final String _tmpKategorija;
              _tmpKategorija = _cursor.getString(_cursorIndexOfKategorija);
              final String _tmpTipArtikla;
              _tmpTipArtikla = _cursor.getString(_cursorIndexOfTipArtikla);
              final String _tmpGrSifJedMj;
              _tmpGrSifJedMj = _cursor.getString(_cursorIndexOfGrSifJedMj);
              final double _tmpKolArtUJmjGr;
              _tmpKolArtUJmjGr = _cursor.getDouble(_cursorIndexOfKolArtUJmjGr);
              final String _tmpSifJedMjReg;
              _tmpSifJedMjReg = _cursor.getString(_cursorIndexOfSifJedMjReg);
              final double _tmpKolArtUJmjReg;
              _tmpKolArtUJmjReg = _cursor.getDouble(_cursorIndexOfKolArtUJmjReg);
              final String _tmpSifJedMjTr;
              _tmpSifJedMjTr = _cursor.getString(_cursorIndexOfSifJedMjTr);
              final double _tmpKolArtUJmjTr;
              _tmpKolArtUJmjTr = _cursor.getDouble(_cursorIndexOfKolArtUJmjTr);
              final double _tmpBrojNaPaleti;
              _tmpBrojNaPaleti = _cursor.getDouble(_cursorIndexOfBrojNaPaleti);
              final Double _tmpKolTaraPaketa;
              if (_cursor.isNull(_cursorIndexOfKolTaraPaketa)) {
                _tmpKolTaraPaketa = null;
              } else {
                _tmpKolTaraPaketa = _cursor.getDouble(_cursorIndexOfKolTaraPaketa);
              }
              final String _tmpAlertMessage;
              _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
              _tmpArticleDb = new ArticleDb(_tmpIdentSifra,_tmpNaziv,_tmpKratkiNaziv,_tmpOsnovnaJMJ,_tmpKategorija,_tmpTipArtikla,_tmpGrSifJedMj,_tmpKolArtUJmjGr,_tmpSifJedMjReg,_tmpKolArtUJmjReg,_tmpSifJedMjTr,_tmpKolArtUJmjTr,_tmpBrojNaPaleti,_tmpKolTaraPaketa,_tmpAlertMessage);
              final Integer _tmpArticleId;
              if (_cursor.isNull(_cursorIndexOfArticleId)) {
                _tmpArticleId = null;
              } else {
                _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
              }
              _tmpArticleDb.setArticleId(_tmpArticleId);
            }
            final ArticleCodeDb _tmpArticleCodeDb;
            if ( (_cursor.isNull(_cursorIndexOfArticleCodeId) && _cursor.isNull(_cursorIndexOfEanKod) && _cursor.isNull(_cursorIndexOfArtiklRtKod) && _cursor.isNull(_cursorIndexOfKolicinaJedinica) && _cursor.isNull(_cursorIndexOfOsnovniEan))) {
              _tmpArticleCodeDb = null;
            } else {
              final String _tmpEanKod;
              _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
              final String _tmpArtiklRtKod;
              _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
              final double _tmpKolicinaJedinica;
              _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
              final String _tmpOsnovniEan;
              _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
              _tmpArticleCodeDb = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
              final Integer _tmpArticleCodeId;
              if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
                _tmpArticleCodeId = null;
              } else {
                _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
              }
              _tmpArticleCodeDb.setArticleCodeId(_tmpArticleCodeId);
            }
            final ArticleForScaleDb _tmpArticleForScaleDb;
            // The scale part is null when the LEFT JOIN found no row in articles_for_scale for
            // this identSifra.
            if ( (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSifArtNorm) && _cursor.isNull(_cursorIndexOfSifArtSast) && _cursor.isNull(_cursorIndexOfPretvornik) && _cursor.isNull(_cursorIndexOfMasaPuneBoce) && _cursor.isNull(_cursorIndexOfMasaPrazneBoce) && _cursor.isNull(_cursorIndexOfBrDecZaKolicinu))) {
              _tmpArticleForScaleDb = null;
            } else {
              final String _tmpSifArtNorm;
              _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
              final String _tmpSifArtSast;
              _tmpSifArtSast = _cursor.getString(_cursorIndexOfSifArtSast);
              final Double _tmpPretvornik;
              if (_cursor.isNull(_cursorIndexOfPretvornik)) {
                _tmpPretvornik = null;
              } else {
                _tmpPretvornik = _cursor.getDouble(_cursorIndexOfPretvornik);
              }
              final Double _tmpMasaPuneBoce;
              if (_cursor.isNull(_cursorIndexOfMasaPuneBoce)) {
                _tmpMasaPuneBoce = null;
              } else {
                _tmpMasaPuneBoce = _cursor.getDouble(_cursorIndexOfMasaPuneBoce);
              }
              final Double _tmpMasaPrazneBoce;
              if (_cursor.isNull(_cursorIndexOfMasaPrazneBoce)) {
                _tmpMasaPrazneBoce = null;
              } else {
                _tmpMasaPrazneBoce = _cursor.getDouble(_cursorIndexOfMasaPrazneBoce);
              }
              final Integer _tmpBrDecZaKolicinu;
              if (_cursor.isNull(_cursorIndexOfBrDecZaKolicinu)) {
                _tmpBrDecZaKolicinu = null;
              } else {
                _tmpBrDecZaKolicinu = _cursor.getInt(_cursorIndexOfBrDecZaKolicinu);
              }
              _tmpArticleForScaleDb = new ArticleForScaleDb(_tmpSifArtNorm,_tmpSifArtSast,_tmpPretvornik,_tmpMasaPuneBoce,_tmpMasaPrazneBoce,_tmpBrDecZaKolicinu);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              _tmpArticleForScaleDb.setId(_tmpId);
            }
            _result = new FullArticle();
            _result.setArticleDb(_tmpArticleDb);
            _result.setArticleCodeDb(_tmpArticleCodeDb);
            // No stock part is set, because this query does not read articles_stock_quantities.
            _result.setArticleForScaleDb(_tmpArticleForScaleDb);
          } else {
            _result = null;
          }
          // The empty case becomes an error here because a Single must emit a value.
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
        _statement.release();
      }
    });
  }

  /**
   * Full-text search over article_search. query goes to MATCH unchanged, so it follows SQLite FTS
   * query syntax, and limit caps the row count. Each row carries the identSifra, the naziv looked
   * up from articles, the kratkiNaziv from the index, the raw matchinfo blob, all EAN codes joined
   * by newlines, and the code whose osnovniEan is 'DA'.
   */
  @Override
  public Single<List<SearchArticlesResultFts>> getAllWithNameLikeFts(final String query,
      final int limit) {
    // matchinfo with 'pcx' returns a blob of integers that describes how the row matched.
    // GROUP_CONCAT with CHAR(10) joins codes with a newline, so codes 111 and 222 give 111, a
    // newline, then 222. An article with no code rows gets NULL in codes and in mainEanCode.
    final String _sql = "SELECT a.identSifra AS identCode,       (SELECT x.naziv FROM articles x WHERE x.identSifra=a.identSifra) AS description,       a.kratkiNaziv AS shortDescription,       matchinfo(article_search, 'pcx') AS matchInfo,       (           SELECT GROUP_CONCAT(eanKod, CHAR(10) )              FROM articles_codes c            WHERE c.artiklRtKod = a.identSifra            GROUP BY c.artiklRtKod       )       AS codes,       (           SELECT c.eanKod             FROM articles_codes c            WHERE c.artiklRtKod = a.identSifra AND                   c.osnovniEan = 'DA'       )       AS mainEanCode  FROM article_search a WHERE article_search MATCH ?  LIMIT ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // limit is bound as an integer. In SQLite a negative LIMIT means no upper bound, and 0 returns
    // no rows.
    _statement.bindLong(_argIndex, limit);
    return Single.fromCallable(new Callable<List<SearchArticlesResultFts>>() {
      @Override
      public List<SearchArticlesResultFts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIdentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "identCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfMatchInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo");
          final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
          final int _cursorIndexOfMainEanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mainEanCode");
          final List<SearchArticlesResultFts> _result = new ArrayList<SearchArticlesResultFts>(_cursor.getCount());
          // There is no ORDER BY, so rows come in the order the full-text scan yields them; any
          // ranking by matchInfo has to happen after this list is returned.
          while(_cursor.moveToNext()) {
            final SearchArticlesResultFts _item;
            final String _tmpIdentCode;
            _tmpIdentCode = _cursor.getString(_cursorIndexOfIdentCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final byte[] _tmpMatchInfo;
            // matchInfo is kept as raw bytes; nothing in this method reads or decodes them.
            _tmpMatchInfo = _cursor.getBlob(_cursorIndexOfMatchInfo);
            final String _tmpCodes;
            _tmpCodes = _cursor.getString(_cursorIndexOfCodes);
            final String _tmpMainEanCode;
            _tmpMainEanCode = _cursor.getString(_cursorIndexOfMainEanCode);
            // The constructor order is identCode, description, shortDescription, matchInfo, codes,
            // mainEanCode, which differs from the SELECT order.
            _item = new SearchArticlesResultFts(_tmpIdentCode,_tmpDescription,_tmpShortDescription,_tmpMatchInfo,_tmpCodes,_tmpMainEanCode);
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
   * Substring search without the full-text index. An article matches when its normalized naziv or
   * kratkiNaziv, or any of its EAN codes, contains searchString. Results are grouped per
   * identSifra and capped by limit, in the same SearchArticlesResultFts shape as the full-text
   * search but with matchInfo always null.
   */
  @Override
  public Single<List<SearchArticlesResultFts>> getAllWithNameOrCodeLike(final String searchString,
      final int limit) {
    // Names are lowered, then five specific non-ASCII characters are each replaced by an ASCII
    // letter before LIKE, while the search string is only lowered; to hit a replaced letter the
    // search string must already use the ASCII form. EAN codes are compared without LOWER.
    // Example: searchString "AB" becomes the pattern %ab% and matches a naziv of "xAbY", lowered
    // to "xaby".
    final String _sql = "SELECT articles.identSifra AS identCode,       GROUP_CONCAT(articles_codes.eanKod, char(10) ) AS codes,       articles.naziv AS description,       articles.kratkiNaziv AS shortDescription,       (           SELECT eanKod             FROM articles_codes            WHERE artiklRtKod = articles.identSifra AND                   osnovniEan = 'DA'       ) AS mainEanCode,       null matchInfo  FROM articles       INNER JOIN       articles_codes ON articles.identSifra = articles_codes.artiklRtKod WHERE `REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(LOWER(articles.naziv),'\u0111','d'),'\u017e','z'),'\u0107','c'),'\u010d','c'), '\u0161', 's') LIKE LOWER('%' || ? || '%') OR       `REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(LOWER(articles.kratkiNaziv),'\u0111','d'),'\u017e','z'),'\u0107','c'),'\u010d','c'), '\u0161', 's') LIKE LOWER('%' || ? || '%') OR        articles_codes.eanKod LIKE ('%' || ? || '%')  GROUP BY identSifra LIMIT ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // searchString fills placeholders 1 to 3, for the naziv, kratkiNaziv and eanKod conditions,
    // and limit fills placeholder 4.
    int _argIndex = 1;
    // Because '%' || NULL || '%' is NULL and LIKE NULL is never true, a null searchString matches
    // nothing and gives an empty list.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 3;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 4;
    // The same LIMIT rules as the full-text search apply, but here the limit counts grouped
    // articles, not joined code rows.
    _statement.bindLong(_argIndex, limit);
    return Single.fromCallable(new Callable<List<SearchArticlesResultFts>>() {
      @Override
      public List<SearchArticlesResultFts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIdentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "identCode");
          final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfMainEanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mainEanCode");
          final int _cursorIndexOfMatchInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo");
          final List<SearchArticlesResultFts> _result = new ArrayList<SearchArticlesResultFts>(_cursor.getCount());
          // WHERE filters joined rows before GROUP BY. When only an EAN matches, codes lists just
          // the matching codes; when the name matches, every code row passes and codes lists all
          // of them. An article with no code rows never appears, because the join is INNER.
          while(_cursor.moveToNext()) {
            final SearchArticlesResultFts _item;
            final String _tmpIdentCode;
            _tmpIdentCode = _cursor.getString(_cursorIndexOfIdentCode);
            final String _tmpCodes;
            _tmpCodes = _cursor.getString(_cursorIndexOfCodes);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpMainEanCode;
            _tmpMainEanCode = _cursor.getString(_cursorIndexOfMainEanCode);
            final byte[] _tmpMatchInfo;
            // matchInfo is selected as a literal null, so getBlob returns null for every row.
            _tmpMatchInfo = _cursor.getBlob(_cursorIndexOfMatchInfo);
            // The constructor receives the values in the same order as in the full-text search,
            // even though they were read in a different order.
            _item = new SearchArticlesResultFts(_tmpIdentCode,_tmpDescription,_tmpShortDescription,_tmpMatchInfo,_tmpCodes,_tmpMainEanCode);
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
   * Returns only osnovnaJMJ for the article with this identSifra, on the calling thread. It
   * returns null both when no article matches and when the stored osnovnaJMJ is NULL, and the
   * result alone does not tell the two cases apart.
   */
  @Override
  public String getArticleUmByIdentificationCode(final String identificationCode) {
    final String _sql = "SELECT osnovnaJMJ FROM articles WHERE identSifra = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the SELECT lists a single column; with several
        // matching rows, only the first row's value is returned.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned here, right after the single read, since no deferred work
      // keeps using it.
      _statement.release();
    }
  }
}
