/*
 * Implements ArticlesForScaleDao on a RoomDatabase by binding parameters to SQLite statements and
 * mapping cursor rows back into ArticleForScaleDb. The constructor prepares one insertion adapter,
 * one update adapter and four shared delete statements. Each write method wraps its work in a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction. The two
 * lookups take a RoomSQLiteQuery per call, read just the first row and return null when there is
 * none, while statements and cursors are released in finally blocks so pooled objects come back
 * even when SQLite throws.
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

import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;

@SuppressWarnings("unchecked")
public final class ArticlesForScaleDao_Impl implements ArticlesForScaleDao {
    /**
     * The database every statement runs on, which also supplies the begin, success and end
     * transaction calls each method uses.
     */
    private final RoomDatabase __db;

    /**
     * Supplies the INSERT OR ABORT statement and binds one ArticleForScaleDb per row; only insert
     * uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfArticleForScaleDb;

    /**
     * Supplies and binds the UPDATE keyed on id; only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfArticleForScaleDb;

    /**
     * Each shared delete statement is acquired before use and released afterwards, so later calls
     * reuse the same compiled statement instead of building a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Removes rows that pair the code with a different sifArtSast.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticleForScaleNorm;

    /**
     * Removes only the row whose sifArtSast equals its sifArtNorm.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticleForScaleSast;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllForArticle;

    /**
     * Nothing runs against the database here: each adapter and shared statement only supplies its
     * SQL text through createQuery, to be compiled when first acquired.
     */
    public ArticlesForScaleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfArticleForScaleDb = new EntityInsertionAdapter<ArticleForScaleDb>(__db) {
            @Override
            public String createQuery() {
                // There are seven placeholders in column order. The bind method below fills
                // positions 1 to 7 in exactly this order, so adding a column means changing both
                // places.
                return "INSERT OR ABORT INTO `articles_for_scale`(`id`,`sifArtNorm`,`sifArtSast`,`pretvornik`,`masaPuneBoce`,`masaPrazneBoce`,`brDecZaKolicinu`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleForScaleDb value) {
                // The getters return boxed values that may be null. Each one is checked and bound
                // with bindNull instead of being unboxed, which would throw NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getSifArtNorm() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSifArtNorm());
                }
                if (value.getSifArtSast() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSifArtSast());
                }
                if (value.getPretvornik() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getPretvornik());
                }
                if (value.getMasaPuneBoce() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getMasaPuneBoce());
                }
                if (value.getMasaPrazneBoce() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getMasaPrazneBoce());
                }
                if (value.getBrDecZaKolicinu() == null) {
                    stmt.bindNull(7);
                } else {
                    // brDecZaKolicinu is an Integer, but the statement binds whole numbers as
                    // long, so the value widens without loss.
                    stmt.bindLong(7, value.getBrDecZaKolicinu());
                }
            }
        };
        this.__updateAdapterOfArticleForScaleDb = new EntityDeletionOrUpdateAdapter<ArticleForScaleDb>(__db) {
            @Override
            public String createQuery() {
                // Position 8 repeats id in the WHERE clause, so the row is found by its current
                // id, and SET id = ? writes the same value back.
                return "UPDATE OR ABORT `articles_for_scale` SET `id` = ?,`sifArtNorm` = ?,`sifArtSast` = ?,`pretvornik` = ?,`masaPuneBoce` = ?,`masaPrazneBoce` = ?,`brDecZaKolicinu` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleForScaleDb value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getSifArtNorm() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSifArtNorm());
                }
                if (value.getSifArtSast() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSifArtSast());
                }
                if (value.getPretvornik() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getPretvornik());
                }
                if (value.getMasaPuneBoce() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getMasaPuneBoce());
                }
                if (value.getMasaPrazneBoce() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getMasaPrazneBoce());
                }
                if (value.getBrDecZaKolicinu() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getBrDecZaKolicinu());
                }
                // This binds the key a second time for the WHERE placeholder. A null id makes the
                // condition id = NULL, which matches no row, so the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement takes no parameters, so the same compiled statement serves every
                // call unchanged.
                String query = "DELETE FROM articles_for_scale";
                return query;
            }
        };
        this.__preparedStmtOfDeleteArticleForScaleNorm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The extra condition sifArtNorm != sifArtSast keeps the row that pairs a code
                // with itself; deleteArticleForScaleSast removes that row separately.
                String query = "DELETE FROM articles_for_scale WHERE sifArtNorm = ? AND sifArtNorm != sifArtSast";
                return query;
            }
        };
        this.__preparedStmtOfDeleteArticleForScaleSast = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The mirror of the statement above: only the row whose two codes are equal is
                // removed.
                String query = "DELETE FROM articles_for_scale WHERE sifArtNorm = ? AND sifArtNorm = sifArtSast";
                return query;
            }
        };
        this.__preparedStmtOfDeleteAllForArticle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no pairing condition here, so both kinds of row for the code are
                // deleted together.
                String query = "DELETE FROM articles_for_scale WHERE sifArtNorm = ?";
                return query;
            }
        };
    }

    @Override
    public void insert(final ArticleForScaleDb... articlesForScaleDb) {
        // Room's check, run before any work, that this blocking call is not made inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All varargs rows go in one transaction. If any row hits the ABORT conflict, the
            // exception skips setTransactionSuccessful and endTransaction rolls back the rows
            // already inserted, so inserting three rows where the second clashes leaves none.
            __insertionAdapterOfArticleForScaleDb.insert(articlesForScaleDb);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ArticleForScaleDb articleForScaleDb) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds and executes the UPDATE for this one entity, and the surrounding
            // transaction commits it only if handle returns normally.
            __updateAdapterOfArticleForScaleDb.handle(articleForScaleDb);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Every row is removed, and the affected-row count is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteArticleForScaleNorm(final String identificationCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleForScaleNorm.acquire();
        int _argIndex = 1;
        // Null is bound as SQL NULL, and sifArtNorm = NULL is never true, so a null code deletes
        // nothing.
        if (identificationCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, identificationCode);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteArticleForScaleNorm.release(_stmt);
        }
    }

    @Override
    public void deleteArticleForScaleSast(final String identificationCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleForScaleSast.acquire();
        int _argIndex = 1;
        // As in the other deletes, a null code binds NULL and removes no row.
        if (identificationCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, identificationCode);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteArticleForScaleSast.release(_stmt);
        }
    }

    @Override
    public void deleteAllForArticle(final String identSifra) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForArticle.acquire();
        int _argIndex = 1;
        // A null identSifra also matches nothing, because comparing with NULL is never true.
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
            __preparedStmtOfDeleteAllForArticle.release(_stmt);
        }
    }

    @Override
    public ArticleForScaleDb getArticleForScaleNorm(final String identificationCode) {
        // The SQL matches the interface query with one placeholder, and the pooled RoomSQLiteQuery
        // is sized for exactly one argument.
        final String _sql = "SELECT * FROM articles_for_scale WHERE sifArtNorm = ? AND sifArtNorm != sifArtSast";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (identificationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identificationCode);
        }
        // The check runs after binding but before the cursor is opened, so a wrong-context call
        // fails before touching the database.
        __db.assertNotSuspendingTransaction();
        // The query selects *, so the cursor carries every column of articles_for_scale.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name, so the mapping does not depend on the
            // table's column order. A missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
            final int _cursorIndexOfSifArtSast = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtSast");
            final int _cursorIndexOfPretvornik = CursorUtil.getColumnIndexOrThrow(_cursor, "pretvornik");
            final int _cursorIndexOfMasaPuneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPuneBoce");
            final int _cursorIndexOfMasaPrazneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPrazneBoce");
            final int _cursorIndexOfBrDecZaKolicinu = CursorUtil.getColumnIndexOrThrow(_cursor, "brDecZaKolicinu");
            final ArticleForScaleDb _result;
            // Only the first row is mapped. If several rows share the code, the others are
            // ignored, and with no ORDER BY their order is up to SQLite.
            if (_cursor.moveToFirst()) {
                final String _tmpSifArtNorm;
                _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
                final String _tmpSifArtSast;
                _tmpSifArtSast = _cursor.getString(_cursorIndexOfSifArtSast);
                final Double _tmpPretvornik;
                // isNull is checked first so a stored NULL becomes a null Double rather than
                // whatever getDouble yields for NULL. The same is done for every nullable column
                // below.
                if (_cursor.isNull(_cursorIndexOfPretvornik)) {
                    _tmpPretvornik = null;
                } else {
                    _tmpPretvornik = _cursor.getDouble(_cursorIndexOfPretvornik);
                }
                final Double _tmpMasaPuneBoce;
                if (_cursor.isNull(_cursorIndexOfMasaPuneBoce)) {
                    _tmpMasaPuneBoce = null;
                } else {
                    _tmpMasaPuneBoce = _cursor.getDouble(_cursorIndexOfMasaPuneBoce);
                }
                final Double _tmpMasaPrazneBoce;
                if (_cursor.isNull(_cursorIndexOfMasaPrazneBoce)) {
                    _tmpMasaPrazneBoce = null;
                } else {
                    _tmpMasaPrazneBoce = _cursor.getDouble(_cursorIndexOfMasaPrazneBoce);
                }
                final Integer _tmpBrDecZaKolicinu;
                if (_cursor.isNull(_cursorIndexOfBrDecZaKolicinu)) {
                    _tmpBrDecZaKolicinu = null;
                } else {
                    _tmpBrDecZaKolicinu = _cursor.getInt(_cursorIndexOfBrDecZaKolicinu);
                }
                // The constructor takes every column except id, so id is read afterwards and
                // applied with setId.
                _result = new ArticleForScaleDb(_tmpSifArtNorm,_tmpSifArtSast,_tmpPretvornik,_tmpMasaPuneBoce,_tmpMasaPrazneBoce,_tmpBrDecZaKolicinu);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
            } else {
                // No match gives null rather than an exception, so callers must check the result.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally runs on both the return path
            // and any exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArticleForScaleDb getArticleForScaleSast(final String identificationCode) {
        // This lookup is identical to getArticleForScaleNorm apart from the condition sifArtNorm =
        // sifArtSast, so it returns the row that pairs the code with itself.
        final String _sql = "SELECT * FROM articles_for_scale WHERE sifArtNorm = ? AND sifArtNorm = sifArtSast";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (identificationCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identificationCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
            final int _cursorIndexOfSifArtSast = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtSast");
            final int _cursorIndexOfPretvornik = CursorUtil.getColumnIndexOrThrow(_cursor, "pretvornik");
            final int _cursorIndexOfMasaPuneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPuneBoce");
            final int _cursorIndexOfMasaPrazneBoce = CursorUtil.getColumnIndexOrThrow(_cursor, "masaPrazneBoce");
            final int _cursorIndexOfBrDecZaKolicinu = CursorUtil.getColumnIndexOrThrow(_cursor, "brDecZaKolicinu");
            final ArticleForScaleDb _result;
            // As above, only the first matching row is turned into an entity, and an empty cursor
            // yields null.
            if (_cursor.moveToFirst()) {
                final String _tmpSifArtNorm;
                _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
                final String _tmpSifArtSast;
                _tmpSifArtSast = _cursor.getString(_cursorIndexOfSifArtSast);
                final Double _tmpPretvornik;
                if (_cursor.isNull(_cursorIndexOfPretvornik)) {
                    _tmpPretvornik = null;
                } else {
                    _tmpPretvornik = _cursor.getDouble(_cursorIndexOfPretvornik);
                }
                final Double _tmpMasaPuneBoce;
                if (_cursor.isNull(_cursorIndexOfMasaPuneBoce)) {
                    _tmpMasaPuneBoce = null;
                } else {
                    _tmpMasaPuneBoce = _cursor.getDouble(_cursorIndexOfMasaPuneBoce);
                }
                final Double _tmpMasaPrazneBoce;
                if (_cursor.isNull(_cursorIndexOfMasaPrazneBoce)) {
                    _tmpMasaPrazneBoce = null;
                } else {
                    _tmpMasaPrazneBoce = _cursor.getDouble(_cursorIndexOfMasaPrazneBoce);
                }
                final Integer _tmpBrDecZaKolicinu;
                if (_cursor.isNull(_cursorIndexOfBrDecZaKolicinu)) {
                    _tmpBrDecZaKolicinu = null;
                } else {
                    _tmpBrDecZaKolicinu = _cursor.getInt(_cursorIndexOfBrDecZaKolicinu);
                }
                // The id column is again left out of the constructor and set afterwards with
                // setId.
                _result = new ArticleForScaleDb(_tmpSifArtNorm,_tmpSifArtSast,_tmpPretvornik,_tmpMasaPuneBoce,_tmpMasaPrazneBoce,_tmpBrDecZaKolicinu);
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
            // The cursor and the pooled query are released whether mapping finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
