/*
 * Declares Room access to survey_question_attachment rows, which link to survey_question through
 * surveyQuestionId. Besides insert, lookup and delete by question and name, it counts attachments
 * with no localPath, sums their size per survey through a join on survey_question, and splits a
 * question's attachments into signatures and all the rest by whether the name contains '-sig-'.
 * Several reads come both as plain values and as RxJava Single.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface SurveyQuestionAttachmentDao {

    /**
     * REPLACE differs from the other survey DAOs: on a key conflict SQLite removes the existing
     * row and inserts the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SurveyQuestionAttachmentDb... attachments);

    @Query("SELECT * FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId AND name = :name")
    SurveyQuestionAttachmentDb getBySurveyQuestionIdAndName(int surveyQuestionId, String name);

    @Query("DELETE FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId AND name = :name")
    void deleteBySurveyQuestionIdAndName(int surveyQuestionId, String name);

    @Query("SELECT * FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId")
    List<SurveyQuestionAttachmentDb> getAllBySurveyQuestionId(int surveyQuestionId);

    /**
     * Counts attachments with no localPath of all questions in the survey through the join.
     * COUNT(localId) skips rows whose localId is NULL.
     */
    @Query("SELECT COUNT(attachment.localId) FROM survey_question_attachment attachment INNER JOIN survey_question question ON attachment.surveyQuestionId = question.id WHERE question.surveyId = :surveyId AND attachment.localPath IS NULL")
    int countGDriveSurveyAttachmentsBySurveyId(int surveyId);

    /**
     * Counts across every survey, with no join, and uses COUNT(*) so every row with a NULL
     * localPath is counted.
     */
    @Query("SELECT COUNT(*) FROM survey_question_attachment WHERE localPath IS NULL")
    int countAllGDriveSurveyAttachments();

    /**
     * The join condition sits in WHERE rather than ON, which gives the same inner join; SUM yields
     * NULL when no attachment belongs to the survey.
     */
    @Query("SELECT SUM(size) FROM survey_question_attachment INNER JOIN survey_question WHERE survey_question.id = survey_question_attachment.surveyQuestionId AND survey_question.surveyId = :surveyId")
    long getTotalAttachmentsSizeBySurveyId(int surveyId);

    @Query("SELECT * FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId")
    Single<List<SurveyQuestionAttachmentDb>> getAllBySurveyQuestionIdSingle(int surveyQuestionId);

    //Count Media Attachments, ignoring any attachments with '-sig-' in their names (these are where signature images are stored)
    @Query("SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId AND name NOT LIKE '%-sig-%'")
    int getAllMediaAttachmentCountBySurveyQuestionId(int surveyQuestionId);

    //Count Media Attachments, ignoring any attachments with '-sig-' in their names (these are where signature images are stored)
    @Query("SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId AND name NOT LIKE '%-sig-%'")
    Single<Integer> getAllMediaAttachmentCountBySurveyQuestionIdSingle(int surveyQuestionId);

    /**
     * Counts a name such as 'photo-sig-1.png' and skips 'photo.png'; SQLite LIKE ignores ASCII
     * case, so '-SIG-' matches as well, and COUNT(id) leaves out rows whose id is NULL.
     */
    @Query("SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId AND name LIKE '%-sig-%'")
    int getAllSignatureCountBySurveyQuestionId(int surveyQuestionId);

    @Query("SELECT COUNT(id) FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId AND name LIKE '%-sig-%'")
    Single<Integer> getAllSignatureCountBySurveyQuestionIdSingle(int surveyQuestionId);

    /**
     * Matches on the id column, not on surveyQuestionId or name.
     */
    @Query("DELETE FROM survey_question_attachment WHERE id = :id")
    void deleteByID(int id);

    @Query("DELETE FROM survey_question_attachment WHERE surveyQuestionId = :surveyQuestionId")
    void deleteAllBySurveyQuestionId(int surveyQuestionId);

    /**
     * The questionId parameter is compared with surveyQuestionId; only signature rows of that
     * question are removed and its other attachments stay.
     */
    @Query("DELETE FROM survey_question_attachment WHERE surveyQuestionId = :questionId AND name LIKE '%-sig-%'")
    void deleteAllSignaturesByQuestionId(int questionId);

    @Query("SELECT * FROM survey_question_attachment WHERE surveyQuestionId = :questionId AND name LIKE '%-sig-%'")
    Single<List<SurveyQuestionAttachmentDb>> getAllSignaturesByQuestionIdSingle(int questionId);

}
