/*
 * Declares read access to device-local configuration. It covers web-service connection details and
 * timeouts, printer, scanner and scale choices, sound and display switches, mail and update
 * credentials, preview and share targets, and last-sync markers. Only getters are declared, so
 * values are stored and changed outside this contract. Values come back as strings, ints or
 * booleans, plus one Google Drive service object.
 */
package hr.obnorix.barapp.settings;

import com.google.api.services.drive.Drive;

public interface IfcLocalSettings {

    String getAndroidDeviceId();
    Drive getGoogleDriveService();
    boolean getVibrationEnabled();
    int getSelectedSuccessfulSound();
    String getPrinterDeviceCategory();
    String getPrinterModel();
    /**
     * Port, timeouts and parallel connections are plain ints. The interface states no unit or
     * range for them, so implementations and callers have to agree on both.
     */
    int getWebServicePort();
    String getWebServiceProtocol();
    int getWebServiceConnectTimeout();
    int getWebServiceReadTimeout();
    int getWebServiceWriteTimeout();
    String getWebServiceHost();
    String getWebServicePath();
    String getWebServiceUsername();
    String getWebServicePassword();
    String getTypeOfPrinter();
    int getWebServiceParallelConnections();

    String getTypeOfScanner();

    String getTypeOfScale();

    String getBluetoothPrinterName();

    String getBarcodePrefix();

    String getBarcodePostfix();

    boolean getArticleAlertSoundEnabled();

    String getLocaleSelectedLanguage();

    boolean getOrientationLocked();

    String getLocaleSelectedCountry();

    String getWebServiceSourceOfData();

    String getUpdateDownloadUrl();

    String getUpdateAuthenticationUsername();

    String getUpdateAuthenticationPassword();

    String getBluetoothScannerName();

    String getBluetoothScaleName();

    /**
     * Layout and theme choices are exposed as array positions, not as the chosen values
     * themselves.
     */
    int getRtCodeLayoutSelectedArrayPosition();

    boolean getGrossTareNet();

    boolean getShowLot();

    boolean getShowNavigationKeys();

    boolean getShowShortArticleName();

    boolean getShowAllScanListItems();

    String getUpdateApk();

    String getScanningInfoLayoutType();

    String getErpDescription();

    int getErpId();

    boolean getShowConfirmationOnSuccessfulSave();

    /**
     * Each preview and share target is split into separate package-name and class-name getters.
     */
    String getSelectedPreviewImagePackageName();
    String getSelectedPreviewImageClassName();
    String getSelectedPreviewVideoPackageName();
    String getSelectedPreviewVideoClassName();
    String getSelectedShareToPackageName();
    String getSelectedShareToClassName();
    boolean getRememberSelectedGoogleMailAccount();
    boolean getRememberSelectedPreviewMediaOption();
    boolean getRememberSelectedShareOptionEnabled();

    String getSmtpHost();

    String getSmtpEmail();

    String getSmtpPassword();

    /**
     * Unlike the web-service port, the SMTP port is returned as a String, so any numeric use needs
     * parsing.
     */
    String getSmtpPort();

    int getThemeSelectedArrayPosition();

    String getApplicationLanguage();

    String getLastSyncUser();

    String getLastPsMtSync();

    String getLastAdditionalButtonUsedValue();

    String getLastArticleSyncDate();

    int getSelectedErrorSound();

    String getSmtpEmailPassword();

    String getSmtpRecepientEmail();

    String getSmtpUsername();

    boolean getCheckUp();
}
