/*
 * Drives a survey list screen: it turns events from a shared event bus into calls on the view, and
 * runs reactive chains that fetch surveys over HTTP, store and reload them from the local
 * database, show one survey's details, delete a survey on the server and then locally and then its
 * media, and check whether Google sign-in is needed before an upload. Each chain does its work on
 * an http, sql or storage scheduler from the factory and hands results to the observe-on
 * scheduler. Every chain is registered through addDisposable. A user action turns the loading bar
 * on, and the fetch, detail and delete chains turn it off at each of their ends. Events reach the
 * view only after initSubscriptions has been called.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.survey.DeleteSurveyEvent;
import hr.obnorix.barapp.model.events.survey.OpenSurveyEvent;
import hr.obnorix.barapp.model.events.survey.ShowSurveyInfoEvent;
import hr.obnorix.barapp.model.events.survey.SurveyEvent;
import hr.obnorix.barapp.model.events.survey.UploadDeletingSurveyErrorEvent;
import hr.obnorix.barapp.model.events.survey.UploadOneByOneSurveyCompletedEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyCompletedEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyErrorEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyNotFilledEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSurveyListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSurveyListView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SurveyListPresenter extends RxPresenterBase<IfcSurveyListView> implements IfcSurveyListPresenter<IfcSurveyListView> {

    /**
     * Kept for the view through the getter and setter; no method in this class reads it.
     */
    private int uploadSurveyId;

    public SurveyListPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public int getUploadSurveyId() {
        return uploadSurveyId;
    }

    @Override
    public void setUploadSurveyId(int uploadSurveyId) {
        this.uploadSurveyId = uploadSurveyId;
    }

    @Override
    public void initSubscriptions() {
        // Only events that are SurveyEvent instances pass the filter, and each one is handed to
        // processSurveyEvents through actOnView on the observe-on scheduler.
        addDisposable(RxEventBus.getDefault().observeEvents(SurveyEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(surveyEvent -> actOnView(view -> processSurveyEvents(view, surveyEvent))));
    }

    /**
     * Dispatches on the concrete event type in an instanceof chain, so only the first matching
     * branch runs, and an event of any other SurveyEvent subtype does nothing. Each upload-result
     * branch ends by hiding the loading bar, because the upload was started with the bar shown.
     */
    private void processSurveyEvents(IfcSurveyListView view, SurveyEvent e) {
        if (e instanceof OpenSurveyEvent) {
            OpenSurveyEvent event = (OpenSurveyEvent) e;
            view.openSurvey(event.getSurveyId(), event.getTitle());
        } else if (e instanceof DeleteSurveyEvent) {
            view.showDeleteDialog(((DeleteSurveyEvent) e).getSurveyId());
        } else if (e instanceof ShowSurveyInfoEvent) {
            loadSurveyData(((ShowSurveyInfoEvent) e).getSurveyId());
        } else if (e instanceof UploadSurveyEvent) {
            view.showUploadDialog(((UploadSurveyEvent) e).getSurveyId());
        } else if (e instanceof UploadSurveyNotFilledEvent) {
            // Lists each unfinished survey with its unanswered questions, so the user sees what
            // still blocks the upload.
            String surveysWithRequiredAnswersMessage = getSurveysWithRequiredAnswersMessage(((UploadSurveyNotFilledEvent) e).getUnfinishedSurveys());
            view.showDialog(AppDictionary.WARNING_SURVEY_REQUIRED_ANSWERS_NOT_FILLED_TITLE, surveysWithRequiredAnswersMessage);
            view.setLoadingBarVisible(false);
        } else if (e instanceof UploadSurveyErrorEvent) {
            UploadSurveyErrorEvent event = ((UploadSurveyErrorEvent) e);
            // Errors are sorted three ways, as in the fetch and delete handlers: an HTML error's
            // message is shown in a web view, a web-server error's message gets a dialog with a
            // send option, and anything else goes to the expandable error dialog.
            if (event.getError() instanceof BarAppHtmlException) {
                getView().showWebViewDialog(AppDictionary.ERROR_SURVEY_UPLOADING_SURVEY, event.getError().getMessage());
            } else if (event.getError() instanceof BarAppWebServerException) {
                getView().showDialogWithSendOption(AppDictionary.ERROR_SURVEY_UPLOADING_SURVEY, event.getError().getMessage());
            } else {
                getView().showExpandableErrorDialog(event.getError(), AppDictionary.ERROR_SURVEY_UPLOADING_SURVEY, ExceptionType.ERROR);
            }
            view.setLoadingBarVisible(false);
        } else if (e instanceof UploadDeletingSurveyErrorEvent) {
            getView().showExpandableErrorDialog(((UploadDeletingSurveyErrorEvent) e).getError(), AppDictionary.ERROR_SURVEY_DELETING_SURVEY_ON_UPLOAD_INFO, ExceptionType.ERROR);
            view.setLoadingBarVisible(false);
        } else if (e instanceof UploadSurveyCompletedEvent) {
            view.showToast(AppDictionary.INFO_SURVEY_UPLOAD_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
            view.removeSurveysFromRecyclerView(((UploadSurveyCompletedEvent) e).getUploadedSurveysIds());
            view.setLoadingBarVisible(false);
        } else if (e instanceof UploadOneByOneSurveyCompletedEvent) {
            UploadOneByOneSurveyCompletedEvent event = (UploadOneByOneSurveyCompletedEvent)e;
            // A one-by-one upload with at least one uploaded id removes those rows. It shows a
            // plain toast when there is no message, or the message in a send-option dialog when
            // some part failed. With a null or empty id list, nothing is removed and only the
            // message is shown.
            if (event.getUploadedSurveysIds() != null && !event.getUploadedSurveysIds().isEmpty()) {
                // StringUtils.isEmpty is true for both null and "", so a missing message counts as
                // a clean upload.
                if (StringUtils.isEmpty(event.getMessage())) {
                    view.showToast(AppDictionary.INFO_SURVEY_UPLOAD_COMPLETED, ViewUtils.CustomToastColor.DEFAULT);
                } else {
                    getView().showDialogWithSendOption(AppDictionary.ERROR_SURVEY_UPLOADING_SURVEY, event.getMessage());
                }
                view.removeSurveysFromRecyclerView(event.getUploadedSurveysIds());
            } else {
                getView().showDialogWithSendOption(AppDictionary.ERROR_SURVEY_UPLOADING_SURVEY, event.getMessage());
            }
            view.setLoadingBarVisible(false);
        }
    }

    /**
     * Builds the warning text from each survey's description followed by its unanswered questions.
     * For surveys "A" with "q1" and "B" with "q2", the result is "A:\nq1\nB:\nq2". An empty list
     * gives an empty string.
     */
    private String getSurveysWithRequiredAnswersMessage(List<SurveyHeadDb> unfinishedSurveys) {
        String s = "";
        if (!unfinishedSurveys.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < unfinishedSurveys.size(); i++) {
                // The newline goes only before the second and later entries, so the text has no
                // leading blank line.
                if (i != 0) {
                    builder.append("\n");
                }
                builder.append(unfinishedSurveys.get(i).getDescription());
                builder.append(":\n");
                builder.append(unfinishedSurveys.get(i).getUnansweredQuestionsString());
            }
            s = builder.toString();
        }
        return s;
    }

    @Override
    public void fetchSurveys(String appVersion) {
        // Sends the app version and the ids of every locally stored survey to the server. The
        // returned list is then inserted and the whole list is reloaded from the database.
        getView().setLoadingBarVisible(true);
        RestRepo repo = new RestRepo();
        // An InterruptedIOException is passed on, so it reaches the error handler, which reports
        // it and shows whatever is stored locally.
        addDisposable(Maybe.fromCallable(() -> {
            List<SurveyHeadDb> list = new ArrayList<>();
            try {
                // The local id lookup runs inside the callable, so it runs on the http scheduler,
                // not the caller's thread.
                list = repo.fetchSurveys(appVersion, appRepoFactory.getSurveyRepo().getAllSurveysIds());
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(), "Error getting surveys fetchSurveys, interruptedIOException " + e.toString());
                throw e;
            }
            // Maybe.fromCallable completes empty when the callable returns null. That case lands
            // in the completion callback, which reloads the local list.
            return list;
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(this::insertSurveys, e -> {
                            Log.d(getClass().getName(), "error getting survey: " + e.toString());
                            if ((e instanceof BarAppHtmlException)) {
                                getView().showWebViewDialog(AppDictionary.ERROR_SURVEYS_LIST_FETCHING_SURVEYS, e.getMessage());
                            } else if (e instanceof BarAppWebServerException) {
                                getView().showDialogWithSendOption(AppDictionary.ERROR_SURVEYS_LIST_FETCHING_SURVEYS, e.getMessage());
                            } else {
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEYS_LIST_FETCHING_SURVEYS, ExceptionType.ERROR);
                            }
                            // After reporting the failure, the list is still filled from the local
                            // database, so earlier surveys stay visible.
                            loadSurveys();
                        }, this::loadSurveys));
    }

    private void insertSurveys(List<SurveyHeadDb> surveys) {
        // Only a successful insert triggers loadSurveys. On failure the current rows stay as they
        // were and the bar is hidden here.
        addDisposable(appRepoFactory.getSurveyRepo().insertSurveysData(surveys)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(this::loadSurveys, e -> {
                    Log.d(getClass().getName(), "error inserting surveys: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEYS_LIST_INSERTING_SURVEYS, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    private void loadSurveys() {
        // Three outcomes: a value fills the list, an error shows a dialog, and completion without
        // a value shows a red no-surveys toast. All three hide the loading bar.
        addDisposable(appRepoFactory.getSurveyRepo().getAllSurveysHeadsOrderById()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(surveyHeads -> {
                    getView().populateSurveysRecyclerView(surveyHeads);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(getClass().getName(), "error getting all surveys heads " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEYS_LIST_GETTING_SURVEYS, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }, () -> {
                    getView().showToast(AppDictionary.WARNING_SURVEYS_LIST_NO_SURVEYS, ViewUtils.CustomToastColor.RED);
                    getView().setLoadingBarVisible(false);
                }));
    }

    private void loadSurveyData(int surveyId) {
        getView().setLoadingBarVisible(true);
        // Loads one survey head by id off the main thread for the info view, and hides the bar on
        // success or on error.
        addDisposable(appRepoFactory.getSurveyRepo().getSurveyHead(surveyId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(surveyHead -> {
                    getView().showSurveyInfo(surveyHead);
                    getView().setLoadingBarVisible(false);
                }, e -> {
                    Log.d(getClass().getName(), "error getting surveys head " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEYS_LIST_GETTING_SURVEY, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void deleteSurvey(int surveyId, String appVersion) {
        // Deletion runs server first, then the local database, then the media directory. Each step
        // starts only when the one before it succeeds, so a server failure leaves the local survey
        // and its files in place.
        getView().setLoadingBarVisible(true);
        RestRepo repo = new RestRepo();
        // An interrupted delete request is passed on as an error, so the survey stays locally.
        addDisposable(Completable.fromAction(() -> {
            try {
                repo.sendDeleteSurveyRequest(surveyId, appVersion);
            } catch (InterruptedIOException e) {
                Log.d(getClass().getName(), "Error deleting survey sendDeleteSurveyRequest, interruptedIOException " + e.toString());
                throw e;
            }
        }).observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(() -> deleteSurveyFromLocalDb(surveyId), e -> {
                    Log.d(getClass().getName(), "error sendDeleteSurveyRequest: " + e.toString());
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_SURVEYS_LIST_SERVER_DELETING_SURVEY, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_SURVEYS_LIST_SERVER_DELETING_SURVEY, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEYS_LIST_SERVER_DELETING_SURVEY, ExceptionType.ERROR);
                    }
                    // Only the server step failed here, so nothing was removed locally and the row
                    // stays in the list.
                    getView().setLoadingBarVisible(false);
                }));
    }

    private void deleteSurveyFromLocalDb(int surveyId) {
        // The row is removed from the view only after the database delete succeeds. A database
        // error leaves both the row and the attachments untouched.
        addDisposable(appRepoFactory.getSurveyRepo().deleteSurvey(surveyId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                    getView().removeSurveyFromRecyclerView(surveyId);
                    // The media repository takes a list of survey ids, so the single id is wrapped
                    // in a one-element list.
                    List<Integer> list = new ArrayList<>();
                    list.add(surveyId);
                    deleteAttachmentsFromStorage(list);
                }, e -> {
                    Log.d(getClass().getName(), "error deleting survey: " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEYS_LIST_DELETING_SURVEY, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    private void deleteAttachmentsFromStorage(List<Integer> ids) {
        // Final step of a delete. Both success and failure hide the loading bar that deleteSurvey
        // turned on.
        addDisposable(restRepoFactory.getMediaStorageRepo().deleteSurveyMediaDirectory(ids)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.storageScheduler())
                .subscribe(() -> getView().setLoadingBarVisible(false), e -> {
                    Log.d(getClass().getName(), "error deleting surveys attachments from storage - " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DELETING_MEDIA_FILES, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void checkIfGoogleSignInRequestIsNeeded(int surveyId) {
        getView().setLoadingBarVisible(true);
        // Counts the survey's attachments flagged for Google Drive to choose the upload path.
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().getGoogleDriveAttachmentsCount(surveyId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(gDriveAttachmentCount -> {
                    // A count above zero asks for Google sign-in first; zero starts the upload
                    // service directly. In both branches the loading bar stays visible, and only
                    // the error branch hides it.
                    if (gDriveAttachmentCount > 0) {
                        getView().requestGoogleSignIn(surveyId);
                    } else {
                        getView().startUploadService(surveyId);
                    }
                }, e -> {
                    Log.d(getClass().getName(), "Error on getting Google Drive attachments count " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEY_GETTING_GOOGLE_DRIVE_ATTACHMENT_COUNT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }
}
