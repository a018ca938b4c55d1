/*
 * Stores and reads survey question attachment rows in SQLite through Room, mapping each row to and
 * from a SurveyQuestionAttachmentDb. Writes go through one insert-or-replace adapter and four
 * reusable DELETE statements, each run inside its own transaction. Reads bind their arguments into
 * a pooled RoomSQLiteQuery, walk the cursor, and rebuild entities column by column, with the time
 * column converted through DateTypeConverter. The methods ending in Single return RxJava Singles
 * that run the query only when subscribed. Signature rows are told apart from media rows only by
 * the name pattern '%-sig-%', which several queries and one delete share.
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

import hr.obnorix.barapp.model.database.converters.DateTypeConverter;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of SurveyQuestionAttachmentDao, backed by the survey_question_attachment
 * table. The table's key is id and the local file path is in path.
 */
public final class SurveyQuestionAttachmentDao_Impl implements SurveyQuestionAttachmentDao {
  /**
   * The database shared by every statement and query here; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once and binds one entity per execution, so a batch insert
   * reuses a single compiled statement.
   */
  private final EntityInsertionAdapter<SurveyQuestionAttachmentDb> __insertionAdapterOfSurveyQuestionAttachmentDb;

  /**
   * Each SharedSQLiteStatement holds one DELETE that is compiled on first acquire and handed back
   * out afterwards; a caller must release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySurveyQuestionIdAndName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBySurveyQuestionId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSignaturesByQuestionId;

  /**
   * Only builds the adapter and the statement holders; no SQL is compiled or run until a method
   * acquires a statement.
   */
  public SurveyQuestionAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyQuestionAttachmentDb = new EntityInsertionAdapter<SurveyQuestionAttachmentDb>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row whose key collides with an existing one removes the old row before
        // the new one is written, so re-inserting an attachment with the same id overwrites every
        // column rather than failing.
        return "INSERT OR REPLACE INTO `survey_question_attachment`(`id`,`surveyQuestionId`,`name`,`type`,`format`,`attachmentByteArray`,`path`,`size`,`maxResolution`,`maxSize`,`comment`,`user`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 13 must follow the column order in the INSERT text; for example path
      // is the seventh column, so it goes to slot 7. Adding or reordering a column means
      // renumbering every later slot here.
      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyQuestionAttachmentDb value) {
        // A null id is bound as SQL NULL; if id is the table's integer primary key, SQLite then
        // picks a new key for the row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // surveyQuestionId and, below, size are bound with no null check, so their getters must
        // yield a number for every entity passed in.
        stmt.bindLong(2, value.getSurveyQuestionId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getFormat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormat());
        }
        // The raw attachment bytes are stored as a BLOB in the row itself, alongside the optional
        // file path.
        if (value.getAttachmentByteArray() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getAttachmentByteArray());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        stmt.bindLong(8, value.getSize());
        if (value.getMaxResolution() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaxResolution());
        }
        if (value.getMaxSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaxSize());
        }
        if (value.getComment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComment());
        }
        if (value.getUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser());
        }
        final Long _tmp;
        // The Date becomes a Long through the converter; a null result is stored as SQL NULL so
        // the read path can turn it back into a null Date.
        _tmp = DateTypeConverter.toLong(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
      }
    };
    // The name = ? test compares exactly, so the caller must pass the full stored name.
    this.__preparedStmtOfDeleteBySurveyQuestionIdAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_question_attachment WHERE surveyQuestionId = ? AND name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_question_attachment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBySurveyQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM survey_question_attachment WHERE surveyQuestionId = ?";
        return _query;
      }
    };
    // This delete removes only rows whose name contains "-sig-" anywhere, for example
    // "q3-sig-1.png"; other attachments of the same question stay.
    this.__preparedStmtOfDeleteAllSignaturesByQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite LIKE, '%' matches any run of characters and ASCII letters compare
        // case-insensitively, so "Q3-SIG-1" matches too.
        final String _query = "DELETE FROM survey_question_attachment WHERE surveyQuestionId = ? AND name LIKE '%-sig-%'";
        return _query;
      }
    };
  }

  /**
   * All entities in the varargs array go in under one transaction: if binding or inserting any of
   * them throws, none are kept. An empty array commits an empty transaction.
   */
  @Override
  public void insert(final SurveyQuestionAttachmentDb... attachments) {
    // Room throws here if the thread is inside a suspending transaction, where this blocking call
    // would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyQuestionAttachmentDb.insert(attachments);
      // Marking success before endTransaction is what makes the rows permanent; an exception skips
      // this line and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * With a null name the statement compares name = NULL, which SQL never treats as true, so
   * nothing is deleted.
   */
  @Override
  public void deleteBySurveyQuestionIdAndName(final int surveyQuestionId, final String name) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the acquired statement may be shared, so
    // it must be returned in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySurveyQuestionIdAndName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, surveyQuestionId);
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The DELETE runs in its own transaction, so the rows matching both values go or stay
    // together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is closed before the statement is handed back, so the statement is
      // released even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteBySurveyQuestionIdAndName.release(_stmt);
    }
  }

  /**
   * Deletes at most the one row with this key; an unknown id deletes nothing and raises no error.
   */
  @Override
  public void deleteByID(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  /**
   * Removes every attachment of the question, media and signature rows alike; compare
   * deleteAllSignaturesByQuestionId, which keeps media rows.
   */
  @Override
  public void deleteAllBySurveyQuestionId(final int surveyQuestionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBySurveyQuestionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, surveyQuestionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBySurveyQuestionId.release(_stmt);
    }
  }

  /**
   * Same pattern as the other deletes, but narrowed by the "-sig-" name test so media attachments
   * of the question survive.
   */
  @Override
  public void deleteAllSignaturesByQuestionId(final int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSignaturesByQuestionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSignaturesByQuestionId.release(_stmt);
    }
  }

  /**
   * Returns the first matching row or null when none match; a null name matches nothing, because
   * name = NULL is never true. With several matches and no ORDER BY, which row comes first is left
   * to SQLite.
   */
  @Override
  public SurveyQuestionAttachmentDb getBySurveyQuestionIdAndName(final int surveyQuestionId, final String name) {
    final String _sql = "SELECT * FROM survey_question_attachment WHERE surveyQuestionId = ? AND name = ?";
    // The 2 is the number of ? placeholders; RoomSQLiteQuery.acquire takes a pooled query object
    // that must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before reading; a missing column throws
      // rather than reading a wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSurveyQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyQuestionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfAttachmentByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentByteArray");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMaxResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResolution");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final SurveyQuestionAttachmentDb _result;
      // moveToFirst returns false on an empty result, which is how the null return is chosen.
      if(_cursor.moveToFirst()) {
        final int _tmpSurveyQuestionId;
        _tmpSurveyQuestionId = _cursor.getInt(_cursorIndexOfSurveyQuestionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFormat;
        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        final byte[] _tmpAttachmentByteArray;
        _tmpAttachmentByteArray = _cursor.getBlob(_cursorIndexOfAttachmentByteArray);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpMaxResolution;
        _tmpMaxResolution = _cursor.getString(_cursorIndexOfMaxResolution);
        final String _tmpMaxSize;
        _tmpMaxSize = _cursor.getString(_cursorIndexOfMaxSize);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpTime;
        final Long _tmp;
        // The NULL check comes first because getLong on a NULL column does not yield null; only a
        // checked NULL reaches the converter as a null Long.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = DateTypeConverter.toDate(_tmp);
        // The constructor takes the twelve non-key columns; the id is not among them, so it is
        // read separately and set afterwards.
        _result = new SurveyQuestionAttachmentDb(_tmpSurveyQuestionId,_tmpName,_tmpType,_tmpFormat,_tmpAttachmentByteArray,_tmpPath,_tmpSize,_tmpMaxResolution,_tmpMaxSize,_tmpComment,_tmpUser,_tmpTime);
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
      // The cursor is closed and the pooled query released on every path, including when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entity per matching row in cursor order; with no matches the list is empty, never
   * null.
   */
  @Override
  public List<SurveyQuestionAttachmentDb> getAllBySurveyQuestionId(final int surveyQuestionId) {
    final String _sql = "SELECT * FROM survey_question_attachment WHERE surveyQuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSurveyQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyQuestionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfAttachmentByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentByteArray");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMaxResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResolution");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized from the cursor's row count up front, so adding the rows does not grow
      // it.
      final List<SurveyQuestionAttachmentDb> _result = new ArrayList<SurveyQuestionAttachmentDb>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves onto row one and the loop
      // ends after the last row.
      while(_cursor.moveToNext()) {
        final SurveyQuestionAttachmentDb _item;
        final int _tmpSurveyQuestionId;
        _tmpSurveyQuestionId = _cursor.getInt(_cursorIndexOfSurveyQuestionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFormat;
        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        final byte[] _tmpAttachmentByteArray;
        _tmpAttachmentByteArray = _cursor.getBlob(_cursorIndexOfAttachmentByteArray);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpMaxResolution;
        _tmpMaxResolution = _cursor.getString(_cursorIndexOfMaxResolution);
        final String _tmpMaxSize;
        _tmpMaxSize = _cursor.getString(_cursorIndexOfMaxSize);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = DateTypeConverter.toDate(_tmp);
        _item = new SurveyQuestionAttachmentDb(_tmpSurveyQuestionId,_tmpName,_tmpType,_tmpFormat,_tmpAttachmentByteArray,_tmpPath,_tmpSize,_tmpMaxResolution,_tmpMaxSize,_tmpComment,_tmpUser,_tmpTime);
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
   * Counts attachments of every question belonging to the survey that have a non-null path, since
   * COUNT(column) ignores NULLs. For example, a survey whose question 1 has two rows with a path
   * and one without, and whose question 2 has one row with a path, gives 3.
   */
  @Override
  public int countGDriveSurveyAttachmentsBySurveyId(final int surveyId) {
    // SurveyQuestionAttachmentDb has no localId: COUNT(path) skips the signatures, which have no file.
    final String _sql = "SELECT COUNT(attachment.path) FROM survey_question_attachment attachment INNER JOIN survey_question question ON attachment.surveyQuestionId = question.id WHERE question.surveyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT without GROUP BY always yields one row, so the value comes from column 0; a survey
      // with no matching rows gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows across all surveys that have a non-null path; there is no join, so it also counts
   * attachments whose question row no longer exists.
   */
  @Override
  public int countAllGDriveSurveyAttachments() {
    // SurveyQuestionAttachmentDb has no localPath: a camera file, which goes to Drive, is in path.
    final String _sql = "SELECT COUNT(*) FROM survey_question_attachment WHERE path IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds up size over all attachments of all questions in the survey; two attachments of sizes
   * 1200 and 800 give 2000.
   */
  @Override
  public long getTotalAttachmentsSizeBySurveyId(final int surveyId) {
    // The join condition sits in the WHERE clause instead of an ON clause, which SQLite treats the
    // same for an inner join.
    final String _sql = "SELECT SUM(size) FROM survey_question_attachment INNER JOIN survey_question WHERE survey_question.id = survey_question_attachment.surveyQuestionId AND survey_question.surveyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only builds the Single: arguments are bound now, but the query runs each time the Single is
   * subscribed, on the subscriber's thread.
   */
  @Override
  public Single<List<SurveyQuestionAttachmentDb>> getAllBySurveyQuestionIdSingle(final int surveyQuestionId) {
    final String _sql = "SELECT * FROM survey_question_attachment WHERE surveyQuestionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    // fromCallable runs call() once per subscription, so a second subscriber sees fresh rows; the
    // pooled query is therefore not released inside call().
    return Single.fromCallable(new Callable<List<SurveyQuestionAttachmentDb>>() {
      @Override
      public List<SurveyQuestionAttachmentDb> call() throws Exception {
        // No suspending-transaction check here, as call() may run on any thread the Single is
        // subscribed on.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyQuestionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfAttachmentByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentByteArray");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMaxResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResolution");
          final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<SurveyQuestionAttachmentDb> _result = new ArrayList<SurveyQuestionAttachmentDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SurveyQuestionAttachmentDb _item;
            final int _tmpSurveyQuestionId;
            _tmpSurveyQuestionId = _cursor.getInt(_cursorIndexOfSurveyQuestionId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            final byte[] _tmpAttachmentByteArray;
            _tmpAttachmentByteArray = _cursor.getBlob(_cursorIndexOfAttachmentByteArray);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMaxResolution;
            _tmpMaxResolution = _cursor.getString(_cursorIndexOfMaxResolution);
            final String _tmpMaxSize;
            _tmpMaxSize = _cursor.getString(_cursorIndexOfMaxSize);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _tmpTime = DateTypeConverter.toDate(_tmp);
            _item = new SurveyQuestionAttachmentDb(_tmpSurveyQuestionId,_tmpName,_tmpType,_tmpFormat,_tmpAttachmentByteArray,_tmpPath,_tmpSize,_tmpMaxResolution,_tmpMaxSize,_tmpComment,_tmpUser,_tmpTime);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Each subscription gets its own new list; an empty list is emitted as a normal success
          // value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected, after which
      // the Single must not be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts rows of the question whose name does not contain "-sig-". A row with a NULL name is
   * counted neither here nor by the signature count, because NOT LIKE on NULL is not true.
   */
  @Override
  public int getAllMediaAttachmentCountBySurveyQuestionId(final int surveyQuestionId) {
    final String _sql = "SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = ? AND name NOT LIKE '%-sig-%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as the blocking media count, wrapped in a Single that runs it per subscription.
   */
  @Override
  public Single<Integer> getAllMediaAttachmentCountBySurveyQuestionIdSingle(final int surveyQuestionId) {
    final String _sql = "SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = ? AND name NOT LIKE '%-sig-%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A missing row or a NULL count is turned into EmptyResultSetException, which reaches
          // the subscriber as an error instead of a value.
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
   * Counts the question's rows whose name contains "-sig-"; together with the media count it
   * covers every row with a non-null name.
   */
  @Override
  public int getAllSignatureCountBySurveyQuestionId(final int surveyQuestionId) {
    final String _sql = "SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = ? AND name LIKE '%-sig-%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred form of the signature count; on a null result it signals EmptyResultSetException
   * through the Single as the media variant does.
   */
  @Override
  public Single<Integer> getAllSignatureCountBySurveyQuestionIdSingle(final int surveyQuestionId) {
    final String _sql = "SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = ? AND name LIKE '%-sig-%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyQuestionId);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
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
   * Emits the question's signature rows, chosen by the "-sig-" name pattern, each rebuilt with its
   * id as in the other list reads.
   */
  @Override
  public Single<List<SurveyQuestionAttachmentDb>> getAllSignaturesByQuestionIdSingle(final int questionId) {
    final String _sql = "SELECT * FROM survey_question_attachment WHERE surveyQuestionId = ? AND name LIKE '%-sig-%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    return Single.fromCallable(new Callable<List<SurveyQuestionAttachmentDb>>() {
      @Override
      public List<SurveyQuestionAttachmentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyQuestionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfAttachmentByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentByteArray");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMaxResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResolution");
          final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Sized from the cursor's row count; a question with no signatures emits an empty list.
          final List<SurveyQuestionAttachmentDb> _result = new ArrayList<SurveyQuestionAttachmentDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SurveyQuestionAttachmentDb _item;
            final int _tmpSurveyQuestionId;
            _tmpSurveyQuestionId = _cursor.getInt(_cursorIndexOfSurveyQuestionId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            final byte[] _tmpAttachmentByteArray;
            _tmpAttachmentByteArray = _cursor.getBlob(_cursorIndexOfAttachmentByteArray);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMaxResolution;
            _tmpMaxResolution = _cursor.getString(_cursorIndexOfMaxResolution);
            final String _tmpMaxSize;
            _tmpMaxSize = _cursor.getString(_cursorIndexOfMaxSize);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _tmpTime = DateTypeConverter.toDate(_tmp);
            _item = new SurveyQuestionAttachmentDb(_tmpSurveyQuestionId,_tmpName,_tmpType,_tmpFormat,_tmpAttachmentByteArray,_tmpPath,_tmpSize,_tmpMaxResolution,_tmpMaxSize,_tmpComment,_tmpUser,_tmpTime);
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

      // Like the other Single methods, the pooled query is released only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
