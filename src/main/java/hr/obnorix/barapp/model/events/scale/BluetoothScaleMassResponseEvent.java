/*
 * Scale event that carries either a mass reading or a failure, plus the connection state at that
 * moment. The success constructor stores the response data together with the scale precision. The
 * error constructor stores a throwable and an exception type in their place. Subscribers check
 * hasError before reading the response data.
 */
package hr.obnorix.barapp.model.events.scale;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

public class BluetoothScaleMassResponseEvent extends BluetoothScaleEvent {

    private boolean isConnected;
    private Throwable throwable;
    private ExceptionType exceptionType;
    private IfcDigitalScaleResponseData digitalScaleResponseData;
    private int scalePrecision;

    /**
     * Leaves throwable and exceptionType null, so hasError returns false.
     */
    public BluetoothScaleMassResponseEvent(boolean isConnected, IfcDigitalScaleResponseData digitalScaleResponseData, int scalePrecision) {
        this.isConnected = isConnected;
        this.digitalScaleResponseData = digitalScaleResponseData;
        this.scalePrecision = scalePrecision;
    }

    /**
     * Leaves the response data null and scalePrecision at 0, so these must not be read when
     * hasError is true.
     */
    public BluetoothScaleMassResponseEvent(boolean isConnected, Throwable throwable, ExceptionType exceptionType) {
        this.isConnected = isConnected;
        this.throwable = throwable;
        this.exceptionType = exceptionType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    /**
     * Depends on throwable alone, not on exceptionType.
     */
    public boolean hasError() {
        return throwable != null;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public ExceptionType getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(ExceptionType exceptionType) {
        this.exceptionType = exceptionType;
    }

    public IfcDigitalScaleResponseData getDigitalScaleResponseData() {
        return digitalScaleResponseData;
    }

    public void setDigitalScaleResponseData(IfcDigitalScaleResponseData digitalScaleResponseData) {
        this.digitalScaleResponseData = digitalScaleResponseData;
    }

    public int getScalePrecision() {
        return scalePrecision;
    }

    public void setScalePrecision(int scalePrecision) {
        this.scalePrecision = scalePrecision;
    }
}
