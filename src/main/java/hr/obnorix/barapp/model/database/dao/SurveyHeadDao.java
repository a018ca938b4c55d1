/*
 * Declares Room access to the survey table: batch insert and delete of SurveyHeadDb rows, reads
 * ordered by id, deletes by id or of every row, and lookup of one row by id, with some reads
 * returned as RxJava Maybe or Single instead of plain values.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface SurveyHeadDao {

    /**
     * ABORT makes a key conflict fail the call, so an existing survey row is not overwritten here.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(SurveyHeadDb... surveyHeads);

    @Delete
    void delete(SurveyHeadDb... surveyHeads);

    @Query("SELECT id FROM survey ORDER BY id ASC")
    List<Integer> getAllIds();

    @Query("SELECT * FROM survey ORDER BY id ASC")
    List<SurveyHeadDb> getAll();

    @Query("SELECT * FROM survey ORDER BY id ASC")
    Maybe<List<SurveyHeadDb>> getAllOrderById();

    @Query("DELETE FROM survey WHERE id=:id")
    void deleteById(int id);

    @Query("DELETE FROM survey")
    void deleteAll();

    @Query("SELECT * FROM survey WHERE id=:id")
    SurveyHeadDb getById(int id);

    @Query("SELECT * FROM survey WHERE id=:id")
    Single<SurveyHeadDb> getByIdSingle(int id);

}
