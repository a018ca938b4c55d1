/*
 * Remembers the selected scanning id and posts a ScanningListAdapterEvent on the shared RxEventBus
 * for a selection or a delete request. Both events carry the scanning id and rbr; a selection adds
 * the document item id, while a delete adds the transport item id and the delete mark.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcScanningListAdapterPresenter;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.ScanningListAdapterEvent;

public class ScanningListAdapterPresenter implements IfcScanningListAdapterPresenter {

    private int selectedId = -1;

    @Override
    public void sendSelectedScanningId(int selectedId, int rbr, Integer documentItemId) {
        // The id is stored before the event is posted, so getSelectedId already matches the event
        // being sent.
        this.selectedId = selectedId;

        //send event for id
        ScanningListAdapterEvent scanningListAdapterEvent = new ScanningListAdapterEvent();
        scanningListAdapterEvent.setSelectedScanningId(selectedId);
        scanningListAdapterEvent.setRbr(rbr);
        scanningListAdapterEvent.setDocumentItemId(documentItemId);

        RxEventBus.getDefault().post(scanningListAdapterEvent);
    }

    /**
     * A delete request leaves selectedId unchanged; resetSelectedId has to be called for that.
     */
    @Override
    public void sendDeleteScanning(int scanningId, Integer transportItemId, int rbr) {

        //send event for id
        ScanningListAdapterEvent scanningListAdapterEvent = new ScanningListAdapterEvent();
        scanningListAdapterEvent.setSelectedScanningId(scanningId);
        scanningListAdapterEvent.setTransportItemId(transportItemId);
        scanningListAdapterEvent.setRbr(rbr);
        scanningListAdapterEvent.setToDelete();

        RxEventBus.getDefault().post(scanningListAdapterEvent);
    }

    @Override
    public int getSelectedId() {
        return selectedId;
    }

    @Override
    public void resetSelectedId() {
        // Goes back to -1, the same value a new instance starts with.
        selectedId = -1;
    }
}
