/*
 * Survey event that carries the ids of uploaded surveys. The list is kept by reference, not
 * copied, so later changes to it show through the getter.
 */
package hr.obnorix.barapp.model.events.survey;

import java.util.List;

public class UploadSurveyCompletedEvent extends SurveyEvent {

    private List<Integer> uploadedSurveysIds;

    public UploadSurveyCompletedEvent(List<Integer> uploadedSurveysIds) {
        this.uploadedSurveysIds = uploadedSurveysIds;
    }

    public List<Integer> getUploadedSurveysIds() {
        return uploadedSurveysIds;
    }

    public void setUploadedSurveysIds(List<Integer> uploadedSurveysIds) {
        this.uploadedSurveysIds = uploadedSurveysIds;
    }
}
