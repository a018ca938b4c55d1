/*
 * Contract for starting an ERP sync for a sync type and the chosen cost centers, with all-centers
 * and delta flags and a runnable.
 */
package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;

import java.util.List;

public interface IfcSyncRepo {
    void startSyncWithErp(SyncType syncType, List<SimpleCostCenter> selectedCostCenters, boolean allCostCentersSelected, boolean isDeltaSync, Runnable syncRunnable);
}
