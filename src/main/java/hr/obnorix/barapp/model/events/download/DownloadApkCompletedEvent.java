package hr.obnorix.barapp.model.events.download;

import android.net.Uri;

/**
 * The APK was downloaded; the Uri is the one to install from.
 */
public class DownloadApkCompletedEvent extends DownloadApkEvent {
	private final Uri uri;

	public DownloadApkCompletedEvent(Uri uri) {
		this.uri = uri;
	}

	public Uri getUri() {
		return uri;
	}
}
