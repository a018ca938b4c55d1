package hr.obnorix.barapp.adapters.presenters.interfaces;

/**
 * List actions address surveys by position, while selectSurvey uses the survey search entry id
 * instead.
 */
public interface IfcSurveyListAdapterPresenter {
    void deleteSurvey(int position);

    void uploadSurvey(int position);

    void showSurveyInfo(int position);

    void selectSurvey(int surveySearchEntryId, String code, String name);
}
