/*
 * Declares loading, reload, search and rounding methods plus dispose; the rounding method takes a
 * boxed Double and returns a String.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcCommissionDocumentItemsPresenter {

    void dispose();

    void loadDocumentInfo();

    void loadDocumentTotalAmountThenOpenDocumentInfoDialog();

    void reloadAllItems();

    String roundBySelectedRoundingMethod(Double amount);

    void setSearchStringThenRefresh(String searchString, boolean showShortName, boolean sendFirstEvent, boolean resetPosition);
}
