/*
 * Declares Room access to survey_question: a batch insert that fails on conflict, a batch delete,
 * an ordered read of one group's questions in a survey, and three updates that each write one
 * answer column of one question.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;

import java.util.List;

@Dao
public interface SurveyQuestionDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(SurveyQuestionDb... surveyQuestions);

    @Delete
    void delete(SurveyQuestionDb... surveyQuestions);

    /**
     * Sorted by surveyQuestionGroupRbr first, and rbr only orders rows whose
     * surveyQuestionGroupRbr is equal.
     */
    @Query("SELECT * FROM survey_question" +
            "    WHERE surveyId = :surveyId AND" +
            "    groupId = :groupId" +
            "    ORDER BY surveyQuestionGroupRbr, rbr")
    List<SurveyQuestionDb> getAllForSurveyAndGroup(int surveyId, int groupId);

    /**
     * The row must match both surveyId and id; with no match nothing is updated and no error is
     * raised, and the other answer columns stay unchanged.
     */
    @Query("UPDATE survey_question SET" +
            " answerC = :answerC" +
            " WHERE surveyId = :surveyId AND" +
            " id = :questionId")
    void saveAnswerC(int surveyId, int questionId, String answerC);

    @Query("UPDATE survey_question SET" +
            " answerD = :answerD" +
            " WHERE surveyId = :surveyId AND" +
            " id = :questionId")
    void saveAnswerD(int surveyId, int questionId, String answerD);

    /**
     * answerN is a boxed Double, so passing null stores NULL in the column.
     */
    @Query("UPDATE survey_question SET" +
            " answerN = :answerN" +
            " WHERE surveyId = :surveyId AND" +
            " id = :questionId")
    void saveAnswerN(int surveyId, int questionId, Double answerN);

}
