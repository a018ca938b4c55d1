/*
 * Gson holder for a "result" list of downloadable list entries, which can also be built in code
 * through its constructor.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadableListsResource {
    @SerializedName(value = "result")
    private List<SingleDownloadableListsResource> downloadedLists;

    /**
     * As the only constructor it takes arguments, so Gson instances skip it and get the list by
     * reflection.
     */
    public DownloadableListsResource(List<SingleDownloadableListsResource> downloadedLists) {
        this.downloadedLists = downloadedLists;
    }

    public List<SingleDownloadableListsResource> getDownloadedLists() {
        return downloadedLists;
    }

    public void setDownloadedLists(List<SingleDownloadableListsResource> downloadedLists) {
        this.downloadedLists = downloadedLists;
    }
}
