/*
 * Names the kinds of data synchronization that can be requested.
 */
package hr.obnorix.barapp.model.enums;

public enum SyncType
{
    USERS,
    LOCATIONS,
    ARTICLES,
    FULL_SYNC,
    FULL_SYNC_WITH_PARTNERS,
    PARAMETERS,
    PARTNERS,
}
