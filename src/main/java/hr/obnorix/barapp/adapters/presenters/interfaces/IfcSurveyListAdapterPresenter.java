/*
 * Survey list row actions keyed by survey id: delete, upload, info, select.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

public interface IfcSurveyListAdapterPresenter {
    void deleteSurvey(int surveyId);

    void uploadSurvey(int surveyId);

    void showSurveyInfo(int id);

    void selectSurvey(int surveyId, String identCode, String tag);
}
