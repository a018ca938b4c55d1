/*
 * Two check-up modes: insert only, or insert or update.
 */
package hr.obnorix.barapp.model.enums;

public enum CheckUpType {
    INSERT,
    INSERT_UPDATE;
}
