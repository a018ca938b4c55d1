/*
 * Declares batch insert and delete of SurveyGroupDb rows and a lookup of all groups for one survey
 * id.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;

import java.util.List;

public interface SurveyGroupDao {

    void insert(SurveyGroupDb... surveyGroups);

    void delete(SurveyGroupDb... surveyGroups);

    List<SurveyGroupDb> getAllForSurveyId(int surveyId);

}
