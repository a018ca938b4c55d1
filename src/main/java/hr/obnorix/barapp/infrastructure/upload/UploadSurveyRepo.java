/*
 * Uploads locally stored surveys to the server one survey per request, after holding back any
 * survey with an unanswered required question or a missing required attachment. A survey load
 * feeds the required-answer check, then attachments are loaded and checked, then each remaining
 * survey in turn may push its attachments to Google Drive before the REST repository sends it. Ids
 * of surveys the server accepted accumulate and, when the chain ends, are deleted from the
 * database and then from media storage, after which a completion event carries the ids and any
 * warning text. Instance lists hold the state shared between these asynchronous steps, and results
 * and failures reach callers as events on the default RxEventBus.
 */
package hr.obnorix.barapp.infrastructure.upload;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.infrastructure.media.GoogleDriveRepo;
import hr.obnorix.barapp.infrastructure.media.MediaStorageRepo;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.SurveysDataResource;
import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;
import hr.obnorix.barapp.model.database.repositories.SurveyQuestionAttachmentRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyRepo;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.survey.UploadDeletingSurveyErrorEvent;
import hr.obnorix.barapp.model.events.survey.UploadOneByOneSurveyCompletedEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyErrorEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyNotFilledEvent;
import hr.obnorix.barapp.model.interfaces.IfcUploadSurveyRepo;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UploadSurveyRepo implements IfcUploadSurveyRepo {
    private static final String TAG = UploadSurveyRepo.class.getName();

    private static final boolean multiUploadOneByOne = true;

    private final RestRepo restRepo;
    private final SurveyRepo surveyRepo;
    private final MediaStorageRepo mediaStorageRepo;
    private final GoogleDriveRepo googleDriveRepo;
    /**
     * Sent with every survey upload and with every server log call.
     */
    private final String appVersion;

    private final Scheduler dbScheduler;
    private final Scheduler httpScheduler;
    private final Scheduler storageScheduler;

    /**
     * Replaced by each load; both completeness checks loop over this list, not over the list they
     * are given, and remove failing surveys from the given list instead.
     */
    private List<SurveyHeadDb> surveysToSend;
    /**
     * Surveys that failed either check, each tagged with its map of unanswered questions. Created
     * once in the constructor and only ever added to in this class, so entries carry over between
     * runs on the same instance.
     */
    private final List<SurveyHeadDb> unfinishedSurveys;
    /**
     * Surveys skipped because their Google Drive attachment upload failed with an error other than
     * BarAppHtmlException; their descriptions head the final warning text.
     */
    private final List<SurveyHeadDb> surveysWithAttachmentsThatFailedToUpload;

    /**
     * Replaced on each startUpload; it runs after a failed load or attachment step and after every
     * serverLog attempt.
     */
    private Runnable runOnEnd;

    private final SurveyQuestionAttachmentRepo surveyQuestionAttachmentRepo;

    /*subscribers*/
    private Disposable getSurveyDisposable;
    /**
     * Each subscription is kept in a field so its own callback can dispose it when done; starting
     * another subscription of the same kind overwrites the field.
     */
    private Disposable getSurveyAttachmentsDisposable;
    private Disposable uploadToGoogleDriveDisposable;
    private Disposable uploadDisposable;
    private Disposable deleteDisposable;
    private Disposable deleteAttachmentsDisposable;
    private Disposable serverLogDisposable;

    /*upload error types*/
    private static final String UPLOAD_ERROR = "UPLOAD_SURVEY_ERROR";
    /**
     * Together with UPLOAD_ERROR, these are sent as the activity argument of serverLog to identify
     * the step that failed.
     */
    private static final String UPLOAD_TO_GOOGLE_DRIVE_ERROR = "UPLOAD_TO_GOOGLE_DRIVE_ERROR";
    private static final String DELETE_LIST_ERROR = "DELETE_SURVEY_ERROR";
    private static final String DELETE_SURVEY_ATTACHMENTS_ERROR = "DELETE_SURVEY_ATTACHMENTS_ERROR";

    public UploadSurveyRepo(RestRepo restRepo, SurveyRepo surveyRepo, SurveyQuestionAttachmentRepo surveyQuestionAttachmentRepo,
                            MediaStorageRepo mediaStorageRepo, GoogleDriveRepo googleDriveRepo, String appVersion) {
        this.restRepo = restRepo;
        this.surveyRepo = surveyRepo;
        this.surveyQuestionAttachmentRepo = surveyQuestionAttachmentRepo;
        this.mediaStorageRepo = mediaStorageRepo;
        this.googleDriveRepo = googleDriveRepo;
        this.appVersion = appVersion;
        // Database reads and deletes and server log calls run on dbScheduler, REST and Drive
        // uploads on httpScheduler, and media deletion on storageScheduler; each wraps an executor
        // from SingleTaskExecutor.
        dbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
        httpScheduler = Schedulers.from(SingleTaskExecutor.getForHttpExecutorService());
        storageScheduler = Schedulers.from(SingleTaskExecutor.getForStorageExecutorService());
        unfinishedSurveys = new ArrayList<>();
        surveysWithAttachmentsThatFailedToUpload = new ArrayList<>();
    }

    @Override
    public void startUpload(int surveyId, Runnable runOnEnd) {
        this.runOnEnd = runOnEnd;

        // A survey id of -1 selects every survey: startUpload(-1, r) loads all of them, while
        // startUpload(42, r) loads only survey 42.
        if(surveyId != -1) {
            uploadOne(surveyId);
        } else {
            uploadAll();
        }
    }

    private void uploadOne(final int surveyId) {
        getSurveyDisposable = surveyRepo.getSurveyDataForUpload(surveyId)
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(_surveyHeadDb -> {
                    List<SurveyHeadDb> surveyHeadDbs = new ArrayList<>();
                    surveyHeadDbs.add(_surveyHeadDb);
                    // surveysToSend must be set before the check because the check reads this
                    // field rather than its argument.
                    surveysToSend = surveyHeadDbs;

                    // A survey that fails the check is added to unfinishedSurveys and only the
                    // not-filled event is posted; nothing is uploaded in that branch.
                    if(checkIfAllRequiredQuestionAreAnswered(_surveyHeadDb)) {
                        addAttachmentsAndUpload(_surveyHeadDb);
                    }
                    else {
                        RxEventBus.getDefault().post(new UploadSurveyNotFilledEvent(unfinishedSurveys));
                    }

                    // Disposed from inside its own callback once the result has been handed on.
                    dispose(getSurveyDisposable);
                }, error -> {
                    RxEventBus.getDefault().post(new UploadSurveyErrorEvent(error));
                    Log.d(TAG, "error getting survey with id " + surveyId + " - " + error);
                    dispose(getSurveyDisposable);
                    // runOnEnd runs here because no later step of the chain will start.
                    runOnEnd.run();
                });
    }

    private void uploadAll() {
        getSurveyDisposable = surveyRepo.getAllSurveysDataForUpload()
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(_surveyHeadsDb -> {
                    // A separate copy is kept so the check can remove entries from _surveyHeadsDb
                    // while looping over surveysToSend without shifting its own loop index.
                    surveysToSend = new ArrayList<>();
                    surveysToSend.addAll(_surveyHeadsDb);

                    // After the check, _surveyHeadsDb holds only fully answered surveys, and both
                    // of the first two branches upload it. Example: three surveys loaded, one
                    // missing a required answer; the check returns false, the list holds two, and
                    // the second branch sends those two. If all three are incomplete, the list is
                    // empty and the not-filled event is posted.
                    if(checkIfAllRequiredQuestionAreAnswered(_surveyHeadsDb)) {
                        addAttachmentsAndUpload(_surveyHeadsDb);
                    }
                    else if(_surveyHeadsDb.size() > 0){
                        addAttachmentsAndUpload(_surveyHeadsDb);
                    }
                    else {
                        RxEventBus.getDefault().post(new UploadSurveyNotFilledEvent(unfinishedSurveys));
                    }

                    dispose(getSurveyDisposable);
                }, error -> {
                    RxEventBus.getDefault().post(new UploadSurveyErrorEvent(error));
                    Log.d(TAG, "error getting all surveys " + error);
                    dispose(getSurveyDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * Wraps a single survey in a throwaway list; the caller only uses the returned boolean and
     * reads the survey back from surveysToSend.
     */
    private boolean checkIfAllRequiredQuestionAreAnswered(SurveyHeadDb surveyHeadDb) {
        List<SurveyHeadDb> surveyHeadDbs = new ArrayList<>();
        surveyHeadDbs.add(surveyHeadDb);

        return checkIfAllRequiredQuestionAreAnswered(surveyHeadDbs);
    }

    /**
     * Returns true only when unfinishedSurveys is empty after the scan, so surveys recorded
     * earlier on this instance also make it false.
     */
    private boolean checkIfAllRequiredQuestionAreAnswered(List<SurveyHeadDb> surveyHeadDbs) {
        boolean allAnswered = true;

        for(int h = 0; h < surveysToSend.size(); h++) {
            boolean isAnswered = true;

            Map<String, String> unansweredQuestions = new HashMap<>();

            for(SurveyGroupDb surveyGroup : surveysToSend.get(h).getSurveyGroups()) {
                for(SurveyQuestionDb question : surveyGroup.getSurveyQuestions()) {
                    // A question is missing when getAnswerRequired equals "DA" and it has no
                    // answer; StringUtils.equals returns false for a null value instead of
                    // throwing.
                    if(StringUtils.equals(question.getAnswerRequired(), "DA") && !question.hasAnswer()) {
                        isAnswered = false;

                        // Builds one comma-separated entry per group description. Example:
                        // questions rbr 2 and rbr 5 missing in group A give A → "rbr 2, rbr 5".
                        if(unansweredQuestions.containsKey(surveyGroup.getDescription()))
                            unansweredQuestions.put(surveyGroup.getDescription(), unansweredQuestions.get(surveyGroup.getDescription()) + ", rbr " + question.getRbr());
                        else
                            unansweredQuestions.put(surveyGroup.getDescription(), "rbr " + question.getRbr());
                    }
                }
            }

            if(!isAnswered) {
                // remove(Object) matches by equals, so it drops the same survey from the caller's
                // list before the survey is tagged and recorded.
                surveyHeadDbs.remove(surveysToSend.get(h));

                surveysToSend.get(h).setUnansweredQuestions(unansweredQuestions);
                unfinishedSurveys.add(surveysToSend.get(h));
            }
        }

        if(unfinishedSurveys.size() > 0)
            allAnswered = false;

        return allAnswered;
    }

    /**
     * Wraps a single survey so the list overload can run the shared path.
     */
    private void addAttachmentsAndUpload(SurveyHeadDb SurveyHeadDb) {
        List<SurveyHeadDb> surveysList = new ArrayList<>();
        surveysList.add(SurveyHeadDb);

        addAttachmentsAndUpload(surveysList);
    }

    /**
     * addAttachmentsToSurveys emits the surveys with their attachments loaded; the attachment
     * check then removes incomplete surveys from that emitted list, and the per-survey chain
     * starts at index 0 with an empty id list.
     */
    private void addAttachmentsAndUpload(List<SurveyHeadDb> surveyHeadDbs) {
        getSurveyAttachmentsDisposable = surveyQuestionAttachmentRepo.addAttachmentsToSurveys(surveyHeadDbs)
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(_surveyHeadsDb -> {
                    checkIfAllRequiredAttachmentsAreAdded(_surveyHeadsDb);

                    if(_surveyHeadsDb.size() > 0) {
                        // The warning text is built once here, so it lists every survey held back
                        // by either check and travels unchanged through the chain unless an upload
                        // error appends to it.
                        checkForGoogleDriveAttachments(_surveyHeadsDb, 0, getSurveysWithRequiredAnswersMessage(), new ArrayList<Integer>());
                    }
                    else {
                        RxEventBus.getDefault().post(new UploadSurveyNotFilledEvent(unfinishedSurveys));
                    }

                    dispose(getSurveyAttachmentsDisposable);
                }, error -> {
                    RxEventBus.getDefault().post(new UploadSurveyErrorEvent(error));
                    Log.d(TAG, "error adding attachments to surveys - " + error);
                    dispose(getSurveyAttachmentsDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * A question whose getInsetRequired equals "DA" needs at least one attachment whose type
     * equals getInsetType; otherwise its rbr is added to the group's entry.
     */
    private void checkIfAllRequiredAttachmentsAreAdded(List<SurveyHeadDb> surveyHeadDbs) {
        for(int h = 0; h < surveysToSend.size(); h++) {
            boolean isAnswered = true;

            // Starts from the map the question check left, so missing answers and missing
            // attachments in one group share a single entry, and the survey is listed once.
            Map<String, String> unansweredQuestions = surveysToSend.get(h).getUnansweredQuestions();
            if(unansweredQuestions == null)
                unansweredQuestions = new HashMap<>();

            for(SurveyGroupDb surveyGroup : surveysToSend.get(h).getSurveyGroups()) {
                for(SurveyQuestionDb question : surveyGroup.getSurveyQuestions()) {
                    if(StringUtils.equals(question.getInsetRequired(), "DA")) {
                        // Two failing cases: attachments exist but none has the required type, or
                        // there are none at all. The first starts a new entry with " - rbr", the
                        // second with "rbr". Example: rbr 3 has only an attachment of another type
                        // and rbr 4 has none, giving " - rbr 3, rbr 4".
                        if(question.getSurveyQuestionAttachments() != null && question.getSurveyQuestionAttachments().size() != 0) {
                            boolean mediaAdded = false;
                            for(SurveyQuestionAttachmentDb attachment : question.getSurveyQuestionAttachments()) {
                                if(StringUtils.equals(attachment.getType(), question.getInsetType())) {
                                    mediaAdded = true;
                                    break;
                                }
                            }

                            if(!mediaAdded) {
                                isAnswered = false;

                                if (unansweredQuestions.containsKey(surveyGroup.getDescription()))
                                    unansweredQuestions.put(surveyGroup.getDescription(), unansweredQuestions.get(surveyGroup.getDescription()) + ", rbr " + question.getRbr());
                                else
                                    unansweredQuestions.put(surveyGroup.getDescription(), " - rbr " + question.getRbr());
                            }
                        }
                        else {
                            isAnswered = false;

                            if(unansweredQuestions.containsKey(surveyGroup.getDescription()))
                                unansweredQuestions.put(surveyGroup.getDescription(), unansweredQuestions.get(surveyGroup.getDescription()) + ", rbr " + question.getRbr());
                            else
                                unansweredQuestions.put(surveyGroup.getDescription(), "rbr " + question.getRbr());
                        }
                    }
                }
            }

            if(!isAnswered) {
                // A survey recorded by the answer check is already in unfinishedSurveys, so
                // contains keeps it from being listed twice.
                surveyHeadDbs.remove(surveysToSend.get(h));

                surveysToSend.get(h).setUnansweredQuestions(unansweredQuestions);
                if(!unfinishedSurveys.contains(surveysToSend.get(h)))
                    unfinishedSurveys.add(surveysToSend.get(h));
            }
        }
    }

    /**
     * Sends every given survey in one request; on success it posts the not-filled event if needed
     * and deletes all sent ids with no warning text, and on failure it posts an error and logs it
     * to the server.
     */
    private void performUpload(List<SurveyHeadDb> surveyHeadDbs) {
        SurveysDataResource surveysDataResource = new SurveysDataResource(surveyHeadDbs);
        uploadDisposable = Completable.fromAction(() -> restRepo.performUploadSurveys(surveysDataResource, appVersion))
                .observeOn(httpScheduler)
                .subscribeOn(httpScheduler)
                .subscribe(() -> {
                    if(unfinishedSurveys.size() > 0)
                        RxEventBus.getDefault().post(new UploadSurveyNotFilledEvent(unfinishedSurveys));

                    List<Integer> uploadedSurveyIds = new ArrayList<>();
                    for(SurveyHeadDb sHeadDb : surveyHeadDbs) {
                        uploadedSurveyIds.add(sHeadDb.getId());
                    }

                    deleteSurveysById(uploadedSurveyIds, null);

                    dispose(uploadDisposable);
                }, error -> {
                    RxEventBus.getDefault().post(new UploadSurveyErrorEvent(error));
                    Log.d(TAG, "error uploading surveys - " + error);
                    serverLog(UPLOAD_ERROR, error.getMessage());
                    dispose(uploadDisposable);
                });
    }

    /**
     * Callers pass a non-empty list and an index below its size. Surveys with Google Drive
     * attachments upload those first; others go straight to the server.
     */
    private void checkForGoogleDriveAttachments(final List<SurveyHeadDb> surveyHeadDbs, final int currentSurveyIndex, final String message, List<Integer> uploadedSurveysIds) {
        if(surveyHeadDbs.get(currentSurveyIndex).hasGoogleDriveAttachments()) {
            uploadAttachmentsToGoogleDrive(surveyHeadDbs, currentSurveyIndex, message, uploadedSurveysIds);
        }
        else {
            performUploadOneByOne(surveyHeadDbs, currentSurveyIndex, message, uploadedSurveysIds);
        }
    }

    /**
     * uploadSurveyAttachments takes the whole list and the index and emits a list; the following
     * server upload reads the survey from that emitted list.
     */
    private void uploadAttachmentsToGoogleDrive(final List<SurveyHeadDb> surveyHeadDbs, final int currentSurveyIndex, final String message, final List<Integer> uploadedSurveysIds) {
        uploadToGoogleDriveDisposable = googleDriveRepo.uploadSurveyAttachments(surveyHeadDbs, currentSurveyIndex, LocalSettings.getInstance().getGoogleDriveService())
                .observeOn(httpScheduler)
                .subscribeOn(httpScheduler)
                .subscribe(_surveyHeadDbs -> {
                    performUploadOneByOne(_surveyHeadDbs, currentSurveyIndex, message, uploadedSurveysIds);

                    dispose(uploadToGoogleDriveDisposable);
                }, error -> {
                    dispose(uploadToGoogleDriveDisposable);

                    // An HTML error stops the chain. Nothing further is uploaded; surveys
                    // uploaded before this one are deleted locally.
                    if(error instanceof BarAppHtmlException) {
                        RxEventBus.getDefault().post(new UploadSurveyErrorEvent(error));
                        if(uploadedSurveysIds.size() > 0)
                            deleteSurveysById(uploadedSurveysIds, getSurveysWithAttachmentsThatFailedToUploadMessage() + message);
                        LocalSettings.getInstance().setGoogleDriveService(null);
                    }
                    else {
                        // Any other Drive error skips this survey: it is recorded as failed, is
                        // not sent to the server, and the chain moves to the next index. Example:
                        // with three surveys, a failure at index 1 records it and continues at
                        // index 2.
                        surveysWithAttachmentsThatFailedToUpload.add(surveyHeadDbs.get(currentSurveyIndex));

                        String errMessage = message + "\n" + error.getMessage();

                        // At the last survey the failed-survey list is prepended to the text. If
                        // any survey was sent, deletion carries the text to the completion event;
                        // otherwise a completion event with null ids carries it directly.
                        if(currentSurveyIndex == surveyHeadDbs.size()-1) {
                            String surveysFailedToUploadMessage = getSurveysWithAttachmentsThatFailedToUploadMessage();

                            errMessage = surveysFailedToUploadMessage + errMessage;

                            if(uploadedSurveysIds.size() > 0)
                                deleteSurveysById(uploadedSurveysIds, errMessage);
                            else if (!StringUtils.isEmpty(errMessage))
                                RxEventBus.getDefault().post(new UploadOneByOneSurveyCompletedEvent(null, errMessage));

                            LocalSettings.getInstance().setGoogleDriveService(null);
                        }
                        else
                            checkForGoogleDriveAttachments(surveyHeadDbs, currentSurveyIndex+1, message, uploadedSurveysIds);
                    }

                    // Both branches end here, so each Drive failure is logged and sent to
                    // serverLog, whose callbacks run runOnEnd even when the chain continues.
                    Log.d(getClass().getName(), "error on uploading attachments to Google Drive - " + error.toString());

                    serverLog(UPLOAD_TO_GOOGLE_DRIVE_ERROR, error.getMessage());
                });
    }

    /**
     * Builds the title, ":\n", then one "- description" line per failed survey, then a blank line.
     * Example: two failures A and B give title + ":\n- A\n- B\n\n". Returns an empty string when
     * none failed.
     */
    private String getSurveysWithAttachmentsThatFailedToUploadMessage() {
        String result = "";

        if(surveysWithAttachmentsThatFailedToUpload.size() > 0) {
            StringBuilder resultBuilder = new StringBuilder(AppDictionary.WARNING_SURVEY_FAILED_TO_UPLOAD_TITLE);
            resultBuilder.append(":\n");
            for (int i = 0; i < surveysWithAttachmentsThatFailedToUpload.size(); i++) {
                if (i != 0)
                    resultBuilder.append("\n");

                resultBuilder.append("- ").append(surveysWithAttachmentsThatFailedToUpload.get(i).getDescription());
            }

            resultBuilder.append("\n\n");
            result = resultBuilder.toString();
        }

        return result;
    }

    /**
     * Builds the title, ":\n", then for each unfinished survey its description, ":\n" and its
     * unanswered-questions text, separated by newlines; empty when no survey is unfinished.
     */
    private String getSurveysWithRequiredAnswersMessage() {
        String result = "";
        if(unfinishedSurveys.size() > 0) {
            StringBuilder resultBuilder = new StringBuilder(AppDictionary.WARNING_SURVEY_REQUIRED_ANSWERS_NOT_FILLED_TITLE);
            resultBuilder.append(":\n");
            for (int i = 0; i < unfinishedSurveys.size(); i++) {
                if (i != 0)
                    resultBuilder.append("\n");

                resultBuilder.append(unfinishedSurveys.get(i).getDescription()).append(":\n").append(unfinishedSurveys.get(i).getUnansweredQuestionsString());
            }

            result = resultBuilder.toString();
        }

        return result;
    }

    private void performUploadOneByOne(List<SurveyHeadDb> surveyHeadDbs, final int currentSurveyIndex, final String message, final List<Integer> uploadedSurveysIds) {
        // subList(index, index+1) limits each request to exactly the current survey.
        SurveysDataResource surveysDataResource = new SurveysDataResource(surveyHeadDbs.subList(currentSurveyIndex, currentSurveyIndex+1));
        // Completable.fromAction runs the blocking REST call on httpScheduler and turns an
        // exception it throws into the error callback.
        uploadDisposable = Completable.fromAction(() -> restRepo.performUploadSurveys(surveysDataResource, appVersion))
                .observeOn(httpScheduler)
                .subscribeOn(httpScheduler)
                .subscribe(() -> {
                    // The id is recorded only after the server accepted the survey.
                    uploadedSurveysIds.add(surveyHeadDbs.subList(currentSurveyIndex, currentSurveyIndex+1).get(0).getId());

                    // At the last survey the id list holds at least this one, so deletion always
                    // runs and carries the failed-survey list plus the running message. Otherwise
                    // the chain continues with the next index and the same message.
                    if(currentSurveyIndex == surveyHeadDbs.size()-1) {
                        String surveysFailedToUploadMessage = getSurveysWithAttachmentsThatFailedToUploadMessage();

                        String errMessage = surveysFailedToUploadMessage + message;

                            deleteSurveysById(uploadedSurveysIds, errMessage);

                            LocalSettings.getInstance().setGoogleDriveService(null);

                        dispose(uploadDisposable);
                    }
                    else
                        checkForGoogleDriveAttachments(surveyHeadDbs, currentSurveyIndex+1, message, uploadedSurveysIds);
                }, error -> {
                    // A BarAppHtmlException ends the chain at once. Any other error on a non-last
                    // survey continues with the error text appended, so later warnings show each
                    // earlier failure.
                    String errMessage;
                    if(error instanceof BarAppHtmlException)
                        errMessage = "";
                    else
                        errMessage = message + "\n" + error.getMessage();

                    // In this terminal branch the text is rebuilt from the failed-survey list and
                    // the incoming message, without this error's text. Example: three surveys,
                    // index 0 fails with a network error, and the chain goes on at index 1 with
                    // message + "\n" + that error.
                    if(currentSurveyIndex == surveyHeadDbs.size()-1 || error instanceof BarAppHtmlException) {
                        String surveysFailedToUploadMessage = getSurveysWithAttachmentsThatFailedToUploadMessage();

                        errMessage = surveysFailedToUploadMessage + message;

                        if(uploadedSurveysIds.size() > 0)
                            deleteSurveysById(uploadedSurveysIds, errMessage);
                        else if (!StringUtils.isEmpty(errMessage))
                            RxEventBus.getDefault().post(new UploadOneByOneSurveyCompletedEvent(null, errMessage));

                        // Posted after deletion has started, so the UI gets both the error and, if
                        // surveys were sent, a completion event.
                        RxEventBus.getDefault().post(new UploadSurveyErrorEvent(error));

                        LocalSettings.getInstance().setGoogleDriveService(null);

                        dispose(uploadDisposable);
                    }
                    else
                        checkForGoogleDriveAttachments(surveyHeadDbs, currentSurveyIndex+1, errMessage, uploadedSurveysIds);

                    // Every failure, terminal or not, is logged and sent to serverLog, whose
                    // callbacks then run runOnEnd.
                    Log.d(TAG, "error uploading surveys - " + error);
                    serverLog(UPLOAD_ERROR, error.getMessage());
                });
    }

    /**
     * Database rows are deleted first and the media directories only after that succeeds; a
     * database failure posts a deleting-error event and leaves the media in place.
     */
    private void deleteSurveysById(List<Integer> surveysIds, String errMessage) {
        deleteDisposable = surveyRepo.deleteSurveys(surveysIds)
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(() -> {
                    deleteAttachmentsFromStorage(surveysIds, errMessage);

                    dispose(deleteDisposable);
                }, error -> {
                    RxEventBus.getDefault().post(new UploadDeletingSurveyErrorEvent(error));
                    Log.d(TAG, "error deleting surveys - " + error);
                    serverLog(DELETE_LIST_ERROR, error.getMessage());
                    dispose(deleteDisposable);
                });
    }

    private void deleteAttachmentsFromStorage(List<Integer> surveysIds, String errMessage) {
        deleteAttachmentsDisposable = mediaStorageRepo.deleteSurveyMediaDirectory(surveysIds)
                .observeOn(storageScheduler)
                .subscribeOn(storageScheduler)
                .subscribe(() -> {

                    // The completion event carries the deleted ids and the warning text, which is
                    // null when it comes from performUpload.
                    RxEventBus.getDefault().post(new UploadOneByOneSurveyCompletedEvent(surveysIds, errMessage));

                    dispose(deleteAttachmentsDisposable);
                }, error -> {
                    RxEventBus.getDefault().post(new UploadDeletingSurveyErrorEvent(error));
                    Log.d(TAG, "error deleting surveys attachments from storage - " + error);
                    serverLog(DELETE_SURVEY_ATTACHMENTS_ERROR, error.getMessage());
                    dispose(deleteAttachmentsDisposable);
                });
    }

    /**
     * Runs the REST log call on dbScheduler and calls runOnEnd on both success and failure, so
     * runOnEnd runs once for each call to this method.
     */
    private void serverLog(String activity, String error) {
        serverLogDisposable = Completable.fromAction(() -> restRepo.serverLog(appVersion, activity, error))
                .observeOn(dbScheduler)
                .subscribeOn(dbScheduler)
                .subscribe(() -> {
                    Log.d(TAG, "Log successfully uploaded");
                    dispose(serverLogDisposable);
                    runOnEnd.run();
                }, e -> {
                    Log.d(TAG, "error uploading log - " + e);
                    dispose(serverLogDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * Skips null entries, so it can be called before a field has been assigned.
     */
    private void dispose(Disposable ...disposables) {
        for(Disposable disposable : disposables) {
            if(disposable != null)
                disposable.dispose();
        }
    }

}
