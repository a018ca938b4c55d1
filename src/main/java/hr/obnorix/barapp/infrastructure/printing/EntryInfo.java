package hr.obnorix.barapp.infrastructure.printing;

import android.content.res.Resources;

import com.bxl.config.editor.BXLConfigLoader;

import hr.obnorix.barapp.R;

/**
 * One printer entry for the BXL/JavaPOS configuration, built from the printer settings. The
 * device category and the printer type (bus) come from the settings as text and are mapped to
 * the configuration's numbers. Unknown values throw IllegalArgumentException.
 */
public class EntryInfo {
    /**
     * JavaPOS name of the printer device category.
     */
    private static final String DEVICE_CATEGORY_POS_PRINTER = "POSPrinter";

    private final String logicalName;
    private final int deviceCategory;
    private final String productName;
    private final int deviceBus;
    private final String address;

    public EntryInfo(Resources resources, String logicalName, String deviceCategory, String productName, String typeOfPrinter, String address) {
        this.logicalName = logicalName;
        this.deviceCategory = getDeviceCategoryInt(deviceCategory);
        this.productName = productName;
        this.deviceBus = getDeviceBusInt(resources, typeOfPrinter);
        this.address = address;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public int getDeviceCategoryInt() {
        return deviceCategory;
    }

    public String getProductName() {
        return productName;
    }

    public int getDeviceBusInt() {
        return deviceBus;
    }

    public String getAddress() {
        return address;
    }

    private static int getDeviceCategoryInt(String deviceCategory) {
        if (DEVICE_CATEGORY_POS_PRINTER.equals(deviceCategory)) {
            return BXLConfigLoader.DEVICE_CATEGORY_POS_PRINTER;
        }
        throw new IllegalArgumentException("Unknown printer device category: " + deviceCategory);
    }

    private static int getDeviceBusInt(Resources resources, String typeOfPrinter) {
        if (resources.getString(R.string.printer_type_bluetooth).equals(typeOfPrinter)) {
            return BXLConfigLoader.DEVICE_BUS_BLUETOOTH;
        }
        throw new IllegalArgumentException("Unknown printer type: " + typeOfPrinter);
    }
}
