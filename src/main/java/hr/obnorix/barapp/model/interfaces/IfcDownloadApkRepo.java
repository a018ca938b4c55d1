package hr.obnorix.barapp.model.interfaces;

public interface IfcDownloadApkRepo {

    /**
     * Declares no exceptions and returns nothing, so onFinished is the caller's only hook.
     */
    void startDownloadApk(String url, String username, String password, String imeiUID, int timestamp, String appPath, Runnable onFinished);
}
