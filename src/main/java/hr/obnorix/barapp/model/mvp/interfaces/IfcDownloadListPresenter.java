package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcDownloadListPresenter<V extends IfcView> extends IfcPresenter<V> {
    /**
     * listRefreshed corresponds to the listRefreshed flag of the view's populateList.
     */
    void fetchDownloadableScanListHeads(String appVersion, boolean listRefreshed, String filter);

    void filterList(String filterText);

    boolean isFetchInProgress();
}
