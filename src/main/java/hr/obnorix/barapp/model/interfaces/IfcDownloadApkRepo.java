/*
 * Starts an APK download from credentials, a path and a filename, and takes an onFinished
 * callback.
 */
package hr.obnorix.barapp.model.interfaces;

public interface IfcDownloadApkRepo {

    void startDownloadApk(String username, String password, String path, String apkFilename, int osVersionCode, String appVersion, Runnable onFinished);
}
