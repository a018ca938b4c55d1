/*
 * HOST STAND-IN: the Bluetooth barcode scanner paired with the phone (see host.PairedDevices), a
 * serial-port (SPP) scanner: each code it reads goes as plain text, without prefix or suffix,
 * over the link the app has open to it. The person reads a code with it (driver command: scan,
 * when the app is set to the Bluetooth scanner).
 */
package host;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class PairedScanner {

    private BluetoothSocket socket;
    private PairedDevices.Pipe toApp;

    PairedScanner() {
    }

    synchronized void linked(BluetoothSocket s, PairedDevices.Pipe p) {
        socket = s;
        toApp = p;
    }

    /**
     * Reads a code and sends it to the app, waiting until the app has taken it off the link.
     * Returns false when the app has no link open to the scanner.
     */
    public boolean read(String code) throws IOException, InterruptedException {
        PairedDevices.Pipe p;
        synchronized (this) {
            if (socket == null || !socket.isConnected() || toApp.isClosed()) {
                return false;
            }
            p = toApp;
        }
        byte[] b = code.getBytes(StandardCharsets.US_ASCII);
        p.out.write(b, 0, b.length);
        return p.drained(10_000);
    }
}
