/*
 * Scale event that reports a connection outcome or a failure. Two constructors describe a status:
 * an action type, a connected flag, a message and a callback for the subscriber to run once the
 * action is done. The second of these can also ask for a mass reading after connecting. The third
 * constructor builds an error event instead, and reuses the message field for the error text.
 * Subscribers tell the two kinds apart with hasError.
 */
package hr.obnorix.barapp.model.events.scale;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;

public class BluetoothScaleConnectionStatusEvent extends BluetoothScaleEvent {

    /**
     * Starts as false and is set only by the second constructor, so the other two constructors
     * leave it off.
     */
    private boolean getMassOnConnect = false;
    private BluetoothScaleActionType actionType;
    private boolean isConnected;
    private String message;
    private Throwable throwable;
    private ExceptionType exceptionType;
    private Runnable runOnActionComplete;

    /**
     * Leaves throwable and exceptionType null, so hasError returns false for this event.
     */
    public BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType actionType,
                                               boolean isConnected, String message,
                                               Runnable runOnActionComplete) {
        this.actionType = actionType;
        this.isConnected = isConnected;
        this.message = message;
        this.runOnActionComplete = runOnActionComplete;
    }

    public BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType actionType,
                                               boolean isConnected, String message,
                                               Runnable runOnActionComplete, boolean getMassOnConnect) {
        this.actionType = actionType;
        this.isConnected = isConnected;
        this.message = message;
        this.runOnActionComplete = runOnActionComplete;
        this.getMassOnConnect = getMassOnConnect;
    }

    /**
     * Sets no action type or callback, so both stay null and isConnected stays false; subscribers
     * must null-check them on this path.
     */
    public BluetoothScaleConnectionStatusEvent(String errorMessage, Throwable throwable, ExceptionType exceptionType) {
        this.message = errorMessage;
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
     * Depends on throwable alone: an event with an exceptionType or message but a null throwable
     * does not count as an error.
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

    public BluetoothScaleActionType getActionType() {
        return actionType;
    }

    public void setActionType(BluetoothScaleActionType actionType) {
        this.actionType = actionType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Runnable getRunOnActionComplete() {
        return runOnActionComplete;
    }

    public void setRunOnActionComplete(Runnable runOnActionComplete) {
        this.runOnActionComplete = runOnActionComplete;
    }

    /**
     * Has no setter, so the value fixed at construction is final in practice.
     */
    public boolean getMassOnConnect() {
        return getMassOnConnect;
    }
}
