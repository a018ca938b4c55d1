package hr.obnorix.barapp.model.events.download;

/**
 * Event for APK download
 *
 */
public abstract class DownloadApkEvent {
}
