/*
 * Extends IfcView with scale control: set the IfcScale to use, connect, disconnect, request a
 * reading by item price, and receive the four response kinds that the scale presenter also
 * declares.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.utils.scales.interfaces.IfcScale;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import java.math.BigDecimal;

public interface IfcBaseScaleView extends IfcView {

    void connect();

    /**
     * Takes afterDisconnection so callers can chain work after disconnecting; connect takes no
     * such callback.
     */
    void disconnect(Runnable afterDisconnection);

    /**
     * Uses BigDecimal, not double, so the item price keeps its exact decimal digits.
     */
    void getScaleResponse(BigDecimal itemPrice);

    void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean isConnected,
                                             String message, Runnable runOnActionComplete);

    /**
     * scalePrecision is a plain int passed alongside the response data.
     */
    void manageScaleMassResponse(boolean isConnected, IfcDigitalScaleResponseData digitalScaleResponseData,
                                 int scalePrecision);

    void manageScaleNotSelectedResponse(boolean calculateVolume,
                                        Runnable runOnActionComplete);

    void manageScaleOnErrorResponse(String errorTitle, Throwable throwable, ExceptionType exceptionType);

    void setScale(IfcScale scale);
}
