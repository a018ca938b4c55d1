/*
 * Empty base type that the scale status and mass response events extend.
 */
package hr.obnorix.barapp.model.events.scale;

public class BluetoothScaleEvent {
}
