/*
 * Actions a survey question row asks of its presenter: save an answer by survey and question id,
 * attach media within size limits, add a signature, hide the keyboard.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

/**
 * The second saveAnswer also carries position.
 */
public interface IfcSurveyAdapterPresenter {

    void addMediaAttachment(int surveyId, int questionId, String maxInsetSize, String maxInsetResolution, String maxInsetsSize);

    void saveAnswer(int surveyId, int questionId, String answerType, String answer);

    void saveAnswer(int surveyId, int questionId, String answerType, String answer, int position);

    void addSignature(int surveyId, int questionId);

    void hideSoftKeyboard();
}
