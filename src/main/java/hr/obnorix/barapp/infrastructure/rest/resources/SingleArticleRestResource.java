/*
 * Holds a server response that Gson fills by reflection. It carries a list of
 * FullArticleRestResource under "result", a total count that arrives as a string, a message under
 * "poruka", and a status.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SingleArticleRestResource {

    /**
     * No constructor is declared, so Gson uses the implicit default one. Keys missing from the
     * JSON leave these fields null, which means result may be null rather than empty.
     */
    @SerializedName("result")
    private List<FullArticleRestResource> result;
    @SerializedName("result_set_total_count")
    private String resultSetTotalCount;
    @SerializedName("poruka")
    private String message;
    private String status;

    public List<FullArticleRestResource> getResult() {
        return result;
    }

    public void setResult(List<FullArticleRestResource> result) {
        this.result = result;
    }

    public String getResultSetTotalCount() {
        return resultSetTotalCount;
    }

    public void setResultSetTotalCount(String resultSetTotalCount) {
        this.resultSetTotalCount = resultSetTotalCount;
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
