/*
 * Wraps the rt_zag JSON array of SingleScanListDataResource items. The empty constructor lets Gson
 * create an instance before filling the list, and the list constructor lets code build one with a
 * ready list.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScanListDataResource {

    @SerializedName("rt_zag")
    private List<SingleScanListDataResource> scanDataList;

    public ScanListDataResource() {
    }

    public ScanListDataResource(List<SingleScanListDataResource> scanDataList) {
        this.scanDataList = scanDataList;
    }

    public List<SingleScanListDataResource> getScanDataList() {
        return scanDataList;
    }

    public void setScanDataList(List<SingleScanListDataResource> scanDataList) {
        this.scanDataList = scanDataList;
    }
}
