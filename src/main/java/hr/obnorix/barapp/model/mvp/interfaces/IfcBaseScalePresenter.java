package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

/**
 * Mirrors the scale-response methods of IfcBaseScaleView parameter for parameter; only the text
 * argument is named message here and cause in the view.
 */
public interface IfcBaseScalePresenter<V extends IfcView> extends IfcPresenter<V> {

    void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean bluetoothDeviceEnabled,
                                             String message, Runnable afterSuccessfulConnection);

    void manageScaleMassResponse(boolean scalePresenceStatus, IfcDigitalScaleResponseData scaleResponseData,
                                 int maxDigitsAfterDot);

    void manageScaleNotSelectedResponse(boolean showMeasureUnitWarning,
                                        Runnable continueAfterWarning);

    void manageScaleOnErrorResponse(String caller, Throwable throwable, ExceptionType exceptionType);

    void toggleScanWithScale(boolean manualInput);
}
