/*
 * Stores, updates, deletes and reads rows of the commission_document table in a Room database,
 * turning each row into a CommissionDocumentDb and back through the same 39 columns. The
 * constructor builds one insertion adapter and four reusable statements. Each write binds its
 * arguments, runs inside its own transaction and then returns its statement for reuse. Each read
 * takes a pooled RoomSQLiteQuery and binds the id or filters at once. It then either queries on
 * the calling thread or waits until an RxJava Single or Maybe is subscribed. Readers find columns
 * by name, so they do not depend on the column order of the table.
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

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance serves one RoomDatabase and keeps its prepared statements for its whole lifetime.
 * Every write method follows the same order: acquire the statement, bind, begin the transaction,
 * execute, mark success, then end the transaction and release in a finally block.
 */
public final class CommissionDocumentDao_Impl implements CommissionDocumentDao {
    /**
     * Every statement and query runs against this database. It also provides the begin, success
     * and end transaction calls that wrap each write.
     */
    private final RoomDatabase __db;
    /**
     * Compiles the INSERT text once and binds one entity per execution through the anonymous bind
     * method below. Only insert uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCommissionDocumentDb;
    /**
     * Each of the four SharedSQLiteStatement fields wraps one fixed SQL string. acquire hands out
     * its compiled statement and release gives it back, so every write method releases in finally
     * even when execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Wraps the two-column UPDATE used by setFutureActionsForDocument. Its three placeholders must
     * be bound in SQL order: both new values first, then the id.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetFutureActionsForDocument;
    private final SharedSQLiteStatement __preparedStmtOfSetOrigNum;

    /**
     * Builds the adapter and statement objects without running any SQL. Their query text comes
     * from the createQuery overrides below.
     */
    public CommissionDocumentDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCommissionDocumentDb = new EntityInsertionAdapter<CommissionDocumentDb>(roomDatabase) {
            public String createQuery() {
                // With INSERT OR ABORT, a row that breaks a table constraint makes the statement
                // throw instead of skipping the row or replacing the existing one. The column list
                // fixes placeholder positions 1 to 39, and bind must fill them in that same order.
                return "INSERT OR ABORT INTO `commission_document`(`id`,`brojIspis`,`vd`,`datum`,`vrijeme`,`operater`,`broj`,`partner`,`sjediste`,`prijemnoMt`,`origBr`,`narudzba`,`intBr`,`datIsporuke`,`vrijemeIsporuke`,`prioritet`,`komentar1`,`komentar2`,`komentar3`,`dopustZamjenaIdent`,`dopustTipoviUpisa`,`dopustZavrsnaObrada`,`dopustTiskanje`,`maxKolicina`,`defaultZavrsnaObrada`,`defaultTiskanje`,`commissioningType`,`dopustUpisOrigDok`,`obavezanUpisOrigDok`,`dopustRazlicitaKol`,`dopustSpojDok`,`dopustPotvrdiDokument`,`showCheckmark`,`allowFreeScanning`,`signatureRequired`,`totalAmountType`,`contentQrCode`,`mandatoryTransportItem`,`mandatoryGrossQuantityAndMass`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 39 placeholders from one entity, in column-list order. Each nullable
            // getter is checked first, so a null field is stored as SQL NULL instead of being
            // passed to bindString.
            public void bind(SupportSQLiteStatement stmt, CommissionDocumentDb value) {
                // id is bound without a null check. A document with id 7 binds 7 to placeholder 1.
                stmt.bindLong(1, value.getId());
                // This null-or-bind pattern repeats for every remaining column. Only the index
                // changes, and it must keep matching the column's place in the INSERT list.
                if (value.getBrojIspis() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBrojIspis());
                }
                if (value.getVd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVd());
                }
                if (value.getDatum() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDatum());
                }
                if (value.getVrijeme() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVrijeme());
                }
                if (value.getOperater() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOperater());
                }
                // broj is bound as an integer, not as text. A null broj is stored as NULL, and any
                // other value is stored as its exact long.
                if (value.getBroj() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getBroj());
                }
                if (value.getPartner() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPartner());
                }
                if (value.getSjediste() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSjediste());
                }
                if (value.getPrijemnoMt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPrijemnoMt());
                }
                if (value.getOrigBr() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOrigBr());
                }
                if (value.getNarudzba() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNarudzba());
                }
                if (value.getIntBr() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIntBr());
                }
                if (value.getDatIsporuke() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDatIsporuke());
                }
                if (value.getVrijemeIsporuke() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVrijemeIsporuke());
                }
                // prioritet is unboxed through intValue and widened to long for binding. A
                // priority of 3 is stored as the integer 3, and null is stored as NULL.
                if (value.getPrioritet() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getPrioritet().intValue());
                }
                if (value.getKomentar1() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getKomentar1());
                }
                if (value.getKomentar2() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getKomentar2());
                }
                if (value.getKomentar3() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getKomentar3());
                }
                if (value.getDopustZamjenaIdent() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDopustZamjenaIdent());
                }
                if (value.getDopustTipoviUpisa() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDopustTipoviUpisa());
                }
                if (value.getDopustZavrsnaObrada() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getDopustZavrsnaObrada());
                }
                if (value.getDopustTiskanje() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getDopustTiskanje());
                }
                // maxKolicina is bound as text, not as a number. The maxKolicina readers therefore
                // return a String.
                if (value.getMaxKolicina() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getMaxKolicina());
                }
                if (value.getDefaultZavrsnaObrada() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDefaultZavrsnaObrada());
                }
                if (value.getDefaultTiskanje() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDefaultTiskanje());
                }
                if (value.getCommissioningType() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCommissioningType());
                }
                if (value.getDopustUpisOrigDok() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDopustUpisOrigDok());
                }
                if (value.getObavezanUpisOrigDok() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getObavezanUpisOrigDok());
                }
                if (value.getDopustRazlicitaKol() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getDopustRazlicitaKol());
                }
                if (value.getDopustSpojDok() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getDopustSpojDok());
                }
                if (value.getDopustPotvrdiDokument() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getDopustPotvrdiDokument());
                }
                if (value.getShowCheckmark() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getShowCheckmark());
                }
                if (value.getAllowFreeScanning() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getAllowFreeScanning());
                }
                if (value.getSignatureRequired() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getSignatureRequired());
                }
                if (value.getTotalAmountType() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getTotalAmountType());
                }
                if (value.getContentQrCode() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getContentQrCode());
                }
                if (value.getMandatoryTransportItem() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getMandatoryTransportItem());
                }
                // The last placeholder, 39, is the final column of the INSERT list. A new column
                // needs both a new placeholder in the SQL and a new bind here.
                if (value.getMandatoryGrossQuantityAndMass() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getMandatoryGrossQuantityAndMass());
                }
            }
        };
        // The statement has no WHERE clause, so running it empties the whole commission_document
        // table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM commission_document";
            }
        };
        // The single placeholder receives the document id from deleteById.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM commission_document WHERE id = ?";
            }
        };
        // defaultZavrsnaObrada comes first, defaultTiskanje second and the id last.
        // setFutureActionsForDocument binds in exactly that order.
        this.__preparedStmtOfSetFutureActionsForDocument = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "UPDATE commission_document SET defaultZavrsnaObrada = ?, defaultTiskanje = ? WHERE id = ?";
            }
        };
        // origBr is the same column that the insert binds at position 11. The new value is
        // placeholder 1 and the id is placeholder 2.
        this.__preparedStmtOfSetOrigNum = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "UPDATE commission_document SET origBr = ? WHERE id = ?";
            }
        };
    }

    /**
     * Writes every given entity inside one transaction. If any row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call, so
     * all rows are written or none are. An empty array opens and commits an empty transaction.
     */
    public void insert(CommissionDocumentDb... commissionDocumentDbs) {
        // Room check that fails early if this blocking write is called from inside a suspending
        // transaction. It runs before any database work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter loops over the array and executes its compiled INSERT once per entity.
            // Each execution is bound through the bind method above.
            this.__insertionAdapterOfCommissionDocumentDb.insert(commissionDocumentDbs);
            // This line is reached only after every row has been inserted. Without it,
            // endTransaction would roll the whole batch back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran and rolls back otherwise. It sits in finally
            // so the transaction is never left open after an exception.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every document row inside its own transaction. The shared statement is taken before
     * the transaction opens and returned only after the transaction has ended.
     */
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. Pairing it with release in the finally
        // block keeps it available to the next call even if the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, and that count is ignored.
            // Deleting from an already empty table is therefore not an error.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release runs after endTransaction and inside finally, so the statement goes back on
            // both the success and the failure path.
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    /**
     * Deletes the row whose id equals the argument. An id with no matching row deletes nothing and
     * returns normally.
     */
    public void deleteById(int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        // The argument is bound before the transaction begins. Bind indexes start at 1, so the
        // only placeholder is index 1.
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }

    /**
     * Overwrites defaultZavrsnaObrada with finalProcessing and defaultTiskanje with printingOption
     * for one document. A null argument sets that column to NULL. An unknown documentId updates no
     * row and raises no error.
     */
    public void setFutureActionsForDocument(String finalProcessing, String printingOption, int documentId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfSetFutureActionsForDocument.acquire();
        // Positions follow the SQL text: 1 is defaultZavrsnaObrada, 2 is defaultTiskanje and 3 is
        // the id in the WHERE clause. Swapping them would write the values into the wrong columns
        // or target the wrong row.
        if (finalProcessing == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, finalProcessing);
        }
        if (printingOption == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, printingOption);
        }
        // The document id goes last because the WHERE clause comes after both SET targets in the
        // UPDATE text.
        statement.bindLong(3, documentId);
        this.__db.beginTransaction();
        try {
            // Both columns change in one UPDATE statement, so no reader sees one column updated
            // without the other.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetFutureActionsForDocument.release(statement);
        }
    }

    /**
     * Replaces origBr for one document. The parameter order here is the reverse of the SQL, so
     * origNum is bound to placeholder 1 and documentId to placeholder 2. A null origNum stores
     * NULL.
     */
    public void setOrigNum(int documentId, String origNum) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfSetOrigNum.acquire();
        if (origNum == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, origNum);
        }
        statement.bindLong(2, documentId);
        this.__db.beginTransaction();
        try {
            // The returned count of changed rows is ignored, so a documentId with no row passes
            // silently.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetOrigNum.release(statement);
        }
    }

    /**
     * Returns the documents linked to scan_lists rows whose ps, mt and actionCode match, sorted by
     * the column that sortBy and order select. Arguments are bound now, but the query runs only
     * when the Single is subscribed, on the subscribing thread. The Single emits a list that may
     * be empty.
     */
    public Single<List<CommissionDocumentDb>> getAllDocumentsSortBy(String ps, String mt, String actionCode, String sortBy, String order) {
        // Each ORDER BY term is a CASE that yields a column only when sortBy and order match its
        // pair, and NULL otherwise. Terms that are NULL for every row tie, so only the matching
        // terms decide the order. For 'vd_num' with 'asc', vd sorts first and broj breaks ties.
        // For 'date' with 'desc', datum sorts descending with the LOCALIZED collation. Any other
        // sortBy or order leaves every term NULL, so no ordering is applied.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT commission_document.* FROM commission_document INNER JOIN scan_lists ON commission_document.id = scan_lists.idDokumenta WHERE scan_lists.ps = ? AND scan_lists.mt = ? AND actionCode = ? ORDER BY CASE WHEN ? = 'id' AND ? = 'asc' THEN commission_document.id END ASC,CASE WHEN ? = 'id' AND ? = 'desc' THEN commission_document.id END DESC,CASE WHEN ? = 'vd_num' AND ? = 'asc' THEN commission_document.vd END ASC, CASE WHEN ? = 'vd_num' AND ? = 'asc' THEN commission_document.broj END COLLATE LOCALIZED ASC,CASE WHEN ? = 'vd_num' AND ? = 'desc' THEN commission_document.vd END DESC, CASE WHEN ? = 'vd_num' AND ? = 'desc' THEN commission_document.broj END COLLATE LOCALIZED DESC,CASE WHEN ? = 'date' AND ? = 'asc' THEN commission_document.datum END COLLATE LOCALIZED ASC,CASE WHEN ? = 'date' AND ? = 'desc' THEN commission_document.datum END COLLATE LOCALIZED DESC,CASE WHEN ? = 'priority' AND ? = 'asc' THEN commission_document.prioritet END ASC,CASE WHEN ? = 'priority' AND ? = 'desc' THEN commission_document.prioritet END DESC,CASE WHEN ? = 'partnerName' AND ? = 'asc' THEN commission_document.partner END ASC,CASE WHEN ? = 'partnerName' AND ? = 'desc' THEN commission_document.partner END DESC", 27);
        // Placeholders 1 to 3 hold the filters. An equality test against NULL is never true, so a
        // null ps, mt or actionCode rejects every row and produces an empty list.
        if (ps == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, ps);
        }
        if (mt == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, mt);
        }
        if (actionCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, actionCode);
        }
        // Placeholders 4 to 27 are twelve sortBy/order pairs, one pair per CASE term, all bound to
        // the same two arguments. sortBy lands on each even position from 4 to 26 and order on
        // each odd position from 5 to 27. Adding a CASE term means adding another pair and raising
        // the 27 passed to acquire.
        if (sortBy == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sortBy);
        }
        if (order == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, order);
        }
        if (sortBy == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sortBy);
        }
        if (order == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, order);
        }
        if (sortBy == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sortBy);
        }
        if (order == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, order);
        }
        if (sortBy == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, sortBy);
        }
        if (order == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, order);
        }
        if (sortBy == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sortBy);
        }
        if (order == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, order);
        }
        if (sortBy == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, sortBy);
        }
        if (order == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, order);
        }
        if (sortBy == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, sortBy);
        }
        if (order == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, order);
        }
        if (sortBy == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, sortBy);
        }
        if (order == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, order);
        }
        if (sortBy == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, sortBy);
        }
        if (order == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, order);
        }
        if (sortBy == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, sortBy);
        }
        if (order == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, order);
        }
        if (sortBy == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, sortBy);
        }
        if (order == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, order);
        }
        if (sortBy == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, sortBy);
        }
        if (order == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, order);
        }
        // fromCallable defers the query. Each subscription reruns it with the same bound
        // arguments, which works because the query object is released only in finalize and not
        // after each run.
        return Single.fromCallable(new Callable<List<CommissionDocumentDb>>() {
            public List<CommissionDocumentDb> call() throws Exception {
                // Opens a cursor over the already bound query. No transaction is opened, because
                // this is a single read.
                Cursor cursor = DBUtil.query(CommissionDocumentDao_Impl.this.__db, statement, false);
                List<CommissionDocumentDb> list;
                try {
                    // Each column is looked up by name once, before the row loop. A name missing
                    // from the result throws before any row is read. Selecting
                    // commission_document.* keeps the joined scan_lists columns out of the result.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfBrojIspis = CursorUtil.getColumnIndexOrThrow(cursor, "brojIspis");
                    int cursorIndexOfVd = CursorUtil.getColumnIndexOrThrow(cursor, "vd");
                    int cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(cursor, "datum");
                    int cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(cursor, "vrijeme");
                    int cursorIndexOfOperater = CursorUtil.getColumnIndexOrThrow(cursor, "operater");
                    int cursorIndexOfBroj = CursorUtil.getColumnIndexOrThrow(cursor, "broj");
                    int cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(cursor, "partner");
                    int cursorIndexOfSjediste = CursorUtil.getColumnIndexOrThrow(cursor, "sjediste");
                    int cursorIndexOfPrijemnoMt = CursorUtil.getColumnIndexOrThrow(cursor, "prijemnoMt");
                    int cursorIndexOfOrigBr = CursorUtil.getColumnIndexOrThrow(cursor, "origBr");
                    int cursorIndexOfNarudzba = CursorUtil.getColumnIndexOrThrow(cursor, "narudzba");
                    int cursorIndexOfIntBr = CursorUtil.getColumnIndexOrThrow(cursor, "intBr");
                    int cursorIndexOfDatIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "datIsporuke");
                    int cursorIndexOfVrijemeIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "vrijemeIsporuke");
                    int cursorIndexOfPrioritet = CursorUtil.getColumnIndexOrThrow(cursor, "prioritet");
                    int cursorIndexOfKomentar1 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar1");
                    int cursorIndexOfKomentar2 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar2");
                    int cursorIndexOfKomentar3 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar3");
                    int cursorIndexOfDopustZamjenaIdent = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZamjenaIdent");
                    int cursorIndexOfDopustTipoviUpisa = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTipoviUpisa");
                    int cursorIndexOfDopustZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZavrsnaObrada");
                    int cursorIndexOfDopustTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTiskanje");
                    int cursorIndexOfMaxKolicina = CursorUtil.getColumnIndexOrThrow(cursor, "maxKolicina");
                    int cursorIndexOfDefaultZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "defaultZavrsnaObrada");
                    int cursorIndexOfDefaultTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTiskanje");
                    int cursorIndexOfCommissioningType = CursorUtil.getColumnIndexOrThrow(cursor, "commissioningType");
                    int cursorIndexOfDopustUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustUpisOrigDok");
                    int cursorIndexOfObavezanUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "obavezanUpisOrigDok");
                    int cursorIndexOfDopustRazlicitaKol = CursorUtil.getColumnIndexOrThrow(cursor, "dopustRazlicitaKol");
                    int cursorIndexOfDopustSpojDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustSpojDok");
                    int cursorIndexOfDopustPotvrdiDokument = CursorUtil.getColumnIndexOrThrow(cursor, "dopustPotvrdiDokument");
                    int cursorIndexOfShowCheckmark = CursorUtil.getColumnIndexOrThrow(cursor, "showCheckmark");
                    int cursorIndexOfAllowFreeScanning = CursorUtil.getColumnIndexOrThrow(cursor, "allowFreeScanning");
                    int cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(cursor, "signatureRequired");
                    int cursorIndexOfTotalAmountType = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmountType");
                    int cursorIndexOfContentQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "contentQrCode");
                    int cursorIndexOfMandatoryTransportItem = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryTransportItem");
                    int cursorIndexOfMandatoryGrossQuantityAndMass = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryGrossQuantityAndMass");
                    // The list is sized to the row count up front. An empty result never enters
                    // the loop and returns an empty list, not an error.
                    list = new ArrayList<>(cursor.getCount());
                    // Each result row becomes one entity. Because of the inner join, there is one
                    // result row per matching scan_lists row, not one per document.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursorIndexOfId);
                        // getString returns null for SQL NULL, so every text column maps straight
                        // to a nullable String without a check.
                        String brojIspis = cursor.getString(cursorIndexOfBrojIspis);
                        String vd = cursor.getString(cursorIndexOfVd);
                        String datum = cursor.getString(cursorIndexOfDatum);
                        String vrijeme = cursor.getString(cursorIndexOfVrijeme);
                        String operater = cursor.getString(cursorIndexOfOperater);
                        // isNull is checked first because getLong would read NULL as 0. This keeps
                        // a missing broj as null in the entity.
                        Long broj = cursor.isNull(cursorIndexOfBroj) ? null : Long.valueOf(cursor.getLong(cursorIndexOfBroj));
                        String partner = cursor.getString(cursorIndexOfPartner);
                        String sjediste = cursor.getString(cursorIndexOfSjediste);
                        String prijemnoMt = cursor.getString(cursorIndexOfPrijemnoMt);
                        String origBr = cursor.getString(cursorIndexOfOrigBr);
                        String narudzba = cursor.getString(cursorIndexOfNarudzba);
                        String intBr = cursor.getString(cursorIndexOfIntBr);
                        String datIsporuke = cursor.getString(cursorIndexOfDatIsporuke);
                        String vrijemeIsporuke = cursor.getString(cursorIndexOfVrijemeIsporuke);
                        // prioritet gets the same guard, so a NULL priority stays null instead of
                        // becoming 0.
                        Integer prioritet = cursor.isNull(cursorIndexOfPrioritet) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfPrioritet));
                        String komentar1 = cursor.getString(cursorIndexOfKomentar1);
                        String komentar2 = cursor.getString(cursorIndexOfKomentar2);
                        String komentar3 = cursor.getString(cursorIndexOfKomentar3);
                        String dopustZamjenaIdent = cursor.getString(cursorIndexOfDopustZamjenaIdent);
                        String dopustTipoviUpisa = cursor.getString(cursorIndexOfDopustTipoviUpisa);
                        String dopustZavrsnaObrada = cursor.getString(cursorIndexOfDopustZavrsnaObrada);
                        String dopustTiskanje = cursor.getString(cursorIndexOfDopustTiskanje);
                        String maxKolicina = cursor.getString(cursorIndexOfMaxKolicina);
                        String defaultZavrsnaObrada = cursor.getString(cursorIndexOfDefaultZavrsnaObrada);
                        String defaultTiskanje = cursor.getString(cursorIndexOfDefaultTiskanje);
                        String commissioningType = cursor.getString(cursorIndexOfCommissioningType);
                        String dopustUpisOrigDok = cursor.getString(cursorIndexOfDopustUpisOrigDok);
                        String obavezanUpisOrigDok = cursor.getString(cursorIndexOfObavezanUpisOrigDok);
                        String dopustRazlicitaKol = cursor.getString(cursorIndexOfDopustRazlicitaKol);
                        String dopustSpojDok = cursor.getString(cursorIndexOfDopustSpojDok);
                        String dopustPotvrdiDokument = cursor.getString(cursorIndexOfDopustPotvrdiDokument);
                        String showCheckmark = cursor.getString(cursorIndexOfShowCheckmark);
                        String allowFreeScanning = cursor.getString(cursorIndexOfAllowFreeScanning);
                        String signatureRequired = cursor.getString(cursorIndexOfSignatureRequired);
                        String totalAmountType = cursor.getString(cursorIndexOfTotalAmountType);
                        String contentQrCode = cursor.getString(cursorIndexOfContentQrCode);
                        String mandatoryTransportItem = cursor.getString(cursorIndexOfMandatoryTransportItem);
                        String mandatoryGrossQuantityAndMass = cursor.getString(cursorIndexOfMandatoryGrossQuantityAndMass);
                        // Arguments are passed in the same order as the insert's column list.
                        // Adding a column means keeping the SQL, the bind positions, the index
                        // lookups and this call in step.
                        list.add(new CommissionDocumentDb(id, brojIspis, vd, datum, vrijeme, operater, broj, partner, sjediste, prijemnoMt, origBr, narudzba, intBr, datIsporuke, vrijemeIsporuke, prioritet, komentar1, komentar2, komentar3, dopustZamjenaIdent, dopustTipoviUpisa, dopustZavrsnaObrada, dopustTiskanje, maxKolicina, defaultZavrsnaObrada, defaultTiskanje, commissioningType, dopustUpisOrigDok, obavezanUpisOrigDok, dopustRazlicitaKol, dopustSpojDok, dopustPotvrdiDokument, showCheckmark, allowFreeScanning, signatureRequired, totalAmountType, contentQrCode, mandatoryTransportItem, mandatoryGrossQuantityAndMass));
                    }
                } finally {
                    // The cursor is closed in finally, so an exception during column lookup or
                    // mapping still frees it.
                    cursor.close();
                }
                return list;
            }

            // The pooled query goes back to RoomSQLiteQuery's pool only when this Callable is
            // garbage-collected. Closing it earlier would break a second subscription to the same
            // Single.
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Emits the document with the given id, or fails with EmptyResultSetException when no row
     * matches. The query runs when the Single is subscribed, not when this method is called.
     */
    public Single<CommissionDocumentDb> getByIdSingle(int documentId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM commission_document WHERE id = ?", 1);
        statement.bindLong(1, documentId);
        return Single.fromCallable(new Callable<CommissionDocumentDb>() {
            public CommissionDocumentDb call() throws Exception {
                Cursor cursor = DBUtil.query(CommissionDocumentDao_Impl.this.__db, statement, false);
                CommissionDocumentDb commissionDocumentDb;
                try {
                    // The same name-based column lookup as the list query. Here it runs against a
                    // plain SELECT * of the table.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfBrojIspis = CursorUtil.getColumnIndexOrThrow(cursor, "brojIspis");
                    int cursorIndexOfVd = CursorUtil.getColumnIndexOrThrow(cursor, "vd");
                    int cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(cursor, "datum");
                    int cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(cursor, "vrijeme");
                    int cursorIndexOfOperater = CursorUtil.getColumnIndexOrThrow(cursor, "operater");
                    int cursorIndexOfBroj = CursorUtil.getColumnIndexOrThrow(cursor, "broj");
                    int cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(cursor, "partner");
                    int cursorIndexOfSjediste = CursorUtil.getColumnIndexOrThrow(cursor, "sjediste");
                    int cursorIndexOfPrijemnoMt = CursorUtil.getColumnIndexOrThrow(cursor, "prijemnoMt");
                    int cursorIndexOfOrigBr = CursorUtil.getColumnIndexOrThrow(cursor, "origBr");
                    int cursorIndexOfNarudzba = CursorUtil.getColumnIndexOrThrow(cursor, "narudzba");
                    int cursorIndexOfIntBr = CursorUtil.getColumnIndexOrThrow(cursor, "intBr");
                    int cursorIndexOfDatIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "datIsporuke");
                    int cursorIndexOfVrijemeIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "vrijemeIsporuke");
                    int cursorIndexOfPrioritet = CursorUtil.getColumnIndexOrThrow(cursor, "prioritet");
                    int cursorIndexOfKomentar1 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar1");
                    int cursorIndexOfKomentar2 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar2");
                    int cursorIndexOfKomentar3 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar3");
                    int cursorIndexOfDopustZamjenaIdent = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZamjenaIdent");
                    int cursorIndexOfDopustTipoviUpisa = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTipoviUpisa");
                    int cursorIndexOfDopustZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZavrsnaObrada");
                    int cursorIndexOfDopustTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTiskanje");
                    int cursorIndexOfMaxKolicina = CursorUtil.getColumnIndexOrThrow(cursor, "maxKolicina");
                    int cursorIndexOfDefaultZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "defaultZavrsnaObrada");
                    int cursorIndexOfDefaultTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTiskanje");
                    int cursorIndexOfCommissioningType = CursorUtil.getColumnIndexOrThrow(cursor, "commissioningType");
                    int cursorIndexOfDopustUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustUpisOrigDok");
                    int cursorIndexOfObavezanUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "obavezanUpisOrigDok");
                    int cursorIndexOfDopustRazlicitaKol = CursorUtil.getColumnIndexOrThrow(cursor, "dopustRazlicitaKol");
                    int cursorIndexOfDopustSpojDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustSpojDok");
                    int cursorIndexOfDopustPotvrdiDokument = CursorUtil.getColumnIndexOrThrow(cursor, "dopustPotvrdiDokument");
                    int cursorIndexOfShowCheckmark = CursorUtil.getColumnIndexOrThrow(cursor, "showCheckmark");
                    int cursorIndexOfAllowFreeScanning = CursorUtil.getColumnIndexOrThrow(cursor, "allowFreeScanning");
                    int cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(cursor, "signatureRequired");
                    int cursorIndexOfTotalAmountType = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmountType");
                    int cursorIndexOfContentQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "contentQrCode");
                    int cursorIndexOfMandatoryTransportItem = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryTransportItem");
                    int cursorIndexOfMandatoryGrossQuantityAndMass = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryGrossQuantityAndMass");
                    // Only the first row is mapped, and any further rows are ignored. An empty
                    // cursor leaves the result null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(cursorIndexOfId);
                        String brojIspis = cursor.getString(cursorIndexOfBrojIspis);
                        String vd = cursor.getString(cursorIndexOfVd);
                        String datum = cursor.getString(cursorIndexOfDatum);
                        String vrijeme = cursor.getString(cursorIndexOfVrijeme);
                        String operater = cursor.getString(cursorIndexOfOperater);
                        Long broj = cursor.isNull(cursorIndexOfBroj) ? null : Long.valueOf(cursor.getLong(cursorIndexOfBroj));
                        String partner = cursor.getString(cursorIndexOfPartner);
                        String sjediste = cursor.getString(cursorIndexOfSjediste);
                        String prijemnoMt = cursor.getString(cursorIndexOfPrijemnoMt);
                        String origBr = cursor.getString(cursorIndexOfOrigBr);
                        String narudzba = cursor.getString(cursorIndexOfNarudzba);
                        String intBr = cursor.getString(cursorIndexOfIntBr);
                        String datIsporuke = cursor.getString(cursorIndexOfDatIsporuke);
                        String vrijemeIsporuke = cursor.getString(cursorIndexOfVrijemeIsporuke);
                        Integer prioritet = cursor.isNull(cursorIndexOfPrioritet) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfPrioritet));
                        String komentar1 = cursor.getString(cursorIndexOfKomentar1);
                        String komentar2 = cursor.getString(cursorIndexOfKomentar2);
                        String komentar3 = cursor.getString(cursorIndexOfKomentar3);
                        String dopustZamjenaIdent = cursor.getString(cursorIndexOfDopustZamjenaIdent);
                        String dopustTipoviUpisa = cursor.getString(cursorIndexOfDopustTipoviUpisa);
                        String dopustZavrsnaObrada = cursor.getString(cursorIndexOfDopustZavrsnaObrada);
                        String dopustTiskanje = cursor.getString(cursorIndexOfDopustTiskanje);
                        String maxKolicina = cursor.getString(cursorIndexOfMaxKolicina);
                        String defaultZavrsnaObrada = cursor.getString(cursorIndexOfDefaultZavrsnaObrada);
                        String defaultTiskanje = cursor.getString(cursorIndexOfDefaultTiskanje);
                        String commissioningType = cursor.getString(cursorIndexOfCommissioningType);
                        String dopustUpisOrigDok = cursor.getString(cursorIndexOfDopustUpisOrigDok);
                        String obavezanUpisOrigDok = cursor.getString(cursorIndexOfObavezanUpisOrigDok);
                        String dopustRazlicitaKol = cursor.getString(cursorIndexOfDopustRazlicitaKol);
                        String dopustSpojDok = cursor.getString(cursorIndexOfDopustSpojDok);
                        String dopustPotvrdiDokument = cursor.getString(cursorIndexOfDopustPotvrdiDokument);
                        String showCheckmark = cursor.getString(cursorIndexOfShowCheckmark);
                        String allowFreeScanning = cursor.getString(cursorIndexOfAllowFreeScanning);
                        String signatureRequired = cursor.getString(cursorIndexOfSignatureRequired);
                        String totalAmountType = cursor.getString(cursorIndexOfTotalAmountType);
                        String contentQrCode = cursor.getString(cursorIndexOfContentQrCode);
                        String mandatoryTransportItem = cursor.getString(cursorIndexOfMandatoryTransportItem);
                        String mandatoryGrossQuantityAndMass = cursor.getString(cursorIndexOfMandatoryGrossQuantityAndMass);
                        commissionDocumentDb = new CommissionDocumentDb(id, brojIspis, vd, datum, vrijeme, operater, broj, partner, sjediste, prijemnoMt, origBr, narudzba, intBr, datIsporuke, vrijemeIsporuke, prioritet, komentar1, komentar2, komentar3, dopustZamjenaIdent, dopustTipoviUpisa, dopustZavrsnaObrada, dopustTiskanje, maxKolicina, defaultZavrsnaObrada, defaultTiskanje, commissioningType, dopustUpisOrigDok, obavezanUpisOrigDok, dopustRazlicitaKol, dopustSpojDok, dopustPotvrdiDokument, showCheckmark, allowFreeScanning, signatureRequired, totalAmountType, contentQrCode, mandatoryTransportItem, mandatoryGrossQuantityAndMass);
                    } else {
                        commissionDocumentDb = null;
                    }
                    // A missing row becomes an error because a Single cannot emit null. The
                    // message includes the raw SQL, for example "Query returned empty result set:
                    // SELECT * FROM commission_document WHERE id = ?".
                    if (commissionDocumentDb == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Query returned empty result set: ");
                        sb.append(statement.getSql());
                        throw new EmptyResultSetException(sb.toString());
                    }
                } finally {
                    // Runs before the exception leaves the method, so the cursor is closed on the
                    // empty-result path too.
                    cursor.close();
                }
                return commissionDocumentDb;
            }

            // Returns the pooled query only when this Callable is collected, so resubscribing can
            // run the lookup again.
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Performs the same lookup as getByIdSingle. When no row matches, the Maybe completes empty
     * instead of failing.
     */
    public Maybe<CommissionDocumentDb> getByIdMaybe(int documentId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM commission_document WHERE id = ?", 1);
        statement.bindLong(1, documentId);
        return Maybe.fromCallable(new Callable<CommissionDocumentDb>() {
            public CommissionDocumentDb call() throws Exception {
                Integer prioritet;
                CommissionDocumentDb commissionDocumentDb;
                // Runs at subscription time on the subscribing thread. There is no
                // suspending-transaction check here, unlike the blocking methods.
                Cursor cursor = DBUtil.query(CommissionDocumentDao_Impl.this.__db, statement, false);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfBrojIspis = CursorUtil.getColumnIndexOrThrow(cursor, "brojIspis");
                    int cursorIndexOfVd = CursorUtil.getColumnIndexOrThrow(cursor, "vd");
                    int cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(cursor, "datum");
                    int cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(cursor, "vrijeme");
                    int cursorIndexOfOperater = CursorUtil.getColumnIndexOrThrow(cursor, "operater");
                    int cursorIndexOfBroj = CursorUtil.getColumnIndexOrThrow(cursor, "broj");
                    int cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(cursor, "partner");
                    int cursorIndexOfSjediste = CursorUtil.getColumnIndexOrThrow(cursor, "sjediste");
                    int cursorIndexOfPrijemnoMt = CursorUtil.getColumnIndexOrThrow(cursor, "prijemnoMt");
                    int cursorIndexOfOrigBr = CursorUtil.getColumnIndexOrThrow(cursor, "origBr");
                    int cursorIndexOfNarudzba = CursorUtil.getColumnIndexOrThrow(cursor, "narudzba");
                    int cursorIndexOfIntBr = CursorUtil.getColumnIndexOrThrow(cursor, "intBr");
                    int cursorIndexOfDatIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "datIsporuke");
                    int cursorIndexOfVrijemeIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "vrijemeIsporuke");
                    int cursorIndexOfPrioritet = CursorUtil.getColumnIndexOrThrow(cursor, "prioritet");
                    int cursorIndexOfKomentar1 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar1");
                    int cursorIndexOfKomentar2 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar2");
                    int cursorIndexOfKomentar3 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar3");
                    int cursorIndexOfDopustZamjenaIdent = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZamjenaIdent");
                    int cursorIndexOfDopustTipoviUpisa = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTipoviUpisa");
                    int cursorIndexOfDopustZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZavrsnaObrada");
                    int cursorIndexOfDopustTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTiskanje");
                    int cursorIndexOfMaxKolicina = CursorUtil.getColumnIndexOrThrow(cursor, "maxKolicina");
                    int cursorIndexOfDefaultZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "defaultZavrsnaObrada");
                    int cursorIndexOfDefaultTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTiskanje");
                    int cursorIndexOfCommissioningType = CursorUtil.getColumnIndexOrThrow(cursor, "commissioningType");
                    int cursorIndexOfDopustUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustUpisOrigDok");
                    int cursorIndexOfObavezanUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "obavezanUpisOrigDok");
                    int cursorIndexOfDopustRazlicitaKol = CursorUtil.getColumnIndexOrThrow(cursor, "dopustRazlicitaKol");
                    int cursorIndexOfDopustSpojDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustSpojDok");
                    int cursorIndexOfDopustPotvrdiDokument = CursorUtil.getColumnIndexOrThrow(cursor, "dopustPotvrdiDokument");
                    int cursorIndexOfShowCheckmark = CursorUtil.getColumnIndexOrThrow(cursor, "showCheckmark");
                    int cursorIndexOfAllowFreeScanning = CursorUtil.getColumnIndexOrThrow(cursor, "allowFreeScanning");
                    int cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(cursor, "signatureRequired");
                    int cursorIndexOfTotalAmountType = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmountType");
                    int cursorIndexOfContentQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "contentQrCode");
                    int cursorIndexOfMandatoryTransportItem = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryTransportItem");
                    int cursorIndexOfMandatoryGrossQuantityAndMass = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryGrossQuantityAndMass");
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(cursorIndexOfId);
                        String brojIspis = cursor.getString(cursorIndexOfBrojIspis);
                        String vd = cursor.getString(cursorIndexOfVd);
                        String datum = cursor.getString(cursorIndexOfDatum);
                        String vrijeme = cursor.getString(cursorIndexOfVrijeme);
                        String operater = cursor.getString(cursorIndexOfOperater);
                        Long broj = cursor.isNull(cursorIndexOfBroj) ? null : Long.valueOf(cursor.getLong(cursorIndexOfBroj));
                        String partner = cursor.getString(cursorIndexOfPartner);
                        String sjediste = cursor.getString(cursorIndexOfSjediste);
                        String prijemnoMt = cursor.getString(cursorIndexOfPrijemnoMt);
                        String origBr = cursor.getString(cursorIndexOfOrigBr);
                        String narudzba = cursor.getString(cursorIndexOfNarudzba);
                        String intBr = cursor.getString(cursorIndexOfIntBr);
                        String datIsporuke = cursor.getString(cursorIndexOfDatIsporuke);
                        String vrijemeIsporuke = cursor.getString(cursorIndexOfVrijemeIsporuke);
                        // isNull is checked so that a NULL prioritet is passed on as null rather
                        // than read as 0.
                        if (cursor.isNull(cursorIndexOfPrioritet)) {
                            prioritet = null;
                        } else {
                            prioritet = Integer.valueOf(cursor.getInt(cursorIndexOfPrioritet));
                        }
                        String komentar1 = cursor.getString(cursorIndexOfKomentar1);
                        String komentar2 = cursor.getString(cursorIndexOfKomentar2);
                        String komentar3 = cursor.getString(cursorIndexOfKomentar3);
                        String dopustZamjenaIdent = cursor.getString(cursorIndexOfDopustZamjenaIdent);
                        String dopustTipoviUpisa = cursor.getString(cursorIndexOfDopustTipoviUpisa);
                        String dopustZavrsnaObrada = cursor.getString(cursorIndexOfDopustZavrsnaObrada);
                        String dopustTiskanje = cursor.getString(cursorIndexOfDopustTiskanje);
                        String maxKolicina = cursor.getString(cursorIndexOfMaxKolicina);
                        String defaultZavrsnaObrada = cursor.getString(cursorIndexOfDefaultZavrsnaObrada);
                        String defaultTiskanje = cursor.getString(cursorIndexOfDefaultTiskanje);
                        String commissioningType = cursor.getString(cursorIndexOfCommissioningType);
                        String dopustUpisOrigDok = cursor.getString(cursorIndexOfDopustUpisOrigDok);
                        String obavezanUpisOrigDok = cursor.getString(cursorIndexOfObavezanUpisOrigDok);
                        String dopustRazlicitaKol = cursor.getString(cursorIndexOfDopustRazlicitaKol);
                        String dopustSpojDok = cursor.getString(cursorIndexOfDopustSpojDok);
                        String dopustPotvrdiDokument = cursor.getString(cursorIndexOfDopustPotvrdiDokument);
                        String showCheckmark = cursor.getString(cursorIndexOfShowCheckmark);
                        String allowFreeScanning = cursor.getString(cursorIndexOfAllowFreeScanning);
                        String signatureRequired = cursor.getString(cursorIndexOfSignatureRequired);
                        String totalAmountType = cursor.getString(cursorIndexOfTotalAmountType);
                        String contentQrCode = cursor.getString(cursorIndexOfContentQrCode);
                        String mandatoryTransportItem = cursor.getString(cursorIndexOfMandatoryTransportItem);
                        String mandatoryGrossQuantityAndMass = cursor.getString(cursorIndexOfMandatoryGrossQuantityAndMass);
                        commissionDocumentDb = new CommissionDocumentDb(id, brojIspis, vd, datum, vrijeme, operater, broj, partner, sjediste, prijemnoMt, origBr, narudzba, intBr, datIsporuke, vrijemeIsporuke, prioritet, komentar1, komentar2, komentar3, dopustZamjenaIdent, dopustTipoviUpisa, dopustZavrsnaObrada, dopustTiskanje, maxKolicina, defaultZavrsnaObrada, defaultTiskanje, commissioningType, dopustUpisOrigDok, obavezanUpisOrigDok, dopustRazlicitaKol, dopustSpojDok, dopustPotvrdiDokument, showCheckmark, allowFreeScanning, signatureRequired, totalAmountType, contentQrCode, mandatoryTransportItem, mandatoryGrossQuantityAndMass);
                    } else {
                        // Returning null from the callable makes Maybe.fromCallable complete
                        // without a value. That is how an unknown id is reported here.
                        commissionDocumentDb = null;
                    }
                    // The value is returned inside try, and the finally block still closes the
                    // cursor before it leaves the method.
                    return commissionDocumentDb;
                } finally {
                    cursor.close();
                }
            }

            // The query's lifetime is tied to this Callable, as in the other deferred readers.
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Blocking lookup on the calling thread. It returns null when no row matches instead of
     * throwing. The pooled query is released before returning rather than left for garbage
     * collection.
     */
    public CommissionDocumentDb getById(int documentId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM commission_document WHERE id = ?", 1);
        statement.bindLong(1, documentId);
        // The check runs after binding but before any database access, so a call from inside a
        // suspending transaction fails without querying.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfBrojIspis = CursorUtil.getColumnIndexOrThrow(cursor, "brojIspis");
            int cursorIndexOfVd = CursorUtil.getColumnIndexOrThrow(cursor, "vd");
            int cursorIndexOfDatum = CursorUtil.getColumnIndexOrThrow(cursor, "datum");
            int cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(cursor, "vrijeme");
            int cursorIndexOfOperater = CursorUtil.getColumnIndexOrThrow(cursor, "operater");
            int cursorIndexOfBroj = CursorUtil.getColumnIndexOrThrow(cursor, "broj");
            int cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(cursor, "partner");
            int cursorIndexOfSjediste = CursorUtil.getColumnIndexOrThrow(cursor, "sjediste");
            int cursorIndexOfPrijemnoMt = CursorUtil.getColumnIndexOrThrow(cursor, "prijemnoMt");
            int cursorIndexOfOrigBr = CursorUtil.getColumnIndexOrThrow(cursor, "origBr");
            int cursorIndexOfNarudzba = CursorUtil.getColumnIndexOrThrow(cursor, "narudzba");
            int cursorIndexOfIntBr = CursorUtil.getColumnIndexOrThrow(cursor, "intBr");
            int cursorIndexOfDatIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "datIsporuke");
            int cursorIndexOfVrijemeIsporuke = CursorUtil.getColumnIndexOrThrow(cursor, "vrijemeIsporuke");
            int cursorIndexOfPrioritet = CursorUtil.getColumnIndexOrThrow(cursor, "prioritet");
            int cursorIndexOfKomentar1 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar1");
            int cursorIndexOfKomentar2 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar2");
            int cursorIndexOfKomentar3 = CursorUtil.getColumnIndexOrThrow(cursor, "komentar3");
            int cursorIndexOfDopustZamjenaIdent = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZamjenaIdent");
            int cursorIndexOfDopustTipoviUpisa = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTipoviUpisa");
            int cursorIndexOfDopustZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "dopustZavrsnaObrada");
            int cursorIndexOfDopustTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "dopustTiskanje");
            int cursorIndexOfMaxKolicina = CursorUtil.getColumnIndexOrThrow(cursor, "maxKolicina");
            int cursorIndexOfDefaultZavrsnaObrada = CursorUtil.getColumnIndexOrThrow(cursor, "defaultZavrsnaObrada");
            int cursorIndexOfDefaultTiskanje = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTiskanje");
            int cursorIndexOfCommissioningType = CursorUtil.getColumnIndexOrThrow(cursor, "commissioningType");
            int cursorIndexOfDopustUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustUpisOrigDok");
            int cursorIndexOfObavezanUpisOrigDok = CursorUtil.getColumnIndexOrThrow(cursor, "obavezanUpisOrigDok");
            int cursorIndexOfDopustRazlicitaKol = CursorUtil.getColumnIndexOrThrow(cursor, "dopustRazlicitaKol");
            int cursorIndexOfDopustSpojDok = CursorUtil.getColumnIndexOrThrow(cursor, "dopustSpojDok");
            int cursorIndexOfDopustPotvrdiDokument = CursorUtil.getColumnIndexOrThrow(cursor, "dopustPotvrdiDokument");
            int cursorIndexOfShowCheckmark = CursorUtil.getColumnIndexOrThrow(cursor, "showCheckmark");
            int cursorIndexOfAllowFreeScanning = CursorUtil.getColumnIndexOrThrow(cursor, "allowFreeScanning");
            int cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(cursor, "signatureRequired");
            int cursorIndexOfTotalAmountType = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmountType");
            int cursorIndexOfContentQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "contentQrCode");
            int cursorIndexOfMandatoryTransportItem = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryTransportItem");
            int cursorIndexOfMandatoryGrossQuantityAndMass = CursorUtil.getColumnIndexOrThrow(cursor, "mandatoryGrossQuantityAndMass");
            // Both variables start as null. An empty cursor therefore returns null, and a NULL
            // prioritet column leaves the entity's prioritet null.
            CommissionDocumentDb commissionDocumentDb = null;
            Integer prioritet = null;
            // Only the first row is used. The id and the later columns are read directly inside
            // the constructor call below.
            if (cursor.moveToFirst()) {
                String brojIspis = cursor.getString(cursorIndexOfBrojIspis);
                String vd = cursor.getString(cursorIndexOfVd);
                String datum = cursor.getString(cursorIndexOfDatum);
                String vrijeme = cursor.getString(cursorIndexOfVrijeme);
                String operater = cursor.getString(cursorIndexOfOperater);
                Long broj = cursor.isNull(cursorIndexOfBroj) ? null : Long.valueOf(cursor.getLong(cursorIndexOfBroj));
                String partner = cursor.getString(cursorIndexOfPartner);
                String sjediste = cursor.getString(cursorIndexOfSjediste);
                String prijemnoMt = cursor.getString(cursorIndexOfPrijemnoMt);
                String origBr = cursor.getString(cursorIndexOfOrigBr);
                String narudzba = cursor.getString(cursorIndexOfNarudzba);
                String intBr = cursor.getString(cursorIndexOfIntBr);
                String datIsporuke = cursor.getString(cursorIndexOfDatIsporuke);
                String vrijemeIsporuke = cursor.getString(cursorIndexOfVrijemeIsporuke);
                // Assigned only when the column holds a value, because getInt would turn NULL into
                // 0.
                if (!cursor.isNull(cursorIndexOfPrioritet)) {
                    prioritet = Integer.valueOf(cursor.getInt(cursorIndexOfPrioritet));
                }
                // The argument order matches the other readers and the insert's column list, even
                // though most columns are read inline here.
                commissionDocumentDb = new CommissionDocumentDb(cursor.getInt(cursorIndexOfId), brojIspis, vd, datum, vrijeme, operater, broj, partner, sjediste, prijemnoMt, origBr, narudzba, intBr, datIsporuke, vrijemeIsporuke, prioritet, cursor.getString(cursorIndexOfKomentar1), cursor.getString(cursorIndexOfKomentar2), cursor.getString(cursorIndexOfKomentar3), cursor.getString(cursorIndexOfDopustZamjenaIdent), cursor.getString(cursorIndexOfDopustTipoviUpisa), cursor.getString(cursorIndexOfDopustZavrsnaObrada), cursor.getString(cursorIndexOfDopustTiskanje), cursor.getString(cursorIndexOfMaxKolicina), cursor.getString(cursorIndexOfDefaultZavrsnaObrada), cursor.getString(cursorIndexOfDefaultTiskanje), cursor.getString(cursorIndexOfCommissioningType), cursor.getString(cursorIndexOfDopustUpisOrigDok), cursor.getString(cursorIndexOfObavezanUpisOrigDok), cursor.getString(cursorIndexOfDopustRazlicitaKol), cursor.getString(cursorIndexOfDopustSpojDok), cursor.getString(cursorIndexOfDopustPotvrdiDokument), cursor.getString(cursorIndexOfShowCheckmark), cursor.getString(cursorIndexOfAllowFreeScanning), cursor.getString(cursorIndexOfSignatureRequired), cursor.getString(cursorIndexOfTotalAmountType), cursor.getString(cursorIndexOfContentQrCode), cursor.getString(cursorIndexOfMandatoryTransportItem), cursor.getString(cursorIndexOfMandatoryGrossQuantityAndMass));
            }
            return commissionDocumentDb;
        } finally {
            // The cursor is closed before the statement is released. Both happen on every exit
            // path, including an exception from a missing column.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Emits the maxKolicina text for one document. It fails with EmptyResultSetException when no
     * row has that id, and also when the row exists but maxKolicina is NULL, since either case
     * leaves maxQuantity null.
     */
    public Single<String> getMaxQuantityByDocumentIdSingle(int documentId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT maxKolicina FROM commission_document WHERE id = ?", 1);
        statement.bindLong(1, documentId);
        return Single.fromCallable(new Callable<String>() {
            public String call() throws Exception {
                String maxQuantity;
                Cursor cursor = DBUtil.query(CommissionDocumentDao_Impl.this.__db, statement, false);
                try {
                    if (cursor.moveToFirst()) {
                        // Index 0 is maxKolicina, the only selected column. getString returns null
                        // if it holds NULL.
                        maxQuantity = cursor.getString(0);
                    } else {
                        maxQuantity = null;
                    }
                    // Only a non-null value is emitted. Every null outcome falls through to the
                    // exception below.
                    if (maxQuantity != null) {
                        return maxQuantity;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("Query returned empty result set: ");
                    sb.append(statement.getSql());
                    throw new EmptyResultSetException(sb.toString());
                } finally {
                    cursor.close();
                }
            }

            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Blocking version that returns null instead of throwing. A null result means either no such
     * document or a NULL maxKolicina, and the caller cannot tell which.
     */
    public String getMaxQuantityByDocumentId(int documentId) {
        String maxQuantity;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT maxKolicina FROM commission_document WHERE id = ?", 1);
        statement.bindLong(1, documentId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            if (cursor.moveToFirst()) {
                maxQuantity = cursor.getString(0);
            } else {
                maxQuantity = null;
            }
            // Returned inside try, so the finally block closes the cursor and releases the query
            // before the caller gets the value.
            return maxQuantity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Emits true when the document's dopustZamjenaIdent equals 'DA' and false for any other
     * non-null value. The comparison happens in SQL and returns 1, 0 or NULL.
     */
    public Single<Boolean> getIsAllowedDifferentItemScanned(int documentId) {
        // The scalar subquery yields NULL when no document has the id, and comparing NULL with
        // 'DA' gives NULL. The outer SELECT still returns one row, which holds that NULL. A value
        // of 'DA' gives 1, and any other text gives 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT (SELECT dopustZamjenaIdent FROM commission_document WHERE id = ?) == 'DA'", 1);
        statement.bindLong(1, documentId);
        return Single.fromCallable(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Integer value;
                Boolean allowed;
                Cursor cursor = DBUtil.query(CommissionDocumentDao_Impl.this.__db, statement, false);
                try {
                    if (cursor.moveToFirst()) {
                        // NULL is kept separate from 0 so that a missing document or NULL column
                        // is not mistaken for false.
                        if (cursor.isNull(0)) {
                            value = null;
                        } else {
                            value = Integer.valueOf(cursor.getInt(0));
                        }
                        if (value == null) {
                            allowed = null;
                        } else {
                            boolean isAllowed = true;
                            // A result of 0 means false and any other integer means true. For
                            // example, a stored 'DA' gives 1 and the Single emits true.
                            if (value.intValue() == 0) {
                                isAllowed = false;
                            }
                            allowed = Boolean.valueOf(isAllowed);
                        }
                    } else {
                        allowed = null;
                    }
                    // A null result, from a missing document or a NULL dopustZamjenaIdent, becomes
                    // EmptyResultSetException even though the cursor held a row.
                    if (allowed != null) {
                        return allowed;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("Query returned empty result set: ");
                    sb.append(statement.getSql());
                    throw new EmptyResultSetException(sb.toString());
                } finally {
                    // Closed on both the value and the exception path. The query itself stays
                    // bound until finalize, so the Single can be subscribed again.
                    cursor.close();
                }
            }

            protected void finalize() {
                statement.release();
            }
        });
    }
}
