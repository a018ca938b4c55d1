/*
 * Reloads the local user table from the ERP for this app version. The count from
 * getRowCountFromErp is cached in erpRowCount and passed to the fetch, so that call must come
 * first. Each response is inserted on dbScheduler before its item count is emitted.
 * deleteLocalDbTable removes all users.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class UsersSyncResource implements IfcSyncResource {

    /**
     * Stays null until getRowCountFromErp runs.
     */
    private Integer erpRowCount;
    private RestRepo restRepo;
    private DatabaseRepo dbRepo;
    private final Scheduler dbScheduler;
    private String appVersion;

    public UsersSyncResource(RestRepo restRepo, DatabaseRepo dbRepo, Scheduler dbScheduler,
                             String appVersion) {
        this.restRepo = restRepo;
        this.dbRepo = dbRepo;
        this.dbScheduler = dbScheduler;
        this.appVersion = appVersion;
    }

    @Override
    public void deleteLocalDbTable() {
        dbRepo.deleteUsers();
    }

    @Override
    public int getRowCountFromErp() throws Exception {
        // A null count is stored, then fails unboxing to int with NullPointerException.
        return erpRowCount = restRepo.fetchUsersCount(appVersion).apply(null);
    }

    @Override
    public Observable<Integer> syncResource() {
        // Inserts run on dbScheduler after observeOn; each emission is one inserted response's
        // size.
        return restRepo.fetchUsers(erpRowCount, appVersion)
                .observeOn(dbScheduler)
                .doOnNext(userSyncResponseEntity -> dbRepo.insertUsers(userSyncResponseEntity.getItems()))
                .map(userSyncResponseEntity -> userSyncResponseEntity.getItems().size());
    }

    @Override
    public Class getSyncResourceType() {
        return UserDb.class;
    }

    @Override
    public String getResourceName() {
        return AppDictionary.USERS_RESOURCE_NAME;
    }
}
