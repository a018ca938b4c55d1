/*
 * Marks a commission as either the old kind or the new kind.
 */
package hr.obnorix.barapp.model.enums;

public enum CommissionType {
    OLD,
    NEW
}
