/*
 * Stand-in for jpos.POSPrinter of the Bixolon Android JavaPOS SDK (not served by any registry).
 * It takes the place of the printer itself: every bitmap sent to print is saved as a PNG file in
 * the folder "printer-out" of the app's external files dir (the app's files dir when there is no
 * external storage), named in the order of printing, so a person can look at what was printed;
 * the phone can point it at another folder (system property barapp.printer.out) and be told of
 * each page's file (pagePrinted).
 * Like the device it refuses work out of order: open needs the logical name in the printer
 * configuration (com.bxl.config.editor.BXLConfigLoader), claim and the properties need an open
 * device, enabling needs a claimed one and printing an enabled one; otherwise JposException.
 * Only the members BarApp calls.
 */
package jpos;

import android.content.Context;
import android.graphics.Bitmap;

import com.bxl.config.editor.BXLConfigLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import jpos.config.JposEntry;

public class POSPrinter {

    private static final String OUTPUT_FOLDER_NAME = "printer-out";
    private static final String OUTPUT_FOLDER_PROPERTY = "barapp.printer.out";

    /** Told of each printed page's file, when the phone listens. */
    public static volatile Consumer<File> pagePrinted;

    private static final AtomicInteger PRINTED_COUNT = new AtomicInteger();

    private final Context context;
    private String openedLogicalName;
    private boolean claimed;
    private boolean deviceEnabled;

    public POSPrinter(Context context) {
        this.context = context;
    }

    public void open(String logicalName) throws JposException {
        if (openedLogicalName != null) {
            throw new JposException("Device is already open: " + openedLogicalName);
        }
        BXLConfigLoader configLoader = new BXLConfigLoader(context);
        try {
            configLoader.openFile();
        } catch (Exception e) {
            throw new JposException("Printer configuration cannot be read: " + e.getMessage());
        }
        for (JposEntry entry : configLoader.getEntries()) {
            if (entry.getLogicalName().equals(logicalName)) {
                openedLogicalName = logicalName;
                return;
            }
        }
        throw new JposException("No printer configured with logical name " + logicalName);
    }

    public void claim(int timeout) throws JposException {
        checkOpen();
        claimed = true;
    }

    public boolean getClaimed() throws JposException {
        checkOpen();
        return claimed;
    }

    public boolean getDeviceEnabled() throws JposException {
        checkOpen();
        return deviceEnabled;
    }

    public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
        checkOpen();
        if (!claimed) {
            throw new JposException("Device is not claimed");
        }
        this.deviceEnabled = deviceEnabled;
    }

    /**
     * Prints the bitmap at the given width in dots (the height follows the bitmap's proportions):
     * the printed image is saved as the next PNG in the output folder.
     */
    public void printBitmap(int station, Bitmap data, int width, int alignment) throws JposException {
        checkOpen();
        if (!claimed) {
            throw new JposException("Device is not claimed");
        }
        if (!deviceEnabled) {
            throw new JposException("Device is not enabled");
        }

        Bitmap printed = data;
        if (width > 0 && width != data.getWidth()) {
            int height = Math.max(1, Math.round((float) data.getHeight() * width / data.getWidth()));
            printed = Bitmap.createScaledBitmap(data, width, height, true);
        }

        File folder = getOutputFolder(context);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new JposException("Cannot create " + folder);
        }
        File file = new File(folder, String.format(Locale.ROOT, "print-%d-%04d.png",
                System.currentTimeMillis(), PRINTED_COUNT.incrementAndGet()));
        try (OutputStream out = new FileOutputStream(file)) {
            if (!printed.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new JposException("Cannot encode the bitmap");
            }
        } catch (IOException e) {
            throw new JposException("Cannot write " + file + ": " + e.getMessage());
        }
        Consumer<File> listener = pagePrinted;
        if (listener != null) {
            listener.accept(file);
        }
    }

    public void close() throws JposException {
        checkOpen();
        openedLogicalName = null;
        claimed = false;
        deviceEnabled = false;
    }

    /**
     * @return the folder the printed pages are saved in
     */
    private static File getOutputFolder(Context context) {
        if (System.getProperty(OUTPUT_FOLDER_PROPERTY) != null) {
            return new File(System.getProperty(OUTPUT_FOLDER_PROPERTY));
        }
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), OUTPUT_FOLDER_NAME);
    }

    private void checkOpen() throws JposException {
        if (openedLogicalName == null) {
            throw new JposException("Device is not open");
        }
    }
}
