/*
 * Lists the connection states a Bluetooth scale can be in, from disabled through connecting and
 * connected to disconnected.
 */
package hr.obnorix.barapp.model.enums;

public enum BluetoothScaleStatus {
    DISABLED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
