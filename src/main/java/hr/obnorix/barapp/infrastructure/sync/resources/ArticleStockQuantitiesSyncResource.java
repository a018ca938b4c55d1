/*
 * Mirrors the ERP's article stock quantities for the selected cost centers into the local database
 * through the IfcSyncResource steps. getRowCountFromErp must run before syncResource, because it
 * stores the ERP row count in erpRowCount and the streaming fetch receives that value.
 * syncResource returns an Observable of batch sizes. Each response's items are written to the
 * local table on dbScheduler before its size is emitted. deleteLocalDbTable always clears the
 * whole table, with no delta mode.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class ArticleStockQuantitiesSyncResource implements IfcSyncResource {

    /**
     * Stays null until getRowCountFromErp runs; syncResource passes it to the fetch as is.
     */
    private Integer erpRowCount;
    private RestRepo restRepo;
    private DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private List<SimpleCostCenter> selectedCostCenters;
    private String appVersion;

    public ArticleStockQuantitiesSyncResource(RestRepo restRepo, DatabaseRepo dbRepo,
                                              Scheduler dbScheduler,
                                              List<SimpleCostCenter> selectedCostCenters,
                                              String appVersion) {
        this.restRepo = restRepo;
        this.dbRepo = dbRepo;
        this.dbScheduler = dbScheduler;
        this.selectedCostCenters = selectedCostCenters;
        this.appVersion = appVersion;
    }

    @Override
    public void deleteLocalDbTable() {
        dbRepo.deleteArticlesStockQuantities();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // The assigned Integer is unboxed for the int return, so a null result from apply leaves
        // erpRowCount null and throws NullPointerException.
        return erpRowCount = restRepo.fetchArticleStockQuantitiesCount(
                selectedCostCenters, appVersion).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        // observeOn moves both the insert and the size mapping onto dbScheduler; each emitted
        // Integer is one response's item count, emitted after those items were inserted.
        return restRepo.fetchArticlesStockQuantities(erpRowCount, selectedCostCenters, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(articleStockDbSyncResponseEntity ->
                        dbRepo.insertArticleStockQuantites(articleStockDbSyncResponseEntity.getItems()))
                .map(articleStockDbSyncResponseEntity -> articleStockDbSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return ArticleStockQuantityDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.ARTICLE_STOCK_QUANTITIES_RESOURCE_NAME;
    }
}
