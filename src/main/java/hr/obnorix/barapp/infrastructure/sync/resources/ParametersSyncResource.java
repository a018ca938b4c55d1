/*
 * Brings the ERP's parameters into the local database for this app version. Calling
 * getRowCountFromErp first is required because it caches the count in erpRowCount for
 * syncResource's fetch. Each response's items are inserted on dbScheduler and then reported by
 * their count. deleteLocalDbTable clears every parameter row.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ParametersSyncResource implements IfcSyncResource {

    /**
     * Null until getRowCountFromErp assigns it.
     */
    private Integer erpRowCount;
    private RestRepo restRepo;
    private DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private String appVersion;

    public ParametersSyncResource(RestRepo restRepo, DatabaseRepo dbRepo, Scheduler dbScheduler,
                                   String appVersion) {
        this.restRepo = restRepo;
        this.dbRepo = dbRepo;
        this.dbScheduler = dbScheduler;
        this.appVersion = appVersion;
    }


    @Override
    public void deleteLocalDbTable() {
        dbRepo.deleteParameters();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // A null count from apply ends in NullPointerException when unboxed for the int return.
        return erpRowCount =  restRepo.fetchParametersCount(appVersion).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        // Inserts run on dbScheduler because of observeOn; the emitted value is the size of the
        // inserted response.
        return restRepo.fetchParameters(erpRowCount, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(parameterSyncResponseEntity ->
                        dbRepo.insertParameters(parameterSyncResponseEntity.getItems()))
                .map(parameterSyncResponseEntity -> parameterSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return ParameterDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.PARAMETERS_RESOURCE_NAME;
    }
}
