/*
 * Models one response envelope in which every key is optional: a message, a result list, a
 * blob_result list, a table count and table rows. Gson fills only the keys that are present, so
 * any list a given response lacks stays null, and callers need to check each one before use.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRestResource {

    @SerializedName("poruka")
    private String message;

    /**
     * Uses the same result key as other envelopes, but its elements here are parsed as
     * RequestResultRestResource.
     */
    @SerializedName("result")
    private List<RequestResultRestResource> requestResultRestResource;

    @SerializedName("blob_result")
    private List<SingleDocumentBlobRestResource> singleDocumentBlobRestResources;

    /**
     * A String, so a JSON number such as 12 arrives as the text "12" and the caller must parse it
     * before counting with it.
     */
    @SerializedName("table_count")
    private String tableCount;

    /**
     * The explicit null matches the default and keeps table null until table_result is read.
     */
    @SerializedName("table_result")
    private List<TableDataResource> table = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<RequestResultRestResource> getRequestResultRestResource() {
        return requestResultRestResource;
    }

    public void setRequestResultRestResource(List<RequestResultRestResource> requestResultRestResource) {
        this.requestResultRestResource = requestResultRestResource;
    }

    public List<TableDataResource> getTable() {
        return table;
    }

    public void setTable(List<TableDataResource> table) {
        this.table = table;
    }

    public String getTableCount() {
        return tableCount;
    }

    public void setTableCount(String tableCount) {
        this.tableCount = tableCount;
    }

    public List<SingleDocumentBlobRestResource> getSingleDocumentBlobRestResources() {
        return singleDocumentBlobRestResources;
    }

    public void setSingleDocumentBlobRestResources(List<SingleDocumentBlobRestResource> singleDocumentBlobRestResources) {
        this.singleDocumentBlobRestResources = singleDocumentBlobRestResources;
    }
}
