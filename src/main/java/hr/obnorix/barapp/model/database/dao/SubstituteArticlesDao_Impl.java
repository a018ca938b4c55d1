/*
 * Implements SubstituteArticlesDao with Room over the substitute_article table. Entities are
 * deleted by their substituteArticleId through a deletion adapter. Inserts and bulk deletes use
 * compiled statements built once in the constructor and shared across calls. Every write runs
 * synchronously in its own transaction, and the single read also runs synchronously on the calling
 * thread. The read maps each row to a SubstituteArticleDb whose id is set after construction.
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

import hr.obnorix.barapp.model.database.entities.SubstituteArticleDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubstituteArticlesDao_Impl implements SubstituteArticlesDao {
  private final RoomDatabase __db;

  /**
   * Binds only substituteArticleId, so the other fields of a passed entity play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubstituteArticleDb;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForIdentSifra;

  public SubstituteArticlesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfSubstituteArticleDb = new EntityDeletionOrUpdateAdapter<SubstituteArticleDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `substitute_article` WHERE `substituteArticleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubstituteArticleDb value) {
        // An entity with a null substituteArticleId binds NULL, which matches no row, so that
        // entity is skipped without error.
        if (value.getSubstituteArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSubstituteArticleId());
        }
      }
    };
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Values are positional with no column list: the null fills the first column and the three
        // placeholders fill the next three in declared table order, so changing the table's column
        // order would misplace them.
        final String _query = "INSERT INTO substitute_article VALUES (null, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForIdentSifra = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // identSifra is matched against the artiklRtKod column, the same column
        // getAllForIdentSifra filters on.
        final String _query = "DELETE FROM substitute_article WHERE artiklRtKod = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final SubstituteArticleDb... substituteArticleDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this one transaction, so a failure
      // on any entity rolls back the whole batch.
      __deletionAdapterOfSubstituteArticleDb.handleMultiple(substituteArticleDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String substituteArticleCode, final String identSifra,
      final double substituteQuantity) {
    // Throws when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    int _argIndex = 1;
    if (substituteArticleCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, substituteArticleCode);
    }
    _argIndex = 2;
    if (identSifra == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identSifra);
    }
    _argIndex = 3;
    // substituteQuantity is a primitive double, so unlike the two strings it has no null case.
    _stmt.bindDouble(_argIndex, substituteQuantity);
    __db.beginTransaction();
    try {
      // The row id that executeInsert returns is discarded, because the method returns void.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally after the transaction ends, so the next call can
      // reuse it even after a failed insert.
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  @Override
  public void deleteAllForIdentSifra(final String identSifra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForIdentSifra.acquire();
    int _argIndex = 1;
    // A null identSifra binds NULL, and artiklRtKod = NULL is never true, so nothing is deleted.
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
      __preparedStmtOfDeleteAllForIdentSifra.release(_stmt);
    }
  }

  @Override
  public List<SubstituteArticleDb> getAllForIdentSifra(final String identSifra) {
    final String _sql = "SELECT * FROM substitute_article WHERE artiklRtKod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identSifra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identSifra);
    }
    // Runs immediately on the calling thread and blocks until every row is read; there is no Rx
    // wrapper here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSubstituteArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "substituteArticleId");
      final int _cursorIndexOfSubstituteArticleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "substituteArticleCode");
      final int _cursorIndexOfArtiklRtKod = CursorUtil.getColumnIndexOrThrow(_cursor, "artiklRtKod");
      final int _cursorIndexOfSubstituteQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "substituteQuantity");
      // Sized to the row count; no matching rows give an empty list.
      final List<SubstituteArticleDb> _result = new ArrayList<SubstituteArticleDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpSubstituteArticleCode;
        _tmpSubstituteArticleCode = _cursor.getString(_cursorIndexOfSubstituteArticleCode);
        final String _tmpArtiklRtKod;
        _tmpArtiklRtKod = _cursor.getString(_cursorIndexOfArtiklRtKod);
        final double _tmpSubstituteQuantity;
        // getDouble returns 0.0 for a NULL substituteQuantity, since the entity field is a
        // primitive.
        _tmpSubstituteQuantity = _cursor.getDouble(_cursorIndexOfSubstituteQuantity);
        final SubstituteArticleDb _item = new SubstituteArticleDb(_tmpSubstituteArticleCode,_tmpArtiklRtKod,_tmpSubstituteQuantity);
        final Integer _tmpSubstituteArticleId;
        // The id is null-checked because getInt would turn NULL into 0.
        if (_cursor.isNull(_cursorIndexOfSubstituteArticleId)) {
          _tmpSubstituteArticleId = null;
        } else {
          _tmpSubstituteArticleId = _cursor.getInt(_cursorIndexOfSubstituteArticleId);
        }
        _item.setSubstituteArticleId(_tmpSubstituteArticleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here, right after the cursor closes, because the read is finished
      // once the method returns.
      _statement.release();
    }
  }
}
