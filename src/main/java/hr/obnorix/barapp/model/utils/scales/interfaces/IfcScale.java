/*
 * Declares the contract for a scale driver: callers open or close the connection and request mass
 * readings, while readings, connection status changes and errors come back through the one
 * ScaleListener set with setScaleListener.
 */
package hr.obnorix.barapp.model.utils.scales.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import java.math.BigDecimal;

public interface IfcScale {

    void openScaleConnection(boolean sendMassResponseAfterOpenConnection); // start scale
    /**
     * The boolean tells the implementation whether it may open the connection itself before
     * answering a reading request.
     */
    void getScaleResponse(BigDecimal itemPrice, boolean openScaleConnectionIfNeeded);
    void closeScaleConnection(Runnable runOnActionComplete); // stop scale
    void setScaleListener(ScaleListener listener); // set listener
    interface ScaleListener {
        void onMassResponse(boolean isStable, IfcDigitalScaleResponseData response, int action);
        void onConnectionStatusChangeResponse(BluetoothScaleActionType action, boolean disconnectImmediately, String scaleName, Runnable function);
        void onError(String message, Throwable error, ExceptionType exceptionType);
    }

}
