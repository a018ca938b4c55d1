/*
 * Carries the selection made on a scanning list row: the scanning id, its rbr, optional transport
 * and document item ids, and a delete flag. The fields have no access modifier, so code in the
 * same package can also set them directly.
 */
package hr.obnorix.barapp.model.events;

public class ScanningListAdapterEvent {
    int selectedScanningId;
    int rbr;
    /**
     * Boxed so it stays null when no item id is set, unlike the int fields, which default to zero.
     */
    Integer transportItemId;
    Integer documentItemId;
    boolean toDelete = false;

    public int getSelectedScanningId() {
        return selectedScanningId;
    }

    public void setSelectedScanningId(int selectedScanningId) {
        this.selectedScanningId = selectedScanningId;
    }

    public int getRbr() {
        return rbr;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public Integer getTransportItemId() {
        return transportItemId;
    }

    public void setTransportItemId(Integer transportItemId) {
        this.transportItemId = transportItemId;
    }

    public Integer getDocumentItemId() {
        return documentItemId;
    }

    public void setDocumentItemId(Integer documentItemId) {
        this.documentItemId = documentItemId;
    }

    public boolean isToDelete() {
        return toDelete;
    }

    /**
     * Takes no argument and only sets true; no setter clears the flag.
     */
    public void setToDelete() {
        this.toDelete = true;
    }
}
