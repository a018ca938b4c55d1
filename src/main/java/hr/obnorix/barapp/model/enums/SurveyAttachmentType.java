/*
 * Maps camera and signature attachments to the short codes getValue returns.
 */
package hr.obnorix.barapp.model.enums;

public enum SurveyAttachmentType {
    CAMERA,
    SIGNATURE;

    private String value;

    static {
        CAMERA.value = "K";
        SIGNATURE.value = "P";
    }

    public String getValue() {
        return value;
    }
}
