package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;

public interface IfcNewListPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition);
    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator businessOperator);
    /**
     * All four arguments are Strings, so passing selectedMt and selectedPs in the wrong order still
     * compiles.
     */
    void createList(String selectedPs, String selectedMt, String name, String regal);
}
