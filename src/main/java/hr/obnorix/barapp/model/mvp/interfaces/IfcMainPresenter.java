/*
 * Main screen presenter: loads buttons and opens an activity by Class or a sync activity by
 * SyncType.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.SyncType;

public interface IfcMainPresenter<V extends IfcView> extends IfcPresenter<V> {
    void openActivity(Class activityClass);

    void openSyncActivity(SyncType syncType);

    void loadButtons();
}
