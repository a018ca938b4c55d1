/*
 * Survey event that carries the survey head records listed as unfinished. The list is stored by
 * reference and can be replaced through the setter, so the sender and subscribers share the same
 * list.
 */
package hr.obnorix.barapp.model.events.survey;

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import java.util.List;

public class UploadSurveyNotFilledEvent extends SurveyEvent {

    private List<SurveyHeadDb> unfinishedSurveys;

    public UploadSurveyNotFilledEvent(List<SurveyHeadDb> unfinishedSurveys) {
        this.unfinishedSurveys = unfinishedSurveys;
    }

    public List<SurveyHeadDb> getUnfinishedSurveys() {
        return unfinishedSurveys;
    }

    public void setUnfinishedSurveys(List<SurveyHeadDb> unfinishedSurveys) {
        this.unfinishedSurveys = unfinishedSurveys;
    }
}
