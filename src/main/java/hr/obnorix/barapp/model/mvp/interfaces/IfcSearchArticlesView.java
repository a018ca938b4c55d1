/*
 * Declares the article-search screen: it clears and fills a SearchArticlesResultFts list, toggles
 * a loading bar and opens scanning for a chosen code.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;

import java.util.List;

public interface IfcSearchArticlesView extends IfcView {
    void openScanning(String code);
    void clearArticlesList();
    void populateArticlesList(List<SearchArticlesResultFts>  results);
    void setLoadingBarVisibility(boolean visible);
}
