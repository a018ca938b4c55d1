package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

/**
 * New value of one article attribute, sent as an element of the JSON array under vrijednost.
 */
public class ArticleAttributeUpdatedRestResource {

    @SerializedName("ident_sifra")
    private String identificationCode;

    @SerializedName("id_atributa")
    private int attributeId;

    @SerializedName("vrijednost")
    private String value;

    public ArticleAttributeUpdatedRestResource(String identificationCode, int attributeId, String value) {
        this.identificationCode = identificationCode;
        this.attributeId = attributeId;
        this.value = value;
    }
}
