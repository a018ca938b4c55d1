/*
 * Extends IfcView with two scan-result entry points, one for a barcode result and one for a camera
 * result, plus success, error and alert sounds.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;

public interface IfcBaseScanningView extends IfcView {

    void manageScanningResult(String barcodeResult);

    void playAlertMessageSound();

    void playErrorSound();

    void playSuccessSound();

    void setBarcodeScanner(IfcBarcodeScanner barcodeScanner);

    void setCameraScanResult(String result);
}
