/*
 * Mirrors the ERP's transport item types into the local database for this app version.
 * getRowCountFromErp must be called before syncResource, because the count it stores in
 * erpRowCount is the value the streaming fetch receives. syncResource inserts each response on
 * dbScheduler and then emits that response's item count. deleteLocalDbTable clears the table every
 * time.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.TransportItemDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class TransportItemTypesResource implements IfcSyncResource {

    /**
     * Null until the count call fills it in.
     */
    private Integer erpRowCount;
    private final RestRepo restRepo;
    private final DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private final String appVersion;

    public TransportItemTypesResource(RestRepo restRepo, DatabaseRepo dbRepo,
                                      Scheduler dbScheduler, String appVersion) {
        this.restRepo = restRepo;
        this.dbRepo = dbRepo;
        this.dbScheduler = dbScheduler;
        this.appVersion = appVersion;
    }

    @Override
    public void deleteLocalDbTable() {
        dbRepo.deleteTransportItemTypes();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // The Integer is stored first and then unboxed for the return, so a null count throws
        // NullPointerException.
        return erpRowCount = restRepo.fetchTransportItemTypesCount(appVersion).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        // observeOn shifts the insert and the size mapping onto dbScheduler; one Integer is
        // emitted per inserted response.
        return restRepo.fetchTransportItemTypes(erpRowCount, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(transportItemDbSyncResponseEntity ->
                        dbRepo.insertTransportItemTypes(transportItemDbSyncResponseEntity.getItems()))
                .map(transportItemDbSyncResponseEntity -> transportItemDbSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return TransportItemDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.TRANSPORT_ITEM_TYPES_RESOURCE_NAME;
    }
}
