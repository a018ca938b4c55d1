/*
 * Coordinates two dependent spinners, a business operator (ps) spinner and a cost center (mt)
 * spinner whose contents depend on the chosen operator, then passes the chosen codes to another
 * activity. The ps load picks one of two modes: a fresh start, where the default cost center
 * supplies the labels for both spinners, or a restore, where saved positions are applied again.
 * The three flags carry that choice from the ps load to the later mt loads, so which mt branch
 * runs depends on what the last ps load set.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSelectBusinessOperatorPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSelectBusinessOperatorView;
import hr.obnorix.barapp.utils.AppDictionary;

public class SelectBusinessOperatorPresenter extends RxPresenterBase<IfcSelectBusinessOperatorView>
        implements IfcSelectBusinessOperatorPresenter<IfcSelectBusinessOperatorView> {

    /**
     * Stays true until a restore clears it; while true, every mt load also requests the default mt
     * label.
     */
    private boolean defaultNeeded = true;
    /**
     * Marks a saved mt position that has not been applied yet; cleared by the first mt load that
     * applies it, so later operator changes do not apply it again.
     */
    private boolean isFromSavedInstance = false;
    private int savedInstanceMtSpinnerPosition;
    /**
     * Set by setClassToOpen; stays null until then and is passed unchanged to openActivity.
     */
    private String nameOfClassToOpen;

    public SelectBusinessOperatorPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void setClassToOpen(String nameOfClassToOpen) {
        this.nameOfClassToOpen = nameOfClassToOpen;

    }

    @Override
    public void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition) {
        addDisposable(appRepoFactory.getCostCentersRepo().getBusinessOperatorData()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(businessOperatorsList -> {
                    getView().fillPsSpinner(businessOperatorsList);

                    // -1 in both positions means there is no saved state; any other pair, even one
                    // with a single -1, is treated as a restore.
                    if (psSpinnerPosition == -1 && mtSpinnerPosition == -1){
                        setPsSpinnerPositionToDefaultValue();
                    } else {
                        defaultNeeded = false; //sprijeciti ucitavnje default vrijednosti
                        isFromSavedInstance = true;
                        getView().selectPsBySpinnerPosition(psSpinnerPosition);
                        // The mt position cannot be applied yet because the mt spinner is filled
                        // later by loadMtSpinnerDataAndSetMtPosition, so it is held until then.
                        savedInstanceMtSpinnerPosition = mtSpinnerPosition;
                    }

                }, e -> {
                    Log.d(getClass().getName(), "error observing ps: " + e.toString());
                    getView().showExpandableErrorDialog(e,
                            AppDictionary.ERROR_SELECT_BUSINESS_OPERATOR_GETTING_PS_DATA, ExceptionType.ERROR);
                }));
    }

    @Override
    public void loadMtSpinnerDataAndSetMtPosition(BusinessOperator selectedBusinessOperator) {
        addDisposable(appRepoFactory.getCostCentersRepo().getCostCenterData(selectedBusinessOperator)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(costCentersList -> {
                    getView().fillMtSpinner(costCentersList);

                    // defaultNeeded is checked first; isFromSavedInstance only matters after a
                    // restore has cleared defaultNeeded.
                    if (defaultNeeded){
                        setMtSpinnerPositionToDefaultValue();

                    }
                    else if (isFromSavedInstance) {
                        getView().selectMtBySpinnerPosition(savedInstanceMtSpinnerPosition);
                        isFromSavedInstance = false;

                    }

                }, e ->{
                    Log.d(getClass().getName(), "error observing mt: " + e.toString());
                    getView().showExpandableErrorDialog(e,
                            AppDictionary.ERROR_SELECT_BUSINESS_OPERATOR_GETTING_MT_DATA, ExceptionType.ERROR);
                }));
    }

    private void setPsSpinnerPositionToDefaultValue() {
        addDisposable(appRepoFactory.getCostCentersRepo().getDefaultCostCenter()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(costCenterDb -> {
                    // The default is selected by its display label, the code and name joined by "
                    // - ": code 10 with name X gives "10 - X". Failures here are only logged, with
                    // no dialog.
                    getView().setDefaultPsPosition(costCenterDb.getPs() + " - " + costCenterDb.getNazivPs());
                }, e -> Log.d(getClass().getName(), "error getting default "+ e.toString())));
    }

    private void setMtSpinnerPositionToDefaultValue(){
        addDisposable(appRepoFactory.getCostCentersRepo().getDefaultCostCenter()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(costCenterDb -> {
                    // Same label format as the ps default, built from the mt code and name.
                    getView().setDefaultMtPosition(costCenterDb.getMt() + " - " + costCenterDb.getNazivMt());
                }, e -> Log.d(getClass().getName(), "error getting default "+ e.toString())));
    }

    @Override
    public void openArticleQuickSearchActivity(BusinessOperator selectedBusinessOperator, CostCenter selectedCostCenter) {
        String ps = selectedBusinessOperator.getPs();
        String mt = selectedCostCenter.getMt();

        // Only the ps and mt codes are passed on, not the selected objects themselves.
        getView().openActivity(nameOfClassToOpen, ps, mt);
    }

    @Override
    public void initSubscriptions() {

    }
}
