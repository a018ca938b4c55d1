/*
 * Declares the view for choosing two spinner values before another screen opens. The spinners are
 * filled from CostCenter and BusinessOperator lists and set by code or by position. openActivity
 * leaves with the chosen values.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;

import java.util.List;

public interface IfcSelectBusinessOperatorView extends IfcView {
    void setDefaultMtPosition(String mtCode);
    void setDefaultPsPosition(String psCode);
    void fillMtSpinner(List<CostCenter> costCenters);
    void fillPsSpinner(List<BusinessOperator> operators);
    void selectMtBySpinnerPosition(int mtSelectedSpinnerPosition);
    void selectPsBySpinnerPosition(int psSelectedSpinnerPosition);
    /**
     * The class is named by a String, with selectedSpinnerPs and selectedSpinnerMt passed alongside it.
     */
    void openActivity(String nameOfClassToOpen, String selectedSpinnerPs, String selectedSpinnerMt);
}
