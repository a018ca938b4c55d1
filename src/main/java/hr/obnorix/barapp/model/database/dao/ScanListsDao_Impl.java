/*
 * Stores and reads list head rows in the scan_lists table through a Room database, and joins them
 * with scan_lists_items and partners for summary screens. Writes use either an entity insertion
 * adapter or one of twelve reusable SharedSQLiteStatement holders built in the constructor. Each
 * write acquires its holder, binds arguments by 1-based position, runs inside a transaction that
 * commits only if execution returns, and releases the holder afterwards. Synchronous reads use a
 * pooled RoomSQLiteQuery that is released in a finally block. The RxJava Single reads bind their
 * arguments at call time and run the query on each subscription, returning the pooled query only
 * when the callable is finalized.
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
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.ScanListHeadDetails;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ScanListsDao for the one RoomDatabase passed to the constructor. All fields are final
 * and set once, so an instance can be shared, and every method reaches the database through __db.
 * Nullable parameters are bound as SQL NULL rather than as text. Inside the WHERE clauses a NULL
 * never compares equal with "=", so lookups given a null value match no row. Each SET clause,
 * however, writes the NULL into its column.
 */
@SuppressWarnings("unchecked")
public final class ScanListsDao_Impl implements ScanListsDao {
  /**
   * Database that every statement holder, pooled query and transaction in this class is bound to.
   * Transactions begun here nest inside any transaction the caller already holds on the same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 26-column INSERT OR ABORT used by insert(). A single adapter is reused
   * for every element of the varargs array.
   */
  private final EntityInsertionAdapter<ScanListHeadDb> __insertionAdapterOfScanListHeadDb;

  /**
   * Each SharedSQLiteStatement field holds one compiled statement that is reused across calls.
   * acquire() hands out the cached statement when it is free, and a new one when another thread
   * still holds it. Every method that acquires a statement must release it, or later calls keep
   * compiling fresh statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertValues;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWithDocumentFields;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAndResetDeliveryDate;

  private final SharedSQLiteStatement __preparedStmtOfSaveComment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDocumentId;

  private final SharedSQLiteStatement __preparedStmtOfSetFutureActionsForListByDocumentId;

  private final SharedSQLiteStatement __preparedStmtOfSetFutureActionsForListByListId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentDeliveryDate;

  /**
   * Only creates the statement holders, each with a fixed SQL string. The SQL is compiled lazily
   * when a holder is first acquired, so a typo in a query surfaces on the first call of its
   * method, not here.
   */
  public ScanListsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanListHeadDb = new EntityInsertionAdapter<ScanListHeadDb>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 26 placeholders must stay in the same order as the bind calls
        // below. Adding a column to the entity means adding it here and in bind() at matching
        // positions. OR ABORT makes a constraint violation, such as a duplicate primary key, fail
        // the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `scan_lists`(`id`,`naziv`,`ps`,`mt`,`regal`,`appDokumenta`,`tipDokumenta`,`idDokumenta`,`obradeno`,`komentar`,`user`,`vrijeme`,`actionCode`,`zavrsnaObrada`,`tiskanje`,`sifVrste`,`sifPartnera`,`sifLokacije`,`upisEmail`,`obavezanPotpis`,`sifNacPla`,`idEcrTransakcije`,`brOrigDok`,`documentDate`,`documentDeliveryDate`,`scanListHeadType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanListHeadDb value) {
        // The id is boxed, so a new entity can carry null here, and the column then receives NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNaziv() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNaziv());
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
        if (value.getRegal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegal());
        }
        if (value.getAppDokumenta() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppDokumenta());
        }
        if (value.getTipDokumenta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTipDokumenta());
        }
        // idDokumenta is a numeric column, so it is bound with bindLong, unlike the surrounding
        // text columns.
        if (value.getIdDokumenta() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIdDokumenta());
        }
        if (value.getObradeno() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObradeno());
        }
        if (value.getKomentar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKomentar());
        }
        if (value.getUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser());
        }
        // Date fields cannot be bound directly. DateTypeConverter turns vrijeme into a Long, and a
        // null Long from the converter becomes SQL NULL at position 12.
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.getVrijeme());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getActionCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActionCode());
        }
        if (value.getZavrsnaObrada() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getZavrsnaObrada());
        }
        if (value.getTiskanje() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTiskanje());
        }
        if (value.getSifVrste() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSifVrste());
        }
        if (value.getSifPartnera() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSifPartnera());
        }
        if (value.getSifLokacije() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSifLokacije());
        }
        if (value.getUpisEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpisEmail());
        }
        if (value.getObavezanPotpis() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getObavezanPotpis());
        }
        if (value.getSifNacPla() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSifNacPla());
        }
        // idEcrTransakcije is the other numeric field besides id and idDokumenta, and is bound at
        // 22 with bindLong.
        if (value.getIdEcrTransakcije() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIdEcrTransakcije());
        }
        if (value.getBrOrigDok() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBrOrigDok());
        }
        // documentDate and documentDeliveryDate, at 24 and 25, go through the same Long conversion
        // as vrijeme. The read paths reverse it with DateTypeConverter.toDate.
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getDocumentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateTypeConverter.toLong(value.getDocumentDeliveryDate());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_2);
        }
        // scanListHeadType is the last bound value, at 26. The list queries filter on it, and the
        // summary queries filter on the fixed values 0 and 1.
        if (value.getScanListHeadType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getScanListHeadType());
        }
      }
    };
    // Inserts only six columns. The other columns of a row created this way take whatever defaults
    // the table defines. It has no explicit conflict clause, so a duplicate id fails with the
    // SQLite default, ABORT.
    this.__preparedStmtOfInsertValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO scan_lists(id, naziv, ps, mt, regal, vrijeme) VALUES (?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_lists";
        return _query;
      }
    };
    // Matches a row by its primary key id, so at most one row is removed.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_lists WHERE id = ?";
        return _query;
      }
    };
    // Writes regal together with naziv, ps and mt. It leaves the document fields untouched.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET naziv = ?, ps = ?, mt = ?, regal = ? WHERE id = ?";
        return _query;
      }
    };
    // Unlike the four-field update, it does not touch regal. Instead it writes the five document
    // fields sifVrste, sifPartnera, sifLokacije, obavezanPotpis and upisEmail. Placeholders 4 to 8
    // follow that column order.
    this.__preparedStmtOfUpdateWithDocumentFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET naziv = ?, ps = ?, mt = ?, sifVrste = ?, sifPartnera = ?, sifLokacije = ?, obavezanPotpis = ?, upisEmail = ? WHERE id = ?";
        return _query;
      }
    };
    // Same SET list as the document-field update, plus documentDeliveryDate = null. Every call
    // therefore clears the stored delivery date, whatever the other values are.
    this.__preparedStmtOfUpdateAndResetDeliveryDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET naziv = ?, ps = ?, mt = ?, sifVrste = ?, sifPartnera = ?, sifLokacije = ?, obavezanPotpis = ?, upisEmail = ?, documentDeliveryDate = null WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET komentar = ? WHERE id = ?";
        return _query;
      }
    };
    // Filters on idDokumenta, not on the primary key, so every row sharing that document id is
    // deleted.
    this.__preparedStmtOfDeleteByDocumentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_lists WHERE idDokumenta = ?";
        return _query;
      }
    };
    // The two future-action updates write the same two columns, zavrsnaObrada and tiskanje. This
    // one selects rows by idDokumenta, so it can change several rows at once.
    this.__preparedStmtOfSetFutureActionsForListByDocumentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET zavrsnaObrada = ?, tiskanje = ? WHERE idDokumenta = ?";
        return _query;
      }
    };
    // Selects by primary key, so at most one row changes.
    this.__preparedStmtOfSetFutureActionsForListByListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET zavrsnaObrada = ?, tiskanje = ? WHERE id = ?";
        return _query;
      }
    };
    // The two date updates each set one date column by list id. The value arrives already
    // converted to a Long, or as NULL.
    this.__preparedStmtOfUpdateDocumentDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET documentDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentDeliveryDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists SET documentDeliveryDate = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction. If any insert throws, for example on a
   * duplicate key under OR ABORT, setTransactionSuccessful is never reached and endTransaction
   * rolls back the rows already inserted in this call. An empty array inserts nothing and commits
   * an empty transaction.
   */
  @Override
  public void insert(final ScanListHeadDb... listOfArticles) {
    // Room's guard against calling a blocking DAO method while a suspending transaction is active
    // on this database. It throws in that case before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScanListHeadDb.insert(listOfArticles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds all six values before opening the transaction. Binding errors therefore happen outside
   * it, and only executeInsert is covered by rollback. id is a primitive int and is always bound
   * as a number, never NULL.
   */
  @Override
  public void insertValues(final int id, final String naziv, final String ps, final String mt,
      final String regal, final Date vrijeme) {
    __db.assertNotSuspendingTransaction();
    // The holder hands back the cached compiled statement, or a new one if another thread is using
    // it. The matching release happens in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertValues.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (naziv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, naziv);
    }
    _argIndex = 3;
    if (ps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ps);
    }
    _argIndex = 4;
    if (mt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mt);
    }
    _argIndex = 5;
    if (regal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, regal);
    }
    // vrijeme is converted to a Long before binding. A null result from the converter stores NULL
    // in the vrijeme column.
    _argIndex = 6;
    final Long _tmp;
    _tmp = DateTypeConverter.toLong(vrijeme);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // endTransaction commits only if setTransactionSuccessful ran. An exception from executeInsert
    // skips that call and leaves the table unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether execution succeeded or
      // threw. This lets the next caller reuse it.
      __preparedStmtOfInsertValues.release(_stmt);
    }
  }

  /**
   * Removes every row of scan_lists in one statement. Only this table is touched, not
   * scan_lists_items or partners.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Deletes by primary key. An id with no matching row completes without error and changes
   * nothing.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * The SQL lists id last, so id is bound at position 5 after the four SET values. It is not bound
   * first, even though it is the first parameter. Example: update(7, "A", "B", "C", null) sets
   * naziv=A, ps=B, mt=C and regal=NULL on row 7.
   */
  @Override
  public void update(final int id, final String naziv, final String ps, final String mt,
      final String regal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (naziv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, naziv);
    }
    _argIndex = 2;
    if (ps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ps);
    }
    _argIndex = 3;
    if (mt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mt);
    }
    _argIndex = 4;
    if (regal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, regal);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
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
   * Overload that writes the document fields instead of regal. Parameters map to columns by
   * position: documentType to sifVrste, partnerCode to sifPartnera, locationCode to sifLokacije,
   * signRequired to obavezanPotpis and emailRequired to upisEmail. id goes last, at 9. A null
   * argument overwrites its column with NULL rather than leaving the old value.
   */
  @Override
  public void update(final int id, final String naziv, final String ps, final String mt,
      final String documentType, final String partnerCode, final String locationCode,
      final String signRequired, final String emailRequired) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWithDocumentFields.acquire();
    int _argIndex = 1;
    if (naziv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, naziv);
    }
    _argIndex = 2;
    if (ps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ps);
    }
    _argIndex = 3;
    if (mt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mt);
    }
    _argIndex = 4;
    if (documentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentType);
    }
    _argIndex = 5;
    if (partnerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, partnerCode);
    }
    _argIndex = 6;
    if (locationCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationCode);
    }
    _argIndex = 7;
    if (signRequired == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signRequired);
    }
    _argIndex = 8;
    if (emailRequired == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailRequired);
    }
    // id is bound at 9 because the WHERE clause follows all eight SET placeholders.
    _argIndex = 9;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWithDocumentFields.release(_stmt);
    }
  }

  /**
   * Same bindings as the nine-argument update. The difference is the SQL, which also sets
   * documentDeliveryDate to NULL. Callers choose this method when the stored delivery date must
   * not survive the edit.
   */
  @Override
  public void updateAndResetDeliveryDate(final int id, final String naziv, final String ps,
      final String mt, final String documentType, final String partnerCode, final String locationCode,
      final String signRequired, final String emailRequired) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAndResetDeliveryDate.acquire();
    int _argIndex = 1;
    if (naziv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, naziv);
    }
    _argIndex = 2;
    if (ps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ps);
    }
    _argIndex = 3;
    if (mt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mt);
    }
    _argIndex = 4;
    if (documentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentType);
    }
    _argIndex = 5;
    if (partnerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, partnerCode);
    }
    _argIndex = 6;
    if (locationCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationCode);
    }
    _argIndex = 7;
    if (signRequired == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signRequired);
    }
    _argIndex = 8;
    if (emailRequired == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailRequired);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAndResetDeliveryDate.release(_stmt);
    }
  }

  /**
   * Overwrites komentar for one list. Passing null clears the comment to NULL, and an unknown id
   * changes nothing.
   */
  @Override
  public void saveComment(final int id, final String comment) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveComment.acquire();
    int _argIndex = 1;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveComment.release(_stmt);
    }
  }

  /**
   * Removes every row whose idDokumenta equals the argument. The result is the same whether zero,
   * one or several rows match.
   */
  @Override
  public void deleteByDocumentId(final int documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDocumentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDocumentId.release(_stmt);
    }
  }

  /**
   * Sets zavrsnaObrada and tiskanje on every row linked to documentId. Null options are stored as
   * NULL. The document id is bound last, at 3, to match the WHERE placeholder.
   */
  @Override
  public void setFutureActionsForListByDocumentId(final String finalProcessing,
      final String printingOption, final int documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFutureActionsForListByDocumentId.acquire();
    int _argIndex = 1;
    if (finalProcessing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, finalProcessing);
    }
    _argIndex = 2;
    if (printingOption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, printingOption);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFutureActionsForListByDocumentId.release(_stmt);
    }
  }

  /**
   * Same two columns as the document-id variant, but it targets the single row with primary key
   * listId.
   */
  @Override
  public void setFutureActionsForListByListId(final String finalProcessing, final String printingOption,
      final int listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFutureActionsForListByListId.acquire();
    int _argIndex = 1;
    if (finalProcessing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, finalProcessing);
    }
    _argIndex = 2;
    if (printingOption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, printingOption);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, listId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFutureActionsForListByListId.release(_stmt);
    }
  }

  /**
   * Converts selectedDate through DateTypeConverter before binding. A null result stores NULL in
   * documentDate, and selectedListId is bound second for the WHERE clause.
   */
  @Override
  public void updateDocumentDate(final int selectedListId, final Date selectedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentDate.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateTypeConverter.toLong(selectedDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, selectedListId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentDate.release(_stmt);
    }
  }

  /**
   * Writes documentDeliveryDate for one list. The update methods that take document fields can
   * later clear it again, for example updateAndResetDeliveryDate.
   */
  @Override
  public void updateDocumentDeliveryDate(final int selectedListId, final Date selectedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentDeliveryDate.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateTypeConverter.toLong(selectedDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, selectedListId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentDeliveryDate.release(_stmt);
    }
  }

  /**
   * Returns a lazy Single. The query runs on the subscriber's thread each time it is subscribed
   * to, not when this method is called. It emits every row with the given scanListHeadType, in no
   * declared order, and emits an empty list when nothing matches.
   */
  @Override
  public Single<List<ScanListHeadDb>> getAllLists(final int scanListHeadType) {
    final String _sql = "SELECT * FROM scan_lists WHERE scanListHeadType = ?";
    // Takes a query object from Room's pool sized for one argument. Because the Single may be
    // subscribed to later or several times, it cannot be released when this method returns. It is
    // released in finalize instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanListHeadType);
    // Each subscription invokes call() again with the same already-bound statement, so repeated
    // subscriptions re-read the table.
    return Single.fromCallable(new Callable<List<ScanListHeadDb>>() {
      @Override
      public List<ScanListHeadDb> call() throws Exception {
        // DBUtil.query runs the statement on __db. The false flag asks for the cursor as returned,
        // without copying it into a window first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, not by position, so the order of columns in SELECT * does
          // not matter. A missing column throws, which surfaces a schema that no longer matches
          // these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfRegal = CursorUtil.getColumnIndexOrThrow(_cursor, "regal");
          final int _cursorIndexOfAppDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "appDokumenta");
          final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
          final int _cursorIndexOfIdDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokumenta");
          final int _cursorIndexOfObradeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradeno");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
          final int _cursorIndexOfZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(_cursor, "zavrsnaObrada");
          final int _cursorIndexOfTiskanje = CursorUtil.getColumnIndexOrThrow(_cursor, "tiskanje");
          final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
          final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
          final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
          final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
          final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
          final int _cursorIndexOfSifNacPla = CursorUtil.getColumnIndexOrThrow(_cursor, "sifNacPla");
          final int _cursorIndexOfIdEcrTransakcije = CursorUtil.getColumnIndexOrThrow(_cursor, "idEcrTransakcije");
          final int _cursorIndexOfBrOrigDok = CursorUtil.getColumnIndexOrThrow(_cursor, "brOrigDok");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDate");
          final int _cursorIndexOfDocumentDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDeliveryDate");
          final int _cursorIndexOfScanListHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListHeadType");
          // getCount sizes the list up front, and moveToNext then visits each row once, starting
          // before the first row.
          final List<ScanListHeadDb> _result = new ArrayList<ScanListHeadDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanListHeadDb _item;
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpRegal;
            _tmpRegal = _cursor.getString(_cursorIndexOfRegal);
            final String _tmpAppDokumenta;
            _tmpAppDokumenta = _cursor.getString(_cursorIndexOfAppDokumenta);
            final String _tmpTipDokumenta;
            _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
            final Integer _tmpIdDokumenta;
            // Nullable numeric columns are checked with isNull first, so a stored NULL becomes a
            // null Integer instead of a number.
            if (_cursor.isNull(_cursorIndexOfIdDokumenta)) {
              _tmpIdDokumenta = null;
            } else {
              _tmpIdDokumenta = _cursor.getInt(_cursorIndexOfIdDokumenta);
            }
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            // vrijeme is read as a Long only when it is not NULL, then converted back to a Date.
            // This mirrors the conversion done when binding.
            final Date _tmpVrijeme;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp);
            final String _tmpActionCode;
            _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
            final String _tmpZavrsnaObrada;
            _tmpZavrsnaObrada = _cursor.getString(_cursorIndexOfZavrsnaObrada);
            final String _tmpTiskanje;
            _tmpTiskanje = _cursor.getString(_cursorIndexOfTiskanje);
            final String _tmpSifVrste;
            _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
            final String _tmpSifPartnera;
            _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
            final String _tmpSifLokacije;
            _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
            final String _tmpUpisEmail;
            _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
            final String _tmpObavezanPotpis;
            _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
            final String _tmpSifNacPla;
            _tmpSifNacPla = _cursor.getString(_cursorIndexOfSifNacPla);
            final Integer _tmpIdEcrTransakcije;
            if (_cursor.isNull(_cursorIndexOfIdEcrTransakcije)) {
              _tmpIdEcrTransakcije = null;
            } else {
              _tmpIdEcrTransakcije = _cursor.getInt(_cursorIndexOfIdEcrTransakcije);
            }
            final String _tmpBrOrigDok;
            _tmpBrOrigDok = _cursor.getString(_cursorIndexOfBrOrigDok);
            final Integer _tmpScanListHeadType;
            if (_cursor.isNull(_cursorIndexOfScanListHeadType)) {
              _tmpScanListHeadType = null;
            } else {
              _tmpScanListHeadType = _cursor.getInt(_cursorIndexOfScanListHeadType);
            }
            // The constructor takes 22 values. id, obradeno, documentDate and documentDeliveryDate
            // are not among them and are assigned through setters right after construction.
            _item = new ScanListHeadDb(_tmpNaziv,_tmpPs,_tmpMt,_tmpRegal,_tmpAppDokumenta,_tmpTipDokumenta,_tmpIdDokumenta,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpActionCode,_tmpZavrsnaObrada,_tmpTiskanje,_tmpSifVrste,_tmpSifPartnera,_tmpSifLokacije,_tmpUpisEmail,_tmpObavezanPotpis,_tmpSifNacPla,_tmpIdEcrTransakcije,_tmpBrOrigDok,_tmpScanListHeadType);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpObradeno;
            _tmpObradeno = _cursor.getString(_cursorIndexOfObradeno);
            _item.setObradeno(_tmpObradeno);
            final Date _tmpDocumentDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDocumentDate);
            }
            _tmpDocumentDate = DateTypeConverter.toDate(_tmp_1);
            _item.setDocumentDate(_tmpDocumentDate);
            final Date _tmpDocumentDeliveryDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDocumentDeliveryDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDocumentDeliveryDate);
            }
            _tmpDocumentDeliveryDate = DateTypeConverter.toDate(_tmp_2);
            _item.setDocumentDeliveryDate(_tmpDocumentDeliveryDate);
            _result.add(_item);
          }
          // The cursor is closed in finally, even when a column lookup or conversion throws, and
          // the list is returned only after a full pass.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage collected. Until then it
      // stays out of the pool, however many times the Single runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup of one list by scanListHeadType together with exact naziv, ps and mt. When
   * several rows match, only the first row the cursor yields is returned, and with no ORDER BY
   * which one that is is not defined. It returns null when nothing matches.
   */
  @Override
  public ScanListHeadDb getListByNamePsMt(final String naziv, final String ps, final String mt,
      final int scanListHeadType) {
    final String _sql = "SELECT * FROM scan_lists WHERE scanListHeadType = ? AND naziv = ? AND ps = ? AND mt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanListHeadType);
    _argIndex = 2;
    // Binding NULL here leaves the query unable to match, because naziv = NULL is never true in
    // SQL. A null argument therefore always yields a null result.
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
    }
    _argIndex = 3;
    if (ps == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ps);
    }
    _argIndex = 4;
    if (mt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mt);
    }
    // The check happens after binding but before the query runs. A blocking read from inside a
    // suspending transaction fails here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfRegal = CursorUtil.getColumnIndexOrThrow(_cursor, "regal");
      final int _cursorIndexOfAppDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "appDokumenta");
      final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
      final int _cursorIndexOfIdDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokumenta");
      final int _cursorIndexOfObradeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradeno");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
      final int _cursorIndexOfZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(_cursor, "zavrsnaObrada");
      final int _cursorIndexOfTiskanje = CursorUtil.getColumnIndexOrThrow(_cursor, "tiskanje");
      final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
      final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
      final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
      final int _cursorIndexOfSifNacPla = CursorUtil.getColumnIndexOrThrow(_cursor, "sifNacPla");
      final int _cursorIndexOfIdEcrTransakcije = CursorUtil.getColumnIndexOrThrow(_cursor, "idEcrTransakcije");
      final int _cursorIndexOfBrOrigDok = CursorUtil.getColumnIndexOrThrow(_cursor, "brOrigDok");
      final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDate");
      final int _cursorIndexOfDocumentDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDeliveryDate");
      final int _cursorIndexOfScanListHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListHeadType");
      final ScanListHeadDb _result;
      // moveToFirst returns false on an empty result, which takes the else branch and yields null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpRegal;
        _tmpRegal = _cursor.getString(_cursorIndexOfRegal);
        final String _tmpAppDokumenta;
        _tmpAppDokumenta = _cursor.getString(_cursorIndexOfAppDokumenta);
        final String _tmpTipDokumenta;
        _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
        final Integer _tmpIdDokumenta;
        if (_cursor.isNull(_cursorIndexOfIdDokumenta)) {
          _tmpIdDokumenta = null;
        } else {
          _tmpIdDokumenta = _cursor.getInt(_cursorIndexOfIdDokumenta);
        }
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp);
        final String _tmpActionCode;
        _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
        final String _tmpZavrsnaObrada;
        _tmpZavrsnaObrada = _cursor.getString(_cursorIndexOfZavrsnaObrada);
        final String _tmpTiskanje;
        _tmpTiskanje = _cursor.getString(_cursorIndexOfTiskanje);
        final String _tmpSifVrste;
        _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpSifLokacije;
        _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
        final String _tmpUpisEmail;
        _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
        final String _tmpObavezanPotpis;
        _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
        final String _tmpSifNacPla;
        _tmpSifNacPla = _cursor.getString(_cursorIndexOfSifNacPla);
        final Integer _tmpIdEcrTransakcije;
        if (_cursor.isNull(_cursorIndexOfIdEcrTransakcije)) {
          _tmpIdEcrTransakcije = null;
        } else {
          _tmpIdEcrTransakcije = _cursor.getInt(_cursorIndexOfIdEcrTransakcije);
        }
        final String _tmpBrOrigDok;
        _tmpBrOrigDok = _cursor.getString(_cursorIndexOfBrOrigDok);
        final Integer _tmpScanListHeadType;
        if (_cursor.isNull(_cursorIndexOfScanListHeadType)) {
          _tmpScanListHeadType = null;
        } else {
          _tmpScanListHeadType = _cursor.getInt(_cursorIndexOfScanListHeadType);
        }
        // The object is built from the constructor fields first. The id and the remaining columns
        // are then applied with setters, the same way as in the list query.
        _result = new ScanListHeadDb(_tmpNaziv,_tmpPs,_tmpMt,_tmpRegal,_tmpAppDokumenta,_tmpTipDokumenta,_tmpIdDokumenta,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpActionCode,_tmpZavrsnaObrada,_tmpTiskanje,_tmpSifVrste,_tmpSifPartnera,_tmpSifLokacije,_tmpUpisEmail,_tmpObavezanPotpis,_tmpSifNacPla,_tmpIdEcrTransakcije,_tmpBrOrigDok,_tmpScanListHeadType);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpObradeno;
        _tmpObradeno = _cursor.getString(_cursorIndexOfObradeno);
        _result.setObradeno(_tmpObradeno);
        final Date _tmpDocumentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDocumentDate);
        }
        _tmpDocumentDate = DateTypeConverter.toDate(_tmp_1);
        _result.setDocumentDate(_tmpDocumentDate);
        final Date _tmpDocumentDeliveryDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocumentDeliveryDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDocumentDeliveryDate);
        }
        _tmpDocumentDeliveryDate = DateTypeConverter.toDate(_tmp_2);
        _result.setDocumentDeliveryDate(_tmpDocumentDeliveryDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path. Because this method
      // reads synchronously, the statement can return to the pool as soon as it finishes, unlike
      // the Single variants.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overload without the type filter. It can return a row of any scanListHeadType whose naziv, ps
   * and mt match. Null arguments and multiple matches behave as in the four-argument version.
   */
  @Override
  public ScanListHeadDb getListByNamePsMt(final String naziv, final String ps, final String mt) {
    final String _sql = "SELECT * FROM scan_lists WHERE naziv = ? AND ps = ? AND mt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfRegal = CursorUtil.getColumnIndexOrThrow(_cursor, "regal");
      final int _cursorIndexOfAppDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "appDokumenta");
      final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
      final int _cursorIndexOfIdDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokumenta");
      final int _cursorIndexOfObradeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradeno");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
      final int _cursorIndexOfZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(_cursor, "zavrsnaObrada");
      final int _cursorIndexOfTiskanje = CursorUtil.getColumnIndexOrThrow(_cursor, "tiskanje");
      final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
      final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
      final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
      final int _cursorIndexOfSifNacPla = CursorUtil.getColumnIndexOrThrow(_cursor, "sifNacPla");
      final int _cursorIndexOfIdEcrTransakcije = CursorUtil.getColumnIndexOrThrow(_cursor, "idEcrTransakcije");
      final int _cursorIndexOfBrOrigDok = CursorUtil.getColumnIndexOrThrow(_cursor, "brOrigDok");
      final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDate");
      final int _cursorIndexOfDocumentDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDeliveryDate");
      final int _cursorIndexOfScanListHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListHeadType");
      final ScanListHeadDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpRegal;
        _tmpRegal = _cursor.getString(_cursorIndexOfRegal);
        final String _tmpAppDokumenta;
        _tmpAppDokumenta = _cursor.getString(_cursorIndexOfAppDokumenta);
        final String _tmpTipDokumenta;
        _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
        final Integer _tmpIdDokumenta;
        if (_cursor.isNull(_cursorIndexOfIdDokumenta)) {
          _tmpIdDokumenta = null;
        } else {
          _tmpIdDokumenta = _cursor.getInt(_cursorIndexOfIdDokumenta);
        }
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp);
        final String _tmpActionCode;
        _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
        final String _tmpZavrsnaObrada;
        _tmpZavrsnaObrada = _cursor.getString(_cursorIndexOfZavrsnaObrada);
        final String _tmpTiskanje;
        _tmpTiskanje = _cursor.getString(_cursorIndexOfTiskanje);
        final String _tmpSifVrste;
        _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpSifLokacije;
        _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
        final String _tmpUpisEmail;
        _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
        final String _tmpObavezanPotpis;
        _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
        final String _tmpSifNacPla;
        _tmpSifNacPla = _cursor.getString(_cursorIndexOfSifNacPla);
        final Integer _tmpIdEcrTransakcije;
        if (_cursor.isNull(_cursorIndexOfIdEcrTransakcije)) {
          _tmpIdEcrTransakcije = null;
        } else {
          _tmpIdEcrTransakcije = _cursor.getInt(_cursorIndexOfIdEcrTransakcije);
        }
        final String _tmpBrOrigDok;
        _tmpBrOrigDok = _cursor.getString(_cursorIndexOfBrOrigDok);
        final Integer _tmpScanListHeadType;
        if (_cursor.isNull(_cursorIndexOfScanListHeadType)) {
          _tmpScanListHeadType = null;
        } else {
          _tmpScanListHeadType = _cursor.getInt(_cursorIndexOfScanListHeadType);
        }
        _result = new ScanListHeadDb(_tmpNaziv,_tmpPs,_tmpMt,_tmpRegal,_tmpAppDokumenta,_tmpTipDokumenta,_tmpIdDokumenta,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpActionCode,_tmpZavrsnaObrada,_tmpTiskanje,_tmpSifVrste,_tmpSifPartnera,_tmpSifLokacije,_tmpUpisEmail,_tmpObavezanPotpis,_tmpSifNacPla,_tmpIdEcrTransakcije,_tmpBrOrigDok,_tmpScanListHeadType);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpObradeno;
        _tmpObradeno = _cursor.getString(_cursorIndexOfObradeno);
        _result.setObradeno(_tmpObradeno);
        final Date _tmpDocumentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDocumentDate);
        }
        _tmpDocumentDate = DateTypeConverter.toDate(_tmp_1);
        _result.setDocumentDate(_tmpDocumentDate);
        final Date _tmpDocumentDeliveryDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocumentDeliveryDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDocumentDeliveryDate);
        }
        _tmpDocumentDeliveryDate = DateTypeConverter.toDate(_tmp_2);
        _result.setDocumentDeliveryDate(_tmpDocumentDeliveryDate);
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
   * Single form of the primary-key lookup. It emits the row, or fails with EmptyResultSetException
   * when no row has this id, because an RxJava Single cannot emit null.
   */
  @Override
  public Single<ScanListHeadDb> getListByIdSingle(final int id) {
    final String _sql = "SELECT * FROM scan_lists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<ScanListHeadDb>() {
      @Override
      public ScanListHeadDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
          final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfRegal = CursorUtil.getColumnIndexOrThrow(_cursor, "regal");
          final int _cursorIndexOfAppDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "appDokumenta");
          final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
          final int _cursorIndexOfIdDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokumenta");
          final int _cursorIndexOfObradeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradeno");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
          final int _cursorIndexOfZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(_cursor, "zavrsnaObrada");
          final int _cursorIndexOfTiskanje = CursorUtil.getColumnIndexOrThrow(_cursor, "tiskanje");
          final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
          final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
          final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
          final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
          final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
          final int _cursorIndexOfSifNacPla = CursorUtil.getColumnIndexOrThrow(_cursor, "sifNacPla");
          final int _cursorIndexOfIdEcrTransakcije = CursorUtil.getColumnIndexOrThrow(_cursor, "idEcrTransakcije");
          final int _cursorIndexOfBrOrigDok = CursorUtil.getColumnIndexOrThrow(_cursor, "brOrigDok");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDate");
          final int _cursorIndexOfDocumentDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDeliveryDate");
          final int _cursorIndexOfScanListHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListHeadType");
          final ScanListHeadDb _result;
          if(_cursor.moveToFirst()) {
            final String _tmpNaziv;
            _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            final String _tmpPs;
            _tmpPs = _cursor.getString(_cursorIndexOfPs);
            final String _tmpMt;
            _tmpMt = _cursor.getString(_cursorIndexOfMt);
            final String _tmpRegal;
            _tmpRegal = _cursor.getString(_cursorIndexOfRegal);
            final String _tmpAppDokumenta;
            _tmpAppDokumenta = _cursor.getString(_cursorIndexOfAppDokumenta);
            final String _tmpTipDokumenta;
            _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
            final Integer _tmpIdDokumenta;
            if (_cursor.isNull(_cursorIndexOfIdDokumenta)) {
              _tmpIdDokumenta = null;
            } else {
              _tmpIdDokumenta = _cursor.getInt(_cursorIndexOfIdDokumenta);
            }
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp);
            final String _tmpActionCode;
            _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
            final String _tmpZavrsnaObrada;
            _tmpZavrsnaObrada = _cursor.getString(_cursorIndexOfZavrsnaObrada);
            final String _tmpTiskanje;
            _tmpTiskanje = _cursor.getString(_cursorIndexOfTiskanje);
            final String _tmpSifVrste;
            _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
            final String _tmpSifPartnera;
            _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
            final String _tmpSifLokacije;
            _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
            final String _tmpUpisEmail;
            _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
            final String _tmpObavezanPotpis;
            _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
            final String _tmpSifNacPla;
            _tmpSifNacPla = _cursor.getString(_cursorIndexOfSifNacPla);
            final Integer _tmpIdEcrTransakcije;
            if (_cursor.isNull(_cursorIndexOfIdEcrTransakcije)) {
              _tmpIdEcrTransakcije = null;
            } else {
              _tmpIdEcrTransakcije = _cursor.getInt(_cursorIndexOfIdEcrTransakcije);
            }
            final String _tmpBrOrigDok;
            _tmpBrOrigDok = _cursor.getString(_cursorIndexOfBrOrigDok);
            final Integer _tmpScanListHeadType;
            if (_cursor.isNull(_cursorIndexOfScanListHeadType)) {
              _tmpScanListHeadType = null;
            } else {
              _tmpScanListHeadType = _cursor.getInt(_cursorIndexOfScanListHeadType);
            }
            _result = new ScanListHeadDb(_tmpNaziv,_tmpPs,_tmpMt,_tmpRegal,_tmpAppDokumenta,_tmpTipDokumenta,_tmpIdDokumenta,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpActionCode,_tmpZavrsnaObrada,_tmpTiskanje,_tmpSifVrste,_tmpSifPartnera,_tmpSifLokacije,_tmpUpisEmail,_tmpObavezanPotpis,_tmpSifNacPla,_tmpIdEcrTransakcije,_tmpBrOrigDok,_tmpScanListHeadType);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpObradeno;
            _tmpObradeno = _cursor.getString(_cursorIndexOfObradeno);
            _result.setObradeno(_tmpObradeno);
            final Date _tmpDocumentDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDocumentDate);
            }
            _tmpDocumentDate = DateTypeConverter.toDate(_tmp_1);
            _result.setDocumentDate(_tmpDocumentDate);
            final Date _tmpDocumentDeliveryDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDocumentDeliveryDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDocumentDeliveryDate);
            }
            _tmpDocumentDeliveryDate = DateTypeConverter.toDate(_tmp_2);
            _result.setDocumentDeliveryDate(_tmpDocumentDeliveryDate);
          } else {
            _result = null;
          }
          // Converts the null-for-missing result into an error signal. The message carries the SQL
          // text so the failing query can be identified.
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
   * Blocking form of the id lookup. It returns null for a missing id instead of throwing, unlike
   * getListByIdSingle.
   */
  @Override
  public ScanListHeadDb getListById(final int id) {
    final String _sql = "SELECT * FROM scan_lists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfRegal = CursorUtil.getColumnIndexOrThrow(_cursor, "regal");
      final int _cursorIndexOfAppDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "appDokumenta");
      final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
      final int _cursorIndexOfIdDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokumenta");
      final int _cursorIndexOfObradeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradeno");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
      final int _cursorIndexOfZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(_cursor, "zavrsnaObrada");
      final int _cursorIndexOfTiskanje = CursorUtil.getColumnIndexOrThrow(_cursor, "tiskanje");
      final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
      final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
      final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
      final int _cursorIndexOfSifNacPla = CursorUtil.getColumnIndexOrThrow(_cursor, "sifNacPla");
      final int _cursorIndexOfIdEcrTransakcije = CursorUtil.getColumnIndexOrThrow(_cursor, "idEcrTransakcije");
      final int _cursorIndexOfBrOrigDok = CursorUtil.getColumnIndexOrThrow(_cursor, "brOrigDok");
      final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDate");
      final int _cursorIndexOfDocumentDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDeliveryDate");
      final int _cursorIndexOfScanListHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListHeadType");
      final ScanListHeadDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpRegal;
        _tmpRegal = _cursor.getString(_cursorIndexOfRegal);
        final String _tmpAppDokumenta;
        _tmpAppDokumenta = _cursor.getString(_cursorIndexOfAppDokumenta);
        final String _tmpTipDokumenta;
        _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
        final Integer _tmpIdDokumenta;
        if (_cursor.isNull(_cursorIndexOfIdDokumenta)) {
          _tmpIdDokumenta = null;
        } else {
          _tmpIdDokumenta = _cursor.getInt(_cursorIndexOfIdDokumenta);
        }
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp);
        final String _tmpActionCode;
        _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
        final String _tmpZavrsnaObrada;
        _tmpZavrsnaObrada = _cursor.getString(_cursorIndexOfZavrsnaObrada);
        final String _tmpTiskanje;
        _tmpTiskanje = _cursor.getString(_cursorIndexOfTiskanje);
        final String _tmpSifVrste;
        _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpSifLokacije;
        _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
        final String _tmpUpisEmail;
        _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
        final String _tmpObavezanPotpis;
        _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
        final String _tmpSifNacPla;
        _tmpSifNacPla = _cursor.getString(_cursorIndexOfSifNacPla);
        final Integer _tmpIdEcrTransakcije;
        if (_cursor.isNull(_cursorIndexOfIdEcrTransakcije)) {
          _tmpIdEcrTransakcije = null;
        } else {
          _tmpIdEcrTransakcije = _cursor.getInt(_cursorIndexOfIdEcrTransakcije);
        }
        final String _tmpBrOrigDok;
        _tmpBrOrigDok = _cursor.getString(_cursorIndexOfBrOrigDok);
        final Integer _tmpScanListHeadType;
        if (_cursor.isNull(_cursorIndexOfScanListHeadType)) {
          _tmpScanListHeadType = null;
        } else {
          _tmpScanListHeadType = _cursor.getInt(_cursorIndexOfScanListHeadType);
        }
        _result = new ScanListHeadDb(_tmpNaziv,_tmpPs,_tmpMt,_tmpRegal,_tmpAppDokumenta,_tmpTipDokumenta,_tmpIdDokumenta,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpActionCode,_tmpZavrsnaObrada,_tmpTiskanje,_tmpSifVrste,_tmpSifPartnera,_tmpSifLokacije,_tmpUpisEmail,_tmpObavezanPotpis,_tmpSifNacPla,_tmpIdEcrTransakcije,_tmpBrOrigDok,_tmpScanListHeadType);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpObradeno;
        _tmpObradeno = _cursor.getString(_cursorIndexOfObradeno);
        _result.setObradeno(_tmpObradeno);
        final Date _tmpDocumentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDocumentDate);
        }
        _tmpDocumentDate = DateTypeConverter.toDate(_tmp_1);
        _result.setDocumentDate(_tmpDocumentDate);
        final Date _tmpDocumentDeliveryDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocumentDeliveryDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDocumentDeliveryDate);
        }
        _tmpDocumentDeliveryDate = DateTypeConverter.toDate(_tmp_2);
        _result.setDocumentDeliveryDate(_tmpDocumentDeliveryDate);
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
   * Builds summary rows for lists with scanListHeadType 0: list id, name, creation time and latest
   * item time. The partner name is always null. Lists are filtered by a substring of naziv and
   * ordered by the chosen key and direction. The work runs lazily on subscription, like
   * getAllLists.
   */
  @Override
  public Single<List<ScanListHeadDetails>> getAllRegularListsWithLastScanDateFilterByNameSortBy(
      final String naziv, final String sortBy, final String order) {
    // Each CASE in ORDER BY yields a value only when sortBy and order both match its pair, and
    // NULL otherwise. All non-matching keys are constant and do not change the order. Example:
    // sortBy "created", order "desc" makes only the fourth key non-NULL, so lists sort by vrijeme
    // descending. If no pair matches, every key is NULL and the row order is not defined. LEFT
    // OUTER JOIN keeps lists without items, whose MAX(items.vrijeme) is NULL.
    final String _sql = "SELECT lists.id AS listId, lists.naziv AS listName, lists.vrijeme AS created, MAX(items.vrijeme) AS lastUpdate, null AS partnerName FROM scan_lists AS lists LEFT OUTER JOIN scan_lists_items AS items ON lists.id = items.idListe WHERE scanListHeadType = 0 AND lists.naziv LIKE ('%'||?||'%') GROUP BY lists.id ORDER BY CASE WHEN ? = 'name' AND ? = 'asc' THEN lists.naziv END COLLATE LOCALIZED ASC," +
        "CASE WHEN ? = 'name' AND ? = 'desc' THEN lists.naziv END COLLATE LOCALIZED DESC," +
        "CASE WHEN ? = 'created' AND ? = 'asc' THEN lists.vrijeme END ASC," +
        "CASE WHEN ? = 'created' AND ? = 'desc' THEN lists.vrijeme END DESC," +
        "CASE WHEN ? = 'lastInsert' AND ? = 'asc' THEN MAX(items.vrijeme) END ASC," +
        "CASE WHEN ? = 'lastInsert' AND ? = 'desc' THEN MAX(items.vrijeme) END DESC";
    // The SQL has 13 placeholders: one for the name filter, then sortBy and order once for each of
    // the six CASE keys. The binds below must fill them in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    // naziv is wrapped as '%'||?||'%', so "ab" matches any name containing "ab". A null naziv
    // makes the whole pattern NULL, LIKE then never matches, and the list comes back empty.
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
    }
    // From here sortBy and order alternate at even and odd positions 2 to 13, one pair for each
    // CASE in the ORDER BY clause.
    _argIndex = 2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 3;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 12;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 13;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    return Single.fromCallable(new Callable<List<ScanListHeadDetails>>() {
      @Override
      public List<ScanListHeadDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The columns are the SELECT aliases, not table columns. Renaming an alias in the SQL
          // requires the same change here.
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final List<ScanListHeadDetails> _result = new ArrayList<ScanListHeadDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanListHeadDetails _item;
            final int _tmpListId;
            // listId is read with getInt into a primitive. Unlike the entity reads, it has no
            // isNull check.
            _tmpListId = _cursor.getInt(_cursorIndexOfListId);
            final String _tmpListName;
            _tmpListName = _cursor.getString(_cursorIndexOfListName);
            final Date _tmpCreated;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = DateTypeConverter.toDate(_tmp);
            final Date _tmpLastUpdate;
            final Long _tmp_1;
            // A list with no items has a NULL MAX(items.vrijeme) after the outer join, so
            // lastUpdate becomes a null Date rather than failing.
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = DateTypeConverter.toDate(_tmp_1);
            final String _tmpPartnerName;
            // In this query partnerName is the literal null, so every item here gets a null
            // partner name.
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            _item = new ScanListHeadDetails(_tmpListId,_tmpListName,_tmpCreated,_tmpLastUpdate,_tmpPartnerName);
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
   * Summary query for lists with scanListHeadType 1. It adds an outer join to partners on
   * sifPartnera, and the text filter matches either the list name or the partner description.
   * Extra sort keys allow ordering by partner name.
   */
  @Override
  public Single<List<ScanListHeadDetails>> getAllDocumentsWithLastScanDateFilterByNameSortBy(
      final String naziv, final String sortBy, final String order) {
    // The OR combines two substring tests on the same argument. Example: "ab" keeps a list whose
    // naziv lacks "ab" when its partner's opis contains it. A list without a matching partner has
    // a NULL opis, so it can pass only through its own name.
    final String _sql = "SELECT lists.id AS listId, lists.naziv AS listName, lists.vrijeme AS created, MAX(items.vrijeme) AS lastUpdate, partner.opis AS partnerName FROM scan_lists AS lists LEFT OUTER JOIN scan_lists_items AS items ON lists.id = items.idListe LEFT OUTER JOIN partners AS partner ON partner.sifPartnera = lists.sifPartnera WHERE scanListHeadType = 1 AND (lists.naziv LIKE ('%'||?||'%') OR  partner.opis LIKE ('%'||?||'%')) GROUP BY lists.id ORDER BY CASE WHEN ? = 'name' AND ? = 'asc' THEN lists.naziv END COLLATE LOCALIZED ASC," +
        "CASE WHEN ? = 'name' AND ? = 'desc' THEN lists.naziv END COLLATE LOCALIZED DESC," +
        "CASE WHEN ? = 'created' AND ? = 'asc' THEN lists.vrijeme END ASC," +
        "CASE WHEN ? = 'created' AND ? = 'desc' THEN lists.vrijeme END DESC," +
        "CASE WHEN ? = 'lastInsert' AND ? = 'asc' THEN MAX(items.vrijeme) END ASC," +
        "CASE WHEN ? = 'lastInsert' AND ? = 'desc' THEN MAX(items.vrijeme) END DESC," +
        "CASE WHEN ? = 'partnerName' AND ? = 'asc' THEN partner.opis END ASC," +
        "CASE WHEN ? = 'partnerName' AND ? = 'desc' THEN partner.opis END DESC";
    // The SQL has 18 placeholders: naziv twice for the two LIKE tests, then sortBy and order for
    // each of the eight CASE keys. The sort pairs start at position 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 18);
    int _argIndex = 1;
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
    }
    // The same naziv string fills the second LIKE, the one on partner.opis.
    _argIndex = 2;
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
    }
    _argIndex = 3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 4;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 6;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 7;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 8;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 9;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 10;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 11;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 12;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 13;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 14;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    _argIndex = 15;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 16;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // Positions 17 and 18 feed the last CASE, which sorts by partner.opis descending. That key and
    // the ascending partner key have no COLLATE clause, unlike the name keys.
    _argIndex = 17;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 18;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    return Single.fromCallable(new Callable<List<ScanListHeadDetails>>() {
      @Override
      public List<ScanListHeadDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "listName");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final List<ScanListHeadDetails> _result = new ArrayList<ScanListHeadDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanListHeadDetails _item;
            final int _tmpListId;
            _tmpListId = _cursor.getInt(_cursorIndexOfListId);
            final String _tmpListName;
            _tmpListName = _cursor.getString(_cursorIndexOfListName);
            final Date _tmpCreated;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = DateTypeConverter.toDate(_tmp);
            final Date _tmpLastUpdate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = DateTypeConverter.toDate(_tmp_1);
            final String _tmpPartnerName;
            // partnerName comes from partner.opis. It is null when sifPartnera has no row in
            // partners or the list has no partner code.
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            _item = new ScanListHeadDetails(_tmpListId,_tmpListName,_tmpCreated,_tmpLastUpdate,_tmpPartnerName);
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
   * MAX over an empty table still returns one row, holding NULL. The isNull check turns that into
   * a null result, so callers must handle null before doing arithmetic on it.
   */
  @Override
  public Integer getHighestId() {
    final String _sql = "SELECT MAX(id) FROM scan_lists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Integer _result;
      // The else branch covers a cursor with no rows at all. Like the NULL case, it returns null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
   * Returns the first row whose idDokumenta matches, or null if none. If several lists share a
   * document id, which one is returned is not defined, because the query has no ORDER BY.
   */
  @Override
  public ScanListHeadDb getListByDocumentId(final int documentId) {
    final String _sql = "SELECT * FROM scan_lists WHERE idDokumenta = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "naziv");
      final int _cursorIndexOfPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ps");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfRegal = CursorUtil.getColumnIndexOrThrow(_cursor, "regal");
      final int _cursorIndexOfAppDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "appDokumenta");
      final int _cursorIndexOfTipDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "tipDokumenta");
      final int _cursorIndexOfIdDokumenta = CursorUtil.getColumnIndexOrThrow(_cursor, "idDokumenta");
      final int _cursorIndexOfObradeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradeno");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
      final int _cursorIndexOfZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(_cursor, "zavrsnaObrada");
      final int _cursorIndexOfTiskanje = CursorUtil.getColumnIndexOrThrow(_cursor, "tiskanje");
      final int _cursorIndexOfSifVrste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifVrste");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
      final int _cursorIndexOfUpisEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "upisEmail");
      final int _cursorIndexOfObavezanPotpis = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanPotpis");
      final int _cursorIndexOfSifNacPla = CursorUtil.getColumnIndexOrThrow(_cursor, "sifNacPla");
      final int _cursorIndexOfIdEcrTransakcije = CursorUtil.getColumnIndexOrThrow(_cursor, "idEcrTransakcije");
      final int _cursorIndexOfBrOrigDok = CursorUtil.getColumnIndexOrThrow(_cursor, "brOrigDok");
      final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDate");
      final int _cursorIndexOfDocumentDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDeliveryDate");
      final int _cursorIndexOfScanListHeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListHeadType");
      final ScanListHeadDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpNaziv;
        _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
        final String _tmpPs;
        _tmpPs = _cursor.getString(_cursorIndexOfPs);
        final String _tmpMt;
        _tmpMt = _cursor.getString(_cursorIndexOfMt);
        final String _tmpRegal;
        _tmpRegal = _cursor.getString(_cursorIndexOfRegal);
        final String _tmpAppDokumenta;
        _tmpAppDokumenta = _cursor.getString(_cursorIndexOfAppDokumenta);
        final String _tmpTipDokumenta;
        _tmpTipDokumenta = _cursor.getString(_cursorIndexOfTipDokumenta);
        final Integer _tmpIdDokumenta;
        if (_cursor.isNull(_cursorIndexOfIdDokumenta)) {
          _tmpIdDokumenta = null;
        } else {
          _tmpIdDokumenta = _cursor.getInt(_cursorIndexOfIdDokumenta);
        }
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp);
        final String _tmpActionCode;
        _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
        final String _tmpZavrsnaObrada;
        _tmpZavrsnaObrada = _cursor.getString(_cursorIndexOfZavrsnaObrada);
        final String _tmpTiskanje;
        _tmpTiskanje = _cursor.getString(_cursorIndexOfTiskanje);
        final String _tmpSifVrste;
        _tmpSifVrste = _cursor.getString(_cursorIndexOfSifVrste);
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpSifLokacije;
        _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
        final String _tmpUpisEmail;
        _tmpUpisEmail = _cursor.getString(_cursorIndexOfUpisEmail);
        final String _tmpObavezanPotpis;
        _tmpObavezanPotpis = _cursor.getString(_cursorIndexOfObavezanPotpis);
        final String _tmpSifNacPla;
        _tmpSifNacPla = _cursor.getString(_cursorIndexOfSifNacPla);
        final Integer _tmpIdEcrTransakcije;
        if (_cursor.isNull(_cursorIndexOfIdEcrTransakcije)) {
          _tmpIdEcrTransakcije = null;
        } else {
          _tmpIdEcrTransakcije = _cursor.getInt(_cursorIndexOfIdEcrTransakcije);
        }
        final String _tmpBrOrigDok;
        _tmpBrOrigDok = _cursor.getString(_cursorIndexOfBrOrigDok);
        final Integer _tmpScanListHeadType;
        if (_cursor.isNull(_cursorIndexOfScanListHeadType)) {
          _tmpScanListHeadType = null;
        } else {
          _tmpScanListHeadType = _cursor.getInt(_cursorIndexOfScanListHeadType);
        }
        _result = new ScanListHeadDb(_tmpNaziv,_tmpPs,_tmpMt,_tmpRegal,_tmpAppDokumenta,_tmpTipDokumenta,_tmpIdDokumenta,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpActionCode,_tmpZavrsnaObrada,_tmpTiskanje,_tmpSifVrste,_tmpSifPartnera,_tmpSifLokacije,_tmpUpisEmail,_tmpObavezanPotpis,_tmpSifNacPla,_tmpIdEcrTransakcije,_tmpBrOrigDok,_tmpScanListHeadType);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpObradeno;
        _tmpObradeno = _cursor.getString(_cursorIndexOfObradeno);
        _result.setObradeno(_tmpObradeno);
        final Date _tmpDocumentDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDocumentDate);
        }
        _tmpDocumentDate = DateTypeConverter.toDate(_tmp_1);
        _result.setDocumentDate(_tmpDocumentDate);
        final Date _tmpDocumentDeliveryDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDocumentDeliveryDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDocumentDeliveryDate);
        }
        _tmpDocumentDeliveryDate = DateTypeConverter.toDate(_tmp_2);
        _result.setDocumentDeliveryDate(_tmpDocumentDeliveryDate);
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
   * Emits only the id of a list linked to documentId. It errors with EmptyResultSetException when
   * there is no such row or the id column is NULL.
   */
  @Override
  public Single<Integer> getListIdByDocumentIdSingle(final int documentId) {
    final String _sql = "SELECT id FROM scan_lists WHERE idDokumenta = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL id becomes a null Integer here. The check below then turns it into the same
            // error as a missing row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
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
   * Blocking variant that returns an int instead of signalling absence.
   */
  @Override
  public int getListIdByDocumentId(final int documentId) {
    final String _sql = "SELECT id FROM scan_lists WHERE idDokumenta = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // With no matching row the result is 0. A caller cannot tell that apart from a list whose
        // id really is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id of the first row with exactly this naziv, ps and mt, across all head types. A
   * null argument never matches, and with no match the result is 0, as in getListIdByDocumentId.
   */
  @Override
  public int getListIdByNamePsMt(final String naziv, final String ps, final String mt) {
    final String _sql = "SELECT id FROM scan_lists WHERE naziv = ? AND ps = ? AND mt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (naziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, naziv);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // The zero default comes from the primitive int return type, which cannot carry null.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
