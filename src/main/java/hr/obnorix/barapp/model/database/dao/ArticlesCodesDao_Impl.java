/*
 * Reads and writes rows of the articles_codes table, each linking an EAN code (eanKod) to an
 * article code (artiklRtKod) with a unit quantity (kolicinaJedinica) and an osnovniEan flag that
 * the queries compare against 'DA' and 'NE'. Every write first acquires one of the statements
 * prepared in the constructor, binds its arguments, runs it inside its own transaction and
 * releases it in a finally block. Reads come in two forms: blocking methods that query, map rows
 * to ArticleCodeDb and release the query at once, and RxJava Single or Maybe methods that run the
 * same mapping only when subscribed. Each write commits on its own, so callers that combine
 * several writes get no atomicity across them unless they add their own transaction.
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

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ArticlesCodesDao on top of one RoomDatabase; the unchecked warning is suppressed
 * because the adapter fields are declared with raw types while their instances are typed to
 * ArticleCodeDb.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticlesCodesDao_Impl implements ArticlesCodesDao {
  // Database that every statement, transaction and cursor in this class goes through.
  private final RoomDatabase __db;

  // Inserts whole ArticleCodeDb objects with INSERT OR ABORT, so a conflicting row makes the
  // insert fail instead of replacing data.
  private final EntityInsertionAdapter __insertionAdapterOfArticleCodeDb;

  // Deletes ArticleCodeDb objects matched only by articleCodeId; the other fields of the object
  // are not consulted.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfArticleCodeDb;

  // Shared statement for the four-argument insert; a SharedSQLiteStatement compiles its SQL once
  // and hands out the same statement to sequential callers, so each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Shared statement that rewrites quantity and osnovniEan for one article/EAN pair.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Shared statement that removes every code row belonging to one article code.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForArticle;

  // Shared statement that removes rows by EAN code alone, across all articles.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEanCode;

  // Shared statement behind deleteMainCodeByIdentCode, which reports how many rows it removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMainCode;

  // Shared statement that marks every code of an article as 'NE'.
  private final SharedSQLiteStatement __preparedStmtOfSetSubstituteStatus;

  // Only builds the adapters and statement wrappers; their SQL is compiled later, when a statement
  // is first used.
  public ArticlesCodesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleCodeDb = new EntityInsertionAdapter<ArticleCodeDb>(__db) {
      @Override
      public String createQuery() {
        // Lists columns explicitly, so the bind indexes below must stay in this exact order: 1 id,
        // 2 eanKod, 3 artiklRtKod, 4 kolicinaJedinica, 5 osnovniEan.
        return "INSERT OR ABORT INTO `articles_codes`(`articleCodeId`,`eanKod`,`artiklRtKod`,`kolicinaJedinica`,`osnovniEan`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleCodeDb value) {
        // A null id is bound as SQL NULL rather than a number, so the database decides the stored
        // id value.
        if (value.getArticleCodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getArticleCodeId());
        }
        if (value.getEanKod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEanKod());
        }
        if (value.getArtiklRtKod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtiklRtKod());
        }
        // The quantity is a primitive double and is always bound; there is no null case for it.
        stmt.bindDouble(4, value.getKolicinaJedinica());
        if (value.getOsnovniEan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOsnovniEan());
        }
      }
    };
    this.__deletionAdapterOfArticleCodeDb = new EntityDeletionOrUpdateAdapter<ArticleCodeDb>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only; an object whose id is null binds NULL, and since NULL = NULL is not
        // true in SQL, such an object deletes nothing.
        return "DELETE FROM `articles_codes` WHERE `articleCodeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleCodeDb value) {
        if (value.getArticleCodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getArticleCodeId());
        }
      }
    };
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the adapter query, this one names no columns: null fills the first table column
        // and the four parameters fill the next four in the table's declared order, so reordering
        // the table's columns would silently shift the values.
        final String _query = "INSERT INTO articles_codes VALUES (null, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only quantity and osnovniEan change; the pair of article code and EAN identifies the
        // row(s), and a pair with no matching row updates nothing without an error.
        final String _query = "UPDATE articles_codes SET kolicinaJedinica = ?, osnovniEan = ? WHERE artiklRtKod = ? AND eanKod = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForArticle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM articles_codes WHERE artiklRtKod = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEanCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM articles_codes WHERE eanKod = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMainCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes an article's 'DA' rows except one whose EAN equals the article code itself; for
        // article "100" with rows (ean "100", 'DA'), (ean "200", 'DA') and (ean "300", 'NE'), only
        // the "200" row is deleted.
        final String _query = "DELETE FROM articles_codes WHERE artiklRtKod = ? AND osnovniEan = 'DA' AND artiklRtKod <> eanKod;";
        return _query;
      }
    };
    this.__preparedStmtOfSetSubstituteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Demotes every code of the article, including any 'DA' row, to 'NE' in one statement.
        final String _query = "UPDATE articles_codes SET osnovniEan = 'NE' WHERE artiklRtKod = ?;";
        return _query;
      }
    };
  }

  // Inserts all given objects inside one transaction, so if one of them aborts on a conflict none
  // of them are kept.
  @Override
  public void insert(final ArticleCodeDb... articleCodeDb) {
    // Room's guard that throws when this blocking call is made from a context holding a suspending
    // transaction, where it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleCodeDb.insert(articleCodeDb);
      // Marking success before endTransaction is what commits; an exception thrown by the insert
      // skips this line and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArticleCodeDb... articleCodeDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArticleCodeDb.handleMultiple(articleCodeDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes the EAN first and the article code second, matching the column order the prepared
  // statement relies on; a null string is stored as NULL.
  @Override
  public void insert(final String eanSifra, final String identSifra, final double kolicina,
      final String osnovni) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and the finally block
    // releases it whether the insert succeeds or throws, so the shared statement is never left
    // held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    int _argIndex = 1;
    if (eanSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eanSifra);
    }
    _argIndex = 2;
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, kolicina);
    _argIndex = 4;
    if (osnovni == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osnovni);
    }
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once the transaction
      // is closed.
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  @Override
  public void update(final String identSifra, final String eanSifra, final double kolicina,
      final String osnovni) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, kolicina);
    _argIndex = 2;
    if (osnovni == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osnovni);
    }
    _argIndex = 3;
    // A null article or EAN code makes the WHERE clause compare with NULL, which never matches, so
    // nothing is updated.
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    _argIndex = 4;
    if (eanSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eanSifra);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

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
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForArticle.release(_stmt);
    }
  }

  @Override
  public void deleteByEanCode(final String eanSifra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEanCode.acquire();
    int _argIndex = 1;
    if (eanSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eanSifra);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEanCode.release(_stmt);
    }
  }

  @Override
  public int deleteMainCodeByIdentCode(final String identSifra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMainCode.acquire();
    int _argIndex = 1;
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return inside try still runs the finally block, so the transaction is ended and
      // committed because success was set just before.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMainCode.release(_stmt);
    }
  }

  @Override
  public void updateSetAllArticleCodesAsSubstituteByIdentCode(final String identSifra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSubstituteStatus.acquire();
    int _argIndex = 1;
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSubstituteStatus.release(_stmt);
    }
  }

  @Override
  public Single<List<ArticleCodeDb>> getAllByArticleSingle(final String identSifra) {
    final String _sql = "SELECT * FROM articles_codes WHERE artiklRtKod = ?";
    // The query is bound right away, but it runs only when the Single is subscribed; every
    // subscription reruns it with the same bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    return Single.fromCallable(new Callable<List<ArticleCodeDb>>() {
      @Override
      public List<ArticleCodeDb> call() throws Exception {
        // Runs on whatever scheduler the subscriber uses; this path has no
        // assertNotSuspendingTransaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name because SELECT * returns the table's own column order; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          // Sizes the list from the cursor's row count so it does not need to grow while filling.
          final List<ArticleCodeDb> _result = new ArrayList<ArticleCodeDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleCodeDb _item;
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpArtiklRtKod;
            _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
            final double _tmpKolicinaJedinica;
            _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
            final String _tmpOsnovniEan;
            _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
            // The constructor takes only the four data columns; the id is set separately just
            // below.
            _item = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
            final Integer _tmpArticleCodeId;
            // A NULL id maps to a null Integer instead of getInt's 0, keeping "no id" distinct
            // from id 0.
            if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
              _tmpArticleCodeId = null;
            } else {
              _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
            }
            _item.setArticleCodeId(_tmpArticleCodeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a mapping exception, but the query
          // object stays bound for later subscriptions.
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
  public List<ArticleCodeDb> getAllByArticle(final String identSifra) {
    final String _sql = "SELECT * FROM articles_codes WHERE artiklRtKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
      final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
      final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
      final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
      final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
      final List<ArticleCodeDb> _result = new ArrayList<ArticleCodeDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArticleCodeDb _item;
        final String _tmpEanKod;
        _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
        final String _tmpArtiklRtKod;
        _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
        final double _tmpKolicinaJedinica;
        _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
        final String _tmpOsnovniEan;
        _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
        _item = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
        final Integer _tmpArticleCodeId;
        if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
          _tmpArticleCodeId = null;
        } else {
          _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
        }
        _item.setArticleCodeId(_tmpArticleCodeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the query is released right after the cursor closes, since nothing can run it again.
      _statement.release();
    }
  }

  @Override
  public Single<ArticleCodeDb> getByArticleCodeAndEanCodeSingle(final String identSifra,
      final String eanSifra) {
    final String _sql = "SELECT * FROM articles_codes WHERE artiklRtKod = ? AND eanKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    _argIndex = 2;
    if (eanSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanSifra);
    }
    return Single.fromCallable(new Callable<ArticleCodeDb>() {
      @Override
      public ArticleCodeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          final ArticleCodeDb _result;
          // Only the first row is read; if the pair appears more than once, which row comes first
          // is not fixed because the SQL has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpArtiklRtKod;
            _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
            final double _tmpKolicinaJedinica;
            _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
            final String _tmpOsnovniEan;
            _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
            _result = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
            final Integer _tmpArticleCodeId;
            if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
              _tmpArticleCodeId = null;
            } else {
              _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
            }
            _result.setArticleCodeId(_tmpArticleCodeId);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so the no-row case is turned into an
          // EmptyResultSetException that reaches the subscriber as an error.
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

  @Override
  public ArticleCodeDb getByArticleCodeAndEanCode(final String identSifra, final String eanSifra) {
    final String _sql = "SELECT * FROM articles_codes WHERE artiklRtKod = ? AND eanKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    _argIndex = 2;
    if (eanSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanSifra);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
      final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
      final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
      final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
      final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
      final ArticleCodeDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpEanKod;
        _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
        final String _tmpArtiklRtKod;
        _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
        final double _tmpKolicinaJedinica;
        _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
        final String _tmpOsnovniEan;
        _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
        _result = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
        final Integer _tmpArticleCodeId;
        if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
          _tmpArticleCodeId = null;
        } else {
          _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
        }
        _result.setArticleCodeId(_tmpArticleCodeId);
      } else {
        _result = null;
      }
      // Null here means no matching row; callers must check before using the result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<ArticleCodeDb> getByEanCodeMaybe(final String eanSifra) {
    final String _sql = "SELECT * FROM articles_codes WHERE eanKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eanSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanSifra);
    }
    return Maybe.fromCallable(new Callable<ArticleCodeDb>() {
      @Override
      public ArticleCodeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          final ArticleCodeDb _result;
          // If the EAN is linked to several articles, only the first row returned is used and the
          // rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpArtiklRtKod;
            _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
            final double _tmpKolicinaJedinica;
            _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
            final String _tmpOsnovniEan;
            _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
            _result = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
            final Integer _tmpArticleCodeId;
            if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
              _tmpArticleCodeId = null;
            } else {
              _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
            }
            _result.setArticleCodeId(_tmpArticleCodeId);
          } else {
            _result = null;
          }
          // In RxJava's Maybe.fromCallable a null result completes the Maybe empty rather than
          // signalling an error.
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
  public ArticleCodeDb getByEanCode(final String eanSifra) {
    final String _sql = "SELECT * FROM articles_codes WHERE eanKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eanSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eanSifra);
    }
    // The guard runs after binding but before the query, so a call from a suspending transaction
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
      final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
      final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
      final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
      final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
      final ArticleCodeDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpEanKod;
        _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
        final String _tmpArtiklRtKod;
        _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
        final double _tmpKolicinaJedinica;
        _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
        final String _tmpOsnovniEan;
        _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
        _result = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
        final Integer _tmpArticleCodeId;
        if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
          _tmpArticleCodeId = null;
        } else {
          _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
        }
        _result.setArticleCodeId(_tmpArticleCodeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<ArticleCodeDb> getMainByRtCode(final String rtCode) {
    // The flag is matched as the literal text 'DA', so any other value, including NULL, is treated
    // as not main.
    final String _sql = "SELECT * FROM articles_codes WHERE artiklRtKod = ? AND osnovniEan = 'DA'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rtCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rtCode);
    }
    return Maybe.fromCallable(new Callable<ArticleCodeDb>() {
      @Override
      public ArticleCodeDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCodeId");
          final int _cursorIndexOfEanKod = CursorUtil.getColumnIndexOrThrow(_cursor, "eanKod");
          final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
          final int _cursorIndexOfKolicinaJedinica = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaJedinica");
          final int _cursorIndexOfOsnovniEan = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovniEan");
          final ArticleCodeDb _result;
          // If more than one row of the article is flagged 'DA', only the first is emitted.
          if(_cursor.moveToFirst()) {
            final String _tmpEanKod;
            _tmpEanKod = _cursor.getString(_cursorIndexOfEanKod);
            final String _tmpArtiklRtKod;
            _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
            final double _tmpKolicinaJedinica;
            _tmpKolicinaJedinica = _cursor.getDouble(_cursorIndexOfKolicinaJedinica);
            final String _tmpOsnovniEan;
            _tmpOsnovniEan = _cursor.getString(_cursorIndexOfOsnovniEan);
            _result = new ArticleCodeDb(_tmpEanKod,_tmpArtiklRtKod,_tmpKolicinaJedinica,_tmpOsnovniEan);
            final Integer _tmpArticleCodeId;
            if (_cursor.isNull(_cursorIndexOfArticleCodeId)) {
              _tmpArticleCodeId = null;
            } else {
              _tmpArticleCodeId = _cursor.getInt(_cursorIndexOfArticleCodeId);
            }
            _result.setArticleCodeId(_tmpArticleCodeId);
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
}
