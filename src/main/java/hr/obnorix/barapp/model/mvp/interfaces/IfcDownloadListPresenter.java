package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcDownloadListPresenter<V extends IfcView> extends IfcPresenter<V> {
    /**
     * appendData corresponds to the append flag of the view's populateList.
     */
    void fetchDownloadableScanListHeads(String message, boolean appendData, String filter);

    void filterList(String string);

    boolean isFetchInProgress();
}
