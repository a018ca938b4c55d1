/*
 * Survey event with no data, where the type alone is the signal.
 */
package hr.obnorix.barapp.model.events.survey;

public class SurveyHideSoftKeyboardEvent extends SurveyEvent {

    public SurveyHideSoftKeyboardEvent() {
    }
}
