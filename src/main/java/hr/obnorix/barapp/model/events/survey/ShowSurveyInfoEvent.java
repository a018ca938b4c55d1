package hr.obnorix.barapp.model.events.survey;

/**
 * Asks to show the details of the survey.
 */
public class ShowSurveyInfoEvent extends SurveyEvent {
    private final int surveyId;

    public ShowSurveyInfoEvent(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyId() {
        return surveyId;
    }
}
