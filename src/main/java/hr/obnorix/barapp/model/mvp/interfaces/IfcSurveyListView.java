/*
 * Declares the survey-list view: it fills and trims a SurveyHeadDb list, opens, describes or
 * deletes a survey, shows an upload dialog, and either starts an upload service or requests Google
 * sign-in for an upload survey id.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import java.util.List;

public interface IfcSurveyListView extends IfcView {
    void clearSurveysRecyclerView();
    void populateSurveysRecyclerView(List<SurveyHeadDb> surveys);
    void removeSurveyFromRecyclerView(int surveyId);
    void removeSurveysFromRecyclerView(List<Integer> deleteSurveysId);
    void openSurvey(int surveyId, String surveyTitle);
    void showDeleteDialog(int surveyHeadId);
    void showSurveyInfo(SurveyHeadDb surveyHeadDb);
    void showUploadDialog(int surveyHeadId);
    /**
     * Takes a boxed Integer, unlike the int passed to requestGoogleSignIn.
     */
    void startUploadService( Integer uploadSurveyId);
    void requestGoogleSignIn(int uploadSurveyId);


    void setLoadingBarVisible(boolean visible);

}
