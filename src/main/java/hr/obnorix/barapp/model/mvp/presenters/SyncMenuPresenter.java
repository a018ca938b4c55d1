/*
 * Presenter for the menu that starts a synchronisation. It picks the sync type from a stored
 * parameter, loads the cost centers and either gives the view a list to choose from or opens the
 * sync screen directly. allCostCentersSelected and isDeltaSync are kept from their setters and
 * forwarded when the sync screen opens. To take effect they must be set before loadPsMt or
 * openSyncWithSelectedCostCenters runs. Repository queries run on the SQL scheduler and deliver on
 * the observe scheduler.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncMenuPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSyncMenuView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SyncMenuPresenter extends RxPresenterBase<IfcSyncMenuView> implements IfcSyncMenuPresenter<IfcSyncMenuView> {

    private boolean allCostCentersSelected = false;
    private boolean isDeltaSync = false;

    public SyncMenuPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);

    }

    @Override
    public boolean isAllCostCentersSelected() {
        return allCostCentersSelected;
    }

    @Override
    public void setIsDeltaSync(boolean isDeltaSync) {
        this.isDeltaSync = isDeltaSync;
    }

    @Override
    public void checkIfSyncPartnersOnFullSync(SyncType syncType) {
        // The Maybe has three outcomes. A parameter whose value is "DA" upgrades the sync to
        // FULL_SYNC_WITH_PARTNERS, and any other value keeps syncType. Completion without a
        // parameter also keeps syncType. An error only shows a dialog and loads no cost centers.
        addDisposable(appRepoFactory.getParametersRepo().getSyncPartnersOnFullSyncMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameterDb -> {
                    if (StringUtils.equals(parameterDb.getVrijednost(), "DA")) {
                        loadPsMt(SyncType.FULL_SYNC_WITH_PARTNERS);

                    } else {
                        loadPsMt(syncType);
                    }

                }, error -> {
                    Log.d(getClass().getName(), "Error getting IZRADA_DOK_POTPUNA_SINK_PART parameter: " + error.toString());
                    getView().showExpandableErrorDialog(error,
                            AppDictionary.ERROR_GETTING_SYNC_PARTNERS_ON_FULL_SYNC_PARAMETER,
                            ExceptionType.ERROR);

                }, () -> loadPsMt(syncType)));
    }

    @Override
    public void loadPsMt(SyncType syncType) {
        addDisposable(appRepoFactory.getCostCentersRepo().getAll()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(costCenters -> {
                    // For example, 2 cost centers fill the selection list. With 0 or 1, the sync
                    // screen opens directly with a null list and all-selected set to true.
                    if (costCenters.size() > 1) { // If multiple cost centers, we open cost center dialog, if not open sync activity

                        getView().fillPsMtAdapter(syncType, costCenters);

                    } else {
                        getView().openSyncActivityWithSelectedCostCenters(syncType, null, true, isDeltaSync);
                    }
                }, (throwable) -> {
                    Log.d(getClass().getName(), "error observing ps_mt - getAll: " + throwable.toString());
                    getView().showExpandableErrorDialog(throwable, AppDictionary.ERROR_NEW_LIST_GETTING_PS_MT, ExceptionType.ERROR);
                }));
    }

    /**
     * This presenter needs no event bus subscriptions.
     */
    @Override
    public void initSubscriptions() {

    }

    @Override
    public void setAllCostCentersSelected(boolean allSelected) {
        allCostCentersSelected = allSelected;
    }

    @Override
    public void openSyncWithSelectedCostCenters(SyncType syncType, List<SimpleCostCenter> selectedCostCenters) {
        // The stored all-selected flag and delta flag are sent along with the chosen cost centers.
        getView().openSyncActivityWithSelectedCostCenters(syncType, selectedCostCenters, allCostCentersSelected, isDeltaSync);
    }

    @Override
    public void openSyncActivity(SyncType sync) {
        getView().openSyncActivity(sync);
    }

    @Override
    public void warningNothingSelected() {
        getView().showToast(AppDictionary.WARNING_SYNC_NOTHING_SELECTED, ViewUtils.CustomToastColor.RED);
    }
}
