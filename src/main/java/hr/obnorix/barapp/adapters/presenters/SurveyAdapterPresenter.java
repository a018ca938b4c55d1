/*
 * Turns survey adapter actions into events on the shared RxEventBus: saving an answer, hiding the
 * soft keyboard, and asking to add a media attachment or a signature for a given survey and
 * question. Nothing is stored here, and the values are passed on without checks.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSurveyAdapterPresenter;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.survey.SaveSurveyAnswerEvent;
import hr.obnorix.barapp.model.events.survey.SurveyAddMediaAttachmentEvent;
import hr.obnorix.barapp.model.events.survey.SurveyAddSignatureEvent;
import hr.obnorix.barapp.model.events.survey.SurveyHideSoftKeyboardEvent;

public class SurveyAdapterPresenter implements IfcSurveyAdapterPresenter {

    /**
     * Delegates in effect to the five-argument form with position -1, which marks an answer that
     * is not tied to a list position.
     */
    @Override
    public void saveAnswer(int surveyId, int questionId, String answerType, String answer) {

        //save survey answer
        RxEventBus.getDefault().post(new SaveSurveyAnswerEvent(surveyId, questionId, answerType, answer, -1));
    }

    @Override
    public void saveAnswer(int surveyId, int questionId, String answerType, String answer, int position) {

        //save survey answer
        RxEventBus.getDefault().post(new SaveSurveyAnswerEvent(surveyId, questionId, answerType, answer, position));
    }

    @Override
    public void hideSoftKeyboard() {
        //hide soft keyboard
        RxEventBus.getDefault().post(new SurveyHideSoftKeyboardEvent());
    }

    @Override
    public void addMediaAttachment(int surveyId, int questionId, String maxInsetSize, String maxInsetResolution, String maxInsetsSize) {
        // The three size and resolution limits are strings passed on as given; any parsing is up
        // to the event's subscriber.
        RxEventBus.getDefault().post(new SurveyAddMediaAttachmentEvent(surveyId, questionId, maxInsetSize, maxInsetResolution, maxInsetsSize));
    }

    @Override
    public void addSignature(int surveyId, int questionId) {
        RxEventBus.getDefault().post(new SurveyAddSignatureEvent(surveyId, questionId));
    }
}
