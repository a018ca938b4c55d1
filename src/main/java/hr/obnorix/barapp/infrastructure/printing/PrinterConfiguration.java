/*
 * Registers a Bluetooth printer in the BXL JavaPOS configuration so that it can later be opened by
 * logical name. The constructor loads the configuration through BXLConfigLoader, or starts a new
 * one. saveConfiguration then adds one entry built from the printer settings in LocalSettings and
 * the device's address, and saves the file. A device whose logical name is already listed is left
 * untouched.
 */
package hr.obnorix.barapp.infrastructure.printing;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Resources;

import com.bxl.config.editor.BXLConfigLoader;

import hr.obnorix.barapp.settings.IfcLocalSettings;
import hr.obnorix.barapp.settings.LocalSettings;

import jpos.config.JposEntry;

public class PrinterConfiguration {
    private final Context context;
    private final Resources resources;
    private final IfcLocalSettings localSettings;
    private final BluetoothDevice bluetoothDevice;
    /**
     * Set by initBxlConfig during construction, before saveConfiguration can run; every entry
     * lookup and write goes through it.
     */
    private BXLConfigLoader bxlConfigLoader;

    public PrinterConfiguration(Context context, BluetoothDevice bluetoothDevice) {
        this.context = context;
        this.resources = context.getResources();
        this.localSettings = LocalSettings.getInstance();
        this.bluetoothDevice = bluetoothDevice;
        initBxlConfig();
    }

    private void initBxlConfig() {
        bxlConfigLoader = new BXLConfigLoader(context);
        try {
            bxlConfigLoader.openFile();
        } catch (Exception e) {
            // Any exception from openFile falls back to a new empty configuration, so a missing or
            // unreadable file does not stop construction.
            bxlConfigLoader.newFile();
        }
    }

    public String saveConfiguration() throws Exception {
        String printerModel = localSettings.getPrinterModel();
        String printerDeviceCategory = localSettings.getPrinterDeviceCategory();
        String typeOfPrinter = localSettings.getTypeOfPrinter();
        String address = bluetoothDevice.getAddress();

        String deviceLogicalName = PrinterConfiguration.getDeviceLogicalName(bluetoothDevice);
        // Don't overwrite multiple times
        for (JposEntry entry : bxlConfigLoader.getEntries()) {
            // Matching is by exact logical name only. A device saved earlier keeps its old model,
            // category and printer type, even if those settings have changed since.
            if (entry.getLogicalName().equals(deviceLogicalName)) {
                return deviceLogicalName;
            }
        }
        EntryInfo entryInfo = new EntryInfo(
                resources,
                deviceLogicalName,
                printerDeviceCategory,
                printerModel,
                typeOfPrinter,
                address
        );
        // EntryInfo supplies the category and bus as the int values addEntry takes; the new entry
        // is written out by saveFile below.
        bxlConfigLoader.addEntry(
                entryInfo.getLogicalName(),
                entryInfo.getDeviceCategoryInt(),
                entryInfo.getProductName(),
                entryInfo.getDeviceBusInt(),
                entryInfo.getAddress()
        );
        bxlConfigLoader.saveFile();
        return deviceLogicalName;
    }

    public static String getDeviceLogicalName(BluetoothDevice bluetoothDevice) {
        // Plain concatenation with no separator: name "Printer" and address "AA:BB:CC:DD:EE:FF"
        // give "PrinterAA:BB:CC:DD:EE:FF", and a null name becomes the text "null".
        // saveConfiguration uses this value as the duplicate key.
        return bluetoothDevice.getName() + bluetoothDevice.getAddress();
    }
}
