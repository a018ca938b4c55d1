package hr.obnorix.barapp.adapters.presenters.interfaces;

/**
 * The selected scanning is tracked by id.
 */
public interface IfcScanningListAdapterPresenter {

    int getSelectedId();

    void resetSelectedId();

    void sendSelectedScanningId(int selectedId, int rbr, Integer documentItemId);

    void sendDeleteScanning(int scanningId, Integer transportItemId, int rbr);
}
