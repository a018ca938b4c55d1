/*
 * HOST STAND-IN: the phone's Bluetooth and the devices paired with it. Robolectric's Bluetooth
 * adapter has no devices; a phone on which BarApp is used has its Bluetooth on and three devices
 * paired in the phone's Bluetooth settings:
 *   - a printer named like the app's default printer model (SPP-R310); the app opens it through
 *     the printer SDK, whose stand-in (stubs/libs jpos.POSPrinter) keeps the printed pages;
 *   - a scale (host.PairedScale) and a barcode scanner (host.PairedScanner), both reached over an
 *     RFCOMM serial-port link: a socket the app opens to the device is joined here to the device.
 * Set up by host.Phone; hostshadows.ShadowRfcommDevice asks connect() for the links. The printer
 * tells each page's file as a phone note (notePrintedPages).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jpos.POSPrinter;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

public final class PairedDevices {

    public static final String PRINTER = "SPP-R310";
    public static final String SCALE = "Vaga-B";
    public static final String SCANNER = "Scanner-A";

    private static final String PRINTER_ADDRESS = "00:11:22:33:44:55";
    private static final String SCALE_ADDRESS = "00:11:22:33:44:02";
    private static final String SCANNER_ADDRESS = "00:11:22:33:44:01";

    // The devices outlive a phone object as the app's open sockets do (both live in statics).
    private static final PairedScale SCALE_DEVICE = new PairedScale();
    private static final PairedScanner SCANNER_DEVICE = new PairedScanner();

    private static final Set<Thread> APP_READERS_WAITING = ConcurrentHashMap.newKeySet();

    private PairedDevices() {
    }

    /** Bluetooth on, the three devices paired, nothing on the scale. */
    static PairedDevices pair() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        shadowOf(bt).setBondedDevices(new LinkedHashSet<>(Arrays.asList(
                device(bt, SCANNER_ADDRESS, SCANNER), device(bt, SCALE_ADDRESS, SCALE), device(bt, PRINTER_ADDRESS, PRINTER))));
        SCALE_DEVICE.weigh("0");
        return new PairedDevices();
    }

    private static BluetoothDevice device(BluetoothAdapter bt, String address, String name) {
        BluetoothDevice d = bt.getRemoteDevice(address);
        shadowOf(d).setName(name);
        return d;
    }

    /** The printer tells each page it printed as the phone's note (on the phone's main thread, where notes are kept). */
    static void notePrintedPages(Phone phone) {
        POSPrinter.pagePrinted = page -> new Handler(Looper.getMainLooper()).post(() -> phone.message("printer: printed a page: " + page));
    }

    /** Whether all these threads of the app are waiting for a paired device to send something. */
    static boolean waitingOnDevices(Collection<Thread> threads) {
        return APP_READERS_WAITING.containsAll(threads);
    }

    public PairedScale scale() {
        return SCALE_DEVICE;
    }

    public PairedScanner scanner() {
        return SCANNER_DEVICE;
    }

    /**
     * A socket joined to the serial port of the paired device at that address, or null when that
     * device has none (the printer, or a device not paired here).
     */
    public static BluetoothSocket connect(String address) {
        if (!SCALE_ADDRESS.equals(address) && !SCANNER_ADDRESS.equals(address)) {
            return null;
        }
        Pipe toDevice = new Pipe(false);
        Pipe toApp = new Pipe(true);
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        Object shadow = Shadow.extract(socket);
        ReflectionHelpers.setField(shadow, "inputStream", toApp.in);
        ReflectionHelpers.setField(shadow, "outputStream", toDevice.out);
        if (SCALE_ADDRESS.equals(address)) {
            Thread t = new Thread(() -> SCALE_DEVICE.serve(toDevice.in, toApp.out), "bluetooth-scale");
            t.setDaemon(true);
            t.start();
        } else {
            SCANNER_DEVICE.linked(socket, toApp);
        }
        return socket;
    }

    /**
     * One direction of a serial link. Unlike java.io's piped streams it may be read and written by
     * any threads (the app reads and writes on threads that come and go).
     */
    static final class Pipe {
        private final boolean toApp;
        private byte[] pending = new byte[0];
        private boolean closed;

        Pipe(boolean toApp) {
            this.toApp = toApp;
        }

        final InputStream in = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] b = new byte[1];
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return take(b, off, len);
            }

            @Override
            public int available() {
                return waiting();
            }

            @Override
            public void close() {
                shut();
            }
        };

        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                put(b, off, len);
            }

            @Override
            public void close() {
                shut();
            }
        };

        private synchronized void put(byte[] b, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("Bluetooth link closed");
            }
            byte[] n = Arrays.copyOf(pending, pending.length + len);
            System.arraycopy(b, off, n, pending.length, len);
            pending = n;
            notifyAll();
        }

        private synchronized int take(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            while (pending.length == 0 && !closed) {
                if (toApp) {
                    APP_READERS_WAITING.add(Thread.currentThread());
                }
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                } finally {
                    APP_READERS_WAITING.remove(Thread.currentThread());
                }
            }
            if (pending.length == 0) {
                return -1;
            }
            int n = Math.min(len, pending.length);
            System.arraycopy(pending, 0, b, off, n);
            pending = Arrays.copyOfRange(pending, n, pending.length);
            notifyAll();
            return n;
        }

        synchronized int waiting() {
            return pending.length;
        }

        private synchronized void shut() {
            closed = true;
            notifyAll();
        }

        synchronized boolean isClosed() {
            return closed;
        }

        /** Waits until the reader has taken everything written (false if not within the time). */
        synchronized boolean drained(long timeoutMs) throws InterruptedException {
            long end = System.currentTimeMillis() + timeoutMs;
            while (pending.length > 0 && !closed && System.currentTimeMillis() < end) {
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return pending.length == 0;
        }
    }
}
