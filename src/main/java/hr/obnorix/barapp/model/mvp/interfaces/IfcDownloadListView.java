/*
 * View callbacks for the list download screen: loading and downloading indicators, the filter
 * button, the finished download, and filling the list of downloadable list resources.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.infrastructure.rest.resources.SingleDownloadableListsResource;

import java.util.List;

public interface IfcDownloadListView extends IfcView {
    void setLoadingBarVisible(boolean loadingBarVisible);

    void downloadFinished();

    void setListIsDownloading(boolean listIsDownloading);

    void populateList(List<SingleDownloadableListsResource> downloadableLists, boolean listRefreshed);

    void setFilterButton(String msg, boolean show);
}
