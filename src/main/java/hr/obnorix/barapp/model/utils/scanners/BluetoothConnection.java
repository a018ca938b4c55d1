/*
 * Keeps one static RFCOMM socket to the paired device whose name matches the Bluetooth scanner
 * name in local settings. Everything it reads goes onto RxEventBus as BlueToothScannerEvent text
 * or error events. startConnection connects only when there is no connected socket. connect finds
 * the device, connectionObserver opens the socket on a new thread, and observeData reads from it
 * until end of stream or a failure.
 */
package hr.obnorix.barapp.model.utils.scanners;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.BlueToothScannerEvent;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.settings.LocalSettings;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Set;
import java.util.UUID;

public final class BluetoothConnection {

    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Shared by all callers and replaced on each connection attempt; startConnection checks it to
     * avoid opening a second connection.
     */
    private static BluetoothSocket socket;

    private BluetoothConnection() {
    }

    public static void startConnection() {
        if (socket == null || !socket.isConnected()) {
            connect();
        }
    }

    private static void connect() {
        BluetoothDevice bluetoothDevice = null;
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, and then nothing is
        // connected.
        if (bluetoothAdapter == null) {
            return;
        }
        final Set<BluetoothDevice> pairedDivices = bluetoothAdapter.getBondedDevices();
        if (pairedDivices.size() > 0) {
            for (BluetoothDevice device : pairedDivices) {
                // Names are compared exactly, and if several paired devices share the configured
                // name, the last one in iteration order is used.
                if (device.getName() != null && device.getName().equals(LocalSettings.getInstance().getBluetoothScannerName())) {
                    bluetoothDevice = device;
                }
            }
        }

        // A disabled adapter or a missing device ends here without posting any error event.
        if (bluetoothAdapter.isEnabled() && bluetoothDevice != null) {
            observeData(bluetoothDevice);
        }
    }

    private static void observeData(BluetoothDevice device) {
        connectionObserver(device).subscribeOn(Schedulers.newThread()).subscribe(
                socket -> {
                    InputStream inputStream = socket.getInputStream();
                    // Each read takes up to 128 bytes, so a scan longer than that arrives split
                    // over several events.
                    byte[] buffer = new byte[128];
                    int bytes;
                    try {
                        do {
                            bytes = inputStream.read(buffer);
                            // A negative count means end of stream and ends the loop; the
                            // completion handler then closes the socket.
                            if (bytes < 0) {
                                break;
                            }
                            // The bytes are decoded with the platform default charset.
                            String data = new String(buffer, 0, bytes);
                            RxEventBus.getDefault().post(new BlueToothScannerEvent(data));
                        } while (bytes > 0);
                    } catch (Exception e) {
                        // After a read failure the stream and socket are closed, so a later
                        // startConnection sees the socket as not connected and connects again.
                        RxEventBus.getDefault().post(new BlueToothScannerEvent(e, ExceptionType.ERROR));
                        inputStream.close();
                        socket.close();
                    }
                },
                throwable -> {
                    RxEventBus.getDefault().post(new BlueToothScannerEvent(throwable, ExceptionType.ERROR));
                },
                () -> socket.close());
    }

    private static Observable<BluetoothSocket> connectionObserver(BluetoothDevice device) {
        return Observable.create(emitter -> {
            try {
                socket = device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));
            } catch (Exception e) {
                emitter.onError(e);
                return;
            }

            try {
                // connect blocks until it succeeds or fails, which is why the subscription runs on
                // a new thread.
                socket.connect();
            } catch (Exception e) {
                try {
                    // A failed connect closes the half-open socket before the connect error is
                    // reported.
                    socket.close();
                } catch (Exception e2) {
                    emitter.onError(e2);
                }
                emitter.onError(e);
                return;
            }
            emitter.onNext(socket);
            emitter.onComplete();
        });
    }
}
