/*
 * Declares the sync-menu presenter. For a SyncType it loads cost-center choices, tracks delta-sync
 * and all-selected flags, and opens sync either plainly or with a SimpleCostCenter selection.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;

import java.util.List;

public interface IfcSyncMenuPresenter<V  extends IfcView> extends  IfcPresenter<V>{

    void loadPsMt(SyncType syncType);
    void setIsDeltaSync(boolean isDeltaSync);

    void openSyncActivity(SyncType syncType);

    void openSyncWithSelectedCostCenters(SyncType syncType, List<SimpleCostCenter> mapPsMtObjectCostCenters);

    void checkIfSyncPartnersOnFullSync(SyncType syncType);

    boolean isAllCostCentersSelected();

    void setAllCostCentersSelected(boolean allSelected);

    void warningNothingSelected();
}
