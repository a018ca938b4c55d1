/*
 * Syncs ERP partners into the local database in full or delta mode, like the article sync but
 * without any cost-center check. A requested delta sync takes the last sync user and last article
 * sync date from LocalSettings, and an empty date turns it into a full sync. In delta mode the
 * table is kept and batches are upserted; in full mode it is cleared and batches are inserted.
 * getRowCountFromErp stores the count that syncResource later passes to the fetch, so it must run
 * first.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.PartnerDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PartnersSyncResource implements IfcSyncResource {

    private Integer erpRowCount;
    private final RestRepo restRepo;
    private final DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private final String appVersion;
    /**
     * Settled by the constructor; true only when delta was requested and a stored date exists.
     */
    private boolean isDeltaSync;
    private String lastSyncUser;
    /**
     * Partners use the stored article sync date as their delta reference.
     */
    private String lastArticleSyncDate;

    public PartnersSyncResource(RestRepo restRepo, DatabaseRepo dbRepo,
                                Scheduler dbScheduler,
                                boolean isDeltaSync, String appVersion) {
        this.restRepo = restRepo;
        this.dbRepo = dbRepo;
        this.dbScheduler = dbScheduler;
        this.appVersion = appVersion;
        this.isDeltaSync = isDeltaSync;
        if (isDeltaSync) {
            lastSyncUser = LocalSettings.getInstance().getLastSyncUser();
            lastArticleSyncDate = LocalSettings.getInstance().getLastArticleSyncDate();
            // After this fallback, lastSyncUser and the empty date remain set and are still passed
            // to both ERP calls.
            if (StringUtils.isEmpty(lastArticleSyncDate)) {
                /// No last article sync date in the local settings, so switch to the full sync.
                this.isDeltaSync = false;
            }
        }
    }

    @Override
    public void deleteLocalDbTable() {
        // Keeping the table in delta mode lets insertOrUpdatePartner merge changes into existing
        // partners.
        if (this.isDeltaSync) {
            return;
        }
        dbRepo.deletePartners();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // In a requested full sync both date and user are null; the count is cached for
        // syncResource.
        return erpRowCount = restRepo.fetchPartnersCount(
                lastArticleSyncDate, lastSyncUser,appVersion
        ).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        return restRepo.fetchPartners(erpRowCount, lastArticleSyncDate, lastSyncUser, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(partnerSyncResponseEntity ->
                        performPartnerInsertOrReplace(partnerSyncResponseEntity.getItems()))
                .map(partnerSyncResponseEntity -> partnerSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return PartnerDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.PARTNERS_RESOURCE_NAME;
    }

    /**
     * Example: delta requested with a stored date uses insertOrUpdatePartner on the kept table;
     * with no stored date the table was cleared and insertPartners is used.
     */
    private void performPartnerInsertOrReplace(List<PartnerDb> partners) {
        if (this.isDeltaSync) {
            dbRepo.insertOrUpdatePartner(partners);
        } else {
            dbRepo.insertPartners(partners);
        }
    }
}
