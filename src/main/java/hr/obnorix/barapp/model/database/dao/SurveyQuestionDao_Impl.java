/*
 * Stores survey questions and their answers in the survey_question table through Room. The
 * constructor builds one insert adapter, one delete adapter and three reusable UPDATE statements,
 * all kept in final fields for the life of the object. The public methods bind values into these
 * and run each write inside its own transaction. Answers are written by type into answerC, answerN
 * or answerD, keyed by survey and question id. Reads return every question of one survey group as
 * new entity objects.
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

import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;

import java.util.ArrayList;
import java.util.List;

public final class SurveyQuestionDao_Impl implements SurveyQuestionDao {
  /**
   * Database that every adapter and statement below is tied to; it is passed in by the caller and
   * never replaced.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyQuestionDb> __insertionAdapterOfSurveyQuestionDb;

  /**
   * Used only by delete, and matches rows by localId alone.
   */
  private final EntityDeletionOrUpdateAdapter<SurveyQuestionDb> __deletionAdapterOfSurveyQuestionDb;

  /**
   * These three shared UPDATE statements are acquired and released on each call, so one compiled
   * statement can be reused instead of being recompiled every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfSaveAnswerC;

  private final SharedSQLiteStatement __preparedStmtOfSaveAnswerN;

  private final SharedSQLiteStatement __preparedStmtOfSaveAnswerD;

  public SurveyQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyQuestionDb = new EntityInsertionAdapter<SurveyQuestionDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw and abort the statement. The 19
        // placeholders follow the column list order, which bind must match position by position,
        // so adding a column means changing both.
        return "INSERT OR ABORT INTO `survey_question`(`localId`,`id`,`groupId`,`surveyId`,`rbr`,`text`,`answerRequired`,`answerFromList`,`insetRequired`,`answerType`,`insetType`,`answerC`,`answerN`,`answerD`,`maxInsetSize`,`maxInsetResolution`,`maxInsetsSize`,`attachmentUploadMethod`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyQuestionDb value) {
        // A null localId is bound as SQL NULL rather than skipped, so every placeholder stays
        // filled.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // id, groupId, surveyId and rbr are bound as longs with no null check, unlike the nullable
        // columns around them.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getSurveyId());
        stmt.bindLong(5, value.getRbr());
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getAnswerRequired() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswerRequired());
        }
        if (value.getAnswerFromList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerFromList());
        }
        if (value.getInsetRequired() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInsetRequired());
        }
        if (value.getAnswerType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnswerType());
        }
        if (value.getInsetType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInsetType());
        }
        if (value.getAnswerC() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAnswerC());
        }
        if (value.getAnswerN() == null) {
          stmt.bindNull(13);
        } else {
          // answerN is the only answer bound as a double; answerC and answerD are bound as text.
          stmt.bindDouble(13, value.getAnswerN());
        }
        if (value.getAnswerD() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAnswerD());
        }
        if (value.getMaxInsetSize() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMaxInsetSize());
        }
        if (value.getMaxInsetResolution() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMaxInsetResolution());
        }
        if (value.getMaxInsetsSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaxInsetsSize());
        }
        if (value.getAttachmentUploadMethod() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAttachmentUploadMethod());
        }
        if (value.getComment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getComment());
        }
      }
    };
    this.__deletionAdapterOfSurveyQuestionDb = new EntityDeletionOrUpdateAdapter<SurveyQuestionDb>(__db) {
      @Override
      public String createQuery() {
        // An entity whose localId is null matches no row, since localId = NULL is never true in
        // SQL.
        return "DELETE FROM `survey_question` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyQuestionDb value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfSaveAnswerC = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only answerC on rows that match both ids; if none match, nothing changes and no
        // error is raised.
        final String _query = "UPDATE survey_question SET answerC = ? WHERE surveyId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAnswerN = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE survey_question SET answerN = ? WHERE surveyId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAnswerD = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE survey_question SET answerD = ? WHERE surveyId = ? AND id = ?";
        return _query;
      }
    };
  }

  /**
   * All given entities are inserted under one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
   */
  @Override
  public void insert(final SurveyQuestionDb... surveyQuestions) {
    // Room's check against a blocking call inside a suspending transaction. It runs before
    // beginTransaction, so no transaction is left open if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyQuestionDb.insert(surveyQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the DELETE once per entity within a single transaction, so either every
   * match is removed or, on an exception, none is.
   */
  @Override
  public void delete(final SurveyQuestionDb... surveyQuestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSurveyQuestionDb.handleMultiple(surveyQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets answerC for one question, and a null answer clears the column. Values are bound in the
   * order answer, surveyId, questionId to match the SQL; for example, saveAnswerC(3, 12, "yes")
   * runs SET answerC = 'yes' WHERE surveyId = 3 AND id = 12.
   */
  @Override
  public void saveAnswerC(final int surveyId, final int questionId, final String answer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAnswerC.acquire();
    if (answer == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, answer);
    }
    _stmt.bindLong(2, surveyId);
    _stmt.bindLong(3, questionId);
    // Binding happens before the transaction starts; only the execution is wrapped in it.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a call for a question that is not stored passes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally so it goes back for reuse even when the update
      // throws.
      __preparedStmtOfSaveAnswerC.release(_stmt);
    }
  }

  /**
   * Follows the same steps as saveAnswerC but binds a double, and a null Double stores SQL NULL
   * rather than 0.
   */
  @Override
  public void saveAnswerN(final int surveyId, final int questionId, final Double answer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAnswerN.acquire();
    if (answer == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindDouble(1, answer);
    }
    _stmt.bindLong(2, surveyId);
    _stmt.bindLong(3, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveAnswerN.release(_stmt);
    }
  }

  /**
   * Follows the same steps as saveAnswerC for the answerD text column.
   */
  @Override
  public void saveAnswerD(final int surveyId, final int questionId, final String answer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAnswerD.acquire();
    if (answer == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, answer);
    }
    _stmt.bindLong(2, surveyId);
    _stmt.bindLong(3, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveAnswerD.release(_stmt);
    }
  }

  /**
   * Runs synchronously on the calling thread and returns every row whose surveyId and groupId both
   * match, or an empty list if none do. The SQL has no ORDER BY, so the list comes in whatever
   * order SQLite gives, not by rbr.
   */
  @Override
  public List<SurveyQuestionDb> getAllForSurveyAndGroup(final int surveyId, final int groupId) {
    final String _sql = "SELECT * FROM survey_question WHERE surveyId = ? AND groupId = ?";
    // Takes a pooled query sized for two arguments, which must be released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column position is looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if the table lacks that column.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnswerRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRequired");
      final int _cursorIndexOfAnswerFromList = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFromList");
      final int _cursorIndexOfInsetRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "insetRequired");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
      final int _cursorIndexOfInsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "insetType");
      final int _cursorIndexOfAnswerC = CursorUtil.getColumnIndexOrThrow(_cursor, "answerC");
      final int _cursorIndexOfAnswerN = CursorUtil.getColumnIndexOrThrow(_cursor, "answerN");
      final int _cursorIndexOfAnswerD = CursorUtil.getColumnIndexOrThrow(_cursor, "answerD");
      final int _cursorIndexOfMaxInsetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsetSize");
      final int _cursorIndexOfMaxInsetResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsetResolution");
      final int _cursorIndexOfMaxInsetsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsetsSize");
      final int _cursorIndexOfAttachmentUploadMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUploadMethod");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      // The list is sized in advance to the number of matching rows.
      final List<SurveyQuestionDb> _result = new ArrayList<SurveyQuestionDb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SurveyQuestionDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final int _tmpSurveyId;
        _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        final int _tmpRbr;
        _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpAnswerRequired;
        _tmpAnswerRequired = _cursor.getString(_cursorIndexOfAnswerRequired);
        final String _tmpAnswerFromList;
        _tmpAnswerFromList = _cursor.getString(_cursorIndexOfAnswerFromList);
        final String _tmpInsetRequired;
        _tmpInsetRequired = _cursor.getString(_cursorIndexOfInsetRequired);
        final String _tmpAnswerType;
        _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        final String _tmpInsetType;
        _tmpInsetType = _cursor.getString(_cursorIndexOfInsetType);
        final String _tmpAnswerC;
        _tmpAnswerC = _cursor.getString(_cursorIndexOfAnswerC);
        final Double _tmpAnswerN;
        // getDouble cannot return null, so this isNull check is what keeps an unanswered numeric
        // question as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfAnswerN)) {
          _tmpAnswerN = null;
        } else {
          _tmpAnswerN = _cursor.getDouble(_cursorIndexOfAnswerN);
        }
        final String _tmpAnswerD;
        _tmpAnswerD = _cursor.getString(_cursorIndexOfAnswerD);
        final String _tmpMaxInsetSize;
        _tmpMaxInsetSize = _cursor.getString(_cursorIndexOfMaxInsetSize);
        final String _tmpMaxInsetResolution;
        _tmpMaxInsetResolution = _cursor.getString(_cursorIndexOfMaxInsetResolution);
        final String _tmpMaxInsetsSize;
        _tmpMaxInsetsSize = _cursor.getString(_cursorIndexOfMaxInsetsSize);
        final String _tmpAttachmentUploadMethod;
        _tmpAttachmentUploadMethod = _cursor.getString(_cursorIndexOfAttachmentUploadMethod);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        // The constructor takes every column except localId, which is set afterwards through
        // setLocalId.
        _item = new SurveyQuestionDb(_tmpId,_tmpGroupId,_tmpSurveyId,_tmpRbr,_tmpText,_tmpAnswerRequired,_tmpAnswerFromList,_tmpInsetRequired,_tmpAnswerType,_tmpInsetType,_tmpAnswerC,_tmpAnswerN,_tmpAnswerD,_tmpMaxInsetSize,_tmpMaxInsetResolution,_tmpMaxInsetsSize,_tmpAttachmentUploadMethod,_tmpComment);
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
      // The cursor and pooled query are closed in finally, so an exception while reading does not
      // leak either.
      _cursor.close();
      _statement.release();
    }
  }
}
