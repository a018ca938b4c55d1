/*
 * Declares a presenter that loads one survey by head id, counts question media attachments, and
 * holds one question id to refresh until it is cleared.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcSurveyPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadSurveyData(int surveyHeadId);
    void getSurveyQuestionMediaAttachmentsCount();
    int getSurveyQuestionIdToRefresh();
    void clearSurveyQuestionIdToRefresh();
}
