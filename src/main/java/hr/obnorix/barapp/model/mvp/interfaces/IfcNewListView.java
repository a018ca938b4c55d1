/*
 * Declares the callbacks for a new-list screen: filling and selecting two spinners by code or by
 * position, showing the regal field, a confirmation dialog and a loading bar, and leaving by
 * closeActivity or openScanningActivity.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;

import java.util.List;

public interface IfcNewListView extends IfcView {
    void setDefaultMtSpinnerPosition(String mtCode);
    void setDefaultPsSpinnerPosition(String psCode);
    void setRegalVisibility(boolean isVisible);
    void closeActivity();
    /**
     * action is the create-list action handed to the dialog.
     */
    void showDialogWithCreateListAction(String title, String content, Runnable action);
    void fillMtSpinner(List<CostCenter> costCenters);
    void fillPsSpinner(List<BusinessOperator> operators);
    void selectMtBySpinnerPosition(int position);
    void selectPsBySpinnerPosition(int position);
    /**
     * Takes an int id, the same shape as openScanningActivity on the new-document view.
     */
    void openScanningActivity(int id);
    void setLoadingBarVisible(boolean visible);
}
