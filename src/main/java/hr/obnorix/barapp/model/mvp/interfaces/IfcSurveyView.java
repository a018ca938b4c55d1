package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.SurveyRecycleViewEntity;

import java.util.List;

public interface IfcSurveyView extends IfcView {
    void populateSurveyRecyclerView(List<SurveyRecycleViewEntity> questions);
    void openMediaAttachmentsActivity(int surveyHeadId, int surveyQuestionId, String surveyHeadTypeAbbreviation, String surveyQuestionName, String tempGuid);
    void openSignActivity(int surveyHeadId, int surveyQuestionId);
    /**
     * This overload takes an index, while the one below takes a questionId.
     */
    void refreshQuestion(int index, boolean isChecked, int attributeId, boolean isVisible);
    void refreshQuestion(int questionId, String text);
    void setLoadingBarVisible(boolean visible);

    /**
     * The parameter is named questionId, not a list position.
     */
    void scrollToPosition(int questionId);
    void hideSoftKeyboard();
}
