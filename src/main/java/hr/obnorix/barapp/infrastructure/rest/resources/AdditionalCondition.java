/*
 * Gson data holder for one condition record: every field is a nullable String bound to a fixed
 * JSON key, which Gson matches case-sensitively, so "Type" and "Receiver" must arrive capitalized.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

public class AdditionalCondition {
    @SerializedName ("id_dokumenta")
    private String documentId;

    @SerializedName ("lista")
    private String listName;

    @SerializedName ("Type")
    private String emailType;

    @SerializedName ("Receiver")
    private String emailReceiver;

    @SerializedName ("id")
    private String id;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String id_dokumenta) {
        this.documentId = id_dokumenta;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    /**
     * Sets both fields in one call, forcing the type to the literal "To" and overwriting any type
     * set before.
     */
    public void setToEmail(String emailReceiver) {
        this.emailType = "To";
        this.emailReceiver = emailReceiver;
    }

    public String getEmailReceiver() {
        return emailReceiver;
    }

    public void setEmailReceiver(String emailReceiver) {
        this.emailReceiver = emailReceiver;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
