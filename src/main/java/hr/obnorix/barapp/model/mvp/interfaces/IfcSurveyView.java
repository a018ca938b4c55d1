/*
 * Declares the survey view: it fills a question list, opens media-attachment or signing screens
 * for a question, refreshes single questions, scrolls, and hides the keyboard.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.SurveyRecycleViewEntity;

import java.util.List;

public interface IfcSurveyView extends IfcView {
    void populateSurveyRecyclerView(List<SurveyRecycleViewEntity> questions);
    /**
     * The file size, resolution and count limits are passed as Strings.
     */
    void openMediaAttachmentsActivity(int surveyHeadId, int surveyQuestionId, String maxFileSize, String maxFileResolution, String maxFileCount);
    void openSignActivity(int surveyHeadId, int surveyQuestionId);
    /**
     * This overload takes a questionId, while the one below takes a position.
     */
    void refreshQuestion(int questionId, boolean hasPhoto, int imageCount, boolean hasSign);
    void refreshQuestion(int position, String value);
    void setLoadingBarVisible(boolean visible);

    void scrollToPosition(int position);
    void hideSoftKeyboard();
}
