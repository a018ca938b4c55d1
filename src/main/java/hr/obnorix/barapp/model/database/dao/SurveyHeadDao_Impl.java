/*
 * Maps the survey_head table to SurveyHeadDb objects on top of Room's SQLite layer. Writes use
 * insert and delete helpers built once in the constructor and shared by every call. Reads run a
 * query, look up each column's index by name and copy every row into a new SurveyHeadDb. Every
 * write runs inside a transaction that is ended in a finally block, so a failure part-way through
 * leaves the table as it was. getAll, getAllIds and getById return on the calling thread, while
 * getAllOrderById and getByIdSingle wrap the query in an RxJava Maybe or Single whose SQL runs
 * only when subscribed. Rows are matched by localId in delete(SurveyHeadDb...) and by id in
 * deleteById, getById and getByIdSingle.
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

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and four write helpers, all created once in the constructor and kept
 * for the life of the object. Read methods build their queries per call instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyHeadDao_Impl implements SurveyHeadDao {
  // Database that every statement, transaction and query in this class runs against. Each helper
  // below is also bound to it in the constructor.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each entity's 24 values in turn. insert(SurveyHeadDb...) is
  // its only user.
  private final EntityInsertionAdapter __insertionAdapterOfSurveyHeadDb;

  // Compiles the DELETE keyed on localId. delete(SurveyHeadDb...) is its only user.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSurveyHeadDb;

  // Reusable statement for clearing the whole table. It must be acquired before use and released
  // after, as deleteAll does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes rows by id, with one placeholder bound per call in deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds every write helper up front against the same database, so later calls only bind values
  // and execute. No query runs here.
  public SurveyHeadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyHeadDb = new EntityInsertionAdapter<SurveyHeadDb>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders are filled by position, so column order in this list must match the
        // index used in bind below. Adding or moving a column means changing both. OR ABORT makes
        // a constraint conflict throw and undo the failing statement.
        return "INSERT OR ABORT INTO `survey_head`(`localId`,`id`,`type`,`kind`,`description`,`ps`,`mt`,`oMt`,`partnerCode`,`oPartnerCode`,`locationCode`,`date`,`year`,`num`,`mark`,`status`,`user`,`deviceId`,`startDate`,`endDate`,`comment`,`operatorCode`,`time`,`surveyCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyHeadDb value) {
        // A null localId is bound as SQL NULL rather than skipped, which keeps every later
        // placeholder index in place.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // id is a primitive int throughout this class (see _tmpId in the readers), so it has no
        // null branch and is widened to long for binding.
        stmt.bindLong(2, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getKind() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKind());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getPs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPs());
        }
        if (value.getMt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMt());
        }
        if (value.getOMt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOMt());
        }
        if (value.getPartnerCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartnerCode());
        }
        if (value.getOPartnerCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOPartnerCode());
        }
        if (value.getLocationCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        // Nullable Integer fields such as year, num and deviceId are bound with bindLong only when
        // present. Otherwise they become SQL NULL, which the readers turn back into Java null.
        if (value.getYear() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getYear());
        }
        if (value.getNum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getNum());
        }
        if (value.getMark() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMark());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getUser() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(18);
        } else {
          // deviceId is the one Integer among the later fields. The ones around it are strings
          // bound with bindString.
          stmt.bindLong(18, value.getDeviceId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEndDate());
        }
        if (value.getComment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getComment());
        }
        if (value.getOperatorCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOperatorCode());
        }
        if (value.getTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTime());
        }
        if (value.getSurveyCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSurveyCode());
        }
      }
    };
    this.__deletionAdapterOfSurveyHeadDb = new EntityDeletionOrUpdateAdapter<SurveyHeadDb>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on localId only. The other columns of the passed entity play no part in
        // which row is removed.
        return "DELETE FROM `survey_head` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyHeadDb value) {
        // With a null localId the WHERE clause becomes localId = NULL, which SQL never treats as
        // true. Deleting an entity that has no localId therefore removes nothing and does not
        // throw.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes. The table itself and its schema stay.
        final String _query = "DELETE FROM survey_head";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id rather than localId, so every row sharing that id is removed in one
        // statement.
        final String _query = "DELETE FROM survey_head WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts all given entities in one transaction. If any single insert throws, for example on an
  // OR ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls back the rows
  // already inserted in this call. An empty array commits an empty transaction.
  @Override
  public void insert(final SurveyHeadDb... surveyHeads) {
    // Refuses to run a blocking write while the database is inside a suspending transaction. The
    // check comes before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the compiled INSERT once per array element, in array order.
      __insertionAdapterOfSurveyHeadDb.insert(surveyHeads);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw. It commits only if the line above was reached, and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Removes each given entity by its localId inside one transaction, so either all matching rows
  // go or, on an exception, none do.
  @Override
  public void delete(final SurveyHeadDb... surveyHeads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the localId DELETE once per entity. An entity whose localId matches no row is
      // silently skipped.
      __deletionAdapterOfSurveyHeadDb.handleMultiple(surveyHeads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties survey_head in one transaction using the shared statement, which is borrowed and
  // handed back around the transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends.
    // That order keeps the shared instance from being handed to another caller while it may still
    // be in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell an empty table from a cleared
      // one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally, so the statement goes back even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every row whose id equals surveyId. Nothing is reported if no row matches.
  @Override
  public void deleteById(final int surveyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction, on the borrowed statement. Index 1 is the single
    // placeholder in the DELETE.
    _stmt.bindLong(_argIndex, surveyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Reads every row on the calling thread with no ordering, so row order is whatever SQLite
  // returns. An empty table gives an empty list, never null.
  @Override
  public List<SurveyHeadDb> getAll() {
    final String _sql = "SELECT * FROM survey_head";
    // The second argument is the number of bind arguments, zero here because the SQL has no
    // placeholders. The pooled query is returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once and blocks until the cursor is available.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are looked up by column name once per query rather than per row. This throws
      // IllegalArgumentException if the table lacks a column, before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfOMt = CursorUtil.getColumnIndexOrThrow(_cursor, "oMt");
      final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
      final int _cursorIndexOfOPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oPartnerCode");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfOperatorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorCode");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSurveyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyCode");
      // Sized from the cursor's row count, so the list does not grow during the loop.
      final List<SurveyHeadDb> _result = new ArrayList<SurveyHeadDb>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one. It returns
      // false at once for an empty result.
      while(_cursor.moveToNext()) {
        final SurveyHeadDb _item;
        final int _tmpId;
        // id is read with getInt without a null check, matching the primitive int the entity
        // takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpOMt;
        _tmpOMt = _cursor.getString(_cursorIndexOfOMt);
        final String _tmpPartnerCode;
        _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
        final String _tmpOPartnerCode;
        _tmpOPartnerCode = _cursor.getString(_cursorIndexOfOPartnerCode);
        final String _tmpLocationCode;
        _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Integer _tmpYear;
        // The isNull check lets SQL NULL become a Java null Integer instead of a number. The same
        // pattern is used for num, deviceId and localId.
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpMark;
        _tmpMark = _cursor.getString(_cursorIndexOfMark);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Integer _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        }
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpOperatorCode;
        _tmpOperatorCode = _cursor.getString(_cursorIndexOfOperatorCode);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpSurveyCode;
        _tmpSurveyCode = _cursor.getString(_cursorIndexOfSurveyCode);
        // Constructor arguments are positional and exclude localId. Their order must match
        // SurveyHeadDb's constructor, not the column order of the SELECT.
        _item = new SurveyHeadDb(_tmpId,_tmpType,_tmpKind,_tmpDescription,_tmpPs,_tmpMt,_tmpOMt,_tmpPartnerCode,_tmpOPartnerCode,_tmpLocationCode,_tmpDate,_tmpYear,_tmpNum,_tmpMark,_tmpStatus,_tmpUser,_tmpDeviceId,_tmpStartDate,_tmpEndDate,_tmpComment,_tmpOperatorCode,_tmpTime,_tmpSurveyCode);
        final Integer _tmpLocalId;
        // localId is read after construction because the constructor has no parameter for it.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        // Sets localId through the setter so the object carries the key used by
        // delete(SurveyHeadDb...).
        _item.setLocalId(_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Maybe that, when subscribed, reads all rows sorted by id ascending. Each
  // subscription runs the query again. The callable never returns null, so the Maybe emits a list,
  // possibly empty, rather than completing empty.
  @Override
  public Maybe<List<SurveyHeadDb>> getAllOrderById() {
    final String _sql = "SELECT * FROM survey_head ORDER BY id ASC";
    // The query is acquired when getAllOrderById is called, not on subscribe, and every
    // subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the work, so the SQL runs on whatever thread the subscriber's scheduler
    // provides.
    return Maybe.fromCallable(new Callable<List<SurveyHeadDb>>() {
      @Override
      public List<SurveyHeadDb> call() throws Exception {
        // Unlike the blocking readers, this path makes no assertNotSuspendingTransaction check
        // before querying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfOMt = CursorUtil.getColumnIndexOrThrow(_cursor, "oMt");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfOPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oPartnerCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfOperatorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorCode");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSurveyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyCode");
          // Same mapping as getAll, except that rows arrive sorted by id because of ORDER BY.
          final List<SurveyHeadDb> _result = new ArrayList<SurveyHeadDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SurveyHeadDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpOMt;
            _tmpOMt = _cursor.getString(_cursorIndexOfOMt);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            final String _tmpOPartnerCode;
            _tmpOPartnerCode = _cursor.getString(_cursorIndexOfOPartnerCode);
            final String _tmpLocationCode;
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpMark;
            _tmpMark = _cursor.getString(_cursorIndexOfMark);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Integer _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            }
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpOperatorCode;
            _tmpOperatorCode = _cursor.getString(_cursorIndexOfOperatorCode);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpSurveyCode;
            _tmpSurveyCode = _cursor.getString(_cursorIndexOfSurveyCode);
            _item = new SurveyHeadDb(_tmpId,_tmpType,_tmpKind,_tmpDescription,_tmpPs,_tmpMt,_tmpOMt,_tmpPartnerCode,_tmpOPartnerCode,_tmpLocationCode,_tmpDate,_tmpYear,_tmpNum,_tmpMark,_tmpStatus,_tmpUser,_tmpDeviceId,_tmpStartDate,_tmpEndDate,_tmpComment,_tmpOperatorCode,_tmpTime,_tmpSurveyCode);
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            _result.add(_item);
          }
          // Returned inside the try, so the finally below still closes the cursor before the value
          // reaches the Maybe.
          return _result;
        } finally {
          // Only the cursor is closed here. The query must stay usable for later subscriptions, so
          // it is released in finalize instead.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable object is garbage-collected, which ties
      // its lifetime to the Maybe rather than to any one subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the id column of every row on the calling thread, in no particular order. Duplicate ids
  // appear once per row, and an empty table gives an empty list.
  @Override
  public List<Integer> getAllIds() {
    final String _sql = "SELECT id FROM survey_head";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmp;
        // The column is read by index 0 because the SELECT names only id. A SQL NULL becomes a
        // null element in the list.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result.add(_tmp);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Single that, when subscribed, loads the first row whose id equals surveyId. If no
  // row matches, the Single fails with EmptyResultSetException rather than emitting null.
  @Override
  public Single<SurveyHeadDb> getByIdSingle(final int surveyId) {
    final String _sql = "SELECT * FROM survey_head WHERE id = ?";
    // One bind argument is reserved, and surveyId is bound right away, so the value is fixed when
    // this method is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    return Single.fromCallable(new Callable<SurveyHeadDb>() {
      @Override
      public SurveyHeadDb call() throws Exception {
        // Each subscription reruns the already-bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfOMt = CursorUtil.getColumnIndexOrThrow(_cursor, "oMt");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfOPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oPartnerCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfOperatorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorCode");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSurveyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyCode");
          final SurveyHeadDb _result;
          // Only the first row is mapped. If several rows share the id, the cursor's first one
          // wins, and with no ORDER BY which one that is is not fixed.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpOMt;
            _tmpOMt = _cursor.getString(_cursorIndexOfOMt);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            final String _tmpOPartnerCode;
            _tmpOPartnerCode = _cursor.getString(_cursorIndexOfOPartnerCode);
            final String _tmpLocationCode;
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpMark;
            _tmpMark = _cursor.getString(_cursorIndexOfMark);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Integer _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            }
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpOperatorCode;
            _tmpOperatorCode = _cursor.getString(_cursorIndexOfOperatorCode);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpSurveyCode;
            _tmpSurveyCode = _cursor.getString(_cursorIndexOfSurveyCode);
            _result = new SurveyHeadDb(_tmpId,_tmpType,_tmpKind,_tmpDescription,_tmpPs,_tmpMt,_tmpOMt,_tmpPartnerCode,_tmpOPartnerCode,_tmpLocationCode,_tmpDate,_tmpYear,_tmpNum,_tmpMark,_tmpStatus,_tmpUser,_tmpDeviceId,_tmpStartDate,_tmpEndDate,_tmpComment,_tmpOperatorCode,_tmpTime,_tmpSurveyCode);
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            _result.setLocalId(_tmpLocalId);
          } else {
            // No matching row leaves _result null, which the check below turns into an error.
            _result = null;
          }
          if (_result == null) {
            // Single cannot carry a null value, so an empty result is turned into an exception
            // whose message holds the SQL text. Subscribers receive it through onError.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The query stays bound and unreleased for reuse on later subscriptions. Only the cursor
          // is closed per run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAllOrderById, the pooled query is returned only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  // Blocking lookup by id that returns the first matching row, or null when none exists. Callers
  // must handle null, unlike getByIdSingle, which fails instead.
  @Override
  public SurveyHeadDb getById(final int surveyId) {
    final String _sql = "SELECT * FROM survey_head WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the single placeholder in the WHERE clause. The int is widened to long for
    // binding.
    _statement.bindLong(_argIndex, surveyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfOMt = CursorUtil.getColumnIndexOrThrow(_cursor, "oMt");
      final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
      final int _cursorIndexOfOPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oPartnerCode");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfOperatorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorCode");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSurveyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyCode");
      final SurveyHeadDb _result;
      // The mapping is the same as in getByIdSingle. Only the empty case differs.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpOMt;
        _tmpOMt = _cursor.getString(_cursorIndexOfOMt);
        final String _tmpPartnerCode;
        _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
        final String _tmpOPartnerCode;
        _tmpOPartnerCode = _cursor.getString(_cursorIndexOfOPartnerCode);
        final String _tmpLocationCode;
        _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpMark;
        _tmpMark = _cursor.getString(_cursorIndexOfMark);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Integer _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        }
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpOperatorCode;
        _tmpOperatorCode = _cursor.getString(_cursorIndexOfOperatorCode);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpSurveyCode;
        _tmpSurveyCode = _cursor.getString(_cursorIndexOfSurveyCode);
        _result = new SurveyHeadDb(_tmpId,_tmpType,_tmpKind,_tmpDescription,_tmpPs,_tmpMt,_tmpOMt,_tmpPartnerCode,_tmpOPartnerCode,_tmpLocationCode,_tmpDate,_tmpYear,_tmpNum,_tmpMark,_tmpStatus,_tmpUser,_tmpDeviceId,_tmpStartDate,_tmpEndDate,_tmpComment,_tmpOperatorCode,_tmpTime,_tmpSurveyCode);
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
      } else {
        // No row matched, so the method will return null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, since nothing reuses this query once the method
      // returns.
      _statement.release();
    }
  }
}
