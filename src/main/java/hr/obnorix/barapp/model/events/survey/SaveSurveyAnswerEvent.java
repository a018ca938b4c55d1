/*
 * Immutable event that carries everything needed to store one answer and then refresh its row;
 * every value is fixed at construction and only read back through the getters.
 */
package hr.obnorix.barapp.model.events.survey;

/**
 * An answer to save for a survey question. position is the adapter row to refresh, -1 for none.
 */
public class SaveSurveyAnswerEvent extends SurveyEvent {
    private final int surveyId;
    private final int questionId;
    /**
     * answerType and answer are stored exactly as given, with no check here, so either may be
     * null.
     */
    private final String answerType;
    private final String answer;
    private final int position;

    public SaveSurveyAnswerEvent(int surveyId, int questionId, String answerType, String answer, int position) {
        this.surveyId = surveyId;
        this.questionId = questionId;
        this.answerType = answerType;
        this.answer = answer;
        this.position = position;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getAnswer() {
        return answer;
    }

    public int getPosition() {
        return position;
    }
}
