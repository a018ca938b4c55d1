package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;

public interface IfcSelectBusinessOperatorPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadPsSpinnerDataAndSetPsPosition(int psSpinnerPosition, int mtSpinnerPosition);
    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator selectedBusinessOperator);
    /**
     * Takes both the operator and the cost center objects, not their codes.
     */
    void openArticleQuickSearchActivity(BusinessOperator businessOperator, CostCenter costCenter);
    /**
     * The class to open is stored as a String name. The view's openActivity also takes a nameOfClassToOpen
     * String.
     */
    void setClassToOpen(String classToOpen);
}
