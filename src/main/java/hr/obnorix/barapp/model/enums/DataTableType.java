/*
 * Selects the data table kind: partner details or daily traffic.
 */
package hr.obnorix.barapp.model.enums;

public enum DataTableType {
    PARTNER_DETAILS,
    DAILY_TRAFFIC
}
