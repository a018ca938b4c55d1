/*
 * Searches articles whose name or code matches the typed text, using the accent-stripped form, up
 * to 500 results, on the big SQL scheduler, and shows them ordered by match score, highest first.
 * searchString remembers the last search started, so repeating the same text is ignored.
 * onStopCalled and initSubscriptions work as a pair: a search still running when the screen stops
 * is flagged, then rerun when subscriptions are set up again.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSearchArticlesPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSearchArticlesView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class SearchArticlesPresenter extends RxPresenterBase<IfcSearchArticlesView> implements IfcSearchArticlesPresenter<IfcSearchArticlesView> {

    /**
     * Holds the accent-stripped text of the last search started. It is reset to "" on error so the
     * same text can be retried.
     */
    private String searchString = "";
    private String selectedCode = "";
    private boolean searchingInProgress = false;
    private boolean performAutoSearch = false;

    public SearchArticlesPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // searchString is cleared before calling search, because search skips input equal to the
        // stored text.
        if (performAutoSearch) {
            searchingInProgress = false;
            performAutoSearch = false;
            String searchStringJustCancelled = searchString;
            searchString = "";
            search(searchStringJustCancelled);
        }
    }

    @Override
    public void search(String searchString) {
        // Blank input is ignored, and the comparison uses the stripped form, so "čaj" right after
        // "caj" starts no new search.
        if (StringUtils.isNotBlank(searchString) && !this.searchString.equals(StringUtils.stripAccents(searchString))) {
            searchingInProgress = true;
            selectedCode = "";
            this.searchString = StringUtils.stripAccents(searchString);
            getView().setLoadingBarVisibility(true);
            addDisposable(
                    appRepoFactory.getScanningRepo()
                            .getAllArticlesForNameOrCodeLike(StringUtils.stripAccents(searchString), 500)
                            .observeOn(schedulersFactory.observeOnScheduler())
                            .subscribeOn(schedulersFactory.bigSqlScheduler())
                            .subscribe(
                                    //onSuccess
                                    results -> {
                                        searchingInProgress = false;
                                        if (results.isEmpty()) {
                                            getView().clearArticlesList();
                                            getView().showToast(AppDictionary.SEARCH_ARTICLE_NOTHING_FOUND, ViewUtils.CustomToastColor.DEFAULT);
                                        } else {
                                            // The comparator takes o2 before o1, so results sort
                                            // by calculateScore in descending order.
                                            Collections.sort(results, (o1, o2) -> Double.compare(SearchArticlesResultFts.calculateScore(o2.getMatchInfo()), SearchArticlesResultFts.calculateScore(o1.getMatchInfo())));
                                            getView().populateArticlesList(results);
                                        }
                                        getView().setLoadingBarVisibility(false);
                                    },

                                    //onError
                                    error -> {
                                        searchingInProgress = false;
                                        // Clearing the stored text lets the user retry the same
                                        // search after an error.
                                        this.searchString = "";
                                        Log.d(this.getClass().getName(), "Error searching articles: " + error);
                                        getView().showExpandableErrorDialog(error, AppDictionary.ERROR_SEARCH_ARTICLE_SEARCHING, ExceptionType.ERROR);
                                        getView().setLoadingBarVisibility(false);
                                    }
                            )
            );
        }
    }

    @Override
    public void onStopCalled() {
        if(searchingInProgress) {
            performAutoSearch = true;
        }
    }

    @Override
    public void setSelectedCode(String code) {
        selectedCode = code;
    }

    @Override
    public String getSelectedCode() {
        return selectedCode;
    }

    @Override
    public String getSearchString() {
        return searchString;
    }
}
