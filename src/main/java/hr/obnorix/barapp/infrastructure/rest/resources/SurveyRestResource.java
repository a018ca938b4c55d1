/*
 * Receives survey header entities from JSON through Gson. With no setter or constructor, the list
 * is set only by deserialization or same-package code and is null until then.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import java.util.List;

public class SurveyRestResource {

    @SerializedName("ankete_zag")
    List<SurveyHeadDb> surveyHeadDbs;

    public List<SurveyHeadDb> getSurveyHeadDbs() {
        return surveyHeadDbs;
    }
}
