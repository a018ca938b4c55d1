/*
 * Carries survey header entities under the same JSON key as SurveyRestResource. It can be built
 * with a list or without one.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import java.util.List;

public class SurveysDataResource {

	@SerializedName("ankete_zag")
	private List<SurveyHeadDb> surveys;

	public SurveysDataResource(List<SurveyHeadDb> surveys) {
		super();
		this.surveys = surveys;
	}

	/**
	 * This constructor leaves surveys null, not an empty list.
	 */
	public SurveysDataResource() {
		super();
	}

	public List<SurveyHeadDb> getSurveys() {
		return surveys;
	}

	public void setSurveys(List<SurveyHeadDb> surveys) {
		this.surveys = surveys;
	}
}
