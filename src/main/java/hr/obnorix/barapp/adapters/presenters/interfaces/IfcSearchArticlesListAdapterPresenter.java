/*
 * Stores and returns the code of the article selected in search.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

public interface IfcSearchArticlesListAdapterPresenter {
    String getSelectedCode();

    void setSelectedCode(String code);
}
