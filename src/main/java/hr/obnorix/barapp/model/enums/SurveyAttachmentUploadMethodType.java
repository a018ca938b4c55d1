/*
 * Maps each attachment upload method to the text code getValue returns.
 */
package hr.obnorix.barapp.model.enums;

public enum SurveyAttachmentUploadMethodType {
    DATABASE,
    GOOGLE_DRIVE;

    private String value;

    static {
        DATABASE.value = "BAZA";
        GOOGLE_DRIVE.value = "URL_GOOGLE";
    }

    public String getValue() {
        return value;
    }
}
