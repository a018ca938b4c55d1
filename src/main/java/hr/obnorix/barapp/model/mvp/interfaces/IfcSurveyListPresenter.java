/*
 * Declares a survey-list presenter that fetches and deletes surveys with an app version string and
 * keeps an upload survey id, the same kind of int that checkIfGoogleSignInRequestIsNeeded
 * receives.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcSurveyListPresenter<V extends IfcView> extends IfcPresenter<V>{
    void fetchSurveys(String appVersion);
    void deleteSurvey(int surveyId, String appVersion);
    void setUploadSurveyId(int uploadSurveyId);
    int getUploadSurveyId();
    void checkIfGoogleSignInRequestIsNeeded(int uploadSurveyId);

}
