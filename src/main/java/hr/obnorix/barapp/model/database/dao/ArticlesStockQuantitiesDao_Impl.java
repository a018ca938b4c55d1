/*
 * Keeps one row of stock quantity, prices, category and storage location per article in the
 * articles_stock_quantities table, and reads those rows back as ArticleStockQuantityDb objects
 * through Room. The constructor builds five reusable pieces on the shared database: an insert
 * adapter, a delete-by-id adapter, and three shared statements for delete-all, update-by-key and
 * delete-by-article. Each write method binds its arguments, runs one statement or batch inside a
 * transaction, and ends that transaction in a finally block, so a thrown exception rolls the work
 * back. There are three reads: an RxJava Single of every row for a ps and mt pair, a Maybe of the
 * first row matching four keys, and a blocking lookup of the first row matching three keys. All
 * three map cursor columns by name in the same way.
 */
package hr.obnorix.barapp.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ArticlesStockQuantitiesDao against a single RoomDatabase. Every adapter and statement
 * below is bound to that database, so they share its connection and its transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesStockQuantitiesDao_Impl implements ArticlesStockQuantitiesDao {
  // Every read queries this database through DBUtil, and every write begins and ends its
  // transaction here.
  private final RoomDatabase __db;

  // Writes all fourteen columns, the id included, with INSERT OR ABORT. A row that breaks a table
  // constraint throws, and because insert() runs the whole batch in one transaction, the rows
  // before it are rolled back too.
  private final EntityInsertionAdapter<ArticleStockQuantityDb> __insertionAdapterOfArticleStockQuantityDb;

  // Matches rows only by articleStockQuantityId. Every other field of the passed entity is ignored
  // when deleting.
  private final EntityDeletionOrUpdateAdapter<ArticleStockQuantityDb> __deletionAdapterOfArticleStockQuantityDb;

  // Shared statements are compiled once and handed out by acquire(). Each acquire() must be paired
  // with release() in a finally block so the statement returns to the cache even when execution
  // fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Deletes by article code alone, so it removes that article's rows for every ps and mt
  // combination.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForArticle;

  public ArticlesStockQuantitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions 1 to 14 must follow the column order in createQuery exactly. If a column
    // is added or moved in the query, the bind calls have to move with it, or values land in the
    // wrong columns.
    this.__insertionAdapterOfArticleStockQuantityDb = new EntityInsertionAdapter<ArticleStockQuantityDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `articles_stock_quantities`(`articleStockQuantityId`,`rtKod`,`ps`,`mt`,`kolicina`,`kolSlobodna`,`kategorijaArtikla`,`cijena`,`vpCijena`,`mpCijena`,`mpCijenaSPN`,`customCijenaLabel`,`customCijena`,`skladisneLokacije`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleStockQuantityDb value) {
        // Each nullable getter is checked before binding. A null binds SQL NULL, and a value is
        // unboxed only in the else branch, so a null field never throws during binding.
        if (value.getArticleStockQuantityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getArticleStockQuantityId());
        }
        if (value.getRtKod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRtKod());
        }
        if (value.getPs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPs());
        }
        if (value.getMt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMt());
        }
        // Quantities and prices are bound as REAL through bindDouble. Codes, category, label and
        // locations are bound as TEXT.
        if (value.getKolicina() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getKolicina());
        }
        if (value.getKolSlobodna() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getKolSlobodna());
        }
        if (value.getKategorijaArtikla() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKategorijaArtikla());
        }
        if (value.getCijena() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getCijena());
        }
        if (value.getVpCijena() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getVpCijena());
        }
        if (value.getMpCijena() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getMpCijena());
        }
        if (value.getMpCijenaSPN() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getMpCijenaSPN());
        }
        if (value.getCustomCijenaLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomCijenaLabel());
        }
        if (value.getCustomCijena() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getCustomCijena());
        }
        // Storage locations are the last column here, but in the update statement they sit before
        // the custom price pair. Bind positions differ between the two statements for the same
        // field.
        if (value.getSkladisneLokacije() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkladisneLokacije());
        }
      }
    };
    // Only the id is bound. An entity whose id is null binds NULL, and "= NULL" is never true, so
    // deleting such an entity removes no row.
    this.__deletionAdapterOfArticleStockQuantityDb = new EntityDeletionOrUpdateAdapter<ArticleStockQuantityDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `articles_stock_quantities` WHERE `articleStockQuantityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleStockQuantityDb value) {
        if (value.getArticleStockQuantityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getArticleStockQuantityId());
        }
      }
    };
    // Takes no parameters, so deleteAll() can execute it straight after acquire() with no binding
    // step.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM articles_stock_quantities";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are in SET-then-WHERE order, so the bind positions in update() differ
        // from its parameter order. The rtKod, ps and mt filters are positions 11 to 13, not 1 to
        // 3.
        final String _query = "UPDATE articles_stock_quantities SET kolicina = ?, kolSlobodna = ?, kategorijaArtikla = ?, cijena = ?, vpCijena = ?, mpCijena = ?, mpCijenaSPN = ?, skladisneLokacije = ?, customCijenaLabel = ?, customCijena = ? WHERE rtKod = ? AND ps = ? AND mt = ?";
        return _query;
      }
    };
    // A single placeholder, bound by deleteAllForArticle to the article code.
    this.__preparedStmtOfDeleteAllForArticle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM articles_stock_quantities WHERE rtKod = ?";
        return _query;
      }
    };
  }

  // Stores the whole varargs array in one transaction, so either all of the rows are stored or
  // none are. An empty array opens and commits a transaction that does nothing.
  @Override
  public void insert(final ArticleStockQuantityDb... articleStockQuantities) {
    // This is Room's check that a blocking call is not made from inside a suspending transaction.
    // It runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs one INSERT for each element, in array order.
      __insertionAdapterOfArticleStockQuantityDb.insert(articleStockQuantities);
      // Marking success must be the last step inside try. If an insert throws, this line is
      // skipped and endTransaction in finally rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity by its id within one transaction. Entities with no matching row are
  // skipped without an error.
  @Override
  public void delete(final ArticleStockQuantityDb... articleStockQuantities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per element. The count of affected rows
      // it returns is discarded here.
      __deletionAdapterOfArticleStockQuantityDb.handleMultiple(articleStockQuantities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in a single DELETE inside a transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is never back in the cache while still executing.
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

  // Overwrites the quantity, category, price (custom price too) and location columns of every row
  // matching rtKod, ps and mt. If nothing matches, nothing changes and no row is inserted. A null key argument is
  // bound as NULL, and "= NULL" is never true in SQL, so that call matches no rows.
  @Override
  public void update(final String identSifra, final String ps, final String mt, final Double kolicina,
      final Double kolSlobodna, final String kategorijaArtikla, final Double cijena,
      final Double vpCijena, final Double mpCijena, final Double mpCijenaSPN,
      final String skladisneLokacije, final String customCijenaLabel, final Double customCijena) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Each argument is checked for null before binding. A null SET argument therefore writes NULL
    // into the column and clears the stored value rather than keeping it.
    int _argIndex = 1;
    if (kolicina == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, kolicina);
    }
    _argIndex = 2;
    if (kolSlobodna == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, kolSlobodna);
    }
    _argIndex = 3;
    if (kategorijaArtikla == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kategorijaArtikla);
    }
    _argIndex = 4;
    if (cijena == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, cijena);
    }
    _argIndex = 5;
    if (vpCijena == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, vpCijena);
    }
    _argIndex = 6;
    if (mpCijena == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, mpCijena);
    }
    _argIndex = 7;
    if (mpCijenaSPN == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, mpCijenaSPN);
    }
    // skladisneLokacije is the eleventh parameter but binds to position 8 because it follows the
    // SET order. Both custom price values come after it, at 9 and 10.
    _argIndex = 8;
    if (skladisneLokacije == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skladisneLokacije);
    }
    _argIndex = 9;
    if (customCijenaLabel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customCijenaLabel);
    }
    _argIndex = 10;
    if (customCijena == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, customCijena);
    }
    // For example, update("A1", "P", "M", ...) binds "A1" at 11, "P" at 12 and "M" at 13. Only
    // rows with exactly those three keys are rewritten.
    _argIndex = 11;
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    _argIndex = 12;
    if (ps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ps);
    }
    _argIndex = 13;
    if (mt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mt);
    }
    // The transaction is opened only after all thirteen values are bound. The affected-row count
    // from executeUpdateDelete is dropped, so the caller cannot tell whether any row matched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Removes every row whose rtKod equals the argument. A null argument binds NULL, which matches
  // nothing, so no row is deleted.
  @Override
  public void deleteAllForArticle(final String identSifra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForArticle.acquire();
    int _argIndex = 1;
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    // Runs under the same pattern as the other writes: bind, begin, execute, mark success, then
    // end and release in finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForArticle.release(_stmt);
    }
  }

  // The arguments are bound as soon as the method is called, but the query runs only when the
  // Single is subscribed. Each subscription runs the query again with the same bound arguments.
  @Override
  public Single<List<ArticleStockQuantityDb>> getAllArticlesIn(final String ps, final String mt) {
    final String _sql = "SELECT * FROM articles_stock_quantities WHERE ps = ? AND mt = ?";
    // Takes a pooled query object sized for two arguments. It is returned to the pool only by
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    return Single.fromCallable(new Callable<List<ArticleStockQuantityDb>>() {
      @Override
      public List<ArticleStockQuantityDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing from the result, so a renamed column fails here rather
          // than reading wrong data.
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
          // The list is presized to the row count. No matching rows gives an empty list, so the
          // Single emits an empty list rather than an error.
          final List<ArticleStockQuantityDb> _result = new ArrayList<ArticleStockQuantityDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleStockQuantityDb _item;
            final String _tmpRtKod;
            // Text columns are read with getString, which already returns null for SQL NULL.
            _tmpRtKod = _cursor.getString(_cursorIndexOfRtKod);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final Double _tmpKolicina;
            // Numeric columns need this explicit isNull check because getDouble reads SQL NULL as
            // 0. Without it, a missing quantity or price would come back as 0.0 instead of null.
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
            // The constructor takes the thirteen data columns but not the id. The id is set
            // afterwards through its setter.
            _item = new ArticleStockQuantityDb(_tmpRtKod,_tmpPs,_tmpMt,_tmpKolicina,_tmpKolSlobodna,_tmpKategorijaArtikla,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpMpCijenaSPN,_tmpCustomCijenaLabel,_tmpCustomCijena,_tmpSkladisneLokacije);
            final Integer _tmpArticleStockQuantityId;
            if (_cursor.isNull(_cursorIndexOfArticleStockQuantityId)) {
              _tmpArticleStockQuantityId = null;
            } else {
              // The id is read as an int to match the Integer field on the entity.
              _tmpArticleStockQuantityId = _cursor.getInt(_cursorIndexOfArticleStockQuantityId);
            }
            _item.setArticleStockQuantityId(_tmpArticleStockQuantityId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws, so the Single's error path does
          // not leak it.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected. It therefore
      // stays bound for as long as the Single can still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the row for an article code, ps, mt and category. On subscription the Maybe emits the
  // row, or completes without a value when none matches, because Maybe.fromCallable treats a null
  // return as empty.
  @Override
  public Maybe<ArticleStockQuantityDb> getArticleStockByCodePsMtKat(final String rtKod,
      final String ps, final String mt, final String kat) {
    final String _sql = "SELECT * FROM articles_stock_quantities WHERE rtKod = ? AND ps = ? AND mt = ? AND kategorijaArtikla = ?";
    // Four placeholders are bound in the same order as the WHERE clause: rtKod, ps, mt, then
    // kategorijaArtikla.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (rtKod == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rtKod);
    }
    _argIndex = 2;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    _argIndex = 3;
    if (mt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mt);
    }
    _argIndex = 4;
    if (kat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kat);
    }
    return Maybe.fromCallable(new Callable<ArticleStockQuantityDb>() {
      @Override
      public ArticleStockQuantityDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final ArticleStockQuantityDb _result;
          // Only the first row is read. The query has no ORDER BY, so if several rows share these
          // four keys, which one comes back is not fixed.
          if(_cursor.moveToFirst()) {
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
            _result = new ArticleStockQuantityDb(_tmpRtKod,_tmpPs,_tmpMt,_tmpKolicina,_tmpKolSlobodna,_tmpKategorijaArtikla,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpMpCijenaSPN,_tmpCustomCijenaLabel,_tmpCustomCijena,_tmpSkladisneLokacije);
            final Integer _tmpArticleStockQuantityId;
            if (_cursor.isNull(_cursorIndexOfArticleStockQuantityId)) {
              _tmpArticleStockQuantityId = null;
            } else {
              _tmpArticleStockQuantityId = _cursor.getInt(_cursorIndexOfArticleStockQuantityId);
            }
            _result.setArticleStockQuantityId(_tmpArticleStockQuantityId);
          } else {
            // A null result here is what makes the Maybe complete empty rather than emit a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with getAllArticlesIn, the bound query goes back to the pool only when the callable is
      // collected, not after each subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread at once, unlike the two Rx methods. It returns the first row
  // matching rtKod, ps and mt, or null if none does.
  @Override
  public ArticleStockQuantityDb getArticleStockByCodePsMt(final String rtKod, final String ps,
      final String mt) {
    final String _sql = "SELECT * FROM articles_stock_quantities WHERE rtKod = ? AND ps = ? AND mt = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (rtKod == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rtKod);
    }
    _argIndex = 2;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    _argIndex = 3;
    if (mt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mt);
    }
    // The suspending-transaction check runs after binding and just before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final ArticleStockQuantityDb _result;
      // With no ORDER BY, more than one row for the same three keys leaves the returned row
      // unspecified. Every row after the first is ignored.
      if(_cursor.moveToFirst()) {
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
        _result = new ArticleStockQuantityDb(_tmpRtKod,_tmpPs,_tmpMt,_tmpKolicina,_tmpKolSlobodna,_tmpKategorijaArtikla,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpMpCijenaSPN,_tmpCustomCijenaLabel,_tmpCustomCijena,_tmpSkladisneLokacije);
        final Integer _tmpArticleStockQuantityId;
        if (_cursor.isNull(_cursorIndexOfArticleStockQuantityId)) {
          _tmpArticleStockQuantityId = null;
        } else {
          _tmpArticleStockQuantityId = _cursor.getInt(_cursorIndexOfArticleStockQuantityId);
        }
        _result.setArticleStockQuantityId(_tmpArticleStockQuantityId);
      } else {
        _result = null;
      }
      // The caller must handle null, which is returned whenever no row matches or any key argument
      // is null.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Rx reads, the pooled query is released right after the cursor is closed,
      // because the result has already been built.
      _statement.release();
    }
  }
}
