/*
 * Host side: stands in for the phone's Bluetooth stack when the app opens an RFCOMM (serial port)
 * socket to a paired device. Robolectric hands every device one shared socket with java.io pipes;
 * here a socket to a device paired by host.PairedDevices is joined to that device (the scale or the
 * scanner), one new link per socket. Other devices keep Robolectric's behaviour.
 * Enabled for every run in src/test/resources/robolectric.properties.
 */
package hostshadows;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import host.PairedDevices;

import java.io.IOException;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class ShadowRfcommDevice extends ShadowBluetoothDevice {

    @RealObject
    private BluetoothDevice device;

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = PairedDevices.connect(device.getAddress());
        return socket != null ? socket : super.createRfcommSocketToServiceRecord(uuid);
    }
}
