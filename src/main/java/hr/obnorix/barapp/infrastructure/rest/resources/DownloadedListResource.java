/*
 * Gson holder for one downloaded list as a "result" array of scan list rows, buildable in code
 * through its constructor.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadedListResource {

    @SerializedName(value = "result")
    private List<SingleScanListDataResource> downloadedList;
    /**
     * Stores the given list without copying it, so later changes to that list show through the
     * getter.
     */
    public DownloadedListResource(List<SingleScanListDataResource> downloadedList) {
        this.downloadedList = downloadedList;
    }

    public List<SingleScanListDataResource> getDownloadedList() {
        return downloadedList;
    }


    public void setDownloadedList(List<SingleScanListDataResource> downloadedList) {
        this.downloadedList = downloadedList;
    }


}
