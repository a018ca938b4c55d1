/*
 * Presenter contract for editing a list: it loads ps and mt spinner data, and checks the regal
 * value before updating the list name, ps, mt and regal.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;

public interface IfcEditListPresenter<V extends IfcView> extends IfcPresenter<V> {
    void setListId(int listId);

    void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition);

    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator);

    void checkRegalThenUpdate(String listName, String ps, String mt, String regal);
}
