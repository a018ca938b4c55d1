/*
 * Drives a searchable list of partners and locations. setUp loads every entry for the selected
 * code once into mPartnerAndLocationList, and later search calls filter that cached list through
 * the repository instead of reloading it. The last applied search string is kept, so a repeated
 * identical search does nothing. onStopCalled and initSubscriptions work as a pair: a filter still
 * running when the screen stops is flagged, then run again on the next initSubscriptions call.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.entites.PartnerAndLocation;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSearchPartnerAndLocationPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSearchPartnerAndLocationView;
import hr.obnorix.barapp.utils.AppDictionary;

import java.util.List;

public class SearchPartnerAndLocationPresenter extends RxPresenterBase<IfcSearchPartnerAndLocationView>
        implements IfcSearchPartnerAndLocationPresenter<IfcSearchPartnerAndLocationView> {

    /**
     * Full unfiltered list from the last successful load; search only ever filters this list, and
     * does nothing while it is null or empty.
     */
    private List<PartnerAndLocation> mPartnerAndLocationList;
    private String mSelectedIdInRecyclerView;
    /**
     * Starts empty, so a first empty search is a no-op and a first non-empty one always runs.
     */
    private String searchString = "";

    private boolean searchingInProgress = false;
    /**
     * Set by onStopCalled only while a filter is running; consumed and cleared by
     * initSubscriptions.
     */
    private boolean performAutoSearch = false;

    public SearchPartnerAndLocationPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory,
                                             IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        // repeat a search that was interrupted by onStop
        if (performAutoSearch) {
            searchingInProgress = false;
            performAutoSearch = false;
            String searchString = this.searchString;
            // Clearing the field is what makes the rerun happen: search skips any string equal to
            // the stored one, so without this reset search("abc") would find "abc" already stored
            // and return without filtering.
            this.searchString = "";
            search(searchString);
        }
    }

    @Override
    public void setUp(String searchString, String selectedVdCode) {
        loadPartnerAndLocationList(searchString, selectedVdCode);
    }

    private void loadPartnerAndLocationList(String searchString, String selectedVdCode) {
        getView().setLoadingBarVisibility(true);
        addDisposable(appRepoFactory.getPartnerAndLocationRepo().getAllPartnerAndLocationsForVd(
                selectedVdCode)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe( locationAndPartnerList -> {
                    mPartnerAndLocationList = locationAndPartnerList;

                    // A null or empty search string shows the whole list. Any other string goes
                    // through search().
                    if (searchString != null && !searchString.equals("")){
                        search(searchString);

                    } else {
                        // A null string leaves the stored search string untouched, so later
                        // searches still compare against the previous value.
                        if (searchString != null) {
                            this.searchString = searchString;
                        }
                        getView().populatePartnerAndLocationList(locationAndPartnerList);
                    }
                    getView().setLoadingBarVisibility(false);
                }, e -> {
                    Log.d(getClass().getName(), "error getting partner and location list " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_DOCUMENT_GETTING_PARTNER_AND_LOCATION, ExceptionType.ERROR);
                    getView().setLoadingBarVisibility(false);
                }));
    }

    @Override
    public void search(String searchString) {
        // Searches made before the list has loaded are dropped, and the stored string is not
        // updated, so the same string can be tried again once loading is done.
        if (mPartnerAndLocationList == null || mPartnerAndLocationList.isEmpty()) {
            return;
        }
        // Three cases: clearing to empty restores the cached full list with no repository call, a
        // new non-empty string filters, and a string equal to the stored one does nothing. With
        // "ab" stored, search("") shows the whole list, while search("ab") changes nothing.
        if (searchString.equals("") && !this.searchString.equals(searchString)){
            this.searchString = searchString;
            getView().populatePartnerAndLocationList(this.mPartnerAndLocationList);
        } else if (!this.searchString.equals(searchString)){
            // The string is stored before the filter finishes, so an identical call made while it
            // runs is ignored.
            this.searchString = searchString;
            getView().setLoadingBarVisibility(true);
            searchingInProgress = true;
            addDisposable(appRepoFactory.getPartnerAndLocationRepo().getFilteredPartnerAndLocationList(
                    mPartnerAndLocationList, searchString)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(locationAndPartnerList -> {
                        getView().populatePartnerAndLocationList(locationAndPartnerList);
                        getView().setLoadingBarVisibility(false);
                        searchingInProgress = false;
                    }, e -> {
                        Log.d(getClass().getName(), "error getting partner and location search list " + e.toString());
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SEARCH_PARTNER_AND_LOCATION, ExceptionType.ERROR);
                        getView().setLoadingBarVisibility(false);
                        searchingInProgress = false;
                    }));
        }
    }

    @Override
    public void onStopCalled() {
        // Only a running filter needs repeating; a finished one has already put its result on the
        // view.
        if (searchingInProgress){
            performAutoSearch = true;
        }
    }

    @Override
    public String getSearchString() {
        return searchString;
    }

    @Override
    public String getSelectedIdInRecyclerView() {
        return mSelectedIdInRecyclerView;
    }

    @Override
    public void setSelectedIdInRecyclerView(String id) {
        mSelectedIdInRecyclerView = id;
    }
}
