package hr.obnorix.barapp.adapters.presenters.interfaces;

/**
 * The selected scanning is tracked by id. The send methods pass the row position along with the
 * scanning type.
 */
public interface IfcScanningListAdapterPresenter {

    int getSelectedId();

    void resetSelectedId();

    void sendSelectedScanningId(int position, int scanningType, Integer reservationId);

    void sendDeleteScanning(int position, Integer scanningId, int scanningType);
}
