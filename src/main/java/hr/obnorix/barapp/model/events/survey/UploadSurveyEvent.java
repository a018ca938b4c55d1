/*
 * Immutable event that names the survey to upload by its id; the event itself sends nothing.
 */
package hr.obnorix.barapp.model.events.survey;

/**
 * Asks to upload the survey.
 */
public class UploadSurveyEvent extends SurveyEvent {
    private final int surveyId;

    public UploadSurveyEvent(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyId() {
        return surveyId;
    }
}
