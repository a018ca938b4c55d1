/*
 * Lists the actions that can be requested of a Bluetooth scale: check, open or close.
 */
package hr.obnorix.barapp.model.enums;

public enum BluetoothScaleActionType {
    CHECK,
    OPEN,
    CLOSE
}
