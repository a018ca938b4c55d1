/*
 * Keeps a list of selected ps and mt code pairs as SimpleCostCenter objects. Removal and lookup
 * build a new SimpleCostCenter and rely on its equals to match stored entries. Adding does not
 * check for duplicates, and remove drops only the first match, returning whether one was found.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcPsMtListAdapterPresenter;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;

import java.util.ArrayList;
import java.util.List;

public class PsMtListAdapterPresenter implements IfcPsMtListAdapterPresenter {

    private List<SimpleCostCenter> selectedCostCentersList = new ArrayList<>();

    public PsMtListAdapterPresenter() {
    }

    @Override
    public void addPsMtToList(String ps, String mt) {
        selectedCostCentersList.add(new SimpleCostCenter(ps, mt));
    }

    @Override
    public boolean removePsMtFromList(String ps, String mt) {
        SimpleCostCenter simpleCostCenter = new SimpleCostCenter(ps, mt);
        return selectedCostCentersList.remove(simpleCostCenter);
    }

    @Override
    public boolean isInList(String ps, String mt) {
        SimpleCostCenter simpleCostCenter = new SimpleCostCenter(ps, mt);
        return selectedCostCentersList.contains(simpleCostCenter);
    }

    @Override
    public List<SimpleCostCenter> getSelectedList() {
        return selectedCostCentersList;
    }

}
