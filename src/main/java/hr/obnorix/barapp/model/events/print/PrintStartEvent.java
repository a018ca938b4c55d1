/*
 * Bundles a print request: the ids of the lists to print, their UploadedListDetails and the app
 * version string. Each is stored as given and can be replaced through setters.
 */
package hr.obnorix.barapp.model.events.print;

import hr.obnorix.barapp.model.entites.UploadedListDetails;

import java.util.List;

/**
 * An event that indicates that print request is issued
 *
 */
public class PrintStartEvent extends PrintEvent {
    /**
     * The fields are package-private, so other classes in the print events package can read or
     * write them directly without the setters.
     */
    List<Integer> listsIds;
    List<UploadedListDetails> uploadedLists;
    String appVersion;

    /**
     * @param listsIds is list of list ids to send to server for printing
     */
    public PrintStartEvent(List<Integer> listsIds, List<UploadedListDetails> uploadedLists, String appVersion) {
        // Both lists are stored by reference, so any later change the caller makes to either list
        // is visible through the getters.
        this.appVersion = appVersion;
        this.listsIds = listsIds;
        this.uploadedLists = uploadedLists;
    }

    public List<Integer> getListsIds() {
        return listsIds;
    }

    public void setListsIds(List<Integer> listsIds) {
        this.listsIds = listsIds;
    }

    public List<UploadedListDetails> getUploadedLists() {
        return uploadedLists;
    }

    public void setUploadedLists(List<UploadedListDetails> uploadedLists) {
        this.uploadedLists = uploadedLists;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
