/*
 * Holds a snapshot of the web-service connection settings read from LocalSettings and can tell
 * when the live settings no longer match it. newRestServerInfo copies the URL, the credentials and
 * three timeouts. restServerSettingsChanged reads the same settings again and compares them with a
 * stored snapshot. A caller can therefore keep one snapshot and rebuild its client only when
 * something differs.
 */
package hr.obnorix.barapp.infrastructure.rest;

import hr.obnorix.barapp.settings.LocalSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RestServerInfo {

    private String url;
    private String apiUsername;
    private String apiPassword;
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private boolean isHttps;


    /**
     * Builds the URL as protocol, "://", host, ":", port, "/", path; it must stay identical to the
     * URL built in newRestServerInfo, or every comparison will report a change.
     */
    private static String settingsUrl() {
        return LocalSettings.getInstance().getWebServiceProtocol() + "://" +
                LocalSettings.getInstance().getWebServiceHost() + ":" +
                LocalSettings.getInstance().getWebServicePort() + "/" +
                LocalSettings.getInstance().getWebServicePath();
    }

    private static String settingApiUsername() {
        return LocalSettings.getInstance().getWebServiceUsername();
    }

    private static String settingsApiPassword() {
        return LocalSettings.getInstance().getWebServicePassword();
    }

    private static int settingsConnectTimeout() {
        return LocalSettings.getInstance().getWebServiceConnectTimeout();
    }

    private static int settingsReadTimeout() {
        return LocalSettings.getInstance().getWebServiceReadTimeout();
    }

    private static int settingsWriteTiemout() {
        return LocalSettings.getInstance().getWebServiceWriteTimeout();
    }

    public static RestServerInfo newRestServerInfo() {
        RestServerInfo restServerInfo = new RestServerInfo();
        // This is an exact, case-sensitive match, so a protocol of "HTTPS" gives false.
        restServerInfo.isHttps = LocalSettings.getInstance().getWebServiceProtocol().equals("https");
        restServerInfo.url = LocalSettings.getInstance().getWebServiceProtocol() + "://" +
                LocalSettings.getInstance().getWebServiceHost() + ":" +
                LocalSettings.getInstance().getWebServicePort() + "/" +
                LocalSettings.getInstance().getWebServicePath();
        restServerInfo.apiUsername = LocalSettings.getInstance().getWebServiceUsername();
        restServerInfo.apiPassword = LocalSettings.getInstance().getWebServicePassword();
        restServerInfo.connectTimeout = LocalSettings.getInstance().getWebServiceConnectTimeout();
        restServerInfo.readTimeout = LocalSettings.getInstance().getWebServiceReadTimeout();
        restServerInfo.writeTimeout = LocalSettings.getInstance().getWebServiceWriteTimeout();
        return restServerInfo;
    }

    public static boolean restServerSettingsChanged(RestServerInfo currentRestServerInfo) {
        // A null snapshot always counts as changed, so the first call leads to a new snapshot.
        boolean changed = currentRestServerInfo == null;
        if (!changed) {
            List<String> settings = new ArrayList<>();
            settings.add(currentRestServerInfo.url);
            settings.add(currentRestServerInfo.apiUsername);
            settings.add(currentRestServerInfo.apiPassword);
            settings.add(String.valueOf(currentRestServerInfo.connectTimeout));
            settings.add(String.valueOf(currentRestServerInfo.readTimeout));
            // isHttps is not compared, but the protocol is part of the URL, so a protocol change
            // still shows up as a URL difference.
            settings.add(String.valueOf(currentRestServerInfo.writeTimeout));

            List<String> currentSettings = new ArrayList<>();
            currentSettings.add(settingsUrl());
            currentSettings.add(settingApiUsername());
            currentSettings.add(settingsApiPassword());
            currentSettings.add(String.valueOf(settingsConnectTimeout()));
            currentSettings.add(String.valueOf(settingsReadTimeout()));
            currentSettings.add(String.valueOf(settingsWriteTiemout()));

            // Elements are compared pairwise with equals, and a null matches a null, so unset
            // credentials on both sides count as unchanged. For example, a port change from 8080
            // to 8081 alters the URL string and returns true.
            changed = !Arrays.deepEquals(settings.toArray(), currentSettings.toArray());
        }
        return changed;
    }

    public String getUrl() {
        return url;
    }

    public String getApiUsername() {
        return apiUsername;
    }

    public String getApiPassword() {
        return apiPassword;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public boolean getIsHttps() {
        return isHttps;
    }
}
