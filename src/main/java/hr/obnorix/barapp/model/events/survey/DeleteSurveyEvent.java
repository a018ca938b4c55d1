/*
 * Immutable event that names the survey to delete by its id; the event itself deletes nothing.
 */
package hr.obnorix.barapp.model.events.survey;

/**
 * Asks to delete the survey.
 */
public class DeleteSurveyEvent extends SurveyEvent {
    private final int surveyId;

    public DeleteSurveyEvent(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyId() {
        return surveyId;
    }
}
