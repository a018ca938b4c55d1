package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

/**
 * One value an article attribute may take.
 */
public class ArticleAttributeValueRestResource {

    @SerializedName("rbr")
    private int sn;

    @SerializedName("vrijednost")
    private String value;

    @SerializedName("komentar")
    private String comment;

    public int getSn() {
        return sn;
    }

    public String getValue() {
        return value;
    }

    public String getComment() {
        return comment;
    }
}
