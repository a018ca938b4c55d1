/*
 * Adds screen clearing, confirming a new article search, and quantity input limits to the fragment
 * view contract.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

public interface IfcUpdateArticleCodesView extends IfcUpdateArticleView.IfcUpdateArticleFragment {

    void clearUiData();

    void showConfirmStartSearchArticleActivityDialog(String newEanCode);

    /**
     * The Runnable is a warning callback passed along with the digit and range limits.
     */
    void setInputFilters(int maxDigitsAfterDot, double minQuantity, double maxQuantity, Runnable warningRunnable);
}
