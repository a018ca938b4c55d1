/*
 * Presenter for a survey screen. It listens on the shared event bus for survey events, saves
 * answers through the survey repository and opens the media or signature screen for a question.
 * When it opens one of those screens it stores that question id in surveyQuestionIdToRefresh. A
 * later getSurveyQuestionMediaAttachmentsCount call reads the id, fetches the media count and then
 * the signature count, asks the view to refresh that question and resets the id to -1. Database
 * work is subscribed on the SQL scheduler, results arrive on the observe scheduler, and each
 * subscription is registered through addDisposable.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;
import hr.obnorix.barapp.model.entites.SurveyRecycleViewEntity;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.survey.SaveSurveyAnswerEvent;
import hr.obnorix.barapp.model.events.survey.SurveyAddMediaAttachmentEvent;
import hr.obnorix.barapp.model.events.survey.SurveyAddSignatureEvent;
import hr.obnorix.barapp.model.events.survey.SurveyEvent;
import hr.obnorix.barapp.model.events.survey.SurveyHideSoftKeyboardEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSurveyPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSurveyView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SurveyPresenter extends RxPresenterBase<IfcSurveyView> implements IfcSurveyPresenter<IfcSurveyView> {

    /**
     * -1 means no question is waiting for a refresh. The attachment and signature events set it,
     * both count queries read it, and clearSurveyQuestionIdToRefresh puts it back to -1.
     */
    private int surveyQuestionIdToRefresh = -1;

    public SurveyPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // Each SurveyEvent is delivered on the observe scheduler and passed through actOnView,
        // which supplies the view handed to processSurveyEvents.
        addDisposable(RxEventBus.getDefault()
                .observeEvents(SurveyEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(surveyEvent -> actOnView(view -> processSurveyEvents(view, surveyEvent))));
    }

    @Override
    public int getSurveyQuestionIdToRefresh() {
        return surveyQuestionIdToRefresh;
    }

    @Override
    public void clearSurveyQuestionIdToRefresh() {
        surveyQuestionIdToRefresh = -1;
    }

    /**
     * Function processing observed SurveyEvent events
     * @param view - {@link IfcSurveyView}
     * @param e - {@link SurveyEvent}
     */
    private void processSurveyEvents(IfcSurveyView view, SurveyEvent e) {
        // Dispatch is by concrete event type; a SurveyEvent of any other subtype matches no branch
        // and is ignored.
        if (e instanceof SaveSurveyAnswerEvent) {
            final SaveSurveyAnswerEvent event = ((SaveSurveyAnswerEvent) e);
            // The answer is written on the SQL scheduler. Only after the write completes is the
            // row at the event's adapter position refreshed with the saved answer, so the list
            // shows only stored answers. A failure is logged and shown as an error dialog, and the
            // row is left unchanged.
            addDisposable(appRepoFactory.getSurveyRepo()
                    .saveAnswer(event.getSurveyId(), event.getQuestionId(), event.getAnswerType(), event.getAnswer())
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(
                    () -> getView().refreshQuestion(event.getPosition(), event.getAnswer()),
                            error -> {
                                Log.d(getClass().getName(), "error saving survey answer: " + error.toString());
                                getView().showExpandableErrorDialog(
                                        error,
                                        AppDictionary.ERROR_SURVEY_SAVING_ANSWER,
                                        ExceptionType.ERROR);
                            }));
        } else if (e instanceof SurveyHideSoftKeyboardEvent) {
            view.hideSoftKeyboard();

        } else if (e instanceof SurveyAddMediaAttachmentEvent) {
            final SurveyAddMediaAttachmentEvent event = ((SurveyAddMediaAttachmentEvent) e);
            int surveyId = event.getSurveyId();
            int surveyQuestionId = event.getSurveyQuestionId();
            String maxInsetSize = event.getMaxInsetSize();
            String maxInsetResolution = event.getMaxInsetResolution();
            String maxInsetsSize = event.getMaxInsetsSize();

            // The id is stored after the screen is opened so that the later
            // getSurveyQuestionMediaAttachmentsCount knows which question to recount.
            getView().openMediaAttachmentsActivity(surveyId, surveyQuestionId, maxInsetSize, maxInsetResolution, maxInsetsSize);

            surveyQuestionIdToRefresh = surveyQuestionId;

        } else if (e instanceof SurveyAddSignatureEvent) {
            final SurveyAddSignatureEvent event = ((SurveyAddSignatureEvent) e);
            int surveyId = event.getSurveyId();
            int surveyQuestionId = event.getSurveyQuestionId();

            getView().openSignActivity(surveyId, surveyQuestionId);

            // Same bookkeeping as for media attachments, so the signature count of this question
            // is refreshed later.
            surveyQuestionIdToRefresh = surveyQuestionId;
        }
    }

    /**
     * Function for loading all the data from survey by surveyId.
     * @param surveyId - surveyId
     */
    @Override
    public void loadSurveyData(final int surveyId) {
        // The loading bar is shown before subscribing and hidden again on both the success path
        // and the error path.
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getSurveyRepo().getAllSurveyData(surveyId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(surveyRecycleViewEntities -> {
                    getView().setLoadingBarVisible(false);

                    // A null or empty result gives a red warning toast instead of populating an
                    // empty list.
                    if (surveyRecycleViewEntities != null && !surveyRecycleViewEntities.isEmpty()) {
                        getView().populateSurveyRecyclerView(surveyRecycleViewEntities);
                    } else {
                        getView().showToast(AppDictionary.WARNING_SURVEY_EMPTY, ViewUtils.CustomToastColor.RED);
                    }

                }, (throwable) -> {
                    Log.d(getClass().getName(), "error getting survey data " + throwable.toString());

                    getView().showExpandableErrorDialog(
                            throwable,
                            AppDictionary.ERROR_SURVEY_GETTING_DATA,
                            ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);

                }));
    }

    /**
     * Function for loading count of media attachments by specific surveyQuestionId
     */
    @Override
    public void getSurveyQuestionMediaAttachmentsCount() {
        getView().setLoadingBarVisible(true);
        // Precondition: surveyQuestionIdToRefresh should hold the id set by an attachment or
        // signature event. While it is still -1, the query is issued for id -1.
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().getAllMediaAttachmentCountBySurveyQuestionIdSingle(surveyQuestionIdToRefresh)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(mediaAttachmentsCount -> {
                    // A null count is treated as none. For example, null gives false and 0 is
                    // passed on, while 3 gives true and 3.
                    boolean hasMediaAttachments = mediaAttachmentsCount != null && mediaAttachmentsCount > 0;

                    // The signature query is chained from here so that the single view refresh
                    // gets both results. The loading bar stays visible until that second query
                    // ends.
                    getSurveyQuestionSignaturesCount(hasMediaAttachments, mediaAttachmentsCount != null ? mediaAttachmentsCount : 0);

                }, (throwable) -> {
                    // On error the pending id is cleared so a later call does not reuse a stale
                    // question.
                    clearSurveyQuestionIdToRefresh();
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "Error getting survey media attachments count: " + throwable);

                    getView().showExpandableErrorDialog(
                            throwable,
                            AppDictionary.ERROR_LOADING_SURVEY_MEDIA_FILES_COUNT,
                            ExceptionType.ERROR);

                }));
    }

    /**
     * Function for loading count of signatures by specific surveyQuestionId
     */
    private void getSurveyQuestionSignaturesCount(final boolean hasMediaAttachments, final int mediaAttachmentsCount) {
        // The field is read again here, so it must not be cleared between the two queries. It is
        // cleared only after refreshQuestion has used it.
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().getAllSignatureCountBySurveyQuestionIdSingle(surveyQuestionIdToRefresh)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(signaturesCount -> {
                    final boolean hasSignatures = signaturesCount != null && signaturesCount > 0;
                    getView().refreshQuestion(surveyQuestionIdToRefresh, hasMediaAttachments, mediaAttachmentsCount, hasSignatures);
                    // Clearing comes after refreshQuestion because that call still needs the id.
                    clearSurveyQuestionIdToRefresh();
                    getView().setLoadingBarVisible(false);
                }, (throwable) -> {
                    clearSurveyQuestionIdToRefresh();
                    getView().setLoadingBarVisible(false);
                    Log.d(getClass().getName(), "Error getting survey signatures count: " + throwable);

                    getView().showExpandableErrorDialog(
                            throwable,
                            AppDictionary.ERROR_LOADING_SURVEY_SIGNATURES_COUNT,
                            ExceptionType.ERROR);

                }));
    }

    /**
     * Function finding first unanswered question with required answer type and scrolling to it.
     * If there are no required questions function display first unanswered question with other
     * answer type. If all questions are answered function displays info toast.
     */
    public void scrollToFirstUnansweredQuestion(final List<SurveyRecycleViewEntity> surveyRecycleViewEntityList) {
        // A null or empty list gives a red warning toast instead of a scroll.
        if (surveyRecycleViewEntityList != null && !surveyRecycleViewEntityList.isEmpty()) {
            // The search runs in two passes. Required questions come first; only if none is
            // incomplete are other unanswered questions searched.
            final int firstUncompletedRequiredPosition = firstUncompletedRequiredAnswerPosition(surveyRecycleViewEntityList);

            if (firstUncompletedRequiredPosition != -1) {
                getView().scrollToPosition(firstUncompletedRequiredPosition);

            } else {
                final int firstUncompletedOtherPosition = firstUncompletedOtherAnswerPosition(surveyRecycleViewEntityList);

                if (firstUncompletedOtherPosition != -1) {
                    getView().scrollToPosition(firstUncompletedOtherPosition);

                } else {
                    getView().showToast(AppDictionary.INFO_SURVEY_ALL_QUESTIONS_ANSWERED, ViewUtils.CustomToastColor.DEFAULT);
                }
            }

        } else {
            getView().showToast(AppDictionary.WARNING_SURVEY_EMPTY, ViewUtils.CustomToastColor.RED);
        }
    }

    /**
     * Function searches first unanswered question with required answer type.
     * @param surveyRecycleViewEntityList - List of {@link SurveyRecycleViewEntity}
     * @return position - first unanswered question position in adapter or '-1' if it is not found
     */
    private int firstUncompletedRequiredAnswerPosition(final List<SurveyRecycleViewEntity> surveyRecycleViewEntityList) {
        // Group header rows are skipped. The returned index is the list index, which is used
        // directly as the adapter position.
        for (int i = 0; i < surveyRecycleViewEntityList.size(); i++) {
            if (!surveyRecycleViewEntityList.get(i).isGroup()) {
                SurveyQuestionDb surveyQuestionDb = surveyRecycleViewEntityList.get(i).getQuestionDb();

                // Because && binds tighter than ||, a row matches if it is required and
                // unanswered, or if it lacks a required attachment whatever its answer. For
                // example, an answered question with inset required "DA", type "K" and no media is
                // still returned.
                if (surveyQuestionDb.isAnswerRequired() && !surveyQuestionDb.hasAnswer()
                        || questionMissingRequiredAttachment(surveyRecycleViewEntityList.get(i))) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Function searches first unanswered question with other answer type.
     * @param surveyRecycleViewEntityList - List of {@link SurveyRecycleViewEntity}
     * @return position - first unanswered question position in adapter or '-1' if it is not found
     */
    private int firstUncompletedOtherAnswerPosition(final List<SurveyRecycleViewEntity> surveyRecycleViewEntityList) {
        for (int i = 0; i < surveyRecycleViewEntityList.size(); i++) {
            if (!surveyRecycleViewEntityList.get(i).isGroup()) {
                // Only unanswered questions with a defined answer type are picked. Questions whose
                // answer type is undefined are never scrolled to here.
                if (!surveyRecycleViewEntityList.get(i).getQuestionDb().hasAnswer()
                        && !surveyRecycleViewEntityList.get(i).getQuestionDb().isAnswerTypeUndefined()) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Function for checking is needed media attachments or signatures are all provided by user
     * @param surveyEntity
     * @return TRUE - if surveyQuestion is missing attachments | FALSE - if all needed attachments are already provided
     */
    private boolean questionMissingRequiredAttachment(final SurveyRecycleViewEntity surveyEntity) {
        // An attachment counts as missing only when inset required is "DA" and either the type is
        // "K" with no media or the type is "P" without signatures. getInsetRequired() is called
        // with equals directly, so it must be non-null, while StringUtils.equals accepts a null
        // inset type.
        return surveyEntity.getQuestionDb().getInsetRequired().equals("DA")
                && ((StringUtils.equals(surveyEntity.getQuestionDb().getInsetType(), "K")
                && !surveyEntity.hasMediaAttachments())
                || (StringUtils.equals(surveyEntity.getQuestionDb().getInsetType(), "P")
                && surveyEntity.hasNotSignatures()));
    }
}
