/*
 * Backs the screen that lists downloadable scan lists and downloads one of them.
 * fetchDownloadableScanListHeads gets the list heads over REST on the HTTP scheduler and keeps
 * them in downloadableLists, which filterList then narrows by text. A DownloadListSelectEvent on
 * the event bus starts fetchDownloadableList, whose result is handed to saveListData and inserted
 * through the scanning repository on the SQL scheduler. All results and errors are handled on the
 * observe-on scheduler and drive the view's loading bar, list and dialogs. Selection and comment
 * events are only received after initSubscriptions has run.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDownloadableListsResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.download.DownloadListEvent;
import hr.obnorix.barapp.model.events.download.DownloadListOpenCommentEvent;
import hr.obnorix.barapp.model.events.download.DownloadListSelectEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcDownloadListPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcDownloadListView;
import hr.obnorix.barapp.utils.AppDictionary;

import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DownloadListPresenter extends RxPresenterBase<IfcDownloadListView> implements IfcDownloadListPresenter<IfcDownloadListView> {

    /**
     * Unfiltered list heads from the last successful heads fetch. filterList reads this list both
     * to rebuild the full view and to filter it, so a new fetch replaces what later filtering
     * works on.
     */
    private List<SingleDownloadableListsResource> downloadableLists;
    /**
     * Set when a heads fetch or a single-list download starts. It is cleared only when that chain
     * ends, and for a download that means after the local save has succeeded or failed.
     * isFetchInProgress reports it.
     */
    private boolean fetchInProgress;

    public DownloadListPresenter(IfcAppRepoFactory appRepoFactory,
                                 IfcRestRepoFactory restRepoFactory,
                                 IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void initSubscriptions() {
        observeDownloadListEvents();
    }

    /**
     * A single bus subscription covers every DownloadListEvent subtype and dispatches by
     * instanceof; any other subtype is ignored. The disposable is registered so the subscription
     * ends together with the presenter's other work.
     */
    private void observeDownloadListEvents() {
        addDisposable(RxEventBus.getDefault().observeEvents(DownloadListEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(event -> {
                    if (event instanceof DownloadListSelectEvent) {
                        fetchDownloadableList(((DownloadListSelectEvent) event).getListId());
                    } else if (event instanceof DownloadListOpenCommentEvent) {
                        getView().showCommentDialog(((DownloadListOpenCommentEvent) event).getComment());
                    }
                })
        );
    }

    @Override
    public void fetchDownloadableScanListHeads(String appVersion, boolean listRefreshed, String filter) {
        getView().setLoadingBarVisible(true);
        fetchInProgress = true;
        RestRepo repo = new RestRepo();
        addDisposable(
                Single.fromCallable(
                        () -> {
                            List<SingleDownloadableListsResource> downloadableScanListHeads = new ArrayList<>();
                            // Only InterruptedIOException is logged here, and it is rethrown so it
                            // still reaches the error consumer below; any other exception goes
                            // there unlogged.
                            try {
                                downloadableScanListHeads = repo.fetchDownloadableScanListHeads(appVersion);
                            } catch (InterruptedIOException e) {
                                Log.d(getClass().getName(), "Error getting downloadable lists fetchDownloadableScanListHeads, interruptedIOException " + e.toString());
                                throw e;
                            }
                            return downloadableScanListHeads;
                        })
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.httpScheduler())
                        .subscribe(
                                downloadableScanListHeads -> {
                                    fetchInProgress = false;
                                    downloadableLists = downloadableScanListHeads;
                                    // With a filter active, for example "abc" typed before a
                                    // refresh, filterList populates the view with the matching
                                    // subset and hides the loading bar itself. Both branches
                                    // therefore end with the bar hidden.
                                    if (!StringUtils.isEmpty(filter)) {
                                        filterList(filter);
                                    } else {
                                        getView().populateList(downloadableScanListHeads, listRefreshed);
                                        getView().setLoadingBarVisible(false);
                                    }
                                },
                                e -> {
                                    fetchInProgress = false;
                                    getView().setLoadingBarVisible(false);
                                    // The error type chooses the dialog: an HTML error opens a web
                                    // view with the message, a web server error opens a dialog
                                    // with a send option, and anything else opens the expandable
                                    // error dialog.
                                    if (e instanceof BarAppHtmlException) {
                                        getView().showWebViewDialog(AppDictionary.ERROR_DOWNLOAD_LIST_GETTING_ALL_LISTS, e.getMessage());
                                    } else if (e instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(AppDictionary.ERROR_DOWNLOAD_LIST_GETTING_ALL_LISTS, e.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOWNLOAD_LIST_GETTING_ALL_LISTS, ExceptionType.ERROR);
                                    }
                                }));
    }

    /**
     * The int id is turned into a String by concatenation for the REST call, so 42 becomes "42".
     */
    private void fetchDownloadableList(int mobileId) {
        fetchInProgress = true;
        getView().setLoadingBarVisible(true);
        getView().setListIsDownloading(true);
        RestRepo repo = new RestRepo();
        DownloadListPresenter thisInstance = this;
        addDisposable(
                Single.fromCallable(
                                () -> {
                                    SingleScanListDataResource fetchedList = null;
                                    try {
                                        // The app version is read from the view while the callable
                                        // runs on the HTTP thread.
                                        fetchedList = repo.fetchDownloadableScanList(mobileId + "", getView().getAppVersion());
                                    } catch (InterruptedIOException e) {
                                        Log.d(getClass().getName(), "Error downloading list fetchDownloadableScanList, interruptedIOException " + e.toString());
                                        throw e;
                                    }
                                    return fetchedList;
                                })
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.httpScheduler())
                        .subscribe(
                                fetchedList -> {
                                    // The loading bar, the downloading flag and fetchInProgress
                                    // are deliberately left set here. saveListData clears them
                                    // once the database insert finishes.
                                    thisInstance.saveListData(fetchedList);
                                },
                                e -> {
                                    // A failed download saves nothing. It clears the flag and the
                                    // view state in this consumer, because saveListData is never
                                    // reached.
                                    fetchInProgress = false;
                                    if (e instanceof BarAppHtmlException) {
                                        getView().showWebViewDialog(AppDictionary.ERROR_DOWNLOAD_LIST_GETTING_LIST, e.getMessage());
                                    } else if (e instanceof BarAppWebServerException) {
                                        getView().showDialogWithSendOption(AppDictionary.ERROR_DOWNLOAD_LIST_GETTING_LIST, e.getMessage());
                                    } else {
                                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOWNLOAD_LIST_GETTING_LIST, ExceptionType.ERROR);
                                    }
                                    getView().setListIsDownloading(false);
                                    getView().setLoadingBarVisible(false);
                                }));
    }

    @Override
    public void filterList(String filterText) {
        getView().setLoadingBarVisible(true);
        if (StringUtils.isEmpty(filterText)) {
            getView().setFilterButton("", false);
            getView().populateList(downloadableLists, true);
        } else {
            List<SingleDownloadableListsResource> filteredLists = new ArrayList<>();
            for (SingleDownloadableListsResource list : downloadableLists) {
                if (StringUtils.containsIgnoreCase(list.getName(), filterText)) {
                    filteredLists.add(list);
                } else if (StringUtils.containsIgnoreCase(list.getDeviceID() + "", filterText)) {
                    filteredLists.add(list);
                } else if (StringUtils.containsIgnoreCase(list.getUser(), filterText)) {
                    filteredLists.add(list);
                } else if (StringUtils.containsIgnoreCase(list.getRegal(), filterText)) {
                    filteredLists.add(list);
                }
            }
            getView().populateList(filteredLists, true);
            getView().setFilterButton(filterText, true);
        }
        getView().setLoadingBarVisible(false);
    }

    /**
     * Inserts the downloaded list on the SQL scheduler. Its completion or error is the last step
     * of a download, so both paths clear fetchInProgress and reset the view's downloading and
     * loading state.
     */
    private void saveListData(SingleScanListDataResource fetchedList) {
        addDisposable(
                appRepoFactory.getScanningRepo().insertDownloadedList(fetchedList)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                () -> {
                                    fetchInProgress = false;
                                    getView().downloadFinished();
                                    getView().setListIsDownloading(false);
                                    getView().setLoadingBarVisible(false);
                                },
                                e -> {
                                    fetchInProgress = false;
                                    // A duplicate is recognised only by this exact SQLite UNIQUE
                                    // message on name, ps and mt, and it is shown as an "already
                                    // exists" warning. Renaming those columns or the table would
                                    // send duplicates to the generic error dialog.
                                    if (StringUtils.contains(e.getMessage(), "UNIQUE constraint failed: scan_lists.naziv, scan_lists.ps, scan_lists.mt")) {
                                        getView().showDialog(AppDictionary.WARNING_LIST_ALREADY_EXISTS, AppDictionary.WARNING_LIST_ALREADY_EXISTS_LONG);
                                    } else {
                                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DOWNLOAD_LIST_SAVING_LIST, ExceptionType.ERROR);
                                    }
                                    getView().setListIsDownloading(false);
                                    getView().setLoadingBarVisible(false);
                                })
        );
    }

    @Override
    public boolean isFetchInProgress() {
        return fetchInProgress;
    }
}
