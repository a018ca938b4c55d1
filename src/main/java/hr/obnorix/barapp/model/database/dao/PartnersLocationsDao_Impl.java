/*
 * Runs the partners_locations queries against one RoomDatabase. Write methods acquire a shared
 * statement built in the constructor and bind each argument in turn, with null becoming SQL NULL.
 * They execute inside a transaction, and in a finally block they end the transaction and release
 * the statement. getAllForPartner binds one partner code into a pooled query, reads every matching
 * row through a cursor and rebuilds a PartnerLocationDb per row. Deletion by entity goes through
 * an adapter that matches rows on id only.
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

import hr.obnorix.barapp.model.database.entities.PartnerLocationDb;

import java.util.ArrayList;
import java.util.List;

public final class PartnersLocationsDao_Impl implements PartnersLocationsDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPartnerLocationDb;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForPartner;

  public PartnersLocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Only the id is bound, so the other fields of a passed entity play no part in which row is
    // deleted; a null id deletes nothing.
    this.__deletionAdapterOfPartnerLocationDb = new EntityDeletionOrUpdateAdapter<PartnerLocationDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `partners_locations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerLocationDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The thirteen placeholders follow the insert parameters one to one, after the leading null
    // that fills the id column.
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO partners_locations VALUES (null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners_locations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForPartner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partners_locations WHERE sifPartnera = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final PartnerLocationDb... partnerLocationDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Issues one DELETE per entity within the one transaction, so either all deletes commit or,
      // on an exception, none do.
      __deletionAdapterOfPartnerLocationDb.handleMultiple(partnerLocationDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String sifPartnera, final String sifLokacije, final String opis,
      final String vrstaLokacije, final String adresa, final Integer sifPoste,
      final String opisSifPoste, final String sifDrzave, final String opisSifDrzave,
      final String gln, final String eMail, final String telefon, final String odgovornaOsoba) {
    // The check runs before the statement is acquired, so a rejected call leaves no statement
    // unreleased.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    // _argIndex is set explicitly before each bind, so the binding order must stay in step with
    // the placeholder order in the insert query.
    int _argIndex = 1;
    if (sifPartnera == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifPartnera);
    }
    _argIndex = 2;
    if (sifLokacije == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifLokacije);
    }
    _argIndex = 3;
    if (opis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, opis);
    }
    _argIndex = 4;
    if (vrstaLokacije == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vrstaLokacije);
    }
    _argIndex = 5;
    if (adresa == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adresa);
    }
    _argIndex = 6;
    if (sifPoste == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // sifPoste is the only numeric argument. It is bound as a long, and a null Integer is stored
      // as NULL instead of being unboxed.
      _stmt.bindLong(_argIndex, sifPoste);
    }
    _argIndex = 7;
    if (opisSifPoste == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, opisSifPoste);
    }
    _argIndex = 8;
    if (sifDrzave == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifDrzave);
    }
    _argIndex = 9;
    if (opisSifDrzave == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, opisSifDrzave);
    }
    _argIndex = 10;
    if (gln == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gln);
    }
    // eMail goes into the eleventh column, which the read path looks up under the name email.
    _argIndex = 11;
    if (eMail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eMail);
    }
    _argIndex = 12;
    if (telefon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, telefon);
    }
    _argIndex = 13;
    if (odgovornaOsoba == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, odgovornaOsoba);
    }
    // If executeInsert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // row back.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs last and always, so the shared statement is returned even after a failed
      // insert.
      __preparedStmtOfInsert.release(_stmt);
    }
  }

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

  @Override
  public void deleteAllForPartner(final String sifPartnera) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForPartner.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and sifPartnera = NULL is never true, so nothing is deleted;
    // deleteAll is the way to clear every row.
    if (sifPartnera == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sifPartnera);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForPartner.release(_stmt);
    }
  }

  @Override
  public List<PartnerLocationDb> getAllForPartner(final String partnerCode) {
    final String _sql = "SELECT * FROM partners_locations WHERE sifPartnera = ?";
    // One argument slot is reserved for the partner code; the pooled query is released in the
    // finally block once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (partnerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, partnerCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column position is resolved by name once before the loop, and getColumnIndexOrThrow
      // fails fast if the table lacks any of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSifPartnera = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPartnera");
      final int _cursorIndexOfSifLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "sifLokacije");
      final int _cursorIndexOfOpis = CursorUtil.getColumnIndexOrThrow(_cursor, "opis");
      final int _cursorIndexOfVrstaLokacije = CursorUtil.getColumnIndexOrThrow(_cursor, "vrstaLokacije");
      final int _cursorIndexOfAdresa = CursorUtil.getColumnIndexOrThrow(_cursor, "adresa");
      final int _cursorIndexOfSifPoste = CursorUtil.getColumnIndexOrThrow(_cursor, "sifPoste");
      final int _cursorIndexOfOpisSifPoste = CursorUtil.getColumnIndexOrThrow(_cursor, "opisSifPoste");
      final int _cursorIndexOfSifDrzave = CursorUtil.getColumnIndexOrThrow(_cursor, "sifDrzave");
      final int _cursorIndexOfOpisSifDrzave = CursorUtil.getColumnIndexOrThrow(_cursor, "opisSifDrzave");
      final int _cursorIndexOfGln = CursorUtil.getColumnIndexOrThrow(_cursor, "gln");
      // The column is named email while the field and parameter are eMail, so the lookup must use
      // the column name.
      final int _cursorIndexOfEMail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
      final int _cursorIndexOfOdgovornaOsoba = CursorUtil.getColumnIndexOrThrow(_cursor, "odgovornaOsoba");
      // Presized to the row count; a null or unknown partner code gives an empty list, not null.
      final List<PartnerLocationDb> _result = new ArrayList<PartnerLocationDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartnerLocationDb _item;
        final String _tmpSifPartnera;
        _tmpSifPartnera = _cursor.getString(_cursorIndexOfSifPartnera);
        final String _tmpSifLokacije;
        _tmpSifLokacije = _cursor.getString(_cursorIndexOfSifLokacije);
        final String _tmpOpis;
        _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
        final String _tmpVrstaLokacije;
        _tmpVrstaLokacije = _cursor.getString(_cursorIndexOfVrstaLokacije);
        final String _tmpAdresa;
        _tmpAdresa = _cursor.getString(_cursorIndexOfAdresa);
        final Integer _tmpSifPoste;
        // getInt cannot signal NULL, so the column is checked first to keep a missing sifPoste as
        // null instead of 0.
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
        final String _tmpGln;
        _tmpGln = _cursor.getString(_cursorIndexOfGln);
        final String _tmpEMail;
        _tmpEMail = _cursor.getString(_cursorIndexOfEMail);
        final String _tmpTelefon;
        _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
        final String _tmpOdgovornaOsoba;
        _tmpOdgovornaOsoba = _cursor.getString(_cursorIndexOfOdgovornaOsoba);
        // Constructor arguments follow the same order as the insert parameters; id is not among
        // them and is set afterwards.
        _item = new PartnerLocationDb(_tmpSifPartnera,_tmpSifLokacije,_tmpOpis,_tmpVrstaLokacije,_tmpAdresa,_tmpSifPoste,_tmpOpisSifPoste,_tmpSifDrzave,_tmpOpisSifDrzave,_tmpGln,_tmpEMail,_tmpTelefon,_tmpOdgovornaOsoba);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // For example, a row with id 7 yields an item whose getId returns 7; a NULL id leaves it
        // null.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
