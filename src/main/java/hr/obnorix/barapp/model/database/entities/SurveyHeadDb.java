/*
 * Carries one survey header and, through surveyGroups, its groups and their questions, mapped to
 * JSON keys by Gson SerializedName annotations. Besides that data it keeps two working fields: a
 * map of unanswered questions per group, which getUnansweredQuestionsString renders as text, and a
 * flag for attachments. The constructor sets every scalar field, while localId, surveyGroups, the
 * map and the flag keep their defaults until their setters are called.
 */
package hr.obnorix.barapp.model.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Survey head. Downloaded with its whole tree (groups, questions, offered answers) and uploaded
 * the same way, with the answers and attachments filled in.
 */
public class SurveyHeadDb {

    /**
     * Local id. The constructor leaves it null.
     */
    private Integer localId;

    /**
     * Primitive int, so a missing JSON key leaves it 0, unlike the boxed fields below, which stay
     * null.
     */
    @SerializedName("id_ankete_zag")
    private int id;

    @SerializedName("tip")
    private String type;

    @SerializedName("vrsta")
    private String kind;

    @SerializedName("opis")
    private String description;

    /**
     * ps and mt have no SerializedName, so their JSON keys are the field names as written.
     */
    private String ps;

    private String mt;

    @SerializedName("o_mt")
    private String oMt;

    @SerializedName("sif_partnera")
    private String partnerCode;

    @SerializedName("o_sif_partnera")
    private String oPartnerCode;

    @SerializedName("sif_lokacije")
    private String locationCode;

    /**
     * Dates and times are kept as raw strings; nothing in this class parses or checks their
     * format.
     */
    @SerializedName("datum")
    private String date;

    /**
     * year and num are boxed Integer, so an absent value stays null instead of becoming 0.
     */
    @SerializedName("godina")
    private Integer year;

    @SerializedName("broj")
    private Integer num;

    @SerializedName("oznaka")
    private String mark;

    private String status;

    @SerializedName("korisnik")
    private String user;

    /**
     * Boxed Integer, so a missing value stays null rather than 0.
     */
    @SerializedName("id_uredjaja")
    private Integer deviceId;

    @SerializedName("datum_od")
    private String startDate;

    @SerializedName("datum_do")
    private String endDate;

    @SerializedName("komentar")
    private String comment;

    @SerializedName("sif_operatera")
    private String operatorCode;

    @SerializedName("vrijeme")
    private String time;

    @SerializedName("sifra_ankete")
    private String surveyCode;

    /**
     * The constructor leaves this null, so callers must handle null as well as an empty list.
     */
    @SerializedName("ankete_grupe")
    private List<SurveyGroupDb> surveyGroups;

    /**
     * Filled by the upload check: group description to the numbers of its unanswered questions.
     */
    private Map<String, String> unansweredQuestions;

    /**
     * Starts as false and changes only through setHasGoogleDriveAttachments.
     */
    private boolean hasGoogleDriveAttachments;

    /**
     * The 23 arguments map one to one, in order, onto the scalar fields; since many adjacent
     * parameters are Strings, a swapped pair still compiles, so call sites must keep this exact
     * order.
     */
    public SurveyHeadDb(int id, String type, String kind, String description, String ps, String mt, String oMt, String partnerCode, String oPartnerCode, String locationCode, String date, Integer year, Integer num, String mark, String status, String user, Integer deviceId, String startDate, String endDate, String comment, String operatorCode, String time, String surveyCode) {
        this.id = id;
        this.type = type;
        this.kind = kind;
        this.description = description;
        this.ps = ps;
        this.mt = mt;
        this.oMt = oMt;
        this.partnerCode = partnerCode;
        this.oPartnerCode = oPartnerCode;
        this.locationCode = locationCode;
        this.date = date;
        this.year = year;
        this.num = num;
        this.mark = mark;
        this.status = status;
        this.user = user;
        this.deviceId = deviceId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.comment = comment;
        this.operatorCode = operatorCode;
        this.time = time;
        this.surveyCode = surveyCode;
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

    public String getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }

    public String getDescription() {
        return description;
    }

    public String getPs() {
        return ps;
    }

    public String getMt() {
        return mt;
    }

    public String getOMt() {
        return oMt;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getOPartnerCode() {
        return oPartnerCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getDate() {
        return date;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getNum() {
        return num;
    }

    public String getMark() {
        return mark;
    }

    public String getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getComment() {
        return comment;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getTime() {
        return time;
    }

    public String getSurveyCode() {
        return surveyCode;
    }

    public List<SurveyGroupDb> getSurveyGroups() {
        return surveyGroups;
    }

    public void setSurveyGroups(List<SurveyGroupDb> surveyGroups) {
        this.surveyGroups = surveyGroups;
    }

    public Map<String, String> getUnansweredQuestions() {
        return unansweredQuestions;
    }

    public void setUnansweredQuestions(Map<String, String> unansweredQuestions) {
        this.unansweredQuestions = unansweredQuestions;
    }

    /**
     * One line per group: "description: rbr 2, rbr 5". Empty when nothing is unanswered.
     */
    public String getUnansweredQuestionsString() {
        StringBuilder builder = new StringBuilder();
        // A null map and an empty map both give the empty string.
        if (unansweredQuestions != null) {
            // Line order follows the map's own iteration order, which this class does not control.
            for (Map.Entry<String, String> entry : unansweredQuestions.entrySet()) {
                // The newline goes only between entries, so there is no trailing line break; for
                // example, entries A to "2" and B to "5" give "A: 2\nB: 5".
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(entry.getKey()).append(": ").append(entry.getValue());
            }
        }
        return builder.toString();
    }

    public boolean hasGoogleDriveAttachments() {
        return hasGoogleDriveAttachments;
    }

    public void setHasGoogleDriveAttachments(boolean hasGoogleDriveAttachments) {
        this.hasGoogleDriveAttachments = hasGoogleDriveAttachments;
    }
}
