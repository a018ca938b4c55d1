/*
 * View contract for entering document original numbers one at a time. showOriginalNumberInput
 * receives each item with its counter and the list size, alongside toasts, info prompts, a dialog,
 * a loading bar and dismissal.
 */
package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;

public interface IfcCommissionOriginalNumberView {

    void showToast(String text);

    void showOriginalNumberInput(DocumentOriginalNumber documentOriginalNumber, int counter, int size);

    void showOriginalNumberInfo(int originalNumberInfoRequestCode, String message, boolean needsConfirmation);

    void showDialog();

    void hideDialog();

    void setLoadingBarVisible(boolean visible);

    void dismiss();

    BaseActivity getParentActivity();
}
