/*
 * Holds one question group of a survey, mapped to and from JSON by Gson through its SerializedName
 * keys, and carries the group's questions as a nested list.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Group of questions within a survey.
 */
public class SurveyGroupDb {

    /**
     * Local id. The constructor leaves it null.
     */
    private Integer localId;

    /**
     * Primitive int, so if Gson fills this object from JSON without that key, it stays 0 rather
     * than null.
     */
    @SerializedName("id_ankete_grupe")
    private int id;

    /**
     * Has no SerializedName, so its JSON key is the field name; unlike id, it can be changed after
     * construction through setSurveyId.
     */
    private int surveyId;

    private int rbr;

    @SerializedName("opis")
    private String description;

    @SerializedName("komentar")
    private String comment;

    /**
     * The constructor leaves this null, so code reading it must handle null as well as an empty
     * list.
     */
    @SerializedName("ankete_stavke")
    private List<SurveyQuestionDb> surveyQuestions;

    public SurveyGroupDb(int id, int surveyId, int rbr, String description, String comment) {
        this.id = id;
        this.surveyId = surveyId;
        this.rbr = rbr;
        this.description = description;
        this.comment = comment;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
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

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public List<SurveyQuestionDb> getSurveyQuestions() {
        return surveyQuestions;
    }

    public void setSurveyQuestions(List<SurveyQuestionDb> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }
}
