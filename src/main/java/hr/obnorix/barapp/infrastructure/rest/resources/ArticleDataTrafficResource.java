/*
 * Gson holder for a response with a status, a message and two tables of TableDataResource rows,
 * each table paired with its own count. Every field is @Expose, and the counts are kept as Strings
 * exactly as received. Absent keys leave fields null.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleDataTrafficResource {
    @Expose
    private String status;
    /**
     * The count is a String, so callers must parse it themselves before using it as a number.
     */
    @Expose
    @SerializedName("count_1")
    private String firstTableRowNumber;
    /**
     * The explicit null only restates the default; Gson replaces it when "result_1" is present.
     */
    @Expose
    @SerializedName("result_1")
    private List<TableDataResource> firstTable = null;
    /**
     * Pairs with "result_2" just as count_1 pairs with result_1.
     */
    @Expose
    @SerializedName("count_2")
    private String secondTableRowNumber;
    @Expose
    @SerializedName("result_2")
    private List<TableDataResource> secondTable = null;
    @Expose
    @SerializedName("poruka")
    private String message;

    public List<TableDataResource> getFirstTable() {
        return firstTable;
    }

    public void setFirstTable(List<TableDataResource> firstTable) {
        this.firstTable = firstTable;
    }

    public List<TableDataResource> getSecondTable() {
        return secondTable;
    }

    public void setSecondTable(List<TableDataResource> secondTable) {
        this.secondTable = secondTable;
    }

    public String getFirstTableRowNumber() {
        return firstTableRowNumber;
    }

    public void setFirstTableRowNumber(String firstTableRowNumber) {
        this.firstTableRowNumber = firstTableRowNumber;
    }

    public String getSecondTableRowNumber() {
        return secondTableRowNumber;
    }

    public void setSecondTableRowNumber(String secondTableRowNumber) {
        this.secondTableRowNumber = secondTableRowNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
