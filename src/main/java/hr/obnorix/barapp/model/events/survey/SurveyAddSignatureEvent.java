/*
 * Immutable event that asks for signing of one survey question and carries no signature data
 * itself.
 */
package hr.obnorix.barapp.model.events.survey;

/**
 * Asks to open signing for a survey question.
 */
public class SurveyAddSignatureEvent extends SurveyEvent {
    private final int surveyId;
    /**
     * Both ids travel together, so a subscriber knows which survey and which question are meant.
     */
    private final int surveyQuestionId;

    public SurveyAddSignatureEvent(int surveyId, int surveyQuestionId) {
        this.surveyId = surveyId;
        this.surveyQuestionId = surveyQuestionId;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public int getSurveyQuestionId() {
        return surveyQuestionId;
    }
}
