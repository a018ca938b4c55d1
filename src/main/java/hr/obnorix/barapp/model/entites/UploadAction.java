/*
 * Describes an upload action that Gson reads from or writes to JSON. The SerializedName keys map
 * the JSON fields onto a name, a code and two flag strings. The document flag is kept as raw text
 * and is only interpreted by isDocumentRequired.
 */
package hr.obnorix.barapp.model.entites;

import com.google.gson.annotations.SerializedName;

public class UploadAction {

    /**
     * Gson matches JSON by these keys, not by the Java field names, so renaming a field leaves the
     * JSON mapping unchanged.
     */
    @SerializedName("naziv")
    private String name;
    @SerializedName("sifra")
    private Integer code;
    @SerializedName("dokument_veza")
    private String documentRequired;
    @SerializedName("obavezan_potpis")
    private String signatureRequired;

    public UploadAction(String name, Integer code, String documentRequired, String signatureRequired) {
        this.name = name;
        this.code = code;
        this.documentRequired = documentRequired;
        this.signatureRequired = signatureRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDocumentRequired() {
        return documentRequired;
    }

    public void setDocumentRequired(String documentRequired) {
        this.documentRequired = documentRequired;
    }

    public boolean isDocumentRequired() {
        // Only the exact text "DA" counts as required; any other value, including a lowercase one,
        // gives false. This calls equals on the field itself, so documentRequired must be
        // non-null.
        return documentRequired.equals("DA");
    }

    public String getSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(String signatureRequired) {
        this.signatureRequired = signatureRequired;
    }
}
