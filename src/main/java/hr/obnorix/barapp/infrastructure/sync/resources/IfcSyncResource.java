/*
 * Contract for one synced table: clearing it, ERP row count, batch streaming, entity class and
 * name.
 */
package hr.obnorix.barapp.infrastructure.sync.resources;

import io.reactivex.Observable;

public interface IfcSyncResource {

    public void deleteLocalDbTable();
    public int getRowCountFromErp() throws Exception;
    public Observable<Integer> syncResource();
    public Class getSyncResourceType();
    public String getResourceName();
}
