/*
 * Builds the ordered list of sync resources for one SyncType, handing each the same repositories,
 * database scheduler and app version. The selected cost centers go only to the article sync, and
 * the delta flag only to the article and partner syncs, which each decide for themselves whether
 * delta mode holds. In the full variants, cost centers and parameters are listed ahead of
 * articles, and document types ahead of partners. Arrays.asList returns fixed-size lists, so
 * callers cannot add or remove entries.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;

import io.reactivex.Scheduler;

import java.util.Arrays;
import java.util.List;

public final class SyncResourceFactory {

    /**
     * Private constructor: the class offers only its static factory method.
     */
    private SyncResourceFactory() { }

    public static List<IfcSyncResource>
    getSyncResources(SyncType syncType, RestRepo restRepo, DatabaseRepo databaseRepo,
                     Scheduler dbScheduler, List<SimpleCostCenter> selectedCostCenters,
                     boolean isDeltaSync, String appVersion) {

        // A null syncType makes the switch throw NullPointerException before any case runs.
        switch (syncType) {
            case FULL_SYNC:
                // Example: FULL_SYNC yields four resources in this order: cost centers,
                // parameters, articles, transport item types.
                return Arrays.asList(
                        new CostCentersSyncResource(restRepo, databaseRepo, dbScheduler,
                                appVersion),
                        new ParametersSyncResource(restRepo, databaseRepo, dbScheduler, appVersion),
                        new ArticlesSyncResource(restRepo, databaseRepo, dbScheduler,
                                selectedCostCenters, isDeltaSync, appVersion),
                        new TransportItemTypesResource(restRepo, databaseRepo, dbScheduler, appVersion));
            case FULL_SYNC_WITH_PARTNERS:
                // Six resources: the FULL_SYNC set plus document types and partners, placed before
                // transport item types.
                return Arrays.asList(
                        new CostCentersSyncResource(restRepo, databaseRepo, dbScheduler,
                                appVersion),
                        new ParametersSyncResource(restRepo, databaseRepo, dbScheduler, appVersion),
                        new ArticlesSyncResource(restRepo, databaseRepo, dbScheduler,
                                selectedCostCenters, isDeltaSync, appVersion),
                        new DocumentTypesSyncResource(restRepo, databaseRepo, dbScheduler, appVersion),
                        new PartnersSyncResource(restRepo, databaseRepo, dbScheduler,
                                isDeltaSync, appVersion),
                        new TransportItemTypesResource(restRepo, databaseRepo, dbScheduler, appVersion));
            case ARTICLES:
                // Only here does the article sync run alone; its full mode still clears the scale
                // and stock-quantity tables.
                return Arrays.asList(
                        new ArticlesSyncResource(restRepo, databaseRepo, dbScheduler,
                                selectedCostCenters, isDeltaSync, appVersion)
                );
            case USERS:
                return Arrays.asList(
                        new UsersSyncResource(restRepo, databaseRepo, dbScheduler, appVersion)
                );
            case LOCATIONS:
                // Cost centers followed by parameters, both always cleared and reloaded.
                return Arrays.asList(
                        new CostCentersSyncResource(restRepo, databaseRepo, dbScheduler, appVersion),
                        new ParametersSyncResource(restRepo, databaseRepo, dbScheduler, appVersion)
                );
            case PARAMETERS:
                return Arrays.asList(
                        new ParametersSyncResource(restRepo, databaseRepo, dbScheduler, appVersion)
                );
            case PARTNERS:
                // Document types come ahead of partners; only the partner resource gets the delta
                // flag.
                return Arrays.asList(
                        new DocumentTypesSyncResource(restRepo, databaseRepo, dbScheduler, appVersion),
                        new PartnersSyncResource(restRepo, databaseRepo, dbScheduler, isDeltaSync, appVersion)
                );

            // Any SyncType constant without a case lands here, so a new constant needs its own
            // case.
            default:
                throw new RuntimeException("Unknown sync type: " + syncType);
        }
    }

}
