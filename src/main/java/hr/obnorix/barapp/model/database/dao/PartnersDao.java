/*
 * Room data-access interface for the partners table, where most lookups and updates are keyed by
 * sifPartnera. Writers insert rows, delete them by entity, clear the table or overwrite the
 * columns of matching rows. Readers return the whole table, its row count, or one partner's row,
 * email or opis.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.PartnerDb;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface PartnersDao {
    /**
     * No conflict strategy is set, so a row that clashes with an existing key aborts the whole
     * call.
     */
    @Insert
    void insert(PartnerDb...partner);
    /**
     * Rows are matched by id only, so an entity whose id is unset deletes nothing.
     */
    @Delete
    void delete(PartnerDb...partner);
    @Query("DELETE FROM partners")
    void deleteAll();
    /**
     * Only the email column changes. Every row with that sifPartnera is affected, and an unknown
     * code changes nothing.
     */
    @Query("UPDATE partners SET email = :eMail WHERE sifPartnera = :partnerCode")
    void updatePartnerEmail(String partnerCode, String eMail);
    /**
     * Every listed column is overwritten, so a null argument clears that column. id and
     * vrijemeZadnjeSink are left untouched.
     */
    @Query("UPDATE partners SET opis = :opis, vrstaPartnera = :vrstaPartnera, adresa = :adresa, sifPoste = :sifPoste, opisSifPoste = :opisSifPoste, sifDrzave = :sifDrzave, opisSifDrzave = :opisSifDrzave, oib = :oib, gln = :gln, email = :email, telefon = :telefon, puniNaziv = :puniNaziv, odgovornaOsoba = :odgovornaOsoba, obavezanCjenik = :obavezanCjenik, obaveznaLokacija = :obaveznaLokacija WHERE sifPartnera = :sifPartnera")
    void update(String sifPartnera, String opis, String vrstaPartnera, String adresa, Integer sifPoste, String opisSifPoste, String sifDrzave, String opisSifDrzave, String oib,
                String gln, String email, String telefon, String puniNaziv, String odgovornaOsoba, String obavezanCjenik, String obaveznaLokacija);
    @Query("SELECT * FROM partners")
    List<PartnerDb> getAll();
    @Query("SELECT COUNT(*) FROM partners")
    int getSize();
    /**
     * Returns null both when no partner matches and when the stored email is NULL.
     */
    @Query("SELECT email FROM partners WHERE sifPartnera = ?")
    String getPartnerEmail(String sifPartnera);
    @Query("SELECT * FROM partners WHERE sifPartnera = ?")
    PartnerDb getByCode(String sifPartnera);
    /**
     * The Maybe completes empty when no row matches.
     */
    @Query("SELECT opis FROM partners WHERE sifPartnera = ?")
    Maybe<String> getPartnerNameByCodeSingle(String sifPartnera);
}
