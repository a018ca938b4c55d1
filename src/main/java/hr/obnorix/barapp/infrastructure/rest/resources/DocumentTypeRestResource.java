/*
 * Sync response whose items are document type entities from the "vrste_dok" array, with a
 * constructor and setter for building it in code.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;

import java.util.List;

public class DocumentTypeRestResource extends BaseSyncRestResource<DocumentTypeDb> {

    @SerializedName(value = "vrste_dok")
    private List<DocumentTypeDb> documentTypeList;

    /**
     * No no-arg constructor exists, so Gson creates instances without running this constructor and
     * then sets the fields by reflection.
     */
    public DocumentTypeRestResource(List<DocumentTypeDb> documentTypeList) {
        this.documentTypeList = documentTypeList;
    }

    public List<DocumentTypeDb> getDocumentTypeList() {
        return documentTypeList;
    }

    public void setDocumentTypeList(List<DocumentTypeDb> documentTypeList) {
        this.documentTypeList = documentTypeList;
    }

    /**
     * Returns the same list as getDocumentTypeList, so changing one changes what the other
     * returns.
     */
    @Override
    public List<DocumentTypeDb> getItems() { return documentTypeList; }
}
