/*
 * Survey event that carries the ids of uploaded surveys and a message. The list reference is
 * stored and returned as given, so any change the sender or a subscriber makes through it is
 * visible to both.
 */
package hr.obnorix.barapp.model.events.survey;

import java.util.List;

public class UploadOneByOneSurveyCompletedEvent extends SurveyEvent {

    private List<Integer> uploadedSurveysIds;
    private String message;

    public UploadOneByOneSurveyCompletedEvent(List<Integer> uploadedSurveysIds, String message) {
        this.uploadedSurveysIds = uploadedSurveysIds;
        this.message = message;
    }

    public List<Integer> getUploadedSurveysIds() {
        return uploadedSurveysIds;
    }

    public void setUploadedSurveysIds(List<Integer> uploadedSurveysIds) {
        this.uploadedSurveysIds = uploadedSurveysIds;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
