/*
 * Carries either a line of scanner text or an error with its ExceptionType; the two constructors
 * fill one side and leave the other null, and hasError tells the cases apart.
 */
package hr.obnorix.barapp.model.events;

import hr.obnorix.barapp.model.enums.ExceptionType;

/**
 * Data read from the Bluetooth scanner, or the error that stopped the reading.
 */
public class BlueToothScannerEvent {
    private String text;
    private Throwable throwable;
    private ExceptionType exceptionType;

    public BlueToothScannerEvent(String text) {
        this.text = text;
    }

    public BlueToothScannerEvent(Throwable throwable, ExceptionType exceptionType) {
        this.throwable = throwable;
        this.exceptionType = exceptionType;
    }

    /**
     * Decided only by throwable, so an error event built with a null throwable reports no error;
     * text is null on every error event.
     */
    public boolean hasError() {
        return throwable != null;
    }

    public String getText() {
        return text;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ExceptionType getExceptionType() {
        return exceptionType;
    }
}
