/*
 * Wraps the parametri JSON array in a BaseSyncRestResource, so code written against that base type
 * reads the parsed ParameterDb entries through getItems.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.ParameterDb;

import java.util.List;

public class ParameterRestResource extends BaseSyncRestResource<ParameterDb> {

    @SerializedName("parametri")
    private List<ParameterDb> parameterDbList;

    /**
     * There is no no-argument constructor, so Gson fills parameterDbList directly when parsing
     * rather than through this constructor.
     */
    public ParameterRestResource(List<ParameterDb> parameterDbList) {
        this.parameterDbList = parameterDbList;
    }

    public List<ParameterDb> getParameterDbList() {
        return parameterDbList;
    }

    public void setParameterDbList(List<ParameterDb> parameterDbList) {
        this.parameterDbList = parameterDbList;
    }

    @Override
    public List<ParameterDb> getItems() {
        return parameterDbList;
    }

}
