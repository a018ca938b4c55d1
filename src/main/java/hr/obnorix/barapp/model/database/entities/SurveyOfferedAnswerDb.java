/*
 * Holds one offered answer of a survey question as a Gson-mapped data object. An answer may be
 * text (answerC), a number (answerN) or another text form (answerD). getAnswerAsString and
 * toString each pick the first one present, but they treat empty text differently. localId and the
 * custom-answer flag are not part of the constructor and are set only through their setters.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class SurveyOfferedAnswerDb {

    /**
     * Not set by the constructor, so it stays null until setLocalId is called.
     */
    private Integer localId;

    /**
     * Starts false and is changed only by setCustomAnswer. Both the constructor and the JSON key
     * set leave it untouched.
     */
    private boolean mIsCustomAnswer = false;

    @SerializedName("id_ankete_stavke_liste_odg")
    private Integer id;
    /**
     * These four ints have no annotation, so their JSON keys are the field names. Being
     * primitives, they read 0 when never set.
     */
    private int questionId;
    private int groupId;
    private int surveyId;
    private int rbr;
    /**
     * Only null matters for the pick order in getAnswerAsString, while toString also skips empty
     * text.
     */
    @SerializedName("odgovor_c")
    private String answerC;
    @SerializedName("odgovor_n")
    private Double answerN;
    @SerializedName("odgovor_d")
    private String answerD;
    @SerializedName("opis")
    private String description;

    public SurveyOfferedAnswerDb(Integer id, int questionId, int groupId, int surveyId, int rbr, String answerC, Double answerN, String answerD, String description) {
        this.id = id;
        this.questionId = questionId;
        this.groupId = groupId;
        this.surveyId = surveyId;
        this.rbr = rbr;
        this.answerC = answerC;
        this.answerN = answerN;
        this.answerD = answerD;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getRbr() {
        return rbr;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public String getAnswerC() {
        return answerC;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public Double getAnswerN() {
        return answerN;
    }

    public void setAnswerN(Double answerN) {
        this.answerN = answerN;
    }

    public String getAnswerD() {
        return answerD;
    }

    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isCustomAnswer() {
        return mIsCustomAnswer;
    }

    public void setCustomAnswer(boolean customAnswer) {
        mIsCustomAnswer = customAnswer;
    }

    /**
     * Tries answerC, then answerD, then answerN, testing only for null. An empty answerC is
     * therefore returned even when answerD holds text. A number is turned into text by
     * concatenation, so answerN=5.0 gives "5.0". When all three are null the result is "".
     */
    public String getAnswerAsString() {
        if (answerC != null) return answerC;
        if (answerD != null) return answerD;
        if (answerN != null) return answerN + "";
        return "";
    }

    /**
     * Same order as getAnswerAsString, but StringUtils.isEmpty skips null and "" alike. For
     * example, answerC="" and answerD="x" gives "x" here but "" from getAnswerAsString. answerN is
     * still only checked for null.
     */
    @Override
    public String toString() {
        if (!StringUtils.isEmpty(answerC)) return answerC;
        if (!StringUtils.isEmpty(answerD)) return answerD;
        if (answerN != null) return answerN + "";
        return "";
    }
}
