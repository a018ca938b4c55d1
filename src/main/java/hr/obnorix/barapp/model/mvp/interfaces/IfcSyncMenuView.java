/*
 * Declares the sync-menu view: it fills a CostCenterDb adapter for a SyncType and opens sync,
 * either plainly or with the selected cost centers plus the all-selected and delta-sync flags.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.CostCenterDb;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.SyncType;

import java.util.List;

public interface IfcSyncMenuView extends IfcView{
    void fillPsMtAdapter(SyncType syncType, List<CostCenterDb> costCenterDbs);

    void openSyncActivityWithSelectedCostCenters(SyncType syncType, List<SimpleCostCenter> selectedCostCenters, boolean allSelected, boolean isDeltaSync);

    void openSyncActivity(SyncType syncType);
}
