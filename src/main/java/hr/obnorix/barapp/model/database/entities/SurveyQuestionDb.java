/*
 * Holds one survey question and its answer, filled by Gson from the JSON keys named in the
 * @SerializedName annotations or through the constructor and setters. Yes/no flags are strings
 * compared with "DA". The answer type code decides two things: the Android input type offered to
 * the user, and which of three answer fields setAnswer writes. Those fields are answerC for text,
 * answerN for numbers and answerD for dates. getCurrentAnswerAsString and hasAnswer read the same
 * three fields back. The attachment type code is matched against the InsetType enum.
 */
package hr.obnorix.barapp.model.database.entities;

import android.text.InputType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SurveyQuestionDb {

    /**
     * Boxed so it can be null while no local id has been assigned; the constructor never sets it.
     */
    private Integer localId;

    @SerializedName("id_ankete_stavke")
    private int id;

    private int groupId;

    /**
     * Filled only through the constructor or setRbr, and returned unchanged by getRbr.
     */
    private int rbr;

    @SerializedName("tekst")
    private String text;

    @SerializedName("obavezan_odgovor")
    private String answerRequired;

    @SerializedName("odgovor_iz_liste")
    private String answerFromList;

    @SerializedName("obavezan_prilog")
    private String insetRequired;

    @SerializedName("tip_odgovora")
    private String answerType;

    @SerializedName("tip_priloga")
    private String insetType;

    /**
     * Only one of the three answer fields is written by setAnswer, chosen by answerType; answerN
     * is boxed so null means no numeric answer.
     */
    @SerializedName("odgovor_c")
    private String answerC;

    @SerializedName("odgovor_n")
    private Double answerN;

    @SerializedName("odgovor_d")
    private String answerD;

    /**
     * Size and resolution limits are kept as the strings received and are not parsed anywhere in
     * this class.
     */
    @SerializedName("max_vel_priloga_b")
    private String maxInsetSize;

    @SerializedName("max_v_rezolucija")
    private String maxInsetResolution;

    @SerializedName("max_uk_vel_priloga_b")
    private String maxInsetsSize;

    @SerializedName("prilog_k_upload_metoda")
    private String attachmentUploadMethod;

    @SerializedName("komentar")
    private String comment;

    private int surveyId;

    /**
     * Filled from nested JSON arrays when present, or through the setters; the constructor leaves
     * both lists null.
     */
    @SerializedName("ankete_stavke_liste_odg")
    private List<SurveyOfferedAnswerDb> surveyOfferedAnswerDbs;

    @SerializedName("ankete_stavke_prilozi")
    private List<SurveyQuestionAttachmentDb> surveyQuestionAttachmentDbs;

    /**
     * Sets every field except localId and the two nested lists, which stay null until their
     * setters run.
     */
    public SurveyQuestionDb(int id, int groupId, int surveyId, int rbr, String text, String answerRequired, String answerFromList, String insetRequired, String answerType, String insetType, String answerC, Double answerN, String answerD, String maxInsetSize, String maxInsetResolution, String maxInsetsSize, String attachmentUploadMethod, String comment) {
        this.id = id;
        this.groupId = groupId;
        this.surveyId = surveyId;
        this.rbr = rbr;
        this.text = text;
        this.answerRequired = answerRequired;
        this.answerFromList = answerFromList;
        this.insetRequired = insetRequired;
        this.answerType = answerType;
        this.insetType = insetType;
        this.answerC = answerC;
        this.answerN = answerN;
        this.answerD = answerD;
        this.maxInsetSize = maxInsetSize;
        this.maxInsetResolution = maxInsetResolution;
        this.maxInsetsSize = maxInsetsSize;
        this.attachmentUploadMethod = attachmentUploadMethod;
        this.comment = comment;
    }

    public Integer getLocalId() {
        return localId;
    }

    @SuppressWarnings("unused")
    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SuppressWarnings("unused")
    public int getGroupId() {
        return groupId;
    }

    @SuppressWarnings("WeakerAccess")
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getSurveyId() {
        return surveyId;
    }

    @SuppressWarnings("unused")
    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getRbr() {
        return rbr;
    }

    @SuppressWarnings("WeakerAccess")
    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public String getText() {
        return text;
    }

    @SuppressWarnings("unused")
    public void setText(String text) {
        this.text = text;
    }

    public String getAnswerRequired() {
        return answerRequired;
    }

    @SuppressWarnings("unused")
    public void setAnswerRequired(String answerRequired) {
        this.answerRequired = answerRequired;
    }

    public String getAnswerFromList() {
        return answerFromList;
    }

    @SuppressWarnings("unused")
    public void setAnswerFromList(String answerFromList) {
        this.answerFromList = answerFromList;
    }

    public String getInsetRequired() {
        return insetRequired;
    }

    @SuppressWarnings("unused")
    public void setInsetRequired(String insetRequired) {
        this.insetRequired = insetRequired;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getInsetType() {
        return insetType;
    }

    @SuppressWarnings("unused")
    public void setInsetType(String insetType) {
        this.insetType = insetType;
    }

    public String getAnswerC() {
        return answerC;
    }

    @SuppressWarnings("unused")
    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public Double getAnswerN() {
        return answerN;
    }

    @SuppressWarnings("unused")
    public void setAnswerN(Double answerN) {
        this.answerN = answerN;
    }

    public String getAnswerD() {
        return answerD;
    }

    @SuppressWarnings("unused")
    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }

    public String getMaxInsetSize() {
        return maxInsetSize;
    }

    @SuppressWarnings("unused")
    public void setMaxInsetSize(String maxInsetSize) {
        this.maxInsetSize = maxInsetSize;
    }

    public String getMaxInsetResolution() {
        return maxInsetResolution;
    }

    @SuppressWarnings("unused")
    public void setMaxInsetResolution(String maxInsetResolution) {
        this.maxInsetResolution = maxInsetResolution;
    }

    @SuppressWarnings("unused")
    public String getMaxInsetsSize() {
        return maxInsetsSize;
    }

    @SuppressWarnings("unused")
    public void setMaxInsetsSize(String maxInsetsSize) {
        this.maxInsetsSize = maxInsetsSize;
    }

    public String getAttachmentUploadMethod() {
        return attachmentUploadMethod;
    }

    @SuppressWarnings("unused")
    public void setAttachmentUploadMethod(String attachmentUploadMethod) {
        this.attachmentUploadMethod = attachmentUploadMethod;
    }

    public String getComment() {
        return comment;
    }

    @SuppressWarnings("unused")
    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<SurveyOfferedAnswerDb> getSurveyOfferedAnswers() {
        return surveyOfferedAnswerDbs;
    }

    public void setSurveyOfferedAnswers(List<SurveyOfferedAnswerDb> surveyOfferedAnswerDbs) {
        this.surveyOfferedAnswerDbs = surveyOfferedAnswerDbs;
    }

    public List<SurveyQuestionAttachmentDb> getSurveyQuestionAttachments() {
        return surveyQuestionAttachmentDbs;
    }

    public void setSurveyQuestionAttachments(List<SurveyQuestionAttachmentDb> surveyQuestionAttachmentDbs) {
        this.surveyQuestionAttachmentDbs = surveyQuestionAttachmentDbs;
    }

    /**
     * Text and date answers count only when non-empty, because StringUtils.isEmpty treats null and
     * "" alike. A numeric answer counts whenever it is non-null, so 0.0 is an answer.
     */
    public boolean hasAnswer() {
        return !StringUtils.isEmpty(answerC) || !StringUtils.isEmpty(answerD) || answerN != null;
    }

    /**
     * Maps each attachment kind to the one-letter code stored in insetType; the
     * isCameraInsetRequired and isSignatureInsetRequired checks compare against these codes.
     */
    public enum InsetType {
        NONE("-"),
        CAMERA("K"),
        SIGNATURE("P");

        private final String mValue;

        InsetType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    public boolean isAnswerTypeUndefined() {
        // StringUtils.equals is null-safe, so a null answerType gives false here rather than an
        // exception.
        return StringUtils.equals(answerType, "-");
    }

    public boolean isAnswerRequired() {
        return StringUtils.equals(answerRequired, "DA");
    }

    /**
     * Inverted flag: anything other than exactly "DA", including null, allows a free answer.
     */
    public boolean isCustomAnswerAllowed() {
        return !StringUtils.equals(answerFromList, "DA");
    }

    public boolean isInsetRequired() {
        return StringUtils.equals(insetRequired, "DA");
    }

    public boolean isCameraInsetRequired() {
        return StringUtils.equals(insetType, InsetType.CAMERA.getValue());
    }

    public boolean isSignatureInsetRequired() {
        return StringUtils.equals(insetType, InsetType.SIGNATURE.getValue());
    }

    /**
     * answerType must be non-null, because a switch on a null String throws NullPointerException.
     * Type "N" combines the number class with the decimal flag so fractions such as 2.5 can be
     * typed. Unknown codes fall through to plain text, like "C" and "-".
     */
    public int getInputTypeForQuestion(){
        switch (answerType) {
            case "D":
                return InputType.TYPE_CLASS_DATETIME;
            case "N":
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case "C":
                return InputType.TYPE_CLASS_TEXT;
            case "-":
                return InputType.TYPE_CLASS_TEXT;
        }

        return InputType.TYPE_CLASS_TEXT;
    }

    public boolean isTextQuestionType(){
        return StringUtils.equals(answerType, "C");
    }

    /**
     * Checks the fields in the order text, number, date, and the first non-null one wins. An empty
     * answerC therefore returns "" even if a number is set, unlike hasAnswer. A number prints
     * through String.valueOf, so 3 comes out as "3.0".
     */
    public String getCurrentAnswerAsString(){
        if(answerC != null){
            return answerC;
        }

        if(answerN != null){
            return String.valueOf(answerN);
        }

        if(answerD != null){
            return answerD;
        }

        return "";
    }

    /**
     * Also needs a non-null answerType. Only the field that matches the type is written, so the
     * other two keep any earlier values.
     */
    public void setAnswer(String value){
        switch (answerType){
            case "D":
                answerD = value;
                return;
            case "N":
                try{
                    // Double.parseDouble accepts "12.5" and trims surrounding whitespace, but
                    // "1,5" fails and lands in the catch below.
                    answerN = Double.parseDouble(value);
                }
                catch (NumberFormatException e){
                    // Clears the number instead of keeping the previous value, so an unparsable
                    // entry reads back as no numeric answer.
                    answerN = null;
                }
                return;
            default:
                // text, undefined and unknown types are stored as text
                answerC = value;
        }
    }
}
