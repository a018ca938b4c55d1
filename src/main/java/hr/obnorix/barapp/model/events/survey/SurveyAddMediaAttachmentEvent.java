/*
 * Survey event that asks for a media attachment to be added to one question of one survey. It
 * carries three limits on the attachment as raw strings, which this class neither parses nor
 * checks.
 */
package hr.obnorix.barapp.model.events.survey;

public class SurveyAddMediaAttachmentEvent extends SurveyEvent {
    private int surveyId;
    private int surveyQuestionId;
    /**
     * Stored as text, so any unit or format must be handled by whoever reads it.
     */
    private String maxInsetSize;
    private String maxInsetResolution;
    /**
     * Differs from maxInsetSize by a single letter. The constructor takes size, resolution, then
     * sizes, and all three are strings, so swapping the arguments still compiles without error.
     */
    private String maxInsetsSize;

    public SurveyAddMediaAttachmentEvent(int surveyId, int surveyQuestionId, String maxInsetSize,
                                         String maxInsetResolution, String maxInsetsSize) {
        this.surveyId = surveyId;
        this.surveyQuestionId = surveyQuestionId;
        this.maxInsetSize = maxInsetSize;
        this.maxInsetResolution = maxInsetResolution;
        this.maxInsetsSize = maxInsetsSize;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyQuestionId() {
        return surveyQuestionId;
    }

    public void setSurveyQuestionId(int surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }

    public String getMaxInsetSize() {
        return maxInsetSize;
    }

    public void setMaxInsetSize(String maxInsetSize) {
        this.maxInsetSize = maxInsetSize;
    }

    public String getMaxInsetResolution() {
        return maxInsetResolution;
    }

    public void setMaxInsetResolution(String maxInsetResolution) {
        this.maxInsetResolution = maxInsetResolution;
    }

    public String getMaxInsetsSize() {
        return maxInsetsSize;
    }

    public void setMaxInsetsSize(String maxInsetsSize) {
        this.maxInsetsSize = maxInsetsSize;
    }
}
