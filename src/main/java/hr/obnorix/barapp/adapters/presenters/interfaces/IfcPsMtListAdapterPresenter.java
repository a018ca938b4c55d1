/*
 * Keeps a selection of SimpleCostCenter entries keyed by code and name, with add, remove,
 * membership check and read-back.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

import hr.obnorix.barapp.model.entites.SimpleCostCenter;

import java.util.List;

public interface IfcPsMtListAdapterPresenter {

    void addPsMtToList(String psMtCode, String psMtName);

    boolean removePsMtFromList(String psMtCode, String psMtName);

    boolean isInList(String psMtCode, String psMtName);

    List<SimpleCostCenter> getSelectedList();

}
