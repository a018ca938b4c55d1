/*
 * Writes, deletes and reads survey_group rows for SurveyGroupDb objects on a Room database. The
 * constructor builds two statement adapters once: an insert that maps the six entity fields to
 * columns by position, and a delete keyed on localId. insert and delete reuse these adapters and
 * wrap each call in its own transaction, so a batch is applied or rolled back as a whole.
 * getAllForSurveyId runs a pooled query bound to one survey id and maps each row back into an
 * entity, setting localId after construction.
 */
package hr.obnorix.barapp.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;

import java.util.ArrayList;
import java.util.List;

public final class SurveyGroupDao_Impl implements SurveyGroupDao {
  /**
   * Database shared by both adapters and the query; every method below runs against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSurveyGroupDb;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSurveyGroupDb;

  public SurveyGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once and reused by every insert call; the column list in createQuery and the bind
    // indexes 1 to 6 must stay in the same order, because placeholders are filled by position.
    this.__insertionAdapterOfSurveyGroupDb = new EntityInsertionAdapter<SurveyGroupDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `survey_group`(`localId`,`id`,`surveyId`,`rbr`,`description`,`comment`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyGroupDb value) {
        // localId may be null and is then bound as SQL NULL; description and comment below follow
        // the same rule.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSurveyId());
        stmt.bindLong(4, value.getRbr());
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
      }
    };
    // Matches on localId only, so an entity whose localId is null binds NULL and, since '= NULL'
    // is never true in SQL, removes no row.
    this.__deletionAdapterOfSurveyGroupDb = new EntityDeletionOrUpdateAdapter<SurveyGroupDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `survey_group` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyGroupDb value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
  }

  @Override
  public void insert(final SurveyGroupDb... surveyGroups) {
    __db.assertNotSuspendingTransaction();
    // The batch shares one transaction: under OR ABORT a conflicting row throws,
    // setTransactionSuccessful is skipped, and endTransaction rolls back the rows this call
    // already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyGroupDb.insert(surveyGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SurveyGroupDb... surveyGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound delete once per entity; the number of rows removed is not passed back to
      // the caller.
      __deletionAdapterOfSurveyGroupDb.handleMultiple(surveyGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SurveyGroupDb> getAllForSurveyId(final int surveyId) {
    final String _sql = "SELECT * FROM survey_group WHERE surveyId = ?";
    // Takes a statement from Room's pool with room for one argument; the release in the finally
    // block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the order of SELECT * columns does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      // With no matching rows the loop never runs and an empty list, not null, is returned; rows
      // come in the order SQLite yields them, because the query has no ORDER BY.
      final List<SurveyGroupDb> _result = new ArrayList<SurveyGroupDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyGroupDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSurveyId;
        _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        final int _tmpRbr;
        _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        // The constructor takes no localId, so it is read separately with an isNull check and set
        // afterwards, keeping NULL as null rather than a number.
        _item = new SurveyGroupDb(_tmpId,_tmpSurveyId,_tmpRbr,_tmpDescription,_tmpComment);
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled statement is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }
}
