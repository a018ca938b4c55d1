/*
 * Save behaviour for scanning: default, alert on save, or auto save.
 */
package hr.obnorix.barapp.model.enums;

public enum ScanningSaveType {
    DEFAULT,
    ALERT_ON_SAVE,
    AUTO_SAVE
}
