/*
 * Writes, deletes and reads survey_offered_answer rows for SurveyOfferedAnswerDb objects on a Room
 * database. The constructor builds two reusable adapters: a ten-column insert bound by position
 * and a delete keyed on localId. insert and delete each wrap the adapter call in a transaction, so
 * a batch is applied or rolled back as a whole. getAllForQuestion binds three ids into a pooled
 * query and maps each row to an entity, treating id, answerN and localId as values that may be
 * NULL.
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

import hr.obnorix.barapp.model.database.entities.SurveyOfferedAnswerDb;

import java.util.ArrayList;
import java.util.List;

public final class SurveyOfferedAnswerDao_Impl implements SurveyOfferedAnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSurveyOfferedAnswerDb;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSurveyOfferedAnswerDb;

  public SurveyOfferedAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 10 follow the column list in createQuery; reordering one side without the
    // other would put values into the wrong columns.
    this.__insertionAdapterOfSurveyOfferedAnswerDb = new EntityInsertionAdapter<SurveyOfferedAnswerDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `survey_offered_answer`(`localId`,`id`,`questionId`,`groupId`,`surveyId`,`rbr`,`answerC`,`answerN`,`answerD`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyOfferedAnswerDb value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // Unlike localId, which is also nullable, id has no fallback here: null is stored as SQL
        // NULL and read back as null by the query below.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        stmt.bindLong(3, value.getQuestionId());
        stmt.bindLong(4, value.getGroupId());
        stmt.bindLong(5, value.getSurveyId());
        stmt.bindLong(6, value.getRbr());
        if (value.getAnswerC() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswerC());
        }
        if (value.getAnswerN() == null) {
          stmt.bindNull(8);
        } else {
          // answerN is stored as a floating-point value, while answerC and answerD are bound as
          // text.
          stmt.bindDouble(8, value.getAnswerN());
        }
        if (value.getAnswerD() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerD());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
      }
    };
    // Deletion uses only localId; an entity with a null localId binds NULL, which matches no row.
    this.__deletionAdapterOfSurveyOfferedAnswerDb = new EntityDeletionOrUpdateAdapter<SurveyOfferedAnswerDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `survey_offered_answer` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyOfferedAnswerDb value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
  }

  @Override
  public void insert(final SurveyOfferedAnswerDb... surveyOfferedAnswers) {
    __db.assertNotSuspendingTransaction();
    // Any failed insert throws before setTransactionSuccessful, so endTransaction rolls back the
    // rows of this call that had already been written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyOfferedAnswerDb.insert(surveyOfferedAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SurveyOfferedAnswerDb... surveyOfferedAnswers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity inside the one transaction; its row count is discarded.
      __deletionAdapterOfSurveyOfferedAnswerDb.handleMultiple(surveyOfferedAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SurveyOfferedAnswerDb> getAllForQuestion(final int surveyId, final int groupId,
      final int questionId) {
    final String _sql = "SELECT * FROM survey_offered_answer WHERE surveyId = ? AND groupId = ? AND questionId = ?";
    // The pooled statement is sized for three arguments, matching the three placeholders, and is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments bind in placeholder order; for example (3, 12, 40) yields surveyId = 3, groupId =
    // 12 and questionId = 40, and a row must match all three to be returned.
    _statement.bindLong(_argIndex, surveyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by column name once, before the loop, and a missing column throws
      // straight away.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfAnswerC = CursorUtil.getColumnIndexOrThrow(_cursor, "answerC");
      final int _cursorIndexOfAnswerN = CursorUtil.getColumnIndexOrThrow(_cursor, "answerN");
      final int _cursorIndexOfAnswerD = CursorUtil.getColumnIndexOrThrow(_cursor, "answerD");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Presized to the cursor's row count; no match gives an empty list, and rows are not sorted
      // because the query has no ORDER BY.
      final List<SurveyOfferedAnswerDb> _result = new ArrayList<SurveyOfferedAnswerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyOfferedAnswerDb _item;
        final Integer _tmpId;
        // id, answerN and localId are checked with isNull so NULL reaches the entity as null; the
        // text columns need no check, since getString already returns null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final int _tmpSurveyId;
        _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        final int _tmpRbr;
        _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        final String _tmpAnswerC;
        _tmpAnswerC = _cursor.getString(_cursorIndexOfAnswerC);
        final Double _tmpAnswerN;
        if (_cursor.isNull(_cursorIndexOfAnswerN)) {
          _tmpAnswerN = null;
        } else {
          _tmpAnswerN = _cursor.getDouble(_cursorIndexOfAnswerN);
        }
        final String _tmpAnswerD;
        _tmpAnswerD = _cursor.getString(_cursorIndexOfAnswerD);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // localId is not a constructor argument, so it is assigned through the setter after the
        // object is built.
        _item = new SurveyOfferedAnswerDb(_tmpId,_tmpQuestionId,_tmpGroupId,_tmpSurveyId,_tmpRbr,_tmpAnswerC,_tmpAnswerN,_tmpAnswerD,_tmpDescription);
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
      // Closing the cursor and releasing the statement happen on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }
}
