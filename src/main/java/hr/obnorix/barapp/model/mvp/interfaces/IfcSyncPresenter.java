/*
 * Declares the sync presenter's state: whether sync started, a stored error with an error flag,
 * the sync type, the delta flag and the cost-center selection. onViewResume and cancelSync serve
 * as lifecycle hooks.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;

import java.util.List;

public interface IfcSyncPresenter<V  extends IfcView> extends  IfcPresenter<V> {
    void setSyncStarted(boolean syncStarted);
    /**
     * The error is held twice, as a Throwable and as a boolean, and each has its own setter.
     */
    Throwable getSyncError();
    void setSyncError(Throwable syncError);
    boolean getIsSyncError();
    void setIsSyncError(boolean syncError);
    boolean getSyncStarted();
    void setSyncType(SyncType syncType);
    void onViewResume();
    void cancelSync();
    void setIsDeltaSync(boolean isDeltaSync);
    void setSelectedCostCenters(List<SimpleCostCenter> msimpleCostCenters, boolean allSelected);

}
