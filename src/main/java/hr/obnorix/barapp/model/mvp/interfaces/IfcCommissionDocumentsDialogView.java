/*
 * Declares one no-argument callback, sendResultToActivityAndDismiss, with no return value.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcCommissionDocumentsDialogView {

    void sendResultToActivityAndDismiss();
}
