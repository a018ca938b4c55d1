/*
 * Stores and reads nested survey data (head, groups, questions, offered answers) through DAOs
 * taken from one shared Room database instance. Writing walks the nested lists and copies each
 * parent's id into its children, so the rows are linked only through these copied ids. Reading
 * either flattens one survey into group and question rows for a list view, or rebuilds the nested
 * tree on the head objects for upload. Completable and Single results built here are deferred and
 * run on whatever scheduler the subscriber picks, while the plain-return methods call the DAO at
 * once on the calling thread.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.SurveyGroupDao;
import hr.obnorix.barapp.model.database.dao.SurveyHeadDao;
import hr.obnorix.barapp.model.database.dao.SurveyOfferedAnswerDao;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionAttachmentDao;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionDao;
import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.database.entities.SurveyOfferedAnswerDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;
import hr.obnorix.barapp.model.entites.SurveyRecycleViewEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SurveyRepo {

    private final BarAppRoomDatabase db;
    private final SurveyHeadDao surveyHeadDao;
    private final SurveyGroupDao surveyGroupDao;
    private final SurveyQuestionDao surveyQuestionDao;
    private final SurveyOfferedAnswerDao surveyOfferedAnswerDao;
    private final SurveyQuestionAttachmentDao surveyQuestionAttachmentDAO;

    public SurveyRepo(Context context) {
        db = BarAppRoomDatabase.getDatabase(context);

        surveyHeadDao = db.surveyHeadDao();
        surveyGroupDao = db.surveyGroupDao();
        surveyQuestionDao = db.surveyQuestionDao();
        surveyOfferedAnswerDao = db.surveyOfferedAnswerDao();
        surveyQuestionAttachmentDAO = db.surveyQuestionAttachmentDao();
    }

    /*
        Write all data in database with single transaction
    */
    public Completable insertSurveysData(List<SurveyHeadDb> data) {
        // One Room transaction wraps the whole batch, so an exception at any level rolls back
        // every row written so far and reaches the subscriber as an error.
        return Completable.fromAction(() -> db.runInTransaction(() -> {
            int headId;
            int groupsId;
            int questionId;
            for (SurveyHeadDb head : data) {
                // HEAD
                surveyHeadDao.insert(head);
                // The id is read from the head object after its insert and becomes the survey id
                // for every group, question and answer beneath it.
                headId = head.getId();
                // GROUPS && QUESTION && ANSWERS
                for (int i = 0; i < head.getSurveyGroups().size(); i++) {
                    SurveyGroupDb surveyGroupDb = head.getSurveyGroups().get(i);
                    // The parent id must be set before the insert, or the stored group row would
                    // not point at its survey.
                    surveyGroupDb.setSurveyId(headId);
                    surveyGroupDao.insert(surveyGroupDb);
                    groupsId = surveyGroupDb.getId();
                    // QUESTIONS && ANSWERS
                    for (int j = 0; j < surveyGroupDb.getSurveyQuestions().size(); j++) {
                        SurveyQuestionDb question = surveyGroupDb.getSurveyQuestions().get(j);
                        question.setGroupId(groupsId);
                        // Questions carry both their group id and their survey id, because reads
                        // look them up by the pair.
                        question.setSurveyId(headId);
                        surveyQuestionDao.insert(question);
                        questionId = question.getId();
                        // ANSWERS
                        for (int k = 0; k < question.getSurveyOfferedAnswers().size(); k++) {
                            SurveyOfferedAnswerDb answer = question.getSurveyOfferedAnswers().get(k);
                            // Answers store all three ancestor ids, matching the three-key lookup
                            // in getAllForQuestion.
                            answer.setQuestionId(questionId);
                            answer.setGroupId(groupsId);
                            answer.setSurveyId(headId);
                            surveyOfferedAnswerDao.insert(answer);
                        }
                    }
                }
            }
        }));
    }

    public Maybe<List<SurveyHeadDb>> getAllSurveysHeadsOrderById() {
        return surveyHeadDao.getAllOrderById();
    }

    /**
     * Synchronous, so it runs the query on the calling thread.
     */
    public List<Integer> getAllSurveysIds() {
        return surveyHeadDao.getAllIds();
    }

    public Completable deleteSurvey(int surveyId) {
        return Completable.fromAction(() -> surveyHeadDao.deleteById(surveyId));
    }

    /*
     * Builds a flat list for the recycler view: one group entry followed by its question entries,
     * each question carrying its offered answers and attachment/signature info.
     */
    public Single<List<SurveyRecycleViewEntity>> getAllSurveyData(int surveyId) {

        // For a survey whose group G1 holds questions Q1 and Q2 and whose group G2 holds Q3, the
        // result is [G1, Q1, Q2, G2, Q3]: each group row is followed directly by its own
        // questions.
        return Single.fromCallable(() -> {
            List<SurveyGroupDb> surveyGroups = surveyGroupDao.getAllForSurveyId(surveyId);
            List<SurveyRecycleViewEntity> entityList = new ArrayList<>();

            for (SurveyGroupDb surveyGroupDb : surveyGroups) {
                SurveyRecycleViewEntity surveyGroupRecycleViewEntity;
                SurveyRecycleViewEntity surveyQuestionRecycleViewEntity;

                // Group rows pass the group with the third argument true and no question, answers
                // or attachment data; question rows below do the reverse, with that flag false and
                // the group null.
                surveyGroupRecycleViewEntity = new SurveyRecycleViewEntity(
                        null,
                        null,
                        true,
                        surveyGroupDb,
                        false,
                        0,
                        false);

                entityList.add(surveyGroupRecycleViewEntity);

                List<SurveyQuestionDb> surveyQuestionDbs = surveyQuestionDao.getAllForSurveyAndGroup(surveyId, surveyGroupDb.getId());

                for (SurveyQuestionDb surveyQuestionDb : surveyQuestionDbs) {
                    List<SurveyOfferedAnswerDb> offeredAnswerDbs = surveyOfferedAnswerDao.getAllForQuestion(
                            surveyId,
                            surveyGroupDb.getId(),
                            surveyQuestionDb.getId());

                    // The count is used twice: 3 attachments gives the flag true and the number 3,
                    // while 0 gives false and 0.
                    int numberOfAttachmentPerQuestion = surveyQuestionAttachmentDAO.getAllMediaAttachmentCountBySurveyQuestionId(surveyQuestionDb.getId());
                    boolean hasAnyAttachment = numberOfAttachmentPerQuestion > 0;

                    // Signatures are kept only as a yes/no flag, with no count.
                    boolean hasAnySignatures = surveyQuestionAttachmentDAO.getAllSignatureCountBySurveyQuestionId(surveyQuestionDb.getId()) > 0;

                    surveyQuestionRecycleViewEntity = new SurveyRecycleViewEntity(
                            surveyQuestionDb,
                            offeredAnswerDbs,
                            false,
                            null,
                            hasAnyAttachment,
                            numberOfAttachmentPerQuestion,
                            hasAnySignatures);

                    entityList.add(surveyQuestionRecycleViewEntity);
                }
            }
                return entityList;
        });
    }

    /*
    *   Method used for one survey
    * */
    public Single<SurveyHeadDb> getSurveyDataForUpload(int surveyHeadId) {
        return Single.fromCallable(() -> {
            SurveyHeadDb head = surveyHeadDao.getById(surveyHeadId);
            // The head returned by the DAO is filled in place with its groups, questions and
            // answers.
            getSurveyBody(head);
            return head;
        });
    }

    /*
     *   Method used for all surveys
     * */
    public Single<List<SurveyHeadDb>> getAllSurveysDataForUpload() {
        return Single.fromCallable(() -> {
            List<SurveyHeadDb> heads = surveyHeadDao.getAll();
            for (SurveyHeadDb head : heads) {
                // Each head gets its own set of group, question and answer queries, so the query
                // count grows with the total number of groups and questions.
                getSurveyBody(head);
            }
            return heads;
        });
    }

    /**
     * Rebuilds the tree that insertSurveysData flattened, replacing whatever lists the head,
     * groups and questions held before.
     */
    private void getSurveyBody(SurveyHeadDb head) {
        int surveyId = head.getId();
        List<SurveyGroupDb> groups = surveyGroupDao.getAllForSurveyId(surveyId);
        for (SurveyGroupDb group : groups) {
            List<SurveyQuestionDb> questions = surveyQuestionDao.getAllForSurveyAndGroup(surveyId, group.getId());
            for (SurveyQuestionDb question : questions) {
                question.setSurveyOfferedAnswers(surveyOfferedAnswerDao.getAllForQuestion(surveyId, group.getId(), question.getId()));
            }
            group.setSurveyQuestions(questions);
        }
        head.setSurveyGroups(groups);
    }

    public Completable saveAnswer(int surveyId, int questionId, String questionType, String answer){
        return Completable.fromAction(() -> {
            // The type code picks the DAO method; a type other than "C", "D" or "N" writes nothing
            // and the Completable still completes normally.
            switch (questionType) {
                case "C":
                    surveyQuestionDao.saveAnswerC(surveyId, questionId, answer);
                    break;

                case "D":
                    surveyQuestionDao.saveAnswerD(surveyId, questionId, answer);
                    break;

                case "N":
                    try {
                        // A numeric answer such as "2.5" is stored as 2.5, while text that does
                        // not parse, such as "abc" or "", stores null instead.
                        surveyQuestionDao.saveAnswerN(surveyId, questionId, Double.parseDouble(answer));
                    } catch (NumberFormatException ex) {
                        surveyQuestionDao.saveAnswerN(surveyId, questionId, null);
                    }
                    break;
            }

        });
    }

    public Single<SurveyHeadDb> getSurveyHead(int surveyId){
        return surveyHeadDao.getByIdSingle(surveyId);
    }

    /**
     * Runs immediately on the calling thread, not deferred like the other deletes.
     */
    public void deleteAll(){
        surveyHeadDao.deleteAll();
    }

    public Completable deleteSurveys(List<Integer> surveyIds){
        // Deletes run one by one without a transaction, so if one fails the earlier ones stay
        // deleted and the error goes to the subscriber.
        return Completable.fromAction(() -> {
            for(Integer surveyId : surveyIds){
                surveyHeadDao.deleteById(surveyId);
            }
        });
    }
}
