/*
 * Gson response body carrying a table of article attribute rows, a list of per-row result entries,
 * a message and a row count. Gson fills the fields by reflection through their @SerializedName
 * keys, and the accessors only expose them. A list whose key is absent stays null, while the int
 * count falls back to 0.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleAttributesRequestRestResource {
    /**
     * Key "table_result"; null rather than empty when the key is absent.
     */
    @SerializedName(value = "table_result")
    private List<ArticleAttributeRestResource> articleAttributesRestResources;
    /**
     * Key "result"; holds the outcome entries described by the nested class.
     */
    @SerializedName(value = "result")
    private List<ArticleAttributesResultRestResource> articleAttributesResultRestResource;
    @SerializedName(value = "poruka")
    private String message;
    /**
     * Primitive int, so an absent or null "table_count" leaves 0 and cannot be told apart from a
     * real zero.
     */
    @SerializedName(value = "table_count")
    private int tableCount;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ArticleAttributesResultRestResource> getArticleAttributesResultRestResource() {
        return articleAttributesResultRestResource;
    }

    public void setArticleAttributesResultRestResource(List<ArticleAttributesResultRestResource> articleAttributesResultRestResource) {
        this.articleAttributesResultRestResource = articleAttributesResultRestResource;
    }

    public List<ArticleAttributeRestResource> getArticleAttributesRestResources() {
        return articleAttributesRestResources;
    }

    public void setArticleAttributesRestResources(List<ArticleAttributeRestResource> articleAttributesRestResources) {
        this.articleAttributesRestResources = articleAttributesRestResources;
    }

    public int getTableCount() {
        return tableCount;
    }

    public void setTableCount(int tableCount) {
        this.tableCount = tableCount;
    }

    /**
     * One result entry with an answer type, a serial number and an answer message; it is static,
     * so instances need no enclosing object.
     */
    public static class ArticleAttributesResultRestResource {
        @SerializedName(value = "vrsta_odgovora")
        private String answerType;
        /**
         * Primitive int: Gson only sets a primitive field for a non-null value, so a null "rbr"
         * keeps 0.
         */
        @SerializedName(value = "rbr")
        private int sn;
        @SerializedName(value = "poruka_odgovora")
        private String answerMessage;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getAnswerType() {
            return answerType;
        }

        public void setAnswerType(String answerType) {
            this.answerType = answerType;
        }

        public String getAnswerMessage() {
            return answerMessage;
        }

        public void setAnswerMessage(String answerMessage) {
            this.answerMessage = answerMessage;
        }
    }
}
