package hr.obnorix.barapp.model.events.download;

import java.io.File;

/**
 * The APK was downloaded on a device above Android 9; it carries the downloaded file.
 */
public class DownloadApkCompletedWithApiHigherThenPieEvent extends DownloadApkEvent {
	private final File file;

	public DownloadApkCompletedWithApiHigherThenPieEvent(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
