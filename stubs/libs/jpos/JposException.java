/*
 * Stand-in for jpos.JposException of the Bixolon Android JavaPOS SDK (not served by any
 * registry). BarApp only catches it and reads its message.
 */
package jpos;

public class JposException extends Exception {

    public JposException(String description) {
        super(description);
    }
}
