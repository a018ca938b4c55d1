package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.utils.scales.interfaces.IfcScale;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import java.math.BigDecimal;

public interface IfcBaseScaleView extends IfcView {

    /**
     * Takes no callback, unlike disconnect; connection results come in through
     * manageScaleConnectionStatusResponse.
     */
    void connect();

    /**
     * The Runnable is what to do once disconnection is finished.
     */
    void disconnect(Runnable afterDisconnection);

    /**
     * Uses BigDecimal, not double, so the measured mass keeps its exact decimal digits.
     */
    void getScaleResponse(BigDecimal lastMeasuredMass);

    void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean bluetoothDeviceEnabled,
                                             String cause, Runnable afterSuccessfulConnection);

    void manageScaleMassResponse(boolean scalePresenceStatus, IfcDigitalScaleResponseData scaleResponseData,
                                 int maxDigitsAfterDot);

    void manageScaleNotSelectedResponse(boolean showMeasureUnitWarning,
                                        Runnable continueAfterWarning);

    void manageScaleOnErrorResponse(String caller, Throwable throwable, ExceptionType exceptionType);

    void setScale(IfcScale scale);
}
