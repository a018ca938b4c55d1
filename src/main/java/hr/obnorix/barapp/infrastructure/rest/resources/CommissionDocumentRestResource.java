/*
 * Gson holder for the "result" array of commission document entities; it has a getter only, so
 * Gson is the only thing that fills it.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;

import java.util.List;

public class CommissionDocumentRestResource {

    @SerializedName(value = "result")
    private List<CommissionDocumentDb> commissionDocumentDbList;


    public List<CommissionDocumentDb> getCommissionDocumentDbList() {
        return commissionDocumentDbList;
    }
}
