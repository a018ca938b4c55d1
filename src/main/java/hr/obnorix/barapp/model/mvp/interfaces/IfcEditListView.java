/*
 * View callbacks for the list editor: name and regal fields, mt and ps spinners with
 * code-to-position lookups, the loading bar, regal visibility, and a confirmation dialog whose yes
 * action is a Runnable.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;

import java.util.List;

public interface IfcEditListView extends IfcView {

    /**
     * Name and regal are set in one call, and setRegalVisibility controls separately whether the
     * regal field shows.
     */
    void setListNameAndRegal(String listName, String regal);

    void closeActivity();

    void fillMtSpinner(List<CostCenter> costCenters);

    void fillPsSpinner(List<BusinessOperator> operators);

    int getMtSpinnerPositionByCode(String mtCode);

    int getPsSpinnerPositionByCode(String psCode);

    void selectMtBySpinnerPosition(int mtSpinnerPosition);

    void selectPsBySpinnerPosition(int psSpinnerPosition);

    void setLoadingBarVisible(boolean loadingBarVisible);

    /**
     * onDialogYesAction is passed to the view as a Runnable.
     */
    void showDialogWithCreateListAction(String title, String message, Runnable onDialogYesAction);


    void setRegalVisibility(boolean isVisible);
}
