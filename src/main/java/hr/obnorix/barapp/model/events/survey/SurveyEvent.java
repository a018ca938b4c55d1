/*
 * Empty base type that every survey event here extends.
 */
package hr.obnorix.barapp.model.events.survey;

public class SurveyEvent {

}
