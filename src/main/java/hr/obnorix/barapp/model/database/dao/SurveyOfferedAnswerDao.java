/*
 * Declares Room access to survey_offered_answer: a batch insert that fails on key conflict, a
 * batch delete, and a read of one question's offered answers that filters on survey, group and
 * question id together.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.SurveyOfferedAnswerDb;

import java.util.List;

@Dao
public interface SurveyOfferedAnswerDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(SurveyOfferedAnswerDb... surveyOfferedAnswers);

    @Delete
    void delete(SurveyOfferedAnswerDb... surveyOfferedAnswers);

    @Query("SELECT * FROM survey_offered_answer WHERE surveyId = :surveyId AND groupId = :groupId AND questionId = :questionId")
    List<SurveyOfferedAnswerDb> getAllForQuestion(int surveyId, int groupId, int questionId);

}
