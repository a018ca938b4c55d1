package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One article attribute with its current value and the values it may take.
 */
public class ArticleAttributeRestResource {

    @SerializedName("id_atributa")
    private int attributeId;

    @SerializedName("naziv")
    private String name;

    @SerializedName("vrijednost")
    private String value;

    @SerializedName("jmj")
    private String um;

    @SerializedName("tip_vrijednosti")
    private String typeOfValue;

    @SerializedName("dflt_vrijednost")
    private String defaultValue;

    @SerializedName("format")
    private String format;

    @SerializedName("komentar")
    private String comment;

    @SerializedName("rbr")
    private int sn;

    @SerializedName("obavezna_vrijednost_iz_liste")
    private String mandatoryValueFromList;

    @SerializedName("lista_vrijednosti")
    private List<ArticleAttributeValueRestResource> valueList;

    public int getAttributeId() {
        return attributeId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUm() {
        return um;
    }

    public String getTypeOfValue() {
        return typeOfValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getFormat() {
        return format;
    }

    public String getComment() {
        return comment;
    }

    public int getSn() {
        return sn;
    }

    public String getMandatoryValueFromList() {
        return mandatoryValueFromList;
    }

    public List<ArticleAttributeValueRestResource> getValueList() {
        return valueList;
    }
}
