/*
 * Syncs ERP articles for the selected cost centers into the local database in full or delta mode.
 * The constructor settles the mode once: a requested delta sync reads the last sync user and last
 * article sync date from LocalSettings and falls back to full sync when the date is empty or the
 * cost-center check fails. That settled mode steers deleteLocalDbTable, which wipes tables only in
 * full mode, and each batch write, which upserts in delta mode and plain-inserts otherwise.
 * getRowCountFromErp must precede syncResource, since it stores the count the fetch uses.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArticlesSyncResource implements IfcSyncResource {

    private Integer erpRowCount;
    private final RestRepo restRepo;
    private final DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private final List<SimpleCostCenter> selectedCostCenters;
    private final String appVersion;
    /**
     * Begins as the caller's request; the constructor can only turn it from true to false, never
     * the reverse.
     */
    private boolean isDeltaSync;
    private String lastSyncUser;
    /**
     * Null when a full sync is requested; in delta mode it is sent with lastSyncUser to both the
     * count and the fetch call.
     */
    private String lastArticleSyncDate;

    public ArticlesSyncResource(RestRepo restRepo, DatabaseRepo dbRepo,
                                Scheduler dbScheduler,
                                List<SimpleCostCenter> selectedCostCenters,
                                boolean isDeltaSync, String appVersion) {
        this.restRepo = restRepo;
        this.dbRepo = dbRepo;
        this.dbScheduler = dbScheduler;
        this.selectedCostCenters = selectedCostCenters;
        this.appVersion = appVersion;
        this.isDeltaSync = isDeltaSync;
        if (isDeltaSync) {
            lastSyncUser = LocalSettings.getInstance().getLastSyncUser();
            lastArticleSyncDate = LocalSettings.getInstance().getLastArticleSyncDate();
            // If the stored date is empty, the mode becomes full but lastSyncUser and the empty
            // date remain set and are still sent.
            if (StringUtils.isEmpty(lastArticleSyncDate)) {
                /// if delta sync and empty last article sync date, switch to full sync
                this.isDeltaSync = false;
            } else {
                // When LocalSettings reports that the selected cost centers do not match the
                // stored ones, the date is cleared and full mode is used; lastSyncUser stays set
                // and is still sent.
                if (!LocalSettings.getInstance().comparePsMtListWithLastPsMt(selectedCostCenters)) {
                    this.isDeltaSync = false;
                    lastArticleSyncDate = null;
                }
            }
        }
    }

    @Override
    public void deleteLocalDbTable() {
        // Existing rows are kept in delta mode so insertOrUpdateArticles can merge changes into
        // them.
        if (this.isDeltaSync) {
            return;
        }
        // Full mode also empties the articles-for-scale and stock-quantity tables; for example,
        // delta requested with no stored date clears all three.
        dbRepo.deleteArticles();
        dbRepo.deleteArticlesForScale();
        dbRepo.deleteArticlesStockQuantities();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // Null date and user mean an unfiltered count; the result is cached for syncResource.
        return erpRowCount = restRepo.fetchArticlesCount(
                selectedCostCenters, lastArticleSyncDate, lastSyncUser, appVersion
        ).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        return restRepo.fetchArticles(erpRowCount, selectedCostCenters, lastArticleSyncDate, lastSyncUser, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(articleDbSyncResponseEntity ->
                        performArticleInsertOrReplace(articleDbSyncResponseEntity.getItems()))
                .map(articleDbSyncResponseEntity -> articleDbSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return ArticleDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.ARTICLES_RESOURCE_NAME;
    }

    /**
     * Picked per batch from the settled mode: delta mode upserts because earlier rows are still
     * present, full mode inserts into the freshly emptied table.
     */
    private void performArticleInsertOrReplace(List<ArticleDb> articles) {
        if (this.isDeltaSync) {
            dbRepo.insertOrUpdateArticles(articles);
        } else {
            dbRepo.insertArticles(articles);
        }
    }
}
