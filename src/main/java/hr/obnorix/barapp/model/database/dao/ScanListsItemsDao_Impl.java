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

import hr.obnorix.barapp.model.database.converters.DateTypeConverter;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of ScanListsItemsDao, backed by the scan_lists_items table. Quantities
 * in the list's own unit are in identKolicina; kolicina holds the quantity in the document item's
 * unit. Sort keys are 'code', 'rbr', 'name' and 'quantity', orders 'asc' and 'desc'.
 */
public final class ScanListsItemsDao_Impl implements ScanListsItemsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScanListItemDb> __insertionAdapterOfScanListItemDb;

  private final EntityDeletionOrUpdateAdapter<ScanListItemDb> __updateAdapterOfScanListItemDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByListId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  private final SharedSQLiteStatement __preparedStmtOfDecreaseRbrByRbr;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllScanListItemsWithoutTransportItemId;

  public ScanListsItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanListItemDb = new EntityInsertionAdapter<ScanListItemDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `scan_lists_items`(`id`,`idListe`,`kod`,`kolicina`,`osnovnaJMJ`,`rbr`,`tipUpisa`,`tipUpisaKolicine`,`identSifra`,`identKolicina`,`brojPaketa`,`lot`,`nazivArtikla`,`idStavke`,`datumProizvodnje`,`datumIsteka`,`komentar`,`user`,`vrijeme`,`obradjeno`,`kolicinaBruto`,`kolicinaTara`,`izvaganaMasa`,`sifArtNorm`,`cijena`,`vpCijena`,`mpCijena`,`nabCijenaStavkeDok`,`faktCijenaStavkeDok`,`transportItemId`,`transportItemLabel`,`isTransportItemPalletDelivery`,`transportItemEmptyMass`,`attribute01`,`attribute02`,`attribute03`,`attribute04`,`attribute05`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanListItemDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdListe() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdListe());
        }
        if (value.getKod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKod());
        }
        if (value.getKolicina() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getKolicina());
        }
        if (value.getOsnovnaJMJ() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOsnovnaJMJ());
        }
        if (value.getRbr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRbr());
        }
        if (value.getTipUpisa() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTipUpisa());
        }
        if (value.getTipUpisaKolicine() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTipUpisaKolicine());
        }
        if (value.getIdentSifra() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdentSifra());
        }
        if (value.getIdentKolicina() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getIdentKolicina());
        }
        if (value.getBrojPaketa() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getBrojPaketa());
        }
        if (value.getLot() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLot());
        }
        if (value.getNazivArtikla() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNazivArtikla());
        }
        if (value.getIdStavke() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIdStavke());
        }
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.getDatumProizvodnje());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getDatumIsteka());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getKomentar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKomentar());
        }
        if (value.getUser() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUser());
        }
        final Long _tmp_2;
        _tmp_2 = DateTypeConverter.toLong(value.getVrijeme());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        if (value.getObradjeno() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getObradjeno());
        }
        if (value.getKolicinaBruto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getKolicinaBruto());
        }
        if (value.getKolicinaTara() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getKolicinaTara());
        }
        if (value.getIzvaganaMasa() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getIzvaganaMasa());
        }
        if (value.getSifArtNorm() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSifArtNorm());
        }
        if (value.getCijena() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getCijena());
        }
        if (value.getVpCijena() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getVpCijena());
        }
        if (value.getMpCijena() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getMpCijena());
        }
        if (value.getNabCijenaStavkeDok() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getNabCijenaStavkeDok());
        }
        if (value.getFaktCijenaStavkeDok() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.getFaktCijenaStavkeDok());
        }
        if (value.getTransportItemId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTransportItemId());
        }
        if (value.getTransportItemLabel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTransportItemLabel());
        }
        if (value.getIsTransportItemPalletDelivery() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsTransportItemPalletDelivery());
        }
        if (value.getTransportItemEmptyMass() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getTransportItemEmptyMass());
        }
        if (value.getAttribute01() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAttribute01());
        }
        if (value.getAttribute02() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAttribute02());
        }
        if (value.getAttribute03() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAttribute03());
        }
        if (value.getAttribute04() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAttribute04());
        }
        if (value.getAttribute05() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAttribute05());
        }
      }
    };
    this.__updateAdapterOfScanListItemDb = new EntityDeletionOrUpdateAdapter<ScanListItemDb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `scan_lists_items` SET `id` = ?,`idListe` = ?,`kod` = ?,`kolicina` = ?,`osnovnaJMJ` = ?,`rbr` = ?,`tipUpisa` = ?,`tipUpisaKolicine` = ?,`identSifra` = ?,`identKolicina` = ?,`brojPaketa` = ?,`lot` = ?,`nazivArtikla` = ?,`idStavke` = ?,`datumProizvodnje` = ?,`datumIsteka` = ?,`komentar` = ?,`user` = ?,`vrijeme` = ?,`obradjeno` = ?,`kolicinaBruto` = ?,`kolicinaTara` = ?,`izvaganaMasa` = ?,`sifArtNorm` = ?,`cijena` = ?,`vpCijena` = ?,`mpCijena` = ?,`nabCijenaStavkeDok` = ?,`faktCijenaStavkeDok` = ?,`transportItemId` = ?,`transportItemLabel` = ?,`isTransportItemPalletDelivery` = ?,`transportItemEmptyMass` = ?,`attribute01` = ?,`attribute02` = ?,`attribute03` = ?,`attribute04` = ?,`attribute05` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanListItemDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdListe() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdListe());
        }
        if (value.getKod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKod());
        }
        if (value.getKolicina() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getKolicina());
        }
        if (value.getOsnovnaJMJ() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOsnovnaJMJ());
        }
        if (value.getRbr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRbr());
        }
        if (value.getTipUpisa() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTipUpisa());
        }
        if (value.getTipUpisaKolicine() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTipUpisaKolicine());
        }
        if (value.getIdentSifra() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdentSifra());
        }
        if (value.getIdentKolicina() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getIdentKolicina());
        }
        if (value.getBrojPaketa() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getBrojPaketa());
        }
        if (value.getLot() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLot());
        }
        if (value.getNazivArtikla() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNazivArtikla());
        }
        if (value.getIdStavke() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIdStavke());
        }
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.getDatumProizvodnje());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getDatumIsteka());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getKomentar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKomentar());
        }
        if (value.getUser() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUser());
        }
        final Long _tmp_2;
        _tmp_2 = DateTypeConverter.toLong(value.getVrijeme());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        if (value.getObradjeno() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getObradjeno());
        }
        if (value.getKolicinaBruto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getKolicinaBruto());
        }
        if (value.getKolicinaTara() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getKolicinaTara());
        }
        if (value.getIzvaganaMasa() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getIzvaganaMasa());
        }
        if (value.getSifArtNorm() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSifArtNorm());
        }
        if (value.getCijena() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getCijena());
        }
        if (value.getVpCijena() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getVpCijena());
        }
        if (value.getMpCijena() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getMpCijena());
        }
        if (value.getNabCijenaStavkeDok() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getNabCijenaStavkeDok());
        }
        if (value.getFaktCijenaStavkeDok() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.getFaktCijenaStavkeDok());
        }
        if (value.getTransportItemId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTransportItemId());
        }
        if (value.getTransportItemLabel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTransportItemLabel());
        }
        if (value.getIsTransportItemPalletDelivery() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsTransportItemPalletDelivery());
        }
        if (value.getTransportItemEmptyMass() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getTransportItemEmptyMass());
        }
        if (value.getAttribute01() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAttribute01());
        }
        if (value.getAttribute02() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAttribute02());
        }
        if (value.getAttribute03() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAttribute03());
        }
        if (value.getAttribute04() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAttribute04());
        }
        if (value.getAttribute05() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAttribute05());
        }
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_lists_items WHERE idListe = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_lists_items WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseRbrByRbr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists_items SET rbr = rbr - 1 WHERE idListe = ? AND rbr = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllScanListItemsWithoutTransportItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE scan_lists_items SET transportItemId = ?, transportItemLabel = ? WHERE idListe = ? AND transportItemId IS NULL";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScanListItemDb... scanListItemDbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScanListItemDb.insert(scanListItemDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ScanListItemDb scanListItemDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScanListItemDb.insertAndReturnId(scanListItemDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScanListItemDb scanListItemDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScanListItemDb.handle(scanListItemDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByListId(final int listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByListId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, listId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByListId.release(_stmt);
    }
  }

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
   * Callers pass the rbr to move down first and the list second.
   */
  @Override
  public void decreaseRbrByRbr(final int rbr, final int listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecreaseRbrByRbr.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, listId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rbr);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecreaseRbrByRbr.release(_stmt);
    }
  }

  @Override
  public void updateAllScanListItemsWithoutTransportItemId(final int listId, final Integer transportItemId, final String transportItemLabel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllScanListItemsWithoutTransportItemId.acquire();
    int _argIndex = 1;
    if (transportItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, transportItemId);
    }
    _argIndex = 2;
    if (transportItemLabel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transportItemLabel);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, listId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllScanListItemsWithoutTransportItemId.release(_stmt);
    }
  }

  @Override
  public Single<Integer> getCountByTransportItemIdSingle(final Integer transportItemId) {
    final String _sql = "SELECT COUNT(*) FROM scan_lists_items WHERE transportItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transportItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, transportItemId);
    }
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
   * Mass of the goods on the transport item: the measured mass of each scanning, or its net quantity
   * when no mass was measured.
   */
  @Override
  public Maybe<Double> getTransportItemScanningSumMaybe(final Integer transportItemId) {
    final String _sql = "SELECT SUM(IFNULL(izvaganaMasa, identKolicina)) FROM scan_lists_items WHERE transportItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transportItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, transportItemId);
    }
    return Maybe.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Double _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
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
   * Mass of a pallet delivery: the measured or gross masses, which include the pallet.
   */
  @Override
  public Maybe<Double> getTransportItemPalletDeliveryScanningSumMaybe(final Integer transportItemId) {
    final String _sql = "SELECT SUM(IFNULL(izvaganaMasa, kolicinaBruto)) FROM scan_lists_items WHERE transportItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transportItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, transportItemId);
    }
    return Maybe.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Double _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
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

  @Override
  public int getCountForList(final int listId) {
    final String _sql = "SELECT COUNT(*) FROM scan_lists_items WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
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

  @Override
  public Single<Integer> getCountForListSingle(final int listId) {
    final String _sql = "SELECT COUNT(*) FROM scan_lists_items WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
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
   * The first argument is the commission document's id; its scan list is found through
   * scan_lists.idDokumenta.
   * Counts the scannings not bound to a document item.
   */
  @Override
  public Integer getCountForListWithItem(final int documentId) {
    final String _sql = "SELECT COUNT(*) FROM scan_lists_items WHERE idListe IN (SELECT id FROM scan_lists WHERE idDokumenta = ?) AND idStavke IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The first argument is the commission document's id; its scan list is found through
   * scan_lists.idDokumenta.
   */
  @Override
  public Integer getCountForListWithItem(final int documentId, final int itemId) {
    final String _sql = "SELECT COUNT(*) FROM scan_lists_items WHERE idListe IN (SELECT id FROM scan_lists WHERE idDokumenta = ?) AND idStavke = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDistinctArticleCountForListItem(final int listId, final int documentItemId) {
    final String _sql = "SELECT COUNT(DISTINCT identSifra) FROM scan_lists_items WHERE idListe = ? AND idStavke = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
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

  @Override
  public Single<Integer> getDistinctArticleCountForListSingle(final int listId) {
    final String _sql = "SELECT COUNT(DISTINCT identSifra) FROM scan_lists_items WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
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

  @Override
  public int getUnboundedDistinctArticleCountForList(final int listId) {
    final String _sql = "SELECT COUNT(DISTINCT identSifra) FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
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
   * An empty list gives 0.
   */
  @Override
  public int getLastRbrForList(final int listId) {
    final String _sql = "SELECT MAX(rbr) FROM scan_lists_items WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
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
   * Same filters as getAllByListSortBy. An empty list totals 0.
   */
  @Override
  public Single<Double> getTotalQuantityForList(final int listId, final String nameFilter, final String codeFilter, final String otherFilter) {
    final String _sql = "SELECT IFNULL(SUM(identKolicina), 0) FROM scan_lists_items WHERE idListe = ? AND (nazivArtikla LIKE ('%'||?||'%') OR kod LIKE ('%'||?||'%') OR identSifra LIKE ('%'||?||'%'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (nameFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFilter);
    }
    _argIndex = 3;
    if (codeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeFilter);
    }
    _argIndex = 4;
    if (otherFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherFilter);
    }
    return Single.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Double _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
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

  @Override
  public Maybe<Double> getTotalQuantityForListAndCode(final int listId, final String identificationCode) {
    final String _sql = "SELECT SUM(identKolicina) FROM scan_lists_items WHERE idListe = ? AND identSifra = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    return Maybe.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Double _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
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

  @Override
  public List<ScanListItemDb> getAllByList(final int listId) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public Single<List<ScanListItemDb>> getAllByListSingle(final int listId) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    return Single.fromCallable(new Callable<List<ScanListItemDb>>() {
      @Override
      public List<ScanListItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
          final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
          final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
          final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
          final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
          final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
          final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
          final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
          final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
          final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
          final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
          final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
          final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
          final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
          final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
          final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
          final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
          final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
          final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
          final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanListItemDb _item;
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final String _tmpKod;
            _tmpKod = _cursor.getString(_cursorIndexOfKod);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final String _tmpTipUpisa;
            _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
            final String _tmpTipUpisaKolicine;
            _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final Double _tmpIdentKolicina;
            if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
              _tmpIdentKolicina = null;
            } else {
              _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
            }
            final Double _tmpBrojPaketa;
            if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
              _tmpBrojPaketa = null;
            } else {
              _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
            }
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpNazivArtikla;
            _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
            final Integer _tmpIdStavke;
            if (_cursor.isNull(_cursorIndexOfIdStavke)) {
              _tmpIdStavke = null;
            } else {
              _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
            }
            final Date _tmpDatumProizvodnje;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
            }
            _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
            final Date _tmpDatumIsteka;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
            }
            _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
            final String _tmpObradjeno;
            _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
            final Double _tmpKolicinaBruto;
            if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
              _tmpKolicinaBruto = null;
            } else {
              _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
            }
            final Double _tmpKolicinaTara;
            if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
              _tmpKolicinaTara = null;
            } else {
              _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
            }
            final Double _tmpIzvaganaMasa;
            if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
              _tmpIzvaganaMasa = null;
            } else {
              _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
            }
            final String _tmpSifArtNorm;
            _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
            final Double _tmpCijena;
            if (_cursor.isNull(_cursorIndexOfCijena)) {
              _tmpCijena = null;
            } else {
              _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
            }
            final Double _tmpVpCijena;
            if (_cursor.isNull(_cursorIndexOfVpCijena)) {
              _tmpVpCijena = null;
            } else {
              _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
            }
            final Double _tmpMpCijena;
            if (_cursor.isNull(_cursorIndexOfMpCijena)) {
              _tmpMpCijena = null;
            } else {
              _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
            }
            final Double _tmpNabCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
              _tmpNabCijenaStavkeDok = null;
            } else {
              _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
            }
            final Double _tmpFaktCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
              _tmpFaktCijenaStavkeDok = null;
            } else {
              _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
            }
            final Integer _tmpTransportItemId;
            if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
              _tmpTransportItemId = null;
            } else {
              _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
            }
            final String _tmpTransportItemLabel;
            _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
            final String _tmpIsTransportItemPalletDelivery;
            _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
            final Double _tmpTransportItemEmptyMass;
            if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
              _tmpTransportItemEmptyMass = null;
            } else {
              _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
            }
            final String _tmpAttribute01;
            _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
            final String _tmpAttribute02;
            _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
            final String _tmpAttribute03;
            _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
            final String _tmpAttribute04;
            _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
            final String _tmpAttribute05;
            _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
            _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ScanListItemDb> getByListAndIdentificationCode(final int listId, final String identificationCode) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND identSifra = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public List<ScanListItemDb> getByListAndItemId(final int listId, final int itemId) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public List<ScanListItemDb> getByListAndLocalItemId(final int listId, final int localItemId) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public Single<ScanListItemDb> getByListAndRbr(final int listId, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND rbr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rbr);
    return Single.fromCallable(new Callable<ScanListItemDb>() {
      @Override
      public ScanListItemDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
          final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
          final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
          final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
          final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
          final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
          final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
          final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
          final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
          final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
          final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
          final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
          final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
          final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
          final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
          final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
          final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
          final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
          final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
          final ScanListItemDb _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final String _tmpKod;
            _tmpKod = _cursor.getString(_cursorIndexOfKod);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final String _tmpTipUpisa;
            _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
            final String _tmpTipUpisaKolicine;
            _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final Double _tmpIdentKolicina;
            if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
              _tmpIdentKolicina = null;
            } else {
              _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
            }
            final Double _tmpBrojPaketa;
            if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
              _tmpBrojPaketa = null;
            } else {
              _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
            }
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpNazivArtikla;
            _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
            final Integer _tmpIdStavke;
            if (_cursor.isNull(_cursorIndexOfIdStavke)) {
              _tmpIdStavke = null;
            } else {
              _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
            }
            final Date _tmpDatumProizvodnje;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
            }
            _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
            final Date _tmpDatumIsteka;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
            }
            _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
            final String _tmpObradjeno;
            _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
            final Double _tmpKolicinaBruto;
            if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
              _tmpKolicinaBruto = null;
            } else {
              _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
            }
            final Double _tmpKolicinaTara;
            if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
              _tmpKolicinaTara = null;
            } else {
              _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
            }
            final Double _tmpIzvaganaMasa;
            if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
              _tmpIzvaganaMasa = null;
            } else {
              _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
            }
            final String _tmpSifArtNorm;
            _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
            final Double _tmpCijena;
            if (_cursor.isNull(_cursorIndexOfCijena)) {
              _tmpCijena = null;
            } else {
              _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
            }
            final Double _tmpVpCijena;
            if (_cursor.isNull(_cursorIndexOfVpCijena)) {
              _tmpVpCijena = null;
            } else {
              _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
            }
            final Double _tmpMpCijena;
            if (_cursor.isNull(_cursorIndexOfMpCijena)) {
              _tmpMpCijena = null;
            } else {
              _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
            }
            final Double _tmpNabCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
              _tmpNabCijenaStavkeDok = null;
            } else {
              _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
            }
            final Double _tmpFaktCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
              _tmpFaktCijenaStavkeDok = null;
            } else {
              _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
            }
            final Integer _tmpTransportItemId;
            if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
              _tmpTransportItemId = null;
            } else {
              _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
            }
            final String _tmpTransportItemLabel;
            _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
            final String _tmpIsTransportItemPalletDelivery;
            _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
            final Double _tmpTransportItemEmptyMass;
            if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
              _tmpTransportItemEmptyMass = null;
            } else {
              _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
            }
            final String _tmpAttribute01;
            _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
            final String _tmpAttribute02;
            _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
            final String _tmpAttribute03;
            _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
            final String _tmpAttribute04;
            _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
            final String _tmpAttribute05;
            _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
            _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public List<Double> getQuantitiesForCodeAndDocumentItemInList(final int listId, final int documentItemId, final String identificationCode) {
    final String _sql = "SELECT identKolicina FROM scan_lists_items WHERE idListe = ? AND idStavke = ? AND identSifra = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    _argIndex = 3;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Double _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getDouble(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getTotalQuantityForCodeAndDocumentItemInList(final int listId, final int documentItemId, final String identificationCode) {
    final String _sql = "SELECT SUM(identKolicina) FROM scan_lists_items WHERE idListe = ? AND idStavke = ? AND identSifra = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    _argIndex = 3;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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

  @Override
  public List<Double> getQuantitiesForCodeAndNullDocumentItemInList(final int listId, final String identificationCode) {
    final String _sql = "SELECT identKolicina FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL AND identSifra = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Double _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getDouble(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getTotalQuantityForCodeAndNullDocumentItemInList(final int listId, final String identificationCode) {
    final String _sql = "SELECT SUM(identKolicina) FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL AND identSifra = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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
   * Sums kolicina, the quantity in the document item's unit.
   */
  @Override
  public Double getTotalQuantityForDocumentItemInList(final int listId, final int documentItemId) {
    final String _sql = "SELECT SUM(kolicina) FROM scan_lists_items WHERE idListe = ? AND idStavke = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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

  @Override
  public Double getTotalQuantityForNullDocumentItemInList(final int listId) {
    final String _sql = "SELECT SUM(kolicina) FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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
   * The first argument is the commission document's id; its scan list is found through
   * scan_lists.idDokumenta.
   */
  @Override
  public Double getScannedQuantityForItem(final int documentId, final int documentItemId, final String identificationCode) {
    final String _sql = "SELECT SUM(kolicina) FROM scan_lists_items WHERE idListe IN (SELECT id FROM scan_lists WHERE idDokumenta = ?) AND idStavke = ? AND identSifra = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    _argIndex = 3;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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

  @Override
  public List<ScanListItemDb> getItemsForDocumentItemId(final int listId, final int documentItemId, final String sortBy, final String sortOrder) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke = ? ORDER BY CASE WHEN ? = 'code' AND ? = 'asc' THEN kod END ASC,CASE WHEN ? = 'code' AND ? = 'desc' THEN kod END DESC,CASE WHEN ? = 'rbr' AND ? = 'asc' THEN rbr END ASC,CASE WHEN ? = 'rbr' AND ? = 'desc' THEN rbr END DESC,CASE WHEN ? = 'name' AND ? = 'asc' THEN nazivArtikla END COLLATE LOCALIZED ASC,CASE WHEN ? = 'name' AND ? = 'desc' THEN nazivArtikla END COLLATE LOCALIZED DESC,CASE WHEN ? = 'quantity' AND ? = 'asc' THEN identKolicina END ASC,CASE WHEN ? = 'quantity' AND ? = 'desc' THEN identKolicina END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 18);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    _argIndex = 3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 4;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 6;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 7;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 8;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 9;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 10;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 11;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 12;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 13;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 14;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 15;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 16;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 17;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 18;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public List<ScanListItemDb> getItemsForDocumentItemIdNull(final int listId, final String sortBy, final String sortOrder) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL ORDER BY CASE WHEN ? = 'code' AND ? = 'asc' THEN kod END ASC,CASE WHEN ? = 'code' AND ? = 'desc' THEN kod END DESC,CASE WHEN ? = 'rbr' AND ? = 'asc' THEN rbr END ASC,CASE WHEN ? = 'rbr' AND ? = 'desc' THEN rbr END DESC,CASE WHEN ? = 'name' AND ? = 'asc' THEN nazivArtikla END COLLATE LOCALIZED ASC,CASE WHEN ? = 'name' AND ? = 'desc' THEN nazivArtikla END COLLATE LOCALIZED DESC,CASE WHEN ? = 'quantity' AND ? = 'asc' THEN identKolicina END ASC,CASE WHEN ? = 'quantity' AND ? = 'desc' THEN identKolicina END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 17);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 3;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 12;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 13;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 14;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 15;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 16;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 17;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public Maybe<List<Double>> getQuantitiesForListAndCodeInString(final int listId, final String identificationCode) {
    final String _sql = "SELECT identKolicina FROM scan_lists_items WHERE idListe = ? AND identSifra = ? ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    return Maybe.fromCallable(new Callable<List<Double>>() {
      @Override
      public List<Double> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Double _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getDouble(0);
            }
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
   * rbr is the scanning being edited; it is never returned as its own duplicate.
   */
  @Override
  public Maybe<ScanListItemDb> getSameArticleWithSameLotInList(final int listId, final String identificationCode, final String lot, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND identSifra = ? AND lot = ? AND rbr <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    _argIndex = 3;
    if (lot == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lot);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, rbr);
    return Maybe.fromCallable(new Callable<ScanListItemDb>() {
      @Override
      public ScanListItemDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
          final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
          final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
          final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
          final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
          final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
          final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
          final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
          final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
          final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
          final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
          final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
          final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
          final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
          final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
          final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
          final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
          final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
          final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
          final ScanListItemDb _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final String _tmpKod;
            _tmpKod = _cursor.getString(_cursorIndexOfKod);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final String _tmpTipUpisa;
            _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
            final String _tmpTipUpisaKolicine;
            _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final Double _tmpIdentKolicina;
            if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
              _tmpIdentKolicina = null;
            } else {
              _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
            }
            final Double _tmpBrojPaketa;
            if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
              _tmpBrojPaketa = null;
            } else {
              _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
            }
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpNazivArtikla;
            _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
            final Integer _tmpIdStavke;
            if (_cursor.isNull(_cursorIndexOfIdStavke)) {
              _tmpIdStavke = null;
            } else {
              _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
            }
            final Date _tmpDatumProizvodnje;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
            }
            _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
            final Date _tmpDatumIsteka;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
            }
            _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
            final String _tmpObradjeno;
            _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
            final Double _tmpKolicinaBruto;
            if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
              _tmpKolicinaBruto = null;
            } else {
              _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
            }
            final Double _tmpKolicinaTara;
            if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
              _tmpKolicinaTara = null;
            } else {
              _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
            }
            final Double _tmpIzvaganaMasa;
            if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
              _tmpIzvaganaMasa = null;
            } else {
              _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
            }
            final String _tmpSifArtNorm;
            _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
            final Double _tmpCijena;
            if (_cursor.isNull(_cursorIndexOfCijena)) {
              _tmpCijena = null;
            } else {
              _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
            }
            final Double _tmpVpCijena;
            if (_cursor.isNull(_cursorIndexOfVpCijena)) {
              _tmpVpCijena = null;
            } else {
              _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
            }
            final Double _tmpMpCijena;
            if (_cursor.isNull(_cursorIndexOfMpCijena)) {
              _tmpMpCijena = null;
            } else {
              _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
            }
            final Double _tmpNabCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
              _tmpNabCijenaStavkeDok = null;
            } else {
              _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
            }
            final Double _tmpFaktCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
              _tmpFaktCijenaStavkeDok = null;
            } else {
              _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
            }
            final Integer _tmpTransportItemId;
            if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
              _tmpTransportItemId = null;
            } else {
              _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
            }
            final String _tmpTransportItemLabel;
            _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
            final String _tmpIsTransportItemPalletDelivery;
            _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
            final Double _tmpTransportItemEmptyMass;
            if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
              _tmpTransportItemEmptyMass = null;
            } else {
              _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
            }
            final String _tmpAttribute01;
            _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
            final String _tmpAttribute02;
            _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
            final String _tmpAttribute03;
            _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
            final String _tmpAttribute04;
            _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
            final String _tmpAttribute05;
            _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
            _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ScanListItemDb> getSameArticleWithEmptyLotInList(final int listId, final String identificationCode, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND identSifra = ? AND (lot IS NULL OR lot = '') AND rbr <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, rbr);
    return Maybe.fromCallable(new Callable<ScanListItemDb>() {
      @Override
      public ScanListItemDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
          final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
          final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
          final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
          final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
          final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
          final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
          final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
          final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
          final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
          final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
          final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
          final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
          final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
          final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
          final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
          final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
          final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
          final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
          final ScanListItemDb _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final String _tmpKod;
            _tmpKod = _cursor.getString(_cursorIndexOfKod);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final String _tmpTipUpisa;
            _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
            final String _tmpTipUpisaKolicine;
            _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final Double _tmpIdentKolicina;
            if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
              _tmpIdentKolicina = null;
            } else {
              _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
            }
            final Double _tmpBrojPaketa;
            if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
              _tmpBrojPaketa = null;
            } else {
              _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
            }
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpNazivArtikla;
            _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
            final Integer _tmpIdStavke;
            if (_cursor.isNull(_cursorIndexOfIdStavke)) {
              _tmpIdStavke = null;
            } else {
              _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
            }
            final Date _tmpDatumProizvodnje;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
            }
            _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
            final Date _tmpDatumIsteka;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
            }
            _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
            final String _tmpObradjeno;
            _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
            final Double _tmpKolicinaBruto;
            if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
              _tmpKolicinaBruto = null;
            } else {
              _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
            }
            final Double _tmpKolicinaTara;
            if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
              _tmpKolicinaTara = null;
            } else {
              _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
            }
            final Double _tmpIzvaganaMasa;
            if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
              _tmpIzvaganaMasa = null;
            } else {
              _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
            }
            final String _tmpSifArtNorm;
            _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
            final Double _tmpCijena;
            if (_cursor.isNull(_cursorIndexOfCijena)) {
              _tmpCijena = null;
            } else {
              _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
            }
            final Double _tmpVpCijena;
            if (_cursor.isNull(_cursorIndexOfVpCijena)) {
              _tmpVpCijena = null;
            } else {
              _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
            }
            final Double _tmpMpCijena;
            if (_cursor.isNull(_cursorIndexOfMpCijena)) {
              _tmpMpCijena = null;
            } else {
              _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
            }
            final Double _tmpNabCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
              _tmpNabCijenaStavkeDok = null;
            } else {
              _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
            }
            final Double _tmpFaktCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
              _tmpFaktCijenaStavkeDok = null;
            } else {
              _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
            }
            final Integer _tmpTransportItemId;
            if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
              _tmpTransportItemId = null;
            } else {
              _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
            }
            final String _tmpTransportItemLabel;
            _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
            final String _tmpIsTransportItemPalletDelivery;
            _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
            final Double _tmpTransportItemEmptyMass;
            if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
              _tmpTransportItemEmptyMass = null;
            } else {
              _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
            }
            final String _tmpAttribute01;
            _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
            final String _tmpAttribute02;
            _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
            final String _tmpAttribute03;
            _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
            final String _tmpAttribute04;
            _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
            final String _tmpAttribute05;
            _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
            _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ScanListItemDb getSameCommissionScanningInList(final int listId, final int documentItemId, final String identificationCode, final String lot, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke = ? AND identSifra = ? AND lot = ? AND rbr <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    _argIndex = 3;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    _argIndex = 4;
    if (lot == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lot);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, rbr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final ScanListItemDb _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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
  public ScanListItemDb getSameCommissionScanningInList(final int listId, final int documentItemId, final String identificationCode, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke = ? AND identSifra = ? AND (lot IS NULL OR lot = '') AND rbr <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentItemId);
    _argIndex = 3;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, rbr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final ScanListItemDb _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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
  public ScanListItemDb getSameCommissionScanningInList(final int listId, final String identificationCode, final String lot, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL AND identSifra = ? AND lot = ? AND rbr <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    _argIndex = 3;
    if (lot == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lot);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, rbr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final ScanListItemDb _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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
  public ScanListItemDb getSameCommissionScanningInList(final int listId, final String identificationCode, final int rbr) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND idStavke IS NULL AND identSifra = ? AND (lot IS NULL OR lot = '') AND rbr <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (identificationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identificationCode);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, rbr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final ScanListItemDb _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _result = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  /**
   * Scannings of the list that are not on any transport item.
   */
  @Override
  public List<ScanListItemDb> getScanListItemsThatDontBelongToTransportItemById(final int listId) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND transportItemId IS NULL ORDER BY rbr ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

  @Override
  public List<ScanListItemDb> getScanListItemsForDocumentSortedBy(final int listId, final String sortBy, final String sortOrder) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? ORDER BY CASE WHEN ? = 'code' AND ? = 'asc' THEN kod END ASC,CASE WHEN ? = 'code' AND ? = 'desc' THEN kod END DESC,CASE WHEN ? = 'rbr' AND ? = 'asc' THEN rbr END ASC,CASE WHEN ? = 'rbr' AND ? = 'desc' THEN rbr END DESC,CASE WHEN ? = 'name' AND ? = 'asc' THEN nazivArtikla END COLLATE LOCALIZED ASC,CASE WHEN ? = 'name' AND ? = 'desc' THEN nazivArtikla END COLLATE LOCALIZED DESC,CASE WHEN ? = 'quantity' AND ? = 'asc' THEN identKolicina END ASC,CASE WHEN ? = 'quantity' AND ? = 'desc' THEN identKolicina END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 17);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 3;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 12;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 13;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 14;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 15;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 16;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 17;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
      final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
      final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
      final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
      final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
      final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
      final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
      final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
      final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
      final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
      final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
      final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
      final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
      final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
      final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
      final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
      final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
      final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
      final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
      final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
      final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
      final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
      final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
      final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
      final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
      final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
      final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
      final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
      final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
      final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
      final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
      final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
      final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
      final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
      final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanListItemDb _item;
        final Integer _tmpIdListe;
        if (_cursor.isNull(_cursorIndexOfIdListe)) {
          _tmpIdListe = null;
        } else {
          _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
        }
        final String _tmpKod;
        _tmpKod = _cursor.getString(_cursorIndexOfKod);
        final Double _tmpKolicina;
        if (_cursor.isNull(_cursorIndexOfKolicina)) {
          _tmpKolicina = null;
        } else {
          _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
        }
        final String _tmpOsnovnaJMJ;
        _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
        final Integer _tmpRbr;
        if (_cursor.isNull(_cursorIndexOfRbr)) {
          _tmpRbr = null;
        } else {
          _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
        }
        final String _tmpTipUpisa;
        _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
        final String _tmpTipUpisaKolicine;
        _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
        final String _tmpIdentSifra;
        _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
        final Double _tmpIdentKolicina;
        if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
          _tmpIdentKolicina = null;
        } else {
          _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
        }
        final Double _tmpBrojPaketa;
        if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
          _tmpBrojPaketa = null;
        } else {
          _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
        }
        final String _tmpLot;
        _tmpLot = _cursor.getString(_cursorIndexOfLot);
        final String _tmpNazivArtikla;
        _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
        final Integer _tmpIdStavke;
        if (_cursor.isNull(_cursorIndexOfIdStavke)) {
          _tmpIdStavke = null;
        } else {
          _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
        }
        final Date _tmpDatumProizvodnje;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
        }
        _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
        final Date _tmpDatumIsteka;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
        }
        _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
        final String _tmpKomentar;
        _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final Date _tmpVrijeme;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVrijeme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
        }
        _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
        final String _tmpObradjeno;
        _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
        final Double _tmpKolicinaBruto;
        if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
          _tmpKolicinaBruto = null;
        } else {
          _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
        }
        final Double _tmpKolicinaTara;
        if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
          _tmpKolicinaTara = null;
        } else {
          _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
        }
        final Double _tmpIzvaganaMasa;
        if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
          _tmpIzvaganaMasa = null;
        } else {
          _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
        }
        final String _tmpSifArtNorm;
        _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
        final Double _tmpCijena;
        if (_cursor.isNull(_cursorIndexOfCijena)) {
          _tmpCijena = null;
        } else {
          _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
        }
        final Double _tmpVpCijena;
        if (_cursor.isNull(_cursorIndexOfVpCijena)) {
          _tmpVpCijena = null;
        } else {
          _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
        }
        final Double _tmpMpCijena;
        if (_cursor.isNull(_cursorIndexOfMpCijena)) {
          _tmpMpCijena = null;
        } else {
          _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
        }
        final Double _tmpNabCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
          _tmpNabCijenaStavkeDok = null;
        } else {
          _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
        }
        final Double _tmpFaktCijenaStavkeDok;
        if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
          _tmpFaktCijenaStavkeDok = null;
        } else {
          _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
        }
        final Integer _tmpTransportItemId;
        if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
          _tmpTransportItemId = null;
        } else {
          _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
        }
        final String _tmpTransportItemLabel;
        _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
        final String _tmpIsTransportItemPalletDelivery;
        _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
        final Double _tmpTransportItemEmptyMass;
        if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
          _tmpTransportItemEmptyMass = null;
        } else {
          _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
        }
        final String _tmpAttribute01;
        _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
        final String _tmpAttribute02;
        _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
        final String _tmpAttribute03;
        _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
        final String _tmpAttribute04;
        _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
        final String _tmpAttribute05;
        _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
        _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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
   * A row matches when its name contains nameFilter, its code contains codeFilter or its ident
   * contains otherFilter. A null filter matches nothing, an empty one matches every row.
   */
  @Override
  public Single<List<ScanListItemDb>> getAllByListSortBy(final int listId, final String nameFilter, final String codeFilter, final String otherFilter, final String sortBy, final String sortOrder) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND (nazivArtikla LIKE ('%'||?||'%') OR kod LIKE ('%'||?||'%') OR identSifra LIKE ('%'||?||'%')) ORDER BY CASE WHEN ? = 'code' AND ? = 'asc' THEN kod END ASC,CASE WHEN ? = 'code' AND ? = 'desc' THEN kod END DESC,CASE WHEN ? = 'rbr' AND ? = 'asc' THEN rbr END ASC,CASE WHEN ? = 'rbr' AND ? = 'desc' THEN rbr END DESC,CASE WHEN ? = 'name' AND ? = 'asc' THEN nazivArtikla END COLLATE LOCALIZED ASC,CASE WHEN ? = 'name' AND ? = 'desc' THEN nazivArtikla END COLLATE LOCALIZED DESC,CASE WHEN ? = 'quantity' AND ? = 'asc' THEN identKolicina END ASC,CASE WHEN ? = 'quantity' AND ? = 'desc' THEN identKolicina END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 20);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (nameFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFilter);
    }
    _argIndex = 3;
    if (codeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeFilter);
    }
    _argIndex = 4;
    if (otherFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherFilter);
    }
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 6;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 7;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 8;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 9;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 10;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 11;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 12;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 13;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 14;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 15;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 16;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 17;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 18;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 19;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 20;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    return Single.fromCallable(new Callable<List<ScanListItemDb>>() {
      @Override
      public List<ScanListItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
          final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
          final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
          final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
          final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
          final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
          final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
          final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
          final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
          final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
          final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
          final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
          final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
          final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
          final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
          final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
          final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
          final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
          final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
          final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanListItemDb _item;
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final String _tmpKod;
            _tmpKod = _cursor.getString(_cursorIndexOfKod);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final String _tmpTipUpisa;
            _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
            final String _tmpTipUpisaKolicine;
            _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final Double _tmpIdentKolicina;
            if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
              _tmpIdentKolicina = null;
            } else {
              _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
            }
            final Double _tmpBrojPaketa;
            if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
              _tmpBrojPaketa = null;
            } else {
              _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
            }
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpNazivArtikla;
            _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
            final Integer _tmpIdStavke;
            if (_cursor.isNull(_cursorIndexOfIdStavke)) {
              _tmpIdStavke = null;
            } else {
              _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
            }
            final Date _tmpDatumProizvodnje;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
            }
            _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
            final Date _tmpDatumIsteka;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
            }
            _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
            final String _tmpObradjeno;
            _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
            final Double _tmpKolicinaBruto;
            if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
              _tmpKolicinaBruto = null;
            } else {
              _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
            }
            final Double _tmpKolicinaTara;
            if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
              _tmpKolicinaTara = null;
            } else {
              _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
            }
            final Double _tmpIzvaganaMasa;
            if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
              _tmpIzvaganaMasa = null;
            } else {
              _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
            }
            final String _tmpSifArtNorm;
            _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
            final Double _tmpCijena;
            if (_cursor.isNull(_cursorIndexOfCijena)) {
              _tmpCijena = null;
            } else {
              _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
            }
            final Double _tmpVpCijena;
            if (_cursor.isNull(_cursorIndexOfVpCijena)) {
              _tmpVpCijena = null;
            } else {
              _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
            }
            final Double _tmpMpCijena;
            if (_cursor.isNull(_cursorIndexOfMpCijena)) {
              _tmpMpCijena = null;
            } else {
              _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
            }
            final Double _tmpNabCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
              _tmpNabCijenaStavkeDok = null;
            } else {
              _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
            }
            final Double _tmpFaktCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
              _tmpFaktCijenaStavkeDok = null;
            } else {
              _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
            }
            final Integer _tmpTransportItemId;
            if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
              _tmpTransportItemId = null;
            } else {
              _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
            }
            final String _tmpTransportItemLabel;
            _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
            final String _tmpIsTransportItemPalletDelivery;
            _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
            final Double _tmpTransportItemEmptyMass;
            if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
              _tmpTransportItemEmptyMass = null;
            } else {
              _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
            }
            final String _tmpAttribute01;
            _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
            final String _tmpAttribute02;
            _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
            final String _tmpAttribute03;
            _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
            final String _tmpAttribute04;
            _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
            final String _tmpAttribute05;
            _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
            _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Scannings whose code matched no article are stored without identSifra.
   */
  @Override
  public Single<List<ScanListItemDb>> getWithArticleNotFoundByListSortBy(final int listId, final String sortBy, final String sortOrder) {
    final String _sql = "SELECT * FROM scan_lists_items WHERE idListe = ? AND identSifra IS NULL ORDER BY CASE WHEN ? = 'code' AND ? = 'asc' THEN kod END ASC,CASE WHEN ? = 'code' AND ? = 'desc' THEN kod END DESC,CASE WHEN ? = 'rbr' AND ? = 'asc' THEN rbr END ASC,CASE WHEN ? = 'rbr' AND ? = 'desc' THEN rbr END DESC,CASE WHEN ? = 'name' AND ? = 'asc' THEN nazivArtikla END COLLATE LOCALIZED ASC,CASE WHEN ? = 'name' AND ? = 'desc' THEN nazivArtikla END COLLATE LOCALIZED DESC,CASE WHEN ? = 'quantity' AND ? = 'asc' THEN identKolicina END ASC,CASE WHEN ? = 'quantity' AND ? = 'desc' THEN identKolicina END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 17);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 3;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 6;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 7;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 8;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 10;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 11;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 12;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 13;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 14;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 15;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 16;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 17;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    return Single.fromCallable(new Callable<List<ScanListItemDb>>() {
      @Override
      public List<ScanListItemDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfKod = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOfKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicina");
          final int _cursorIndexOfOsnovnaJMJ = CursorUtil.getColumnIndexOrThrow(_cursor, "osnovnaJMJ");
          final int _cursorIndexOfRbr = CursorUtil.getColumnIndexOrThrow(_cursor, "rbr");
          final int _cursorIndexOfTipUpisa = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisa");
          final int _cursorIndexOfTipUpisaKolicine = CursorUtil.getColumnIndexOrThrow(_cursor, "tipUpisaKolicine");
          final int _cursorIndexOfIdentSifra = CursorUtil.getColumnIndexOrThrow(_cursor, "identSifra");
          final int _cursorIndexOfIdentKolicina = CursorUtil.getColumnIndexOrThrow(_cursor, "identKolicina");
          final int _cursorIndexOfBrojPaketa = CursorUtil.getColumnIndexOrThrow(_cursor, "brojPaketa");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfNazivArtikla = CursorUtil.getColumnIndexOrThrow(_cursor, "nazivArtikla");
          final int _cursorIndexOfIdStavke = CursorUtil.getColumnIndexOrThrow(_cursor, "idStavke");
          final int _cursorIndexOfDatumProizvodnje = CursorUtil.getColumnIndexOrThrow(_cursor, "datumProizvodnje");
          final int _cursorIndexOfDatumIsteka = CursorUtil.getColumnIndexOrThrow(_cursor, "datumIsteka");
          final int _cursorIndexOfKomentar = CursorUtil.getColumnIndexOrThrow(_cursor, "komentar");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfVrijeme = CursorUtil.getColumnIndexOrThrow(_cursor, "vrijeme");
          final int _cursorIndexOfObradjeno = CursorUtil.getColumnIndexOrThrow(_cursor, "obradjeno");
          final int _cursorIndexOfKolicinaBruto = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaBruto");
          final int _cursorIndexOfKolicinaTara = CursorUtil.getColumnIndexOrThrow(_cursor, "kolicinaTara");
          final int _cursorIndexOfIzvaganaMasa = CursorUtil.getColumnIndexOrThrow(_cursor, "izvaganaMasa");
          final int _cursorIndexOfSifArtNorm = CursorUtil.getColumnIndexOrThrow(_cursor, "sifArtNorm");
          final int _cursorIndexOfCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "cijena");
          final int _cursorIndexOfVpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "vpCijena");
          final int _cursorIndexOfMpCijena = CursorUtil.getColumnIndexOrThrow(_cursor, "mpCijena");
          final int _cursorIndexOfNabCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "nabCijenaStavkeDok");
          final int _cursorIndexOfFaktCijenaStavkeDok = CursorUtil.getColumnIndexOrThrow(_cursor, "faktCijenaStavkeDok");
          final int _cursorIndexOfTransportItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemId");
          final int _cursorIndexOfTransportItemLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemLabel");
          final int _cursorIndexOfIsTransportItemPalletDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransportItemPalletDelivery");
          final int _cursorIndexOfTransportItemEmptyMass = CursorUtil.getColumnIndexOrThrow(_cursor, "transportItemEmptyMass");
          final int _cursorIndexOfAttribute01 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute01");
          final int _cursorIndexOfAttribute02 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute02");
          final int _cursorIndexOfAttribute03 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute03");
          final int _cursorIndexOfAttribute04 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute04");
          final int _cursorIndexOfAttribute05 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute05");
          final List<ScanListItemDb> _result = new ArrayList<ScanListItemDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanListItemDb _item;
            final Integer _tmpIdListe;
            if (_cursor.isNull(_cursorIndexOfIdListe)) {
              _tmpIdListe = null;
            } else {
              _tmpIdListe = _cursor.getInt(_cursorIndexOfIdListe);
            }
            final String _tmpKod;
            _tmpKod = _cursor.getString(_cursorIndexOfKod);
            final Double _tmpKolicina;
            if (_cursor.isNull(_cursorIndexOfKolicina)) {
              _tmpKolicina = null;
            } else {
              _tmpKolicina = _cursor.getDouble(_cursorIndexOfKolicina);
            }
            final String _tmpOsnovnaJMJ;
            _tmpOsnovnaJMJ = _cursor.getString(_cursorIndexOfOsnovnaJMJ);
            final Integer _tmpRbr;
            if (_cursor.isNull(_cursorIndexOfRbr)) {
              _tmpRbr = null;
            } else {
              _tmpRbr = _cursor.getInt(_cursorIndexOfRbr);
            }
            final String _tmpTipUpisa;
            _tmpTipUpisa = _cursor.getString(_cursorIndexOfTipUpisa);
            final String _tmpTipUpisaKolicine;
            _tmpTipUpisaKolicine = _cursor.getString(_cursorIndexOfTipUpisaKolicine);
            final String _tmpIdentSifra;
            _tmpIdentSifra = _cursor.getString(_cursorIndexOfIdentSifra);
            final Double _tmpIdentKolicina;
            if (_cursor.isNull(_cursorIndexOfIdentKolicina)) {
              _tmpIdentKolicina = null;
            } else {
              _tmpIdentKolicina = _cursor.getDouble(_cursorIndexOfIdentKolicina);
            }
            final Double _tmpBrojPaketa;
            if (_cursor.isNull(_cursorIndexOfBrojPaketa)) {
              _tmpBrojPaketa = null;
            } else {
              _tmpBrojPaketa = _cursor.getDouble(_cursorIndexOfBrojPaketa);
            }
            final String _tmpLot;
            _tmpLot = _cursor.getString(_cursorIndexOfLot);
            final String _tmpNazivArtikla;
            _tmpNazivArtikla = _cursor.getString(_cursorIndexOfNazivArtikla);
            final Integer _tmpIdStavke;
            if (_cursor.isNull(_cursorIndexOfIdStavke)) {
              _tmpIdStavke = null;
            } else {
              _tmpIdStavke = _cursor.getInt(_cursorIndexOfIdStavke);
            }
            final Date _tmpDatumProizvodnje;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDatumProizvodnje);
            }
            _tmpDatumProizvodnje = DateTypeConverter.toDate(_tmp);
            final Date _tmpDatumIsteka;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDatumIsteka)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDatumIsteka);
            }
            _tmpDatumIsteka = DateTypeConverter.toDate(_tmp_1);
            final String _tmpKomentar;
            _tmpKomentar = _cursor.getString(_cursorIndexOfKomentar);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            final Date _tmpVrijeme;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVrijeme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVrijeme);
            }
            _tmpVrijeme = DateTypeConverter.toDate(_tmp_2);
            final String _tmpObradjeno;
            _tmpObradjeno = _cursor.getString(_cursorIndexOfObradjeno);
            final Double _tmpKolicinaBruto;
            if (_cursor.isNull(_cursorIndexOfKolicinaBruto)) {
              _tmpKolicinaBruto = null;
            } else {
              _tmpKolicinaBruto = _cursor.getDouble(_cursorIndexOfKolicinaBruto);
            }
            final Double _tmpKolicinaTara;
            if (_cursor.isNull(_cursorIndexOfKolicinaTara)) {
              _tmpKolicinaTara = null;
            } else {
              _tmpKolicinaTara = _cursor.getDouble(_cursorIndexOfKolicinaTara);
            }
            final Double _tmpIzvaganaMasa;
            if (_cursor.isNull(_cursorIndexOfIzvaganaMasa)) {
              _tmpIzvaganaMasa = null;
            } else {
              _tmpIzvaganaMasa = _cursor.getDouble(_cursorIndexOfIzvaganaMasa);
            }
            final String _tmpSifArtNorm;
            _tmpSifArtNorm = _cursor.getString(_cursorIndexOfSifArtNorm);
            final Double _tmpCijena;
            if (_cursor.isNull(_cursorIndexOfCijena)) {
              _tmpCijena = null;
            } else {
              _tmpCijena = _cursor.getDouble(_cursorIndexOfCijena);
            }
            final Double _tmpVpCijena;
            if (_cursor.isNull(_cursorIndexOfVpCijena)) {
              _tmpVpCijena = null;
            } else {
              _tmpVpCijena = _cursor.getDouble(_cursorIndexOfVpCijena);
            }
            final Double _tmpMpCijena;
            if (_cursor.isNull(_cursorIndexOfMpCijena)) {
              _tmpMpCijena = null;
            } else {
              _tmpMpCijena = _cursor.getDouble(_cursorIndexOfMpCijena);
            }
            final Double _tmpNabCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfNabCijenaStavkeDok)) {
              _tmpNabCijenaStavkeDok = null;
            } else {
              _tmpNabCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfNabCijenaStavkeDok);
            }
            final Double _tmpFaktCijenaStavkeDok;
            if (_cursor.isNull(_cursorIndexOfFaktCijenaStavkeDok)) {
              _tmpFaktCijenaStavkeDok = null;
            } else {
              _tmpFaktCijenaStavkeDok = _cursor.getDouble(_cursorIndexOfFaktCijenaStavkeDok);
            }
            final Integer _tmpTransportItemId;
            if (_cursor.isNull(_cursorIndexOfTransportItemId)) {
              _tmpTransportItemId = null;
            } else {
              _tmpTransportItemId = _cursor.getInt(_cursorIndexOfTransportItemId);
            }
            final String _tmpTransportItemLabel;
            _tmpTransportItemLabel = _cursor.getString(_cursorIndexOfTransportItemLabel);
            final String _tmpIsTransportItemPalletDelivery;
            _tmpIsTransportItemPalletDelivery = _cursor.getString(_cursorIndexOfIsTransportItemPalletDelivery);
            final Double _tmpTransportItemEmptyMass;
            if (_cursor.isNull(_cursorIndexOfTransportItemEmptyMass)) {
              _tmpTransportItemEmptyMass = null;
            } else {
              _tmpTransportItemEmptyMass = _cursor.getDouble(_cursorIndexOfTransportItemEmptyMass);
            }
            final String _tmpAttribute01;
            _tmpAttribute01 = _cursor.getString(_cursorIndexOfAttribute01);
            final String _tmpAttribute02;
            _tmpAttribute02 = _cursor.getString(_cursorIndexOfAttribute02);
            final String _tmpAttribute03;
            _tmpAttribute03 = _cursor.getString(_cursorIndexOfAttribute03);
            final String _tmpAttribute04;
            _tmpAttribute04 = _cursor.getString(_cursorIndexOfAttribute04);
            final String _tmpAttribute05;
            _tmpAttribute05 = _cursor.getString(_cursorIndexOfAttribute05);
            _item = new ScanListItemDb(_tmpIdListe,_tmpKod,_tmpKolicina,_tmpOsnovnaJMJ,_tmpRbr,_tmpTipUpisa,_tmpTipUpisaKolicine,_tmpIdentSifra,_tmpIdentKolicina,_tmpBrojPaketa,_tmpLot,_tmpNazivArtikla,_tmpIdStavke,_tmpDatumProizvodnje,_tmpDatumIsteka,_tmpKomentar,_tmpUser,_tmpVrijeme,_tmpObradjeno,_tmpKolicinaBruto,_tmpKolicinaTara,_tmpIzvaganaMasa,_tmpSifArtNorm,_tmpCijena,_tmpVpCijena,_tmpMpCijena,_tmpNabCijenaStavkeDok,_tmpFaktCijenaStavkeDok,_tmpTransportItemId,_tmpTransportItemLabel,_tmpIsTransportItemPalletDelivery,_tmpTransportItemEmptyMass,_tmpAttribute01,_tmpAttribute02,_tmpAttribute03,_tmpAttribute04,_tmpAttribute05);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Double> getWithArticleNotFoundTotalQuantityForList(final int listId) {
    final String _sql = "SELECT IFNULL(SUM(identKolicina), 0) FROM scan_lists_items WHERE idListe = ? AND identSifra IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    return Single.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Double _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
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

  @Override
  public double getDocumentTotalInvoicePriceByDocumentId(final int documentId) {
    final String _sql = "SELECT SUM(kolicina * faktCijenaStavkeDok) FROM scan_lists_items WHERE idListe IN (SELECT id FROM scan_lists WHERE idDokumenta = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
  public double getDocumentTotalPurchasePriceByDocumentId(final int documentId) {
    final String _sql = "SELECT SUM(kolicina * nabCijenaStavkeDok) FROM scan_lists_items WHERE idListe IN (SELECT id FROM scan_lists WHERE idDokumenta = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
   * Sum of the item ids, sent with the uploaded list. Null for an empty list.
   */
  @Override
  public Long checkSum(final int listId) {
    final String _sql = "SELECT SUM(id) FROM scan_lists_items WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
}
