/*
 * Forwards survey list actions to the shared RxEventBus: opening a survey with its ident code and
 * tag, deleting it, uploading it, or showing its info. Each takes the survey id, keeps no state
 * and posts one event per call.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSurveyListAdapterPresenter;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.survey.DeleteSurveyEvent;
import hr.obnorix.barapp.model.events.survey.OpenSurveyEvent;
import hr.obnorix.barapp.model.events.survey.ShowSurveyInfoEvent;
import hr.obnorix.barapp.model.events.survey.UploadSurveyEvent;

public class SurveyListAdapterPresenter implements IfcSurveyListAdapterPresenter {


    @Override
    public void selectSurvey(int surveyId, String identCode, String tag) {
        RxEventBus.getDefault().post(new OpenSurveyEvent(surveyId, identCode, tag));
    }

    @Override
    public void deleteSurvey(int surveyId) {
        RxEventBus.getDefault().post(new DeleteSurveyEvent(surveyId));
    }

    @Override
    public void uploadSurvey(int surveyId) {
        RxEventBus.getDefault().post(new UploadSurveyEvent(surveyId));
    }

    @Override
    public void showSurveyInfo(int id) {
        RxEventBus.getDefault().post(new ShowSurveyInfoEvent(id));
    }

}
