/*
 * Copies the ERP's articles for scale, filtered by the selected cost centers, into the local
 * database. A call to getRowCountFromErp has to come first, since it saves the count in
 * erpRowCount for syncResource to hand to the fetch. The Observable from syncResource emits the
 * size of each received batch, after that batch has been inserted on dbScheduler.
 * deleteLocalDbTable empties the table unconditionally.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class ArticlesForScaleSyncResource implements IfcSyncResource {

    /**
     * Null until the count call; read only by syncResource.
     */
    private Integer erpRowCount;
    private RestRepo restRepo;
    private DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private List<SimpleCostCenter> selectedCostCenters;
    private String appVersion;

    public ArticlesForScaleSyncResource(RestRepo restRepo, DatabaseRepo dbRepo, Scheduler dbScheduler,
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
        dbRepo.deleteArticlesForScale();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // Unboxing the stored Integer for the int return means a null count throws
        // NullPointerException after erpRowCount has been set to null.
        return erpRowCount = restRepo.fetchArticlesForScaleCount(selectedCostCenters, appVersion).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        // Downstream of observeOn, the insert runs on dbScheduler; map then reports how many items
        // that response carried.
        return restRepo.fetchArticlesForScale(erpRowCount, selectedCostCenters, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(articleForScaleDbSyncResponseEntity ->
                        dbRepo.insertArticlesForScale(articleForScaleDbSyncResponseEntity.getItems()))
                .map(articleForScaleDbSyncResponseEntity -> articleForScaleDbSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return ArticleForScaleDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.ARTICLES_FOR_SCALE_NAME;
    }
}
