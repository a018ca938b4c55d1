/*
 * Room data-access interface over the PARAMETERS table, which holds named values as NAME and VALUE
 * rows. Rows are written in bulk through insert, cleared by deleteAll, and one value is changed in
 * place by update keyed on NAME. Most readers fetch one row by an exact NAME literal, and some
 * match a NAME prefix. The return type sets what an empty result gives: a plain entity is null, a
 * Maybe completes empty, a Single fails, and a List is empty.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.ParameterDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ParameterDao {
    /**
     * A row that clashes with an existing key or unique constraint replaces the old row, so
     * inserting the same parameters again refreshes them instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ParameterDb... parametarDb);

    @Query("DELETE FROM PARAMETERS")
    void deleteAll();

    @Query("SELECT * FROM PARAMETERS")
    List<ParameterDb> getAllParameters();

    @Query("SELECT * FROM PARAMETERS")
    Single<List<ParameterDb>> getAllParametersSingle();

    /**
     * Exact match on the literal name. If several rows share that name, the first row SQLite
     * yields is returned, and null is returned when there is none.
     */
    @Query("SELECT * FROM PARAMETERS WHERE NAME = 'skladiste_po_mm'")
    ParameterDb getShouldCheckRegalParameter();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = 'prikaz podataka na infolinijama za skladištenje'")
    ParameterDb getScanningInfoLayoutType();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = 'broj artikala na listi sadržaja'")
    Maybe<ParameterDb> getListContentQrCode();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = 'broj artikala po komadu isječka'")
    ParameterDb getNumPerChunkArticles();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = 'Minimalni potrebni zaostatak za prijenos'")
    ParameterDb getLatestAvailableApkVersion();

    /**
     * LIKE with a trailing % returns every row whose NAME starts with this text, and it compares
     * ASCII letters without regard to case.
     */
    @Query("SELECT * FROM PARAMETERS WHERE NAME LIKE 'prijenos artikla na lokaciju%'")
    List<ParameterDb> getAllWeightParameters();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = 'maksimalno dopuštena količina'")
    Maybe<ParameterDb> getMaximumAllowedQuantity();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Nacin popisa dokumenta narudžbe\"")
    Maybe<ParameterDb> getCommissionDocumentInputType();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Nacin prikaza cijena\"")
    Maybe<ParameterDb> getPricesRoundingMethodMaybe();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Vidljivost regala\"")
    Maybe<ParameterDb> getRegalVisibilityMaybe();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Nacin spremanja scanning artikala\"")
    Maybe<ParameterDb> getScanningSaveTypeMaybe();

    /**
     * Sorting is by text, so a name ending in 10 comes before one ending in 2.
     */
    @Query("SELECT * FROM PARAMETERS WHERE NAME LIKE 'tipke opcija%' ORDER BY NAME ASC")
    Single<List<ParameterDb>> getAllButton();

    /**
     * This uses the same pattern as getAllButton, so the count equals that list's size as long as
     * no write happens between the two calls.
     */
    @Query("SELECT COUNT(*) FROM PARAMETERS WHERE NAME LIKE 'tipke opcija%'")
    Single<Integer> getNumberOfButton();

    /**
     * The Single fails with an error instead of emitting when no row has this name, and LIMIT 1
     * means duplicate names still give one row.
     */
    @Query("SELECT * FROM PARAMETERS WHERE NAME = ? LIMIT 1")
    Single<ParameterDb> getButtonByValue(String currentButtonName);

    /**
     * Parameters bind by position: value fills SET and name fills WHERE. A name with no row
     * changes nothing, and no row is inserted for it.
     */
    @Query("UPDATE PARAMETERS SET VALUE = ? WHERE NAME = ?")
    void update(String value, String name);

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Nacin rada S=skladiste O=obracunsko_mjesto\"")
    Maybe<ParameterDb> getTareTypeMaybe();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"sinhronizacija partnera kod punih sinkronizacija\"")
    Maybe<ParameterDb> getSyncPartnersOnFullSyncMaybe();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Popis korisnika na prijavama\"")
    Maybe<ParameterDb> getUsernamesAutocompleteParameter();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Prikaz listi na osnovbom izborniku\"")
    Maybe<ParameterDb> getShowListsParameter();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Novi prevencijski modul\"")
    Maybe<ParameterDb> getUpdateArticleFeatures();

    @Query("SELECT * FROM PARAMETERS WHERE NAME = \"Gumb rapid pretraga artikla na obracunskom mjestu\"")
    Maybe<ParameterDb> getArticleQuickSearchButtonMaybe();

}
