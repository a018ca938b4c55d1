/*
 * Implements PartnersDao on a RoomDatabase by binding Java values to SQLite statements and by
 * mapping cursor rows back to PartnerDb objects. The constructor builds one insertion adapter, one
 * deletion adapter and three reusable shared statements. Write methods use one of these: they bind
 * the arguments, run the statement inside a transaction and then end the transaction. Read methods
 * take a pooled RoomSQLiteQuery, run it, and release it together with the cursor. Every blocking
 * method first asserts that no suspending transaction is active, while getPartnerNameByCodeSingle
 * defers its query until the returned Maybe is subscribed.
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

import hr.obnorix.barapp.model.database.converters.DateTypeConverter;
import hr.obnorix.barapp.model.database.entities.PartnerDb;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnersDao_Impl implements PartnersDao {
  // All adapters, statements and queries in this class run through this one database.
  private final RoomDatabase __db;

  // Writes whole PartnerDb rows, covering all eighteen columns including id and the sync time.
  private final EntityInsertionAdapter __insertionAdapterOfPartnerDb;

  // Deletes rows by id. In this class it is used only for deletion.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPartnerDb;

  // The three shared statements are created once and reused. Each use pairs acquire with a release
  // in finally, so the statement is handed back even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePartnerEmail;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public PartnersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnerDb = new EntityInsertionAdapter<PartnerDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a key or unique clash fail the statement. Because insert wraps the
        // batch in a transaction, none of the rows from that call are kept.
        return "INSERT OR ABORT INTO `partners`(`id`,`sifPartnera`,`opis`,`vrstaPartnera`,`adresa`,`sifPoste`,`opisSifPoste`,`sifDrzave`,`opisSifDrzave`,`oib`,`gln`,`email`,`telefon`,`puniNaziv`,`odgovornaOsoba`,`obavezanCjenik`,`obaveznaLokacija`,`vrijemeZadnjeSink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSifPartnera() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSifPartnera());
        }
        if (value.getOpis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOpis());
        }
        if (value.getVrstaPartnera() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVrstaPartnera());
        }
        if (value.getAdresa() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdresa());
        }
        // sifPoste is an Integer and is bound as a 64-bit long.
        if (value.getSifPoste() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSifPoste());
        }
        if (value.getOpisSifPoste() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOpisSifPoste());
        }
        if (value.getSifDrzave() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSifDrzave());
        }
        if (value.getOpisSifDrzave() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpisSifDrzave());
        }
        if (value.getOib() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOib());
        }
        if (value.getGln() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGln());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getTelefon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTelefon());
        }
        if (value.getPuniNaziv() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPuniNaziv());
        }
        if (value.getOdgovornaOsoba() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOdgovornaOsoba());
        }
        if (value.getObavezanCjenik() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObavezanCjenik());
        }
        if (value.getObaveznaLokacija() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getObaveznaLokacija());
        }
        // DateTypeConverter turns the Date into a Long, and a null result is stored as NULL in
        // column 18.
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.getVrijemeZadnjeSink());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPartnerDb = new EntityDeletionOrUpdateAdapter<PartnerDb>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row, so the other fields of the passed entity play no part in the
        // delete.
        return "DELETE FROM `partners` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDb value) {
        // An entity without an id binds NULL, and id = NULL is never true in SQL, so nothing is
        // deleted for that entity.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePartnerEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is email first and partner code second, which is the reverse of
        // the method's parameter order.
        final String _query = "UPDATE partners SET email = ? WHERE sifPartnera = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // sifPartnera is the 16th and last placeholder, coming after the fifteen SET values.
        final String _query = "UPDATE partners SET opis = ?, vrstaPartnera = ?, adresa = ?, sifPoste = ?, opisSifPoste = ?, sifDrzave = ?, opisSifDrzave = ?, oib = ?, gln = ?, email = ?, telefon = ?, puniNaziv = ?, odgovornaOsoba = ?, obavezanCjenik = ?, obaveznaLokacija = ? WHERE sifPartnera = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PartnerDb... partner) {
    // Fails fast if called while a suspending transaction is active, before any work begins.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing. If one row throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnerDb.insert(partner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PartnerDb... partner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the affected rows, but that count
      // is discarded here.
      __deletionAdapterOfPartnerDb.handleMultiple(partner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The finally block ends the
    // transaction first and then releases the statement, so it is handed back even if the delete
    // throws.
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

  @Override
  public void updatePartnerEmail(final String partnerCode, final String eMail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePartnerEmail.acquire();
    // email binds to placeholder 1 and partnerCode to placeholder 2, matching the SQL. A null
    // partnerCode binds NULL, which matches no row.
    if (eMail == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, eMail);
    }
    if (partnerCode == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, partnerCode);
    }
    __db.beginTransaction();
    try {
      // If no partner has this code, zero rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePartnerEmail.release(_stmt);
    }
  }

  // Example: update("P1", "Name", null, ...) sets opis to Name and clears vrstaPartnera on every
  // row whose sifPartnera is P1.
  @Override
  public void update(final String sifPartnera, final String opis, final String vrstaPartnera,
      final String adresa, final Integer sifPoste, final String opisSifPoste,
      final String sifDrzave, final String opisSifDrzave, final String oib, final String gln,
      final String email, final String telefon, final String puniNaziv,
      final String odgovornaOsoba, final String obavezanCjenik, final String obaveznaLokacija) {
    __db.assertNotSuspendingTransaction();
    // Each argument is bound to a fixed slot from 1 to 16. Nullable arguments bind NULL, which
    // clears the column rather than keeping its old value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    if (opis == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, opis);
    }
    if (vrstaPartnera == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, vrstaPartnera);
    }
    if (adresa == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, adresa);
    }
    if (sifPoste == null) {
      _stmt.bindNull(4);
    } else {
      // The Integer is unboxed to long for binding, and a null value takes the bindNull branch
      // above instead.
      _stmt.bindLong(4, sifPoste);
    }
    if (opisSifPoste == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, opisSifPoste);
    }
    if (sifDrzave == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, sifDrzave);
    }
    if (opisSifDrzave == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, opisSifDrzave);
    }
    if (oib == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, oib);
    }
    if (gln == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, gln);
    }
    if (email == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, email);
    }
    if (telefon == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, telefon);
    }
    if (puniNaziv == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, puniNaziv);
    }
    if (odgovornaOsoba == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, odgovornaOsoba);
    }
    if (obavezanCjenik == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, obavezanCjenik);
    }
    if (obaveznaLokacija == null) {
      _stmt.bindNull(15);
    } else {
      _stmt.bindString(15, obaveznaLokacija);
    }
    // The code is bound last because the WHERE clause follows all fifteen SET assignments.
    if (sifPartnera == null) {
      _stmt.bindNull(16);
    } else {
      _stmt.bindString(16, sifPartnera);
    }
    __db.beginTransaction();
    try {
      // Every row that shares this sifPartnera is changed, and a code with no row changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<PartnerDb> getAll() {
    final String _sql = "SELECT * FROM partners";
    // The pooled query has zero arguments and is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfVrstaPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "vrstaPartnera");
      final int _cursorIndexOfAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "adresa");
      final int _cursorIndexOfSifPoste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPoste");
      final int _cursorIndexOfOpisSifPoste = CursorUtil.getColumnIndexOrThrow(_cursor, "opisSifPoste");
      final int _cursorIndexOfSifDrzave = CursorUtil.getColumnIndexOrThrow(_cursor, "sifDrzave");
      final int _cursorIndexOfOpisSifDrzave = CursorUtil.getColumnIndexOrThrow(_cursor, "opisSifDrzave");
      final int _cursorIndexOfOib = CursorUtil.getColumnIndexOrThrow(_cursor, "oib");
      final int _cursorIndexOfGln = CursorUtil.getColumnIndexOrThrow(_cursor, "gln");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
      final int _cursorIndexOfPuniNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "puniNaziv");
      final int _cursorIndexOfOdgovornaOsoba = CursorUtil.getColumnIndexOrThrow(_cursor, "odgovornaOsoba");
      final int _cursorIndexOfObavezanCjenik = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanCjenik");
      final int _cursorIndexOfObaveznaLokacija = CursorUtil.getColumnIndexOrThrow(_cursor, "obaveznaLokacija");
      final int _cursorIndexOfVrijemeZadnjeSink = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijemeZadnjeSink");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<PartnerDb> _result = new ArrayList<PartnerDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartnerDb _item;
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpVrstaPartnera;
        _tmpVrstaPartnera = _cursor.getString(_cursorIndexOfVrstaPartnera);
        final String _tmpAdresa;
        _tmpAdresa = _cursor.getString(_cursorIndexOfAdresa);
        final Integer _tmpSifPoste;
        // Integer columns need an explicit isNull check because getInt cannot return NULL. Strings
        // need no check because getString already gives null for NULL.
        if (_cursor.isNull(_cursorIndexOfSifPoste)) {
          _tmpSifPoste = null;
        } else {
          _tmpSifPoste = _cursor.getInt(_cursorIndexOfSifPoste);
        }
        final String _tmpOpisSifPoste;
        _tmpOpisSifPoste = _cursor.getString(_cursorIndexOfOpisSifPoste);
        final String _tmpSifDrzave;
        _tmpSifDrzave = _cursor.getString(_cursorIndexOfSifDrzave);
        final String _tmpOpisSifDrzave;
        _tmpOpisSifDrzave = _cursor.getString(_cursorIndexOfOpisSifDrzave);
        final String _tmpOib;
        _tmpOib = _cursor.getString(_cursorIndexOfOib);
        final String _tmpGln;
        _tmpGln = _cursor.getString(_cursorIndexOfGln);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpTelefon;
        _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
        final String _tmpPuniNaziv;
        _tmpPuniNaziv = _cursor.getString(_cursorIndexOfPuniNaziv);
        final String _tmpOdgovornaOsoba;
        _tmpOdgovornaOsoba = _cursor.getString(_cursorIndexOfOdgovornaOsoba);
        final String _tmpObavezanCjenik;
        _tmpObavezanCjenik = _cursor.getString(_cursorIndexOfObavezanCjenik);
        final String _tmpObaveznaLokacija;
        _tmpObaveznaLokacija = _cursor.getString(_cursorIndexOfObaveznaLokacija);
        final Date _tmpVrijemeZadnjeSink;
        final Long _tmp;
        // A NULL sync time is passed to DateTypeConverter.toDate as a null Long. Otherwise the
        // stored long is converted into the Date.
        if (_cursor.isNull(_cursorIndexOfVrijemeZadnjeSink)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVrijemeZadnjeSink);
        }
        _tmpVrijemeZadnjeSink = DateTypeConverter.toDate(_tmp);
        // The constructor takes every column except id, so id is set afterwards through setId.
        _item = new PartnerDb(_tmpSifPartnera,_tmpOpis,_tmpVrstaPartnera,_tmpAdresa,_tmpSifPoste,_tmpOpisSifPoste,_tmpSifDrzave,_tmpOpisSifDrzave,_tmpOib,_tmpGln,_tmpEmail,_tmpTelefon,_tmpPuniNaziv,_tmpOdgovornaOsoba,_tmpObavezanCjenik,_tmpObaveznaLokacija,_tmpVrijemeZadnjeSink);
        final Integer _tmpId;
        // id is read as an Integer and stays null when the column holds NULL.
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
      // The cursor is closed and the query returned to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSize() {
    // The cursor's first column holds the count.
    final String _sql = "SELECT COUNT(*) FROM partners";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always returns one row, so the 0 fallback only covers an empty
      // cursor.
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

  @Override
  public String getPartnerEmail(final String sifPartnera) {
    final String _sql = "SELECT email FROM partners WHERE sifPartnera = ?";
    // There is one argument slot. A null code binds NULL, which sifPartnera = NULL never matches,
    // so the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sifPartnera == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sifPartnera);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Returns the email from the first matching row. The result is null both when no partner
      // matches and when that email is NULL, and callers cannot tell these cases apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public PartnerDb getByCode(final String sifPartnera) {
    final String _sql = "SELECT * FROM partners WHERE sifPartnera = ?";
    // The lookup is bound the same way as in getPartnerEmail, but it selects every column so that
    // a full PartnerDb can be built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sifPartnera == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sifPartnera);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfVrstaPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "vrstaPartnera");
      final int _cursorIndexOfAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "adresa");
      final int _cursorIndexOfSifPoste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPoste");
      final int _cursorIndexOfOpisSifPoste = CursorUtil.getColumnIndexOrThrow(_cursor, "opisSifPoste");
      final int _cursorIndexOfSifDrzave = CursorUtil.getColumnIndexOrThrow(_cursor, "sifDrzave");
      final int _cursorIndexOfOpisSifDrzave = CursorUtil.getColumnIndexOrThrow(_cursor, "opisSifDrzave");
      final int _cursorIndexOfOib = CursorUtil.getColumnIndexOrThrow(_cursor, "oib");
      final int _cursorIndexOfGln = CursorUtil.getColumnIndexOrThrow(_cursor, "gln");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
      final int _cursorIndexOfPuniNaziv = CursorUtil.getColumnIndexOrThrow(_cursor, "puniNaziv");
      final int _cursorIndexOfOdgovornaOsoba = CursorUtil.getColumnIndexOrThrow(_cursor, "odgovornaOsoba");
      final int _cursorIndexOfObavezanCjenik = CursorUtil.getColumnIndexOrThrow(_cursor, "obavezanCjenik");
      final int _cursorIndexOfObaveznaLokacija = CursorUtil.getColumnIndexOrThrow(_cursor, "obaveznaLokacija");
      final int _cursorIndexOfVrijemeZadnjeSink = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijemeZadnjeSink");
      final PartnerDb _result;
      // Only the first matching row is mapped, so any further rows with the same code are ignored.
      // No match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpVrstaPartnera;
        _tmpVrstaPartnera = _cursor.getString(_cursorIndexOfVrstaPartnera);
        final String _tmpAdresa;
        _tmpAdresa = _cursor.getString(_cursorIndexOfAdresa);
        final Integer _tmpSifPoste;
        if (_cursor.isNull(_cursorIndexOfSifPoste)) {
          _tmpSifPoste = null;
        } else {
          _tmpSifPoste = _cursor.getInt(_cursorIndexOfSifPoste);
        }
        final String _tmpOpisSifPoste;
        _tmpOpisSifPoste = _cursor.getString(_cursorIndexOfOpisSifPoste);
        final String _tmpSifDrzave;
        _tmpSifDrzave = _cursor.getString(_cursorIndexOfSifDrzave);
        final String _tmpOpisSifDrzave;
        _tmpOpisSifDrzave = _cursor.getString(_cursorIndexOfOpisSifDrzave);
        final String _tmpOib;
        _tmpOib = _cursor.getString(_cursorIndexOfOib);
        final String _tmpGln;
        _tmpGln = _cursor.getString(_cursorIndexOfGln);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpTelefon;
        _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
        final String _tmpPuniNaziv;
        _tmpPuniNaziv = _cursor.getString(_cursorIndexOfPuniNaziv);
        final String _tmpOdgovornaOsoba;
        _tmpOdgovornaOsoba = _cursor.getString(_cursorIndexOfOdgovornaOsoba);
        final String _tmpObavezanCjenik;
        _tmpObavezanCjenik = _cursor.getString(_cursorIndexOfObavezanCjenik);
        final String _tmpObaveznaLokacija;
        _tmpObaveznaLokacija = _cursor.getString(_cursorIndexOfObaveznaLokacija);
        final Date _tmpVrijemeZadnjeSink;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVrijemeZadnjeSink)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVrijemeZadnjeSink);
        }
        _tmpVrijemeZadnjeSink = DateTypeConverter.toDate(_tmp);
        // Built the same way as in getAll: every column except id goes to the constructor, and id
        // is set afterwards.
        _result = new PartnerDb(_tmpSifPartnera,_tmpOpis,_tmpVrstaPartnera,_tmpAdresa,_tmpSifPoste,_tmpOpisSifPoste,_tmpSifDrzave,_tmpOpisSifDrzave,_tmpOib,_tmpGln,_tmpEmail,_tmpTelefon,_tmpPuniNaziv,_tmpOdgovornaOsoba,_tmpObavezanCjenik,_tmpObaveznaLokacija,_tmpVrijemeZadnjeSink);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<String> getPartnerNameByCodeSingle(final String sifPartnera) {
    final String _sql = "SELECT opis FROM partners WHERE sifPartnera = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sifPartnera == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sifPartnera);
    }
    // The argument is bound now, but the query only runs inside call(), once per subscription, on
    // whatever thread subscribes. In RxJava 2, a null result from the Callable makes the Maybe
    // complete empty instead of emitting. That happens when no row matches or when opis is NULL.
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        // Each subscription reruns the same bound statement, so the Maybe can be subscribed more
        // than once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired so that later
          // subscriptions can reuse it.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable object is finalized,
      // not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
