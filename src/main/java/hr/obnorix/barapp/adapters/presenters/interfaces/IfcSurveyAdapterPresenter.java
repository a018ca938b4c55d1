package hr.obnorix.barapp.adapters.presenters.interfaces;

/**
 * Answers are addressed by vertical and horizontal fragment position. The second saveAnswer also
 * carries parentQuestionOrder.
 */
public interface IfcSurveyAdapterPresenter {

    void addMediaAttachment(int questionId, int itemId, String parameters, String reference, String paramsToUrlDecode);

    void saveAnswer(int fragmentPositionVertical, int fragmentPositionHorizontal, String questionLabel, String answer);

    void saveAnswer(int fragmentPositionVertical, int fragmentPositionHorizontal, String questionLabel, String answer, int parentQuestionOrder);

    void addSignature(int fragmentPositionVertical, int fragmentPositionHorizontal);

    void hideSoftKeyboard();
}
