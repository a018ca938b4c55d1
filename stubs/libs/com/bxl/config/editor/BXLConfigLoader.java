/*
 * Stand-in for com.bxl.config.editor.BXLConfigLoader of the Bixolon Android JavaPOS SDK (not
 * served by any registry): the printer configuration, a list of device entries kept in a file in
 * the app's files dir. jpos.POSPrinter (stand-in) opens a device by its logical name from this
 * file. Only the members BarApp calls.
 */
package com.bxl.config.editor;

import android.content.Context;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jpos.config.JposEntry;

public class BXLConfigLoader {

    public static final int DEVICE_CATEGORY_POS_PRINTER = 1;
    public static final int DEVICE_BUS_BLUETOOTH = 1;

    private static final String CONFIG_FILE_NAME = "bxl-jpos-config.json";

    private final File configFile;
    private List<JposEntry> entries;

    public BXLConfigLoader(Context context) {
        this.configFile = new File(context.getFilesDir(), CONFIG_FILE_NAME);
    }

    /**
     * Reads the configuration file. Throws FileNotFoundException when there is none yet.
     */
    public void openFile() throws IOException, JSONException {
        if (!configFile.isFile()) {
            throw new FileNotFoundException(configFile.getPath());
        }
        JSONArray array = new JSONArray(FileUtils.readFileToString(configFile, StandardCharsets.UTF_8));
        List<JposEntry> read = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            read.add(new Entry(o.getString("logicalName"), o.getInt("deviceCategory"), o.getString("productName"),
                    o.getInt("deviceBus"), o.getString("address")));
        }
        entries = read;
    }

    /**
     * Starts an empty configuration; nothing is written until saveFile.
     */
    public void newFile() {
        entries = new ArrayList<>();
    }

    public List<JposEntry> getEntries() {
        return entries;
    }

    public void addEntry(String logicalName, int deviceCategory, String productName, int deviceBus, String address) {
        entries.add(new Entry(logicalName, deviceCategory, productName, deviceBus, address));
    }

    public void saveFile() throws IOException, JSONException {
        JSONArray array = new JSONArray();
        for (JposEntry jposEntry : entries) {
            Entry e = (Entry) jposEntry;
            array.put(new JSONObject()
                    .put("logicalName", e.logicalName)
                    .put("deviceCategory", e.deviceCategory)
                    .put("productName", e.productName)
                    .put("deviceBus", e.deviceBus)
                    .put("address", e.address));
        }
        FileUtils.writeStringToFile(configFile, array.toString(), StandardCharsets.UTF_8);
    }

    static final class Entry implements JposEntry {
        final String logicalName;
        final int deviceCategory;
        final String productName;
        final int deviceBus;
        final String address;

        Entry(String logicalName, int deviceCategory, String productName, int deviceBus, String address) {
            this.logicalName = logicalName;
            this.deviceCategory = deviceCategory;
            this.productName = productName;
            this.deviceBus = deviceBus;
            this.address = address;
        }

        @Override
        public String getLogicalName() {
            return logicalName;
        }
    }
}
